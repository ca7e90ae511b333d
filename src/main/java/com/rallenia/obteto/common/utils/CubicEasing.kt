package com.rallenia.obteto.common.utils

/**
 * Written from its caller (TextureViewGestureHelper's snap-back animation): cubic easing of a value
 * that starts at [start] and changes by [change] over [duration], read at [time] (Penner's equations).
 */
object CubicEasing {
    fun easeOut(time: Float, start: Float, change: Float, duration: Long): Float {
        val t = time / duration - 1f
        return change * (t * t * t + 1f) + start
    }

    fun easeInOut(time: Float, start: Float, change: Float, duration: Long): Float {
        var t = time / (duration / 2f)
        if (t < 1f) return change / 2f * t * t * t + start
        t -= 2f
        return change / 2f * (t * t * t + 2f) + start
    }
}
