package com.evvirio.hospital.viewmodel

import com.evvirio.hospital.data.api.ApiDepartmentInfo
import com.evvirio.hospital.data.api.ApiDoctor
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test

class ToDoctorTest {
    /**
     * The expected strings hold English day names and AM/PM markers, which follow the default
     * locale, so it is fixed before each test.
     */
    @Before
    fun english() = Locale.setDefault(Locale.US)

    /**
     * Builds a doctor in which only the OPD days, start, end and leave flag vary, with a fee of
     * 500.0.
     */
    private fun doctor(days: List<String>?, start: String? = "09:00:00", end: String? = "13:00:00", leave: Boolean = false) =
        ApiDoctor(1, "Asha Rao", ApiDepartmentInfo(2, "Orthopedics"), null, "10", null, null, null,
            "active", leave, null, null, 500.0, "regular", 1, start, end, days).toDoctor()

    @Test
    fun opdDaysAndHoursBecomeTheShownTimings() {
        // A run of days is shown as its ends; the API's hours are on a 24-hour clock.
        assertEquals("Mon – Wed: 09:00 AM – 01:00 PM", doctor(listOf("Wed", "Mon", "Tue")).availabilityTiming)
        // Days that do not form a run are listed one by one, separated by commas.
        assertEquals("Mon, Wed: 09:00 AM – 01:00 PM", doctor(listOf("Mon", "Wed")).availabilityTiming)
        assertEquals("Mon – Sun: 09:00 AM – 01:00 PM", doctor(listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")).availabilityTiming)
        // With no days and no end time, the text falls back to "Mon – Sat: As per schedule" rather
        // than showing partial hours.
        assertEquals("Mon – Sat: As per schedule", doctor(null, end = null).availabilityTiming)
        // "08:00:00" becomes "08:00 AM", with the seconds dropped and the leading zero kept.
        assertEquals("Mon: 08:00 AM – 01:00 PM", doctor(listOf("Mon"), start = "08:00:00").availabilityTiming)
    }

    @Test
    fun aDoctorOnLeaveTodayIsNotAvailable() {
        assertFalse(doctor(listOf("Mon"), leave = true).isAvailable)
        // A fee of 500.0 is shown without decimals, after the rupee sign and a space.
        assertEquals("₹ 500", doctor(listOf("Mon")).fees)
    }
}
