package com.rallenia.obteto.local.utils

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.viewpager2.widget.ViewPager2

class DepthPageTransformer : ViewPager2.PageTransformer{
    private val mMinScale = 0.85f
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun transformPage(view: View, position: Float) {
        val pageWidth: Int = view.width
        if (position < -1f) {
            // [-Infinity, -1)
            // This page is way off-screen to the left.
            view.alpha = 0f
        } else if (position <= 0f) { // [-1, 0]
            // Counteract the default slide transition and scale the page (between mMinScale and 1)
            view.alpha = 1 + position
            // Cancels the pager's own slide so the leaving page stays put while the next page
            // slides over it.
            view.translationX = -position * pageWidth
            // Pushes this page below its neighbour so the incoming page draws on top.
            view.translationZ = -1f
            // At position -0.5 the scale is 0.85 + 0.15 * 0.5 = 0.925; it runs from 1 at 0 down to
            // 0.85 at -1.
            val scaleFactor = (mMinScale + (1 - mMinScale) * (1 - Math.abs(position)))
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        } else if (position <= 1f) { // (0,1]
            view.alpha = 1f
            // Scale the page down (between mMinScale and 1)
            val scaleFactor = (mMinScale + (1 - mMinScale) * (1 - position) )
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.alpha = 0f
        }
    }
}
