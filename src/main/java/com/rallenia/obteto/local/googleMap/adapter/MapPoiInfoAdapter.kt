/*
 * Binds map POI posts into item_map_poi_info rows. convert fills the parts every row shares
 * (author header, time, hot badge, text and an optional picture), then calls one of two page
 * binders picked once in the constructor from pageType. Popup mode hides the like/comment bar and
 * only shows a followed label, while list mode binds like, comment and follow controls plus a like
 * animation that plays once. Taps and long presses are passed to the IPoiClickListener given
 * through setPoiClick, and with none set they do nothing beyond local view changes. In list mode
 * the caller must keep hasNextpage current so the last loaded row is shown correctly.
 */
package com.rallenia.obteto.local.googleMap.adapter

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.googleMap.bean.PoiPostBean
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import utils.TimeUtil
import utils.UserInfoServiceManager

/**
 * 地图Poi列表
 */
class MapPoiInfoAdapter @JvmOverloads constructor(pageType: String = PAGE_POI_POP) :
    BaseQuickAdapter<PoiPostBean, BaseViewHolder>(R.layout.item_map_poi_info) {

    companion object {
        const val PAGE_POI_POP = "PAGE_POI_POP"
        const val PAGE_POI_LIST = "PAGE_POI_LIST"
        /**
         * Target picture sizes in pixels as width-to-height pairs, converted from dp once when the
         * companion is set up: square is 230x230 dp, vertical is 170 wide by 230 high, and cross
         * is 230 wide by 170 high.
         */
        val POI_PIC_SQUARE = DensityUtil.dp2px(230f) to DensityUtil.dp2px(230f)
        val POI_PIC_VERTICAL = DensityUtil.dp2px(170f) to DensityUtil.dp2px(230f)
        val POI_PIC_CROSS = DensityUtil.dp2px(230f) to DensityUtil.dp2px(170f)
    }

    private var clickListener: ((PoiPostBean) -> Unit)? = null
    private var longClickListener: View.OnLongClickListener? = null
    /**
     * Read only by list mode. While true, the last loaded row keeps its divider instead of showing
     * the bottom end view.
     */
    var hasNextpage = false
    private var poiPageType = pageType
    /**
     * Picked once at construction. Any pageType other than PAGE_POI_POP, not just PAGE_POI_LIST,
     * selects list binding.
     */
    private var pageInvoke: (BaseViewHolder, PoiPostBean) -> Unit = if (pageType == PAGE_POI_POP) this::onPoiPop else this::onPoiList
    private var poiClickListener: IPoiClickListener? = null


    override fun convert(holder: BaseViewHolder, item: PoiPostBean) {
        holder.getView<IdProfileHeaderView>(R.id.ivPoiProfile)
            .updateProfile(item.profile, if (item.isOwner()) R.drawable.icon_id_group_creator else 0)
        holder.setText(R.id.tvPoiNickname, item.nickname)
        holder.setText(R.id.tvPoiTime, TimeUtil.formatTimeByPoi(holder.itemView.context, item.createTime))
        // Only the value 1 counts as hot. Any other value hides both hot views.
        val isHot = item.isHotPost == 1
        holder.setVisible(R.id.ivPoiHot, isHot)
        holder.setVisible(R.id.tvPoiHot, isHot)
        holder.getView<TextView>(R.id.tvPoiContent).text = item.poiPostText?.postText

        // Rows are recycled, so the picture is hidden first. Otherwise a row without an image
        // would keep the previous row's picture. It is shown again only for postType 1 with a
        // non-null image.
        holder.setGone(R.id.ivPoiPic, true)
        if (item.postType == 1) {
            item.poiPostImage?.let {
                val iv = holder.getView<ImageView>(R.id.ivPoiPic)
                iv.updateLayoutParams {
                    // Compares the raw image size. For example, width 1080 and height 1920 is
                    // taller than wide, so the view gets the vertical 170x230 dp pair.
                    val pair = when {
                        it.imageHeight == it.imageWidth -> {
                            POI_PIC_SQUARE
                        }
                        it.imageHeight > it.imageWidth -> {//竖形图片
                            POI_PIC_VERTICAL
                        }
                        else -> {//横行图片
                            POI_PIC_CROSS
                        }
                    }
                    width = pair.first
                    height = pair.second
                }

                Glide.with(context).load(it.imageUrl).into(iv)
                holder.setVisible(R.id.ivPoiPic, true)

                // A picture tap first notifies the listener. It then asks zap for the service
                // registered as "MediaAbilityService" and previews only this image. If that lookup
                // returns null, only the listener runs.
                iv.setOnClickListener { view ->
                    poiClickListener?.onPicClick(item)
                    zap.of<IMediaAbilityService>("MediaAbilityService")?.apply {
                        val info = PhotoInfo().apply {
                            sourceImagePath = it.imageUrl
                            isVideo = false
                            contentText = ""
                        }
                        goPreview(listOf(info), view as? ImageView, null)
                    }
                }
            }
        }
        pageInvoke(holder, item)
    }

    /**
     * Shortens counts for display. For example, 999 stays "999", and 1234 becomes 1.234, formatted
     * as "1.2k".
     */
    private fun getNumStr(num: Int): String {
        return if (num >= 100000) {
            "999k+"
        } else if (num >= 1000) {
            String.format("%.1f", num / 1000.0) + "k"
        } else {
            num.toString()
        }
    }

    private fun onPoiList(holder: BaseViewHolder, item: PoiPostBean) {
        holder.setVisible(R.id.llPoiLikeCommon, true)
        // A row is the end only when it equals the last loaded item and no further page is
        // expected. == uses PoiPostBean's equals. The end row hides the divider and shows the
        // bottom view, and every other row does the opposite.
        val isLast = item == data.last() && !hasNextpage
        holder.setGone(R.id.vDivider, isLast)
        holder.setGone(R.id.llBottomView, !isLast)
        holder.setText(R.id.tvPoiVisit, getStrRes(R.string.global_content_bottom_end))

        holder.getView<View>(R.id.ivPoiProfile).setOnClickListener {
            poiClickListener?.onProfileClick(item)
        }

        // Returning true consumes the long press, so it does not fall through to a click.
        holder.itemView.setOnLongClickListener {
            poiClickListener?.onLongTouch(item)
            true
        }

        val likeNumTv = holder.getView<TextView>(R.id.tvPoiLike)
        likeNumTv.text = getNumStr(item.likeNum)
        val likeIv = holder.getView<ImageView>(R.id.ivPoiLike)
        likeIv.makeVisible()
        if (item.likeFlag) {
            likeIv.setImageResource(R.drawable.icon_poi_liked)
        } else {
            likeIv.setImageResource(R.drawable.icon_poi_like)
        }

        val likeLav = holder.getView<LottieAnimationView>(R.id.lavPoiLike)
        likeLav.makeGone()
        // The flag is cleared as soon as it is read, so the animation plays only on the first bind
        // after it was set, and later rebinds show the static icon. The static icon is hidden
        // during playback and restored by the end or cancel callbacks. The animation follows the
        // already updated likeFlag: false plays the unlike animation, and true plays the like
        // animation.
        if (item.playLikeAnimator) {
            item.playLikeAnimator = false
            likeIv.makeGone()
            likeLav.makeVisible()
            if (!item.likeFlag) {
                likeNumTv.text = getNumStr(item.likeNum)
                likeLav.setImageAssetsFolder(LottiePathUtil.getAnimationPath("map_poi_unlike/images/"))
                likeLav.setAnimation(LottiePathUtil.getAnimationPath("map_poi_unlike/data.json"))
            } else {
                likeLav.setImageAssetsFolder(LottiePathUtil.getAnimationPath("map_poi_like/images/"))
                likeLav.setAnimation(LottiePathUtil.getAnimationPath("map_poi_like/data.json"))
            }
            // Zero repeats means the animation plays a single time.
            likeLav.repeatCount = 0
            likeLav.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    likeIv.makeVisible()
                    likeLav.makeGone()
                }

                override fun onAnimationCancel(p0: Animator) {
                    likeIv.makeVisible()
                    likeLav.makeGone()
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
            likeLav.playAnimation()
        }
        holder.getView<View>(R.id.llPoiLike).setOnClickListener {
            poiClickListener?.onLikeClick(item)
        }
        // When present, this listener replaces the long-press handler set earlier in this method.
        longClickListener?.let {
            holder.itemView.setOnLongClickListener(it)
        }

        holder.setText(R.id.tvPoiCommon, getNumStr(item.commentsNum))
        holder.getView<View>(R.id.llPoiCommon).setOnClickListener {
            poiClickListener?.onCommentClick(item)
        }

        val visitTv = holder.getView<TextView>(R.id.tvPoiFollow)
        // A post by the current user never shows a follow control.
        if (item.postUserId == UserInfoServiceManager.userId) {
            visitTv.makeGone()
        } else {
            visitTv.makeVisible()
            // A relationStatus of 0 shows an active Follow button, 1 shows a greyed Followed label
            // with no click handler, and any other value hides the view.
            when (item.relationStatus) {
                0 -> { //未关注
                    visitTv.setText(R.string.space_management_button_follow)
                    visitTv.setTextColor(context.getColor(R.color.content_1_p100))
                    visitTv.isEnabled = true
                    visitTv.setOnClickListener {
                        // The button is disabled on tap to block repeat follow requests. It
                        // becomes enabled again only when the row is rebound with relationStatus
                        // 0.
                        visitTv.isEnabled = false
                        poiClickListener?.onFollowClick(item)
                    }
                }
                1 -> { //已关注
                    visitTv.text = context.getString(R.string.global_relationship_management_button_followed)
                    visitTv.setTextColor(context.getColor(R.color.color_0B0B0B_40))
                    visitTv.setOnClickListener(null)
                }
                else -> {
                    visitTv.makeGone()
                }
            }
        }

    }

    private fun onPoiPop(holder: BaseViewHolder, item: PoiPostBean) {
        holder.setGone(R.id.llPoiLikeCommon, true)
        // Popup mode ignores hasNextpage, so here the last loaded item is always treated as the
        // end.
        val isLast = item == data.last()
        holder.setGone(R.id.vDivider, isLast)
        holder.setGone(R.id.llBottomView, !isLast)
        // The label is visible only when the author is already followed and is not the current
        // user.
        holder.setVisible(R.id.tvPoiFollow, item.relationStatus == 1 && item.postUserId != UserInfoServiceManager.userId)
    }

    fun setOnClick(clickListener: (PoiPostBean) -> Unit) {
        this.clickListener = clickListener
    }

    fun setPoiClick(poiClickListener: IPoiClickListener) {
        this.poiClickListener = poiClickListener
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface IPoiClickListener {
        fun onProfileClick(item: PoiPostBean) {}
        fun onLikeClick(item: PoiPostBean) {}
        fun onCommentClick(item: PoiPostBean) {}
        fun onFollowClick(item: PoiPostBean) {}
        fun onPicClick(item: PoiPostBean) {}
        fun onLongTouch(item: PoiPostBean) {}
    }
}
