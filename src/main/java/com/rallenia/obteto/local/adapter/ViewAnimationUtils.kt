/*
 * Provides two 150 ms animations for a title view that move it sideways and fade it at the same
 * time. The enter animation slides the view from 30 px right to its resting spot while fading it
 * in; the exit animation slides it 30 px left while fading it out. Each can tell an optional
 * listener when it ends.
 */
package com.rallenia.obteto.local.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class ViewAnimationUtils {
    companion object {
        fun startTitleEnterAni(v: View, listener: MyAnimationEndListener?) {
            val g1 = ObjectAnimator.ofFloat(v, "translationX", 30f, 0f)
            val g2 = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f)
            val animatorSet = AnimatorSet()
            // Both animators run in parallel under the set's 150 ms duration.
            animatorSet.playTogether(listOf(g1, g2))
            animatorSet.duration = 150
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // On Android, cancelling an animator also triggers onAnimationEnd, so the
                    // listener fires on cancel as well as on completion.
                    listener?.onAniEnd()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            animatorSet.start()
        }

        fun startTitleExitAni(v: View, listener: MyAnimationEndListener?) {
            // The view is left shifted and transparent; the enter animation sets its own start
            // values, so it does not depend on this end state.
            val g1 = ObjectAnimator.ofFloat(v, "translationX", 0f, -30f)
            val g2 = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(listOf(g1, g2))
            animatorSet.duration = 150
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    listener?.onAniEnd()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            animatorSet.start()
        }
    }

    interface MyAnimationEndListener {
        fun onAniEnd()
    }
}
