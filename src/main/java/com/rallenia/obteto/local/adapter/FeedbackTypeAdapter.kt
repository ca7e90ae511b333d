/*
 * Single-choice list of ReportTextConfig reasons with a checked or unchecked icon per row.
 * setSelectedPosition moves the isSelected flag from the previous row to the new one and refreshes
 * both rows, and hasSelected reports whether any pick was made.
 */
package com.rallenia.obteto.local.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.getString
import service.config.ReportTextConfig

class FeedbackTypeAdapter : BaseQuickAdapter<ReportTextConfig, BaseViewHolder>(R.layout.item_feed_back_type) {

    private var currentSelectPosition = -1

    override fun convert(helper: BaseViewHolder, item: ReportTextConfig) {
        if (item.isSelected) {
            helper.setBackgroundResource(R.id.img_type, R.mipmap.icon_check_selected)
        } else {
            helper.setBackgroundResource(R.id.img_type, R.mipmap.icon_check_not_select)
        }
        helper.setText(R.id.text_type, getString(context, item.reason))
    }

     /**
      * Only valid after a selection: while the index is still -1, getItem fails, so check
      * hasSelected first.
      */
     val currentSelectItem: ReportTextConfig
        get() {
            return getItem(currentSelectPosition)
        }

    fun hasSelected(): Boolean {
        return currentSelectPosition != -1
    }

    fun setSelectedPosition(position: Int) {
        if (currentSelectPosition != position) {
            // -1 means nothing was selected before, so there is no old row to clear.
            if (currentSelectPosition != -1) {
                getItem(currentSelectPosition).isSelected = false
                notifyItemChanged(currentSelectPosition)
            }
            getItem(position).isSelected = true
            notifyItemChanged(position)
            currentSelectPosition = position
        }
    }
}
