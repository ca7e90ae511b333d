/*
 * A RecyclerView adapter over a mutable list: subclasses supply one item layout and fill rows in
 * bind, while this class keeps currentDataList and reports each edit with the matching notify
 * call. Edit methods take a changeUi flag, and passing false changes the list without telling
 * RecyclerView, so a later notify call has to follow. onBindViewHolder attaches click listeners
 * before calling bind, and the listeners report the holder's adapterPosition at click time, not
 * the position it was bound at.
 */
package com.ralvifen.common.recycleview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * dataSource becomes currentDataList by reference, so the caller's list and the adapter change
 * together.
 */
abstract class BaseAdapter<T>(val context: Context, val itemLayoutRes: Int, val type:Any = 0, dataSource: MutableList<T> = ArrayList()) :
    RecyclerView.Adapter<BaseViewHolder>() {

    val currentDataList: MutableList<T> = dataSource

    var mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    var onClickListener: OnItemClickListener? = null
    var onItemLongClickListener: OnItemLongClickListener? = null

    /**
     * 从adapter中移除单个item数据
     */
    open fun removeOneItem(itemData: T) {
        // Only the first equal item is removed; an absent item gives index -1, which removeItem
        // ignores.
        removeItem(currentDataList.indexOf(itemData))
    }

    /**
     * 把item数据插入到adapter中的第一个位置
     *
     * @param itemData
     * @param changeUi 是否刷新UI
     */
    open fun insertItemAtFirst(itemData: T, changeUi: Boolean = true) {
        currentDataList.add(0, itemData)
        if (changeUi) {
            notifyItemInserted(0)
        }
    }

    /**
     * 把item插入列表的指定位置
     *
     * @param itemData
     * @param position
     * @param changeUi 是否刷新UI
     */
    open fun insertItem(itemData: T, position: Int = currentDataList.size, changeUi: Boolean = true) {
        // position defaults to the end of the list; a position outside 0..size makes add throw.
        currentDataList.add(position, itemData)
        if (changeUi) {
            notifyItemInserted(position)
        }
    }

    /**
     * 参数列表为空不加数据并刷新到UI
     */
    open fun refreshAdapter(dataList: List<T>?) {
        // Null and empty input both clear the list, but notifyDataSetChanged fires only if there
        // was something to remove.
        if (dataList == null || dataList.isEmpty()) {
            if (currentDataList.isNotEmpty()) {
                currentDataList.clear()
                notifyDataSetChanged()
            }
            return
        }

        // The list is refilled in place, copying the elements, so later changes to dataList are
        // not seen here.
        currentDataList.clear()
        currentDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * 清空adapter数据
     */
    open fun clearAdapter() {
        currentDataList.clear()
        notifyDataSetChanged()
    }


    /**
     * 更新adapter中的单个item数据
     *
     * @param itemData
     * @param changeUi
     */
    open fun update(itemData: T, changeUi: Boolean = true) {
        // Matching uses equals, so the stored element is replaced by an equal one; if equals
        // compares every field, an item with a changed field is not found and nothing happens.
        val position = currentDataList.indexOf(itemData)
        if (position >= 0) {
            currentDataList[position] = itemData
            if (changeUi) {
                notifyItemChanged(position)
            }
        }
    }


    /**
     * 从adapter中移除一条position位置的数据
     *
     * @param index     数据的位置
     * @param changeUi 是否更新UI
     */
    open fun removeItem(index: Int, changeUi: Boolean = true) {
        // Negative indexes, such as -1 from indexOf, are ignored; an index at or past the list
        // size makes removeAt throw.
        if (index >= 0) {
            currentDataList.removeAt(index)
            if (changeUi) {
                notifyItemRemoved(index)
            }
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val contentView = mLayoutInflater.inflate(itemLayoutRes, viewGroup, false)
        return BaseViewHolder(contentView)
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        // A negative position passes null to bind instead of indexing the list.
        val itemData = if (position >= 0) currentDataList[position] else null
        setItemResponseListener(viewHolder, itemData, position)
        bind(viewHolder, itemData, position)
    }

    /**
     * 给item布局设置点击事件监听器
     *
     * @param viewHolder viewHolder
     * @param position   item的数据位置
     * @param itemData   item的bean数据
     */
    open fun setItemResponseListener(viewHolder: BaseViewHolder, itemData: T?, position: Int) {
        // Handlers are set only while a listener is registered, so clearing a listener later
        // leaves the old handler on views that were already bound. The long-click handler returns
        // true to consume the press.
        onItemLongClickListener?.let { holder ->
            viewHolder.itemView.setOnLongClickListener{
                holder.onItemLongClick(viewHolder, viewHolder.adapterPosition, viewHolder.itemView)
                true
            }
        }
        onClickListener?.let { listener ->
            viewHolder.itemView.setOnClickListener {
                // adapterPosition counts every row the adapter exposes, so under BaseWrapAdapter
                // it includes header rows and needs headerCount() subtracted before it can index
                // currentDataList.
                listener.onClick(viewHolder, viewHolder.adapterPosition, viewHolder.itemView)
            }
        }
    }


    abstract fun bind(viewHolder: BaseViewHolder, itemData: T?, position: Int)

    override fun getItemCount() = currentDataList.size

    fun getItemDataByPosition(position: Int) = currentDataList[position]

    /**
     * Marks every row from position to the end as changed, e.g. position 3 of 10 notifies rows 3
     * to 9; when position equals itemCount the range would be empty, so the call is skipped.
     */
    open fun notifyRangeChanged(position: Int) {
        if (position != itemCount) {
            notifyItemRangeChanged(position, itemCount - position)
        }
    }


    /**
     * 替换adapter中指定位置的item数据
     *
     * @param changeUi
     */
    open fun changeItem(itemData: T, position: Int, changeUi: Boolean = true) {
        // Unlike update, this replaces by position, whatever the new item's equality.
        currentDataList[position] = itemData
        if (changeUi) {
            notifyItemChanged(position)
        }
    }

    open fun swap(firstPosition: Int, secondPosition: Int, changeUi: Boolean = true) {
        // Swapping 1 and 4 in [a,b,c,d,e] gives [a,e,c,d,b].
        Collections.swap(currentDataList, firstPosition, secondPosition)
        if (changeUi) {
            // A move reports a swap of neighbours; for positions further apart, the second item is
            // then moved from beside the first one's new slot back to where the first one was.
            notifyItemMoved(firstPosition, secondPosition)
            // For 1 and 4: moving 1 to 4 shows a,c,d,e,b, then moving 3 to 1 shows a,e,c,d,b,
            // which matches the list.
            if (secondPosition - firstPosition > 1) notifyItemMoved(secondPosition - 1, firstPosition)
            if (firstPosition - secondPosition > 1) notifyItemMoved(secondPosition + 1, firstPosition)
        }
    }


    /**
     * 当前adapter是否为空
     *
     * @return
     */
    fun isEmpty(): Boolean = currentDataList.isEmpty()

    /**
     * 当前adapter是否有数据
     *
     * @return
     */
    fun isNonEmpty(): Boolean = currentDataList.isNotEmpty()

    interface OnItemLongClickListener {
        fun onItemLongClick(holder: BaseViewHolder, position: Int, v:View)
    }
    interface OnItemClickListener {
        fun onClick(holder: BaseViewHolder, position: Int, v:View)
    }
}
