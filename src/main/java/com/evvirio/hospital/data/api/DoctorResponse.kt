/*
 * Doctor list reply holding a status string, a count and the ApiDoctor entries.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class DoctorResponse(
    @SerializedName("status") val status: String,
    @SerializedName("count") val count: Int,
    @SerializedName("doctors") val doctors: List<ApiDoctor>
)
