/*
 * Watches every touch that passes through the conversation root without consuming it.
 * dispatchTouchEvent records the down point and time, inspects the move and up events, and always
 * passes the event on to the children. A quick move or tap while the extension is expanded calls
 * the close-keyboard listener. A vertical swipe across the bottom of rong_content while the
 * extension is not expanded reports a drag direction to the drag-status listener. Nothing is
 * examined until onFinishInflate has found rong_content and it has a non-zero bottom, and the
 * callbacks only fire after bindConversation and the listener setters have run.
 */
package com.ralvifen.local.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.ralvifen.common.utils.orDefault
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.conversation.extension.RongExtension
import io.rong.imlib.model.Conversation
import kotlin.math.abs
import unnamed.ChatAreaHelper
import unnamed.ConversationHost

/**
 * 会话页的根布局。用于分析触摸事件，实现：
 * 点击或滑动时关闭键盘、上下拖动时回调拖动状态。
 */
class ChatGestureView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {

    private var onCloseKeyboard: (() -> Unit)? = null
    private var onDragStatusChange: ((Boolean) -> Unit)? = null
    private var keyboardListener: ConversationHost? = null

    private var rongContent: View? = null
    private var extensionView: View? = null
    private var extension: RongExtension? = null

    private var conversationType = DEFAULT_CONVERSATION_TYPE
    private var touchStartY = 0f
    private var touchStartX = 0f
    private var dragTriggered = false
    private var touchDownTime = 0L
    private var canDrag = false

    /**
     * contentBottom must be above this value before an upward swipe reports false;
     * setBottomThreshold replaces it.
     */
    private var bottomThreshold = ChatAreaHelper.getMinHeight()

    /**
     * contentBottom must be below this value for a downward swipe to report true; setMaxHeight
     * replaces it.
     */
    private var maxHeight = ChatAreaHelper.getMaxHeight()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()

    fun bindConversation(
        conversationType: Conversation.ConversationType,
        extension: RongExtension?,
        extensionView: View?
    ) {
        this.conversationType = conversationType
        this.extensionView = extensionView
        // extension drives canDrag and the top-edge checks; while it is null, canDrag stays false.
        this.extension = extension
    }

    fun setKeyboardListener(keyboardListener: ConversationHost?) {
        this.keyboardListener = keyboardListener
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)
        val contentBottom = rongContent?.bottom ?: 0
        // A zero bottom means rong_content is missing or not laid out yet, so the gesture state is
        // left as it is and the event passes straight through.
        if (contentBottom == 0) return super.dispatchTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                dragTriggered = false
                touchDownTime = System.currentTimeMillis()
                touchStartY = ev.y
                touchStartX = ev.x
                // canDrag is fixed at the down event, so expanding or collapsing the extension
                // mid-gesture doesn't change how the rest of the gesture is read.
                updateCanDrag()
            }

            MotionEvent.ACTION_MOVE -> handleMove(ev)
            MotionEvent.ACTION_UP -> handleUp(ev, contentBottom.toFloat())
        }

        return super.dispatchTouchEvent(ev)
    }

    private fun updateCanDrag() {
        canDrag = extension?.isExpanded() ?: false
    }

    private fun handleMove(ev: MotionEvent) {
        // Touches that start below the extension's top are ignored; for example, with a top of 800
        // a start y of 900 is skipped. With no extension the top counts as 0, so any start y above
        // 0 is skipped.
        if (touchStartY > extension?.top ?: 0) return
        if (!canDrag) return

        val moveX = ev.x - touchStartX
        val moveY = ev.y - touchStartY

        // Either axis passing touchSlop is enough. For example, with a slop of 24, a 30 px
        // sideways move inside the long-press timeout flags a drag. onCloseKeyboard may fire on
        // every later qualifying MOVE too, since dragTriggered isn't checked here.
        if (abs(moveX) >= touchSlop || abs(moveY) >= touchSlop) {
            val timeDiff = System.currentTimeMillis() - touchDownTime
            if (timeDiff <= longPressTimeout) {
                dragTriggered = true
                onCloseKeyboard?.invoke()
            }
        }
    }

    private fun handleUp(ev: MotionEvent, contentBottom: Float) {
        if (isClickGesture(contentBottom)) {
            onCloseKeyboard?.invoke()
            return
        }

        // Swipe results apply only when the extension was not expanded at the down event.
        if (abs(ev.y - touchStartY) >= touchSlop && !canDrag) {
            // Downward swipe across the content bottom: a start of 500, an end of 700, a bottom of
            // 600 and a maxHeight of 1000 report true.
            if (touchStartY < contentBottom && ev.y > contentBottom && contentBottom < maxHeight) {
                onDragStatusChange?.invoke(true)
            } else if (touchStartY < contentBottom && ev.y < contentBottom && touchStartY > ev.y && keyboardListener?.isKeyboardVisible() != true && contentBottom > bottomThreshold) {
                // Upward swipe that stays above the bottom: a start of 500, an end of 300, a
                // bottom of 600 and a threshold of 400 report false. The callback is skipped while
                // the host says the keyboard is visible.
                onDragStatusChange?.invoke(false)
            }
        }
    }

    private fun isClickGesture(contentBottom: Float): Boolean {
        val extensionTop = extension?.top.orDefault()
        // A top of 0 skips this check, but a null extension already leaves canDrag false, so the
        // check further down fails anyway.
        if (extensionTop != 0 && touchStartY > extensionTop) return false
        if (dragTriggered) return false
        if (!canDrag) return false
        if (touchStartY > contentBottom) return false
        val duration = System.currentTimeMillis() - touchDownTime
        // A tap counts only if it is released within the long-press timeout.
        return duration < longPressTimeout
    }

    fun setOnCloseKeyboardListener(listener: () -> Unit) {
        onCloseKeyboard = listener
    }

    fun setOnDragStatusChangListener(listener: (Boolean) -> Unit) {
        onDragStatusChange = listener
    }

    fun setBottomThreshold(bottomThreshold: Int) {
        this.bottomThreshold = bottomThreshold
    }

    fun setMaxHeight(max: Int) {
        this.maxHeight = max
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // rong_content must be in the inflated layout; without it, every touch passes through
        // unexamined.
        rongContent = findViewById(R.id.rong_content)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once the host is cleared, isKeyboardVisible counts as not true, so the upward-swipe
        // branch is no longer blocked by the keyboard.
        keyboardListener = null
    }

    companion object {
        private val DEFAULT_CONVERSATION_TYPE = Conversation.ConversationType.PRIVATE
    }
}
