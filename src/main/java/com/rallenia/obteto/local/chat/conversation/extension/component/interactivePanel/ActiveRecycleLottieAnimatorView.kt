/*
 * A RecycleLottieAnimatorView with composition caching turned off and manual teardown: onDestroy
 * drops listeners, cancels any running animation and clears its images, while detaching from the
 * window runs no superclass cleanup.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView

class ActiveRecycleLottieAnimatorView(
    context: Context?, attrs: AttributeSet?
) : RecycleLottieAnimatorView(context, attrs) {

    init {
        setCacheComposition(false)
    }

    fun onDestroy() {
        removeAllAnimatorListeners()
        if (isAnimating) {
            cancelAnimation()
        }
        clearAnimation()
        setBackgroundResource(0)
        setImageResource(0)
    }

    @SuppressLint("MissingSuperCall")
    override fun onDetachedFromWindow() {
        // 有意不调用父类实现
    }
}
