/*
 * Calls an upward-swipe listener at most once per gesture, when the finger ends up more than the
 * touch slop above where it went down. ACTION_DOWN records the start point and clears the
 * once-flag. MOVE fires the listener but still passes the event on. UP or CANCEL fires it only if
 * MOVE has not already done so, and then consumes the event.
 */
package service.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 输入框气泡容器
 *
 * 用于处理输入框上滑事件
 * */
open class SoulmateContainer: ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(context: Context) : super(context)

    init {
        this.fitsSystemWindows = false
    }

    private var downY: Float = 0f
    private var hasDispatchMoveUp: Boolean = false
    /**
     * Lazy, so the context's ViewConfiguration is read on the first touch rather than at
     * construction.
     */
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    init {
        this.fitsSystemWindows = false
    }

    // 滑动距离大于 touchSlop, 则处罚 & 消费该事件, 否则按正常点击事件处理
    // 事件处理分两种情况:
    // 1: 手勢向上轻划: touch down -> move-> up. 触发上划事件
    // 2: 手势长按: touch down -> move-> move-> ...
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                hasDispatchMoveUp = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val currentY = ev.y
                // Y grows downward, so a downY of 300 and a currentY of 250 give 50, which counts
                // as an upward swipe if it exceeds the slop.
                if (downY - currentY > touchSlop) {
                    if (!hasDispatchMoveUp) {
                        hasDispatchMoveUp = true
                        onMoveUp?.invoke()
                        // Returning true here keeps this up or cancel event from reaching the
                        // children.
                        return true
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val currentY = ev.y
                if (downY - currentY > touchSlop ) {
                    if (!hasDispatchMoveUp) {
                        hasDispatchMoveUp = true
                        onMoveUp?.invoke()
                        // 这里不返回，让父类view继续处理
                    }
                }
                return super.dispatchTouchEvent(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private var onMoveUp: (() -> Unit)? = null

    /**
     * Passing null removes the listener.
     */
    fun setOnMoveUp(listener: (() -> Unit)?) {
        onMoveUp = listener
    }

    fun getOnMoveUp(): (() -> Unit)? = onMoveUp
}
