/*
 * Binds InteractiveItemBean entries to one of three item layouts and loads each thumbnail with
 * Glide from cdnDomain followed by the item's thumbPath. The layout is picked once per adapter
 * from menuType, not per row. convert sends each row to the binder for its view type and then
 * matches the AssetsLoadingView to the item's isShow flag. isShowLoading flips that flag for a
 * single position and redraws the list. Because cdnDomain is read at bind time, rows bound before
 * it is set request the bare thumbPath.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.model.InteractiveItemBean
import com.rallenia.obteto.local.view.AssetsLoadingView

@SuppressLint("NotifyDataSetChanged")
internal class EmojiAdapter(
    private val conversationType: Conversation.ConversationType,
    private val menuType: Int,
    private var showAssetName: Boolean,
) : BaseMultiItemQuickAdapter<InteractiveItemBean, BaseViewHolder>() {
    /**
     * Prefix put in front of every thumbPath in all three binders; changing it affects only rows
     * bound after the change.
     */
    var cdnDomain = ""

    init {
        addItemType(InteractiveConstants.TYPE_NORMAL_ACTION, R.layout.rc_ext_interactive_item)
        addItemType(InteractiveConstants.TYPE_URGE_ACTION, R.layout.rc_ext_interactive_urge_item)
        addItemType(
            InteractiveConstants.TYPE_BACKGROUND_ACTION,
            R.layout.rc_ext_interactive_background_item
        )
    }

    /**
     * The position is ignored, so every row in one adapter shares a single layout; a menuType of
     * 5, for example, gives TYPE_NORMAL_ACTION for all rows.
     */
    override fun getDefItemViewType(position: Int): Int {
        // menu type 16 lists chat backgrounds
        return if (16 == menuType) {
            InteractiveConstants.TYPE_BACKGROUND_ACTION
        } else {
            InteractiveConstants.TYPE_NORMAL_ACTION
        }
    }

    override fun convert(holder: BaseViewHolder, item: InteractiveItemBean) {
        when (holder.itemViewType) {
            InteractiveConstants.TYPE_NORMAL_ACTION -> convertNormalView(item, holder)
            InteractiveConstants.TYPE_URGE_ACTION -> convertUrgeView(item, holder)
            InteractiveConstants.TYPE_BACKGROUND_ACTION -> convertBackgroundView(item, holder)
            else -> convertNormalView(item, holder)
        }
        // This runs after the type-specific binder, so each layout registered in init needs a view
        // with id alv.
        val view = holder.getView<AssetsLoadingView>(R.id.alv)
        val visibility = if (item.isShow) View.VISIBLE else View.GONE
        // The visibility is written only when it differs from the current value, so rebinding an
        // unchanged row leaves the view untouched.
        if (view.visibility != visibility) {
            view.visibility = visibility
        }
    }

    /**
     * Loads the thumbnail with the placeholder and shows the new tag and the VIP badge only when
     * the item's flags ask for them.
     */
    private fun convertBackgroundView(item: InteractiveItemBean, holder: BaseViewHolder) {
        GlideModule.withContext(context).loadUrl(cdnDomain + item.thumbPath)
            .placeholder(com.rallenia.obteto.R.mipmap.user_head_placeholder)
            .into(holder.getView<ImageView>(R.id.rc_ext_emoji_icon))
        // setGone hides the view when passed true, so the tag shows only for items whose newItem
        // is true.
        holder.setGone(R.id.ivBackgroundNewTag, !item.newItem)
        holder.getView<View>(R.id.member_vip_icon).visibility =
            if (item.isVip) View.VISIBLE else View.GONE
    }

    private fun convertNormalView(item: InteractiveItemBean, holder: BaseViewHolder) {
        GlideModule.withContext(context).loadUrl(cdnDomain + item.thumbPath)
            .placeholder(com.rallenia.obteto.R.mipmap.user_head_placeholder)
            .into(holder.getView<ImageView>(R.id.rc_ext_emoji_icon))
        // The name label shows only when the adapter was built with showAssetName and the item has
        // a non-empty showNameKey. The key is resolved to text through MainApp's getString.
        if (showAssetName) {
            if (item.showNameKey.isNullOrEmpty()) {
                holder.getView<View>(R.id.rc_ext_emoji_text).visibility = View.GONE
            } else {
                holder.getView<View>(R.id.rc_ext_emoji_text).visibility = View.VISIBLE
            }
            holder.setText(
                R.id.rc_ext_emoji_text,
                MainApp.instance.getString(item.showNameKey)
            )
        } else {
            holder.getView<View>(R.id.rc_ext_emoji_text).visibility = View.GONE
        }
        // anv is hidden only when both tests pass. For example, cardType "bag" with vipType 1
        // hides it, "bag" with vipType 2 shows it, and an unlisted cardType shows it whatever the
        // vipType.
        if (InteractiveConstants.cardType.contains(item.cardType) && item.vipType <= 1) {
            holder.getView<View>(R.id.anv).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.anv).visibility = View.VISIBLE
        }
    }

    private fun convertUrgeView(item: InteractiveItemBean, holder: BaseViewHolder) {
        // The placeholder is set at once, before the bitmap request, so a recycled holder stops
        // showing the previous item's image while the new one loads.
        holder.getView<ImageView>(R.id.active_view)
            .setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.mipmap.user_head_placeholder
                )
            )
        // The bitmap is decoded at 62 by 62 dp with no animation and handed to the holder's view
        // in onResourceReady, only while the view is still tagged with this item's path.
        holder.getView<ImageView>(R.id.active_view).setTag(R.id.active_view, item.thumbPath)
        // The bitmap goes into a CustomTarget rather than straight into the ImageView, so the tag
        // check in onResourceReady decides whether it is applied.
        GlideModule.withView(holder.getView(R.id.active_view))
            .loadBitmap(cdnDomain + item.thumbPath)
            .override(DensityUtil.dp2px(62f), DensityUtil.dp2px(62f))
            .dontAnimate()
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // A recycled holder may have been rebound to another item before this load
                    // finished, and the tag comparison drops that stale bitmap.
                    val activeView = holder.getView<ImageView>(R.id.active_view)
                    if (activeView.getTag(R.id.active_view) == item.thumbPath) activeView.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * An empty list is ignored. Otherwise the whole list is refreshed only when the flag actually
     * changes, so calling isShowLoading(true, 3) while data[3].isShow is already true does
     * nothing.
     */
    fun isShowLoading(isShow: Boolean, position: Int) {
        if (data.isNotEmpty()) {
            if (data[position].isShow != isShow) {
                data[position].isShow = isShow
                notifyDataSetChanged()
            }
        }
    }
}
