package com.rallenia.obteto.editor.image

import android.view.View
import android.view.animation.Animation

/**
 * Makes the filter effect panel visible as soon as its animation starts.
 */
class FilterEffectShowListener(
    private val fragment: ImageListEditorFragment
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        fragment.binding.flImageFilterEffect.visibility = View.VISIBLE
    }

    override fun onAnimationStart(animation: Animation?) {
        fragment.binding.flImageFilterEffect.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
