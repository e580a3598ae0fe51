/*
 * Pairs a specialist's name and specialty with an image resource id, all three required.
 */
package com.evvirio.hospital.data.models

data class FacilitySpecialist(
    val name: String,
    val specialty: String,
    val imageRes: Int
)
