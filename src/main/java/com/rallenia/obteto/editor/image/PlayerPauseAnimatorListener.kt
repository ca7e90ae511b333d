/*
 * Hides the layout's player view and rewinds the fragment's player to position 0 when the
 * animation it listens to ends or is cancelled.
 */
package com.rallenia.obteto.editor.image

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.editor.image.view.ImageEditLayout

internal class PlayerPauseAnimatorListener(
    private val imageEditLayout: ImageEditLayout,
    private val fragment: ImageEditFragment,
    private val zoomAnim: ValueAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        imageEditLayout.playerView.makeGone()
        fragment.player?.seekTo(0)
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        // On cancel, zoomAnim is also ended, which moves it to its final value instead of leaving
        // it mid-run.
        zoomAnim.end()
        imageEditLayout.playerView.makeGone()
        fragment.player?.seekTo(0)
    }
}
