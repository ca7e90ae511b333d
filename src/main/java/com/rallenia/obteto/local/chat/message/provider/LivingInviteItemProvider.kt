/*
 * Renders a live-room invite as a card with a title, a thumbnail, a status badge and a scene label
 * with icon. In group chats it also shows the sender's name. The title is resolved the same way in
 * binding and in all three summary methods: the localized titleKey text if non-empty, otherwise
 * the raw title. Each bind of a party-scene card logs a card-view event. A click forwards to the
 * listener with code -21 and logs a click event when a scene card name applies.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.setTextMiddle
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.LiveRoomInviteMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.track.LocalTrack
import utils.UserInfoServiceManager

/** 直播间邀请卡片 */
class LivingInviteItemProvider : BaseMessageItemProvider<LiveRoomInviteMessage>() {

    init {
        // Drawn as a card with its own bubble, so the default content bubble styling does not
        // apply.
        mConfig.showAsCard = true
        mConfig.customBubble = true
        mConfig.showWarning = false
    }

    override fun getContentPaddingBottomWhenTimeGone(): Int {
        // Extra 4dp of bottom padding, converted to pixels, used when the timestamp row is hidden.
        return DensityUtil.dp2px(4f)
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean = messageContent is LiveRoomInviteMessage

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.rc_rich_message_item_living_invite_new, parent, false)
        // The holder is built with the parent's context, the same one used to inflate.
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        msg: LiveRoomInviteMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // An empty localized string counts as missing, so the raw title is used instead.
        var title = if (msg?.message?.titleKey == null || msg.message?.titleKey == null)
            null else getStrRes(msg.message.titleKey)
        if (TextUtils.isEmpty(title)) {
            title = msg?.message?.title
        }
        holder.setText(R.id.tvInviteTitle, title)
        // A non-empty thumbUrl is loaded from the network; otherwise a bundled invite image is
        // shown.
        if (!TextUtils.isEmpty(msg?.thumbUrl)) {
            holder.setImageUrl(R.id.ivInviteImg, msg!!.thumbUrl)
        } else {
            holder.setImageResource(R.id.ivInviteImg, R.drawable.icon_living_invite_new)
        }

        val ivState = holder.getView<ImageView>(R.id.ivInviteState)
        // A missing message or status defaults to 1, which falls in the first branch below.
        val state: Int = msg?.message?.status ?: 1
        val tvState = holder.getView<TextView>(R.id.tvInviteState)
        // Status 0, 1, 2, 3 or 10 shows the start badge, -1 the dismiss badge, and any other
        // value, e.g. 5, the waiting badge. In the first group the text reads "chatting" for party
        // scenes and "opening" otherwise.
        when (state) {
            0, 1, 2, 3, 10 -> {
                ivState.setBackgroundResource(R.drawable.invite_state_start)
                if (msg?.isPartyScene == true) {
                    tvState.setTextMiddle(getStrRes("message_chat_bonshow_invitecard_status_chatting"))
                } else {
                    tvState.setTextMiddle(getStrRes("message_chat_ludo_invitecard_status_opening"))
                }
            }
            -1 -> {
                ivState.setBackgroundResource(R.drawable.invite_state_dismiss)
                tvState.setTextMiddle(getStrRes("message_chat_ludo_invitecard_status_dissolve"))
            }
            else -> {
                ivState.setBackgroundResource(R.drawable.invite_state_waiting)
                tvState.setTextMiddle(getStrRes("message_chat_ludo_invitecard_status_waiting"))
            }
        }

        // Party scenes take their label from the localized inviteIconName. The bottom icon is
        // loaded only when inviteIcon is non-empty; an empty value leaves the ImageView as it was.
        if (msg?.isPartyScene == true) {
            holder.setText(R.id.tvSceneName, getStrRes(msg.inviteIconName))
            val pic = msg.inviteIcon
            if (pic.isNotEmpty()) {
                pic.let {
                    GlideModule.withContext(holder.itemView.context)
                        .loadUrl(msg.inviteIcon)
                        .placeholder(R.drawable.icon_living_invite_bottom)
                        .into(holder.getView<ImageView>(R.id.ivInviteBottom))
                }
            }
        } else {
            // Non-party cards always show the same fixed scene name and bottom drawable.
            holder.setText(R.id.tvSceneName, getStrRes("global_world_bonbongo_name"))
            holder.setImageResource(R.id.ivInviteBottom, R.drawable.icon_living_invite_bottom)
        }

