/*
 * Gson writes the amount as a JSON number under the key amount.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class RazorpayOrderRequest(
    @SerializedName("amount") val amount: Double
)
