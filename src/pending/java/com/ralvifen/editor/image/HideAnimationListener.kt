/*
 * Hides the image filter effect layout when the animation ends and ignores start and repeat
 * events.
 */
package com.ralvifen.editor.image

import android.view.View
import android.view.animation.Animation

class HideAnimationListener(private val fragment: ImageListEditorFragment) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // GONE also removes the layout's space from layout.
        fragment.binding.flImageFilterEffect.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {}
}
