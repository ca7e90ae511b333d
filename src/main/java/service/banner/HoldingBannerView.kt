/*
 * Shows an in-app voice-call banner: showBanner inflates a LayoutImCallingBinding item into
 * flContainer, and showBasicUiInfo fills it according to the "callMessageType" int in the bean's
 * extra. An initiated call shows accept and refuse buttons. A rejection animates to an end layout
 * and posts a delayed HideRunnable. Any other type is hidden at once. Hiding goes through
 * bannerManager.hideBanner, and the teardown of the item lives in onHide. dispatchTouchEvent
 * watches for an upward swipe, which fires onMoveUp and suppresses the tap handler for that
 * gesture; bean, _showing, viewBindItem and hideRunnable are the state these paths share.
 */
package service.banner

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity

import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.LayoutImCallingBinding
import com.rallenia.obteto.databinding.ViewGlobalBannerBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floatcall.CallMessageType
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.local.floatcall.VoiceCallAction
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.LocalTrack

import service.routePath.openPage

import utils.AppStateObservable
import utils.MainThreadHandler
import utils.mainHandler

class HoldingBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attributeSet, defStyle), IBannerView {
    /**
     * Reported by getBannerHeight as 128dp; it is separate from viewHeight, which is only the
     * distance items slide in and out.
     */
    private var height = DensityUtil.dp2px(128f)
    private var bean: BannerBean? = null
    /**
     * Set true only when an initiated call is bound in showBasicUiInfo, and set false by onHide;
     * isShowing returns it.
     */
    private var _showing: Boolean = false
    private var globalBanner: IGlobalBanner<BannerBean>? = null
    private var onItemClick: ((BannerBean?) -> Unit)? = null
    private var onMoveUp: (() -> Unit)? = null
    /**
     * When true, showBanner inflates a fresh item on every non-updating call; when false, it
     * reuses an existing item and inflates only if none exists.
     */
    private var replaceNewWithAni = true
    /**
     * The call item currently inside flContainer, or null after onHide or after a rejection that
     * arrives while nothing is showing.
     */
    private var viewBindItem: LayoutImCallingBinding? = null

    /**
     * Holds the last hide task posted, so that a later initiated call can remove it from the main
     * thread queue before it fires.
     */
    private var hideRunnable: HideRunnable? = null

    /**
     * Inflated without a parent on first access; init attaches it as this view's child.
     */
    private val viewBind: ViewGlobalBannerBinding by lazy {
        ViewGlobalBannerBinding.inflate(LayoutInflater.from(context), null, false)
    }

    /**
     * Duration in milliseconds of both the enter slide in playReplaceAni and the exit slide in
     * onHide.
     */
    private var aniTime = 400L

    /**
     * Set once per gesture when the upward swipe fires, and cleared on ACTION_DOWN; while it is
     * true the container click is ignored, so a swipe is never also taken as a tap.
     */
    private var hasDispatchMoveUp = false

    /**
     * 92dp: the vertical distance the item travels when entering from above and when leaving
     * upward.
     */
    private val viewHeight: Int by lazy {
        DensityUtil.dp2px(92f)
    }

    /**
     * Top margin applied to every inflated item inside flContainer.
     */
    private val viewMarginTop: Int by lazy {
        DensityUtil.dp2px(64f)
    }

    /**
     * Runs after every hide, always after the animatorEnd passed to onHide.
     */
    private var hideCallBack: (() -> Unit)? = null
    // ==================== MOVE UP ====================
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    /**
     * Y of the ACTION_DOWN event in this view's coordinates; later events measure the upward
     * distance from it.
     */
    private var downY = 0f

