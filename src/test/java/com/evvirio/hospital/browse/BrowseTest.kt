/*
 * Drives each browsing job from Home using App and await from BrowseSupport. The jobs are: the
 * animated search hint and suggestion popup, the departments list and a department's doctors, and
 * the doctors tab with its filters. They continue with doctor detail with call and booking,
 * visiting doctors from Home and their own list, facility detail and its error state, diagnostics
 * selection with call and booking, and the insurance screen with Home's insurance card. Most tests
 * end by checking the current navigation destination and the arguments it received; outgoing
 * intents are read from the activity's shadow.
 */
package com.evvirio.hospital.browse

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.texts
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.HospitalApiStub

/** Each job of the browsing screens, tried from Home as a new user would (on a tall phone). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class BrowseTest : AppTest() {

    @Test
    fun homeSearchTypesItsHintAndOpensAPickedDoctor() {
        val app = App()
        val search = app.view<AutoCompleteTextView>(R.id.etSearch)
        // The hint is typed out letter by letter, one phrase after another.
        val phrases = listOf("Search for doctors", "Search for services", "Search for Radiology Test", "Search for Pathology tests")
        // typedHint returns the hint only while it is a non-empty prefix of one of the phrases, so
        // a partly typed hint counts and anything else reads as null.
        fun typedHint() = search.hint?.toString().orEmpty().takeIf { h -> h.isNotEmpty() && phrases.any { it.startsWith(h) } }
        await { typedHint() != null }
        val first = typedHint()
        // Seeing a second, different prefix proves the hint keeps changing over time rather than
        // being set once.
        await { typedHint().let { it != null && it != first } }

        search.requestFocus()
        search.setText("rajan")
        await { search.isPopupShowing }
        // Once the user types, the hint is cleared.
        assertEquals("", search.hint.toString())
        // The suggestions live in a popup window outside the activity's views, so the list is
        // reached through the application shadow's latest list popup.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.listView!!
        await { list.childCount == 1 }
        assertEquals(listOf("Dr. Rajan Verma (Orthopedics — Joint Replacement)"), texts(list))
        // Clicking position 0 picks the only suggestion as a tap would, which must open that
        // doctor's detail.
        list.performItemClick(list.getChildAt(0), 0, 0)

        app.at(R.id.navigation_doctor_detail)
        await { app.view<TextView>(R.id.tvDoctorName)?.text.toString() == "Rajan Verma" }
    }

    @Test
    fun viewAllDepartmentsListsThemAndOpensADepartmentsDoctors() {
        val app = App()
        app.view<View>(R.id.tvViewAllDept).performClick()
        app.at(R.id.navigation_departments)
        // Waiting for a row means the list has loaded, so the count and the hidden skeleton can
        // then be checked.
        app.row(R.id.rvDepartments, "Gynecology")
        assertEquals(6, app.view<RecyclerView>(R.id.rvDepartments).adapter!!.itemCount)
        assertEquals(View.GONE, app.view<View>(R.id.layout_skeleton).visibility)

        app.row(R.id.rvDepartments, "Gynecology").performClick()
        app.at(R.id.navigation_department_doctor)
        assertEquals("Gynecology Specialists", app.view<TextView>(R.id.tvTitle).text.toString())
        app.row(R.id.rvDoctors, "Poonam Singh")
        // The department's screen lists only its own doctor, a single row.
        assertEquals(1, app.rows(R.id.rvDoctors).size)
    }

    @Test
    fun aDepartmentOnHomeShowsItsDoctorsWithDetailAndBooking() {
        val app = App()
        app.row(R.id.rvDepartments, "Orthopedics").performClick()
        app.at(R.id.navigation_department_doctor)
        // rows() reads only rows already laid out, so the wait for the last doctor comes before
        // the order check.
        app.row(R.id.rvDoctors, "Manoj Tiwari")
        assertEquals(listOf("Rajan Verma", "Manoj Tiwari"), app.rows(R.id.rvDoctors).map { it.first() })

        app.row(R.id.rvDoctors, "Rajan Verma").performClick()
        app.at(R.id.navigation_doctor_detail)
        await { app.view<TextView>(R.id.tvDoctorName)?.text.toString() == "Rajan Verma" }
        // Back must return to the department's doctors, not to Home.
        app.main.onBackPressedDispatcher.onBackPressed()
        app.at(R.id.navigation_department_doctor)

        app.row(R.id.rvDoctors, "Manoj Tiwari").findViewById<View>(R.id.btnBook).performClick()
        app.at(R.id.navigation_appointment)
        // The book button passes the doctor id and the department name on to the appointment
        // destination.
        assertEquals(8, app.arguments().getInt("doctorId"))
        assertEquals("Orthopedics", app.arguments().getString("departmentName"))
    }

    @Test
    fun doctorsTabFiltersByDepartmentAndNameThenOpensAndBooks() {
        val app = App()
        app.view<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.navigation_doctors).performClick()
        app.at(R.id.navigation_doctors)
        val tabs = app.view<LinearLayout>(R.id.layoutCategoryTabs)
        await { tabs.childCount == 7 }
        // All comes first, then the departments; BrowseRulesTest picks tabs by these positions.
        assertEquals(listOf("All", "General Medicine", "Orthopedics", "Gynecology", "Pediatrics", "Neurology", "Dental"), texts(tabs))

        tabs.getChildAt(1).performClick()
        app.row(R.id.rvDoctors, "Kautuk Mishra")
        assertEquals(2, app.view<RecyclerView>(R.id.rvDoctors).adapter!!.itemCount)
        app.view<TextView>(R.id.etSearch).text = "kau"
        // Typing only requests a new layout, so the row count is awaited rather than read at once.
        await { app.rows(R.id.rvDoctors).size == 1 }

        app.row(R.id.rvDoctors, "Kautuk Mishra").findViewById<View>(R.id.btnViewProfile).performClick()
        app.at(R.id.navigation_doctor_detail)
        await { app.view<TextView>(R.id.tvDoctorName)?.text.toString() == "Kautuk Mishra" }
        app.main.onBackPressedDispatcher.onBackPressed()
        app.at(R.id.navigation_doctors)

        app.row(R.id.rvDoctors, "Kautuk Mishra").findViewById<View>(R.id.btnBook).performClick()
        app.at(R.id.navigation_appointment)
        assertEquals(5, app.arguments().getInt("doctorId"))
        assertEquals("Kautuk Mishra", app.arguments().getString("doctorName"))
    }

    @Test
    fun doctorDetailShowsTheDoctorWithBadgeAndCallsOrBooks() {
        val app = App()
        app.row(R.id.rvDoctors, "Anju Archana").findViewById<View>(R.id.btnViewProfile).performClick()
        app.at(R.id.navigation_doctor_detail)
        await { app.view<View>(R.id.scrollViewContent)?.visibility == View.VISIBLE }
        assertEquals("Anju Archana", app.view<TextView>(R.id.tvDoctorName).text.toString())
        assertEquals("General Medicine — Diabetes & Thyroid", app.view<TextView>(R.id.tvDoctorSpecialty).text.toString())
        val status = app.view<TextView>(R.id.tvStatus)
        assertEquals("Available", status.text.toString())
        // The status badge's background must be the available drawable, checked by its resource
        // id.
        assertEquals(R.drawable.bg_status_available, shadowOf(status.background).createdFromResId)

        app.view<View>(R.id.btnCall).performClick()
        val dial = shadowOf(app.main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The call button only opens the dialer with the number filled in; it does not place the
        // call.
        assertEquals("tel:+910000000000", dial.dataString)

        app.view<View>(R.id.btnBookAppointment).performClick()
        app.at(R.id.navigation_appointment)
        assertEquals(1, app.arguments().getInt("doctorId"))
        // A regular doctor is booked with isVisiting false.
        assertEquals(false, app.arguments().getBoolean("isVisiting"))
    }

    @Test
    fun visitingDoctorsOpenAndBookFromHomeAndFromTheirOwnList() {
        val app = App()
        app.row(R.id.rvVisitingDoctors, "Ijlal Khan").performClick()
        app.at(R.id.navigation_doctor_detail)
        await { app.view<TextView>(R.id.tvDoctorName)?.text.toString() == "Ijlal Khan" }
        // A visiting doctor's timing line is prefixed "Visiting: ".
        assertTrue(app.view<TextView>(R.id.tvConsultationTiming).text.startsWith("Visiting: "))
        app.main.onBackPressedDispatcher.onBackPressed()
        app.at(R.id.navigation_home)

        app.row(R.id.rvVisitingDoctors, "Manoj Tiwari").findViewById<View>(R.id.btnBookVisiting).performClick()
        app.at(R.id.navigation_appointment)
        assertEquals(8, app.arguments().getInt("doctorId"))
        // The expected date is derived from today, so the check holds on any day the tests run.
        assertEquals(LocalDate.now().plusDays(5).toString(), app.arguments().getString("visitingDate"))
        assertTrue(app.arguments().getBoolean("isVisiting"))

        // The destination is in the nav graph only (R.java predates it), so it is found by name.
        val allVisiting = app.main.resources.getIdentifier("navigation_all_visiting", "id", app.main.packageName)
        app.nav.navigate(allVisiting)
        app.at(allVisiting)
        app.row(R.id.rvAllVisitingDoctors, "Manoj Tiwari")
        // The full visiting list shows both visiting doctors.
        assertEquals(listOf("Ijlal Khan", "Manoj Tiwari"), app.rows(R.id.rvAllVisitingDoctors).map { it.first() })
        app.row(R.id.rvAllVisitingDoctors, "Ijlal Khan").findViewById<View>(R.id.btnBookVisiting).performClick()
        app.at(R.id.navigation_appointment)
        // Booking from this list also carries its own date, today plus two days.
        assertEquals(LocalDate.now().plusDays(2).toString(), app.arguments().getString("visitingDate"))
    }

    @Test
    fun facilityDetailShowsFeaturesAndGalleryOrSaysItIsGone() {
        val app = App()
        app.row(R.id.rvFacilities, "ICU").performClick()
        app.at(R.id.navigation_facility_detail)
        await { app.view<TextView>(R.id.tvFacilitySubtitle)?.text.toString() == "12-bed intensive care" }
        assertEquals("24x7 intensivists", app.view<TextView>(R.id.tvFeatureTitle1).text.toString())
        assertEquals("Central monitoring", app.view<TextView>(R.id.tvFeatureTitle2).text.toString())
        // The ICU has two features, so the third feature card is hidden.
        assertEquals(View.GONE, app.view<View>(R.id.cvFeature3).visibility)
        assertEquals(2, app.view<RecyclerView>(R.id.rvGallery).adapter!!.itemCount)
        assertEquals(R.drawable.icuicon, shadowOf(app.view<ImageView>(R.id.ivFacilityImage).drawable).createdFromResId)
        app.main.onBackPressedDispatcher.onBackPressed()
        app.at(R.id.navigation_home)

        // The NICU is taken off the server's list after Home loaded it: its page cannot load.
        HospitalApiStub.table("facilities").remove(1)
        app.row(R.id.rvFacilities, "NICU").performClick()
        app.at(R.id.navigation_facility_detail)
        await { app.view<View>(R.id.layoutError)?.visibility == View.VISIBLE }
        // The error layout replaces the detail, and its back button returns to Home.
        assertEquals("Failed to load facility detail", app.view<TextView>(R.id.tvErrorDetail).text.toString())
        app.view<View>(R.id.btnBack).performClick()
        app.at(R.id.navigation_home)
    }

    @Test
    fun diagnosticsFromHomeChooseTestsThenCallOrBook() {
        val app = App()
        app.row(R.id.rvDiagnosticCategories, "Pathology").performClick()
        app.at(R.id.navigation_diagnostics)
        app.row(R.id.rvTests, "HbA1c")
        // Opening from Home's Pathology category pre-checks that chip and lists its three tests.
        assertTrue(app.view<Chip>(R.id.chipPathology).isChecked)
        assertEquals(3, app.view<RecyclerView>(R.id.rvTests).adapter!!.itemCount)

        app.row(R.id.rvTests, "Complete Blood Count").performClick()
        app.row(R.id.rvTests, "Lipid Profile").performClick()
        await { app.view<View>(R.id.cardSummary).visibility == View.VISIBLE }
        assertEquals("Selected Tests: 2", app.view<TextView>(R.id.tvSelectedCount).text.toString())
        // The two chosen tests add up to ₹900.
        assertEquals("Total Price: ₹900", app.view<TextView>(R.id.tvTotalPrice).text.toString())

        app.view<View>(R.id.btnCall).performClick()
        assertEquals("tel:5550100123", shadowOf(app.main).nextStartedActivity.dataString)

        app.view<View>(R.id.btnBookDiagnostic).performClick()
        app.at(R.id.navigation_appointment)
        // The selection is passed as names joined by comma and space in the order chosen, and the
        // total as an Int.
        assertEquals("Complete Blood Count, Lipid Profile", app.arguments().getString("selectedTests"))
        assertEquals(900, app.arguments().getInt("totalAmount"))
    }

    @Test
    fun insuranceShowsTheProvidersAndHomesCardCallsOrOpensWhatsApp() {
        val app = App()
        app.view<View>(R.id.btnViewInsurance).performClick()
        app.at(R.id.navigation_insurance)
        val schemes = app.view<GridLayout>(R.id.gridGovSchemes)
        await { schemes.childCount == 6 }
        // The provider grids hold six schemes, seventeen insurers and ten TPAs.
        assertEquals(17, app.view<GridLayout>(R.id.gridInsuranceCos).childCount)
        assertEquals(10, app.view<GridLayout>(R.id.gridTPAs).childCount)
        assertEquals("Ayushman Bharat PMJAY", texts(schemes.getChildAt(0)).single())
        val logo = schemes.getChildAt(0).findViewById<ImageView>(R.id.ivProviderLogo)
        // The first scheme's logo is a bundled drawable.
        assertEquals(R.drawable.ayushman, shadowOf(logo.drawable).createdFromResId)
        app.view<View>(R.id.btnBack).performClick()
        app.at(R.id.navigation_home)

        // Home's view is rebuilt after Back, so the card's button is awaited before it is clicked.
        await { app.view<View>(R.id.btnWhatsappInsurance) != null }
        app.view<View>(R.id.btnWhatsappInsurance).performClick()
        val chat = shadowOf(app.main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        // The chat link carries the same number as the call button, prefixed with 91, and begins a
        // prefilled "Hello" message.
        assertTrue(chat.dataString!!.startsWith("https://api.whatsapp.com/send?phone=915550100123&text=Hello"))
        app.view<View>(R.id.btnCallInsurance).performClick()
        val dial = shadowOf(app.main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5550100123", dial.dataString)
    }
}
