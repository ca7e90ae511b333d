/*
 * Renders gift-present chat messages as a bubble with the gift icon and text, a charm line with
 * tappable links shown only to the receiver, and a replay button for the gift animation. Binding
 * registers one animation load listener per message id, recorded in exposeList, so the replay
 * button and progress bar follow the shared animManager's download state. Replay either posts a
 * play event for an already cached animation file or downloads it first. Charm links reset the
 * stored charm count, post an event and route to a page. release() clears both the id list and
 * animManager, so later binds register listeners again.
 */
package com.ralvifen.local.chat.message.provider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.getString
import com.ralvifen.local.MainApp
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.bean.GiftPresentMessage
import com.ralvifen.local.purse.animManager
import com.ralvifen.track.LocalTrack
import com.ralvifen.yac.aninterface.chat.bean.LinkHelperBean
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import org.json.JSONObject
import unnamed.AnimLoadListener
import unnamed.AudioCommand
import unnamed.BaseMessageProvider
import unnamed.DensityUtil
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.ItemCallback
import unnamed.ResourceUtil
import unnamed.UiMessage
import unnamed.ViewHolder
import utils.UserInfoServiceManager
import java.util.concurrent.CopyOnWriteArrayList

class GiftPresentMessageItemProvider : BaseMessageProvider<GiftPresentMessage>() {

    // Ids of messages that already registered an animation load listener
    private val exposeList: Lazy<CopyOnWriteArrayList<Int>> = lazy {
        CopyOnWriteArrayList()
    }

