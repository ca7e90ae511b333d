/*
 * Shows a centered notice that someone joined a "together" session and the state of that session.
 * It offers a link whose label and click behavior depend on whether the user has joined. The
 * shared hasJoinedTogetherId is compared with the message's togetherId, at bind time for the label
 * and again at click time for the action. A receiver who has not joined gets the keyboard hidden,
 * a toast and an add-friend popup for the inviter. Everyone else only gets a toast.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.JoinTogetherMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.model.ImUserInfosModel
import com.rallenia.obteto.local.utils.TogetherPopupWindowUtil
import com.rallenia.obteto.news.util.ToastUtils
import utils.AppStateObservable

class JoinTogetherMessageItemProvider : BaseMessageItemProvider<JoinTogetherMessage>() {

    companion object {
        /**
         * This value lives in the companion, so it is shared by every instance and every row. In
         * this class it is only read.
         */
        var hasJoinedTogetherId = ""
    }

    /**
     * These are settings of the inherited config: no bubble, no portrait, no read state, and
     * horizontally centered.
     */
    init {
        mConfig.showContentBubble = false
        mConfig.centerInHorizontal = true
        mConfig.showPortrait = false
        mConfig.showReadState = false
    }

    override fun onItemClick(
        holder: ViewHolder?,
        content: JoinTogetherMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?,
    ): Boolean {
        // Returning true consumes the item click; the actions come from the link's own click
        // listener.
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        joinTogetherMessage: JoinTogetherMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?,
    ) {
        if (holder == null || joinTogetherMessage == null || uiMessage == null) return
        val functionLinkTextView: TextView = holder.getView(R.id.tv_function_link)
        // This string goes into the receiver's description as the first format argument, before
        // the inviter's name.
        val lol = holder.context.getString(R.string.message_expression_chat_emotion_lol)
        val descTextView: TextView = holder.getView(R.id.tv_join_together_dec)
        val desc: String
        // isSender comes from the base provider. The sender's link always shows the joined label,
        // whatever hasJoinedTogetherId holds.
        if (isSender) {
            desc = String.format(
                holder.context.getString(R.string.you_has_joined_together),
                joinTogetherMessage.inviteName
            )
            functionLinkTextView.text =
                holder.context.getString(R.string.string_group_has_join_together)
        } else {
            desc = String.format(
                holder.context.getString(R.string.someone_has_joined_together),
                lol,
                joinTogetherMessage.inviteName
            )
            // For the receiver, the label shows joined only when the shared id equals this
            // message's togetherId.
            if (hasJoinedTogetherId == joinTogetherMessage.togetherId) {
                functionLinkTextView.text =
                    holder.context.getString(R.string.string_group_has_join_together)
            } else {
                functionLinkTextView.text =
                    holder.context.getString(R.string.string_group_not_join_together)
            }
        }
        descTextView.text = desc
        val tvState: TextView = holder.getView(R.id.tv_state)
        // The state text is shown with a closing bracket appended.
        tvState.text = joinTogetherMessage.state + "]"

        Glide.with(holder.context).load(joinTogetherMessage.stateIcon)
            .into(holder.getView<ImageView>(R.id.iv_state_icon))
        functionLinkTextView.setOnClickListener {
            // The check reads hasJoinedTogetherId when the click happens, not at bind time. A
            // label bound earlier can therefore disagree with the action if the shared id changed
            // since.
            if (!isSender && hasJoinedTogetherId != joinTogetherMessage.togetherId) {
                hideSoftInput()
                ToastUtils.show(holder.context.getString(R.string.string_group_not_join_together))
                // A minimal user model is built from the inviter fields carried in the message, so
                // the popup does not need to fetch the user.
                val imUserInfosModel: ImUserInfosModel = ImUserInfosModel().apply {
                    nickname = joinTogetherMessage.inviteName
                    profile = joinTogetherMessage.inviteProfile
                    userid = joinTogetherMessage.inviteUserId
                }
                TogetherPopupWindowUtil.showAddFriendPopWindow(
                    holder.context,
                    imUserInfosModel
                )
            } else {
                ToastUtils.show(holder.context.getString(R.string.string_group_has_join_together))
            }
        }
    }

    override fun getMsgSummary(
        context: Context?,
        content: JoinTogetherMessage,
        senderUserId: String?,
        conversation: Conversation,
    ): CharSequence {
        // The summary formats the raw senderUserId, not a nickname, together with the session
        // state. content and conversation are non-null parameters here.
        return String.format(
            getString(R.string.someone_join_together_status),
            senderUserId,
            content.state
        )
    }

    override fun getSummarySpannable(
        context: Context?,
        joinTogetherMessage: JoinTogetherMessage?,
    ): Spannable {
        return BoundsSafeSpannableStringBuilder(context?.getString(R.string.accept_invitation))
    }

    /**
     * Hides the keyboard using the window token of the current top activity's decor view, with
     * flags 0.
     */
    private fun hideSoftInput() {
        val activity = AppStateObservable.topActivity
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            activity.window.decorView.windowToken,
            0
        ) //强制隐藏键盘
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is JoinTogetherMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.rc_item_join_together_message, parent, false)
        // Unlike the other providers, this one builds the holder through the
        // ViewHolder.createViewHolder factory, passing the parent's context, which may be null.
        return ViewHolder.createViewHolder(parent?.context, view)
    }
}
