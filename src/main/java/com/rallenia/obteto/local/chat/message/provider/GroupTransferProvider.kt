/*
 * Shows a group transfer notice as a plain centered line of text, with no bubble, avatar, read
 * state, warning, progress or checkbox. The row and the summary both use the message's showText.
 * The summary is non-empty only when the message contains the current user's id.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.GroupTransferMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import utils.UserInfoServiceManager

class GroupTransferProvider : BaseMessageItemProvider<GroupTransferMessage>() {

    /**
     * These are the settings of the config inherited from BaseMessageItemProvider, so they affect
     * only how the base class lays out this message type.
     */
    init {
        val config = mConfig
        config.showContentBubble = false
        config.centerInHorizontal = true
        config.showPortrait = false
        config.showReadState = false
        config.showWarning = false
        config.showProgress = false
        config.showCheckBox = false
    }

    override fun onItemClick(
        holder: ViewHolder?,
        content: GroupTransferMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?,
    ): Boolean {
        // Returning false leaves the click unconsumed.
        return false
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        content: GroupTransferMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?,
    ) {
        if (holder == null || uiMessage == null || content == null) return
        holder.setText(R.id.tv_item_group_name, content.showText)
    }

    override fun getMsgSummary(
        context: Context?,
        content: GroupTransferMessage?,
        senderUserId: String?,
        conversation: Conversation?,
    ): CharSequence {
        // The summary is showText only when containsId is true for the current user id. Null
        // content, or a message that does not include the user, yields an empty string, so other
        // members get no summary text.
        return if (content?.containsId(UserInfoServiceManager.getUserId()) == true)
            content.showText else ""
    }

    override fun getSummarySpannable(
        context: Context?,
        content: GroupTransferMessage?,
    ): Spannable {
        return BoundsSafeSpannableStringBuilder("")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is GroupTransferMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // parent is force-unwrapped, so a null parent throws here.
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.group_message_item, parent, false)
        return ViewHolder(view.context, view)
    }
}
