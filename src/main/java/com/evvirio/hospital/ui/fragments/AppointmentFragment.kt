/*
 * Runs a three-step appointment booking form: patient details, then a date and time slot (or a
 * fixed visiting-specialist date), then a fee summary that starts payment. Fragment arguments pick
 * the mode (ordinary doctor, visiting specialist, or diagnostic tests carrying a totalAmount) and
 * prefill fields. The activity-scoped MainViewModel feeds doctors, departments, time slots and
 * week calendars through observers. Listeners and observers write shared fields such as
 * currentStep, selectedDoctorId, selectedDate, selectedSlot and isVisitingMode, which
 * updateStepUI, validateStep, populateSummary and submitBooking then read. Confirm asks the view
 * model for an order, and a successful order opens PaymentSelectionActivity with the form values
 * as extras.
 */
package com.evvirio.hospital.ui.fragments

import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.evvirio.hospital.R
import com.evvirio.hospital.data.api.ApiDayCalendar
import com.evvirio.hospital.data.api.ApiTimeSlot
import com.evvirio.hospital.data.models.Doctor
import com.evvirio.hospital.databinding.FragmentAppointmentBinding
import com.evvirio.hospital.ui.activities.PaymentSelectionActivity
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.viewmodel.MainViewModel
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds the whole booking flow's state in plain fields, so the state lives as long as the fragment
 * instance and is not saved into the instance-state Bundle.
 */
class AppointmentFragment : Fragment() {

    /**
     * Backing reference for view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentAppointmentBinding? = null
    /**
     * Non-null accessor; reading it before inflation or after onDestroyView throws a
     * NullPointerException, so callbacks that can outlive the view must not touch it.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so doctor lists, slot states and order results are shared with
     * other fragments of that activity rather than recreated with this fragment.
     */
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * The value -1 means no doctor is chosen: step 1 validation rejects it, and slot and
     * week-calendar loads are skipped while it holds.
     */
    private var selectedDoctorId: Int = -1
    /**
     * When true, step 2 shows a locked visiting date with no slot chips, the fee comes from
     * selectedDoctorFees and the appointment time is sent as "Queue".
     */
    private var isVisitingMode: Boolean = false
    private var allDoctors: List<Doctor> = emptyList()
    
    // Validation states
    private var isMobileValid = false
    private var isEmailValid = false
    
