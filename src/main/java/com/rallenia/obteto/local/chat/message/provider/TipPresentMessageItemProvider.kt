/*
 * Shows present tip messages in the chat list and opens a present detail card when a link inside
 * one is dispatched. The init block sets display flags on mConfig before any message is bound. The
 * list summary comes from the message content through the getString utility. dispatchAction parses
 * the link text as JSON, reads path and params, and builds either a VIP or a gift detail dialog on
 * the current top activity, keeping it in a field. Any exception during parsing or dialog setup is
 * caught and printed, so a bad link opens nothing.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.bean.LinkMessage
import com.rallenia.obteto.local.chat.bean.SafeHelpLink
import com.rallenia.obteto.local.chat.dialog.GiftPresentDetailsCardDialog
import com.rallenia.obteto.local.chat.dialog.VipPresentDetailsCardDialog
import com.rallenia.obteto.local.chat.entity.ImPresentTipLinkMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.purse.model.PresentSendType

import org.json.JSONObject

import utils.AppStateObservable

class TipPresentMessageItemProvider : LinkMessageItemProvider<ImPresentTipLinkMessage>() {

    private var giftPresentDetailsDialog: GiftPresentDetailsCardDialog? = null


    private var detailDialog: VipPresentDetailsCardDialog? = null


    //消息会话列表 -- 消息摘要
    override fun getMsgSummary(
        context: Context?,
        safeHelpMessage: LinkMessage?,
        senderUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        // Adds nothing to the base summary and only delegates to it.
        return super.getMsgSummary(context, safeHelpMessage, senderUserId, conversation)
    }

    override fun getSummarySpannable(
        context: Context?,
        message: LinkMessage?,
    ): Spannable {
        // When context is null the builder receives null. Otherwise the message content is passed
        // to the getString utility, and an empty string is used when the message or its content is
        // null.
        return BoundsSafeSpannableStringBuilder(context?.run {
            getString(message?.content ?: "")
        })
    }

    /**
     * Hides the avatar, ignores the unread marker, keeps tip time, group display and timestamp
     * shown, and omits the year.
     */
    init {
        mConfig.isShowHeadPortrait = false
        mConfig.isIgnoreShowUnRead = true
        mConfig.isIgnoreTipMessageTimeDisplay = false
        mConfig.isIgnoreShowGroupMCGDisplay = false
        mConfig.isIgnoreShowTimeStamp = false
        mConfig.isShowTimeYear = false
    }

    /**
     * Deliberately empty, so a theme change leaves these items as they are.
     */
    override fun applyTheme(mode: Mode) {

    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is ImPresentTipLinkMessage
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup?,
        viewType: Int,
    ): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(
            R.layout.tip_present_text_message_item,
            parent,
            false
        )
        return ViewHolder.createViewHolder(parent?.context, view)
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: ImPresentTipLinkMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returns true and does nothing with the click.
        return true
    }

    override fun dispatchAction(safeHelpLink: SafeHelpLink?) {
        if (safeHelpLink == null) {
            return
        }
        // The link field is read as a JSON object, not as a URL. Non-JSON text throws
        // JSONException, which the catch below absorbs.
        val targetUrl = safeHelpLink.link
        try {
            val jsonObject = JSONObject(targetUrl)
            val path = jsonObject.optString("path", "")
            val params = jsonObject.optJSONObject("params")
            // orderId becomes "" when params or order_id is missing. typeCode is null only when
            // params is missing; optInt gives 0 when "type" is absent.
            val orderId = params?.optString("order_id", "") ?: ""
            val typeCode = params?.optInt("type")
            // Any path other than the two handled here does nothing.
            when (path) {
                "vip_present" -> {
                    (AppStateObservable.topActivity as FragmentActivity)
                        .let {
                            // Each dispatch creates a new dialog and overwrites the field. The
                            // previous dialog is not dismissed here.
                            detailDialog =
                                VipPresentDetailsCardDialog(it)
                            detailDialog?.setDialog(orderId)
                            detailDialog?.show()
                        }
                }
                "gift_present" -> {
                    (AppStateObservable.topActivity as FragmentActivity)
                        .let {
                            giftPresentDetailsDialog =
                                GiftPresentDetailsCardDialog(it)
                            // The type code is matched against enum ordinals. For example, 1
                            // selects the second PresentSendType entry, while null or an
                            // out-of-range code such as 99 falls back to BUY_SEND.
                            giftPresentDetailsDialog?.setDialog(
                                orderId,
                                PresentSendType.entries.firstOrNull { type -> type.ordinal == typeCode }
                                    ?: PresentSendType.BUY_SEND
                            )
                            giftPresentDetailsDialog?.show()
                        }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
