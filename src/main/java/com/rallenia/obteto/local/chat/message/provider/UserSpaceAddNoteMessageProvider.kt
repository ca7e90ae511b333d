/*
 * Supplies summary and push text for messages about a note added to a user space, while showing no
 * content in the chat list. getMsgText chooses between an owner text and an other-user text by
 * comparing the current user id with the space owner id. It prefers the locally known friend
 * nickname over the one carried in the message and strips tag-like markup from the result. Binding
 * does nothing, the summary spannable is empty, and clicks return false.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.bean.UserSpaceAddNoteMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder

import service.friend.getFriendRelationManager

import utils.UserInfoServiceManager

class UserSpaceAddNoteMessageProvider : BaseMessageItemProvider<UserSpaceAddNoteMessage>() {

    override fun getMsgSummary(
        context: Context?,
        message: UserSpaceAddNoteMessage?,
        senderUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        return getMsgText(message)
    }

    override fun getMsgPushSummary(messageContent: UserSpaceAddNoteMessage?): CharSequence {
        // A null message or a null push_key gives an empty summary.
        return messageContent?.push_key ?: ""
    }

    fun getMsgText(messageContent: UserSpaceAddNoteMessage?): String {
        val newNote = messageContent ?: return ""
        // The friend lookup uses the note's userid. If a friend record exists but its nickname is
        // null, the message's own nickname is used.
        val friend = getFriendRelationManager().getFriend(newNote.userid)
        val nickname = friend?.nickname ?: newNote.nickname
        // For example, if the current user id equals space_ownner_uid, ownnerContentKey is
        // formatted with the nickname; every other user gets otherContentKey.
        return (if (UserInfoServiceManager.getUserId() == newNote.space_ownner_uid) {
            getString(MainApp.instance, newNote.ownnerContentKey, nickname)
        } else {
            getString(MainApp.instance, newNote.otherContentKey, nickname)
        }).replace("<[^>]*>".toRegex(), "")
    }

    override fun getSummarySpannable(
        context: Context?,
        t: UserSpaceAddNoteMessage?
    ): Spannable {
        return BoundsSafeSpannableStringBuilder("")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is UserSpaceAddNoteMessage
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ViewHolder {
        // parent must be non-null here, because the !! throws a NullPointerException otherwise.
        val root = LayoutInflater.from(parent!!.context).inflate(R.layout.group_message_item, parent, false)
        return ViewHolder(root.context, root)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        t: UserSpaceAddNoteMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage?>?,
        listener: IViewProviderListener<UiMessage>?
    ) = Unit

    override fun onItemClick(
        holder: ViewHolder?,
        t: UserSpaceAddNoteMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage?>?,
        listener: IViewProviderListener<UiMessage>?
    ) = false

    /**
     * Uses the same display flags as the tip provider and also turns off the click sound.
     */
    init {
        mConfig.isShowHeadPortrait = false
        mConfig.isIgnoreShowUnRead = true
        mConfig.isIgnoreTipMessageTimeDisplay = false
        mConfig.isIgnoreShowGroupMCGDisplay = false
        mConfig.isIgnoreShowTimeStamp = false
        mConfig.isShowTimeYear = false
        mConfig.isMessageClickSound = false
    }
}
