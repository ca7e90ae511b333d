/*
 * Animator listener that sets the layout's image view back to full opacity when an animation ends,
 * so a fade does not leave it partly transparent.
 */
package com.ralvifen.editor.image

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.ralvifen.editor.image.view.ImageEditLayout

class ImageAlphaResetListener(val layout: ImageEditLayout) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        layout.imageView.alpha = 1f
    }
}
