package com.evvirio.hospital.utils

import android.content.Context

/**
 * One-off connectivity check for callers that hold no NetworkMonitor.
 */
object NetworkUtils {
    fun isInternetAvailable(context: Context): Boolean = NetworkMonitor(context).isCurrentlyConnected()
}
