/*
 * Tests whether a color is dark and derives softer variants in HSV space, with each variant's
 * branch chosen by that luminance test. Colors built by HSVToColor are fully opaque, so the alpha
 * of the input is not carried over.
 */
package com.rallenia.obteto.common.utils

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * 颜色处理类
 */
object ColorUtil {

    /**
     * 判断是否深色
     *
     * @return <br></br>true 深色<br></br>false 淺色
     */
    fun isDarkColor(@ColorInt color: Int): Boolean {
        // Relative luminance runs from 0 for black to 1 for white, and anything below 0.22 counts
        // as dark; pure red at about 0.2126 counts as dark.
        return ColorUtils.calculateLuminance(color) < 0.22f
    }

    //辅助函数，将一个int值封装为 #XXXXXX 的字符形式
    fun parseColorInt(@ColorInt color: Int): String {
        // Masking with 0xFFFFFF drops the alpha byte, so 0x80FF0000 becomes "#FF0000".
        return String.format("#%06X", 0xFFFFFF and color)
    }

    //次要色
    fun transformColorBySecondRule(@ColorInt color: Int): Int {
        //先转 hsv
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        if (isDarkColor(color)) {
            // 降低饱和度
            hsv[1] = (hsv[1] + hsv[1] * 0.1f) / 2
            //增加明度
            hsv[2] = (hsv[2] * 1.1f + 0.9f) / 2
        } else {
            //饱和度 0 - 1
            hsv[1] = (hsv[1] * 1.1f + 0.1f) / 2
            //明度 0 -1
            hsv[2] = (hsv[2] * 1.1f + 0.1f) / 2
        }
        return Color.HSVToColor(hsv)
    }

    //背景色
    fun transformColorByThirdRule(@ColorInt color: Int): Int {
        //先转 hsv
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        if (isDarkColor(color)) {
            // 降低饱和度
            hsv[1] *= 0.1f
            //增加明度
            hsv[2] = hsv[2] * 0.1f + 0.9f
        } else {
            //饱和度 0 - 1
            hsv[1] = hsv[1] * 0.1f + 0.1f
            //明度 0 -1
            hsv[2] = hsv[2] * 0.1f + 0.1f
        }
        return Color.HSVToColor(hsv)
    }
}
