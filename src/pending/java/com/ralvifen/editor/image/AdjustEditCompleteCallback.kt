/*
 * Finishes an adjust edit by dismissing the loading dialog, applying the crop view's crop,
 * clearing the adapter selection and animating with AnimMode.NONE.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.anim.AnimMode

class AdjustEditCompleteCallback(private val fragment: ImageListEditorFragment) : (() -> Boolean) {
    override fun invoke(): Boolean {
        fragment.dismissLoadingDialog()
        // Each step on cropView or adapter is skipped when that property is null.
        fragment.cropView?.applyCrop()
        fragment.adapter?.resetSelection(true)
        fragment.animateFragment(null, AnimMode.NONE)
        // Always returns true.
        return true
    }
}
