package cn.fenvobex.library.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import cn.fenvobex.library.core.BackgroundStyle
import cn.fenvobex.library.entity.TextRuleEntity
import kotlin.math.max

/**
 * Text block with a per-line rounded background, an outline and drop shadows. Chinese, Japanese
 * and Korean characters are drawn with the zh typeface, all others with the en typeface.
 */
class FreestyleLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** An EditText (the text editor screen types into it and sets its cursor), drawn without an edit frame. */
    val textView: TextView = RuleTextView(context).apply { background = null }

    /** What the text holds now, typed or set. */
    val contentText: CharSequence?
        get() = textView.text

    private var currentBackgroundStyle = BackgroundStyle.NONE
    val backgroundStyle: BackgroundStyle
        get() = currentBackgroundStyle

    /** Stroke and shadows of the text; setting it redraws the text. */
    var textRule: TextRuleEntity = TextRuleEntity()
        set(value) {
            field = value
            textView.invalidate()
        }

    private var fillColor = 0
    private var fillRadius = 0f
    private var content: CharSequence? = null
    private var zhTypeface: Typeface? = null
    private var enTypeface: Typeface? = null

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineRect = RectF()

    init {
        setWillNotDraw(false)
        addView(
            textView,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Sets up the whole block at once. lineSpacing is extra px between lines, textSize null keeps
     * the current size, backgroundEnable 0 paints no background, the paddings are the text's
     * insets inside each line's background.
     */
    fun newBuild(
        lineSpacing: Int,
        radius: Float,
        textColor: Int?,
        textAlign: Int,
        textSize: Float? = null,
        backgroundColor: Int,
        backgroundEnable: Int,
        text: String?,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        textView.setLineSpacing(lineSpacing.toFloat(), 1f)
        fillRadius = radius
        textColor?.let { textView.setTextColor(it) }
        textView.gravity = textAlign
        (textView.layoutParams as LayoutParams).gravity = textAlign
        textSize?.let { setTextFontPxSize(it) }
        fillColor = backgroundColor
        currentBackgroundStyle = if (backgroundEnable != 0) BackgroundStyle.FILL else BackgroundStyle.NONE
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        content = text
        applyContent()
    }

    fun setContentText(text: String) {
        content = text
        applyContent()
    }

    fun setTextAlign(textAlign: Int) {
        textView.gravity = textAlign
        (textView.layoutParams as LayoutParams).gravity = textAlign
        textView.requestLayout()
    }

    fun getTextAlign(): Int = textView.gravity

    fun getTextFontPxSize(): Float = textView.textSize

    fun isBold(): Boolean = textView.typeface?.isBold == true

    fun isItalic(): Boolean = textView.typeface?.isItalic == true

    fun setBackgroundStyle(style: BackgroundStyle) {
        currentBackgroundStyle = style
        invalidate()
    }

    fun setTextFontPxSize(size: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /** Typefaces for CJK characters (zh) and for all other characters (en). */
    fun setFontTypeFace(zh: Typeface?, en: Typeface?) {
        zhTypeface = zh
        enTypeface = en
        content = textView.text?.toString()
        applyContent()
    }

    /** Text color, and the color of the line backgrounds (0 paints none). */
    fun setColors(foreground: Int, background: Int) {
        textView.setTextColor(foreground)
        fillColor = background
        invalidate()
    }

    /** Lays the text out again with the current typefaces and redraws text and background. */
    fun reDraw() {
        content = textView.text?.toString()
        applyContent()
        textView.requestLayout()
        invalidate()
    }

    private fun applyContent() {
        textView.typeface = enTypeface ?: Typeface.DEFAULT
        val text = content ?: ""
        val zh = zhTypeface
        if (zh == null || text.isEmpty()) {
            textView.text = text
            return
        }
        val spannable = SpannableString(text)
        var start = -1
        var i = 0
        while (i <= text.length) {
            val isCjk = i < text.length && isCjk(Character.codePointAt(text, i))
            if (isCjk && start < 0) {
                start = i
            } else if (!isCjk && start >= 0) {
                spannable.setSpan(TypefaceSpan(zh), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = -1
            }
            i += if (i < text.length) Character.charCount(Character.codePointAt(text, i)) else 1
        }
        textView.text = spannable
    }

    private fun isCjk(codePoint: Int): Boolean {
        return when (Character.UnicodeScript.of(codePoint)) {
            Character.UnicodeScript.HAN,
            Character.UnicodeScript.HIRAGANA,
            Character.UnicodeScript.KATAKANA,
            Character.UnicodeScript.HANGUL -> true
            else -> {
                val block = Character.UnicodeBlock.of(codePoint)
                block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                        || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
            }
        }
    }

    /**
     * Paints a rounded box behind every line that holds text, widened by the text view's
     * horizontal padding; the first line reaches up by the top padding, the last down by the
     * bottom padding.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (currentBackgroundStyle == BackgroundStyle.NONE || fillColor == 0) return
        val layout = textView.layout ?: return
        val text = textView.text
        fillPaint.color = fillColor
        val originX = textView.left + textView.totalPaddingLeft.toFloat()
        val originY = textView.top + textView.totalPaddingTop.toFloat()
        val last = layout.lineCount - 1
        for (line in 0..last) {
            val lineText = text.subSequence(layout.getLineStart(line), layout.getLineEnd(line))
            if (lineText.isBlank()) continue
            lineRect.set(
                originX + layout.getLineLeft(line) - textView.paddingLeft,
                originY + layout.getLineTop(line) - if (line == 0) textView.paddingTop else 0,
                originX + layout.getLineRight(line) + textView.paddingRight,
                originY + layout.getLineBottom(line) + if (line == last) textView.paddingBottom else 0
            )
            canvas.drawRoundRect(lineRect, fillRadius, fillRadius, fillPaint)
        }
    }

    private class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.typeface = typeface
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            textPaint.typeface = typeface
        }
    }

    /**
     * Draws the text rule under the normal text: each shadow as a blurred, offset copy of the
     * text, then the stroke as an outline, then the text itself on top.
     */
    private inner class RuleTextView(context: Context) : AppCompatEditText(context) {
        override fun onDraw(canvas: Canvas) {
            val rule = textRule
            val shadows = rule.shadows
            val stroke = rule.stroke
            val layout = layout
            if (layout == null || (shadows.isNullOrEmpty() && stroke == null)) {
                super.onDraw(canvas)
                return
            }
            val textPaint = paint
            canvas.save()
            canvas.translate(
                compoundPaddingLeft.toFloat() - scrollX,
                extendedPaddingTop.toFloat() - scrollY
            )
            shadows?.forEach { shadow ->
                val alpha = (shadow.opaque.coerceIn(0, 100) * 255 / 100)
                val shadowColor = Color.argb(
                    alpha, Color.red(shadow.color), Color.green(shadow.color), Color.blue(shadow.color)
                )
                textPaint.style = Paint.Style.FILL
                textPaint.color = currentTextColor
                textPaint.setShadowLayer(
                    max(shadow.radius, 1).toFloat(), shadow.dx.toFloat(), shadow.dy.toFloat(), shadowColor
                )
                layout.draw(canvas)
            }
            textPaint.clearShadowLayer()
            if (stroke != null) {
                textPaint.style = Paint.Style.STROKE
                textPaint.strokeJoin = Paint.Join.ROUND
                textPaint.strokeWidth = stroke.width
                textPaint.color = stroke.color
                layout.draw(canvas)
                textPaint.style = Paint.Style.FILL
                textPaint.strokeWidth = 0f
            }
            canvas.restore()
            super.onDraw(canvas)
        }
    }
}
