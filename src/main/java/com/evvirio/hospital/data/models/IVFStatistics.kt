/*
 * Immutable value bundling three IVF counts; id defaults to 0 when not given.
 */
package com.evvirio.hospital.data.models

data class IVFStatistics(
    val id: Int = 0,
    val babiesBorn: Int,
    val happyCouples: Int,
    val successRate: Int
)
