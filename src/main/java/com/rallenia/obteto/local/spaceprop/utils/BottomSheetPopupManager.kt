/*
 * Shows a fragment as a slide-up sheet over a dimmed full-screen overlay, attached to the given
 * container or to the activity content view. The user can close it by dragging down, flinging,
 * tapping the dim area or pressing back. show() builds the overlay and the inner
 * GestureInterceptLayout, adds the fragment into that layout, animates it up and registers the
 * back callback. Every close path ends in dismiss(), which slides the sheet down and then removes
 * the fragment, the views and the callback. The inner layout and handleGesture share the
 * velocityTracker field to decide on release whether to dismiss or snap back.
 */
package com.rallenia.obteto.local.spaceprop.utils

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ScrollView

import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

class BottomSheetPopupManager(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val containerView: ViewGroup?,
    private val popupFragment: Fragment
) {
    private var popupContainer: FrameLayout? = null
    private var gestureLayout: GestureInterceptLayout? = null
    /**
     * Distance in pixels, compared with the sheet's translationY on release; a 320px drag
     * dismisses, a slow 250px drag snaps back.
     */
    private val dismissThreshold = 300f
    /**
     * Pixels per second, because handleGesture computes velocity with units of 1000; positive
     * means downward.
     */
    private val velocityThreshold = 1000f
    private val touchSlop = 8f
    private var velocityTracker: VelocityTracker? = null
    private var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * Set at the start of show() and cleared at the start of dismiss(), before the exit animation,
     * so a second back press or tap during the slide-out does nothing.
     */
    private var isShowing = false
    private var targetScrollableView: View? = null

    inner class GestureInterceptLayout(context: Context) : FrameLayout(context) {
        private var lastY = 0f
        private var initialTouchY = 0f
        // Set when the gesture started on a scrollable or interactive child, which then keeps the touch
        private var touchedScrollableChild = false
        private var gestureCallback: ((MotionEvent, Float) -> Unit)? = null

        private fun canChildScrollDown(): Boolean {
            val target = targetScrollableView ?: return false
            return target.canScrollVertically(-1)
        }

        /**
         * Children are tried from the last index down, so the topmost view under the point wins,
         * and a matching view stops the search before its own children are checked.
         */
        private fun isTouchOnScrollableChild(ev: MotionEvent): Boolean {
            val location = IntArray(2)
            val x = ev.rawX.toInt()
            val y = ev.rawY.toInt()
            fun findInteractiveViewUnder(view: View): View? {
                if (!view.isShown) return null
                view.getLocationOnScreen(location)
                val rect = Rect(
                    location[0], location[1],
                    location[0] + view.width, location[1] + view.height
                )
                if (!rect.contains(x, y)) return null

                if (view is RecyclerView || view is ScrollView) return view
                // Any enabled clickable view other than the sheet itself counts as interactive, so
                // a tap target blocks the drag just as a list does.
                if (view !== this@GestureInterceptLayout && view.isClickable && view.isEnabled) return view
                if (view is EditText) return view

                if (view is ViewGroup) {
                    for (i in view.childCount - 1 downTo 0) {
                        val child = view.getChildAt(i)
                        val thisView = findInteractiveViewUnder(child)
                        if (thisView != null) return thisView
                    }
                }
                return null
            }
            // The search starts at this layout, which show() makes clickable through an empty
            // click listener; the identity check above keeps that from matching every touch.
            val hitView = findInteractiveViewUnder(this)
            return hitView != null
        }

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                // lastY is stored only here, so later deltas measure total travel from the press
                // point: pressing at 900 and moving to 1020 gives 120.
                MotionEvent.ACTION_DOWN -> {
                    lastY = ev.rawY
                    initialTouchY = ev.rawY
                    velocityTracker = VelocityTracker.obtain()
                    velocityTracker?.addMovement(ev)

                    // Recomputed on each press; while true, both interception and this layout's
                    // own drag handling stand aside for the whole gesture.
                    touchedScrollableChild = isTouchOnScrollableChild(ev)
                    // Returning false lets the down event reach the children, so taps and list
                    // scrolls still work.
                    return false
                }

                MotionEvent.ACTION_MOVE -> {
                    if (touchedScrollableChild) return false
                    val deltaY = ev.rawY - lastY
                    // Intercepting on any downward travel sends the rest of the gesture to
                    // onTouchEvent, while upward moves stay with the children.
                    return deltaY > 0
                }
            }
            return false
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (touchedScrollableChild) return false
            velocityTracker?.addMovement(event)
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    val deltaY = event.rawY - lastY
                    if (deltaY > 0) {
                        // The sheet follows total travel from the press point; upward positions
                        // fall through to super and leave the translation at its last downward
                        // value.
                        translationY = deltaY
                        return true
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    gestureCallback?.invoke(event, translationY)
                    touchedScrollableChild = false
                    return true
                }
            }
            // Reached for a down event that no child consumed and for upward moves; the layout is
            // clickable, so super consumes them and the gesture keeps arriving here.
            return super.onTouchEvent(event)
        }

        fun setGestureCallback(callback: (MotionEvent, Float) -> Unit) {
            gestureCallback = callback
        }
    }

    /**
     * Acts only on release: the sheet is dismissed if it was dragged past dismissThreshold or
     * flung downward faster than velocityThreshold. A 150px drag released at 1500 px/s dismisses,
     * and a 200px drag at 400 px/s animates back to 0.
     */
    private fun handleGesture(view: View, event: MotionEvent, translationY: Float) {
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.addMovement(event)
                velocityTracker?.computeCurrentVelocity(1000)
                val velocityY = velocityTracker?.yVelocity ?: 0f

                if (view.translationY > dismissThreshold || velocityY > velocityThreshold) {
                    dismiss()
                } else {
                    resetPosition(view)
                }
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
    }

    private fun resetPosition(view: View) {
        view.animate()
            .translationY(0f)
            .setDuration(200)
            .setInterpolator(FastOutSlowInInterpolator())
            .start()
    }

    /**
     * Slides the sheet down by its own height, then notifies a DismissiblePopup, removes the
     * fragment, detaches the overlay from the same parent show() used, and unregisters the back
     * callback.
     */
    fun dismiss() {
        if (!isShowing) return
        isShowing = false
        gestureLayout?.apply {
            animate()?.translationY(height.toFloat())
                ?.setDuration(200)
                ?.setInterpolator(FastOutSlowInInterpolator())
                ?.withEndAction {
                    if (popupFragment is DismissiblePopup) {
                        popupFragment.onDismiss()
                    }
                    // commitAllowingStateLoss lets the removal run even after the activity has
                    // saved its state.
                    fragmentManager.beginTransaction()
                        .remove(popupFragment)
                        .commitAllowingStateLoss()
                    val rootView =
                        activity.findViewById<ViewGroup>(android.R.id.content)
                    (containerView ?: rootView).removeView(popupContainer)
                    onBackPressedCallback?.remove()
                }
                ?.start()
        }
    }

    /**
     * height sizes the sheet inside the full-screen overlay; the default WRAP_CONTENT lets the
     * fragment's content decide.
     */
    fun show(height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
        if (isShowing) return
        isShowing = true
        val container = FrameLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(0x99000000.toInt())
        }
        val gestureLayout = GestureInterceptLayout(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                height
            ).apply {
                gravity = Gravity.BOTTOM
            }
            // An empty click listener makes the sheet consume taps, so they do not fall through to
            // the overlay and dismiss it.
            setOnClickListener { }
        }
        popupContainer = container
        this@BottomSheetPopupManager.gestureLayout = gestureLayout
        container.addView(gestureLayout)
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        (containerView ?: rootView).addView(container)
        container.setOnClickListener { dismiss() }
        gestureLayout.setGestureCallback { event, translationY ->
            handleGesture(gestureLayout, event, translationY)
        }

        // A new layout has View.NO_ID (-1), so an id is generated and assigned before the fragment
        // is added with it as the container.
        fragmentManager.beginTransaction()
            .add(gestureLayout.id.takeIf { it != -1 } ?: View.generateViewId().also {
                gestureLayout.id = it
            }, popupFragment)
            .commitAllowingStateLoss()
        // Look up the scrollable content once the fragment view has been attached
        (containerView ?: rootView)?.postDelayed({
            // A ScrollableContainer names its own scrollable view; otherwise the first
            // RecyclerView or ScrollView found depth-first under the parent is taken.
            targetScrollableView = if (popupFragment is ScrollableContainer) {
                popupFragment.getScrollableView()
            } else {
                findScrollableView(containerView ?: rootView)
            }
        }, 50)
        gestureLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Runs once, on the first frame after layout when height is known: the sheet is
                // pushed fully below its resting place, then animated up to 0 over 300ms.
                gestureLayout.viewTreeObserver.removeOnPreDrawListener(this)
                gestureLayout.translationY = gestureLayout.height.toFloat()
                gestureLayout.animate()
                    .translationY(0f)
                    .setDuration(300)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .start()
                return true
            }
        })

        // Added after any earlier callbacks, so it handles back before them while the sheet shows.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
            }
        }
        activity.onBackPressedDispatcher.addCallback(onBackPressedCallback!!)

        if (popupFragment is DismissiblePopup) {
            popupFragment.setDismissCallback { dismiss() }
        }
    }

    /**
     * Unlike the hit test above, this checks the root first and then children from index 0 upward,
     * and returns the first match in that order.
     */
    private fun findScrollableView(root: View): View? {
        if (root is RecyclerView || root is ScrollView) {
            return root
        }
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                val scrollableView = findScrollableView(child)
                if (scrollableView != null) {
                    return scrollableView
                }
            }
        }
        return null
    }

    fun isShowing(): Boolean = isShowing
}
