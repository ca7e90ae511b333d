package com.rallenia.obteto.local.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.rallenia.obteto.common.utils.LogUtils

/**
 * Displays exactly one child View at a time and allows for fading between
 * them when calling [showNext].
 */
class FadeViewAnimator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /** Flag controlling whether auto playing is enabled.  */
    private var autoStart = false

    /** Flag controlling whether auto playing is running.  */
    private var running = false

    /** Duration of interval time to continue fading for repeatedly.  */
    private var fadeInterval = 10000

    /** Handler posting the fade runnable on the main thread.  */
    private var handler = Handler(Looper.getMainLooper())

    /** Flag recording that auto playing was running when the view left the window.  */
    private var resumeOnAttach = false

    /** Index of current displayed child.  */
    private var currentChild = 0

    /** Duration of fade in/out animation of views.  */
    private var animDuration = 500L

    override fun addView(child: View?) {
        super.addView(child)
        // Only the first child added starts visible and opaque; later children stay hidden until
        // switchTo fades them in. Only this one-argument overload applies the rule, so children
        // inflated from XML or added with layout params are not hidden here.
        child?.visibility = if (childCount == 1) View.VISIBLE else View.GONE
        child?.alpha = if (childCount == 1) 1f else 0f
    }

    /** Set whether to auto play. */
    fun setAutoPlay(autoPlay: Boolean) {
        autoStart = autoPlay

        if (autoPlay) startAutoPlay()
        else stopAutoPlay()
    }

    /** Set duration of fade in/out animation of views. */
    fun setFadeDuration(duration: Long) {
        animDuration = duration
    }

    /** Set duration of interval time to continue fading for repeatedly. */
    fun setInterval(interval: Int) {
        fadeInterval = interval
    }

    /** Show the next child. */
    fun showNext() {
        if (childCount < 2) return
        val nextChild = (currentChild + 1) % childCount
        switchTo(nextChild)
    }

    /** Show the previous child. */
    fun showPrevious() {
        if (childCount < 2) return
        val previousChild = if (currentChild - 1 < 0) childCount - 1 else currentChild - 1
        switchTo(previousChild)
    }

    /** Start auto playing. */
    fun startAutoPlay() {
        LogUtils.d("FadeViewAnimator", "startAutoPlay: mRunning = $running, childCount = $childCount")

        // Needs at least two children and no loop already running, so repeated calls never queue a
        // second runnable.
        if (!running && childCount > 1) {
            running = true
            handler.postDelayed(fadeRunnable, fadeInterval.toLong())
        }
    }

    /** Stop auto playing. */
    fun stopAutoPlay() {
        LogUtils.d("FadeViewAnimator", "stopAutoPlay: mRunning = $running")
        running = false
        resumeOnAttach = false
        // Removes any pending tick; a fade already in progress still completes.
        handler.removeCallbacks(fadeRunnable)
    }

    /** Execute the fade in/out animation for views. */
    fun switchTo(index: Int) {
        // Ignores the current index and out-of-range indexes, so a call with no valid target
        // starts no animation.
        if (index == currentChild || index < 0 || index >= childCount) return

        val currentView = getChildAt(currentChild)
        val nextView = getChildAt(index)
        nextView.alpha = 0f

        // Execute fade in/out animation for views
        val fadeOut = ObjectAnimator.ofFloat(currentView, View.ALPHA, 1f, 0f)
        val fadeIn = ObjectAnimator.ofFloat(nextView, View.ALPHA, 0f, 1f)
        fadeOut.duration = animDuration
        fadeIn.duration = animDuration

        fadeIn.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Ensure view is visible during animating
                nextView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The new view is marked selected 3000 ms after it is fully shown; the posted
                // action is not cancelled by a later switch.
                postDelayed({ nextView.isSelected = true }, 3000)
            }
        })
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Ensure view is invisible after animation ended
                currentView.visibility = View.GONE
                currentView.isSelected = false
                // currentChild moves only once fade-out ends, so a showNext during the first half
                // of a fade still counts from the old child.
                currentChild = index
                // Fade-in is chained here rather than started together, so the two views never
                // blend; a full switch takes twice animDuration, e.g. 2 x 500 ms = 1 s.
                fadeIn.start()
            }
        })
        fadeOut.start()
    }

    // Runnable for fading between views after interval time
    private val fadeRunnable = object : Runnable {
        override fun run() {
            showNext()
            // Re-posts itself only while running, so stopAutoPlay ends the loop even if a tick is
            // already executing.
            if (running) handler.postDelayed(this, fadeInterval.toLong())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Auto playing that was running when the view left the window starts again.
        if (autoStart || resumeOnAttach) startAutoPlay()
    }

    override fun onDetachedFromWindow() {
        val wasRunning = running
        stopAutoPlay()
        resumeOnAttach = wasRunning
        super.onDetachedFromWindow()
    }

}
