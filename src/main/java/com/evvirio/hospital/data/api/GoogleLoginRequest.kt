/*
 * Google sign-in request body sending email and name; photoUrl is optional and keeps its camelCase
 * JSON key.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class GoogleLoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("name") val name: String,
    @SerializedName("photoUrl") val photoUrl: String? = null
)
