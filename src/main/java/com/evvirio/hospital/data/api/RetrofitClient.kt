package com.evvirio.hospital.data.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /** Bodies carry personal health and payment data; a debuggable build turns on BODY at start. */
    val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * One client is shared by every call, with a 15-second limit on connect, read and write.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15,    TimeUnit.SECONDS)
        .writeTimeout(15,   TimeUnit.SECONDS)
        .build()

    // Resolved on first use; falls back to the default server URL.
    val BASE_URL: String by lazy { resolveBaseUrl() }

    /**
     * Building the service reads BASE_URL, so the URL is resolved on first service use.
     */
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /** The JVM system property that points the app at another API server, e.g. a local one. */
    const val API_URL_PROPERTY = "apex.api.url"

    private fun resolveBaseUrl(): String {
        val wsUrl = try { System.getProperty(API_URL_PROPERTY, "").trim() } catch (e: Exception) { "" }
        if (wsUrl.isNotEmpty() && wsUrl.startsWith("http")) {
            return if (wsUrl.endsWith("/")) wsUrl else "$wsUrl/"
        }
        return "https://clinic-portal.example/portal-admin/"
    }
}
