/*
 * Describes one report; reportUrl is nullable and description defaults to null.
 */
package com.evvirio.hospital.data.models

data class Report(
    val id: Int,
    val title: String,
    val doctorName: String,
    val date: String,
    val reportUrl: String?,
    val type: String,
    val description: String? = null
)
