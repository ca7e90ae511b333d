package com.rallenia.obteto.local.googleMap.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R

class MapMoreMenuAdapter :
    BaseQuickAdapter<MapMoreMenuBean, BaseViewHolder>(R.layout.item_map_more_menu) {
    override fun convert(holder: BaseViewHolder, item: MapMoreMenuBean) {
        holder.setImageResource(R.id.ivMenuIcon, item.icon)
        holder.setText(R.id.tvMenuName, item.name)
        // A null click clears any listener from an earlier bind on the recycled view.
        item.click?.let { holder.itemView.setOnClickListener(it) }
            ?: holder.itemView.setOnClickListener(null)
        // The bean is stored on the row so click handlers can read it back.
        holder.itemView.tag = item
    }
}
