package com.evvirio.hospital.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.evvirio.hospital.data.models.ReceiptData
import java.io.File

/**
 * Hands a receipt mail to the device's mail app. The PDF is shared through the app's FileProvider
 * ("<package>.fileprovider"), which must cover the external files directory PdfGenerator writes to.
 */
class EmailSender(private val context: Context) {

    fun generateReceiptEmailBody(receiptData: ReceiptData): String = with(receiptData) {
        """
        Dear $patientName,

        Your appointment is confirmed. Please find your payment receipt attached.

        Appointment ID: $appointmentId
        Doctor: $doctorName ($department)
        Date & Time: $appointmentDate, $appointmentTime
        Consultation: $consultationType
        Amount Paid: $amountPaid
        Payment Method: $paymentMethod
        Transaction ID: $transactionId
        Payment Date: $paymentDate

        Thank you,
        Apex Hospital
        """.trimIndent()
    }

    /**
     * The callback is true once the chooser is started; false if the PDF is missing or the
     * intent cannot be started. Whether the mail is actually sent is up to the user.
     */
    fun sendReceiptWithAttachment(
        toEmail: String,
        subject: String,
        body: String,
        pdfPath: String,
        callback: (Boolean) -> Unit
    ) {
        val file = File(pdfPath)
        val started = file.exists() && try {
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(
                Intent.createChooser(intent, "Send receipt").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        callback(started)
    }
}
