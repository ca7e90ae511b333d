/*
 * Renders rich-content chat messages as a card. The card shows the text, the owner's nickname and
 * avatar from the extra JSON, and a cover image styled by a contentType field. Binding parses the
 * extra, styles the cover, fills the owner fields and, in group chats, shows or hides the member
 * name. It then attaches an item click listener that calls onInterceptClick. onInterceptClick
 * parses the extra again and, for the content_stream_detail_page path, calls
 * openContentStreamDetail. The content text and the conversation summary both return the raw
 * message content.
 */
package com.ralvifen.local.chat.message.provider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.chat.R
import com.ralvifen.local.post.bean.ContentStreamItemBean
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.RichContentMessage
import org.json.JSONObject
import unnamed.BaseMessageProvider
import unnamed.ClickTracker
import unnamed.DensityUtil3
import unnamed.ItemCallback
import unnamed.JsonParamUtil
import unnamed.UiMessage
import unnamed.ViewHolder

class RichTextMessageItemProvider : BaseMessageProvider<RichContentMessage>() {

    init {
        // Items show the avatar and nickname but hide read receipts and send status.
        providerConfig.showAvatar = true
        providerConfig.showNickname = true
        providerConfig.showReadReceipt = false
        providerConfig.showSendStatus = false
    }

    override fun createViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.rc_rich_text_message_item, parent, false)
        val asHolder = ViewHolder(parent.context, inflate)
        return asHolder
    }

    override fun getContentText(messageContent: RichContentMessage): CharSequence {
        return messageContent.content
    }

    override fun getConversationSummary(
        context: Context,
        textMessage: RichContentMessage,
        senderUserId: String,
        conversation: Conversation
    ): CharSequence {
        return textMessage.content
    }

    @SuppressLint("SetTextI18n")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        richContentMessage: RichContentMessage,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage?>,
        listener: ItemCallback<UiMessage?>
    ) {
        // The text is set before the try block, so it still appears when a later step throws.
        holder.setText(R.id.tv_rich_content, richContentMessage.content)
        try {
            // If the extra is not valid JSON, the exception skips everything after this line:
            // cover styling, owner fields, the group name and the click listener.
            val obj = JSONObject(richContentMessage.extra)
            applyCoverStyle(holder, richContentMessage)
            // optString yields text instead of throwing when the nickname or profile key is
            // missing.
            holder.setText(R.id.iv_owner_nickname, obj.optString("nickname"))
            holder.setImageUrl(R.id.iv_owner_profile, obj.optString("profile"))

            // Outside group chats the member-name view is left untouched.
            if (uiMessage.conversationType == Conversation.ConversationType.GROUP) {
                // When names are not hidden, the member-name view is shown with senderName, and
                // the group and name layouts are adjusted for this message.
                if (!hideSenderName) {
                    holder.setVisible(R.id.tv_group_member_name, true)
                    holder.setText(R.id.tv_group_member_name, senderName)
                    setSenderName(
                        holder.getView<TextView?>(R.id.tv_group_member_name),
                        senderName
                    )
                    setupGroupLayout(
                        holder.itemView,
                        Conversation.ConversationType.GROUP
                    )
                    adjustNameLayout(
                        holder.getView<TextView?>(R.id.sender_name),
                        holder.getView<TextView?>(R.id.tv_group_member_name),
                        uiMessage
                    )
                } else {
                    holder.setVisible(R.id.tv_group_member_name, false)
                }
            }

            // The item root's background is cleared, so no background remains behind the card.
            holder.itemView.background = null
            // The whole item routes its clicks to onInterceptClick with the same arguments that
            // bind received.
            holder.itemView.setOnSafeClickListener {
                onInterceptClick(holder, richContentMessage, uiMessage, position, list, listener)
            }

        } catch (e: Exception) {

        }

    }

    /**
     * Each of the three listed contentType values gets its own drawable and tint with 11dp padding
     * on every side. Any other value, such as "999" or a missing key, clears the tint, color
     * filter and padding and loads imgUrl instead. This undoes styling if the same holder was
     * bound earlier with one of the listed codes. When parseJsonObject returns null, the cover is
     * left as it was.
     */
    fun applyCoverStyle(holder: ViewHolder, message: RichContentMessage) {
        val json = JsonParamUtil.parseJsonObject(message.extra)
        if (json != null) {
            if (json.optString("contentType") == "201") {
                holder.setTint(
                    R.id.iv_rich_cover,
                    Color.parseColor("#FF4DDDFF")
                )
                holder.setImageResource(
                    R.id.iv_rich_cover,
                    R.drawable.icon_flow_status1
                )
                holder.getView<View>(R.id.iv_rich_cover).setPadding(
                    DensityUtil3.dp(11),
                    DensityUtil3.dp(11),
                    DensityUtil3.dp(11),
                    DensityUtil3.dp(11)
                )
            } else if (json.optString("contentType") == "301") {
                holder.setTint(
                    R.id.iv_rich_cover,
                    Color.parseColor("#FFFBCCFF")
                )
                holder.setImageResource(
                    R.id.iv_rich_cover,
                    R.drawable.icon_flow_status2
                )
                holder.getView<View>(R.id.iv_rich_cover).setPadding(
                    DensityUtil3.dp(11),
                    DensityUtil3.dp(11),
                    DensityUtil3.dp(11),
                    DensityUtil3.dp(11)
                )
            } else if (json.optString("contentType") == "202") {
                holder.setTint(
                    R.id.iv_rich_cover,
                    Color.parseColor("#FFFFF24D")
                )
                holder.setImageResource(
                    R.id.iv_rich_cover,
                    R.drawable.icon_flow_status3
                )
                holder.getView<View>(R.id.iv_rich_cover).setPadding(
                    DensityUtil3.dp(11),
                    DensityUtil3.dp(11),
                    DensityUtil3.dp(11),
                    DensityUtil3.dp(11)
                )
            } else {
                val cover = holder.getView<ImageView>(R.id.iv_rich_cover)
                cover.imageTintList = null
                cover.clearColorFilter()
                cover.setPadding(0, 0, 0, 0)
                holder.setImageUrl(R.id.iv_rich_cover, message.imgUrl)
            }
        }
    }

    override fun onInterceptClick(
        holder: ViewHolder,
        message: RichContentMessage,
        uiMessage: UiMessage,
        i: Int,
        list: List<UiMessage?>,
        listener: ItemCallback<UiMessage?>
    ): Boolean {
        // Tracking happens before parsing, so clicks on items with a malformed extra are tracked
        // too.
        ClickTracker.track(holder.itemView)
        // This reads the extra of the content passed in. If that extra is not valid JSON, the
        // click is still consumed without opening anything.
        val json = try {
            JSONObject(message.extra)
        } catch (e: Exception) {
            return true
        }
        // Only this path triggers any action; clicks with any other path are still consumed by
        // returning true.
        if (json.optString("path") == "content_stream_detail_page") {
            openContentStreamDetail(json)
        }
        return true
    }

    /**
     * Copies contentId and userId from the JSON into a ContentStreamItemBean and sets needRequest
     * to true.
     */
    fun openContentStreamDetail(
        json: JSONObject
    ) {
        val contentId = json.optString("contentId")
        val userId = json.optString("userId")
        val contentStreamItemBean = ContentStreamItemBean()
        contentStreamItemBean.userId = userId
        contentStreamItemBean.contentId = contentId
        contentStreamItemBean.needRequest = true
    }

    override fun isBindable(messageContent: MessageContent): Boolean {
        // Self-destructing messages are excluded here as well, matching the pet invite provider.
        return messageContent is RichContentMessage && !messageContent.isDestruct
    }
}
