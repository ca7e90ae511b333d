/*
 * Builds a toolbar view from a binding layout, styles it for light or dark mode and forwards taps
 * on the title, close icon, right-hand 24h area and share button to callbacks the caller supplies.
 * Init inflates and adds the layout, then applies the dark style because lightMode starts false;
 * each setLightMode call restyles every themed child. The share guide bubble shows in a popup
 * under the share button only while a stored boolean flag is false and no guide exists yet in this
 * instance. Tapping share sets that flag, and both that tap and hideShareButton dismiss the popup.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.local.storyConsume.util.loadByGlide
import com.rallenia.obteto.local.unity.widget.BubbleGuideLottieView
import com.rallenia.obteto.news.ugcplug.widgets.dialog.BasePopupWindow
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.LayoutStatusConsumerToolBarBinding
import utils.UserInfoServiceManager

class SpaceDetailToolBar @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    // 按钮接口回调
    private var onTitleClick: (() -> Unit)? = null
    private var onCloseClick: (() -> Unit)? = null
    /**
     * Receives isSelf as it stands at click time, so updateSelfFlag can be called at any point
     * before the tap.
     */
    private var onRightClick: ((isSelf: Boolean) -> Unit)? = null
    private var onShareClick: (() -> Unit)? = null
    private var isSelf = false
    private var lightMode = false
    // 视图绑定
    private val viewBind by lazy {
        // Inflated with attachToParent false, so init must add the root itself with addView; the
        // first access here also triggers the inflation.
        LayoutStatusConsumerToolBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private var guideView: BubbleGuideLottieView? = null
    private var popupWindow: BasePopupWindow? = null

    /**
     * The popup is neither focusable nor outside-touchable, so it does not take input focus. Its
     * reference is kept for dismissGuide, and a later call overwrites the earlier reference.
     */
    private fun showGuide(target: BubbleGuideLottieView, anchor: View) {
        val popup = BasePopupWindow(context)
        popup.isFocusable = false
        popup.isOutsideTouchable = false
        popup.contentView = target
        popup.setBackgroundDrawable(null)
        popup.animationStyle = R.style.fade_animator
        popup.showAsDropDown(anchor)
        popupWindow = popup
    }

    // 初始化
    init {
        addView(viewBind.root)
        // 统一样式处理
        refreshStyle()
        // 单独设置title的接口回调
        viewBind.llStatusDesc.setOnClickListener {
            onTitleClick?.invoke()
        }
        viewBind.ivClose.setOnClickListener {
            onCloseClick?.invoke()
        }
        viewBind.ll24hStatus.setOnClickListener {
            onRightClick?.invoke(isSelf)
        }
        // Dismisses the guide and stores the flag before invoking the callback, so the guide stops
        // showing even when no share listener was set.
        viewBind.acivShareBtn.setOnSafeClickListener {
            dismissGuide()
            // 点击分享后不再展示分享引导
            SpUtil.with().put("Unity_Space_Played_Share_State_Guide_Animator", true)
            onShareClick?.invoke()
        }
    }

    fun setLightMode(isLightMode: Boolean) {
        lightMode = isLightMode
        refreshStyle()
    }

    /**
     * guideView is not cleared here, so showShareGuide will not build a second guide in this view
     * after dismissal.
     */
    private fun dismissGuide() {
        popupWindow?.dismiss()
    }

    // 隐藏分享按钮
    fun hideShareButton() {
        dismissGuide()
        viewBind.acivShareBtn.makeGone()
    }

    fun updateSelfFlag(userID: String?) {
        // Compares the given id with the local user's id; the result is only read by the
        // right-area click.
        isSelf = UserInfoServiceManager.getLocalUserInfo().userid == userID
    }

    fun setTitle(title: String?) {
        // A null title keeps whatever text was shown before.
        if (title == null) return
        viewBind.tvTitle.text = title
    }

    /**
     * Loaded once on first use. Bounds are set to an 18dp square because setCompoundDrawables
     * draws a drawable with the bounds it already has.
     */
    private val bffDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.icon_bff_heart)?.apply {
            setBounds(0, 0, DensityUtil.dp2px(18), DensityUtil.dp2px(18))
        }
    }
    
    fun setBffIconVisible(isBff: Boolean) {
        // Replaces all four compound drawables, so any left, top or bottom drawable on the title
        // is cleared as well.
        viewBind.tvTitle.setCompoundDrawables(null, null, if (isBff) bffDrawable else null, null)
    }

    fun setAvatar(avatar: String?) {
        // A null avatar leaves the current image unchanged.
        if (avatar == null) return
        viewBind.ivProfile.loadByGlide(avatar)
    }

    fun showDividerAndUpdate() {
        viewBind.vDivider.visibility = View.VISIBLE
        viewBind.ivUserSpaceUpdate.visibility = View.VISIBLE
    }

    fun hideDividerAndUpdate() {
        viewBind.vDivider.visibility = View.GONE
        viewBind.ivUserSpaceUpdate.visibility = View.GONE
    }

    fun showShareGuide() {
        viewBind.acivShareBtn.makeVisible()
        context?.let {
            // Both conditions must hold: no guide created yet in this instance, and the stored
            // flag still false. The flag is false when it has never been written, so a first visit
            // shows the guide.
            if (guideView == null && !SpUtil.with()
                    .getBoolean("Unity_Space_Played_Share_State_Guide_Animator", false)
            ) {
                guideView =
                    BubbleGuideLottieView(it, null).apply {
                        setContent(R.string.homepage_square_post_content_sharetofriend)
                    }
                showGuide(guideView!!, viewBind.acivShareBtn)
            }
        }
    }

    // 接口回调
    // 标题点击时
    fun setOnTitleClickListener(onTitleClick: () -> Unit) {
        this.onTitleClick = onTitleClick
    }

    // 左侧icon关闭时
    fun setOnCloseClickListener(onCloseClick: () -> Unit) {
        this.onCloseClick = onCloseClick
    }

    // 右侧24h回顾icon点击时
    fun setOnRightClickListener(onRightIconClick: (isSelf: Boolean) -> Unit) {
        this.onRightClick = onRightIconClick;
    }

    // 分享icon点击时
    fun setOnShareClickListener(onShareClick: () -> Unit) {
        this.onShareClick = onShareClick
    }

    // 统一的样式处理
    private fun refreshStyle() {
        // Each branch sets the same set of children, so switching modes repeatedly leaves no
        // setting from the other mode behind.
        if (lightMode) {
            applyLightStyle()
        } else {
            applyDarkStyle()
        }
    }

    // 亮色模式样式
    private fun applyLightStyle() {
        // The 24h background, close icon and profile background are the same in both modes; only
        // the title background, text colors, arrow, update icon, divider and share icon differ.
        viewBind.ll24hStatus.setBackgroundResource(R.drawable.bg_ccffffff_r20)
        viewBind.ivClose.setImageResource(R.drawable.idea_detail_close_white)
        viewBind.flProfile.setBackgroundResource(R.drawable.bg_oval_solid_f4f4f6)
        viewBind.llStatusDesc.setBackgroundResource(R.drawable.bg_10ffffff_round_30_rect)
        viewBind.tvTitle.setTextColor(getColor(R.color.white))
        viewBind.tv24h.setTextColor(getColor(R.color.white))
        viewBind.iv24hRightArrow.setImageResource(R.drawable.status_24h_right_arrow_white)
        viewBind.ivUserSpaceUpdate.setImageResource(R.drawable.user_space_update_white_icon)
        viewBind.vDivider.setBackgroundResource(R.color.white_50)
        viewBind.acivShareBtn.setImageResource(R.drawable.icon_share_black)
    }

    // 暗色模式样式
    private fun applyDarkStyle() {
        viewBind.ll24hStatus.setBackgroundResource(R.drawable.bg_ccffffff_r20)
        viewBind.ivClose.setImageResource(R.drawable.idea_detail_close_white)
        viewBind.flProfile.setBackgroundResource(R.drawable.bg_oval_solid_f4f4f6)
        viewBind.llStatusDesc.setBackgroundResource(R.drawable.bg_10b0b0b0_round_30_rect)
        viewBind.tvTitle.setTextColor(getColor(R.color.color_0b0b0b))
        viewBind.tv24h.setTextColor(getColor(R.color.color_0b0b0b))
        viewBind.iv24hRightArrow.setImageResource(R.drawable.status_24h_right_arrow_black)
        viewBind.ivUserSpaceUpdate.setImageResource(R.drawable.user_space_update_icon)
        viewBind.vDivider.setBackgroundResource(R.color.color_0b0b0b_20)
        viewBind.acivShareBtn.setImageResource(R.drawable.icon_share_white)
    }
}
