/*
 * Holds one facility as Gson reads it: its name, icon, text and main image as strings, plus nested
 * lists of features and gallery entries, either of which may be null.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class ApiFacility(
    @SerializedName("id") val id: Int,
    @SerializedName("facility_name") val facilityName: String,
    @SerializedName("icon") val icon: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("main_image") val mainImage: String?,
    @SerializedName("features") val features: List<ApiFacilityFeature>?,
    @SerializedName("gallery") val gallery: List<ApiFacilityGallery>?
)
