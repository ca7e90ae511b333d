/*
 * Sets the layout's image view back to full opacity (alpha 1) when the animation it listens to
 * ends.
 */
package com.rallenia.obteto.editor.image

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.rallenia.obteto.editor.image.view.ImageEditLayout

internal class PlayerStartAnimatorListener(
    private val imageEditLayout: ImageEditLayout
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        imageEditLayout.imageView.alpha = 1f
    }
}
