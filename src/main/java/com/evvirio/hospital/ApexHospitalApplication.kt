package com.evvirio.hospital

import android.app.Application
import com.evvirio.hospital.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class ApexHospitalApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Koin must start here, before any screen or component resolves a dependency from
        // appModule.
        startKoin {
            androidContext(this@ApexHospitalApplication)
            modules(appModule)
        }
    }
}
