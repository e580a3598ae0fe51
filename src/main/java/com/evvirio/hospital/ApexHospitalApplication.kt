/*
 * Application subclass that, when the process starts, sets the shared Retrofit logging interceptor
 * to log full request and response bodies on debuggable builds. It then starts Koin with this
 * application as the Android context and loads appModule.
 */
package com.evvirio.hospital

import android.app.Application
import android.content.pm.ApplicationInfo
import com.evvirio.hospital.data.api.RetrofitClient
import com.evvirio.hospital.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import okhttp3.logging.HttpLoggingInterceptor

class ApexHospitalApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Bitwise test of the debuggable flag; when it is not set, the interceptor's level is left
        // unchanged.
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            RetrofitClient.loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        }
        startKoin {
            androidContext(this@ApexHospitalApplication)
            modules(appModule)
        }
    }
}
