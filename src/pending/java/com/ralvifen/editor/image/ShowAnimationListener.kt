package com.ralvifen.editor.image

import android.view.View
import android.view.animation.Animation

/**
 * Shows the filter effect panel only after the animation has finished, not while it runs.
 */
class ShowAnimationListener(private val fragment: ImageListEditorFragment) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    /**
     * The panel becomes visible only when the show animation has completed.
     */
    override fun onAnimationEnd(animation: Animation?) {
        fragment.binding.flImageFilterEffect.visibility = View.VISIBLE
    }

    override fun onAnimationStart(animation: Animation?) {}
}
