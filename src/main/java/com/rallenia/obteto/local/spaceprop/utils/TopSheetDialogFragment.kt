/*
 * Shows a full-screen translucent dialog whose content slides down from the top on first draw and
 * slides back up before the dialog goes away. The subclass supplies the content view, which is
 * wrapped in an inner layout. That layout intercepts upward drags when the nested list or scroll
 * view is already at its top, moves with the finger, and on release hands the event back to the
 * fragment. The fragment then either slides out and dismisses (dragged past a height-based
 * threshold or flung upward fast enough) or animates back to rest. A velocity tracker shared by
 * both classes lives from ACTION_DOWN until release, and the isDismissing flag stops the exit from
 * running twice.
 */
package com.rallenia.obteto.local.spaceprop.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ScrollView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

abstract class TopSheetDialogFragment : DialogFragment() {

    private var contentView: View? = null
    /**
     * Set when the exit starts; slideOutAndDismiss and dismiss both return early while it is true,
     * so repeated taps or swipes start one animation. It is never reset.
     */
    private var isDismissing = false
    /**
     * Upward distance in pixels past which a released drag dismisses; recomputed before the first
     * draw as min(200, half the sheet height), e.g. a 300 px sheet gives 150.
     */
    private var dismissThreshold: Float = 300f
    /**
     * Upward fling speed in pixels per second that dismisses; compared against a negative y
     * velocity.
     */
    private val velocityThreshold = 200f
    /**
     * Obtained by the inner layout on ACTION_DOWN, then recycled and nulled in onGestureRelease.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * First RecyclerView or ScrollView under the content; when null, every upward drag past the
     * slop is intercepted.
     */
    private var targetScrollableView: View? = null

    /**
     * Called once from onCreateView with the gesture layout as container; the caller adds the
     * result to that layout, so it must not already have a parent.
     */
    abstract fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View

    fun dismissWithAni() {
        contentView?.let {
            slideOutAndDismiss(it)
        } ?: run {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The translucent theme plus the transparent root lets the screen behind show through;
        // taps outside the sheet are handled by root's click listener.
        return Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.TRANSPARENT)
        }

        val contentLayout = GestureInterceptLayout(requireContext()).apply {
            addView(getContentView(inflater, this))
            // contentView holds the wrapper layout, so translation and animations move the whole
            // sheet.
            contentView = this
            setGestureCallback { event, ty ->
                handleGestureEvent(this, event, ty)
            }
        }

        // Searched only once here; a scrollable view added later is not seen by the drag logic.
        targetScrollableView = findScrollableView(contentLayout)

