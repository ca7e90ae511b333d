/*
 * Animates one view's height between two pixel values. A ValueAnimator produces the values, and
 * each one is written into the view's layout params. Calling it again while an animation runs
 * cancels the old one first. The optional listener hears only the start and end of each animation.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class AnimatorHelper(var targetView: View) {
    var animator: ValueAnimator? = null
    var listener: Animator.AnimatorListener? = null
    private var isAnimationRunning: Boolean = false

    fun animationToTargetHeight(from: Int, to: Int, duration: Long = 500) {
        // Equal endpoints start nothing, so the listener gets neither a start nor an end callback.
        if (from == to) return
        // The internal start and end callbacks below keep this flag current. Cancelling and
        // clearing the old animator's update listeners stops it writing heights to the same view.
        if (isAnimationRunning) {
            animator?.cancel()
            animator?.removeAllUpdateListeners()
        }
        animator = ValueAnimator.ofInt(from, to)
        animator?.addUpdateListener {
            val view = targetView
            val layoutParams = view.layoutParams as ViewGroup.LayoutParams
            // The new height is applied after a short delay
            view.postDelayed({
                view.layoutParams = layoutParams.apply {
                    // The value is read when the posted block runs, not when the update fired, so
                    // it holds the animator's current value at that moment.
                    val value = it.animatedValue
                    if (value is Int) {
                        height = value
                    }
                }
            },50)
        }
        animator?.duration = duration

        animator?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                isAnimationRunning = true
                listener?.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimationRunning = false
                listener?.onAnimationEnd(animation)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })

        animator?.start()
    }
}
