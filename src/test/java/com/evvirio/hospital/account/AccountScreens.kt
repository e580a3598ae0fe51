package com.evvirio.hospital.account

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evvirio.hospital.R
import com.evvirio.hospital.ui.activities.MainActivity
import com.evvirio.hospital.utils.SessionManager
import com.evvirio.hospital.viewmodel.ApiState
import com.evvirio.hospital.viewmodel.MainViewModel
import com.evvirio.hospital.waitUntil
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.server.HospitalApiStub

/** The app as a patient opens it; [loggedInAs] stores a session first, as an earlier login would. */
fun startMain(loggedInAs: Int? = null): MainActivity {
    if (loggedInAs != null) {
        val p = patient(loggedInAs)!!
        SessionManager.init(RuntimeEnvironment.getApplication())
        SessionManager.saveUserSession(loggedInAs, p["name"].asString, p["email"].asString, p["mobile"].asString)
    }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

val MainActivity.nav: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

val MainActivity.viewModel: MainViewModel get() = ViewModelProvider(this)[MainViewModel::class.java]

/** The patient the profile screen last loaded. */
fun MainActivity.shownProfile() = (viewModel.userProfileData.value as? ApiState.Success)?.data

/** Taps a view and lets the app settle until [done] holds. */
fun MainActivity.tap(id: Int, done: () -> Boolean = { true }) {
    findViewById<View>(id).performClick()
    waitUntil(done = done)
}

fun MainActivity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

fun MainActivity.at(destination: Int) = nav.currentDestination?.id == destination

/** The stored patient with [id], or with [email], as the stub server holds it. */
fun patient(id: Int? = null, email: String? = null): JsonObject? = HospitalApiStub.rows("patients")
    .firstOrNull { it["id"].asInt == id || it["email"].asString == email }
