/*
 * Binds the type 3 rows of the send-to-friend list. It sets the name, loads the avatar and online
 * indicator from the item's conversation data, and shows the checked state through the button's
 * selected flag. It keeps no state between binds.
 */
package com.rallenia.obteto.local.share.widget.provider

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.local.model.SendToFriendBean
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView

class SendToFriendFriendProvider : BaseItemProvider<SendToFriendBean>(){

    override val itemViewType: Int
        get() = 3
    override val layoutId: Int
        get() = R.layout.item_send_to_friend

    override fun convert(helper: BaseViewHolder, item: SendToFriendBean) {
        helper.setText(R.id.actv_member_name,item.name)
        val userOnlineStatusHeaderView = helper.getView<UserOnlineStatusHeaderView>(R.id.aciv_member_avator)
        // A missing conversation or cover passes an empty string, so the avatar view still gets a
        // load call on every bind.
        userOnlineStatusHeaderView.loadImage(item.imConversationsBean?.cover ?: "")
        // Online only when the conversation, its status and isOnline() are all present and true;
        // any null gives false.
        userOnlineStatusHeaderView.setOnlineStatus(item.imConversationsBean?.userOnlineStatus?.isOnline() == true)
        val downloadView = helper.getView<AppCompatImageView>(R.id.aciv_checked_btn)
        downloadView.isSelected = item.isChecked
        // Stores the position at bind time on the row view, where code holding only the view can
        // read it back.
        helper.itemView.tag = helper.bindingAdapterPosition
    }
}
