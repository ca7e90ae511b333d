/*
 * Turns the photo reply screen into one whose reply control is a looping Lottie camera animation.
 * showReply builds a 60dp square view, loads its image folder and animation through LottiePathUtil
 * paths, and sets the rebound tip text. It then inserts the view at index 1 of flOperation, which
 * needs at least one child already present. openStraightCameraParams adds nothing to the bundle.
 */
package com.rallenia.obteto.main.im

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.main.R

class ShootReplayFragment : PhotoReplyFragment() {

    override fun showReply() {
        val lottie = LottieAnimationView(context)
        val params = FrameLayout.LayoutParams(getDp(60), getDp(60))
        params.bottomMargin = getDp(10)
        params.gravity = Gravity.CENTER
        lottie.apply {
            setImageAssetsFolder(LottiePathUtil.getAnimationPath("kits/images"))
            setAnimation(LottiePathUtil.getAnimationPath("kits/lottie_camera_eye.json"))
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            playAnimation()
        }
        val text = getString(R.string.message_chat_livephoto_bottom_rebound)
        setReplyTips(text)
        parentBinding.flOperation.addView(lottie, 1, params)
    }

    override fun openStraightCameraParams(bundle: Bundle) {
        // nothing
    }
}
