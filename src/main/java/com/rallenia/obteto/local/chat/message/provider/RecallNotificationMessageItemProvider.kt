/*
 * Renders recalled messages in the chat list. It claims only RecallNotificationMessage content,
 * inflates a notification row, and shows one fixed string whatever the message holds. It takes no
 * click action and gives empty summaries.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.md.message.RecallNotificationMessage
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder

class RecallNotificationMessageItemProvider : BaseMessageItemProvider<RecallNotificationMessage>() {
    val TAG = "RecallNotificationMessageItemProvider"
    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is RecallNotificationMessage
    }

    /**
     * Requires a non-null parent; a null parent throws at the !! operator.
     */
    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(
            parent!!.context,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rc_item_group_information_notification_message, parent, false)
        )
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        t: RecallNotificationMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // The message, uiMessage and position are ignored, so every recall shows the same text.
        holder!!.setText(
            R.id.rc_msg,
            holder.context.getString(R.string.message_chat_dminteract_notvisible)
        )
    }

    override fun onItemClick(
        holder: ViewHolder?, t: RecallNotificationMessage?, uiMessage: UiMessage?, position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returns false for every click.
        return false
    }

    override fun getMsgSummary(
        context: Context?,
        t: RecallNotificationMessage?,
        senderUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        // The conversation summary for a recall is always empty.
        return ""
    }

    override fun getSummarySpannable(
        context: Context?,
        t: RecallNotificationMessage?
    ): Spannable {
        // Empty text wrapped in BoundsSafeSpannableStringBuilder.
        return BoundsSafeSpannableStringBuilder("")
    }
}