    init {
        // First access here inflates the banner layout and makes it this FrameLayout's child.
        addView(viewBind.root)
        // Tap handler: for an initiated call it opens the full call page in the waiting state and
        // logs "click_in"; for every type it then hides the item and asks bannerManager to hide
        // the bean.
        setOnBannerClickListener {
            it?.apply {
                if (extra.getInt("callMessageType") == CallMessageType.CALL_INITIATED.code) {
                    openPage("voice_call_page") {
                        put("peer_uid", this@apply.targetId ?: "")
                        put("profile", profile ?: "")
                        put("name", name ?: "")
                        put("display_model", "full")
                        put("animation_type", "drop_down")
                        put("state", VoiceCallAction.WAITING.actionCode)
                    }
                    LocalTrack.clickWidget {
                        LocalTrack.Builder().setCard("voice_call_card")
                            .addParams("action_id", "click_in")
                            .addParams(
                                "voicecall_id",
                                FloatingWindowManager.getInstance(MainApp.getInstance())
                                    .currentVoiceCallIdValue
                            )
                            .addParams("friend_id", this@apply.targetId ?: "")
                            .build()
                    }
                }
                viewBindItem?.root?.makeGone()
                bannerManager.hideBanner(this)
            }
        }
        // Swipe-up handler: with overlay permission it opens the mini call page for an initiated
        // call and hides the banner for any type; without permission it neither opens nor hides
        // anything and only shows the permission dialog.
        setOnMoveUpListener {
            // No bound bean means the swipe is ignored.
            val callBean = bean ?: return@setOnMoveUpListener
            if (hasOverlayPermission(context)) {
                if (callBean.extra.getInt("callMessageType") ==
                    CallMessageType.CALL_INITIATED.code
                ) {
                    openPage("voice_call_page") {
                        put("peer_uid", callBean.targetId ?: "")
                        put("profile", callBean.profile ?: "")
                        put("name", callBean.name ?: "")
                        put("display_model", "mini")
                        put("animation_type", "drop_down")
                        put("state", VoiceCallAction.WAITING.actionCode)
                    }
                }
                bannerManager.hideBanner(callBean)
                LocalTrack.clickWidget {
                    LocalTrack.Builder().setCard("voice_call_card")
                        .addParams("action_id", "pending")
                        .addParams(
                            "voicecall_id",
                            FloatingWindowManager.getInstance(MainApp.getInstance())
                                .currentVoiceCallIdValue
                        )
                        .addParams(
                            "friend_id",
                            callBean.targetId ?: ""
                        )
                        .build()
                }
            } else {
                showSystemDialog()
            }
        }
         // The click only reaches onItemClick if dispatchTouchEvent did not flag the gesture as a
         // swipe-up.
         bannerItemContainer().setOnClickListener {
            if (!hasDispatchMoveUp) {
                onItemClick?.invoke(bean)
            }
        }
    }

    /**
     * Captures the bean when it is created, so the delayed hide targets that bean even if the bean
     * field has changed by the time it runs; it passes true as the second argument.
     */
    inner class HideRunnable(val hideBean: BannerBean) : Runnable {
        override fun run() {
            bannerManager.hideBanner(hideBean, true)
        }
    }

    fun bannerItemContainer() = viewBind.flContainer

    override fun bindGlobalBanner(globalBanner: IGlobalBanner<BannerBean>) {
        this.globalBanner = globalBanner
    }

