/*
 * Draws a horizontal row of equal dots and paints one of them with a second paint to mark the
 * selected position. onMeasure sizes the view from the dot count, radius and spacing: it uses the
 * exact size under EXACTLY and caps its own size under AT_MOST. setCurrentIndex stores the index
 * and requests a redraw. onDraw then centres the row in the padded width, draws every dot
 * unselected, and draws the selected dot last.
 */
package com.ralvifen.local.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import kotlin.math.min

import com.rallenia.obteto.common.utils.DensityUtil as DensityUtil3

class RecyclerViewIndicator : View {

    companion object {
        private val UNSELECTED_COLOR = Color.parseColor("#100b0b0b")
        private val SELECTED_COLOR = Color.parseColor("#0b0b0b")
    }

    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 点的个数
     */
    private var count: Int = 1

    /**
     * 当前被选中的位置
     */
    private var currentIndex = -1

    /**
     * 点的半径
     */
    private val radius = DensityUtil3.dp2px(4)

    /**
     * There is no init block, so each constructor calls initColors itself to set up both paints.
     */
    constructor(context: Context) : super(context) {
        initColors()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initColors()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initColors()
    }

    /**
     * 初始化的时候设置颜色
     */
    private fun initColors() {
        unselectedPaint.color = UNSELECTED_COLOR
        selectedPaint.color = SELECTED_COLOR
    }

    /**
     * 点与点之间的间隔
     */
    private val spacing = radius * 5

    /**
     * 测量宽度
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val value = MeasureSpec.getSize(widthMeasureSpec)
        return when (mode) {
            MeasureSpec.EXACTLY -> {
                value
            }
            MeasureSpec.AT_MOST -> {
                // The width adds count diameters, count-1 radius-wide gaps, one pixel,
                // count*spacing and the horizontal padding. For example, count 3, radius 10,
                // spacing 50 and no padding give 60+20+1+150 = 231, which is then capped by the
                // parent's limit.
                min(count * 2 * radius + paddingLeft + paddingRight + (count - 1) * radius + 1 + count * spacing, value)
            }
            else -> {
                count * 2 * radius + paddingLeft + paddingRight + (count - 1) * radius + 1 + count * spacing
            }
        }
    }

    /**
     * 测量高度
     */
    private fun measureHeight(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val value = MeasureSpec.getSize(heightMeasureSpec)
        return when (mode) {
            MeasureSpec.EXACTLY -> {
                value
            }
            MeasureSpec.AT_MOST -> {
                // The height is one diameter plus vertical padding and one pixel, and it never
                // exceeds the offered size.
                min(2 * radius + paddingTop + paddingBottom + 1, value)
            }
            else -> {
                2 * radius + paddingTop + paddingBottom + 1
            }
        }
    }

    /**
     * 设置当前选中位置
     */
    fun setCurrentIndex(index: Int): RecyclerViewIndicator {
        // Returns this so calls can be chained; invalidate makes onDraw run again with the new
        // index.
        this.currentIndex = index
        invalidate()
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An index past the last dot is clamped to count-1. That call invalidates again, so this
        // pass draws nothing and the next pass draws the corrected dot.
        if (currentIndex >= count) {
            setCurrentIndex(count - 1)
            return
        }
        val width = width
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        // For example, width 300, no padding, count 3, spacing 50 and radius 10 give 150-75+10 =
        // 85, so the centres fall at 85, 135 and 185.
        val startCx = paddingLeft + radius + ((width - paddingLeft - paddingRight) / 2.0f - count * spacing / 2.0f).toInt()
        val cy = paddingTop + radius
        for (i in 0 until count) {
            canvas.drawCircle((startCx + i * spacing).toFloat(), cy.toFloat(), radius.toFloat(), unselectedPaint)
        }
        canvas.drawCircle((startCx + currentIndex * spacing).toFloat(), cy.toFloat(), radius.toFloat(), selectedPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

}
