/*
 * Makes the target view drift in a closed loop by animating translationX and translationY through
 * nine random offsets within dp2px(3f) of rest, then back to the origin. Construction builds the
 * points and one 1000 ms eased segment per point; buildAnimation plays those shared segments in
 * sequence and restarts from its end listener while isAnimatorLoop is true. start cancels any
 * earlier run first, and cancel clears the flag before cancelling.
 */
package com.rallenia.obteto.local.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.PathInterpolator

import com.rallenia.obteto.common.utils.DensityUtil

import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * 粒子动画
 * 利用Path插值器来优化点的动画, 使得更接近贝塞尔曲线
 */
class KwFloatAnimatorBuilder(val target: View) {

    private var isAnimatorLoop = false
    /**
     * The set currently playing; it is null before start and after cancel, which makes pause and
     * resume do nothing then.
     */
    private var playAnimator: AnimatorSet? = null
    private val radius = DensityUtil.dp2px(3f) // 半径
    private val speed = 5f //点的速率

    private val points = ArrayList<Pair<Int, Int>>()
    private val animators = ArrayList<Animator>()
    private val mRandom = Random(this.hashCode())

    private val floatIndicator =
        PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f)// 粒子环绕曲线

    private fun createAnimators() {
        val size = points.size
        for (index in 0 until size) {
            val starX = points[index].first
            val starY = points[index].second
            // The modulo wraps the last point, the origin, back to the first, closing the loop; 10
            // points give 10 segments, so one pass lasts 10 s.
            val endX = points[(index + 1) % points.size].first
            val endY = points[(index + 1) % points.size].second
            val vx = ObjectAnimator.ofFloat(target, "translationX", starX.toFloat(), endX.toFloat())
            val vy = ObjectAnimator.ofFloat(target, "translationY", starY.toFloat(), endY.toFloat())
            vx.duration = 1000
            vy.duration = 1000
            vx.interpolator = floatIndicator
            vy.interpolator = floatIndicator
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(vx, vy)
            animators.add(animatorSet)
        }
    }

    private fun generatePoints() {
        // 生成多个点
        for (i in 0 until 9) {
            val nextDouble =
                mRandom.nextDouble(0.0, 2 * Math.PI) //变成整圆
            val nextDouble1 =
                mRandom.nextDouble(0.0, radius.toDouble())
            // Polar to Cartesian, truncated toward zero: distance 5.7 at angle π gives x = -5 and
            // y = 0.
            val x = (nextDouble1 * cos(nextDouble)).toInt()
            val y = (nextDouble1 * sin(nextDouble)).toInt()
            points.add(Pair(x, y))
        }
        //回到起点 首尾相连
        points.add(Pair(0, 0))
    }

    init {
        generatePoints()
        createAnimators()
    }

    fun buildAnimation(): AnimatorSet {
        val animatorSet = AnimatorSet()
        // Every set built here reuses the same child animators, which is why start cancels the
        // previous set before building another.
        animatorSet.playSequentially(animators.toList())
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Cancelling also ends the set and reaches this callback, so cancel clears
                // isAnimatorLoop first to prevent a restart.
                if (isAnimatorLoop)
                    animatorSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        return animatorSet
    }

    fun cancel() {
        isAnimatorLoop = false
        playAnimator?.cancel()
        playAnimator = null
    }

    fun pause() {
        playAnimator?.pause()
    }

    fun resume() {
        playAnimator?.resume()
    }

    /**
     * 开始播放关键字粒子动画
     */
    fun start() {
        cancel()
        isAnimatorLoop = true
        playAnimator = buildAnimation()
        playAnimator?.start()
    }
}
