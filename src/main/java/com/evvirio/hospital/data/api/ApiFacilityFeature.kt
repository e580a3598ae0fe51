/*
 * Holds one facility feature row; all four fields are nullable, including the icon and its color
 * string.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiFacilityFeature(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("icon_color") val iconColor: String?
)
