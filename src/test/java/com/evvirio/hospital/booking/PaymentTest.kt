/*
 * Tests PaymentSelectionActivity against the stub server. paymentIntent creates a real order
 * through ApiRepository and packs it with the booking extras. pay imitates the billing client's
 * success callback with a chosen signature, after which the screen verifies the payment and books
 * through the stub. The cases are: a verified payment that books and moves to
 * PaymentSuccessActivity; an unpaid start and a badly signed payment that book nothing; and a
 * verification call that fails and is then retried without paying again. Results are checked in
 * the stub's appointments, orders and outbox rows.
 */
package com.evvirio.hospital.booking

import android.content.Intent
import android.view.View
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.data.api.ApiRepository
import com.evvirio.hospital.data.models.ReceiptData
import com.evvirio.hospital.ui.activities.PaymentSelectionActivity
import com.evvirio.hospital.ui.activities.PaymentSuccessActivity
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.waitUntil
import com.razorpay.PaymentData
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.BookingRoutes
import stubs.server.HospitalApiStub

@RunWith(RobolectricTestRunner::class)
class PaymentTest : AppTest() {

    /** An order made through the app's repository, and the extras the booking screen passes with it. */
    private fun paymentIntent(): Intent {
        SessionManager.init(RuntimeEnvironment.getApplication()) // as the booking screen has done
        // The repository call suspends, hence runBlocking. getOrThrow fails the test at once if
        // the stub refuses the order, instead of building a screen with no order id.
        val order = runBlocking { ApiRepository().createRazorpayOrder(600.0) }.getOrThrow()
        return Intent(RuntimeEnvironment.getApplication(), PaymentSelectionActivity::class.java).apply {
            putExtra("order_id", order.orderId)
            putExtra("key_id", order.keyId)
            putExtra("patient_name", "Asha Verma")
            putExtra("relative_name", "Mohan Verma")
            putExtra("patient_age", "34")
            putExtra("gender", "Female")
            putExtra("mobile", "9876543210")
            putExtra("email", "asha.verma@gmail.com")
            putExtra("address", "14 Lake Road, Sample City")
            putExtra("problem", "")
            putExtra("doctor_id", 5)
            putExtra("doctor_name", "Kautuk Mishra")
            putExtra("department_name", "General Medicine — Critical Care")
            // The date is derived from today, so the booking is always in the future whatever day
            // the tests run.
            putExtra("appointment_date", LocalDate.now().plusDays(1).toString())
            putExtra("appointment_time", "18:00")
            // The amount is taken from the created order rather than the 600.0 requested, so the
            // screen and the stored order agree.
            putExtra("amount", order.amount.toString())
            putExtra("payment_method", "online")
        }
    }

    /** Test code makes the callback that the billing client would make for a payment of the screen's order. */
    private fun pay(payment: PaymentSelectionActivity, paymentId: String, sign: (String) -> String) {
        // The order id is read back from the screen's own intent, so the faked callback names the
        // order the screen was built for. sign receives that id, letting a test supply a valid
        // signature from BookingRoutes.signature or a deliberately wrong string.
        val orderId = payment.intent.getStringExtra("order_id")!!
        payment.onPaymentSuccess(paymentId, PaymentData(paymentId, orderId, sign(orderId)))
    }

