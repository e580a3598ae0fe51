/*
 * Holds one treatment offering read from JSON, where description, price and image may be null and
 * price is text rather than a number.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiIVFTreatment(
    @SerializedName("id") val id: Int,
    @SerializedName("treatmentName") val treatmentName: String,
    @SerializedName("description") val description: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("status") val status: String
)
