/*
 * Custom view that strokes a dashed or dotted line across its width or height, or a dashed outline
 * around its whole bounds. It uses one Paint whose path effect is fixed in the constructor from
 * XML attributes. Each onDraw rebuilds a shared Path and strokes it once. For a vertical line, a
 * drawable passed to drawCircle is drawn at the start, center or end, and the line is split around
 * it. onMeasure then sizes the cross axis to fit that drawable, so drawCircle requests a new
 * layout as well as a redraw.
 */
package com.rallenia.obteto.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathEffect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.rallenia.obteto.common.R
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * <declare-styleable name="DottedLine">
 *     <attr name="style" format="enum">
 *         <enum name="line" value="0" />
 *         <enum name="circle" value="1" />
 *         <enum name="rectangle" value="2" />
 *     </attr>
 *     <attr name="orientation" format="enum">
 *         <enum name="horizontal" value="0" />
 *         <enum name="vertical" value="1" />
 *     </attr>
 *     <attr name="lineColor" format="color" />
 *     <attr name="gapWidth" format="dimension" />
 *     <attr name="lineWidth" format="dimension" />
 *     <attr name="strokeWidth" format="dimension" />
 *     <attr name="circlePosition" format="enum">
 *         <enum name="start" value="0" />
 *         <enum name="center" value="1" />
 *         <enum name="end" value="2" />
 *     </attr>
 * </declare-styleable>
 */
class DottedLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * Style and circle position values match the enum values of the XML attributes documented
     * above; the three float defaults are read as raw pixel dimensions when an attribute is
     * absent.
     */
    companion object {
        const val STYLE_LINE = 0
        const val STYLE_CIRCLE = 1
        const val STYLE_RECTANGLE = 2
        const val CIRCLE_POSITION_START = 0
        const val CIRCLE_POSITION_CENTER = 1
        const val CIRCLE_POSITION_END = 2
        private val defaultOrientation = Orientation.HORIZONTAL
        private var defaultStyle = STYLE_LINE
        const val DOTTED_WIDTH = 20F
        const val GAP_WIDTH = 10F
        const val STROKE_WIDTH = 3F
    }

    enum class Orientation {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * Stroke paint used for every path this view draws; its dash or dot effect is chosen once in
     * init.
     */
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused across frames; onDraw resets it before appending segments, and drawCircleLine appends
     * to it too.
     */
    private var drawPath = Path()
    private var orientation = defaultOrientation
    private var style = defaultStyle
    private var strokeWidth = STROKE_WIDTH
    /**
     * Set only through drawCircle and only with non-empty bounds; a non-null value switches
     * measuring and vertical drawing to the drawable layout.
     */
    private var circleDrawable: Drawable? = null
    private var circlePosition = CIRCLE_POSITION_START

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.DottedLine)
        val lineColor = arr.getColor(R.styleable.DottedLine_lineColor, Color.BLACK)
        val gapWidth = arr.getDimension(R.styleable.DottedLine_gapWidth, GAP_WIDTH)
        val lineWidth = arr.getDimension(R.styleable.DottedLine_lineWidth, DOTTED_WIDTH)
        strokeWidth = arr.getDimension(R.styleable.DottedLine_strokeWidth, STROKE_WIDTH)
        circlePosition = arr.getInt(R.styleable.DottedLine_circlePosition, CIRCLE_POSITION_START)
        // Any orientation value other than 0 selects vertical.
        orientation = if (arr.getInt(R.styleable.DottedLine_orientation, defaultOrientation.ordinal) == 0)
            Orientation.HORIZONTAL
        else
            Orientation.VERTICAL
        style = arr.getInt(R.styleable.DottedLine_style, defaultStyle)
        // All attribute reads must come before recycle, since the TypedArray cannot be used
        // afterwards.
        arr.recycle()
        circlePaint.style = Paint.Style.STROKE
        circlePaint.strokeWidth = strokeWidth
        paint.color = lineColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        // Line and rectangle styles get plain dashes, e.g. 20 px on and 10 px off with the
        // defaults; circle style stamps a circle of diameter lineWidth every lineWidth + gapWidth,
        // so 20 px dots at a 30 px pitch.
        paint.pathEffect = if (style != STYLE_CIRCLE) {
            DashPathEffect(floatArrayOf(lineWidth, gapWidth), 0F)
        } else {
            val path = Path()
            path.addCircle(0F, 0F, lineWidth / 2, Path.Direction.CW)
            PathDashPathEffect(path, lineWidth + gapWidth, 0F, PathDashPathEffect.Style.ROTATE)
        }
    }

    /**
     * Only called when circleDrawable is non-null. The drawable is drawn at its own bounds, shifted
     * along a vertical line for the center and end positions. The bounds are never changed here,
     * and the segments are added to drawPath for onDraw to stroke.
     */
    private fun drawCircleLine(canvas: Canvas, centerX: Float, centerY: Float) {
        val cW = circleDrawable!!.bounds.width()
        val cH = circleDrawable!!.bounds.height()
        val radius = max(cW, cH) / 2F
        val bounds = circleDrawable!!.bounds
        // Shifts the drawable along the view's height only: in a 200 px tall view with bounds
        // 0..40, center gives dy = 100 - 20 = 80 and end gives dy = 200 - 40 = 160; start keeps
        // the drawable's own bounds.
        val dy = if (orientation == Orientation.VERTICAL) {
            when (circlePosition) {
                CIRCLE_POSITION_CENTER -> height / 2F - bounds.exactCenterY()
                CIRCLE_POSITION_END -> height - bounds.bottom.toFloat()
                else -> 0F
            }
        } else 0F
        // Saving and restoring keeps the translation from affecting the path stroked later in
        // onDraw.
        canvas.save()
        canvas.translate(0F, dy)
        circleDrawable?.draw(canvas)
        canvas.restore()
        when (circlePosition) {
            CIRCLE_POSITION_CENTER -> {
                when (orientation) {
                    Orientation.HORIZONTAL -> {
                        circleDrawable?.draw(canvas)
                        drawPath.moveTo(centerX, radius)
                        drawPath.lineTo(centerX - radius - strokeWidth, radius)
                        drawPath.moveTo(centerX + radius + strokeWidth, radius)
                        drawPath.lineTo(width.toFloat(), radius)
                    }
                    // Leaves a gap of radius plus stroke on each side of the middle: with height
                    // 200, radius 20 and stroke 3, the segments run 0..77 and 123..200, offset
                    // left by one stroke width.
                    Orientation.VERTICAL -> {
                        drawPath.moveTo(centerX - strokeWidth, 0F)
                        drawPath.lineTo(centerX - strokeWidth, height / 2F - radius - strokeWidth)
                        drawPath.moveTo(centerX - strokeWidth, height / 2F + radius + strokeWidth)
                        drawPath.lineTo(centerX - strokeWidth, height.toFloat())
                    }
                }
            }
            CIRCLE_POSITION_END -> {
                when (orientation) {
                    Orientation.HORIZONTAL -> {
                        circleDrawable?.draw(canvas)
                        drawPath.moveTo(0F, radius)
                        drawPath.lineTo(centerX, height - radius * 2F - strokeWidth)
                    }
                    // Ends the line above the drawable sitting at the bottom: height 200, radius
                    // 20 and stroke 3 stop it at 157.
                    Orientation.VERTICAL -> {
                        drawPath.moveTo(centerX - strokeWidth, 0F)
                        drawPath.lineTo(centerX - strokeWidth, height - radius * 2F - strokeWidth)
                    }
                }

            }
            else -> {
                when (orientation) {
                    Orientation.HORIZONTAL -> {
                        drawPath.moveTo(radius * 2F + radius / 2F, radius + strokeWidth)
                        drawPath.lineTo(width.toFloat(), radius)
                    }
                    // Starts the line below a drawable at the top, at 2.5 times the radius plus
                    // the stroke, e.g. 53 for radius 20 and stroke 3.
                    Orientation.VERTICAL -> {
                        drawPath.moveTo(centerX - strokeWidth, radius * 2F + radius / 2F + strokeWidth)
                        drawPath.lineTo(centerX - strokeWidth, height.toFloat())
                    }
                }
            }
        }
    }

    private fun isDrawCircleEnabled(): Boolean = null != circleDrawable

    /**
     * Drawables with empty bounds are ignored, so the bounds must be set before this call; the
     * layout request is needed because onMeasure reads the drawable's size.
     */
    fun drawCircle(drawable: Drawable) {
        if (!drawable.bounds.isEmpty) {
            circleDrawable = drawable
            invalidate()
            requestLayout()
        }
    }

    /**
     * Rectangle style outlines the whole view. Otherwise a horizontal line runs through the
     * vertical middle, and a vertical line runs through the horizontal middle, or around the
     * drawable when one is set.
     */
    override fun onDraw(canvas: Canvas) {
        drawPath.reset()
        val centerX = width / 2F
        val centerY = height / 2F
        val isCircle = isDrawCircleEnabled()
        if (style != STYLE_RECTANGLE) {
            if (orientation == Orientation.HORIZONTAL) {
                drawPath.moveTo(0F, centerY)
                drawPath.lineTo(width.toFloat(), centerY)
            } else {
                if (isCircle) {
                    drawCircleLine(canvas, centerX, centerY)
                } else {
                    drawPath.moveTo(centerX, 0F)
                    drawPath.lineTo(centerX, height.toFloat())
                }
            }
        } else {
            drawPath.addRect(0F, 0F, width.toFloat(), height.toFloat(), Path.Direction.CW)
        }
        canvas.drawPath(drawPath, paint)
    }

    /**
     * With a drawable, the cross axis is built from the drawable bounds plus one stroke width on
     * each side, e.g. 40 px bounds and a 3 px stroke give 46, while the main axis takes the size
     * offered by the parent; without one, both sizes come straight from the specs whatever their
     * mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isDrawCircleEnabled()) {
            val newWidthSpec = circleDrawable!!.bounds.width() + strokeWidth * 2F
            val newHeightSpec = circleDrawable!!.bounds.height() + strokeWidth * 2F
            when (orientation) {
                Orientation.HORIZONTAL -> {
                    val width = MeasureSpec.getSize(widthMeasureSpec)
                    val height = MeasureSpec.makeMeasureSpec(newHeightSpec.roundToInt(), MeasureSpec.EXACTLY)
                    setMeasuredDimension(width, height)
                }
                Orientation.VERTICAL -> {
                    val width = MeasureSpec.makeMeasureSpec(newWidthSpec.roundToInt(), MeasureSpec.EXACTLY)
                    val height = MeasureSpec.getSize(heightMeasureSpec)
                    setMeasuredDimension(width, height)
                }
            }
        } else {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        }
    }
}
