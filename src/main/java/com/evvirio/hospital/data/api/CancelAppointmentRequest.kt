/*
 * Request body carrying just the appointment id to cancel, serialized as appointment_id.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class CancelAppointmentRequest(
    @SerializedName("appointment_id")
    val appointmentId: Int
)
