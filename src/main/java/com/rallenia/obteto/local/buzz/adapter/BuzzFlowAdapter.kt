/*
 * Binds a multi-type feed list in which each BuzzModel is drawn as a post card or as a topic
 * introduction header, chosen by its itemType. A post card gets a fixed 3:4 photo plus an overlay
 * cover view, inflated fresh on every bind and swapped into the card's cover container after a
 * short delay. The header reads the topic detail's showList and isExpand flags to decide how much
 * of the description to show. The fold toggle and prize views are registered as child-click ids,
 * so their click handling happens outside this class.
 */
package com.rallenia.obteto.local.buzz.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.MarketHelper
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.buzz.bean.BuzzModel
import com.rallenia.obteto.local.buzz.bean.LocationInfo
import com.rallenia.obteto.local.buzz.bean.MediaContent
import com.rallenia.obteto.local.buzz.bean.obtainBonTypeRes
import com.rallenia.obteto.local.buzz.bean.obtainContent
import com.rallenia.obteto.local.buzz.bean.obtainLocationInfo
import com.rallenia.obteto.local.buzz.bean.obtainUserInfo
import com.rallenia.obteto.local.buzz.bean.isSupportType
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.share.widget.ConversationProfileView

internal class BuzzFlowAdapter :
    BaseMultiItemQuickAdapter<BuzzModel, BaseViewHolder>(),
    LoadMoreModule {
    /**
     * Pattern passed to TimeUtils.long2Str when the header formats the topic's activity time.
     */
    private val formatStr = "yyyy.MM.dd HH:mm"

    /**
     * Both arrow drawables are resolved on first use, which happens inside a bind, not when the
     * adapter is constructed; this one goes with the unfold label, the other with the close label.
     */
    private val expandDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.icon_buzztopic_bottom_arr)
    }
    private val collapseDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.icon_buzztopic_top_arr)
    }

    /**
     * Only these three child ids reach the adapter's child-click listener. TYPE_DATA_NULL is given
     * a layout, but convert has no branch for it, so that layout is shown as inflated.
     */
    init {
        addChildClickViewIds(R.id.tv_open_close)
        addChildClickViewIds(R.id.tv_prize)
        addChildClickViewIds(R.id.iv_prize)
        addItemType(TYPE_BUZZ, R.layout.item_double_flow)
        addItemType(TYPE_BUZZTOPIC_INTRODUCTION, R.layout.time_buzztopic_deteil_top_layout)
        addItemType(TYPE_DATA_NULL, R.layout.common_empty_view)
    }

    override fun convert(holder: BaseViewHolder, item: BuzzModel) {
        when (item.itemType) {
            TYPE_BUZZ -> {
                // When obtainContent returns null, the card still gets a cover: the unknown cover
                // is used with a fixed MediaContent(4, 3, "").
                item.obtainContent()?.let {
                    val context = holder.itemView.context
                    holder.getView<ImageView>(R.id.photoImageView).apply {
                        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                        // The template "${3}:${4}" evaluates to "3:4", so every photo cell is
                        // forced to a 3:4 aspect ratio whatever its content.
                        layoutParams.dimensionRatio = "${3}:${4}"
                        this.layoutParams = layoutParams
                    }.let { photoImageView ->
                        Glide.with(holder.itemView.context)
                            .asBitmap()
                            .load(it.image_url)
                            .placeholder(R.drawable.icon_status_place_holder)
                            .override(photoImageView.layoutParams.height, photoImageView.layoutParams.width)
                            .into(photoImageView)
                    }

                    // Items whose type is not supported get the upgrade-prompt cover; supported
                    // items get the profile cover.
                    val topCoverView = if (!item.isSupportType()) {
                        buildUnknownCover(context, item)
                    } else {
                        buildProfileCover(context, item)
                    }

                    addCover(holder, topCoverView, it)
                } ?: run {
                    val context = holder.itemView.context
                    addCover(
                        holder,
                        buildUnknownCover(context, item),
                        MediaContent(4, 3, "")
                    )
                }
            }

            // TYPE_DATA_NULL falls through here, so its view gets no data.
            TYPE_BUZZTOPIC_INTRODUCTION -> {
                convertTopLayout(holder, item)
            }
        }
    }

    /**
     * The container is cleared right away so a recycled holder doesn't show the previous item's
     * cover during the 50 ms delay. Inside the callback it is cleared again, so if two binds post
     * before either runs, the later view replaces the earlier one instead of stacking on it.
     */
    private fun addCover(holder: BaseViewHolder, view: View, buzzModel: MediaContent) {
        val ll_cover = holder.getView<ConstraintLayout>(R.id.ll_cover)
        ll_cover.removeAllViews()
        val cloneLayoutParams = ll_cover.layoutParams as ConstraintLayout.LayoutParams
        ll_cover.postDelayed({

            (ll_cover.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.dimensionRatio = "3:4"
            }.let(ll_cover::setLayoutParams)
            ll_cover.removeAllViews()
            // Cover layouts are inflated with a null parent, so their root layout params are not
            // applied; this call gives the cover its size by filling the container.
            ll_cover.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            ll_cover.layoutParams = cloneLayoutParams
        }, 50)
    }

    /**
     * The address text is hidden when the location is null or its address is null or empty. For
     * example, a null location makes the safe call yield null, isNullOrEmpty is true, and the view
     * becomes GONE.
     */
    private fun addressView(parent: View, address: LocationInfo?) {
        val tvAddress = parent.findViewById<TextView>(R.id.tv_address)
        if (address?.obtainAddress().isNullOrEmpty()) {
            tvAddress.visibility = View.GONE
        } else {
            tvAddress.visibility = View.VISIBLE
            tvAddress.text = address?.obtainAddress()
        }
    }

    /**
     * The avatar gets a one-entry list, an empty string when the user has no profile. The nickname
     * may be set to null.
     */
    private fun buildDefaultCover(context: Context, item: BuzzModel): View =
        LayoutInflater.from(context)
            .inflate(R.layout.layout_buzz_flow_item_cover_default, null).let {
                it.findViewById<ConversationProfileView>(R.id.iv_avatar)
                    .setProfile(listOf(item.obtainUserInfo()?.profile ?: ""))
                it.findViewById<TextView>(R.id.tv_nickname).text = item.obtainUserInfo()?.nickname
                addressView(it, item.obtainLocationInfo())
                it
            }

    @SuppressLint("CheckResult")
    private fun buildProfileCover(context: Context, item: BuzzModel): View {
        val topCoverView =
            LayoutInflater.from(context).inflate(R.layout.layout_buzz_flow_item_cover_profile, null)

        val stateShortcut = topCoverView.findViewById<AppCompatImageView>(R.id.aciv_bon_state_shortcut)
        GlideModule.withView(stateShortcut)
            .loadUrl(item.state_image_url)
            .placeholder(R.drawable.icon_status_place_holder)
            .into(stateShortcut)

        // obtainBonTypeRes returns -1 or -2 as markers. -1 hides the type icon. -2 hides the icon
        // and instead shows a background container loaded from bon_image_url. Any other value is
        // used directly as a drawable resource id.
        when (val bonTypeRes = item.obtainBonTypeRes()) {
            -1 -> {
                topCoverView.findViewById<View>(R.id.aciv_bon_state_type).makeGone()
            }

            -2 -> {
                //Bon背景
                topCoverView.findViewById<View>(R.id.aciv_bon_state_type).makeGone()
                topCoverView.findViewById<ConstraintLayout>(R.id.cl_bon_state_type).apply { makeVisible() }
                    .findViewById<ImageView>(R.id.aciv_bon_state_type_bg).let {
                        GlideModule.withView(it)
                            .loadUrl(item.bon_image_url)
                            .placeholder(R.drawable.icon_status_place_holder)
                            .into(it)
                    }
            }

            else -> {
                topCoverView.findViewById<AppCompatImageView>(R.id.aciv_bon_state_type)
                    .setImageResource(bonTypeRes)
            }
        }
        addressView(topCoverView, item.obtainLocationInfo())
        return topCoverView
    }

    /**
     * The unknown cover only carries an upgrade action that opens the store listing through
     * MarketHelper.startGooglePlay.
     */
    private fun buildUnknownCover(context: Context, item: BuzzModel): View =
        LayoutInflater.from(context)
            .inflate(R.layout.layout_buzz_flow_item_cover_unknown, null).let {
                it.findViewById<View>(R.id.tv_unknown_upgrade).setOnSafeClickListener {
                    MarketHelper.startGooglePlay()
                }
                it
            }

    /**
     * These itemType values are registered with layouts in init and matched in convert.
     */
    companion object {
        const val TYPE_BUZZ = 0
        const val TYPE_BUZZTOPIC_INTRODUCTION = 1
        const val TYPE_DATA_NULL = 2
    }

    /**
     * Binding happens only when topicDetail is non-null; otherwise the header's views keep
     * whatever an earlier bind left in them.
     */
    private fun convertTopLayout(holder: BaseViewHolder, item: BuzzModel) {
        item.topicDetail?.let {
            val tvDesc = holder.getView<TextView>(R.id.tv_desc)
            val tvName = holder.getView<TextView>(R.id.tv_name)
            val tvOpenClose = holder.getView<TextView>(R.id.tv_open_close)
            val tvCreateTime = holder.getView<TextView>(R.id.tv_creat_time)
            val ivPrize = holder.getView<ImageView>(R.id.iv_prize)
            val tvPrize = holder.getView<TextView>(R.id.tv_prize)
            val vBottom = holder.getView<View>(R.id.v_bottom)

            tvDesc.text = it.topicIntroduce
            // When showList is false, the full description is shown with no toggle and the bottom
            // view is visible. When it is true, isExpand chooses between the expanded and
            // collapsed layouts, and the bottom view is hidden in both.
            if (!it.showList) {
                tvName.makeVisible()
                tvDesc.maxLines = Integer.MAX_VALUE
                tvOpenClose.makeGone()
                vBottom.makeVisible()
            } else {
                if (it.isExpand) {
                    showCloseLayout(tvName, tvDesc, tvOpenClose)
                    vBottom.makeGone()
                } else {
                    showUnfoldLayout(tvName, tvDesc, tvOpenClose)
                    vBottom.makeGone()
                }
            }

            //创作者
            it.createUserInfo?.let { info ->
                tvName.text = String.format(getString(R.string.map_map_buzztopic_popup_creator), info.nickname)
            } ?: run {
                // This runs after the fold branch, so a missing creator hides the name even when
                // the expanded layout made it visible.
                tvName.makeGone()
            }

            //奖品
            it.rewardInfo?.let { reward ->
                //如果奖品名称或者图片为空，则不显示相应的信息
                if (reward.rewardName.isEmpty() || reward.rewardImageUrl.isEmpty()) {
                    // If either the reward name or the image URL is empty, both the image and the
                    // text are hidden together.
                    ivPrize.makeGone()
                    tvPrize.makeGone()
                } else {
                    ivPrize.makeVisible()
                    tvPrize.makeVisible()
                    if (reward.rewardImageUrl.isEmpty()) {
                        ivPrize.makeGone()
                    } else {
                        Glide.with(context)
                            .asBitmap()
                            .load(reward.rewardImageUrl)
                            .into(ivPrize)
                    }
                    tvPrize.text = reward.rewardName
                }
            } ?: run {
                // With no reward at all, both prize views are hidden.
                ivPrize.makeGone();
                tvPrize.makeGone()
            }

            // topicTime is a numeric string. A value that toLong can't parse, such as "abc",
            // throws, and the catch hides the time row instead of failing the bind.
            if (it.topicTime.isEmpty()) {
                tvCreateTime.makeGone()
            } else {
                //活动时间
                try {
                    tvCreateTime.makeVisible()
                    tvCreateTime.text = String.format(
                        context.getString(R.string.map_map_buzztopic_popup_activityime),
                        TimeUtils.long2Str(it.topicTime.toLong(), formatStr)
                    );
                } catch (e: Exception) {
                    tvCreateTime.makeGone()
                }
            }
        }
    }

    /**
     * Expanded state: the creator name is shown, the description is unbounded, and the toggle
     * reads "close" with the collapse arrow at its end.
     */
    fun showCloseLayout(tvName: TextView, tvDesc: TextView, tvOpenClose: TextView) {
        tvName.makeVisible()
        tvDesc.maxLines = Integer.MAX_VALUE
        tvOpenClose.text = context.getText(R.string.map_map_buzztopic_popup_close)
        tvOpenClose.setCompoundDrawablesWithIntrinsicBounds(null, null, collapseDrawable, null)
    }

    /**
     * Collapsed state: the creator name is hidden and the description is capped at two lines, with
     * the unfold label and the expand arrow.
     */
    fun showUnfoldLayout(tvName: TextView, tvDesc: TextView, tvOpenClose: TextView) {
        tvName.makeGone()
        tvDesc.maxLines = 2
        tvOpenClose.text = context.getText(R.string.map_map_buzztopic_popup_unfold)
        tvOpenClose.setCompoundDrawablesWithIntrinsicBounds(null, null, expandDrawable, null)
    }
}
