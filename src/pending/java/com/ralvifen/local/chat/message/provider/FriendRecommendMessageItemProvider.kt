/*
 * Renders a friend-recommendation message as a bubble card showing the friend's avatar and
 * nickname, and tapping it opens that friend's profile page. The init block turns the title off
 * and the bubble on in the inherited config, once for every message of this type. Binding attaches
 * the tap handler to the whole item view, so onItemClick only reports the tap as handled. Binding
 * also hides the time row above the card in some time states.
 */
package com.ralvifen.local.chat.message.provider

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.entity.FriendRecommendMessage
import com.ralvifen.local.chat.entity.MessageTimeState
import com.google.android.material.imageview.ShapeableImageView
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import java.lang.ref.WeakReference
import unnamed.BaseMessageProvider
import unnamed.DensityUtil3
import unnamed.ImageLoader
import unnamed.ItemCallback
import unnamed.PageRouter2
import unnamed.ResourceUtil
import unnamed.UiMessage
import unnamed.ViewHolder

class FriendRecommendMessageItemProvider : BaseMessageProvider<FriendRecommendMessage>() {

    init {
        // Runs at construction, so these settings apply before any binding.
        config.apply {
            showTitle = false
            showBubble = true
        }
    }

    override fun getConversationDigest(
        context: Context?,
        message: FriendRecommendMessage?,
        targetId: String?,
        conversation: Conversation?
    ): CharSequence {
        return ResourceUtil.getString(R.string.message_chatsession_preview_recommendfriend_buddy)
    }

    override fun getPushContent(message: FriendRecommendMessage?): CharSequence {
        return "backend_message_push_friend_recommend_body_buddy"
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is FriendRecommendMessage
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.rc_item_friend_recommend_message, parent, false)
        return ViewHolder.createViewHolder(parent?.context, view)
    }

    @SuppressLint("SetTextI18n")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        timeHolder: ViewHolder?,
        message: FriendRecommendMessage?,
        uiMessage: UiMessage?,
        position: Int,
        payloads: MutableList<UiMessage>?,
        callback: ItemCallback<UiMessage>?
    ) {
        message ?: return
        holder ?: return
        val weakHolder = WeakReference(holder)

        // A new listener is set on every bind and replaces the one left by the row's previous
        // message. When friendUserId is null the tap does nothing.
        holder.itemView.setOnSafeClickListener {
            // Opens profile_page with the friend's id and PagePrivateLetter as the previous page.
            message.friendUserId?.let { userId ->
                PageRouter2.route(
                    holder.context,
                    "profile_page",
                    mutableMapOf(
                        "userid" to userId,
                        "previousPage" to "PagePrivateLetter"
                    )
                )
            }
        }

        holder.getView<ConstraintLayout>(R.id.cl_recommend_card).apply {
            // Sets the top padding to a fixed 4 dp, converted to pixels, and keeps the other sides
            // as they are, so binding again does not add more padding.
            setPadding(paddingLeft, DensityUtil3.dp2px(4), paddingRight, paddingBottom)
        }

        // 头像
        holder.getView<ShapeableImageView>(R.id.iv_friend_profile).apply {
            // Loads the avatar from friendProfile into the image view.
            ImageLoader.with(context)
                .load(message.friendProfile)
                .into(this)
        }

        // 网名
        holder.getView<AppCompatTextView>(R.id.tv_friend_nickname).text = message.friendNickname

        // Hides the time row when the state is SHOW, or when it is TEMP_SHOW and isSent is true.
        // For example, a received message in TEMP_SHOW keeps its time row. Nothing happens if
        // timeHolder or the view is missing.
        if ((isSent && uiMessage?.timeState == MessageTimeState.TEMP_SHOW) || uiMessage?.timeState == MessageTimeState.SHOW) {
            timeHolder?.getView<LinearLayout>(R.id.layout_time_status)?.let {
                it.makeGone()
            }
        }
    }

    override fun onItemClick(
        holder: ViewHolder?,
        message: FriendRecommendMessage?,
        uiMessage: UiMessage?,
        position: Int,
        payloads: MutableList<UiMessage>?,
        callback: ItemCallback<UiMessage>?
    ) = true
}
