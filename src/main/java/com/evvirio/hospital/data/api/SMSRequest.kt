/*
 * Appointment SMS details; Gson keys are the snake_case property names.
 */
package com.evvirio.hospital.data.api

data class SMSRequest(
    val appointment_id : String,
    val mobile         : String,
    val patient_name   : String,
    val doctor_name    : String,
    val date_time      : String
)
