/*
 * Renders a card message for QupidAnswerMatchMessage with the portrait, nickname, status, progress
 * and read markers all turned off. Tapping the item itself does nothing. Only the view with id
 * start reacts: it opens SoulmateQAActivity from the current top activity and then records a
 * click-tracking event. All three summary methods return the same string resource.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.QupidAnswerMatchMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.chat.ui.soulmate.SoulmateQAActivity
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import utils.AppStateObservable

class SoulmateCardMessageItemProvider : BaseMessageItemProvider<QupidAnswerMatchMessage>() {
    init {
        mConfig.showPortrait = false
        mConfig.showNickname = false
        mConfig.showStatus = false
        mConfig.showProgress = false
        mConfig.showRead = false
    }
    /**
     * Consumes the tap without any action. The card's behaviour sits on the start view bound
     * below.
     */
    override fun onItemClick(
        holder: ViewHolder?,
        t: QupidAnswerMatchMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        return true
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        info: ViewHolder?,
        msg: QupidAnswerMatchMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // A null holder skips the click wiring, so the card has no working start button.
        holder?.setOnClickListener(R.id.start){
            // The Intent's context is only used to name the target component. The launch runs from
            // AppStateObservable's top activity instead.
            val it= Intent(SpUtil.context, SoulmateQAActivity::class.java)
            AppStateObservable.getTopActivity().startActivity(it)
            // The event is recorded after startActivity returns. It carries the action id
            // "answer_first" and an empty theme_id.
            LocalTrack.clickWidget {
                JSONObject()
                    .put("page", "PageQupidChat")
                    .put("action_id", "answer_first")
                    .put("source_from", "qupid_entrance")
                    .put("theme_id", "")
            }
        }
    }

    /**
     * Push text, in-app summary and spannable all share the same cupid_answer_match_card string.
     */
    override fun getMsgPushSummary(messageContent: QupidAnswerMatchMessage?): CharSequence {
        return getCallMessageTextTips()
    }

    override fun getMsgSummary(
        context: Context?,
        message: QupidAnswerMatchMessage?,
        senderUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        return getCallMessageTextTips()
    }

    override fun getSummarySpannable(
        context: Context?,
        message: QupidAnswerMatchMessage?
    ): Spannable {
        val spannableStringBuilder: SpannableStringBuilder =
            BoundsSafeSpannableStringBuilder(getCallMessageTextTips())
        return spannableStringBuilder
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.soulmate_card_message_item, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        // Destruct messages are excluded from this provider.
        return messageContent is QupidAnswerMatchMessage && !messageContent.isDestruct
    }

    private fun getCallMessageTextTips(): String {
        return getString(R.string.cupid_answer_match_card)
    }
}
