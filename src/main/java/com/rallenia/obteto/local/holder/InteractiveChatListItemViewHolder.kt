package com.rallenia.obteto.local.holder

import android.view.View

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.model.Interactions

/**
 * The "interactions" entry (conversationId "-1") of the chat list, from the message centre's
 * Interactions data; a tap opens NewInteractiveActivity.
 */
class InteractiveChatListItemViewHolder(itemView: View) : ChatListItemViewHolder(itemView) {

    override fun bindData(item: ImConversationsBean) {
        val interactions = item.childData as? Interactions
        bindMessageCenterRow(
            getString(R.string.message_chatsession_interactive_title),
            interactions?.recentMsgInfo,
            interactions?.totalUnreadCnt ?: 0,
            interactions?.sendTime ?: 0L
        )
    }
}
