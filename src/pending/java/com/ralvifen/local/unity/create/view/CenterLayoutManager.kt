/*
 * A LinearLayoutManager that hands smooth scrolling to a CenterSmoothScroller; it has only the
 * four-argument constructor, which is used for XML inflation.
 */
package com.ralvifen.local.unity.create.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.CenterSmoothScroller

class CenterLayoutManager : LinearLayoutManager {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // Any exception while building or starting the scroller is printed and swallowed, so the
        // scroll request then does nothing.
        try {
            val contextScrollToPositionSmoothly = CenterSmoothScroller(recyclerView.context)
            contextScrollToPositionSmoothly.targetPosition = position
            startSmoothScroll(contextScrollToPositionSmoothly)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
