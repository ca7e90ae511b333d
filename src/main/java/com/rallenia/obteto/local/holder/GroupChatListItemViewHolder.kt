/*
 * Binds group conversation rows on top of the shared chat list binding. The steps set view
 * visibility, a mute icon for muted groups, and a mention indicator whose colour follows read
 * status. The last message may be prefixed with the sender's nickname, depending on the chat
 * service. A group that still has the default name gets its member count appended.
 */
package com.rallenia.obteto.local.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.md.imlib.model.Conversation
import com.md.imlib.model.MentionedInfo
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.getZap

import utils.CharacterParser
import utils.UserInfoServiceManager

open class GroupChatListItemViewHolder(itemView: View) : ChatListItemViewHolder(itemView) {

    override fun bindData(item: ImConversationsBean) {
        super.bindData(item)
        setGone(R.id.tv_statusMessage, false)
        setGone(R.id.lly_lastMassage, false)
        setGone(R.id.iv_group, true)

        (getView(R.id.latestMessageInfo) as TextView).run {
            compoundDrawablePadding = 4.getDp()
            // A mute icon appears after the message text only when muted is exactly 1, with 4 dp
            // of padding before it.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, if (item.muted == 1) disturbDrawable else null, null
            )
        }

        // No latest message or no mention info hides the mention indicator.
        if (item.conversation.latestMessage == null || item.conversation.latestMessage.mentionedInfo == null) {
            setGone(R.id.tv_someone_look, true)
            item.conversation.latestMessage
        } else {
            // A mention of everyone always shows the indicator, using color_0b0b0b_60 once read
            // and color_ee6f43 while unread.
            if (item.conversation.latestMessage.mentionedInfo.type == MentionedInfo.MentionedType.ALL) {
                if (item.conversation.receivedStatus.isRead) {
                    setTextColor(R.id.tv_someone_look, itemView.resources.getColor(R.color.color_0b0b0b_60, null))
                } else {
                    setTextColor(R.id.tv_someone_look, itemView.resources.getColor(R.color.color_ee6f43, null))
                }
                setGone(R.id.tv_someone_look, false)
            } else if (item.conversation.latestMessage.mentionedInfo.type == MentionedInfo.MentionedType.PART && item.conversation.latestMessage.mentionedInfo.mentionedUserIdList != null) {
                val userList = item.conversation.latestMessage.mentionedInfo.mentionedUserIdList
                if (userList.isEmpty()) {
                    setGone(R.id.tv_someone_look, true)
                } else if (userList.contains(UserInfoServiceManager.getUserId())) {
                    if (item.conversation.receivedStatus.isRead) {
                        setTextColor(
                            R.id.tv_someone_look, itemView.resources.getColor(R.color.color_0b0b0b_60, null)
                        )
                    } else {
                        setTextColor(R.id.tv_someone_look, itemView.resources.getColor(R.color.color_ee6f43, null))
                    }
                    setGone(R.id.tv_someone_look, false)
                } else {
                    setGone(R.id.tv_someone_look, true)
                }
            } else {
                // Any other mention type hides the indicator.
                setGone(R.id.tv_someone_look, true)
            }
        }

        (getView(R.id.rav_whatsUp) as RecycleLottieAnimatorView).run {
            setGone(R.id.tv_statusMessage, false)
            showWhatsUpAnimator(item.conversationId, this, true)
        }
        setGone(R.id.iv_vip, true)
    }

    override fun getConversationLastMessage(item: ImConversationsBean): CharSequence {
        var title = CharacterParser.getConversationTitle(item.conversation, item.conversation.senderUserId.toString())
        if (item.conversation.conversationType == Conversation.ConversationType.GROUP && showWithName(item)
            && !TextUtils.isEmpty(item.lastUserNickname) && !TextUtils.isEmpty(title)
        ) {
            // A nickname "Ann" and summary "hi" give "Ann：hi", joined by a full-width colon.
            title = String.format("%s：%s", item.lastUserNickname, title)
        } else {
            setText(R.id.latestMessageInfo, title)
        }
        return title!!
    }

    override fun getConversationName(item: ImConversationsBean): String {
        val createGroupChat = getString(R.string.common_chat)
        if (TextUtils.equals(item.conversationName, createGroupChat)) {
            // The title is rebuilt only when the name equals the default common_chat string. With
            // 5 members it becomes that string, the left bracket, 5 and the right bracket. Any
            // other name falls through to the superclass.
            return String.format(
                "%s%s%d%s",
                createGroupChat,
                getString(R.string.bracket_left),
                item.conversationMembers,
                getString(R.string.bracket_right)
            )
        }
        return super.getConversationName(item)
    }

    /**
     * Uses the same nickname-prefix rule as getConversationLastMessage, but writes the result
     * straight into the latestMessageInfo view.
     */
    override fun setConversationLastMessage(item: ImConversationsBean) {
        val title = CharacterParser.getConversationTitle(item.conversation, item.conversation.senderUserId)
        if (item.conversation.conversationType == Conversation.ConversationType.GROUP && showWithName(item)
            && !TextUtils.isEmpty(item.lastUserNickname) && !TextUtils.isEmpty(title)
        ) {
            setText(R.id.latestMessageInfo, String.format("%s：%s", item.lastUserNickname, title))
        } else {
            setText(R.id.latestMessageInfo, title)
        }
    }

    // Without a chat service the sender name is shown.
    fun showWithName(item: ImConversationsBean): Boolean {
        // The service is looked up by the name "ChatService". A null from either the lookup or its
        // answer yields true.
        return (getZap().of("ChatService") as IChatService?)?.showSummaryWithName(
            item.conversation
        ) ?: true
    }



}
