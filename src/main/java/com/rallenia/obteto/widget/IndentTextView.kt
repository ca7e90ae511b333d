/*
 * Text view that wraps its first few lines to a narrower width and the rest to the full width,
 * drawing both parts itself without calling super.onDraw. calculateTextSplit lays out the whole
 * text at the narrowed width and cuts it at the end of the last indented line. It caches the two
 * parts together with the width they were split for. onMeasure and onDraw both redo the split when
 * the text changed or the width differs. Each then builds two StaticLayouts and stacks the second
 * directly under the first.
 */
package com.rallenia.obteto.widget

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.rallenia.obteto.local.chat.R

class IndentTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Compared with the narrowed layout's lineCount; the attribute indentFirstLines overrides this
     * default in init.
     */
    private var indentLines = 2    // Indent how many lines of text
    /**
     * Pixels taken off the width of the indented lines; the attribute defaults to 40 px.
     */
    private var indentMargin = 0f  // Indent margin
    /**
     * Set by onTextChanged so a new split happens even when the width is unchanged.
     */
    private var needRecalculate = true
    /**
     * Width the cached parts were computed for; a different width forces a new split.
     */
    private var lastSplitWidth = -1
    private var firstPart: CharSequence? = null
    private var secondPart: CharSequence? = null

    init {
        initAttributes(context, attrs)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
    }

    private fun calculateTextSplit(text: CharSequence, availableWidth: Int) {
        val textPaint = paint
        // Uses the same paint and spacing as the first drawn layout, so the split lines up with
        // what is drawn.
        val tempLayout = StaticLayout(
            text, textPaint, (availableWidth - indentMargin).toInt().coerceAtLeast(0),
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
        )
        // With 2 indented lines and text wrapping to 5 lines, the cut is at the end offset of line
        // index 1. With 2 or fewer lines, the whole text goes to firstPart and secondPart is
        // empty.
        val splitIndex = if (tempLayout.lineCount > indentLines) {
            tempLayout.getLineEnd(indentLines - 1)
        } else {
            text.length
        }
        lastSplitWidth = availableWidth
        firstPart = text.subSequence(0, splitIndex)
        secondPart = text.subSequence(splitIndex, text.length)
    }

    /**
     * Called from init, after the field initializers above have run, so the attribute values
     * replace those defaults.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndentTextView)
        indentLines = typedArray.getInt(R.styleable.IndentTextView_indentFirstLines, 2)
        indentMargin = typedArray.getDimension(R.styleable.IndentTextView_indentMargin, 40f)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // E.g. width 500 with 16 px padding on each side gives 468; the first layout then wraps at
        // 428 with a 40 px margin.
        val availableWidth = (width - paddingLeft - paddingRight).coerceAtLeast(0)
        val textPaint: TextPaint = paint

        // Recomputes the split only when the text or the width changed since it was last set.
        if (needRecalculate || availableWidth != lastSplitWidth) {
            calculateTextSplit(text, availableWidth)
            needRecalculate = false
        }

        val firstLayout = StaticLayout(
            firstPart, textPaint, (availableWidth - indentMargin.toInt()).coerceAtLeast(0),
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
        )

        val secondLayout = StaticLayout(
            secondPart, textPaint, availableWidth,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
        )

        canvas.save()
        // Both layouts start at the padded origin; the second is shifted down by exactly the first
        // one's height.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        firstLayout.draw(canvas)
        canvas.translate(0f, firstLayout.height.toFloat())
        secondLayout.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val availableWidth = (width - paddingLeft - paddingRight).coerceAtLeast(0)

        val text = text
        val textPaint: TextPaint = paint

        // Empty text falls back to normal TextView measuring, skipping the split.
        if (text.isNullOrEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        if (needRecalculate || availableWidth != lastSplitWidth) {
            calculateTextSplit(text, availableWidth)
            needRecalculate = false
        }

        val firstLayout = StaticLayout(
            firstPart, textPaint, (availableWidth - indentMargin).toInt().coerceAtLeast(0),
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
        )

        val secondLayout = StaticLayout(
            secondPart, textPaint, availableWidth,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
        )

        // Width is the spec size as given; height is both stacked layouts plus vertical padding.
        val totalHeight = paddingTop + firstLayout.height + secondLayout.height + paddingBottom
        setMeasuredDimension(width, totalHeight)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Marks the cached split stale for the next measure or draw.
        needRecalculate = true
    }
}
