/*
 * Wraps each ApiService call in a Kotlin Result, so an Exception thrown by a call comes back as a
 * failure instead of propagating to the caller. Most methods count a reply as good only when it is
 * a 2xx and its body status is "success". Diagnostics checks a boolean success flag instead. Time
 * slots, week calendar, Razorpay order, payment verification and receipt accept any non-null 2xx
 * body. Most methods run through safeCall, which turns network exceptions into readable ones with
 * asUserFacingException; getNotifications and bookAppointment hand back the raw exception. The
 * repository keeps no state besides the injected ApiService.
 */
package com.evvirio.hospital.data.api

import android.util.Log
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

/**
 * The api parameter defaults to the shared RetrofitClient.apiService; passing another ApiService
 * runs the same result mapping against it.
 */
class ApiRepository(
    private val api: ApiService = RetrofitClient.apiService
) {

    private val TAG = "ApexAPI"

    // ── Banners ───────────────────────────────────────────────────────────
    suspend fun getBanners(): Result<List<ApiBanner>> = safeCall {
        val res = api.getBanners()
        // Both checks are needed: a 2xx reply whose status is anything other than "success" still
        // becomes a failure with fixed text.
        if (res.isSuccessful && res.body()?.status == "success") {
            // A success reply with no banners list yields an empty list rather than a failure.
            Result.success(res.body()?.banners ?: emptyList())
        } else {
            Result.failure(Exception("Failed to load banners"))
        }
    }
    /**
     * Uses its own try/catch instead of safeCall so each stage can be logged; the catch maps the
     * exception the same way safeCall does.
     */
    suspend fun getDepartments(): Result<List<ApiDepartment>> = try {
        // The logged URL is only BASE_URL with the path appended as text; the request itself is
        // built by api.
        Log.d(TAG, "Fetching departments from: ${RetrofitClient.BASE_URL}api/get_departments.php")
        val res = api.getDepartments()
        Log.d(TAG, "Departments response code: ${res.code()}")
        if (res.isSuccessful && res.body()?.status == "success") {
            // The !! cannot fail here, because the status check above already proved the body is
            // non-null.
            val deps = res.body()!!.departments
            Log.d(TAG, "✅ Departments loaded: ${deps.size}")
            Result.success(deps)
        } else {
            // A 200 reply with status "error" gives "HTTP 200: error"; a 500 reply has no parsed
            // body, so it gives "HTTP 500: null".
            val err = "HTTP ${res.code()}: ${res.body()?.status}"
            Log.e(TAG, "❌ Departments failed: $err")
            Result.failure(Exception(err))
        }
    } catch (e: Exception) {
        Log.e(TAG, "❌ Departments exception: ${e.javaClass.simpleName} — ${e.message}")
        Result.failure(asUserFacingException(e))
    }

    suspend fun getTimeSlots(doctorId: Int, date: String): Result<ApiTimeSlotResponse> = safeCall {
        val res = api.getTimeSlots(doctorId, date)
        // The status field is not checked: any non-null 2xx body counts as success.
        if (res.isSuccessful && res.body() != null) {
            Result.success(res.body()!!)
        } else Result.failure(Exception("Failed to load time slots"))
    }

    suspend fun getWeekCalendar(doctorId: Int): Result<ApiWeekCalendarResponse> = safeCall {
        val res = api.getWeekCalendar(doctorId)
        if (res.isSuccessful && res.body() != null) {
            Result.success(res.body()!!)
        } else Result.failure(Exception("Failed to load week calendar"))
    }

    suspend fun getDoctors(
        departmentId: Int? = null,
        type: String? = null
    ): Result<List<ApiDoctor>> = try {
        Log.d(TAG, "Fetching doctors...")
        val res = api.getDoctors(departmentId, type)
        if (res.isSuccessful && res.body()?.status == "success") {
            val docs = res.body()!!.doctors
            Log.d(TAG, "✅ Doctors loaded: ${docs.size}")
            Result.success(docs)
        } else {
            Log.e(TAG, "❌ Doctors failed: HTTP ${res.code()}")
            Result.failure(Exception("Failed to load doctors"))
        }
    } catch (e: Exception) {
        Log.e(TAG, "❌ Doctors exception: ${e.javaClass.simpleName} — ${e.message}")
        Result.failure(asUserFacingException(e))
    }

    suspend fun getVisitingDoctors(): Result<List<ApiVisitingSchedule>> = try {
        Log.d(TAG, "Fetching visiting doctors...")
        val res = api.getVisitingDoctors()
        if (res.isSuccessful && res.body()?.status == "success") {
            val visits = res.body()!!.visits
            Log.d(TAG, "✅ Visiting doctors loaded: ${visits.size}")
            Result.success(visits)
        } else {
            Log.e(TAG, "❌ Visiting doctors failed: HTTP ${res.code()}")
            Result.failure(Exception("Failed to load visiting doctors"))
        }
    } catch (e: Exception) {
        Log.e(TAG, "❌ Visiting exception: ${e.javaClass.simpleName} — ${e.message}")
        Result.failure(asUserFacingException(e))
    }

    /**
     * Unlike the other methods, the catch does no logging and no user-facing mapping, so callers
     * get the original exception.
     */
    suspend fun getNotifications(type: String? = null, limit: Int? = null): Result<List<ApiNotification>> = try {
        val res = api.getNotifications(type, limit)
        if (res.isSuccessful && res.body()?.status == "success") {
            Result.success(res.body()!!.notifications)
        } else Result.failure(Exception("Failed to load notifications"))
    } catch (e: Exception) {
        Result.failure(e)
    }

    // ── Booking ───────────────────────────────────────────────────────────
    suspend fun bookAppointment(request: BookAppointmentRequest): Result<BookAppointmentResponse> = try {
        Log.d(TAG, "Booking appointment for doctorId=${request.doctorId}")
        val res = api.bookAppointment(request)
        // Two failure cases are kept apart: a server rejection carries the body's own message,
        // while a non-2xx reply gets a fixed retry text.
        if (res.isSuccessful && res.body() != null) {
            val body = res.body()!!
            if (body.status == "success") {
                Log.d(TAG, "✅ Appointment booked: ${body.data?.tokenNumber}")
                Result.success(body)
            } else {
                Log.e(TAG, "❌ Booking rejected: ${body.message}")
                Result.failure(Exception(body.message))
            }
        } else {
            Log.e(TAG, "❌ Booking HTTP error: ${res.code()}")
            Result.failure(Exception("Booking failed. Please try again."))
        }
    } catch (e: Exception) {
        Log.e(TAG, "❌ Booking exception: ${e.message}")
        // The raw exception is returned, so network errors here do not get the friendly text or
        // the URL hint.
        Result.failure(e)
    }

    // ── Hospital Settings ─────────────────────────────────────────────────
    suspend fun getHospitalSettings(): Result<ApiHospitalSettings> = safeCall {
        val res = api.getHospitalSettings()
        if (res.isSuccessful && res.body()?.status == "success") {
            // If status is "success" but settings is null, the !! throws inside safeCall;
            // asUserFacingException has no case for that exception, so it comes back unchanged as
            // the failure.
            Result.success(res.body()!!.settings!!)
        } else Result.failure(Exception("Failed to load settings"))
    }

    // ── Patient Auth ──────────────────────────────────────────────────────
    suspend fun patientLogin(request: PatientAuthRequest): Result<PatientUser> = safeCall {
        val res = api.patientLogin(request)
        if (res.isSuccessful && res.body()?.status == "success") {
            Result.success(res.body()!!.user!!)
        } else Result.failure(Exception(res.body()?.message ?: "Login failed"))
    }

    suspend fun patientRegister(request: PatientRegisterRequest): Result<PatientUser> = safeCall {
        val res = api.patientRegister(request)
        if (res.isSuccessful && res.body()?.status == "success") {
            Result.success(res.body()!!.user!!)
        } else Result.failure(Exception(res.body()?.message ?: "Registration failed"))
    }

    suspend fun googleLogin(request: GoogleLoginRequest): Result<PatientUser> = safeCall {
        val res = api.googleLogin(request)
        if (res.isSuccessful && res.body()?.status == "success") {
            Result.success(res.body()!!.user!!)
        } else Result.failure(Exception(res.body()?.message ?: "Google Login failed"))
    }

    suspend fun getMyAppointments(patientId: Int): Result<List<ApiMyAppointment>> = safeCall {
        val res = api.getMyAppointments(patientId)
        if (res.isSuccessful && res.body()?.status == "success") {
            Result.success(res.body()!!.appointments)
        } else Result.failure(Exception("Failed to load appointments"))
    }

    suspend fun getUpcomingAppointments(patientId: Int): Result<List<ApiMyAppointment>> = safeCall {
        val res = api.getUpcomingAppointments(patientId)
        if (res.isSuccessful && res.body()?.status == "success") {
            Result.success(res.body()!!.appointments)
        } else Result.failure(Exception("Failed to load upcoming appointments"))
    }

    // ── Patient Profile API ────────────────────────────────────────────────
    suspend fun getProfile(patientId: Int): Result<PatientUser> = safeCall {
        val res = api.getProfile(patientId)
        if (res.isSuccessful && res.body()?.status == "success") {
            Result.success(res.body()!!.user!!)
        } else Result.failure(Exception(parseError(res) ?: "Failed to load profile"))
    }

    suspend fun updateProfile(request: UpdateProfileRequest): Result<String> = safeCall {
        val res = api.updateProfile(request)
        if (res.isSuccessful && res.body()?.status == "success") {
            Result.success(res.body()!!.message)
        } else Result.failure(Exception(parseError(res) ?: "Failed to update profile"))
    }

    /**
     * Reads the error body as JSON and returns its "message" field. Returns null when there is no
     * error body, it is not valid JSON or it has no message. On a 2xx reply whose status is not "success" there is no
     * error body, so callers fall back to their own text.
     */
    private fun <T> parseError(response: Response<T>): String? {
        return try {
            response.errorBody()?.string()?.let {
                // optString defaults to "" and ifEmpty turns that into null, so a missing message
                // and an empty message both make callers use their fallback text. The error body
                // can be read only once, so this consumes it.
                JSONObject(it).optString("message", "").ifEmpty { null }
            }
        } catch (e: Exception) { null }
    }

    suspend fun updateProfilePhoto(
        patientId: Int,
        photo: MultipartBody.Part
    ): Result<String> = safeCall {
        // The patient id travels as its own text/plain multipart part next to the photo part.
        val pIdBody = patientId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val res = api.updateProfilePhoto(pIdBody, photo)
        if (res.isSuccessful && res.body()?.status == "success") {
            Result.success(res.body()!!.message)
        } else Result.failure(Exception(parseError(res) ?: "Failed to update photo"))
    }
    suspend fun cancelAppointment(appointmentId: Int): Result<String> = safeCall {
        val res = api.cancelAppointment(CancelAppointmentRequest(appointmentId))
        if (res.isSuccessful && res.body()?.status == "success") {
            Result.success(res.body()!!.message)
        } else Result.failure(Exception(res.body()?.message ?: "Failed to cancel appointment"))
    }

    suspend fun rescheduleAppointment(
        appointmentId: Int,
        date: String,
        time: String?
    ): Result<String> = safeCall {
        // time may be null and is passed to the request unchanged.
        val res = api.rescheduleAppointment(
            RescheduleAppointmentRequest(appointmentId, date, time)
        )
        if (res.isSuccessful && res.body()?.status == "success") {
            Result.success(res.body()!!.message)
        } else Result.failure(Exception(res.body()?.message ?: "Failed to reschedule appointment"))
    }

    // ── Reports ───────────────────────────────────────────────────────────
    suspend fun getReports(patientId: Int): Result<List<ApiReport>> = safeCall {
        val res = api.getReports(patientId)
        if (res.isSuccessful && res.body()?.status == "success") {
            // A null reports list on a success reply becomes an empty list.
            Result.success(res.body()?.reports ?: emptyList())
        } else Result.failure(Exception("Failed to load reports"))
    }

    // ── Facilities ────────────────────────────────────────────────────────
    suspend fun getFacilities(): Result<List<ApiFacility>> = safeCall {
        val res = api.getFacilities()
        if (res.isSuccessful && res.body()?.status == "success") {
            Result.success(res.body()?.data ?: emptyList())
        } else Result.failure(Exception("Failed to load facilities"))
    }

    /**
     * The result type is nullable, so a success reply without data gives Result.success(null)
     * rather than a failure.
     */
    suspend fun getFacilityDetail(id: Int): Result<ApiFacility?> = safeCall {
        val res = api.getFacilityDetail(id)
        if (res.isSuccessful && res.body()?.status == "success") {
            Result.success(res.body()?.data)
        } else Result.failure(Exception("Failed to load facility detail"))
    }

    // ── Diagnostics ───────────────────────────────────────────────────────
    suspend fun getDiagnostics(): Result<List<ApiDiagnosticCategory>> = safeCall {
        val res = api.getDiagnostics()
        // This endpoint's body exposes a success flag instead of a status string; a null flag
        // counts as failure.
        if (res.isSuccessful && res.body()?.success == true) {
            Result.success(res.body()?.data ?: emptyList())
        } else Result.failure(Exception("Failed to load diagnostics"))
    }

    // ── IVF Data ──────────────────────────────────────────────────────────
    suspend fun getIVFData(): Result<IVFData> = safeCall {
        val res = api.getIVFData()
        if (res.isSuccessful && res.body()?.status == "success") {
            // Both !! sit inside safeCall, so a success reply with no data becomes a failure
            // carrying the original exception.
            Result.success(res.body()!!.data!!)
        } else Result.failure(Exception("Failed to load IVF data"))
    }

    // ── Razorpay Payment ──────────────────────────────────────────────────
    suspend fun createRazorpayOrder(amount: Double): Result<RazorpayOrderResponse> = safeCall {
        // The body is accepted without any status check, so callers must read the order fields
        // themselves to judge the result.
        val res = api.createRazorpayOrder(RazorpayOrderRequest(amount))
        val body = res.body()
        if (res.isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(Exception(parseError(res) ?: "Failed to create Razorpay order"))
        }
    }

    suspend fun verifyPaymentAndBook(request: VerifyPaymentAndBookRequest): Result<BookAppointmentResponse> = safeCall {
        val res = api.verifyPaymentAndBook(request)
        val body = res.body()
        // Any non-null 2xx body succeeds, even one that reports a failed booking; a non-2xx reply
        // uses the error body's message when it has one.
        if (res.isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(Exception(parseError(res) ?: "Payment verification failed"))
        }
    }

    /**
     * paymentStatus defaults to "paid", so callers pass it only for other states.
     */
    suspend fun updatePayment(
        appointmentId: String,
        transactionId: String,
        paymentStatus: String = "paid"
    ): Result<String> = safeCall {
        val res = api.updatePayment(
            UpdatePaymentRequest(appointmentId, transactionId, paymentStatus)
        )
        if (res.isSuccessful && res.body()?.status == "success") {
            Result.success(res.body()!!.message)
        } else Result.failure(Exception(res.body()?.message ?: "Failed to update payment"))
    }

    // ── Receipts ──────────────────────────────────────────────────────────
    suspend fun generateReceipt(appointmentId: Int): Result<ReceiptResponse> = safeCall {
        val res = api.generateReceipt(appointmentId)
        val body = res.body()
        // Unlike the other failures, a non-2xx reply here ignores the error body and always gives
        // the fixed text.
        if (res.isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(Exception("Failed to generate receipt from server"))
        }
    }

    // ── Error Mapper ──────────────────────────────────────────────────────
    private inline fun <T> safeCall(block: () -> Result<T>): Result<T> {
        return try {
            block()
        } catch (e: Exception) {
            Result.failure(asUserFacingException(e))
        }
    }

    private fun asUserFacingException(e: Exception): Exception {
        val base = RetrofitClient.BASE_URL
        // Only these four network exceptions get friendly text. For anything else, when yields
        // null and the elvis returns the exception itself, so an IllegalStateException keeps its
        // own message.
        val friendly = when (e) {
            is UnknownHostException ->
                "Cannot resolve server host (DNS). Check internet/Wi‑Fi."
            is SocketTimeoutException ->
                "Server timeout connecting to $base"
            is ConnectException ->
                "Cannot connect to server at $base: ${e.message}"
            is SSLHandshakeException ->
                "SSL error at $base"
            else -> null
        } ?: return e

        // The hint is added only when BASE_URL contains one of these two literal addresses; for
        // every other base URL it is empty.
        val wifiHint = if (base.contains("192.168.1.1") || base.contains("192.168.0.1")) {
            "\nTip: 192.168.x.1 is usually your router IP — use your PC IP instead."
        } else ""

        // The original exception is kept as the cause. For a SocketTimeoutException the message
        // becomes the warning sign, "Server timeout connecting to" plus the base URL, then a URL
        // line and the closing check advice.
        return Exception("⚠️ $friendly$wifiHint\nURL: $base\nCheck internet or if the server URL is correct.", e)
    }
}
