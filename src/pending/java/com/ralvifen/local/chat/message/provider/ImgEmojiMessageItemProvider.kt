/*
 * Shows an image emoji message as a fixed 30dp square image loaded from a bundled asset, and
 * reports taps to the list callback. The holder's item view is the ImageView itself, so binding
 * loads straight into itemView. The conversation summary is one fixed string for every message.
 */
package com.ralvifen.local.chat.message.provider

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.entity.ImgEmojiMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import unnamed.BaseMessageProvider
import unnamed.DensityUtil3
import unnamed.ImageLoader
import unnamed.ItemCallback
import unnamed.ResourceUtil
import unnamed.UiMessage
import unnamed.ViewHolder

class ImgEmojiMessageItemProvider : BaseMessageProvider<ImgEmojiMessage>() {

    override fun onCreateMessageContentViewHolder(group: ViewGroup?, viewType: Int): ViewHolder {
        // The row has no inflated layout, only a bare ImageView sized 30 by 30 dp.
        return ImageView(group?.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                DensityUtil3.dp2px(30),
                DensityUtil3.dp2px(30)
            )
        }.run{
            ViewHolder(context,this)
        }

    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        otherHolder: ViewHolder?,
        message: ImgEmojiMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        callback: ItemCallback<UiMessage?>?
    ) {

        // let runs even when holder is null. In that case the ImageView check fails and nothing is
        // loaded.
        holder?.itemView.let{
            if(it is ImageView){
                // The emoji value names the asset file, so emoji 3 loads img_emoji/emoji_3.webp. A
                // file that cannot be loaded shows the broken-thumbnail drawable instead.
                val uri ="file:///android_asset/img_emoji/emoji_${message?.emoji}.webp"
                ImageLoader.with(holder?.context).load(
                    Uri.parse(uri))
                    .error(R.drawable.rc_received_thumb_image_broken)
                    .into(it)
            }
        }

        // click action code for the emoji item
        holder?.itemView?.setOnSafeClickListener{
            // Reports the click to onViewClick with the fixed code -13 and this uiMessage.
            // callback must be non-null here, or the click throws.
            callback!!.onViewClick(-13, uiMessage)
        }


    }

    override fun onItemClick(
        holder: ViewHolder?,
        content: ImgEmojiMessage?,
        uiMessage: UiMessage?,
        i: Int,
        list: List<UiMessage?>?,
        callback: ItemCallback<UiMessage?>?
    ) = true

    override fun getSummary(context: Context?, message: ImgEmojiMessage?, s: String?, conversation: Conversation?): CharSequence {
        // Returns the same summary text whatever the message contains.
        return ResourceUtil.getString(R.string.backend_message_push_bon_interact_sayhello)
    }

    override fun isItemViewType(content: MessageContent?) = content is ImgEmojiMessage
}
