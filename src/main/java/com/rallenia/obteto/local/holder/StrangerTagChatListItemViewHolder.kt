/*
 * Shows the stranger-tag row in the chat list as one summary entry, built on the private chat
 * row's binding with these hooks overridden. The preview line, name, avatar and unread count come
 * from tag-level fields of the bean. Drafts are never shown. After the base binding runs, bindData
 * recolours the name and picks which unread badge is visible.
 */
package com.rallenia.obteto.local.holder

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView

import utils.CharacterParser

class StrangerTagChatListItemViewHolder(itemView: View):PrivateChatListItemViewHolder(itemView) {
    /**
     * The preview is written straight into latestMessageInfo and also returned, as "name：title"
     * joined by a full-width colon.
     */
    override fun getConversationLastMessage(item: ImConversationsBean): String {
        val title = CharacterParser.getConversationTitle(item.conversation, item.conversation.senderUserId.toString())
        setText(R.id.latestMessageInfo, String.format("%s：%s", item.conversationName, title))
        return String.format("%s：%s", item.conversationName, title)
    }

    override fun getConversationName(item: ImConversationsBean): String {
        return if(item.conversationCountInTag == 0) {
            getString(R.string.message_chatsession_preview_hellomessage)
        } else {
            item.conversationCountInTag
            getString(R.string.message_chatsession_preview_hellomessage)
        }
    }

    /**
     * Uses the total across the tag, muted conversations included, not the single conversation's
     * count.
     */
    override fun getUnreadMessageCount(item: ImConversationsBean): Int {
        return item.allUnreadTagMessageCount
    }

    override fun handleProfile(profileImage: UserOnlineStatusHeaderView, item: ImConversationsBean) {
        profileImage.setVisibility(View.VISIBLE)
        // The fixed stranger-tag icon is set only when the view's context passes
        // SystemUtils.isValid; the view is made visible either way.
        if(SystemUtils.isValid(profileImage.getContext())) {
            setProfileImage(profileImage, R.drawable.chat_tag_stranger_image_icon)
        }
    }

    override fun setConversationDraft(item: ImConversationsBean) {
        // Do not show draft for Stranger tag conversations.
    }

    /**
     * Shows the online-status avatar and hides tag_profile, so only one avatar slot is visible in
     * this row.
     */
    override fun setConversationProfileImage(item: ImConversationsBean) {
        var userBadge = getView(R.id.iv_chatListProfile) as UserOnlineStatusHeaderView
        userBadge.visibility = View.VISIBLE
        getView<View>(R.id.tag_profile).visibility = View.GONE
        handleProfile(userBadge, item)
    }

    /** All unread tag messages minus the unread ones that are not muted. */
    private fun getMutedUnreadMessageCount(item: ImConversationsBean): Int {
        // For example, 5 unread in the tag with 2 unmuted gives 3 muted.
        return item.allUnreadTagMessageCount - item.unreadTagMessageCount
    }

    /** Unread tag messages that are not muted. */
    private fun getNormalUnreadMessageCount(item: ImConversationsBean): Int {
        return item.unreadTagMessageCount
    }

    /**
     * The base binding must run first, because the name colour and badge visibility set below
     * override what it sets.
     */
    override fun bindData(item: ImConversationsBean) {
        super.bindData(item)
        (getView(R.id.userName) as TextView).setTextColor(Color.parseColor("#727EAE"))
        // Unmuted unread messages take priority: with 2 unmuted and 3 muted, the muted badge is
        // hidden and the count 2 is passed to showNormalItem.
        if (getNormalUnreadMessageCount(item) > 0) {
            setGone(R.id.tv_chat_num_muted, true)
            showNormalItem(getNormalUnreadMessageCount(item))
        } else if (getMutedUnreadMessageCount(item) > 0) {
            setGone(R.id.tv_chat_num_muted, false)
            setGone(R.id.tv_chat_num_double, true)
        } else {
            setGone(R.id.tv_chat_num_double, true)
            setGone(R.id.tv_chat_num_muted, true)
        }
    }
}
