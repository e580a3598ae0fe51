/*
 * Declares the Retrofit contract for the hospital backend, where each suspend function maps to one
 * PHP script path resolved against the client's base URL. GET calls put their arguments in the
 * query string, and POST calls send one request object as the body. Every call returns Response<T>
 * rather than the bare model, so callers must check the HTTP status and handle a null body
 * themselves. Mutating calls such as profile updates, cancellation and rescheduling share
 * SimpleResponse, while both booking calls return BookAppointmentResponse.
 */
package com.evvirio.hospital.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    @GET("api/get_departments.php")
    suspend fun getDepartments(): Response<DepartmentResponse>

    @GET("api/get_doctors.php")
    suspend fun getDoctors(
        @Query("department_id") departmentId: Int? = null,
        @Query("type") type: String? = null
    ): Response<DoctorResponse>

    /**
     * The date goes out as the caller's string unchanged, and nothing here checks its format.
     */
    @GET("api/get_time_slots.php")
    suspend fun getTimeSlots(
        @Query("doctor_id") doctorId: Int,
        @Query("date") date: String
    ): Response<ApiTimeSlotResponse>

    @GET("api/get_doctor_week_calendar.php")
    suspend fun getWeekCalendar(
        @Query("doctor_id") doctorId: Int
    ): Response<ApiWeekCalendarResponse>

    @POST("api/google_login.php")
    suspend fun googleLogin(@Body request: GoogleLoginRequest): Response<PatientAuthResponse>

    @POST("api/patient_login.php")
    suspend fun patientLogin(@Body request: PatientAuthRequest): Response<PatientAuthResponse>

    @POST("api/patient_register.php")
    suspend fun patientRegister(@Body request: PatientRegisterRequest): Response<PatientAuthResponse>

    @GET("api/get_profile.php")
    suspend fun getProfile(@Query("patient_id") patientId: Int): Response<PatientAuthResponse>

    @POST("api/update_profile.php")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): Response<SimpleResponse>

    @retrofit2.http.Multipart
    @POST("api/update_profile_photo.php")
    suspend fun updateProfilePhoto(
        @retrofit2.http.Part("patient_id") patientId: okhttp3.RequestBody,
        @retrofit2.http.Part photo: okhttp3.MultipartBody.Part
    ): Response<SimpleResponse>

    /**
     * Deletion is a POST with a body object rather than a query parameter, unlike getProfile,
     * which sends patient_id in the URL.
     */
    @POST("api/delete_account.php")
    suspend fun deleteAccount(@Body request: DeleteAccountRequest): Response<SimpleResponse>

    @GET("api/get_banners.php")
    suspend fun getBanners(): Response<BannerResponse>

    @GET("api/get_settings.php")
    suspend fun getHospitalSettings(): Response<HospitalSettingsResponse>

    @POST("api/book_appointment.php")
    suspend fun bookAppointment(@Body request: BookAppointmentRequest): Response<BookAppointmentResponse>

    @POST("api/create_razorpay_order.php")
    suspend fun createRazorpayOrder(@Body request: RazorpayOrderRequest): Response<RazorpayOrderResponse>

    @POST("api/verify_payment_and_book.php")
    suspend fun verifyPaymentAndBook(@Body request: VerifyPaymentAndBookRequest): Response<BookAppointmentResponse>

    /**
     * The items in this reply use the same ApiMyAppointment shape as the full my_appointments
     * list.
     */
    @GET("api/get_upcoming_appointments.php")
    suspend fun getUpcomingAppointments(
        @Query("patient_id") patientId: Int
    ): Response<ApiUpcomingAppointmentsResponse>

    @GET("api/get_facilities.php")
    suspend fun getFacilities(): Response<FacilityListResponse>

    // Same endpoint as getFacilities, narrowed to one facility by id
    @GET("api/get_facilities.php")
    suspend fun getFacilityDetail(@Query("id") id: Int): Response<FacilityDetailResponse>

    @GET("api/get_diagnostics.php")
    suspend fun getDiagnostics(): Response<DiagnosticResponse>

    @GET("api/get_ivf_data.php")
    suspend fun getIVFData(): Response<IVFDataResponse>

    @GET("api/get_visiting_doctors.php")
    suspend fun getVisitingDoctors(): Response<VisitingDoctorResponse>

    @GET("api/get_reports.php")
    suspend fun getReports(
        @Query("patient_id") patientId: Int
    ): Response<ReportResponse>

    /**
     * The receipt is looked up only by appointment id, with no patient id sent alongside it.
     */
    @GET("api/generate_receipt.php")
    suspend fun generateReceipt(
        @Query("appointment_id") appointmentId: Int
    ): Response<ReceiptResponse>

    @GET("api/my_appointments.php")
    suspend fun getMyAppointments(
        @Query("patient_id") patientId: Int
    ): Response<MyAppointmentsResponse>

    @POST("api/cancel_appointment.php")
    suspend fun cancelAppointment(
        @Body request: CancelAppointmentRequest
    ): Response<SimpleResponse>

    @POST("api/reschedule_appointment.php")
    suspend fun rescheduleAppointment(
        @Body request: RescheduleAppointmentRequest
    ): Response<SimpleResponse>

    @POST("api/update_payment.php")
    suspend fun updatePayment(
        @Body request: UpdatePaymentRequest
    ): Response<SimpleResponse>

    /**
     * Both filters are optional, and a null value is left out of the query, so getNotifications()
     * sends a bare request.
     */
    @GET("api/get_notifications.php")
    suspend fun getNotifications(
        @Query("type") type: String? = null,
        @Query("limit") limit: Int? = null
    ): Response<NotificationResponse>
}
