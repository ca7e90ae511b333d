/*
 * Renders a chat card of recommended replies carried by a ChatAssiRecommendMessage. Binding sets
 * the title from sceneType and logs a view-card track event. It then rebuilds the reply list as
 * TextViews inside llReply, and each one reports a pick through the listener with a click-card
 * event. The message object holds shared state between binds and clicks: one-shot flags pick a
 * delayed fade-in or a fade-out, and a pick stores its text in clickContent before the listener is
 * told.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.md.im.eh.proto.ObtetoImBody
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.RcItemChatAssiRecommendBinding
import com.rallenia.obteto.local.chat.entity.ChatAssiRecommendMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.track.LocalTrack

class ChatAssiRecommendItemProvider : BaseMessageItemProvider<ChatAssiRecommendMessage>() {

    private var viewBinding: RcItemChatAssiRecommendBinding? = null

    init {
        mConfig.showAvatar = true
        mConfig.showName = false
        mConfig.showTime = true
        mConfig.showStatus = true
    }

    /**
     * Every click on the item is answered with true and nothing else is done.
     */
    override fun onItemClick(
        holder: ViewHolder?,
        t: ChatAssiRecommendMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        return true
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?, parentHolder: ViewHolder?, t: ChatAssiRecommendMessage?,
        uiMessage: UiMessage?, position: Int, list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // With a null message nothing is drawn, the view is not reset and no view event is
        // tracked.
        if (t == null) return

        // The binding is taken from this holder's own view, so every use goes through a
        // null-safe run.
        val viewBinding = holder?.itemView?.let { RcItemChatAssiRecommendBinding.bind(it) }
        viewBinding?.run {
            // Visibility and alpha are reset because a recycled view may still be GONE or
            // transparent from an earlier dismiss fade.
            root.visibility = View.VISIBLE
            root.alpha = 1f
            tvTitle.text = getStrRes(
                if (t.message.sceneType == 0) "message_chat_privatechat_sayhicard_title"
                else "message_chat_privatechat_replycard_title"
            )
        }

        // A view event is logged on every bind, so binding the same message again logs it again.
        // sceneType 0 picks the greet card name, and any other value picks the reply card name.
        val pageTrack = LocalTrack.Builder()
            .setPage("PagePrivateLetterChat")
            .setCard(
                if (t.message.sceneType == 0) "greet_rec"
                else "reply_rec"
            )
            .addParams("remain_num", t.message.remainingCount)
            .addParams(
                "text_detail",
                t.message.recommendationList.map { it.content }.toMutableList().toJson()
            )
            .addParams("friend_id", uiMessage?.targetId ?: "")

        LocalTrack.viewCard(pageTrack.build())

        viewBinding?.run {
            // Bind runs again on recycled holders, so without this clear the old replies would
            // stay and the new ones would be appended after them.
            llReply.removeAllViews()
        }

        viewBinding?.run {
            ivClose.setOnSafeClickListener {
                // -24: close action of the recommendation card
                listener?.onViewClick(-24, uiMessage)
            }
        }

        for (recommendation in t.message.recommendationList) {
            // The reply item is built with parentHolder's context, while the activity checks below
            // use holder's context.
            val item = buildReplyItem(parentHolder?.context, recommendation.content)

            item.setOnSafeClickListener {
                // The picked text is written onto the message first, so it is already there when
                // the listener runs.
                t.clickContent = recommendation.content
                // -23: a recommended reply was picked
                listener?.onViewClick(-23, uiMessage)

                val pageTrack = LocalTrack.Builder()
                    .setPage("PagePrivateLetterChat")
                    .setCard(
                        if (t.message.sceneType == 0) "greet_rec"
                        else "reply_rec"
                    )
                    .addParams(
                        "text_detail",
                        recommendation.content
                    )
                    .addParams("friend_id", uiMessage?.targetId ?: "")

                LocalTrack.clickCard(pageTrack.build())
            }

            viewBinding?.run {
                llReply.addView(
                    item, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The 8dp gap is applied above every item, the first one included.
                        topMargin = getDpToPx(8)
                    })
            }
        }

        // Only one animation runs per bind, and display wins if both flags are set. Each flag is
        // cleared when it is used, so later binds of the same message draw the card as it is.
        if (t.showDisplayAnimation) {
            t.showDisplayAnimation = false

            viewBinding?.run {
                // Alpha is set to 0 at once so the card cannot flash before fading in. The fade
                // starts after one post plus 500 ms and lasts 300 ms, so the card is fully shown
                // about 800 ms after the bind.
                root.alpha = 0f
            }
            viewBinding?.run {
                root.post {
                    val activity = holder?.context as? Activity
                    // The activity is checked again in each callback because it may finish during
                    // the wait. If the context is not an Activity, the check is skipped and the
                    // animation still runs.
                    if (activity != null && (activity.isFinishing || activity.isDestroyed)) return@post
                    viewBinding?.run {
                        root.postDelayed({
                            val delayedActivity = holder?.context as? Activity
                            if (delayedActivity != null &&
                                (delayedActivity.isFinishing || delayedActivity.isDestroyed)
                            ) return@postDelayed
                            viewBinding?.run {
                                root.animate().alpha(1f).setDuration(300).withStartAction {
                                }.start()
                            }
                        }, 500)
                    }
                }
            }
        } else if (t.showDismissAnimation) {
            // One-shot as well: after the fade-out ends, the root is set to GONE until the next
            // bind shows it again.
            t.showDismissAnimation = false

            viewBinding?.run {
                root.post {
                    val activity = holder?.context as? Activity
                    if (activity != null && (activity.isFinishing || activity.isDestroyed)) return@post
                    viewBinding?.run {
                        root.animate().alpha(0f).setDuration(300)
                            .withEndAction { viewBinding?.run { root.visibility = View.GONE } }
                            .start()
                    }
                }
            }
        }
    }

    /**
     * Whatever the message, the summary is empty, and getSummarySpannable below likewise returns
     * an empty builder.
     */
    override fun getMsgSummary(
        context: Context?,
        t: ChatAssiRecommendMessage?,
        senderUserId: String?,
        conversation: Conversation?
    ): CharSequence {
        return ""
    }

    override fun getSummarySpannable(context: Context?, t: ChatAssiRecommendMessage?): Spannable {
        return BoundsSafeSpannableStringBuilder()
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        // Routing to this provider rests only on the runtime type of the content.
        return messageContent is ChatAssiRecommendMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Each call overwrites the field with the newest binding.
        viewBinding = RcItemChatAssiRecommendBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )
        // Keeps the new binding in viewBinding; binds read the binding from their own holder.
        return ViewHolder(parent?.context, viewBinding!!.root)
    }

    companion object {
        /**
         * Builds a TextView with the bubble background, 16dp by 8dp padding and 14sp black text.
         * If the context is null, the text color falls back to 0.
         */
        fun buildReplyItem(context: Context?, content: String): View {
            return TextView(context).apply {
                setBackgroundResource(R.drawable.im_mine_text_bg)
                text = content
                setPadding(
                    getDpToPx(16),
                    getDpToPx(8),
                    getDpToPx(16),
                    getDpToPx(8)
                )
                setTextColor(context?.getColor(R.color.black) ?: 0)
                textSize = 14f
            }
        }
    }
}
