/*
 * Request body for booking an appointment, sent with the snake_case property names as JSON keys.
 * Payment status defaults to PENDING and the transaction id to empty.
 */
package com.evvirio.hospital.data.api

data class AppointmentRequest(
    val action: String,
    val patient_name: String,
    val mobile: String,
    val email: String,
    val doctor_name: String,
    val department: String,
    val appointment_date: String,
    val appointment_time: String,
    val consultation_type: String,
    val amount: String,
    val payment_method: String,
    val payment_status: String = "PENDING",
    val transaction_id: String = ""
)
