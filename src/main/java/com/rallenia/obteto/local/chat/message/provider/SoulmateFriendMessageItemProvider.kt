/*
 * Shows a QuestionMatchResultTipLinkMessage as a link-style message, building on
 * LinkMessageItemProvider for the link behaviour. It uses its own layout, shows the portrait and
 * nickname, and hides the send status text. It adds a tracking event after the parent's span-click
 * handling. Push title and text come from Util.getString with an empty-string fallback, and the
 * in-app summaries come from the given context.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.bean.LinkMessage
import com.rallenia.obteto.local.chat.entity.QuestionMatchResultTipLinkMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

class SoulmateFriendMessageItemProvider : LinkMessageItemProvider<QuestionMatchResultTipLinkMessage>() {

    init {
        // Turns on portrait and nickname and turns off the sent-status text.
        with(mConfig) {
            // 是否显示头像
            showPortrait = true
            // 是否显示昵称
            showNickname = true
            // 是否显示已发送等文字
            showSendStatus = false
        }
    }

    override fun onClickSpan() {
        // The parent's span-click handling runs first, then the "answer_results" click event is
        // recorded.
        super.onClickSpan()
        LocalTrack.clickWidget {
            JSONObject()
                .put("page", "PageQupidChat")
                .put("action_id", "answer_results")
                .put("source_from", "qupid_entrance")
                .put("theme_id", "")
        }
    }

    /**
     * Empty override, so a theme change makes no change to this item.
     */
    override fun applyTheme(mode: Mode) {

    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // Destruct messages are not matched by this provider.
        return messageContent is QuestionMatchResultTipLinkMessage && !messageContent.isDestruct
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rc_soulmate_friend_text_message_item, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun getMsgPushSummary(messageContent: QuestionMatchResultTipLinkMessage?): CharSequence {
        // The Elvis fallback turns a null from Util.getString into an empty push body.
        return Util.getString(R.string.backend_message_push_cupid_answer_match_result) ?: ""
    }

    override fun getMsgPushTitle(context: Context?, t: QuestionMatchResultTipLinkMessage?): CharSequence {
        return Util.getString(R.string.global_world_cupid_name) ?: ""
    }

    /**
     * The parameter is typed as LinkMessage, as in the parent, but the message is not read. The
     * result depends only on the context, and a null context gives an empty string.
     */
    override fun getMsgSummary(
        context: Context?,
        safeHelpMessage: LinkMessage?,
        senderUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        return context?.getString(R.string.cupid_answer_match_result_inside_toast) ?: ""
    }

    override fun getSummarySpannable(context: Context?, message: LinkMessage?): Spannable {
        // Uses the same inside-toast string as getMsgSummary.
        val spannableStringBuilder: SpannableStringBuilder = BoundsSafeSpannableStringBuilder(context?.getString(R.string.cupid_answer_match_result_inside_toast))
        return spannableStringBuilder
    }

    var uiMessage: UiMessage? = null
}
