/*
 * Renders VIP gift-card chat messages and reports tracking events for them. Binding sets a sent or
 * received title and records one exposure event per message id. Clicking opens a detail dialog
 * keyed by the order id and records a click event. The summary methods supply list and push text.
 * The exposure id list lives on the provider across binds until releaseResource clears it, and
 * isSender picks both the title and the gift_type tracking value.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.dialog.VipPresentDetailsCardDialog
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.entity.VipPresentMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.LocalTrack
import java.util.concurrent.CopyOnWriteArrayList
import utils.UserInfoServiceManager

/** 会员礼物消息 */
class VipPresentMessageItemProvider : BaseMessageItemProvider<VipPresentMessage>() {

    /**
     * Holds the most recently opened dialog; each click builds a new instance and overwrites this
     * reference rather than reusing it.
     */
    private var detailDialog: VipPresentDetailsCardDialog? = null

    //每个消息暴光的时候 用于埋点区分
    private val exposeList:  CopyOnWriteArrayList<Int> by lazy { CopyOnWriteArrayList() }

    @SuppressLint("SetTextI18n")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        message: VipPresentMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?,
    ) {
        // A null message, holder or uiMessage ends binding early, so nothing is set and no
        // exposure is tracked.
        if (message == null) return
        holder ?: return
        uiMessage ?: return
        holder.setText(
            R.id.tv_content,
            MainApp.instance.getString(if (isSender) R.string.message_chat_message_gift_card_sent_title else R.string.message_chat_message_gift_card_title)
        )
        // Exposure fires once per messageId: if message 17 is rebound three times while scrolling,
        // only the first bind sends viewCard, and later binds find 17 already listed.
        if (!exposeList.contains(uiMessage.messageId)) {
            viewGiftItem(uiMessage.targetId)
            exposeList.add(uiMessage.messageId)
        }
    }

    override fun getMsgPushSummary(messageContent: VipPresentMessage?): CharSequence {
        // Returns this fixed text for every gift message, whatever its content.
        return "message_push_receive_gift_title"
    }

    override fun getMsgSummary(
        context: Context?,
        message: VipPresentMessage?,
        senderUserId: String?,
        conversation: Conversation?,
    ): CharSequence {
        // Picks the sent title when the conversation's senderUserId equals the current user id;
        // TextUtils.equals treats two nulls as equal, so a null conversation with a null user id
        // also gives the sent title.
        return if (TextUtils.equals(conversation?.senderUserId, UserInfoServiceManager.getUserId())) {
            getString(R.string.message_chat_message_gift_card_sent_title)
        } else {
            getString(R.string.message_chat_message_gift_card_title)
        }
    }

    override fun getSummarySpannable(
        context: Context?,
        message: VipPresentMessage?,
    ): Spannable {
        // Always uses the received title, whichever side sent the gift.
        return BoundsSafeSpannableStringBuilder(Util.getString(R.string.message_chat_message_gift_card_title))
    }

    override fun onItemClick(
        holder: ViewHolder?,
        message: VipPresentMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?,
    ): Boolean {
        holder?.apply {
            // The holder's context must be an Activity, or this cast throws.
            val dialog = (context as Activity).let { VipPresentDetailsCardDialog(it) }.apply {
                detailDialog = this
            }
            // A missing order id reaches the dialog as an empty string.
            dialog.setDialog(message?.orderId ?: "")
            detailDialog?.show()
            // The click event is sent after the dialog is shown; a null uiMessage sends an empty
            // friend_id.
            clickCheck(uiMessage?.targetId ?: "")
        }
        // Reports the click as handled in every case, even when holder is null and nothing opened.
        return true

    }

    /**
     * 点击礼物埋点
     * */
    private fun clickCheck(targetId: String) {
        // Sends the same page, card and params as the exposure event, so the click and view
        // records can be matched.
        LocalTrack.apply {
            clickWidget {
                LocalTrack.Builder()
                    .setPage("PagePrivateLetterChat")
                    .setCard("gift_card")
                    .addParams("friend_id", targetId)
                    .addParams("gift_type", if (isSender) "give_vip" else "receive_vip")
                    .build()
            }
        }
    }

    /**
     * 暴光礼物埋点
     * */
    private fun viewGiftItem(targetId: String) {
        LocalTrack.apply {
            viewCard(
                LocalTrack.Builder()
                    .setPage("PagePrivateLetterChat")
                    .setCard("gift_card")
                    .addParams("friend_id", targetId)
                    .addParams("gift_type", if (isSender) "give_vip" else "receive_vip")
                    .build()
            )
        }
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // Claims only VipPresentMessage content for this provider.
        return messageContent is VipPresentMessage
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup?,
        viewType: Int,
    ): ViewHolder {
        // Inflates without attaching to parent, leaving attachment to the list.
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.rc_item_vip_present_message, parent, false)
        return ViewHolder.createViewHolder(parent?.context, view)
    }

    override fun releaseResource() {
        super.releaseResource()
        // Clearing the ids lets the same messages report exposure again on their next bind.
        exposeList.clear()
    }
}
