/*
 * Binds a user's post history into RecyclerView grid cells, with one layout for each integer item
 * type. The init block maps each type to its layout and registers two child view ids for clicks.
 * The base adapter then calls convert for each row it binds, and convert picks a binder from the
 * holder's view type. Most binders follow the same steps: load the small state icon with Glide,
 * show the AR badge when the item says so, and report the item to the expose-track listener. The
 * public methods clear or remove rows and, once no rows remain, set an empty view built either
 * from a layout or in code.
 */
package com.rallenia.obteto.local.post.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.MarketHelper
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.refreshVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.post.bean.ContentExchangeBean
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.bean.ContentMultipleInfoBean
import com.rallenia.obteto.local.post.bean.ContentStreamItemBean
import com.rallenia.obteto.local.post.bean.ContentTeamupBean
import com.rallenia.obteto.local.post.bean.ContentTextBean
import com.rallenia.obteto.local.post.bean.ContentVoteBean
import utils.VerticalImageSpan
import com.rallenia.obteto.local.service.GlobalSettingService

class PostHistoryAdapter(
    val layoutManager: GridLayoutManager,
    val linstener: OnExposeTrackListener
) : BaseMultiItemQuickAdapter<ContentItemBean, BaseViewHolder>(null) {

    /**
     * Dispatch uses holder.itemViewType, the type the row was inflated for. Types 201, 202 and 301
     * share one binder, which branches again on the item's own type. Types 9903 and 9906 have
     * layouts but no branch here, so those rows show their layout as inflated with nothing bound.
     */
    public override fun convert(holder: BaseViewHolder, item: ContentItemBean) {
        when (holder.itemViewType) {
            0 -> convertStatusPhoto(holder, item)
            1 -> convertStatusLive(holder, item)
            2 -> convertStatusVideo(holder, item)
            3 -> convertStatusEmpty(holder, item)
            4 -> convertStatusText(holder, item)
            201 -> convertStatusFolwText(holder, item)
            202 -> convertStatusFolwText(holder, item)
            301 -> convertStatusFolwText(holder, item)
            5 -> convertMultiPhoto(holder, item)
            9904 -> covertEmptyFriend(holder, item)
            9901 -> convertStatusUnknown(holder, item)
        }
    }

    /**
     * Each addItemType pairs a type number with a layout, and these numbers must match the ones
     * convert switches on. The two child ids let a child-click listener on this adapter fire for
     * the content card and the add-friend button.
     */
    init {
        addChildClickViewIds(R.id.cl_status_content)
        addChildClickViewIds(R.id.tv_add_friend)
        addItemType(3, R.layout.item_layout_profile_status_new_empty_status)
        addItemType(4, R.layout.item_layout_profile_status_new_text_status)
        addItemType(0, R.layout.item_layout_profile_status_new_photo_status)
        addItemType(2, R.layout.item_layout_profile_status_new_video_status)
        addItemType(1, R.layout.item_layout_profile_status_new_live_status)
        addItemType(5, R.layout.item_layout_profile_status_new_multi_photo_status)
        addItemType(9904, R.layout.view_status_list_no_more_footer)
        addItemType(9903, R.layout.view_status_list_private_footer)
        addItemType(9906, R.layout.view_status_list_block_footer)
        addItemType(202, R.layout.item_layout_profile_status_new_flow_status)
        addItemType(201, R.layout.item_layout_profile_status_new_flow_status)
        addItemType(301, R.layout.item_layout_profile_status_new_flow_status)
        addItemType(9901, R.layout.item_layout_profile_status_new_unknown)
    }

    private fun calculatePublishingTime(mContext: Context, createTime: Long?): String {
        return if (createTime != null && createTime > 0L) {
            TimeUtils.getProfilePublishTime(mContext, createTime, GlobalSettingService.getServiceMillisecond()) ?: ""
        } else {
            ""
        }
    }

    private fun convertMonth(statusMonth: String): String {
        return when (statusMonth) {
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
    private fun convertMultiPhoto(holder: BaseViewHolder, item: ContentItemBean) {
        // Only multi-item content is handled here; any other contentInfo returns at once and
        // leaves the row unbound.
        val contentMultipleInfoBean: ContentMultipleInfoBean = item.contentInfo as? ContentMultipleInfoBean ?: return

        // The first media item becomes the cover image. When the list is empty, the elvis branch
        // falls back to showPictureThumbnails, which uses the item's own image URLs. The block
        // ends with a Unit-returning call, which is never null, so the fallback runs only for an
        // empty list.
        contentMultipleInfoBean.itemList.firstOrNull()?.let { contentMedia ->
            GlideModule.withContext(context).loadUrl(contentMedia.imageUrl).centerCrop().placeholder(R.drawable.icon_status_place_holder_cornerless).into(holder.getView<ImageView>(R.id.iv_status_photo))

            // getViewOrNull lets layouts without the badge view pass through. When the view
            // exists, refreshVisible receives the item's isAR result.
            val ivAr: ImageView? = holder.getViewOrNull(R.id.iv_bon)
            ivAr?.refreshVisible(item.isAR())
            GlideModule.withContext(context).loadUrl(item.getStateImageUrl()).apply(
                RequestOptions().placeholder(R.drawable.icon_status_placeholder).centerCrop()
            ).into(holder.getView<ImageView>(R.id.iv_status_icon))

            linstener.OnExposeTrack(item)
        } ?: showPictureThumbnails(holder, item)
    }

    private fun convertNum(num: Long?): String {
        return when (num) {
            null -> ""
            in 1..999 -> num.toString()
            in 1000..9999 -> (num / 1000).toString() + "k"
            in 10000..Int.MAX_VALUE -> (num / 10000).toString() + "w"
            else -> ""
        }
    }

    private fun convertStatusEmpty(holder: BaseViewHolder, item: ContentItemBean) {
        // The state icon is loaded only when both stateData and its stateImageUrl are non-null;
        // otherwise no load is started.
        item.stateData?.let {
            it.stateImageUrl?.let { url ->
                GlideModule.withContext(context).loadUrl(url).apply(
                    RequestOptions().placeholder(R.drawable.icon_status_placeholder).centerCrop()
                ).into(holder.getView<ImageView>(R.id.iv_status_icon))
            }
        }
        val ivAr: ImageView? = holder.getViewOrNull(R.id.iv_bon)
        ivAr?.refreshVisible(item.isAR())
        linstener.OnExposeTrack(item)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun convertStatusFolwText(holder: BaseViewHolder, item: ContentItemBean) {
        // A null state URL is passed as an empty string, so the load is still started. Most other
        // binders skip the load instead.
        GlideModule.withContext(context).loadUrl(
            item.getStateImageUrl() ?: ""
        ).apply(
            RequestOptions().placeholder(R.drawable.icon_status_placeholder).centerCrop()
        ).into(holder.getView<ImageView>(R.id.iv_status_icon))
        val ivAr: ImageView? = holder.getViewOrNull(R.id.iv_bon)
        ivAr?.refreshVisible(item.isAR())
        linstener.OnExposeTrack(item)
        val tvText: TextView = holder.getView(R.id.tv_status_text)
        // The icon edge is 20 dp converted to pixels. At density 3.0 this gives 60, so the
        // drawable is bounded to 60 by 60.
        val num = (20 * context.resources.displayMetrics.density).toInt()
        // The leading "image" placeholder (5 chars) is covered by the type icon span
        when (item.itemType) {
            201 -> {
                val string = (item.contentInfo as? ContentTeamupBean)?.introduction?.let {
                    SpannableString(it)
                } ?: SpannableString(" ")
                // The text is rebuilt as plain characters after the five-letter prefix. For
                // example, an introduction of "Hi" gives "imageHi"; the span over indices 0 to 5
                // draws the icon in place of "image", and "Hi" follows it.
                val imageSpan = SpannableString("image$string")
                val drawable1 = context.resources.getDrawable(R.drawable.icon_flow_status2)
                drawable1.setBounds(0, 0, num, num)
                val verticalImageSpan1 = VerticalImageSpan(drawable1)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading over text later inserted
                // at either of its ends.
                imageSpan.setSpan(verticalImageSpan1, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvText.text = imageSpan
            }
            202 -> {
                val string = (item.contentInfo as? ContentExchangeBean)?.activityTitle?.let {
                    SpannableString(it)
                } ?: SpannableString(" ")
                val imageSpan = SpannableString("image$string")
                // Same steps as the 201 branch, but using the exchange bean's activityTitle and a
                // different icon.
                val drawable1 = context.resources.getDrawable(R.drawable.icon_flow_status3)
                drawable1.setBounds(0, 0, num, num)
                val verticalImageSpan1 = VerticalImageSpan(drawable1)
                imageSpan.setSpan(verticalImageSpan1, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvText.text = imageSpan
            }
            301 -> {
                val string = (item.contentInfo as? ContentVoteBean)?.name?.let {
                    SpannableString(it)
                } ?: SpannableString(" ")
                val imageSpan = SpannableString("image$string")
                // Same steps again, using the vote bean's name and a third icon.
                val drawable1 = context.resources.getDrawable(R.drawable.icon_flow_status1)
                drawable1.setBounds(0, 0, num, num)
                val verticalImageSpan1 = VerticalImageSpan(drawable1)
                imageSpan.setSpan(verticalImageSpan1, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvText.text = imageSpan
            }
            else -> {
                // convert routes only holders of type 201, 202 and 301 here, so this branch runs
                // only when the item's own type differs from the holder's view type.
                tvText.text = item.getContentText() ?: ""
            }
        }
    }

    private fun convertStatusLive(holder: BaseViewHolder, item: ContentItemBean) {
        // Live, photo and video rows all bind the same way, through showPictureThumbnails.
        showPictureThumbnails(holder, item)
    }

    private fun convertStatusPhoto(holder: BaseViewHolder, item: ContentItemBean) {
        showPictureThumbnails(holder, item)
    }

    private fun convertStatusText(holder: BaseViewHolder, item: ContentItemBean) {
        item.stateData?.let {
            it.stateImageUrl?.let { url ->
                GlideModule.withContext(context).loadUrl(url).apply(
                    RequestOptions().placeholder(R.drawable.icon_status_placeholder).centerCrop()
                ).into(holder.getView<ImageView>(R.id.iv_status_icon))
            }
        }

        val ivAr: ImageView? = holder.getViewOrNull(R.id.iv_bon)
        ivAr?.refreshVisible(item.isAR())
        linstener.OnExposeTrack(item)

        val tvText: TextView = holder.getView(R.id.tv_status_text)
        // Only a ContentTextBean supplies the text. Any other contentInfo, or a null contentText,
        // sets an empty string, so the TextView is always assigned on each bind.
        tvText.text = (item.contentInfo as? ContentTextBean)?.let {
            it.contentText ?: ""
        } ?: ""
    }

    private fun convertStatusTime(holder: BaseViewHolder, item: ContentItemBean) {
        val tvStatusYear: TextView = holder.getView(R.id.tv_status_year)
        val tvStatusMonth: TextView = holder.getView(R.id.tv_status_month)
        TimeUtils.long2Str(GlobalSettingService.getServiceMillisecond(), "yyyy")
        item.getStatusYear()
        tvStatusYear.makeGone()
        tvStatusMonth.text = convertMonth(item.getStatusMonth())
    }

    private fun convertStatusUnknown(holder: BaseViewHolder, item: ContentItemBean) {
        // Unknown content shows an upgrade button, and the item is still reported to the
        // expose-track listener like the other types.
        handleUnknown(holder)
        linstener.OnExposeTrack(item)
    }

    private fun convertStatusVideo(holder: BaseViewHolder, item: ContentItemBean) {
        showPictureThumbnails(holder, item)
    }

    private fun covertEmptyFriend(holder: BaseViewHolder, item: ContentItemBean) {
        // Footer row for the end of the list. It binds only its text and is not reported to the
        // listener.
        val text = holder.getView<TextView>(R.id.tv_no_more)
        text.text = context.getString(R.string.mine_profile_profile_bottom_nomorethings)
    }


    private fun emptyView(): View {
        // Building the view in code means showEmptyList needs no layout file. The parent fills the
        // empty-view area, and the image is centred within it.
        val holderView = RelativeLayout(context)
        holderView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        val imageView = ImageView(holderView.context).apply {
            // The image needs an id so the text's BELOW rule can find it.
            this.id = R.id.empty_img
            layoutParams = RelativeLayout.LayoutParams(getDpToPx(110), getDpToPx(150)).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            setImageResource(R.drawable.story_empty_icon)
        }

        val textView = TextView(holderView.context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.BELOW, imageView.id)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                // The image is 110 by 150 dp, and the text sits 16 dp below it, centred
                // horizontally.
                topMargin = getDpToPx(16)
            }
            text = context.getString(R.string.map_ar_starwatch_popup_nocontent)
            textSize = 15f
            setTextColor(context.resources.getColor(R.color.color_3c3c3c))
        }

        holderView.addView(imageView)
        holderView.addView(textView)
        return holderView
    }

    private fun handleUnknown(holder: BaseViewHolder) {
        val upgradeBtn = holder.getView<View>(R.id.tv_unknown_upgrade)
        // The store page is looked up by this app's own package name, so the button opens this
        // app's listing whatever item the row shows.
        upgradeBtn.setOnSafeClickListener {
            MarketHelper.openAppDetailInGooglePlay(YacBaseApplication.context.packageName)
        }
    }

    private fun isAR(item: ContentStreamItemBean) = item.fromType == 201 || item.fromType == 202 || item.fromType == 203

    private fun itemIsVisible(position: Int): Boolean {
        val startPosition = layoutManager.findFirstVisibleItemPosition()
        val endPosition = layoutManager.findLastVisibleItemPosition()
        return position in startPosition..endPosition
    }

    private fun showPictureThumbnails(holder: BaseViewHolder, item: ContentItemBean) {
        // Shared by the photo, live and video rows, and used as the fallback for a multi-photo
        // item with an empty list.
        val ivAr: ImageView? = holder.getViewOrNull(R.id.iv_bon)
        ivAr?.refreshVisible(item.isAR())
        linstener.OnExposeTrack(item)
        val ivThumbnails: ImageView = holder.getView(R.id.iv_status_photo)
        // The state icon loads only when its URL is non-null. The thumbnail below always loads,
        // using an empty string for a null URL, with a cornerless placeholder.
        item.getStateImageUrl()?.let {
            GlideModule.withContext(context).loadUrl(it).apply(
                RequestOptions().placeholder(R.drawable.icon_status_placeholder).centerCrop()
            ).into(holder.getView<ImageView>(R.id.iv_status_icon))
        }
        GlideModule.withContext(context).loadUrl(item.getImageUrl() ?: "").centerCrop().placeholder(
            R.drawable.icon_status_place_holder_cornerless
        ).into(ivThumbnails)
    }

    private fun updateImageResource(width: Int, height: Int, view: View?) {
        if (width == 0 || height == 0 || view == null) return
        val params = view.layoutParams as ViewGroup.LayoutParams
        if (width == height) {
            params.height = getDpToPx(172)
            params.width = getDpToPx(172)
        } else if (width > height) {
            params.height = getDpToPx(172)
            params.width = getDpToPx(230)
        } else {
            params.height = getDpToPx(230)
            params.width = getDpToPx(172)
        }
        view.layoutParams = params
    }

    /**
     * Leaves the empty-view setting unchanged; showEmptyList or onlyShowHeader decides what
     * appears once the rows are gone.
     */
    fun clearAllData() {
        data.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteStatus(position: Int) {
        // Does nothing on an empty list. Otherwise it removes the row at position and redraws
        // every row, which re-runs the binders and their exposure reports. Once the last row is
        // gone, it switches to the code-built empty view.
        data.takeIf { it.isNotEmpty() }?.let {
            data.removeAt(position)
            notifyDataSetChanged()
            if (data.size < 1){
                showEmptyList()
            }
        }
    }

    fun onlyShowHeader() {
        // Sets the empty view from a layout resource rather than the code-built view used by
        // showEmptyList.
        setEmptyView(R.layout.list_empty_with_header)
    }

    fun showEmptyList() {
        setEmptyView(emptyView())
    }

    /**
     * The host implements this to learn which items were bound. The adapter calls it once per bind
     * for every type except the 9904 footer and the two footer types that have no binder.
     */
    interface OnExposeTrackListener {

        fun OnExposeTrack(item: ContentItemBean)
    }

}
