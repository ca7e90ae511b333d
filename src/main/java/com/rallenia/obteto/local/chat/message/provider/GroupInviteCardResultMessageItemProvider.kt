/*
 * Shows the result of a group invitation card as a notification row and builds its chat-list
 * summary text. Binding first records which message each holder shows, in a weak map. It then
 * looks for a display name in the cached target info, then in getTargetInfo(). If both are null,
 * it fetches the sender's info asynchronously and fills the row only if the holder still shows the
 * same message when the reply arrives. The summary picks one of four strings from the agree flag
 * and whether the sender is the current user.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.callback.ResultCallback
import com.rallenia.obteto.local.chat.entity.GroupInviteCardResultMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.imhepler.IMUserManager
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.model.ImUserInfosModel
import utils.UserInfoServiceManager
import java.util.WeakHashMap

class GroupInviteCardResultMessageItemProvider :
    BaseNotificationMessageItemProvider<GroupInviteCardResultMessage>() {
    // The message each holder was most recently bound to.
    private val boundMessages = WeakHashMap<ViewHolder, UiMessage>()
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        content: GroupInviteCardResultMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?,
    ) {
        if (holder == null || uiMessage == null || content == null) return
        // The holder must be recorded before the async fetch below starts, so that the callback
        // can tell whether the holder was rebound in the meantime.
        boundMessages[holder] = uiMessage

        // Fall back to fetching the sender's info when nothing is cached
        val cacheInfo = IMUserManager.instance.cacheTargetInfo
            ?: IMUserManager.instance.getTargetInfo()
            ?: return IMUserManager.instance.getTargetInfo(
                uiMessage.senderUserId,
                object : ResultCallback<ImUserInfosModel> {
                    override fun onSuccess(info: ImUserInfosModel) {
                        // Identity comparison: if the holder was recycled for another message
                        // before the reply came, the reply is dropped, so one message's name is
                        // never written into another message's row.
                        if (boundMessages[holder] === uiMessage) {
                            fillUpData(holder, uiMessage, content, info.nickname)
                        }
                    }

                    // On failure nothing is written, so the result text view keeps whatever text
                    // it held before.
                    override fun onFail(errorCode: Int, errorMsg: String) {
                    }
                }
            )

        fillUpData(holder, uiMessage, content, cacheInfo.name)
    }

    override fun getMsgSummary(
        context: Context?,
        content: GroupInviteCardResultMessage?,
        senderUserId: String?,
        conversation: Conversation?,
    ): CharSequence {
        // Only isAgree == 1 takes the accepted branch; any other value, or null content, gives a
        // refused text. For example, isAgree 0 with the sender being the current user gives
        // you_refused_his_invitation_for_group.
        return if (content?.isAgree == 1) {
            if (TextUtils.equals(senderUserId, UserInfoServiceManager.getUserId())) {
                getString(R.string.you_received_his_invitation_for_group)
            } else {
                getString(R.string.he_received_your_invitation_for_group)
            }
        } else {
            if (TextUtils.equals(senderUserId, UserInfoServiceManager.getUserId())) {
                getString(R.string.you_refused_his_invitation_for_group)
            } else {
                getString(R.string.he_refused_your_invitation_for_group)
            }
        }
    }

    override fun getSummarySpannable(
        context: Context?,
        content: GroupInviteCardResultMessage?,
    ): Spannable {
        return BoundsSafeSpannableStringBuilder(context?.getString(R.string.receipt))
    }

    private fun fillUpData(
        holder: ViewHolder,
        uiMessage: UiMessage,
        resultMessage: GroupInviteCardResultMessage,
        name: String,
    ) {
        holder.setText(
            R.id.rc_result_msg,
            resultMessage.getShowText(name, uiMessage.message.messageDirection == Message.MessageDirection.SEND)
        )
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is GroupInviteCardResultMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // parent is force-unwrapped, so a null parent throws here.
        val view = LayoutInflater.from(parent!!.context).inflate(
            R.layout.rc_item_white_result_message, parent, false
        )
        return ViewHolder(view.context, view)
    }
}
