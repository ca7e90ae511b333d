/*
 * Provides a full-screen loading overlay that is added to an Activity's decor view, plays a
 * looping Lottie animation and shows a simulated percent label. handleProgressPercentAnimation(0)
 * creeps the value toward 90%. hideLoading then runs it quickly to 100% and removes the view. Only
 * one progress Runnable is kept pending, in lastRunnable, and each new phase cancels the old one.
 * Attaching starts the Lottie and sets isLoading, and detaching reverses both.
 */
package com.rallenia.obteto.local.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.databinding.LayerU3dLoadiingBinding
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.extend.getDpToPx
import kotlin.math.ceil
import kotlin.math.round

class UnityLoadingLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val LOADING_LOTTIE_ANIM = "launch_loading.json"

    // 每1%的时间进度
    private val perProgressDuration: Long = 5

    companion object {
        /**
         * Scene names for which setSceneName hides the close button.
         */
        val NO_CLOSE_SCENES = arrayOf("NewUserScene")
    }

    private var currentLoadingType: Int = 0

    private var loadingProgress: Int = 0

    private var loadingProgressAnimator: ValueAnimator? = null

    /**
     * Displayed progress as a fraction from 0 to 1. It is shared by both phases, so the finish
     * phase continues from wherever the creep stopped.
     */
    private var loadingPercentProgress: Float = 0f

    /**
     * The currently scheduled progress step. It is removed from the label's queue before being
     * replaced, so two loops never run together.
     */
    private var lastRunnable: Runnable? = null

    public var isLoading: Boolean = false

    /**
     * Set only by hideLoading, and checked by tryHideLoading before it removes the view.
     */
    private var isCallHide = false

    private lateinit var viewBinding: LayerU3dLoadiingBinding

    init {
        viewBinding = LayerU3dLoadiingBinding.inflate(LayoutInflater.from(context), this, true)
        // The empty listener consumes taps so they do not reach views beneath the overlay.
        this.setOnClickListener { }
        viewBinding.ivUnityLoadingClose.setOnClickListener {
            (context as? Activity)?.finish()
        }
        viewBinding.progressPercent.floatAnimatorPlay = false
    }

    private fun cleanLoading(viewGroup: ViewGroup) {
        // Removes any view with id view_unity_loading found under the given group from its own
        // parent before a new overlay is added.
        viewGroup.findViewById<View?>(R.id.view_unity_loading)?.run {
            (parent as ViewGroup).removeView(this)
        }
    }

    /**
     * A target of 0 starts the creep only while progress is at or below 0, so repeated calls after
     * it has started are ignored. A target of 100 always restarts the finish phase, and any other
     * target does nothing.
     */
    fun handleProgressPercentAnimation(
        targetProgress: Int,
        nextStep: (() -> Unit)? = null
    ) {

        if (targetProgress == 0 && loadingPercentProgress.compareTo(targetProgress) <= 0) {
            lastRunnable?.run {
                viewBinding.progressPercent.removeCallbacks(this)
            }
            lastRunnable = object : Runnable {
                override fun run() {
                    // 每次增量为当前剩余距离的 5%
                    val diff = 0.9f - loadingPercentProgress
                    // Each tick adds 5% of the remaining distance to 0.9, with a floor of 0.001 so
                    // the value actually reaches 0.9. For example, at 0 it adds 0.045, and at 0.88
                    // it adds 0.001 instead of 0.001 × 0.02.
                    val increment = diff * 0.05
                    val minIncrement = 0.001 // 保证最小增量
                    val finalIncrement = maxOf(increment, minIncrement)

                    val precision = 10000 // 精确到万分位
                    // Rounds to four decimals, so 0.045 is stored as 450/10000.
                    val currentDisplayValue = round((loadingPercentProgress + finalIncrement) * precision) / precision

                    loadingPercentProgress = currentDisplayValue.toFloat().coerceAtMost(0.9f)

                    // The label truncates, so 0.045 shows as "4%".
                    viewBinding.progressPercent.keywordText =
                        "${(loadingPercentProgress * 100).toInt()}%"

                    LogUtils.i(
                        "jdoe_lading",
                        "fake, update - loadingPercentProgress : $loadingPercentProgress"
                    )
                    LogUtils.i(
                        "jdoe_lading",
                        "fake, diff :$diff, increment:$finalIncrement, currentDisplayValue:$currentDisplayValue, loadingPercentProgress: $loadingPercentProgress"
                    )


                    // Ticks repeat every 100 ms. On reaching 0.9 the creep stops and calls
                    // nextStep, if one was given.
                    if (loadingPercentProgress < 0.9f) {
                        viewBinding.progressPercent.postDelayed(this, 100)
                    } else {
                        nextStep?.invoke()
                    }
                }
            }
            viewBinding.progressPercent.textSize = getDpToPx(46).toFloat()
            viewBinding.progressPercent.post(lastRunnable)
        } else if (targetProgress == 100) {
            // 完成进度动画
            lastRunnable?.run {
                viewBinding.progressPercent.removeCallbacks(this)
            }
            lastRunnable = object : Runnable {
                override fun run() {
                    // 每次增量为当前剩余距离的 30%
                    val diff = 1.0f - loadingPercentProgress
                    // This step adds 30% of the remaining distance to 1, with a 0.02 floor. From
                    // 0.9 the steps are about 0.03, then 0.021, then the 0.02 floor, reaching 1 in
                    // about five ticks of 32 ms.
                    val increment = diff * 0.3
                    val minIncrement = 0.02 // 保证最小增量
                    val finalIncrement = maxOf(increment, minIncrement)

                    val precision = 10000 // 精确到万分位
                    // ceil rounds up to the next ten-thousandth, so float error can never leave
                    // the value stuck just below the target.
                    val currentDisplayValue = ceil((loadingPercentProgress + finalIncrement) * precision) / precision

                    loadingPercentProgress = currentDisplayValue.toFloat().coerceAtMost(1f)

                    LogUtils.i(
                        "jdoe_lading",
                        "finish, diff :$diff, increment:$finalIncrement, currentDisplayValue:$currentDisplayValue, loadingPercentProgress: $loadingPercentProgress"
                    )

                    viewBinding.progressPercent.keywordText =
                        "${(loadingPercentProgress * 100).toInt()}%"
                    LogUtils.i(
                        "jdoe_lading",
                        "finish, update - loadingPercentProgress : $loadingPercentProgress"
                    )

                    if (loadingPercentProgress < 1f) {
                        viewBinding.progressPercent.postDelayed(this, 32)
                    } else {
                        nextStep?.invoke()
                    }
                }
            }
            viewBinding.progressPercent.post(lastRunnable)
        }
    }

    @MainThread
    fun hideLoading() {
        // The flag is set before the animation starts so that its completion callback is allowed
        // to remove the view.
        isCallHide = true
        handleProgressPercentAnimation(
            targetProgress = 100,
            nextStep = {
                tryHideLoading()
            }
        )
    }

    private fun tryHideLoading() {
        if (isCallHide) {
            // Removal runs on the UI thread. Detaching then triggers onDetachedFromWindow, which
            // cancels the Lottie and clears isLoading.
            runOnUiThread {
                (parent as? ViewGroup)?.removeView(this)
                loadingProgressAnimator?.cancel()
                loadingProgressAnimator = null
            }
        }
    }

    @MainThread
    fun showLoading(activity: Activity): UnityLoadingLayer? {
        // Returns this layer when the decor view is a ViewGroup, otherwise null. Cleanup and
        // adding happen in a later post, so the layer is not yet attached when it is returned.
        return (activity.window?.decorView as? ViewGroup)?.apply {
            post {
                cleanLoading(this)
                addView(this@UnityLoadingLayer)
            }
        }?.run { this@UnityLoadingLayer }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Setup is posted until after attach. isLoading turns true here, not in showLoading.
        post {
            isLoading = true
            viewBinding.playerUnityLoading.setAnimation(LottiePathUtil.getAnimationPath(LOADING_LOTTIE_ANIM))
            viewBinding.playerUnityLoading.playLottie(0, 0, true, null)
            viewBinding.playerUnityLoading.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // When the animation starts, the player gets a white background.
                    viewBinding.playerUnityLoading.background =
                        ColorDrawable(getColor(R.color.white))
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the Lottie and clears isLoading whenever the overlay leaves the window, whichever
        // path removed it.
        viewBinding.playerUnityLoading.cancelAnimation()
        isLoading = false
    }

    fun setSceneName(sceneName: String) {
        // This only hides the button; nothing shown here makes it visible again.
        if(NO_CLOSE_SCENES.contains(sceneName)) {
            viewBinding.ivUnityLoadingClose.visibility = View.GONE
        }
    }

}
