/*
 * Shows a full-screen loading overlay on an activity's decor view, with a looping animation, a
 * title, content text and a progress bar. getOrCreate and showIn make sure there is only one
 * overlay per window, found by its view id. bindModel moves the progress bar toward each reported
 * value at 5 ms per percent. prepareLoadingFinished runs the bar to 100 and, once that time has
 * passed, removes the overlay. Removal runs the dismiss listeners once, which post the hide events
 * on EventBus.
 */
package com.ralvifen.local.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.local.unity.event.LoadingRealHideEvent
import com.ralvifen.unity.bean.LoadingDismissEvent
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.LayoutU3dLoadiingBinding
import org.greenrobot.eventbus.EventBus
import service.widget.UnityLoadingModel
import unnamed.ResourceUtil
import kotlin.math.min

class U3DLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    fun setLoading(loading: Boolean) {}

    /**
     * Run and then cleared on the first dismissal, so each one fires at most once.
     */
    private val mDismissListeners: MutableList<() -> Unit> = ArrayList()

    private val viewBinding = LayoutU3dLoadiingBinding.inflate(LayoutInflater.from(context), this, true).apply {
        // This id is what findExisting and removeExistingView search the decor view for.
        id = R.id.view_unity_loading

        mDismissListeners.add {
            EventBus.getDefault().post(LoadingRealHideEvent())
            EventBus.getDefault().post(LoadingDismissEvent("GelSpace"))
        }

        // An empty click listener makes the overlay take taps.
        setOnClickListener {
        }
    }

    private val animationName = "launch_loading.json"


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Playback starts each time the view is attached and is released when it is detached.
        viewBinding.playerUnityLoading.setAnimation(LottiePathUtil.getAnimationPath(animationName))
        viewBinding.playerUnityLoading.startPlay(loop = true)

        // 动画开始播放时设置白色背景
        viewBinding.playerUnityLoading.addPlayListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(p0: Animator) {
                // A white background is set when playback starts.
                viewBinding.playerUnityLoading.background = ColorDrawable(ResourceUtil.getColor(R.color.white))
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewBinding.playerUnityLoading.releaseAnimation()
    }

    private fun removeExistingView(parent: ViewGroup) {
        parent.findViewById<View>(R.id.view_unity_loading)?.let { existingView ->
            (existingView.parent as ViewGroup).removeView(existingView)
        }
    }


    private var progressAnimator: ValueAnimator? = null
    private var progress: Int = 0
    private val msPerPercent: Long = 5

    private fun animateProgressTo(target: Int): Long {
        progressAnimator?.cancel()
        val startValue = progress
        // From 40 to 100 this gives 60 × 5 = 300 ms; a target below the current value gives a
        // negative duration, and the bar jumps straight to the target.
        val duration = (target - startValue) * msPerPercent
        if (duration < 0) {
            progress = target
            viewBinding.progressUnityLoading.progress = target
            return duration
        }

        progressAnimator = ValueAnimator.ofInt(startValue, target)
        progressAnimator?.apply {
            this.duration = duration
            addUpdateListener {
                // Values are capped at 100.
                progress = min(100, it.animatedValue as Int)
                viewBinding.progressUnityLoading.progress = progress
            }
            start()
        }
        return duration
    }

    // 标识 loading 是否需要 dismiss
    private var isLoadingNeedDismiss = false

    /**
     * Only this call sets the flag that dismissOnUiThread checks, so progress updates from
     * bindModel never close the overlay.
     */
    fun prepareLoadingFinished() {
        isLoadingNeedDismiss = true
        val animationPlayDuration = animateProgressTo(100)
        // The delay equals the animation time, so the overlay goes away once the bar has reached
        // 100.
        postDelayed({ doOnEnd() }, animationPlayDuration)
    }

    companion object {
        fun findExisting(activity: Activity): U3DLoadingView? {
            val rootView = activity.window?.decorView as? ViewGroup ?: return null
            return rootView.findViewById<View>(R.id.view_unity_loading) as U3DLoadingView?
        }

        fun getOrCreate(activity: Activity): U3DLoadingView {
            // Creates and attaches a new overlay only if the window does not already have one.
            return findExisting(activity) ?: U3DLoadingView(activity).apply { showIn(activity) }
        }
    }

    fun showIn(activity: Activity): U3DLoadingView? {
        val parent = activity.window?.decorView as? ViewGroup ?: return null
        // Posted to the decor view, so any older overlay with the same id is removed before this
        // one is added.
        parent.post {
            removeExistingView(parent)
            parent.addView(this)
        }
        return this
    }

    fun dismissOnUiThread() {
        if (isLoadingNeedDismiss) {
            runOnUiThread {
                (this@U3DLoadingView.parent as? ViewGroup)?.removeView(this)
                progressAnimator?.cancel()
                progressAnimator = null
                mDismissListeners.forEach {
                    it.invoke()
                }
                mDismissListeners.clear()
            }
        }
    }

    private fun doOnEnd() {
        dismissOnUiThread()
    }

    fun bindModel(bean: UnityLoadingModel) {
        // "txt" shows the title and "image" hides it; any other style leaves the title's
        // visibility unchanged.
        when (bean.titleStyle) {
            "txt" -> {
                viewBinding.tvUnityLoadingTitle.visibility = VISIBLE
                viewBinding.tvUnityLoadingTitle.text = bean.title.orEmpty()
            }

            "image" -> { // 图片样式：隐藏标题
                viewBinding.tvUnityLoadingTitle.visibility = GONE
            }
        }

        viewBinding.tvUnityLoadingContent.text = bean.content.orEmpty()
        animateProgressTo(bean.progress)
    }
}
