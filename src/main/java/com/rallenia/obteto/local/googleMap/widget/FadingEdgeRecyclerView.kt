package com.rallenia.obteto.local.googleMap.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that keeps the default top fading edge and drops the bottom fade while all of its
 * content fits in its height.
 */
class FadingEdgeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun getTopFadingEdgeStrength(): Float {
        return super.getTopFadingEdgeStrength()
    }

    override fun getBottomFadingEdgeStrength(): Float {
        // No bottom fade when the content fits without scrolling
        return if (computeVerticalScrollRange() <= height) {
            // For example, a scroll range of 800 px in a 900 px tall view gives 0, so no bottom
            // fade is drawn.
            0.0f
        }  else {
            super.getBottomFadingEdgeStrength()
        }
    }
}
