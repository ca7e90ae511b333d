/*
 * Binds the type 1 entries, the section labels of the send-to-friend list, by writing the item's
 * decorationName into the row.
 */
package com.rallenia.obteto.local.share.widget.provider

import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.local.model.SendToFriendBean

class SendToFriendLabelProvider : BaseItemProvider<SendToFriendBean>(){

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.layout_send_to_friend_decoration

    override fun convert(helper: BaseViewHolder, item: SendToFriendBean) {
        // The layout's root view must be a TextView, since this cast throws otherwise.
        val itemView = helper.itemView as TextView
        itemView.text = item.decorationName
    }
}
