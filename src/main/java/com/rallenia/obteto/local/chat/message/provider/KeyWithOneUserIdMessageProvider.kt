/*
 * Shows a centred notice line built from a localized string template and one user's name. It has
 * no portrait, bubble, read state, warning or progress. The view holder inflates a layout, but
 * nothing is bound into it. The text comes from getMsgSummary, which picks a display name and
 * formats it into the string resource the message names, then strips markup tags. Push text is the
 * raw push_key, the spannable summary is empty and clicks are not consumed.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.bean.KeyWithOneUserIdMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import service.friend.friendRelationManager

class KeyWithOneUserIdMessageProvider : BaseMessageItemProvider<KeyWithOneUserIdMessage>() {

    init {
        // These flags go into the inherited mConfig once, at construction, so every message of
        // this type shares the same centred, bubble-less layout settings.
        mConfig.showReadState = false
        mConfig.centerInHorizontal = true
        mConfig.showPortrait = false
        mConfig.showWarning = false
        mConfig.showProgress = false
        mConfig.showSummaryWithName = false
        mConfig.showContentBubble = false
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean = messageContent is KeyWithOneUserIdMessage

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.group_message_item, parent, false)
        return ViewHolder(view.context, view)
    }

    override fun bindMessageContentViewHolder(holder: ViewHolder?, parentHolder: ViewHolder?, t: KeyWithOneUserIdMessage?, uiMessage: UiMessage?, position: Int, list: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?) {

    }

    /**
     * A null message or a null push_key gives an empty string; the key is returned as is, not
     * resolved through string resources.
     */
    override fun getMsgPushSummary(messageContent: KeyWithOneUserIdMessage?): CharSequence = messageContent?.push_key ?: ""

    override fun getMsgSummary(context: Context?, message: KeyWithOneUserIdMessage?, senderUserId: String?, conversation: Conversation?): CharSequence {
        // The message must not be null here; a null one throws NullPointerException at the `!!`.
        val userId = message!!.userid
        val friend = friendRelationManager.getFriend(userId)
        // A friend entry wins over the message's own nickname: a friend stored as "Ana" shows
        // "Ana" even if the message carries another nickname.
        val name = friend?.nickname ?: message.nickname
        // With no itemKey, the key template gets the name, plus group_name as a second argument
        // when it is non-empty, e.g. a two-placeholder template for group notices.
        if (message.itemKey.isNullOrEmpty()) {
            return if (TextUtils.isEmpty(message.group_name)) getString(MainApp.instance, message.key, name) else getString(MainApp.instance, message.key, name, message.group_name)
        }
        // At this point itemKey is non-empty, so contentKey is formatted with the name and the
        // localized text of itemKey.
        val srt = if (!message.itemKey.isNullOrEmpty()) getString(MainApp.instance, message.contentKey, name, getStrRes(message.itemKey)) else getString(MainApp.instance, message.key, name)

        // Strip markup tags from the localized text
        return srt.replace("<[^>]*>".toRegex(), "")
    }

    /**
     * An empty spannable, so no rich summary is drawn for this type.
     */
    override fun getSummarySpannable(context: Context?, t: KeyWithOneUserIdMessage?): Spannable {
        return BoundsSafeSpannableStringBuilder("")
    }

    /**
     * Returning false means the click is not handled here.
     */
    override fun onItemClick(holder: ViewHolder?, t: KeyWithOneUserIdMessage?, uiMessage: UiMessage?, position: Int, list: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?): Boolean = false

}
