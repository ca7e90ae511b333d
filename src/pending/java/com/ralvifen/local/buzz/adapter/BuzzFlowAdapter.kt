/*
 * Binds a RecyclerView feed of BuzzModel items in three layouts: image cards, a topic header and
 * an empty placeholder. For image cards, convert loads the photo into a 3:4 frame and builds a
 * cover view: a profile cover for supported types, an unknown cover otherwise. It hands that cover
 * to attachCover, which posts a delayed CoverLayoutTask to insert it into the ll_cover container.
 * The topic header is filled by bindTopic, which calls expandTopic or collapseTopic to show the
 * description at two lines or at full length. The lazily loaded arrow drawables and timeFormat are
 * shared across these binds.
 */
package com.ralvifen.local.buzz.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.utils.MarketHelper
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.buzz.bean.BuzzModel
import com.ralvifen.local.buzz.bean.LocationInfo
import com.ralvifen.local.buzz.bean.MediaContent
import com.rallenia.obteto.R
import unnamed.BuzzAdapterSupport
import unnamed.BuzzHelper
import unnamed.ColorUtils
import unnamed.ImageLoader
import unnamed.ResourceUtil

class BuzzFlowAdapter :
    BaseMultiItemQuickAdapter<BuzzModel, BaseViewHolder>(), BuzzAdapterSupport {

    private val timeFormat = "yyyy.MM.dd HH:mm"
    /**
     * Both arrows are resolved on their first use in collapseTopic or expandTopic and then reused
     * for every later bind. collapseTopic shows expandDrawable next to the unfold label, and
     * expandTopic shows collapseDrawable next to the close label.
     */
    private val expandDrawable: Drawable by lazy {
        ColorUtils.getDrawable(context, R.drawable.icon_buzztopic_bottom_arr)
    }
    private val collapseDrawable: Drawable by lazy {
        ColorUtils.getDrawable(context, R.drawable.icon_buzztopic_top_arr)
    }

    /**
     * These are the values of BuzzModel.itemType: init maps each one to its layout, and convert
     * switches on them. ITEM_EMPTY_TYPE has no branch in convert, so its layout is shown exactly
     * as inflated.
     */
    companion object {
        private const val ITEM_IMAGE_TYPE = 0
        private const val ITEM_TOPIC_TYPE = 1
        private const val ITEM_EMPTY_TYPE = 2
    }

    init {
        v(R.id.tv_open_close)
        v(R.id.tv_prize)
        v(R.id.iv_prize)
        addItemType(ITEM_IMAGE_TYPE, R.layout.item_double_flow)
        addItemType(ITEM_TOPIC_TYPE, R.layout.time_buzztopic_deteil_top_layout)
        addItemType(ITEM_EMPTY_TYPE, R.layout.common_empty_view)
    }

    /**
     * Runs on the UI thread once the post delay ends. It forces the container to a 3:4 ratio
     * before adding the cover, then reassigns the saved params object to anchor, which is the same
     * container when called from attachCover.
     */
    class CoverLayoutTask(
        private val params: ViewGroup.LayoutParams,
        private val anchor: View,
        private val layout: ConstraintLayout,
        private val cover: View
    ) : Runnable {

        override fun run() {
            val layoutParams = layout.layoutParams as ConstraintLayout.LayoutParams
            layout.layoutParams = (layoutParams.apply { this.dimensionRatio = "3:4" })
            // The -1, -1 values are MATCH_PARENT for width and height, so the cover fills the
            // container. Because the cover was inflated with a null parent, these are its only
            // layout params.
            layout.addView(cover, -1, -1)
            anchor.layoutParams = params
        }
    }

    private fun attachCover(
        holder: BaseViewHolder, cover: View, content: MediaContent
    ) {
        val view = holder.getView<ConstraintLayout>(R.id.ll_cover)
        (view.getTag(R.id.ll_cover) as? Runnable)?.let { view.removeCallbacks(it) }
        view.removeAllViews()
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        // The cover is attached 50 ms later, after removeAllViews; any still-pending task from a
        // previous bind is cancelled first. The same params object is reassigned to the container
        // when the task runs.
        val task = CoverLayoutTask(
            layoutParams,
            view,
            view, cover
        )
        // Storing the task in the tag under R.id.ll_cover lets the next bind of this recycled
        // holder find it and cancel it with removeCallbacks. Without that, a rebind within 50 ms
        // could attach a cover built for a different item.
        view.setTag(R.id.ll_cover, task)
        view.postDelayed(task, 50)
    }

    /**
     * Hides tv_address when the location is null or its address is null or empty. For example, a
     * null location makes the safe call yield null, isNullOrEmpty returns true and the view is set
     * to GONE.
     */
    private fun bindAddress(anchor: View, location: LocationInfo?) {
        val addressView = anchor.findViewById<TextView>(R.id.tv_address)
        if (location?.obtainAddress().isNullOrEmpty()){
            addressView.visibility = View.GONE
        }else{
            addressView.visibility = View.VISIBLE
            addressView.text = location?.obtainAddress()
        }
    }

    private fun buildProfileCover(context: Context, model: BuzzModel): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_buzz_flow_item_cover_profile, null)
        val stateView = view.findViewById<AppCompatImageView>(R.id.aciv_bon_state_shortcut)
        ImageLoader.with(stateView).load(model.state_image_url).placeholder(R.drawable.icon_status_place_holder)
            .into(stateView)
        val stateType = BuzzHelper.getStateTypeIcon(model)
        // -1: no state type icon, -2: state type drawn from the bon image, otherwise a drawable resource
        when (stateType) {
            -1 -> {
                val imageView = view.findViewById<View>(R.id.aciv_bon_state_type)
                imageView.makeGone()
            }

            -2 -> {
                // In the -2 case, the single type icon is hidden and the cl_bon_state_type
                // container shows bon_image_url instead, using the same placeholder as the state
                // image.
                val stateTypeView = view.findViewById<View>(R.id.aciv_bon_state_type)
                stateTypeView.makeGone()
                val container = view.findViewById<ConstraintLayout>(R.id.cl_bon_state_type)
                container.makeVisible()
                val imageView =
                    container.findViewById<ImageView>(R.id.aciv_bon_state_type_bg)
                ImageLoader.with(imageView).load(model.bon_image_url)
                    .placeholder(R.drawable.icon_status_place_holder).into(imageView)
            }

            else -> {
                val imageView = view.findViewById<AppCompatImageView>(R.id.aciv_bon_state_type)
                imageView.setImageResource(stateType)
            }
        }

        val locationInfo = BuzzHelper.getLocationInfo(model)
        bindAddress(view, locationInfo)

        return view
    }

    /**
     * Builds the cover used when an item has no media content or an unsupported type. It wires the
     * upgrade text to MarketHelper.startGooglePlay each time a cover is inflated.
     */
    private fun buildUnknownCover(context: Context, model: BuzzModel): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_buzz_flow_item_cover_unknown, null)
        val tvUpgrade = view.findViewById<View>(R.id.tv_unknown_upgrade)
        tvUpgrade.setOnSafeClickListener {
            MarketHelper.startGooglePlay()
        }
        return view
    }

    /**
     * Only the image and topic types are bound. For image items a fresh cover is built on every
     * bind, because attachCover clears whatever cover the holder showed before.
     */
    override fun convert(holder: BaseViewHolder, item: BuzzModel) {
        when (item.itemType) {
            ITEM_IMAGE_TYPE -> {
                val mediaContent = BuzzHelper.getMediaContent(item)
                if (mediaContent == null) {
                    // Without media content no photo is loaded, and the unknown cover is attached
                    // whether or not the item's type is supported.
                    attachCover(holder, buildUnknownCover(holder.itemView.context, item), MediaContent(4, 3, ""))
                } else {
                    val imageView = holder.getView<ImageView>(R.id.photoImageView)
                    val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                    // The photo frame gets the same 3:4 ratio that CoverLayoutTask later gives the
                    // cover container.
                    layoutParams.dimensionRatio = "3:4"
                    imageView.layoutParams = layoutParams
                    Glide.with(holder.itemView.context)
                        .asBitmap()
                        .load(mediaContent.image_url)
                        .placeholder(R.drawable.icon_status_place_holder)
                        .override(imageView.layoutParams.height, imageView.layoutParams.width)
                        .into(imageView)

                    // isSupportedType decides between the profile cover, with its state icons and
                    // address, and the unknown cover with its upgrade link.
                    val view = if (BuzzHelper.isSupportedType(item)) {
                        buildProfileCover(holder.itemView.context, item)
                    } else {
                        buildUnknownCover(holder.itemView.context, item)
                    }

                    attachCover(holder, view, mediaContent)
                }
            }
            ITEM_TOPIC_TYPE -> bindTopic(holder, item)
        }
    }

    /**
     * UI适配Topic类型的数据
     */
    private fun bindTopic(holder: BaseViewHolder, item: BuzzModel) {
        // With a null topicDetail the header views are left untouched. When showList is false, the
        // full description shows, the toggle is hidden and v_bottom is visible. When it is true,
        // isExpand chooses between expanding and collapsing, and v_bottom is hidden either way.
        val topicDetail = item.topicDetail
        if (topicDetail != null) {
            val tvDesc = holder.getView<TextView>(R.id.tv_desc)
            val tvName = holder.getView<TextView>(R.id.tv_name)
            val tvOpenClose = holder.getView<TextView>(R.id.tv_open_close)
            val tvCreatTime = holder.getView<TextView>(R.id.tv_creat_time)
            val ivPrize = holder.getView<ImageView>(R.id.iv_prize)
            val tvPrize = holder.getView<TextView>(R.id.tv_prize)
            val vBottom = holder.getView<View>(R.id.v_bottom)
            tvDesc.text = topicDetail.topicIntroduce
            if (!topicDetail.showList) {//不显示列表
                tvName.makeVisible()
                tvDesc.maxLines = Integer.MAX_VALUE
                tvOpenClose.makeGone()
                vBottom.makeVisible()
            } else {
                if (topicDetail.isExpand) {
                    expandTopic(tvName, tvDesc, tvOpenClose)
                    vBottom.makeGone()
                } else {
                    collapseTopic(tvName, tvDesc, tvOpenClose)
                    vBottom.makeGone()
                }
            }

            //creator|创建者
            topicDetail.createUserInfo?.let {
                tvName.text = String.format(
                    ResourceUtil.getString(R.string.map_map_buzztopic_popup_creator),
                    it.nickname
                )
            } ?: tvName.makeGone()

            // The prize icon and text are shown together only when both rewardName and
            // rewardImageUrl are non-empty. For example, a name with an empty URL hides both, and
            // a null rewardInfo does the same.
            topicDetail.rewardInfo?.let {
                if (it.rewardName.isEmpty() || it.rewardImageUrl.isEmpty()) {
                    ivPrize.makeGone()
                    tvPrize.makeGone()
                } else {
                    ivPrize.makeVisible()
                    tvPrize.makeVisible()
                    if (TextUtils.isEmpty(it.rewardImageUrl)) {
                        ivPrize.makeGone()
                    } else {
                        Glide.with(context)
                            .asBitmap()
                            .load(it.rewardImageUrl)
                            .into(ivPrize)
                    }
                    tvPrize.text = it.rewardName
                }
            } ?: let {
                ivPrize.makeGone()
                tvPrize.makeGone()
            }

            // topicTime holds a number as a string, parsed with toLong and formatted by long2Str
            // using timeFormat. A non-numeric value such as "abc" throws NumberFormatException,
            // which the catch turns into a hidden time view instead of a failed bind.
            if (topicDetail.topicTime.isEmpty()) {
                tvCreatTime.makeGone()
            } else {
                try {
                    tvCreatTime.makeVisible()
                    tvCreatTime.text = String.format(
                        context.getString(R.string.map_map_buzztopic_popup_activityime),
                        TimeUtils.long2Str(topicDetail.topicTime.toLong(), timeFormat)
                    )
                } catch (e: Exception) {
                    tvCreatTime.makeGone()
                }
            }
        }
    }

    /**
     * 展开
     */
    fun expandTopic(tvName: TextView, tvDesc: TextView, tvOpenClose: TextView) {
        tvName.makeVisible()
        tvDesc.maxLines = Integer.MAX_VALUE
        tvOpenClose.text = context.getText(R.string.map_map_buzztopic_popup_close)
        tvOpenClose.setCompoundDrawablesWithIntrinsicBounds(null, null, collapseDrawable, null)
    }

    /**
     * 折叠
     */
    fun collapseTopic(tvName: TextView, tvDesc: TextView, tvOpenClose: TextView) {
        tvName.makeGone()
        tvDesc.maxLines = 2
        tvOpenClose.text = context.getText(R.string.map_map_buzztopic_popup_unfold)
        tvOpenClose.setCompoundDrawablesWithIntrinsicBounds(null, null, expandDrawable, null)
    }
}
