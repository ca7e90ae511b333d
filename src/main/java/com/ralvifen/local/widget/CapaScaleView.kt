/*
 * Turns a touch on an ImageView into pan and zoom deltas and, once bindCaptureCallbacks has wired
 * it, shows those deltas on a floating copy of the image. onTouchEvent tracks touchMode, fires the
 * gesture-start and gesture-end callbacks, and passes move events to handleMultiTouch.
 * handleMultiTouch compares pointer positions with those stored on the previous move and reports
 * the difference through eventListener. The callbacks share the cover list, zoomScale and
 * restoreAnimator: start adds a cover and hides the target, moves shift and scale it, and end
 * animates it back before removing it.
 */
package com.ralvifen.local.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import com.rallenia.obteto.R
import androidx.core.content.ContextCompat

@SuppressLint("AppCompatCustomView")
class CapaScaleView(context: Context, attrs: AttributeSet) : ImageView(context, attrs) {
    /**
     * Receives dx and dy of pointer 0 since the last handled move, and the ratio of the current
     * finger spacing to the previous one; the ratio is always 1.0 in one-finger mode.
     */
    var eventListener: ((Float, Float, Double) -> Unit)? = null
    /**
     * Positions of pointers 0 and 1 at the last handled move; null makes the next move
     * re-baseline, which gives zero offset and a ratio of 1.
     */
    private var firstPoint: PointF? = null
    private var secondPoint: PointF? = null
    /**
     * 0 means ordinary ImageView handling, 1 a two-finger pinch, and 2 a drag by the finger left
     * after one was lifted.
     */
    private var touchMode = 0

    private var hasGestureStart: (() -> Unit)? = null
    private var hasGestureEnd: (() -> Unit)? = null
    private var hasDetachCallBack: (() -> Unit)? = null

    private var restoreAnimator: ValueAnimator? = null
    /**
     * Cumulative cover scale, kept between 1 and 4 by the event listener and reset to 1 when the
     * restore animation ends.
     */
    private var zoomScale = 1.0f

    fun handleMultiTouch(event: MotionEvent) {
        if (touchMode == 1) {
            if (event.pointerCount < 2) {
                return
            }
            if (firstPoint == null) {
                firstPoint = PointF(event.getX(0), event.getY(0))
            }
            if (secondPoint == null) {
                secondPoint = PointF(event.getX(1), event.getY(1))
            }
            val lastDistance = Math.sqrt(
                ((secondPoint!!.x - firstPoint!!.x) *
                        (secondPoint!!.x - firstPoint!!.x)).toDouble() +
                        (secondPoint!!.y - firstPoint!!.y) *
                        (secondPoint!!.y - firstPoint!!.y)
            )
            val moveDistance = Math.sqrt(
                ((event.getX(1) - event.getX(0)) *
                        (event.getX(1) - event.getX(0))).toDouble() +
                        (event.getY(1) - event.getY(0)) *
                        (event.getY(1) - event.getY(0))
            )
            // Example: fingers 100 px apart on the last move and 150 px apart now give 1.5, so
            // spreading enlarges and pinching shrinks.
            val scaleDelta = moveDistance / lastDistance
            val offsetX = (event.getX(0) - firstPoint!!.x).toFloat()
            val offsetY = (event.getY(0) - firstPoint!!.y).toFloat()
            if (eventListener != null) {
                eventListener!!.invoke(offsetX, offsetY, scaleDelta)
            }
            // Storing the current points makes each report relative to the previous move, not to
            // the start of the gesture.
            firstPoint!!.set(event.getX(0), event.getY(0))
            secondPoint!!.set(event.getX(1), event.getY(1))
        }
        if (touchMode == 2) {
            if (firstPoint == null) {
                firstPoint = PointF(event.getX(0), event.getY(0))
            }
            val offsetX = event.getX(0) - firstPoint!!.x
            val offsetY = event.getY(0) - firstPoint!!.y
            if (eventListener != null) {
                eventListener!!.invoke(offsetX, offsetY, 1.0)
            }
            firstPoint!!.set(event.getX(0), event.getY(0))
        }
    }

