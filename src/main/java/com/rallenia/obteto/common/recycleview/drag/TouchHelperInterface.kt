/*
 * Sets the contract DefaultTouchHelperImpl follows: attach binds a RecyclerView, adapter and
 * Option, after which startDrag, setDeleteArea and the listeners take effect. Option holds the
 * orientation, whether items may float outside the list and which item child floats, plus tuning
 * values read during drags.
 */
package com.rallenia.obteto.common.recycleview.drag

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.recycleview.BaseAdapter

/**
 * 拖拽实现接口
 * @see androidx.recyclerview.widget.ItemTouchHelper
 */
interface TouchHelperInterface {

    companion object

    fun attach(context: Context, recyclerView: RecyclerView, adapter: BaseAdapter<*>, option: Option)

    /**
     * 拖动监听/滑动监听
     */
    fun attachListener(dragListener: OnDragListener?, swipeListener: OnSwipeListener?)
    /**
     * 设置删除区域
     */
    fun setDeleteArea(deleteArea: Rect)
    /**
     * 开始拖动
     * @param viewHolder 当前拖动view
     */
    fun startDrag(viewHolder: RecyclerView.ViewHolder)

    /**
     * 拖动监听配置
     */
    @Suppress("unused")
    interface OnDragListener {
        fun onDragMove(fromHolder: RecyclerView.ViewHolder, toHolder: RecyclerView.ViewHolder)
        fun onHandCatch(itemView: View?)
        fun onHandThrow(itemView: View?)
        // Called only on a change into (true) or out of (false) the delete area.
        fun onDeleteStateChanged(active: Boolean)
        fun onAnimEnd()
    }

    interface OnSwipeListener {

    }
    /**滑动拖拽配置**/
    class Option(val orientation: Orientation = Orientation.Vertical,
                 val canOutside: Boolean = false,               //是否可以脱离出recyclerview
                 val cachePositionInItemView: Int = 0) {
        enum class Orientation {
            Horizontal, Vertical, All
        }
        /**
         * Used by DefaultTouchHelperImpl only between 0.1 and 1.
         */
        var moveThreshold = 0.5f        //移除拖动view所依赖的比值
        var animDuration = 200L         //动画时长
        /**
         * Pixels added to an item's height when it is picked up; 0 turns scaling off.
         */
        var itemScaleGap = 0            //拖动的图标缩放值
    }
}
