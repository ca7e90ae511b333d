/*
 * Runs one 200 ms float animation at a time and forwards each value to a callback. A new start
 * cancels a running animation. An end of 0 skips animating and reports 0 immediately.
 */
package service.banner

import android.animation.Animator
import android.animation.ValueAnimator

class BannerAnimation {
    /**
     * Set by the listener on start and end, and cleared when a new call cancels.
     */
    private var isAnimationRunning = false
    private var animator: ValueAnimator? = null

    /**
     * 开始动画
     * @param start 起始值
     * @param end 结束值
     * @param onUpdate 更新监听器
     */
    fun startAnimation(
        start: Float, end: Float, onUpdate: (Float) -> Unit
    ) {
        // 如果动画正在播放，清除之前的动画
        if (isAnimationRunning) {
            // Removing the update listeners stops the old onUpdate from receiving values after the
            // cancel.
            animator?.cancel()
            animator?.removeAllUpdateListeners()
            isAnimationRunning = false
        }
        // This check runs after cancelling, so start 120 and end 0 produce a single onUpdate(0)
        // with no interpolation.
        if (end == 0f) {
            onUpdate(0f)
            return
        }
        animator = ValueAnimator.ofFloat(start, end)
        animator?.addUpdateListener { animation ->
            val value = animation.animatedValue as? Float
            value?.let {
                onUpdate(it)
            }
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnimationRunning = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimationRunning = false
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator?.duration = 200
        animator?.start()
    }
}
