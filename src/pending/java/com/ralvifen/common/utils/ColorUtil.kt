/*
 * Derives lighter or darker variants of a color in HSV space and formats colors as hex strings.
 * Whether a color counts as dark, and so which way it is pushed, depends on o7.e falling below
 * 0.22.
 */
package com.ralvifen.common.utils

import android.graphics.Color
import unnamed.o7

object ColorUtil {

    fun isDarkColor(color: Int): Boolean {
        return o7.e(color) < 0.22f
    }

    fun transformColorBySecondRule(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        if (isDarkColor(color)) {
            // Each rule blends saturation and brightness toward a fixed target. Under the third
            // rule, a dark color with brightness 0.2 becomes 0.92.
            hsv[1] = (hsv[1] + hsv[1] * 0.1f) / 2
            hsv[2] = (hsv[2] * 1.1f + 0.9f) / 2
        } else {
            hsv[1] = (hsv[1] * 1.1f + 0.1f) / 2
            hsv[2] = (hsv[2] * 1.1f + 0.1f) / 2
        }
        return Color.HSVToColor(hsv)
    }

    fun transformColorByThirdRule(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        if (isDarkColor(color)) {
            hsv[1] = hsv[1] * 0.1f
            hsv[2] = hsv[2] * 0.1f + 0.9f
        } else {
            hsv[1] = hsv[1] * 0.1f + 0.1f
            hsv[2] = hsv[2] * 0.1f + 0.1f
        }
        return Color.HSVToColor(hsv)
    }

    fun parseColorInt(color: Int): String {
        // Alpha is masked off, so 0x80FF0000 gives "#FF0000".
        return String.format("#%06X", 0xFFFFFF and color)
    }
}
