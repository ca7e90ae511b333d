/*
 * Chains keyword animations: when the watched animator ends, this cancels bgAnim and starts the
 * next keyword view's animator.
 */
package com.rallenia.obteto.local.widget

import android.animation.Animator
import android.animation.AnimatorSet

class KeywordAnimEndListener(
    private val bgAnim: AnimatorSet,
    private val keywordView: KeywordView
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationStart(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        bgAnim.cancel()
        // A null next view stops the chain; cancelling an Android animator also calls
        // onAnimationEnd, so a cancel advances the chain too.
        keywordView.nextKwAnimatorView?.playKwAnimator()
    }
}
