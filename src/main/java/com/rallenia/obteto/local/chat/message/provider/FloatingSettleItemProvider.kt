/*
 * Renders settlement messages for floating content as rich cards and supplies their preview texts.
 * A bind sets a title made of two resource-keyed parts joined by " · ", a description, a fixed
 * icon and a fixed nickname. It then loads a cover from the message's first valid path, falling
 * back to the app logo. A tap opens a media preview through a service looked up by name and fires
 * a click tracking event. Each bind also fires a view tracking event.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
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
import com.rallenia.obteto.local.chat.entity.FloatingSettleMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.floating.FloatingTrack
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap

class FloatingSettleItemProvider : BaseMessageItemProvider<FloatingSettleMessage>() {

    /**
     * These flags go into the shared provider config, so they apply to every item this provider
     * draws: progress and read state shown, left avatar hidden.
     */
    init {
        mConfig.showProgress = true
        mConfig.showReadState = true
        mConfig.showLeftAvatar = false
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder?,
        floatingSettleMessage: FloatingSettleMessage?,
        model: UiMessage?,
        position: Int,
        dataSource: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Fires on every bind, including rebinds after scrolling; a missing floating id is sent as
        // an empty string.
        FloatingTrack.viewFloatingSettleItemTrack(floatingSettleMessage?.message?.floatingId ?: "")
        holder.setText(
            R.id.tv_rich_title,
            floatingSettleMessage?.message?.settleTitle1?.getStrRes() + " · " + floatingSettleMessage?.message?.settleTitle2?.getStrRes()
        )
        holder.setText(
            R.id.tv_rich_content,
            floatingSettleMessage?.message?.settleDesc?.getStrRes()
        )
        (holder.getView<ImageView>(R.id.iv_owner_profile))?.apply {
            // The icon is set as the background, so any image source on this view is drawn on top
            // of it.
            setBackgroundResource(R.mipmap.floating_settle_icon)
        }
        (holder.getView<ImageView>(R.id.iv_rich_cover)).apply {
            // The scale type is set before either branch below, so both a loaded cover and the
            // logo fallback are center-cropped.
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        holder.setText(
            R.id.iv_owner_nickname, "global_world_floating_name".getStrRes()
        )
        // An empty path counts as no path, so it takes the logo branch instead of a load attempt.
        val url = floatingSettleMessage?.findFirstValidPath()?.takeIf { it.isNotEmpty() }
        // into() returns a non-null target, so the elvis branch runs only when url is null; a
        // failed load shows the logo through error() instead.
        url?.let {
            GlideModule.withContext(holder.context).loadUrl(it)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(buildOptions(0))
                .error(R.drawable.icon_logo)
                .centerCrop()
                .into(holder.getView<ImageView>(R.id.iv_rich_cover))
        } ?: (holder.getView<ImageView>(R.id.iv_rich_cover)).setImageResource(R.drawable.icon_logo)
    }

    /**
     * Adds 4 dp of bottom padding, converted to pixels, when the timestamp is hidden.
     */
    override fun getContentPaddingBottomWhenTimeGone(): Int {
        return DensityUtil.dp2px(4f)
    }

    override fun getMsgSummary(
        context: Context?,
        t: FloatingSettleMessage?,
        senderUserId: String?,
        tar: Conversation?
    ): CharSequence {
        // Every message gets the same preview text, regardless of its content or sender.
        return "message_chat_preview_privatechat_floating_picture".getStrRes()
    }

    override fun getSummarySpannable(
        context: Context?,
        t: FloatingSettleMessage?
    ): Spannable {
        // Matches getMsgSummary so list and spannable previews read the same.
        return BoundsSafeSpannableStringBuilder(
            "message_chat_preview_privatechat_floating_picture".getStrRes()
        )
    }

    override fun onItemClick(
        holder: ViewHolder?,
        t: FloatingSettleMessage?,
        model: UiMessage?,
        position: Int,
        dataSource: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        val data = Intent()
        data.putExtra("message", model?.message)
        data.putExtra("requestId", model?.targetId)
        data.putExtra("thumUri", t?.findFirstValidPath())
        data.putExtra("show_reply", false)
        data.putExtra("replyType", -1)
        (zap.of("MediaAbilityService") as IMediaAbilityService?)?.goPreview(
            t?.buildPreviewModels(model?.message),
            holder?.getView<ImageView>(R.id.iv_rich_cover),
            MessagePreviewUtil.createPreviewConfigBundle(
                1,
                true,
                model?.message,
                model?.targetId
            ),
            0
        )
        // Click tracking runs even when the preview service is not found, and the tap is always
        // reported as handled.
        FloatingTrack.clickFloatingSettleCheck(t?.message?.floatingId ?: "")
        return true
    }

    /**
     * Claims only FloatingSettleMessage content.
     */
    override fun isMessageViewType(messageContent: MessageContent?): Boolean =
        messageContent is FloatingSettleMessage


    /**
     * Inflated without attaching to parent; the list attaches the view itself.
     */
    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): ViewHolder {
        val view: View = LayoutInflater.from(parent?.context)
            .inflate(R.layout.rc_rich_text_message_item, parent, false)
        return ViewHolder(parent?.context, view)
    }
}
