/*
 * Immutable patient testimonial record; id defaults to 0, status to "active", and videoUrl and
 * image may be null.
 */
package com.evvirio.hospital.data.models

data class IVFTestimonial(
    val id: Int = 0,
    val patientName: String,
    val testimonialMessage: String,
    val videoUrl: String? = null,
    val treatmentType: String,
    val year: String,
    val image: String? = null,
    val status: String = "active"
)
