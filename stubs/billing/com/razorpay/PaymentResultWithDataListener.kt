// Stand-in for the Razorpay Checkout SDK, whose billing service cannot be reached here.
// It always answers unpaid (cancelled) through onPaymentError.
package com.razorpay

interface PaymentResultWithDataListener {
    fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?)
    fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?)
}
