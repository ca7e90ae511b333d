/*
 * Binds map POI pins into list rows: title, showoff count, Glide-loaded cover with a default
 * placeholder, and a badge for pins the user created. One click callback, stored by setOnClick, is
 * attached to each row at bind time and receives that row's pin.
 */
package com.rallenia.obteto.local.googleMap.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.local.googleMap.bean.MapPoiPinBean

class MapPinMenuAdapter :
    BaseQuickAdapter<MapPoiPinBean, BaseViewHolder>(R.layout.item_map_pin_menu) {

    private var clickListener: ((MapPoiPinBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MapPoiPinBean) {
        holder.setText(R.id.tvMapPinMenuTitle, item.title)
        holder.setText(R.id.tvMapPinMenuCount, item.showoffNum.toString())
        Glide.with(context)
            .load(item.bonImage)
            .placeholder(R.drawable.ic_group_default_cover)
            .into(holder.getView<ImageView>(R.id.ivMapPinMenuIcon))
        val tag = holder.getView<ImageView>(R.id.ivMapPinMenuTag)
        // Both branches set visibility because recycled holders keep the previous row's badge
        // state.
        if (item.isCreator) {
            tag.visibility = View.VISIBLE
            tag.setImageResource(R.drawable.icon_id_group_myself)
        } else {
            tag.visibility = View.GONE
        }

        // Rows bound before setOnClick is called get no listener.
        clickListener?.let { listener ->
            holder.itemView.setOnClickListener { listener(item) }
        }
    }

    fun setOnClick(clickListener: (MapPoiPinBean) -> Unit) {
        this.clickListener = clickListener
    }
}
