/*
 * Immutable value for one visiting doctor; callers must pass the first five fields, and the rest
 * take defaults.
 */
package com.evvirio.hospital.data.models

data class VisitingDoctor(
    val id: Int,
    val name: String,
    val specialization: String,
    val education: String,
    val visitDate: String,
    val imageResId: Int = 0,
    val photoUrl: String? = null,
    val description: String = "Expert visiting specialist providing advanced medical consultation and treatment.",
    val consultationTiming: String = "As per schedule",
    val isAvailable: Boolean = true,
    val patientsTreated: String = "500+",
    val rating: String = "4.9",
    val fees: String = "₹ 500",
    val rawDate: String = ""
)
