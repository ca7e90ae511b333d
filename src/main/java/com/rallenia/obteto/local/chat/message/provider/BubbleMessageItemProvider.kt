/*
 * Fills a centred bubble row with its title and then one inflated child row per item. The child
 * rows are rebuilt only when the container's tag differs from the message uId. The push text and
 * the message summary both reuse getTitle, which prefers the localized string for the title key
 * and falls back to the raw title. Each bind also reports the message through
 * viewAssistantItemTrack.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.text.Spannable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.md.im.MDLog
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.BubbleMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shows a bubble message as a title followed by a list of items, each with
 * a description, an optional image and a button that jumps to its route.
 */

class BubbleMessageItemProvider : BaseCenterMessageItemProvider<BubbleMessage>() {

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is BubbleMessage
    }

    override val trackMessageType: String get() = "distribute_asset"

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent!!.context)
            .inflate(R.layout.rc_item_message_bubble, parent, false)
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        viewHolder: ViewHolder?,
        parentViewHolder: ViewHolder?,
        data: BubbleMessage?,
        model: UiMessage?,
        position: Int,
        data1: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ) {
        // Stores the bound message in the inherited uiMessage field before any step that can
        // throw.
        uiMessage = model
        // Any exception while binding is logged and swallowed, so a bad item can leave the row
        // partly filled instead of crashing the list.
        try {
            data?.let {
                val container = viewHolder!!.getView<LinearLayout>(R.id.llBubbleList)
                viewHolder.setText(R.id.tvBubbleParentTitle, getTitle(data))
                // The tag records which message the item views were built for. A recycled
                // container that is bound again to the same message keeps its views and skips
                // re-inflating them.
                if (container.tag != model?.message?.uId) {
                    addBubbleList(container, viewHolder.context, it)
                    container.tag = model?.message?.uId
                }
                // Tracking runs on every bind, not only when the item list is rebuilt.
                viewAssistantItemTrack(model?.uId ?: "")
            }
        } catch (e: Exception) {
            MDLog.d("BubbleMessageItemProvider", "bindMessageContentViewHolder error: $e")
        }
    }

    private val exposeList by lazy {
        CopyOnWriteArrayList<String>()
    }

    private fun addBubbleList(container: LinearLayout, context: Context, bubbleBody: BubbleMessage) {
        // Clears the views left over from the message previously bound to this container.
        container.removeAllViews()
        bubbleBody.items.forEachIndexed { index, item ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.rc_item_message_bubble_item, container, false)
            val holder = ViewHolder(context, view)
            // The divider is hidden only under the last item, e.g. with 3 items only index 2 has
            // no line.
            holder.setVisible(R.id.grayLine, index != bubbleBody.items.size - 1)
            // A content key with no localized string gives an empty result, so the raw
            // item.content is shown instead.
            holder.setText(R.id.tvBubbleDesc, getString(MainApp.instance, item.contentKey).takeIf {
                it.isNotEmpty()
            } ?: item.content)
            // picUrl is used first and thumbUrl only when picUrl is empty. With neither set, the
            // image keeps its layout default, because each child view is freshly inflated.
            if (!TextUtils.isEmpty(item.picUrl) || !TextUtils.isEmpty(item.thumbUrl)) {
                setImageUrl(
                    holder.getView<ImageView>(R.id.sivBubble),
                    if (!TextUtils.isEmpty(item.picUrl)) item.picUrl else item.thumbUrl
                )
            }
            holder.setText(R.id.btnBubble, getString(MainApp.instance, item.buttonTextKey).takeIf {
                it.isNotEmpty()
            } ?: item.buttonText)
            // Copying these into locals ties each button's listener to its own item's route.
            val routePath = item.routePath
            val routeParams = item.routeParams
            holder.getView<View>(R.id.btnBubble).setOnClickListener {
                jumpByRoute(routePath, routeParams)
            }
            container.addView(view)
        }
    }

    /**
     * A null message or a null title resolves to an empty string.
     */
    private fun getTitle(bubbleBody: BubbleMessage?): String {
        val s = getString(MainApp.instance, bubbleBody?.title).takeIf {
            it.isNotEmpty()
        } ?: bubbleBody?.title
        return s ?: ""
    }

    /**
     * Taps on the row itself do nothing. Only the per-item buttons navigate.
     */
    override fun onItemClick(
        holder: ViewHolder?,
        data: BubbleMessage?,
        model: UiMessage?,
        position: Int,
        datas: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        return true
    }

    override fun getMsgPushSummary(data: BubbleMessage?): CharSequence {
        return getTitle(data)
    }

    override fun getMsgSummary(context: Context?, data: BubbleMessage?, senderId: String?, conversation: Conversation?): CharSequence {
        return getTitle(data)
    }

    /**
     * Unlike getMsgSummary, which returns the title, this always returns an empty spannable.
     */
    override fun getSummarySpannable(context: Context?, msgBody: BubbleMessage?): Spannable {
        return BoundsSafeSpannableStringBuilder("")
    }
}
