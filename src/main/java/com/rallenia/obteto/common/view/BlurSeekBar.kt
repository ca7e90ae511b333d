/*
 * Draws a horizontal ruler of tick marks that the user drags sideways under a fixed centre line to
 * pick an integer value between minProgress and maxProgress. onMeasure rebuilds the table of
 * scroll offsets and places the ruler from currentPosition, so the public setters change state and
 * then request a layout. onDraw paints the ticks, centre line and default marker from the shared
 * gestureOffset. Touches go to the inner gesture listener, which moves gestureOffset, turns it
 * back into a value, reports changes to blurSeekBarListener and fires haptic ticks. When the drag
 * comes back toward the default value from outside, the listener snaps the ruler onto that value.
 */
package com.rallenia.obteto.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.utils.GestureDetector
import com.rallenia.obteto.common.utils.longPressFeedbackLight
import kotlin.math.abs

class BlurSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "BlurSeekBar"
        private const val MOVE_SPEED_FACTOR = 1f
        private const val STICKY_DISTANCE = 30
        private const val SPLIT_COUNT = 4
        private const val UNIT_COUNT_IN_SPLIT = 10
        /**
         * One unit is the value distance between two neighbouring ticks: a fortieth of the range,
         * e.g. 100 / 4 / 10 = 2.5 for -50..50.
         */
        private fun getUnitRange(maxPosition: Float, minPosition: Float) =
            (maxPosition - minPosition) / SPLIT_COUNT / UNIT_COUNT_IN_SPLIT

        /**
         * Any non-zero range gives 40 units plus the closing tick, so 41 ticks. A zero range makes
         * this 0 / 0, whose NaN truncates to 0, giving 1.
         */
        private fun getDividers(maxPosition: Float, minPosition: Float) =
            ((maxPosition - minPosition) / getUnitRange(maxPosition, minPosition)).toInt() + 1
    }

    /**
     * onBlurSeekBarStart runs on each finger down, and returning true blocks dragging for that
     * gesture. onBlurSeekBarChange gets each new integer value. onBlurSeekBarUp runs on finger up
     * only if the ruler moved.
     */
    interface OnBlurSeekBarListener {
        fun onBlurSeekBarStart(): Boolean
        fun onBlurSeekBarChange(position: Int)
        fun onBlurSeekBarStop(position: Int)
        fun onBlurSeekBarUp()
    }

    var blurSeekBarListener: OnBlurSeekBarListener? = null
    /**
     * An absolute value between minProgress and maxProgress, not one relative to minProgress;
     * measure() reads it to place the ruler.
     */
    var currentPosition = 0
        private set

    // Scroll listener states
    private var hasScroll = false
    /**
     * Set after a snap to the default value; while true, drag distance is held back until it
     * builds up to STICKY_DISTANCE.
     */
    private var isSticky = false
    /**
     * Accumulated drag in pixels while sticky. It resets when the direction reverses, so only a
     * steady pull can break free.
     */
    private var stickDistance = 0f
    /**
     * Becomes true once the value leaves the attach zone around the default value. It starts
     * false, so a drag that begins inside the zone does not snap.
     */
    private var scrollOutOfAttachRange = false
    /**
     * Guards the snap so it happens once per entry into the attach zone.
     */
    private var attachedToDefaultPosition = false

    // Position indicators
    private var currentSeekOffset: Float = 0f
    /**
     * Scroll offsets of each tick, in decreasing order: first() is the largest allowed
     * gestureOffset (value at minProgress) and last() the smallest (value at maxProgress). Null
     * until the first measure pass.
     */
    private var offsetList: FloatArray? = null
    private var animateOffset = 0f
    /**
     * Horizontal pixel shift of the whole ruler; scrolling keeps it between offsetList.last() and
     * offsetList.first().
     */
    private var gestureOffset = 0f

    // Styles
    private var minProgress = -50f
    private var maxProgress = 50f
    /**
     * Computed once from the initial -50..50 range; setCurrentPosition does not recompute it.
     */
    private var totalDividers = getDividers(maxProgress, minProgress)
    private var dividingPaint = Paint()
    private var dividingHeight = 0f
    private var dividingWidth = 0f
    private var dividerSpaceWidth = 0f
    private var dividingColor = 0
    private var middleDividingPaint = Paint()
    private var middleDividingHeight = 0f
    private var middleDividingColor = 0
    private var defaultCirclePaint = Paint()
    private var defaultCircleSize = 0f
    private var defaultCircleColor = 0
    /**
     * Measured in value units from minProgress, not as an absolute value; the XML integer is used
     * as is.
     */
    private var defaultCirclePosition = 0f

    // Gesture
    private val gestureDetector by lazy {
        // Created on first access from onTouchEvent.
        GestureDetector(context, GestureDetectorListener())
    }


    init {
        val types = context.obtainStyledAttributes(attrs, R.styleable.BlurSeekBar)

        // Dividing
        dividingHeight = types.getDimension(R.styleable.BlurSeekBar_dividingHeight, 0f)
        dividingWidth = types.getDimension(R.styleable.BlurSeekBar_dividingWidth, 0f)
        dividerSpaceWidth = types.getDimension(R.styleable.BlurSeekBar_dividingPadding, 0f)
        dividingColor = types.getColor(R.styleable.BlurSeekBar_dividingColor, Color.WHITE)

        // Middle dividing
        middleDividingHeight = types.getDimension(R.styleable.BlurSeekBar_middleDividingHeight, 0f)
        middleDividingColor =
            types.getColor(R.styleable.BlurSeekBar_middleDividingColor, Color.WHITE)

        // Default circle
        defaultCircleSize = types.getDimension(R.styleable.BlurSeekBar_defaultCircleSize, 0f)
        defaultCircleColor = types.getColor(R.styleable.BlurSeekBar_defaultCircleColor, Color.WHITE)
        defaultCirclePosition =
            types.getInteger(R.styleable.BlurSeekBar_defaultCirclePosition, 0).toFloat()

        // The typed array must be recycled after the last read and before any later use of its
        // values.
        types.recycle()


        // Init paints
        dividingPaint.apply {
            isAntiAlias = true
            strokeWidth = dividingWidth
            style = Paint.Style.STROKE
            color = dividingColor
        }

        middleDividingPaint.apply {
            isAntiAlias = true
            // The centre line has no width attribute of its own; it is drawn twice as thick as a
            // regular tick.
            strokeWidth = dividingWidth * 2
            style = Paint.Style.STROKE
            color = middleDividingColor
        }

        defaultCirclePaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = defaultCircleColor
        }
    }


    // Convert a position to one relative to minProgress, clamped at 0f
    private fun transferToInnerPosition(position: Float): Float {
        // Only the lower end is clamped. For example, with minProgress -50, a position of 0
        // becomes 50 and -70 becomes 0.
        return if (position < minProgress) 0f else position - minProgress
    }

    // Calculate offset by position
    private fun position2Offset(position: Int): Float {
        // With an equal min and max, the division below would be by zero, so the ruler stays
        // unshifted.
        return if (maxProgress - minProgress == 0f) {
            0f
        } else {
            // Linear map from value to offset: minProgress gives first() and maxProgress gives
            // last(). With a 10 px tick step and zero tick width, first is 205 and last is -195,
            // so 0 in -50..50 gives -195 + 400 * 0.5 = 5.
            offsetList!!.last() +
                    abs(offsetList!!.first() - offsetList!!.last()) *
                    (1 - (position - minProgress) / (maxProgress - minProgress))
        }
    }

    private fun drawDividing(canvas: Canvas) {
        // The ruler is centred in the view and then shifted by the scroll offsets.
        val startX = (width - totalDividers * (dividerSpaceWidth + dividingWidth)) / 2 + gestureOffset + animateOffset
        val centerY = (height - dividingHeight) / 2

        for (index in 0 until totalDividers) {
            val currentX = startX + (dividerSpaceWidth + dividingWidth) * index

            // Ticks in the outer quarters fade linearly, from alpha 0 at the edge to 255 at the
            // quarter mark.
            if (currentX < width / 4) {
                dividingPaint.alpha = ((currentX / (width / 4f)) * 255).toInt()
            } else if (currentX > width * 3 / 4) {
                dividingPaint.alpha = (((width - currentX) / (width / 4f)) * 255).toInt()
            } else {
                dividingPaint.alpha = 255
            }

            // Every tenth tick (indices 0, 10, 20, 30, 40) marks a split boundary. It is drawn
            // twice as wide and twice as tall, reaching half a tick height beyond each end.
            if (index % 10 == 0) {
                dividingPaint.strokeWidth = dividingWidth * 2
                canvas.drawLine(
                    currentX,
                    (centerY - dividingHeight / 2),
                    currentX,
                    (centerY + dividingHeight + dividingHeight / 2),
                    dividingPaint
                )
            } else {
                // The stroke width is shared paint state, so it is reset here after a major tick
                // has widened it.
                dividingPaint.strokeWidth = dividingWidth
                canvas.drawLine(
                    currentX,
                    centerY,
                    currentX,
                    (centerY + dividingHeight),
                    dividingPaint
                )
            }
        }
    }

    private fun drawMiddleDividing(canvas: Canvas) {
        // The centre line never moves; the value under it is the current value.
        val startX = (width - dividingWidth) / 2
        val startY = ((height - middleDividingHeight) / 2)
        canvas.drawLine(
            startX,
            startY,
            startX,
            (startY + middleDividingHeight),
            middleDividingPaint
        )
    }

    private fun drawDefaultCircle(canvas: Canvas) {
        // The scroll listener sets alpha to 0 while the current value sits on the default value,
        // which hides the marker.
        if (defaultCirclePaint.alpha == 0) return

        val startY = (height - middleDividingHeight) / 2
        // Dividing the default position by the unit range gives its tick index. For example, 50 /
        // 2.5 = 20 ticks from the ruler's left edge.
        val startX =
            (width - totalDividers * (dividerSpaceWidth + dividingWidth)) / 2 +
                    gestureOffset + defaultCirclePosition *
                    (dividerSpaceWidth + dividingWidth) /
                    (getUnitRange(maxProgress, minProgress))
        // The circle is centred on the top end of the centre line's height.
        canvas.drawCircle(startX, startY, defaultCircleSize / 2, defaultCirclePaint)
    }

    private fun measure() {
        fun getEndDistance(): Float {
            // Full ruler width is one tick step per tick, e.g. 41 * 10 = 410 px.
            val lineFullWidth = totalDividers * (dividerSpaceWidth + dividingWidth)
            return lineFullWidth / 2 - dividingWidth / 2
        }

        offsetList = FloatArray(totalDividers).also { array ->
            val endDistance = getEndDistance()
            for (i in array.indices) {
                array[i] = endDistance - i * (dividerSpaceWidth + dividingWidth)
            }
        }

        // Placing the ruler from currentPosition here is what makes setPosition and
        // setCurrentPosition take visual effect after their requestLayout.
        currentSeekOffset = position2Offset(currentPosition)
        gestureOffset = currentSeekOffset
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawDividing(canvas)
        drawMiddleDividing(canvas)
        drawDefaultCircle(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The offset table depends on the laid-out size, so it is rebuilt on every measure pass.
        measure()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    fun setCurrentPosition(minValue: Int, maxValue: Int, currentValue: Int) {
        // An inverted range is ignored. An equal min and max is accepted and leaves the ruler
        // unshifted.
        if (maxValue < minValue) return

        minProgress = minValue.toFloat()
        maxProgress = maxValue.toFloat()
        currentPosition = currentValue

        requestLayout()
    }

    fun setDefaultCirclePosition(defaultPosition: Int) {
        // The value is stored relative to minProgress, so a range change made afterwards does not
        // move it.
        defaultCirclePosition = transferToInnerPosition(defaultPosition.toFloat())
        invalidate()
    }

    fun setPosition(position: Int) {
        currentPosition = position
        requestLayout()
    }


    inner class GestureDetectorListener : GestureDetector.SimpleOnGestureListener() {
        override fun onMajorFingerDown(downEvent: MotionEvent): Boolean {
            hasScroll = false
            // A listener answering true disables the view, and onMajorScroll then ignores moves
            // until the next finger down re-enables it.
            return if (blurSeekBarListener?.onBlurSeekBarStart() == true) {
                isEnabled = false
                true
            } else {
                isEnabled = true
                false
            }
        }

        override fun onMajorFingerUp(upEvent: MotionEvent?): Boolean {
            // Releasing the finger always ends any sticky hold left from a snap.
            isSticky = false
            if (hasScroll) {
                blurSeekBarListener?.onBlurSeekBarUp()
            }
            return false
        }

        override fun onMajorScroll(
            downEvent: MotionEvent,
            moveEvent: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            var distance = distanceX
            // At either end of the offset range, moves that would push further out are swallowed,
            // while moves back inward still pass.
            if (offsetList == null || offsetList!!.isEmpty() || (gestureOffset <= offsetList!!.last() && distance > 0) ||
                (gestureOffset >= offsetList!!.first() && distance < 0)
            ) {
                return true
            }

            if (!isEnabled) {
                return true
            }

            if (isSticky) {
                // A change of direction discards the accumulated pull.
                if (stickDistance > 0 && distance < 0 || stickDistance < 0 && distance > 0) {
                    stickDistance = 0f
                }

                stickDistance += distance
                if (abs(stickDistance) < STICKY_DISTANCE) {
                    return true
                } else {
                    isSticky = false
                    // Only the excess beyond the threshold moves the ruler. For example, pulls of
                    // 12, 10 and 11 px reach 33 and move it by 3 px.
                    distance = if (stickDistance < 0) {
                        stickDistance + STICKY_DISTANCE
                    } else {
                        stickDistance - STICKY_DISTANCE
                    }
                }
            }

            hasScroll = true
            // gestureOffset decreases by distanceX, so a positive distance moves the ruler toward
            // higher values.
            gestureOffset -= distance * MOVE_SPEED_FACTOR
            // Keep the offset within the dividing range
            if (gestureOffset > offsetList!![0]) {
                gestureOffset = offsetList!![0]
            }
            if (gestureOffset < offsetList!![totalDividers - 1]) {
                gestureOffset = offsetList!![totalDividers - 1]
            }

            val totalRange = abs(offsetList!!.first() - offsetList!!.last())
            val offsetRange = abs(gestureOffset - offsetList!!.first())
            // The offset's fraction along the range is scaled to value units and truncated to a
            // whole number. For example, 200 of 400 px in a range of 100 gives 50, so the new
            // value is -50 + 50 = 0.
            val moveRange =
                ((offsetRange / totalRange) * (maxProgress - minProgress)).toInt().toFloat()

            // One unit is a tenth of a quarter of the range, so 100 / 4 / 10 = 2.5, which
            // truncates to 2. A range under 40 gives 0, and the haptic ticks below are then skipped.
            val innerUnitInteger =
                (getUnitRange(maxProgress, minProgress)).toInt()
            var newPosition = (minProgress + moveRange).toInt()

            if (currentPosition != newPosition) {
                // Sticky to default position
                if (abs(newPosition - (minProgress + defaultCirclePosition).toInt()) <= innerUnitInteger) {
                    if (scrollOutOfAttachRange && !attachedToDefaultPosition) {
                        attachedToDefaultPosition = true
                        newPosition = (minProgress +
                                defaultCirclePosition).toInt()
                        // Computed with the same formula drawDefaultCircle uses for the marker's x
                        // position.
                        val oldCurrentPosition =
                            (width - totalDividers * (dividerSpaceWidth + dividingWidth)) / 2 +
                                    gestureOffset + defaultCirclePosition *
                                    (dividerSpaceWidth + dividingWidth) /
                                    (getUnitRange(maxProgress, minProgress))
                        val newCurrentPosition = (width - dividingWidth) / 2
                        // Shifting by the gap places the default marker exactly under the centre
                        // line.
                        gestureOffset += (newCurrentPosition - oldCurrentPosition)
                        isSticky = true
                        stickDistance = 0f
                    }
                    scrollOutOfAttachRange = false
                } else {
                    attachedToDefaultPosition = false
                    scrollOutOfAttachRange = true
                }

                blurSeekBarListener?.onBlurSeekBarChange(newPosition)

                // The haptic tick fires only when the value changes and lands on a multiple of the
                // truncated unit.
                if (innerUnitInteger != 0 && newPosition % innerUnitInteger == 0) {
                    longPressFeedbackLight()
                }
            }
            currentPosition = newPosition

            // Hide default circle while the current position sits on it
            defaultCirclePaint.alpha =
                if (moveRange != (defaultCirclePosition / (maxProgress - minProgress) * (maxProgress - minProgress)).toInt()
                        .toFloat()
                ) {
                    255
                } else {
                    0
                }
            currentSeekOffset = moveRange * getUnitRange(maxProgress, minProgress)
            invalidate()
            return true
        }
    }
}
