/*
 * Gson model of a banner record, mapping snake_case JSON keys to camelCase properties. Only id and
 * sortOrder are non-null.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiBanner(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("link_url") val linkUrl: String?,
    @SerializedName("button_text") val buttonText: String?,
    @SerializedName("sort_order") val sortOrder: Int
)
