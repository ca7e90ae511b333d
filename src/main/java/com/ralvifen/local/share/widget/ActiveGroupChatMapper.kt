/*
 * Converts a group picked in the group-chat selector into a group-type ImConversationsBean; the
 * object itself is the mapping function, so it can be passed where a lambda is expected.
 */
package com.ralvifen.local.share.widget

import com.rallenia.obteto.local.chat.bean.SelectGroupChatBean
import com.rallenia.obteto.local.model.ImConversationsBean

object ActiveGroupChatMapper : (SelectGroupChatBean.Group) -> ImConversationsBean {
    override fun invoke(it: SelectGroupChatBean.Group): ImConversationsBean {
        val conversationBean = ImConversationsBean().apply {
            conversationId = it.groupId
            conversationType = ImConversationsBean.ConversationType.GROUP.value
            avatarColor = it.avatarColor
            groupAvatar = it.groupAvatar
            groupType = it.groupType
            // The cast throws when avatar is null or not an ArrayList.
            avatars = it.avatar as ArrayList<String>
        }
        return conversationBean
    }

}
