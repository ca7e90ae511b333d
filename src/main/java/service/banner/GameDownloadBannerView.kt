/*
 * Shows one banner card inside a container and swaps or updates its content as new BannerBean
 * values arrive. It also hides the card once the bean's remaining show time runs out. showBanner
 * stores the bean and either rebinds the current item in place or inflates a new item, optionally
 * sliding it in over the old one, then schedules autoHideRunnable, which asks GlobalBannerManager
 * to hide the bean. onHide animates the item out and realHide removes it and fires hideCallBack.
 * The fields bean, viewBindItem and _showing are shared by these paths, and touch handling takes
 * over every event while an item is bound.
 */
package service.banner

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.md.im.MDLog
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.databinding.ViewGlobalGameDownloadBannerBinding
import com.rallenia.obteto.databinding.ViewLudoGameDownloadPopBinding
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.page.PageTrackHelper

class GameDownloadBannerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), IBannerView {
    val TAG = "GameDownloadBannerView_GlobalBannerManager"

    /**
     * The item currently on screen; it is null before the first show and after realHide, and
     * dispatchTouchEvent only intercepts while it is set.
     */
    private var viewBindItem: ViewLudoGameDownloadPopBinding? = null

    var globalBanner: IGlobalBanner<BannerBean>? = null

    /**
     * Value in pixels returned by getBannerHeight.
     */
    private var height = DensityUtil.dp2px(120f)

    private var hideCallBack: (() -> Unit)? = null

    private var bean: BannerBean? = null

    /**
     * Picks in showBanner between inflating a fresh item each time (refreshNewItemWithAni) and
     * reusing one lazily inflated item; nothing here changes it, so the animated path is taken.
     */
    private var replaceNewWithAni = true

