/*
 * Registers MainViewModel with Koin so screens can have it injected.
 */
package com.evvirio.hospital.di

import com.evvirio.hospital.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    viewModel { MainViewModel() }
}
