/*
 * Passes each Animator callback straight on to a wrapped AnimatorListenerAdapter, so one listener
 * can be wrapped and handed around as a new adapter instance. Every override does nothing but
 * forward to adapter.
 */
package com.ralvifen.common.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * The class is open, so a subclass that overrides a callback without calling super stops that
 * event from reaching the wrapped adapter.
 */
open class AnimatorListenerSimpleAdapter(val adapter: AnimatorListenerAdapter):AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        adapter.onAnimationCancel(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        adapter.onAnimationEnd(animation)
    }

    override fun onAnimationPause(animation: Animator) {
        adapter.onAnimationPause(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        adapter.onAnimationRepeat(animation)
    }

    override fun onAnimationResume(animation: Animator) {
        adapter.onAnimationResume(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        adapter.onAnimationStart(animation)
    }
}
