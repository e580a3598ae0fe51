/*
 * Checks the app's first screens under Robolectric: the splash handing off to MainActivity, Home
 * filling its sections from HospitalApiStub, the offline overlay with retry, one section failing
 * alone, and leaving screens while their skeleton fades. One test drives ShimmerUtils on a bare
 * view instead, reading translationX to tell whether an animator is still moving it. Tests wait on
 * the main looper with waitUntil, idleFor or single tasks. count reads a RecyclerView's adapter
 * size and treats a missing adapter as 0.
 */
package com.evvirio.hospital.start

import android.os.Looper
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.AppTest
import com.evvirio.hospital.R
import com.evvirio.hospital.setOnline
import com.evvirio.hospital.texts
import com.evvirio.hospital.ui.activities.MainActivity
import com.evvirio.hospital.ui.activities.SplashActivity
import com.evvirio.hospital.utils.ShimmerUtils
import com.evvirio.hospital.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.HospitalApiStub

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    private fun count(main: MainActivity, id: Int) = main.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

    @Test
    fun splashHandsOffToMainAndHomeShowsTheStubsData() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs 2000 ms of main-looper time so the splash's delayed hand-off can fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // Building MainActivity from the captured intent starts it the way the splash asked.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Waits for the content to show and for doctors to fill, since either one can happen
        // before the other.
        waitUntil { main.findViewById<View>(R.id.scrollView).visibility == View.VISIBLE && count(main, R.id.rvDoctors) > 0 }
        val shown = texts(main.findViewById(R.id.scrollView))
        assertTrue(shown.containsAll(listOf("General Medicine", "Orthopedics", "Anju Archana", "Rajan Verma")))
        // Only the visits still to come are listed.
        assertEquals(2, count(main, R.id.rvVisitingDoctors))
        // Once loaded, the skeleton is gone and the bottom navigation is shown.
        assertEquals(View.GONE, main.findViewById<View>(R.id.skeletonScrollView).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bottom_navigation).visibility)
    }

    @Test
    fun offlineShowsTheOverlayAndRetryReloadsOnceTheNetworkIsBack() {
        // With setOnline(false) the app sees no network, so Home shows the overlay instead of
        // loading.
        setOnline(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val overlay = main.findViewById<View>(R.id.layout_no_internet)
        val retry = main.findViewById<View>(R.id.btn_retry)
        waitUntil { overlay.visibility == View.VISIBLE }

        // A retry while still offline must keep the overlay up and load no departments.
        retry.performClick()
        waitUntil { true }
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(0, count(main, R.id.rvDepartments))

        setOnline(true)
        retry.performClick()
        // Once back online, retry loads all six departments and hides the overlay.
        waitUntil { count(main, R.id.rvDepartments) == 6 }
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun aFailedSectionLoadShowsItsErrorLayout() {
        // Only the departments endpoint fails. Waiting for the doctors list as well means the
        // other sections have finished, so the checks show that the error stays within its own
        // section.
        HospitalApiStub.failing += "api/get_departments.php"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val error = main.findViewById<View>(R.id.errorDepartments)
        waitUntil { error.visibility == View.VISIBLE && count(main, R.id.rvDoctors) > 0 }
        assertEquals(View.GONE, main.findViewById<View>(R.id.rvDepartments).visibility)
        assertTrue(texts(error).first().startsWith("Error"))
        assertFalse(main.findViewById<View>(R.id.errorDoctors).visibility == View.VISIBLE)
    }

    @Test
    fun aShimmerStoppedOrStartedAgainBeforeItRunsLeavesNoAnimatorRunning() {
        // A plain Activity and View keep ShimmerUtils apart from the app's screens.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shimmer = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(shimmer, 100, 100) })
        val looper = shadowOf(Looper.getMainLooper())
        // Idles once so the view is attached and laid out before the shimmer starts.
        looper.idle()
        ShimmerUtils.startShimmer(shimmer)
        ShimmerUtils.stopShimmer(shimmer) // before the posted start has run
        looper.idleFor(Duration.ofMillis(500))
        // translationX stays 0 only if the stop cancelled the pending start, so no animator ran.
        assertEquals(0f, shimmer.translationX)

        ShimmerUtils.startShimmer(shimmer)
        ShimmerUtils.startShimmer(shimmer) // twice, before the first posted start has run
        // 300 ms lets the posted starts run. After the stop, translationX must hold still, which
        // fails if the second start left its own animator running.
        looper.idleFor(Duration.ofMillis(300))
        ShimmerUtils.stopShimmer(shimmer)
        val stoppedAt = shimmer.translationX
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(stoppedAt, shimmer.translationX)
    }

    @Test
    fun leavingHomeOrDoctorsWhileTheirSkeletonFadesOutDoesNotCrash() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val looper = shadowOf(Looper.getMainLooper())
        // executePendingTransactions applies each navigation at once, so the screen before it is
        // left in the same step.
        fun go(screen: Int) { host.navController.navigate(screen); host.childFragmentManager.executePendingTransactions() }
        waitUntil { count(main, R.id.rvDoctors) > 0 }
        // Doctors has the data already, so its 300 ms fade starts as it opens; it is left at once.
        go(R.id.navigation_doctors)
        go(R.id.navigation_help_support)
        looper.idleFor(Duration.ofMillis(500))
        // Home's fade starts in the task that brings its last section; it is left right after.
        go(R.id.navigation_home)
        while (main.findViewById<View>(R.id.scrollView).visibility != View.VISIBLE) {
            // Runs one main-looper task at a time, sleeping while idle so work from other threads
            // can post. The loop stops right after the task that shows Home, before its fade ends.
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        go(R.id.navigation_help_support)
        // Idling past the 300 ms fade lets its end callbacks run after the screen is gone. The
        // test passes if nothing throws.
        looper.idleFor(Duration.ofMillis(500))
    }
}
