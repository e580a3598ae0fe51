/*
 * Holds three headline figures read from JSON, and because successRate is an Int it has no
 * fractional part.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiIVFStatistics(
    @SerializedName("babiesBorn") val babiesBorn: Int,
    @SerializedName("happyCouples") val happyCouples: Int,
    @SerializedName("successRate") val successRate: Int
)
