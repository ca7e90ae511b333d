/*
 * A Visibility transition that reveals an appearing view by growing its clipBounds downward from a
 * zero-height strip at the top, and hides a disappearing view by shrinking the clip back up. Both
 * directions animate the "clipBounds" property with RectEvaluator between two rects that differ
 * only in bottom. Appear frames are passed to the supplied listener, but only for the
 * fragment_container view.
 */
package com.rallenia.obteto.local.unity.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils

class CustomClipBoundsTransition(val listener: ValueAnimator.AnimatorUpdateListener) : android.transition.Visibility() {
    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator {
        val endClip = Rect(0, 0, view.width, view.height)
        // The clip is set to zero height before the animator is built, so the view is hidden from
        // the first frame and this rect becomes the start value; for a 1080x1920 view the clip
        // runs from (0,0,1080,0) to (0,0,1080,1920).
        view.clipBounds = Rect(0, 0, view.width, 0)
        "onAppear: ".lDebug("view:$view , endClip: $endClip")
        return ObjectAnimator.ofObject(view, "clipBounds", RectEvaluator(), view.clipBounds, endClip).apply {
            addUpdateListener {
                // Other views animate without notifying the listener.
                if(view.id == R.id.fragment_container) {
                    val bottom = view.clipBounds.bottom
                    "addUpdateListener: ".lDebug("view: $view , bottom: $bottom")
                    listener.onAnimationUpdate(it)
                }
            }
        }
    }

    override fun onDisappear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator {
        val startClip = Rect(0, 0, view.width, 0)
        val endClip = Rect(0, 0, view.width, view.height)
        "onDisappear: ".lDebug(startClip)
        // The rect order is the reverse of onAppear, full rect first and empty rect last, so the
        // view collapses upward.
        return ObjectAnimator.ofObject(view, "clipBounds", RectEvaluator(), endClip, startClip)
    }
}

/** Debug log with this string as the tag. */
private fun String.lDebug(msg: Any?) = LogUtils.d(this, msg.toString())
