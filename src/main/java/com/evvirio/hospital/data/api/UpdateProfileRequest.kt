/*
 * Body for a profile update, keyed by user_id, with every other field a nullable string. The
 * emergency contact goes out under the key emergency, while PatientUser reads emergency_contact,
 * so the two classes cannot stand in for one another.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    @SerializedName("user_id") val userId: Int,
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
    @SerializedName("emergency") val emergency: String?
)
