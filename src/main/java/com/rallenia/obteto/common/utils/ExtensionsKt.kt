/*
 * Converts dp to pixels with the display metrics of YacBaseApplication.context and wraps resource
 * lookups for colors, drawables and fonts. The float property keeps the fraction, while the Int
 * property truncates it.
 */
package com.rallenia.obteto.common.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.rallenia.obteto.common.YacBaseApplication

val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        YacBaseApplication.context.resources.displayMetrics
    )

/**
 * The conversion truncates toward zero: at density 1.5, 3.dp is 4.5 and becomes 4.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        YacBaseApplication.context.resources.displayMetrics
    ).toInt()


/**
 * 减少直接调用系统API
 */
fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    // Goes through ContextCompat so one call works across API levels; the color is resolved
    // against this context's theme where the platform supports it.
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}

fun Context.getFontCompat(@FontRes fontRes: Int): Typeface? {
    return ResourcesCompat.getFont(this, fontRes)
}
