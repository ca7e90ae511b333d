package com.rallenia.obteto.common.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Forwards every animator callback to [adapter].
 */
open class AnimatorListenerSimpleAdapter(private val adapter: AnimatorListenerAdapter) :
    AnimatorListenerAdapter() {
    /**
     * Notifies the start of the animation.
     *
     * @param animation The started animation.
     */
    override fun onAnimationStart(animation: Animator) {
        // Every callback is overridden because AnimatorListenerAdapter's defaults do nothing; a
        // callback left out here would never reach the wrapped adapter.
        adapter.onAnimationStart(animation)
    }

    /**
     * Notifies the end of the animation.
     *
     * @param animation The animation which reached its end.
     */
    override fun onAnimationEnd(animation: Animator) {
        adapter.onAnimationEnd(animation)
    }

    /**
     * Notifies the cancellation of the animation.
     *
     * @param animation The animation which was canceled.
     */
    override fun onAnimationCancel(animation: Animator) {
        adapter.onAnimationCancel(animation)
    }

    /**
     * Notifies the repetition of the animation.
     *
     * @param animation The animation which was repeated.
     */
    override fun onAnimationRepeat(animation: Animator) {
        adapter.onAnimationRepeat(animation)
    }

    /**
     * Notifies that the animation was paused.
     *
     * @param animation The animation being paused.
     * @see Animator.pause
     */
    override fun onAnimationPause(animation: Animator) {
        // Pause and resume are forwarded too, so the wrapped adapter sees the same pause state as
        // the animator.
        adapter.onAnimationPause(animation)
    }

    /**
     * Notifies that the animation was resumed, after being
     * paused.
     *
     * @param animation The animation being resumed.
     * @see Animator.resume
     */
    override fun onAnimationResume(animation: Animator) {
        adapter.onAnimationResume(animation)
    }
}
