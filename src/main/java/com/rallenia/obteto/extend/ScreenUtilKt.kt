package com.rallenia.obteto.extend

import com.rallenia.obteto.common.YacBaseApplication

// dp to px
// px = dp * density + 0.5f
val Int.dpToPx: Int
    get() = (this * YacBaseApplication.context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * Despite the name this converts px to dp, rounding to nearest: 28 px at density 2.75 gives 10.
 */
val Int.px: Int
    get() = (this / YacBaseApplication.context.resources.displayMetrics.density + 0.5f).toInt()

val Float.dpToPx: Float
    get() = this * YacBaseApplication.context.resources.displayMetrics.density

val Float.px: Float
    get() = this / YacBaseApplication.context.resources.displayMetrics.density

/**
 * Unlike the Float version, this adds 0.5 without truncating, so 10.0 at density 2 gives 20.5.
 */
val Double.dpToPx: Double
    get() = this * YacBaseApplication.context.resources.displayMetrics.density+0.5f

val Double.pxToDp: Double
    get() = (this / YacBaseApplication.context.resources.displayMetrics.density)

fun getScreenAvailablePair() = ScreenUtil.getScreenAvailableSize()

fun getScreenSizePair() = ScreenUtil.getScreenSize()

/**
 * dp to px for any number of dp, rounded to nearest: 10 dp at density 2.75 gives 28.
 */
fun getDpToPx(dp: Number): Int =
    (dp.toFloat() * YacBaseApplication.context.resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dpToPxOf")
fun Number.getDpToPx(): Int = getDpToPx(this)

@JvmName("floatDpToPx")
fun Float.getDpToPx(): Float = dpToPx

/**
 * px to dp, rounded to nearest.
 */
fun getPxToDp(px: Number): Int =
    (px.toFloat() / YacBaseApplication.context.resources.displayMetrics.density + 0.5f).toInt()

val screenSizePair: Pair<Int, Int>
    @JvmName("screenSizePairValue") get() = ScreenUtil.getScreenSize()
