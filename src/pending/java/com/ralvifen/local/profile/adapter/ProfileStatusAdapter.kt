/*
 * Renders a profile's status list as a multi-type RecyclerView list on top of
 * BaseMultiItemQuickAdapter. Each ContentItemBean's item type selects a layout registered in init,
 * and convert sends the holder to the bind method for that type. Most bind methods follow the same
 * steps: load a state icon, load a main image or text, set the iv_bon badge from isAR(), and
 * report the item through StatusListener.onItemBound. Flow items build text led by an inline
 * drawable. Cover items inflate a separate cover view into ll_cover. Year headers compare the
 * item's year with the server's current year.
 */
package com.ralvifen.local.profile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.ralvifen.local.buzz.bean.BuzzModel
import com.ralvifen.local.buzz.bean.LocationInfo
import com.ralvifen.local.post.bean.ContentExchangeBean
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.post.bean.ContentMultipleInfoBean
import com.ralvifen.local.post.bean.ContentTeamupBean
import com.ralvifen.local.post.bean.ContentTextBean
import com.ralvifen.local.post.bean.ContentVoteBean
import com.ralvifen.local.service.GlobalSettingService
import com.rallenia.obteto.R

import unnamed.BuzzHelper
import unnamed.DrawableSpan
import unnamed.ImageLoader

/**
 * Status列表Adapter
 */
