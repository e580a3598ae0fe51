// Part of the stand-in hospital API (see HospitalApiStub.kt): booking and payment. It makes a
// doctor's week and a day's time slots from the stored OPD hours, visits, leaves and bookings,
// creates payment orders, checks a payment's signature against the order before it books (token and
// queue number), cancels, lists a patient's appointments, builds and serves receipts, and keeps the
// SMS and mails it is asked to send in an outbox.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import stubs.server.HospitalApiStub.error
import stubs.server.HospitalApiStub.rows
import stubs.server.HospitalApiStub.success
import stubs.server.HospitalApiStub.table

object BookingRoutes {
    const val KEY_ID = "rzp_test_stub"
    private const val KEY_SECRET = "stub_key_secret"
    private const val SLOT_MINUTES = 30L
    private val ACTIVE = setOf("pending", "confirmed", "approved")
    private val H12: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

    /** The payment signature the billing service gives and this server expects. */
    fun signature(orderId: String, paymentId: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(KEY_SECRET.toByteArray(), "HmacSHA256"))
        return mac.doFinal("$orderId|$paymentId".toByteArray()).joinToString("") { "%02x".format(it) }
    }

    fun register(routes: MutableMap<String, (StubRequest) -> Any?>) {
        routes["api/get_doctor_week_calendar.php"] = { req ->
            val doctor = req.int("doctor_id")?.let { HomeRoutes.doctor(it) }
            if (doctor == null) error("Doctor not found") else {
                val today = now().toLocalDate()
                val days = (0L until 7L).map { today.plusDays(it) }.map { date ->
                    JsonObject().apply {
                        addProperty("date", date.toString())
                        addProperty("day_short", date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US))
                        addProperty("day_full", date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.US))
                        addProperty("is_today", date == today)
                        addProperty("status", when {
                            onLeave(doctor, date) -> "leave"
                            hoursOn(doctor, date) != null -> "available"
                            else -> "unavailable"
                        })
                    }
                }
                success("calendar" to days)
            }
        }
        routes["api/get_time_slots.php"] = { req ->
            val doctor = req.int("doctor_id")?.let { HomeRoutes.doctor(it) }
            val date = req.str("date")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            when {
                doctor == null -> error("Doctor not found")
                date == null -> error("Invalid date")
                date.isBefore(now().toLocalDate()) -> success("slots" to JsonArray(), "message" to "This date has passed.")
                onLeave(doctor, date) -> success("slots" to JsonArray(), "message" to "The doctor is on leave on this date.")
                hoursOn(doctor, date) == null -> success("slots" to JsonArray(), "message" to "The doctor has no OPD on this date.")
                else -> {
                    val slots = slots(doctor, date)
                    success("slots" to slots, "all_expired" to (slots.isNotEmpty() && slots.all { it.get("status").asString == "past" }))
                }
            }
        }
        routes["api/create_razorpay_order.php"] = { req ->
            val amount = req.json.get("amount")?.takeIf { it.isJsonPrimitive }?.asDouble
            if (amount == null || amount <= 0) StubReply(400, error("Invalid amount")) else {
                val id = "order_stub%06d".format(rows("orders").size + 1)
                table("orders").add(JsonObject().apply {
                    addProperty("order_id", id)
                    addProperty("amount", amount)
                    addProperty("status", "created")
                })
                success("order_id" to id, "key_id" to KEY_ID, "amount" to amount)
            }
        }
        routes["api/verify_payment_and_book.php"] = { req -> verifyAndBook(req) }
        routes["api/my_appointments.php"] = { req ->
            val list = ofPatient(req.int("patient_id"))
                .sortedWith(compareByDescending<JsonObject> { it.get("appointment_date").asString }.thenByDescending { it.get("appointment_time").asString })
                .map { listed(it) }
            success("count" to list.size, "appointments" to list)
        }
        routes["api/get_upcoming_appointments.php"] = { req ->
            val today = now().toLocalDate().toString()
            val list = ofPatient(req.int("patient_id"))
                .filter { it.get("status").asString in ACTIVE && it.get("appointment_date").asString >= today }
                .sortedWith(compareBy<JsonObject> { it.get("appointment_date").asString }.thenBy { it.get("appointment_time").asString })
                .map { listed(it) }
            success("count" to list.size, "appointments" to list)
        }
        routes["api/cancel_appointment.php"] = { req ->
            val appt = appointment(req.int("appointment_id"))
            when {
                appt == null -> error("Appointment not found")
                appt.get("status").asString !in ACTIVE -> error("This appointment is already ${appt.get("status").asString}.")
                appt.get("appointment_date").asString < now().toLocalDate().toString() -> error("A past appointment cannot be cancelled.")
                else -> {
                    appt.addProperty("status", "cancelled")
                    success("message" to "Appointment ${appt.get("unique_id").asString} cancelled")
                }
            }
        }
        routes["api/generate_receipt.php"] = { req ->
            val appt = appointment(req.int("appointment_id"))
            when {
                appt == null -> error("Appointment not found")
                appt.get("payment_status").asString != "paid" -> error("No payment has been made for this appointment.")
                else -> {
                    val url = "${HospitalApiStub.baseUrl}api/receipt.php?appointment_id=${appt.get("id").asInt}"
                    appt.addProperty("receipt_url", url)
                    success("message" to "Receipt ready", "url" to url)
                }
            }
        }
        routes["api/receipt.php"] = { req ->
            val appt = appointment(req.int("appointment_id"))
            if (appt == null || appt.get("receipt_url").isJsonNull) StubReply(404, error("No receipt"))
            else StubReply(200, receiptPdf(appt), "application/pdf")
        }
        // AppointmentApi (AppointmentService): the payment update, and the SMS and mail it sends.
        routes["api/appointments.php"] = { req ->
            val appt = appointment(req.int("appointment_id"))
            when {
                req.str("action") != "update_payment" -> StubReply(400, reply(false, "Unknown action"))
                appt == null -> StubReply(404, reply(false, "Appointment not found"))
                else -> {
                    appt.addProperty("payment_status", req.str("payment_status") ?: "paid")
                    appt.addProperty("transaction_id", req.str("transaction_id"))
                    reply(true, "Payment updated")
                }
            }
        }
        routes["api/sms.php"] = { req ->
            val mobile = req.str("mobile").orEmpty()
            if (!mobile.matches(Regex("[1-9][0-9]{9}"))) StubReply(400, reply(false, "Invalid mobile number"))
            else send("sms", mobile, req, "Dear ${req.str("patient_name")}, your appointment ${req.str("appointment_id")} with Dr. ${req.str("doctor_name")} on ${req.str("date_time")} is confirmed.")
        }
        routes["api/email.php"] = { req ->
            val email = req.str("email").orEmpty()
            if ('@' !in email) StubReply(400, reply(false, "Invalid email"))
            else send("email", email, req, "Dear ${req.str("patient_name")}, your appointment with Dr. ${req.str("doctor_name")} on ${req.str("date_time")} is confirmed. Receipt: ${req.str("attachment_path")}")
        }
    }

    private fun verifyAndBook(req: StubRequest): JsonObject {
        val orderId = req.str("order_id").orEmpty()
        val paymentId = req.str("payment_id").orEmpty()
        val order = rows("orders").firstOrNull { it.get("order_id").asString == orderId }
            ?: return error("Payment verification failed: unknown order")
        if (order.get("status").asString != "created") return error("This order has already been used.")
        if (req.str("signature") != signature(orderId, paymentId)) return error("Payment verification failed: the signature does not match.")
        if (req.json.get("amount")?.asDouble != order.get("amount").asDouble) return error("The amount does not match the order.")
        val doctor = req.int("doctor_id")?.let { HomeRoutes.doctor(it) } ?: return error("Doctor not found")
        val date = runCatching { LocalDate.parse(req.str("appointment_date")) }.getOrNull() ?: return error("Invalid date")
        val time = req.str("appointment_time").orEmpty()
        val open = if (time == "Queue") hoursOn(doctor, date) != null && !onLeave(doctor, date) && !date.isBefore(now().toLocalDate())
        else slots(doctor, date).any { it.get("time_24hr").asString == time && it.get("status").asString == "available" }
        if (!open) return error("The chosen time is no longer available.")

        order.addProperty("status", "paid")
        order.addProperty("payment_id", paymentId)
        val id = HospitalApiStub.nextId("appointments")
        val queue = appointments().count {
            it.get("doctor_id").asInt == doctor.get("id").asInt && it.get("appointment_date").asString == date.toString() &&
                it.get("status").asString in ACTIVE
        } + 1
        val appt = JsonObject().apply {
            addProperty("id", id)
            addProperty("unique_id", "APX%s%04d".format(date.toString().replace("-", ""), id))
            addProperty("token_number", "T-%02d".format(queue))
            addProperty("queue_number", queue)
            addProperty("patient_id", req.int("user_id"))
            listOf("patient_name", "relative_name", "patient_age", "gender", "mobile", "email", "address", "problem")
                .forEach { addProperty(it, req.str(it)) }
            addProperty("doctor_id", doctor.get("id").asInt)
            addProperty("appointment_date", date.toString())
            addProperty("appointment_time", time)
            addProperty("status", "confirmed")
            addProperty("payment_status", "paid")
            addProperty("transaction_id", paymentId)
            addProperty("amount", order.get("amount").asDouble)
            add("receipt_url", null)
        }
        table("appointments").add(appt)
        return success("message" to "Payment verified and appointment booked", "data" to JsonObject().apply {
            addProperty("appointment_id", id)
            listOf("token_number", "patient_name", "appointment_date", "appointment_time", "status", "relative_name",
                "unique_id", "transaction_id", "patient_age").forEach { add(it, appt.get(it)) }
            add("doctor_name", doctor.get("doctor_name"))
            add("receipt_url", null)
        })
    }

    /** "now" may be set in the data (an ISO date-time) to fix the clock for a test. */
    private fun now(): LocalDateTime =
        HospitalApiStub.data.get("now")?.asString?.let { LocalDateTime.parse(it) } ?: LocalDateTime.now()

    private fun appointments(): List<JsonObject> {
        datesFromOffsets()
        return rows("appointments")
    }

    private fun appointment(id: Int?): JsonObject? = appointments().firstOrNull { it.get("id").asInt == id }

    private fun ofPatient(patientId: Int?): List<JsonObject> =
        if (patientId == null) emptyList() else appointments().filter { it.get("patient_id").let { p -> !p.isJsonNull && p.asInt == patientId } }

    /** Seeded rows give their date as days from today; they get a real date on first use. */
    private fun datesFromOffsets() = rows("appointments").filter { it.has("day_offset") }.forEach {
        it.addProperty("appointment_date", now().toLocalDate().plusDays(it.remove("day_offset").asLong).toString())
    }

    /** The doctor's OPD hours on that date: a visiting doctor's only on a visit day. */
    private fun hoursOn(doctor: JsonObject, date: LocalDate): Pair<LocalTime, LocalTime>? {
        if (doctor.get("status").asString != "active") return null
        val today = now().toLocalDate()
        if (doctor.get("doctor_type").asString == "visiting") {
            val visit = rows("visiting_schedules").firstOrNull {
                it.get("doctor_id").asInt == doctor.get("id").asInt && today.plusDays(it.get("day_offset").asLong) == date
            } ?: return null
            return LocalTime.parse(visit.get("visiting_time_start").asString) to LocalTime.parse(visit.get("visiting_time_end").asString)
        }
        val days = doctor.get("available_days")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: return null
        val start = doctor.get("opd_start_time")?.takeIf { !it.isJsonNull } ?: return null
        val end = doctor.get("opd_end_time")?.takeIf { !it.isJsonNull } ?: return null
        if (date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US) !in days) return null
        return LocalTime.parse(start.asString) to LocalTime.parse(end.asString)
    }

    private fun onLeave(doctor: JsonObject, date: LocalDate) = rows("doctor_leaves").any {
        it.get("doctor_id").asInt == doctor.get("id").asInt && now().toLocalDate().plusDays(it.get("day_offset").asLong) == date
    }

    /** Every SLOT_MINUTES from the OPD start to its end: booked if taken, past if its time has gone. */
    private fun slots(doctor: JsonObject, date: LocalDate): List<JsonObject> {
        val (start, end) = hoursOn(doctor, date)?.takeIf { !onLeave(doctor, date) } ?: return emptyList()
        val taken = appointments().filter {
            it.get("doctor_id").asInt == doctor.get("id").asInt && it.get("appointment_date").asString == date.toString() &&
                it.get("status").asString in ACTIVE
        }.map { it.get("appointment_time").asString }.toSet()
        val now = now()
        return generateSequence(start) { it.plusMinutes(SLOT_MINUTES) }.takeWhile { it.isBefore(end) }.map { time ->
            JsonObject().apply {
                addProperty("time_24hr", time.toString())
                addProperty("time_12hr", time.format(H12))
                addProperty("status", when {
                    !date.atTime(time).isAfter(now) -> "past"
                    time.toString() in taken -> "booked"
                    else -> "available"
                })
            }
        }.toList()
    }

    /** A stored appointment as the appointment lists give it, with its doctor's name, photo and department. */
    private fun listed(appt: JsonObject): JsonObject {
        val doctor = HomeRoutes.doctor(appt.get("doctor_id").asInt)
        return appt.deepCopy().apply {
            add("doctor_name", doctor?.get("doctor_name"))
            add("photo", doctor?.get("photo"))
            add("department_name", doctor?.getAsJsonObject("department")?.get("name"))
        }
    }

    private fun send(channel: String, to: String, req: StubRequest, text: String): JsonObject {
        table("outbox").add(JsonObject().apply {
            addProperty("id", HospitalApiStub.nextId("outbox"))
            addProperty("channel", channel)
            addProperty("to", to)
            addProperty("appointment_id", req.str("appointment_id"))
            addProperty("text", text)
        })
        return reply(true, "${channel.uppercase()} sent to $to")
    }

    /** The AppointmentApi reply: success as a flag, not a status. */
    private fun reply(ok: Boolean, message: String) = JsonObject().apply {
        addProperty("success", ok)
        addProperty("message", message)
    }

    /** A one-page PDF receipt made from the stored appointment. */
    private fun receiptPdf(appt: JsonObject): ByteArray {
        val doctor = HomeRoutes.doctor(appt.get("doctor_id").asInt)
        fun v(key: String) = appt.get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val lines = listOf(
            "Apex Hospital - Appointment Receipt", "",
            "Receipt no: ${v("unique_id")}", "Patient: ${v("patient_name")} (${v("patient_age")})",
            "Mobile: ${v("mobile")}", "Doctor: Dr. ${doctor?.get("doctor_name")?.asString.orEmpty()}",
            "Department: ${doctor?.getAsJsonObject("department")?.get("name")?.asString.orEmpty()}",
            "Date and time: ${v("appointment_date")} ${v("appointment_time")}",
            "Token: ${v("token_number")}  Queue number: ${v("queue_number")}",
            "Amount paid: Rs. ${v("amount")}", "Payment: ${v("payment_status")}  Transaction: ${v("transaction_id")}"
        ).map { line -> line.map { if (it.code in 32..126) it else '?' }.joinToString("").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") }
        val text = lines.mapIndexed { i, line -> "BT /F1 12 Tf 50 ${790 - i * 20} Td ($line) Tj ET" }.joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream"
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.US_ASCII)
    }
}
