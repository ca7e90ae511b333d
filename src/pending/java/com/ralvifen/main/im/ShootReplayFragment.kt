/*
 * A photo-reply preview variant whose share button is a 60dp looping camera-eye Lottie animation
 * with the "rebound" label. It adds nothing to the share bundle.
 */
package com.ralvifen.main.im

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.getDp
import com.ralvifen.main.R

class ShootReplayFragment : PhotoReplyFragment() {
    override fun setupShareButton() {
        val lottie = LottieAnimationView(context)
        val lp = FrameLayout.LayoutParams(
            60.getDp(),
            60.getDp()
        ).apply {
            bottomMargin = 10.getDp()
            gravity = Gravity.CENTER
        }
        // The animation loops forever, restarting from its first frame each time.
        lottie.apply {
            imageAssetsFolder = LottiePathUtil.getAnimationPath("kits/images")
            setAnimation(LottiePathUtil.getAnimationPath("kits/lottie_camera_eye.json"))
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            C()
        }
        setTextOnMainThread(getString(R.string.message_chat_livephoto_bottom_rebound))
        // Index 1 puts the animation after the container's first child, so the container must
        // already hold at least one child.
        binding.shareButtonContainer.addView(lottie, 1, lp)
    }

    override fun prepareShareBundle(bundle: Bundle) {

    }
}
