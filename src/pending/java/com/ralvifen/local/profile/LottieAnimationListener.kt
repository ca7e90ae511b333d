/*
 * Lottie listener that puts the given bitmap into the "image_0" asset when playback starts and
 * hides the Lottie view when playback ends.
 */
package com.ralvifen.local.profile

import android.animation.Animator
import android.graphics.Bitmap
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class LottieAnimationListener(
    private val view: LottieAnimationView,
    private val bitmap: Bitmap?,
    private val fragment: ProfileDetailFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.updateBitmap("image_0", bitmap)
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.animationLayout.lottieView.visibility = View.GONE
    }

    /**
     * A cancelled animation is hidden as well, so an interrupted run does not leave the view on
     * screen.
     */
    override fun onAnimationCancel(animation: Animator) {
        fragment.binding.animationLayout.lottieView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
