package com.rallenia.obteto.common.utils

import com.rallenia.obteto.extend.getDpToPx

/**
 * dp to px, rounded to nearest (same conversion as extend.getDpToPx).
 */
fun getDp(dp: Number): Int = getDpToPx(dp)

fun Int.getDp(): Int = getDpToPx(this)

fun Float.getDp(): Float = getDpToPx(this).toFloat()

@JvmName("getDpFloat")
fun getDp(dp: Float): Float = getDpToPx(dp).toFloat()
