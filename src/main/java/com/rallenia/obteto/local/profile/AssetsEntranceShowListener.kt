/*
 * Completes the show animation of a layout group by pinning its alpha to fully opaque and clearing
 * the fragment's animating flag. Visibility is not changed here.
 */
package com.rallenia.obteto.local.profile

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout

class AssetsEntranceShowListener(
    private val group: ConstraintLayout,
    private val fragment: ProfileDetailFragment,
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: android.animation.Animator) {
        // nothing to do
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        group.alpha = 1F
        fragment.isAssetsAnimating = false
    }

    override fun onAnimationCancel(animation: android.animation.Animator) {
        // Unlike end, cancel leaves alpha at its value when the cancel happened.
        fragment.isAssetsAnimating = false
    }

    override fun onAnimationStart(animation: android.animation.Animator) {
        // nothing to do
    }
}
