/*
 * Department record; the icon resource defaults to 0 and the image URL to null.
 */
package com.evvirio.hospital.data.models

data class Department(
    val id: Int,
    val name: String,
    val description: String,
    val iconResId: Int = 0,
    val imageUrl: String? = null
)
