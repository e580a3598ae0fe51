/*
 * Gson model for one time slot, which holds both 24-hour and 12-hour text for the same time plus a
 * status.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiTimeSlot(
    @SerializedName("time_24hr") val time24hr: String,
    @SerializedName("time_12hr") val time12hr: String,
    @SerializedName("status") val status: String = "available"
)
