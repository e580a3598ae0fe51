package com.evvirio.hospital.ui.utils

import android.os.Handler
import android.os.Looper
import android.widget.TextView

/**
 * Types each suggestion into the field's hint one character at a time, holds it, erases it and
 * moves on to the next, in a loop. Only the hint changes, never the text.
 */
class TypewriterHelper(
    private val textView: TextView,
    private val suggestions: List<String>
) {
    private val handler = Handler(Looper.getMainLooper())
    private var index = 0
    private var length = 0
    private var deleting = false

    private val tick = object : Runnable {
        override fun run() {
            val text = suggestions[index]
            length += if (deleting) -1 else 1
            textView.hint = text.take(length)
            val delay = when {
                !deleting && length >= text.length -> { deleting = true; PAUSE_MS }
                deleting && length <= 0 -> {
                    deleting = false
                    index = (index + 1) % suggestions.size
                    TYPE_MS * 4
                }
                deleting -> ERASE_MS
                else -> TYPE_MS
            }
            handler.postDelayed(this, delay)
        }
    }

    /** Restarts from the current suggestion; calling it twice never runs two loops. */
    fun start() {
        stop()
        if (suggestions.isEmpty()) return
        length = 0
        deleting = false
        handler.post(tick)
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }

    private companion object {
        const val TYPE_MS = 100L
        const val ERASE_MS = 50L
        const val PAUSE_MS = 1500L
    }
}
