/*
 * Hides the fragment's filter effect panel with GONE once its animation ends, so the panel no
 * longer takes layout space. Start and repeat are ignored.
 */
package com.rallenia.obteto.editor.image

import android.view.View
import android.view.animation.Animation

class FilterEffectHideListener(
    private val fragment: ImageListEditorFragment
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        fragment.binding.flImageFilterEffect.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
