/*
 * Shows a centred notice line built from a localized string template and one user's name. It has
 * no portrait, bubble, read state, warning or progress, and the bound view is left untouched.
 * getMsgSummary picks the friend nickname, falling back to the message nickname, and formats it
 * into the template named by key. It adds group_name as a second argument when that is present.
 * Push text is the raw push_key, the spannable summary is empty and clicks are not consumed.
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
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.bean.KeyWithOneUserIdWithPushMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import service.friend.friendRelationManager

class KeyWithOneUserIdWithPushMessageProvider : BaseMessageItemProvider<KeyWithOneUserIdWithPushMessage>() {

    init {
        // Set once at construction on the inherited mConfig; all messages of this type share these
        // layout flags.
        mConfig.showReadState = false
        mConfig.centerInHorizontal = true
        mConfig.showPortrait = false
        mConfig.showWarning = false
        mConfig.showProgress = false
        mConfig.showSummaryWithName = false
        mConfig.showContentBubble = false
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean = messageContent is KeyWithOneUserIdWithPushMessage

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.group_message_item, parent, false)
        return ViewHolder(view.context, view)
    }

    override fun bindMessageContentViewHolder(holder: ViewHolder?, parentHolder: ViewHolder?, t: KeyWithOneUserIdWithPushMessage?, uiMessage: UiMessage?, position: Int, list: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?) {

    }

    /**
     * A null message or null push_key yields an empty string; the key is returned verbatim, not
     * looked up as a resource.
     */
    override fun getMsgPushSummary(messageContent: KeyWithOneUserIdWithPushMessage?): CharSequence = messageContent?.push_key ?: ""

    override fun getMsgSummary(context: Context?, message: KeyWithOneUserIdWithPushMessage?, senderUserId: String?, conversation: Conversation?): CharSequence {
        // Requires a non-null message; null throws NullPointerException.
        val userId = message!!.userid
        val friend = friendRelationManager.getFriend(userId)
        // The friend record's nickname takes precedence; the message's own nickname is used only
        // when there is no friend entry or it has no nickname.
        val name = friend?.nickname ?: message.nickname

        // Unlike the non-push variant, there is no itemKey branch and no tag stripping. The result
        // is the formatted template, e.g. key with name alone, or with name and group name for
        // groups.
        return if (TextUtils.isEmpty(message.group_name)) getString(MainApp.instance, message.key, name) else getString(MainApp.instance, message.key, name, message.group_name)
    }

    override fun getSummarySpannable(context: Context?, t: KeyWithOneUserIdWithPushMessage?): Spannable {
        return BoundsSafeSpannableStringBuilder("")
    }

    /**
     * False leaves the click unhandled by this provider.
     */
    override fun onItemClick(holder: ViewHolder?, t: KeyWithOneUserIdWithPushMessage?, uiMessage: UiMessage?, position: Int, list: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?): Boolean = false

}
