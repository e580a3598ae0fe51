/*
 * Holds a receipt reply: a required status string plus an optional message and url.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ReceiptResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String?,
    @SerializedName("url") val url: String?
)
