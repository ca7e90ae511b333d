/*
 * Shows and hides views with slide, fade, scale and translation animations. The slide helpers run
 * view Animation resources from R.anim and report to an optional listener, and the no-argument
 * slide variants chain a 100 ms fade after a 200 ms slide. The alpha and translation helpers use
 * the view's ViewPropertyAnimator and clear its listener first, so a callback from an earlier run
 * does not fire for the new one.
 */
package com.rallenia.obteto.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BaseInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation

import com.rallenia.obteto.common.R

fun View.slideInBottom() {
    // When the slide ends, animateAlphaIn does nothing if the view is already visible at full
    // alpha; otherwise it resets alpha to 0 and fades in.
    this.slideInBottom(object : Animation.AnimationListener {

        override fun onAnimationRepeat(p0: Animation?) {}

        override fun onAnimationEnd(p0: Animation?) {
            this@slideInBottom.animateAlphaIn(duration = 100L)
        }

        override fun onAnimationStart(p0: Animation?) {}
    }, 200)
}

fun View.slideOutBottom() {

    this.slideOutBottom(object : Animation.AnimationListener {

        override fun onAnimationRepeat(p0: Animation?) {}

        override fun onAnimationEnd(p0: Animation?) {
            // With its defaults, animateAlphaOut sets the view to GONE once the fade finishes.
            this@slideOutBottom.animateAlphaOut(duration = 100L)
        }

        override fun onAnimationStart(p0: Animation?) {}
    }, 200L)
}

fun View.slideInBottom(listener: Animation.AnimationListener? = null, animDuration: Long = 300L) {
    // The duration set here overrides the one in the animation resource.
    val anim = AnimationUtils.loadAnimation(this.context, R.anim.anim_slide_in_bottom).apply {
        duration = animDuration
        setAnimationListener(listener)
    }

    this.startAnimation(anim)
}

fun View.slideOutBottom(listener: Animation.AnimationListener? = null, animDuration: Long = 300L) {
    val anim = AnimationUtils.loadAnimation(this.context, R.anim.anim_slide_out_bottom).apply {
        duration = animDuration
        setAnimationListener(listener)
    }
    this.startAnimation(anim)
}

fun View.animateAlphaIn(alphaTo: Float = 1.0F,
                        alphaFrom: Float = 0.0F,
                        duration: Long = 300L,
                        delayTime: Long = 0L,
                        interpolator: TimeInterpolator = DecelerateInterpolator(),
                        listenerAdapter: AnimatorListenerAdapter? = null) {

    // Cancels any running property animation without firing its listener, then skips the fade when
    // the view is already visible at full alpha.
    this.animate().setListener(null).cancel()
    if (this.visibility == View.VISIBLE && this.alpha == 1.0F) return
    this.alpha = alphaFrom
    this.visibility = View.VISIBLE

    // alphaBy adds to the current alpha, so the end value is alphaFrom + alphaTo: with the
    // defaults, 0 + 1 gives 1.
    animate().alphaBy(alphaTo).apply {
        setStartDelay(delayTime)
        setDuration(duration)
        setListener(listenerAdapter)
        setInterpolator(interpolator)
    }.start()
}

fun View.animateAlphaOut(alphaTo: Float = 0.0F,
                         alphaFrom: Float = 1.0F,
                         duration: Long = 300L,
                         delayTime: Long = 0L,
                         interpolator: TimeInterpolator = DecelerateInterpolator(),
                         targetVisibility: Int = View.GONE,
                         listenerAdapter: AnimatorListenerAdapter? = null) {

    this.animate().setListener(null).cancel()
    // A view that is already hidden at zero alpha has nothing to fade.
    if (this.visibility != View.VISIBLE && this.alpha == 0F) return
    this.alpha = alphaFrom

    this.animate().alpha(alphaTo)
        .setDuration(duration)
        .setStartDelay(delayTime)
        .setInterpolator(interpolator)
        .setListener(object : AnimatorListenerAdapter() {
            // Visibility changes only at the end so the view stays visible while it fades; the
            // listener is then cleared so later animations on this view do not apply
            // targetVisibility again.
            override fun onAnimationEnd(animation: Animator) {
                this@animateAlphaOut.visibility = targetVisibility
                listenerAdapter?.onAnimationEnd(animation)
                this@animateAlphaOut.animate().setListener(null)
            }
        })
}

fun View.animateScaleInFromBottom(animDuration: Long = 300L, interpolator: BaseInterpolator = OvershootInterpolator()) {

    val alphaAnimation = AnimationUtils.loadAnimation(this.context, R.anim.anim_in_fade).apply {
        duration = animDuration
        setAnimationListener(null)
        // Both animations wait 500 ms before they run.
        startOffset = 500L
    }
    this.startAnimation(alphaAnimation)

    // Scales from 0 to 1 on both axes, pivoting at the horizontal centre and the bottom edge of
    // the view.
    val scaleAnim = ScaleAnimation(
        0F,
        1F,
        0F,
        1F,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        1f
    ).apply {
        duration = animDuration
        setInterpolator(interpolator)
        startOffset = 500L
    }

    this.startAnimation(scaleAnim)
}

/**
 * Moves the view to the given translation, not by it, so the defaults of 0 return it to its
 * laid-out position.
 */
fun View.animateTranslationIn(translationX: Float = 0.0F, translationY: Float = 0.0F, duration: Long = 300L, listenerAdapter: AnimatorListenerAdapter? = null, interpolator: TimeInterpolator = DecelerateInterpolator()) {
    this.animate().setListener(null)
    this.animate().translationX(translationX).translationY(translationY).apply {
        setDuration(duration)
        setListener(listenerAdapter)
        setInterpolator(interpolator)
    }.start()
}

/**
 * Always returns the translation to 0, 0 and reports to the caller's listener.
 */
fun View.animateTranslationOut(duration: Long = 300L, listenerAdapter: AnimatorListenerAdapter? = null, interpolator: TimeInterpolator = DecelerateInterpolator()) {
    this.animate().setListener(null)
    this.animate().translationX(0F).translationY(0F).apply {
        setDuration(duration)
        setListener(listenerAdapter)
        setInterpolator(interpolator)
    }.start()
}
