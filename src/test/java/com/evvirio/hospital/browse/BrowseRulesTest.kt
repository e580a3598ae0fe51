/*
 * Checks the matching and display rules of the browsing screens against the stub's seeded data.
 * App from BrowseSupport opens MainActivity at Home, and await runs the main looper until a
 * condition holds. The tests cover home search suggestions and the search action, the doctors
 * tab's combined tab and text filter, the diagnostics chips, text filter and selection summary,
 * and facility placeholder images. They also cover adapters whose recycled rows must not take a
 * late failed image, and a doctors tab whose selection survives renamed departments. The
 * tall-screen qualifier lets more rows be laid out at once.
 */
package com.evvirio.hospital.browse

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.data.api.ApiFacility
import com.evvirio.hospital.data.models.Department
import com.evvirio.hospital.data.models.Doctor
import com.evvirio.hospital.data.models.VisitingDoctor
import com.evvirio.hospital.reboundImage
import com.evvirio.hospital.viewmodel.MainViewModel
import com.evvirio.hospital.texts
import com.evvirio.hospital.ui.adapters.DepartmentAdapter
import com.evvirio.hospital.ui.adapters.DoctorAdapter
import com.evvirio.hospital.ui.adapters.FacilityAdapter
import com.evvirio.hospital.ui.adapters.VisitingDoctorAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.HospitalApiStub