    // Multi-step state
    private var currentStep = 1
    /**
     * Defaults to tomorrow in yyyy-MM-dd form, which matches the first day the slot calendar
     * allows; visiting doctors replace it with their own date.
     */
    private var selectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS))
    /**
     * Holds the time12hr label of the tapped chip, not a 24-hour time; an empty string means no
     * slot, and it is cleared when the date or the doctor changes.
     */
    private var selectedSlot = ""
    /**
     * Last successful slot list; submitBooking's order observer uses it to map the chosen 12-hour
     * label back to time24hr.
     */
    private var availableTimeSlots = listOf<ApiTimeSlot>()
    /**
     * Set only when a totalAmount argument is present; it switches the summary and the payment
     * amount to the test-based figures.
     */
    private var isDiagnosticMode = false
    /**
     * Test total from arguments, where -1 means none was passed.
     */
    private var testAmount: Int = -1
    /**
     * Visiting-doctor fee kept as digits without the rupee sign, so populateSummary and
     * submitBooking can parse it; "500" stays in use if no matching doctor is found.
     */
    private var selectedDoctorFees: String = "500"
    /**
     * Last URL passed to loadDoctorImage, used by the summary when the selected doctor is not in
     * allDoctors.
     */
    private var selectedDoctorPhotoUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAppointmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Setup order matters: setupInitialData fills fields and modes before setupDropdowns decides
     * which doctor list to observe, and the observers are attached before the first updateStepUI.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the setup calls so that setupDropdowns, which branches on isVisitingMode,
        // sees the visiting flag.
        isVisitingMode = arguments?.getBoolean("isVisiting", false) ?: false

        setupInitialData()
        setupDropdowns()
        setupGenderToggle()
        setupAgeDatePicker()
        setupCalendarAndSlots()
        setupNavigation()
        setupRealTimeValidation()
        observeBookingResult()
        observeRazorpayOrder()
        observeWeekCalendar()
        
        // Initial UI setup
        updateStepUI()

        // Back steps the wizard back one page; on step 1 it leaves the fragment by popping the
        // back stack.
        binding.btnBack.setOnClickListener {
            if (currentStep > 1) {
                currentStep--
                updateStepUI()
            } else {
                parentFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Prefills contact fields from the session, reads the launch arguments, chooses the booking
     * mode and subscribes to the matching doctor list to resolve the preselected doctor.
     */
    private fun setupInitialData() {
        // The session is initialised with a context before any of its getters are read.
        SessionManager.init(requireContext())
        if (SessionManager.isLoggedIn()) {
            binding.etPatientName.setText(SessionManager.getUserName())
            binding.etMobile.setText(SessionManager.getUserMobile())
            binding.etEmail.setText(SessionManager.getUserEmail())
            // The text watchers are attached later in setupRealTimeValidation, so these setText
            // calls do not trigger validation; calling the validators here styles the prefilled
            // fields right away.
            validateMobile(binding.etMobile.text.toString())
            validateEmail(binding.etEmail.text.toString())
        }

        val vDate = arguments?.getString("visitingDate")
        val vDoctor = arguments?.getString("doctorName")
        // getInt returns -1 when the key is missing, and the elvis operator covers a null
        // arguments Bundle.
        val vDoctorId = arguments?.getInt("doctorId", -1) ?: -1
        val isVisiting = arguments?.getBoolean("isVisiting", false) ?: false
        val totalAmount = arguments?.getInt("totalAmount", -1) ?: -1

        // Copied unchanged, so -1 means no test amount, and populateSummary and submitBooking both
        // check for it.
        testAmount = totalAmount

        // The presence of the argument alone turns on diagnostic mode; a totalAmount of 0 still
        // counts.
        if (totalAmount != -1) {
            isDiagnosticMode = true
        }

        // Visiting flow: the doctor and date come from the arguments, and the visiting-doctor list
        // supplies the specialization, fee and photo.
        if (isVisiting) {
            isVisitingMode = true
            if (vDoctorId != -1) selectedDoctorId = vDoctorId
            // Passing false as the filter argument sets the text without running the dropdown's
            // filtering.
            if (!vDoctor.isNullOrEmpty()) binding.autoDoctor.setText(vDoctor, false)
            
            // A visiting date from the arguments replaces the tomorrow default and locks the
            // calendar to that single day.
            if (!vDate.isNullOrEmpty()) {
                selectedDate = vDate
                applyVisitingDateLock(vDate)
            }
            
            // Runs again on every emission; it matches by id when an id was passed and otherwise
            // by doctor name.
            viewModel.visitingDoctors.observe(viewLifecycleOwner) { doctors ->
                val match = if (selectedDoctorId != -1) doctors.find { it.id == selectedDoctorId } else doctors.find { it.name == vDoctor }
                if (match != null) {
                    selectedDoctorId = match.id
                    // Strips the rupee sign so later numeric parsing works; a fee of "₹ 700"
                    // becomes "700".
                    selectedDoctorFees = match.fees.replace("₹", "").trim()
                    binding.autoDepartment.setText(match.specialization, false)
                    loadDoctorImage(match.photoUrl)
                    // Starts the slot load as soon as the doctor is resolved, even though visiting
                    // mode hides the slot chips on step 2.
                    if (selectedDate.isNotEmpty()) {
                        viewModel.loadTimeSlots(selectedDoctorId, selectedDate)
                    }
                }
            }
        } else {
            // Non-visiting flow: the doctor, department and test list are prefilled from the
            // arguments when present.
            if (vDoctorId != -1) selectedDoctorId = vDoctorId
            if (!vDoctor.isNullOrEmpty()) binding.autoDoctor.setText(vDoctor, false)
            
            val dept = arguments?.getString("departmentName")
            if (!dept.isNullOrEmpty()) binding.autoDepartment.setText(dept, false)
            
            // A test list fills the problem field; with no department given, "Pathology" is set,
            // which sends the doctor observer below down the lab path.
            val tests = arguments?.getString("selectedTests")
            if (tests != null) {
                binding.etProblem.setText(tests)
                if (dept.isNullOrEmpty()) binding.autoDepartment.setText("Pathology", false)
            }
            
            // Each emission refreshes allDoctors and re-reads the department text to decide
            // between the doctor flow and the lab flow.
            viewModel.doctors.observe(viewLifecycleOwner) { docs ->
                allDoctors = docs
                val currentDept = binding.autoDepartment.text.toString()
                // A department counts as a lab when its text contains Pathology or Radiology,
                // ignoring case.
                val isSpecialLab = currentDept.contains("Pathology", ignoreCase = true) || 
                                   currentDept.contains("Radiology", ignoreCase = true)
                
                if (!isSpecialLab) {
                    // Normal doctor flow
                    binding.tilDoctor.visibility = View.VISIBLE
                    // Matches by id first and falls back to the doctor name from the arguments.
                    val match = docs.find { it.id == selectedDoctorId } ?: docs.find { it.name == vDoctor }
                    if (match != null) {
                        selectedDoctorId = match.id
                        binding.autoDepartment.setText(match.specialization, false)
                        loadDoctorImage(match.photoUrl)
                        
                        // Auto-set visiting mode if this doctor is a visiting specialist
                        if (match.isVisiting) {
                            isVisitingMode = true
                            val rawDate = match.rawVisitingDate
                            if (rawDate != null) {
                                selectedDate = rawDate
                                applyVisitingDateLock(rawDate)
                            }
                        }
                    }
                } else {
                    // Lab flow: auto-assign lab doctor
                    val labDoctor = docs.find { it.specialization.contains(currentDept, ignoreCase = true) }
                    if (labDoctor != null) {
                        selectedDoctorId = labDoctor.id
                        binding.autoDoctor.setText(labDoctor.name, false)
                        loadDoctorImage(labDoctor.photoUrl)
                        binding.tilDoctor.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Validates mobile and email on every keystroke, so field styling and the validity flags
     * follow the typed text.
     */
    private fun setupRealTimeValidation() {
        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filter out non-digits
                val cleaned = s?.filter { it.isDigit() } ?: ""
                // Writing the cleaned text back fires onTextChanged again, but the second pass
                // finds nothing to strip and does not rewrite, so the loop stops; moving the
                // cursor to the end keeps typing position after the replacement.
                if (cleaned.toString() != s.toString()) {
                    binding.etMobile.setText(cleaned)
                    binding.etMobile.setSelection(cleaned.length)
                }
                // Validates the cleaned text rather than the raw input, so stripped characters
                // never count against the number.
                validateMobile(cleaned.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every change; an empty field returns to the neutral hint state instead
                // of an error.
                validateEmail(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Checks in order: empty (neutral, no error), length, digits, leading zero; the first failure
     * sets the error and clears isMobileValid. For example, "12345" fails on length, and
     * "0123456789" passes length and digits but fails on the leading zero.
     */
    private fun validateMobile(mobile: String) {
        val til = binding.tilMobile
        if (mobile.isEmpty()) {
            til.error = null
            til.helperText = "Enter 10-digit number"
            setFieldStyle(til, isValid = false, isErrorState = false)
            isMobileValid = false
            return
        }

        if (mobile.length != 10) {
            til.error = "Enter a valid 10-digit mobile number"
            setFieldStyle(til, isValid = false, isErrorState = true)
            isMobileValid = false
            return
        }

        // The watcher already strips non-digits from typed text, but prefilled session text is set
        // before the watcher exists, so this check covers it.
        if (!mobile.all { it.isDigit() }) {
            til.error = "Only numbers allowed"
            setFieldStyle(til, isValid = false, isErrorState = true)
            isMobileValid = false
            return
        }

        // A 10-digit number must not start with 0
        if (mobile.startsWith("0")) {
            til.error = "Mobile number cannot start with 0"
            setFieldStyle(til, isValid = false, isErrorState = true)
            isMobileValid = false
            return
        }

        // Success
        til.error = null
        til.helperText = "Mobile number verified ✓"
        setFieldStyle(til, isValid = true, isErrorState = false)
        isMobileValid = true
    }

    private fun validateEmail(email: String) {
        val til = binding.tilEmail
        if (email.isEmpty()) {
            til.error = null
            til.helperText = "e.g. name@gmail.com"
            setFieldStyle(til, isValid = false, isErrorState = false)
            isEmailValid = false
            return
        }

        // Uses the platform's address pattern from android.util.Patterns before the suffix rules
        // are applied.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            til.error = "Invalid email format"
            setFieldStyle(til, isValid = false, isErrorState = true)
            isEmailValid = false
            return
        }

        if (!email.endsWith("@gmail.com", ignoreCase = true)) {
            til.error = "Only Gmail addresses are allowed"
            setFieldStyle(til, isValid = false, isErrorState = true)
            isEmailValid = false
            return
        }

        // The suffix alone is 10 characters, so a length of 10 or less means there is nothing
        // before it; one character in front of the suffix gives length 11 and passes.
        if (email.startsWith("@gmail.com") || email.length <= 10) {
            til.error = "Enter a valid Gmail address"
            setFieldStyle(til, isValid = false, isErrorState = true)
            isEmailValid = false
            return
        }

        // Success
        til.error = null
        til.helperText = "Gmail address verified ✓"
        setFieldStyle(til, isValid = true, isErrorState = false)
        isEmailValid = true
    }

    /**
     * The stroke colour gives the error state priority over the valid state, and falls back to the
     * primary colour when neither is set.
     */
    private fun setFieldStyle(til: TextInputLayout, isValid: Boolean, isErrorState: Boolean = false) {
        val context = requireContext()
        
        // Border color
        val targetColor = when {
            isErrorState -> ContextCompat.getColor(context, R.color.emergency_red)
            isValid -> ContextCompat.getColor(context, R.color.success_green)
            else -> ContextCompat.getColor(context, R.color.primary)
        }
        
        // Box stroke colour is applied in all three states before the helper and hint colours.
        til.setBoxStrokeColor(targetColor)
        
        // Helper text and hint colors follow the field state
        if (isValid) {
            // Valid: helper, focused hint and resting hint colours all use the success colour.
            til.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.success_green)))
            til.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.success_green)))
            til.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.success_green)))
        } else if (isErrorState) {
            // Error: the same three colours use the emergency colour.
            til.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.emergency_red)))
            til.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.emergency_red)))
            til.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.emergency_red)))
        } else {
            // Neutral: helper text uses grey_dark and the resting hint returns to the primary
            // colour.
            til.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_dark)))
            til.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary)))
        }
    }

    /**
     * Pulses the field to 102% for 100 ms, then returns it to full size in another 100 ms, using a
     * chained end action so the second step starts after the first.
     */
    private fun animateFieldSuccess(til: TextInputLayout) {
        til.animate()
            .scaleX(1.02f)
            .scaleY(1.02f)
            .setDuration(100)
            .withEndAction {
                til.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start()
            }.start()
    }

    /**
     * Shakes the field horizontally through 10, -10, 5, -5 and back to 0 pixels, 50 ms per leg and
     * 250 ms in all; each leg starts from the previous one's end action, so the field finishes at
     * translation 0.
     */
    private fun animateFieldError(til: TextInputLayout) {
        til.animate()
            .translationX(10f)
            .setDuration(50)
            .withEndAction {
                til.animate()
                    .translationX(-10f)
                    .setDuration(50)
                    .withEndAction {
                        til.animate().translationX(5f).setDuration(50).withEndAction {
                            til.animate().translationX(-5f).setDuration(50).withEndAction {
                                til.animate().translationX(0f).setDuration(50).start()
                            }.start()
                        }.start()
                    }.start()
            }.start()
    }

    /**
     * Wires Next, Prev and Confirm; Next is the only route forward, and it requires the current
     * step to validate.
     */
    private fun setupNavigation() {
        binding.btnNext.setOnClickListener {
            // validateStep reports its own errors, so a failed check leaves the step unchanged
            // with the messages shown.
            if (validateStep(currentStep)) {
                if (currentStep < 3) {
                    currentStep++
                    updateStepUI()
                    
                    // The summary is filled when step 3 is entered, so it reflects the form values
                    // at that moment.
                    if (currentStep == 3) {
                        populateSummary()
                    }
                }
            }
        }

        // Prev never leaves the fragment; only the header Back button pops it on step 1.
        binding.btnPrev.setOnClickListener {
            if (currentStep > 1) {
                currentStep--
                updateStepUI()
            }
        }

        // Confirm is visible only on step 3 and starts order creation.
        binding.btnConfirm.setOnClickListener {
            submitBooking()
        }
    }

    /**
     * Treats a blank date, or any text containing "Soon" (case-insensitive), as not bookable; a
     * yyyy-MM-dd date passes.
     */
    private fun isDateInvalid(date: String): Boolean {
        return date.isBlank() || 
               date.equals("Coming Soon", ignoreCase = true) || 
               date.contains("Soon", ignoreCase = true)
    }

    /**
     * Turns currentStep and the booking mode into layout visibility, Next's enabled state, the
     * titles, the header image and the progress indicator.
     */
    private fun updateStepUI() {
        binding.apply {
            // Exactly one of the three step layouts is visible for steps 1 to 3.
            layoutStep1.visibility = if (currentStep == 1) View.VISIBLE else View.GONE
            layoutStep2.visibility = if (currentStep == 2) View.VISIBLE else View.GONE
            layoutStep3.visibility = if (currentStep == 3) View.VISIBLE else View.GONE

            btnPrev.visibility = if (currentStep > 1) View.VISIBLE else View.GONE
            btnNext.visibility = if (currentStep < 3) View.VISIBLE else View.GONE
            btnConfirm.visibility = if (currentStep == 3) View.VISIBLE else View.GONE
            // Only step 2 may hold Next back; any other step starts with it enabled.
            btnNext.isEnabled = true

            // Step 2 UI depends on the booking mode and selectedDate
            if (currentStep == 2) {
                // Normal mode on step 2: slot chips and the calendar are shown, and Next waits
                // until a slot is chosen.
                if (!isVisitingMode) {
                    layoutVisitingDoctorInfo.visibility = View.GONE
                    layoutTimeSlots.visibility = View.VISIBLE
                    btnNext.isEnabled = selectedSlot.isNotEmpty()
                    cardCalendar.visibility = View.VISIBLE
                    tvPickDateHeader.visibility = View.VISIBLE
                    
                    // Show schedule info if available
                    val doc = allDoctors.find { it.id == selectedDoctorId }
                    if (doc != null) {
                        tvDoctorScheduleInfo.text = doc.availabilityTiming
                        tvDoctorScheduleInfo.visibility = View.VISIBLE
                    } else {
                        tvDoctorScheduleInfo.visibility = View.GONE
                    }
                    
                    // Loads slots only when a doctor is known and no slot is held, so returning to
                    // step 2 with a slot keeps the existing chips and selection.
                    if (selectedDoctorId != -1 && selectedSlot.isEmpty()) {
                        viewModel.loadTimeSlots(selectedDoctorId, selectedDate)
                    }
                } else {
                    // Visiting mode on step 2: the doctor card replaces slot chips, and Next
                    // depends only on the date.
                    layoutVisitingDoctorInfo.visibility = View.VISIBLE
                    layoutTimeSlots.visibility = View.GONE
                    updateVisitingDoctorInfo()
                    
                    // Check if date is valid/today
                    val todayStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    // Compares formatted strings, so "today" means the same yyyy-MM-dd in the
                    // default locale and time zone.
                    val isToday = selectedDate == todayStr
                    
                    // A bookable date other than today keeps Next enabled and shows the calendar
                    // locked to that day, with the week schedule hidden.
                    if (!isDateInvalid(selectedDate) && !isToday) {
                        applyVisitingDateLock(selectedDate)
                        btnNext.isEnabled = true
                        cardCalendar.visibility = View.VISIBLE
                        tvPickDateHeader.visibility = View.VISIBLE
                        layoutWeekSchedule.visibility = View.GONE
                        layoutTimeSlots.visibility = View.GONE
                    } else if (isToday) {
                        applyVisitingDateLock(selectedDate) // Shows the booking-closed dialog and locks the calendar
                        btnNext.isEnabled = false
                        cardCalendar.visibility = View.VISIBLE
                        tvPickDateHeader.visibility = View.VISIBLE
                        layoutWeekSchedule.visibility = View.GONE
                        layoutTimeSlots.visibility = View.GONE
                    } else {
                        // A blank or "Soon" date hides the calendar, blocks Next and tells the
                        // user booking is not open.
                        btnNext.isEnabled = false
                        cardCalendar.visibility = View.GONE
                        tvPickDateHeader.visibility = View.GONE
                        showToast("Appointment date is currently Coming Soon. Booking is not available yet.")
                    }
                }
            }

            // The step 2 title and subtitle change with the booking mode.
            tvStepTitle.text = when (currentStep) {
                1 -> "Patient Details"
                2 -> if (isVisitingMode) "Confirm Visiting Date" else "Select Schedule"
                3 -> "Payment Mode"
                else -> "Appointment"
            }
            
            tvStepSubtitle.text = when (currentStep) {
                1 -> "Fill out the patient information below"
                2 -> if (isVisitingMode) "Secure your spot for the visiting specialist" else "Choose the best date and time for your visit"
                3 -> "Review details and complete your booking"
                else -> "Fast & Easy Appointment"
            }

            // Each step has its own header image; steps outside 1 to 3 use the patients image.
            ivHeaderBackground.setImageResource(when (currentStep) {
                1 -> R.drawable.patientsicon
                2 -> R.drawable.scheduleicon
                3 -> R.drawable.maymentmodeicon
                else -> R.drawable.patientsicon
            })

            // Detailed Stepper Update with Custom Backgrounds
            updateProgressStep(imgStep1, currentStep >= 1)
            // A step dot turns active once that step has been reached, so earlier dots stay active
            // on later steps.
            updateProgressStep(imgStep2, currentStep >= 2)
            updateProgressStep(imgStep3, currentStep >= 3)

            val primaryColor = ContextCompat.getColor(requireContext(), R.color.primary)
            // grayColor colours connector lines for steps not yet reached.
            val grayColor = android.graphics.Color.parseColor("#E2E8F0")
            
            // line1 joins steps 1 and 2 and is coloured from step 2 on; line2 is coloured from
            // step 3 on.
            line1.setBackgroundColor(if (currentStep >= 2) primaryColor else grayColor)
            line2.setBackgroundColor(if (currentStep >= 3) primaryColor else grayColor)
            
            // Scroll back to the top for the new step
            (root as? ScrollView)?.smoothScrollTo(0, 0)
        }
    }

    /**
     * Active dots get the active background with a white icon tint; inactive dots get the inactive
     * background with grey_dark.
     */
    private fun updateProgressStep(imageView: ImageView, isCheck: Boolean) {
        val bgRes = if (isCheck) R.drawable.step_dot_active else R.drawable.step_dot_inactive
        val tintColor = if (isCheck) android.graphics.Color.WHITE else ContextCompat.getColor(requireContext(), R.color.grey_dark)
        
        imageView.setBackgroundResource(bgRes)
        imageView.setColorFilter(tintColor)
    }

    /**
     * Runs every check for the step without stopping at the first failure, so all field errors
     * appear at once; returns false if any check failed.
     */
    private fun validateStep(step: Int): Boolean {
        var isValidated = true
        when (step) {
            1 -> {
                // isNullOrBlank rejects empty text and text that is only spaces.
                if (binding.etPatientName.text.isNullOrBlank()) {
                    binding.tilPatientName.error = "Patient name is required"
                    isValidated = false
                } else binding.tilPatientName.error = null

                // Re-validates the current text rather than trusting the last watcher result.
                validateMobile(binding.etMobile.text.toString())
                if (!isMobileValid) {
                    isValidated = false
                }

                if (binding.etRelativeName.text.isNullOrBlank()) {
                    binding.tilRelativeName.error = "Relative name is required"
                    isValidated = false
                } else binding.tilRelativeName.error = null

                // Only presence is checked here; etAge can hold a typed value or the age written
                // by the date picker.
                if (binding.etAge.text.isNullOrBlank()) {
                    binding.tilAge.error = "Age / Date of Birth is required"
                    isValidated = false
                } else binding.tilAge.error = null

                validateEmail(binding.etEmail.text.toString())
                if (!isEmailValid) {
                    isValidated = false
                }

                if (binding.etAddress.text.isNullOrBlank()) {
                    binding.tilAddress.error = "Full address is required"
                    isValidated = false
                } else binding.tilAddress.error = null

                // A missing doctor shows a toast instead of a field error because the doctor field
                // may be hidden in lab mode.
                if (selectedDoctorId == -1) {
                    showToast("Please select a doctor")
                    isValidated = false
                }
            }
            // Step 2 checks the date first; a slot is required only outside visiting mode.
            2 -> {
                if (isDateInvalid(selectedDate)) {
                    // An empty date is shown as "Empty" in the message so the toast never ends in
                    // blank brackets.
                    showToast("Please select a valid appointment date. (Currently: ${if(selectedDate.isEmpty()) "Empty" else selectedDate})")
                    isValidated = false
                } 
                else if (!isVisitingMode && selectedSlot.isEmpty()) {
                    showToast("Please select a time slot")
                    isValidated = false
                }
            }
        }
        return isValidated
    }

    /**
     * Builds the step 3 summary; the doctor flow shows one fee row, and the diagnostic flow adds
     * test charges and a total.
     */
    private fun populateSummary() {
        // The gender is read through selectedGender, which returns "Male" when no button is
        // checked.
        binding.tvSummaryPatientName.text = "${binding.etPatientName.text} (${binding.etAge.text}) - ${selectedGender}"
        binding.tvSummaryDoctor.text = binding.autoDoctor.text.toString()
        
        var fees = 0
        var diagFees = 0

        // Doctor flow: the fee starts at 500 and is replaced by the parsed fee when parsing
        // succeeds; "₹ 800" becomes 800, while "800/-" fails toIntOrNull and leaves 500.
        if (!isDiagnosticMode) {
            // Doctor Booking Flow
            binding.tvSummaryDateTime.text = if (isVisitingMode) "Visiting Date: $selectedDate" else "$selectedSlot on $selectedDate"
            binding.labelConsultationFee.text = "Consultation Fee"
            fees = 500 // Default fallback
            
            if (!isVisitingMode) {
                // Real doctor fee from list
                val doc = allDoctors.find { it.id == selectedDoctorId }
                doc?.fees?.replace("₹", "")?.trim()?.toIntOrNull()?.let {
                    fees = it
                }
            } else {
                // Dynamic visiting doctor fees
                selectedDoctorFees.replace("₹", "").trim().toIntOrNull()?.let {
                    fees = it
                }
            }
            
            // The diagnostic and total rows are hidden in the doctor flow, so the fee row is the
            // only amount shown.
            binding.layoutDiagnosticRow.visibility = View.GONE
            binding.lineTotal.visibility = View.GONE
            binding.layoutTotalRow.visibility = View.GONE
            
            // Load doctor image, falling back to the last selected photo
            val doc = allDoctors.find { it.id == selectedDoctorId }
            // Uses the doctor's photo from allDoctors, or the last URL recorded by
            // loadDoctorImage, and otherwise shows the placeholder.
            val imgUrl = doc?.photoUrl ?: selectedDoctorPhotoUrl
            if (!imgUrl.isNullOrEmpty()) {
                Glide.with(this).load(imgUrl).placeholder(R.drawable.ic_doctor_placeholder).circleCrop().into(binding.ivDoctorImage)
            } else {
                binding.ivDoctorImage.setImageResource(R.drawable.ic_doctor_placeholder)
            }
        } else {
            // Diagnostics Flow
            val selTests = arguments?.getString("selectedTests") ?: ""
            // The summary line lists the selectedTests argument text as it was passed.
            binding.tvSummaryDateTime.text = "Selected Tests: $selTests"
            binding.labelConsultationFee.text = "Consultation Fee"
            // In diagnostic mode the consultation fee is 0 and the test total carries the whole
            // amount; a testAmount of 1200 shows 0, 1200 and a total of 1200.
            fees = 0
            
            diagFees = if (testAmount != -1) testAmount else 0
            
            binding.layoutDiagnosticRow.visibility = View.VISIBLE 
            binding.lineTotal.visibility = View.VISIBLE
            binding.layoutTotalRow.visibility = View.VISIBLE

            // Determine icon based on specialty
            val dept = binding.autoDepartment.text.toString()
            // The icon is chosen by substring match on the department text, with Pathology checked
            // before the radiology terms.
            if (dept.contains("Pathology", ignoreCase = true)) {
                binding.ivDoctorImage.setImageResource(R.drawable.pathologyicon)
            } else if (dept.contains("Radiology", ignoreCase = true) || dept.contains("Ultrasound", ignoreCase = true) || dept.contains("Scan", ignoreCase = true)) {
                binding.ivDoctorImage.setImageResource(R.drawable.radiologyicon)
            } else {
                binding.ivDoctorImage.setImageResource(R.drawable.ic_doctor_placeholder)
            }
        }

        // The total is the integer sum of the two shown amounts, prefixed with the rupee sign.
        binding.tvSummaryFees.text = "₹ $fees"
        binding.tvDiagnosticCharges.text = "₹ $diagFees"
        binding.tvTotalAmount.text = "₹ ${fees + diagFees}"
    }

    /**
     * Fills the visiting-doctor card only in visiting mode with a known doctor, copying names from
     * the dropdown fields.
     */
    private fun updateVisitingDoctorInfo() {
        if (isVisitingMode && selectedDoctorId != -1) {
            binding.tvVisitingDoctorName.text = binding.autoDoctor.text.toString()
            binding.tvVisitingDepartment.text = binding.autoDepartment.text.toString()
            
            try {
                val inputSdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val outputSdf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                // Reformats yyyy-MM-dd into a day, full month name and year; text that does not
                // parse, such as a "Soon" label, is shown unchanged through the catch.
                val date = inputSdf.parse(selectedDate)
                binding.tvVisitingDate.text = if (date != null) outputSdf.format(date) else selectedDate
            } catch (e: Exception) {
                binding.tvVisitingDate.text = selectedDate
            }
        }
    }

    /**
     * Visiting mode observes only the visiting-doctor list and returns early; otherwise department
     * and doctor dropdowns are wired for free choice.
     */
    private fun setupDropdowns() {
        if (isVisitingMode) {
            // Refills the doctor names on each emission and copies the preselected doctor's
            // department and stripped fee.
            viewModel.visitingDoctors.observe(viewLifecycleOwner) { docs ->
                updateDoctorAdapter(docs.map { it.name })
                
                // Set department name and fees for the preselected doctor
                if (selectedDoctorId != -1) {
                    val doc = docs.find { it.id == selectedDoctorId }
                    if (doc != null) {
                        binding.autoDepartment.setText(doc.specialization, false)
                        // Stored without the rupee sign, so it parses as a number later.
                        selectedDoctorFees = doc.fees.replace("₹", "").trim()
                    }
                }
                
                // Disable dropdowns
                binding.autoDepartment.isEnabled = false
                // Both dropdowns are disabled in visiting mode because the doctor and department
                // are fixed by the arguments.
                binding.autoDoctor.isEnabled = false
            }
            return
        }

        // Each emission rebuilds the department adapter from the names and replaces the item-click
        // listener.
        viewModel.departments.observe(viewLifecycleOwner) { departments ->
            binding.autoDepartment.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, departments.map { it.name }))
            // A department pick filters allDoctors by specialization substring, so it depends on
            // the doctors observer having already filled allDoctors.
            binding.autoDepartment.setOnItemClickListener { _, _, pos, _ ->
                val deptName = departments[pos].name
                
                // Filter doctors for this department
                val filtered = allDoctors.filter { it.specialization.contains(deptName, ignoreCase = true) }
                
                // Lab departments assign the first matching doctor and hide the doctor picker; if
                // nothing matches, the previous selection stays.
                if (deptName.contains("Pathology", ignoreCase = true) || deptName.contains("Radiology", ignoreCase = true)) {
                    // Auto-assign doctor for lab
                    val labDoctor = filtered.firstOrNull()
                    if (labDoctor != null) {
                        selectedDoctorId = labDoctor.id
                        binding.autoDoctor.setText(labDoctor.name, false)
                        loadDoctorImage(labDoctor.photoUrl)
                        binding.tilDoctor.visibility = View.GONE
                    }
                } else {
                    // Show doctor picker
                    binding.tilDoctor.visibility = View.VISIBLE
                    // Other departments show only their doctors and clear the current choice, so
                    // step 1 validation requires a new pick.
                    updateDoctorAdapter(filtered.map { it.name })
                    binding.autoDoctor.setText("", false)
                    selectedDoctorId = -1
                }
            }
        }
        
        // Stores the full list and resets the doctor adapter to every doctor name on each
        // emission.
        viewModel.doctors.observe(viewLifecycleOwner) { docs ->
            allDoctors = docs
            // Setup doctor adapter initially if we have data
            updateDoctorAdapter(docs.map { it.name })
            
            // The pick is resolved by the displayed name against this emission's list; if two
            // doctors share a name, the first one wins.
            binding.autoDoctor.setOnItemClickListener { _, _, _, _ ->
                val doctorName = binding.autoDoctor.text.toString()
                val doc = docs.find { it.name == doctorName }
                if (doc != null) {
                    // Another doctor's slot never carries over; step 2 loads the new doctor's slots.
                    if (doc.id != selectedDoctorId) selectedSlot = ""
                    selectedDoctorId = doc.id
                    loadDoctorImage(doc.photoUrl)
                    
                    // Picking a visiting doctor switches the mode, stores the fee without the
                    // rupee sign and locks the calendar to the visit date.
                    if (doc.isVisiting) {
                        isVisitingMode = true
                        selectedDoctorFees = doc.fees.replace("₹", "").trim()
                        val rawDate = doc.rawVisitingDate
                        if (rawDate != null) {
                            selectedDate = rawDate
                            applyVisitingDateLock(rawDate)
                        }
                    } else {
                        // Reset to normal mode if switching from visiting doctor
                        isVisitingMode = false
                        // Restore normal calendar window
                        binding.calendarView.minDate = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS
                        // Switching back from a visiting doctor reopens the calendar from tomorrow
                        // to 365 days ahead.
                        binding.calendarView.maxDate = System.currentTimeMillis() + (DateUtils.DAY_IN_MILLIS * 365L)
                    }
                }
            }
        }
    }

    /**
     * Parses the visit date, warns when it is today, and narrows the calendar to that single day;
     * any parse or calendar exception is caught and ignored, leaving the calendar unchanged.
     */
    private fun applyVisitingDateLock(dateStr: String) {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = sdf.parse(dateStr)
            
            val todayStr = sdf.format(Date())
            // The closing dialog is decided by string comparison with today, before and regardless
            // of whether the date parsed.
            if (dateStr == todayStr) {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Booking Closed")
                    .setMessage("Booking for today's specialist visit is closed. Please look for their next visit or book in advance for future slots.")
                    .setPositiveButton("OK", null)
                    .show()
            }

            if (date != null) {
                // Limit the calendar to the visiting day, never earlier than now
                val minTime = maxOf(date.time, System.currentTimeMillis() - 1000)
                binding.calendarView.minDate = minTime
                binding.calendarView.maxDate = date.time
                // Setting date after the bounds moves the calendar's selection to the visit day.
                binding.calendarView.date = date.time
            }
        } catch (e: Exception) {}
    }

    /**
     * Replaces the whole adapter on each call instead of updating it in place.
     */
    private fun updateDoctorAdapter(doctorNames: List<String>) {
        binding.autoDoctor.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, doctorNames))
    }

    /**
     * Computed on each read from the toggle group; an unchecked group (-1) or an unknown id gives
     * "Male".
     */
    private val selectedGender: String
        get() = when (binding.toggleGender.checkedButtonId) {
            R.id.btnMale -> "Male"
            R.id.btnFemale -> "Female"
            R.id.btnOther -> "Other"
            else -> "Male"
        }

    /**
     * Gender is read on demand through selectedGender, so this registered listener takes no
     * action.
     */
    private fun setupGenderToggle() {
        binding.toggleGender.addOnButtonCheckedListener { _, _, _ -> }
    }

    /**
     * The age field's end icon opens a date picker that starts 25 years before today; the chosen
     * birth date is turned into a whole-year age written into etAge.
     */
    private fun setupAgeDatePicker() {
        binding.tilAge.setEndIconOnClickListener {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            DatePickerDialog(requireContext(), { _, y, m, d ->
                val selectedCal = Calendar.getInstance().apply { set(y, m, d) }
                // Age is measured against the current date at the moment the picker returns.
                val now = Calendar.getInstance()
                // Year difference, minus one if this year's birthday (month and day) has not come
                // yet. A date one day later in the year, 25 years back, gives 24. Future picks are
                // clamped to 0.
                var age = now.get(Calendar.YEAR) - selectedCal.get(Calendar.YEAR)
                // Month times 100 plus day orders (month, day) pairs as single numbers; zero-based
                // March 5 gives 205, which is below zero-based April 1 at 301.
                if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) <
                    selectedCal.get(Calendar.MONTH) * 100 + selectedCal.get(Calendar.DAY_OF_MONTH)) {
                    age--
                }
                binding.etAge.setText(age.coerceAtLeast(0).toString())
            }, year - 25, month, day).show()
        }
    }

    /**
     * Limits the slot calendar to tomorrow through seven days ahead, reloads slots on each date
     * change and renders the slot list as chips.
     */
    private fun setupCalendarAndSlots() {
        val minDate = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS // Start tomorrow
        val maxDate = System.currentTimeMillis() + (DateUtils.DAY_IN_MILLIS * 7L) // 1 week window
        binding.calendarView.minDate = minDate
        binding.calendarView.maxDate = maxDate

        binding.calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            selectedDate = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth)
            // A new date drops the old slot, because the old slot's time belongs to the old date.
            selectedSlot = ""

            // Prevent booking for today
            val todayStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            // Today is blocked here as well, because the visiting-date lock can put today inside
            // the calendar's range.
            if (selectedDate == todayStr) {
                binding.btnNext.isEnabled = false
                showToast("Booking for today is closed. Please pick another date.")
            } else {
                // With the slot just cleared, this enables Next only in visiting mode.
                binding.btnNext.isEnabled = isVisitingMode || (selectedSlot.isNotEmpty())
            }

            // Old chips are removed at once so no stale slot can be tapped while the new list
            // loads.
            binding.chipGroupSlots.removeAllViews()
            
            // Animate calendar selection
            binding.cardCalendar.animate()
                .scaleX(0.98f).scaleY(0.98f).setDuration(100)
                .withEndAction {
                    binding.cardCalendar.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                }.start()
            
            // Without a chosen doctor, changing the date loads nothing.
            if (selectedDoctorId != -1) {
                viewModel.loadTimeSlots(selectedDoctorId, selectedDate)
                viewModel.loadWeekCalendar(selectedDoctorId)
            }
        }

        // Loading shows a fetching message, Success builds chips or a no-slots message, Error
        // shows the failure text, and other states are ignored.
        viewModel.timeSlots.observe(viewLifecycleOwner) { state ->
            when (state) {
                is com.evvirio.hospital.viewmodel.ApiState.Success -> {
                    availableTimeSlots = state.data
                    binding.chipGroupSlots.removeAllViews()

                    // The view model's expired flag wins over a non-empty list, so a day whose
                    // slots have all passed shows the expired message instead of chips.
                    if (state.data.isNotEmpty() && !viewModel.lastTimeSlotsAllExpired) {
                        binding.tvNoSlots.visibility = View.GONE
                        binding.chipGroupSlots.visibility = View.VISIBLE
                        
                        for (slot in state.data) {
                            // Only slots with status "available" become checkable and enabled
                            // chips.
                            val chip = Chip(requireContext()).apply {
                                text = slot.time12hr // Show "10:30 AM" instead of "10:30"
                                isCheckable = slot.status == "available"
                                isEnabled = slot.status == "available"
                                
                                // Custom Style
                                if (slot.status == "booked" || slot.status == "past") {
                                    // Booked and past slots share the muted style and get a
                                    // "(Booked)" or "(Expired)" suffix on the label.
                                    setChipBackgroundColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#F1F5F9")))
                                    setTextColor(android.graphics.Color.parseColor("#94A3B8"))
                                    chipStrokeColor = ColorStateList.valueOf(android.graphics.Color.parseColor("#E2E8F0"))
                                    text = if (slot.status == "booked") "${slot.time12hr} (Booked)" else "${slot.time12hr} (Expired)"
                                } else {
                                    // Available state - Professional Green Style
                                    val states = arrayOf(
                                        intArrayOf(android.R.attr.state_checked),
                                        intArrayOf()
                                    )
                                    // In these state lists the first matching state wins: checked
                                    // uses the first colour, and the empty state array matches
                                    // every other case.
                                    val backgroundColors = intArrayOf(
                                        android.graphics.Color.parseColor("#0070C5"), // Selected Color (Primary)
                                        android.graphics.Color.parseColor("#E6F4EA")  // Available Color
                                    )
                                    chipBackgroundColor = ColorStateList(states, backgroundColors)
                                    
                                    val textColors = intArrayOf(
                                        android.graphics.Color.WHITE,
                                        android.graphics.Color.parseColor("#137333")
                                    )
                                    setTextColor(ColorStateList(states, textColors))
                                    
                                    chipStrokeWidth = 1.0f
                                    chipStrokeColor = ColorStateList.valueOf(android.graphics.Color.parseColor("#137333"))
                                    isCheckedIconVisible = false
                                }

                                // Disabled chips do not receive clicks, and the status check
                                // repeats that rule inside the handler.
                                setOnClickListener {
                                    if (slot.status == "available") {
                                        // Stores the display label; the 24-hour value is looked up
                                        // from availableTimeSlots when the order succeeds.
                                        selectedSlot = slot.time12hr
                                        binding.btnNext.isEnabled = true
                                        
                                        // Feedback animation
                                        this.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).withEndAction {
                                            this.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start()
                                        }.start()
                                    }
                                }
                            }
                            binding.chipGroupSlots.addView(chip)
                        }
                        
                        // Smooth appearance for all chips
                        binding.chipGroupSlots.alpha = 0f
                        // The chips fade in from transparent over 300 ms.
                        binding.chipGroupSlots.animate().alpha(1f).setDuration(300).start()
                    } else {
                        binding.tvNoSlots.visibility = View.VISIBLE
                        binding.tvNoSlots.text = if (viewModel.lastTimeSlotsAllExpired) {
                            "Today Not Available (All slots expired)"
                        } else {
                            // Uses the server message when present, otherwise a generic no-slots
                            // text.
                            state.message ?: "No slots available for this date."
                        }
                        binding.chipGroupSlots.visibility = View.GONE
                    }
                }
                is com.evvirio.hospital.viewmodel.ApiState.Loading -> {
                    // Clears the chips while loading so the old date's slots are not shown.
                    binding.tvNoSlots.visibility = View.VISIBLE
                    binding.tvNoSlots.text = "Fetching available slots..."
                    binding.chipGroupSlots.removeAllViews()
                }
                is com.evvirio.hospital.viewmodel.ApiState.Error -> {
                    binding.tvNoSlots.visibility = View.VISIBLE
                    // Chips are not rebuilt on error; the message shows the error text from the
                    // state.
                    binding.tvNoSlots.text = "Could not load slots: ${state.message}"
                }
                else -> {}
            }
        }
    }

    /**
     * Picks the payable amount: the test total in diagnostic mode, otherwise the doctor's stripped
     * fee or the visiting fee; text that does not parse as a number falls back to 500.0.
     */
    private fun submitBooking() {
        val amount = (if (isDiagnosticMode && testAmount != -1) {
            testAmount.toString()
        } else if (!isVisitingMode) {
            // Find selected doctor's fees
            val doc = allDoctors.find { it.id == selectedDoctorId }
            // A doctor missing from allDoctors falls back to "500"; "₹ 650" parses to 650.0, while
            // "650/-" falls back to 500.0.
            doc?.fees?.replace("₹", "")?.trim() ?: "500"
        } else {
            selectedDoctorFees
        }).toDoubleOrNull() ?: 500.0
        
        // Step 1: Create Razorpay order
        viewModel.createRazorpayOrder(amount)
    }

    /**
     * Loading disables Confirm; Success opens the payment screen with every form value; Error
     * re-enables Confirm and shows a toast. Success and Error both reset the order state in the
     * view model after handling.
     */
    private fun observeRazorpayOrder() {
        viewModel.razorpayOrder.observe(viewLifecycleOwner) { state ->
            when (state) {
                is com.evvirio.hospital.viewmodel.ApiState.Loading -> {
                    binding.btnConfirm.isEnabled = false
                    binding.btnConfirm.text = "Creating Order..."
                }
                is com.evvirio.hospital.viewmodel.ApiState.Success -> {
                    binding.btnConfirm.isEnabled = true
                    binding.btnConfirm.text = "Book Now"

                    // Order created — open Payment Selection Screen
                    val orderId = state.data?.orderId ?: ""
                    val keyId   = state.data?.keyId  ?: ""

                    val intent = Intent(requireContext(),
                        PaymentSelectionActivity::class.java).apply {
                        putExtra("order_id",         orderId)
                        putExtra("key_id",           keyId)
                        putExtra("patient_name",     binding.etPatientName.text.toString())
                        putExtra("relative_name",    binding.etRelativeName.text.toString())
                        putExtra("patient_age",      binding.etAge.text.toString())
                        putExtra("gender",           selectedGender)
                        putExtra("mobile",           binding.etMobile.text.toString())
                        putExtra("email",            binding.etEmail.text.toString())
                        putExtra("address",          binding.etAddress.text.toString())
                        putExtra("problem",          binding.etProblem.text.toString())
                        putExtra("doctor_id",        selectedDoctorId)
                        putExtra("doctor_name",      binding.autoDoctor.text.toString())
                        putExtra("department_name",  binding.autoDepartment.text.toString())
                        putExtra("appointment_date", selectedDate)
                        // Maps the chosen 12-hour label back to its time24hr value and falls back
                        // to the label if no slot matches; visiting bookings send "Queue".
                        val time24 = if (!isVisitingMode) {
                            availableTimeSlots.find { it.time12hr == selectedSlot }?.time24hr ?: selectedSlot
                        } else "Queue"
                        putExtra("appointment_time", time24)
                        // The amount passed on comes from the order response, not from the value
                        // computed in submitBooking, with "500" when it is missing.
                        putExtra("amount",           (state.data?.amount?.toString() ?: "500"))
                        putExtra("payment_method",   "online")
                    }
                    startActivity(intent)
                    viewModel.resetRazorpayOrder()
                }
                is com.evvirio.hospital.viewmodel.ApiState.Error -> {
                    binding.btnConfirm.isEnabled = true
                    binding.btnConfirm.text = "Book Now"
                    showToast("Order creation failed: ${state.message}")
                    viewModel.resetRazorpayOrder()
                }
                else -> {}
            }
        }
    }

    /**
     * Loading disables Confirm; Success shows the receipt dialog for status "pending" or
     * "confirmed" and no dialog for other statuses; Error shows the message. Both outcomes reset
     * the result in the view model.
     */
    private fun observeBookingResult() {
        viewModel.bookingResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is com.evvirio.hospital.viewmodel.ApiState.Loading -> {
                    binding.btnConfirm.isEnabled = false
                    binding.btnConfirm.text = "Please Wait..."
                }
                is com.evvirio.hospital.viewmodel.ApiState.Success -> {
                    binding.btnConfirm.isEnabled = true
                    binding.btnConfirm.text = "Book Now"
                    val data = state.data.data
                    
                    if (data?.status == "pending") {
                        showSuccessDialog(data.uniqueId ?: "", data.doctorName, data.appointmentDate, data.tokenNumber)
                    } else if (data?.status == "confirmed") {
                        showSuccessDialog(data.uniqueId ?: "", data.doctorName, data.appointmentDate, data.tokenNumber)
                    }
                    viewModel.resetBookingResult()
                }
                is com.evvirio.hospital.viewmodel.ApiState.Error -> {
                    binding.btnConfirm.isEnabled = true
                    binding.btnConfirm.text = "Book Now"
                    showToast(state.message)
                    viewModel.resetBookingResult()
                }
                else -> {}
            }
        }
    }

    /**
     * Nullable values are interpolated directly, so a null argument appears as the text "null"; OK
     * pops this fragment off the back stack.
     */
    private fun showSuccessDialog(id: String?, doctor: String?, date: String?, token: String?) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("✅ Appointment Confirmed!")
            .setMessage("Booking ID: $id\nToken: $token\nDoctor: Dr. $doctor\nDate: $date\n\nYour appointment receipt is now available.")
            .setPositiveButton("OK") { _, _ -> parentFragmentManager.popBackStack() }
            .show()
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Records the URL even when it is null or empty, so the summary fallback follows the last
     * call, while the image view keeps its current picture for an empty URL.
     */
    private fun loadDoctorImage(photoUrl: String?) {
        selectedDoctorPhotoUrl = photoUrl
        if (!photoUrl.isNullOrEmpty()) {
            Glide.with(this).load(photoUrl).placeholder(R.drawable.ic_doctor_placeholder).circleCrop().into(binding.ivDoctorImage)
        }
    }

    /**
     * The week strip is shown only for a Success outside visiting mode; any other state hides it.
     */
    private fun observeWeekCalendar() {
        viewModel.weekCalendar.observe(viewLifecycleOwner) { state ->
            if (state is com.evvirio.hospital.viewmodel.ApiState.Success) {
                binding.layoutWeekSchedule.visibility = if (isVisitingMode) View.GONE else View.VISIBLE
                updateWeekCalendarUI(state.data)
            } else {
                binding.layoutWeekSchedule.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds the strip from scratch, one card per day with the short day name over the day
     * number.
     */
    private fun updateWeekCalendarUI(days: List<ApiDayCalendar>) {
        binding.containerWeekStatus.removeAllViews()
        
        days.forEach { day ->
            val card = MaterialCardView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // dpToPx keeps spacing the same in physical size across screen densities.
                    marginEnd = dpToPx(8)
                    topMargin = dpToPx(4)
                    bottomMargin = dpToPx(4)
                }
                radius = dpToPx(8).toFloat()
                cardElevation = 2f
                strokeWidth = dpToPx(1)
            }

            val innerLayout = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dpToPx(12), dpToPx(8), dpToPx(12), dpToPx(8))
                gravity = Gravity.CENTER
            }

            val tvDayName = TextView(requireContext()).apply {
                text = day.dayShort
                textSize = 12f
                setTypeface(null, Typeface.BOLD)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }

            val tvDate = TextView(requireContext()).apply {
                // Index 8 of a yyyy-MM-dd string is the start of the day; a date shorter than 8
                // characters throws StringIndexOutOfBoundsException.
                text = day.date.substring(8) // only dd
                textSize = 10f
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }

            // Colors by day status
            when (day.status) {
                "available" -> {
                    // Day status "available" uses the green palette, "leave" the red one, and any
                    // other status a muted grey.
                    card.setCardBackgroundColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#E6F4EA")))
                    card.setStrokeColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#137333")))
                    tvDayName.setTextColor(android.graphics.Color.parseColor("#137333"))
                    tvDate.setTextColor(android.graphics.Color.parseColor("#137333"))
                }
                "leave" -> {
                    card.setCardBackgroundColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#FCE8E6")))
                    card.setStrokeColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#D93025")))
                    tvDayName.setTextColor(android.graphics.Color.parseColor("#D93025"))
                    tvDate.setTextColor(android.graphics.Color.parseColor("#D93025"))
                }
                else -> {
                    card.setCardBackgroundColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#F1F5F9")))
                    card.setStrokeColor(ColorStateList.valueOf(android.graphics.Color.parseColor("#94A3B8")))
                    tvDayName.setTextColor(android.graphics.Color.parseColor("#94A3B8"))
                    tvDate.setTextColor(android.graphics.Color.parseColor("#94A3B8"))
                }
            }

            innerLayout.addView(tvDayName)
            innerLayout.addView(tvDate)
            card.addView(innerLayout)
            binding.containerWeekStatus.addView(card)
        }
    }

    /**
     * Scales by screen density and truncates toward zero; at density 2.75, 8 dp gives 22 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is released here,
        // and later binding reads would throw.
        _binding = null
    }
}
