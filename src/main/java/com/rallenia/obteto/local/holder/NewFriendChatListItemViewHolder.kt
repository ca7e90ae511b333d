package com.rallenia.obteto.local.holder

import android.view.View

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.model.NewFriends

/**
 * The "new friends" entry (conversationId "-3"): shown in the list and as the sticky header of the
 * chat page, from the message centre's NewFriends data.
 */
class NewFriendChatListItemViewHolder(itemView: View) : ChatListItemViewHolder(itemView) {

    override fun bindData(item: ImConversationsBean) {
        bindData(item.childData as? NewFriends)
    }

    /** A null entry shows the title with no message and no badge. */
    fun bindData(newFriends: NewFriends?) {
        bindMessageCenterRow(
            getString(R.string.message_chatsession_newfriends_title),
            newFriends?.recentMsgInfo,
            newFriends?.totalUnreadCnt ?: 0,
            newFriends?.sendTime ?: 0L
        )
    }
}
