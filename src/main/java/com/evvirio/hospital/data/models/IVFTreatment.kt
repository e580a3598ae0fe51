/*
 * Immutable treatment record; price is held as text, image may be null, status defaults to
 * "active".
 */
package com.evvirio.hospital.data.models

data class IVFTreatment(
    val id: Int = 0,
    val treatmentName: String,
    val description: String,
    val price: String,
    val image: String? = null,
    val status: String = "active"
)
