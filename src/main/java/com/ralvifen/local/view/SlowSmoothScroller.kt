/*
 * Smooth scroller taking 3 divided by screen density milliseconds per pixel, for example 1.5 at
 * density 2. Null metrics count as density 1.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float =
        3F / (displayMetrics?.density ?: 1F)


}
