/*
 * Appointments list response; count comes from the JSON itself, not from the list's size.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class MyAppointmentsResponse(
    @SerializedName("status") val status: String,
    @SerializedName("count") val count: Int,
    @SerializedName("appointments") val appointments: List<ApiMyAppointment>
)
