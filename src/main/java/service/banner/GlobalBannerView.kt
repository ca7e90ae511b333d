/*
 * Shows one in-app banner card inside a container and swaps card bindings as new BannerBean values
 * arrive. showBanner stores the bean, then either refreshes the text on the current card or
 * inflates a new card binding. For a new card it slides the card in while the old one fades
 * downward; resetBindItem then removes the old card and keeps the new one as viewBindItem. Every
 * show re-arms a delayed runnable that asks GlobalBannerManager to hide after the bean's remaining
 * time. onHide animates the card up and out, clears viewBindItem and runs the caller's callback
 * and then the registered hide callback, while touch dispatch turns an upward swipe past the touch
 * slop into the move-up hook and suppresses the click.
 */
package service.banner

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import com.google.gson.reflect.TypeToken
import com.md.im.MDLog
import com.md.imlib.model.Conversation
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.fromJson
import com.rallenia.obteto.common.utils.formatLimit
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.databinding.ViewGlobalBannerBinding
import com.rallenia.obteto.databinding.ViewGlobalBannerItemBinding
import com.rallenia.obteto.extend.getColor
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.local.chat.viewModel.SoulmateUtils
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.storyConsume.util.loadByGlide
import service.friend.getFriendRelationManager

class GlobalBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle),IBannerView {
    /**
     * The bean currently shown, read by the click, move-up and auto-hide paths; it is replaced on
     * each showBanner and again inside showBasicUiInfo.
     */
    private var bean: BannerBean? = null
    /**
     * Fixed 128dp value reported by getBannerHeight, separate from the 112dp viewHeight used for
     * animation offsets.
     */
    private val height = DensityUtil.dp2px(128f)
    private var globalBanner: IGlobalBanner<BannerBean>? = null
    private var onItemClick: ((item: BannerBean?) -> Unit)? = null
    private var onMoveUp: (() -> Unit)? = null
    /**
     * The current card's binding; during a replace animation the new card is already in the
     * container, but this still points at the outgoing card until its fade ends.
     */
    private var viewBindItem :ViewGlobalBannerItemBinding?= null
    /**
     * Chooses between refreshNewItemWithAni and reusing a single inflated card in showBanner.
     */
    private var replaceNewWithAni = true//替换最新条目用动画
    private val viewBind : ViewGlobalBannerBinding by lazy {
        ViewGlobalBannerBinding.inflate(LayoutInflater.from(context),this,false)
    }


    private var aniTime = 400L
    /**
     * Slide distance in pixels: new cards start this far above their place, and hiding cards move
     * this far up.
     */
    private val viewHeight by lazy {
        DensityUtil.dp2px(112f)
    }

    /**
     * Subtracted from viewHeight, so an outgoing card slides down only 112dp − 40dp = 72dp.
     */
    private val viewMarginTop by lazy {
        DensityUtil.dp2px(40f)//动画 部分显示卡面
    }

    private val touchSlop:Int by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    init {
        // The binding is inflated with attachToRoot false, so its root has to be added here
        // explicitly.
        addView(viewBind.root)
        setOnBannerClickListener { item ->
            item?.let {
                BannerActionHelper.onItemClick(bannerInfo =it)
            }
        }

        // Swiping up hides the current bean through the manager instead of calling onHide
        // directly.
        setOnMoveUpListener {
            bean?.let {
                bannerManager.hideBanner(it)
            }

        }

        // The click is ignored when the same gesture already counted as an upward swipe, so a
        // swipe never triggers the banner action.
        bannerItemContainer().setOnClickListener {
            if (!hasDispatchMoveUp) {
                onItemClick?.invoke(bean)
            }
        }
    }

    fun bannerItemContainer():ViewGroup{
        return viewBind.flContainer
    }

    private var downY = 0f
    private var hasDispatchMoveUp = false

