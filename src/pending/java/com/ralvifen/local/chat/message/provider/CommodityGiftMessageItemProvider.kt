/*
 * Renders a gift-order chat message as a card titled as sent or received, logs a view event once
 * per message id, and opens an order details dialog when tapped. The conversation-list digest
 * picks its title by comparing the conversation's sender with the current user, while the card
 * itself uses isSent. exposeList remembers which message ids have already been logged, so binding
 * the same row again while scrolling logs nothing new. reset empties that list. Each tap creates a
 * new dialog and logs a click event with the same page, card and gift_type keys as the view event.
 */
package com.ralvifen.local.chat.message.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralvifen.local.MainApp
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.dialog.GiftPresentDetailsCardDialog
import com.ralvifen.local.chat.entity.CommodityGiftMessage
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

class CommodityGiftMessageItemProvider : BaseMessageProvider<CommodityGiftMessage>() {

    private var presentDialog: GiftPresentDetailsCardDialog? = null

    /**
     * Holds the message ids whose view event has already been sent. It is created on first use and
     * emptied in reset.
     */
    private val exposeList by lazy { CopyOnWriteArrayList<Int>() }

    override fun getConversationDigest(
        context: Context?,
        message: CommodityGiftMessage?,
        targetId: String?,
        conversation: Conversation?
    ): CharSequence {
        // A null conversation gives a null sender id. TextUtils.equals counts that as a match only
        // if the current user id is also null, so otherwise the received title is used.
        val isSent = TextUtils.equals(conversation?.senderUserId, UserInfoServiceManager.getCurrentUserId())
        return if (isSent) {
            ResourceUtil.getString(R.string.message_chat_message_gift_card_sent_title)
        } else {
            ResourceUtil.getString(R.string.message_chat_message_gift_card_title)
        }
    }

    override fun getPushContent(message: CommodityGiftMessage?): CharSequence {
        // Returns the literal key text as written, not a string looked up in resources.
        return "message_push_receive_gift_title"
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is CommodityGiftMessage
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.rc_item_commodity_gift_message, parent, false)
        return ViewHolder.createViewHolder(parent?.context, view)
    }

    @SuppressLint("SetTextI18n")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        timeHolder: ViewHolder?,
        message: CommodityGiftMessage?,
        uiMessage: UiMessage?,
        position: Int,
        payloads: MutableList<UiMessage>?,
        callback: ItemCallback<UiMessage>?
    ) {
        message ?: return
        holder ?: return
        uiMessage ?: return

        // Chooses the title from isSent, unlike getConversationDigest, which compares sender ids.
        val text = MainApp.instance.getString(
            if (isSent) R.string.message_chat_message_gift_card_sent_title else R.string.message_chat_message_gift_card_title,
        )
        holder.getView<TextView>(R.id.tips).text = text

        // 曝光
        if (exposeList.contains(uiMessage.messageId).not()) {
            // Only the first bind of a message id logs a view; later binds of the same id skip
            // this block.
            trackCardView(uiMessage.targetId)
            exposeList.add(uiMessage.messageId)
        }
    }

    override fun onItemClick(
        holder: ViewHolder?,
        message: CommodityGiftMessage?,
        uiMessage: UiMessage?,
        position: Int,
        payloads: MutableList<UiMessage>?,
        callback: ItemCallback<UiMessage>?,
    ): Boolean {
        // With a null holder the tap is still reported as handled, but no dialog opens.
        holder ?: return true
        (holder.context as Activity).apply {
            // Each tap replaces any earlier dialog held in presentDialog. A null orderId, or a
            // null message, is passed as an empty string.
            presentDialog = GiftPresentDetailsCardDialog(this)
            presentDialog?.setCurrentOrderId(message?.orderId ?: "")
            presentDialog?.show()
            // Logs the click with the target id, or with an empty id when uiMessage is null.
            clickCheck(uiMessage?.targetId.orEmpty())
        }
        return true
    }

    private fun trackCardView(targetId: String) {
        // Builds the page parameters, turns them into JSON and hands the result to viewCard
        // directly. gift_type is give_goods when isSent is true and receive_goods otherwise.
        LocalTrack.viewCard(with(LocalTrack.PageParams()) {
            withPage("PagePrivateLetterChat")
            withCard("gift_card")
            withParam("friend_id", targetId)
            withParam(
                "gift_type",
                if (isSent)
                    "give_goods"
                else "receive_goods"
            )
            return@with toJson()
        })
    }

    private fun clickCheck(targetId: String) {
        // Sends the same keys as trackCardView, but through clickWidgetAsync, whose lambda returns
        // the JSON.
        LocalTrack.clickWidgetAsync {
            with(LocalTrack.PageParams()) {
                withPage("PagePrivateLetterChat")
                withCard("gift_card")
                withParam("friend_id", targetId)
                withParam(
                    "gift_type",
                    if (isSent)
                        "give_goods"
                    else "receive_goods"
                )
                return@clickWidgetAsync toJson()
            }
        }
    }

    override fun reset() {
        // Runs the base reset first, then empties exposeList so the same message ids are logged
        // again on their next bind.
        super.reset()
        exposeList.clear()
    }
}
