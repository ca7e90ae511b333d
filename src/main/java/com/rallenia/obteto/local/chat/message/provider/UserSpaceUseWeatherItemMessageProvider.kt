/*
 * Builds the chat text for a message that carries a user id, a nickname, a space owner id, content
 * keys and an item key. The list row gets no content: the view is inflated from
 * group_message_item, binding does nothing and clicks return false. getMsgSummary goes through
 * getMsgText, which picks one of two string resources depending on whether the current user owns
 * the space. getMsgText fills that resource with a nickname and the item's resource text, then
 * strips tags from the result.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.bean.UserSpaceUseWeatherItemMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import service.friend.friendRelationManager
import utils.UserInfoServiceManager

class UserSpaceUseWeatherItemMessageProvider :
    BaseMessageItemProvider<UserSpaceUseWeatherItemMessage>() {

    /**
     * Applies the provider's display settings once, at construction, before any row is bound.
     */
    init {
        mConfig.bubble = false
        mConfig.editMode = true
        mConfig.showNameInSummary = false
        mConfig.showGroupNickName = false
        mConfig.onlyShowMyLeft = false
        mConfig.onlyShowMyRight = false
        mConfig.f = false

    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is UserSpaceUseWeatherItemMessage
    }

    /**
     * parent is force-unwrapped, so a null parent throws here.
     */
    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent!!.context)
                .inflate(R.layout.group_message_item, parent, false)
        return ViewHolder(view.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        t: UserSpaceUseWeatherItemMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: UserSpaceUseWeatherItemMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        return false
    }

    override fun getMsgPushSummary(messageContent: UserSpaceUseWeatherItemMessage?): CharSequence {
        // The push summary is the raw push_key, or an empty string when the message or its key is
        // null.
        return messageContent?.push_key ?: ""
    }

    override fun getMsgSummary(
        context: Context?,
        message: UserSpaceUseWeatherItemMessage?,
        senderUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        return getMsgText(message)
    }

    override fun getSummarySpannable(
        context: Context?,
        t: UserSpaceUseWeatherItemMessage?
    ): Spannable {
        // The spannable summary is always empty; text summaries come from getMsgText.
        return BoundsSafeSpannableStringBuilder("")
    }

    /**
     * Returns an empty string for a null message; otherwise returns formatted text with tags
     * removed.
     */
    fun getMsgText(messageContent: UserSpaceUseWeatherItemMessage?): String {
        if (messageContent == null) return ""

        val userid = messageContent.userid
        val friend = friendRelationManager.getFriend(userid)
        // A friend's stored nickname takes precedence over the nickname carried in the message.
        val nickname = friend?.nickname ?: messageContent.nickname
        // The viewer counts as owner only when their id equals space_ownner_uid.
        val isOwner = UserInfoServiceManager.getUserId() == messageContent.space_ownner_uid
        // Example: with a resource of "%s used %s", nickname "Ann" and item text "Sun", this gives
        // "Ann used Sun".
        var msgStr = String.format(
            getStrRes(messageContent.otherContentKey),
            nickname,
            getStrRes(messageContent.itemKey)
        )
        // For the owner, the text from ownnerContentKey replaces the text built above.
        if (isOwner) {
            msgStr = String.format(
                getStrRes(messageContent.ownnerContentKey),
                nickname,
                getStrRes(messageContent.itemKey)
            )
        }
        // Strip any markup tags from the formatted text
        return msgStr.replace("<[^>]*>".toRegex(), "")
    }
}
