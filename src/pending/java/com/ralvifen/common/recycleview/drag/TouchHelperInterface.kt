package com.ralvifen.common.recycleview.drag

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.recycleview.BaseAdapter

/**
 * Interface for TouchHelper
 */
interface TouchHelperInterface {

    fun attach(context: Context, recyclerView: RecyclerView, adapter: BaseAdapter<*>, option: Option)

    fun attachListener(dragListener: OnDragListener?, swipeListener: OnSwipeListener?)

    fun startDrag(viewHolder: RecyclerView.ViewHolder)

    fun setDeleteArea(deleteArea: Rect)

    class Option(
        /**
         * Drag orientation
         * @see Orientation
         */
        val orientation: Orientation = Orientation.Vertical,
        /**
         * Whether the dragged item can move outside the list,
         * using a WindowDragHelper.
         */
        val canOutside: Boolean = false,
        /**
         * Index of the child view to drag,
         * -1 to drag the whole ItemView
         */
        val cachePositionInItemView: Int = 0
    ) {

        // Extra height in pixels the item grows by while held; 0 turns off the scale effect. Used
        // only when canOutside is false.
        var itemScaleGap: Int = 0

        // Share of the item size it must cross before a move is made; used only within 0.1..1.0.
        var moveThreshold = 0.5f

        // Not read by DefaultTouchHelperImpl.
        var animDuration = 200L

        enum class Orientation {
            Horizontal,
            Vertical,
            All
        }
    }

    interface OnDragListener {
        fun onDeleteStateChanged(active: Boolean)

        fun onAnimEnd()

        /**
         * Sent when a held item is released or replaced; the view may be null.
         */
        fun onHandThrow(itemView: View?)

        fun onHandCatch(itemView: View?)

        fun onDragMove(src: RecyclerView.ViewHolder, dest: RecyclerView.ViewHolder)
    }

    interface OnSwipeListener

    companion object
}