/** The rules the browsing screens rest on: search matching, filters, summary, placeholders. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class BrowseRulesTest : AppTest() {

    @Test
    fun homeSearchMatchesAnyPartOfANameAndEnterOpensTheFirstMatch() {
        val app = App()
        val search = app.view<AutoCompleteTextView>(R.id.etSearch)
        // suggestionsFor sets the text, waits until the adapter's filter has produced items, then
        // reads every item's string. A query with no match would time out here, which is why the
        // no-match case goes through the search action instead.
        fun suggestionsFor(text: String): List<String> {
            search.setText(text)
            await { search.adapter.count > 0 }
            return (0 until search.adapter.count).map { search.adapter.getItem(it).toString() }
        }
        // Case does not matter; tests carry their category's label.
        assertEquals(listOf("Chest X-Ray (Radiology)", "X-Ray Knee (Radiology)"), suggestionsFor("X-RAY"))
        // Matching inside a word, not only at its start, is what puts "Obstetric USG" in the list.
        assertEquals(listOf("USG Abdomen (Diagnostic)", "Obstetric USG (Diagnostic)"), suggestionsFor("usg"))
        // Departments come before doctors; a doctor matches on their department and specialty too.
        assertEquals(
            listOf("Orthopedics", "Dr. Rajan Verma (Orthopedics — Joint Replacement)",
                "Dr. Navya Rao (Dental — Orthodontics)", "Dr. Manoj Tiwari (Orthopedics — Spine Surgery)"),
            suggestionsFor("ortho")
        )

        // Searching for text that matches nothing shows a toast.
        search.setText("nobody here")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("No matching doctor or department found", ShadowToast.getTextOfLatestToast())
        val toasts = ShadowToast.shownToastCount()
        search.setText("")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // An empty query is ignored: the toast count is unchanged and Home stays the current
        // destination.
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertEquals(R.id.navigation_home, app.nav.currentDestination!!.id)

        search.setText("ortho")
        // The search action opens the first suggestion, here the department, whose doctors screen
        // takes the department name in its title.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.at(R.id.navigation_department_doctor)
        assertEquals("Orthopedics Specialists", app.view<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun doctorsListNeedsBothTabAndTextAndLeavesOutVisitingDoctors() {
        val app = App()
        app.view<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.navigation_doctors).performClick()
        app.at(R.id.navigation_doctors)
        val tabs = app.view<LinearLayout>(R.id.layoutCategoryTabs)
        val list = app.view<RecyclerView>(R.id.rvDoctors)
        val empty = app.view<View>(R.id.layoutEmptyState)
        val search = app.view<TextView>(R.id.etSearch)
        // The tab clicks below rely on both the seven tabs and the full list of six doctors being
        // in place first.
        await { tabs.childCount == 7 && list.adapter!!.itemCount == 6 }
        // names waits for a pending layout pass, because a filter change only requests layout and
        // childCount is stale until it runs; it then keeps each row's first text, the name.
        fun names(): List<String> { await { !list.isLayoutRequested }; return app.rows(R.id.rvDoctors).map { it.first() } }

        // Neurology has only a visiting doctor, who is not listed here.
        tabs.getChildAt(5).performClick()
        await { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)

        // The tab and the text filter apply together. On the Orthopedics tab, a name belonging to
        // another department empties the list even though that doctor exists.
        tabs.getChildAt(2).performClick()
        await { list.visibility == View.VISIBLE }
        assertEquals(listOf("Rajan Verma"), names())
        search.text = "anju"
        await { empty.visibility == View.VISIBLE }

        tabs.getChildAt(0).performClick()
        await { list.visibility == View.VISIBLE }
        // On the All tab, the text alone filters: it matches names and, case-insensitively, a
        // doctor's department.
        assertEquals(listOf("Anju Archana"), names())
        search.text = "DENTAL"
        assertEquals(listOf("Navya Rao"), names())

        // Clearing empties the field, restores all six doctors and hides the clear icon itself.
        app.view<View>(R.id.ivClearSearch).performClick()
        assertEquals("", search.text.toString())
        await { list.adapter!!.itemCount == 6 }
        assertEquals(View.GONE, app.view<View>(R.id.ivClearSearch).visibility)
    }

    @Test
    fun diagnosticsFilterByChipAndTextAndTheSummaryCountsEveryChosenTest() {
        val app = App()
        app.view<View>(R.id.tvViewAllDiagnostics).performClick()
        app.at(R.id.navigation_diagnostics)
        val list = app.view<RecyclerView>(R.id.rvTests)
        // With no chip chosen, all eight tests are listed.
        await { list.adapter!!.itemCount == 8 }
        fun names(): List<String> { await { !list.isLayoutRequested }; return app.rows(R.id.rvTests).map { it.first() } }

        // Radiology also covers the ultrasound and CT categories.
        app.view<View>(R.id.chipRadiology).performClick()
        assertEquals(5, list.adapter!!.itemCount)
        app.view<View>(R.id.chipUltrasound).performClick()
        // The Ultrasound chip narrows to its own category only.
        assertEquals(listOf("USG Abdomen", "Obstetric USG"), names())

        app.view<View>(R.id.chipAll).performClick()
        app.view<TextView>(R.id.etSearchTests).text = "x-RAY"
        assertEquals(listOf("Chest X-Ray", "X-Ray Knee"), names())
        app.view<TextView>(R.id.etSearchTests).text = "zzz"
        // A query that matches nothing is checked on the adapter count, since there is then no row
        // to read.
        assertEquals(0, list.adapter!!.itemCount)
        // The text is cleared so the following filters work by chip alone.
        app.view<TextView>(R.id.etSearchTests).text = ""

        // Select all takes only what the filter shows; tests hidden by a later filter stay chosen.
        app.view<View>(R.id.chipRadiology).performClick()
        app.view<View>(R.id.btnSelectAll).performClick()
        assertEquals("Selected Tests: 5", app.view<TextView>(R.id.tvSelectedCount).text.toString())
        // The five radiology tests are summed into the total. Adding HbA1c afterwards makes six
        // tests and ₹6500, so HbA1c adds ₹450 to the ₹6050.
        assertEquals("Total Price: ₹6050", app.view<TextView>(R.id.tvTotalPrice).text.toString())
        app.view<View>(R.id.chipPathology).performClick()
        app.row(R.id.rvTests, "HbA1c").performClick()
        assertEquals("Selected Tests: 6", app.view<TextView>(R.id.tvSelectedCount).text.toString())
        // HbA1c is chosen while the Pathology chip hides the radiology tests, yet the count still
        // includes all five of them.
        assertEquals("Total Price: ₹6500", app.view<TextView>(R.id.tvTotalPrice).text.toString())

        app.view<View>(R.id.btnClearSelection).performClick()
        // Clearing the selection hides the whole summary card, not just zeroing its numbers.
        assertEquals(View.GONE, app.view<View>(R.id.cardSummary).visibility)
    }

    @Test
    fun aFacilityShowsItsOwnPlaceholderAlsoWhenItsPictureFailsToLoad() {
        val app = App()
        fun placeholderOf(id: Int, name: String): Int {
            // Navigates straight to the facility detail with name and id arguments, bypassing
            // Home's list.
            app.nav.navigate(R.id.navigation_facility_detail, bundleOf("facilityName" to name, "facilityId" to id))
            // The wait ends only once the name and description are shown and the image progress
            // bar is gone, so the picture load has finished or failed before the drawable is read.
            await {
                app.view<TextView>(R.id.tvFacilityFullName)?.text.toString() == name &&
                    app.view<TextView>(R.id.tvFacilityDesc).text.isNotEmpty() &&
                    app.view<View>(R.id.imageProgressBar).visibility == View.GONE
            }
            // createdFromResId tells which bundled drawable the image view ended up with.
            return shadowOf(app.view<ImageView>(R.id.ivFacilityImage).drawable).createdFromResId
        }
        // NICU is told apart from ICU; the Blood Bank's picture is missing on the server.
        assertEquals(R.drawable.nicuicon, placeholderOf(2, "NICU"))
        assertEquals(R.drawable.modularoticon, placeholderOf(3, "Modular OT"))
        assertEquals(R.drawable.pharmacyicon, placeholderOf(4, "Pharmacy"))
        assertEquals(R.drawable.ic_department_placeholder, placeholderOf(5, "Blood Bank"))
    }

    @Test
    fun aRecycledRowKeepsItsBundledImageWhenTheEarlierRowsPictureFailsLater() {
        // Each adapter gets a first row whose picture URL the stub does not serve, and a second
        // row with a bundled image or none at all.
        val missing = HospitalApiStub.baseUrl + "uploads/missing.jpg"
        val doctors = DoctorAdapter({}, {}).apply {
            submitList(listOf(Doctor(1, "A", "", "", "", photoUrl = missing), Doctor(2, "B", "", "", "", imageResId = R.drawable.ivficon)))
        }
        // The check expects the second row's own drawable to remain after rebinding.
        assertEquals(R.drawable.ivficon, reboundImage(doctors, R.id.ivDoctor))
        val departments = DepartmentAdapter {}.apply {
            submitList(listOf(Department(1, "A", "", imageUrl = missing), Department(2, "B", "", iconResId = R.drawable.ivficon)))
        }
        assertEquals(R.drawable.ivficon, reboundImage(departments, R.id.ivDeptIcon))
        val facilities = FacilityAdapter {}.apply {
            submitList(listOf(ApiFacility(1, "A", missing, null, null, null, null, null), ApiFacility(2, "B", null, null, null, null, null, null)))
        }
        // The second facility has no picture, so R.drawable.icuicon is expected for it.
        assertEquals(R.drawable.icuicon, reboundImage(facilities, R.id.ivFacilityIcon))
        val visiting = VisitingDoctorAdapter({}, {}).apply {
            submitList(listOf(VisitingDoctor(1, "A", "", "", "", photoUrl = missing), VisitingDoctor(2, "B", "", "", "")))
        }
        // A visiting doctor without a photo expects the doctor placeholder.
        assertEquals(R.drawable.ic_doctor_placeholder, reboundImage(visiting, R.id.ivVisitingDoctor))
    }

    @Test
    fun theChosenDoctorsTabStaysWhenTheDepartmentsAreRenamed() {
        val app = App()
        app.view<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.navigation_doctors).performClick()
        app.at(R.id.navigation_doctors)
        val tabs = app.view<LinearLayout>(R.id.layoutCategoryTabs)
        val list = app.view<RecyclerView>(R.id.rvDoctors)
        await { tabs.childCount == 7 && list.adapter!!.itemCount == 6 }
        tabs.getChildAt(2).performClick()
        await { list.adapter!!.itemCount == 1 }

        // Renames the last department in the stub and reloads departments through the activity's
        // MainViewModel.
        HospitalApiStub.rows("departments").last().addProperty("department_name", "Dental Care")
        ViewModelProvider(app.main)[MainViewModel::class.java].loadDepartments()
        // The seventh tab's new text shows the reload has rebuilt the tabs.
        await { (tabs.getChildAt(6) as TextView).text == "Dental Care" }
        // Orthopedics must still be the only selected tab, and its single doctor must still be
        // listed.
        assertEquals(listOf("Orthopedics"), (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.filter { it.isSelected }.map { it.text.toString() })
        assertEquals(1, list.adapter!!.itemCount)
    }
}
