/*
 * Hospital settings reply: a status string plus a nullable ApiHospitalSettings object.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class HospitalSettingsResponse(
    @SerializedName("status") val status: String,
    @SerializedName("settings") val settings: ApiHospitalSettings?
)
