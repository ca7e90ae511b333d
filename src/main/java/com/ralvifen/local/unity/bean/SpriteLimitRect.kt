/*
 * A rectangle given by position x, y and size w, h, all as Float.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class SpriteLimitRect(
    val x: Float,
    val y: Float,
    val w: Float,
    val h: Float,
)
