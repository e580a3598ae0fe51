package com.evvirio.hospital.start

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.texts
import com.evvirio.hospital.ui.activities.MainActivity
import com.evvirio.hospital.ui.activities.SplashActivity
import com.evvirio.hospital.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun splashHandsOffToMainAndHomeShowsTheStubsData() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val departments = main.findViewById<RecyclerView>(R.id.rvDepartments)
        waitUntil { (departments.adapter?.itemCount ?: 0) > 0 }
        val doctors = main.findViewById<RecyclerView>(R.id.rvDoctors)
        waitUntil { (doctors.adapter?.itemCount ?: 0) > 0 }
        println(texts(main.window.decorView))
    }
}
