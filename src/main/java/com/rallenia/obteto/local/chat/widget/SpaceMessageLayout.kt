/*
 * Shows chat messages as bubbles that fly from a start point to a fixed slot at the left, above a
 * trigger line, and then stack upward. Each bubble is wrapped in a MessageBubbleLayout and tracked
 * by an ItemView in mChildView, oldest first. While a bubble flies, every animation frame pushes
 * the older bubbles above it up to keep a gap, and fades out any that pass the remove line. After
 * it lands, the ItemView itself is posted as a Runnable that removes it five seconds later. Its
 * state moves from ANIMATOR through INSERTED and REMOVING to REMOVED, and REMOVED is reported to
 * the message's bubbleListener. A single voice-play bar at the top centre is added and removed on
 * its own, apart from the bubbles.
 */
package com.rallenia.obteto.local.chat.widget

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.SpaceMessage
import com.rallenia.obteto.local.chat.widget.listener.AnimatorEnableViewListener
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.view.cancelLottieAnimation

class SpaceMessageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Insertion order, oldest first, so asReversed() in adjustChildPosition walks from newest to
     * oldest.
     */
    private val mChildView = ArrayList<ItemView>()
    private val mDebugPaint = Paint()
    private var isDebug: Boolean = false


    /**
     * Receives one of the STATE_* values each time ItemView.notifyState runs.
     */
    interface IItemViewListener {
        fun onViewStateChange(curState: Int)
    }

    init {
        // A ViewGroup skips onDraw unless this is cleared, and the debug lines are drawn there;
        // turning clipping off lets bubbles that move past the bounds stay visible.
        setWillNotDraw(false)
        mDebugPaint.color = Color.RED
        clipChildren = false
        clipToPadding = false
    }

    private var mLastVoicePlayView: View? = null

    /**
     * Replaces any current bar, since a null argument matches every tag. The new bar slides from
     * 90dp to 108dp and fades in over 500 ms, and its tag keeps the message so tryRemoveVoicePlay
     * can match it.
     */
    fun addVoicePlay(spaceMessage: SpaceMessage) {
        tryRemoveVoicePlay(null)
        val view = View.inflate(context, R.layout.item_space_voice_play, null)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        view.layoutParams = layoutParams
        view.y = DensityUtil.dp2px(90f).toFloat()
        view.alpha = 0f
        val ivMsgVoice = view.findViewById<LottieAnimationView>(R.id.ivMsgVoice)
        ivMsgVoice.playAnimation()
        view.tag = spaceMessage

        val tvMsgUserName = view.findViewById<TextView>(R.id.tvMsgUserName)
        tvMsgUserName.text = spaceMessage.userName
        view.setOnClickListener(spaceMessage.voiceBarClick)
        GlideModule.withContext(context).loadUrl(spaceMessage.profile ?: "").into(view.findViewById<ImageView>(R.id.ivMsgUsericon))
        this.addView(view)
        val alpha = view.animate().alpha(1f)
               .y(DensityUtil.dp2px(108f).toFloat())
               .setDuration(500)
        alpha.setListener(AnimatorEnableViewListener(view))
        alpha.start()
        mLastVoicePlayView = view
    }

    fun tryRemoveVoicePlay(spaceMessage: SpaceMessage?) {
        mLastVoicePlayView?.let {
            val tag = it.tag as SpaceMessage?
            if (tag == null || tag == spaceMessage || spaceMessage == null) {
                it.animate()
                    .alpha(0f)
                    .y(DensityUtil.dp2px(90f).toFloat())
                    .setDuration(500)
                    .setListener(object : AnimatorEnableViewListener(it) {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            val ivMsgVoice = it.findViewById<LottieAnimationView>(R.id.ivMsgVoice)
                            ivMsgVoice.cancelLottieAnimation()
                            spaceMessage?.let {
                                it.voicePlaying = false
                            }
                            this@SpaceMessageLayout.removeView(it)
                        }
                    })
                    .start()
            }

        }
    }

    /**
     * Starts one step older than startView and moves each older bubble up so that it ends a gap
     * above the last one moved. For example, with lastAnimView at y 500, a height of 80 and a gap
     * of 30 px, a bubble at y 400 moves to 390. The walk stops at the first bubble that is still
     * flying.
     */
    private fun adjustChildPosition(startView: ItemView) {
        val reversedViews = mChildView.asReversed()
        val startIndex = reversedViews.indexOf(startView)
        var lastAnimView: ItemView = startView
        for (i in startIndex + 1 until reversedViews.size) {
            val view = reversedViews[i]
            if (view.state == STATE_ANIMATOR) {
                break
            }
            // 当前view是否跟上一次动画view重叠
            val lastAnimViewYPoint = lastAnimView.y
            if ((view.y + view.height + mItemGap) > lastAnimViewYPoint) {
                lastAnimView = view
                val y = lastAnimViewYPoint - view.height - mItemGap
                view.view.y = y
            }
            // A bubble pushed above the remove line starts fading out at once instead of waiting
            // for its timer.
            if (view.y < mItemRemoveLive && view.state != STATE_REMOVING) {
                onAnimatorRemoveItem(view)
            }
        }
    }

    private fun onAnimatorRemoveItem(itemView: ItemView) {
        // Makes repeat calls harmless; removeCallbacks then cancels the pending five-second
        // auto-remove that has this ItemView as its token.
        if (itemView.state == STATE_REMOVING) return
        removeCallbacks(itemView)
        itemView.state = STATE_REMOVING
        itemView.view.animate()
               .alpha(0f)
               .setDuration(300)
               .setListener(object : AnimatorListener {
                   override fun onAnimationRepeat(animation: Animator) {}
                   // Only once the fade ends is the bubble dropped from the list and layout and
                   // REMOVED reported.
                   override fun onAnimationEnd(animation: Animator) {
                       mChildView.remove(itemView)
                       removeView(itemView.view)
                       itemView.state = STATE_REMOVED
                       itemView.notifyState()
                   }

                   override fun onAnimationCancel(animation: Animator) {}
                   override fun onAnimationStart(animation: Animator) {}
               })
               .start()
    }

    fun addBubbleMessage(childView: View, message: SpaceMessage) {
        val point = message.point
        var duration: Long = 600
        var mPlaceholder = false
        // The coordinates are written into message.point itself. A start point above the trigger
        // line or outside the width is replaced by the first slot, with a 300 ms flight instead of
        // 600 ms.
        if (point.y < mItemTriggerLine || point.x < 0 || point.x > width) {
            // 起点不在可用区域内时,直接从第一个坑位开始
            point.x = mItemLeftPadding.toInt()
            point.y = mItemTriggerLine.toInt()
            duration = 300
            mPlaceholder = true
        }

        val layout = MessageBubbleLayout(context)
        childView.visibility = INVISIBLE
        layout.addView(childView)
        addView(layout, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val itemView = ItemView(layout, message)
        mChildView.add(itemView)
        // Posted so the wrapper has been measured; before that its width and height are 0 and the
        // centring below would be off.
        this.post {
            if (!mPlaceholder) {
                // A real start point is used as the bubble's centre, while a snapped one is used
                // as its top-left corner.
                layout.x = point.x.toFloat() - layout.width / 2
                layout.y = point.y.toFloat() - layout.height / 2
            } else {
                layout.x = point.x.toFloat()
                layout.y = point.y.toFloat()
            }
            layout.nextState()
            layout
                .animate()
                .x(mItemLeftPadding)
                .y(mItemTriggerLine - layout.height)
                .setStartDelay(260)
                .setDuration(duration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setUpdateListener {
                    if (layout.y < mItemTriggerLine) {
                        layout.nextState()
                    }
                    // Runs on every frame, so the older bubbles are pushed up smoothly as this one
                    // rises.
                    adjustChildPosition(itemView)
                }
                .setListener(object : AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // View.animate() returns the same animator each time, so the update
                        // listener is cleared here so that the later fade-out does not keep
                        // pushing bubbles.
                        itemView.state = STATE_INSERTED
                        layout.animate().setUpdateListener(null)
                        postDelayed(itemView, AUTO_REMOVE_INTERVAL.toLong())
                    }

                    // A cancel is handled like a normal end: the bubble counts as landed and its
                    // removal timer starts.
                    override fun onAnimationCancel(animation: Animator) {
                        itemView.state = STATE_INSERTED
                        layout.animate().setUpdateListener(null)
                        postDelayed(itemView, AUTO_REMOVE_INTERVAL.toLong())
                    }

                    override fun onAnimationStart(animation: Animator) {}

                })
                .start()
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isDebug) {
            val width = width.toFloat()
            // Draws the remove line and the trigger line only when isDebug is set.
            canvas.drawLine(0f, mItemRemoveLive, width, mItemRemoveLive, mDebugPaint)
            canvas.drawLine(0f, mItemTriggerLine, width, mItemTriggerLine, mDebugPaint)
        }
    }

    private val mItemGap: Float = DensityUtil.dp2px(10f).toFloat()  // itemView 上下间距
    /**
     * Read lazily because the status bar height needs the context.
     */
    private val mItemRemoveLive: Float by lazy {
        // view y点小于这个值,会被remove掉, y: 76dp + statusBar
        DensityUtil.dp2px(76f).toFloat() + ImmersionBar.getStatusBarHeight(context)
    }
    private val mItemLeftPadding: Float = DensityUtil.dp2px(12f).toFloat()
    /**
     * Computed once, on first read, from the height at that moment and never updated. For example,
     * with a height of 2000 px the first part is about 522 px, plus 76dp and the status bar.
     */
    private val mItemTriggerLine: Float by lazy {
        // 第一个坑位, 26.108375% * H + 76dp + statusBar
        height * 0.26108375f + DensityUtil.dp2px(76f).toFloat() + ImmersionBar.getStatusBarHeight(context)
    }

    fun clearAllView() {
        // Cancelling a bubble that is still flying runs its cancel listener, which marks it
        // INSERTED and schedules its auto-remove.
        mChildView.forEach { it.view.animate().cancel() }
        mLastVoicePlayView?.animate()?.cancel()
        removeAllViews()
    }

    /**
     * Serves as both the record for one bubble and the Runnable posted for its auto-remove, so the
     * same instance works as the token for postDelayed and removeCallbacks.
     */
    inner class ItemView(val view: MessageBubbleLayout, val message: SpaceMessage) : Runnable {
        val height get() = view.height
        val width get() = view.width
        val x get() = view.x
        val y get() = view.y

        var state: Int = STATE_ANIMATOR
            set(value) {
                field = value
            }

        fun notifyState() {
            message.bubbleListener?.onViewStateChange(state)
        }

        /**
         * Gives an empty string for any value that is not one of the four states.
         */
        fun getPrintState(): String = STATE_TXT[state] ?: ""

        override fun run() {
            onAnimatorRemoveItem(this)
        }

    }


    /**
     * Linear scan that returns the first bubble whose inner message id matches, or null if none
     * does.
     */
    fun findBubbleViewByMessage(messageId: Int): Pair<View, SpaceMessage>? {
        mChildView.forEach {
            if (it.message.message.messageId == messageId) {
                return Pair(it.view, it.message)
            }
        }
        return null
    }

    /**
     * States are ordered by lifecycle. onAnimatorRemoveItem's guard keeps REMOVING from being
     * entered twice.
     */
    companion object {
        const val STATE_ANIMATOR = 1  // 正在播放飞行动画
        const val STATE_INSERTED = 2  // 正在消息列表停留
        const val STATE_REMOVING = 3  // 正在播放移除动画
        const val STATE_REMOVED = 4  // 已经从布局中移除
        private const val AUTO_REMOVE_INTERVAL = 5_000  //消息出现在展示列表后,多久执行remove动画
        val STATE_TXT = hashMapOf(
            STATE_ANIMATOR to "ANIMATOR",
            STATE_INSERTED to "INSERTED",
            STATE_REMOVING to "REMOVING",
            STATE_REMOVED to "REMOVED"
        )
    }
}
