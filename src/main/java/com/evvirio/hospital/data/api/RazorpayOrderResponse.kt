/*
 * Holds the order id, key id and amount returned for an order; each may be null.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class RazorpayOrderResponse(
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("key_id") val keyId: String?,
    @SerializedName("amount") val amount: Double?
)
