/*
 * Gson model for the doctor nested in a visiting schedule, where patientsTreated and rating are
 * nullable strings rather than numbers, so callers must handle both absence and non-numeric text.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiVisitingDoctorInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("photo") val photo: String?,
    @SerializedName("specialization") val specialization: String?,
    @SerializedName("qualification") val qualification: String?,
    @SerializedName("patients_treated") val patientsTreated: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("department") val department: String?
)
