/*
 * Holds one gallery entry whose image string is required, while id defaults to 0 and title to
 * null.
 */
package com.evvirio.hospital.data.models

data class IVFGallery(
    val id: Int = 0,
    val image: String,
    val title: String? = null
)
