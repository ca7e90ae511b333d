/*
 * Shows text that, when it needs more lines than a limit, is cut to that many lines and ends with
 * an ellipsis and a tappable expand label; once expanded, the full text ends with a collapse label
 * that folds it back. setText stores the text, resets to collapsed and posts checkTextViewState,
 * which measures the full text and picks the collapsed, expanded or plain rendering. When tags are
 * on, createShowTag colours each #word and passes its text without '#' to onSubjectClick. The
 * shared movement method turns taps that hit no span into a click on this view.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.extend.getStrRes
import com.tencent.mars.xlog.Log

class BetterExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val TAG = "BetterExpandableTextView"

    private val contentTextView: TextView
    private var onExpandedClick: (() -> Unit)? = null
    /**
     * Line limit, also used as the index maxCollapsedLines - 1 in createCollapsedText, so it must
     * be at least 1 there.
     */
    private var maxCollapsedLines = 4
    /**
     * Every rendering starts again from this text; labels and spans are only added to copies of
     * it.
     */
    private var originalText: CharSequence = ""
    private var expandText = getStrRes(R.string.mine_porofile_introduction_unfold)
    private var collapseText = getStrRes(R.string.mine_porofile_introduction_fold)
    private var textColor = Color.BLACK
    private var expandTextColor = Color.parseColor("#AAB2CE")
    /**
     * Set by the label spans and reset to false by setText, so new text always starts collapsed.
     */
    private var isExpanded = false
    internal var tagTextColor =
        Color.parseColor("#727EAE")
    private var isShowTag = false
    internal var onSubjectClick: ((String) -> Unit)? = null
    private var onViewClickListener: OnClickListener? = null
    /**
     * Matches '#' followed by one or more characters that are neither '#' nor whitespace, and only
     * when '#', whitespace or the end comes next; in "hi #cats #dogs" it finds "#cats" and
     * "#dogs".
     */
    private val tagPattern = """#[^#\s\n]+(?=[#\s\n]|$)"""

    /**
     * On finger up, maps the touch to a character offset; if no ClickableSpan covers it, or the
     * tap is in blank space past a line's end, it calls onTextViewClick and consumes the event;
     * otherwise LinkMovementMethod fires the span.
     */
    inner class BetterLinkMovementMethod : LinkMovementMethod() {

        private var onTextViewClick: (() -> Unit)? = null

        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Converts view coordinates into layout coordinates by removing padding and
                    // adding scroll, since layout offsets are measured from the text origin.
                    var x = event.x.toInt() - widget.totalPaddingLeft
                    var y = event.y.toInt() - widget.totalPaddingTop

                    x += widget.scrollX
                    y += widget.scrollY

                    val layout = widget.layout

                    val line = layout.getLineForVertical(y)
                    // A tap to the right of a line's last glyph snaps to the line end, so
                    // xInTextBounds is needed to tell it apart from a tap on the text.
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())

                    val lineEnd = layout.getLineEnd(line)
                    val lineWidth = layout.getLineWidth(line)
                    val xInTextBounds = x <= lineWidth

                    val links = buffer.getSpans(off, off, ClickableSpan::class.java)

                    if (links.isEmpty()) {
                        onTextViewClick?.invoke()
                        return true
                    } else if (off == lineEnd && !xInTextBounds) {
                        onTextViewClick?.invoke()
                        return true
                    } else {
                        return super.onTouchEvent(widget, buffer, event)
                    }
                }
            }

            // Down, move and cancel go to LinkMovementMethod so spans still get their pressed
            // state.
            return super.onTouchEvent(widget, buffer, event)
        }

        fun setOnTextViewClick(onTextViewClick: () -> Unit) {
            this.onTextViewClick = onTextViewClick
        }
    }

    /**
     * Set on the TextView in every rendering path; its fallback calls callOnClick, which runs the
     * OnClickListener set on this layout.
     */
    val defMovementMethod = BetterLinkMovementMethod().also {
        it.setOnTextViewClick {
            callOnClick()
        }
    }

    init {
        // Attaches the inflated layout to this view; the layout must contain content_text.
        LayoutInflater.from(context).inflate(R.layout.view_expandable_text, this, true)
        contentTextView = findViewById(R.id.content_text)

        // Falls back to 4 lines, the string resources for both labels and 14dp text; recycle stays
        // last because the TypedArray must not be read after it.
        context.obtainStyledAttributes(attrs, R.styleable.BetterExpandableTextView).apply {
            maxCollapsedLines = getInt(R.styleable.BetterExpandableTextView_maxCollapsedLines, 4)
            expandText = getString(R.styleable.BetterExpandableTextView_expandText)
                ?: getStrRes(R.string.mine_porofile_introduction_unfold)
            collapseText = getString(R.styleable.BetterExpandableTextView_collapseText)
                ?: getStrRes(R.string.mine_porofile_introduction_fold)
            expandTextColor =
                getColor(R.styleable.BetterExpandableTextView_actionTextColor, expandTextColor)
            isShowTag = getBoolean(R.styleable.BetterExpandableTextView_isShowTag, false)
            textColor =
                getColor(R.styleable.BetterExpandableTextView_android_textColor, Color.BLACK)
            val textSize = getDimension(
                R.styleable.BetterExpandableTextView_android_textSize,
                DensityUtil.dp2px(14f).toFloat()
            )
            contentTextView.setTextColor(textColor)
            // getDimension already returns pixels, so the size is set in PX units to avoid scaling
            // it twice.
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            recycle()
        }
    }

    /**
     * Sets the raw text with unlimited lines first so lineCount counts the whole text; lineCount
     * comes from the TextView's current layout, which is why setText posts this call.
     */
    private fun checkTextViewState() {
        contentTextView.text = originalText
        contentTextView.maxLines = Int.MAX_VALUE
        Log.i(TAG, "checkTextViewState ->  originalText:$originalText , isExpanded:$isExpanded")

        if (contentTextView.lineCount > maxCollapsedLines) {
            if (!isExpanded) {
                createCollapsedText()
            } else {
                createExpandedText()
            }
        } else {
            // Text within the limit gets no label, only tag spans; the movement method is still
            // set so taps reach the view click listener.
            val spannableBuilder = BoundsSafeSpannableStringBuilder(originalText)
            if (isShowTag) {
                createShowTag(originalText.toString(), spannableBuilder)
            }
            contentTextView.movementMethod = defMovementMethod
            contentTextView.text = spannableBuilder
        }
    }

    /**
     * Uses a StaticLayout at the view's content width to find where the last allowed line starts.
     * It keeps everything before that point, then adds characters from that line until a newline
     * or until their width would leave no room for "... " plus the label.
     */
    private fun createCollapsedText() {
        val paint = contentTextView.paint
        val availableWidth =
            contentTextView.width - contentTextView.paddingLeft - contentTextView.paddingRight
        // Width reserved on the last line for the ellipsis and the expand label.
        val expandTextWidth = paint.measureText("... ") + paint.measureText(expandText)

        // Only reached when the text needs more lines than the limit, so the line at index
        // maxCollapsedLines - 1 exists in this capped layout.
        val layout = StaticLayout.Builder.obtain(
            originalText,
            0,
            originalText.length,
            paint,
            availableWidth
        ).setMaxLines(maxCollapsedLines).build()
        // 获取最后一行的起始位置
        val fourthLineStart = layout.getLineStart(maxCollapsedLines - 1)
        // 获取最后一行结束位置
        layout.getLineEnd(maxCollapsedLines - 1)
        val availableWidthWithoutExpandLabel = (availableWidth - expandTextWidth)
        var currentWidth = 0f
        // 遍历从最后一行的起始位置到整个文本的结束位置，未中断时截断位置保持为最后一行的起始位置
        var endIndex = fourthLineStart
        var buildIndex = fourthLineStart
        while (buildIndex < originalText.length) {
            val kkgg = originalText[buildIndex]
            // A newline ends the last visible line early, so the text is cut there and the label
            // follows on that same line.
            if (kkgg == '\n') {
                endIndex = buildIndex
                break
            }
            // 检查是否存在下一个字符
            val codePoint = if (buildIndex < originalText.length - 1) {
                // 检查是否为代理对
                if (Character.isSurrogatePair(
                        originalText[buildIndex],
                        originalText[buildIndex + 1]
                    )
                ) {
                    // 如果是代理对，获取完整的字符
                    Character.toCodePoint(originalText[buildIndex], originalText[buildIndex + 1])
                } else {
                    // 如果不是代理对，使用单个字符
                    originalText[buildIndex].code
                }
            } else {
                // 如果是最后一个字符，使用单个字符
                originalText[buildIndex].code
            }
            // Advances one or two chars so that a surrogate pair is measured as one code point and
            // never split in the cut.
            val nextIndex = buildIndex + Character.charCount(codePoint)
            currentWidth += paint.measureText(originalText.subSequence(buildIndex, nextIndex).toString())
            // 检查当前行宽度是否超过可用宽度
            if (currentWidth > availableWidthWithoutExpandLabel) {
                // Cuts before the character that overflowed: with a 100px budget and 96px used, a
                // character adding 8px makes 104 > 100, so it is left out.
                endIndex = buildIndex
                break
            }
            buildIndex = nextIndex
        }

        // The label is the last expandText.length characters, which is exactly the range given to
        // the span below.
        val collapsedText = originalText.subSequence(0, endIndex).toString() + "... " + expandText
        val spannableBuilder = BoundsSafeSpannableStringBuilder(collapsedText)
        if (isShowTag) {
            createShowTag(collapsedText, spannableBuilder)
        }

        spannableBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Marks the text expanded, notifies the listener, then renders again through
                    // checkTextViewState.
                    isExpanded = true
                    onExpandedClick?.invoke()
                    updateView()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Only the colour is set and super is not called, so the label is drawn
                    // without ClickableSpan's default underline.
                    ds.color = expandTextColor
                }
            },
            collapsedText.length - expandText.length,
            collapsedText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        contentTextView.text = spannableBuilder
        // Keeps the view at the limit even if the label pushes the text onto another line.
        contentTextView.maxLines = maxCollapsedLines
        contentTextView.movementMethod = defMovementMethod
        // Hides the highlight LinkMovementMethod draws behind a pressed span.
        contentTextView.highlightColor = Color.TRANSPARENT
        contentTextView.requestLayout()  // 请求重新布局TextView以应用更改

    }

    /**
     * Appends a space and the collapse label to the full text; maxLines is still Int.MAX_VALUE
     * from checkTextViewState. The span starts at originalText.length, so for "abc" and a 4-char
     * label it covers 3 until 8, the space included.
     */
    private fun createExpandedText() {
        val expandedText = "$originalText $collapseText"
        val spannableBuilder = BoundsSafeSpannableStringBuilder(expandedText)
        if (isShowTag) {
            createShowTag(expandedText, spannableBuilder)
        }
        spannableBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Collapsing does not call onExpandedClick.
                    isExpanded = false
                    updateView()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = expandTextColor
                }
            },
            originalText.length,
            expandedText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        contentTextView.movementMethod = defMovementMethod
        contentTextView.text = spannableBuilder
        contentTextView.requestLayout()  // 请求重新布局TextView以应用更改
    }


    /**
     * Spans tags found in the displayed string; a tap reports the match at the same index among
     * the tags of originalText, with every '#' removed. The lookup runs lazily at tap time, and if
     * it throws, no callback is made.
     */
    private fun createShowTag(text: String, spannableBuilder: SpannableStringBuilder) {
        val regex = tagPattern.toRegex()
        val matchResults = regex.findAll(text)
        val matches = regex.findAll(originalText)
        matchResults.forEachIndexed { index, it ->
            spannableBuilder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        try {
                            matches.elementAt(index)
                        } catch (e: Exception) {
                            null
                        }?.let {
                            onSubjectClick?.invoke(it.value.replace("#", ""))
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = tagTextColor
                        ds.isUnderlineText = false  // 去除下划线
                    }
                },
                it.range.first,
                it.range.last + 1,  // 包括字符串最后一个字符
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun updateView() {
        checkTextViewState()
    }

    fun setExpandedClickListener(expandedClick: () -> Unit) {
        this.onExpandedClick = expandedClick
    }

    /**
     * Renders again at once instead of posting, so the view must already have a width.
     */
    fun setMaxCollapsedLines(lines: Int) {
        maxCollapsedLines = lines
        updateView()
    }

    fun setSubjectClickListener(subjectClick: (String) -> Unit) {
        onSubjectClick = subjectClick
    }

    /**
     * Posts the check so it runs after pending layout, when the view's width used for the collapse
     * cut is known.
     */
    fun setText(text: CharSequence) {
        originalText = text
        isExpanded = false
        post { checkTextViewState() }
    }
}
