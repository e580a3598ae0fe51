package com.evvirio.hospital.data.api

// Common API response wrapper
data class ApiResponse(
    val success: Boolean,
    val message: String? = null,
    val data: Any? = null,
    val error: String? = null
)
