/*
 * Draws a row of tabCount dots of growing size over a grey horizontal line, and reports which dot
 * was tapped. buildTabs wraps each dot in a square container as wide as the largest dot. onLayout
 * spreads those containers across the width and gives each one a TouchDelegate that forwards
 * touches to its dot. selectTab marks one container selected, then notifies the listener. The size
 * and colour fields are read when the paint is created and when buildTabs runs from the
 * constructor, so changing them later does not alter what is already built.
 */
package com.rallenia.obteto.editor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.rallenia.obteto.common.utils.dp
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.editor.R
import kotlin.math.max

class HorizontalSizeTabView : FrameLayout {

    companion object {
    }

    interface OnTabListener {
        fun onTabSelected(index: Int)
    }

    var tabCount: Int = 5
    var tabSize: Int = 8.dp // 最小点的尺寸
    var tabSpacing: Int = 4.dp // 每个点依次增大的尺寸
    var tabBackgroundRes: Int = R.drawable.bg_editor_horizontal_size_tab // 点的背景
    var strokeWidth: Float = 1.5f.dp // 灰色直线的宽度
    var strokeColor: Int = Color.parseColor("#EBEBEB") // 灰色直线的颜色

    private val linePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = this@HorizontalSizeTabView.strokeWidth
        color = strokeColor
    }

    private var onTabListener: OnTabListener? = null

    fun setOnTabListener(onTabListener: OnTabListener) {
        this.onTabListener = onTabListener
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }


    fun initView(context: Context, attrs: AttributeSet?) {
        // FrameLayout skips onDraw by default when it has no background, so without this the grey
        // line would not appear.
        setWillNotDraw(false)
        buildTabs()
    }

    fun buildTabs() {
        // Side of the largest dot, shared by every container so all dots share a common centre
        // line; with the defaults this is 8dp + 4 × 4dp = 24dp.
        val width = tabSize + (tabCount - 1) * tabSpacing
        for (index in 0 until tabCount) {
            val tabGroupContainer = FrameLayout(context)
            // 初始化点View
            val tab = View(tabGroupContainer.context).apply {
                setBackgroundResource(tabBackgroundRes)
                setOnSafeClickListener {
                    selectTab(index)
                }
            }
            // 添加布局
            tabGroupContainer.addView(tab, FrameLayout.LayoutParams(tabSize + index * tabSpacing, tabSize + index * tabSpacing).apply {
                gravity = Gravity.CENTER
            })
            addView(tabGroupContainer, LayoutParams(width, width))
        }
    }

    /**
     * Selection is set on the containers, and ViewGroup passes it on to the dot so its background
     * can show it; an index outside 0 until childCount clears every tab.
     */
    fun updateTabSelection(index: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = (i == index)
        }
    }

    fun selectTab(index: Int) {
        updateTabSelection(index)
        // The visuals are updated first, so the listener already sees the new selection state.
        onTabListener?.onTabSelected(index)
    }

    override fun onDraw(canvas: Canvas) {
        // 绘制灰色直线
        canvas.save()
        canvas.drawLine(0f, (height - strokeWidth) / 2, width.toFloat(), (height - strokeWidth) / 2, linePaint)
        canvas.restore()
        // The line is drawn before super.onDraw, and children are drawn later in dispatchDraw, so
        // the dots cover the line.
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Horizontal step between container right edges, using integer division; 5 tabs on a 300px
        // view give 75px.
        val marginWidth = width / (childCount - 1)
        for (index in 0 until childCount) {
            val tabContainerParent = getChildAt(index) as ViewGroup
            val tab = tabContainerParent.getChildAt(0)

            // 获取子View的宽和高
            val tabContainerParentWidth = tabContainerParent.measuredWidth
            val childHeight = tabContainerParent.measuredHeight

            // 计算子View的左和上
            val left = max(-(tabContainerParent.measuredWidth / 2 - tab.measuredWidth / 2), index * marginWidth - tabContainerParentWidth)
            val top = (height - childHeight) / 2

            // 计算子View的右和下
            val right = left + tabContainerParentWidth
            val bottom = top + childHeight

            // Bounds are in the container's own coordinates and cover all of it, so a touch
            // anywhere in the container reaches the dot.
            val exRect = Rect(0, 0, tabContainerParentWidth, childHeight)
            tabContainerParent.layout(left, top, right, bottom)
            tabContainerParent.touchDelegate = TouchDelegate(exRect, tab)
        }
    }
}
