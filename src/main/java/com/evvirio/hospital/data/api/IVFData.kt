/*
 * Gson-mapped IVF page payload, carried in IVFDataResponse's data field.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

/**
 * Gallery and tracker default to null, so Kotlin callers may omit them when constructing.
 */
data class IVFData(
    @SerializedName("heroImage") val heroImage: String?,
    @SerializedName("statistics") val statistics: ApiIVFStatistics?,
    @SerializedName("treatments") val treatments: List<ApiIVFTreatment>,
    @SerializedName("testimonials") val testimonials: List<ApiIVFTestimonial>,
    @SerializedName("gallery") val gallery: List<ApiIVFGallery>? = null,
    @SerializedName("tracker") val tracker: List<ApiIVFBabyTracker>? = null
)
