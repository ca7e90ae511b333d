/*
 * A FrameLayout that inflates a status layout into itself and shows one of three states (empty,
 * network error, load error) by setting the icon, hint text and retry-button visibility from
 * emptyConfig. Assigning emptyConfig re-applies the last state passed to refreshStatus.
 * setEmptyTopMargin and setEmptyHeight replace the layout params and set marginTop, which
 * onMeasure reads. Only a positive marginTop gives standard FrameLayout measuring; otherwise the
 * view grows to fit taller content. The empty hint gets explicit line breaks sized to tvEmpty's
 * maxWidth.
 */
package com.rallenia.obteto.local.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString
import kotlin.math.max

/**
 * 描述: 列表空布局
 */
class ListDataEmptyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    layoutId: Int = R.layout.item_status_empty_view
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    companion object {
        /**空白页面*/
        const val STATE_EMPTY = 0

        /**网络错误*/
        const val STATE_NET_ERROR = 1

        /**加载失败*/
        const val STATE_LOAD_ERROR = 2
    }

    /**
     * Lazy caches its first result, so these lookups must not run before the layout is inflated in
     * init, or null would be kept for good; they also stay null if the layout has no such id.
     */
    val tvRetry: TextView? by lazy { findViewById(R.id.tvRetry) }
    val ivEmpty: ImageView? by lazy { findViewById(R.id.ivEmpty) }
    val tvEmpty: TextView? by lazy { findViewById(R.id.tvEmpty) }
    var emptyView: View? = null

    /**
     * -1 means centred and filling the parent, 0 is set by setEmptyHeight, and a positive value is
     * a top and bottom margin; onMeasure measures normally only when this is positive.
     */
    var marginTop = -1

    /**
     * Kept so that assigning a new emptyConfig can redraw the same state.
     */
    private var currentState = STATE_EMPTY

    /**
     * Empty 各种状态配置
     */
    var emptyConfig: EmptyConfigBean = EmptyConfigBean(
        R.drawable.image_common_empty_style_2,
        getString(R.string.global_page_content_nocontent),
        R.drawable.image_common_load_error,
        getString(R.string.global_networkerrorpage_network_popup_error),
        R.drawable.image_common_load_error,
        getString(R.string.global_networkerrorpage_network_popup_error),
        getString(R.string.global_content_general_tryagain)
    )
        set(value) {
            field = value
            // Re-applies the current state so a new config shows at once.
            refreshStatus(currentState)
        }

    init {
        // Inflation must come before refreshStatus, because refreshStatus is the first to touch
        // the lazy views.
        emptyView = LayoutInflater.from(context).inflate(layoutId, this, true)
        refreshStatus(currentState)
        setEmptyTopMargin(-1)
    }

    private fun formatTextWithLineBreaks(
        text: String, paint: Paint, maxWidth: Int
    ): String {
        // Empty text or a non-positive width is returned unchanged.
        if (text.isEmpty() || maxWidth <= 0) return text

        val result = StringBuilder()
        val length = text.length
        var lineStart = 0
        var currentPos = 0

        for (i in 0 until length) {
            // Existing newlines are copied through and measuring restarts after them.
            if (text[i] == '\n') {
                var line = text.substring(currentPos, i + 1)
                result.append(line)
                lineStart = i + 1
                currentPos = lineStart
                continue
            }

            // Measures from the current line start through character i inclusive.
            val lineWidth = paint.measureText(text, currentPos, i + 1)
            if (lineWidth > maxWidth) {
                // Backs up to just after the nearest breakable character, so "ab cdefg" with a
                // five-character width becomes "ab \ncdefg": at 'f' it backs up past 'e', 'd' and
                // 'c' to the space.
                var breakPos = i
                while (breakPos > lineStart && !isBreakableChar(text[breakPos - 1])) {
                    breakPos--
                }

                // If the line has no breakable character, the break goes before character i, which
                // then starts the next line.
                if (breakPos <= lineStart) breakPos = i // break at current char if no breakable char found

                val line = text.substring(currentPos, breakPos)
                result.append(line).append('\n')

                lineStart = breakPos
                currentPos = lineStart
            }
        }

        // The rest is appended without a trailing newline.
        if (currentPos < text.length) result.append(text.substring(currentPos))

        return result.toString()
    }

    /**
     * A break may follow a space or one of these ASCII or full-width punctuation marks.
     */
    private fun isBreakableChar(c: Char): Boolean {
        return c == ' ' || c == ',' || c == '.' || c == ';' ||
                c == ':' || c == '!' || c == '?' || c == '-' ||
                c == '，' || c == '。' || c == '；' ||
                c == '：' || c == '！' || c == '？' || c == '、'
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (marginTop > 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // 子View高度不受限测量, 内容超出时撑高自身
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // The parent's height is kept as the size but the mode becomes UNSPECIFIED, so children
        // report their full content height.
        val heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED)
        var childWidth = 0
        var childHeight = 0
        val count = childCount

        for (i in 0 until count) {
            val view = getChildAt(i)
            measureChild(view, widthMeasureSpec, heightSpec)
            childWidth = max(childWidth, view.measuredWidth)
            childHeight = max(childHeight, view.measuredHeight)
        }

        val size = MeasureSpec.getSize(heightMeasureSpec)
        // For example, an available height of 400 with children needing 550 gives a measured
        // height of 550 in the parent's height mode.
        if (size < childHeight) {
            setMeasuredDimension(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(childHeight, heightMode)
            )
        } else {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }


    /**
     * An unknown state is stored but changes no view. A non-positive icon id hides the image. The
     * retry button shows only in the two error states.
     */
    fun refreshStatus(state: Int) {
        currentState = state
        val show: Int
        val hide: Int
        when (state) {
            STATE_EMPTY -> {
                show = if (emptyConfig.emptyIcon > 0) View.VISIBLE else View.GONE
                hide = View.GONE
                ivEmpty?.visibility = show
                ivEmpty?.setImageResource(emptyConfig.emptyIcon)

                val textPaint = tvEmpty?.paint
                val textViewWidth = tvEmpty?.maxWidth

                // Only the empty hint is wrapped, and only when tvEmpty reports a positive
                // maxWidth.
                if (textPaint != null && textViewWidth != null && textViewWidth > 0) {
                    val formattedText = formatTextWithLineBreaks(
                        emptyConfig.emptyHint,
                        textPaint,
                        textViewWidth
                    )
                    tvEmpty?.text = formattedText
                } else {
                    tvEmpty?.text = emptyConfig.emptyHint
                }

                tvRetry?.visibility = hide
            }

            STATE_NET_ERROR -> {
                show = if (emptyConfig.netErrorIcon > 0) View.VISIBLE else View.GONE
                hide = View.VISIBLE
                ivEmpty?.visibility = show
                ivEmpty?.setImageResource(emptyConfig.netErrorIcon)
                tvEmpty?.text = emptyConfig.netErrorHint
                tvRetry?.visibility = hide
            }

            STATE_LOAD_ERROR -> {
                show = if (emptyConfig.loadErrorIcon > 0) View.VISIBLE else View.GONE
                hide = View.VISIBLE
                ivEmpty?.visibility = show
                ivEmpty?.setImageResource(emptyConfig.loadErrorIcon)
                tvEmpty?.text = emptyConfig.loadErrorHint
                tvRetry?.visibility = hide
            }

            else -> {}
        }
    }

    fun setEmptyHeight(height: Int) {
        // Setting 0 keeps onMeasure on the grow-to-fit path.
        marginTop = 0
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
            gravity = Gravity.CENTER
        }
    }

    fun setEmptyTopMargin(margin: Int) {
        // Any value other than -1, including 0, gives wrap-content height with equal top and
        // bottom margins; only positive values switch onMeasure to standard measuring.
        marginTop = margin
        if (margin == -1) {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
        } else {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.NO_GRAVITY
                topMargin = margin
                bottomMargin = margin
            }
        }
    }

    fun setRetryListener(listener: View.OnClickListener) {
        // Does nothing if the layout has no tvRetry.
        tvRetry?.setOnClickListener(listener)
    }
}
