/*
 * Renders a chat row for NearMessage content and builds its text summaries. The base provider
 * class drives it: isMessageViewType routes NearMessage content here,
 * onCreateMessageContentViewHolder inflates the row, and bindMessageContentViewHolder fills it for
 * each position. Binding relies on the target user cached in IMUserManager and on the inherited
 * isSender flag. Summaries are either a fixed string or a state sentence whose wording depends on
 * who sent the message.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.md.imlib.model.UserInfo
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.NearMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.imhepler.IMUserManager
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import utils.UserInfoServiceManager

/**
 * 靠近提示消息
 */
class NearMessageItemProvider : BaseMessageItemProvider<NearMessage>() {

    /**
     * Set once at construction on the inherited config: these rows show a portrait but no nickname
     * or bubble.
     */
    init {
        mConfig.showNickname = false
        mConfig.showPortrait = true
        mConfig.showBubble = false
    }

    /**
     * This is a pure type check, so null content gives false and is never claimed by this
     * provider.
     */
    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is NearMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // The view is inflated with attachToRoot false, so the holder owns a view that has not yet
        // been added to parent.
        val view: View = LayoutInflater.from(parent?.context)
            .inflate(R.layout.rc_item_near_message, parent, false)
        return ViewHolder.createViewHolder(parent?.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?, parentHolder: ViewHolder?, nearMessage: NearMessage?,
        uiMessage: UiMessage?, position: Int, list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Any null argument ends binding early, leaving a recycled row showing whatever it was
        // last bound to.
        holder ?: return
        uiMessage ?: return
        nearMessage ?: return

        // With no cached target user the row is also left unbound; when present, its name fills
        // the first placeholder of each sentence.
        val targetUserInfo: UserInfo = IMUserManager.instance.cacheTargetInfo ?: return

        val decTextView = holder.getView<TextView>(R.id.tv_dec)
        val stateTextView = holder.getView<TextView>(R.id.tv_state)
        // isSender picks both the wording and the colour: the sending side uses color_0B0B0B_40,
        // the other side color_big_title. Both text views get the same colour, and only
        // stateTextView receives the sentence.
        val content = if (isSender) {
            val string = holder.context.getString(R.string.i_slipped_over_to_someone)
            val sloppyStr = String.format(string, targetUserInfo.name, nearMessage.state)
            stateTextView.setTextColor(
                ContextCompat.getColor(
                    holder.context, com.rallenia.obteto.R.color.color_0B0B0B_40
                )
            )
            decTextView.setTextColor(
                ContextCompat.getColor(
                    holder.context, com.rallenia.obteto.R.color.color_0B0B0B_40
                )
            )
            sloppyStr
        } else {
            val string = holder.context.getString(R.string.someone_slipped_over_to_me)
            val sloppyStr = String.format(string, targetUserInfo.name, nearMessage.state)
            stateTextView.setTextColor(
                ContextCompat.getColor(
                    holder.context, com.rallenia.obteto.R.color.color_big_title
                )
            )
            decTextView.setTextColor(
                ContextCompat.getColor(
                    holder.context, com.rallenia.obteto.R.color.color_big_title
                )
            )
            sloppyStr
        }
        val stateIcon = holder.getView<ImageView>(R.id.iv_state_icon)
        // The image is loaded asynchronously, so the icon may appear after this method returns.
        Glide.with(holder.context).load(nearMessage.stateIcon).into(stateIcon)
        stateTextView.text = content

    }

    override fun onItemClick(
        holder: ViewHolder?, nearMessage: NearMessage?, uiMessage: UiMessage?, position: Int,
        list: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returning false reports that this provider does not handle the click.
        return false
    }

    override fun getSummarySpannable(context: Context?, data: NearMessage?): Spannable {
        // The summary is the same near string whatever the data.
        return BoundsSafeSpannableStringBuilder(context?.getString(R.string.near))
    }

    override fun getMsgSummary(
        context: Context?, data: NearMessage, senderUserId: String?, conversation: Conversation
    ): CharSequence {
        // A sender id equal to the current user's id gets the first-person sentence; any other
        // sender gets the other one, each formatted with data.state.
        val sloppyStr = if (senderUserId == UserInfoServiceManager.userId) {
            String.format(getString(R.string.i_slipped_over_to_him_status), data.state)
        } else {
            String.format(getString(R.string.he_slipped_over_to_me_status), data.state)
        }
        return sloppyStr
    }

}
