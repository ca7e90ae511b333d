/*
 * Shows a message that holds an i18n key, whose resource text may contain links, in a TextView
 * with clickable links and a VIP icon. Binding stores the message, the content view and a
 * SpanClickWrapper in provider fields, then calls setHtmlText, which reads those fields to build
 * the spannable. applyTheme stores the new mode and calls setHtmlText again, so only the most
 * recently bound view is restyled. A tap on a link is tracked, then goes to the listener or to a
 * subscribe page, depending on the VIP checks.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.bean.VipChatBackgroundSetMessage
import com.rallenia.obteto.local.chat.conversation.extension.ChatBackgroundManager
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.track.LocalTrack
import utils.HybirdLinkUtil
import utils.UserInfoServiceManager

class VipChatBackgroundSetMessageItemProvider :
    BaseMessageItemProvider<VipChatBackgroundSetMessage>() {

    init {
        mConfig.bubble = false
        mConfig.editMode = true
        mConfig.showNameInSummary = false
        mConfig.showGroupNickName = false
        mConfig.onlyShowMyLeft = false
        mConfig.onlyShowMyRight = false

        mConfig.showReadStatus = true
        mConfig.showPortrait = true
    }

    /**
     * These fields keep state from the last bind. setHtmlText and applyTheme read them instead of
     * taking parameters.
     */
    private var contentView: TextView? = null
    private var mode: Mode = Mode.LIGHT
    private var spanClick: SpanClickWrapper? = null
    private var message: VipChatBackgroundSetMessage? = null

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is VipChatBackgroundSetMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.item_vip_chat_background_msg, parent, false)
        // parent?.context may be null here; it is passed through unchecked.
        return ViewHolder.createViewHolder(parent?.context, view)
    }

    override fun onItemClick(
        holder: ViewHolder?,
        message: VipChatBackgroundSetMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returns true for every click without acting on it. Link taps are handled by
        // SpanClickWrapper instead.
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        message: VipChatBackgroundSetMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Any null argument ends the bind early, and the fields keep the previous row's state.
        if (message == null) return
        if (holder == null) return
        if (uiMessage == null) return
        // Stored before setHtmlText, which reads the message from this field.
        this.message = message

        contentView = holder.getView(R.id.tvVipContent)
        // Without the content view, neither text nor view tracking happens for this row.
        if (contentView == null) return

        val ivVipIcon = holder.getView<ImageView>(R.id.ivVipIcon)
        // The icon shows only when the white-list check returns true. ivVipIcon is force-unwrapped
        // in the callback.
        UserInfoServiceManager.checkVipWhiteList { result ->
            ivVipIcon!!.visibility = if (result) View.VISIBLE else View.GONE
        }
        // Must be set before setHtmlText, which hands spanClick to the link builder.
        spanClick = SpanClickWrapper(listener, uiMessage)

        setHtmlText()

        // A view event is logged on every bind, so rebinding a row logs it again.
        LocalTrack.viewCard {
            setPage("PagePrivateLetterChat")
            setCard("im_bg_exchange")
            addParams("friend_id", uiMessage.targetId)
            addParams("text_detail", message.i18nKey)
        }
    }

    /**
     * Acts as a (String) -> Unit callback that receives the tapped link's url.
     */
    class SpanClickWrapper(
        @JvmField val listener: IViewProviderListener<UiMessage>?,
        @JvmField val uiMessage: UiMessage
    ) : (String) -> Unit {
        override fun invoke(url: String) {
            LocalTrack.clickCard {
                setPage("PagePrivateLetterChat")
                setCard("im_bg_exchange")
                addParams("friend_id", uiMessage.targetId)
                // If the content is not this message type, an empty string is logged as
                // text_detail.
                val message = uiMessage.content as? VipChatBackgroundSetMessage
                addParams("text_detail", message?.i18nKey ?: "")
            }
            // An empty url gets only the click tracking.
            if (url.isNotEmpty()) {
                UserInfoServiceManager.checkVipWhiteList { result ->
                    if (result) {
                        // White-listed VIP users go to the listener with code -25; other
                        // white-listed users are sent to the subscribe page.
                        if (UserInfoServiceManager.isVip()) {
                            listener?.onViewClick(-25, uiMessage)
                        } else {
                            ChatBackgroundManager.PageDispatcher.openH5ToSubscribePage(
                                "VipChatBackgroundSetMessageItemProvider"
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getMsgPushSummary(messageContent: VipChatBackgroundSetMessage?): CharSequence {
        // Returns the same constant string for every message; the content is ignored.
        return "message_push_receive_gift_title"
    }

    override fun getMsgSummary(
        context: Context,
        t: VipChatBackgroundSetMessage,
        senderUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        // Example: "Tap <a href='x'>here</a> now" becomes "Tap here now". Only the first tag is
        // replaced, and the non-greedy group stops at the first closing tag.
        val source = getStrRes(t.i18nKey)
        // Replace the first link tag with its inner text
        val aTagPattern = "<a\\s[^>]*>(.*?)</a>"
        val regex = Regex(aTagPattern)
        return regex.find(source)?.let { regex.replaceFirst(source, it.groupValues[1]) } ?: source
    }

    override fun getSummarySpannable(
        context: Context?,
        t: VipChatBackgroundSetMessage?
    ): Spannable {
        return BoundsSafeSpannableStringBuilder("")
    }

    private fun setHtmlText() {
        // A missing view or context leaves spannableString null, and the view text is then set to
        // null.
        val spannableString = contentView?.context?.let { context ->
            val text = message?.i18nKey?.let { getStrRes(it) } ?: ""
            // The link color follows the mode saved by applyTheme, which is LIGHT until a theme is
            // applied.
            val colorRes = if (mode == Mode.DARK) R.color.utility_link_250 else R.color.content_link
            HybirdLinkUtil.setTextViewHTML(
                text,
                context,
                colorRes,
                false,
                spanClick
            )
        }
        contentView?.text = spannableString
        // A transparent highlight hides the selection color when a link is pressed.
        contentView?.highlightColor = getColorRes(R.color.transparent)
        // LinkMovementMethod is what lets clickable spans in the TextView receive taps.
        contentView?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The mode must be stored before setHtmlText runs so that the rebuilt links get the matching
     * color.
     */
    override fun applyTheme(mode: Mode) {
        super.applyTheme(mode)
        this.mode = mode
        contentView?.setTextColor(
            when (mode) {
                Mode.LIGHT -> getColorRes(R.color.content_4_p40)
                Mode.DARK -> getColorRes(R.color.content_4_inverse_p40)
            }
        )
        // Rebuilds the spannable so the link color matches the new mode.
        setHtmlText()
    }

    override fun releaseResource() {
        // Only delegates; no provider fields are cleared.
        super.releaseResource()
    }
}