    /**
     * Children receive events as usual except on a qualifying up or cancel. Take a down at 300px
     * and an up at 270px with a slop of 24px: 30 > 24, so onMoveUp fires once and the up is
     * consumed, and the click listener never sees it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.onTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                // Each new gesture clears the flag, so one swipe per gesture can fire onMoveUp.
                hasDispatchMoveUp = false
                return super.dispatchTouchEvent(ev)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val moveY = ev.y
                if (downY - moveY > touchSlop && !hasDispatchMoveUp) {
                    hasDispatchMoveUp = true
                    onMoveUp?.invoke()
                    return true
                }
            }
            // A swipe detected mid-gesture fires at once, but the event still propagates; the flag
            // then stops the up branch and the click from firing again.
            MotionEvent.ACTION_MOVE -> {
                val moveY = ev.y
                if (downY - moveY > touchSlop && !hasDispatchMoveUp) {
                    hasDispatchMoveUp = true
                    onMoveUp?.invoke()
                }
                return super.dispatchTouchEvent(ev)
            }
            else -> return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getBannerHeight(): Int {
        return height
    }

    override fun bindGlobalBanner(globalBanner: IGlobalBanner<BannerBean>) {
        this.globalBanner = globalBanner
    }

    override fun getBindBanner() = bean

    private var hideCallBack: (() -> Unit)? = null
    override fun setHideCallBack(hideCallBack: () -> Unit) {
        this.hideCallBack = hideCallBack
    }

    private var _showing = false
    override fun isShowing() = _showing

    fun setOnBannerClickListener(onItemClick: (item: BannerBean?) -> Unit) {
        this.onItemClick = onItemClick
    }

    fun setOnMoveUpListener(onMoveUp: () -> Unit) {
        this.onMoveUp = onMoveUp
    }


    /**
     * The new card starts one viewHeight above its place at 40% opacity and drops in, while the
     * previous card fades and slides down. Only when that fade ends does resetBindItem drop the
     * old card and adopt the new one.
     */
    private fun playReplaceAni(viewBindItemNew: ViewGlobalBannerItemBinding) {
        //设置初始状态
        viewBindItemNew.root.translationY = -viewHeight.toFloat()
        viewBindItemNew.root.alpha = .4f
        //执行动画
        viewBindItemNew.root.animate().setDuration(aniTime).translationY(0f).alpha(1f).start()
        //下划切换，因为viewBindItem 不断切换，所以每次找最新的旧viewBindItem 执行切换动画
        viewBindItem?.root?.animate()?.cancel()
        viewBindItem?.root?.animate()?.alpha(0f)?.translationY(viewHeight - viewMarginTop.toFloat())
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

            }) ?: let { //没有旧布局时直接替换
                resetBindItem(viewBindItemNew)
            }

    }

    /**
     * Removes the outgoing card from the container, then makes the new binding the current one.
     */
    private fun resetBindItem(viewBindItemNew: ViewGlobalBannerItemBinding) {
        //把之前的清除
        viewBindItem?.run {
            bannerItemContainer().removeView(this.root)
        }
        viewBindItem = viewBindItemNew
    }

    private fun resetViewBeforeShowNetItem() {
    }

    /**
     * Hides whichever bean is current when the runnable runs, which may differ from the bean
     * current at posting time.
     */
    private val autoHideRunnable = Runnable {
        bean?.let {
            GlobalBannerManager.instance.hideBanner(it)
        }
    }

    /**
     * Removing first keeps at most one auto-hide pending, so each show restarts the countdown with
     * leftShowTime() milliseconds.
     */
    private fun postAutoHideRunnable() {
        removeCallbacks(autoHideRunnable)
        bean?.let {
            postDelayed(autoHideRunnable,it.leftShowTime())
        }
    }

    /**
     * Null beans are ignored, and the DNA-update check can reject a bean before any state changes.
     */
    override fun showBanner(bean: BannerBean?) {
        bean?:return

        //DNA更新弹窗需检查是否可展示
        bean.extra.getBoolean("isDNAUpdate", false).let {
            if (it) {
                if (!SoulmateUtils.isCanShowNDAUpdate()) {
                    return
                }
                // Records that the DNA popup was shown, so later checks pass only as SoulmateUtils
                // allows.
                SoulmateUtils.saveHasUpdateDNAPop()
            }
        }
        this.bean = bean
        this._showing = true

        val currentItem = viewBindItem
        // Content-only updates reuse the existing card without animation; with no current card
        // they fall through to a full replace.
        if (bean.justUpdateContent && currentItem != null) {
            showBasicUiInfo(bean,currentItem)
        } else {
            if (replaceNewWithAni) {
                refreshNewItemWithAni(bean)
            } else {
                // The non-animated path inflates a card once and reuses it; unlike the animated
                // path, its layout has no side margins.
                if (viewBindItem == null) {
                    viewBindItem = ViewGlobalBannerItemBinding.inflate(
                        LayoutInflater.from(context)
                    )
                    val bIndexLayout = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    bIndexLayout.gravity = Gravity.BOTTOM
                    bIndexLayout.bottomMargin = 5.dpToPx

                    bannerItemContainer().addView(viewBindItem?.root,bIndexLayout)
                }
                showBasicUiInfo(bean,viewBindItem)
            }
        }
        postAutoHideRunnable()
        // Raises the banner above its sibling views in the parent.
        bringToFront()//topOne
    }

    /**
     * If the container holds more than one card (a replace still animating) or no card is current,
     * everything is cleared first. This keeps at most the current card and the new card
     * overlapping.
     */
    private fun refreshNewItemWithAni(bean: BannerBean) {
        if (bannerItemContainer().childCount > 1 || viewBindItem == null) {
            //移除所有
            viewBindItem?.root?.animate()?.setListener(null)?.cancel()
            bannerItemContainer().removeAllViews()
            viewBindItem = null
        }
        val viewBindItemNew = ViewGlobalBannerItemBinding.inflate(
            LayoutInflater.from(context)
        )
        val bIndexLayout = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        bIndexLayout.gravity = Gravity.BOTTOM
        bIndexLayout.leftMargin = 12.dpToPx
        bIndexLayout.rightMargin = 12.dpToPx
        bIndexLayout.bottomMargin = 5.dpToPx
        //用动画，最新快到就新建一个，新建后会和就布局重合
        bannerItemContainer().addView(viewBindItemNew.root,bIndexLayout)
        //重置新布局
        resetViewBeforeShowNetItem()
        //更新基本信息
        showBasicUiInfo(bean,viewBindItemNew)
        //执行切换动画
        if (bean.showAnimation) {
            playReplaceAni(viewBindItemNew)
        } else {
            resetBindItem(viewBindItemNew)
        }

    }

    /**
     * Auto-hide is cancelled first so it cannot start another hide. With animation, the card fades
     * while moving up one viewHeight, and _showing stays true until the end. If there is no card,
     * the method returns without calling animatorEnd or hideCallBack.
     */
    override fun onHide(activity:Activity?, showAni: Boolean, animatorEnd: () -> Unit) {
        removeCallbacks(autoHideRunnable)
        if (showAni) {
            val c: ViewPropertyAnimator = viewBindItem?.root?.animate()
                ?.alpha(0f)?.translationY(-viewHeight.toFloat())
                ?.setDuration(aniTime) ?:return
            c.setListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Cleanup mirrors the non-animated branch: detach the card, clear the binding,
                // then call the caller's callback before the registered hide callback.
                override fun onAnimationEnd(animation: Animator) {
                    _showing = false
                    viewBindItem?.root?.apply {
                        val parent = this.parent
                        if (parent is ViewGroup) {
                            parent.removeView(this)
                        }
                    }
                    viewBindItem = null

                    animatorEnd()
                    hideCallBack?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            c.start()
        } else {
            _showing = false
            viewBindItem?.root?.apply {
                val parent = this.parent
                if (parent is ViewGroup) {
                    parent.removeView(this)
                }
            }
            viewBindItem = null

            animatorEnd()
            hideCallBack?.invoke()
        }
    }

    /**
     * Detaches this whole banner from the activity's decor view and the current card from the
     * container, checking membership before each removal; exceptions are logged rather than
     * thrown.
     */
    private fun realHide(activity: Activity?) {

        try {
            val parent = activity?.window?.decorView
            if (parent is ViewGroup) {
                if (parent.indexOfChild(this) != -1) {   //check before remove
                    parent.removeView(this)
                }
            }
            viewBindItem?.root?.apply root@{
                bannerItemContainer().apply {
                    if (indexOfChild(this@root) != -1) {   //check before remove
                        removeView(this@root)
                    }
                }
            }

            viewBindItem = null
        } catch (e:Exception) {
            MDLog.e("GlobalBannerView","realHide " + "error: ${e.message}")
        }
    }

    /**
     * Fills the avatar, friend badge, name, optional member prefix, content, counter and card
     * colour. It also rebinds this.bean, so content-only updates change what clicks and auto-hide
     * act on.
     */
    @SuppressLint("SetTextI18n")
    private fun showBasicUiInfo(bean: BannerBean, viewBindItem: ViewGlobalBannerItemBinding?) {
        this.bean = bean
        showHeadIcon(bean, viewBindItem)

        //show bff
        showBffIcon(bean, viewBindItem)

        //name
        viewBindItem?.tvNickName?.setText(bean.name)
        viewBindItem?.tvNickName?.setTextColor(getColor(bean.nameColor))

        // The member line is hidden for a null or empty name; otherwise it shows the name followed
        // by a full-width colon.
        viewBindItem?.tvMemberName?.visibility = if (bean.groupMemberName.isNullOrEmpty()) GONE else VISIBLE

        bean.groupMemberName?.let { memberName ->
            if (memberName.isNotEmpty()) {
                viewBindItem?.tvMemberName?.text = "${bean.groupMemberName}："
            }
        }

        //message
        val params = viewBindItem!!.llNickName.layoutParams as ViewGroup.MarginLayoutParams
        viewBindItem?.tvContent?.setText(bean.content)
        viewBindItem?.tvContent?.setTextColor(getColor(bean.contentColor))



        // A zero count hides the counter but keeps its space (INVISIBLE) and sets a 24dp end
        // margin. Any other count is shown capped by formatLimit(999), with a 12dp margin.
        if (bean.count == 0) {
            viewBindItem.llCount.visibility = INVISIBLE
            viewBindItem.tvX.text = ""
            params.marginEnd = 24.dpToPx
            viewBindItem.tvCount.text = ""
        } else {
            viewBindItem.tvCount.setText(bean.count.formatLimit(999))
            viewBindItem.llCount.visibility = VISIBLE
            viewBindItem.tvX.setText(R.string.x)
            params.marginEnd = 12.dpToPx
        }

        // Reassigning layoutParams triggers a relayout with the new margin.
        viewBindItem.llNickName.layoutParams = params

        viewBindItem.cvContainer?.setCardBackgroundColor(getColor(bean.bgColor))


    }

    /**
     * The badge shows only when the friend manager returns a friend whose isBff() is 1; a null
     * targetId is looked up as an empty string.
     */
    private fun showBffIcon(bean: BannerBean, viewBindItem: ViewGlobalBannerItemBinding?) {
        val friend = getFriendRelationManager().getFriend(bean.targetId?:"")
        if (friend?.isBff() == 1) {
            viewBindItem?.ivBff?.makeVisible()
        } else {
            viewBindItem?.ivBff?.makeGone()
        }
    }

    /**
     * One fixed target id uses a bundled avatar resource and ignores the profile. Group
     * conversations show a composite icon, and all others load profile into the round header.
     */
    private fun showHeadIcon(bean: BannerBean, viewBindItem: ViewGlobalBannerItemBinding?) {
        //head
        if (TextUtils.equals(bean.targetId,
                "8krolRjjgqOHW5c")) { //soulmate
            viewBindItem?.ivGroupIcon?.visibility = GONE
            viewBindItem?.sivHeader?.visibility = VISIBLE
            viewBindItem?.sivHeader?.let {
                GlideModule.withContext(it.context).loadResource(R.mipmap.soulmate_avatar).into(it)
            }
            return
        }
        val profile = bean.profile

        if (bean.conversationType == Conversation.ConversationType.GROUP) {

            viewBindItem?.ivGroupIcon?.visibility = VISIBLE
            viewBindItem?.sivHeader?.visibility = GONE
            if (!profile.isNullOrEmpty()) {
                // The group profile is parsed as a JSON list of URLs. If parsing throws, the whole
                // string becomes a single entry; a missing profile gives an empty list.
                val beanList = object : TypeToken<List<String>>() {}
                try {
                    val photoList: List<String> =
                        beanList.fromJson(profile)
                    viewBindItem?.ivGroupIcon?.setHeaderIcon(true,photoList.toMutableList())
                }catch (e:Exception) {
                    //解析失败时按单个头像地址处理
                    viewBindItem?.ivGroupIcon?.setHeaderIcon(true,mutableListOf(profile))
                }
            } else {
                viewBindItem?.ivGroupIcon?.setHeaderIcon(true, mutableListOf())
            }

        } else {
            viewBindItem?.ivGroupIcon?.visibility = GONE
            viewBindItem?.sivHeader?.visibility = VISIBLE
            viewBindItem?.sivHeader?.loadByGlide(profile)
        }
    }
}
