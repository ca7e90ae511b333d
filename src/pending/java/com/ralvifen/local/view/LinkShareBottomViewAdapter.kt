/*
 * Shows a list of BaseShare entries in a RecyclerView and reports which one the user taps. setData
 * replaces the whole list and redraws every row, each row is bound by its position, and the
 * callback given to setItemClickListener receives the tapped entry.
 */
package com.ralvifen.local.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.share.destination.BaseShare
import com.rallenia.obteto.databinding.ItemLinkShareItemChildBinding
import unnamed.LinkShareViewHolder

class LinkShareBottomViewAdapter : RecyclerView.Adapter<LinkShareViewHolder>() {

    private val items = mutableListOf<BaseShare>()
    private var itemClickListener: ((BaseShare) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns null instead of throwing when the index is outside the list.
     */
    fun getItemAt(index: Int) : BaseShare? {
        return items.getOrNull(index)
    }

    override fun onBindViewHolder(holder: LinkShareViewHolder, position: Int) {
        val item = getItemAt(position)
        holder.bind(item)
        holder.itemView.setOnSafeClickListener(1000) {
            // Looks the entry up again at tap time instead of reusing the bound one, so it
            // reflects the current list and does nothing if that position no longer exists.
            val share = getItemAt(position)
            share?.let { itemClickListener?.invoke(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkShareViewHolder {
        val binding = ItemLinkShareItemChildBinding.inflate(LayoutInflater.from(parent.context))
        return LinkShareViewHolder(binding)
    }

    fun setData(dataSource: List<BaseShare>) {
        this.items.clear()
        this.items.addAll(dataSource)
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClick: (BaseShare) -> Unit) {
        this.itemClickListener = itemClick
    }
}
