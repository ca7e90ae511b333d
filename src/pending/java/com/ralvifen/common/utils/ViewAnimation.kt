/*
 * Extension functions that fade, translate, scale and slide a View. Fades and translations go
 * through the view's ViewPropertyAnimator from animate(), which is one shared object per view, so
 * each function resets its listener before it sets up a new run. Scaling and sliding instead use
 * Animation objects passed to startAnimation. The no-argument slide helpers chain the two kinds: a
 * 200 ms slide whose end callback starts a 100 ms fade.
 */
package com.ralvifen.common.utils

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

import com.ralvifen.common.R

fun View.animateAlphaIn(
    alphaTo: Float = 1.0F,
    alphaFrom: Float = 0.0F,
    duration: Long = 300,
    delayTime: Long = 0,
    interpolator: TimeInterpolator = DecelerateInterpolator(),
    listenerAdapter: AnimatorListenerAdapter? = null
) {
    // Detaching the listener before cancel keeps the previous caller's listener from receiving the
    // end callback that the cancel would trigger.
    animate().setListener(null).cancel()
    if (this.visibility == View.VISIBLE && this.alpha == 1f)
        return
    this.alpha = alphaFrom
    this.visibility = View.VISIBLE
    // alphaBy adds alphaTo to the alphaFrom just set, so the defaults run from 0 to 0 + 1 = 1.
    animate().alphaBy(alphaTo).setStartDelay(delayTime).setDuration(duration).setListener(listenerAdapter).setInterpolator(interpolator).start()
}

fun View.animateAlphaOut(
    alphaTo: Float = 0f,
    alphaFrom: Float = 1.0F,
    duration: Long = 300,
    delayTime: Long = 0,
    interpolator: TimeInterpolator = DecelerateInterpolator(),
    visibleInt: Int = View.GONE,
    listenerAdapter: AnimatorListenerAdapter? = null
) {

    animate().setListener(null).cancel()
    // A view is skipped only when it is both not visible and fully transparent; a visible view at
    // alpha 0 still runs, so it still gets its final visibility.
    if (this.visibility != View.VISIBLE && this.alpha == 0f)
        return
    this.alpha = alphaFrom
    // There is no start() call here: ViewPropertyAnimator starts on its own at the next frame once
    // it is configured.
    animate().alpha(alphaTo).setDuration(duration).setStartDelay(delayTime).setInterpolator(interpolator)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Visibility changes only at the end, so the view keeps its place in the layout
                // while it fades; visibleInt defaults to GONE.
                this@animateAlphaOut.visibility = visibleInt
                listenerAdapter?.onAnimationEnd(animation)
                // Removes this wrapper from the shared animator so later animate() users do not
                // inherit it.
                animate().setListener(null)
            }
        })
}


fun View.animateScaleInFromBottom(
    animDuration: Long = 300L,
    interpolator: BaseInterpolator = OvershootInterpolator()
) {

    AnimationUtils.loadAnimation(context, R.anim.anim_in_fade).run {
        duration = animDuration
        setAnimationListener(null)
        startOffset = 500
        startAnimation(this)
    }

    // Grows both axes from 0 to full size around a pivot at half the width and the full height,
    // which is the bottom centre, starting 500 ms after the call.
    ScaleAnimation(
        0f, 1f,
        0f, 1f,
        ScaleAnimation.RELATIVE_TO_SELF,
        0.5f,
        ScaleAnimation.RELATIVE_TO_SELF,
        1
            .toFloat()
    ).run {
        duration = animDuration
        this.interpolator = interpolator
        startOffset = 500
        startAnimation(this)
    }
}

fun View.animateTranslationIn(
    translationX: Float = 0f,
    translationY: Float = 0f,
    duration: Long = 300,
    listenerAdapter: AnimatorListenerAdapter? = null,
    interpolator: TimeInterpolator = DecelerateInterpolator()
) {
    animate().setListener(null)
    // translationX and translationY are absolute offsets from the laid-out position, not deltas,
    // and a null listenerAdapter clears any earlier listener.
    animate().translationX(translationX).translationY(translationY).setDuration(duration).setListener(listenerAdapter).setInterpolator(interpolator).start()
}

fun View.animateTranslationOut(
    duration: Long = 300,
    listenerAdapter: AnimatorListenerAdapter? = null,
    interpolator: TimeInterpolator = DecelerateInterpolator()
) {

    animate().setListener(null)
    animate().translationX(0f).translationY(0f).setDuration(duration).setListener(listenerAdapter).setInterpolator(interpolator).start()
}


fun View.slideInBottom() {
    this.slideInBottom(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            // animateAlphaIn returns early on a view that is already visible and opaque, so this
            // fade runs only if the view was hidden or translucent.
            this@slideInBottom.animateAlphaIn(duration = 100)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }, animDuration = 200)
}

fun View.slideOutBottom() {
    this.slideOutBottom(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            this@slideOutBottom.animateAlphaOut(duration = 100)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }, animDuration = 200)
}

/**
 * Kotlin picks the zero-parameter overload above for a bare slideInBottom() call, so this one runs
 * only when an argument is passed; animDuration overrides the duration set in the XML.
 */
fun View.slideInBottom(listener: Animation.AnimationListener? = null, animDuration: Long = 300) =
    AnimationUtils.loadAnimation(context, R.anim.anim_slide_in_bottom).run {
        duration = animDuration
        setAnimationListener(listener)
        startAnimation(this)
    }

fun View.slideOutBottom(listener: Animation.AnimationListener? = null, animDuration: Long = 300) =
    AnimationUtils.loadAnimation(context, R.anim.anim_slide_out_bottom).run {
        duration = animDuration
        setAnimationListener(listener)
        startAnimation(this)
    }
