/*
 * Account deletion request body; only userId and reason must be given, while name, email and
 * message default to null.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequest(
    @SerializedName("user_id") val userId: String,
    @SerializedName("user_name") val userName: String? = null,
    @SerializedName("user_email") val userEmail: String? = null,
    @SerializedName("reason") val reason: String,
    @SerializedName("message") val message: String? = null
)
