/*
 * Passes RecyclerView drag events to an ItemTouchHelperContract adapter, together with the last
 * finger position. Nothing here writes currentFingerX or currentFingerY, so the caller must keep
 * them updated. firstTouchY is captured at a drag's first onMove and reset in clearView, so each
 * drag measures its own distance.
 */
package com.rallenia.obteto.editor.image

import android.content.Context
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.editor.image.interfaces.ItemTouchHelperContract
import kotlin.math.abs

@Deprecated("Deprecated")
class ItemMoveCallback(context: Context, private val adapter: ItemTouchHelperContract) : ItemDragHelper.Callback() {

    /**
     * Touch slop in pixels; vertical moves no larger than this are not passed to the adapter.
     */
    private val minMoveDistance = ViewConfiguration.get(context).scaledTouchSlop

    var firstTouchY: Float = INVALID_VALUE
    var currentFingerX: Float = 0f
    var currentFingerY: Float = 0f

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (firstTouchY == INVALID_VALUE) {
            firstTouchY = currentFingerY
        }

        // Example: with slop 8 and a first Y of 200, a move at Y 205 is ignored and one at Y 210
        // reaches the adapter.
        if (abs(currentFingerY - firstTouchY) > minMoveDistance) {
            adapter.onRowMoved(viewHolder, viewHolder.adapterPosition, target.adapterPosition)
        }

        // Always returns false; the adapter learns of moves only through onRowMoved.
        return false
    }

    override fun isLongPressDragEnabled(vh: RecyclerView.ViewHolder): Boolean {
        return adapter.dragEnable(vh)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // 0 is the idle action state
        if (viewHolder != null && actionState != 0) {
            adapter.onRowSelected(viewHolder, currentFingerX, currentFingerY)
        } else {
            adapter.onRowClear(viewHolder, true)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Do Nothing
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?, releaseDrag: Boolean) {
        // Resetting here makes the next drag capture a fresh starting Y in onMove.
        firstTouchY = INVALID_VALUE
        super.clearView(recyclerView, viewHolder, releaseDrag)
        adapter.onRowClear(viewHolder, releaseDrag)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // up and down drag directions
        val dragFlags = 3
        return ItemDragHelper.Callback.makeMovementFlags(dragFlags, 0)
    }

    override fun onBeforeLongPressToSelect(vh: RecyclerView.ViewHolder) {
        adapter.onRowSelectBefore(vh, currentFingerX, currentFingerY)
    }

    companion object {
        private const val INVALID_VALUE = -1f
    }
}
