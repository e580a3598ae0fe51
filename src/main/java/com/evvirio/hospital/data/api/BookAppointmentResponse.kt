package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

// --- Book ---
data class BookAppointmentResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: BookAppointmentData?
)