    /**
     * The row shows the sender, a bubble and content, and hides the portrait, time, status,
     * nickname and checkbox.
     */
    init {
        this.config.apply {
            showPortrait = false
            showSender = true
            showTime = false
            showStatus = false
            showNickname = false
            showCheckBox = false
            showBubble = true
            showContent = true
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        sHolder: ViewHolder?,
        content: GiftPresentMessage?,
        message: UiMessage?,
        position: Int,
        data: List<UiMessage>?,
        callback: ItemCallback<UiMessage>?
    ) {

        if (content == null) return
        if (holder == null) return
        if (message == null) return

        val itemView = holder.getView<TextView>(R.id.tv_charmContent)
        // Hidden first so a recycled row never keeps another message's charm line; it is shown
        // again only when the current user is the receiver.
        itemView.isVisible = false
        if (UserInfoServiceManager.service.currentUserId == content.receiveUserId) {
            setCharmContent(itemView, content)
            itemView.isVisible = true
        }

        // The content string is a format with a placeholder for the gift name: for example "You
        // got %s" with "Rose" gives "You got Rose".
        val giftName = MainApp.startTime.getString(content.giftNameKey)
        val giftContent = MainApp.startTime.getString(content.giftContentKey)

        val textView = holder.getView<TextView>(R.id.tv_giftContent)
        holder.setText(R.id.tv_giftContent, String.format(giftContent, giftName))

        val imageView = holder.getView<AppCompatImageView>(R.id.iv_giftIcon)
        Glide.with(holder.context)
            .load(content?.giftUrl)
            .into(imageView)

        val replayView = holder.getView<TextView>(R.id.tv_replay)
        val progressBar = holder.getView<ProgressBar>(R.id.pb_loading)
        // Re-enabled on every bind because a load listener may have disabled this view while an
        // animation was loading.
        replayView.isEnabled = true

        val screenWidth = ScreenUtils.getScreenWidth(replayView.context)
        val replay = ResourceUtil.getString(R.string.message_chat_gift_redisplay_button)
        val replayWidth = replayView.paint.measureText(replay)
        // Leaves room for the replay label beside the text: on a 1080px screen at density 3, 84dp
        // is 252px, and with a 150px label the text is capped at 678px.
        textView.maxWidth = (screenWidth - DensityUtil.dp(84) - replayWidth).toInt()
        holder.getView<TextView>(R.id.tv_replay).setOnClickListener {
            onReplayClick(content, this, it)
        }
        // Only the first bind of a message id adds a listener, and that listener keeps the replay
        // view and progress bar passed at that bind; later binds of the same id add none.
        if (!getExposeList().contains(message.messageId)) {
            getExposeList().add(message.messageId)
            animManager.addLoadListener(GiftAnimLoadListener(content, replayView,progressBar))
        }
    }

    /**
     * Replaces an HTML link in the charm text; index selects the entry in links that supplies both
     * its colour and its target.
     */
    class LinkClickSpan(
        private val links: ArrayList<LinkHelperBean>?,
        private val index: Int,
        private val provider: GiftPresentMessageItemProvider,
        private val message: GiftPresentMessage
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            // An index past the end of links, or null links, makes the tap do nothing.
            if (links != null && links.size > index) {
                val link = links[index]
                provider.openHelpLink(link)
                // Tracked with the other party's id, as found by getTargetId.
                provider.clickLinkWidget(getTargetId(message), "charm_entrance_card")
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            if (links != null && links.size > index) {
                // Color.parseColor throws IllegalArgumentException if the link's colour string is
                // not a colour it can parse.
                ds.color = Color.parseColor(links[index].color)
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * Sends the tracking event asynchronously; both the charm link and the replay button use it,
     * each with its own card name and the same message_type.
     */
    private fun clickLinkWidget(targetId: String, card: String) {
        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                page = "PagePrivateLetterChat"
                this.card = card
                withParam("friend_id", targetId)
                withParam("message_type", "link_message")
            }.build()
        }
    }

    fun openHelpLink(helpLink: LinkHelperBean) {
        // The stored charm count for the current user and the event are reset before the link is
        // parsed, so they are reset even when the link JSON is invalid.
        MMKVHelper.putValue("key_charm_num" + UserInfoServiceManager.service.currentUserId, 0)
        EventBusManager.getInstance().post(
            EventMessage(
                "eventCharmNumChange",
                JSONObject().apply {
                    put("charmNum", 0)
                })
        )
        val link = helpLink.link
        try {
            // The link is a JSON object with a "path" and optional "params"; a missing path
            // becomes an empty route path.
            val linkJson = JSONObject(link)
            val path = linkJson.optString("path", "")
            val params = linkJson.optJSONObject("params") ?: JSONObject()
            params.put("previousPage", "")
            AudioCommand("PageRouterService").apply {
                action = "openPage"
                this.params = JSONObject().apply {
                    put("routePath", path)
                    put("params", params)
                }
            }.send()
        } catch (e: Exception) {
            // Any parse or send failure is only printed, and no page is opened.
            e.printStackTrace()
        }
    }

    fun setCharmContent(view: TextView, message: GiftPresentMessage) {
        val context = view.context
        // The charm format is filled with charmNum and then parsed as HTML, so links inside it
        // must be written as anchor tags.
        val charm = String.format(context.getString(message.charmContentKey), message.charmNum)
        val links = message.links
        val source = Html.fromHtml(charm, FROM_HTML_MODE_LEGACY)
        val spanned = SpannableStringBuilder(source)
        val spans = spanned.getSpans(0, source.length, URLSpan::class.java)
        if (spans.isNotEmpty()) {
            // Each link's href holds an index into message.links
            for (span in spans) {
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                val flags = spanned.getSpanFlags(span)
                // The href must be a plain integer: href="0" targets links[0], and a non-numeric
                // href throws NumberFormatException, which is not caught here.
                val index = span.url.toInt()
                spanned.setSpan(
                    LinkClickSpan(links, index, this, message),
                    start,
                    end,
                    flags
                )
                // The URLSpan is removed so that a tap reaches only the LinkClickSpan and does not
                // open the href as a URL.
                spanned.removeSpan(span)
            }
        }
        view.text = spanned
        // ClickableSpan taps are only delivered to a TextView that has LinkMovementMethod set.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        private fun onReplayClick(
            content: GiftPresentMessage,
            provider: GiftPresentMessageItemProvider,
            replayView: View
        ) {
            val targetId = getTargetId(content)
            val animUrl = content.giftAnimUrl
            val animPath = animManager.getLocalPath(animUrl)
            // A non-empty local path means the file is already on disk, so the play event is
            // posted at once.
            if (animPath.isNotEmpty()) {
                EventBusManager.getInstance().post(
                    EventMessage("eventPlayAnimPath", JSONObject().apply {
                        put("targetId", targetId)
                        put("path", animPath)
                    })
                )
            } else {
                animManager.download(
                    targetId = targetId,
                    urlStr = animUrl,
                    success = { _, path ->
                        animManager.getLocalPaths().forEach {
                            if (path == it.value) {
                                EventBusManager.getInstance().post(
                                    EventMessage("eventPlayAnimPath", JSONObject().apply {
                                        put("targetId", it.key)
                                        put("path", path)
                                    })
                                )
                            }
                        }
                    },
                    failure = { }
                )
            }
            // Tracked on every tap, before any download has finished; a failed download is
            // ignored.
            provider.clickLinkWidget(targetId, "replay_card")
        }

        private fun getTargetId(content: GiftPresentMessage): String {
            // Returns the other party in the chat: the receiver when the current user sent the
            // gift, otherwise the sender.
            return if (content.sendUserId == UserInfoServiceManager.service.currentUserId) {
                content.receiveUserId
            } else {
                content.sendUserId
            }
        }
    }

    override fun canBindMessage(
        holder: ViewHolder?,
        content: GiftPresentMessage?,
        message: UiMessage?,
        position: Int,
        data: List<UiMessage>?,
        callback: ItemCallback<UiMessage>?
    ): Boolean {
        // Every GiftPresentMessage is accepted for binding.
        return true
    }

    class GiftAnimLoadListener(
        private val content: GiftPresentMessage,
        private val view: TextView,
        private val bar: ProgressBar
    ) : AnimLoadListener {
        override fun onLoadStateChanged(url: String, isLoading: Boolean) {
            // animManager reports state for every URL, so events for other gifts are ignored.
            if (url == content.giftAnimUrl) {
                if (isLoading) {
                    view.isEnabled = false
                    // isInvisible keeps the button's space in the layout, so the bubble keeps its
                    // width while the progress bar shows.
                    view.isInvisible = true
                    bar.isVisible = true
                } else {
                    view.isEnabled = true
                    view.isInvisible = false
                    bar.isInvisible = true
                }
            }
        }
    }

    override fun getContentSummary(
        context: Context,
        t: GiftPresentMessage,
        extra: String?,
        conversation: Conversation?
    ): CharSequence {
        // The sender sees only the bracketed gift name; the receiver sees it inside the receiver
        // message format.
        return if (UserInfoServiceManager.service.currentUserId == t.sendUserId) {
            "[" + context.getString(t.giftNameKey) + "]"
        } else {
            if (conversation?.receivedStatus?.isRead == true) {
                val name = "[" + context.getString(t.giftNameKey) + "]"
                val temp = String.format(
                    ResourceUtil.getString(R.string.message_chatsession_gift_receiver_message_content),
                    name
                )
                return temp
            } else {
                val name = "[" + context.getString(t.giftNameKey) + "]"
                val temp = String.format(
                    ResourceUtil.getString(R.string.message_chatsession_gift_receiver_message_content),
                    name
                )
                // When the conversation is not marked read, the first occurrence of the bracketed
                // name is coloured #ff6634.
                return SpannableString(temp).apply {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#ff6634")),
                        temp.indexOf(name),
                        temp.indexOf(name) + name.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    override fun getPushContent(content: GiftPresentMessage?): CharSequence {
        // Returns this fixed string for every message, ignoring content.
        return "message_push_receive_gift_title"
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false, so the parent is used only for layout params.
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_present_gift_message, parent, false)
        return ViewHolder.createViewHolder(parent?.context, view)
    }

    override fun isMatchContent(content: MessageContent?): Boolean {
        return content is GiftPresentMessage
    }

    override fun release() {
        super.release()
        // Clearing the ids means each message registers a new load listener the next time it is
        // bound.
        getExposeList().clear()
        animManager.clear()
    }

    fun getExposeList(): CopyOnWriteArrayList<Int> {
        // Reading value creates the list on first access.
        return exposeList.value
    }
}
