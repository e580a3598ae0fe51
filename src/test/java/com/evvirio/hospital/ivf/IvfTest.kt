/*
 * Drives MainActivity's IVF centre under Robolectric: the path from Home's card, its loaded data,
 * booking, the video link, the baby growth tracker and the due date calculator, plus the two IVF
 * adapters on their own. Each test builds a fresh activity with start or openIvf. It reaches views
 * through view, navigation through the NavHostFragment's controller, and time through the main
 * looper, which settle moves forward so posted work and dialog changes run before a check. The
 * helpers trackWeek, pickLastPeriod and calculated press the real widgets, so each works only
 * while its screen is the current destination.
 */
package com.evvirio.hospital.ivf

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.data.models.IVFTestimonial
import com.evvirio.hospital.data.models.IVFTreatment
import com.evvirio.hospital.reboundImage
import com.evvirio.hospital.texts
import com.evvirio.hospital.ui.adapters.IVFTestimonialAdapter
import com.evvirio.hospital.ui.adapters.IVFTreatmentAdapter
import com.evvirio.hospital.ui.activities.MainActivity
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.waitUntil
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.HospitalApiStub
import com.google.android.material.R as MR

@RunWith(RobolectricTestRunner::class)
class IvfTest : AppTest() {
    /**
     * Set by start. Every helper that reads views or the nav controller needs start or openIvf to
     * have run first, or the lateinit read throws.
     */
    private lateinit var main: MainActivity

    /**
     * Looked up on each access rather than stored, so it always belongs to the activity that main
     * currently holds.
     */
    private val host get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val nav: NavController get() = host.navController

    /**
     * Searches the whole activity window, not one fragment, so the screen under test must be the
     * one attached when an id is read.
     */
    private fun <T : View> view(id: Int): T = main.findViewById(id)

    /**
     * Moves the main looper's clock 200 ms ahead and runs whatever became due, which also lets the
     * date picker dialog show or dismiss.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun start() {
        // setup() takes the activity through create, start and resume, so Home is laid out and has
        // begun loading when this returns.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Opens the IVF centre the way Home's IVF card does and waits for its data. */
    private fun openIvf() {
        start()
        // Uses the same action id as the card, which skips Home's own click handling.
        nav.navigate(R.id.action_home_to_ivf)
        // The content scroll turns visible only after the data has arrived. settle then lets its
        // lists bind.
        waitUntil { view<View>(R.id.ivfContentScroll).visibility == View.VISIBLE }
        settle()
    }

    /**
     * Writes the week and presses Track. Errors land on tilWeek and the answer on layoutResult,
     * which callers read afterwards.
     */
    private fun trackWeek(text: String) {
        view<EditText>(R.id.etWeek).setText(text)
        view<View>(R.id.btnTrack).performClick()
    }

    /** Picks [date] in the date picker through its typed-date field, then confirms. */
    private fun pickLastPeriod(date: LocalDate) {
        view<View>(R.id.btnSelectDate).performClick()
        settle()
        // The picker is found by its DATE_PICKER tag in the nav host's child fragment manager, so
        // the calculator must show it there under that tag.
        val dialog = (host.childFragmentManager.findFragmentByTag("DATE_PICKER") as MaterialDatePicker<*>).requireDialog()
        // The header toggle swaps the calendar grid for the typed-date field, so no month paging
        // is needed to reach an old date.
        dialog.findViewById<View>(MR.id.mtrl_picker_header_toggle).performClick()
        settle()
        // The date is typed in month/day/year order as MM/dd/yyyy.
        dialog.findViewById<TextInputLayout>(MR.id.mtrl_picker_text_input_date).editText!!
            .setText(date.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        // Confirm hands the selection back to the calculator screen, and settle lets the dialog
        // dismiss.
        dialog.findViewById<View>(MR.id.confirm_button).performClick()
        settle()
    }

    /**
     * Presses Calculate and returns the due date, current week, trimester and days remaining in
     * that order. Tests index by these positions, so [1] is the week and [3] the remaining days.
     */
    private fun calculated(): List<String> {
        view<View>(R.id.btnCalculate).performClick()
        settle()
        return listOf(R.id.tvDueDate, R.id.tvCurrentWeek, R.id.tvTrimester, R.id.tvDaysRemaining)
            .map { view<TextView>(it).text.toString() }
    }

    /**
     * Full month name and two-digit day in the default locale, the shape of "October 21, 2024" as
     * the calculator shows it.
     */
    private fun formatted(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.getDefault()))

