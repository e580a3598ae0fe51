/*
 * Appointment receipt PDF details; Gson uses the snake_case property names as keys.
 */
package com.evvirio.hospital.data.api

data class ReceiptSaveRequest(
    val action         : String,
    val appointment_id : String,
    val pdf_path       : String,
    val pdf_url        : String,
    val file_size      : Int
)
