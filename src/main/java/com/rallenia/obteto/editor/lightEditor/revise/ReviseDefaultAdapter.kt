/*
 * Binds ReviseItem rows into the default revise item layout. Each row shows an icon carrying the
 * selected state, a name, and a dot that appears only when the value has moved off its default.
 * Row clicks go back through callback with the holder and the item.
 */
package com.rallenia.obteto.editor.lightEditor.revise

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.editor.R

class ReviseDefaultAdapter(
    context: Context,
    dataList: ArrayList<ReviseItem>? = null,
    val callback: (BaseViewHolder, ReviseItem?) -> Unit
) : BaseAdapter<ReviseItem>(
    context,
    R.layout.layout_editor_revise_default_item
) {

    init {
        refreshAdapter(dataList)
    }

    override fun bind(
        viewHolder: BaseViewHolder,
        itemData: ReviseItem?,
        position: Int
    ) {
        // A null item leaves the row's views and click listener untouched.
        if (itemData == null) {
            return
        }
        (viewHolder.getView(R.id.iv_icon) as ImageView?)?.apply {
            setImageResource(itemData.icon)
            isSelected = itemData.isSelected
        }
        (viewHolder.getView(R.id.tv_name) as TextView?)?.apply {
            text = itemData.name
        }
        (viewHolder.getView(R.id.iv_item_selected) as ImageView?)?.apply {
            // For example, with defaultValue 50, a currentValue of 60 shows the dot, and calling
            // reset back to 50 hides it again.
            val isShowSlaveDot = itemData.currentValue != itemData.defaultValue
            visibility = if (isShowSlaveDot) View.VISIBLE else View.GONE
        }

        viewHolder.itemView.setOnClickListener {
            callback.invoke(viewHolder, itemData)
        }
    }
}
