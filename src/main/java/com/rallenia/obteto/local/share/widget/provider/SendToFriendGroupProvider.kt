/*
 * Binds the type 2 rows of the send-to-friend list. The avatar area is drawn from the whole
 * conversation object through ConversationProfileView, and the check button mirrors the item's
 * checked flag.
 */
package com.rallenia.obteto.local.share.widget.provider

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.local.model.SendToFriendBean
import com.rallenia.obteto.local.share.widget.ConversationProfileView

class SendToFriendGroupProvider : BaseItemProvider<SendToFriendBean>() {

    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_friend_member_horizontal

    override fun convert(helper: BaseViewHolder, item: SendToFriendBean) {
        helper.setText(R.id.actv_member_name,item.name)
        val chatItemView = helper.getView<ConversationProfileView>(R.id.aciv_member_avator)
        // With no conversation the bind ends after the name: the profile, the check state and the
        // tag are not set.
        val imConversationsBean = item.imConversationsBean?: return
        chatItemView.setProfile(imConversationsBean)

        val downloadView = helper.getView<AppCompatImageView>(R.id.aciv_checked_btn)
        downloadView.isSelected = item.isChecked
        helper.itemView.tag = helper.bindingAdapterPosition
    }
}
