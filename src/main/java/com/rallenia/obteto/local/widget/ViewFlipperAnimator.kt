package com.rallenia.obteto.local.widget

import android.animation.Animator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ViewFlipper

class ViewFlipperAnimator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var mInAnimation: Animation? = null
    var mOutAnimation: Animation? = null
    var buildInAnimator: ((View) -> Animator)? = null
    var buildOutAnimator: ((View) -> Animator)? = null

    var mWhichChild = 0
    private var running = false
    private var started = false
    private var windowVisible = false
    private var autoStart = false
    var mFirstTime = true
    var mAnimateFirstTime = true
    private var screenOn = true

    fun showNext() {
        setDisplayedChild(mWhichChild + 1)
    }

    fun getDisplayedChild(): Int {
        return mWhichChild
    }

    fun setDisplayedChild(whichChild: Int) {
        mWhichChild = whichChild
        // Out-of-range indexes wrap: with 3 children, 3 becomes 0 and -1 becomes 2. With no
        // children, mWhichChild ends as -1.
        if (whichChild >= this.childCount) {
            mWhichChild = 0
        } else if (whichChild < 0) {
            mWhichChild = this.childCount - 1
        }
        // Focus is read before showOnly hides the focused child, so it can be handed to the newly
        // shown one.
        val hasFocus = (this.focusedChild != null)
        showChild(mWhichChild)
        if (hasFocus) {
            requestFocus(View.FOCUS_FORWARD)
        }
    }

    private fun showChild(index: Int) {
        // Only the first showChild call can skip animation, and only when mAnimateFirstTime is
        // false. showOnly then clears mFirstTime.
        showOnly(index, !mFirstTime || mAnimateFirstTime)
    }

    private fun showOnly(index: Int, animate: Boolean) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            (child.tag as? Animator)?.cancel() // Stop any animator still running on this child.
            if (i == index) {  // For the index of the child to be shown
                // The in animator is built even when animate is false, but it is only started in
                // that case.
                val inAnimator = buildInAnimator?.invoke(child)
                if (animate && inAnimator != null) {
                    inAnimator.start()     // Animate using the builder
                    child.tag = inAnimator // Cache animator
                }
                child.visibility = View.VISIBLE
                mFirstTime = false
            } else { // For other children
                val outAnimator = buildOutAnimator?.invoke(child)
                // Children that are already hidden are not animated out; their visibility is set
                // GONE in the listener when the animator ends or is cancelled.
                if (animate && outAnimator != null && child.visibility == View.VISIBLE) {
                    // Check animation nullity and visibility state.
                    outAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            child.visibility = View.GONE
                        }
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {
                            child.visibility = View.GONE
                        }
                    })
                    outAnimator.start()
                    child.tag = outAnimator
                } else { // Hide without animating
                    child.visibility = View.GONE
                }
            }
        }
    }

    /**
     * If set, specifies that flipping should start when the view is attached to the window.
     *
     * @param start true to start automatically
     */
    fun setAutoStart(start: Boolean) {
        autoStart = start
    }

    /**
     * Time in milliseconds between two flips.
     */
    var flipInterval = 3000

    /**
     * Start a timer to cycle through child views.
     */
    fun startFlipping() {
        started = true
        refreshFlipping()
    }

    /**
     * No more flips.
     */
    fun stopFlipping() {
        started = false
        refreshFlipping()
    }

    /**
     * Internal method to start or stop dynamic flipping, given our current state.
     */
    private fun refreshFlipping() {
        updateFlipping(true)
    }

    private fun updateFlipping(animate: Boolean) {
        // Flipping runs only while the window is visible, startFlipping or setAutoStart has
        // requested it, and no ACTION_SCREEN_OFF has arrived since the last ACTION_USER_PRESENT.
        val start = windowVisible && started && screenOn
        // Acting only on a change keeps repeated calls from posting a second flipRunnable, which
        // would make flips come twice as often.
        if (start != running) {
            if (start) {
                // Resuming first re-shows the current child, so each child's visibility matches
                // mWhichChild before the timer runs.
                showOnly(mWhichChild, animate)
                postDelayed(flipRunnable, flipInterval.toLong())
            } else {
                removeCallbacks(flipRunnable)
            }
            running = start
        }
    }

    // Shows the next child and reschedules itself while flipping is running.
    private val flipRunnable = object : Runnable {
        override fun run() {
            // removeCallbacks may race with a run already dequeued; checking running here stops it
            // from showing a child or rescheduling once stopped.
            if (running) {
                showNext()
                postDelayed(this, flipInterval.toLong())
            }
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return ViewFlipper::class.java.name
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listen for broadcasts related to user-presence
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        // The receiver is registered on every attach and unregistered on every detach, so the two
        // calls stay paired.
        context?.registerReceiver(screenReceiver, filter)
        // Only start if started attribute is set
        if (autoStart) {
            // Automatically start when requested
            startFlipping()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stop flipping and unregister any other broadcasts
        windowVisible = false
        context.unregisterReceiver(screenReceiver)
        refreshFlipping()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        windowVisible = (visibility == VISIBLE)
        // Visibility changes and user-present events resume without animation; startFlipping,
        // stopFlipping and screen-off use the animated path.
        updateFlipping(false)
    }

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            when (action) {
                Intent.ACTION_SCREEN_OFF -> {
                    screenOn = false
                    refreshFlipping()
                }
                Intent.ACTION_USER_PRESENT -> {
                    screenOn = true
                    updateFlipping(false)
                }
            }
        }
    }

    companion object
}
