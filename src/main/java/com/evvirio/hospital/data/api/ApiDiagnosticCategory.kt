/*
 * Holds one diagnostic category as Gson reads it, with its tests nested as a nullable list of
 * ApiDiagnosticTest.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiDiagnosticCategory(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("tests") val tests: List<ApiDiagnosticTest>?
)
