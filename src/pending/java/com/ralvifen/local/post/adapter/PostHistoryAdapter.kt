/*
 * Shows a post-history list in a RecyclerView and gives each ContentItemBean one of several row
 * layouts, chosen by its type code. The init block registers a layout for each type code and two
 * child-click view ids. convert then sends each row to a bind method chosen by the holder's view
 * type. Content rows load a state icon and, where there is one, a photo through ImageLoader,
 * update the optional iv_bon view from isAR, and report the bound item to the OnItemBoundListener
 * given at construction. Time rows show a month name and hide the year when it matches the
 * server's current year; footer rows get fixed text or no binding.
 */
package com.ralvifen.local.post.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.MarketHelper
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.refreshVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.post.bean.ContentExchangeBean
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.post.bean.ContentMultipleInfoBean
import com.ralvifen.local.post.bean.ContentTeamupBean
import com.ralvifen.local.post.bean.ContentTextBean
import com.ralvifen.local.post.bean.ContentVoteBean
import com.ralvifen.local.service.GlobalSettingService
import com.rallenia.obteto.R
import unnamed.IconImageSpan
import unnamed.ImageLoader

/**
 * Keeps the listener as a public property so the content bind methods can notify it. The list
 * starts empty, because null is passed to the base adapter as the initial data.
 */
