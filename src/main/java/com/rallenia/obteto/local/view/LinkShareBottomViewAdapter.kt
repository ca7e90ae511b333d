/*
 * Holds a copy of the platform list for the RecyclerView and forwards taps on a row to one
 * listener set through setItemClickListener.
 */
package com.rallenia.obteto.local.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ItemLinkShareItemChildBinding
import com.rallenia.obteto.local.share.destination.BaseShare

class LinkShareBottomViewAdapter : RecyclerView.Adapter<LinkShareBottomViewHolder>() {
    /**
     * Null until setItemClickListener is called, so taps before then do nothing.
     */
    private var itemClick: ((BaseShare) -> Unit)? = null
    val dataList = mutableListOf<BaseShare>()
    override fun onBindViewHolder(holder: LinkShareBottomViewHolder, position: Int) {
        holder.bindView(getItem(position))
        // The item is looked up again at click time through getItem, which returns null instead of
        // throwing if the list has shrunk, so a stale position does nothing.
        holder.itemView.setOnSafeClickListener(1000) {
            getItem(position)?.let { it1 -> itemClick?.invoke(it1) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkShareBottomViewHolder {
        val binding = ItemLinkShareItemChildBinding.inflate(LayoutInflater.from(parent.context))
        return LinkShareBottomViewHolder(binding)
    }

    private fun getItem(position: Int): BaseShare? {
        return dataList.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Copies the source, so later changes to the caller's list show only after another setData;
     * notifyDataSetChanged rebinds every row.
     */
    fun setData(dataSource: List<BaseShare>) {
        dataList.clear()
        dataList.addAll(dataSource)
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClick: (BaseShare) -> Unit) {
        this.itemClick = itemClick
    }
}
