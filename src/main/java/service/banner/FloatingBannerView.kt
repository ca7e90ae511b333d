/*
 * Shows one floating banner at a time inside a container, built from a BannerBean's extra fields:
 * an avatar and gender tag, a route icon with a looping Lottie background, title, description,
 * action text and a per-second countdown. showBanner stores the bean and then rebinds the current
 * item, inflates one, or swaps in a new one with a slide animation, and posts an auto-hide timer.
 * viewBindItem is the item the touch handling, countdown and hiding work on. During an animated
 * replace it still points at the old item until the animation ends. onHide cancels the timer,
 * optionally fades the item out, and realHide removes it and fires hideCallBack.
 */
package service.banner

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.drawToBitmap

import com.md.im.MDLog
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.databinding.ViewFloatingBannerBinding
import com.rallenia.obteto.databinding.ViewGlobalFloatingBannerBinding
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.page.PageTrackHelper

class FloatingBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), IBannerView {
    val TAG: String = "FloatingBannerView_GlobalBannerManager"
    private var onItemClick: ((BannerBean) -> Unit)? = null
    private var onMoveUp: (() -> Unit)? = null
    /**
     * Returned by getBannerHeight; it is computed separately from viewHeight, which drives the
     * animations.
     */
    private var height = DensityUtil.dp2px(220f)

    /**
     * Currently bound bean; the countdown, the auto-hide timer and the close tracking all read
     * this field, so it must be set before they run.
     */
    internal var bean: BannerBean? = null
    /**
     * The item currently treated as shown; null means nothing is on screen, and in that case
     * dispatchTouchEvent falls back to default dispatch.
     */
    private var viewBindItem: ViewFloatingBannerBinding? = null
    var globalBanner: IGlobalBanner<BannerBean>? = null
    private val genderIconMaps = mapOf(
        1 to R.drawable.icon_gender_male,
        2 to R.drawable.icon_gender_female,
        3 to R.drawable.no_drawable
    )

