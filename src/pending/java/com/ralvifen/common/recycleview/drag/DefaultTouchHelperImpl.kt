/*
 * Drives drag-to-reorder for a RecyclerView, with an optional window mode in which the dragged
 * item floats above the list and can be dropped onto a delete area. attach stores the list,
 * adapter and option, creates a WindowDragHelper in window mode, and hooks an ItemTouchAttacher
 * whose inner callback swaps entries of adapter.currentDataList on every move. A drag begins in
 * onSelectedChanged with action state 2, where either the window helper takes a view or the item
 * is scaled up, and it ends through onItemIdle on state 0. While floating, the window helper calls
 * back into onStart, onPositionUpdate and onEnd, and selectedState decides whether the drop
 * returns the float to a slot or deletes the item. Most members read lateinit fields set only in
 * attach, so attach has to run first.
 */
package com.ralvifen.common.recycleview.drag

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.common.utils.WindowDragHelper
import com.ralvifen.common.utils.longPressFeedback
import unnamed.ItemTouchAttacher
import java.util.Collections

class DefaultTouchHelperImpl : TouchHelperInterface, WindowDragHelper.DragStateListener {

    /**
     * Offset of the floated child inside the item view, added to the end position so the float
     * lands on that child; zero when the whole item is floated.
     */
    private var marginLeft: Int = 0
    private var marginTop: Int = 0

    private lateinit var context: Context
    private lateinit var recyclerView: RecyclerView
    private lateinit var windowHelper: WindowDragHelper

    private lateinit var adapter: BaseAdapter<*>
    private lateinit var option: Option

    /**
     * Adapter position the drag is over, set at drag start and on every move, later used to find
     * the landing view or the item to remove.
     */
    private var currentPosition = 0
    /**
     * STATE_DRAG or STATE_DELETE; it is reset to STATE_DRAG at every drag start.
     */
    private var selectedState = STATE_DRAG

    /**
     * Null means no delete zone; STATE_DELETE can only be entered while this is set, which the !!
     * in onItemIdle relies on.
     */
    private var deleteArea: Rect? = null

    var dragListener: OnDragListener? = null
    var swipeListener: OnSwipeListener? = null

    /**
     * Item view of the drag in progress, null when no drag is tracked.
     */
    private var currentSelectView: View? = null
    /**
     * The item view hidden in onStart, kept until onEnd shows it again.
     */
    private var hiddenView: View? = null
    private val itemTouchHelper = ItemTouchAttacher(InnerItemTouchCallback())

    @SuppressLint("ClickableViewAccessibility")
    override fun attach(
        context: Context,
        recyclerView: RecyclerView,
        adapter: BaseAdapter<*>,
        option: Option
    ) {
        this.context = context
        this.recyclerView = recyclerView
        this.adapter = adapter
        this.option = option
        // The list is passed to registerWindowDrag only when it implements FingerPositionProvider.
        if (option.canOutside) {
            windowHelper = WindowDragHelper(context)
            if (recyclerView is FingerPositionProvider) windowHelper.registerWindowDrag(recyclerView)
        }
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun attachListener(dragListener: OnDragListener?, swipeListener: OnSwipeListener?) {
        this.dragListener = dragListener
        this.swipeListener = swipeListener
    }

    override fun onFingerUp() {
    }

    override fun onEnd() {
        // Visibility is restored only in window mode, matching onStart, but hiddenView is cleared
        // in every case.
        if (option.canOutside) hiddenView?.visibility = View.VISIBLE
        hiddenView = null
        dragListener?.onAnimEnd()
    }

    override fun onPositionUpdate(rect: Rect) {
        if (deleteArea == null) return
        // contains requires the whole float rect inside deleteArea, and the listener fires only on
        // a change: entering reports true once, further updates inside report nothing until the
        // rect leaves and false is sent.
        if (deleteArea?.contains(rect) == true && selectedState == STATE_DRAG) {
            selectedState = STATE_DELETE
            dragListener?.onDeleteStateChanged(true)
        }
        if (deleteArea?.contains(rect) != true && selectedState == STATE_DELETE) {
            selectedState = STATE_DRAG
            dragListener?.onDeleteStateChanged(false)
        }
    }

    override fun onStart() {
        // Hides the source item so only the floating copy is visible.
        if (option.canOutside) {
            hiddenView = currentSelectView
            currentSelectView?.visibility = View.INVISIBLE
        }
    }

    override fun setDeleteArea(deleteArea: Rect) {
        this.deleteArea = deleteArea
    }

    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        // Before attach the request is ignored.
        if (!::recyclerView.isInitialized) return
        itemTouchHelper.startDrag(viewHolder)
    }

    private inner class InnerItemTouchCallback : ItemTouchAttacher.Callback() {

        override fun getAnimationDuration(
            recyclerView: RecyclerView,
            animationType: Int,
            animateDx: Float,
            animateDy: Float
        ): Long {
            // In window mode the in-list settle animation is skipped, since the end is animated
            // through windowHelper.endDrag.
            return if (option.canOutside) 0L
            else super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
        }

        override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder): Float {
            // Values outside 0.1 to 1.0 fall back to the default; for example 0.05 or 1.5 use
            // super's value, while 0.5 is used as is.
            return if (option.moveThreshold < 0.1f || option.moveThreshold > 1.0f) {
                super.getMoveThreshold(viewHolder)
            } else {
                option.moveThreshold
            }
        }

