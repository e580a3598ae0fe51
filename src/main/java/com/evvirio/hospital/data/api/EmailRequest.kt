/*
 * Appointment email request carrying patient, doctor and time details; only attachment_path is
 * optional, defaulting to null.
 */
package com.evvirio.hospital.data.api

data class EmailRequest(
    val appointment_id: String,
    val email: String,
    val patient_name: String,
    val doctor_name: String,
    val date_time: String,
    val attachment_path: String? = null
)
