/*
 * Animator listener that hides the layout's player view and rewinds the fragment's player to
 * position 0 when the animation ends or is cancelled.
 */
package com.ralvifen.editor.image

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

import com.ralvifen.common.utils.makeGone
import com.ralvifen.editor.image.view.ImageEditLayout
import com.google.android.exoplayer2.BasePlayer

class PlayerResetAnimatorListener(val layout: ImageEditLayout, val fragment: ImageEditFragment, val animator: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        // Ending the held animator moves it to its final value before the player view is hidden.
        animator.end()

        layout.playerView.makeGone()
        fragment.player?.seekTo(0)
    }

    override fun onAnimationEnd(animation: Animator) {
        layout.playerView.makeGone()
        fragment.player?.seekTo(0)
    }
}
