/*
 * Draws a multiple-choice question card, turns each choice into a tappable text row, and records
 * the current user's pick into the message's answer list. Every bind clears and rebuilds the
 * option rows and marks an option selected when any stored answer lists its value. Tapping an
 * unselected option appends a SelectedOption carrying the current user id and stores
 * selectedValue. It then calls the listener with the UiMessage and logs the click. Summaries use
 * the raw questionDesc.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.md.im.eh.proto.ObtetoImBody
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.SoulmateQuestionMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.track.LocalTrack
import utils.UserInfoServiceManager

class SoulmateQuestionItemProvider :
    BaseMessageItemProvider<SoulmateQuestionMessage>() {

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        questionMessage: SoulmateQuestionMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {
        // When the message or holder is null nothing is bound.
        questionMessage ?: return
        holder ?: return
        // questionDesc is treated as a string-resource key through getStrRes. The title is empty
        // when the key is missing.
        holder.setText(
            R.id.tvTitle,
            questionMessage.message?.questionDesc?.getStrRes() ?: ""
        )
        val ll = holder.getView<LinearLayout>(R.id.llQuestionItems)
        // Rows are recycled, so old option views must be cleared first. Without this, each bind
        // would add another full set of options.
        ll.removeAllViews()
        // One TextView is built in code per choice. A null or empty choice list leaves the
        // container empty.
        questionMessage.message?.choicesList?.forEach { option ->
            val tv = TextView(holder.context).apply {
                setPadding(
                    20.getDpToPx(),
                    16.getDpToPx(),
                    20.getDpToPx(),
                    16.getDpToPx()
                )
                setBackgroundResource(R.drawable.qupid_quest_item_selector)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                text = option.desc.getStrRes()

                // The answers are checked whatever their uid. If answers hold one entry with
                // values [b], option b is selected and option a is not.
                isSelected =
                    questionMessage.message?.answersList?.any { it.valuesList.contains(option.value) } == true
                setTextColor(holder.context.getColor(R.color.content_1_p100))
                // Taps on an option that is already selected do nothing. Otherwise the protobuf
                // message is copied through toBuilder with the new answer added and stored back.
                // isSelected is not changed here, so the selected state comes from a later bind
                // reading the new answer.
                setOnSafeClickListener {
                    if (!isSelected) {
                        questionMessage.message =
                            questionMessage.message?.toBuilder()?.addAnswers(
                                ObtetoImBody.SelectedOption.newBuilder()
                                    .setUid(UserInfoServiceManager.getUserId())
                                    .addValues(option.value)
                                    .build()
                            )?.build()

                        questionMessage.selectedValue = option.value
                        // Passes -22 and the UiMessage to the listener, then logs the chosen value
                        // as the action id.
                        listener?.onViewClick(-22, uiMessage)
                        clickAssistantCheck(questionMessage.message?.questionId ?: "", option.value)
                    }
                }
            }

            // Each option spans the full width at its natural height, with an 8dp gap above it.
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = 8.getDpToPx()
            ll.addView(tv, lp)

        }
        // A view event is logged once per bind, after all options are built.
        viewAssistantItemTrack(questionMessage.message?.questionId)
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.rc_item_soulmate_question_message, parent, false)
        return ViewHolder(view.context, view)
    }

    override fun getMsgSummary(
        context: Context?,
        t: SoulmateQuestionMessage?,
        senderUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        // Unlike the bound title, this summary uses the raw questionDesc and does not pass it
        // through getStrRes.
        return getContentString(
            conversation?.targetId,
            conversation?.conversationType,
            t!!
        )
    }

    override fun getSummarySpannable(
        context: Context?,
        t: SoulmateQuestionMessage?
    ): Spannable {
        return BoundsSafeSpannableStringBuilder(t?.message?.questionDesc)
    }

    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is SoulmateQuestionMessage
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: SoulmateQuestionMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        // Returns true when holder, message and UiMessage are all non-null and does nothing else.
        // Otherwise it returns false.
        holder ?: return false
        t ?: return false
        uiMessage ?: return false
        return true
    }

    /**
     * Clicks are logged on the qupid_options_card card, using the chosen option value as the
     * action id.
     */
    private fun clickAssistantCheck(questionId: String?, actionId: String) {
        LocalTrack.clickCard(
            LocalTrack.Builder().setPage("PageQupidChat").setCard("qupid_options_card")
                .setActionId(actionId)
                .addParams("question_id", questionId).setActionId(actionId).build()
        )
    }

    private fun viewAssistantItemTrack(questionId: String?) {
        LocalTrack.viewCard(
            LocalTrack.Builder().setPage("PageQupidChat").setCard("qupid_options_card")
                .addParams("question_id", questionId).build()
        )
    }

    /**
     * Avatar, read state, send status and bubble are hidden, but the nickname is shown.
     * showTimeDivider is not set here, so it keeps the base value.
     */
    init {
        mConfig.apply {
            showAvatar = false
            showReadState = false
            showSendStatus = false
            showNickname = true
            showBubble = false
        }
    }

    companion object {
        /**
         * Returns questionDesc, or an empty string when the inner message or its description is
         * null.
         */
        fun getContentString(
            targetId: String?,
            conversationType: Conversation.ConversationType?,
            tipMessage: SoulmateQuestionMessage
        ): String {
            return tipMessage.message?.questionDesc ?: ""
        }
    }
}