    /**
     * Each key has two avatar variants; bindBasicUiInfo picks one by the parity of the bean's hash
     * code, so the same bean keeps the same avatar.
     */
    private val genderProfilerIconMaps = mapOf(
        1 to arrayOf(R.drawable.icon_floating_male0, R.drawable.icon_floating_male1),
        2 to arrayOf(R.drawable.icon_floating_female0, R.drawable.icon_floating_female1),
        3 to arrayOf(R.drawable.icon_floating_nogender0, R.drawable.icon_floating_nogender1)
    )
    /**
     * When true, every new, non-update showBanner goes through refreshNewItemWithAni rather than
     * reusing the existing item.
     */
    private var replaceNewWithAni = true
    private val viewBind by lazy {
        ViewGlobalFloatingBannerBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private var aniTime: Long = 400

    private val viewHeight by lazy {
        DensityUtil.dp2px(220f)
    }

    private val viewMarginTop by lazy {
        DensityUtil.dp2px(0f)
    }

    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun bindGlobalBanner(globalBanner: IGlobalBanner<BannerBean>) {
        this.globalBanner = globalBanner
    }

    override fun getBannerHeight(): Int {
        return height
    }

    /**
     * The root layout is added once here; item views are later added into its flContainer, never
     * directly into this view.
     */
    init {
        addView(viewBind.root)
        // Before the click is handed on, the current item is snapshotted into a bitmap and cached
        // with its pixel height (0 if the item is gone), for whatever screen the click opens.
        setOnBannerClickListener { abnner ->
            val bitmap = viewBindItem?.root?.drawToBitmap()
            bitmap?.let {
                BaseActivity.putCacheExtra("floating_banner_screenshot", it)
                BaseActivity.putCacheExtra(
                    "floating_banner_screenshot_height",
                    viewBindItem?.root?.height ?: 0
                )
            }
            BannerActionHelper.onItemClickByFloating(abnner)
        }
        // Closing by swipe or close button logs a close event for the resumed page, then hides the
        // bound bean; with no bean only the tracking runs.
        setOnMoveUpListener {
            PageTrackHelper.findResumeTrackNode()?.pageName?.let { pageName ->
                LocalTrack.clickDialog {
                    LocalTrack.Builder()
                        .setPage(pageName)
                        .setCard("floating_call")
                        .setActionId("close")
                        .addParams(
                            "text_detail",
                            bean?.extra?.getString("popTitle")
                        )
                        .build()
                }
            }
            bean?.let {
                bannerManager.hideBanner(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindBasicUiInfo(bean: BannerBean, viewBindItem: ViewFloatingBannerBinding?) {
        MDLog.d(TAG, "bean = ${bean.bannerType}")
        if (viewBindItem == null) return
        this.bean = bean
        val routeType = bean.extra.getInt("routeType")
        val routeDesc = bean.extra.getString("routeDesc")
        val gender = bean.extra.getInt("gender")
        val duration = bean.extra.getInt("duration")
        val popTitle = bean.extra.getString("popTitle")
        val popDesc = bean.extra.getString("popDesc")
        val buttonDesc = bean.extra.getString("buttonDesc")
        val src = genderProfilerIconMaps[gender]
        viewBindItem.ivAvatar.setImageResource(
            src?.get(bean.hashCode() % 2) ?: R.drawable.icon_floating_nogender0
        )
        genderIconMaps[gender]?.let { viewBindItem.ivGenderTag.setImageResource(it) }
        viewBindItem.tvFromText.text = context.getString(routeDesc)
        // routeType 2 selects the text icon, background colour and animation; every other value,
        // including a missing one, gets the voice set.
        if (routeType == 2) {
            viewBindItem.ivFromIcon.setImageResource(R.drawable.icon_floating_text)
            viewBindItem.flBgContainer.setBackgroundColor(Color.parseColor("#BAE8FC"))
            viewBindItem.lottieBannerBg.setAnimation(
                LottiePathUtil.getAnimationPath("floating_banner_text.json")
            )
            // -1 makes the Lottie background loop without end.
            viewBindItem.lottieBannerBg.repeatCount = -1
            viewBindItem.lottieBannerBg.playAnimation()
        } else {
            viewBindItem.ivFromIcon.setImageResource(R.drawable.icon_floating_voice)
            viewBindItem.flBgContainer.setBackgroundColor(Color.parseColor("#FEE9FC"))
            viewBindItem.lottieBannerBg.setAnimation(
                LottiePathUtil.getAnimationPath("floating_banner_voice.json")
            )
            viewBindItem.lottieBannerBg.repeatCount = -1
            viewBindItem.lottieBannerBg.playAnimation()
        }
        viewBindItem.tvFloatingAction.text = context.getString(buttonDesc)
        viewBindItem.tvFloatingTitle.text = context.getString(popTitle)
        viewBindItem.tvFloatingDesc.text = context.getString(popDesc)
        // Listeners are attached to this binding's own views, but touches are intercepted by
        // dispatchTouchEvent, which calls performClick on the item in viewBindItem.
        viewBindItem.ivFloatingClose.setOnClickListener {
            onMoveUp?.invoke()
        }
        viewBindItem.tvFloatingAction.setOnClickListener {
            onItemClick?.invoke(bean)
            // The lambda's bean is this method's parameter, so the delayed hide targets the banner
            // that was clicked even if another one has since been bound.
            postDelayed({
                bean?.let {
                    MDLog.d(TAG, "autoHideRunnable bean = ${it.bannerType}")
                    GlobalBannerManager.instance.hideBanner(it, false)
                }
            }, 2000)
            PageTrackHelper.findResumeTrackNode()?.pageName?.let { pageName ->
                LocalTrack.clickDialog {
                    LocalTrack.Builder()
                        .setPage(pageName)
                        .setCard("floating_call")
                        .setActionId("go")
                        .addParams(
                            "text_detail",
                            bean.extra.getString("popTitle")
                        )
                        .build()
                }
            }
        }
        // Fills the countdown text right away so the first frame is not blank;
        // refreshCountDownTime then keeps it ticking.
        calculateCountDownTime().let {
            if (it >= 0) {
                viewBindItem.tvFloatingCountdown.text = getString(
                    R.string.map_square_floating_call_content_time,
                    it.toString()
                )
            }
        }
        refreshCountDownTime()
    }

    /**
     * Reschedules itself every second while the remaining time is zero or more, and stops once it
     * goes negative. Each call starts its own chain of posts.
     */
    fun refreshCountDownTime() {
        calculateCountDownTime().let {
            if (it >= 0) {
                viewBindItem?.tvFloatingCountdown?.text = getString(
                    R.string.map_square_floating_call_content_time,
                    it.toString()
                )
                postDelayed({
                    refreshCountDownTime()
                }, 1000)
            }
        }
    }

    fun calculateCountDownTime(): Long {
        // Whole seconds left until dismissTime, truncated toward zero: 5 500 ms left gives 5, and
        // 500 ms past due still gives 0, so the loop stops only at a full second past due. A null
        // bean gives a large negative value, so no text is shown.
        return (((bean?.dismissTime ?: 0L) - System.currentTimeMillis())) / 1000
    }

    private var downY = 0f

    /**
     * Consumes every event once an item exists, so the item's children never receive touches
     * themselves; gestures are decided on ACTION_UP from the vertical distance since ACTION_DOWN.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (this.viewBindItem == null) {
            return super.dispatchTouchEvent(event)
        }
        if (event == null) return super.dispatchTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
            }

            MotionEvent.ACTION_UP -> {
                // A swipe up beyond the touch slop closes: with slop 8 px, down at y=100 and up at
                // y=80 gives 20 > 8.
                if (downY - event.y > touchSlop) {
                    onMoveUp?.invoke()
                } else {
                    // A swipe down beyond the slop counts as pressing the action button.
                    if (event.y - downY > touchSlop) {
                        viewBindItem?.tvFloatingAction?.performClick()
                        return true
                    }
                    // A short tap is hit-tested in screen coordinates, first against the action
                    // button and then the close icon, reusing one Rect.
                    val rect = Rect()
                    this.viewBindItem?.tvFloatingAction?.getGlobalVisibleRect(rect)
                    if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        this.viewBindItem?.tvFloatingAction?.performClick()
                    }
                    this.viewBindItem?.ivFloatingClose?.getGlobalVisibleRect(rect)
                    if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        this.viewBindItem?.ivFloatingClose?.performClick()
                    }
                }
            }
        }
        return true
    }

    private fun playReplaceAni(viewBindItemNew: ViewFloatingBannerBinding) {
        // The new item starts one view height above its resting spot at 40% opacity and slides
        // down into place.
        viewBindItemNew.root.translationY = -viewHeight.toFloat()
        viewBindItemNew.root.alpha = 0.4f
        viewBindItemNew.root.animate()
            .translationY(0f)
            .alpha(1.0f)
            .setDuration(aniTime)
            .start()
        // Cancels any running animation on the outgoing item before fading it out and pushing it
        // down by viewHeight - viewMarginTop.
        viewBindItem?.root?.animate()?.cancel()
        viewBindItem?.root?.animate()
            ?.alpha(0.0f)
            ?.translationY((viewHeight - viewMarginTop).toFloat())
            ?.setDuration(aniTime)?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {
                    // Only when the old item's slide-out finishes is it removed and the new
                    // binding stored in viewBindItem.
                    resetBindItem(viewBindItemNew)
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }
            })
            ?.also {
                // When an outgoing item exists its animation finishes the swap, so the method
                // returns here; without one, the new item is installed at once below.
                return
            }
        resetBindItem(viewBindItemNew)
    }

    override fun getBindBanner(): BannerBean? {
        return bean
    }

    private var _showing = false

    override fun isShowing(): Boolean {
        return _showing
    }

    /**
     * Fires when the bean's show time runs out: it hides the bean through the manager and logs a
     * closed_then event for the resumed page.
     */
    private val autoHideRunnable = Runnable {
        this.bean?.let {
            MDLog.d(TAG, "autoHideRunnable bean = ${it.bannerType}")
            GlobalBannerManager.instance.hideBanner(it)
            PageTrackHelper.findResumeTrackNode()?.pageName?.let { pageName ->
                LocalTrack.clickDialog {
                    LocalTrack.Builder()
                        .setPage(pageName)
                        .setCard("floating_call")
                        .setActionId("closed_then")
                        .addParams(
                            "text_detail",
                            bean?.extra?.getString("popTitle")
                        )
                        .build()
                }
            }
        }
    }

    private fun postAutoHideRunnable() {
        MDLog.d(TAG, "bean = ${bean?.bannerType}")
        // Removing first keeps at most one pending auto-hide, so showing again restarts the timer
        // with the delay from the bean's leftShowTime().
        removeCallbacks(autoHideRunnable)
        this.bean?.let {
            val lastTime: Long = it.leftShowTime()
            postDelayed(autoHideRunnable, lastTime)
        }
    }

    /**
     * Removes the current item from the container, clears the binding and notifies hideCallBack;
     * the activity argument is only logged.
     */
    internal fun realHide(activity: Activity?) {
        MDLog.d(TAG, "bean = ${bean?.bannerType}, activity = $activity")

        val viewGroup = bannerItemContainer()
        viewGroup.removeView(this.viewBindItem?.root)
        this.viewBindItem = null
        hideCallBack?.invoke()
    }

    fun bannerItemContainer(): ViewGroup {
        return viewBind.flContainer
    }

    override fun onHide(activity: Activity?, showAni: Boolean, animatorEnd: () -> Unit) {
        MDLog.d(
            TAG,
            "bean = ${bean?.bannerType}, activity = $activity , showAni = $showAni"
        )
        // Cancels the auto-hide first so it cannot fire a second hide while this one is running.
        removeCallbacks(autoHideRunnable)
        if (showAni) {
            this.viewBindItem?.root?.animate()
                ?.alpha(0.0f)
                ?.translationY(-viewHeight.toFloat())
                ?.setDuration(aniTime)
                ?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {

                    }

                    override fun onAnimationEnd(p0: Animator) {
                        // animatorEnd is called only when no activity is passed; with an activity
                        // it is not called at all here.
                        if (activity == null) {
                            animatorEnd()
                        }
                        _showing = false
                        realHide(activity)
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }
                })
                ?.start()
        } else {
            if (activity == null) {
                animatorEnd()
            }
            this._showing = false
            realHide(activity)
        }
    }

    override fun showBanner(bean: BannerBean?) {
        if (bean == null) return
        this._showing = true
        MDLog.d(
            TAG,
            "bean = ${bean.bannerType}"
        )
        this.bean = bean
        //用于更新内容的
        val updateItem = viewBindItem
        // An update with an item already on screen rebinds that item in place, with no new view,
        // no animation and no view tracking; without an item it goes down the full-show path.
        if (bean.justUpdateContent && updateItem != null) {
            bindBasicUiInfo(bean, updateItem)
        } else {
            if (replaceNewWithAni) {
                refreshNewItemWithAni(bean)
            } else {
                // Without the replace animation a single item is inflated once and then reused,
                // rebinding it for each bean.
                if (viewBindItem == null) {
                    viewBindItem = ViewFloatingBannerBinding.inflate(
                        LayoutInflater.from(context)
                    )
                    val view = viewBindItem?.root
                    MDLog.d(
                        TAG,
                        "addView $view bean = ${bean.bannerType}"
                    )
                    bannerItemContainer().addView(viewBindItem?.root)
                }
                bindBasicUiInfo(bean, viewBindItem)
            }
            PageTrackHelper.findResumeTrackNode()?.pageName?.let { pageName ->
                LocalTrack.viewDialog {
                    LocalTrack.Builder()
                        .setPage(pageName)
                        .setCard("floating_call")
                        .addParams("route_type", bean.extra.getInt("routeType").toString())
                        .addParams("caller_gender", bean.extra.getInt("gender"))
                        .addParams("text_detail", bean.extra.getString("popTitle"))
                        .build()
                }
            }
        }
        // Runs on every show, updates included, so the auto-hide delay restarts from the new bean.
        postAutoHideRunnable()
        // Keeps the banner above sibling views in its parent.
        bringToFront()
    }

    /**
     * Drops the previous item's view from the container, if there is one, and makes the given
     * binding the current one.
     */
    private fun resetBindItem(viewBindItemNew: ViewFloatingBannerBinding) {
        if (viewBindItem != null) {
            bannerItemContainer().removeView(viewBindItem?.root)
        }
        viewBindItem = viewBindItemNew
    }

    private fun refreshNewItemWithAni(bean: BannerBean) {
        MDLog.d(TAG, "bean = ${bean.bannerType}")
        // More than one child means an earlier animated replace is still running with the old and
        // new items both attached; everything is cleared without animation and the listener is
        // removed first, so the old animation's end callback cannot swap in a stale binding.
        if (bannerItemContainer().childCount > 1) {
            // 直接remove，不播放动画
            viewBindItem?.root?.animate()?.setListener(null)?.cancel()
            bannerItemContainer().removeAllViews()
            viewBindItem = null
        }
        // 加载新的ui
        val viewBindItemNew =
            ViewFloatingBannerBinding.inflate(LayoutInflater.from(context))
        bannerItemContainer().addView(
            viewBindItemNew.root,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        bindBasicUiInfo(bean, viewBindItemNew)
        // With showAnimation the swap waits for playReplaceAni; otherwise the old item is removed
        // and the new one becomes current right away.
        if (bean.showAnimation) {
            playReplaceAni(viewBindItemNew)
        } else {
            resetBindItem(viewBindItemNew)
        }
    }

    private var hideCallBack: (() -> Unit)? = null
    override fun setHideCallBack(hideCallBack: () -> Unit) {
        this.hideCallBack = hideCallBack
    }

    fun setOnBannerClickListener(onItemClick: (BannerBean) -> Unit) {
        this.onItemClick = onItemClick
    }

    fun setOnMoveUpListener(onMoveUp: () -> Unit) {
        this.onMoveUp = onMoveUp
    }
}
