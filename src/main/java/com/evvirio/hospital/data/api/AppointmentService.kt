/*
 * Wraps AppointmentApi so that each HTTP exchange comes back as a Kotlin Result. The constructor
 * builds one OkHttp client and one Retrofit instance, and every method sends through that single
 * appointmentApi proxy. Each method runs its Call synchronously with execute(). It returns success
 * only for a 2xx status with a non-null body. Any other status becomes a failure carrying the HTTP
 * status message, and any thrown exception is logged and wrapped.
 */
package com.evvirio.hospital.data.api

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.Result
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppointmentService(private val context: Context) {
    
    /**
     * Created once in init and shared by all methods, so every call has the same timeouts, logging
     * and base URL.
     */
    private val appointmentApi: AppointmentApi
    
    init {
        // Bodies carry personal health and payment data, so only a debuggable build logs them.
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
        
        // The 30-second connect and read timeouts apply to every call. A stalled request throws
        // and ends in that method's catch branch.
        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(RetrofitClient.API_URL_PROPERTY)?.let { "${it.trimEnd('/')}/api/" }
                ?: "http://192.168.1.171/apex-admin/api/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        
        appointmentApi = retrofit.create(AppointmentApi::class.java)
    }
    
    /**
     * Sends the request unchanged, so the caller must set action and every field. A 2xx reply with
     * an empty body still counts as a failure.
     */
    suspend fun createAppointment(request: AppointmentRequest): Result<ApiResponse> {
        return try {
            val response = appointmentApi.createAppointment(request).execute()
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception("Failed to create appointment: ${response.message()}"))
            }
        } catch (e: Exception) {
            Log.e("AppointmentService", "Error creating appointment", e)
            Result.failure(e)
        }
    }
    
    suspend fun updatePaymentStatus(appointmentId: String, transactionId: String): Result<ApiResponse> {
        return try {
            // The body is built here with action update_payment, which is what lets
            // appointments.php tell it apart from booking and receipt saving.
            val request = UpdatePaymentRequest(
                action = "update_payment",
                appointmentId = appointmentId,
                transactionId = transactionId
            )
            val response = appointmentApi.updatePaymentStatus(request).execute()
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception("Failed to update payment: ${response.message()}"))
            }
        } catch (e: Exception) {
            Log.e("AppointmentService", "Error updating payment", e)
            Result.failure(e)
        }
    }
    
    suspend fun saveReceiptPDF(appointmentId: String, pdfFile: File): Result<ApiResponse> {
        return try {
            // File.length() returns 0 for a missing file, so that case is still sent, with size 0.
            // The Long is narrowed to Int.
            val fileSize = pdfFile.length().toInt()
            val filePath = pdfFile.absolutePath
            // The remote URL is built from the file name alone under a fixed receipts location,
            // not from the configured base URL. The absolute path sent beside it names the file
            // only on this device.
            val remoteUrl = "http://192.168.1.171/apex-admin/receipts/${pdfFile.name}"
            
            val request = ReceiptSaveRequest(
                action = "save_receipt",
                appointment_id = appointmentId,
                pdf_path = filePath,
                pdf_url = remoteUrl,
                file_size = fileSize
            )
            
            val response = appointmentApi.saveReceiptPDF(request).execute()
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception("Failed to save PDF: ${response.message()}"))
            }
        } catch (e: Exception) {
            Log.e("AppointmentService", "Error saving PDF", e)
            Result.failure(e)
        }
    }
    
    /**
     * SMS and email go to their own endpoints through the same client and follow the same success
     * rule.
     */
    suspend fun sendSMS(request: SMSRequest): Result<ApiResponse> {
        return try {
            val response = appointmentApi.sendSMS(request).execute()
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception("Failed to send SMS: ${response.message()}"))
            }
        } catch (e: Exception) {
            Log.e("AppointmentService", "Error sending SMS", e)
            Result.failure(e)
        }
    }
    
    suspend fun sendEmail(request: EmailRequest): Result<ApiResponse> {
        return try {
            val response = appointmentApi.sendEmail(request).execute()
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception("Failed to send email: ${response.message()}"))
            }
        } catch (e: Exception) {
            Log.e("AppointmentService", "Error sending email", e)
            Result.failure(e)
        }
    }
    
    /**
     * A GET with the action fixed in the query string, so it takes no body.
     */
    suspend fun getAppointments(): Result<ApiResponse> {
        return try {
            val response = appointmentApi.getAppointments().execute()
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception("Failed to get appointments: ${response.message()}"))
            }
        } catch (e: Exception) {
            Log.e("AppointmentService", "Error getting appointments", e)
            Result.failure(e)
        }
    }
}
