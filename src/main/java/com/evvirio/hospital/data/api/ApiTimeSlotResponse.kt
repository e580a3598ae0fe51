/*
 * Gson model for the time-slot reply, where slots may be null and allExpired and message describe
 * why no slot is offered.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiTimeSlotResponse(
    @SerializedName("status") val status: String,
    @SerializedName("slots") val slots: List<ApiTimeSlot>?,
    @SerializedName("all_expired") val allExpired: Boolean = false,
    @SerializedName("message") val message: String? = null
)
