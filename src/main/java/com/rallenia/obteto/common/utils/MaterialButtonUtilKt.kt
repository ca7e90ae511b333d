/*
 * Extension setters that tint a MaterialButton's background or stroke from a color resource id; a
 * negative id leaves the current color as it is.
 */
@file:JvmName("MaterialButtonUtilKt")

package com.rallenia.obteto.common.utils

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton

/**
 * 设置MaterialButton的ColorStateList
 */
fun MaterialButton.setBackgroundTintColor(color: Int?) {
    when {
        // Null clears the background tint, while a negative id such as -1 changes nothing.
        color == null -> backgroundTintList = null
        color < 0 -> Unit
        else -> backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, color))
    }
}

/**
 * MaterialButton的stroke右色值
 */
fun MaterialButton.setStrokeColor(color: Int) {
    when {
        color < 0 -> Unit
        else -> strokeColor = ColorStateList.valueOf(ContextCompat.getColor(this.context, color))
    }
}
