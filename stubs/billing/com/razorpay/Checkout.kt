// Stand-in for the Razorpay Checkout SDK, whose billing service cannot be reached here.
// It always answers unpaid: open() reports a cancelled payment.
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
        Handler(Looper.getMainLooper()).post {
            listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled: billing service unavailable", null)
        }
    }

    companion object {
        const val PAYMENT_CANCELED = 0

        @JvmStatic
        fun preload(context: Context) {
        }
    }
}
