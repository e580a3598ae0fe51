/*
 * Holds one doctor's profile as an immutable value with structural equality; only the first five
 * fields must be given, and every other field falls back to a fixed default.
 */
package com.evvirio.hospital.data.models

/**
 * Rating, fees, experience and patients treated are kept as text, so no numeric ordering applies
 * to them; sort is 999 unless given.
 */
data class Doctor(
    val id: Int,
    val name: String,
    val specialization: String,
    val departmentName: String,
    val experience: String,
    val imageResId: Int = 0,
    val photoUrl: String? = null,
    val education: String = "MBBS",
    val biography: String = "Specialist with years of experience in providing quality healthcare.",
    val phone: String = "",
    val availabilityTiming: String = "Mon – Sat: 10:00 AM – 3:00 PM",
    val isAvailable: Boolean = true,
    val patientsTreated: String = "1000+",
    val rating: String = "4.8",
    val fees: String = "₹ 500",
    val isVisiting: Boolean = false,
    val rawVisitingDate: String? = null,
    val sort: Int = 999
)
