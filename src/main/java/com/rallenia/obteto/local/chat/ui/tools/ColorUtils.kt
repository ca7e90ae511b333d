package com.rallenia.obteto.local.chat.ui.tools

import android.text.TextUtils

object ColorUtils {
    fun isColorDark(color: String): Boolean {
        var colorStr = color
        if (TextUtils.isEmpty(colorStr)) {
            return false
        }
        // Remove '#' if present
        if (colorStr.startsWith("#")) {
            colorStr = colorStr.substring(1)
        }
        // Parse the color components
        val r = colorStr.substring(0, 2).toInt(16)
        val g = colorStr.substring(2, 4).toInt(16)
        val b = colorStr.substring(4, 6).toInt(16)
        // Calculate brightness using the formula: (R * 0.299 + G * 0.587 + B * 0.114) / 255
        val brightness = (r * 0.299 + g * 0.587 + b * 0.114) / 255
        // If brightness is less than 0.5, the color is considered dark
        return brightness < 0.5
    }
}
