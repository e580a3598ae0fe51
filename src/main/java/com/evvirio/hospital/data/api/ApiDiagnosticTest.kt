/*
 * Holds one test's id, name and price as Gson reads them from JSON.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiDiagnosticTest(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: Double
)
