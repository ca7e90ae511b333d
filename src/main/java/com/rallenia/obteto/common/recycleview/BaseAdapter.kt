/*
 * Base RecyclerView adapter that keeps a mutable list of items, inflates one layout for every row
 * and leaves the binding to subclasses through bind. onBindViewHolder looks up the row's item,
 * attaches the click and long-click listeners, then calls bind. The list-editing methods change
 * currentDataList first and then, when notify is true, send the matching notify call, so the list
 * and the RecyclerView's view of it stay in step. refreshAdapter posts its change to the main
 * looper, so the list is only replaced after the caller returns.
 */
package com.rallenia.obteto.common.recycleview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

abstract class BaseAdapter<T>(
    val context: Context,
    @LayoutRes val itemLayoutRes: Int,
    val type: Any? = 0,
    dataSource: MutableList<T> = mutableListOf()
) : RecyclerView.Adapter<BaseViewHolder>() {
    var mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    var onClickListener: OnItemClickListener? = null
    var onItemLongClickListener: OnItemLongClickListener? = null
    /**
     * The very list object passed as dataSource is held, so changes the caller makes to it outside
     * these methods reach the adapter without any notification.
     */
    val currentDataList: MutableList<T> = dataSource

    interface OnItemLongClickListener {
        fun onItemLongClick(holder: BaseViewHolder, position: Int, v: View)
    }

    interface OnItemClickListener {
        fun onClick(holder: BaseViewHolder, position: Int, v: View)
    }

    override fun onBindViewHolder(t: BaseViewHolder, position: Int) {
        // A negative position still binds, with no item data
        val itemData = if (position >= 0) currentDataList[position] else null
        // Listeners are set before bind, so a subclass may replace them inside bind.
        setItemResponseListener(t, itemData, position)
        bind(t, itemData, position)
    }

    abstract fun bind(viewHolder: BaseViewHolder, itemData: T?, position: Int)

    override fun getItemCount(): Int {
        return currentDataList.size
    }

    /**
     * 如果为空
     */
    fun isEmpty() = currentDataList.isEmpty()

    /**
     * 如果非空
     */
    fun isNonEmpty() = currentDataList.isNotEmpty()

    /**
     * 通过Position获取当前数据实体
     */
    fun getItemDataByPosition(@IntRange(from = 0) position: Int): T = currentDataList[position]

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        val inflater = mLayoutInflater.inflate(itemLayoutRes, viewGroup, false)
        return BaseViewHolder(inflater)
    }

    /**
     * 移除指定item
     */
    open fun removeItem(position: Int, notify: Boolean = true) {
        // removeOneItem passes the -1 that indexOf gives for a missing item, and this check turns
        // that into no change.
        if (position >= 0) {
            currentDataList.removeAt(position)
            if (notify) {
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * 添加item
     */
    open fun insertItem(t: T, position: Int = currentDataList.size, notify: Boolean = true) {
        // position may range from 0 to size; the default appends, e.g. with 3 items it inserts at
        // 3 and notifies an insert at 3.
        currentDataList.add(position, t)
        if (notify) {
            notifyItemInserted(position)
        }
    }

    /**
     * 添加item到0的位置
     */
    open fun insertItemAtFirst(t: T, notify: Boolean = true) {
        currentDataList.add(0, t)
        if (notify) {
            notifyItemInserted(0)
        }
    }

    /**
     * 修改指定item
     */
    open fun changeItem(t: T, position: Int, notify: Boolean = true) {
        currentDataList[position] = t
        if (notify) {
            notifyItemChanged(position)
        }
    }

    /**
     * 移除拥有指定数据的item
     */
    open fun removeOneItem(t: T) {
        val index = currentDataList.indexOf(t)
        removeItem(index)
    }

    /**
     * 更新拥有指定旧的数据的item
     */
    open fun update(t: T, notify: Boolean = true) {
        // Finds the stored element equal to t and writes t in its place; with no equal element
        // nothing changes or is notified.
        val index = currentDataList.indexOf(t)
        if (index >= 0) {
            currentDataList[index] = t
            if (notify) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * 刷新指定范围之后的数据item
     */
    open fun notifyRangeChanged(position: Int) {
        // Marks every row from position to the end; e.g. with itemCount 10 and position 4 it
        // notifies rows 4 to 9, a count of 6. A position equal to itemCount would give a count of
        // 0, so it is skipped.
        if (position != itemCount)
            notifyItemRangeChanged(position, itemCount - position)
    }

    /**
     * 更新Adapter数据源
     */
    open fun refreshAdapter(dataList: List<T>?) {
        // The runnable runs later on the main thread, so currentDataList still holds the old items
        // for anyone reading it right after this call.
        val handler = Handler(Looper.getMainLooper())
        handler.post(Runnable {
            if (dataList != null && dataList.isNotEmpty()) {
                currentDataList.clear()
                currentDataList.addAll(dataList)
                notifyDataSetChanged()
            } else {
                // A null or empty list clears the rows, but sends no notify when nothing was
                // shown.
                if (currentDataList.isNotEmpty()) {
                    currentDataList.clear()
                    notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * 清空Adapter数据源
     */
    open fun clearAdapter() {
        currentDataList.clear()
        notifyDataSetChanged()
    }

    /**
     * 移动指定数据源的item
     */
    open fun swap(from: Int, to: Int, notify: Boolean = true) {
        // Swaps just two items; with notify the move animation is shown. For positions further
        // apart than neighbours, the other item is then moved back into the first one's slot.
        Collections.swap(currentDataList, from, to)
        if (notify) {
            notifyItemMoved(from, to)
            // E.g. A B C D E with swap(1, 3) becomes A D C B E; the first move shows A C D B E,
            // and moving 2 to 1 brings D up to match.
            if (to - from > 1) notifyItemMoved(to - 1, from)
            if (from - to > 1) notifyItemMoved(to + 1, from)
        }
    }

    open fun setItemResponseListener(viewHolder: BaseViewHolder, itemData: T?, position: Int) {
        // Local copies let the lambdas keep the listener present at bind time; when a listener is
        // null no handler is set, so a recycled row keeps whatever handler it had before.
        val onItemLongClickListener = onItemLongClickListener
        if (onItemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener {
                // adapterPosition is read at click time rather than the bound position, so the
                // listener gets the row's current place after inserts or removals; it is
                // NO_POSITION (-1) while the row is being removed.
                onItemLongClickListener.onItemLongClick(viewHolder, viewHolder.adapterPosition, viewHolder.itemView)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
        val onClickListener = onClickListener
        if (onClickListener != null) {
            viewHolder.itemView.setOnClickListener {
                onClickListener.onClick(viewHolder, viewHolder.adapterPosition, viewHolder.itemView)
            }
        }
    }
}
