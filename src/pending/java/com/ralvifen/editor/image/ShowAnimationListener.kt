/*
 * Reacts to animation events by making the fragment's filter effect panel visible at both start
 * and end, while repeats change nothing.
 */
package com.ralvifen.editor.image

import android.view.View
import android.view.animation.Animation

/**
 * Shows the filter effect panel as soon as its animation starts.
 */
class ShowAnimationListener(private val fragment: ImageListEditorFragment) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}

    /**
     * Repeating the start step means the panel ends visible even if its visibility changed while
     * the animation ran.
     */
    override fun onAnimationEnd(animation: Animation?) {
        fragment.binding.flImageFilterEffect.visibility = View.VISIBLE
    }

    override fun onAnimationStart(animation: Animation?) {
        fragment.binding.flImageFilterEffect.visibility = View.VISIBLE
    }
}