    /**
     * With showAni, the item fades to 0 and slides up by viewHeight over aniTime, and the teardown
     * runs when the animation ends. Without it, the teardown runs at once: clear _showing, detach
     * and drop the item, then animatorEnd, then hideCallBack. If showAni is true and no item
     * exists, none of these steps run.
     */
    override fun onHide(activity: Activity?, showAni: Boolean, animatorEnd: () -> Unit) {
        if (showAni) {
            viewBindItem?.root?.animate()?.run {
                alpha(0f)
                    .translationY(-viewHeight.toFloat())
                    .setDuration(aniTime)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        // Teardown happens only here; onAnimationCancel leaves the item attached
                        // and the state unchanged.
                        override fun onAnimationEnd(animation: Animator) {
                            _showing = false
                            viewBindItem?.root?.let { root ->
                                (root.parent as? ViewGroup)?.removeView(root)
                            }
                            viewBindItem = null
                            animatorEnd()
                            hideCallBack?.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    }).start()
            }
        } else {
            _showing = false
            viewBindItem?.root?.let { root ->
                (root.parent as? ViewGroup)?.removeView(root)
            }
            viewBindItem = null
            animatorEnd()
            hideCallBack?.invoke()
        }
    }

    override fun setHideCallBack(hideCallBack: () -> Unit) {
        this.hideCallBack = hideCallBack
    }

    /**
     * A null bean is ignored. If an item is already showing, only its contents are rebound, with
     * no new inflation and no animation. Otherwise, with replaceNewWithAni true, the container is
     * cleared only when it has more than one child or no item is bound, and then a new item is
     * always inflated. For example, with one leftover child and viewBindItem set, nothing is
     * cleared, so the container holds two children until the next call clears both.
     */
    override fun showBanner(bean: BannerBean?) {
        if (bean == null) {
            return
        }
        // Stored before any branch, so getBindBanner reports the latest bean even when only the
        // contents are rebound.
        this.bean = bean
        if (isShowing() && viewBindItem != null) {
            showBasicUiInfo(bean, viewBindItem)
            return
        }
        if (replaceNewWithAni) {
            if (bannerItemContainer().childCount > 1 || viewBindItem == null) {
                bannerItemContainer().removeAllViews()
            }
            initViewBindItem(true)
        } else {
            initViewBindItem(viewBindItem == null)
        }
        showBasicUiInfo(bean, viewBindItem)
        // The enter animation runs only when the bean asks for it; otherwise the item appears at
        // rest.
        if (bean.showAnimation) {
            playReplaceAni()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showBasicUiInfo(
        bean: BannerBean,
        viewBindItem: LayoutImCallingBinding?,
    ) {
        this@HoldingBannerView.bean = bean
        // The three branches are initiated, rejected, and any other code, including a missing key.
        val callMessageType = bean.extra.getInt("callMessageType")
        if (callMessageType == CallMessageType.CALL_INITIATED.code) {
            // Cancels a pending delayed hide from an earlier rejection, so a new incoming call is
            // not removed about a second after it appears.
            hideRunnable?.apply {
                MainThreadHandler.instance.removeCallbacks(this)
            }
            // The reused item may have been switched to its end layout before, so the visibility
            // of both layouts and the alpha are reset here.
            viewBindItem?.llCallingEnd?.makeGone()
            viewBindItem?.llCalling?.makeVisible()
            viewBindItem?.llCalling?.alpha = 1f
            viewBindItem?.avatar?.loadImage(bean.profile ?: "")
            viewBindItem?.profileNickName?.setData(
                nickName = bean.name ?: ""
            )
            // Accept opens the full call page with ACCEPT_CALL, logs "answer" and hides the item
            // root; it does not call bannerManager.
            viewBindItem?.ivAccept?.run {
                setOnSafeClickListener {
                    // 点击接听，打开通话页
                    openPage("voice_call_page") {
                        put("peer_uid", bean.targetId ?: "")
                        put("profile", bean.profile ?: "")
                        put("name", bean.name ?: "")
                        put("display_model", "full")
                        put("animation_type", "drop_down")
                        put("state", VoiceCallAction.ACCEPT_CALL.actionCode)
                    }
                    LocalTrack.clickWidget {
                        LocalTrack.Builder().setCard("voice_call_card")
                            .addParams("action_id", "answer")
                            .addParams(
                                "voicecall_id",
                                FloatingWindowManager.getInstance(MainApp.getInstance())
                                    .currentVoiceCallIdValue
                            )
                            .addParams(
                                "friend_id",
                                bean.targetId ?: ""
                            )
                            .build()
                    }
                    viewBindItem?.root?.makeGone()
                }
            }
            // Refuse opens the full call page with HANG_UP and logs "ring_off"; unlike accept, it
            // leaves the item as it is.
            viewBindItem?.ivRefused?.run {
                setOnSafeClickListener {
                    // 点击拒绝，挂断
                    openPage("voice_call_page") {
                        put("peer_uid", bean.targetId ?: "")
                        put("profile", bean.profile ?: "")
                        put("name", bean.name ?: "")
                        put("display_model", "full")
                        put("animation_type", "drop_down")
                        put("state", VoiceCallAction.HANG_UP.actionCode)
                    }
                    LocalTrack.clickWidget {
                        LocalTrack.Builder().setCard("voice_call_card")
                            .addParams("action_id", "ring_off")
                            .addParams(
                                "voicecall_id",
                                FloatingWindowManager.getInstance(MainApp.getInstance())
                                    .currentVoiceCallIdValue
                            )
                            .addParams(
                                "friend_id",
                                bean.targetId ?: ""
                            )
                            .build()
                    }
                }
            }
            // The only place _showing becomes true.
            _showing = true
        } else if (callMessageType == CallMessageType.CALL_REJECTED.code) {// 拒绝
            // A rejection only animates a banner that is currently showing. If none is showing,
            // the freshly added item is removed and nothing is posted.
            if (!isShowing()) {
                viewBindItem?.root?.let { root ->
                    (root.parent as? ViewGroup)?.removeView(root)
                }
                this@HoldingBannerView.viewBindItem = null
                return
            }
            // From the calling layout it animates to the end layout; if the calling layout is not
            // visible, it jumps straight to the end layout with a 12dp corner radius.
            viewBindItem?.run {
                if (llCalling.visibility == View.VISIBLE) {
                    switchFromCallingToCallingEndWithAnimation(this)
                } else {
                    root.radius = 12.getDpToPx().toFloat()
                    llCallingEnd.makeVisible()
                }
            }
            // Schedules the hide 1000ms later, so the end state is visible before removal; this
            // overwrites the reference without removing a runnable posted earlier.
            hideRunnable = HideRunnable(bean)
            hideRunnable?.apply {
                mainHandler.postToMainThreadDelay(this, 1000L)
            }
        } else {
            // Posts a hide for the next main loop pass and also hides right away, so hideBanner is
            // called twice for the same bean.
            hideRunnable = HideRunnable(bean)
            hideRunnable?.apply { mainHandler.postToMainThread(this) }
            bannerManager.hideBanner(bean)
        }
    }

    /**
     * Measures the target height first, then runs the height, radius and fade animations together,
     * each over 300ms.
     */
    private fun switchFromCallingToCallingEndWithAnimation(binding: LayoutImCallingBinding) {
        // 计算 llCallingEnd 的高度
        measureCallingEndHeight(binding)

        // toHeight is the natural height from the measurement just made; fromHeight is the height
        // of the current layout. For example, going from 180px to 96px shrinks llCalling by 84px
        // over 300ms.
        val toHeight = binding.llCallingEnd.measuredHeight
        val fromHeight = binding.llCalling.height

        // 高度动画
        animateHeightChange(binding.llCalling, fromHeight, toHeight)

        // 圆角动画
        animateCornerRadiusChange(binding.root)

        // 淡出淡入动画
        fadeOutCallingView(binding.llCalling)
        fadeInCallingEndView(binding.llCallingEnd)
    }

    /**
     * Width is fixed to llCalling's width and height is UNSPECIFIED, so measuredHeight becomes the
     * content's natural height at that width.
     */
    private fun measureCallingEndHeight(binding: LayoutImCallingBinding) {
        binding.llCallingEnd.measure(
            View.MeasureSpec.makeMeasureSpec(binding.llCalling.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }

    /**
     * Writes the animated height into the view's layoutParams on each frame; reassigning
     * layoutParams triggers a new layout pass.
     */
    private fun animateHeightChange(view: View, from: Int, to: Int) {
        ValueAnimator.ofInt(from, to).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                view.layoutParams = view.layoutParams.apply { height = value }
            }
            duration = 300
            start()
        }
    }

    private fun animateCornerRadiusChange(view: CardView) {
        // Interpolates 20dp down to 12dp, converting to pixels on every frame.
        ValueAnimator.ofFloat(20f, 12f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                view.radius = DensityUtil.dp2px(value).toFloat()
            }
            duration = 300
            start()
        }
    }

    /**
     * The view goes gone on both end and cancel, so it stops taking layout space either way.
     */
    private fun fadeOutCallingView(view: View) {
        view.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    view.makeGone()
                }

                override fun onAnimationCancel(animation: Animator) {
                    view.makeGone()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            .start()
    }

    private fun fadeInCallingEndView(view: View) {
        // Alpha is zeroed before the view is made visible, so it never flashes at full opacity.
        view.alpha = 0f
        view.makeVisible()
        view.animate()
            .alpha(1f)
            .setDuration(300)
            .start()
    }

    override fun getBannerHeight(): Int = height

    override fun getBindBanner(): BannerBean? = bean

    override fun isShowing(): Boolean = _showing

    /**
     * rebuild false keeps the current item untouched. true inflates a new item and appends it at
     * the top of flContainer with 12dp side margins and viewMarginTop, replacing the viewBindItem
     * reference without removing any earlier child.
     */
    private fun initViewBindItem(rebuild: Boolean) {
        if (rebuild) {
            viewBindItem = LayoutImCallingBinding.inflate(LayoutInflater.from(context))
            bannerItemContainer().addView(viewBindItem?.root, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP
                leftMargin = 12.getDpToPx()
                rightMargin = 12.getDpToPx()
                topMargin = viewMarginTop
            })
        }
    }

    /**
     * 替换时的入场动画
     *
     */
    private fun playReplaceAni() {
        // The item starts viewHeight above its rest position and any running animation on it is
        // cancelled. It then fades from 0.4 to 1 while sliding to 0 over aniTime.
        viewBindItem?.root?.translationY = -viewHeight.toFloat()
        viewBindItem?.root?.animate()?.run {
            cancel()
        }
        viewBindItem?.root?.alpha = 0.4f
        viewBindItem?.root?.animate()?.run {
            alpha(1f)
                .translationY(0f)
                .setDuration(aniTime)
                .start()
        }
    }

    // ==================== MOVE UP ====================

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // A null event is handed to onTouchEvent instead of being dispatched.
        event ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                hasDispatchMoveUp = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Upward travel is downY minus the current y. For example, with downY 200, y 180
                // and a slop of 16, the travel of 20 exceeds 16 and the swipe fires once for the
                // gesture. On MOVE the event still continues to the children.
                if (downY - event.y > touchSlop && !hasDispatchMoveUp) {
                    hasDispatchMoveUp = true
                    onMoveUp?.invoke()
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // If the swipe had not fired yet, returning true without super keeps ACTION_UP
                // from the children, so no click is delivered.
                if (downY - event.y > touchSlop && !hasDispatchMoveUp) {
                    hasDispatchMoveUp = true
                    onMoveUp?.invoke()
                    return true // 拦截事件，不继续传递
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun setOnBannerClickListener(onItemClick: (BannerBean?) -> Unit) {
        this.onItemClick = onItemClick
    }

    fun setOnMoveUpListener(onMoveUp: () -> Unit) {
        this.onMoveUp = onMoveUp
    }

    /**
     * Settings.canDrawOverlays reports whether this app may draw over other apps.
     */
    private fun hasOverlayPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    private fun requestOverlayPermission(context: Context) {
        // Opens the system overlay-permission screen scoped to this package through the given
        // context.
        val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
        intent.data = Uri.parse("package:${context.packageName}")
        context.startActivity(intent)
    }

    /**
     * The dialog is built on the top activity, which the cast requires to be a FragmentActivity.
     * Positive opens the permission settings and negative does nothing; request code 1 is passed
     * back to both listeners.
     */
    private fun showSystemDialog() {
        SystemDialog.create((AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager) // 读取 FragmentManager
            .setTitle(
                Util.f(R.string.message_chat_voicecall_floatingwindowpermissions_title)
            ) // 设置标题（StringRes）
            .showCancelView(true) // 显示取消按钮
            .setContent(
                Util.f(R.string.message_chat_voicecall_floatingwindowpermissions_description)
            ) // 设置内容（StringRes）
            .setPositive(
                Util.f(R.string.settings_setting_default_tosetting)
            ) // 设置确认按钮文案（StringRes）
            .setNegative(
                Util.f(R.string.global_popupbutton_general_center_cancel)
            ) // 设置取消按钮文案（StringRes）
            .setRequestCode(1) // 设置请求码
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) { // 回调方式设置点击事件监听器

                    requestOverlayPermission(AppStateObservable.getTopActivity())
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) { // 回调方式设置点击事件监听器

                }
            })
            .show(
                AppStateObservable.getTopActivity()
            )
    }

}
