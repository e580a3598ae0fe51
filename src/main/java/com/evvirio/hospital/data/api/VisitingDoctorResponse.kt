/*
 * Gson maps the JSON keys status, count and visits onto this reply's fields.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class VisitingDoctorResponse(
    @SerializedName("status") val status: String,
    @SerializedName("count") val count: Int,
    @SerializedName("visits") val visits: List<ApiVisitingSchedule>
)
