/*
 * Holds one gallery image string and its optional title, both nullable.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiFacilityGallery(
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?
)
