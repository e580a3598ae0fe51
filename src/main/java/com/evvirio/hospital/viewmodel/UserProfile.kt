/*
 * Profile display data, defaulting to a guest with a placeholder system icon.
 */
package com.evvirio.hospital.viewmodel

data class UserProfile(
    val name: String = "Guest User",
    val address: String = "Not set",
    val imageResId: Int = android.R.drawable.ic_menu_myplaces // Placeholder
)
