/*
 * Carries one doctor record as Gson reads it, with the department nested as ApiDepartmentInfo and
 * available_days as a list of strings. Experience, rating, patients treated and the OPD times stay
 * strings; only fees is a Double and sort an Int.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiDoctor(
    @SerializedName("id") val id: Int,
    @SerializedName("doctor_name") val doctorName: String,
    @SerializedName("department") val department: ApiDepartmentInfo,
    @SerializedName("specialization") val specialization: String?,
    @SerializedName("experience") val experience: String,
    @SerializedName("photo") val photo: String?,
    @SerializedName("qualification") val qualification: String?,
    @SerializedName("about_doctor") val aboutDoctor: String?,
    @SerializedName("status") val status: String,
    @SerializedName("on_leave_today") val onLeaveToday: Boolean = false,
    @SerializedName("patients_treated") val patientsTreated: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("consultation_fees") val consultationFees: Double,
    @SerializedName("doctor_type") val doctorType: String?,
    @SerializedName("sort") val sort: Int,
    @SerializedName("opd_start_time") val opdStartTime: String?,
    @SerializedName("opd_end_time") val opdEndTime: String?,
    @SerializedName("available_days") val availableDays: List<String>?
) {
    /**
     * Returns the on_leave_today flag as it arrived, and an absent key yields false; it checks no
     * dates or availableDays.
     */
    fun isOnLeaveToday(): Boolean = onLeaveToday
}