        val tvNickNameLayout = holder.getView<FrameLayout>(R.id.tvNickNameLayout)
        // The name row is shown only in group conversations and only for messages from other
        // users. A null conversation type counts as not a group and hides it.
        if ((uiMessage?.conversationType
                ?: null) === Conversation.ConversationType.GROUP
        ) {
            val tvNickName = holder.getView<TextView>(R.id.tvNickName)
            val senderUserId = uiMessage?.message?.senderUserId ?: ""
            if (UserInfoServiceManager.isSelf(senderUserId)) {
                tvNickNameLayout.visibility = View.GONE
            } else {
                tvNickNameLayout.visibility = View.VISIBLE
                // Falls back to an empty name when display info is absent.
                tvNickName.text = uiMessage?.displayUserInfo?.name ?: ""
            }
        } else {
            tvNickNameLayout.visibility = View.GONE
        }
        if (msg?.isPartyScene == true) {
            // Logged on every bind of a party card, not once per message; a missing roomId is sent
            // as an empty string.
            LocalTrack.viewCard(
                LocalTrack.Builder().setPage("PagePrivateLetterChat")
                    .setCard("voiceroom_card")
                    .addParams("room_id", msg?.message?.roomId ?: "").build()
            )
        }
    }

    override fun getMsgPushSummary(msg: LiveRoomInviteMessage?): CharSequence {
        var title = if (msg?.message?.titleKey == null || msg.message?.titleKey == null)
            null else getStrRes(msg.message.titleKey)
        if (TextUtils.isEmpty(title)) {
            title = msg?.message?.title
        }
        // When both the localized text and the raw title are null, toString() on the null returns
        // the text "null".
        return title.toString()
    }

    override fun getMsgSummary(
        context: Context?,
        msg: LiveRoomInviteMessage?,
        senderUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        // Same resolution as in binding, so the list summary matches the card title.
        var title = if (msg?.message?.titleKey == null) null else getStrRes(msg.message.titleKey)
        if (TextUtils.isEmpty(title)) {
            title = msg?.message?.title
        }
        return title.toString()
    }

    override fun getSummarySpannable(
        context: Context?, msg: LiveRoomInviteMessage?
    ): Spannable {
        var title = if (msg?.message?.titleKey == null) null else getStrRes(msg.message.titleKey)
        if (TextUtils.isEmpty(title)) {
            title = msg?.message?.title
        }
        return BoundsSafeSpannableStringBuilder(title)
    }

    override fun onItemClick(
        holder: ViewHolder?, t: LiveRoomInviteMessage?, uiMessage: UiMessage?, position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // The listener must be non-null; the `!!` throws otherwise. The -21 code is handed to it
        // together with the message.
        listener!!.onViewClick(-21, uiMessage)
        if (t != null) {
            trackInviteClick(uiMessage, t)
        }
        // Returning true marks the click as consumed, even when no event is tracked.
        return true
    }

    private fun trackInviteClick(uiMessage: UiMessage?, msg: LiveRoomInviteMessage) {
        // Ludo is checked first, so a message flagged as both ludo and party is tracked as
        // "bonbongo_card". A message with neither flag gets an empty name and no event.
        val cardName = when {
            msg.isLudoScene -> "bonbongo_card"
            msg.isPartyScene -> "voiceroom_card"
            else -> ""
        }
        if (cardName.isNotEmpty()) {
            LocalTrack.clickCard(
                LocalTrack.Builder().setPage("PagePrivateLetterChat")
                    .setCard(cardName).addParams("room_id", msg.message.roomId).build()
            )
        }
    }
}
