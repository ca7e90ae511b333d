/*
 * Shows chat bubbles that fly from a message's point to a trigger line near the left edge, where
 * older bubbles stack upward above newer ones, plus an optional voice-playback panel near the top.
 * addMessageView wraps each child in a MessageBubbleLayout, records a BubbleItem in the shared
 * items list and, after layout, animates it; every frame calls adjustItemPositions to push settled
 * older bubbles up and fade out those crossing the remove line. Each BubbleItem is a Runnable
 * posted five seconds after its fly-in, so removeItem runs on timeout or when pushed too high.
 * showVoicePlay and hideVoicePlay share voicePlayView.
 */
package com.ralvifen.local.chat.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import com.airbnb.lottie.LottieAnimationView
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.local.chat.R
import unnamed.ImageLoader
import unnamed.LottieUtil
import unnamed.ScreenUtil
import unnamed.SpaceMessage
import unnamed.ViewAnimatorListener

/**
 * 黑洞式消息气泡容器
 *
 * 新消息气泡飞到消息触发行（TRIGGER LINE）后向上依次排列，
 * 五秒后或越过消息删除行（ITEM REMOVE LINE）时淡出并移除。
 */
class SpaceMessageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * In the shown code onStateChanged is called once per bubble, with STATE_REMOVED, after its
     * fade-out has finished.
     */
    interface StateListener {
        fun onStateChanged(state: Int)
    }

    // 是否绘制辅助线
    private var showGuideLines = false
    /**
     * Used only by onDraw for the two guide lines.
     */
    private val linePaint = Paint()

    /**
     * The panel's tag holds its SpaceMessage, which hideVoicePlay compares against.
     */
    private var voicePlayView: View? = null

    init {
        // A FrameLayout skips onDraw unless this is cleared; turning off clipping lets bubbles and
        // the panel stay visible while animating past the edges.
        setWillNotDraw(false)
        linePaint.color = Color.RED
        setClipChildren(false)
        setClipToPadding(false)
    }

    /**
     * Ordered oldest first; adjustItemPositions walks it reversed so it starts from the moving
     * bubble and goes back to older ones.
     */
    private val items = ArrayList<BubbleItem>()
    // 同层级之间间距
    private val itemSpacing = DensityUtil.dp2px(10f)
    // 处理删除消息气泡位置
    private val removeLiveLine by lazy { DensityUtil.dp2px(76f) + ScreenUtil.getTopInset(context) }
    private val itemLeft = DensityUtil.dp2px(12f)

    /**
     * Lazy, so it reads height once on first use and never updates; e.g. height 1000px gives about
     * 261px plus 76dp and the top inset.
     */
    private val triggerLine by lazy { height * 0.26108375f + DensityUtil.dp2px(76f) + ScreenUtil.getTopInset(context) }

    // 语音消息面板
    fun showVoicePlay(spaceMessage: SpaceMessage) {
        // A null argument skips the tag comparison, so any panel already shown fades out first.
        hideVoicePlay(null)
        val view = FrameLayout.inflate(context, R.layout.item_space_voice_play, null)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        view.layoutParams = layoutParams
        // Starts at 90dp and slides to 108dp while fading in; hiding reverses to 90dp.
        view.y = DensityUtil.dp2px(90f)
        view.alpha = 0f
        view.findViewById<LottieAnimationView>(R.id.ivMsgVoice).C()
        view.tag = spaceMessage
        view.findViewById<TextView>(R.id.tvMsgUserName).text = spaceMessage.userName()
        view.setOnClickListener(spaceMessage.clickListener())
        // 用户头像
        ImageLoader.with(context).load(spaceMessage.avatarUrl() ?: "").into(view.findViewById<ImageView>(R.id.ivMsgUsericon))
        addView(view)
        val animate = view.animate()
        animate.alpha(1f)
        animate.y(DensityUtil.dp2px(108f))
        animate.setDuration(500)
        animate.setListener(ViewAnimatorListener(view))
        animate.start()
        voicePlayView = view
    }

    // 添加消息气泡
    fun addMessageView(childView: View, message: SpaceMessage) {
        val position = message.position()


        // A point above the trigger line or off-screen horizontally is replaced by the top-left
        // anchor at itemLeft and triggerLine, and the flight is shortened from 600ms to 300ms.
        val freeMode = position.y < triggerLine || position.x < 0 || position.x > width // 是否不按正常位置来设置位置
        var duration = 600L
        if (freeMode) {
            position.x = itemLeft.toInt()
            position.y = triggerLine.toInt()
            duration = 300L
        }


        val bubbleLayout = MessageBubbleLayout(childView.context)
        childView.isInvisible = true
        bubbleLayout.addView(childView)
        addView(bubbleLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val item = BubbleItem(bubbleLayout, message)
        items.add(item)
        // Posted so the bubble has been measured; in normal mode the bubble is centred on the
        // point, e.g. point (500,900) and a 200x80 bubble give x=400, y=860.
        post {
            if (!freeMode) {
                bubbleLayout.x = position.x.toFloat() - bubbleLayout.width / 2
                bubbleLayout.y = position.y.toFloat() - bubbleLayout.height / 2
            } else {
                bubbleLayout.x = position.x.toFloat()
                bubbleLayout.y = position.y.toFloat()
            }

            bubbleLayout.advanceState()
            // Target puts the bubble's left edge at itemLeft and its bottom edge on triggerLine,
            // after a 260ms delay.
            bubbleLayout.animate()
                .x(itemLeft.toFloat())
                .y((triggerLine - bubbleLayout.height).toFloat())
                .setStartDelay(260)
                .setDuration(duration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setUpdateListener {
                    if (bubbleLayout.y < triggerLine) {
                        bubbleLayout.advanceState()
                    }
                    // Each frame re-stacks older bubbles relative to this one so they move up as
                    // it arrives.
                    adjustItemPositions(item)
                }
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // animate() returns the view's shared animator, so the update listener is
                        // cleared here to keep the later fade-out from re-running stacking;
                        // removal is then scheduled five seconds on.
                        item.setState(STATE_INSERTED)
                        bubbleLayout.animate().setUpdateListener(null)
                        postDelayed(item, 5 * 1000)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        item.setState(STATE_INSERTED)
                        bubbleLayout.animate().setUpdateListener(null)
                        postDelayed(item, 5 * 1000)
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                })
                .start()
        }
    }

    // 调整气泡之间位置
    private fun adjustItemPositions(item: BubbleItem) {
        // The bubble the next older one must stay above; it advances only when a bubble is moved.
        var current: BubbleItem = item
        val reversed = items.reversed()
        val indexOf = reversed.indexOf(item)
        // Stops at the first older bubble still flying in, leaving it and everything older
        // untouched.
        for (i in (indexOf + 1) until reversed.size) {
            val next = reversed[i]
            if (next.getState() == STATE_ANIMATOR) {
                break
            }
            // Overlap test: if next's bottom plus spacing passes current's top, next is moved up,
            // e.g. current y=500, height 80, spacing 30px gives y=390.
            if (next.getBubbleY() + next.getBubbleHeight() + itemSpacing > current.getBubbleY()) {
                next.getBubbleLayout().y = current.getBubbleY() - next.getBubbleHeight() - itemSpacing

                current = next
            }
            // 位置到顶部
            if (next.getBubbleY() < removeLiveLine && next.getState() != STATE_REMOVING) {
                removeItem(next)
            }
        }
    }

    // 移除消息气泡
    private fun removeItem(item: BubbleItem) {
        // Repeated calls from animation frames must not restart the fade.
        if (item.getState() == STATE_REMOVING) {
            return
        }
        // Cancels the pending five-second callback so it doesn't fire for a bubble already being
        // removed.
        removeCallbacks(item)
        item.setState(STATE_REMOVING)
        item.getBubbleLayout().animate().apply {
            alpha(0f)
            setDuration(300)
            setListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The listener is notified last, after the item is out of items and the view
                    // tree, so it sees STATE_REMOVED.
                    items.remove(item)
                    removeView(item.getBubbleLayout())
                    item.setState(STATE_REMOVED)
                    item.notifyListener()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }.start()
    }

    // 隐藏音频消息面板
    fun hideVoicePlay(dm: SpaceMessage?) {
        voicePlayView?.run {
            // Hiding is skipped only when both messages are non-null and differ; a null argument
            // or a matching tag hides the panel.
            val dm0 = tag as SpaceMessage?
            if (dm0 != null && dm0 != dm && dm != null) {
                return@run
            }

            animate().apply {
                alpha(0f)
                y(DensityUtil.dp2px(90f))
                setDuration(500)
                setListener(object : ViewAnimatorListener(this@run) {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        LottieUtil.stop(findViewById<LottieAnimationView>(R.id.ivMsgVoice))
                        // Nothing is marked as stopped when hide was called with null.
                        dm?.setPlaying(false)
                        removeView(this@run)
                    }
                })
            }.start()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (showGuideLines) {
            // 绘制删除行与消息触发行
            canvas?.drawLine(0f, removeLiveLine.toFloat(), width.toFloat(), removeLiveLine.toFloat(), linePaint)
            canvas?.drawLine(0f, triggerLine.toFloat(), width.toFloat(), triggerLine.toFloat(), linePaint)
        }
    }

    /**
     * A bubble moves ANIMATOR, then INSERTED when its flight ends, REMOVING during fade-out and
     * REMOVED once detached.
     */
    companion object {
        private const val STATE_ANIMATOR = 1
        private const val STATE_INSERTED = 2
        private const val STATE_REMOVING = 3
        private const val STATE_REMOVED = 4

        @JvmField
        val stateNames = hashMapOf(
            STATE_ANIMATOR to "ANIMATOR",
            STATE_INSERTED to "INSERTED",
            STATE_REMOVING to "REMOVING",
            STATE_REMOVED to "REMOVED",
        )
    }

    /**
     * As a Runnable, posting an item schedules its own removal through removeItem.
     */
    inner class BubbleItem(private val bubbleLayout: MessageBubbleLayout, private val message: SpaceMessage) : Runnable {
        private var state = STATE_ANIMATOR

        override fun run() {
            removeItem(this)
        }

        fun getBubbleHeight(): Int {
            return bubbleLayout.height
        }

        fun getState() = state

        fun getBubbleLayout() = bubbleLayout

        fun getBubbleY() = bubbleLayout.y

        fun notifyListener() {
            message.stateListener()?.onStateChanged(state)
        }

        fun setState(newState: Int) {
            state = newState
        }
    }

}
