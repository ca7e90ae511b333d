/*
 * Renders "together" invitation cards in chat and styles them as live or expired from a flag in
 * the UiMessage expansion map. The summary methods give a formatted "sent together status" text
 * and a fixed invitation text. Binding reads expired_flag once, sets the colours and the expired
 * overlay, and loads both images with Glide. It also installs a click listener that hides the soft
 * keyboard for live invitations and shows a toast for expired ones. updateExpansion marks a
 * message expired by writing "1" into that same flag.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.github.xiaofeidev.round.RoundFrameLayout
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.TogetherMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.news.util.ToastUtils

import utils.AppStateObservable

class TogetherMessageItemProvider : BaseMessageItemProvider<TogetherMessage>() {

    override fun getMsgSummary(
        context: Context?,
        t: TogetherMessage,
        senderUserId: String,
        conversation: Conversation
    ): CharSequence {
        // Fills the format string with the sender id first and then the state. This getString
        // takes no context, unlike the one used in getSummarySpannable.
        return String.format(
            getString(R.string.someone_send_together_status),
            senderUserId,
            t.state
        )
    }

    override fun getSummarySpannable(
        context: Context?,
        t: TogetherMessage?
    ): Spannable {
        // A null context passes null into the builder.
        return BoundsSafeSpannableStringBuilder(context?.getString(R.string.invite_everyone_together))
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is TogetherMessage
    }

    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.rc_item_together_message, parent, false)
        return ViewHolder.createViewHolder(parent?.context, view)
    }

    @SuppressLint("SetTextI18n")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        message: TogetherMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {
        // If the message, holder or uiMessage is null, the method returns before touching any
        // view.
        message ?: return
        holder ?: return
        uiMessage ?: return
        val expansionData = uiMessage.expansion
        // A missing expansion map or key defaults to "0". Any other value, not only "1", takes the
        // expired branch.
        val overTime = expansionData?.get("expired_flag") ?: "0"

        val tvDec1 = holder.getView<TextView>(R.id.tv_dec1)
        val tvState = holder.getView<TextView>(R.id.tv_state)
        val rlExpired = holder.getView<RelativeLayout>(R.id.rl_expired)
        val rlBottom = holder.getView<RoundFrameLayout>(R.id.rl_bottom)
        // Both branches set the overlay visibility, background and both text colours, so a reused
        // holder cannot keep the other state's styling.
        if (overTime == "0") {//未过期
            rlExpired.visibility = View.GONE
            rlBottom.setBackgroundResource(R.color.color_big_title)
            tvDec1.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    com.rallenia.obteto.R.color.white
                )
            )
            tvState.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    com.rallenia.obteto.R.color.white
                )
            )
        } else {//已过期
            rlExpired.visibility = View.VISIBLE
            rlBottom.setBackgroundResource(R.color.color_e7e7e7)
            tvDec1.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    com.rallenia.obteto.R.color.color_0b0b0b_60
                )
            )
            tvState.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    com.rallenia.obteto.R.color.color_0b0b0b_60
                )
            )
        }

        Glide.with(holder.context)
            .load(message.imageUrl)
            .into(holder.getView<ImageView>(R.id.iv_background))
        Glide.with(holder.context)
            .load(message.stateIcon)
            .into(holder.getView<ImageView>(R.id.iv_state_icon))
        // Appends a closing 」 after the state text.
        tvState.text = "${message.state}」"

        // The listener captures overTime at bind time. A later change to the expansion only takes
        // effect after the item is bound again.
        holder.getView<LinearLayout>(R.id.ll_together).setOnClickListener {
            if (overTime == "0") {
                // checkState ignores its context argument and only hides the soft keyboard.
                checkState(holder.context)
            } else {
                ToastUtils.show(holder.context.getString(R.string.expired_invitation_cannot_viewed))
            }
        }
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: TogetherMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        // Returns true and does nothing. The card's own action comes from the ll_together listener
        // set during binding.
        return true
    }

    private fun checkState(context: Context) {
        hideSoftInput()
    }

    private fun hideSoftInput() {
        // Uses the top activity's decor view window token rather than the holder's context.
        // hideSoftInputFromWindow is called with flags 0.
        val activity = AppStateObservable.topActivity
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val iBinder = activity.window.decorView.windowToken
        inputMethodManager.hideSoftInputFromWindow(iBinder, 0)
    }

    /**
     * Does nothing when the expansion is null. Otherwise it sets the flag in the UiMessage's map
     * in place, then gives the underlying message a new HashMap copy, so the two objects do not
     * share one map instance.
     */
    @Suppress("UNCHECKED_CAST")
    private fun updateExpansion(uiMessage: UiMessage) {
        uiMessage.expansion?.run {
            this["expired_flag"] = "1"
            uiMessage.message.expansion = HashMap<String, String>().apply {
                putAll(this@run)
            }
        }
    }
}
