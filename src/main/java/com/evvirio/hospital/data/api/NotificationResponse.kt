/*
 * Notifications envelope; SerializedName keys pin JSON names, so renaming properties keeps the
 * wire format.
 */
package com.evvirio.hospital.data.api

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("status") val status: String,
    @SerializedName("count") val count: Int,
    @SerializedName("notifications") val notifications: List<ApiNotification>
)
