/*
 * Draws a match-result card in the chat list showing the matched user's avatar, online dot, name
 * and tags, and sends taps either to that user's profile or into a private chat with them. The
 * adapter uses isItemViewType and isMessageViewType to choose this provider, then
 * onCreateMessageContentViewHolder inflates the row and bindMessageContentViewHolder fills it on
 * every bind. Each bind logs a view event and sets avatar and name click handlers. A tap on the
 * whole item goes through onItemClick to jumpToChat, which caches a converted chat model under the
 * matched uid before it ships an open_conversation request. Conversation-list summaries come from
 * matchDetail.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.SoulmateMatchMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter
import com.rallenia.obteto.local.chat.imhelpernew.receive.SoulmateInterceptor
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.core.zap.ZapTicket
import org.json.JSONException
import org.json.JSONObject

class SoulmateMatchResultQupidItemProvider :
    BaseMessageItemProvider<SoulmateMatchMessage>() {

    /**
     * The item is claimed only when its content is a SoulmateMatchMessage from one fixed sender
     * id. A SoulmateMatchMessage from any other sender returns false here, and content of any
     * other type falls back to the base check.
     */
    override fun isItemViewType(item: UiMessage): Boolean {
        // 只处理Qupid
        return if (item.content is SoulmateMatchMessage) {
            TextUtils.equals(item.senderUserId, "8krolRjjgqOHW5c")
        }
        else {
            super.isItemViewType(item)
        }
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        tipMessage: SoulmateMatchMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // When the message or holder is null nothing is bound, so a recycled row keeps whatever it
        // showed before.
        tipMessage ?: return
        holder ?: return

        // The view event is logged on every bind, so a card scrolled back into view is logged
        // again.
        viewAssistantItemTrack(tipMessage.uid, tipMessage.from)

        val icon = holder.getView<UserOnlineStatusHeaderView>(R.id.ivMatchIcon)
        if (!TextUtils.isEmpty(tipMessage.userAvatar)) {
            icon.loadImage(tipMessage.userAvatar, R.drawable.ic_group_default_cover)
        }
        // The online dot shows only when status is exactly 1, and a null onlineStatus counts as
        // offline.
        icon.setOnlineStatus(tipMessage.onlineStatus?.status == 1)
        holder.setText(R.id.tvSayHi, "cupid_chat_match_success_card_sayhi_button".getStrRes())
        holder.setText(R.id.tvMatchUserName, tipMessage.nickName)

        // A tap on the avatar or on the name opens the profile and logs the click with action id
        // "greet". A tap on the rest of the card goes through onItemClick instead.
        holder.getView<View>(R.id.ivMatchIcon)?.setOnClickListener {
            uiMessage ?: return@setOnClickListener
            tipMessage ?: return@setOnClickListener
            jumpProfile(holder, tipMessage)
            clickAssistantCheck(tipMessage.uid, "greet", tipMessage.from)
        }
        holder.getView<View>(R.id.tvMatchUserName)?.setOnClickListener {
            uiMessage ?: return@setOnClickListener
            tipMessage ?: return@setOnClickListener
            jumpProfile(holder, tipMessage)
            clickAssistantCheck(tipMessage.uid, "greet", tipMessage.from)
        }

        icon.loadImage(tipMessage.userAvatar, R.drawable.ic_group_default_cover)

        // The tag strip gets the gender, the tag list cast to strings (null allowed), the fallback
        // visions list and the literal 4.
        val tagView = holder.getView<ProfileTagImageView>(R.id.llTagImageContent)
        tagView.setData(
            tipMessage.gender,
            @Suppress("UNCHECKED_CAST") (tipMessage.userTags as List<String>?),
            tipMessage.userVisionsWithFallback,
            4
        )
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.rc_item_soulmate_qupid_message, parent, false)
        return ViewHolder(view.context, view)
    }

    override fun getMsgSummary(
        context: Context?,
        t: SoulmateMatchMessage?,
        senderUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        // The summary is matchDetail alone, or an empty string when the message or its detail is
        // null.
        return getContentString(
            conversation?.targetId,
            conversation?.conversationType,
            t
        )
    }

    override fun getSummarySpannable(
        context: Context?,
        t: SoulmateMatchMessage?
    ): Spannable {
        return BoundsSafeSpannableStringBuilder(t?.matchDetail)
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is SoulmateMatchMessage
    }

    /**
     * Returns true only when holder, message and UiMessage are all non-null, and in that case it
     * opens the chat and logs a click with the default "card" action id. Any null returns false
     * before anything runs.
     */
    override fun onItemClick(
        holder: ViewHolder?,
        t: SoulmateMatchMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        holder ?: return false
        t ?: return false
        uiMessage ?: return false
        jumpToChat(uiMessage, t)
        clickAssistantCheck(t.uid, from = t.from)
        return true
    }

    /**
     * The chat model built from the raw message has sid and chatWithId set to the matched uid. It
     * is put into the SoulmateInterceptor cache before the conversation request is shipped.
     */
    private fun jumpToChat(uiMessage: UiMessage, tipMessage: SoulmateMatchMessage) {
        val message = uiMessage.message!!
        val chatModel = MessageConverter.convert(message)
        chatModel.sid = tipMessage.uid
        chatModel.chatWithId = tipMessage.uid

        SoulmateInterceptor.addSoulmatePushDataToCache(
            tipMessage.uid,
            chatModel
        )

        // If a JSONException is thrown, it is only printed and no open_conversation request is
        // shipped, but the cache entry added above stays.
        val params = JSONObject()
        try {
            params.put("userId", tipMessage.uid)
            params.put(
                "conversationType",
                Conversation.ConversationType.PRIVATE.value
            )
            params.put("businessType", "4")
            params.put("nickname", tipMessage.nickName)
            params.put("profile", tipMessage.userAvatar)

            ZapTicket("ChatService")
                .withAction("open_conversation")
                .withServiceParams(params)
                .ship()

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The profile route gets "userid" set to the uid, or an empty string when it is missing. The
     * application instance is used as the context when the holder is null.
     */
    private fun jumpProfile(holder: ViewHolder?, t: SoulmateMatchMessage?) {
        val params = mutableMapOf<String, Any>(
            Pair("userid", t?.uid ?: "")
        )
        val context = holder?.context ?: MainApp.getInstance()
        NavigatorManager.push(context, "profile_page", params)
    }

    /**
     * Action id defaults to "card". The avatar and name handlers pass "greet".
     */
    private fun clickAssistantCheck(targetId: String?, actionId: String = "card", from: String? = null) {
        LocalTrack.clickCard(
            LocalTrack.Builder().setPage("PageQupidChat").setCard("user_info").setActionId(actionId)
                .addParams("friend_id", targetId)
                .addParams("recommended_type", firstEnterValue(from)).build()
        )
    }

    private fun viewAssistantItemTrack(targetId: String?, from: String?) {
        LocalTrack.viewCard(
            LocalTrack.Builder().setPage("PageQupidChat").setCard("user_info")
                .addParams("friend_id", targetId)
                .addParams("recommended_type", firstEnterValue(from)).build()
        )
    }

    /**
     * Maps from to recommended_type: "first" is 1, "welcome" is 2, "chat" is 3 and "click" is 4,
     * while null or any other value gives 0. For example, "welcome" is logged as 2.
     */
    private fun firstEnterValue(from: String?): Int {
        var firstEnterType = 0
        when (from) {
            "first" -> firstEnterType = 1
            "welcome" -> firstEnterType = 2
            "chat" -> firstEnterType = 3
            "click" -> firstEnterType = 4
        }
        return firstEnterType
    }

    /**
     * All six base display flags are switched off, so the base config adds none of the time
     * divider, avatar, read state, send status, nickname or bubble to this row.
     */
    init {
        mConfig.apply {
            showTimeDivider = false
            showAvatar = false
            showReadState = false
            showSendStatus = false
            showNickname = false
            showBubble = false
        }
    }

    companion object {
        /**
         * Returns matchDetail, or an empty string when the message or its detail is null.
         */
        fun getContentString(
            targetId: String?,
            conversationType: Conversation.ConversationType?,
            tipMessage: SoulmateMatchMessage?
        ): String {
            return tipMessage?.matchDetail ?: ""
        }
    }
}
