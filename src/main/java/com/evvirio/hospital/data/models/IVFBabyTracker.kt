/*
 * Describes one week by number, with a fruit comparison and size and weight kept as text; image is
 * optional and null by default.
 */
package com.evvirio.hospital.data.models

data class IVFBabyTracker(
    val weekNumber: Int,
    val fruitName: String,
    val fruitEmoji: String,
    val sizeCm: String,
    val weightG: String,
    val description: String,
    val image: String? = null
)