    /**
     * 回调绑定
     */
    public fun bindCaptureCallbacks(csv: CapaScaleView, view: View) {
        val cover = ArrayList<ImageView>(1)

        // The scale is multiplied, not set: zoomScale 3 and a delta of 1.5 give 4.5, which is
        // clamped to 4. Moves that arrive before a cover exists are ignored.
        csv.eventListener = { dx, dy, scaleDelta ->
            if (cover.size > 0) {
                cover[0].x += dx
                cover[0].y += dy
                zoomScale *= scaleDelta.toFloat()
                if (zoomScale > 4f) zoomScale = 4f
                if (zoomScale < 1f) zoomScale = 1f
                cover[0].scaleX = zoomScale
                cover[0].scaleY = cover[0].scaleX
            }
        }
        // Requires the view's context to be an Activity. Ending a running restore first runs its
        // end listener, which removes the old cover and clears the list, so the new cover becomes
        // index 0. The cover gets this view's drawable and the target's layout size, sits at the
        // target's window position in the decor view, and the target stays hidden while the cover
        // is shown.
        csv.hasGestureStart = {
            restoreAnimator?.end()
            cover.add(ImageView(context))
            cover[0].setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_gray_dark
                )
            )
            cover[0].layoutParams = ViewGroup.MarginLayoutParams(view.layoutParams)
            val location = IntArray(2)
            view.getLocationInWindow(location)
            cover[0].x = location[0].toFloat()
            cover[0].y = location[1].toFloat()
            cover[0].setImageDrawable(drawable)
            val viewGroup =
                (context as Activity).window.decorView as ViewGroup
            viewGroup.addView(cover[0])
            view.visibility = View.INVISIBLE
        }
        csv.hasGestureEnd = {
            val coverImg = if (cover.size > 0) cover[0] else null
            coverImg?.let {
                // One animator is reused across gestures; its old listeners are removed below so
                // that handlers for earlier covers do not also run.
                restoreAnimator = restoreAnimator ?: ValueAnimator.ofFloat(1f, 0f)
                restoreAnimator?.let {
                    it.duration = 250
                    val location = IntArray(2)
                    // The target's current window position is where the cover returns to.
                    view.getLocationInWindow(location)
                    val x = coverImg.x
                    val y = coverImg.y
                    it.interpolator = OvershootInterpolator(0.5F)
                    it.removeAllUpdateListeners()
                    it.removeAllListeners()
                    it.addUpdateListener { animation ->
                        val v = animation.animatedValue as Float
                        // v runs from 1 to 0, taking the cover from its current scale and position
                        // to scale 1 at the target: with zoomScale 3 and the cover at x 300 over a
                        // target at 100, v 0.5 gives scale 2 and x 200. The overshoot briefly
                        // carries v below 0.
                        coverImg.scaleX = 1 + (zoomScale - 1) * v
                        coverImg.scaleY = coverImg.scaleX
                        coverImg.x = (x - location[0]) * v + location[0]
                        coverImg.y = (y - location[1]) * v + location[1]
                    }
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        // Shows the target again, resets the zoom and detaches the cover, leaving
                        // the list empty for the next gesture.
                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = View.VISIBLE
                            zoomScale = 1f
                            val viewGroup =
                                (context as Activity).window.decorView as ViewGroup
                            viewGroup.removeView(if (cover.size > 0) cover[0] else null)
                            cover.clear()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }
                    })
                    it.start()
                }
            }
        }
        // A running restore is finished at once on detach, so its end cleanup runs before the view
        // leaves the window.
        csv.hasDetachCallBack = {
            restoreAnimator?.end()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hasDetachCallBack?.invoke()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // ACTION_DOWN always goes to ImageView handling, so clicks and long presses begin as
        // usual.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event)
        }

        // Long clicks are blocked while this event is examined and re-enabled below when the touch
        // stays ordinary or a finger lifts.
        setLongClickable(false)
        if (touchMode == 0) {
            // Only exactly two pointers start a pinch; the parent is told not to intercept, so it
            // cannot take the gesture over midway.
            if (event.pointerCount == 2) {
                touchMode = 1
                val parent: ViewParent? = getParent()
                parent?.requestDisallowInterceptTouchEvent(true)
                hasGestureStart?.invoke()
            }
        }
        if (touchMode == 0) {
            setLongClickable(true)
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A finger added during a drag re-baselines pointer 0 instead of resuming a pinch,
                // since mode 1 is entered only from mode 0.
                if (touchMode == 2) {
                    firstPoint = null
                }
            }

            MotionEvent.ACTION_MOVE -> {
                handleMultiTouch(event)
            }

            // UP and CANCEL both reset every piece of touch state and trigger the restore
            // animation.
            MotionEvent.ACTION_UP -> {
                setLongClickable(true)
                touchMode = 0
                firstPoint = null
                secondPoint = null
                hasGestureEnd?.invoke()
            }
            MotionEvent.ACTION_CANCEL -> {
                setLongClickable(true)
                touchMode = 0
                firstPoint = null
                secondPoint = null
                hasGestureEnd?.invoke()
            }
            // After a finger lifts, index 0 may refer to a different finger on the next move, so
            // its stored point is cleared to avoid a jump.
            MotionEvent.ACTION_POINTER_UP -> {
                touchMode = 2
                firstPoint = null
                setLongClickable(true)
            }
        }
        // Every event of an active gesture is consumed here and kept from ImageView handling.
        return true
    }
}
