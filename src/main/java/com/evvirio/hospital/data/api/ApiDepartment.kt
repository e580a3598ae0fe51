/*
 * Gson model of a department. Image and description may be null, and doctorCount defaults to 0.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiDepartment(
    @SerializedName("id") val id: Int,
    @SerializedName("department_name") val departmentName: String,
    @SerializedName("image") val image: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("doctor_count") val doctorCount: Int = 0
)
