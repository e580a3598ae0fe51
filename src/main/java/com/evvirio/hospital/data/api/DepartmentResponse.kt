/*
 * Department list reply mapped from JSON, holding a status string, a count and the ApiDepartment
 * entries.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class DepartmentResponse(
    @SerializedName("status") val status: String,
    @SerializedName("count") val count: Int,
    @SerializedName("departments") val departments: List<ApiDepartment>
)
