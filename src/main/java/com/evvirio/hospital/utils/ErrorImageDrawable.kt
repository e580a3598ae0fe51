/*
 * Draws a placeholder for a missing image: a light filled rectangle, a tinted icon centred just
 * above the middle, and a bold centred caption below it. Every position is computed from the
 * current bounds each time it draws. Alpha and colour filter changes go to both paints and the
 * icon, so they affect the whole picture.
 */
package com.evvirio.hospital.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.evvirio.hospital.R

class ErrorImageDrawable(context: Context) : Drawable() {
    private val text = "Image not available"
    /**
     * If the icon resource cannot be loaded this is null, and draw then paints only the background
     * and caption.
     */
    private val icon = ContextCompat.getDrawable(context, R.drawable.ic_diag_ultrasound)?.apply {
        setTint(Color.parseColor("#94A3B8"))
    }
    private val bgPaint = Paint().apply { color = Color.parseColor("#F8FAFC") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#94A3B8")
        textSize = 32f
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, bgPaint)

        // The icon edge is 30% of the bounds width, clamped to 40..120 px. A width of 200 gives
        // 60, and a width of 1000 gives 300, which is clamped to 120.
        val iconSize = (bounds.width() * 0.3f).toInt().coerceIn(40, 120)
        icon?.let {
            val left = bounds.centerX() - iconSize / 2
            // With textSize 32 the offset is 16 - 10 = 6, so the icon's bottom edge lands at
            // centerY + 6, above the caption baseline at centerY + 42.
            val top = bounds.centerY() - iconSize + textPaint.textSize.toInt() / 2 - 10
            it.setBounds(left, top, left + iconSize, top + iconSize)
            it.draw(canvas)
        }

        val textY = bounds.centerY() + textPaint.textSize + 10
        canvas.drawText(text, bounds.centerX().toFloat(), textY, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        bgPaint.alpha = alpha
        textPaint.alpha = alpha
        icon?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bgPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        icon?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
