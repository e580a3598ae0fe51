/*
 * Gson model holding only an id and a name.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiDepartmentInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