    @Test
    fun aPaidPaymentIsVerifiedBookedAndEndsOnTheSuccessScreenWithAReceipt() {
        logInAsha()
        val payment = Robolectric.buildActivity(PaymentSelectionActivity::class.java, paymentIntent()).setup().get()
        // Lets the screen's start-up work finish before the callback is faked. In the second test,
        // this same step is what ends as cancelled.
        idleFor(600)
        pay(payment, "pay_test0001") { BookingRoutes.signature(it, "pay_test0001") }
        var next: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue when read, so it is kept
        // in next inside the wait and reused afterwards.
        waitUntil { next = shadowOf(payment).nextStartedActivity; next != null }
        assertEquals(PaymentSuccessActivity::class.java.name, next!!.component?.className)
        assertTrue(payment.isFinishing)

        // The newest stored appointment is the one this payment booked, since the stub appends
        // rows.
        val booked = stubRows("appointments").last()
        assertEquals(1, booked.get("patient_id").asInt)
        assertEquals("confirmed", booked.get("status").asString)
        assertEquals("T-02", booked.get("token_number").asString) // second for Kautuk Mishra tomorrow
        // single() also checks that exactly one order exists, so verification marked the same
        // order paid rather than creating another.
        assertEquals("paid", stubRows("orders").single().get("status").asString)
        // The receipt's appointment id must equal the stored row's id, which is how
        // PaymentSuccessActivity later finds the receipt.
        val receipt = next!!.getParcelableExtra("receipt_data", ReceiptData::class.java)!!
        assertEquals(booked.get("id").asString, receipt.appointmentId)
        assertEquals("pay_test0001", receipt.transactionId)

        // The returned intent is fed to a real PaymentSuccessActivity, proving that the receipt it
        // carries leads to a downloadable receipt.
        val success = Robolectric.buildActivity(PaymentSuccessActivity::class.java, next).setup().get()
        waitUntil { text(success, R.id.tvStatus) == "Receipt ready for download!" }
        assertTrue(success.findViewById<android.view.View>(R.id.btnDownloadReceipt).isEnabled)
        val mine = runBlocking { ApiRepository().getMyAppointments(1) }.getOrThrow()
        // The my-appointments call must report the same receipt URL for the new appointment that
        // the stub stored.
        assertEquals(booked.get("receipt_url").asString, mine.first { it.id == booked.get("id").asInt }.receiptUrl)
        waitUntil { stubRows("outbox").size == 2 } // the success screen's messages, before the next test's data
    }

    @Test
    fun anUnpaidAnswerOffersRetryAndARejectedVerificationBooksNothing() {
        val payment = Robolectric.buildActivity(PaymentSelectionActivity::class.java, paymentIntent()).setup().get()
        idleFor(600)
        // With no success callback, the start-up step ends cancelled and the button offers a
        // retry.
        assertEquals("Retry Payment", text(payment, R.id.btnProceedToPay))
        assertEquals("Payment cancelled.", ShadowToast.getTextOfLatestToast())

        // A signature that does not match is rejected. There is no next screen, the appointment
        // count stays at 3, and the order stays "created".
        pay(payment, "pay_test0002") { "not-the-signature" }
        waitUntil { text(payment, R.id.btnProceedToPay) == "Try Again" }
        assertEquals("❌ Payment verification failed: the signature does not match.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(payment).nextStartedActivity)
        assertEquals(3, stubRows("appointments").size)
        assertEquals("created", stubRows("orders").single().get("status").asString)
    }

    @Test
    fun aPaymentWhoseVerificationFailedIsVerifiedAgainNotPaidAgain() {
        logInAsha()
        // Listing the route in HospitalApiStub.failing makes the stub fail that call. The payment
        // succeeds but its verification does not, and the button switches to "Retry Verification".
        HospitalApiStub.failing += "api/verify_payment_and_book.php"
        val payment = Robolectric.buildActivity(PaymentSelectionActivity::class.java, paymentIntent()).setup().get()
        idleFor(600)
        pay(payment, "pay_test0003") { BookingRoutes.signature(it, "pay_test0003") }
        waitUntil { text(payment, R.id.btnProceedToPay) == "Retry Verification" }
        // The loading overlay must be hidden again after the failure, or the retry button could
        // not be reached.
        assertEquals(View.GONE, payment.findViewById<View>(R.id.layoutLoading).visibility)

        HospitalApiStub.failing.clear()
        // With failures cleared, the same button must resend verification for the existing
        // payment; the booked row carrying pay_test0003 shows no second payment was made.
        click(payment, R.id.btnProceedToPay)
        var next: Intent? = null
        waitUntil { next = shadowOf(payment).nextStartedActivity; next != null }
        assertEquals(PaymentSuccessActivity::class.java.name, next!!.component?.className)
        assertEquals("pay_test0003", stubRows("appointments").last().get("transaction_id").asString)
    }
}
