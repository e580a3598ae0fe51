/*
 * Diagnostic category reply with a success flag; data is nullable, so a missing list must be
 * handled, and message is optional.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class DiagnosticResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: List<ApiDiagnosticCategory>?,
    @SerializedName("message") val message: String? = null
)
