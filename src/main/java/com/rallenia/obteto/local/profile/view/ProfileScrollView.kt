/*
 * Hosts a content panel below a full-height mask and treats scrollY as how far the panel is pulled
 * up: 0 is hidden, initScrollY is the resting position and maxScrollY is fully expanded. onMeasure
 * derives the thresholds from the view height, and resizeMaxScrollY later measures the content
 * children to set maxScrollY, so it must run after a measure pass. Every scroll change is turned
 * into a 0..1 ratio between rest and full expansion and pushed to the registered callbacks.
 * dispatchTouchEvent, fling and onNestedPreScroll decide whether drags and flings move this view,
 * hide the panel, or go to the linked RecyclerView. hideContentView and showContentView animate
 * scrollY between 0 and initScrollY and share hideAnimator, so a show can cancel a pending hide.
 */
package com.rallenia.obteto.local.profile.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.core.animation.doOnEnd
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.extend.dpToPx
import kotlin.math.abs
import kotlin.math.max

/**
 * 这是一个特殊结构的ScrollView控件
 */
class ProfileScrollView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyle: Int = 0
) : NestedScrollView(context, attributes, defStyle) {

    /**
     * Set in onMeasure to 60% of the height and used as the panel's minimum height and as
     * initScrollY; a 2000 px height gives 1200.
     */
    private var contentMinHeight = 0
    private var contentMaxHeight = 0f
    /**
     * Set in onMeasure to 40% of the height, the remainder after contentMinHeight.
     */
    private var initSpaceHeight = 0f

    //容器
    private lateinit var contentView: LinearLayout

    //用于控制用户点击的蒙层
    private lateinit var maskView: View

    //支持的最大ScrollY值
    private var maxScrollY = 0

    //初始ScrollY值，即内容最小高度
    private var initScrollY = 0

    //scrollY不超过此值时，拦截向下拖动
    private var flingY = 0

    //是否开始飞行
    private var isStartFling = false

    //联动的RecyclerView
    var recyclerView: RecyclerView? = null
        set(value) {
            field = value
            value?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The third argument here is the View's own alpha clamped at zero, not the
                    // scroll ratio computed in initListener; each assignment adds another listener
                    // to the assigned RecyclerView.
                    onScroll?.invoke(
                        scrollY,
                        scrollY - initScrollY,
                        max(0f, alpha)
                    )
                }
            })
        }

    //飞行的时候，记录开始滑动的Y值
    private var startFlingY = 0

    //开始飞行的时候，记录滑动速读
    private var startVelocityY = 0

    //是否能上下滑动飞行
    private var canFlying = true

    /**
     * Last fling velocity, recorded by fling and dispatchNestedPreFling and read by dispatchFling.
     */
    private var velocityY = 0f

    private val scrollListenerList: ArrayList<(scrollY: Int, alphaPercent: Float) -> Unit> by lazy { ArrayList() }

    //处理点击事件逻辑，例如何时上浮
    private var downY = 0f
    /**
     * Becomes true once the finger moves more than touchSlop from downY; ACTION_UP uses it to tell
     * a tap from a drag.
     */
    private var hasMove = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    //滑动位置改变监听
    private var onScroll: ((scrollY: Int, dy: Int, alpha: Float) -> Unit)? = null

    //内容隐藏的回调
    private var onHide: (() -> Unit)? = null

    //点击空白区域的事件
    private var onSpaceClick: (() -> Unit)? = null

    //需要拦截点击的控件
    private val clickInterceptorList = mutableListOf<View>()

    // 惯性滑动计算
    private val flingHelper: FlingHelper by lazy { FlingHelper(context) }

    private var firstScroll = true

    /**
     * Both ids must exist among the inflated children, since onMeasure and resizeMaxScrollY use
     * these lateinit fields without checks.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        contentView = findViewById(R.id.ll_profile_content)
        maskView = findViewById(R.id.v_unity_mask)
        initListener()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height comes from the spec size; with 2000 px the mask gets 2000, contentMinHeight
        // and initScrollY 1200, and flingY 1200 - 120 = 1080.
        val totalHeight = MeasureSpec.getSize(heightMeasureSpec)

        // The mask fills a whole screen height, so the panel below it starts just off screen at
        // scrollY 0.
        maskView.layoutParams = (maskView.layoutParams as LinearLayout.LayoutParams).apply {
            height = totalHeight
        }
        initSpaceHeight = totalHeight * 0.4f
        contentMinHeight = (totalHeight * 0.6f).toInt()
        flingY = contentMinHeight - contentMinHeight / 10  //不超过此值时，拦截向下拖动

        contentView.layoutParams = (contentView.layoutParams as LinearLayout.LayoutParams).apply {
            contentView.minimumHeight = contentMinHeight
        }
        initScrollY = contentMinHeight
    }

    //监听滚动位置，计算透明度比例并分发
    private fun initListener() {
        // startFlingY accumulates every scroll delta for dispatchFling.
        setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            startFlingY += scrollY - oldScrollY
            val y = if (scrollY > maxScrollY) maxScrollY else
                if (scrollY < initScrollY) initScrollY else scrollY
            // scrollY is first clamped to [initScrollY, maxScrollY]; with rest 1200 and max 3000,
            // scrollY 2100 gives 900 / 1800 = 0.5, and anything at or below rest gives 0.
            val alpha = (y - initScrollY) / (maxScrollY - initScrollY).toFloat()
            onScroll?.invoke(scrollY, scrollY - initScrollY, max(0f, alpha))
            scrollListenerList.forEach { it.invoke(scrollY, max(0f, alpha)) }
        }
    }

    /**
     * 回到初始位置且向下飞行时，停止非触摸的嵌套滚动
     */
    override fun computeScroll() {
        // Once a downward fling reaches the rest position, the scroller is not advanced, so the
        // fling stops there instead of carrying the panel down toward hidden.
        if (scrollY <= initScrollY && startVelocityY < 0)
            stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        else
            super.computeScroll()
    }


    /**
     * The velocity is recorded before the nested fling is passed on.
     */
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        isStartFling = true
        this.velocityY = velocityY
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * 处理下拉隐藏、点击空白区域以及取消时的复位
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.dispatchTouchEvent(null)
        when (ev.action) {
            // canFlying stays false while a finger is down, which makes onNestedPreScroll swallow
            // non-touch nested scrolls.
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                hasMove = false
                canFlying = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                if (abs(dy) > touchSlop) hasMove = true
                // Downward moves are swallowed without reaching the scroll view once the panel is
                // more than a tenth below rest, e.g. scrollY under 1080 when rest is 1200.
                if (scrollY <= flingY && dy > 0) return true
            }
            MotionEvent.ACTION_UP -> {
                canFlying = true
                // A downward drag released at or below rest hides the content; returning true
                // keeps ACTION_UP from the scroll view.
                if (hasMove && ev.y - downY > 0 && scrollY <= initScrollY) {
                    onHide?.invoke()
                    return true
                } else if (downY < height - scrollY && !hasMove) {
                    onSpaceClick?.invoke()
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                canFlying = true
                // A cancelled gesture above rest is animated back to rest over 250 ms.
                if (scrollY > initScrollY) {
                    showContentView(250)
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 已滚动到最大值并向上飞行时，将速度交给RecyclerView
     */
    override fun fling(velocityY: Int) {
        // startVelocityY is read by computeScroll to detect downward flings.
        startVelocityY = velocityY
        isStartFling = true
        this.velocityY = velocityY.toFloat()
        // Positive velocity at full expansion means further upward scrolling belongs to the list,
        // so the RecyclerView gets the velocity and this view flings with zero.
        if (scrollY >= maxScrollY && velocityY > 0) {
            recyclerView?.fling(0, velocityY)
            super.fling(0)
        } else {
            super.fling(velocityY)
        }
    }

    //此处节点滑动值，会导致父布局/子布局互相干涉，
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        //消耗掉飞行
        if (type == ViewCompat.TYPE_NON_TOUCH && !canFlying) {
            // While a finger is down, a child's fling is fully consumed and the RecyclerView is
            // stopped.
            consumed[1] = dy
            recyclerView?.stopScroll()
            return
        }
        val lastScrollY = scrollY
        // At full expansion nothing is consumed, so the child scrolls by itself.
        if (lastScrollY >= maxScrollY) return
        // Between just above rest and full expansion, all of dy moves this view in either
        // direction, and the full dy is reported as consumed even if scrollBy moves less near a
        // bound.
        if (initScrollY + 1 <= scrollY && scrollY < maxScrollY) {
            consumed[1] = dy
            scrollBy(0, dy)
            return
        }
        // At or below rest all of dy is consumed but only upward dy moves the panel; e.g. dy -30
        // at scrollY 1200 is swallowed and nothing moves.
        consumed[1] = dy
        if (dy > 0) scrollBy(0, dy)
    }

    fun setOnUnitySpaceClickListener(onSpaceClick: () -> Unit) {
        this.onSpaceClick = onSpaceClick
    }

    fun setOnHideContentListener(onHide: () -> Unit) {
        this.onHide = onHide
    }

    fun setOnScrollListener(onScroll: (scrollY: Int, dy: Int, alpha: Float) -> Unit) {
        this.onScroll = onScroll
    }

    fun addOnScrollListener(onScroll: (scrollY: Int, alphaPercent: Float) -> Unit) {
        // Lambdas are matched by equality, so removing or deduplicating needs the same instance
        // that was added.
        if (scrollListenerList.contains(onScroll)) return
        scrollListenerList.add(onScroll)
    }

    fun removeScrollListener(onScroll: (scrollY: Int, alphaPercent: Float) -> Unit) {
        scrollListenerList.remove(onScroll)
        if (this.onScroll == onScroll) this.onScroll = null
    }

    /**
     * 滚动回初始位置
     */
    fun resetContentViewHeight() {
        // Jumps to rest without animation.
        scrollTo(0, initScrollY)
    }

    /**
     * 测量内容高度
     */
    fun resizeMaxScrollY() {
        // Posted so the children measured below reflect pending layout changes.
        contentView.post {
            var totalHeight = 0
            for (it in contentView.children) {
                // GONE children and ProfileContentFlowView instances are left out of the height
                // sum.
                if ((it.visibility == View.VISIBLE || it.visibility == View.INVISIBLE) && it !is ProfileContentFlowView) {
                    it.measure(
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                    val h1 = it.measuredHeight
                    val layoutParam = it.layoutParams as LinearLayout.LayoutParams
                    val h2 = layoutParam.topMargin
                    val h3 = (it.layoutParams as LinearLayout.LayoutParams).bottomMargin
                    LogUtils.d("ProfileScrollView", """
                            measuredHeight = $h1
                            topMargin = $h2
                            bottomMargin = $h3
                        """.trimIndent())
                    totalHeight += it.measuredHeight
                    totalHeight += (it.layoutParams as LinearLayout.LayoutParams).topMargin
                    totalHeight += (it.layoutParams as LinearLayout.LayoutParams).bottomMargin
                }
            }
            // E.g. children of 400 and 600 px with 20 px top margins and no padding give 1040.
            totalHeight = contentView.paddingTop + totalHeight + contentView.paddingBottom
            val params = (contentView.layoutParams as LinearLayout.LayoutParams)

            params.height = if (max(totalHeight, initScrollY) >= initScrollY)
                LinearLayout.LayoutParams.WRAP_CONTENT else initScrollY
            setMinimumHeight(contentMinHeight)

            LogUtils.d("ProfileScrollView", """
                    totalHeight = $totalHeight
                    height = ${params.height}
                    minimumHeight = $minimumHeight
                """.trimIndent())

            // The mask height is added because the panel sits below it; with mask 2000 and content
            // 1040, maxScrollY is 3040, never less than initScrollY.
            maxScrollY = max(maskView.measuredHeight + totalHeight, initScrollY)
            contentView.layoutParams = params
            // Posted again so the scroll back to rest runs after the new layout params apply.
            post {
                smoothScrollTo(0, initScrollY)
                firstScroll = false
            }
        }
    }

    fun addFocusInterceptor(view: List<View>) {
        view.forEach { clickInterceptorList.add(it) }
    }

    private var hideAnimator: ValueAnimator? = null

    /**
     * 隐藏内容，duration为0时立即隐藏
     */
    fun hideContentView(duration: Long = 300) {
        // A zero duration jumps to 0 and hides at once.
        if (duration == 0L) {
            scrollTo(0, 0)
            visibility = View.GONE
            return
        }
        val animator = ValueAnimator.ofInt(scrollY, 0)
        hideAnimator = animator
        // Each scrollTo fires the scroll change listener, so callbacks receive the ratio
        // throughout the animation.
        animator.addUpdateListener { (it.animatedValue as? Int)?.let { sy -> scrollTo(0, sy) } }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // GONE is only set when the animation ends; a cancelled hide leaves the view
                // visible.
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.duration = duration
        animator.start()
    }

    fun showContentView(duration: Long = 0) {
        // A running hide animation is stopped first, so its end does not hide the view again.
        hideAnimator?.removeAllListeners()
        hideAnimator?.cancel()
        hideAnimator = null
        visibility = View.VISIBLE
        if (duration == 0L) {
            // A zero duration, the default, jumps straight to rest.
            scrollTo(0, initScrollY)
            return
        }
        val animator = ValueAnimator.ofInt(scrollY, initScrollY)
        animator.addUpdateListener { (it.animatedValue as? Int)?.let { sy -> scrollTo(0, sy) } }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The animation ends with a smooth scroll to rest and releases pointer capture.
                smoothScrollTo(0, initScrollY)
                releasePointerCapture()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.duration = duration
        animator.start()
    }

    private fun dispatchFling() {
        // Only positive velocities continue into the list; others reset velocityY and startFlingY.
        if (velocityY <= 0f) {
            velocityY = 0f
            startFlingY = 0
            return
        }
        val distance = flingHelper.getSplineFlingDistance(velocityY)
        // If the fling would travel further than the panel has moved past rest, the remaining
        // distance is passed to getVelocityByDistance and the RecyclerView is flung with the
        // result; e.g. distance 1500, startFlingY 2000 and rest 1200 leave 700.
        if (distance > startFlingY - initScrollY) {
            recyclerView?.fling(
                0, flingHelper.getVelocityByDistance(
                    distance - startFlingY + initScrollY
                )
            )
        }
    }

    //欢迎动画：内容上下弹动，共播放两遍
    fun showWelcomeAnimation() {
        var count = 0
        val set = AnimatorSet()
        // translationY runs 0, -20, 6, -3, 0 (values passed through dpToPx) over 200 + 180 + 120 +
        // 100 = 600 ms.
        val animator1 = ObjectAnimator.ofFloat(
            contentView, "translationY", 0f, (-20f).dpToPx
        )
        val animator2 = ObjectAnimator.ofFloat(
            contentView, "translationY", (-20f).dpToPx, 6.dpToPx + 0f
        )
        val animator3 = ObjectAnimator.ofFloat(
            contentView, "translationY", 6f.dpToPx, (-3f).dpToPx
        )
        val animator4 = ObjectAnimator.ofFloat(
            contentView, "translationY", (-3f).dpToPx, 0f
        )
        animator1.duration = 200
        animator2.duration = 180
        animator3.duration = 120
        animator4.duration = 100
        set.playSequentially(animator1, animator2, animator3, animator4)
        set.doOnEnd {
            // The first end sets count to 1 and restarts the set; the second sets it to 2 and
            // stops, so the sequence plays twice.
            if (++count <= 1) set.start()
        }
        set.start()
    }
}
