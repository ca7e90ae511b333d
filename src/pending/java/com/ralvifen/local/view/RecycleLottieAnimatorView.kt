/*
 * A Lottie view that turns off composition caching and ignores asset names it cannot find.
 * playLottie restarts playback with an optional frame range and repeat setting. Detaching from the
 * window stops playback and clears the background and image.
 */
package com.ralvifen.local.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.LogUtils
import unnamed.LottieUtil
import java.io.IOException
import java.io.InputStream

open class RecycleLottieAnimatorView(context: Context, attrs: AttributeSet?) : LottieAnimationView(context, attrs) {
    init {
        this.setCacheComposition(false)
    }

    /**
     * Returns true only when listing the path yields at least one entry, so an empty or missing
     * directory returns false.
     */
    fun isAssetDirectory(assetPath: String): Boolean {
        val am = YacBaseApplication.context.resources.assets
        val fileList: Array<String>? = am.list(assetPath)
        return fileList != null && fileList.isNotEmpty()
    }

    /**
     * Opening the asset is used as an existence test; the stream is closed at once and its content
     * is never read.
     */
    fun isAssetFile(assetPath: String): Boolean {
        val am = YacBaseApplication.context.resources.assets
        var `is`: InputStream? = null
        try {
            `is` = am.open(assetPath)
        } catch (e: IOException) {
            return false
        }
        `is`?.close()
        return true
    }

    /**
     * 播放逻辑
     */
    open fun playLottie(
        start: Int = 0,
        end: Int = 0,
        isRepeat: Boolean = false,
        callBack: Animator.AnimatorListener? = null
    ) {
        cancelAnimation()
        LottieUtil.prepare(this)
        start?.let {
            end?.let {
                // The range is set only when end is non-zero. For example, start 10 and end 40
                // limits playback to frames 10–40, while end 0 leaves the current range unchanged.
                end.takeIf { it != 0 }?.let {
                    setMinAndMaxFrame(start, end)
                }
            }
        }
        setRepeatMode(ValueAnimator.RESTART)
        // 0 repeats means a single play, and INFINITE loops until cancelled.
        setRepeatCount(if (isRepeat) ValueAnimator.INFINITE else 0)
        callBack?.let { addAnimatorListener(it) }
        playAnimation()
        LogUtils.e("RecycleLottieAnimatorView", "playLottie")
    }

    /**
     * Playback is stopped and the drawables are cleared before calling super.
     */
    override fun onDetachedFromWindow() {
        cancelAnimation()
        if(isAnimating){
            pauseAnimation()
        }
        clearAnimation()
        setBackgroundResource(0)
        setImageResource(0)
        super.onDetachedFromWindow()
    }

    /**
     * A name that is null or not found is dropped silently, so the previously set animation stays
     * in place.
     */
    override fun setAnimation(assetName: String?) {
        if (assetName != null && (isAssetFile(assetName) || isAssetDirectory(assetName)))
            super.setAnimation(assetName)
    }
}
