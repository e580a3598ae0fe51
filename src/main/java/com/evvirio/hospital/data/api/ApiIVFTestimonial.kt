/*
 * Holds one patient testimonial read from JSON by the annotated keys, where only videoUrl and
 * image are nullable.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

/**
 * Year and status are plain text rather than numbers or enums.
 */
data class ApiIVFTestimonial(
    @SerializedName("id") val id: Int,
    @SerializedName("patientName") val patientName: String,
    @SerializedName("testimonialMessage") val testimonialMessage: String,
    @SerializedName("videoUrl") val videoUrl: String?,
    @SerializedName("treatmentType") val treatmentType: String,
    @SerializedName("year") val year: String,
    @SerializedName("image") val image: String?,
    @SerializedName("status") val status: String
)
