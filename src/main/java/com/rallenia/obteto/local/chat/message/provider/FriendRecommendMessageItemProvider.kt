/*
 * Shows friend-recommendation chat messages as a card with the friend's photo and nickname, and
 * tapping the card opens that friend's profile page. The base provider routes any
 * FriendRecommendMessage content here, inflates the card layout, and then binds each message to
 * it. The init block turns off the avatar and keeps the bubble before any binding happens. The
 * conversation-list, spannable and push summaries are all fixed text that does not depend on the
 * message.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.FriendRecommendMessage
import com.rallenia.obteto.local.chat.entity.MessageTimeState
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.helper.NavigatorManager
import java.lang.ref.WeakReference

class FriendRecommendMessageItemProvider : BaseMessageItemProvider<FriendRecommendMessage>() {
    var uiMessage: UiMessage? = null
    /**
     * Only the most recently bound holder is kept here, because every bind replaces it; the weak
     * reference lets the view be freed while it is still stored.
     */
    var mHolder: WeakReference<ViewHolder>? = null

    init {
        // no avatar, but keep the bubble background
        mConfig.showAvatar = false
        mConfig.showBubble = true
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // A null content fails the type check, so null never matches this provider.
        return messageContent is FriendRecommendMessage
    }

    override fun getSummarySpannable(context: Context?, message: FriendRecommendMessage?): Spannable {
        // Every message gets the same constant title here; the message argument is not read.
        return BoundsSafeSpannableStringBuilder(FriendRecommendMessage.MESSAGE_TITLE)
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // With attachToRoot false, the view is inflated using the parent's layout params but is
        // not added to the parent; the adapter attaches it later.
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.rc_item_friend_recommend_message, parent, false)
        return ViewHolder.createViewHolder(parent?.context, view)
    }

    @SuppressLint("SetTextI18n")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        messageContent: FriendRecommendMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // If either value is null, the method returns before the click handler, image or nickname
        // are set.
        messageContent ?: return
        holder ?: return
        mHolder = WeakReference(holder)

        // open the recommended friend's profile page
        holder.itemView.setOnSafeClickListener {
            // If the id is missing, the tap does nothing; otherwise the profile page gets the id
            // and the name of the page it was opened from.
            val friendUserId = messageContent.friendUserId ?: return@setOnSafeClickListener
            NavigatorManager.push(holder.context, "profile_page", mutableMapOf(
                "userid" to friendUserId,
                "previousPage" to "PagePrivateLetter"
            ))
        }

        // set content view
        holder.getView<ConstraintLayout>(R.id.cl_recommend_card).setPadding(
            holder.getView<ConstraintLayout>(R.id.cl_recommend_card).paddingLeft,
            4.dpToPx,
            holder.getView<ConstraintLayout>(R.id.cl_recommend_card).paddingRight,
            holder.getView<ConstraintLayout>(R.id.cl_recommend_card).paddingBottom
        )
        // The request uses the image view's own context, so the image load is tied to the screen
        // that hosts the view.
        GlideModule
            .withContext(holder.getView<ShapeableImageView>(R.id.iv_friend_profile).context)
            .loadUrl(messageContent.friendProfile)
            .into(holder.getView<ShapeableImageView>(R.id.iv_friend_profile))

        holder.getView<AppCompatTextView>(R.id.tv_friend_nickname).text = messageContent.friendNickname

        // TIME
        if ((isSender && uiMessage?.timeState == MessageTimeState.TEMP_SHOW) ||
            uiMessage?.timeState == MessageTimeState.SHOW
        ) {
            // The parent's time/status row is hidden when the time is shown: for sent messages in
            // TEMP_SHOW, or for any message in SHOW. A received message in TEMP_SHOW keeps the
            // row, and a null parentHolder skips this step.
            val statusContainer = parentHolder?.getView<LinearLayout>(R.id.layout_time_status)
            statusContainer?.makeGone()
        }

    }

    override fun onItemClick(
        holder: ViewHolder?,
        messageContent: FriendRecommendMessage?,
        message: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returns true for every tap without doing anything here; navigation comes from the
        // listener set during binding.
        return true
    }


    override fun getMsgSummary(
        context: Context?,
        messageContent: FriendRecommendMessage?,
        msgUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        // Resolves the localized string; the context, user id and conversation are ignored.
        return getString(R.string.message_chatsession_preview_recommendfriend)
    }

    override fun getMsgPushSummary(
        messageContent: FriendRecommendMessage?
    ): CharSequence {
        // Unlike getMsgSummary, this returns the resource key name as literal text instead of the
        // resolved string.
        return "message_chatsession_preview_recommendfriend"
    }

}
