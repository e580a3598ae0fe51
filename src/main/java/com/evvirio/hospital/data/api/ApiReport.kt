/*
 * Holds one report record decoded from JSON, mapping snake_case keys such as report_url onto
 * Kotlin properties.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

/**
 * Description is the only nullable field, so every other key, including both reportFile and
 * reportUrl, is typed as non-null.
 */
data class ApiReport(
    @SerializedName("id") val id: Int,
    @SerializedName("patient_id") val patientId: Int,
    @SerializedName("doctor_name") val doctorName: String,
    @SerializedName("title") val title: String,
    @SerializedName("report_type") val reportType: String,
    @SerializedName("description") val description: String?,
    @SerializedName("report_file") val reportFile: String,
    @SerializedName("report_url") val reportUrl: String,
    @SerializedName("report_date") val reportDate: String
)
