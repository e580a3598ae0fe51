/*
 * Shows a payment confirmation screen from a ReceiptData parcel carried in the launching intent,
 * animates its parts in, and asks MainViewModel for a receipt URL that it observes as Loading,
 * Success or Error states. In onCreate, setupData must run before generateReceipt, since the fetch
 * reads receiptData, and setupUI puts the loading state on screen before any state arrives. When a
 * URL arrives, the download button is enabled and, once per screen, a background coroutine marks
 * the payment and sends SMS and email through AppointmentService. The download button hands the
 * URL to the system DownloadManager, which saves a PDF into the public Downloads folder.
 */
package com.evvirio.hospital.ui.activities

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evvirio.hospital.R
import com.evvirio.hospital.data.api.AppointmentService
import com.evvirio.hospital.data.api.EmailRequest
import com.evvirio.hospital.data.api.SMSRequest
import com.evvirio.hospital.data.models.ReceiptData
import com.evvirio.hospital.databinding.ActivityPaymentSuccessBinding
import com.evvirio.hospital.viewmodel.ApiState
import com.evvirio.hospital.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentSuccessActivity : AppCompatActivity() {

    private val viewModel: MainViewModel by viewModel()

    private lateinit var binding: ActivityPaymentSuccessBinding
    /**
     * Stays null when the intent has no "receipt_data" extra; then no details are filled in, no
     * receipt is fetched and no notifications are sent.
     */
    private var receiptData: ReceiptData? = null
    /**
     * Set only by a Success state; the download click checks it, so the button cannot start a
     * download before a URL exists.
     */
    private var receiptUrlStr: String? = null
    /** Kept in the saved state, so a recreated screen does not send the messages again. */
    private var notificationsSent = false
    private lateinit var appointmentService: AppointmentService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restores the flag saved under the same key in onSaveInstanceState; on a first launch
        // there is no bundle, so it starts false.
        notificationsSent = savedInstanceState?.getBoolean("notifications_sent") ?: false

        viewModel.setContext(this)
        appointmentService = AppointmentService(this)
        setupData()
        setupUI()
        setupClickListeners()
        setupObservers()
        startSuccessAnimation()
        generateReceipt()
    }

    private fun setupObservers() {
        // The observer is tied to this activity's lifecycle, so states stop arriving once it is
        // destroyed.
        viewModel.receiptUrl.observe(this) { state ->
            when (state) {
                is ApiState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.tvStatus.text = "Please Wait..."
                    binding.btnDownloadReceipt.isEnabled = false
                }
                is ApiState.Success -> {
                    binding.progressBar.visibility = View.GONE
                    val url = state.data
                    receiptUrlStr = url
                    binding.btnDownloadReceipt.isEnabled = true
                    binding.tvStatus.text = "Receipt ready for download!"
                    binding.tvStatus.setTextColor(Color.parseColor("#4CAF50"))
                    
                    // Start background backend updates now that we have the receipt URL
                    receiptData?.takeUnless { notificationsSent }?.let { data ->
                        notificationsSent = true
                        // A null URL in the Success state reaches the backend as an empty
                        // attachment path.
                        updateBackendAndSendNotifications(data, url ?: "")
                    }
                }
                is ApiState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.tvStatus.text = "Error: ${state.message}"
                    binding.tvStatus.setTextColor(Color.RED)
                    // Error leaves the download button disabled, as setupUI left it.
                    Toast.makeText(this, "Receipt error: ${state.message}", Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }

    private fun setupData() {
        // API 33 and later have the typed getParcelableExtra overload; older versions need the
        // deprecated one.
        receiptData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("receipt_data", ReceiptData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ReceiptData>("receipt_data")
        }
        
        receiptData?.let { data ->
            binding.apply {
                tvPatientName.text = data.patientName
                tvAppointmentDateTime.text = "${data.appointmentDate} at ${data.appointmentTime}"
                // Adds the title only when missing: "Smith" becomes "Dr. Smith", while "Dr. Rao"
                // is shown unchanged.
                tvDoctorName.text = if (data.doctorName.startsWith("Dr.")) data.doctorName else "Dr. ${data.doctorName}"
                tvAmountPaid.text = "₹${data.amountPaid}"
                tvTransactionId.text = data.transactionId
                tvAppointmentId.text = data.appointmentId
            }
        }
    }

    private fun setupUI() {
        window.statusBarColor = getColor(R.color.success_green)
        
        // Disable download button until URL is received
        binding.btnDownloadReceipt.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
        binding.tvStatus.text = "Please Wait..."
    }

    private fun setupClickListeners() {
        binding.btnDownloadReceipt.setOnClickListener {
            val currentRemoteUrl = receiptUrlStr
            if (currentRemoteUrl.isNullOrEmpty()) {
                Toast.makeText(this, "Receipt not ready. Please wait...", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // With appointmentId "42" the file is Receipt_42.pdf; without receipt data the current
            // time in milliseconds makes up the name.
            val filename = "Receipt_${receiptData?.appointmentId ?: System.currentTimeMillis()}.pdf"
            downloadReceipt(currentRemoteUrl, filename)
        }

        binding.btnGoHome.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP reuses an existing MainActivity and removes the activities above it in the
            // task, so back does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }

        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    private fun startSuccessAnimation() {
        binding.ivSuccessCheck.alpha = 0f
        binding.ivSuccessCheck.scaleX = 0f
        binding.ivSuccessCheck.scaleY = 0f

        // The check icon grows and fades in over 800 ms; only after it ends do the titles animate
        // and the details card start its own chain.
        binding.ivSuccessCheck.animate()
            .alpha(1f).scaleX(1f).scaleY(1f)
            .setDuration(800)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withStartAction {
                // Hides the title as the check animation starts, so it can fade and slide down in
                // the end action.
                binding.tvPaymentSuccessful.alpha = 0f
                binding.tvPaymentSuccessful.translationY = -50f
            }
            .withEndAction {
                binding.tvPaymentSuccessful.animate()
                    .alpha(1f).translationY(0f)
                    .setDuration(600)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()

                binding.tvAppointmentConfirmed.alpha = 0f
                binding.tvAppointmentConfirmed.translationY = -30f
                binding.tvAppointmentConfirmed.animate()
                    .alpha(1f).translationY(0f)
                    .setDuration(500)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()

                animateDetailsCard()
            }
            .start()
    }

    /**
     * The card rises 100 px into place over 700 ms, and the button row follows only when it has
     * finished.
     */
    private fun animateDetailsCard() {
        binding.cardDetails.alpha = 0f
        binding.cardDetails.translationY = 100f
        binding.cardDetails.animate()
            .alpha(1f).translationY(0f)
            .setDuration(700)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                binding.layoutButtons.alpha = 0f
                binding.layoutButtons.translationY = 50f
                binding.layoutButtons.animate()
                    .alpha(1f).translationY(0f)
                    .setDuration(600)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .start()
            }
            .start()
    }

    private fun generateReceipt() {
        receiptData?.let { data ->
            // A booking known only by its text unique ID has no numeric ID to fetch a receipt for.
            data.appointmentId.toIntOrNull()?.let { viewModel.fetchReceipt(it) } ?: run {
                binding.progressBar.visibility = View.GONE
                binding.tvStatus.text = "Receipt not available for booking ${data.appointmentId}"
            }
        }
    }

    private fun updateBackendAndSendNotifications(data: ReceiptData, remoteUrl: String) {
        // Network calls run on the IO dispatcher; lifecycleScope cancels the coroutine when the
        // activity is destroyed, so leaving the screen can stop the steps partway.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 1. Update Payment Status
                val updateResult = appointmentService.updatePaymentStatus(data.appointmentId, data.transactionId)
                // The SMS and email go out only after the payment update succeeds; the results of
                // the two sends are not checked.
                if (updateResult.isSuccess) {
                    // 2. Send SMS
                    val smsRequest = SMSRequest(
                        appointment_id = data.appointmentId,
                        mobile = data.mobileNumber,
                        patient_name = data.patientName,
                        doctor_name = data.doctorName,
                        date_time = "${data.appointmentDate} at ${data.appointmentTime}"
                    )
                    // The calls run in order, so an exception from sendSMS skips the email and
                    // goes to the catch below.
                    appointmentService.sendSMS(smsRequest)

                    // 3. Send Email with the PDF Link
                    val emailRequest = EmailRequest(
                        appointment_id = data.appointmentId,
                        email = data.email,
                        patient_name = data.patientName,
                        doctor_name = data.doctorName,
                        date_time = "${data.appointmentDate} at ${data.appointmentTime}",
                        attachment_path = remoteUrl
                    )
                    appointmentService.sendEmail(emailRequest)
                }
            } catch (e: Exception) {
                // Failures are only logged; notificationsSent is already true, so the screen does
                // not retry.
                Log.e("PaymentSuccessActivity", "Backend update failed", e)
            }
        }
    }

    private fun downloadReceipt(url: String, fileName: String) {
        try {
            // A URL that DownloadManager rejects, such as one with an unsupported scheme, throws
            // here and ends in the error toast instead of crashing.
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle("Downloading Receipt")
                .setDescription("Downloading appointment receipt PDF from server")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
                .setMimeType("application/pdf")

            val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The download id that enqueue returns is not kept, so the screen does not track
            // progress; the system notification reports completion.
            downloadManager.enqueue(request)
            Toast.makeText(this, "Starting download...", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "Download failed: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the flag so a recreated screen skips a second round of messages.
        outState.putBoolean("notifications_sent", notificationsSent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including a rotation; the new instance fetches again through
        // generateReceipt, and the restored flag keeps that new Success from sending the messages
        // again.
        viewModel.resetReceiptUrl()
    }
}
