/*
 * Pops up a text bubble flanked by two looping Lottie fireworks, and scales it in each time it is
 * attached to a window. The init block inflates the bubble layout detached, keeps references to
 * its text and Lottie views, configures them, and only then adds the layout as the single child.
 * When the 200 ms scale-in ends, cancelLottieAnimations runs on both Lottie views.
 */
package com.ralvifen.local.unity.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.getDp
import com.ralvifen.local.view.RecycleLottieAnimatorView
import com.rallenia.obteto.R

class BubbleGuideLottieView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    var contentText: AppCompatTextView? = null
    var leftLottie: RecycleLottieAnimatorView? = null
    var rightLottie: RecycleLottieAnimatorView? = null

    init {
        // The layout is inflated with a null parent, so its root's own layout params are dropped.
        // addView below gives it FrameLayout's default MATCH_PARENT width and height.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_bubble_popup,
            null,
        ) as ConstraintLayout

        removeAllViews()

        contentText = view.findViewById(R.id.tv_content)
        leftLottie = view.findViewById(R.id.rlav_lottie_left)
        rightLottie = view.findViewById(R.id.rlav_lottie_right)

        // -1 is ValueAnimator.INFINITE, so both fireworks loop, and each loop restarts from the
        // first frame.
        leftLottie?.repeatCount = -1
        rightLottie?.repeatCount = -1
        leftLottie?.repeatMode = ValueAnimator.RESTART
        rightLottie?.repeatMode = ValueAnimator.RESTART

        leftLottie?.setAnimation(LottiePathUtil.getAnimationPath("freshman/firework_left.json"))
        rightLottie?.setAnimation(LottiePathUtil.getAnimationPath("freshman/firework_right.json"))

        addView(view)
    }

    fun startScaleAnimation() {
        // Width grows from 30% to full and height from zero to full. The pivot is a point
        // 45f.getDp() pixels from the left along the top edge, so the bubble unfolds downward.
        val animation = ScaleAnimation(
            0.3f,
            1.0f,
            0f,
            1.0f,
            45f.getDp(),
            0f,
        )

        animation.duration = 200L
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                cancelLottieAnimations()
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })

        startAnimation(animation)

    }

    fun cancelLottieAnimations() {
        leftLottie?.C()
        rightLottie?.C()
        leftLottie?.l(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startScaleAnimation()
    }

    /**
     * content is a string resource id, resolved through the text view's own context.
     */
    fun setContent(content: Int) {
        contentText?.let {
            it.text = it.context?.getString(content)
        }
    }

}
