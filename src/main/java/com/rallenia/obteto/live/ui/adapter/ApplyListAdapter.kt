/*
 * Lists ApplyItem rows with apply_list_item, starting empty; each bind hands the holder its
 * current binding position, the item and the itemClick callback, which may be null.
 */
package com.rallenia.obteto.live.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.ApplyItem
import com.rallenia.obteto.live.ui.adapter.viewholder.ApplyItemHolder

class ApplyListAdapter(
    var itemClick: ((ApplyItem, Int, Boolean) -> Unit)?=null,
    ): BaseQuickAdapter<ApplyItem, ApplyItemHolder>(R.layout.apply_list_item,null) {
    override fun convert(holder: ApplyItemHolder, item: ApplyItem) {
        holder.bindData(holder.bindingAdapterPosition, item, itemClick)
    }
}
