/*
 * RecyclerView that refuses every fling, so a swipe stops scrolling when the finger lifts instead
 * of coasting on.
 */
package com.ralvifen.editor.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class NoFlingRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Returning false without calling super reports that no fling was started.
     */
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        return false
    }
}
