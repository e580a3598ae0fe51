/*
 * Gson model of a banner list reply, where banners may be null.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("status") val status: String,
    @SerializedName("banners") val banners: List<ApiBanner>?
)
