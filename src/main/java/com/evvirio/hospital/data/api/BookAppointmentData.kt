/*
 * Holds one booked appointment as returned in JSON, and Gson maps each snake_case key onto its
 * Kotlin property through @SerializedName.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

/**
 * The first seven properties are required constructor arguments, while the last five are nullable
 * and default to null, so code building one by hand can leave them out.
 */
data class BookAppointmentData(
    @SerializedName("appointment_id")
    val appointmentId: Int,
    @SerializedName("token_number")
    val tokenNumber: String,
    @SerializedName("patient_name")
    val patientName: String,
    @SerializedName("doctor_name")
    val doctorName: String,
    @SerializedName("appointment_date")
    val appointmentDate: String,
    @SerializedName("appointment_time")
    val appointmentTime: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("relative_name")
    val relativeName: String? = null,
    @SerializedName("unique_id")
    val uniqueId: String? = null,
    @SerializedName("transaction_id")
    val transactionId: String? = null,
    @SerializedName("patient_age")
    val patientAge: String? = null,
    @SerializedName("receipt_url")
    val receiptUrl: String? = null
)
