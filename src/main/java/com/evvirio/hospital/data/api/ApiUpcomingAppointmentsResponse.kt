/*
 * Without @SerializedName, Gson matches these JSON keys to the property names exactly.
 */
package com.evvirio.hospital.data.api

data class ApiUpcomingAppointmentsResponse(
    val status: String,
    val count: Int,
    val appointments: List<ApiMyAppointment>
)
