/*
 * Shows a bonshow snapshot message as a rich-text card with its title, a fixed avatar and
 * nickname, and a cover thumbnail, and opens a media preview when the card is tapped. The adapter
 * picks this provider through isMessageViewType, inflates the row in
 * onCreateMessageContentViewHolder and then fills it in bindMessageContentViewHolder. Card views
 * and card clicks are both reported to LocalTrack under the same page and card names, keyed by
 * room id. The init block sets the inherited config so these rows show a portrait and read state
 * but no content bubble.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.MessagePreviewUtil
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.BonShowShotMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap

class BonShowSnapShotItemProvider : BaseMessageItemProvider<BonShowShotMessage>() {

    override fun isMessageViewType(messageContent: MessageContent?): Boolean =
        messageContent is BonShowShotMessage


    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent?.context).inflate(R.layout.rc_rich_text_message_item, parent, false)
        return ViewHolder(parent?.context, view)
    }

    override fun bindMessageContentViewHolder(
        viewHolder: ViewHolder,
        parentViewHolder: ViewHolder?,
        message: BonShowShotMessage?,
        uiMessage: UiMessage?,
        i: Int,
        data: List<UiMessage>?,
        iViewProviderListener: IViewProviderListener<UiMessage?>?
    ) {
        viewHolder.setVisible(R.id.tv_group_member_name, false)
        viewHolder.setVisible(R.id.tv_rich_title, false)

        viewHolder.setText(R.id.tv_rich_content, message?.title)

        val ivOwnerHeader = viewHolder.getView<ImageView>(R.id.iv_owner_profile)
        ivOwnerHeader?.setBackgroundResource(R.mipmap.icon_voice_bonshow)

        val ivCover = viewHolder.getView<ImageView>(R.id.iv_rich_cover)
        ivCover.scaleType = ImageView.ScaleType.CENTER_CROP
        viewHolder.setText(R.id.iv_owner_nickname, getStrRes("global_world_bonshow_name"))

        // If findFirstValidPath gives null or an empty string, Glide is skipped and the logo is
        // set directly. Otherwise the URL is loaded with full disk caching, center crop and the
        // logo as the error image. The logo is also set if into returns null.
        val thumUrl = message?.findFirstValidPath()?.takeIf { it.isNotEmpty() }
        if (thumUrl == null ||
            GlideModule.withContext(viewHolder.context).loadUrl(thumUrl).
            diskCacheStrategy(DiskCacheStrategy.ALL).
            apply(buildOptions(0)).
            error(R.drawable.icon_logo).
            centerCrop().
            into(viewHolder.getView<ImageView>(R.id.iv_rich_cover)) == null
        ) {
            viewHolder.getView<ImageView>(R.id.iv_rich_cover).setImageResource(R.drawable.icon_logo)
        }

        // This runs on every bind, so a row that is bound again reports another view. A missing
        // room id is sent as an empty string.
        LocalTrack.viewCard(
            LocalTrack.Builder().setPage("PagePrivateLetterChat").setCard("bonshow_in_step")
                .addParams("room_id", message?.message?.roomId ?: "").build())
    }


    override fun onItemClick(
        holder: ViewHolder?,
        showMessage: BonShowShotMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage?>?,
        listener: IViewProviderListener<UiMessage?>?
    ): Boolean {
        val intent = Intent().apply {
            putExtra("message", uiMessage?.message)
            putExtra("requestId", uiMessage?.targetId)
            putExtra("thumUri", showMessage?.findFirstValidPath())
            putExtra("show_reply", false)
            putExtra("replyType", -1)
        }

        // The preview service is looked up by name. If it is absent, no preview opens, but the
        // click is still tracked and handled.
        val mediaAbility = zap.of("MediaAbilityService") as IMediaAbilityService?
        mediaAbility?.goPreview(showMessage?.buildThumbnailModels(uiMessage?.message),
            holder?.getView<ImageView>(R.id.iv_rich_cover),
            MessagePreviewUtil.createPreviewConfigBundle(
                1,
                true,
                uiMessage?.message,
                uiMessage?.targetId,
            ), 0)
        LocalTrack.clickCard(
            LocalTrack.Builder().setPage("PagePrivateLetterChat").setCard("bonshow_in_step")
                .addParams("room_id", showMessage?.message?.roomId ?: "").build())
        // The click is always reported as handled, whether or not a preview was started.
        return true
    }

    /**
     * This runs after the base constructor, so mConfig already exists when these flags are set.
     * Turning off showContentBubble lets the card draw without the standard bubble.
     */
    init {
        this.mConfig.showReadState = true
        this.mConfig.showPortrait = true
        this.mConfig.showContentBubble = false
    }

    override fun getTopBottomPadding(): Int {
        return 0
    }

    /**
     * A null message or title gives an empty spannable rather than null.
     */
    override fun getSummarySpannable(context: Context?, msg: BonShowShotMessage?): Spannable {
        val title = msg?.title ?: ""
        return BoundsSafeSpannableStringBuilder(title)
    }

    /**
     * The 4dp value is converted to pixels for the current screen, for example 12px at 3x density.
     */
    override fun getContentPaddingBottomWhenTimeGone(): Int {
        return DensityUtil.dp2px(4f)
    }

    /**
     * Both a null title and an empty title give an empty summary.
     */
    override fun getMsgSummary(context: Context?, msg: BonShowShotMessage?, senderUserId: String?, conversation: Conversation?): CharSequence {
        return msg?.title?.takeIf { it.isNotEmpty() } ?: ""
    }
}
