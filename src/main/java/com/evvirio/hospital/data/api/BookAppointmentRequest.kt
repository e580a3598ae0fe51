/*
 * Builds the JSON body sent to book an appointment, and Gson writes each property under the key in
 * its @SerializedName annotation.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

/**
 * Only patientName, mobile, doctorId and appointmentDate lack defaults; the rest default to empty
 * strings, "Male", "hospital" and "pending", and a null patientId is dropped from Gson output
 * unless serializeNulls is enabled.
 */
data class BookAppointmentRequest(
    @SerializedName("patient_name")
    val patientName: String,
    @SerializedName("relative_name")
    val relativeName: String = "",
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("email")
    val email: String = "",
    @SerializedName("address")
    val address: String = "",
    @SerializedName("doctor_id")
    val doctorId: Int,
    @SerializedName("appointment_date")
    val appointmentDate: String,
    @SerializedName("appointment_time")
    val appointmentTime: String = "",
    @SerializedName("problem")
    val problem: String = "",
    @SerializedName("patient_age")
    val patientAge: String = "",
    @SerializedName("patient_id")
    val patientId: Int? = null,
    @SerializedName("gender")
    val gender: String = "Male",
    @SerializedName("payment_method")
    val paymentMethod: String = "hospital",
    @SerializedName("payment_status")
    val paymentStatus: String = "pending"
)
