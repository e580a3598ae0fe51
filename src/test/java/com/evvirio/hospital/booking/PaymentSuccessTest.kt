/*
 * Exercises PaymentSuccessActivity, which is started with a ReceiptData extra under
 * "receipt_data". For a numeric appointment id, the screen makes the stub store a PDF receipt URL,
 * records an SMS and an email in the stub's outbox, enables download, and offers download and a
 * way home. A second test recreates the screen and expects no repeated messages, then gives a
 * non-numeric id and expects download to stay disabled. A third calls MainViewModel's receipt
 * methods directly to write a PDF file and hand it to a mail chooser.
 */
package com.evvirio.hospital.booking

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.ReceiptData
import com.evvirio.hospital.okHttpBodyLog
import com.evvirio.hospital.ui.activities.MainActivity
import com.evvirio.hospital.ui.activities.PaymentSuccessActivity
import com.evvirio.hospital.viewmodel.MainViewModel
import com.evvirio.hospital.waitUntil
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.pdf.ShadowHostPdfDocument

@RunWith(RobolectricTestRunner::class)
class PaymentSuccessTest : AppTest() {

    /** The receipt data of the seed's paid appointment 2, as the payment screen passes it. */
    private val receipt = ReceiptData(
        appointmentId = "2", patientName = "Asha Verma", relativeName = "Mohan Verma", patientAge = "34",
        mobileNumber = "9876543210", email = "asha.verma@gmail.com", doctorName = "Anju Archana",
        department = "General Medicine", appointmentDate = "2026-01-10", appointmentTime = "09:30",
        consultationType = "Online Consultation", amountPaid = "500.0", paymentMethod = "Razorpay",
        transactionId = "pay_seed0002", paymentDate = "10 Jan 2026, 09:00 AM"
    )

    /**
     * setup() runs the full create-start-resume lifecycle, so the screen's work begins at once.
     * Callers take get() for the activity or keep the controller to recreate it.
     */
    private fun successScreen(data: ReceiptData = receipt) = Robolectric.buildActivity(PaymentSuccessActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PaymentSuccessActivity::class.java).putExtra("receipt_data", data)).setup()

    @Test
    fun theSuccessScreenFetchesTheReceiptSendsTheMessagesDownloadsAndGoesHome() {
        val bodies = okHttpBodyLog()
        val success = successScreen().get()
        assertEquals("Dr. Anju Archana", text(success, R.id.tvDoctorName))
        // The download button stays disabled until the receipt exists, so its enabling is the
        // signal that appointment 2 now has a receipt_url in the stub.
        waitUntil { success.findViewById<android.view.View>(R.id.btnDownloadReceipt).isEnabled }
        val url = stubRows("appointments").first { it.get("id").asInt == 2 }.get("receipt_url").asString
        // Fetching the stored URL proves the stub serves a real document: its bytes begin with the
        // "%PDF" header.
        assertTrue(String(URL(url).readBytes()).startsWith("%PDF"))

        waitUntil { stubRows("outbox").size == 2 }
        // Destructuring requires exactly this order: the SMS row first and the email row second.
        val (sms, mail) = stubRows("outbox")
        assertEquals("sms" to "9876543210", sms.get("channel").asString to sms.get("to").asString)
        assertEquals("email" to "asha.verma@gmail.com", mail.get("channel").asString to mail.get("to").asString)
        // The email must end with the receipt URL, so the message links to the same file that the
        // download uses.
        assertTrue(mail.get("text").asString.endsWith(url))
        // A build that is not debuggable writes no request or response bodies to the log.
        assertEquals(emptyList<String>(), bodies)

        click(success, R.id.btnDownloadReceipt)
        val downloads = shadowOf(success.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The shadow DownloadManager records each enqueued request; the first one must point at
        // the stored receipt URL.
        assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())

        click(success, R.id.btnGoHome)
        // Going home starts MainActivity and finishes this screen, so it is not left on the back
        // stack.
        assertEquals(MainActivity::class.java.name, shadowOf(success).nextStartedActivity.component?.className)
        assertTrue(success.isFinishing)
    }

    @Test
    fun aRecreatedScreenSendsNoSecondMessagesAndABookingWithoutANumericIdDoesNotCrash() {
        val screen = successScreen()
        waitUntil { stubRows("outbox").size == 2 }
        // recreate() destroys the activity and creates it again with the same intent, which would
        // run the sending a second time if the screen did not guard against it.
        screen.recreate()
        waitUntil { screen.get().findViewById<View>(R.id.btnDownloadReceipt).isEnabled }
        // The sleep gives any late duplicate send time to reach the stub, because a wait cannot
        // prove that something never happens.
        Thread.sleep(500)
        assertEquals(2, stubRows("outbox").size)

        // An id such as "APX-0002" is not numeric: the screen must still render the doctor but
        // never enable the download button.
        val unnumbered = successScreen(receipt.copy(appointmentId = "APX-0002")).get()
        assertEquals("Dr. Anju Archana", text(unnumbered, R.id.tvDoctorName))
        assertFalse(unnumbered.findViewById<View>(R.id.btnDownloadReceipt).isEnabled)
    }

    @Test
    @Config(shadows = [ShadowHostPdfDocument::class])
    fun theViewModelsReceiptCallsWriteThePdfAndHandItToTheMailApp() {
        val app = RuntimeEnvironment.getApplication()
        // The ViewModel is built directly, not through a provider, so it is handed the application
        // context before any receipt call.
        val viewModel = MainViewModel().apply { setAppContext(app) }
        var pdf: File? = null
        // pdf is set only when ok is true, so a failed generation makes the wait time out rather
        // than pass.
        viewModel.generateReceipt(receipt) { ok, file -> if (ok) pdf = file }
        waitUntil { pdf != null }
        assertTrue(pdf!!.readBytes().decodeToString(0, 4) == "%PDF")

        var sent: Boolean? = null
        viewModel.sendReceiptEmail("asha.verma@gmail.com", "2") { sent = it }
        waitUntil { sent != null }
        assertTrue(sent!!)
        val chooser = shadowOf(app).nextStartedActivity
        // The started activity is a chooser; the actual ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("asha.verma@gmail.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // The attachment must be a content URI, so the mail app reads the file through a provider
        // rather than a raw file path.
        assertEquals("content", mail.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!.scheme)
    }
}
