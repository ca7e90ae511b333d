/*
 * Shows an image emoji message as a bare 30×30 dp ImageView loaded from app assets. The asset path
 * is built from the message's emoji value, and the broken-image drawable is shown when loading
 * fails. A click on the view is passed to the adapter listener with code -13. The chat-list
 * summary is a fixed string whatever the emoji.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.view.ViewGroup
import android.widget.ImageView
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.ImgEmojiMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.glide.GlideModule

class ImgEmojiMessageItemProvider : BaseMessageItemProvider<ImgEmojiMessage>() {

    override fun onItemClick(
        holder: ViewHolder?,
        content: ImgEmojiMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?,
    ): Boolean {
        // Returning true consumes the item click; the real click handling is the listener set
        // during binding.
        return true
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        parentHolder: ViewHolder?,
        content: ImgEmojiMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?,
    ) {
        val view = holder?.itemView
        // The cast succeeds because onCreateMessageContentViewHolder uses the ImageView itself as
        // the item view; any other view type skips the image load.
        val imageView = if (view is ImageView) view else null
        imageView?.let {
            val uri = "file:///android_asset/img_emoji/emoji_" + content?.emoji + ".webp"
            GlideModule.withContext(holder!!.context)
                .loadUri(Uri.parse(uri))
                .error(R.drawable.rc_received_thumb_image_broken)
                .into(it)
        }
        holder?.itemView?.setOnSafeClickListener {
            // listener is force-unwrapped when the click happens, so a null listener throws at
            // click time rather than at bind time.
            listener!!.onViewClick(-13, uiMessage)
        }
    }

    override fun getMsgSummary(
        context: Context?,
        content: ImgEmojiMessage?,
        senderUserId: String?,
        conversation: Conversation?,
    ): CharSequence {
        return getString(R.string.backend_message_push_bon_interact_sayhello)
    }

    override fun getSummarySpannable(
        context: Context?,
        content: ImgEmojiMessage?,
    ): Spannable {
        return BoundsSafeSpannableStringBuilder("")
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is ImgEmojiMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val imageView = ImageView(parent?.context).apply {
            // The size is fixed in code, since no layout file is inflated for this row.
            layoutParams = ViewGroup.LayoutParams(30.dpToPx, 30.dpToPx)
        }
        return ViewHolder(imageView.context, imageView)
    }
}
