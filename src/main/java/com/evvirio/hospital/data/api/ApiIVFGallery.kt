/*
 * Holds one gallery item read from JSON, where title may be null but image may not.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiIVFGallery(
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String,
    @SerializedName("title") val title: String?
)
