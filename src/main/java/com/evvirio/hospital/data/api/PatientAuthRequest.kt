/*
 * Gson writes it as a JSON object with email and password keys.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class PatientAuthRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
