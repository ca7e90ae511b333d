/*
 * A NestedScrollView that slides a panel holding a RecyclerView between a hidden position at
 * scrollY 0, an expanded position and a folded-up position past which the list scrolls instead.
 * onMeasure sizes the list and mask from this view's height and derives the marks expandedScrollY,
 * snapThreshold and foldScrollY, and most other methods compare scrollY against them, so they hold
 * only after a measure pass. dispatchTouchEvent tracks drags and turns taps or downward drags into
 * callbacks, while onNestedPreScroll splits the list's scroll deltas between this view and the
 * list. Fling speed is stored in velocity and lastScrollDy, used to stop flings in computeScroll,
 * and handed to the list by flingRecycler from the scroll-change listener, which also reports a 0
 * to 1 progress value.
 */
package com.ralvifen.local.profile.view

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
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import kotlin.math.abs
import kotlin.math.max
import unnamed.FlingHelper
import unnamed.dp
import unnamed.dpInt

class ProfileScrollView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attributeSet, defStyle) {
    private lateinit var rvRecycler: RecyclerView
    private lateinit var contentView: View
    private lateinit var profileDetailInfo: View
    private lateinit var maskView: View
    private var scrollListener: ((Int, Float) -> Unit)? = null

    private var popWindow: Boolean = false
    /**
     * Extra listeners added through addScrollListener; each receives the same scrollY and progress
     * as scrollListener.
     */
    private val scrollListenerList by lazy { arrayListOf<((Int, Float) -> Unit)>() }


    /**
     * topMargin top距离parent 上部的间隔
     * foldScrollY 整体发生滚动的值
     * expandedScrollY 展开后滚动的值
     * snapThreshold 展开的极限值， 再发生就是隐藏的现场
     *
     *
     *              topMargin
     * --------------------------------------
     * --------------------------------------  -> 只能在此线以下展开
     * | 隐藏 snapThreshold        |
     * ----------------expandedScrollY----------  -> visible
     * | recycler scroll foldScrollY |
     * ----------------------------------------
     */
    var topMargin: Int = 0
    private var foldScrollY = 0
    private var expandedScrollY = 0
    private var snapThreshold = 0
    /**
     * Set once a move since ACTION_DOWN exceeds touchSlop; decides whether ACTION_UP counts as a
     * tap or a drag.
     */
    private var dragged = false
    /**
     * Last velocity passed to m; computeScroll treats a negative value as downward motion to stop
     * at the expanded position.
     */
    private var lastScrollDy: Int = 0

    /**
     * Subtracted from this view's height to size rvRecycler and to compute foldScrollY.
     */
    var toolbarHeight = 100.dpInt

    /**
     * Height of the panel left visible when expanded: expandedScrollY is height minus this plus
     * topMargin.
     */
    private var panelHeight = 377.dpInt

    // 是否可以接受嵌套滚动
    private var nestedScrollEnabled = true


    private var unitySpaceClickListener: (() -> Unit)? = null
    private var hideContentListener: (() -> Unit)? = null

    private var touchDownY = 0f

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Sum of all scroll deltas seen by the scroll-change listener; flingRecycler reads
     * scrollOffset minus expandedScrollY as distance already covered and resets it to 0 when there
     * is no upward velocity.
     */
    private var scrollOffset = 0

    /**
     * Kept so show can cancel a running hide before it sets the view GONE.
     */
    private var hideAnimator: ValueAnimator? = null

