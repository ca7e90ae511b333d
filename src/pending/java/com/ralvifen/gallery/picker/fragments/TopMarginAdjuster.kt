/*
 * One-shot layout listener that moves a view down by its own measured height, then repositions the
 * fragment's folder popup.
 */
package com.ralvifen.gallery.picker.fragments

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

internal class TopMarginAdjuster(
    private val view: TextView,
    private val fragment: GalleryTopFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first, because the margin change below triggers another layout pass that would
        // otherwise shift the view again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val params =
            (view.layoutParams as ConstraintLayout.LayoutParams)
        params.topMargin += view.height
        view.layoutParams = params
        fragment.updatePopupPosition()
    }
}
