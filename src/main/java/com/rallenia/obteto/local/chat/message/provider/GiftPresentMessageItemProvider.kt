/*
 * Renders chat items for gift messages: it shows the gift text and icon, a replay button that
 * plays or downloads the gift animation, and, for the receiver only, a charm line whose links
 * route to other pages. Binding reads the message and fills views. Replay clicks and charm-link
 * clicks post events through XEventManager. The animManager download listener is registered at
 * most once per message id, tracked in exposeList. releaseResource clears that set and the
 * listener, so later binds register again.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat

import com.bumptech.glide.Glide
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getDrawable
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.bean.GiftPresentMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.purse.DownloadStatusListener
import com.rallenia.obteto.local.purse.animManager
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.XEventManager
import com.rallenia.obteto.yac.aninterface.chat.bean.LinkHelperBean

import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject

import utils.UserInfoServiceManager

import zap.ZapTicket

/**
 * 赠送礼物消息提供者
 */
class GiftPresentMessageItemProvider() :
    BaseMessageItemProvider<GiftPresentMessage>() {

    /**
     * Message ids whose download-status listener has already been registered, so rebinding the
     * same message does not register it again; emptied in releaseResource.
     */
    private val exposeList by lazy {
        CopyOnWriteArrayList<Int>()
    }

    init {
        mConfig.apply {
            showWarning = false//是否显示发送状态
            showContentBubble = true//是否显示气泡
            showProgress = false//是否显示发送中
            showReadState = false//消息是否已读
            showSummaryWithName = false//是否显示消息名和发送状态
            showChatUnknownMessage = false//是否显示未知消息
            showTime = true
            filterHighlight = true
        }
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is GiftPresentMessage
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_present_gift_message, parent, false)
        return ViewHolder.createViewHolder(parent?.context, view)
    }

    @SuppressLint("SetTextI18n")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        message: GiftPresentMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {
        message?.let { msg ->
            holder?.let { holder ->
                uiMessage?.let { uiMessage ->
                    val tvCharmContent: TextView = holder.getView(R.id.tv_charmContent)
                    // Hidden first because holders are recycled: a view shown for a received gift
                    // must not stay visible when the holder is reused for a sent one.
                    tvCharmContent.visibility = View.GONE
                    if (UserInfoServiceManager.getUserId() == msg.receiveUserId) {
                        setClickSpan(tvCharmContent, msg)
                        tvCharmContent.visibility = View.VISIBLE
                    }
                    // The gift's content key is resolved to text and then formatted with the
                    // resolved gift name as its argument.
                    val content = getString(
                        MainApp.instance,
                        msg.giftContentKey
                    ).format(
                        getString(
                            MainApp.instance, msg.giftNameKey
                        )
                    )
                    val tvContent: TextView = holder.getView(R.id.tv_giftContent)
                    holder.setText(R.id.tv_giftContent, content)
                    holder.getView<AppCompatImageView>(R.id.iv_giftIcon).run {
                        Glide.with(holder.context).load(msg.giftUrl).into(this)
                    }
                    val tvReplay: TextView = holder.getView(R.id.tv_replay)
                    val pbLoading: ProgressBar = holder.getView(R.id.pb_loading)
                    // Reset on every bind, since a recycled view may have been disabled by the
                    // loading listener while a download ran for another message.
                    tvReplay.isEnabled = true
                    tvReplay.context.let { context ->
                        val screenWidth = ScreenUtils.getScreenWidth(context)
                        val buttonText = getString(R.string.message_chat_gift_redisplay_button)
                        // The button text is measured with the view's own paint, so the width
                        // reserved matches the rendered label.
                        val buttonWidth = tvReplay.paint.measureText(buttonText)
                        // 预留重播按钮和边距的宽度
                        tvContent.maxWidth =
                            (screenWidth - 84.dpToPx - buttonWidth).toInt()
                    }
                    holder.getView<TextView>(R.id.tv_replay).run {
                        setOnClickListener {
                            // The other party of the chat: the receiver when the current user sent
                            // the gift, otherwise the sender.
                            val friendId = if (msg.sendUserId == UserInfoServiceManager.getUserId()) {
                                msg.receiveUserId
                            } else msg.sendUserId
                            val url = msg.giftAnimUrl
                            val localPath = animManager.getFilePath(url)
                            // A non-empty local path means the animation file is already on disk,
                            // so it is played at once; otherwise it is downloaded first.
                            if (localPath.isNotEmpty()) {
                                val params = JSONObject()
                                params.put("targetId", friendId)
                                params.put("path", localPath)
                                XEventManager.post(XBaseEvent("eventPlayAnimPath", params))
                            } else {
                                animManager.download(
                                    friendId,
                                    url, { _, targetPath ->
                                        animManager.userLastPathMap.entries.forEach {
                                            if (targetPath == it.value) {
                                                val params = JSONObject()
                                                params.put("targetId", it.key)
                                                params.put("path", targetPath)
                                                XEventManager.post(
                                                    XBaseEvent(
                                                        "eventPlayAnimPath", params
                                                    )
                                                )
                                            }
                                        }
                                    }, {}
                                )
                            }
                            // Tracked on every click, whether the animation played at once or had
                            // to be downloaded.
                            clickLinkWidget(friendId, "replay_card")
                        }
                    }
                    // Only the first bind of a message registers the listener, so the tvReplay and
                    // pbLoading it captures are those of the holder from that first bind.
                    if (!exposeList.contains(uiMessage.messageId)) {
                        exposeList.add(uiMessage.messageId)
                        animManager.setDownloadStatusChangeListener(object : DownloadStatusListener {
                            override fun statusChange(url: String, isLoading: Boolean) {
                                // Status changes for other URLs are ignored, so only this
                                // message's gift animation toggles the button and spinner.
                                if (url == msg.giftAnimUrl) {
                                    if (isLoading) {
                                        tvReplay.isEnabled = false
                                        tvReplay.visibility = View.INVISIBLE
                                        pbLoading.visibility = View.VISIBLE
                                    } else {
                                        tvReplay.isEnabled = true
                                        tvReplay.visibility = View.VISIBLE
                                        pbLoading.visibility = View.INVISIBLE
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Reports a widget click on the private chat page, tagging the other user's id and the card
     * name passed by the caller.
     */
    fun clickLinkWidget(targetId: String, card: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChat")
                .setCard(card)
                .addParams("friend_id", targetId)
                .addParams("message_type", "link_message")
                .build()
        }
    }

    override fun getMsgPushSummary(messageContent: GiftPresentMessage?): CharSequence {
        // Returns the key text itself as the summary; it is not resolved to a localized string
        // here.
        return "message_push_receive_gift_title"
    }

    override fun getMsgSummary(
        context: Context,
        t: GiftPresentMessage,
        senderUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        // Three cases: the current user sent the gift, the conversation is read, or it is unread.
        // Only the unread case adds color.
        if (UserInfoServiceManager.getUserId() == t.sendUserId) {
            return "[${context.getString(R.string.message_chat_gift_sender_content).format(getString(context, t.giftNameKey))}]"
        } else if (conversation?.receivedStatus?.isRead == true) {
            return String.format(
                getString(R.string.message_chat_preview_privatechat_send_animation),
                getString(context, t.giftNameKey)
            )
        } else {
            // The gift name is colored in place: its first occurrence in the formatted preview is
            // found and spanned; if it is not found, indexOf gives -1 and the text is returned
            // without color.
            val linkText = getString(context, t.giftNameKey).toString()
            val previewText = String.format(
                getString(R.string.message_chat_preview_privatechat_send_animation),
                linkText
            )
            val spannableString = SpannableString(previewText)
            val clickTextColor = ForegroundColorSpan(Color.parseColor("#ff6634"))
            val linkStartIndex = previewText.indexOf(linkText)
            val linkEndIndex = linkStartIndex + linkText.length
            // E.g. preview "sent you Rose" with name "Rose" gives start 9 and end 13, within the
            // length of 13, so the span covers exactly the name.
            if (linkStartIndex >= 0 && linkEndIndex <= previewText.length) {
                spannableString.setSpan(
                    clickTextColor,
                    linkStartIndex,
                    linkEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableString
        }
    }

    override fun getSummarySpannable(
        context: Context?,
        message: GiftPresentMessage?
    ): Spannable {
        // Gives an empty summary for every gift message.
        return BoundsSafeSpannableStringBuilder("")
    }

    override fun releaseResource() {
        // Clearing exposeList together with the listener lets the next bind of any message
        // register a fresh listener.
        super.releaseResource()
        exposeList.clear()
        animManager.clearDownloadStatusChangeListener()
    }

    /**
     * Builds the receiver's charm line: the formatted HTML is parsed, and each anchor becomes a
     * colored, bold, clickable span bound to one entry of message.links.
     */
    private fun setClickSpan(textView: TextView, message: GiftPresentMessage) {
        val originalText = String.format(
            getString(R.string.message_chat_gift_receive_content_plusbstars_icon),
            message.charmNum.format()
        )
        // Parsing turns <img> tags into the star drawable and anchors into URLSpans whose url is
        // read below.
        val parsedText: Spanned = setupI18nRichText(originalText)
        val helpLinks = message.links
        val spannableString = BoundsSafeSpannableStringBuilder(parsedText)
        val urlSpans = spannableString.getSpans(0, parsedText.length, URLSpan::class.java)
        urlSpans.forEach { span ->
            val start = spannableString.getSpanStart(span)
            val end = spannableString.getSpanEnd(span)
            val flags = spannableString.getSpanFlags(span)
            // Each anchor's href is read as an index into message.links, so the first link in the
            // list belongs to the anchor whose href is 0.
            val index = span.url.toInt()
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    helpLinks?.let {
                        // Indexes outside the links list make the span do nothing on click and
                        // leave the default link drawing.
                        if (index < it.size) {
                            dispatchAction(it[index])

                            clickLinkWidget(
                                if (message.sendUserId == UserInfoServiceManager.getUserId()) {
                                    message.receiveUserId
                                } else message.sendUserId,
                                "charm_entrance_card"
                            )
                        }
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    helpLinks?.let {
                        if (index < it.size) {
                            val color = it[index].color
                            // A null or unparsable color falls back to the fixed color string in
                            // the catch block instead of failing the draw.
                            val colorInt = try {
                                if (color == null) throw Exception()
                                Color.parseColor(color)
                            } catch (e: Exception) {
                                Regex("^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})\$").matches("#00000000")
                                Color.parseColor("#00000000")
                            }
                            ds.color = colorInt
                            ds.isUnderlineText = false
                        }
                    }
                }
            }
            spannableString.setSpan(clickableSpan, start, end, flags)
            // The two-argument StyleSpan with 600 is used only on TIRAMISU and newer; older
            // versions get plain bold.
            val boldSpan: StyleSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                object : StyleSpan(Typeface.BOLD, 600) {}
            } else {
                object : StyleSpan(Typeface.BOLD) {}
            }
            spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // With the URLSpan removed, only the custom ClickableSpan reacts to taps, and the href
            // index never opens as a URL.
            spannableString.removeSpan(span)
        }
        textView.text = spannableString
        // LinkMovementMethod is what sends taps on the TextView to the ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Resets the stored charm count to 0 and posts that change before routing, so the reset
     * happens even when the link fails to parse.
     */
    fun dispatchAction(helpLink: LinkHelperBean) {
        // 点击链接直接清0
        MMKVHelper.putValue("key_charm_num${UserInfoServiceManager.getUserId()}", 0)
        val charmNumParam = JSONObject()
        charmNumParam.put("charmNum", 0)
        XEventManager.post(XBaseEvent("eventCharmNumChange", charmNumParam))
        val link = helpLink.link
        try {
            // The link must be a JSON object with a "path" string and an optional "params" object;
            // a missing path becomes "" and missing params become an empty object.
            val json = JSONObject(link)
            val path = json.optString("path", "")
            val params = json.optJSONObject("params") ?: JSONObject()
            // previousPage is always sent as an empty string, overwriting any value in the link's
            // params.
            params.put("previousPage", "")
            // 通过 PageRouterService 的 openPage 打开目标页面
            val serviceParams = JSONObject()
            serviceParams.put("routePath", path)
            serviceParams.put("params", params)

            ZapTicket("PageRouterService")
                .withAction("openPage")
                .withServiceParams(serviceParams)
                .ship()
        } catch (e: Exception) {
            // A link that is not valid JSON is only logged; no page opens, but the charm reset
            // above has already been applied.
            e.printStackTrace()
        }
    }

    override fun onItemClick(
        holder: ViewHolder?,
        message: GiftPresentMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returns true for every item click and does nothing else.
        return true
    }

    @SuppressLint("SetTextI18n")
    fun setupI18nRichText(stringResId: String): Spanned {
        val bstartResId = R.drawable.icon_bstart_with_padding

        // The image getter ignores the img source, so every <img> tag in the text becomes the same
        // star drawable, sized 21 by 14 dp.
        return HtmlCompat.fromHtml(stringResId, HtmlCompat.FROM_HTML_MODE_LEGACY, { _ ->
            getDrawable(bstartResId)?.apply {
                setBounds(0, 0, 21.dpToPx, 14.dpToPx)
            }
        }, null)
    }
}
