/*
 * Renders a rich-content chat message as a list item with a title, an owner nickname and profile
 * image taken from the message's JSON extra, and a cover image. The base class selects it through
 * isMessageViewType for non-destruct RichContentMessage instances and builds its view with
 * onCreateMessageContentViewHolder. bindMessageContentViewHolder then fills the views and sets an
 * item click handler that calls onItemClick. onItemClick reads the "action" object from the same
 * extra JSON, adds the current page name to it, and passes it to RickContentDispatcher. The
 * summary methods supply the text shown outside the chat list.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.md.message.RichContentMessage
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.imhepler.rich_content.RickContentDispatcher
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import org.json.JSONObject

/**
 * Declared open so subclasses can override any of these bindings.
 */
open class RichTextMessageItemProvider : BaseMessageItemProvider<RichContentMessage>() {

    init {
        // Shows the portrait and nickname, and hides the time tip and the tips bubble.
        with(mConfig) {
            // 是否显示头像
            showPortrait = true
            // 是否显示群昵称
            showNickname = true
            // 是否显示时间气泡
            showTimeTips = false
            // 是否显示气泡
            showTipsBubble = false
        }
    }

    /**
     * Destruct messages return false, so this provider is never chosen for them.
     */
    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is RichContentMessage
                && !messageContent.isDestruct
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        info: ViewHolder,
        msg: RichContentMessage,
        uiMessage: UiMessage,
        position: Int,
        list: MutableList<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        // Any exception in the steps below is caught and printed. Binding stops at the step that
        // failed, so an invalid extra at the JSON parse leaves the cover, group name and click
        // handler unbound.
        try {
            // 渲染标题
            if (!TextUtils.isEmpty(msg.content)) {
                holder.setText(R.id.tv_rich_content, msg.content.getStrRes())
            }
            // 渲染昵称主图
            if (!TextUtils.isEmpty(msg.extra)) {
                // The org.json constructor throws on malformed text. optString returns an empty
                // string when the nickname or profile key is missing.
                val json = JSONObject(msg.extra)
                holder.setText(R.id.iv_owner_nickname, json.optString("nickname"))
                setImageUrl(holder.getView<ImageView>(R.id.iv_owner_profile), json.optString("profile"))
            }
            // 渲染封面图
            bindCoverImage(holder, msg)

            // 判断是否是群消息
            if (uiMessage.conversationType == Conversation.ConversationType.GROUP && !isSender) {
                holder.setText(R.id.tv_group_member_name, currentGroupNumberNickName)
                val tv_display_name: TextView = holder.getView(R.id.tv_group_member_name)
                computeNickNameTextSize(tv_display_name, currentGroupNumberNickName)
                addBubble(holder.itemView, uiMessage)
                setGroupNickNameColor(
                    holder.getView(R.id.sender_name),
                    holder.getView(R.id.tv_group_member_name),
                    uiMessage
                )
            }
            holder.itemView.background = null
            // Every tap on the whole item goes through onItemClick, which also runs the action
            // dispatch.
            holder.itemView.setOnSafeClickListener {
                onItemClick(holder, msg, uiMessage, position, list, listener)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Passing false for attachToRoot leaves attaching the view to the list.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rc_rich_text_message_item, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun getMsgPushSummary(messageContent: RichContentMessage): CharSequence {
        // Returns the raw content, while getMsgSummary passes it through getStrRes first.
        return messageContent.content
    }

    override fun getMsgSummary(
        context: Context,
        textMessage: RichContentMessage,
        senderUserId: String,
        conversation: Conversation
    ): CharSequence {
        return textMessage.content.getStrRes()
    }

    override fun getSummarySpannable(
        context: Context,
        message: RichContentMessage
    ): Spannable {
        // Newlines become spaces and the text is cut to its first 100 characters. For example, a
        // 150-character title with two line breaks yields a single line of 100 characters. Empty
        // content falls back to the emoji_not_processed string.
        return if (!TextUtils.isEmpty(message.content)) {
            val content = message.content.replace("\n", " ")
            val spannableStringBuilder: SpannableStringBuilder = if (content.length > 100) {
                BoundsSafeSpannableStringBuilder(content.substring(0, 100))
            } else {
                BoundsSafeSpannableStringBuilder(content)
            }
            spannableStringBuilder
        } else {
            BoundsSafeSpannableStringBuilder(context.getString(R.string.emoji_not_processed))
        }
    }

    override fun onItemClick(
        holder: ViewHolder,
        message: RichContentMessage,
        uiMessage: UiMessage,
        position: Int,
        list: MutableList<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        // Calls forbidDoubleClick on the item view before the action is dispatched.
        ViewForbidDoubleClick.forbidDoubleClick(holder.itemView)
        // If extra cannot be parsed or has no "action" object, getJSONObject throws and nothing is
        // dispatched. put changes the parsed action in place, adding "PageGroupChat" for group
        // conversations and "PagePrivateLetterChat" for all others.
        try {
            // 针对富文本事件的动作分发
            RickContentDispatcher.dispatch(
                holder.context,
                JSONObject(uiMessage.content.extra)
                    .getJSONObject("action")
                    .put("current_page", if (uiMessage.conversationType == Conversation.ConversationType.GROUP)
                        "PageGroupChat" else "PagePrivateLetterChat")
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // Returns true whether or not the dispatch succeeded.
        return true
    }

    /**
     * No cover is set when extra is empty or the getJSONObject extension yields null. Both
     * branches load msg.imgUrl, and the "poiSpaceShare" content type also gets the share
     * background drawable behind the image.
     */
    fun bindCoverImage(holder: ViewHolder, msg: RichContentMessage) {
        if (!TextUtils.isEmpty(msg.extra)) {
            val json = msg.extra.getJSONObject()
            json?.let {
                if (it.optString("contentType") == "poiSpaceShare") {
                    holder.setBackgroundRes(R.id.iv_rich_cover, R.drawable.icon_poi_share_bg)
                    setImageUrl(holder.getView<ImageView>(R.id.iv_rich_cover), msg.imgUrl)
                } else {
                    setImageUrl(holder.getView<ImageView>(R.id.iv_rich_cover), msg.imgUrl)
                }
            }
        }
    }
}
