/*
 * Animates 1 to 3 dots in a text view, changing every 500ms. startAnimation posts action on the
 * view's handler. Each run advances the dots and reposts itself while the view is VISIBLE, and
 * cancels itself otherwise. getHandler is null while the view is detached, so starting before
 * attach does nothing.
 */
package com.ralvifen.local.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.rallenia.obteto.R

class PointProgressView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    var animationCount = 0
    var processAnim: TextView
    /**
     * The runnable reposts itself (this), which keeps one tick pending at a time. stopAnimation
     * removes every pending post of it.
     */
    var action: Runnable = object : Runnable {
        override fun run() {
            if (visibility == VISIBLE) {
                tickAnimation(this@PointProgressView)
                val handler = handler
                handler?.postDelayed(this, 500)
            } else {
                val handler = handler
                handler?.removeCallbacks(this)
            }
        }
    }

    private fun tickAnimation(pointProgressViewNew: PointProgressView) {
        pointProgressViewNew.advanceDots()
    }

    fun stopAnimation() {
        val handler = handler
        handler?.removeCallbacks(action)
    }

    /**
     * The count cycles 1, 2, 3, 1. Starting from 0, the text shows ".", "..", "...", then "."
     * again.
     */
    fun advanceDots() {
        animationCount++
        if (animationCount > 3) {
            animationCount = 1
        }
        var str = ""
        for (i in 1..animationCount) {
            str += "."
        }
        processAnim.text = str
    }

    fun startAnimation() {
        scheduleTick()
    }

    private fun scheduleTick() {
        val handler = handler
        handler?.postDelayed(action, 500)
    }

    fun setTextSize(textSize: Float) {
        processAnim.textSize = textSize
    }

    init {
        // Adds the layout as a child of this view. process_anim must be a TextView.
        inflate(context, R.layout.view_point_progress, this)
        processAnim = findViewById(R.id.process_anim)
    }
}
