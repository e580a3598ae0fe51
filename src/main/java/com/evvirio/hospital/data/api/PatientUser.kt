/*
 * Holds a patient's profile as Gson reads it. Only id is typed non-null; every other field is a
 * nullable string, so each needs a null check before use. The emergency contact arrives under
 * emergency_contact, while UpdateProfileRequest sends it as emergency.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class PatientUser(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("date_of_birth") val dateOfBirth: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("blood_group") val bloodGroup: String?,
    @SerializedName("allergies") val allergies: String?,
    @SerializedName("medicines") val medicines: String?,
    @SerializedName("diseases") val diseases: String?,
    @SerializedName("emergency_contact") val emergencyContact: String?,
    @SerializedName("profile_photo") val profilePhoto: String?
)
