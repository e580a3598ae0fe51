/*
 * Retrofit endpoints for appointment, payment, receipt and notification calls, each returning an
 * unexecuted Call of ApiResponse. The first three POSTs share appointments.php, so the server
 * tells them apart by the action field in each body.
 */
package com.evvirio.hospital.data.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AppointmentApi {
    @POST("appointments.php")
    fun createAppointment(@Body request: AppointmentRequest): Call<ApiResponse>
    
    @POST("appointments.php")
    fun updatePaymentStatus(@Body request: UpdatePaymentRequest): Call<ApiResponse>
    
    @POST("appointments.php")
    fun saveReceiptPDF(@Body request: ReceiptSaveRequest): Call<ApiResponse>
    
    @POST("sms.php")
    fun sendSMS(@Body request: SMSRequest): Call<ApiResponse>
    
    @POST("email.php")
    fun sendEmail(@Body request: EmailRequest): Call<ApiResponse>
    
    @GET("appointments.php?action=get_appointments")
    fun getAppointments(): Call<ApiResponse>
}
