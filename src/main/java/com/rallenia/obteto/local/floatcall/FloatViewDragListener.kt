/*
 * Touch listener that drags a floating window and snaps it to the nearer side edge on release.
 * Each move shifts the WindowManager layout params by the finger's delta and reapplies them.
 * Moving more than 10 px from the down point in either axis marks the gesture as a drag. On
 * release, a drag animates x to the left or right edge, and the action listener is told whether
 * the gesture was a drag.
 */
package com.rallenia.obteto.local.floatcall

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.local.MainApp
import kotlin.math.abs

class FloatViewDragListener(
    val wl: WindowManager.LayoutParams,
    private val windowManager: WindowManager,
    private val actionListener: OnFloatViewActionListener? = null,
) : View.OnTouchListener {

    /**
     * Last raw touch position, used to compute each move's delta; downX and downY keep the start
     * point for the drag threshold.
     */
    private var x: Int = 0
    private var y: Int = 0
    private var downX: Int = 0
    private var downY: Int = 0

    /**
     * Reset only when the snap animation ends or is cancelled.
     */
    private var isMove = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action ?: return false) {
            MotionEvent.ACTION_DOWN -> {
                x = event.rawX.toInt()
                y = event.rawY.toInt()
                downX = event.rawX.toInt()
                downY = event.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val nowX = event.rawX.toInt()
                val nowY = event.rawY.toInt()
                val movedX = nowX - x
                val movedY = nowY - y
                x = nowX
                y = nowY
                wl.x = wl.x + movedX
                wl.y = wl.y + movedY
                windowManager.updateViewLayout(v, wl)
                val endMovedX = abs(nowX - downX)
                val endMovedY = abs(nowY - downY)
                if (endMovedX > 10 || endMovedY > 10) {
                    isMove = true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isMove) {
                    var targetX = 0
                    // Picks the edge by the release point, not the window position. With a 1080 px
                    // screen and a 200 px view, releasing at rawX 700 (≥ 540) gives targetX 880,
                    // and releasing at 300 gives 0.
                    if (event.rawX >= ScreenUtils.getScreenWidth(MainApp.instance) / 2f) {
                        targetX = ScreenUtils.getScreenWidth(MainApp.instance) - (v?.width ?: 0)
                    }
                    val valueAnimator: ValueAnimator = ValueAnimator
                        .ofInt(
                            wl.x,
                            targetX
                        )
                    valueAnimator.addUpdateListener { animation ->
                        val animatedValue = animation.animatedValue as Int
                        wl.x = animatedValue
                        // Skips the layout update once the view is detached, since the animation
                        // may still run after the window is removed.
                        if (v != null && v.windowToken != null && ViewCompat.isAttachedToWindow(v)) {
                            windowManager.updateViewLayout(v, wl)
                        }
                    }
                    valueAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            isMove = false
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            isMove = false
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                    valueAnimator.duration = 300
                    valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                    valueAnimator.start()
                }
                actionListener?.onActionUp(isMove)
                // Returning true consumes the up event of a drag so the view's click is not
                // triggered, while taps return false.
                return isMove
            }

            else -> {}
        }
        return false
    }
}
