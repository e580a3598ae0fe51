// Stand-in for the Razorpay Checkout SDK, whose billing service cannot be reached here.
// It always answers unpaid: open() reports a cancelled payment, unless a test sets paymentHandler.
package com.razorpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class Checkout {
    fun setKeyID(keyId: String) {
    }

    /** Reports to the activity, if it is a PaymentResultWithDataListener, on the main looper. */
    fun open(activity: Activity, options: JSONObject) {
        val listener = activity as? PaymentResultWithDataListener ?: return
        val data = paymentHandler?.invoke(activity, options)
        Handler(Looper.getMainLooper()).post {
            if (data != null) listener.onPaymentSuccess(data.paymentId, data)
            else listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled: billing service unavailable", null)
        }
    }

    companion object {
        const val PAYMENT_CANCELED = 0

        /** Test hook only: when set and it returns PaymentData, open() reports that payment. */
        @JvmField
        var paymentHandler: ((Activity, JSONObject) -> PaymentData?)? = null

        @JvmStatic
        fun preload(context: Context) {
        }
    }
}
