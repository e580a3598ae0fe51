/*
 * Logs a debug line with the receipt's appointment ID under the MainViewModel tag. Any exception
 * thrown in that step is caught and logged as an error.
 */
package com.evvirio.hospital.viewmodel

import android.util.Log

import com.evvirio.hospital.data.models.ReceiptData

internal fun storeReceiptInfo(receiptData: ReceiptData) {
    try {
        // TODO: Store using repository
        Log.d("MainViewModel", "Storing receipt info for ${receiptData.appointmentId}")
    } catch (e: Exception) {
        Log.e("MainViewModel", "Error storing receipt info", e)
    }
}