    /**
     * Outer layout, added in init as this view's child; its flContainer holds the item views.
     */
    private val viewBind: ViewGlobalGameDownloadBannerBinding by lazy {
        ViewGlobalGameDownloadBannerBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    /**
     * Distance in pixels that the slide animations travel.
     */
    private val viewHeight: Int by lazy {
        DensityUtil.dp2px(120f)
    }

    private val viewMarginTop: Int by lazy {
        DensityUtil.dp2px(0f)
    }

    /**
     * Set true by each showBanner and false only when hiding finishes, after the exit animation if
     * one runs; isShowing reports it.
     */
    private var _showing = false

    private val touchSlop: Int by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Duration in milliseconds of every enter, replace and exit animation.
     */
    private var aniTime = 400L

    /**
     * Y of the last ACTION_DOWN, compared with the ACTION_UP Y to tell a swipe from a tap.
     */
    private var downY: Float = 0.0F

    private var onItemClick: ((BannerBean) -> Unit)? = null

    private var onMoveUp: (() -> Unit)? = null

    /**
     * Hides the current bean through GlobalBannerManager once its remaining show time elapses; it
     * does nothing if no bean is bound.
     */
    private val autoHideRunnable = Runnable {
        bean?.let {
            MDLog.d(TAG, "autoHideRunnable bean = ${it.bannerType}")
            GlobalBannerManager.instance.hideBanner(it)
        }
    }

    /**
     * Fills the icon and description for the given item and wires its open button; a null binding
     * returns before bean is touched. Only two gameId values change the icon, and any other id
     * keeps the layout defaults. The open button calls onItemClick and then hides this bean
     * without animation 2000 ms later; the click is tracked only for the first gameId.
     */
    @SuppressLint("SetTextI18n")
    private fun bindBasicUiInfo(item: BannerBean, viewBindItem: ViewLudoGameDownloadPopBinding?) {
        MDLog.d(TAG, "bean = ${item.bannerType}")
        if (viewBindItem == null) {
            return
        }
        bean = item
        val gameId = item.extra.getString("gameId")
        when (gameId) {
            "100101" -> {
                viewBindItem.ivIcon.setBackgroundResource(R.drawable.game_icon_ludo)
                viewBindItem.ivIcon.rotation = -40f
            }

            "100201" -> {
                viewBindItem.tvGameDesc.text = getString(R.string.bonshow_startpage_popup_loading)
                viewBindItem.ivIcon.setBackgroundResource(R.drawable.game_icon_bonshow)
            }
        }
        // setOnClickListener replaces any earlier listener, so rebinding the same view in place
        // points the button at the new bean.
        viewBindItem.tvOpen.setOnClickListener {
            onItemClick?.invoke(item)
            postDelayed({
                item?.let {
                    MDLog.d(TAG, "autoHideRunnable bean = ${it.bannerType}")
                    GlobalBannerManager.instance.hideBanner(it, false)
                }
            }, 2000)
            if ("100101" == gameId) {
                LocalTrack.clickCard(
                    LocalTrack.Builder().setPage("PageHomeAggregate")
                        .setCard("back_loading_suc").setActionId("enter_room")
                        .build()
                )
            }
        }
    }

    /**
     * Adds the outer layout and sets default handlers: a tap on open goes to
     * BannerActionHelper.onItemGameClick, and an upward swipe hides the current bean through
     * bannerManager.
     */
    init {
        addView(viewBind.root)
        setOnBannerClickListener { itemBean ->
            BannerActionHelper.onItemGameClick(itemBean)
        }
        setOnMoveUpListener {
            PageTrackHelper.findResumeTrackNode()?.pageName
            bean?.let {
                bannerManager.hideBanner(it)
            }
        }
    }

    /**
     * Slides the new item down from one view height above while it fades in from 0.4 alpha, and at
     * the same time fades the old item out and moves it down by viewHeight minus viewMarginTop (0
     * px here, so a full height). When the old item's animation ends, resetBindItem drops it and
     * adopts the new one; with no old item the ?. chain yields null and resetBindItem runs at
     * once.
     */
    private fun playReplaceAni(viewBindItemNew: ViewLudoGameDownloadPopBinding) {
        viewBindItemNew.root.translationY = -viewHeight.toFloat()
        viewBindItemNew.root.alpha = 0.4f
        viewBindItemNew.root.animate().translationY(0f).alpha(1f).setDuration(aniTime).start()
        // Stops any running animation on the old item before the exit animation is set on it.
        viewBindItem?.root?.animate()?.cancel()
        viewBindItem?.root?.animate()?.alpha(0f)?.translationY((viewHeight - viewMarginTop).toFloat())
            ?.setDuration(aniTime)?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    resetBindItem(viewBindItemNew)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }) ?: resetBindItem(viewBindItemNew)
    }

    override fun setHideCallBack(hideCallBack: () -> Unit) {
        this.hideCallBack = hideCallBack
    }

    override fun getBannerHeight() = height


    override fun bindGlobalBanner(globalBanner: IGlobalBanner<BannerBean>) {
        this.globalBanner = globalBanner
    }

    override fun getBindBanner(): BannerBean? {
        return bean
    }


    /**
     * A null bean is ignored. With justUpdateContent and an existing item only the content is
     * rebound; otherwise a new item replaces the old one and, for the first gameId, a card view is
     * tracked. In both cases the auto-hide timer restarts from the bean's leftShowTime and this
     * view is raised above its siblings.
     */
    override fun showBanner(bean: BannerBean?) {
        bean ?: return
        _showing = true
        MDLog.d(TAG, "bean = ${bean.bannerType}")
        this.bean = bean
        val targetRoot = if (bean.justUpdateContent) {
            viewBindItem
        } else {
            null
        }
        if (targetRoot != null) {
            bindBasicUiInfo(bean, targetRoot)
        } else {
            if (replaceNewWithAni) {
                refreshNewItemWithAni(bean)
            } else {
                if (viewBindItem == null) {
                    viewBindItem = ViewLudoGameDownloadPopBinding.inflate(
                        LayoutInflater.from(context)
                    )
                    MDLog.d(TAG, "addView ${viewBindItem?.root} bean = ${bean.bannerType}")
                    bannerItemContainer().addView(viewBindItem?.root)
                }
                bindBasicUiInfo(bean, viewBindItem)
            }
            if ("100101" == bean.extra.getString("gameId")) {
                LocalTrack.viewCard(
                    LocalTrack.Builder().setPage("PageHomeAggregate")
                        .setCard("back_loading_suc").build()
                )
            }


        }

        postAutoHideRunnable()
        bringToFront()
    }

    /**
     * While an item is bound, every event returns true without reaching the children, so the open
     * button only reacts through performClick here. On ACTION_UP, an upward move beyond touchSlop
     * calls onMoveUp and a downward move beyond touchSlop clicks open. A move within touchSlop
     * clicks open only if the raw up point lies in the button's rect. Example with touchSlop 16:
     * down at 100 and up at 80 gives 20 > 16, an upward swipe; up at 110 counts as a tap and needs
     * the rect check.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (viewBindItem == null) {
            return super.dispatchTouchEvent(event)
        }
        if (event == null) {
            return super.dispatchTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
            }

            MotionEvent.ACTION_UP -> {
                if (downY - event.y > touchSlop) {
                    onMoveUp?.invoke()
                } else {
                    if (event.y - downY > touchSlop) {
                        viewBindItem?.tvOpen?.performClick()
                    }
                    // The global rect is compared with rawX/rawY, not x/y, which are local to this
                    // view.
                    val rect = Rect()
                    viewBindItem?.tvOpen?.getGlobalVisibleRect(rect)
                    if (event.y - downY <= touchSlop && rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        viewBindItem?.tvOpen?.performClick()
                    }
                }
            }
        }

        return true
    }


    /**
     * Removes any pending auto-hide first so repeated shows leave a single timer, then posts one
     * for leftShowTime ms; with no bean nothing is posted.
     */
    private fun postAutoHideRunnable() {
        MDLog.d(TAG, "postAutoHideRunnable bean = ${bean?.bannerType} leftTime = ${bean?.leftShowTime()}")
        removeCallbacks(autoHideRunnable)
        bean?.let {
            postDelayed(autoHideRunnable, it.leftShowTime())
        }
    }

    /**
     * Cancels the auto-hide, then either fades the item and slides it up by one view height
     * (showAni) or hides it at once. animatorEnd is invoked only when activity is null.
     */
    override fun onHide(activity: Activity?, showAni: Boolean, animatorEnd: () -> Unit) {
        MDLog.d(TAG, "bean = ${bean?.bannerType}, activity = $activity , showAni = $showAni")
        removeCallbacks(autoHideRunnable)
        if (showAni) {
            viewBindItem?.root?.animate()?.alpha(0f)?.translationY(-viewHeight.toFloat())
                ?.setDuration(aniTime)?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (activity == null) {
                            animatorEnd.invoke()
                        }
                        _showing = false
                        realHide(activity)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })?.start()
        } else {
            if (activity == null) {
                animatorEnd.invoke()
            }
            _showing = false
            realHide(activity)
        }
    }


    fun setOnBannerClickListener(listener: (BannerBean) -> Unit) {
        onItemClick = listener
    }

    fun setOnMoveUpListener(listener: () -> Unit) {
        onMoveUp = listener
    }

    /**
     * Detaches the current item and clears viewBindItem so touches reach children again, then
     * notifies hideCallBack.
     */
    private fun realHide(activity: Activity?) {
        MDLog.d(TAG, "bean = ${bean?.bannerType}, activity = $activity")
        bannerItemContainer().removeView(viewBindItem?.root)
        viewBindItem = null
        hideCallBack?.invoke()
    }


    /**
     * 此时的viewBindItem已经不再继续使用了
     */
    private fun refreshNewItemWithAni(item: BannerBean) {
        MDLog.d(TAG, "bean = ${item.bannerType}")
        // More than one child means an earlier replace animation is still running. Clearing the
        // listener before cancel stops its onAnimationEnd from calling resetBindItem, and both
        // items are dropped so the new one starts alone.
        if (bannerItemContainer().childCount > 1) {
            viewBindItem?.root?.animate()?.setListener(null)?.cancel()
            bannerItemContainer().removeAllViews()
            viewBindItem = null
        }
        val viewBindItemNew = ViewLudoGameDownloadPopBinding.inflate(
            LayoutInflater.from(context)
        )
        // The new item is pinned to the bottom of the container at full width.
        bannerItemContainer().addView(viewBindItemNew.root, LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
        })
        bindBasicUiInfo(item, viewBindItemNew)
        // Without showAnimation the new item takes over at once and the old one is removed with no
        // transition.
        if (item.showAnimation) {
            playReplaceAni(viewBindItemNew)
        } else {
            resetBindItem(viewBindItemNew)
        }
    }

    /**
     * Removes the outgoing item, if any, and makes the new one current; viewBindItemNew must
     * already be in the container.
     */
    private fun resetBindItem(viewBindItemNew: ViewLudoGameDownloadPopBinding) {
        viewBindItem?.let { bannerItemContainer().removeView(it.root) }
        viewBindItem = viewBindItemNew
    }

    override fun isShowing(): Boolean {
        return _showing
    }

    /**
     * Whole seconds until bean.dismissTime, truncated toward zero and negative once that time has
     * passed; 5500 ms ahead gives 5. With no bean the result is 0 minus the current time.
     */
    fun calculateCountDownTime(): Long {
        return (((bean?.dismissTime ?: 0L) - System.currentTimeMillis()) / 1000)
    }

    /**
     * Parent of all item views; every item add and remove goes through it.
     */
    fun bannerItemContainer(): ViewGroup {
        return viewBind.flContainer
    }
}
