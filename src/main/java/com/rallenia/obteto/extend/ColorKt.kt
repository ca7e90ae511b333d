/*
 * Parses a color string into an int and falls back on failure. A null or unparsable receiver
 * yields the fallback. A string fallback is used only if it matches #RRGGBB or #AARRGGBB, else
 * transparent black is used.
 */
package com.rallenia.obteto.extend

import androidx.annotation.ColorRes
import androidx.core.graphics.toColorInt

fun String?.safeToColorInt(default: String = "#00000000"): Int {
    val resource = default.takeIf { it.matches(Regex(pattern = "^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$")) } ?: "#00000000"
    return try {
         this!!.toColorInt()
    }catch (e:Exception){
         resource.toColorInt()
    }
}

fun String?.safeToColorInt(@ColorRes default: Int): Int {
    return try {
         this!!.toColorInt()
    }catch (e:Exception){
         // The fallback int is returned as given and is not resolved as a resource.
         default
    }
}
