/*
 * Single-facility reply: a status string plus one ApiFacility, which may be null.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class FacilityDetailResponse(
    @SerializedName("status") val status: String,
    @SerializedName("data") val data: ApiFacility?
)
