/*
 * Request body Gson serializes under name, email, mobile and password keys; all four are non-null
 * strings.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class PatientRegisterRequest(
    @SerializedName("name")     val name: String,
    @SerializedName("email")    val email: String,
    @SerializedName("mobile")   val mobile: String,
    @SerializedName("password") val password: String
)