class PostHistoryAdapter constructor(
        layoutManager: GridLayoutManager,
        val listener: OnItemBoundListener
) : BaseMultiItemQuickAdapter<ContentItemBean, BaseViewHolder>(null) {

    /**
     * A layout must be registered for every type code an item can carry, because the base adapter
     * inflates the layout keyed by the item's type. The three flow types share one layout and
     * differ only inside bindFlowStatus. PRIVATE_FOOTER and BLOCK_FOOTER have no branch in
     * convert, so their layouts show exactly as inflated.
     */
    init {
        // Clicks on these two view ids go to the adapter's child click listener rather than being
        // handled in this class.
        addChildClickViewIds(R.id.cl_status_content)
        addChildClickViewIds(R.id.tv_add_friend)
        addItemType(STATE_ICON_STATUS, R.layout.item_layout_profile_status_new_empty_status)
        addItemType(TEXT_STATUS, R.layout.item_layout_profile_status_new_text_status)
        addItemType(PHOTO_STATUS, R.layout.item_layout_profile_status_new_photo_status)
        addItemType(VIDEO_STATUS, R.layout.item_layout_profile_status_new_video_status)
        addItemType(LIVE_STATUS, R.layout.item_layout_profile_status_new_live_status)
        addItemType(MULTI_PHOTO_STATUS, R.layout.item_layout_profile_status_new_multi_photo_status)
        addItemType(NO_MORE_FOOTER, R.layout.view_status_list_no_more_footer)
        addItemType(PRIVATE_FOOTER, R.layout.view_status_list_private_footer)
        addItemType(BLOCK_FOOTER, R.layout.view_status_list_block_footer)
        addItemType(FLOW_NEW_FRIENDS, R.layout.item_layout_profile_status_new_flow_status)
        addItemType(FLOW_NEW_TEAMUP, R.layout.item_layout_profile_status_new_flow_status)
        addItemType(FLOW_NEW_MV, R.layout.item_layout_profile_status_new_flow_status)
        addItemType(TIME_STATUS, R.layout.item_layout_post_history_new_time_status)
        addItemType(UNKNOWN_STATUS, R.layout.item_layout_profile_status_new_unknown)
    }

    /**
     * Empties the backing list in place and redraws every row; no per-item notifications are sent,
     * so no change animations run.
     */
    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * The view type here comes from the item's type code; any type without a branch is left
     * unbound.
     */
    override fun convert(holder: BaseViewHolder, item: ContentItemBean) {
        when(holder.itemViewType) {
            TEXT_STATUS -> bindTextStatus(holder, item)
            PHOTO_STATUS -> bindPhotoStatus(holder, item)
            VIDEO_STATUS -> bindVideoStatus(holder, item)
            LIVE_STATUS -> bindLiveStatus(holder, item)
            STATE_ICON_STATUS -> bindStateIconStatus(holder, item)
            MULTI_PHOTO_STATUS -> bindMultiPhotoStatus(holder, item)
            NO_MORE_FOOTER -> bindNoMoreFooter(holder, item)
            FLOW_NEW_FRIENDS, FLOW_NEW_TEAMUP, FLOW_NEW_MV -> bindFlowStatus(holder, item)
            TIME_STATUS -> bindTimeStatus(holder, item)
            UNKNOWN_STATUS -> bindUnknownStatus(holder, item)
        }
    }

    /**
     * Matches only two-digit, zero-padded months: "03" gives the March string, while "3", "13" or
     * an empty value fall to the else branch and give an empty string.
     */
    fun getMonthName(mm: String): String {
        return when (mm) {
            "01" -> context.getString(R.string.mine_profile_profile_center_jan)
            "02" -> context.getString(R.string.mine_profile_profile_center_feb)
            "03" -> context.getString(R.string.mine_profile_profile_center_mar)
            "04" -> context.getString(R.string.mine_profile_profile_center_apr)
            "05" -> context.getString(R.string.mine_profile_profile_center_may)
            "06" -> context.getString(R.string.mine_profile_profile_center_june)
            "07" -> context.getString(R.string.mine_profile_profile_center_july)
            "08" -> context.getString(R.string.mine_profile_profile_center_aug)
            "09" -> context.getString(R.string.mine_profile_profile_center_sep)
            "10" -> context.getString(R.string.mine_profile_profile_center_oct)
            "11" -> context.getString(R.string.mine_profile_profile_center_nov)
            "12" -> context.getString(R.string.mine_profile_profile_center_dec)
            else -> ""
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindMultiPhotoStatus(holder: BaseViewHolder, bean: ContentItemBean) {
        // The safe cast with elvis returns early when contentInfo is not a
        // ContentMultipleInfoBean, so that row gets no images and the listener is not called.
        val info = bean.contentInfo as? ContentMultipleInfoBean?: return
        // Only the first entry of itemList is used as the cover. An empty list leaves cover null
        // and passes the row to bindCommonStatus, which uses bean.imageUrl instead.
        val cover = info.itemList.firstOrNull()
        when {
            cover != null -> {
                val ivPhoto: ImageView = holder.getView(R.id.iv_status_photo)
                ImageLoader.with(context)
                        .load(cover.imageUrl)
                        .centerCrop()
                        .placeholder(R.drawable.icon_status_place_holder_cornerless)
                        .into(ivPhoto)

                // getViewOrNull tolerates layouts that have no iv_bon, so the same call works
                // across every row layout.
                val iconBon = holder.getViewOrNull<ImageView>(R.id.iv_bon)
                iconBon?.refreshVisible(bean.isAR)

                val ivStatusIcon: ImageView = holder.getView(R.id.iv_status_icon)
                ImageLoader.with(context)
                        .load(bean.stateImageUrl)
                        .apply(RequestOptions()
                                .placeholder(R.drawable.icon_status_placeholder)
                                .centerCrop())
                        .into(ivStatusIcon)

                listener.onItemBound(bean)
            }
            else -> bindCommonStatus(holder, bean)
        }
    }

    /**
     * Reads the icon URL from stateData rather than from bean.stateImageUrl; when stateData or its
     * URL is null, no load is made.
     */
    fun bindStateIconStatus(holder: BaseViewHolder, bean: ContentItemBean) {
        bean.stateData?.stateImageUrl?.let {
            val ivStatusIcon: ImageView = holder.getView(R.id.iv_status_icon)
            ImageLoader.with(context)
                    .load(it)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.icon_status_placeholder)
                            .centerCrop())
                    .into(ivStatusIcon)
        }

        val iconBon = holder.getViewOrNull<ImageView>(R.id.iv_bon)
        iconBon?.refreshVisible(bean.isAR)

        listener.onItemBound(bean)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun bindFlowStatus(holder: BaseViewHolder, bean: ContentItemBean) {

        // A null stateImageUrl becomes an empty string, so a load call is always made for this
        // row.
        val ivStatusIcon: ImageView = holder.getView(R.id.iv_status_icon)
        ImageLoader.with(context)
                .load(bean.stateImageUrl ?: "")
                .apply(RequestOptions()
                        .placeholder(R.drawable.icon_status_placeholder)
                        .centerCrop())
                .into(ivStatusIcon)

        val iconBon = holder.getViewOrNull<ImageView>(R.id.iv_bon)
        iconBon?.refreshVisible(bean.isAR)

        listener.onItemBound(bean)

        val tvStatusText: TextView = holder.getView(R.id.tv_status_text)
        // Converts 20 dp to pixels and truncates. At density 2.75 this gives 55 px, used as both
        // the width and the height of the flow icon.
        val iconSize = (20 * context.resources.displayMetrics.density).toInt()
        // The leading "image" placeholder text is replaced by the flow icon span
        when(bean.itemType) {
            // Each flow type reads a different contentInfo class and field. A failed cast or a
            // null field falls back to a single space, so some text always follows the icon.
            FLOW_NEW_FRIENDS -> {
                val content = SpannableString((bean.contentInfo as? ContentTeamupBean)?.introduction ?: " ")
                val builder: SpannableString

                // "image" is five characters, so a span from 0 to 5 covers it exactly. For
                // example, introduction "Hi" gives "imageHi": indices 0 to 4 draw as the icon and
                // "Hi" follows. Changing the prefix length means changing the span end as well.
                builder = SpannableString("image$content")

                val iconDwawble = context.resources.getDrawable(R.drawable.icon_flow_status2)
                iconDwawble.setBounds(0, 0, iconSize, iconSize)
                val span = IconImageSpan(iconDwawble)
                // SPAN_INCLUSIVE_EXCLUSIVE only matters for later inserts. SpannableString text
                // cannot be edited after creation, so only the fixed range applies here.
                builder.setSpan(span, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                tvStatusText.setText(builder)
            }
            FLOW_NEW_TEAMUP -> {
                val content = SpannableString((bean.contentInfo as? ContentExchangeBean)?.activityTitle ?: " ")
                val builder: SpannableString

                builder = SpannableString("image$content")

                // Same construction as the friends branch, but with a different drawable and the
                // activityTitle of a ContentExchangeBean.
                val iconDwawble = context.resources.getDrawable(R.drawable.icon_flow_status3)
                iconDwawble.setBounds(0, 0, iconSize, iconSize)
                val span = IconImageSpan(iconDwawble)
                builder.setSpan(span, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                tvStatusText.setText(builder)
            }
            FLOW_NEW_MV -> {
                val content = SpannableString((bean.contentInfo as? ContentVoteBean)?.name ?: " ")
                val builder: SpannableString

                builder = SpannableString("image$content")

                // Same construction again, using the name of a ContentVoteBean.
                val iconDwawble = context.resources.getDrawable(R.drawable.icon_flow_status1)
                iconDwawble.setBounds(0, 0, iconSize, iconSize)
                val span = IconImageSpan(iconDwawble)
                builder.setSpan(span, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                tvStatusText.setText(builder)
            }
            else -> tvStatusText.text = bean.contentText ?: ""
        }
    }

    /**
     * Live rows share bindCommonStatus, as do photo and video rows.
     */
    fun bindLiveStatus(holder: BaseViewHolder, bean: ContentItemBean) {
        bindCommonStatus(holder, bean)
    }

    fun bindPhotoStatus(holder: BaseViewHolder, bean: ContentItemBean) {
        bindCommonStatus(holder, bean)
    }

    fun bindTextStatus(holder: BaseViewHolder, bean: ContentItemBean) {

        // As in bindStateIconStatus, the icon URL comes from stateData, and nothing is loaded when
        // it is null.
        bean.stateData?.stateImageUrl?.let {
            val ivStatusIcon: ImageView = holder.getView(R.id.iv_status_icon)
            ImageLoader.with(context)
                    .load(it)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.icon_status_placeholder)
                            .centerCrop())
                    .into(ivStatusIcon)

        }

        val iconBon = holder.getViewOrNull<ImageView>(R.id.iv_bon)
        iconBon?.refreshVisible(bean.isAR)

        listener.onItemBound(bean)

        val tvStatusText: TextView = holder.getView(R.id.tv_status_text)

        // A failed cast or a null contentText shows an empty string. bean.contentText, which
        // bindFlowStatus uses, is not read here.
        val data = bean.contentInfo as? ContentTextBean

        tvStatusText.text = data?.contentText ?: ""
    }

    fun bindTimeStatus(holder: BaseViewHolder, bean: ContentItemBean) {

        val tvYear: TextView = holder.getView(R.id.tv_status_year)
        val tvMonth: TextView = holder.getView(R.id.tv_status_month)

        // Formats the server's millisecond clock as a four-digit year, so it can be compared with
        // statusYear as a string.
        val currentYear = TimeUtils.long2Str(GlobalSettingService.getServerMilliTime(), "yyyy")
        val year = bean.statusYear
        // Rows from the current year show only the month; other years show both year and month. A
        // null statusYear compares unequal, so the year view becomes visible with null text.
        if(TextUtils.equals(currentYear, year)) {
            tvYear.makeGone()
        } else {
            tvYear.makeVisible()
            tvYear.text = year
        }
        tvMonth.text = getMonthName(bean.statusMonth)
    }

    /**
     * Unknown rows get a click handler on tv_unknown_upgrade and still notify the listener.
     */
    fun bindUnknownStatus(holder: BaseViewHolder, bean: ContentItemBean) {
        holder.handleUnknown()
        listener.onItemBound(bean)
    }

    fun bindVideoStatus(holder: BaseViewHolder, bean: ContentItemBean) {
        bindCommonStatus(holder, bean)
    }

    /**
     * The footer text is set on every bind from a fixed string resource.
     */
    fun bindNoMoreFooter(holder: BaseViewHolder, bean: ContentItemBean) {
        val tvNoMore: TextView = holder.getView(R.id.tv_no_more)
        tvNoMore.text = context.getString(R.string.map_ar_starwatch_popup_nomorecontent)
    }

    /**
     * Declared as a BaseViewHolder extension so that getView resolves against the holder. The
     * click opens the app's detail page through MarketHelper, using the application's package
     * name.
     */
    fun BaseViewHolder.handleUnknown() {
        val tvUpgrade = getView<View>(R.id.tv_unknown_upgrade)
        tvUpgrade.setOnSafeClickListener {
            MarketHelper.openAppDetailInGooglePlay(YacBaseApplication.context.packageName)
        }
    }

    /**
     * The base adapter shows this layout in place of rows while the data list is empty.
     */
    fun showEmptyLayout() {
        this.setEmptyView(R.layout.profile_fragment_list_empty)
    }

    /**
     * Binds in a fixed order: iv_bon, listener, state icon, then photo. The icon load is skipped
     * when stateImageUrl is null, but the photo load always runs, with a null imageUrl replaced by
     * an empty string.
     */
    fun bindCommonStatus(holder: BaseViewHolder, bean: ContentItemBean) {
        val iconBon = holder.getViewOrNull<ImageView>(R.id.iv_bon)
        iconBon?.refreshVisible(bean.isAR)

        listener.onItemBound(bean)

        val ivPhoto: ImageView = holder.getView(R.id.iv_status_photo)

        var icon = bean.stateImageUrl

        if(icon != null) {
            val ivStatusIcon: ImageView = holder.getView(R.id.iv_status_icon)
            ImageLoader.with(context)
                    .load(icon)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.icon_status_placeholder)
                            .centerCrop())
                    .into(ivStatusIcon)
        }

        ImageLoader.with(context)
                .load(bean.imageUrl ?: "")
                .centerCrop()
                .placeholder(R.drawable.icon_status_place_holder_cornerless)
                .into(ivPhoto)
    }

    /**
     * Called by the content bind methods once a row's item is bound. Time and no-more rows never
     * call it, and multi-photo rows skip it when the cast fails.
     */
    interface OnItemBoundListener {
        fun onItemBound(item: ContentItemBean)
    }

    /**
     * These codes are the view-type keys registered in init and compared in convert, so each must
     * be distinct; two equal codes would map to a single layout.
     */
    companion object {
        private const val PHOTO_STATUS = 0
        private const val LIVE_STATUS = 1
        private const val VIDEO_STATUS = 2
        private const val STATE_ICON_STATUS = 3
        private const val TEXT_STATUS = 4
        private const val MULTI_PHOTO_STATUS = 5
        private const val FLOW_NEW_FRIENDS = 201
        private const val FLOW_NEW_TEAMUP = 202
        private const val FLOW_NEW_MV = 301
        private const val UNKNOWN_STATUS = 9901
        private const val TIME_STATUS = 9902
        private const val PRIVATE_FOOTER = 9903
        private const val NO_MORE_FOOTER = 9904
        private const val BLOCK_FOOTER = 9906
    }
}
