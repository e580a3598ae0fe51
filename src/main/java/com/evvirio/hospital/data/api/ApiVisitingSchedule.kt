/*
 * Gson model for one visiting-schedule entry that nests the full doctor object, with nullable
 * start and end times so callers must handle a date with no hours.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiVisitingSchedule(
    @SerializedName("id") val id: Int,
    @SerializedName("doctor") val doctor: ApiVisitingDoctorInfo,
    @SerializedName("visiting_date") val visitingDate: String,
    @SerializedName("visiting_time_start") val visitingTimeStart: String?,
    @SerializedName("visiting_time_end") val visitingTimeEnd: String?,
    @SerializedName("notes") val notes: String?
)
