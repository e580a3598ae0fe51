/*
 * Envelope pairing a status string with an optional IVFData payload.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class IVFDataResponse(
    @SerializedName("status") val status: String,
    @SerializedName("data") val data: IVFData?
)
