/*
 * Facility list reply: a status string plus a nullable list of ApiFacility entries.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class FacilityListResponse(
    @SerializedName("status") val status: String,
    @SerializedName("data") val data: List<ApiFacility>?
)
