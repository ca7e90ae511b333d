/*
 * Tints a MaterialButton's background or stroke with a single-color ColorStateList whose value
 * comes from unnamed.ColorUtils.resolveColor, without touching the button's style.
 */
@file:JvmName("MaterialButtonUtilKt")

package com.ralvifen.common.utils

import android.content.res.ColorStateList
import com.google.android.material.button.MaterialButton

/**
 * 改变按钮背景颜色，该方法并不会更改按钮的样式，仅仅改变了按钮的color背景颜色
 * @param color 颜色ID或者色号，传-1则不改变原按钮的背景颜色
 */
fun MaterialButton.setBackgroundTintColor(color: Int?) {
    // Null clears the background tint entirely, while any negative value returns early and keeps
    // the current tint.
    if (color == null) {
        backgroundTintList = null
        return
    }
    if (color < 0) return
    val colorFinal = unnamed.ColorUtils.resolveColor(context, color)
    backgroundTintList = ColorStateList.valueOf(colorFinal)
}

/**
 * 改变MaterialButton的边框颜色，只会改变边框颜色，颜色只能传入颜色值或者id
 * @param color 颜色ID或者色号，传-1则不改变原按钮的边框颜色
 */
fun MaterialButton.setStrokeColor(color: Int) {
    if (color < 0) return
    val colorFinal = unnamed.ColorUtils.resolveColor(context, color)
    strokeColor = ColorStateList.valueOf(colorFinal)
}
