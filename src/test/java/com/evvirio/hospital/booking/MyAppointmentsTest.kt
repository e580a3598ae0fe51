/*
 * Drives the appointment list through MainActivity under Robolectric. After logInAsha and
 * startMain, the home screen's upcoming-appointment card must lead to the my-appointments
 * destination. There, the single row shows the booking, opens a details dialog and cancels the
 * appointment in the stub's stored rows. A second test switches the default locale to one written
 * with other digits and expects that same appointment to still be listed as upcoming.
 */
package com.evvirio.hospital.booking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.texts
import com.evvirio.hospital.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyAppointmentsTest : AppTest() {

    @Test
    fun homesUpcomingCardLeadsToMyAppointmentsWhereARowShowsDetailsAndCancels() {
        logInAsha()
        val main = startMain()
        waitUntil { main.findViewById<View>(R.id.cardUpcomingAppt).visibility == View.VISIBLE }
        assertEquals("Anju Archana", text(main, R.id.tvApptDocName))
        click(main, R.id.cardUpcomingAppt)
        assertEquals(R.id.navigation_my_appointments, navController(main).currentDestination?.id)

        lateinit var list: RecyclerView
        // The list is captured inside the wait because the RecyclerView only exists once the
        // destination's view is created, and childCount reaches 1 only after the row is laid out.
        waitUntil { main.findViewById<RecyclerView>(R.id.rvAppointments)?.also { list = it }?.childCount == 1 }
        val row = list.getChildAt(0)
        assertTrue(texts(row).containsAll(listOf("Anju Archana", "Confirmed", "View Details", "Cancel")))

        row.findViewById<View>(R.id.btnAction1).performClick()
        val details = ShadowDialog.getLatestDialog()
        assertEquals("Dr. Anju Archana", details.findViewById<android.widget.TextView>(R.id.tvDetailDoctor).text.toString())
        details.findViewById<View>(R.id.btnDone).performClick()

        row.findViewById<View>(R.id.btnAction3).performClick()
        // Cancelling the only row leaves nothing to show, so the list is hidden. The assertion
        // then reads the stub's row with id 2 to check the status that was stored.
        waitUntil { list.visibility == View.GONE }
        assertEquals("cancelled", stubRows("appointments").first { it.get("id").asInt == 2 }.get("status").asString)
    }

    @Test
    fun aComingAppointmentStaysUpcomingUnderALocaleWithOtherDigits() {
        val locale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG"))
        try {
            logInAsha()
            val main = startMain()
            navController(main).navigate(R.id.navigation_my_appointments)
            waitUntil { main.findViewById<RecyclerView>(R.id.rvAppointments)?.childCount == 1 }
        } finally {
            // The default locale is process-wide, so it is restored in finally, even when the wait
            // times out, so that later tests keep the original locale.
            java.util.Locale.setDefault(locale)
        }
    }
}
