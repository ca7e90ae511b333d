/*
 * Shows each AboutItemModel's name in a list row and, when a row is tapped, sends a "webpage"
 * ZapTicket with a "push" action whose JSON params carry the item's htmlPath as "url" and its
 * title. The adapter registers itself as its own item click listener at construction, so callers
 * need no extra wiring.
 */
package com.rallenia.obteto.local.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.local.model.AboutItemModel
import org.json.JSONObject
import zap.ZapTicket

class AboutAdapter(layoutResId: Int) : BaseQuickAdapter<AboutItemModel, BaseViewHolder>(layoutResId), OnItemClickListener {

    init {
        setOnItemClickListener(this)
    }

    override fun convert(helper: BaseViewHolder, item: AboutItemModel) {
        helper.setText(R.id.tv_item_name, item.name)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Inside apply, htmlPath and title resolve to the tapped item's own fields.
        getItem(position).apply {
            val map = JSONObject().apply {
                put("url", htmlPath)
                put("title", title)
            }
            ZapTicket("webpage")
                    .withAction("push")
                    .withServiceParams(map)
                    .ship()
        }
    }
}
