/*
 * Holds one appointment decoded from JSON. Each property is bound to its snake_case key by
 * SerializedName, so the Kotlin names can differ from the wire names.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

/**
 * Only id, tokenNumber, appointmentDate and status have non-null types. The defaults for location,
 * payment status, names, age, problem and receipt take effect only when the class is constructed
 * in Kotlin code.
 */
data class ApiMyAppointment(
    @SerializedName("id") val id: Int,
    @SerializedName("token_number") val tokenNumber: String,
    @SerializedName("queue_number") val queueNumber: Int?,
    @SerializedName("unique_id") val uniqueId: String?,
    @SerializedName("appointment_date") val appointmentDate: String,
    @SerializedName("appointment_time") val appointmentTime: String?,
    @SerializedName("hospital_location") val hospitalLocation: String? = "Apex Hospital Main Campus",
    @SerializedName("status") val status: String,
    @SerializedName("doctor_name") val doctorName: String?,
    @SerializedName("patient_name") val patientName: String? = null,
    @SerializedName("relative_name") val relativeName: String? = null,
    @SerializedName("patient_age") val patientAge: String? = null,
    @SerializedName("problem") val problem: String? = null,
    @SerializedName("payment_status") val paymentStatus: String? = "unpaid",
    @SerializedName("photo") val photo: String?,
    @SerializedName("department_name") val departmentName: String?,
    @SerializedName("receipt_url") val receiptUrl: String? = null
)
