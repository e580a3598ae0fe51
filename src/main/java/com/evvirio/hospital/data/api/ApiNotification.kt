/*
 * Carries one notification decoded from JSON, with each property bound to its key by
 * SerializedName.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

/**
 * Only image is nullable, and timestamp is held as a Long next to the date string.
 */
data class ApiNotification(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("image") val image: String?,
    @SerializedName("type") val type: String,
    @SerializedName("date") val date: String,
    @SerializedName("timestamp") val timestamp: Long
)
