/*
 * Holds one settings row's title, subtitle, integer icon and action string.
 */
package com.evvirio.hospital.data.models

data class SettingsItem(val title: String, val subtitle: String, val icon: Int, val action: String)
