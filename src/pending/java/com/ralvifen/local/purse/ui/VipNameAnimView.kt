/*
 * Shows a nickname with a highlight image that sweeps across it in a loop and two Lottie
 * animations on either side. setText cancels any running sweep and Lottie playback, waits for the
 * text to be laid out, then builds a translationX animator whose end listener restarts it until it
 * is cancelled. Attaching the view restarts that animator and detaching cancels it. The size and
 * text-margin setters apply their layout changes 50 ms later on the view's handler.
 */
package com.ralvifen.local.purse.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.LottiePathUtil
import com.rallenia.obteto.databinding.VipNameAnimViewBinding

class VipNameAnimView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {
    private lateinit var binding: VipNameAnimViewBinding
    /**
     * Null until the block posted by setText runs; each setText call replaces it.
     */
    private var animator: ObjectAnimator? = null

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = VipNameAnimViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a cancel isStarted is false, so reattaching resumes the loop, and onAnimationStart
        // clears the canceled flag.
        animator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    fun setImageSize(width: Int, height: Int) {
        // The params object is taken now, changed 50 ms later and assigned back so the view
        // requests a new layout.
        val layoutParams = binding.ivAnimCenter.layoutParams as ConstraintLayout.LayoutParams
        binding.ivAnimCenter.postDelayed(
            {
                layoutParams.width = width
                layoutParams.height = height
                binding.ivAnimCenter.layoutParams = layoutParams
            }, 50
        )
    }

    fun setLottieSize(width: Int, height: Int) {
        val leftLayoutParams = binding.rlavLeft.layoutParams as ConstraintLayout.LayoutParams
        binding.rlavLeft.postDelayed(
            {
                leftLayoutParams.width = width
                leftLayoutParams.height = height
                binding.rlavLeft.layoutParams = leftLayoutParams
            }, 50
        )

        val rightLayoutParams = binding.rlavRight.layoutParams as ConstraintLayout.LayoutParams
        binding.rlavRight.postDelayed(
            {
                rightLayoutParams.width = width
                rightLayoutParams.height = height
                binding.rlavRight.layoutParams = rightLayoutParams
            }, 50
        )
    }

    fun setText(text: String) {
        binding.tvNickname.text = text

        animator?.cancel()
        binding.rlavLeft.cancelAnimation()
        binding.rlavRight.cancelAnimation()
        // Posting lets measuredWidth reflect the new text; read earlier it could still hold the
        // old width or zero.
        binding.tvNickname.post {
            // Sweep covers the text plus a margin: if dp2px(15f) returns 30, a 120 px wide
            // nickname gives a 150 px slide.
            val moveDistance = binding.tvNickname.measuredWidth + DensityUtil.dp2px(15f)
            animator = ObjectAnimator.ofFloat(
                binding.ivAnimCenter,
                "translationX",
                0f, moveDistance.toFloat(),
            )
            animator?.apply {
                duration = 850
                addListener(object : Animator.AnimatorListener {
                    // Each animator gets its own listener, so this flag tracks only that one
                    // animator.
                    private var canceled = false

                    override fun onAnimationStart(p0: Animator) {
                        canceled = false
                    }

                    // Restarting on end makes the sweep loop forever; cancel() triggers end as
                    // well, so the restart is skipped after a cancel.
                    override fun onAnimationEnd(p0: Animator) {
                        if (!canceled) {
                            // Restarting replays the animation from 0f, so the image jumps back to
                            // the left and sweeps again.
                            p0.start()
                        }
                    }

                    override fun onAnimationCancel(p0: Animator) {
                        canceled = true
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }
                })
                start()
            }

            // Both Lottie files are loaded again and played from the start on every setText, after
            // the playback above was cancelled.
            binding.rlavLeft.setAnimation(LottiePathUtil.getAnimationPath("vip_name/vip_name_left.json"))
            binding.rlavRight.setAnimation(LottiePathUtil.getAnimationPath("vip_name/vip_name_right.json"))
            binding.rlavLeft.playAnimation()
            binding.rlavRight.playAnimation()
        }
    }

    fun setTextProp(
        marginHorizontal: Int? = null,
        textFontWeight: Int? = null,
        textSize: Float? = null,
        textColor: String? = null
    ) {
        val layoutParams = binding.tvNickname.layoutParams as ConstraintLayout.LayoutParams
        // The params are assigned back even when no margin is given, which only triggers a new
        // layout.
        binding.tvNickname.postDelayed(
            {
                if (marginHorizontal != null) {
                    layoutParams.marginStart = marginHorizontal
                    layoutParams.marginEnd = marginHorizontal
                }
                binding.tvNickname.layoutParams = layoutParams
            }, 50
        )

        if (textFontWeight != null) {
            // The weight-based Typeface.create overload exists only from API 28; on older devices
            // the weight is ignored, and the null family means the default one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.tvNickname.typeface = Typeface.create(null, textFontWeight, false)
            }
        }

        if (textSize != null) {
            // The TextView textSize setter reads this value as sp.
            binding.tvNickname.textSize = textSize
        }

        if (textColor != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
            // example anything other than a #RRGGBB, #AARRGGBB or named colour.
            binding.tvNickname.setTextColor(Color.parseColor(textColor))
        }
    }
}
