/*
 * Drives whole patient account flows through MainActivity under Robolectric, as a guest or with a
 * session stored beforehand by startMain. Each test taps and types through the package helpers,
 * then checks the navigation destination, the SessionManager session and the stub server's rows.
 * Most taps carry a predicate and return only once the app has settled into it, so the assertions
 * after them read a finished screen. Stored rows are read back with patient(), so a test checks
 * what the app sent, not only what it displays.
 */
package com.evvirio.hospital.account

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.texts
import com.evvirio.hospital.ui.activities.HelpSupportActivity
import com.evvirio.hospital.ui.activities.LegalDetailActivity
import com.evvirio.hospital.ui.adapters.ReportAdapter
import com.evvirio.hospital.ui.fragments.HomeFragmentDirections
import com.evvirio.hospital.utils.LegalContentProvider
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.waitUntil
import java.io.ByteArrayInputStream
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AccountRoutes
import stubs.server.HospitalApiStub

/** One test per job of the patient's account, through the screens as the app joins them. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTest() {

    @Test
    fun loginFromTheProfileTabOpensHomeWithTheSession() {
        // No loggedInAs, so no session is stored and the profile tab treats the user as a guest.
        val main = startMain()
        // As a guest the profile tab lands on the login destination instead of the profile.
        main.tap(R.id.navigation_profile) { main.at(R.id.navigation_login) }
        // The bottom bar is hidden while login is shown; the back-press test checks that it
        // returns.
        assertEquals(View.GONE, main.binding.bottomAppBar.visibility)

        main.tap(R.id.tvPrivacyPolicyLink)
        // nextStartedActivity takes the intent off Robolectric's queue, so it can be read only
        // once.
        val policy = shadowOf(main).nextStartedActivity
        assertEquals(LegalDetailActivity::class.java.name, policy.component?.className)
        // The policy text travels in the "content" extra and must equal what LegalContentProvider
        // supplies.
        assertEquals(LegalContentProvider.getPrivacyPolicy(), policy.getStringExtra("content"))

        main.type(R.id.etEmail, "asha@example.com")
        main.type(R.id.etPassword, "asha1234")
        // Login refuses to proceed until the box is ticked, so it is set directly on the view.
        main.findViewById<CheckBox>(R.id.cbAgree).isChecked = true
        main.tap(R.id.btnLogin) { main.at(R.id.navigation_home) }
        // The seeded login resolves to patient 1, and the session stores both the id and the
        // display name.
        assertEquals(1, SessionManager.getUserId())
        assertEquals("Asha Verma", SessionManager.getUserName())
    }

    @Test
    fun aGuestLeavesLoginWithBackForHome() {
        val main = startMain()
        main.tap(R.id.navigation_profile) { main.at(R.id.navigation_login) }
        // Back is sent through the dispatcher, the same path a system back gesture takes.
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { main.at(R.id.navigation_home) }
        assertEquals(View.VISIBLE, main.binding.bottomAppBar.visibility)
    }

    @Test
    fun googleSignInLogsInWithTheDevicesGoogleAccount() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's AccountManager shadow holds one account of type "com.google", which is
        // what Google sign-in looks for on the device.
        shadowOf(AccountManager.get(app)).addAccount(Account("riya.sen@gmail.com", "com.google"))
        val main = startMain()
        main.tap(R.id.navigation_profile) { main.at(R.id.navigation_login) }
        main.findViewById<CheckBox>(R.id.cbAgree).isChecked = true
        main.tap(R.id.btnGoogleLogin) { main.at(R.id.navigation_home) }

        // The patient row must have been created by the sign-in; !! fails the test if no row has
        // this email.
        val created = patient(email = "riya.sen@gmail.com")!!
        assertEquals("Riya Sen", created["name"].asString)
        assertEquals(created["id"].asInt, SessionManager.getUserId())
    }

    @Test
    fun newPatientRegistersLogsOutAndLogsInAgain() {
        val main = startMain()
        main.tap(R.id.navigation_profile) { main.at(R.id.navigation_login) }
        main.tap(R.id.tvRegister) { main.at(R.id.navigation_register) }
        main.type(R.id.etFullName, "Kiran Das")
        main.type(R.id.etEmail, "kiran@example.com")
        main.type(R.id.etMobile, "9000011111")
        main.type(R.id.etPassword, "kiran-pass")
        main.type(R.id.etConfirmPassword, "kiran-pass")
        main.tap(R.id.btnRegister) { main.at(R.id.navigation_home) }

        val stored = patient(email = "kiran@example.com")!!
        // The stub stores the hash made by AccountRoutes.hash, not the typed password, so the
        // later login only passes if the two hashes agree.
        assertEquals(AccountRoutes.hash("kiran-pass"), stored["password_hash"].asString)
        assertEquals(stored["id"].asInt, SessionManager.getUserId())

        // The profile tab now shows the new patient's name, which proves the session from
        // registration is in use.
        main.tap(R.id.navigation_profile) { main.findViewById<TextView>(R.id.tvProfileName)?.text == "Kiran Das" }
        main.tap(R.id.menuLogout) { main.at(R.id.navigation_login) }
        assertFalse(SessionManager.isLoggedIn())

        // Logging in again with the same password checks it against the stored hash.
        main.type(R.id.etEmail, "kiran@example.com")
        main.type(R.id.etPassword, "kiran-pass")
        main.findViewById<CheckBox>(R.id.cbAgree).isChecked = true
        main.tap(R.id.btnLogin) { main.at(R.id.navigation_home) }
        assertEquals("Kiran Das", SessionManager.getUserName())
    }

    @Test
    fun profileEditsAndPhotoAreSavedAndShown() {
        // The session for patient 1 is saved from the stub's own row before the activity starts.
        val main = startMain(loggedInAs = 1)
        main.tap(R.id.navigation_profile) { main.findViewById<TextView>(R.id.tvProfileName)?.text == "Asha Verma" }
        // The stored mobile is expected to be shown with a "+91 " prefix.
        assertTrue("+91 9876543210" in texts(main.window.decorView))

        main.tap(R.id.btnQuickEdit)
        main.type(R.id.etEditName, "Asha Sharma")
        main.type(R.id.etEditAddress, "7 Lake View, Raipur")
        // Saving switches back to view mode, and the name label is the signal that the save has
        // finished.
        main.tap(R.id.btnSaveProfile) { main.findViewById<TextView>(R.id.tvProfileName).text == "Asha Sharma" }
        assertTrue("7 Lake View, Raipur" in texts(main.findViewById(R.id.layoutViewMode)))
        // The edit form has no emergency contact field, so the stored value must survive the save
        // unchanged.
        assertEquals("9876500001", patient(1)!!["emergency_contact"].asString)

        // Edit photo asks the picker for an image; the picked bytes reach the stub and are served back.
        val picked = Uri.parse("content://media/external/images/media/42")
        // 300 bytes counting up from 0, wrapping once past 127, so any reordering or truncation
        // shows up in the comparison.
        val bytes = ByteArray(300) { it.toByte() }
        // The content resolver serves these bytes for the URI, as a gallery provider would.
        shadowOf(main.contentResolver).registerInputStream(picked, ByteArrayInputStream(bytes))
        main.tap(R.id.btnEditPhoto)
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The picked URI comes back as the result's data, just as an ACTION_PICK chooser returns
        // it.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitUntil { main.shownProfile()?.profilePhoto != null }
        // The photo URL points at the stub server, and reading it back must give the same 300
        // bytes.
        assertArrayEquals(bytes, URL(main.shownProfile()!!.profilePhoto).readBytes())

        main.tap(R.id.menuSupport)
        assertEquals(HelpSupportActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        main.tap(R.id.menuAbout)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { "Version: 1.0" in it })
        // The About dialog is dismissed so the next tap reaches the activity's menu.
        ShadowDialog.getLatestDialog().dismiss()
        main.tap(R.id.menuAppointments) { main.at(R.id.navigation_my_appointments) }
    }

    @Test
    fun reportsOpenFromTheProfileMenuAndCanBeViewedAndDownloaded() {
        val main = startMain(loggedInAs = 1)
        main.tap(R.id.navigation_profile) { main.findViewById<TextView>(R.id.tvProfileName)?.text == "Asha Verma" }
        // The list is looked up again on every call because it does not exist until the reports
        // screen is open.
        val list = { main.findViewById<RecyclerView>(R.id.rvReports) }
        main.tap(R.id.menuReports) { list()?.adapter?.itemCount == 3 }
        // Newest first, and only Asha's (Rahul's HbA1c is not among them).
        assertEquals(
            listOf("Lipid Profile", "Chest X-Ray", "Complete Blood Count"),
            (list().adapter as ReportAdapter).currentList.map { it.title }
        )
        // Rows are clicked by child index, so at least two must be laid out first.
        waitUntil { list().childCount >= 2 }

        list().getChildAt(0).findViewById<View>(R.id.btnViewReport).performClick()
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The view intent's URL is fetched from the stub, and its text starts with the title,
        // doctor and date of the newest report.
        assertTrue(URL(view.dataString).readText().startsWith("Lipid Profile\nDr. Poonam Singh, 2026-03-10"))

        list().getChildAt(1).findViewById<View>(R.id.btnDownload).performClick()
        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // The second row is expected to be report id 2, queued for DownloadManager at the stub's
        // report_file endpoint.
        assertEquals("${HospitalApiStub.baseUrl}api/report_file.php?id=2", shadowOf(downloads.getRequest(0)).uri.toString())
    }

    @Test
    fun settingsOpenedByItsActionShowsAndSavesTheProfile() {
        val main = startMain()
        // Settings is reached through the generated Directions action from home, with no profile
        // tab in between.
        main.nav.navigate(HomeFragmentDirections.actionHomeToSettings())
        waitUntil { main.at(R.id.navigation_settings) && main.findViewById<View>(R.id.etProfileName) != null }
        // With no session the settings form is filled with the default name "Guest User".
        assertEquals("Guest User", main.findViewById<TextView>(R.id.etProfileName).text.toString())

        main.type(R.id.etProfileName, "Meera Joshi")
        main.type(R.id.etProfileAddress, "3 Station Road")
        main.tap(R.id.btnSaveProfile)
        // The fragment is left and opened again, so the values that come back must come from
        // storage, not from the old views.
        main.nav.popBackStack()
        main.nav.navigate(HomeFragmentDirections.actionHomeToSettings())
        waitUntil { main.findViewById<View>(R.id.etProfileName) != null }
        assertEquals("Meera Joshi", main.findViewById<TextView>(R.id.etProfileName).text.toString())
        assertEquals("3 Station Road", main.findViewById<TextView>(R.id.etProfileAddress).text.toString())
    }
}
