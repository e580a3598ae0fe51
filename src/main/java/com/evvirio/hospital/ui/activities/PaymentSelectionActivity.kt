/*
 * Runs the payment step of appointment booking: it reads the appointment details from the
 * launching intent's extras, opens a Razorpay checkout for the given order, and, once the SDK
 * reports a captured payment, sends the payment ids and appointment fields to MainViewModel to
 * verify and book. The ViewModel's verificationResult LiveData then drives the screen: a confirmed
 * booking becomes a ReceiptData passed to PaymentSuccessActivity, a rejection allows a fresh
 * payment, and an error keeps the request so the button retries verification only. Two fields
 * coordinate this: paymentInProgress gates the buttons and the delayed auto-launch, and
 * pendingVerification holds the captured payment until the server answers.
 */
package com.evvirio.hospital.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.evvirio.hospital.data.api.BookAppointmentResponse
import com.evvirio.hospital.data.api.VerifyPaymentAndBookRequest
import com.evvirio.hospital.data.models.ReceiptData
import com.evvirio.hospital.databinding.ActivityPaymentSelectionBinding
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.viewmodel.ApiState
import com.evvirio.hospital.viewmodel.MainViewModel
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * Receives checkout results through onPaymentSuccess and onPaymentError, which it implements as
 * the SDK's listener.
 */
class PaymentSelectionActivity : AppCompatActivity(), PaymentResultWithDataListener {

    companion object {
        private const val TAG = "ApexPayment"

        // Fallback key — used only if no key_id is passed in the extras.
        private const val RAZORPAY_KEY_FALLBACK = "rzp_live_YOUR_KEY_ID"
    }

    private lateinit var binding: ActivityPaymentSelectionBinding
    private lateinit var viewModel: MainViewModel
    /**
     * Holds the intent extras and is read by every step; when it is null, setupUI and
     * startRazorpayCheckout return without doing anything.
     */
    private var appointmentData: Bundle? = null
    /**
     * Is set when a checkout or verification starts and cleared on each failure path; while it is
     * true the pay and back buttons do nothing.
     */
    private var paymentInProgress = false
    /** The verify-and-book request of a captured payment, until the server answers it. */
    private var pendingVerification: VerifyPaymentAndBookRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passes this activity to the ViewModel before any verification call is made.
        viewModel = ViewModelProvider(this)[MainViewModel::class.java].also {
            it.setContext(this)
        }
        appointmentData = intent.extras

        setupUI()
        observeVerificationState()

        Checkout.preload(applicationContext)

        // Opens checkout automatically 500 ms after creation unless a button tap has already
        // started it, because the tap sets paymentInProgress first.
        binding.root.postDelayed({
            if (!paymentInProgress) startRazorpayCheckout()
        }, 500)

