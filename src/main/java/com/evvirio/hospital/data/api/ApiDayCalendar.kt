/*
 * Gson model of one calendar day, holding its date, short and full day names, a today flag and a
 * status string.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiDayCalendar(
    @SerializedName("date") val date: String,
    @SerializedName("day_short") val dayShort: String,
    @SerializedName("day_full") val dayFull: String,
    @SerializedName("is_today") val isToday: Boolean = false,
    @SerializedName("status") val status: String
)
