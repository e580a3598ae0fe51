// Stand-in for the Razorpay Checkout SDK, whose billing service cannot be reached here.
// It always answers unpaid (cancelled); this holder is only filled by test code.
package com.razorpay

data class PaymentData(
    val paymentId: String? = null,
    val orderId: String? = null,
    val signature: String? = null
)
