package com.rallenia.obteto.local.utils

import android.graphics.Rect
import android.view.View
import android.view.animation.ScaleAnimation

/**
 * Small view animations: a tap "pop" scale, and keeping a bottom button above the soft keyboard.
 */
object AnimaUtil {

    /** Scales the view down a little and back, as feedback for a selection. */
    fun animationScale(view: View) {
        val animation = ScaleAnimation(
            1f, 0.9f, 1f, 0.9f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 150
        animation.repeatCount = 1
        animation.repeatMode = ScaleAnimation.REVERSE
        view.startAnimation(animation)
    }

    /**
     * Moves [bottomView] up by the part of [root] the soft keyboard covers, and back down when the
     * keyboard closes.
     */
    fun addLayoutListener(root: View, bottomView: View) {
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val covered = root.rootView.height - visible.bottom
            bottomView.translationY = if (covered > root.rootView.height / 4) -covered.toFloat() else 0f
        }
    }
}
