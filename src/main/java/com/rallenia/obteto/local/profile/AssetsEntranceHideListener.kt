/*
 * Reacts to the hide animation of a layout group. When the animation ends, the group is removed
 * from layout and made fully transparent. The fragment's animating flag is cleared on both end and
 * cancel.
 */
package com.rallenia.obteto.local.profile

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class AssetsEntranceHideListener(
    private val group: ConstraintLayout,
    private val fragment: ProfileDetailFragment,
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: android.animation.Animator) {
        // nothing to do
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        group.visibility = View.GONE
        // Leaving alpha at zero means a later show animation starts from fully transparent.
        group.alpha = 0F
        fragment.isAssetsAnimating = false
    }

    override fun onAnimationCancel(animation: android.animation.Animator) {
        // Only the flag is cleared here, so the group keeps whatever visibility and alpha the
        // cancel left it with.
        fragment.isAssetsAnimating = false
    }

    override fun onAnimationStart(animation: android.animation.Animator) {
        // nothing to do
    }
}
