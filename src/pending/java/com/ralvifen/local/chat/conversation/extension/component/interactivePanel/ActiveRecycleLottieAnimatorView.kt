/*
 * A Lottie animation view with composition caching turned off that leaves teardown to its caller.
 * Detaching from the window does nothing, so the view keeps its resources until releaseResources
 * stops playback and clears the animation, background and image.
 */
package com.ralvifen.local.chat.conversation.extension.component.interactivePanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.ralvifen.local.view.RecycleLottieAnimatorView

/**
 * 不缓存 composition 的 Lottie 动画视图，脱离窗口时不做释放，需调用 releaseResources
 */
class ActiveRecycleLottieAnimatorView(context: Context, attrs: AttributeSet) : RecycleLottieAnimatorView(context, attrs) {
    init {
        setCacheComposition(false)
    }

    /**
     * 释放资源并停止播放动画
     */
    fun releaseResources() {
        D()
        if (w()) p()
        clearAnimation()
        // Resource id 0 removes the current background and image drawables rather than setting new
        // ones.
        setBackgroundResource(0)
        setImageResource(0)
    }

    // 有意不调用父类实现
    @SuppressLint("MissingSuperCall")
    override fun onDetachedFromWindow() {}
}
