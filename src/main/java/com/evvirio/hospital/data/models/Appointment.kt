/*
 * Immutable appointment record; fields without defaults must be supplied, while patient details,
 * payment, photo and receipt fall back to null or preset values.
 */
package com.evvirio.hospital.data.models

data class Appointment(
    val id: Int,
    val doctorName: String,
    val patientName: String? = null,
    val relativeName: String? = null,
    val patientAge: String? = null,
    val problem: String? = null,
    val paymentStatus: String? = null,
    val department: String,
    val date: String,
    val time: String,
    val queueNumber: Int?,
    val uniqueId: String?,
    val hospitalLocation: String? = "Lakeview Medical Center",
    val status: String,
    val isUpcoming: Boolean,
    val doctorImageResId: Int = android.R.drawable.ic_menu_myplaces,
    val doctorPhotoUrl: String? = null,
    val receiptUrl: String? = null
)
