/*
 * Links a transaction id to an appointment; status defaults to paid, and default Gson drops a null
 * action.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class UpdatePaymentRequest(
    @SerializedName("appointment_id")  val appointmentId  : String,
    @SerializedName("transaction_id")  val transactionId  : String,
    @SerializedName("payment_status")  val paymentStatus  : String = "paid",
    @SerializedName("action")          val action         : String? = null
)
