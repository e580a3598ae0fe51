/*
 * Walks the multi-step appointment booking screen of MainActivity under Robolectric, up to the
 * intent that starts PaymentSelectionActivity. Each test reaches the booking destination by a
 * different route: a home visiting-doctor card, navigation with a doctor or test arguments, or no
 * arguments at all. It fills step 1 with fillPatientDetails, then moves through the steps with
 * click, which drains the main looper after each tap. The checks cover the step title, slot chips,
 * summary amounts, the extras on the payment intent and the stub server's orders and appointments
 * rows.
 */
package com.evvirio.hospital.booking

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.ui.activities.MainActivity
import com.evvirio.hospital.ui.activities.PaymentSelectionActivity
import com.evvirio.hospital.waitUntil
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookAppointmentTest : AppTest() {

    /**
     * nextStartedActivity removes an intent from the queue, so the loop keeps the first non-null
     * one and returns that same intent.
     */
    private fun startedPayment(main: MainActivity): Intent {
        var started: Intent? = null
        waitUntil { started = shadowOf(main).nextStartedActivity; started != null }
        assertEquals(PaymentSelectionActivity::class.java.name, started!!.component?.className)
        return started!!
    }

    /**
     * Every child of the slot group is cast to Chip, so anything else in the group would throw.
     */
    private fun chips(main: MainActivity): List<Chip> =
        main.findViewById<ChipGroup>(R.id.chipGroupSlots).let { g -> (0 until g.childCount).map { g.getChildAt(it) as Chip } }

    /** Opens the booking screen for Kautuk Mishra and fills step 1's patient details. */
    private fun startBookingWithKautukMishra(): MainActivity {
        val main = startMain()
        // Arguments for doctor 5 preselect that doctor, so the patient does not pick from the
        // list.
        navController(main).navigate(R.id.navigation_appointment, bundleOf("doctorId" to 5, "doctorName" to "Kautuk Mishra"))
        // Runs the work posted by the navigation, so the booking views exist before they are
        // filled.
        idleFor(0)
        fillPatientDetails(main)
        return main
    }

    private fun pickDoctor(main: MainActivity, name: String) {
        val doctor = main.findViewById<android.widget.AutoCompleteTextView>(R.id.autoDoctor)
        // The index of the doctor in the dropdown adapter; first throws if the name is absent.
        val pick = (0 until doctor.adapter.count).first { doctor.adapter.getItem(it) == name }
        // false stops the text change from filtering the dropdown.
        doctor.setText(name, false)
        // setText does not fire a selection, so the item-click listener is called directly with
        // the matched position.
        doctor.onItemClickListener.onItemClick(null, null, pick, pick.toLong())
        idleFor(0)
    }

    @Test
    fun aBookingFromHomeReachesPaymentAndEndsUnpaidWithRetry() {
        val main = startMain()
        val visiting = main.findViewById<RecyclerView>(R.id.rvVisitingDoctors)
        waitUntil { visiting.childCount > 0 }
        // The first card's book button opens booking with that visiting doctor.
        visiting.getChildAt(0).findViewById<Button>(R.id.btnBookVisiting).performClick()
        idleFor(0)

        val age = fillPatientDetails(main)
        // The birth date is January 1 of the year 34 years back, so the age is 34 on any day of
        // the year.
        assertEquals("34", age)
        assertEquals("Mobile number verified ✓", main.findViewById<TextInputLayout>(R.id.tilMobile).helperText)
        click(main, R.id.btnNext)
        assertEquals("Confirm Visiting Date", text(main, R.id.tvStepTitle))
        assertEquals("Ijlal Khan", text(main, R.id.tvVisitingDoctorName))
        click(main, R.id.btnNext)
        // The visiting doctor's date is expected to be two days from today, with "Queue" in place
        // of a time.
        val visitDate = LocalDate.now().plusDays(2).toString()
        assertEquals("Visiting Date: $visitDate", text(main, R.id.tvSummaryDateTime))
        assertEquals("₹ 500", text(main, R.id.tvSummaryFees))
        click(main, R.id.btnConfirm)

        val intent = startedPayment(main)
        // The confirm step creates exactly one order on the stub, and the intent must carry that
        // order's id.
        val order = stubRows("orders").single()
        assertEquals(order.get("order_id").asString, intent.getStringExtra("order_id"))
        assertEquals("500.0", intent.getStringExtra("amount"))
        // The first visiting card is expected to be doctor id 7.
        assertEquals(7, intent.getIntExtra("doctor_id", -1))
        assertEquals(visitDate, intent.getStringExtra("appointment_date"))
        assertEquals("Queue", intent.getStringExtra("appointment_time"))
        assertEquals("Female", intent.getStringExtra("gender"))
        assertEquals("Epilepsy & Stroke", intent.getStringExtra("department_name"))

        val payment = Robolectric.buildActivity(PaymentSelectionActivity::class.java, intent).setup().get()
        // The payment screen opens checkout after 500 ms, so 600 ms lets that run.
        idleFor(600)
        assertEquals("Retry Payment", text(payment, R.id.btnProceedToPay))
        assertTrue(payment.findViewById<View>(R.id.btnProceedToPay).isEnabled)
        // Checkout never completes in the test, so the order stays "created" and the button offers
        // a retry.
        assertEquals("created", order.get("status").asString)
        // The test expects the appointments table to still hold 3 rows.
        assertEquals(3, stubRows("appointments").size)
    }

    @Test
    fun stepsRejectAnEmptyOrShortMobileABadEmailAndNoSlot() {
        val main = startBookingWithKautukMishra()
        val mobile = main.findViewById<TextInputLayout>(R.id.tilMobile)
        val email = main.findViewById<TextInputLayout>(R.id.tilEmail)

        // An empty mobile keeps step 1 open, even though no error text is asserted for it.
        type(main, R.id.etMobile, "")
        click(main, R.id.btnNext)
        assertEquals("Patient Details", text(main, R.id.tvStepTitle))
        type(main, R.id.etMobile, "98765")
        // The mobile error is set as the text changes, before Next is pressed.
        assertEquals("Enter a valid 10-digit mobile number", mobile.error)
        click(main, R.id.btnNext)
        assertEquals("Patient Details", text(main, R.id.tvStepTitle))
        type(main, R.id.etMobile, "9876543210")
        type(main, R.id.etEmail, "asha@example")
        assertEquals("Invalid email format", email.error)
        click(main, R.id.btnNext)
        assertEquals("Patient Details", text(main, R.id.tvStepTitle))

        type(main, R.id.etEmail, "asha.verma@gmail.com")
        click(main, R.id.btnNext)
        assertEquals("Select Schedule", text(main, R.id.tvStepTitle))
        waitUntil { chips(main).isNotEmpty() }
        // Until a slot chip is chosen, Next is disabled, and clicking it stays on the schedule
        // step.
        assertFalse(main.findViewById<View>(R.id.btnNext).isEnabled)
        click(main, R.id.btnNext)
        assertEquals("Select Schedule", text(main, R.id.tvStepTitle))
    }

    @Test
    fun slotsComeFromTheDoctorsHoursLessBookingsAndTheOrderIsTheDoctorsFee() {
        val main = startBookingWithKautukMishra()
        click(main, R.id.btnNext)
        waitUntil { chips(main).isNotEmpty() }
        // Kautuk Mishra sees patients 17:00 to 20:00 every day; 17:30 tomorrow is booked in the seed.
        assertEquals(
            listOf("05:00 PM", "05:30 PM (Booked)", "06:00 PM", "06:30 PM", "07:00 PM", "07:30 PM"),
            chips(main).map { it.text.toString() })
        assertEquals(listOf(true, false, true, true, true, true), chips(main).map { it.isEnabled })

        // Index 2 is 06:00 PM, which the intent carries as "18:00".
        chips(main)[2].performClick()
        click(main, R.id.btnNext)
        val tomorrow = LocalDate.now().plusDays(1).toString()
        assertEquals("06:00 PM on $tomorrow", text(main, R.id.tvSummaryDateTime))
        // With no tests selected the order is the doctor's fee of 600.
        assertEquals("₹ 600", text(main, R.id.tvSummaryFees))
        click(main, R.id.btnConfirm)
        val intent = startedPayment(main)
        assertEquals("600.0", intent.getStringExtra("amount"))
        assertEquals("18:00", intent.getStringExtra("appointment_time"))
        assertEquals(600.0, stubRows("orders").single().get("amount").asDouble, 0.0)

        // Today, once every slot's time has gone, the day shows as expired.
        stubs.server.HospitalApiStub.data.addProperty("now", LocalDate.now().atTime(23, 59).toString())
        click(main, R.id.btnPrev)
        // Today's slots are loaded through the activity's shared MainViewModel for doctor 5.
        androidx.lifecycle.ViewModelProvider(main)[com.evvirio.hospital.viewmodel.MainViewModel::class.java]
            .loadTimeSlots(5, LocalDate.now().toString())
        waitUntil { text(main, R.id.tvNoSlots) == "Today Not Available (All slots expired)" }
    }

    @Test
    fun aDiagnosticsOrderIsTheTestsTotalNotTheDoctorsFee() {
        val main = startMain()
        // selectedTests and totalAmount make this a diagnostics booking of 1050.
        navController(main).navigate(R.id.navigation_appointment, bundleOf("selectedTests" to "Lipid Profile, HbA1c", "totalAmount" to 1050))
        idleFor(0)
        fillPatientDetails(main)
        // No lab doctor for Pathology in the seed, so the patient picks one from the doctor list.
        pickDoctor(main, "Kautuk Mishra")
        click(main, R.id.btnNext)
        waitUntil { chips(main).isNotEmpty() }
        chips(main)[0].performClick()
        click(main, R.id.btnNext)
        // The total is the tests' 1050, not the picked doctor's 600.
        assertEquals("₹ 1050", text(main, R.id.tvTotalAmount))
        click(main, R.id.btnConfirm)
        assertEquals("1050.0", startedPayment(main).getStringExtra("amount"))
    }

    @Test
    fun previousFromAnEmptyScheduleAndANewDoctorAskForASlotAgain() {
        val main = startBookingWithKautukMishra()
        click(main, R.id.btnNext)
        waitUntil { chips(main).isNotEmpty() }
        // Going back with no slot chosen leaves Next enabled on the details step.
        click(main, R.id.btnPrev) // no slot picked yet
        assertTrue(main.findViewById<View>(R.id.btnNext).isEnabled)
        click(main, R.id.btnNext)
        assertEquals("Select Schedule", text(main, R.id.tvStepTitle))

        // A slot of Kautuk Mishra's, then another doctor: his slot is not carried over.
        waitUntil { chips(main).isNotEmpty() }
        // A slot is chosen for the first doctor, then the doctor is changed.
        chips(main)[0].performClick()
        click(main, R.id.btnPrev)
        pickDoctor(main, "Anju Archana")
        click(main, R.id.btnNext)
        assertEquals("Select Schedule", text(main, R.id.tvStepTitle))
        // Next is disabled again because the earlier slot is not kept for the new doctor.
        assertFalse(main.findViewById<View>(R.id.btnNext).isEnabled)
    }

    @Test
    fun aVisitingDoctorPickedFromTheListIsBookedAtHisOwnFee() {
        val main = startMain()
        navController(main).navigate(R.id.navigation_appointment)
        idleFor(0)
        fillPatientDetails(main)
        // A visiting doctor picked from the list leads to the visiting-date step, not to slot
        // chips.
        pickDoctor(main, "Ijlal Khan")
        click(main, R.id.btnNext)
        assertEquals("Confirm Visiting Date", text(main, R.id.tvStepTitle))
        click(main, R.id.btnNext)
        // The fee shown and the order amount are both expected to be 1000.
        assertEquals("₹ 1000", text(main, R.id.tvSummaryFees))
        click(main, R.id.btnConfirm)
        assertEquals("1000.0", startedPayment(main).getStringExtra("amount"))
    }
}
