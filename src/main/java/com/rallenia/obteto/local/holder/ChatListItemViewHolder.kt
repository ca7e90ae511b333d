package com.rallenia.obteto.local.holder

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.local.helper.WhatsUpCaCheHelper
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.model.RecentMsgInfo
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView

import utils.CharacterParser
import utils.TimeUtil

/**
 * One row of the chat list (item_chat_list): name, avatar, latest message, time, draft, typing
 * status and unread badge. bindData runs the steps below in order; subclasses change one step
 * by overriding it.
 */
open class ChatListItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /** Mute icon drawn after the preview text of a conversation with notifications off. */
    val disturbDrawable: Drawable? by lazy {
        AppCompatResources.getDrawable(itemView.context, R.drawable.chat_list_disturb_icon)
    }

    open fun bindData(item: ImConversationsBean) {
        setText(R.id.userName, getConversationName(item))
        setConversationProfileImage(item)
        setConversationLastMessage(item)
        setText(R.id.tv_chat_time, getConversationTime(item))
        setConversationDraft(item)
        setConversationStatus(item)
        setUnreadMessageCount(item)
    }

    /** The chat list is the home tab's page. */
    fun isHomePage(): Boolean = true

    open fun getConversationName(item: ImConversationsBean): String = item.conversationName ?: ""

    open fun getConversationLastMessage(item: ImConversationsBean): CharSequence =
        CharacterParser.getConversationTitle(item.conversation, item.conversation.senderUserId.toString()) ?: ""

    open fun setConversationLastMessage(item: ImConversationsBean) {
        setText(R.id.latestMessageInfo, getConversationLastMessage(item))
    }

    /** An empty string when the conversation has no send time yet. */
    open fun getConversationTime(item: ImConversationsBean): String {
        val sentTime = item.conversation?.sentTime ?: 0L
        return if (sentTime > 0) TimeUtil.getTimeFormat(sentTime.toString()) else ""
    }

    /** A draft replaces the latest message line until it is sent or cleared. */
    open fun setConversationDraft(item: ImConversationsBean) {
        val draft = item.conversation?.draft
        setText(R.id.tv_draft, draft)
        setGone(R.id.tv_draft, TextUtils.isEmpty(draft))
        setGone(R.id.lly_lastMassage, !TextUtils.isEmpty(draft))
    }

    /** The typing or shooting status text, set by the adapter, shows in place of the preview. */
    open fun setConversationStatus(item: ImConversationsBean) {
        val status = item.showStatusText
        setText(R.id.tv_statusMessage, status)
        setGone(R.id.tv_statusMessage, TextUtils.isEmpty(status))
    }

    open fun getUnreadMessageCount(item: ImConversationsBean): Int = item.conversation?.unreadMessageCount ?: 0

    /** A muted conversation shows only a dot; any other shows the count. */
    open fun setUnreadMessageCount(item: ImConversationsBean) {
        val count = getUnreadMessageCount(item)
        if (count <= 0) {
            setGone(R.id.tv_chat_num_double, true)
            setGone(R.id.tv_chat_num_muted, true)
        } else if (item.muted == 1) {
            setGone(R.id.tv_chat_num_double, true)
            setGone(R.id.tv_chat_num_muted, false)
        } else {
            setGone(R.id.tv_chat_num_muted, true)
            showNormalItem(count)
        }
    }

    /** Shows the numeric badge; more than 99 shows as "99+". */
    fun showNormalItem(count: Int) {
        setText(R.id.tv_chat_num_double, if (count > 99) "99+" else count.toString())
        setGone(R.id.tv_chat_num_double, false)
    }

    open fun setConversationProfileImage(item: ImConversationsBean) {
        val profileImage = getView<UserOnlineStatusHeaderView>(R.id.iv_chatListProfile)
        profileImage.visibility = View.VISIBLE
        getView<View>(R.id.tag_profile).visibility = View.GONE
        handleProfile(profileImage, item)
    }

    open fun handleProfile(profileImage: UserOnlineStatusHeaderView, item: ImConversationsBean) {
        profileImage.loadImage(item.cover ?: "")
        profileImage.setOnlineStatus(item.userOnlineStatus?.isOnline() ?: false)
    }

    /** Shows a local image in place of a loaded avatar; online status is cleared. */
    fun setProfileImage(profileImage: UserOnlineStatusHeaderView, @DrawableRes resId: Int) {
        profileImage.clearStatus()
        profileImage.loadImage("", resId)
    }

    /**
     * Fills the row for a message-centre entry (interactions, new friends): fixed title, the
     * latest sender's avatar and text, its time and the unread count.
     */
    protected fun bindMessageCenterRow(title: String, recentMsgInfo: RecentMsgInfo?, unreadCount: Int, sendTime: Long) {
        setText(R.id.userName, title)
        val profileImage = getView<UserOnlineStatusHeaderView>(R.id.iv_chatListProfile)
        profileImage.visibility = View.VISIBLE
        getView<View>(R.id.tag_profile).visibility = View.GONE
        profileImage.clearStatus()
        profileImage.loadImage(recentMsgInfo?.fromUserInfo?.profile ?: "")
        setText(R.id.latestMessageInfo, recentMsgInfo?.content?.ifEmpty { recentMsgInfo.fromUserInfo.nickName } ?: "")
        setText(R.id.tv_chat_time, if (sendTime > 0) TimeUtil.getTimeFormat(sendTime.toString()) else "")
        setGone(R.id.tv_draft, true)
        setGone(R.id.tv_statusMessage, true)
        setGone(R.id.tv_chat_num_muted, true)
        if (unreadCount > 0) showNormalItem(unreadCount) else setGone(R.id.tv_chat_num_double, true)
    }

    /**
     * Plays the WhatsUp animation while a WhatsUp received from this conversation is less than
     * two hours old, and hides it otherwise.
     */
    fun showWhatsUpAnimator(conversationId: String?, view: RecycleLottieAnimatorView, isGroup: Boolean) {
        val chatId = conversationId ?: ""
        val receiveTime = if (isGroup) {
            WhatsUpCaCheHelper.getLastReceiveTimeForGroup(chatId)
        } else {
            WhatsUpCaCheHelper.getReceiveTime(chatId)
        }
        if (receiveTime > 0 && TimeUtil.withinTwoHours(receiveTime)) {
            view.visibility = View.VISIBLE
            view.setAnimation(LottiePathUtil.getAnimationPath("what_going_on/rc_whatsup.json"))
            view.setImageAssetsFolder(LottiePathUtil.getAnimationPath("what_going_on/images"))
            view.playLottie(loop = true)
        } else {
            view.removeLottieAnimation()
            view.visibility = View.GONE
        }
    }
}
