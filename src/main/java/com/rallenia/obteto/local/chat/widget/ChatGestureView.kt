/*
 * A FrameLayout that watches touches on their way to its children without consuming them, and
 * turns gestures into keyboard-close and drag-status callbacks. ACTION_DOWN records the position,
 * time and keyboard state. ACTION_MOVE may close the keyboard on a quick swipe, and ACTION_UP
 * handles a tap-to-close or a drag across the content's bottom edge. Content height comes from the
 * view found in onFinishInflate. The input view, chat list and listeners must be bound by the
 * caller before gestures have any effect.
 */
package com.rallenia.obteto.local.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import com.md.imlib.model.Conversation.ConversationType
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.utils.ChatListRectUtil
import kotlin.math.abs

class ChatGestureView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {
    /**
     * 系统检测点击间的最小下滑距离
     */
    private val touchSlop: Int
    /**
     * 长按响应超时时间， 超过这个事件不会触发滑动事件。
     */
    private val clickTimeout: Long
    /**
     * Bounds checked against content height; updateMinHeight and setMaxHeight replace the
     * defaults.
     */
    private var minHeight = ChatListRectUtil.minHeight
    private var maxHeight = ChatListRectUtil.maxHeight
    /**
     * Cleared on detach, so later gestures treat the list as unable to consume upward drags.
     */
    private var chatList: IChatList? = null
    /**
     * Receives true when a drag should expand the content and false when it should collapse it.
     */
    private var statusChange: ((Boolean) -> Unit)? = null
    private var closeKeyboard: (() -> Unit)? = null
    private var downY = 0f
    private var downX = 0f
    /**
     * Set when ACTION_MOVE has already closed the keyboard, so ACTION_UP does not close it again.
     */
    private var hasDispatchClose = false
    private var type: ConversationType = TYPE_PRIVATE
    private var chatView: View? = null
    private var isKeyboardPop = false
    private var holderView: View? = null
    private var inputView: InPutView? = null
    private var downTime: Long = 0

    init {
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop
        clickTimeout = ViewConfiguration.getLongPressTimeout().toLong()
    }

    fun setOnDragStatusChangListener(statusChange: (Boolean) -> Unit) {
        this.statusChange = statusChange
    }

    fun setOnCloseKeyboardListener(closeKeyboard: () -> Unit) {
        this.closeKeyboard = closeKeyboard
    }

    fun setMaxHeight(max: Int) {
        maxHeight = max
    }

    fun bindChatConversation(type: ConversationType, inputView: InPutView?, holderView: View?) {
        this.type = type
        this.holderView = holderView
        this.inputView = inputView
    }

    fun bindChatList(chatList: IChatList?) {
        this.chatList = chatList
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        chatList = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.dispatchTouchEvent(ev)
        var contentHeight: Float
        val height = chatView?.height ?: 0
        // Before layout, or without a content view, events pass through untracked.
        if (height <= 0) {
            return super.dispatchTouchEvent(ev)
        }
        contentHeight = height.toFloat()
        // Other actions pass through without changing any state.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                hasDispatchClose = false
                downTime = System.currentTimeMillis()
                downY = ev.y
                downX = ev.x
                checkKeyBoardPop()
            }
            MotionEvent.ACTION_MOVE -> {
                handleActionMove(ev)
            }
            MotionEvent.ACTION_UP -> {
                handleActionUp(ev, contentHeight)
            }
        }
        // Every event still reaches the children; this view only observes.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The order matters: the tap-to-close check comes first, then the slop and keyboard filters,
     * then expand, then collapse.
     */
    private fun handleActionUp(ev: MotionEvent, contentHeight: Float) {
        if (needsHideKeyboard(contentHeight)) {
            closeKeyboard?.invoke()
            return
        }
        val currentY = ev.y
        if ((abs(currentY - downY)).toInt() < touchSlop || isKeyboardPop) {
            // 小于最小滑动距离就不再触发
            return
        }
        // Example: content 600, max 900, down at 500, up at 700 gives statusChange(true).
        if (downY < contentHeight && currentY > contentHeight && contentHeight < maxHeight) {
            statusChange?.invoke(true)
            return
        }
        if (downY < contentHeight && currentY < contentHeight) {
            // An upward drag inside the content collapses it only when the list cannot scroll up
            // itself and the content is above minHeight.
            if (currentY < downY && (chatList?.canConsumeDragUp() != true)) {
                if (contentHeight <= minHeight) {
                    return
                }
                statusChange?.invoke(false)
            }
        }
    }

    private fun handleActionMove(ev: MotionEvent) {
        // Touches starting below the input's top are ignored. With no input view bound, top counts
        // as 0, so almost every gesture returns here.
        if (downY > (this.inputView?.top() ?: 0)) {
            return
        }
        if (!isKeyboardPop) return
        if (abs(ev.x - downX) < touchSlop
            && abs(ev.y - downY) < touchSlop
        ) {
            // 没有超过最小滑动距离不触发
            return
        }
        // Only a quick swipe within the long-press timeout closes the keyboard.
        if (System.currentTimeMillis() - downTime > clickTimeout) {
            return
        }
        hasDispatchClose = true
        closeKeyboard?.invoke()
    }

    private fun needsHideKeyboard(contentHeight: Float): Boolean {
        // An inputTop of 0 skips the below-input check, unlike in handleActionMove.
        val inputTop = this.inputView?.top().orDefault()
        if (inputTop != 0 && downY > inputTop) {
            return false
        }

        // There is no distance check here, so any release within the timeout counts, provided the
        // keyboard was open at down, the move did not already close it, and the touch started
        // within the content.
        return !hasDispatchClose && isKeyboardPop
                && !(downY > contentHeight)
                && System.currentTimeMillis() - downTime < clickTimeout
    }

    /**
     * 判断键盘状态
     */
    private fun checkKeyBoardPop() {
        // Sampled only at ACTION_DOWN, so the keyboard state stays fixed for the whole gesture.
        isKeyboardPop = inputView?.isKeyboardPop() ?: false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If this id is missing, chatView stays null and every event passes through untracked.
        chatView = findViewById(R.id.rong_content)
    }

    fun updateMinHeight(minHeight: Int) {
        this.minHeight = minHeight
    }

    /**
     * top() is compared directly with touch y values, so it is treated as being in this view's
     * coordinates.
     */
    interface InPutView {
        fun isKeyboardPop(): Boolean
        fun top(): Int
    }

    companion object {
        val TYPE_PRIVATE = ConversationType.PRIVATE
    }
}
