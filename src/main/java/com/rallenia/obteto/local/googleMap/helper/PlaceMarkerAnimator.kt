/*
 * Animates the three keyword views inside a place marker's view. Entering scales them up and lifts
 * them in a staggered order, then starts the particle view; exiting reverses both moves and then
 * runs the caller's callback. Only one AnimatorSet is tracked, and each enter or exit cancels it
 * before starting its own. While prepareVisualAnimator is true, exit calls are ignored, and the
 * next enter clears it.
 */
package com.rallenia.obteto.local.googleMap.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.PathInterpolator
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.widget.KeywordView
import com.rallenia.obteto.local.widget.ParticleAnimationView

class PlaceMarkerAnimator {
    var prepareVisualAnimator = false
    private var animationInProgress: AnimatorSet? = null

    /**
     * Scales a view from 1 up to 1.3 when isBig is true and to 1.5 otherwise, over 433 ms. A null
     * view yields no animators, so a missing id just drops out of the set.
     */
    private fun enterAnimator(view: View?, isBig: Boolean): List<ObjectAnimator> {
        if (view == null) return emptyList()
        val targetScale = if (isBig) 1.3f else 1.5f

        val animatorScaleX = ObjectAnimator.ofFloat(
            view, "scaleX", 1f,
            targetScale
        ).apply {
            duration = 433L
            interpolator = PathInterpolator(0.57f, 0f, 0.27f, 1f)
        }

        val animatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, targetScale).apply {
            duration = 433L
            interpolator = PathInterpolator(0.57f, 0f, 0.27f, 1f)
        }

        return listOf(
            animatorScaleX, animatorScaleY
        )
    }

    /**
     * Scales back from the same target to 1 over 433 ms with a gentler curve. The start value is
     * given explicitly, so the view first jumps to the target scale, whatever its current scale.
     */
    private fun exitAnimator(view: View?, isBig: Boolean): List<ObjectAnimator> {
        if (view == null) return emptyList()
        val targetScale = if (isBig) 1.3f else 1.5f
        val animatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", targetScale, 1f).apply {
            duration = 433L
            interpolator = PathInterpolator(0.40f, 0f, 0.2f, 1f)
        }

        val animatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", targetScale, 1f).apply {
            duration = 433L
            interpolator = PathInterpolator(0.40f, 0f, 0.2f, 1f)
        }

        return listOf(
            animatorScaleX, animatorScaleY
        )
    }

    /**
     * Lifts the view 11 dp above its translationY at build time over 300 ms, delayed by 33 ms
     * times index. Indices 1, 2 and 3 give delays of 33, 66 and 99 ms, so the last lift ends at
     * 399 ms, inside the 433 ms scaling.
     */
    private fun translateYAnimator(view: View?, index: Int): List<ObjectAnimator> {
        if (view == null) return emptyList()
        val y = view.translationY

        return listOf(
            ObjectAnimator.ofFloat(
                view,
                "translationY",
                y,
                y - getDpToPx(11f)
            ).apply {
                duration = 300L
                interpolator = PathInterpolator(0.33f, 0f, 0.23f, 1f)
                startDelay = 33L * index
            }
        )
    }

    /**
     * Moves the view 11 dp down from its current translationY over 333 ms with the same stagger;
     * with index 3 it ends at 432 ms.
     */
    private fun translateYRestoreAnimator(view: View?, index: Int = 1): List<ObjectAnimator> {
        if (view == null) return emptyList()
        val y = view.translationY

        return listOf(
            ObjectAnimator.ofFloat(
                view,
                "translationY",
                y,
                y + getDpToPx(11f)
            ).apply {
                duration = 333L
                interpolator = PathInterpolator(0.40f, 0f, 0.2f, 1f)
                startDelay = 33L * index
            }
        )
    }

    fun enterVisualAnimator(view: View, isBig: Boolean) {
        this.animationInProgress?.cancel()

        val kw0 = view.findViewById<KeywordView>(R.id.kwText0)
        val kw1 = view.findViewById<KeywordView>(R.id.kwText1)
        val kw2 = view.findViewById<KeywordView>(R.id.kwText2)

        val animatorSet = AnimatorSet().apply {
            playTogether(
                enterAnimator(kw0, isBig) +
                        enterAnimator(kw1, isBig) +
                        enterAnimator(kw2, isBig) +
                        translateYAnimator(kw0, 1) +
                        translateYAnimator(kw1, 2) +
                        translateYAnimator(kw2, 3)
            )
        }

        // Particles start only when the whole set ends. Cancelling a started AnimatorSet also
        // reports its end, so an enter that is cut short still starts them.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val particleAnimationView = view.findViewById<ParticleAnimationView>(R.id.placeEmojiView)
                particleAnimationView?.startAnimation()

            }
        })
        this.animationInProgress = animatorSet
        prepareVisualAnimator = false
        animatorSet.start()
    }

    fun exitVisualAnimator(view: View, isBig: Boolean, block: () -> Unit) {
        if (prepareVisualAnimator) {
            return
        }
        // The cancel can fire the previous enter set's end listener, which starts the particles,
        // so the particles are stopped only after it.
        this.animationInProgress?.cancel()
        val particleAnimationView = view.findViewById<ParticleAnimationView>(R.id.placeEmojiView)
        particleAnimationView?.stopAnimation()

        val kw0 = view.findViewById<KeywordView>(R.id.kwText0)
        val kw1 = view.findViewById<KeywordView>(R.id.kwText1)
        val kw2 = view.findViewById<KeywordView>(R.id.kwText2)
        val animatorSet = AnimatorSet().apply {
            playTogether(
                exitAnimator(kw0, isBig) +
                        exitAnimator(kw1, isBig) +
                        exitAnimator(kw2, isBig) +
                        translateYRestoreAnimator(kw0, 1) +
                        translateYRestoreAnimator(kw1, 2) +
                        translateYRestoreAnimator(kw2, 3)
            )
        }
        this.animationInProgress = animatorSet
        // block runs whenever this set ends, including when a later enter or exit cancels it.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                block.invoke()
            }
        })
        animatorSet.start()
    }
}
