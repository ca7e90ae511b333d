/*
 * A Lottie view that turns off composition caching and restarts playback cleanly on each play
 * call. It ignores asset names that are not found in the app's assets, and it tears down its
 * animation when detached from the window.
 */
package com.rallenia.obteto.local.view

import android.animation.Animator
import android.content.Context
import android.content.res.AssetManager
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.LogUtils
import java.io.IOException
import java.io.InputStream

open class RecycleLottieAnimatorView(context: Context?, attrs: AttributeSet?): LottieAnimationView(context, attrs) {
    init {
        setCacheComposition(false)
    }

    /**
     * A loop value of true maps to infinite repeats, and false maps to zero repeats, which means
     * the animation plays once.
     */
    open fun playLottie(start: Int = 0, end: Int = 0, loop: Boolean = false, animatorListener: Animator.AnimatorListener? = null) {
        playLottie(start, end, if (loop) LottieDrawable.INFINITE else 0, animatorListener)
    }

    open fun playLottie(start: Int = 0, end: Int = 0, loop: Int = LottieDrawable.INFINITE, animatorListener: Animator.AnimatorListener? = null) {
        // Old listeners and any running animation are cleared first, so a reused view does not
        // fire callbacks from its previous play.
        removeAllAnimatorListeners()
        cancelLottieAnimation()
        // When end is 0 the frame range is not set, so whatever range the view already has is
        // kept.
        if (end != 0) setMinAndMaxFrame(start, end)
        repeatMode = LottieDrawable.RESTART
        repeatCount = loop
        animatorListener?.let { addAnimatorListener(it) }
        playAnimation()
        LogUtils.e("RecycleLottieAnimatorView", "playLottie")
    }

    fun hasAssetFolder(fileName: String): Boolean {
        val mgr: AssetManager = YacBaseApplication.getContext().getResources().getAssets()
        // A name that lists at least one entry is treated as an asset folder that has content. An
        // empty or null listing counts as absent.
        val fileList: Array<String>? = mgr.list(fileName)
        return fileList != null && fileList.isNotEmpty()
    }

    fun assetFileExists(fileName: String): Boolean {
        val mgr: AssetManager = YacBaseApplication.getContext().getResources().getAssets()
        // A file exists when it can be opened. An IOException means it does not, and the stream is
        // closed at once because only the check is needed.
        val inputStream: InputStream? = try {
            mgr.open(fileName)
        } catch (e: IOException) {
            return false
        }
        inputStream?.close()
        return true
    }


    override fun onDetachedFromWindow() {
        removeLottieAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Cancels playback, drops listeners and resets the background and image resources to 0, which
     * removes the drawables held by the view.
     */
    fun removeLottieAnimation() {
        removeAllAnimatorListeners()
        if (isAnimating) cancelAnimation()
        clearAnimation()
        setBackgroundResource(0)
        setImageResource(0)
    }

    override fun setAnimation(assetName: String?) {
        if (assetName == null) return
        // The name is accepted if it is either a readable asset file or a non-empty asset folder.
        // Otherwise the call does nothing and the current animation stays.
        if (assetFileExists(assetName) || hasAssetFolder(assetName))
            super.setAnimation(assetName);
    }
}

/**
 * Cancels only when the animation is running, so calling it on an idle view does nothing.
 */
fun LottieAnimationView.cancelLottieAnimation() {
    if (isAnimating) cancelAnimation()
}
