/*
 * Binds a chat-list row for an activity-style conversation on top of the group row holder.
 * bindData runs the parent binding first, then overwrites the latest-message line and the unread
 * count. The avatar slot is swapped for a tag view. That view shows an emoji and a colored border
 * taken from the bean, with fixed fallbacks when either value is empty.
 */
package com.rallenia.obteto.local.holder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.common.utils.notEmptyWithDefault
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView
import com.github.xiaofeidev.round.RoundFrameLayout
import com.rallenia.obteto.R
import com.md.imlib.model.Conversation
import utils.CharacterParser

class ActivityChatListItemViewHolder(itemView: View): GroupChatListItemViewHolder(itemView) {

    override fun bindData(item: ImConversationsBean) {
        super.bindData(item)
        setText(R.id.latestMessageInfo, getConversationLastMessage(item))
        setUnreadMessageCount(item)
    }

    override fun getUnreadMessageCount(item: ImConversationsBean): Int {
        // The unread count is read directly from the wrapped conversation's own counter.
        return item.conversation.unreadMessageCount
    }

    override fun handleProfile(profileImage: UserOnlineStatusHeaderView, item: ImConversationsBean) {
        // A quited value of 1 hides the profile view. Any other value shows it with a transparent
        // background and a fixed tag drawable.
        if (item.quited == 1) {
            profileImage.visibility = View.GONE
        } else {
            profileImage.visibility = View.VISIBLE
            with(profileImage) {
                setBackgroundResource(R.color.transparent)
                // The drawable is applied only when SystemUtils.isValid accepts the view's
                // context.
                if (SystemUtils.isValid(context)) {
                    setProfileImage(this, R.drawable.chat_tag_iamge_icon)
                }
            }
        }
    }

    override fun setConversationProfileImage(item: ImConversationsBean) {
        val profile: View = getView<UserOnlineStatusHeaderView>(R.id.iv_chatListProfile)
        // The regular avatar is hidden and tag_profile is shown, so handleTagProfile's emoji view
        // takes the avatar's place.
        getView<View>(R.id.tag_profile).visibility = View.VISIBLE
        profile.visibility = View.GONE
        handleTagProfile(item)
    }

    override fun getConversationLastMessage(item: ImConversationsBean): CharSequence {
        // The base text comes from CharacterParser, given the conversation and its sender id as a
        // string.
        val displayContent: CharSequence = CharacterParser.getConversationTitle(
            item.conversation,
            item.conversation.senderUserId.toString()
        )
        var title: String
        // The sender nickname prefix appears only for group conversations where showWithName
        // allows it.
        title = if (item.conversation.conversationType == Conversation.ConversationType.GROUP && showWithName(
                item
            )
        ) {
            // For example, nickname "Ann" and content "hi" give "Ann：hi", joined with a full-width
            // colon. An empty or null nickname leaves just "hi".
            if (!TextUtils.isEmpty(item.lastUserNickname)) {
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
        emojiProfile.setText(
            item.groupAvatar.notEmptyWithDefault { "😍" }
        )
        val emojiBorder: RoundFrameLayout =
            getView(R.id.rc_ext_emoji_icon)
        try {
            // An empty avatarColor falls back to a fixed green. A string that Color.parseColor
            // rejects, such as "#12", throws and is only logged, so the border keeps its previous
            // color.
            val colorStr = item.avatarColor.notEmptyWithDefault { "#60EE55" }
            emojiBorder.setBackgroundColor(Color.parseColor(colorStr))
        } catch (e: Exception) {
            LogUtils.e("ChatListAdapter", "activity group avatar " + e.message)
        }
    }
}
