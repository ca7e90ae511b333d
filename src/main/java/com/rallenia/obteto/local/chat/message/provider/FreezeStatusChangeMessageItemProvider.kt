/*
 * Shows freeze status change notices as plain link-style items, reusing LinkMessageItemProvider
 * for everything it does not override. Its init block hides the bubble, left avatar, checkbox and
 * warning. The summary resolves the message content as a string key. Taps are consumed without any
 * action, and the message summary is delegated unchanged to the parent.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.bean.FreezeStatusChangeMessage
import com.rallenia.obteto.local.chat.bean.LinkMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder

class FreezeStatusChangeMessageItemProvider : LinkMessageItemProvider<FreezeStatusChangeMessage>() {
    override fun isMessageViewType(messageContent: MessageContent?): Boolean =
        messageContent is FreezeStatusChangeMessage

    /**
     * Runs after the parent's initialization, so these values replace whatever the link provider
     * set in the shared config.
     */
    init {
        mConfig.showSummaryWithName = false
        mConfig.sendingUrl = true
        mConfig.showBubble = false
        mConfig.showLeftAvatar = false
        mConfig.showCheckBox = false
        mConfig.showWarning = false
    }

    /**
     * Treats the content as a string key to resolve. A null message resolves an empty key, and a
     * null context leaves content null, which is then passed to the builder.
     */
    override fun getSummarySpannable(context: Context?, message: LinkMessage?): Spannable {
        val content = context?.let { getString(it, message?.content ?: "") }
        return BoundsSafeSpannableStringBuilder(content)
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent?.context)
            .inflate(R.layout.freeze_text_message_item, parent, false)
        // Uses the freeze-specific layout instead of the parent's link layout.
        return ViewHolder.createViewHolder(parent?.context, view)
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: FreezeStatusChangeMessage?,
        model: UiMessage?,
        position: Int,
        dataSource: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returning true marks the tap as handled, so nothing further reacts to it.
        return true
    }

    override fun getMsgSummary(
        context: Context?,
        safeHelpMessage: LinkMessage?,
        senderUserId: String?,
        tar: Conversation?
    ): CharSequence {
        // Adds nothing to the parent's summary; the local only holds the result before returning
        // it.
        val msgSummary = super.getMsgSummary(context, safeHelpMessage, senderUserId, tar)
        return msgSummary
    }
}
