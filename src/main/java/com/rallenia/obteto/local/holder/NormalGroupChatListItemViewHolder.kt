package com.rallenia.obteto.local.holder

import android.view.View

import com.rallenia.obteto.R
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView

/**
 * A group that users created themselves (groupType 1): the group row with the group marker and
 * the group cover, falling back to the default group cover.
 */
open class NormalGroupChatListItemViewHolder(itemView: View) : GroupChatListItemViewHolder(itemView) {

    override fun bindData(item: ImConversationsBean) {
        super.bindData(item)
        setGone(R.id.iv_group, false)
    }

    override fun handleProfile(profileImage: UserOnlineStatusHeaderView, item: ImConversationsBean) {
        profileImage.clearStatus()
        profileImage.loadImage(item.cover ?: "", R.drawable.ic_group_default_cover)
    }
}
