/*
 * Renders chat items for commodity gift messages and supplies their preview texts. On bind it sets
 * a sent or received title from the inherited isSender flag. It then fires a view tracking event
 * at most once per message id, using exposeList as the record. On tap it opens a gift details
 * dialog for the order and fires a click tracking event. releaseResource empties exposeList, so
 * messages bound after a release are counted again.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.dialog.GiftPresentDetailsCardDialog
import com.rallenia.obteto.local.chat.entity.CommodityGiftMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.purse.model.PresentSendType
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.LocalTrack

import java.util.concurrent.CopyOnWriteArrayList

import utils.UserInfoServiceManager

class CommodityGiftMessageItemProvider : BaseMessageItemProvider<CommodityGiftMessage>() {
    /**
     * Holds the most recently opened dialog; each tap replaces it with a new instance, and nothing
     * here dismisses the old one.
     */
    private var giftPresentDetailsDialog: GiftPresentDetailsCardDialog? = null

    // Ids of messages whose gift card view has already been tracked
    private val exposeList by lazy { CopyOnWriteArrayList<Int>() }

    @SuppressLint("SetTextI18n")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        message: CommodityGiftMessage?,
        model: UiMessage?,
        position: Int,
        dataSource: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // A null message, holder or model skips both the title update and the view tracking.
        if (message == null) return
        if (holder == null) return
        if (model == null) return
        // isSender comes from the base provider, so the same message type shows a sent title on
        // one side and a received title on the other.
        val content = if (isSender)
            MainApp.getInstance().getString(R.string.message_chat_message_gift_card_sent_title)
        else
            MainApp.getInstance().getString(R.string.message_chat_message_gift_card_title)
        holder.getView<TextView>(R.id.tips).text = content

        // Checking the id before tracking stops a rebind from firing again. For example, binding
        // message 42, scrolling away and binding it again sends one view event, not two.
        if (!exposeList.contains(model.messageId)) {
            // A missing order id is tracked as an empty string rather than skipped.
            viewGiftItem(model.targetId, message.orderId ?: "")
            exposeList.add(model.messageId)
        }
    }

    /**
     * Returns the key text itself, not a resolved resource string, and ignores the message
     * content.
     */
    override fun getMsgPushSummary(messageContent: CommodityGiftMessage?): CharSequence {
        return "message_push_receive_gift_title"
    }

    override fun getMsgSummary(
        context: Context?,
        t: CommodityGiftMessage?,
        senderUserId: String?,
        tar: Conversation?
    ): CharSequence {
        // Chooses the sent title when the conversation's sender is the current user. A null
        // conversation gives a null sender, which matches only a null user id.
        return if (TextUtils.equals(tar?.senderUserId, UserInfoServiceManager.userId))
            getString(R.string.message_chat_message_gift_card_sent_title)
        else
            getString(R.string.message_chat_message_gift_card_title)
    }

    override fun getSummarySpannable(context: Context?, message: CommodityGiftMessage?): Spannable {
        // Always uses the received title, whichever side sent the gift.
        return BoundsSafeSpannableStringBuilder(Util.getString(R.string.message_chat_message_gift_card_title))
    }

    override fun onItemClick(
        holder: ViewHolder?,
        message: CommodityGiftMessage?,
        model: UiMessage?,
        position: Int,
        dataSource: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // With a null holder no dialog opens and no click is tracked, but the click is still
        // reported as handled.
        holder?.apply {
            // Requires the holder's context to be an Activity; the cast throws otherwise.
            val context = (this.context as Activity)
            giftPresentDetailsDialog = GiftPresentDetailsCardDialog(context).apply {
                // Maps the numeric type to PresentSendType by ordinal. Type 1 selects the second
                // entry, and a null or out-of-range type falls back to BUY_SEND.
                setDialog(
                    message?.orderId ?: "",
                    PresentSendType.entries.firstOrNull { it.ordinal == message?.type } ?: PresentSendType.BUY_SEND
                )
            }
            giftPresentDetailsDialog?.show()
            // Tracked after the dialog is shown, with empty strings standing in for a null target
            // or order id.
            clickCheck(model?.targetId ?: "", message?.orderId ?: "")
        }
        return true
    }

    /**
     * Sends the same page, card and parameters as viewGiftItem, but hands the builder to
     * clickWidget inside a lambda.
     */
    private fun clickCheck(targetId: String, orderId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage("PagePrivateLetterChat")
                .setCard("gift_card").addParams("friend_id", targetId)
                .addParams("gift_type", if (isSender) "give_goods" else "receive_goods")
                .addParams("order_id", orderId).build()
        }
    }

    /**
     * Builds the event eagerly and passes it straight to viewCard.
     */
    private fun viewGiftItem(targetId: String, orderId: String) {
        LocalTrack.viewCard(
            LocalTrack.Builder().setPage("PagePrivateLetterChat")
                .setCard("gift_card").addParams("friend_id", targetId)
                .addParams("gift_type", if (isSender) "give_goods" else "receive_goods")
                .addParams("order_id", orderId).build()
        )
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean =
        messageContent is CommodityGiftMessage

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder =
        ViewHolder.createViewHolder(
            parent?.context, LayoutInflater.from(parent?.context)
                .inflate(R.layout.rc_item_commodity_gift_message, parent, false)
        )

    /**
     * Clearing after the base release lets every message fire its view event again on its next
     * bind.
     */
    override fun releaseResource() {
        super.releaseResource()
        exposeList.clear()
    }
}
