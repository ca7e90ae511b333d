/*
 * Shows a slide-in match card: a FrameLayout implementing IBannerView that binds one
 * ViewSoulmateBannerBinding item at a time into flContainer from a BannerBean's targetId and extra
 * values. showBanner either rebinds the current item in place or inflates a new one and
 * cross-animates it against the old one, then schedules an auto-hide from the bean's remaining
 * show time. When the manager hides the banner, onHide slides the item up and removes it, and only
 * after a jump click does it open a private conversation with the target. The guards reset in
 * showBasicUiInfo limit each bound card to one jump and one conversation opening.
 */
package service.banner

import android.annotation.SuppressLint
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.md.im.MDLog
import com.md.imlib.model.Conversation
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ViewGlobalBannerSoulmateBinding
import com.rallenia.obteto.databinding.ViewSoulmateBannerBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.formatter.PunctuationRules
import com.rallenia.obteto.formatter.PunctuationType
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.utils.SoundVibratorUtils
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONObject
import service.UserOnlineStatus
import utils.SoulmateTrack
import zap.ZapTicket

class SoulmateBannerView : FrameLayout, IBannerView {

    val TAG = "SoulmateBannerView"

    /**
     * The banner currently bound. It is replaced on every showBanner and read by the auto-hide
     * runnable, the tracking calls and the conversation opened in onHide.
     */
    private var bean: BannerBean? = null
    private var downY = 0f
    private var globalBanner: IGlobalBanner<BannerBean>? = null
    private var onItemClick: ((BannerBean) -> Unit)? = null
    private var onMoveUp: (() -> Unit)? = null
    /**
     * Item height of 450dp, used only when an item is added without the replace animation.
     */
    private var height: Int = DensityUtil.dp2px(450f)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Inflated with attachToParent false so that the init block adds the root itself.
     */
    private val viewBind: ViewGlobalBannerSoulmateBinding by lazy {
        ViewGlobalBannerSoulmateBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBind.root)
        setOnBannerClickListener {

        }
        // This listener is what flContainer receives in showBasicUiInfo: a move-up marks the card
        // so later jump clicks are ignored, then asks the manager to hide the current bean.
        setOnMoveUpListener {
            hasDispatchMoveUp = true
            bean?.let { it ->
                bannerManager.hideBanner(it)
            }
        }
    }

    fun bannerItemContainer(): ViewGroup = viewBind.flContainer

    /**
     * Slide distance for the animations. New items start 450dp above their slot, exits move up by
     * the same amount, and outgoing items during a replace move down by viewHeight minus
     * viewMarginTop (450dp minus 0).
     */
    private val viewHeight by lazy { DensityUtil.dp2px(450f) }
    private val viewMarginTop by lazy { DensityUtil.dp2px(0f) }
    private var hideCallBack: (() -> Unit)? = null
    override fun getBannerHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    private var _showing = false
    override fun isShowing() = _showing

    /**
     * item的进出动画
     */
    private var aniTime = 400L
    /**
     * Never reassigned in this class, so showBanner always takes the animated replace path.
     */
    private var replaceNewWithAni = true
    override fun bindGlobalBanner(globalBanner: IGlobalBanner<BannerBean>) {
        this.globalBanner = globalBanner
    }

    /**
     * A null bean is ignored and leaves the current card and timer untouched.
     */
    override fun showBanner(bean: BannerBean?) {
        if (bean == null) return
        this.bean = bean
        _showing = true
        // Content-only updates rebind the existing item with no new inflate, animation or
        // vibration, but they still restart the auto-hide timer below.
        if (bean.justUpdateContent && viewBindItem != null) {
            showBasicUiInfo(bean, viewBindItem)
        } else {
            // 更新UI
            if (replaceNewWithAni) {
                refreshNewItemWithAni(bean)
            } else {
                if (viewBindItem == null) {
                    viewBindItem = ViewSoulmateBannerBinding.inflate(LayoutInflater.from(context))
                    bannerItemContainer().addView(
                        viewBindItem?.root,
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    )
                }
                showBasicUiInfo(bean, viewBindItem)
            }
            SoundVibratorUtils.vibrate(context)
        }
        // Restarted on every show, so the timer counts from the new bean's remaining time rather
        // than the old one's.
        postAutoHideRunnable()
        bringToFront()
    }

    /**
     * The item treated as live. During a replace animation the container briefly holds both this
     * item and the incoming one until resetBindItem swaps them.
     */
    private var viewBindItem: ViewSoulmateBannerBinding? = null

    private fun resetViewBeforeShowNetItem() {

    }

    /**
     * Adds a new item on top of the current one, then hands off to playReplaceAni or resetBindItem
     * to retire the old one.
     */
    private fun refreshNewItemWithAni(bean: BannerBean) {
        // More than one child means an earlier swap never finished, and no live item means there
        // is nothing to animate out. In either case the container is emptied first, so only the
        // old item and the new one can coexist.
        if (bannerItemContainer().childCount > 1 || viewBindItem == null) {
            // Clearing the listener before cancel stops a pending handoff from the earlier
            // animation from running against the emptied container.
            viewBindItem?.root?.animate()?.setListener(null)?.cancel()
            bannerItemContainer().removeAllViews()
            viewBindItem = null
        }

        val viewBindItemNew = ViewSoulmateBannerBinding.inflate(LayoutInflater.from(context))
        bannerItemContainer().addView(
            viewBindItemNew.root,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
        resetViewBeforeShowNetItem()
        // Binding hides the new root until the avatar request finishes, so the slide-in below may
        // run while the view is still GONE.
        showBasicUiInfo(bean, viewBindItemNew)

        if (bean.showAnimation) {
            playReplaceAni(viewBindItemNew)
        } else {
            // Without animation, the old item is removed at once.
            resetBindItem(viewBindItemNew)
        }
    }

    /**
     * Removes the old root and promotes the new binding. Calling it with the already-live binding
     * does nothing, so a repeated end callback cannot remove the live item.
     */
    private fun resetBindItem(viewBindItemNew: ViewSoulmateBannerBinding) {
        if (viewBindItem != viewBindItemNew) {
            viewBindItem?.run {
                bannerItemContainer().removeView(this.root)
            }
            viewBindItem = viewBindItemNew
        }
    }


    /**
     * 新item的进出场动画
     */
    private fun playReplaceAni(viewBindItemNew: ViewSoulmateBannerBinding) {
        //新banner从上方飞入
        viewBindItemNew.root.apply {
            // Example: with viewHeight at 450dp, the item starts 450dp above its slot at 40%
            // opacity and settles at 0 over 400ms.
            translationY = -viewHeight.toFloat()
            alpha = 0.4f
        }.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(aniTime)
            .start()


        //last ui 动画
        if (viewBindItem != viewBindItemNew) {
            // The outgoing item is captured before resetBindItem replaces the field.
            val last = viewBindItem
            // Stops any earlier animation on the outgoing root so the fade below starts from its
            // current state.
            last?.root?.animate()?.cancel()
            val anim = last?.root?.animate()
                ?.alpha(0f)
                ?.translationY((viewHeight - viewMarginTop).toFloat())
                ?.setDuration(aniTime)
            // The swap waits for the fade to end, so the old item stays on screen while it leaves.
            // A null result means there was no outgoing item, so the new one is promoted
            // immediately.
            if (anim?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        resetBindItem(viewBindItemNew)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                }) == null
            ) {
                //动画未开启
                resetBindItem(viewBindItemNew)
            }
        }
    }

    /**
     * Auto-hide goes through GlobalBannerManager.instance with whichever bean is bound when it
     * fires, not the one bound when it was posted.
     */
    private val autoHideRunnable = Runnable {
        bean?.let {
            GlobalBannerManager.instance.hideBanner(it)
        }
    }

    /**
     * 发送自动收起
     */
    private fun postAutoHideRunnable() {
        // Removing first keeps at most one pending auto-hide per view.
        removeCallbacks(autoHideRunnable)
        bean?.let {
            val leftShowTime = it.leftShowTime()
            postDelayed(autoHideRunnable, leftShowTime)
        }
    }

    fun setOnBannerClickListener(onItemClick: (BannerBean) -> Unit) {
        this.onItemClick = onItemClick
    }

    fun setOnMoveUpListener(onMoveUp: () -> Unit) {
        this.onMoveUp = onMoveUp
    }

    override fun getBindBanner(): BannerBean? {
        return bean
    }

    /**
     * Per-card guards, reset by showBasicUiInfo: hasDispatchMoveUp blocks jumps after a
     * flContainer move-up, hasHandleJump allows one jump per card, and hasHandleJumpCallBack
     * allows one conversation opening per card.
     */
    private var hasDispatchMoveUp = false
    private var hasHandleJump = false
    private var hasHandleJumpCallBack = false

    /**
     * Binds the bean into the given item: resets the per-card guards, reports and tracks the view,
     * wires gestures and clicks, and fills the text and avatar. The root stays GONE until the
     * avatar request succeeds or fails, and either outcome shows it.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun showBasicUiInfo(bean: BannerBean, viewBindItem: ViewSoulmateBannerBinding?) {
        this.bean = bean
        hasHandleJump = false
        hasDispatchMoveUp = false
        hasHandleJumpCallBack = false

        viewBindItem?.root?.visibility = View.GONE
        // op is read here only for view tracking; clicks and closes read it again from extra.
        val op = bean.extra.getInt("op")
        (zap.of("ChatService") as IChatService?)?.run {
            reportSoulmateMatchHasRead(bean?.extra?.getString("msgId") ?: "", 1)
        }
        SoulmateTrack.viewDialog(
            PageTrackHelper.findResumeTrackNode()?.pageName ?: "",
            bean.targetId ?: "",
            op
        )
        viewBindItem?.run {
            // A move-up on the root hides the bean without setting hasDispatchMoveUp, unlike the
            // flContainer move-up wired below.
            root?.setOnMoveUp {
                bean?.let {
                    bannerManager.hideBanner(it)
                }
            }
            root?.setOnSafeClickListener {
                jumpToChatAndTrack(bean)
            }
            flContainer.setWaveOffset(getDpToPx(27))
            flContainer.setOnMoveUp(onMoveUp)



            // 名字左边距按屏幕宽度的 145/375 设置
            val params = (tvName.layoutParams as ConstraintLayout.LayoutParams)
            // The margin is applied after a 50ms delay. Example: on a 1080px-wide screen, 1080 *
            // 145 / 375 in integer math gives 417px.
            tvName.postDelayed({
                params.marginStart = ScreenUtils.getScreenWidth(context) * 145 / 375
                tvName.layoutParams = params
            }, 50)


            // The description reads as a 24dp by 24dp icon, then the cupid name and colon in the
            // name color, then dnaDesc in the body color.
            tvSoulmateDesc.setText(
                buildTwoStrsWithIcon(
                    context,
                    R.mipmap.soulmate_avatar,
                    24,
                    24,
                    context.getString(R.string.global_world_cupid_name) + PunctuationRules.format(
                        PunctuationType.COLON
                    ),
                    context.getColor(R.color.soulmate_match_name),
                    bean.extra.getString("dnaDesc") ?: "",
                    context.getColor(R.color.color_0b0b0b_80)
                )
            )
            // A missing isOnline flag counts as offline and hides the online badge.
            llOnline.visibility =
                if (!bean.extra.getBoolean("isOnline", false)) View.GONE else View.VISIBLE
            val str = bean.extra.getString("apose") ?: ""
            tvName.text = bean.extra.getString("nickName")
            MDLog.d(TAG, "showBasicUiInfo: apose = $str")
            // Both outcomes of the avatar request make the item visible and recompute the
            // description gravity. Returning false leaves Glide to set the image or error drawable
            // itself.
            GlideModule.withContext(context)
                .loadUrl(str)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        root?.visibility = View.VISIBLE
                        // Replays the slide-in on this item. If it is already the live item, only
                        // the entry part runs.
                        playReplaceAni(viewBindItem)
                        updateDescGravity()
                        MDLog.e(TAG, "onLoadFailed: $e")
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        root?.visibility = View.VISIBLE
                        updateDescGravity()
                        MDLog.d(TAG, "onResourceReady: $str")
                        return false
                    }
                })
                .into(ivApose)
            // Close records a close click, then hides the bean through the manager, passing true
            // as the second argument.
            icClose.setOnSafeClickListener {
                traceHide()
                this@SoulmateBannerView.bean?.let { bannerManager.hideBanner(it, true) }
            }

            // An absent or empty greeting selects the cupid button label; otherwise the say-hi
            // label is shown, matching the greet or goto_know choice tracked on click.
            if (TextUtils.isEmpty(bean.extra.getString("greeting"))) {
                tvNext.text = getStrRes("global_pop_up_cupid_button_name")
            } else {
                tvNext.text = getStrRes("cupid_chat_match_success_card_sayhi_button")
            }
            tvNext.setOnSafeClickListener {
                jumpToChatAndTrack(bean)
            }
        }


    }

    /**
     * Handles both the card tap and the button tap. It tracks the click, reports action 0 to the
     * chat service, marks isJumpToAi and asks the manager to hide, so the conversation opens from
     * onHide once the exit finishes. It runs at most once per bound card, and not at all after a
     * flContainer move-up.
     */
    private fun jumpToChatAndTrack(bean: BannerBean) {
        MDLog.d(TAG, "jumpToChatAndTrack: ${bean.targetId}")
        if (hasHandleJump || hasDispatchMoveUp) {
            return
        }
        hasHandleJump = true
        val greeting = bean.extra.getString("greeting") ?: ""
        SoulmateTrack.clickDialog(
            bean.extra.getString("page") ?: "",
            bean.targetId ?: "",
            if (!TextUtils.isEmpty(greeting)) {
                "greet"
            } else {
                "goto_know"
            },
            bean.extra.getInt("op"),
            greeting
        )
        (zap.of("ChatService") as IChatService?)?.run {
            soulmatePopAction(0)
        }
        // Set before hideBanner so that traceHide skips the close event and onHide's callback
        // opens the conversation.
        isJumpToAi = true
        bannerManager.hideBanner(bean)

    }

    /**
     * 点击后收起时打开会话
     */
    private var isJumpToAi = false
    /**
     * Slides the item up by viewHeight, then clears the showing state, opens the conversation if a
     * jump was requested, and runs animatorEnd and then hideCallBack.
     */
    override fun onHide(activity: Activity?, showAni: Boolean, animatorEnd: () -> Unit) {
        MDLog.d(TAG, "onHide: ")
        traceHide()
        onHide(activity, showAni, -viewHeight.toFloat()) {
            _showing = false
            if (isJumpToAi) {
                // A second hide after the jump was handled returns from the lambda here, so
                // isJumpToAi stays set and neither animatorEnd nor hideCallBack runs for it.
                if (hasHandleJumpCallBack) {
                    return@onHide
                }
                hasHandleJumpCallBack = true
                MDLog.d(TAG, "onHide: next click")
                // A null cache lookup means no conversation for targetId is cached yet, so one is
                // seeded from the banner extras before opening; missing online values default to
                // 0.
                val targetId = ConversationService.getIMConversationByCache(bean?.targetId?:"")
                if (targetId == null) {
                    ConversationService.updateIMConversationCache(bean?.targetId?:"", ImConversationsBean().apply {
                        conversationId = bean?.targetId?:""
                        conversationName = bean?.extra?.getString("nickName")
                        cover = bean?.extra?.getString("userAvatar")
                        userOnlineStatus = UserOnlineStatus().apply {
                            onlineStatus = bean?.extra?.getInt("onlineStatus")?:0
                            timestamp = bean?.extra?.getLong("timeStamp")?:0L
                        }
                    })
                }
                // Opens a private conversation with the target through the ticket, passing the
                // nickname and avatar from the extras.
                ZapTicket("ChatService").withAction("open_conversation")
                    .withServiceParams(JSONObject().apply {
                        put("userId", bean?.targetId)
                        put("conversationType", Conversation.ConversationType.PRIVATE.value)
                        put("businessType", "4")
                        put("nickname", bean?.extra?.getString("nickName"))
                        put("profile", bean?.extra?.getString("userAvatar"))
                    })
                    .ship()
            }
            // Cleared after each completed hide so the next card starts without a pending jump.
            isJumpToAi = false
            animatorEnd.invoke()
            hideCallBack?.invoke()
        }
    }

    override fun setHideCallBack(hideCallBack: () -> Unit) {
        this.hideCallBack = hideCallBack
    }

    /**
     * Records a close click and reports action 1, but only when the hide does not come from a jump
     * click. When op is absent or the bean is null, op defaults to 1 here.
     */
    private fun traceHide() {
        if (isJumpToAi) {
            return
        }
        SoulmateTrack.clickDialog(
            bean?.extra?.getString("page") ?: "",
            bean?.targetId ?: "",
            "close",
            bean?.extra?.getInt("op") ?: 1
        )
        (zap.of("ChatService") as IChatService?)?.run {
            soulmatePopAction(1)
        }
    }

    /**
     * Shared hide path: zeroes the bean's dismissTime and cancels the auto-hide, then removes the
     * item either after a fade and slide to targetY or at once.
     */
    private fun onHide(
        activity: Activity?,
        showAni: Boolean,
        targetY: Float = -viewHeight.toFloat(),
        callback: () -> Unit = {},
    ) {
        bean?.dismissTime = 0L
        removeCallbacks(autoHideRunnable)
        if (showAni) {
            // With showAni true but no bound item, this chain does nothing, so neither realHide
            // nor callback runs.
            viewBindItem?.root
                ?.animate()
                ?.alpha(0f)
                ?.translationY(targetY)
                ?.setDuration(aniTime)
                ?.setListener(object : Animator.AnimatorListener {
                    // Guards against both cancel and end firing, so realHide and callback run once
                    // per hide.
                    private var finished = false

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (finished) return
                        finished = true
                        realHide(activity)
                        callback()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        if (finished) return
                        finished = true
                        //after cancel, old ui ready removed directly
                        realHide(activity)
                        callback()
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                ?.start()
        } else {
            realHide(activity)
            callback()
        }
    }

    /**
     * Removes the live root only if the container still holds it, and always drops the reference,
     * so a later showBanner inflates a fresh item.
     */
    private fun realHide(activity: Activity?) {
        viewBindItem?.run {
            this.root?.also {
                if (bannerItemContainer().indexOfChild(it) != -1) {
                    bannerItemContainer().removeView(it)
                }
            }
        }
        viewBindItem = null
    }

    /**
     * Posted so that lineCount reflects the text after layout: multi-line descriptions align to
     * the start, and single lines are centered.
     */
    internal fun updateDescGravity() {
        viewBindItem?.tvSoulmateDesc?.let { tvSoulmateDesc ->
            tvSoulmateDesc?.post {
                if (tvSoulmateDesc.lineCount > 1) {
                    tvSoulmateDesc.gravity = Gravity.START
                } else {
                    tvSoulmateDesc.gravity = Gravity.CENTER
                }
            }
        }

    }

    /**
     * Builds the same icon-plus-two-colored-texts string as buildTwoStrsWithIcon, but as a member
     * of this view.
     */
    fun build(
        context: Context,
        imageResId: Int, imageWidthDp: Int, imageHeightDp: Int,
        text1: String, text1Color: Int,
        text2: String, text2Color: Int
    ): SpannableStringBuilder {
        val scaledBitmap =
            Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(context.resources, imageResId),
                getDpToPx(imageWidthDp),
                getDpToPx(imageHeightDp),
                true
            )
        val spannableStringBuilder = SpannableStringBuilder()

        // 添加本地图标
        val imageSpan = ImageSpan(context, scaledBitmap, ImageSpan.ALIGN_BOTTOM)
        // Three placeholder characters carry the ImageSpan, so the icon is drawn in their place;
        // the span covers exactly 0 to 3.
        val iconSpannableString = SpannableString("img")
        iconSpannableString.setSpan(imageSpan, 0, iconSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置第一段文字的颜色
        val builder = SpannableString(text1)
        builder.setSpan(ForegroundColorSpan(text1Color), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置后续文字的颜色
        val afterSpannableString = SpannableString(text2)
        afterSpannableString.setSpan(ForegroundColorSpan(text2Color), 0, afterSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.append(iconSpannableString)
        spannableStringBuilder.append(builder)
        spannableStringBuilder.append(afterSpannableString)

        return spannableStringBuilder
    }

    companion object {
        /**
         * Decodes imageResId, scales it to the given dp size (24dp by 24dp becomes getDpToPx(24)
         * pixels each way), and returns the icon, then text1 in text1Color, then text2 in
         * text2Color, with nothing between the parts.
         */
        fun buildTwoStrsWithIcon(
            context: Context,
            imageResId: Int, imageWidthDp: Int, imageHeightDp: Int,
            text1: String, text1Color: Int,
            text2: String, text2Color: Int
        ): SpannableStringBuilder {
            val bitmap = BitmapFactory.decodeResource(context.resources, imageResId)
            val scaledBitmap =
                Bitmap.createScaledBitmap(
                    bitmap,
                    getDpToPx(imageWidthDp),
                    getDpToPx(imageHeightDp),
                    true
                )
            val spannableStringBuilder = SpannableStringBuilder()
            val builder: SpannableString

            // 添加本地图标
            val imageSpan = ImageSpan(context, scaledBitmap, ImageSpan.ALIGN_BOTTOM)
            val iconSpannableString = SpannableString("img")
            iconSpannableString.setSpan(imageSpan, 0, iconSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 设置第一段文字的颜色
            builder = SpannableString(text1)
            // Each span runs from 0 to its own part's length, so the colors stay within their
            // parts after appending.
            builder.setSpan(ForegroundColorSpan(text1Color), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 设置后续文字的颜色
            val afterSpannableString = SpannableString(text2)
            afterSpannableString.setSpan(ForegroundColorSpan(text2Color), 0, afterSpannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 将所有部分添加到 SpannableStringBuilder
            spannableStringBuilder.append(iconSpannableString)
            //加上标签
            spannableStringBuilder.append(builder)
            spannableStringBuilder.append(afterSpannableString)

            return spannableStringBuilder
        }
    }
}
