/*
 * Declares the callbacks a drag-to-reorder list calls on its owner: a per-holder drag check, row
 * moves with source and target positions, touch points before and at selection, and a clear that
 * may have no holder.
 */
package com.rallenia.obteto.editor.image.interfaces

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperContract {

    fun dragEnable(vh: RecyclerView.ViewHolder): Boolean

    fun onRowMoved(moveViewHolder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int)

    fun onRowSelectBefore(viewHolder: RecyclerView.ViewHolder, touchX: Float, touchY: Float)

    fun onRowSelected(viewHolder: RecyclerView.ViewHolder, touchX: Float, touchY: Float)

    fun onRowClear(viewHolder: RecyclerView.ViewHolder?, releaseDrag: Boolean)

}
