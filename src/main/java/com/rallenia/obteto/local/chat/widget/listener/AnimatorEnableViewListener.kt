package com.rallenia.obteto.local.chat.widget.listener

import android.animation.Animator
import android.view.View

/**
 * Disables [view] while an animation runs and enables it again when it ends or is cancelled.
 */
open class AnimatorEnableViewListener(val view: View) : Animator.AnimatorListener {
    /**
     * Runs on every start, so a repeating animation keeps the view disabled until end or cancel.
     */
    override fun onAnimationStart(animation: Animator) {
        view.isEnabled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        view.isEnabled = true
    }


    /**
     * Cancel also re-enables, so a cancelled animation never leaves the view stuck disabled.
     */
    override fun onAnimationCancel(animation: Animator) {
        view.isEnabled = true
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