class ProfileStatusAdapter(
    layoutManager: GridLayoutManager,
    private val listener: StatusListener
) : BaseMultiItemQuickAdapter<ContentItemBean, BaseViewHolder>(null) {

    /**
     * Item view type values. A type is rendered only if it has a layout registered in init, and it
     * is bound only if it also has a branch in convert. The three footer types 9903, 9904 and 9906
     * have layouts but no convert branch, so they show their layouts exactly as inflated.
     */
    companion object {
        const val TYPE_PHOTO_STATUS = 0
        const val TYPE_LIVE_STATUS = 1
        const val TYPE_VIDEO_STATUS = 2
        const val TYPE_EMPTY_STATUS = 3
        const val TYPE_TEXT_STATUS = 4
        const val TYPE_MULTI_PHOTO_STATUS = 5

        const val TYPE_DOUBLE_FLOW = 9007
        /**
         * All three flow types use the same layout and the same bind method; bindFlowStatus picks
         * the icon and text by itemType.
         */
        const val TYPE_FLOW_STATUS = 201  //组队
        const val TYPE_FLOW_STATUS_EXCHANGE = 202  //交換
        const val TYPE_FLOW_STATUS_VOTE = 301    //投票
        const val TYPE_UNKNOWN_STATUS = 9901
        const val TYPE_FOOTER_TIME_STATUS = 9902 //年份标记点
        const val TYPE_FOOTER_NO_MORE_STATUS = 9904
        const val TYPE_FOOTER_PRIVATE_BUZZ = 9903
        const val TYPE_FOOTER_BLOCK_BUZZ = 9906
    }

    /**
     * Called from every bind path except bindYearHeader. It fires on each bind, so the same item
     * is reported again whenever its view is recycled and rebound.
     */
    interface StatusListener  {
        fun onItemBound(statusItem: ContentItemBean)
    }

    /**
     * Hides tv_address when locationInfo is null or its address is null or empty; otherwise shows
     * the address text.
     */
    private fun bindAddress(
            parent: View,
            locationInfo : LocationInfo?
    ) {
        val addressView = parent.findViewById<TextView>(R.id.tv_address)
        if (locationInfo?.obtainAddress().isNullOrEmpty()) {
            addressView.visibility = View.GONE
        } else {
            addressView.visibility = View.VISIBLE
            addressView.text = locationInfo?.obtainAddress()
        }
    }

    /**
     * Inflates a new cover with a null parent, so the root's layout params from XML are not
     * applied; the caller adds the view with MATCH_PARENT size. The shortcut icon always loads
     * state_image_url, and the type icon then depends on getStateTypeRes.
     */
    private fun buildProfileCover(context: Context, buzzModel: BuzzModel): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_buzz_flow_item_cover_profile, null)
        //bonタイプ
        val bonTypeImageView = view.findViewById<AppCompatImageView>(R.id.aciv_bon_state_shortcut)
        ImageLoader.fromView(bonTypeImageView).loadUrl(buzzModel.state_image_url)
                .placeholder(R.drawable.icon_status_place_holder)
                .into(bonTypeImageView)
        // -1: no type icon, -2: type image loaded from bon_image_url, otherwise a drawable resource id
        val stateRes = BuzzHelper.getStateTypeRes(buzzModel)
        // cl_bon_state_type is made visible only in the -2 branch; in the other branches it keeps
        // the visibility set in the layout.
        when (stateRes) {
            -1 -> {
                view.findViewById<View>(R.id.aciv_bon_state_type).makeGone()
            }
            -2 -> {
                view.findViewById<View>(R.id.aciv_bon_state_type).makeGone()
                val otherTypeLayout = view.findViewById<ConstraintLayout>(R.id.cl_bon_state_type)
                otherTypeLayout.makeVisible()
                val otherType = otherTypeLayout.findViewById<ImageView>(R.id.aciv_bon_state_type_bg)
                ImageLoader.fromView(otherType).loadUrl(buzzModel.bon_image_url)
                        .placeholder(R.drawable.icon_status_place_holder)
                        .into(otherType)
            }
            else -> {
                val bonTypeImageView1 = view.findViewById<AppCompatImageView>(R.id.aciv_bon_state_type)
                bonTypeImageView1.setImageResource(stateRes)
            }
        }
        //bonタイプ end
        bindAddress(view, BuzzHelper.getLocationInfo(buzzModel))
        return view
    }

    /**
     * Used for buzz types that isSupportedType rejects. Its upgrade button calls
     * MarketHelper.startGooglePlay, while bindUpgradeClick opens this app's detail page by package
     * name.
     */
    private fun buildUnknownCover(context: Context, buzzModel: BuzzModel): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_buzz_flow_item_cover_unknown, null)
        val upView = view.findViewById<View>(R.id.tv_unknown_upgrade)
        upView.setOnSafeClickListener {
            MarketHelper.startGooglePlay()
        }
        return view
    }

    /**
     * Empties the backing list and refreshes the whole list at once, so no per-item change
     * animations run.
     */
    fun clearItems() {
        this.data.clear()
        notifyDataSetChanged()
    }

    /**
     * Clicks on these child view ids are passed to the base adapter's item-child-click listener,
     * which the host sets.
     */
    init {
        addChildClickViewIds(R.id.cl_status_content)
        addChildClickViewIds(R.id.photoImageView)
        addChildClickViewIds(R.id.tv_add_friend)
        addItemType(TYPE_EMPTY_STATUS, R.layout.item_layout_profile_status_new_empty_status)
        addItemType(TYPE_TEXT_STATUS, R.layout.item_layout_profile_status_new_text_status)
        addItemType(TYPE_PHOTO_STATUS, R.layout.item_layout_profile_status_new_photo_status)
        addItemType(TYPE_VIDEO_STATUS, R.layout.item_layout_profile_status_new_video_status)
        addItemType(TYPE_LIVE_STATUS, R.layout.item_layout_profile_status_new_live_status)
        addItemType(TYPE_MULTI_PHOTO_STATUS, R.layout.item_layout_profile_status_new_multi_photo_status)
        addItemType(TYPE_FOOTER_NO_MORE_STATUS, R.layout.view_status_list_no_more_footer)
        addItemType(TYPE_FOOTER_PRIVATE_BUZZ, R.layout.view_status_list_private_footer)
        addItemType(TYPE_FOOTER_BLOCK_BUZZ, R.layout.view_status_list_block_footer)
        addItemType(TYPE_FLOW_STATUS, R.layout.item_layout_profile_status_new_flow_status)
        addItemType(TYPE_FLOW_STATUS_EXCHANGE, R.layout.item_layout_profile_status_new_flow_status)
        addItemType(TYPE_FLOW_STATUS_VOTE, R.layout.item_layout_profile_status_new_flow_status)
        addItemType(TYPE_FOOTER_TIME_STATUS, R.layout.item_layout_profile_status_new_time_status)
        addItemType(TYPE_UNKNOWN_STATUS, R.layout.item_layout_profile_status_new_unknown)
        addItemType(TYPE_DOUBLE_FLOW, R.layout.item_double_flow)
    }

    /**
     * Dispatches on holder.itemViewType. Types with no branch here, such as the footers, get no
     * per-item binding.
     */
    override fun convert(holder: BaseViewHolder, item: ContentItemBean) {
        when (holder.itemViewType) {
            TYPE_PHOTO_STATUS -> bindPhotoStatus(holder, item)
            TYPE_LIVE_STATUS -> bindLiveStatus(holder, item)
            TYPE_MULTI_PHOTO_STATUS -> bindMultiPhotoStatus(holder, item)
            TYPE_TEXT_STATUS -> bindTextStatus(holder, item)
            TYPE_VIDEO_STATUS -> bindVideoStatus(holder, item)
            TYPE_FLOW_STATUS -> bindFlowStatus(holder, item)
            TYPE_FLOW_STATUS_EXCHANGE -> bindFlowStatus(holder, item)
            TYPE_FLOW_STATUS_VOTE -> bindFlowStatus(holder, item)
            TYPE_EMPTY_STATUS -> bindEmptyStatus(holder, item)
            TYPE_FOOTER_TIME_STATUS -> bindYearHeader(holder, item)
            TYPE_UNKNOWN_STATUS -> bindUnknownStatus(holder, item)
            TYPE_DOUBLE_FLOW -> bindCoverStatus(holder, item)
        }
    }

    /**
     * The listener is called before the null check, so an item is reported even when getCoverMedia
     * returns null. In that case the photo and cover views are not touched.
     */
    private fun bindCoverStatus(holder: BaseViewHolder, item: ContentItemBean) {
        listener.onItemBound(item)
        val buzzFlowCoverInfo = BuzzHelper.getCoverMedia(item.buzzData)
        if (buzzFlowCoverInfo != null) {
            val image = holder.getView<ImageView>(R.id.photoImageView)
            // dimensionRatio "3:4" means width:height, so a 300 px wide image gets a 400 px
            // height.
            image.layoutParams = (image.layoutParams as ConstraintLayout.LayoutParams).also {
                it.dimensionRatio = "3:4"
            }
            ImageLoader.fromContext(holder.itemView.context).loadImage(buzzFlowCoverInfo.image_url)
                    .placeholder(R.drawable.icon_status_place_holder)
                    .override(image.layoutParams.height, image.layoutParams.width)
                    .into(image)
            val buzzModel = item.buzzData
            // isVisibleCover is null when item.buzzData is null, and the !! below then throws
            // NullPointerException.
            val isVisibleCover = buzzModel?.let { BuzzHelper.isSupportedType(it) }

            val coverView = if (isVisibleCover!!) {
                buildProfileCover(holder.itemView.context, item.buzzData)
            } else {
                buildUnknownCover(holder.itemView.context, item.buzzData)
            }
            // removeAllViews runs first because holders are recycled; otherwise the cover from an
            // earlier item would stay under the new one.
            with(holder.getView<ConstraintLayout>(R.id.ll_cover)) {
                removeAllViews()
                // params and the object changed inside also are the same LayoutParams instance, so
                // the final reassignment still carries the 3:4 ratio.
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).also {
                    it.dimensionRatio = "3:4"
                }
                addView(coverView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                this.layoutParams = params
            }
        }
    }

    /**
     * If contentInfo is not a ContentMultipleInfoBean, the method returns without binding anything
     * and without calling the listener. If itemList is empty, it falls back to bindCommonStatus,
     * which uses the item-level imageUrl.
     */
    @SuppressLint("SetTextI18n")
    private fun bindMultiPhotoStatus(holder: BaseViewHolder, item: ContentItemBean) {
        val info = (item.contentInfo as? ContentMultipleInfoBean ?: return)
        val data = info.itemList.firstOrNull()
        if (data != null) {
            // Only the first entry of itemList is shown, as the thumbnail.
            val photoView = holder.getView<ImageView>(R.id.iv_status_photo)
            ImageLoader.fromContext(context)
                    .loadUrl(data.imageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.icon_status_place_holder_cornerless)
                    .into(photoView)
            holder.getViewOrNull<ImageView>(R.id.iv_bon)?.let {
                it.refreshVisible(item.isAR())
            }
            val iconView = holder.getView<ImageView>(R.id.iv_status_icon)
            ImageLoader.fromContext(context)
                .loadUrl(item.stateImageUrl)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.icon_status_placeholder)
                        .centerCrop()
                )
                .into(iconView)
            // Only this branch calls the listener directly; the else branch reaches it through
            // bindCommonStatus.
            listener.onItemBound(item)
        } else {
            bindCommonStatus(holder, item)
        }
    }

    /**
     * Reads the icon URL from stateData. If stateData or its URL is null, no load is started, so
     * iv_status_icon keeps whatever a recycled holder last showed.
     */
    private fun bindEmptyStatus(holder: BaseViewHolder, item: ContentItemBean) {
        item.stateData?.stateImageUrl?.let {
            val iconView = holder.getView<ImageView>(R.id.iv_status_icon)
            ImageLoader.fromContext(context)
                .loadUrl(it)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.icon_status_placeholder)
                        .centerCrop()
                )
                .into(iconView)
        }
        // getViewOrNull lets layouts without iv_bon skip this step; when present, its visibility
        // follows item.isAR().
        holder.getViewOrNull<ImageView>(R.id.iv_bon)?.let {
            it.refreshVisible(item.isAR())
        }
        listener.onItemBound(item)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bindFlowStatus(holder: BaseViewHolder, item: ContentItemBean) {

        val iconView = holder.getView<ImageView>(R.id.iv_status_icon)
        // A null state URL is replaced with an empty string instead of skipping the load, so the
        // icon is requested again on every bind.
        ImageLoader.fromContext(context)
                .loadUrl(item.stateImageUrl ?: "")
                .apply(
                        RequestOptions()
                                .placeholder(R.drawable.icon_status_placeholder)
                                .centerCrop()
                )
                .into(iconView)
        holder.getViewOrNull<ImageView>(R.id.iv_bon)?.let {
            it.refreshVisible(item.isAR())
        }
        listener.onItemBound(item)

        val contentView = holder.getView<TextView>(R.id.tv_status_text)
        //绘制图片位置
        val scale: Float = context.resources.displayMetrics.density
        val size = (20 * scale).toInt()
        when (item.itemType) {
            TYPE_FLOW_STATUS -> {
                //组队
                val info = (item.contentInfo as? ContentTeamupBean)
                val text = if (info?.introduction != null) {
                    SpannableString(info.introduction)
                } else SpannableString(" ")
                // The five characters of "image" only hold the place for the DrawableSpan set over
                // indices 0 to 5. For example, an introduction of "Hi" gives "imageHi", drawn as
                // the icon followed by "Hi". A null introduction gives "image ", so a space
                // follows the icon.
                val spanText = SpannableString("image"+text)
                val drawable2 = context.resources.getDrawable(R.drawable.icon_flow_status2)
                // A Drawable has empty bounds by default, so setBounds is needed to give it its 20
                // dp square size before it goes into the span.
                drawable2.setBounds(0,0, size, size)
                spanText.setSpan(DrawableSpan(drawable2),0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 赋值
                contentView.text = spanText
            }
            // Exchange items use icon_flow_status3 and activityTitle, with the same five-character
            // placeholder and span.
            TYPE_FLOW_STATUS_EXCHANGE -> {
                //交換
                val info = (item.contentInfo as? ContentExchangeBean)
                val exchange = if (info?.activityTitle != null) {
                    SpannableString(info.activityTitle)
                } else SpannableString(" ")
                val spanText = SpannableString("image"+exchange)
                val drawable3 = context.resources.getDrawable(R.drawable.icon_flow_status3)
                drawable3.setBounds(0,0, size, size)
                spanText.setSpan(DrawableSpan(drawable3),0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 赋值
                contentView.text = spanText
            }
            // Vote items use icon_flow_status1 and name, with the same span layout as the other
            // two flow types.
            TYPE_FLOW_STATUS_VOTE -> {
                //投票
                val info = (item.contentInfo as? ContentVoteBean)
                val vote = if (info?.name != null) {
                    SpannableString(info.name)
                } else SpannableString(" ")
                val spanText = SpannableString("image"+vote)
                val drawable1 = context.resources.getDrawable(R.drawable.icon_flow_status1)
                drawable1.setBounds(0,0, size, size)
                spanText.setSpan(DrawableSpan(drawable1),0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 赋值
                contentView.text = spanText
            }
            else -> {
                contentView.text = item.contentText ?: ""
            }

        }




    }

    /**
     * Live, photo and video items all use the shared binding; they differ only in the layouts
     * registered in init.
     */
    private fun bindLiveStatus(holder: BaseViewHolder, item: ContentItemBean) {
        bindCommonStatus(holder, item)
    }

    private fun bindPhotoStatus(holder: BaseViewHolder, item: ContentItemBean) {
        bindCommonStatus(holder, item)
    }

    /**
     * Text comes from ContentTextBean.contentText. It is an empty string when contentInfo is
     * another type or the text is null.
     */
    private fun bindTextStatus(holder: BaseViewHolder, item: ContentItemBean) {
        item.stateData?.stateImageUrl?.let {
            val iconView = holder.getView<ImageView>(R.id.iv_status_icon)
            ImageLoader.fromContext(context)
                .loadUrl(it)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.icon_status_placeholder)
                        .centerCrop()
                )
                .into(iconView)
        }
        holder.getViewOrNull<ImageView>(R.id.iv_bon)?.let {
            it.refreshVisible(item.isAR())
        }
        listener.onItemBound(item)
        val contentView = holder.getView<TextView>(R.id.tv_status_text)
        contentView.text = (item.contentInfo as? ContentTextBean)?.contentText ?: ""
    }

    private fun bindVideoStatus(holder: BaseViewHolder, item: ContentItemBean) {
        bindCommonStatus(holder, item)
    }

    /**
     * The month view is always hidden. The year is shown only when statusYear differs from the
     * server's current year formatted as "yyyy". If both strings match, the header stays blank.
     */
    private fun bindYearHeader(holder: BaseViewHolder, item: ContentItemBean) {
        //年度
        val year = holder.getView<TextView>(R.id.tv_status_year)
        //月份
        val month = holder.getView<TextView>(R.id.tv_status_month)
        month.makeGone()
        // Uses server time from GlobalSettingService instead of the device clock, so a wrong
        // device clock does not change which headers show a year.
        val currentYear = TimeUtils.long2Str(GlobalSettingService.instance.obtainServerMilliTime(), "yyyy")
        val dataYear = item.statusYear
        if (TextUtils.equals(currentYear,dataYear)) {
            year.makeGone()
        } else {
            year.makeVisible()
            year.text = dataYear
        }

    }

    /**
     * Unknown items get the upgrade click handler and are still reported to the listener.
     */
    private fun bindUnknownStatus(holder: BaseViewHolder, item: ContentItemBean) {
        bindUpgradeClick(holder)
        listener.onItemBound(item)
    }

    /**
     * A new click listener is set on every bind, replacing the one from the holder's earlier item.
     */
    private fun bindUpgradeClick(holder: BaseViewHolder) {
        val upView = holder.getView<View>(R.id.tv_unknown_upgrade)
        upView.setOnSafeClickListener {
            // The package name comes from the application context, so the store page opened is the
            // one for this app.
            val packName = YacBaseApplication.context.packageName
            MarketHelper.openAppDetailInGooglePlay(packName)
        }
    }

    /**
     * Registers the empty layout with the base adapter, which shows it while the data list is
     * empty.
     */
    fun showEmptyView() {
        setEmptyView(R.layout.profile_fragment_list_empty)
    }

    /**
     * 通用样式绑定
     */
    private fun bindCommonStatus(holder: BaseViewHolder, item: ContentItemBean) {
        // Shared binding for live, photo and video items, and the fallback for multi-photo items.
        // The icon is loaded only when stateImageUrl is non-null, while the main photo is always
        // requested.
        holder.getViewOrNull<ImageView>(R.id.iv_bon)?.let {
            it.refreshVisible(item.isAR())
        }
        listener.onItemBound(item)
        val photoView = holder.getView<ImageView>(R.id.iv_status_photo)
        item.stateImageUrl?.let {
            val iconView = holder.getView<ImageView>(R.id.iv_status_icon)
            ImageLoader.fromContext(context)
                .loadUrl(it)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.icon_status_placeholder)
                        .centerCrop()
                )
                .into(iconView)
        }
        // A null imageUrl is replaced with an empty string. The cornerless placeholder is used
        // here, unlike the rounded one used for icons.
        ImageLoader.fromContext(context)
            .loadUrl(item.imageUrl ?: "")
            .centerCrop()
            .placeholder(R.drawable.icon_status_place_holder_cornerless)
            .into(photoView)

    }


}
