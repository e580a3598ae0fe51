/*
 * Gson-parsed report listing with status and count; reports may be null when absent.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ReportResponse(
    @SerializedName("status")   val status  : String,
    @SerializedName("count")    val count   : Int,
    @SerializedName("reports")  val reports : List<ApiReport>?
)
