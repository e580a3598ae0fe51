/*
 * Gson model of a weekly calendar reply: a status string, optional day entries and an optional
 * message.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiWeekCalendarResponse(
    @SerializedName("status") val status: String,
    @SerializedName("calendar") val calendar: List<ApiDayCalendar>?,
    @SerializedName("message") val message: String? = null
)
