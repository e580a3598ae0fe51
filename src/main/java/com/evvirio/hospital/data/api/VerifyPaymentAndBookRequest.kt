/*
 * Combines the payment result (payment id, order id, signature, amount) with the appointment
 * details in one request body. Every field is required except user_id, which is nullable. Date,
 * time and patient age travel as strings, so their format is set by whoever builds the request.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class VerifyPaymentAndBookRequest(
    @SerializedName("payment_id") val paymentId: String,
    @SerializedName("order_id") val orderId: String,
    @SerializedName("signature") val signature: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("patient_name") val patientName: String,
    @SerializedName("relative_name") val relativeName: String,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("email") val email: String,
    @SerializedName("address") val address: String,
    @SerializedName("doctor_id") val doctorId: Int,
    @SerializedName("appointment_date") val appointmentDate: String,
    @SerializedName("appointment_time") val appointmentTime: String,
    @SerializedName("problem") val problem: String,
    @SerializedName("patient_age") val patientAge: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("user_id") val userId: Int?
)
