/*
 * Draws a horizontal ruler of tick marks that scrolls under a fixed center line, so the tick under
 * the line shows the current progress, and a dot marks a default value. The companion sizes the
 * ruler at a fixed 41 ticks. onMeasure builds offsetList, which holds the ruler shift that puts
 * each tick on the center line, and seeds gestureOffset from currentPosition.
 * GestureDetectorListener turns drags into changes of gestureOffset, clamps them to the ends of
 * offsetList, converts the result back to an integer position, snaps to and holds at the default
 * dot, and reports to blurSeekBarListener. Any relayout re-centres the ruler on currentPosition.
 */
package com.ralvifen.common.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ralvifen.common.R
import com.ralvifen.common.utils.GestureDetector
import com.ralvifen.common.utils.longPressFeedbackLight
import kotlin.math.abs

/**
 * <p><b>Description: 这个seekbar会使每个屏幕始终有相同条数的刻度线并随着滑动动态进行模糊
 * </b></p>
 */
class BlurSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "BlurSeekBar"
        const val MOVE_SPEED_FACTOR = 1.0F
        const val SPLIT_COUNT = 4
        const val UNIT_COUNT_IN_SPLIT = 10
        const val STICKY_DISTANCE = 30
        /**
         * Progress covered by one gap between ticks is the range split into 4 parts of 10 gaps
         * each, e.g. -50..50 gives 100 / 40 = 2.5.
         */
        private fun getUnitRange(maxProgress: Float, minProgress: Float) = (maxProgress - minProgress) / SPLIT_COUNT / UNIT_COUNT_IN_SPLIT
        /**
         * The range divided by its own unit range is 40, plus one for the closing tick, so any
         * non-empty range gives 41 ticks.
         */
        private fun getDividers(maxProgress: Float, minProgress: Float) = ((maxProgress - minProgress) / getUnitRange(maxProgress, minProgress)).toInt() + 1
    }

    private var minProgress = -50F
    private var maxProgress = 50F
    /**
     * Computed once from the initial range and never recomputed when setCurrentPosition changes
     * the range.
     */
    private var totalDividers = getDividers(maxProgress, minProgress)
    /**
     * Absolute progress value, set by callers or by dragging; it is not clamped to
     * minProgress..maxProgress when set directly.
     */
    var currentPosition: Int = 0
        private set
    /**
     * For each tick, the gestureOffset that puts that tick on the center line; null until the
     * first measure, and entries fall by one tick step from index 0.
     */
    private var offsetList: FloatArray? = null
    private var currentSeekOffset = 0F
    /**
     * Current horizontal shift of the whole ruler; drags keep it between the last entry of
     * offsetList (maxProgress) and the first (minProgress).
     */
    private var gestureOffset = 0F
    private var animateOffset = 0F
    private var hasScroll = false
    private var dividingPaint = Paint()
    private var middleDividingPaint = Paint()
    private var defaultCircleSize: Float = 0F
    private var defaultCircleColor: Int = 0
    private var defaultCirclePaint = Paint()

    /**
     * Drag accumulated while the ruler is held at the default position, and whether that hold is
     * active.
     */
    private var stickDistance = 0f
    private var isSticky = false

    private var dividingHeight: Float = 0F
    private var dividingWidth: Float = 0F
    private var dividingColor: Int = 0

    private var middleDividingHeight: Float = 0F
    private var dividerSpaceWidth = 0F
    private var middleDividingColor: Int = 0

    /**
     * Default value measured from minProgress in progress units, not a tick index; the attribute
     * is stored as is, while setDefaultCirclePosition subtracts minProgress first.
     */
    private var defaultCirclePosition: Float = 0F

    /**
     * Together these make snapping happen only when a drag comes back near the default after
     * leaving it, and only once per approach.
     */
    private var scrollOutOfAttachRange = false
    private var attachedToDefaultPosition = false

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BlurSeekBar)
        dividingHeight = typedArray.getDimension(R.styleable.BlurSeekBar_dividingHeight, 0F)
        dividingWidth = typedArray.getDimension(R.styleable.BlurSeekBar_dividingWidth, 0F)
        dividerSpaceWidth = typedArray.getDimension(R.styleable.BlurSeekBar_dividingPadding, 0F)
        dividingColor = typedArray.getColor(R.styleable.BlurSeekBar_dividingColor, 0xFFFFFFFF.toInt())
        middleDividingHeight = typedArray.getDimension(R.styleable.BlurSeekBar_middleDividingHeight, 0F)
        middleDividingColor = typedArray.getColor(R.styleable.BlurSeekBar_middleDividingColor, 0xFFFFFFFF.toInt())
        defaultCircleSize = typedArray.getDimension(R.styleable.BlurSeekBar_defaultCircleSize, 0F)
        defaultCircleColor = typedArray.getColor(R.styleable.BlurSeekBar_defaultCircleColor, 0xFFFFFFFF.toInt())
        defaultCirclePosition = typedArray.getInteger(R.styleable.BlurSeekBar_defaultCirclePosition, 0).toFloat()
        typedArray.recycle()

        dividingPaint.isAntiAlias = true
        dividingPaint.strokeWidth = dividingWidth
        dividingPaint.style = Paint.Style.STROKE
        dividingPaint.color = dividingColor

        middleDividingPaint.isAntiAlias = true
        // The center line is drawn twice as thick as a regular tick.
        middleDividingPaint.strokeWidth = dividingWidth * 2
        middleDividingPaint.style = Paint.Style.STROKE
        middleDividingPaint.color = middleDividingColor

        defaultCirclePaint.isAntiAlias = true
        defaultCirclePaint.style = Paint.Style.FILL
        defaultCirclePaint.color = defaultCircleColor
    }


    private fun drawDefaultCircle(canvas: Canvas?) {
        // Alpha 0 is set by onMajorScroll when the position equals the default, so the dot is
        // hidden then.
        if (defaultCirclePaint.alpha == 0) return
        val cy = (height.toFloat() - middleDividingHeight) / 2
        // The default divided by the unit range gives its tick index, e.g. 50 / 2.5 = tick 20 for
        // -50..50; the first term plus gestureOffset is where tick 0 lands.
        val cx = (width.toFloat() - totalDividers * (dividerSpaceWidth + dividingWidth)) / 2 + gestureOffset + defaultCirclePosition * (dividerSpaceWidth + dividingWidth) / getUnitRange(maxProgress, minProgress)
        canvas?.drawCircle(cx, cy, defaultCircleSize / 2, defaultCirclePaint)
    }

    private fun drawDividing(canvas: Canvas?) {
        // With gestureOffset at offsetList[0] this works out to (width - dividingWidth) / 2, the x
        // of the center line, so tick 0 sits under it.
        var x = (width - totalDividers * (dividerSpaceWidth + dividingWidth)) / 2 + gestureOffset + animateOffset
        val top = (height - dividingHeight) / 2
        for (index in 0 until totalDividers) {
            val currentX = x + index * (dividingWidth + dividerSpaceWidth)
            // Ticks in the outer quarters fade linearly toward the edges, e.g. a tick at width / 8
            // gets alpha 127.
            if (currentX < width / 4) {
                dividingPaint.alpha = (255 * (currentX / (width / 4F))).toInt()
            } else if (currentX > width * 3 / 4) {
                dividingPaint.alpha = (255 * ((width - currentX) / (width / 4F))).toInt()
            } else {
                dividingPaint.alpha = 255
            }

            // Every tenth tick marks a split boundary. It is drawn at double width and twice the
            // height, centred on the regular ticks.
            if (index % UNIT_COUNT_IN_SPLIT == 0) {
                dividingPaint.strokeWidth = dividingWidth * 2
                canvas?.drawLine(currentX, top - dividingHeight / 2, currentX, top + dividingHeight + dividingHeight / 2, dividingPaint)
            } else {
                dividingPaint.strokeWidth = dividingWidth
                canvas?.drawLine(currentX, top , currentX, top + dividingHeight, dividingPaint)

            }
        }
    }

    private fun drawMiddleDividing(canvas: Canvas?) {
        val x = (width - dividingWidth) / 2
        val top = (height - middleDividingHeight) / 2
        canvas?.drawLine(x, top, x, top + middleDividingHeight, middleDividingPaint)
    }

    private fun measure() {
        // Half the ruler length less half a tick width: the shift that centres tick 0.
        val start = (totalDividers * (dividerSpaceWidth + dividingWidth)) / 2 - dividingWidth / 2
        offsetList = FloatArray(totalDividers)
        offsetList!!.indices.forEach { index ->
            offsetList!![index] = start - index * (dividerSpaceWidth + dividingWidth)
        }
        // Re-centres on currentPosition and discards any drag shift left over from before this
        // layout pass.
        currentSeekOffset = position2Offset(currentPosition)
        gestureOffset = currentSeekOffset
    }

    /**
     * Needs offsetList from measure. Maps progress linearly from offsetList[0] at minProgress to
     * the last entry at maxProgress, e.g. 0 in -50..50 lands halfway between them.
     */
    private fun position2Offset(progress: Int): Float {
        // An empty range would otherwise divide by zero.
        if (maxProgress - minProgress == 0F) {
            return 0F
        }
        val last = offsetList!!.last()
        return last + abs(offsetList!!.first() - last) * (1F - (progress - minProgress) / (maxProgress - minProgress))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawDividing(canvas)
        drawMiddleDividing(canvas)
        drawDefaultCircle(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measure()
    }

    fun setPosition(position: Int) {
        currentPosition = position
        // requestLayout leads to onMeasure, which recomputes gestureOffset for the new position.
        requestLayout()
    }

    fun setDefaultCirclePosition(defaultPosition: Int) {
        // Converted to a distance from minProgress. Values below the range pin to 0, and values
        // above it are kept.
        defaultCirclePosition = transferToInnerPosition(defaultPosition.toFloat())
        invalidate()
    }

    private fun transferToInnerPosition(position: Float): Float {
        return if (position < minProgress) 0F else (position - minProgress)
    }

    fun setCurrentPosition(min: Int, max: Int, position: Int) {
        // An inverted range is ignored, and the old range and position stay in place.
        if (max < min) {
            return
        }
        minProgress = min.toFloat()
        maxProgress = max.toFloat()
        currentPosition = position
        requestLayout()
    }

    interface OnBlurSeekBarListener {
        /**
         * Returning true blocks dragging for this touch.
         */
        fun onBlurSeekBarStart(): Boolean
        fun onBlurSeekBarChange(position: Int)
        fun onBlurSeekBarStop(position: Int)
        fun onBlurSeekBarUp()
    }

    var blurSeekBarListener: OnBlurSeekBarListener? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private val gestureDetector by lazy {
        GestureDetector(context, GestureDetectorListener())
    }

    inner class GestureDetectorListener : GestureDetector.SimpleOnGestureListener() {

        override fun onMajorFingerDown(downEvent: MotionEvent): Boolean {
            // Each touch starts with no movement, so onBlurSeekBarUp fires only for touches that
            // actually dragged.
            hasScroll = false
            val consume = blurSeekBarListener?.onBlurSeekBarStart() ?: false
            // A true answer disables the view, and onMajorScroll ignores moves while the view is
            // disabled.
            if (consume) {
                isEnabled = false
                return true
            } else {
                isEnabled = true
                return false
            }
        }

        override fun onMajorFingerUp(upEvent: MotionEvent?): Boolean {
            // Lifting the finger ends any hold at the default position.
            isSticky = false
            if (hasScroll) {
                blurSeekBarListener?.onBlurSeekBarUp()
            }
            return false
        }

        override fun onMajorScroll(downEvent: MotionEvent, moveEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (offsetList == null || (offsetList != null && offsetList!!.isEmpty())) {
                return true
            }

            // A positive distanceX lowers gestureOffset toward higher progress. Moves past either
            // end are dropped.
            if (gestureOffset <= offsetList!![totalDividers - 1] && distanceX > 0) {
                return true
            }
            if (gestureOffset >= offsetList!![0] && distanceX < 0) {
                return true
            }

            if (isEnabled) {
                var offsetDistance = distanceX
                // 吸附在默认位置时，累计滑动超过 STICKY_DISTANCE 才会脱离
                if (isSticky) {
                    // Reversing direction restarts the count, so only a continuous pull frees the
                    // hold.
                    if ((stickDistance > 0 && offsetDistance < 0) || (stickDistance < 0 && offsetDistance > 0)) {
                        stickDistance = 0f
                    }
                    stickDistance += offsetDistance
                    if (abs(stickDistance) < STICKY_DISTANCE) {
                        return true
                    } else {
                        isSticky = false
                        // Only the excess beyond STICKY_DISTANCE moves the ruler, e.g.
                        // stickDistance -35 gives -5.
                        offsetDistance = if (stickDistance < 0) {
                            stickDistance + STICKY_DISTANCE
                        } else {
                            stickDistance - STICKY_DISTANCE
                        }
                    }
                }
                hasScroll = true
                gestureOffset -= offsetDistance * MOVE_SPEED_FACTOR
                if (gestureOffset > offsetList!![0]) {
                    gestureOffset = offsetList!![0]
                }
                if (gestureOffset < offsetList!![totalDividers - 1]) {
                    gestureOffset = offsetList!![totalDividers - 1]
                }
                val start = offsetList!!.first()
                val totalOffset = abs(offsetList!!.last() - start)
                // fraction runs from 0 at minProgress to 1 at maxProgress.
                val fraction = abs(gestureOffset - start) / totalOffset
                // Truncated to whole progress steps, e.g. fraction 0.537 over -50..50 gives 53, so
                // the position is 3.
                val currentUnit = (fraction * (maxProgress - minProgress)).toInt().toFloat()
                // The unit range truncated, 2 for -50..50. It is 0 for ranges under 40, which
                // turns off the feedback below.
                val progressDiff = getUnitRange(maxProgress, minProgress).toInt()
                var newPosition = (minProgress + currentUnit).toInt()

                if (currentPosition != newPosition) {
                    val diff = abs(newPosition - (defaultCirclePosition + minProgress).toInt())
                    if (diff <= progressDiff) {
                        // 从范围外滑入默认位置附近时，吸附到默认位置
                        if (scrollOutOfAttachRange && !attachedToDefaultPosition) {
                            attachedToDefaultPosition = true
                            newPosition = (defaultCirclePosition + minProgress).toInt()
                            // Same formula as drawDefaultCircle. Shifting gestureOffset by the gap
                            // moves the dot onto the center line.
                            val cx = (width - totalDividers * (dividerSpaceWidth + dividingWidth)) / 2 + gestureOffset + defaultCirclePosition * (dividerSpaceWidth + dividingWidth) / getUnitRange(maxProgress, minProgress)
                            val originalCx = (width - dividingWidth) / 2
                            gestureOffset += originalCx - cx
                            isSticky = true
                            stickDistance = 0f
                        }

                        scrollOutOfAttachRange = false
                    } else {
                        // Leaving the neighbourhood of the default re-arms snapping.
                        attachedToDefaultPosition = false
                        scrollOutOfAttachRange = true
                    }
                    blurSeekBarListener?.onBlurSeekBarChange(newPosition)
                    // Feedback fires on each multiple of progressDiff, e.g. every even position
                    // when it is 2.
                    if (progressDiff != 0 && newPosition % progressDiff == 0) {
                        longPressFeedbackLight()
                    }
                }
                currentPosition = newPosition
                // The dot is hidden exactly when the drag sits on the default's step.
                val absoluteDefaultPosition = (defaultCirclePosition / (maxProgress - minProgress) * (maxProgress - minProgress)).toInt().toFloat()
                defaultCirclePaint.alpha = if (currentUnit == absoluteDefaultPosition) {
                    0
                } else {
                    255
                }
                currentSeekOffset = currentUnit * getUnitRange(maxProgress, minProgress)
                invalidate()
            }
            return true
        }
    }
}
