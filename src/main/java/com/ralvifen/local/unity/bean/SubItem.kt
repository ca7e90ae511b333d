/*
 * Three nullable Float coordinates, where any of x, y or z may be absent.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class SubItem(
    val x: Float?,
    val y: Float?,
    val z: Float?,
)
