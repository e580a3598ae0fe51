package com.evvirio.hospital.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Utility functions for shimmer animations
 */
object ShimmerUtils {
    
    /**
     * Starts a horizontal sliding shimmer animation on a view with the standard duration
     */
    fun startShimmer(shimmerView: View) {
        // The previous animator is kept in the tag. Cancelling it first keeps two animators from
        // driving the same view.
        stopShimmer(shimmerView)
        
        // Posting defers the measurement until after a pending layout pass; before layout, the
        // parent width reads as 0. The posted start is kept in the tag until the animator
        // replaces it, so stopShimmer can take it off the queue.
        val start = Runnable {
            // If the parent is not a View, the shimmer silently does not start.
            val parentWidth = (shimmerView.parent as? View)?.width?.toFloat() ?: return@Runnable
            if (parentWidth <= 0) {
                // The start is retried every 100 ms, with no limit, until the parent has a width.
                shimmerView.postDelayed(Runnable { startShimmer(shimmerView) }.also { shimmerView.tag = it }, 100)
                return@Runnable
            }
            
            // The view slides from 200 left of the parent's edge to 200 past its width. For
            // example, a width of 1080 gives -200 to 1280.
            val animator = ObjectAnimator.ofFloat(
                shimmerView,
                "translationX",
                -200f,
                parentWidth + 200f
            ).apply {
                this.duration = 1200L
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                interpolator = LinearInterpolator()
            }
            
            animator.start()
            // The animator is stored in the tag so stopShimmer can find it. This replaces any
            // other tag on the view.
            shimmerView.tag = animator
        }
        shimmerView.tag = start
        shimmerView.post(start)
    }
    
    /**
     * Starts a horizontal sliding shimmer animation on a view
     */
    fun startShimmer(shimmerView: View, duration: Long = 1200L) {
        stopShimmer(shimmerView)
        
        val start = Runnable {
            val parentWidth = (shimmerView.parent as? View)?.width?.toFloat() ?: return@Runnable
            if (parentWidth <= 0) {
                shimmerView.postDelayed(Runnable { startShimmer(shimmerView, duration) }.also { shimmerView.tag = it }, 100)
                return@Runnable
            }
            
            val animator = ObjectAnimator.ofFloat(
                shimmerView,
                "translationX",
                -200f,
                parentWidth + 200f
            ).apply {
                this.duration = duration
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                interpolator = LinearInterpolator()
            }
            
            animator.start()
            shimmerView.tag = animator
        }
        shimmerView.tag = start
        shimmerView.post(start)
    }
    
    /**
     * Stops the shimmer animation
     */
    fun stopShimmer(shimmerView: View) {
        (shimmerView.tag as? ObjectAnimator)?.cancel()
        // A start that is still posted, or a retry that is waiting, is taken off the queue.
        (shimmerView.tag as? Runnable)?.let { shimmerView.removeCallbacks(it) }
        // Clearing the tag also drops any non-animator tag value.
        shimmerView.tag = null
    }
    
    /**
     * Hides shimmer with fade out animation
     */
    fun hideShimmerWithFade(
        skeletonView: View,
        shimmerView: View,
        duration: Long = 300L
    ) {
        skeletonView.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                // These steps run only once the fade completes. Resetting alpha lets the skeleton
                // appear again when it is next made visible.
                skeletonView.visibility = View.GONE
                shimmerView.visibility = View.GONE
                stopShimmer(shimmerView)
                skeletonView.alpha = 1f // Reset for reuse
            }
            .start()
    }
    
    /**
     * Hides shimmer immediately without animation
     */
    fun hideShimmerImmediate(skeletonView: View, shimmerView: View) {
        skeletonView.visibility = View.GONE
        shimmerView.visibility = View.GONE
        stopShimmer(shimmerView)
    }
}
