/*
 * Checks the validation and saving rules of the account screens under Robolectric. Refused input
 * must leave authState null, which shows no request was made, and must leave the stub server's
 * patients table unchanged. Accepted saves are read back from the stub rows field by field, to
 * confirm that saving one field leaves the others as stored. The last test swaps the JVM default
 * time zone to check that a picked date does not drift, and restores the zone in a finally block.
 */
package com.evvirio.hospital.account

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.ui.activities.MainActivity
import com.evvirio.hospital.ui.adapters.ReportAdapter
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.viewmodel.ApiState
import com.evvirio.hospital.waitUntil
import com.google.android.material.R as MR
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.HospitalApiStub

/** The rules the account screens rest on: what is refused, and what a save changes. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest : AppTest() {

    /**
     * Starts as a guest and opens login through the profile tab, because that is the only way a
     * guest reaches it.
     */
    private fun openLogin(): MainActivity = startMain().also { main ->
        main.tap(R.id.navigation_profile) { main.at(R.id.navigation_login) }
    }

    /**
     * authState stays null until a login or register request is sent, so a null value here means
     * the input was refused locally.
     */
    private fun MainActivity.authState() = viewModel.authState.value

    /**
     * Returns the error set on the field, or null when it has none.
     */
    private fun MainActivity.error(id: Int) = findViewById<TextView>(id).error?.toString()

    @Test
    fun loginRefusesIncompleteInputAndAWrongPassword() {
        val main = openLogin()
        // Each check stops at the first failure, so errors appear one at a time in this order:
        // email, its format, password, then consent.
        main.tap(R.id.btnLogin)
        assertEquals("Email is required", main.error(R.id.etEmail))
        // "asha@example" has no dot after the @, so the email pattern rejects it.
        main.type(R.id.etEmail, "asha@example")
        main.tap(R.id.btnLogin)
        assertEquals("Enter a valid email", main.error(R.id.etEmail))
        main.type(R.id.etEmail, "asha@example.com")
        main.tap(R.id.btnLogin)
        assertEquals("Password is required", main.error(R.id.etPassword))
        main.type(R.id.etPassword, "asha9999")
        main.tap(R.id.btnLogin)
        // Consent is reported by toast rather than as a field error, and no request is sent.
        assertEquals("Please agree to the Privacy Policy to continue", ShadowToast.getTextOfLatestToast())
        assertNull(main.authState())

        main.findViewById<CheckBox>(R.id.cbAgree).isChecked = true
        // A wrong password is refused by the stub, shown as a toast, and the login screen stays.
        main.tap(R.id.btnLogin) { ShadowToast.getTextOfLatestToast() == "Invalid email or password" }
        assertTrue(main.at(R.id.navigation_login))
        assertFalse(SessionManager.isLoggedIn())
    }

    @Test
    fun registerRefusesBadInputAndAnEmailThatExists() {
        val main = openLogin()
        main.tap(R.id.tvRegister) { main.at(R.id.navigation_register) }
        main.tap(R.id.btnRegister)
        assertEquals("Name is required", main.error(R.id.etFullName))
        main.type(R.id.etFullName, "Asha Verma")
        main.type(R.id.etEmail, "ASHA@example.com")
        // "98765" has 5 digits, and exactly 10 are needed.
        main.type(R.id.etMobile, "98765")
        main.tap(R.id.btnRegister)
        assertEquals("Enter a 10-digit mobile number", main.error(R.id.etMobile))
        main.type(R.id.etMobile, "9876543210")
        main.type(R.id.etPassword, "secret1")
        main.type(R.id.etConfirmPassword, "secret2")
        main.tap(R.id.btnRegister)
        assertEquals("Passwords do not match", main.error(R.id.etConfirmPassword))
        // Every refusal so far happened before any request was sent.
        assertNull(main.authState())

        // The same email in other letters is the same account.
        main.type(R.id.etConfirmPassword, "secret1")
        main.tap(R.id.btnRegister) { ShadowToast.getTextOfLatestToast() == "Email already registered" }
        assertTrue(main.at(R.id.navigation_register))
        // Two patient rows are expected, so the refused registration added none.
        assertEquals(2, HospitalApiStub.rows("patients").size)
    }

    @Test
    fun googleSignInWithoutAnAccountOnTheDeviceFailsPlainly() {
        val main = openLogin()
        main.findViewById<CheckBox>(R.id.cbAgree).isChecked = true
        main.tap(R.id.btnGoogleLogin)
        // Without any com.google account on the device, sign-in stops at once with a plain toast
        // and sends nothing.
        assertEquals("Google sign-in failed: no Google account on this device", ShadowToast.getTextOfLatestToast())
        assertTrue(main.at(R.id.navigation_login))
        assertFalse(SessionManager.isLoggedIn())
        assertNull(main.authState())
        assertEquals(2, HospitalApiStub.rows("patients").size)
    }

    @Test
    fun profileDialogsSaveTheirFieldAndLeaveTheRest() {
        val main = startMain(loggedInAs = 1)
        main.tap(R.id.navigation_profile) { main.findViewById<TextView>(R.id.tvProfileName)?.text == "Asha Verma" }
        // Reads the value line inside the address row, which is where the dialog's save is shown.
        val address = { main.findViewById<View>(R.id.itemAddress).findViewById<TextView>(R.id.tvValue).text.toString() }

        fun editAddress(text: String) {
            main.findViewById<View>(R.id.itemAddress).performClick()
            // Clicking the row opens an AlertDialog; its field is found by searching the dialog's
            // view tree for the first EditText.
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            findEditText(dialog.window!!.decorView)!!.setText(text)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // A blank answer is ignored: nothing is sent.
        editAddress("   ")
        // "   " is blank once trimmed, so no update request is made and updateProfileResult stays
        // null.
        assertNull(main.viewModel.updateProfileResult.value)

        editAddress("9 Pandri Road, Raipur")
        waitUntil { address() == "9 Pandri Road, Raipur" }

        // Edit mode: the gender comes from the list and is saved with the form.
        main.tap(R.id.btnQuickEdit)
        main.tap(R.id.etEditGender)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        assertEquals("Male", main.findViewById<TextView>(R.id.etEditGender).text.toString())
        // The edit form sends the chosen gender along with the other fields, and the loaded
        // profile reflects it once saved.
        main.tap(R.id.btnSaveProfile) { main.shownProfile()?.gender == "Male" }

        val stored = patient(1)!!
        assertEquals("9 Pandri Road, Raipur", stored["address"].asString)
        // Fields that were not edited (email, blood group, emergency contact) keep their stored
        // values.
        assertEquals("asha@example.com", stored["email"].asString)
        assertEquals("B+", stored["blood_group"].asString)
        assertEquals("9876500001", stored["emergency_contact"].asString)
    }

    @Test
    fun reportSearchMatchesTitleDoctorOrTypeAndShowsTheEmptyState() {
        val main = startMain(loggedInAs = 1)
        main.nav.navigate(R.id.navigation_reports)
        val list = { main.findViewById<RecyclerView>(R.id.rvReports) }
        waitUntil { list()?.adapter?.itemCount == 3 }
        val titles = { (list().adapter as ReportAdapter).currentList.map { it.title } }
        val empty = main.findViewById<View>(R.id.tvEmptyReports)

        fun shows(query: String, expected: List<String>) {
            main.type(R.id.etSearchReports, query)
            // runCatching swallows a timeout, so a mismatch is reported by assertEquals with the
            // expected and actual lists side by side.
            runCatching { waitUntil(2_000) { titles() == expected } }
            assertEquals(expected, titles())
        }
        // The match ignores case: "PATHOLOGY" matches the report type of two reports, and the
        // X-ray is left out.
        shows("PATHOLOGY", listOf("Lipid Profile", "Complete Blood Count"))
        // "rajan" is expected to match only the X-ray, through its doctor's name.
        shows("rajan", listOf("Chest X-Ray"))
        // HbA1c is another patient's report and was never loaded, so nothing matches and the empty
        // state is shown.
        shows("hba1c", emptyList())
        assertEquals(View.VISIBLE, empty.visibility)
        shows("", listOf("Lipid Profile", "Chest X-Ray", "Complete Blood Count"))
        assertEquals(View.GONE, empty.visibility)
    }

    /**
     * Depth-first search: a view that is an EditText is returned, otherwise its children are
     * searched in order and the first hit wins; null if none.
     */
    private fun findEditText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findEditText(group.getChildAt(it)) } }

    @Test
    fun savingTheFormWhenTheProfileNeverLoadedKeepsTheStoredMedicalFields() {
        // The stub fails every call to this path, so the profile never loads and the form opens
        // with nothing prefilled.
        HospitalApiStub.failing += "api/get_profile.php"
        val main = startMain(loggedInAs = 1)
        main.tap(R.id.navigation_profile) { main.viewModel.userProfileData.value is ApiState.Error }
        main.tap(R.id.btnQuickEdit)
        main.type(R.id.etEditName, "Asha V")
        main.type(R.id.etEditEmail, "asha@example.com")
        main.type(R.id.etEditMobile, "9876543210")
        // Only name, email and mobile are typed, yet the save must not blank the medical fields
        // the form never loaded.
        main.tap(R.id.btnSaveProfile) { patient(1)!!["name"].asString == "Asha V" }
        assertEquals(listOf("B+", "Penicillin", "9876500001"),
            listOf("blood_group", "allergies", "emergency_contact").map { patient(1)!![it].asString })
    }

    @Test
    fun aBirthDatePickedWestOfUtcIsSavedAndShownAsTheDayPicked() {
        val zone = TimeZone.getDefault()
        // New York is behind UTC. MaterialDatePicker returns UTC midnight, which read in local
        // time falls on the previous day: 1990-05-20T00:00Z is 1990-05-19 20:00 there.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val main = startMain(loggedInAs = 1)
            main.tap(R.id.navigation_profile) { main.findViewById<TextView>(R.id.tvProfileName)?.text == "Asha Verma" }
            fun pick(tag: String, date: String) {
                // The profile fragment is the first child of the nav host, and both pickers are
                // added to its child fragment manager under their tags.
                val profile = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first()
                waitUntil { profile.childFragmentManager.findFragmentByTag(tag) != null }
                val dialog = (profile.childFragmentManager.findFragmentByTag(tag) as MaterialDatePicker<*>).requireDialog()
                // Switches the picker from the calendar to text input, so the date can be typed.
                dialog.findViewById<View>(MR.id.mtrl_picker_header_toggle).performClick()
                // waitUntil { true } runs the looper once, so the text input view exists before it
                // is used.
                waitUntil { true }
                dialog.findViewById<TextInputLayout>(MR.id.mtrl_picker_text_input_date).editText!!.setText(date)
                dialog.findViewById<View>(MR.id.confirm_button).performClick()
            }
            main.tap(R.id.itemDOB)
            pick("DOB_PICKER_DIRECT", "05/20/1990")
            // Waits for the shown date to move away from the stored 1990-04-12, which means the
            // save went through.
            waitUntil { main.shownProfile()?.dateOfBirth != "1990-04-12" }
            // The day picked is the day stored, not 1990-05-19.
            assertEquals("1990-05-20", patient(1)!!["date_of_birth"].asString)

            main.tap(R.id.btnQuickEdit)
            main.tap(R.id.etEditDOB)
            pick("DOB_PICKER", "06/21/1991")
            waitUntil { true }
            // The edit-mode picker fills its field without a save, and must also keep the picked
            // day.
            assertEquals("1991-06-21", main.findViewById<TextView>(R.id.etEditDOB).text.toString())
        } finally {
            // The default zone is JVM-wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(zone)
        }
    }
}
