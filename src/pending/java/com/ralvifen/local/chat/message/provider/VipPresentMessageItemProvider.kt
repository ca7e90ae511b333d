/*
 * Supplies the chat list with a gift card item for VipPresentMessage content. The item shows a
 * sent or received title, and the choice rests on the inherited isSender flag. Each message id's
 * exposure is reported to LocalTrack only once until reset() clears exposeList. A click opens
 * VipPresentDetailsCardDialog for the message's orderId and reports the click with the same page,
 * card and friend parameters as the exposure. getSummaryContent picks its title a different way:
 * it compares the conversation's sender id with the current user id.
 */
package com.ralvifen.local.chat.message.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvifen.local.MainApp
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.dialog.VipPresentDetailsCardDialog
import com.ralvifen.local.chat.entity.VipPresentMessage
import com.ralvifen.track.LocalTrack
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.BaseMessageProvider
import unnamed.ItemCallback
import unnamed.ResourceUtil
import unnamed.UiMessage
import unnamed.ViewHolder
import utils.UserInfoServiceManager

class VipPresentMessageItemProvider : BaseMessageProvider<VipPresentMessage>() {
    /**
     * Replaced by a new dialog on every click, so it only refers to the most recently opened one.
     */
    var detailsDialog: VipPresentDetailsCardDialog? = null

    // ids of messages whose exposure has already been tracked
    val exposeList: CopyOnWriteArrayList<Int> by lazy {
        CopyOnWriteArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(
            R.layout.rc_item_vip_present_message,
            parent,
            false
        )
        return ViewHolder.createViewHolder(parent?.context, view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ViewHolder?,
        secondHolder: ViewHolder?,
        message: VipPresentMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        callback: ItemCallback<UiMessage>?
    ) {
        // A null message, holder or uiMessage leaves the row unbound and untracked.
        message ?: return
        holder ?: return
        uiMessage ?: return
        holder.setText(
            R.id.tv_content, MainApp.instance.getString(
                if (isSender) {
                    R.string.message_chat_message_gift_card_sent_title
                } else {
                    R.string.message_chat_message_gift_card_title
                }
            )
        )
        // With message ids 7 and 7 bound twice, only the first bind calls trackExpose; rebinding
        // after reset() reports it again.
        if (!exposeList.contains(uiMessage.messageId)) {
            val targetId = uiMessage.targetId
            trackExpose(targetId)
            exposeList.add(uiMessage.messageId)
        }
    }


    override fun getSummaryContent(
        context: Context?,
        message: VipPresentMessage?,
        targetId: String?,
        conversation: Conversation?
    ): CharSequence {
        // TextUtils.equals treats two nulls as equal, and a null conversation only matches if the
        // current user id is also null.
        return if (TextUtils.equals(conversation?.senderUserId, UserInfoServiceManager.getCurrentUserId())) {
            ResourceUtil.getString(R.string.message_chat_message_gift_card_sent_title)
        } else {
            ResourceUtil.getString(R.string.message_chat_message_gift_card_title)
        }
    }

    /**
     * Returns the same fixed text for every message, ignoring its content.
     */
    override fun getPushContent(message: VipPresentMessage?): CharSequence {
        return "message_push_receive_gift_title"
    }


    override fun onItemClick(
        holder: ViewHolder?,
        message: VipPresentMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        callback: ItemCallback<UiMessage>?
    ): Boolean {
        holder?.let {
            // The holder's context must be an Activity, or this cast throws.
            detailsDialog = VipPresentDetailsCardDialog(it.context as Activity)
            // A message without an orderId loads the dialog with an empty string.
            detailsDialog?.loadOrder(
                orderId = message?.orderId ?: ""
            )
            detailsDialog?.show()
            clickCheck(uiMessage?.targetId ?: "")
        }
        // Reports the click as handled even when holder is null and nothing opens.
        return true
    }

    fun clickCheck(targetId: String) {
        // Sends the same parameters as trackExpose, but through the async click call, which takes
        // a lambda that builds the JSON.
        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                withPage("PagePrivateLetterChat")
                withCard("gift_card")
                withParam("friend_id", targetId)
                withParam(
                    "gift_type",
                    if (isSender) "give_vip" else "receive_vip"
                )
            }.toJson()
        }
    }

    fun trackExpose(targetId: String) {
        LocalTrack.viewCard(LocalTrack.PageParams().apply {
            withPage("PagePrivateLetterChat")
            withCard("gift_card")
            withParam("friend_id", targetId)
            withParam(
                "gift_type",
                if (isSender) "give_vip" else "receive_vip"
            )
        }.toJson())
    }

    override fun reset() {
        super.reset()
        // Clearing the ids lets every message be counted as exposed again.
        exposeList.clear()
    }

    override fun isTargetMessage(content: MessageContent?): Boolean {
        return content is VipPresentMessage
    }
}