        root.addView(
            contentLayout, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        root.setOnClickListener {
            onBackgroundClick(it)
        }
        contentLayout.setOnClickListener {
            onContentClick(it)
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        // The window must fill the screen so the root receives background taps anywhere.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentView?.let { view ->
            view.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removed at once so the slide-in runs once per onStart.
                    view.viewTreeObserver.removeOnPreDrawListener(this)

                    dismissThreshold = 200f.coerceAtMost(view.height * 0.5f)

                    // Layout has run by now, so height is real; starting one full height above
                    // rest hides the sheet before it slides down.
                    view.translationY = -view.height.toFloat()
                    view.animate()
                        .translationY(0f)
                        .setDuration(300)
                        .setInterpolator(FastOutSlowInInterpolator())
                        .start()
                    return true
                }
            })
        }
    }

    private fun onBackgroundClick(view: View) {
        contentView?.let {
            slideOutAndDismiss(it)
        } ?: run {
            dismissAllowingStateLoss()
        }
    }

    // Consumes clicks on the sheet so they don't reach the background listener.
    private fun onContentClick(view: View) {
    }

    /**
     * The fragment is dismissed only when the 200 ms upward animation ends.
     */
    fun slideOutAndDismiss(view: View) {
        if (isDismissing) return
        isDismissing = true
        view.animate()
            .translationY(-view.height.toFloat())
            .setInterpolator(FastOutSlowInInterpolator())
            .setDuration(200)
            .withEndAction {
                super.dismissAllowingStateLoss()
            }
            .start()
    }

    /**
     * External dismiss calls also get the exit animation and share the isDismissing guard.
     */
    override fun dismiss() {
        if (isDismissing) return
        isDismissing = true
        contentView?.let {
            it.animate()
                .translationY(-it.height.toFloat())
                .setDuration(200)
                .setInterpolator(FastOutSlowInInterpolator())
                .withEndAction {
                    super.dismissAllowingStateLoss()
                }
                .start()
        } ?: run {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Depth-first in child order; returns the first RecyclerView or ScrollView found and does not
     * search inside a match.
     */
    fun findScrollableView(root: View): View? {
        return when (root) {
            is RecyclerView -> root
            is ScrollView -> root
            is ViewGroup -> {
                for (i in 0 until root.childCount) {
                    val child = root.getChildAt(i)
                    val result = findScrollableView(child)
                    if (result != null) return result
                }
                null
            }

            else -> null
        }
    }

    /**
     * Example: with threshold 150, a sheet released at -180 dismisses; one at -100 flung at -500
     * px/s also dismisses; one at -100 moving at -50 px/s slides back.
     */
    fun onGestureRelease(view: View, event: MotionEvent, ty: Float) {
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.addMovement(event)
                velocityTracker?.computeCurrentVelocity(1000)
                val velocityY = velocityTracker?.yVelocity ?: 0f
                if (view.translationY < -dismissThreshold || velocityY < -velocityThreshold) {
                    slideOutAndDismiss(view)
                } else {
                    slideBackIntoPlace(view)
                }
                // Recycled on every release, so the next gesture needs a fresh tracker from
                // ACTION_DOWN.
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
    }

    private fun handleGestureEvent(view: GestureInterceptLayout, event: MotionEvent, ty: Float) {
        onGestureRelease(view, event, ty)
    }

    fun slideBackIntoPlace(view: View) {
        view.animate()
            .translationY(0f)
            .setInterpolator(FastOutSlowInInterpolator())
            .setDuration(200)
            .start()
    }

    /**
     * Inner so it can read targetScrollableView and share the fragment's velocityTracker.
     */
    inner class GestureInterceptLayout(context: Context) : CoordinatorLayout(context) {
        /**
         * Raw screen Y at ACTION_DOWN; drag distance is measured from here, not from the previous
         * move.
         */
        private var lastY: Float = 0f
        private var gestureCallback: ((MotionEvent, Float) -> Unit)? = null

        private fun canChildScrollUp(): Boolean {
            val target = targetScrollableView ?: return false
            return target.canScrollVertically(-1)
        }

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                lastY = ev.rawY
                velocityTracker = VelocityTracker.obtain()
                velocityTracker?.addMovement(ev)
                // Down is never intercepted, so children still get taps and scrolls.
                return super.onInterceptTouchEvent(ev)
            }

            if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
                val dy = ev.rawY - lastY
                // Takes over only for an upward move beyond the touch slop while the scrollable
                // child is at its top. Example: with slop 24, moving from raw Y 800 to 770 gives
                // dy -30 and intercepts.
                if (dy < -ViewConfiguration.get(context).scaledTouchSlop && !canChildScrollUp()) return true
            }

            return super.onInterceptTouchEvent(ev)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            // After interception the events arrive here, so moves must be added to the tracker in
            // this method.
            velocityTracker?.addMovement(event)

            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    val dy = event.rawY - lastY
                    // Downward movement is ignored, so the sheet never goes below rest and keeps
                    // its last upward offset if the finger comes back down.
                    if (dy < 0) {
                        translationY = dy
                    }
                    return true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    gestureCallback?.invoke(event, translationY)
                    return true
                }
            }

            // Returning true for every action keeps the rest of the gesture coming to this layout.
            return true
        }

        fun setGestureCallback(callback: (MotionEvent, Float) -> Unit) {
            gestureCallback = callback
        }
    }

}
