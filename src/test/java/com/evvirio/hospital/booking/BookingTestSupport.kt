/*
 * Shared steps for the booking tests, built on Robolectric's main looper. click and type drain the
 * looper after they act, so whatever the app posted in response has run before the next line reads
 * the screen. fillPatientDetails completes booking step 1 with fixed values and a birth date 34
 * years back, and returns the age shown.
 */
package com.evvirio.hospital.booking

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evvirio.hospital.R
import com.evvirio.hospital.ui.activities.MainActivity
import com.evvirio.hospital.utils.SessionManager
import com.google.gson.JsonObject
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.HospitalApiStub

/**
 * Starts MainActivity with no session unless logInAsha was called first.
 */
fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

fun navController(main: MainActivity): NavController =
    (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/** Lets posted work that is due within [ms] run (the payment screen opens checkout after 500 ms). */
fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun click(activity: Activity, id: Int) {
    activity.findViewById<View>(id).performClick()
    // idle runs only the work already due; delayed posts need idleFor.
    shadowOf(Looper.getMainLooper()).idle()
}

fun type(activity: Activity, id: Int, text: String) {
    activity.findViewById<TextView>(id).text = text
    // Setting the text fires the field's watchers, and idle runs anything they post, such as
    // validation errors.
    shadowOf(Looper.getMainLooper()).idle()
}

fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

/** The patient Asha Verma (patient 1 of the account seed) logged in on this device. */
fun logInAsha() {
    // SessionManager is initialised before the save so that it has a context to store into.
    SessionManager.init(RuntimeEnvironment.getApplication())
    SessionManager.saveUserSession(1, "Asha Verma", "asha@example.com", "9876543210")
}

/** Step 1 filled as a patient would, the age from the date-of-birth picker; returns the age shown. */
fun fillPatientDetails(activity: Activity): String {
    type(activity, R.id.etPatientName, "Asha Verma")
    type(activity, R.id.etRelativeName, "Mohan Verma")
    val tilAge = activity.findViewById<TextInputLayout>(R.id.tilAge)
    // The age field's end icon is looked up by its Material id name at run time, and clicking it
    // opens a DatePickerDialog.
    tilAge.findViewById<View>(activity.resources.getIdentifier("text_input_end_icon", "id", activity.packageName)).performClick()
    val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
    val today = java.time.LocalDate.now()
    // Month 0 is January, so the age is exactly today's year minus the birth year, 34.
    picker.updateDate(today.year - 34, 0, 1)
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    click(activity, R.id.btnFemale)
    type(activity, R.id.etMobile, "9876543210")
    type(activity, R.id.etEmail, "asha.verma@gmail.com")
    type(activity, R.id.etAddress, "14 Lake Road, Sample City")
    // Returns the age the screen computed from the picked date.
    return text(activity, R.id.etAge)
}

fun stubRows(table: String): List<JsonObject> = HospitalApiStub.rows(table)
