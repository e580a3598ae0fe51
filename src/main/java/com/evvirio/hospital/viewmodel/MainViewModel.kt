/*
 * Holds the app's screen state as LiveData and fills it from ApiRepository calls launched in
 * viewModelScope. Most load and action methods follow one path. They check connectivity with
 * isOnline and publish NoInternet when offline; otherwise they post Loading, await a Result from
 * the repository, and map it to ApiState.Success or ApiState.Error, with a catch that turns thrown
 * exceptions into a fixed message. Several flows share one LiveData: login, Google sign-in and
 * registration all write authState, and both profile updates write updateProfileResult, so a
 * screen sees whichever call finished last. One-shot results have reset methods that set them back
 * to null, so an observer does not act again on a stale value, and setContext or setAppContext
 * must run before connectivity checks, receipt PDFs or email can use the device.
 */
package com.evvirio.hospital.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvirio.hospital.data.api.ApiBanner
import com.evvirio.hospital.data.api.ApiDayCalendar
import com.evvirio.hospital.data.api.ApiDiagnosticCategory
import com.evvirio.hospital.data.api.ApiFacility
import com.evvirio.hospital.data.api.ApiHospitalSettings
import com.evvirio.hospital.data.api.ApiMyAppointment
import com.evvirio.hospital.data.api.ApiNotification
import com.evvirio.hospital.data.api.ApiReport
import com.evvirio.hospital.data.api.ApiRepository
import com.evvirio.hospital.data.api.ApiTimeSlot
import com.evvirio.hospital.data.api.BookAppointmentRequest
import com.evvirio.hospital.data.api.BookAppointmentResponse
import com.evvirio.hospital.data.api.GoogleLoginRequest
import com.evvirio.hospital.data.api.PatientAuthRequest
import com.evvirio.hospital.data.api.PatientRegisterRequest
import com.evvirio.hospital.data.api.PatientUser
import com.evvirio.hospital.data.api.RazorpayOrderResponse
import com.evvirio.hospital.data.api.UpdateProfileRequest
import com.evvirio.hospital.data.models.Department
import com.evvirio.hospital.data.models.Doctor
import com.evvirio.hospital.data.models.IVFBabyTracker
import com.evvirio.hospital.data.models.IVFGallery
import com.evvirio.hospital.data.models.IVFProcessStep
import com.evvirio.hospital.data.models.IVFStatistics
import com.evvirio.hospital.data.models.IVFTestimonial
import com.evvirio.hospital.data.models.IVFTreatment
import com.evvirio.hospital.data.models.ReceiptData
import com.evvirio.hospital.utils.EmailSender
import com.evvirio.hospital.utils.NetworkUtils
import com.evvirio.hospital.utils.PdfGenerator
import com.evvirio.hospital.utils.SessionManager
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class MainViewModel : ViewModel() {

    /**
     * Holds only an application context, because both setters call applicationContext, so no
     * screen is kept alive by this ViewModel. It stays null until setContext or setAppContext
     * runs.
     */
    private var appContext: android.content.Context? = null
    private fun isOnline(): Boolean {
        // With no context set, the elvis falls back to true. Every loader then proceeds as if
        // online, and a network failure shows up through the repository Result or the catch rather
        // than as NoInternet.
        return appContext?.let { NetworkUtils.isInternetAvailable(it) } ?: true
    }

    /**
     * Created once per ViewModel and public, so a screen can call the repository directly; such
     * calls update none of the LiveData here.
     */
    val repository = ApiRepository()

    /**
     * Written only by selectDoctor and selectVisitingDoctor. It stays null until one of them runs,
     * so booking screens reading it must handle null.
     */
    private val _selectedDoctor = MutableLiveData<Doctor?>()
    val selectedDoctor: LiveData<Doctor?> = _selectedDoctor

    /**
     * Starts from UserProfile's defaults and is replaced whole by updateProfile. It is separate
     * from userProfileData, which holds the server's patient record.
     */
    private val _userProfile = MutableLiveData(UserProfile())
    val userProfile: LiveData<UserProfile> = _userProfile

    // Loading & Error
    private val _isLoading = MutableLiveData(false)
    /**
     * Only loadDepartments sets this true and back to false; loadAll also clears it when offline.
     * The other loaders never touch it, so it reflects the department request alone.
     */
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Shared by banners, departments, doctors, visiting doctors, facilities and loadAll. The last
     * writer wins, so one loader's error can overwrite another's, and a successful department load
     * clears whatever is here.
     */
    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    private val _isNoInternet = MutableLiveData(false)
    /**
     * Only loadAll sets this. Individual loaders report offline through their own
     * ApiState.NoInternet or return silently, leaving this flag as it was.
     */
    val isNoInternet: LiveData<Boolean> = _isNoInternet

    private val _departments = MutableLiveData<List<Department>>()
    /**
     * Plain lists carry no loading or error state: they stay unset until the first successful load
     * and keep the previous list when a later load fails or is skipped offline.
     */
    val departments: LiveData<List<Department>> = _departments

    private val _doctors = MutableLiveData<List<Doctor>>()
    val doctors: LiveData<List<Doctor>> = _doctors

    private val _visitingDoctors = MutableLiveData<List<com.evvirio.hospital.data.models.VisitingDoctor>>()
    /**
     * Filled by mapping each API item through toVisitingDoctor; selectVisitingDoctor turns one
     * entry into a Doctor for booking.
     */
    val visitingDoctors: LiveData<List<com.evvirio.hospital.data.models.VisitingDoctor>> = _visitingDoctors

    private val _notifications = MutableLiveData<List<ApiNotification>>()
    /**
     * Replaced only on a successful loadNotifications; failures leave the old list in place.
     */
    val notifications: LiveData<List<ApiNotification>> = _notifications

    // Booking result
    private val _bookingResult = MutableLiveData<ApiState<BookAppointmentResponse>?>()
    /**
     * Null means no booking result is pending or the last one was consumed; resetBookingResult
     * restores null after a screen handles Success or Error.
     */
    val bookingResult: LiveData<ApiState<BookAppointmentResponse>?> = _bookingResult

    // Hospital settings
    private val _hospitalSettings = MutableLiveData<ApiHospitalSettings?>()
    /**
     * Stays null until loadHospitalSettings succeeds, since neither offline nor failure writes
     * anything here.
     */
    val hospitalSettings: LiveData<ApiHospitalSettings?> = _hospitalSettings

    // Time slots
    private val _timeSlots = MutableLiveData<ApiState<List<ApiTimeSlot>>>(ApiState.Loading)
    /**
     * Starts at Loading so a screen observing before the first request shows progress instead of
     * an empty list.
     */
    val timeSlots: LiveData<ApiState<List<ApiTimeSlot>>> = _timeSlots

    // When true, all slots returned by the last time-slot load have expired
    var lastTimeSlotsAllExpired: Boolean = false
        /**
         * Only loadTimeSlots writes it, and only on success. After an offline or failed load it
         * still describes the previous doctor and date.
         */
        private set

    // Week calendar
    private val _weekCalendar = MutableLiveData<ApiState<List<ApiDayCalendar>>>(ApiState.Loading)
    /**
     * Like timeSlots it starts at Loading, and it is keyed only by doctor, since loadWeekCalendar
     * takes no date.
     */
    val weekCalendar: LiveData<ApiState<List<ApiDayCalendar>>> = _weekCalendar

    // Banners
    private val _banners = MutableLiveData<List<ApiBanner>>()
    val banners: LiveData<List<ApiBanner>> = _banners

    // Facilities
    private val _facilities = MutableLiveData<List<ApiFacility>>()
    val facilities: LiveData<List<ApiFacility>> = _facilities

    // Facility detail
    private val _facilityDetail = MutableLiveData<ApiState<ApiFacility?>>(ApiState.Loading)
    /**
     * Its type allows Success(null), but loadFacilityDetail turns a null facility into Error, so
     * Success here always carries a facility.
     */
    val facilityDetail: LiveData<ApiState<ApiFacility?>> = _facilityDetail

    // Diagnostics
    private val _diagnostics = MutableLiveData<ApiState<List<ApiDiagnosticCategory>>>(ApiState.Loading)
    /**
     * Starts at Loading; loadAll fills it along with the other home-screen lists.
     */
    val diagnostics: LiveData<ApiState<List<ApiDiagnosticCategory>>> = _diagnostics

    // IVF data
    private val _ivfStatistics = MutableLiveData<IVFStatistics?>()
    /**
     * Written only when an IVF response contains statistics. A response without them leaves the
     * previous value or null.
     */
    val ivfStatistics: LiveData<IVFStatistics?> = _ivfStatistics

    private val _ivfTreatments = MutableLiveData<ApiState<List<IVFTreatment>>>(ApiState.Loading)
    /**
     * Also serves as the offline and connection-error signal for the whole IVF load, because
     * loadIVFData reports those cases only here.
     */
    val ivfTreatments: LiveData<ApiState<List<IVFTreatment>>> = _ivfTreatments

    private val _ivfTestimonials = MutableLiveData<ApiState<List<IVFTestimonial>>>(ApiState.Loading)
    /**
     * Set to Success or Error together with treatments on each completed IVF load.
     */
    val ivfTestimonials: LiveData<ApiState<List<IVFTestimonial>>> = _ivfTestimonials

    private val _ivfProcessSteps = MutableLiveData<List<IVFProcessStep?>>()
    /**
     * Filled with the fixed step list by loadIVFProcessSteps, which runs only after IVF data loads
     * successfully.
     */
    val ivfProcessSteps: LiveData<List<IVFProcessStep?>> = _ivfProcessSteps

    // Receipt
    private val _receiptUrl = MutableLiveData<ApiState<String?>?>()
    /**
     * Carries the server-generated receipt URL from fetchReceipt. It is separate from the local
     * PDF file that generateReceipt hands to its callback.
     */
    val receiptUrl: LiveData<ApiState<String?>?> = _receiptUrl

    // Update payment result
    private val _updatePaymentResult = MutableLiveData<ApiState<String?>?>()
    /**
     * Null between uses; resetUpdatePaymentResult restores it after a screen handles the outcome.
     */
    val updatePaymentResult: LiveData<ApiState<String?>?> = _updatePaymentResult

    // Razorpay order creation result
    private val _razorpayOrder = MutableLiveData<ApiState<RazorpayOrderResponse?>?>()
    /**
     * Holds the order returned by createRazorpayOrder; resetRazorpayOrder clears it so the same
     * order is not acted on twice.
     */
    val razorpayOrder: LiveData<ApiState<RazorpayOrderResponse?>?> = _razorpayOrder

    // Payment verification & booking result
    private val _verificationResult = MutableLiveData<ApiState<BookAppointmentResponse?>?>()
    /**
     * Used only by verifyPaymentAndBook. It carries the same response type as bookingResult but on
     * a separate LiveData.
     */
    val verificationResult: LiveData<ApiState<BookAppointmentResponse?>?> = _verificationResult

    // Patient auth & profile
    private val _authState = MutableLiveData<ApiState<PatientUser?>?>()
    /**
     * Shared by loginPatient, googleLogin and registerPatient. If two run at once, whichever
     * finishes last decides what observers see.
     */
    val authState: LiveData<ApiState<PatientUser?>?> = _authState

    private val _myAppointments = MutableLiveData<ApiState<List<ApiMyAppointment>>>(ApiState.Loading)
    /**
     * All of a patient's appointments as loaded by loadMyAppointments; upcomingAppointments below
     * is filled by a separate request.
     */
    val myAppointments: LiveData<ApiState<List<ApiMyAppointment>>> = _myAppointments

    private val _upcomingAppointments = MutableLiveData<ApiState<List<ApiMyAppointment>>>(ApiState.Loading)
    val upcomingAppointments: LiveData<ApiState<List<ApiMyAppointment>>> = _upcomingAppointments

    private val _userProfileData = MutableLiveData<ApiState<PatientUser?>>(ApiState.Loading)
    /**
     * Starts at Loading, and fetchProfile also pushes each non-null result into SessionManager.
     */
    val userProfileData: LiveData<ApiState<PatientUser?>> = _userProfileData

    /**
     * Unlike the other backing fields this one is public, so code outside the ViewModel can write
     * it. Both updatePatientProfile and updateProfilePhoto report here.
     */
    val _updateProfileResult = MutableLiveData<ApiState<String?>?>()
    val updateProfileResult: LiveData<ApiState<String?>?> = _updateProfileResult

    private val _apptActionResult = MutableLiveData<ApiState<String?>?>()
    /**
     * Shared by cancelAppt and rescheduleAppt, so a screen cannot tell from the state alone which
     * action produced it.
     */
    val apptActionResult: LiveData<ApiState<String?>?> = _apptActionResult

    private val _reports = MutableLiveData<ApiState<List<ApiReport>>>(ApiState.Loading)
    /**
     * Loaded per patient by loadReports; starts at Loading.
     */
    val reports: LiveData<ApiState<List<ApiReport>>> = _reports

    // IVF extra data
    private val _ivfHeroImage = MutableLiveData<String?>()
    /**
     * Set from each successful IVF response, including to null when the response has no hero
     * image.
     */
    val ivfHeroImage: LiveData<String?> = _ivfHeroImage

    private val _ivfGallery = MutableLiveData<ApiState<List<IVFGallery>>>(ApiState.Loading)
    /**
     * Starts at Loading and becomes Success, with an empty list when the response has no gallery,
     * or Error when the IVF load fails.
     */
    val ivfGallery: LiveData<ApiState<List<IVFGallery>>> = _ivfGallery

    private val _ivfBabyTracker = MutableLiveData<ApiState<List<IVFBabyTracker>>>(ApiState.Loading)
    /**
     * Follows the same rules as ivfGallery, using the response's tracker list.
     */
    val ivfBabyTracker: LiveData<ApiState<List<IVFBabyTracker>>> = _ivfBabyTracker

    /**
     * Stores the application context rather than the one passed in. setAppContext writes the same
     * field, so either may be called.
     */
    fun setContext(context: android.content.Context) {
        this.appContext = context.applicationContext
    }

    fun selectDoctor(doctor: Doctor) {
        // Replaces any earlier selection; it is not cleared anywhere in this class.
        _selectedDoctor.value = doctor
    }

    fun selectVisitingDoctor(visiting: com.evvirio.hospital.data.models.VisitingDoctor) {
        // Builds a Doctor from visiting-doctor data so screens reading selectedDoctor can handle
        // both kinds alike. Department text, the numeric and empty-string positional arguments and
        // sort 999 are fixed literals; isVisiting is true and the raw visit date is kept alongside
        // the display date.
        _selectedDoctor.value = Doctor(
            visiting.id,
            visiting.name,
            visiting.specialization,
            "Visiting",
            "Visiting Specialist",
            0,
            visiting.photoUrl,
            visiting.education,
            visiting.description,
            "",
            visiting.visitDate,
            visiting.isAvailable,
            visiting.patientsTreated,
            fees               = visiting.fees,
            isVisiting         = true,
            rawVisitingDate    = visiting.rawDate,
            sort               = 999
        )
    }

    fun updateProfile(name: String, address: String) {
        // Replaces the local profile only: no network call is made, and neither SessionManager nor
        // userProfileData changes.
        _userProfile.value = UserProfile(name, address)
    }

    /**
     * Returns a new LiveData holding the count at call time. With three notifications loaded it
     * holds 3, and later loads never change it, so callers must call again to see a new count.
     */
    fun getNotificationCount(): LiveData<Int> {
        // Count of the currently loaded notifications
        return MutableLiveData(_notifications.value?.size ?: 0)
    }

    fun loadTimeSlots(doctorId: Int, date: String) {
        // The connectivity check runs before launching, so NoInternet is posted on the caller's
        // thread and no coroutine starts.
        if (!isOnline()) {
            _timeSlots.value = ApiState.NoInternet
            return
        }
        viewModelScope.launch {
            _timeSlots.value = ApiState.Loading
            try {
                val result = repository.getTimeSlots(doctorId, date)
                // The allExpired flag is recorded before Success is posted, so an observer reading
                // lastTimeSlotsAllExpired inside its callback sees the current value. Null slots
                // become an empty list, and the server's message travels with the data.
                result.onSuccess { response ->
                    lastTimeSlotsAllExpired = response.allExpired
                    _timeSlots.value = ApiState.Success(
                        data    = response.slots ?: emptyList(),
                        message = response.message
                    )
                }
                result.onFailure { error ->
                    _timeSlots.value = ApiState.Error(error.message ?: "Failed to load slots")
                }
            } catch (e: Exception) {
                // Reached only when the repository throws instead of returning a failed Result.
                _timeSlots.value = ApiState.Error("Connection error. Please try again.")
            }
        }
    }

    /**
     * Follows the same offline, Loading, Success or Error path as loadTimeSlots, with null
     * calendar data turned into an empty list.
     */
    fun loadWeekCalendar(doctorId: Int) {
        if (!isOnline()) {
            _weekCalendar.value = ApiState.NoInternet
            return
        }
        viewModelScope.launch {
            _weekCalendar.value = ApiState.Loading
            try {
                val result = repository.getWeekCalendar(doctorId)
                result.onSuccess { response ->
                    _weekCalendar.value = ApiState.Success(response.calendar ?: emptyList())
                }
                result.onFailure { error ->
                    _weekCalendar.value = ApiState.Error(error.message ?: "Failed to load calendar")
                }
            } catch (e: Exception) {
                _weekCalendar.value = ApiState.Error("Connection error.")
            }
        }
    }

    /**
     * Each loader launches its own coroutine and returns at once. The loads therefore run
     * concurrently and finish in any order, and this try catches only exceptions thrown before a
     * loader launches, not failures of the network calls.
     */
    fun loadAll() {
        val online = isOnline()

        if (!online) {
            // Clears isLoading so a spinner left running by an earlier department load stops while
            // the offline view shows; none of the loaders are called.
            _isNoInternet.value = true
            _isLoading.value = false
            return
        }

        // Reset before loading, so retrying after the connection returns hides the offline state
        // even before any data arrives.
        _isNoInternet.value = false

        try {
            loadBanners()
            loadDepartments()
            loadDoctors()
            loadVisitingDoctors()
            loadNotifications()
            loadFacilities()
            loadDiagnostics()
        } catch (e: Exception) {
            Log.e("MainViewModel", "Exception in loadAll: ${e.message}")
            _errorMessage.value = "Initialization error: ${e.localizedMessage}"
        }
    }

    fun loadBanners() {
        // Returns silently when offline, keeping whatever banners were last loaded.
        if (!isOnline()) return 

        viewModelScope.launch {
            try {
                val result = repository.getBanners()
                result.onSuccess { list ->
                    _banners.value = list
                }
                result.onFailure { e ->
                    Log.e("ViewModel", "Banners error: ${e.message}")
                    // A failed Result is shown through the shared errorMessage, but a thrown
                    // exception is only logged.
                    _errorMessage.value = "Banners Error: ${e.localizedMessage}"
                }
            } catch (e: Exception) {
                Log.e("ViewModel", "Banners catch: ${e.message}")
            }
        }
    }

    /**
     * Only clears the message; the lists and states that failed keep their values.
     */
    fun clearError() {
        _errorMessage.value = null
    }

    /**
     * Unlike most loaders, Loading is set inside the try. The offline case still posts NoInternet
     * before any coroutine starts.
     */
    fun loadDiagnostics() {
        if (!isOnline()) {
            _diagnostics.value = ApiState.NoInternet
            return
        }
        viewModelScope.launch {
            try {
                _diagnostics.value = ApiState.Loading
                val result = repository.getDiagnostics()
                result.onSuccess { list ->
                    _diagnostics.value = ApiState.Success(list)
                }
                result.onFailure { e ->
                    _diagnostics.value = ApiState.Error("Error: ${e.localizedMessage}")
                }
            } catch (e: Exception) {
                Log.e("MainViewModel", "Exception in loadDiagnostics: ${e.message}")
                _diagnostics.value = ApiState.Error("Exception: ${e.localizedMessage}")
            }
        }
    }

    fun fetchReceipt(appointmentId: Int) {
        if (!isOnline()) {
            _receiptUrl.value = ApiState.NoInternet
            return
        }
        viewModelScope.launch {
            _receiptUrl.value = ApiState.Loading
            try {
                val result = repository.generateReceipt(appointmentId)
                result.onSuccess { response ->
                    val url = response.url
                    // Both conditions must hold. A response with status "success" and an empty
                    // url, or a non-success status, posts Error with the server's message or the
                    // fallback text.
                    if (response.status == "success" && !url.isNullOrEmpty()) {
                        _receiptUrl.value = ApiState.Success(url)
                    } else {
                        _receiptUrl.value = ApiState.Error(response.message ?: "Failed to generate receipt")
                    }
                }
                result.onFailure { e ->
                    _receiptUrl.value = ApiState.Error(e.message ?: "Receipt generation failed")
                }
            } catch (e: Exception) {
                _receiptUrl.value = ApiState.Error("Connection error. Try later.")
            }
        }
    }

    /**
     * Restores null so a screen observing receiptUrl does not open the same URL again.
     */
    fun resetReceiptUrl() {
        _receiptUrl.value = null
    }

    /**
     * Returns silently when offline, without touching isLoading or errorMessage.
     */
    fun loadDepartments() {
        if (!isOnline()) return 
        viewModelScope.launch {
            // Set inside the coroutine, and the finally below clears it even when the Result fails
            // or the call throws.
            _isLoading.value = true
            try {
                val result = repository.getDepartments()
                result.onSuccess { list ->
                    _departments.value = list.map { it.toDepartment() }
                    // Clearing here can wipe an error that another concurrent loader posted
                    // moments earlier.
                    _errorMessage.value = null
                }
                result.onFailure { e ->
                    Log.e("ViewModel", "Departments error: ${e.message}")
                    _errorMessage.value = "Error: ${e.localizedMessage}"
                }
            } catch (e: Exception) {
                Log.e("ViewModel", "Departments catch: ${e.message}")
            }
            finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * A null departmentId is passed straight to the repository, which is how loadAll requests
     * doctors without a department filter; each call replaces the whole doctors list.
     */
    fun loadDoctors(departmentId: Int? = null) {
        if (!isOnline()) return 
        viewModelScope.launch {
            try {
                val result = repository.getDoctors(departmentId)
                result.onSuccess { list ->
                    _doctors.value = list.map { it.toDoctor() }
                }
                result.onFailure { e ->
                    Log.e("ViewModel", "Doctors error: ${e.message}")
                    _errorMessage.value = "Error: ${e.localizedMessage}"
                }
            } catch (e: Exception) {
                Log.e("ViewModel", "Doctors catch: ${e.message}")
            }
        }
    }

    fun loadVisitingDoctors() {
        if (!isOnline()) return 
        viewModelScope.launch {
            try {
                val result = repository.getVisitingDoctors()
                result.onSuccess { list ->
                    _visitingDoctors.value = list.map { it.toVisitingDoctor() }
                }
                result.onFailure { e ->
                    Log.e("ViewModel", "VisitingDoctors error: ${e.message}")
                    _errorMessage.value = "Error: ${e.localizedMessage}"
                }
            } catch (e: Exception) {
                Log.e("ViewModel", "VisitingDoctors catch: ${e.message}")
            }
        }
    }

    /**
     * Both a failed Result and a thrown exception are ignored, so notifications keep their
     * previous value and no error is shown.
     */
    fun loadNotifications(type: String? = null) {
        if (!isOnline()) return
        viewModelScope.launch {
            try {
                val result = repository.getNotifications(type)
                result.onSuccess { _notifications.value = it }
            } catch (e: Exception) {}
        }
    }

    /**
     * Errors surface through the shared errorMessage; thrown exceptions are only logged under the
     * same tag as the success log.
     */
    fun loadFacilities() {
        if (!isOnline()) return 
        viewModelScope.launch {
            try {
                Log.d("ApexAPI", "loading facilities from repository...")
                val result = repository.getFacilities()
                result.onSuccess { list ->
                    Log.d("ApexAPI", "✅ Facilities loaded in VM: ${list.size} items")
                    _facilities.value = list
                }
                result.onFailure { e ->
                    Log.e("ApexAPI", "❌ Facilities error in VM: ${e.message}")
                    _errorMessage.value = "Facilities Error: ${e.localizedMessage}"
                }
            } catch (e: Exception) {
                Log.e("ApexAPI", "Facilities catch: ${e.message}")
            }
        }
    }

    fun loadFacilityDetail(id: Int) {
        if (!isOnline()) {
            _facilityDetail.value = ApiState.NoInternet
            return
        }
        viewModelScope.launch {
            _facilityDetail.value = ApiState.Loading
            try {
                val result = repository.getFacilityDetail(id)
                // A successful call that carries null is turned into Error("Facility not found"),
                // so observers never need to handle a null Success.
                result.onSuccess { facility ->
                    if (facility != null) {
                        _facilityDetail.value = ApiState.Success(facility)
                    } else {
                        _facilityDetail.value = ApiState.Error("Facility not found")
                    }
                }
                result.onFailure {
                    _facilityDetail.value = ApiState.Error(it.message ?: "Failed to load facility")
                }
            } catch (e: Exception) { _facilityDetail.value = ApiState.Error("Connection error") }
        }
    }

    // Optional details default to empty strings
    fun bookAppointment(
        patientName: String,
        relativeName: String = "",
        patientAge: String = "",
        mobile: String,
        doctorId: Int,
        appointmentDate: String,
        appointmentTime: String = "",
        problem: String = "",
        email: String = "",
        address: String = "",
        patientId: Int? = null,
        paymentMethod: String = "hospital",
        paymentStatus: String = "pending"
    ) {
        // Passes every argument unchanged into BookAppointmentRequest. The payment defaults mark a
        // pay-at-hospital booking as pending, and verifyPaymentAndBook also yields a
        // BookAppointmentResponse but reports it on verificationResult instead.
        if (!isOnline()) {
            _bookingResult.value = ApiState.NoInternet
            return
        }
        viewModelScope.launch {
            _bookingResult.value = ApiState.Loading
            try {
                val request = BookAppointmentRequest(
                    patientName     = patientName,
                    relativeName    = relativeName,
                    mobile          = mobile,
                    email           = email,
                    address         = address,
                    doctorId        = doctorId,
                    appointmentDate = appointmentDate,
                    appointmentTime = appointmentTime,
                    problem         = problem,
                    patientAge      = patientAge,
                    patientId       = patientId,
                    paymentMethod   = paymentMethod,
                    paymentStatus   = paymentStatus
                )
                val result = repository.bookAppointment(request)
                result.onSuccess {
                    _bookingResult.value = ApiState.Success(it)
                }
                result.onFailure { e ->
                    _bookingResult.value = ApiState.Error(e.message ?: "Booking failed")
                }
            } catch (e: Exception) {
                _bookingResult.value = ApiState.Error("Connection failed")
            }
        }
    }

    /**
     * Restores null so a screen handling bookingResult does not react again to the same result.
     */
    fun resetBookingResult() { _bookingResult.value = null }


    /**
     * Offline, a failed Result or an exception all leave hospitalSettings unchanged, and no
     * loading or error state is exposed.
     */
    fun loadHospitalSettings() {
        if (!isOnline()) {
            return
        }
        viewModelScope.launch {
            try {
                val result = repository.getHospitalSettings()
                result.onSuccess { _hospitalSettings.value = it }
                result.onFailure { e -> Log.e("ViewModel", "Settings error: ${e.message}") }
            } catch (e: Exception) {
                // Silently ignore
            }
        }
    }

    /**
     * Takes the appointment and transaction ids as strings, unlike the Int ids used elsewhere, and
     * forwards them with the status (default "paid") to the repository.
     */
    fun updatePaymentStatus(appointmentId: String, transactionId: String, paymentStatus: String = "paid") {
        if (!isOnline()) { _updatePaymentResult.value = ApiState.NoInternet; return }
        viewModelScope.launch {
            _updatePaymentResult.value = ApiState.Loading
            try {
                val result = repository.updatePayment(appointmentId, transactionId, paymentStatus)
                result.onSuccess {
                    _updatePaymentResult.value = ApiState.Success(it)
                }
                result.onFailure { e ->
                    _updatePaymentResult.value = ApiState.Error(e.message ?: "Update failed")
                }
            } catch (e: Exception) {
                _updatePaymentResult.value = ApiState.Error("Connection failed")
            }
        }
    }

    /**
     * The amount is passed to the repository unchanged; the Success value is whatever order
     * response it returns.
     */
    fun createRazorpayOrder(amount: Double) {
        if (!isOnline()) { _razorpayOrder.value = ApiState.NoInternet; return }
        viewModelScope.launch {
            _razorpayOrder.value = ApiState.Loading
            try {
                val result = repository.createRazorpayOrder(amount)
                result.onSuccess {
                    _razorpayOrder.value = ApiState.Success(it)
                }
                result.onFailure { e ->
                    _razorpayOrder.value = ApiState.Error(e.message ?: "Failed to create order")
                }
            } catch (e: Exception) {
                _razorpayOrder.value = ApiState.Error("Connection failed")
            }
        }
    }

    /**
     * Clears the order state so a screen that already acted on an order does not act on it again.
     */
    fun resetRazorpayOrder() { _razorpayOrder.value = null }

    /**
     * Posts the repository's booking response as Success; both payment verification and booking
     * are reported through this one state.
     */
    fun verifyPaymentAndBook(request: com.evvirio.hospital.data.api.VerifyPaymentAndBookRequest) {
        if (!isOnline()) { _verificationResult.value = ApiState.NoInternet; return }
        viewModelScope.launch {
            _verificationResult.value = ApiState.Loading
            try {
                val result = repository.verifyPaymentAndBook(request)
                result.onSuccess {
                    _verificationResult.value = ApiState.Success(it)
                }
                result.onFailure { e ->
                    _verificationResult.value = ApiState.Error(e.message ?: "Payment verification failed")
                }
            } catch (e: Exception) {
                _verificationResult.value = ApiState.Error("Connection failed")
            }
        }
    }

    /**
     * Restores null after the verification result has been handled.
     */
    fun resetVerificationResult() { _verificationResult.value = null }

    /**
     * Restores null after a payment update result has been handled.
     */
    fun resetUpdatePaymentResult() {
        _updatePaymentResult.value = null
    }

    /**
     * Each call replaces the whole state, so switching patient ids shows Loading before the new
     * list.
     */
    fun loadMyAppointments(patientId: Int) {
        if (!isOnline()) {
            _myAppointments.value = ApiState.NoInternet
            return
        }
        viewModelScope.launch {
            _myAppointments.value = ApiState.Loading
            try {
                val result = repository.getMyAppointments(patientId)
                result.onSuccess { _myAppointments.value = ApiState.Success(it) }
                result.onFailure { _myAppointments.value = ApiState.Error(it.message ?: "Failed to load appointments") }
            } catch (e: Exception) { _myAppointments.value = ApiState.Error("Connection error") }
        }
    }

    /**
     * Uses its own LiveData, so loading upcoming appointments never disturbs myAppointments.
     */
    fun loadUpcomingAppointments(patientId: Int) {
        if (!isOnline()) { _upcomingAppointments.value = ApiState.NoInternet; return }
        viewModelScope.launch {
            _upcomingAppointments.value = ApiState.Loading
            try {
                val result = repository.getUpcomingAppointments(patientId)
                result.onSuccess { _upcomingAppointments.value = ApiState.Success(it) }
                result.onFailure { _upcomingAppointments.value = ApiState.Error(it.message ?: "Failed to load upcoming appointments") }
            } catch (e: Exception) { _upcomingAppointments.value = ApiState.Error("Connection failed") }
        }
    }

    /**
     * Posts the repository's PatientUser as Success; this class does not save it to
     * SessionManager, unlike fetchProfile.
     */
    fun loginPatient(request: PatientAuthRequest) {
        if (!isOnline()) { _authState.value = ApiState.NoInternet; return }
        viewModelScope.launch {
            _authState.value = ApiState.Loading
            try {
                val result = repository.patientLogin(request)
                result.onSuccess { _authState.value = ApiState.Success(it) }
                result.onFailure { _authState.value = ApiState.Error(it.message ?: "Login failed") }
            } catch (e: Exception) { _authState.value = ApiState.Error("Connection error") }
        }
    }

    /**
     * Same path as loginPatient but through the Google sign-in request, reporting on the shared
     * authState.
     */
    fun googleLogin(request: GoogleLoginRequest) {
        if (!isOnline()) { _authState.value = ApiState.NoInternet; return }
        viewModelScope.launch {
            _authState.value = ApiState.Loading
            try {
                val result = repository.googleLogin(request)
                result.onSuccess { _authState.value = ApiState.Success(it) }
                result.onFailure { _authState.value = ApiState.Error(it.message ?: "Google Login failed") }
            } catch (e: Exception) { _authState.value = ApiState.Error("Connection error") }
        }
    }

    /**
     * Registration reports on authState too, so a screen handles a new account the same way as a
     * login.
     */
    fun registerPatient(request: PatientRegisterRequest) {
        if (!isOnline()) { _authState.value = ApiState.NoInternet; return }
        viewModelScope.launch {
            _authState.value = ApiState.Loading
            try {
                val result = repository.patientRegister(request)
                result.onSuccess { _authState.value = ApiState.Success(it) }
                result.onFailure { _authState.value = ApiState.Error(it.message ?: "Registration failed") }
            } catch (e: Exception) { _authState.value = ApiState.Error("Connection error") }
        }
    }

    /**
     * Sets authState back to null so a screen reopened later does not react to an earlier login or
     * registration.
     */
    fun resetAuthState() { _authState.value = null }

    /**
     * On success with a profile, id, name, email and mobile are written to SessionManager before
     * Success is posted, with null text fields saved as empty strings. A null profile still posts
     * Success(null) and leaves the session untouched.
     */
    fun fetchProfile(patientId: Int) {
        if (!isOnline()) { _userProfileData.value = ApiState.NoInternet; return }
        viewModelScope.launch {
            _userProfileData.value = ApiState.Loading
            try {
                val result = repository.getProfile(patientId)
                result.onSuccess { 
                    // Update SessionManager as well
                    it?.let { p -> 
                        SessionManager.saveUserSession(p.id, p.name ?: "", p.email ?: "", p.mobile ?: "") 
                    }
                    _userProfileData.value = ApiState.Success(it)
                }
                result.onFailure { _userProfileData.value = ApiState.Error(it.message ?: "Failed to load profile") }
            } catch (e: Exception) { _userProfileData.value = ApiState.Error("Connection error") }
        }
    }

    /**
     * Does not refresh userProfileData or SessionManager, so those change only when fetchProfile
     * runs again.
     */
    fun updatePatientProfile(request: UpdateProfileRequest) {
        if (!isOnline()) { _updateProfileResult.value = ApiState.NoInternet; return }
        viewModelScope.launch {
            _updateProfileResult.value = ApiState.Loading
            try {
                val result = repository.updateProfile(request)
                result.onSuccess { _updateProfileResult.value = ApiState.Success(it) }
                result.onFailure { _updateProfileResult.value = ApiState.Error(it.message ?: "Profile update failed") }
            } catch (e: Exception) { _updateProfileResult.value = ApiState.Error("Connection failed") }
        }
    }

    /**
     * Reports on the same state as updatePatientProfile, so a pending text update and a photo
     * upload overwrite each other's result.
     */
    fun updateProfilePhoto(patientId: Int, photo: MultipartBody.Part) {
        if (!isOnline()) { _updateProfileResult.value = ApiState.NoInternet; return }
        viewModelScope.launch {
            _updateProfileResult.value = ApiState.Loading
            try {
                val result = repository.updateProfilePhoto(patientId, photo)
                result.onSuccess { 
                    _updateProfileResult.value = ApiState.Success(it) 
                }
                result.onFailure { _updateProfileResult.value = ApiState.Error(it.message ?: "Photo update failed") }
            } catch (e: Exception) { _updateProfileResult.value = ApiState.Error("Connection failed") }
        }
    }

    /**
     * Clears the shared profile-update result for both text and photo updates.
     */
    fun resetUpdateResult() { _updateProfileResult.value = null }

    /**
     * Posts the repository's message string as Success; the appointment lists are not reloaded
     * here.
     */
    fun cancelAppt(appointmentId: Int) {
        if (!isOnline()) { _apptActionResult.value = ApiState.NoInternet; return }
        viewModelScope.launch {
            _apptActionResult.value = ApiState.Loading
            try {
                val result = repository.cancelAppointment(appointmentId)
                result.onSuccess { _apptActionResult.value = ApiState.Success(it) }
                result.onFailure { _apptActionResult.value = ApiState.Error(it.message ?: "Action failed") }
            } catch (e: Exception) { _apptActionResult.value = ApiState.Error("Connection failed") }
        }
    }

    /**
     * A null time is passed through, letting the repository decide how a date-only reschedule is
     * sent.
     */
    fun rescheduleAppt(appointmentId: Int, date: String, time: String?) {
        if (!isOnline()) { _apptActionResult.value = ApiState.NoInternet; return }
        viewModelScope.launch {
            _apptActionResult.value = ApiState.Loading
            try {
                val result = repository.rescheduleAppointment(appointmentId, date, time)
                result.onSuccess { _apptActionResult.value = ApiState.Success(it) }
                result.onFailure { _apptActionResult.value = ApiState.Error(it.message ?: "Action failed") }
            } catch (e: Exception) { _apptActionResult.value = ApiState.Error("Connection failed") }
        }
    }

    /**
     * Clears the shared cancel and reschedule result.
     */
    fun resetApptActionResult() { _apptActionResult.value = null }

    /**
     * Follows the usual offline, Loading, Success or Error path for one patient's reports.
     */
    fun loadReports(patientId: Int) {
        if (!isOnline()) { _reports.value = ApiState.NoInternet; return }
        viewModelScope.launch {
            _reports.value = ApiState.Loading
            try {
                val result = repository.getReports(patientId)
                result.onSuccess { _reports.value = ApiState.Success(it) }
                result.onFailure { _reports.value = ApiState.Error(it.message ?: "Failed to load reports") }
            } catch (e: Exception) { _reports.value = ApiState.Error("Connection error") }
        }
    }

    // IVF data fetch
    fun loadIVFData() {
        // Offline, only ivfTreatments becomes NoInternet. The other IVF states keep their values,
        // which are still Loading before the first load.
        if (!isOnline()) { _ivfTreatments.value = ApiState.NoInternet; return }
        viewModelScope.launch {
            try {
                val result = repository.getIVFData()
                // Null gallery and tracker lists become empty Success lists, treatments and
                // testimonials are mapped as given, statistics are written only when present, and
                // the static process steps are loaded last.
                result.onSuccess { data ->
                    _ivfHeroImage.value = data.heroImage
                    data.statistics?.let {
                        _ivfStatistics.value = IVFStatistics(
                            babiesBorn   = it.babiesBorn,
                            happyCouples = it.happyCouples,
                            successRate  = it.successRate
                        )
                    }
                    _ivfGallery.value = ApiState.Success(data.gallery?.map { it.toIVFGallery() } ?: emptyList())
                    _ivfBabyTracker.value = ApiState.Success(data.tracker?.map { it.toIVFBabyTracker() } ?: emptyList())
                    _ivfTreatments.value = ApiState.Success(data.treatments.map { it.toIVFTreatment() })
                    _ivfTestimonials.value = ApiState.Success(data.testimonials.map { it.toIVFTestimonial() })
                    loadIVFProcessSteps()
                }
                // Failure marks treatments, testimonials, gallery and tracker as Error, while hero
                // image, statistics and process steps keep their previous values.
                result.onFailure {
                    Log.e("ViewModel", "IVF data error: ${it.message}")
                    val msg = it.message ?: "Failed to load IVF data"
                    _ivfTreatments.value = ApiState.Error(msg)
                    _ivfTestimonials.value = ApiState.Error(msg)
                    _ivfGallery.value = ApiState.Error(it.message ?: "Failed to load Gallery")
                    _ivfBabyTracker.value = ApiState.Error(it.message ?: "Failed to load Tracker")
                }
            } catch (e: Exception) {
                // Only ivfTreatments records a thrown exception, so the other IVF states may stay
                // at Loading.
                _ivfTreatments.value = ApiState.Error("Connection failed")
            }
        }
    }

    // IVF process steps — static data, no API call needed
    private fun loadIVFProcessSteps() {
        // Publishes a fixed five-step list without any network call. Because it launches a new
        // coroutine, the list arrives after the IVF success block finishes.
        viewModelScope.launch {
            try {
                val steps = listOf(
                    IVFProcessStep(1, "Doctor Consultation",  "Initial consultation with fertility specialist"),
                    IVFProcessStep(2, "Fertility Tests",      "Comprehensive fertility evaluation for both partners"),
                    IVFProcessStep(3, "Egg Retrieval",        "Egg collection procedure under anesthesia"),
                    IVFProcessStep(4, "Embryo Transfer",      "Transfer of embryos to the uterus"),
                    IVFProcessStep(5, "Pregnancy Test",       "Test to confirm successful pregnancy")
                )
                _ivfProcessSteps.value = steps
            } catch (e: Exception) {
                Log.e("ViewModel", "IVF Process error: ${e.message}")
            }
        }
    }


    /**
     * This writes the same field as setContext and, like it, keeps only the application context,
     * so a screen passed in is not kept alive. Whichever runs last is what isOnline,
     * generateReceipt and sendReceiptEmail use.
     */
    fun setAppContext(context: android.content.Context) {
        this.appContext = context.applicationContext
    }

    /**
     * Builds a PDF on the device from the given data and reports through the callback on
     * viewModelScope's main thread. It returns (true, file) only when the file exists and (false,
     * null) when there is no context, no file or an exception.
     */
    fun generateReceipt(
        receiptData: ReceiptData,
        callback: (Boolean, java.io.File?) -> Unit
    ) {
        viewModelScope.launch {
            try {
                appContext?.let { context ->
                    val pdfGenerator = PdfGenerator(context)
                    val pdfFile = pdfGenerator.generateReceipt(receiptData)
                    
                    if (pdfFile != null && pdfFile.exists()) {
                        // storeReceiptInfo launches its own coroutine, so the callback runs
                        // without waiting for it.
                        storeReceiptInfo(receiptData)
                        callback(true, pdfFile)
                    } else {
                        callback(false, null)
                    }
                } ?: callback(false, null)
            } catch (e: Exception) {
                android.util.Log.e("MainViewModel", "Error generating receipt", e)
                callback(false, null)
            }
        }
    }

    /**
     * Builds a new PDF from getReceiptData instead of reusing a file from generateReceipt. The
     * callback gets false when there is no context, no receipt data or no file, or on an
     * exception; otherwise it forwards EmailSender's own success value.
     */
    fun sendReceiptEmail(
        email: String,
        appointmentId: String,
        callback: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            try {
                appContext?.let { context ->
                    val emailSender = EmailSender(context)
                    val receiptData = getReceiptData(appointmentId)
                    
                    if (receiptData != null) {
                        val pdfGenerator = PdfGenerator(context)
                        val pdfFile = pdfGenerator.generateReceipt(receiptData)
                        
                        if (pdfFile != null && pdfFile.exists()) {
                            val emailBody = emailSender.generateReceiptEmailBody(receiptData)
                            emailSender.sendReceiptWithAttachment(
                                toEmail = email,
                                subject = "Appointment Confirmed - Receipt Attached",
                                body = emailBody,
                                pdfPath = pdfFile.absolutePath,
                                callback = { success -> callback(success) }
                            )
                        } else {
                            callback(false)
                        }
                    } else {
                        callback(false)
                    }
                } ?: callback(false)
            } catch (e: Exception) {
                android.util.Log.e("MainViewModel", "Error sending receipt email", e)
                callback(false)
            }
        }
    }

    /**
     * Writes a debug log line with the appointment id from a separate coroutine.
     */
    private fun storeReceiptInfo(receiptData: ReceiptData) {
        viewModelScope.launch {
            Log.d("MainViewModel", "Receipt stored for appointment: ${receiptData.appointmentId}")
        }
    }

    /**
     * Any exception while building the data is logged and returns null, which makes
     * sendReceiptEmail report false. paymentDate uses the device's default locale with the "dd MMM
     * yyyy" pattern.
     */
    private fun getReceiptData(appointmentId: String): ReceiptData? {
        return try {
            // In a real app, fetch this from your data source
            ReceiptData(
                appointmentId = appointmentId,
                patientName = "John Doe",
                mobileNumber = "9876543210",
                email = "john@gmail.com",
                doctorName = "Dr. Smith",
                department = "Cardiology",
                appointmentDate = "15 March 2024",
                appointmentTime = "10:30 AM",
                consultationType = "OPD",
                amountPaid = "500",
                paymentMethod = "UPI",
                transactionId = "TXN123456789",
                paymentDate = java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault()).format(java.util.Date())
            )
        } catch (e: Exception) {
            android.util.Log.e("MainViewModel", "Error getting receipt data", e)
            null
        }
    }


}
