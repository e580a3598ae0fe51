package com.evvirio.hospital

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.HospitalApiStub

/** Each test starts on freshly seeded stub data; Koin is stopped after it, as the app starts it. */
abstract class AppTest {
    @Before
    fun startStub() {
        HospitalApiStub.start()
        setOnline(true)
    }

    @After
    fun stopApp() {
        stopKoin()
    }
}

/** Gives the device's active network the internet capability, or takes it away. */
fun setOnline(online: Boolean) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Runs the main looper until [done] holds, while network calls finish on their own threads. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting" }
        Thread.sleep(20)
    }
}

/** Every text shown under [view], in layout order; hidden views and empty texts are left out. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The JSON bodies that OkHttp writes to its log from now on (on the host its log is java.util.logging). */
fun okHttpBodyLog(): List<String> {
    val bodies = java.util.Collections.synchronizedList(mutableListOf<String>())
    Logger.getLogger("").addHandler(object : Handler() {
        override fun publish(record: LogRecord) { if (record.message?.startsWith("{") == true) bodies += record.message }
        override fun flush() {}
        override fun close() {}
    })
    return bodies
}

/**
 * One holder of [adapter] bound to row 0, whose picture is still loading, then at once to row 1;
 * the resource id that its view [image] shows once that first load has ended.
 */
fun <H : RecyclerView.ViewHolder> reboundImage(adapter: RecyclerView.Adapter<H>, image: Int): Int {
    val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ApexHospital))
    val holder = adapter.onCreateViewHolder(parent, 0)
    val size = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
    holder.itemView.measure(size, size)
    holder.itemView.layout(0, 0, 600, 600) // so that images sized by their parent start loading
    adapter.onBindViewHolder(holder, 0)
    adapter.onBindViewHolder(holder, 1)
    repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }
    return shadowOf(holder.itemView.findViewById<ImageView>(image).drawable).createdFromResId
}
