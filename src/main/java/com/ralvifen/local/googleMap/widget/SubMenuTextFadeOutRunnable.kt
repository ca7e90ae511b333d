/*
 * Posted task that starts the given animator only if the text view is still fully opaque.
 */
package com.ralvifen.local.googleMap.widget

import android.animation.ValueAnimator
import android.widget.TextView

class SubMenuTextFadeOutRunnable(private val view: TextView, private val animator: ValueAnimator): Runnable {

    override fun run() {
        if (view.alpha == 1f) {
           animator.start()
        }
    }
}