        /**
         * Drag directions follow the configured orientation, no swipe
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val orientation = when (option.orientation) {
                Option.Orientation.Horizontal -> {
                    12 // left or right
                }
                Option.Orientation.Vertical -> {
                    3 // up or down
                }
                Option.Orientation.All -> {
                    15 // up, down, left or right
                }
            }
            // Swipe flags are zero, so onSwiped is never reached.
            return makeMovementFlags(orientation, 0)
        }

        override fun isLongPressDragEnabled(): Boolean {
            // While a window drag is floating, a long press starts no further drag.
            return if (option.canOutside) !windowHelper.isFloating()
            else true
        }

        /**
         * Moves the dragged item over the target, in the data and in the list
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Any exception is printed and true is still returned.
            try {
                currentSelectView = viewHolder.itemView
                currentPosition = target.adapterPosition
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // Move the item in the data source
                if (fromPosition < toPosition) {
                    // Pairwise swaps bubble the item one slot at a time: from 1 to 4 swaps (1,2),
                    // (2,3), (3,4), so old items 2 to 4 move to 1 to 3.
                    for (i in fromPosition until toPosition) {
                        Collections.swap(adapter.currentDataList, i, i + 1)
                    }
                } else {
                    // For from 4 to 1 this swaps (4,3), (3,2), (2,1); equal positions skip the
                    // loop.
                    if (toPosition + 1 <= fromPosition) {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(adapter.currentDataList, i, i - 1)
                        }
                    }
                }
                dragListener?.onDragMove(viewHolder, target)
                // Sent after the data swap so the list animates to match the new order.
                recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        /**
         * Finishes the tracked drag, sending the float back to its slot or into the delete area in
         * window mode, or undoing the scale otherwise.
         */
        private fun onItemIdle(viewHolder: RecyclerView.ViewHolder?) {
            if (option.canOutside) {
                currentSelectView?.run {
                    if (selectedState == STATE_DRAG) {
                        // If the slot's view is not laid out, endDrag is not called.
                        recyclerView.layoutManager?.findViewByPosition(currentPosition)?.run {
                            val windowPosition = WindowDragHelper.getViewWindowPosition(this)
                            // x minus left is the view's translation, so subtracting it gives the
                            // slot's resting window position; the margins then shift it onto the
                            // floated child.
                            val left = windowPosition[0] - (x - left).toInt()
                            val top = windowPosition[1] - (y - top).toInt()
                            val endWindowPosition =
                                intArrayOf(left + marginLeft, top + marginTop)
                            windowHelper.endDrag(MAJOR_KEY, endWindowPosition)
                        }
                    } else {
                        // Centers the float over deleteArea: a center of (500, 1200) and a 200 by
                        // 100 view give (400, 1150), while it fades and shrinks to half.
                        val targetPosition = intArrayOf(
                            deleteArea!!.centerX() - width / 2,
                            deleteArea!!.centerY() - height / 2
                        )
                        windowHelper.endDrag(
                            MAJOR_KEY, targetPosition,
                            animParams = *arrayOf(
                                WindowDragHelper.AnimParams("alpha", 1f, 0.5f),
                                WindowDragHelper.AnimParams("scaleX", 1f, 0.5f),
                                WindowDragHelper.AnimParams("scaleY", 1f, 0.5f)
                            )
                        )
                        adapter.removeItem(currentPosition)
                    }
                }
            } else {
                // Undoes the scale applied at drag start, over 100 ms.
                currentSelectView?.animate()?.setDuration(100)?.scaleX(1.0f)?.scaleY(1.0f)
            }
            dragListener?.onHandThrow(currentSelectView)
            // Cleared so a repeated idle call finds no view to end.
            currentSelectView = null
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // 2: drag action state
            if (2 == actionState) {
                // A new drag first closes any drag still tracked, then records the new item view.
                viewHolder?.itemView?.let {
                    onItemIdle(viewHolder)
                    currentSelectView = it
                }
                if (option.canOutside) {
                    if (viewHolder != null) {
                        val view =
                            if (option.cachePositionInItemView == -1) {
                                marginLeft = 0
                                marginTop = 0
                                viewHolder.itemView
                            } else if (viewHolder.itemView is ViewGroup) {
                                val positionView =
                                    (viewHolder.itemView as ViewGroup).getChildAt(option.cachePositionInItemView)
                                marginLeft = positionView.left
                                marginTop = positionView.top
                                positionView
                            } else {
                                null
                            }
                        view?.let {
                            // Start slot, so a drop without any move returns there.
                            currentPosition = viewHolder.adapterPosition
                            windowHelper.startDrag(view, MAJOR_KEY, this@DefaultTouchHelperImpl)
                        }
                    }
                } else {
                    currentSelectView?.let {
                        it.longPressFeedback()
                        // The gap adds pixels to the height and the same ratio scales both axes:
                        // height 100 and gap 20 give 1.2.
                        if (option.itemScaleGap != 0) {
                            val itemHeight = it.height + option.itemScaleGap
                            val scaleRate = itemHeight / it.height.toFloat()
                            it.animate().setDuration(100).scaleX(scaleRate).scaleY(scaleRate)
                        }
                    }
                }
                selectedState = STATE_DRAG
                dragListener?.onHandCatch(currentSelectView)
            }
            // 0: idle action state
            if (actionState == 0) {
                onItemIdle(viewHolder)
            }
            // The base callback still handles the state change after the work above.
            super.onSelectedChanged(viewHolder, actionState)
        }
    }

    companion object {
        const val STATE_DRAG = 0
        const val STATE_DELETE = 1
        const val TAG = "DefaultTouchHelperImpl"
        const val MAJOR_KEY = "major_key"
    }
}
