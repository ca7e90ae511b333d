package com.ralvifen.local.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.notBlankWithDefault
import com.ralvifen.local.model.ImConversationsBean
import com.github.xiaofeidev.round.RoundFrameLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.rallenia.obteto.R
import io.rong.imlib.model.Conversation
import unnamed.ActivityHelper
import unnamed.BaseChatListItemViewHolder
import unnamed.ConversationContentFormatter

class ActivityChatListItemViewHolder(itemView: View): BaseChatListItemViewHolder(itemView) {

    override fun bindItem(item: ImConversationsBean) {
        super.bindItem(item)
        bindLastMessage(item)
        bindUnreadCount(item)
    }

    override fun getUnreadCount(item: ImConversationsBean): Int {
        return item.conversation.unreadMessageCount
    }

    override fun bindProfileImage(profileImage: RoundedImageView, item: ImConversationsBean) {
        // When quited is 1 the profile image is hidden and no image is loaded.
        if (item.quited == 1) {
            profileImage.visibility = View.GONE
        } else {
            profileImage.visibility = View.VISIBLE
            with(profileImage) {
                setBackgroundResource(R.color.transparent)
                cornerRadius = 0f
                // The image loads only while the view's activity is alive.
                if (ActivityHelper.isActivityAlive(context)) {
                    loadImage(this, R.drawable.chat_tag_iamge_icon)
                }
            }
        }
    }

    override fun bindTagView(item: ImConversationsBean) {
        // Tag conversations show the emoji avatar container in place of the round profile image.
        val profile: ImageView = getView<RoundedImageView>(R.id.iv_chatListProfile)
        getView<View>(R.id.tag_profile).visibility = View.VISIBLE
        profile.visibility = View.GONE
        handleTagProfile(item)
    }

    override fun getDisplayTitle(item: ImConversationsBean): String {
        val displayContent: CharSequence = ConversationContentFormatter.format(
            item.conversation,
            item.conversation.senderUserId.toString()
        )
        var title: String
        // The sender nickname prefix appears only for group conversations where showSenderName
        // allows it.
        title = if (item.conversation.conversationType == Conversation.ConversationType.GROUP && showSenderName(
                item
            )
        ) {
            if (!TextUtils.isEmpty(item.lastUserNickname)) {
                // A full-width colon separates the nickname from the message text.
                item.lastUserNickname + "：" + displayContent
            } else {
                displayContent.toString()
            }
        } else {
            displayContent.toString()
        }
        return title
    }

    fun handleTagProfile(item: ImConversationsBean) {
        val emojiProfile: EditText = getView(R.id.emoji_avatar)
        // A blank group avatar falls back to a default emoji.
        emojiProfile.setText(
            notBlankWithDefault(
                item.groupAvatar
            ) { "😍" }
        )
        val emojiBorder: RoundFrameLayout =
            getView(R.id.rc_ext_emoji_icon)
        // Color.parseColor throws on an unparsable colour string; the error is logged and the
        // border keeps its previous background.
        try {
            val colorStr = notBlankWithDefault(item.avatarColor) { "#60EE55" }
            emojiBorder.setBackgroundColor(Color.parseColor(colorStr))
        } catch (e: Exception) {
            LogUtils.e("ChatListAdapter", "activity group avatar " + e.message)
        }
    }
}
