package com.evvirio.hospital.browse

import android.os.Looper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evvirio.hospital.R
import com.evvirio.hospital.texts
import com.evvirio.hospital.ui.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/** Runs the main looper with the clock moving, so layout passes and short delays happen too. */
fun await(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting" }
        Thread.sleep(10)
    }
}

/** MainActivity opened as a new user opens it, with Home's lists loaded from the stub. */
class App {
    val main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
    val nav: NavController =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun <T : View> view(id: Int): T = main.findViewById(id)

    val screen: View get() = main.findViewById(R.id.nav_host_fragment)

    fun at(destination: Int) = await { nav.currentDestination?.id == destination }

    /** The shown row of [list] whose texts include [text], once the list has laid it out. */
    fun row(list: Int, text: String): View {
        var found: View? = null
        await {
            val rv = main.findViewById<RecyclerView>(list)
            found = rv?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { row -> text in texts(row) } }
            found != null
        }
        return found!!
    }

    /** The texts of every row [list] shows. */
    fun rows(list: Int): List<List<String>> {
        val rv = main.findViewById<RecyclerView>(list)
        return (0 until rv.childCount).map { texts(rv.getChildAt(it)) }
    }

    fun arguments() = nav.currentBackStackEntry!!.arguments!!

    init {
        // Robolectric's window manager never marks the window visible as a phone's does, so views
        // that act only in a visible window (the search field's suggestions) are told it is.
        ReflectionHelpers.callInstanceMethod<Any>(
            main.window.decorView.parent, "handleAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true)
        )
        at(R.id.navigation_home)
        await { (view<RecyclerView>(R.id.rvDoctors).adapter?.itemCount ?: 0) > 0 }
    }
}
