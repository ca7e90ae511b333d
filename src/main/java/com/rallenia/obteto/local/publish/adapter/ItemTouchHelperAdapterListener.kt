package com.rallenia.obteto.local.publish.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Callbacks an adapter implements so drag gestures can reorder its items.
 */
interface ItemTouchHelperAdapterListener {
    /**
     * 获取移动方向
     * @param viewHolder
     */
    fun getMovementFlags(viewHolder: RecyclerView.ViewHolder)

    /**
     * 条目从 fromPosition 移动到 toPosition
     * @param fromPosition
     * @param toPosition
     */
    fun onItemMove(fromPosition: Int, toPosition: Int)
    /**
     * 拖拽选中
     */
    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder, actionState: Int)
    /**
     * 拖拽结束时传递各种信息用于处理
     * @param viewHolder
     */
    fun onItemClear(viewHolder: RecyclerView.ViewHolder)
}
