/*
 * Carries one week of baby growth data, which Gson reads from JSON using the annotated key names.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

/**
 * Size and weight are kept as strings, and image defaults to null.
 */
data class ApiIVFBabyTracker(
    @SerializedName("weekNumber") val weekNumber: Int,
    @SerializedName("fruitName") val fruitName: String,
    @SerializedName("fruitEmoji") val fruitEmoji: String,
    @SerializedName("sizeCm") val sizeCm: String,
    @SerializedName("weightG") val weightG: String,
    @SerializedName("description") val description: String,
    @SerializedName("image") val image: String? = null
)
