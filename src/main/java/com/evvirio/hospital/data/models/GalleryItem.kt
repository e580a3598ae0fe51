/*
 * Pairs a gallery image resource id with its label; both fields are required.
 */
package com.evvirio.hospital.data.models

data class GalleryItem(
    val imageRes: Int,
    val label: String
)
