/*
 * New date for an appointment; a null time is left out, as default Gson skips nulls.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class RescheduleAppointmentRequest(
    @SerializedName("appointment_id")   val appointmentId: Int,
    @SerializedName("appointment_date") val appointmentDate: String,
    @SerializedName("appointment_time") val appointmentTime: String? = null
)
