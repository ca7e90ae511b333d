/*
 * Shows a loading overlay on top of an activity's decor view, in one of two modes picked by
 * updateLoading: a percentage text that creeps toward 90% and then runs to 100%, or a progress bar
 * with a title and hint. The companion's showLoading reuses an overlay that is already attached,
 * or one that is still pending under a decor-view tag. Otherwise it creates one, which adds itself
 * on a later frame. hideLoading sets isCallHide and drives the visible mode to 100; that
 * completion removes the view and runs the dismiss listeners once. The Lottie animation starts
 * after attach and is cancelled on detach.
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
import androidx.core.animation.doOnEnd
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.databinding.LayoutU3dLoadiingBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.unity.event.LoadingRealHideEvent
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView
import org.greenrobot.eventbus.EventBus
import service.widget.UnityLoadingModel
import kotlin.math.max
import kotlin.math.min

class U3DLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var viewBinding: LayoutU3dLoadiingBinding

    /**
     * Only hideLoading sets this; until then tryHideLoading does nothing, so an animation that
     * reaches 100 for another reason leaves the overlay in place.
     */
    private var isCallHide: Boolean = false

    /**
     * Run once on removal and then cleared; the first entry, added in init, posts
     * LoadingRealHideEvent through EventBus.
     */
    private var dismissListeners = ArrayList<() -> Unit>()

    private val LOADING_LOTTIE_ANIM = "launch_loading.json"

    init {
        viewBinding = LayoutU3dLoadiingBinding.inflate(LayoutInflater.from(context), this, true)

        // This id is the lookup key used by cleanLoading, hasAttach and findU3DLoadingByPage.
        this.id = R.id.view_unity_loading
        dismissListeners.add {
            EventBus.getDefault().post(LoadingRealHideEvent())
        }
        // 消费点击事件
        this.setOnClickListener {
        }
    }

    /**
     * 清除已有的loadingview
     */
    private fun cleanLoading(parent: ViewGroup) {
        // Called just before this view is added, so any match is an older overlay; it is removed
        // from its own parent, which may be deeper than the decor view.
        val loadingView = parent.findViewById<View>(R.id.view_unity_loading)
        if (loadingView != null) {
            (loadingView.parent as ViewGroup).removeView(loadingView)
        }
    }


    companion object {

        fun hasAttach(parent: ViewGroup): Boolean {
            return parent.findViewById<View>(R.id.view_unity_loading) != null
        }

        /**
         * Returns null when the activity has no window or the decor view is not a ViewGroup, and
         * finds only overlays that are already in the hierarchy.
         */
        fun findU3DLoadingByPage(activity: Activity): U3DLoadingView? {
            val decorView = (activity.window?.decorView as? ViewGroup) ?: return null
            val loading = decorView.findViewById<U3DLoadingView>(R.id.view_unity_loading)
            return loading
        }

        /**
         * 在页面展示loading动画
         *
         * @param activity 页面
         */
        fun showLoading(activity: Activity): U3DLoadingView {
            // The tag covers the gap between creation and the posted addView, when the new view
            // cannot yet be found by id, so rapid repeated calls return the same instance.
            var loading = findU3DLoadingByPage(activity)
                ?: (activity.window?.decorView?.getTag(R.id.view_unity_loading) as? U3DLoadingView)
            if (loading != null) {
                return loading
            }
            loading = U3DLoadingView(activity)
            loading.showLoading(activity)
            return loading
        }
    }


    @MainThread
    private fun showLoading(activity: Activity): U3DLoadingView? {
        // Without a usable decor view this returns null and nothing is added, although the
        // companion still returns the new view.
        val decorView = (activity.window?.decorView as? ViewGroup) ?: return null
        decorView.setTag(R.id.view_unity_loading, this)
        // Adding is deferred to a posted message; the tag stays set until then and is cleared once
        // the view can be found by id.
        decorView.post {
            cleanLoading(decorView)
            decorView.addView(this)
            decorView.setTag(R.id.view_unity_loading, null)
        }
        return this
    }

    /**
     * Bar progress in whole percent, from 0 to 100, kept between calls so each animation starts
     * where the last one stopped.
     */
    private var loadingProgress = 0
    /**
     * Fraction from 0 to 1 shown by the percentage text; creep mode caps it at 0.9.
     */
    private var loadingPercentProgress = 0f
    private var loadingProgressAnimator: ValueAnimator? = null

    /** 隐藏loading动画界面 **/
    private fun tryHideLoading() {
        if (isCallHide) {
            runOnUiThread {
                (parent as? ViewGroup)?.removeView(this)
                loadingProgressAnimator?.cancel()
                loadingProgressAnimator = null

                for (listener in dismissListeners) {
                    listener()
                }
                dismissListeners.clear()
            }
        }
    }

    /**targetProgress  到达的progress**/
    private val perProgressDuration: Long = 5    //每增加1%进度所需时间
    /**
     * Takes 5 ms per percent step: going from 20 to 60 lasts 40 * 5 = 200 ms. If the target is
     * lower, the bar jumps straight to it and a zero-length animator still runs, so nextStep is
     * still called.
     */
    fun handleProgressAnimation(targetProgress: Int, nextStep: (() -> Unit)? = null) {
        loadingProgressAnimator?.cancel()
        val duration = (targetProgress - loadingProgress) * perProgressDuration
        //当前动画进度大于目标进度
        if (duration < 0) {
            loadingProgress = targetProgress
            viewBinding.progressLoading.progress = targetProgress
        }
        loadingProgressAnimator = ValueAnimator.ofInt(loadingProgress, targetProgress).apply {
            setDuration(max(duration, 0L))
            addUpdateListener {
                val value = it.animatedValue as Int
                // Clamped so that a target above 100 never shows more than a full bar.
                loadingProgress = min(100, value)
                viewBinding.progressLoading.progress = loadingProgress
                viewBinding.progressLoading.secondaryProgress = loadingProgress
            }
            doOnEnd {
                nextStep?.invoke()
            }
            start()
        }
    }

    /**
     * Holds the runnable last posted on progressPercent, so that a new call can remove it before
     * posting its own.
     */
    private var lastRunnable: Runnable? = null
    fun handleProgressPercentAnimation(targetProgress: Int, nextStep: (() -> Unit)? = null) {
        // Only 0 (and only while the shown value is still at 0 or below) starts the creep, and
        // only 100 starts the finish; any other target changes nothing.
        if (targetProgress == 0 && this.loadingPercentProgress <= targetProgress) {
            lastRunnable?.let {
                viewBinding.progressPercent.removeCallbacks(it)
            }
            lastRunnable = object : Runnable {
                override fun run() {

                    // Each tick closes 5% of the gap to 0.9, with a floor of 0.001 so it does
                    // reach the cap. Example from 0: the increment is 0.045, giving 0.045, which
                    // shows as "4%" after truncation.
                    val diff = 0.9f - this@U3DLoadingView.loadingPercentProgress
                    val increment = max(diff * 0.05, 0.001)
                    val currentDisplayValue =
                        Math.rint((this@U3DLoadingView.loadingPercentProgress + increment) * 10000.0) / 10000.0
                    this@U3DLoadingView.loadingPercentProgress = min(currentDisplayValue.toFloat(), 0.9f)

                    viewBinding.progressPercent.keywordText = (this@U3DLoadingView.loadingPercentProgress * 100).toInt().toString() + "%"
                    LogUtils.i("devtag_lading", "fake, update - loadingPercentProgress : " + this@U3DLoadingView.loadingPercentProgress)
                    LogUtils.i("devtag_lading", "fake, diff :" + diff.toString() + ", increment:" + increment + ", currentDisplayValue:" + currentDisplayValue + ", loadingPercentProgress: " + this@U3DLoadingView.loadingPercentProgress)

                    //继续执行
                    if (this@U3DLoadingView.loadingPercentProgress < 0.9f) {
                        // Ticks every 100 ms; at 0.9 the loop stops and calls nextStep, which is
                        // null when started from updateLoading.
                        viewBinding.progressPercent.postDelayed(this, 100)
                    } else {
                        //结束
                        nextStep?.invoke()
                    }
                }
            }
            // Converts 46 dp to pixels and passes the value as the text size.
            viewBinding.progressPercent.textSize = 46.getDpToPx().toFloat()
            viewBinding.progressPercent.post(lastRunnable)
        } else if (targetProgress == 100) {
            // Cancels a pending creep tick so the two loops never update the text together.
            lastRunnable?.let {
                viewBinding.progressPercent.removeCallbacks(it)
            }
            lastRunnable = object : Runnable {
                override fun run() {

                    val diff = 1.0f - this@U3DLoadingView.loadingPercentProgress
                    // Closes 30% of the gap to 1.0 per tick, at least 0.02, rounded up to four
                    // places. Example from 0.9: 0.93, then 0.951, then steps of 0.02 until min
                    // clamps the value at 1.0.
                    val increment = max(diff * 0.3, 0.02)
                    val currentDisplayValue =
                        Math.ceil((this@U3DLoadingView.loadingPercentProgress + increment) * 10000.0) / 10000.0
                    this@U3DLoadingView.loadingPercentProgress =
                        min(currentDisplayValue.toFloat(), 1.0f)
                    LogUtils.i("devtag_lading", "finish, diff :" + diff.toString() + ", increment:" + increment + ", currentDisplayValue:" + currentDisplayValue + ", loadingPercentProgress: " + this@U3DLoadingView.loadingPercentProgress)
                    viewBinding.progressPercent.keywordText = (this@U3DLoadingView.loadingPercentProgress * 100).toInt().toString() + "%"
                    LogUtils.i("devtag_lading", "finish, update - loadingPercentProgress : " + this@U3DLoadingView.loadingPercentProgress)
                    if (this@U3DLoadingView.loadingPercentProgress < 1.0f) {

                        // Runs at a 32 ms interval, faster than the 100 ms creep, so the finish is
                        // quick.
                        viewBinding.progressPercent.postDelayed(this, 32)
                    } else {
                        //结束
                        nextStep?.invoke()
                    }
                }

            }
            viewBinding.progressPercent.post(lastRunnable)
        }
    }

    /** 执行消失动画逻辑 **/
    @MainThread
    fun hideLoading() {
        isCallHide = true
        // The percentage text is visible only in "progress" mode, so this sends the hide through
        // whichever animation is currently on screen.
        if (viewBinding.progressPercent.visibility == View.VISIBLE) {
            handleProgressPercentAnimation(100) {
                tryHideLoading()
            }
        } else {
            handleProgressAnimation(100) {
                tryHideLoading()
            }
        }
    }

    //标记是否在loading中
    var isLoading = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so that Lottie setup runs after attach has completed; isLoading turns true at the
        // same time.
        post {
            isLoading = true
            viewBinding.playerUnityLoading.setAnimation(
                LottiePathUtil.getAnimationPath(LOADING_LOTTIE_ANIM)
            )
            viewBinding.playerUnityLoading.playLottie(0, 0, true, null)
            viewBinding.playerUnityLoading.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The white background is applied only once Lottie reports that the animation
                    // has started.
                    viewBinding.playerUnityLoading.background = ColorDrawable(com.rallenia.obteto.extend.getColor(R.color.white))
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
        // Stops the Lottie animation when the view leaves the window, whether removal came from
        // tryHideLoading or cleanLoading.
        viewBinding.playerUnityLoading.cancelAnimation()
        isLoading = false
    }

    private var lastLoadingModel: UnityLoadingModel? = null
    private var currentLoadingType: Int = 0
    @MainThread
    fun updateLoading(bean: UnityLoadingModel) {
        LogUtils.d("U3DLoadingView", """
                updateLoading: $bean
            """.trimIndent())
        // 取消动画
        viewBinding.progressPercent.floatAnimatorPlay = false
        // 普通进度
        if (bean.loadingType == "progress") {
            // "progress" mode hides the bar's layout and texts and shows only the percentage,
            // which is driven by handleProgressPercentAnimation.
            viewBinding.layoutLoading.visibility = View.GONE
            viewBinding.tvLoadingHint.visibility = View.GONE
            viewBinding.tvLoadingTitle.visibility = View.GONE
            viewBinding.progressPercent.visibility = View.VISIBLE
            handleProgressPercentAnimation(bean.progress)
        } else if (bean.loadingType == "hot_progress") {
            // "hot_progress" mode shows the bar with its title and hint; any other loadingType
            // changes no visibility and starts no animation.
            viewBinding.layoutLoading.visibility = View.VISIBLE
            viewBinding.tvLoadingTitle.visibility = View.VISIBLE
            viewBinding.tvLoadingHint.visibility = View.VISIBLE
            viewBinding.progressPercent.visibility = View.GONE
            viewBinding.tvLoadingTitle.text = com.rallenia.obteto.common.utils.getString(
                context, bean.progressDesc ?: ""
            )
            viewBinding.tvLoadingHint.text = com.rallenia.obteto.common.utils.getString(
                context, bean.progressSpeed ?: ""
            )
            handleProgressAnimation(bean.progress)
        }
        lastLoadingModel = bean
    }
}
