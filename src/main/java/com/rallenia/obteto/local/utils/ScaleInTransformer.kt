/*
 * Scales ViewPager2 pages down toward DEFAULT_MIN_SCALE as they move away from the centre, and
 * shifts each page's pivot so it shrinks toward the middle of the pager.
 */
package com.rallenia.obteto.local.utils

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ScaleInTransformer : ViewPager2.PageTransformer {
    private val mMinScale = DEFAULT_MIN_SCALE

    override fun transformPage(view: View, position: Float) {
        // The centred page gets elevation 0 and its neighbours go lower, so the current page draws
        // on top where they overlap.
        view.elevation = -abs(position)
        val pageWidth = view.width
        val pageHeight = view.height
        view.pivotY = (pageHeight / 2).toFloat()
        view.pivotX = (pageWidth / 2).toFloat()
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.scaleX = mMinScale
            view.scaleY = mMinScale
            view.pivotX = pageWidth.toFloat()
        } else if (position <= 1) { // [-1,1]
            if (position < 0) { // [-1,0]
                // At position -0.5 the scale is 0.85 + 0.15 × 0.5 = 0.925 and pivotX sits at 0.75
                // of the width, so a left page shrinks toward its right edge.
                val scaleFactor: Float = (mMinScale + (1 - mMinScale) * (1 + position))
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * -position)
            } else { // (0,1]
                val scaleFactor: Float = (mMinScale + (1 - mMinScale) * (1 - position))
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                // Mirror of the left case: at 0.5 the scale is 0.925 and pivotX is 0.25 of the
                // width.
                view.pivotX = pageWidth * ((1 - position) * DEFAULT_CENTER)
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.pivotX = 0f
            view.scaleX = mMinScale
            view.scaleY = mMinScale
        }
    }

    companion object {
        const val DEFAULT_MIN_SCALE = 0.85f
        const val DEFAULT_CENTER = 0.5f
    }
}
