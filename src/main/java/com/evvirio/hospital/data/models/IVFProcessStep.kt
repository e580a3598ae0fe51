/*
 * Immutable value for one numbered IVF process step, with title and text.
 */
package com.evvirio.hospital.data.models

data class IVFProcessStep(
    val stepNumber: Int,
    val title: String,
    val description: String
)
