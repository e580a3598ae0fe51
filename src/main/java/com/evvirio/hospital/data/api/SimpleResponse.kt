/*
 * Generic status-and-message reply parsed by Gson from the server.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class SimpleResponse(
    @SerializedName("status")  val status  : String,
    @SerializedName("message") val message : String
)
