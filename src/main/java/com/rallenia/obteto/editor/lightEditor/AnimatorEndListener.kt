/*
 * Forwards an Animator's end to TextureViewGestureHelper.animateToBounds, so the content settles
 * into the view once an animation stops; the other callbacks do nothing.
 */
package com.rallenia.obteto.editor.lightEditor

import android.animation.Animator

internal class AnimatorEndListener(private val helper: TextureViewGestureHelper) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        helper.animateToBounds()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