    /**
     * Animates scrollY back to 0 and only then sets GONE; a duration of 0 does both at once.
     */
    fun hide(duration: Long = 300) {
        if (duration == 0L) {
            scrollTo(0, 0)
            visibility = View.GONE
            return
        }
        hideAnimator = ValueAnimator.ofInt(scrollY, 0)
            .apply {
                addUpdateListener { animator ->
                    (animator.animatedValue as? Int)?.let {
                        scrollTo(0, it)
                    }
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                setDuration(duration)
                start()
            }

    }

    fun scrollToExpanded() {
        scrollTo(0, expandedScrollY)
    }

    fun show(duration: Long) {
        // Listeners are removed before cancel because cancel also delivers onAnimationEnd, which
        // would otherwise set the view GONE right after it is made visible.
        hideAnimator?.removeAllListeners()
        hideAnimator?.cancel()
        hideAnimator = null
        visibility = View.VISIBLE
        if (duration == 0L) {
            scrollTo(0, expandedScrollY)
            return
        }
        ValueAnimator.ofInt(scrollY, expandedScrollY)
            .apply {
                addUpdateListener { animator ->
                    (animator.animatedValue as? Int)?.let {
                        scrollTo(0, it)
                    }
                }
                setDuration(duration)
                start()
            }
    }

    /**
     * Last fling velocity, written by dispatchNestedPreFling and m and read by flingRecycler.
     */
    private var velocity = 0f

    /**
     * Plays a four-step translationY wobble on contentView twice: the first end raises count to 1
     * and restarts the set, the second raises it to 2 and stops.
     */
    fun bounce() {
        var count = 0
        val animatorSet = AnimatorSet()
        val ani1 = ObjectAnimator.ofFloat(contentView, "translationY", 0f, (-20f).dp)
        val ani2 = ObjectAnimator.ofFloat(contentView, "translationY", (-20f).dp, 0f + 6.dpInt)
        val ani3 = ObjectAnimator.ofFloat(contentView, "translationY", 6f.dp, (-3f).dp)
        val ani4 = ObjectAnimator.ofFloat(contentView, "translationY", 3f.dp, 0f)
        ani1.duration = 200
        ani2.duration = 180
        ani3.duration = 120
        ani4.duration = 100
        animatorSet.playSequentially(ani1, ani2, ani3, ani4)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                count++
                if (count <= 1) {
                    animatorSet.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.start()
    }


    /**
     * While at or below the expanded position with a downward fling recorded, the list's fling is
     * stopped and super.computeScroll is skipped, so this view's own fling does not advance.
     */
    override fun computeScroll() {
        if (scrollY <= expandedScrollY && lastScrollDy < 0) {
            L(1)
            rvRecycler.stopScroll()
            return
        }
        super.computeScroll()
    }


    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        velocity = velocityY
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * ACTION_UP returns true without calling super when it fires a callback, so children never see
     * that UP.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_DOWN) {
            touchDownY = ev.y
            dragged = false
            nestedScrollEnabled = false
        } else if (ev.action == MotionEvent.ACTION_UP) {
            nestedScrollEnabled = true
            // A downward drag released at or below the expanded position asks the owner to hide
            // the content.
            if (dragged && ev.y - touchDownY > 0 && scrollY <= expandedScrollY) {
                hideContentListener?.invoke()
                return true
            } else if (touchDownY < height - scrollY && !dragged) {
                unitySpaceClickListener?.invoke()
                return true
            }
        } else if (ev.action == MotionEvent.ACTION_CANCEL) {
            nestedScrollEnabled = true
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val ys = ev.y - touchDownY
            if (abs(ys) > touchSlop) {
                dragged = true
            }
            // Below snapThreshold, downward moves are swallowed so the panel cannot be dragged
            // further down.
            if (scrollY <= snapThreshold && ys > 0) {
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun addScrollListener(onScroll: ((Int, Float) -> Unit)) {
        // Duplicates are ignored by lambda equality; there is no matching remove.
        if (scrollListenerList.contains(onScroll)) {
            return
        }
        scrollListenerList.add(onScroll)
    }

    private val flingHelper by lazy { FlingHelper(context) }

    /**
     * When this view reaches foldScrollY while scrolling up, the rest of the fling goes to the
     * list: e.g. a fling distance of 3000 with scrollOffset 2600 and expandedScrollY 900 leaves
     * 3000 - 1700 = 1300, converted back to a velocity.
     */
    fun flingRecycler() {
        if (velocity <= 0f) {
            velocity = 0f
            scrollOffset = 0
            return
        }
        val distance = flingHelper.getFlingDistance(velocity)
        if (distance > scrollOffset - expandedScrollY) {
            val flingVelocity = flingHelper.getVelocityByDistance(distance - scrollOffset + expandedScrollY)
            rvRecycler.fling(0, flingVelocity)
        }
    }

    override fun m(velocityY: Int) {
        // 低于 snapThreshold 时不再向下惯性滚动
        if (scrollY <= snapThreshold && velocityY < 0) {
            super.m(0)
            return
        }
        lastScrollDy = velocityY
        velocity = velocityY.toFloat()
        super.m(velocityY)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentView = findViewById(R.id.refreshLayout)
        rvRecycler = findViewById(R.id.rvRecycler)
        profileDetailInfo = findViewById(R.id.profile_detail_info)
        maskView = findViewById(R.id.v_unity_mask)
        // Posted because expandedScrollY is only computed in onMeasure, which runs after
        // inflation.
        post { scrollTo(0, expandedScrollY) }
        initScrollListener()
    }

    /**
     * Requires onFinishInflate to have found rvRecycler and maskView. Example with height 2000,
     * toolbarHeight 300, panelHeight 1100, topMargin 0 and 20.dpInt as 60: expandedScrollY 900,
     * snapThreshold 840 (900 with popWindow), foldScrollY 1700 plus rvRecycler.top.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 设置RecyclerView的高度
        val height = MeasureSpec.getSize(heightMeasureSpec)
        (rvRecycler.layoutParams as? LinearLayout.LayoutParams)?.apply {
            this.height = height - toolbarHeight
        }
        (maskView.layoutParams as? LinearLayout.LayoutParams)?.apply {
            this.height = height
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // rvRecycler.top is the list's position from layout, not from this measure pass.
        foldScrollY = height - toolbarHeight + rvRecycler.top
        snapThreshold = height - panelHeight - 20.dpInt + topMargin
        if (popWindow) {
            snapThreshold = height - panelHeight + topMargin
        }
        expandedScrollY = height - panelHeight + topMargin
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Flings that continue while a finger is down are absorbed and stopped.
        if (type == ViewCompat.TYPE_NON_TOUCH && !nestedScrollEnabled) {
            consumed[1] = dy
            rvRecycler.stopScroll()
            return
        }

        if (scrollY >= foldScrollY) {
            // 全展开后recycler 可以滚动
            return
        }
        // Between the marks, every delta moves this view instead of the list; e.g. scrollY 1500
        // and dy -40 gives 1460.
        if (scrollY in (expandedScrollY + 1) until foldScrollY) {
            consumed[1] = dy
            scrollBy(0, dy)
            return
        }
        // At or below expanded, downward deltas are consumed without moving, so only upward
        // scrolls raise the panel.
        consumed[1] = dy
        if (dy > 0) {
            scrollBy(0, dy)
        }
    }

    fun initScrollListener() {
        setOnScrollChangeListener { view: NestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY >= foldScrollY && oldScrollY < scrollY) {
                flingRecycler()
            }
            scrollOffset += scrollY - oldScrollY
            // scrollY is clamped into expandedScrollY..foldScrollY; above foldScrollY no listener
            // is called, and below expandedScrollY progress is 0.
            val correctScrollY = if (scrollY <= foldScrollY) {
                if (scrollY >= expandedScrollY) scrollY else expandedScrollY
            } else {
                foldScrollY
            }

            if (scrollY > correctScrollY) {
                return@setOnScrollChangeListener
            }
            // Progress from expanded to folded: with expanded 900, fold 2600 and scrollY 1750,
            // offset is 850 / 1700 = 0.5.
            val offset = (correctScrollY - expandedScrollY) / (foldScrollY - expandedScrollY).toFloat()
            scrollListener?.invoke(scrollY, max(0f, offset))
            scrollListenerList.forEach {
                it.invoke(scrollY, max(0f, offset))
            }
        }
    }

    fun setOnHideContentListener(onHide: () -> Unit) {
        hideContentListener = onHide
    }

    fun setOnScrollListener(onScroll: (Int, Float) -> Unit) {
        scrollListener = onScroll
    }

    fun setOnUnitySpaceClickListener(onSpaceClick: () -> Unit) {
        unitySpaceClickListener = onSpaceClick
    }

    /**
     * Makes snapThreshold equal expandedScrollY on the next measure instead of 20dp above it.
     */
    fun setPopWindow(popWindow: Boolean) {
        this.popWindow = popWindow
    }
}