    @Test
    fun homesIvfCardOpensTheCentreWithTheStubsDataAndBooksALoggedInPatient() {
        // A saved session is what sends the booking button to the appointment screen rather than
        // to login.
        SessionManager.init(RuntimeEnvironment.getApplication())
        SessionManager.saveUserSession(1, "Asha Verma", "asha@example.com", "9876543210")
        start()
        // Waits until Home has laid out its IVF card before clicking it.
        waitUntil { main.findViewById<View>(R.id.btnExploreIvf) != null }
        view<View>(R.id.btnExploreIvf).performClick()
        assertEquals(R.id.navigation_ivf, nav.currentDestination?.id)
        waitUntil { view<View>(R.id.ivfContentScroll).visibility == View.VISIBLE }
        settle()
        assertEquals(View.GONE, view<View>(R.id.ivfSkeleton).visibility)

        // texts gathers the strings under the scroll view. The checks below search, filter or
        // count that list.
        val shown = texts(view(R.id.ivfContentScroll))
        assertTrue(shown.containsAll(listOf("👶 1200+ Babies", "👨‍👩‍👧‍👦 950+ Couples", "⭐ 68% Success")))
        // Active treatments and testimonials only, the gallery, the tracker by week and the five steps.
        assertEquals(3, view<RecyclerView>(R.id.rvIvfTreatments).adapter!!.itemCount)
        assertEquals(2, view<RecyclerView>(R.id.rvIvfTestimonials).adapter!!.itemCount)
        assertEquals(3, view<RecyclerView>(R.id.rvIvfGallery).adapter!!.itemCount)
        assertTrue(shown.containsAll(listOf("IVF", "ICSI", "Priya & Rohit")))
        // Only the milestone cards have text starting with "Week ", so this also fixes their
        // order.
        assertEquals(listOf("Week 8", "Week 12", "Week 20", "Week 28", "Week 40"), shown.filter { it.startsWith("Week ") })
        assertTrue(shown.containsAll(listOf("Lime", "5.4 cm", "14 g")))
        // The step numbers are the only one-character digit texts in the content, which gives five
        // in order.
        assertEquals(listOf("1", "2", "3", "4", "5"), shown.filter { it.length == 1 && it[0].isDigit() })
        assertTrue(shown.containsAll(listOf("Doctor Consultation", "Pregnancy Test")))

        // The testimonial with a video opens it.
        view<RecyclerView>(R.id.rvIvfTestimonials).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records the started activity instead of launching it, so the intent's action
        // and URL can be read back.
        val video = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals("https://www.youtube.com/watch?v=apexIvfStory1", video.dataString)

        // With the session present, the button navigates straight to the appointment screen,
        // carrying IVF arguments.
        view<View>(R.id.btnBookIvfConsultation).performClick()
        assertEquals(R.id.navigation_appointment, nav.currentDestination?.id)
        // The department, the treatment type and the IVF flag are compared together as one list.
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("IVF Centre", "General IVF", true),
            listOf(args.getString("departmentName"), args.getString("treatmentType"), args.getBoolean("isIVF")))
    }

    @Test
    fun aFailedLoadToastsItsErrorInsteadOfTheSkeleton() {
        // Adding the endpoint path to HospitalApiStub.failing makes the IVF load fail. The screen
        // must then drop the skeleton, toast the message and leave the treatments list empty.
        HospitalApiStub.failing += "api/get_ivf_data.php"
        openIvf()
        assertEquals(View.GONE, view<View>(R.id.ivfSkeleton).visibility)
        assertEquals("Failed to load IVF data", ShadowToast.getTextOfLatestToast())
        assertEquals(0, view<RecyclerView>(R.id.rvIvfTreatments).adapter!!.itemCount)
    }

    @Test
    fun bookingWhileLoggedOutOpensLoginFromBothButtons() {
        SessionManager.init(RuntimeEnvironment.getApplication())
        // logout clears the saved session, so both buttons must route to login.
        SessionManager.logout()
        openIvf()
        for (button in listOf(R.id.btnBookIvfConsultation, R.id.btnStartParenthood)) {
            view<View>(button).performClick()
            assertEquals(R.id.navigation_login, nav.currentDestination?.id)
            // Popping back to IVF before the next button restores the screen that holds that
            // button.
            nav.popBackStack()
            settle()
        }
    }

    @Test
    fun growthTrackerShowsAWeeksGrowthAndItsToolbarGoesBack() {
        openIvf()
        view<View>(R.id.cardBabyGrowthTracker).performClick()
        assertEquals(R.id.navigation_baby_growth, nav.currentDestination?.id)
        settle()
        trackWeek("20")
        assertEquals(View.VISIBLE, view<View>(R.id.layoutResult).visibility)
        // Week 20 is traced to its metaphor, weight and length, each read from its own result
        // view.
        assertEquals(listOf("Week 20", "Your baby is as big as a Banana", "300g", "25.6 cm"),
            listOf(R.id.tvResultWeek, R.id.tvResultMetaphor, R.id.tvResultWeight, R.id.tvResultLength)
                .map { view<TextView>(it).text.toString() })
        assertTrue(view<TextView>(R.id.tvCareTip).text.isNotEmpty())

        val toolbar = view<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertEquals(R.id.navigation_ivf, nav.currentDestination?.id)
    }

    @Test
    fun theTrackerTakesWeeks1To40AndRefusesAnEmptyFieldOrAWeekOutOfRange() {
        openIvf()
        nav.navigate(R.id.action_ivf_to_baby_growth)
        settle()
        val field = view<TextInputLayout>(R.id.tilWeek)
        val result = view<View>(R.id.layoutResult)

        // An empty field gives "Enter week". 0 and 41 sit just outside 1..40 and give "Range
        // 1-40", and none of the three shows the result.
        trackWeek("")
        assertEquals("Enter week", field.error)
        for (week in listOf("0", "41")) {
            trackWeek(week)
            assertEquals("Range 1-40", field.error)
        }
        assertEquals(View.GONE, result.visibility)

        // Both ends, 1 and 40, are accepted, and a valid week clears the error back to null.
        trackWeek("1")
        assertNull(field.error)
        assertEquals(listOf("Week 1", "Your baby is as big as a Poppy Seed"),
            listOf(view<TextView>(R.id.tvResultWeek).text, view<TextView>(R.id.tvResultMetaphor).text).map { it.toString() })
        trackWeek("40")
        assertEquals(listOf("Week 40", "Your baby is as big as a Pumpkin"),
            listOf(view<TextView>(R.id.tvResultWeek).text, view<TextView>(R.id.tvResultMetaphor).text).map { it.toString() })
        // After valid weeks, an out-of-range one still sets the error again.
        trackWeek("0")
        assertEquals("Range 1-40", field.error)
    }

    @Test
    fun dueDateCalculatorGivesTheDateForAPickedLastPeriodAndNothingWithoutOne() {
        openIvf()
        view<View>(R.id.cardDueDateCalculator).performClick()
        assertEquals(R.id.navigation_due_date, nav.currentDestination?.id)
        settle()
        // Calculating before any date is picked must keep the result card hidden and the due date
        // empty.
        calculated()
        assertEquals(View.GONE, view<View>(R.id.cardResult).visibility)
        assertEquals("", view<TextView>(R.id.tvDueDate).text.toString())

        // Today in UTC minus 100 days. The due date is that day plus 280, 100 / 7 gives 14 whole
        // weeks (second trimester), and 280 − 100 leaves 180 days.
        val lmp = LocalDate.now(ZoneOffset.UTC).minusDays(100)
        pickLastPeriod(lmp)
        assertEquals(listOf(formatted(lmp.plusDays(280)), "14 Weeks", "2nd", "180"), calculated())
        assertEquals(View.VISIBLE, view<View>(R.id.cardResult).visibility)
    }

    @Test
    fun theDueDateCountsWholeUtcDaysAndTheTrimestersTurnAtWeeks13And27() {
        // The default zone is saved here and restored in finally, so later tests keep their own
        // zone.
        val zone = TimeZone.getDefault()
        // New York is behind UTC. The label and the counts are expected to stay on the picked UTC
        // day, not move to the day before.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            openIvf()
            nav.navigate(R.id.action_ivf_to_due_date)
            settle()
            // Across a leap day, in a zone behind UTC; long past, so nothing remains.
            pickLastPeriod(LocalDate.of(2024, 1, 15))
            assertEquals("Jan 15, 2024", view<TextView>(R.id.btnSelectDate).text.toString())
            // 2024 is a leap year, so Jan 15 plus 280 days is October 21. That date is long past,
            // so the trimester is 3rd and the remaining days show 0 rather than a negative number.
            assertEquals(listOf("October 21, 2024", "3rd", "0"), calculated().let { listOf(it[0], it[2], it[3]) })

            val today = LocalDate.now(ZoneOffset.UTC)
            // The pairs sit on both sides of each trimester turn. 90 days is 12 weeks (1st) and 91
            // is 13 (2nd); 188 is 26 weeks (2nd) and 189 is 27 (3rd).
            for ((days, expected) in listOf(90 to "12 Weeks 1st", 91 to "13 Weeks 2nd", 188 to "26 Weeks 2nd", 189 to "27 Weeks 3rd")) {
                pickLastPeriod(today.minusDays(days.toLong()))
                val shown = calculated()
                assertEquals(expected, "${shown[1]} ${shown[2]}")
                // Remaining days are 280 minus the elapsed days, e.g. 190 for 90.
                assertEquals((280 - days).toString(), shown[3])
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aRecycledRowKeepsTheIvfIconWhenTheEarlierRowsPictureArrivesLater() {
        // An android.resource URI to a drawable in the app, given to the first row only. The
        // second row has no image.
        val picture = "android.resource://com.evvirio.hospital/${R.drawable.icuicon}"
        val treatments = IVFTreatmentAdapter().apply {
            submitList(listOf(IVFTreatment(1, "A", "", "", image = picture), IVFTreatment(2, "B", "", "")))
        }
        // Per the test's name, the image view reused for the row without a picture must still hold
        // ivficon after the first row's picture arrives.
        assertEquals(R.drawable.ivficon, reboundImage(treatments, R.id.ivTreatmentImage))
        val testimonials = IVFTestimonialAdapter().apply {
            // Same check for testimonials, whose image view is ivPatientImage.
            submitList(listOf(IVFTestimonial(1, "A", "", null, "", "", image = picture), IVFTestimonial(2, "B", "", null, "", "")))
        }
        assertEquals(R.drawable.ivficon, reboundImage(testimonials, R.id.ivPatientImage))
    }
}
