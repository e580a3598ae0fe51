/*
 * Auth reply with status and message; user is nullable and must be checked before use.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class PatientAuthResponse(
    @SerializedName("status")    val status: String,
    @SerializedName("message")   val message: String,
    @SerializedName("user")      val user: PatientUser?
)