        // The whole elvis chain sits inside the if, so a tap during a checkout or verification is
        // ignored entirely.
        binding.btnProceedToPay.setOnClickListener {
            // A captured payment whose verification failed is verified again, not paid again.
            if (!paymentInProgress) pendingVerification?.let {
                paymentInProgress = true
                viewModel.verifyPaymentAndBook(it)
            } ?: startRazorpayCheckout()
        }
        // Back is blocked while a payment or verification is running so the screen is not closed
        // mid-flow.
        binding.btnBack.setOnClickListener {
            if (!paymentInProgress) finish()
        }
    }

    private fun setupUI() {
        val data = appointmentData ?: return
        binding.tvPatientName.text = data.getString("patient_name", "Patient")
        val rawDoctorName = data.getString("doctor_name", "Doctor")
        // Drops one doubled title, so "Dr. Dr. X" is shown as "Dr. X"; any other name is shown
        // unchanged.
        val cleanDoctorName = if (rawDoctorName?.startsWith("Dr. Dr.") == true) {
            rawDoctorName.removePrefix("Dr. ")
        } else {
            rawDoctorName ?: "Doctor"
        }
        binding.tvDoctorName.text = cleanDoctorName
        // Missing date or time extras default to empty strings, which leaves only " at " around
        // the gaps.
        binding.tvDateTime.text = "${data.getString("appointment_date", "")} at ${data.getString("appointment_time", "")}"
        binding.tvAmount.text = "₹${data.getString("amount", "200")}"
    }

    private fun startRazorpayCheckout() {
        val data = appointmentData ?: return
        // A missing or blank order id stops here before paymentInProgress is set, so the user can
        // tap the button again after the toast.
        val orderId = data.getString("order_id", "")?.trim() ?: ""

        if (orderId.isEmpty()) {
            showToast("⚠️ Order ID missing. Please go back and try again.")
            return
        }

        // A blank key_id counts as absent, so the companion constant is used.
        val keyId = data.getString("key_id", "")
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: RAZORPAY_KEY_FALLBACK

        Log.d(TAG, "Starting checkout | order_id=$orderId | key=$keyId")

        // Is set before the SDK is opened so that both the delayed auto-launch and further taps
        // are shut out until a callback arrives.
        paymentInProgress = true
        setUIBusy(true, "Initializing Razorpay…")
        binding.layoutLoading.visibility = View.VISIBLE

        val checkout = Checkout().apply {
            setKeyID(keyId)
        }

        try {
            val options = JSONObject().apply {
                put("name", "Apex Hospital")
                put("description", "Doctor Appointment Fee")
                put("currency", "INR")
                put("order_id", orderId)
                put("theme.color", "#0F67B1")
                put("prefill", JSONObject().apply {
                    put("contact", data.getString("mobile", ""))
                    put("email", data.getString("email", ""))
                    put("name", data.getString("patient_name", ""))
                })
                // ✅ Lock email & contact fields
                put("readonly", JSONObject().apply {
                    // Makes the prefilled contact and email fields read-only in the checkout form.
                    put("contact", true)
                    put("email", true)
                })
                put("modal", JSONObject().apply {
                    // Makes the checkout ask for confirmation before it is closed.
                    put("confirm_close", true)
                })
            }
            Log.d(TAG, "Checkout options: $options")
            checkout.open(this, options)
        } catch (e: Exception) {
            Log.e(TAG, "Checkout launch error", e)
            // Any exception while building the options or opening checkout undoes the busy state,
            // so the button can start another attempt.
            paymentInProgress = false
            setUIBusy(false, "Proceed to Pay")
            binding.layoutLoading.visibility = View.GONE
            showToast("Checkout error: ${e.message}")
        }
    }

    // =========================================================
    // ✅ PaymentResultWithDataListener
    // =========================================================
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {

        // Order ID falls back to the one passed in the extras
        val paymentId = razorpayPaymentId?.trim()
            ?: paymentData?.paymentId?.trim()
            ?: ""

        // Unlike paymentId, an empty SDK order id is replaced by the order id from the extras;
        // paymentId takes razorpayPaymentId whenever it is non-null, even if it is blank.
        val orderId = paymentData?.orderId?.trim()?.takeIf { it.isNotEmpty() }
            ?: appointmentData?.getString("order_id", "")?.trim()
            ?: ""

        val signature = paymentData?.signature?.trim() ?: ""

        Log.d(TAG, "=== onPaymentSuccess ===")
        Log.d(TAG, "  paymentId = '$paymentId'")
        Log.d(TAG, "  orderId   = '$orderId'")
        Log.d(TAG, "  signature = '$signature'")

        // All three values must be non-empty to go on; otherwise the busy state is cleared and
        // nothing is sent to the server.
        if (paymentId.isEmpty() || orderId.isEmpty() || signature.isEmpty()) {
            paymentInProgress = false
            setUIBusy(false, "Retry")
            binding.layoutLoading.visibility = View.GONE
            showToast("Payment data incomplete from SDK. Please contact support.")
            Log.e(TAG, "INCOMPLETE: p=${paymentId.isEmpty()} o=${orderId.isEmpty()} s=${signature.isEmpty()}")
            return
        }

        // paymentInProgress stays true from checkout through verification, so the button stays
        // disabled and blocked.
        setUIBusy(true, "Verifying & Booking…")
        val data = appointmentData

        // ✅ VM ko SDK wale values seedha pass karo
        val request = VerifyPaymentAndBookRequest(
            paymentId = paymentId,
            orderId = orderId,
            signature = signature,
            amount = data?.getString("amount", "200")?.toDoubleOrNull() ?: 200.0,
            patientName = data?.getString("patient_name") ?: "",
            relativeName = data?.getString("relative_name") ?: "",
            mobile = data?.getString("mobile") ?: "",
            email = data?.getString("email") ?: "",
            address = data?.getString("address") ?: "",
            doctorId = data?.getInt("doctor_id") ?: -1,
            appointmentDate = data?.getString("appointment_date") ?: "",
            appointmentTime = data?.getString("appointment_time") ?: "",
            problem = data?.getString("problem") ?: "",
            patientAge = data?.getString("patient_age") ?: "",
            gender = data?.getString("gender") ?: "Male",
            userId = SessionManager.getUserId().takeIf { SessionManager.isLoggedIn() }
        )

        // Is stored before the call, so if verification fails the button sends this same request
        // again instead of charging the user a second time.
        pendingVerification = request
        viewModel.verifyPaymentAndBook(request)
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        // Every error code unlocks the UI and leaves pendingVerification untouched.
        paymentInProgress = false
        setUIBusy(false, "Retry Payment")
        binding.layoutLoading.visibility = View.GONE

        // Codes 2, 3 and 0 get fixed messages; any other code shows the raw response text.
        val msg = when (code) {
            2 -> "Network error. Please check your connection."
            3 -> "Checkout config error (check order_id/key)."
            0 -> "Payment cancelled."
            else -> "Payment failed (code=$code): $response"
        }
        Log.e(TAG, "onPaymentError: code=$code | $response")
        showToast(msg)
    }

    /**
     * Observes with this activity as the lifecycle owner, so updates arrive only while the
     * activity is active.
     */
    private fun observeVerificationState() {
        viewModel.verificationResult.observe(this) { state ->
            when (state) {
                is ApiState.Loading -> setUIBusy(true, "Verifying…")
                is ApiState.Success -> {
                    // A Success here must carry a BookAppointmentResponse; any other type
                    // throws ClassCastException.
                    val resp = (state.data as BookAppointmentResponse)
                    // A Success whose status is not "success" is a rejection: the button is
                    // re-enabled for another payment.
                    if (resp.status == "success") navigateToSuccess(resp)
                    else {
                        // A rejected booking discards the stored payment, so the next tap opens a
                        // new checkout.
                        pendingVerification = null
                        paymentInProgress = false
                        setUIBusy(false, "Try Again")
                        binding.layoutLoading.visibility = View.GONE
                        showToast("❌ ${resp.message}")
                    }
                }
                is ApiState.Error -> {
                    // A transport or API error keeps pendingVerification, so the button label and
                    // the tap both lead to re-verification.
                    paymentInProgress = false
                    setUIBusy(false, "Retry Verification")
                    binding.layoutLoading.visibility = View.GONE
                    showToast("⚠️ Verification Error: ${state.message}")
                    Log.e(TAG, "Verification API Error: ${state.message}")
                }
                else -> {
                    // Any other state just unlocks the UI, without a message.
                    paymentInProgress = false
                    setUIBusy(false, "Retry Verification")
                    binding.layoutLoading.visibility = View.GONE
                }
            }
        }
    }

    private fun navigateToSuccess(resp: BookAppointmentResponse) {
        val data = resp.data
        showToast("✅ Appointment Confirmed!")
        // Takes the numeric appointmentId first, then uniqueId, and otherwise an empty string.
        val bookingId = data?.appointmentId?.toString() ?: data?.uniqueId ?: ""

        // appointmentData null check — ?. use karo warna NPE
        val ad = appointmentData

        // Each receipt field prefers the server's booking data and falls back to the intent
        // extras; mobile, email, department and amount come only from the extras.
        val receiptData = ReceiptData(
            appointmentId = bookingId,
            patientName = data?.patientName ?: ad?.getString("patient_name") ?: "",
            relativeName = data?.relativeName ?: ad?.getString("relative_name") ?: "",
            patientAge = data?.patientAge ?: ad?.getString("patient_age") ?: "",
            mobileNumber = ad?.getString("mobile") ?: "",
            email = ad?.getString("email") ?: "",
            doctorName = data?.doctorName ?: ad?.getString("doctor_name") ?: "",
            department = ad?.getString("department_name") ?: "",
            appointmentDate = data?.appointmentDate ?: ad?.getString("appointment_date") ?: "",
            appointmentTime = data?.appointmentTime ?: ad?.getString("appointment_time") ?: "",
            consultationType = "Online Consultation",
            amountPaid = ad?.getString("amount", "200") ?: "200",
            paymentMethod = "Razorpay",
            transactionId = data?.transactionId ?: "",
            paymentDate = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date()),
            receiptUrl = data?.receiptUrl
        )

        val intent = Intent(this, PaymentSuccessActivity::class.java).apply {
            putExtra("receipt_data", receiptData)
            // With CLEAR_TOP, any activities above an existing PaymentSuccessActivity in the task
            // are removed when it is brought to the front.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
        // Closes this screen so that back from the receipt cannot return to payment.
        finish()
    }

    private fun setUIBusy(busy: Boolean, buttonText: String) {
        // The button is disabled while busy, and its label tells the user what is happening.
        binding.btnProceedToPay.isEnabled = !busy
        binding.btnProceedToPay.text = buttonText
        // Any exception from setting the progress bar's visibility is swallowed, so the button
        // updates above still take effect.
        try {
            binding.progressBar.visibility = if (busy) View.VISIBLE else View.GONE
        } catch (_: Exception) {}
    }

    /**
     * Uses a long toast for every message on this screen.
     */
    private fun showToast(msg: String) =
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
}
