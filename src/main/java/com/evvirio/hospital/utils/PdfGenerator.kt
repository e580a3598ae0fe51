/*
 * Renders a ReceiptData into a one-page PDF receipt, saves it in the app's external files
 * directory, and returns that file, or null if anything fails. A single Canvas is drawn from top
 * to bottom using a running y coordinate that each row advances, so adding or removing a row
 * shifts everything below it. Several Paint objects are reused and have their alignment, colour or
 * size changed partway through, so the order of the drawing calls matters. The page is finished
 * and the document is written and closed only after every element, including the rotated
 * watermark, has been drawn.
 */
package com.evvirio.hospital.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import com.evvirio.hospital.data.models.ReceiptData
import java.io.File
import java.io.FileOutputStream

/**
 * Holds only the Context, which is used to find the output directory. Each call builds its own
 * document, so one instance can produce many receipts.
 */
class PdfGenerator(private val context: Context) {
    
    /**
     * Any exception thrown while drawing or writing is printed and turned into a null result, so
     * callers must check for null rather than catch.
     */
    fun generateReceipt(receiptData: ReceiptData): File? {
        try {
            val pdfDocument = PdfDocument()
            // The page is 595 by 842 units. The 297.5 used below for centred text is half the
            // width, and 50 and 545 are the left and right margins used by every row and divider.
            val pageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create()
            val page = pdfDocument.startPage(pageInfo)
            val canvas: Canvas = page.canvas
            
            val titlePaint = Paint().apply {
                color = android.graphics.Color.BLACK
                textSize = 24f
                isFakeBoldText = true
                textAlign = Paint.Align.CENTER
            }
            
            val headerPaint = Paint().apply {
                color = android.graphics.Color.BLACK
                textSize = 18f
                isFakeBoldText = true
                textAlign = Paint.Align.LEFT
            }
            
            val normalPaint = Paint().apply {
                color = android.graphics.Color.BLACK
                textSize = 14f
                textAlign = Paint.Align.LEFT
            }
            
            val smallPaint = Paint().apply {
                color = android.graphics.Color.BLACK
                textSize = 12f
                textAlign = Paint.Align.LEFT
            }
            
            val rightAlignPaint = Paint().apply {
                color = android.graphics.Color.BLACK
                textSize = 14f
                textAlign = Paint.Align.RIGHT
            }
            
            val linePaint = Paint().apply {
                color = android.graphics.Color.parseColor("#0F67B1")
                strokeWidth = 3f
            }
            
            // This is the baseline for the next element. A row adds 20, and a section ends with 35
            // before its divider, then 20 before the header and 25 after it.
            var yPos = 50f
            
            canvas.drawLine(50f, yPos, 545f, yPos, linePaint)
            yPos += 20f
            
            titlePaint.textAlign = Paint.Align.CENTER
            canvas.drawText("Riverside Medical Clinic", 297.5f, yPos, titlePaint)
            yPos += 30f
            
            val logoCircle = Paint().apply {
                color = android.graphics.Color.parseColor("#0F67B1")
                style = Paint.Style.FILL
            }
            // The circle's centre is 20 below yPos and its radius is 20, so it spans yPos to
            // yPos+40. The letter's baseline at yPos+27 places it near the middle.
            canvas.drawCircle(100f, yPos + 20f, 20f, logoCircle)
            
            val logoText = Paint().apply {
                color = android.graphics.Color.WHITE
                textSize = 20f
                isFakeBoldText = true
                textAlign = Paint.Align.CENTER
            }
            canvas.drawText("A", 100f, yPos + 27f, logoText)
            
            // smallPaint is switched to right alignment only for these lines so they sit against
            // the 545 margin. It is set back to LEFT straight after, and later to CENTER for the
            // footer.
            smallPaint.textAlign = Paint.Align.RIGHT
            canvas.drawText("1 Example Street, Sample City", 545f, yPos + 5f, smallPaint)
            canvas.drawText("Phone: +91 00000 00000", 545f, yPos + 20f, smallPaint)
            canvas.drawText("Email: info@riverside-clinic.example", 545f, yPos + 35f, smallPaint)
            canvas.drawText("Website: www.riverside-clinic.example", 545f, yPos + 50f, smallPaint)
            smallPaint.textAlign = Paint.Align.LEFT
            
            // The 80 step clears both the bottom of the circle at yPos+40 and the last contact
            // line at yPos+50.
            yPos += 80f
            canvas.drawLine(50f, yPos, 545f, yPos, Paint().apply {
                color = android.graphics.Color.LTGRAY
                strokeWidth = 1f
            })
            
            yPos += 20f
            titlePaint.textAlign = Paint.Align.CENTER
            titlePaint.color = android.graphics.Color.parseColor("#0F67B1")
            canvas.drawText("APPOINTMENT RECEIPT", 297.5f, yPos, titlePaint)
            
            yPos += 40f
            headerPaint.color = android.graphics.Color.BLACK
            canvas.drawText("PATIENT DETAILS", 50f, yPos, headerPaint)
            yPos += 25f
            
            normalPaint.textAlign = Paint.Align.LEFT
            canvas.drawText("Patient Name:", 50f, yPos, normalPaint)
            // Each row pairs a label at x 50 with a value right-aligned at x 545, so a long value
            // grows leftwards toward its label.
            canvas.drawText(receiptData.patientName, 545f, yPos, rightAlignPaint)
            yPos += 20f
            
            // This row is drawn only when a relative name is present. When it is null or empty,
            // everything below sits 20 units higher.
            if (!receiptData.relativeName.isNullOrEmpty()) {
                canvas.drawText("Father/Husband:", 50f, yPos, normalPaint)
                canvas.drawText(receiptData.relativeName, 545f, yPos, rightAlignPaint)
                yPos += 20f
            }
            
            canvas.drawText("Mobile Number:", 50f, yPos, normalPaint)
            canvas.drawText(receiptData.mobileNumber, 545f, yPos, rightAlignPaint)
            yPos += 20f
            
            canvas.drawText("Email:", 50f, yPos, normalPaint)
            canvas.drawText(receiptData.email, 545f, yPos, rightAlignPaint)
            yPos += 20f
            
            canvas.drawText("Appointment ID:", 50f, yPos, normalPaint)
            canvas.drawText(receiptData.appointmentId, 545f, yPos, rightAlignPaint)
            yPos += 35f
            
            canvas.drawLine(50f, yPos, 545f, yPos, Paint().apply {
                color = android.graphics.Color.LTGRAY
                strokeWidth = 1f
            })
            yPos += 20f
            
            canvas.drawText("APPOINTMENT DETAILS", 50f, yPos, headerPaint)
            yPos += 25f
            
            canvas.drawText("Doctor Name:", 50f, yPos, normalPaint)
            // The prefix is added only when it is missing: "Smith" becomes "Dr. Smith", while "Dr.
            // Smith" is shown unchanged. The check is case sensitive and requires the dot.
            canvas.drawText(if (receiptData.doctorName.startsWith("Dr.")) receiptData.doctorName else "Dr. ${receiptData.doctorName}", 545f, yPos, rightAlignPaint)
            yPos += 20f
            
            canvas.drawText("Department:", 50f, yPos, normalPaint)
            canvas.drawText(receiptData.department, 545f, yPos, rightAlignPaint)
            yPos += 20f
            
            canvas.drawText("Date & Time:", 50f, yPos, normalPaint)
            canvas.drawText("${receiptData.appointmentDate} at ${receiptData.appointmentTime}", 545f, yPos, rightAlignPaint)
            yPos += 20f
            
            canvas.drawText("Consultation Type:", 50f, yPos, normalPaint)
            canvas.drawText(receiptData.consultationType, 545f, yPos, rightAlignPaint)
            yPos += 35f
            
            canvas.drawLine(50f, yPos, 545f, yPos, Paint().apply {
                color = android.graphics.Color.LTGRAY
                strokeWidth = 1f
            })
            yPos += 20f
            
            canvas.drawText("PAYMENT DETAILS", 50f, yPos, headerPaint)
            yPos += 25f
            
            canvas.drawText("Amount Paid:", 50f, yPos, normalPaint)
            // amountPaid is printed exactly as given after the rupee sign, with no parsing or
            // formatting.
            canvas.drawText("₹${receiptData.amountPaid}", 545f, yPos, rightAlignPaint)
            yPos += 20f
            
            canvas.drawText("Payment Method:", 50f, yPos, normalPaint)
            canvas.drawText(receiptData.paymentMethod, 545f, yPos, rightAlignPaint)
            yPos += 20f
            
            canvas.drawText("Transaction ID:", 50f, yPos, normalPaint)
            canvas.drawText(receiptData.transactionId, 545f, yPos, rightAlignPaint)
            yPos += 20f
            
            canvas.drawText("Payment Date:", 50f, yPos, normalPaint)
            canvas.drawText(receiptData.paymentDate, 545f, yPos, rightAlignPaint)
            yPos += 35f
            
            canvas.drawLine(50f, yPos, 545f, yPos, Paint().apply {
                color = android.graphics.Color.LTGRAY
                strokeWidth = 1f
            })
            yPos += 20f
            
            canvas.drawText("BILL SUMMARY", 50f, yPos, headerPaint)
            yPos += 25f
            
            canvas.drawText("Consultation Fee:", 50f, yPos, normalPaint)
            canvas.drawText("₹${receiptData.amountPaid}", 545f, yPos, rightAlignPaint)
            yPos += 20f
            
            // Everything except digits and dots is stripped before parsing, so "₹1,180.00" becomes
            // "1180.00" and then 1180.0. Text with no digits, or with two dots such as "1.180.00",
            // fails to parse and falls back to 0.0, which makes GST and the total print as 0.
            val amount = receiptData.amountPaid.replace(Regex("[^0-9.]"), "").toDoubleOrNull() ?: 0.0
            // The amount paid already includes GST, which is 18/118 of it, truncated: 590 gives 90.
            // The total is the amount paid. The fee row above shows the raw amountPaid string.
            val gst = (amount * 18 / 118).toInt()
            // toInt drops the fraction, so 1180.75 gives a total of 1180.
            val total = amount.toInt()
            
            canvas.drawText("GST (18%, incl.):", 50f, yPos, normalPaint)
            canvas.drawText("₹$gst", 545f, yPos, rightAlignPaint)
            yPos += 20f
            
            canvas.drawLine(50f, yPos, 545f, yPos, Paint().apply {
                color = android.graphics.Color.BLACK
                strokeWidth = 2f
            })
            yPos += 20f
            
            val totalPaint = Paint().apply {
                color = android.graphics.Color.BLACK
                textSize = 16f
                isFakeBoldText = true
                textAlign = Paint.Align.LEFT
            }
            canvas.drawText("Total Amount:", 50f, yPos, totalPaint)
            
            // rightAlignPaint is enlarged and made bold only here, after every ordinary value row
            // has been drawn. Moving these lines earlier would change those rows too.
            rightAlignPaint.textSize = 16f
            rightAlignPaint.isFakeBoldText = true
            canvas.drawText("₹$total", 545f, yPos, rightAlignPaint)
            yPos += 40f
            
            canvas.drawLine(50f, yPos, 545f, yPos, Paint().apply {
                color = android.graphics.Color.LTGRAY
                strokeWidth = 1f
            })
            yPos += 20f
            
            smallPaint.textAlign = Paint.Align.CENTER
            canvas.drawText("This is a computer-generated receipt", 297.5f, yPos, smallPaint)
            yPos += 15f
            canvas.drawText("No refund for OPD consultation", 297.5f, yPos, smallPaint)
            yPos += 15f
            canvas.drawText("Thank you for choosing Riverside Medical Clinic!", 297.5f, yPos, smallPaint)
            
            val watermarkPaint = Paint().apply {
                color = android.graphics.Color.parseColor("#10B981")
                textSize = 80f
                isFakeBoldText = true
                // An alpha of 30 out of 255 keeps the large text faint, because it is drawn last
                // and overlays the receipt text.
                alpha = 30
            }
            
            // save and restore confine the 45-degree rotation around the page centre (297.5, 421)
            // to the watermark.
            canvas.save()
            canvas.rotate(45f, 297.5f, 421f)
            watermarkPaint.textAlign = Paint.Align.CENTER
            canvas.drawText("PAID", 297.5f, 421f, watermarkPaint)
            canvas.restore()
            
            pdfDocument.finishPage(page)
            
            // The millisecond timestamp keeps repeated receipts for the same appointment in
            // separate files instead of overwriting one.
            val fileName = "receipt_${receiptData.appointmentId}_${System.currentTimeMillis()}.pdf"
            val file = File(context.getExternalFilesDir(null), fileName)
            
            // The inner finally closes the document whether or not writing succeeds. A write
            // failure still reaches the outer catch and yields null.
            try {
                FileOutputStream(file).use { out ->
                    pdfDocument.writeTo(out)
                }
            } finally {
                pdfDocument.close()
            }
            return file
            
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
