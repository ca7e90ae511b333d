/*
 * A ViewGroup that places tag views left to right and wraps them into rows. Callers set a
 * TagsFlowHolder, then setTagCount asks it for one view per position, adds each as a child and
 * records it in the list exposed as allItemViews. onMeasure and onLayout walk the children with
 * the same wrap test, so the measured size matches the placement. Spacing is given in dp and
 * stored in pixels.
 */
package com.rallenia.obteto.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.max

class TagsFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {


    /**
     * Rounds to the nearest pixel; e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
     */
    private fun dp2px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }


    private fun sp2px(spValue: Float): Float {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return spValue * fontScale
    }

    private val tagViewList = mutableListOf<View>()
    private var tagsFlowHolder: TagsFlowHolder? = null
    private var horizontalSpacing = dp2px(10f)
    private var verticalSpacing = dp2px(10f) // 垂直间距

    /**
     * Returns the live backing list rather than a copy; editing it changes what setTagCount
     * recorded but adds or removes no children.
     */
    val allItemViews: MutableList<View>
        get() = tagViewList

    fun initTagsFlow(holder: TagsFlowHolder) {
        this.tagsFlowHolder = holder
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l      // 容器的宽度
        var currentX = paddingLeft  // 当前X坐标（填充左偏移）
        var currentY = paddingTop   // 当前Y坐标（填充顶部偏移）
        var currentRowWidth = 0     // 当前行已占用的宽度
        var maxHeightInRow = 0      // 当前行的最大高度（用于换行时的Y坐标调整）

        val tagCount = childCount
        // The row width carried forward includes a trailing spacing after each placed child, so a
        // child wraps once the earlier widths and spacings plus its own width exceed the inner
        // width. E.g. with an inner width of 300 and spacing 10, three 100px tags give a row of
        // 220 after two, and 220 + 100 > 300, so the third starts a new row.
        for (i in 0 until tagCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // 是否换行（子View的宽度与当前行宽度的和是否超出容器宽度）只取决于横轴的元素
            if (currentRowWidth + childWidth > width - paddingLeft - paddingRight) {
                // 换行，调整当前Y坐标为新行的起点Y坐标 并且更新X坐标为第一个元素的X坐标
                currentY += maxHeightInRow + verticalSpacing
                currentX = paddingLeft // 换行后X坐标重置为左填充
                currentRowWidth = 0
                maxHeightInRow = childHeight // 更新当前行的最大高度
            } else {
                // 取出纵轴最大元素的高度即可
                maxHeightInRow = max(maxHeightInRow, childHeight)
            }

            // 将当前的元素进行布局
            child.layout(currentX, currentY, currentX + childWidth, currentY + childHeight)

            // 更新X坐标的位置
            currentX += childWidth + horizontalSpacing
            currentRowWidth += childWidth + horizontalSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 这里是自定义的测量逻辑
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // 测量子View的布局填充（包括padding）
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // 获取所有元素的测量最大值
        var maxWidth = 0
        var maxHeight = 0
        var currentRowWidth = 0
        var currentRowHeight = 0

        // Applies the same wrap test as onLayout, but against the spec's size, so the rows found
        // here match the placement when the layout receives that width.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            if (currentRowWidth + childWidth > widthSize - paddingLeft - paddingRight) {
                // 换行 进行元素的最大值比较
                maxWidth = max(maxWidth, currentRowWidth)
                // 换行　将高度堆积　并且更新宽度
                maxHeight += currentRowHeight + verticalSpacing
                // The child that wraps opens the new row, so its width and trailing spacing are
                // counted at once.
                currentRowWidth = childWidth + horizontalSpacing
                currentRowHeight = childHeight
            } else {
                // 不换行，累加宽度和最大高度
                currentRowWidth += childWidth + horizontalSpacing
                currentRowHeight = max(currentRowHeight, childHeight)
            }

            // 最后一个元素，确保最后一行的宽度和高度被计入
            if (i == childCount - 1) {
                maxWidth = max(maxWidth, currentRowWidth)
                // The last row adds no trailing vertical spacing; e.g. two rows 40px tall with
                // 10px spacing give 40 + 10 + 40 = 90. With no children the loop never runs and
                // only padding is measured.
                maxHeight += currentRowHeight
            }
        }

        // 设置自定义view的测量高度
        val width = if (widthMode == MeasureSpec.EXACTLY) {
            widthSize  // 使用提供的宽度
        } else {
            // The widest row's trailing horizontal spacing stays in this width; e.g. two 100px
            // tags with 10px spacing measure 220 before padding.
            maxWidth + paddingLeft + paddingRight  // 计算并加上padding
        }

        val height = if (heightMode == MeasureSpec.EXACTLY) {
            heightSize  // 使用提供的高度
        } else {
            maxHeight + paddingTop + paddingBottom  // 计算并加上padding
        }

        setMeasuredDimension(width, height)
    }


    /**
     * Takes dp values; requestLayout makes the next measure and layout pass use the new spacing.
     */
    fun setSpacing(horizontal: Int, vertical: Int) {
        horizontalSpacing = dp2px(horizontal.toFloat())
        verticalSpacing = dp2px(vertical.toFloat())
        requestLayout()
    }

    /**
     * Does nothing until initTagsFlow has set a holder. Otherwise it drops all children and
     * rebuilds count views in position order, so a count of 0 leaves the layout empty.
     */
    fun setTagCount(count: Int) {
        if (this.tagsFlowHolder == null) {
            return
        }
        this.tagViewList.clear()
        this.removeAllViews()

        for (position in 0 until count) {
            val child = this.tagsFlowHolder?.buildItem(position)!!
            tagViewList.add(child)
            addView(child)
        }
        requestLayout()
    }

    interface TagsFlowHolder {
        fun buildItem(position: Int): View
    }

    init {
        // In the layout editor, fills the view with three sample TextView tags so the preview
        // shows the flow.
        if (isInEditMode) {
            initTagsFlow(object : TagsFlowHolder {
                override fun buildItem(position: Int): View {
                    // 创建并返回一个模拟的 Tag View
                    val tagView = TextView(context)
                    tagView.text = "Tag $position"
                    tagView.setPadding(dp2px(12f), dp2px(6f), dp2px(12f), dp2px(6f))
                    tagView.textSize = 14f
                    return tagView
                }
            })
            // 在预览模式下，设置一些模拟的 Tag
            setTagCount(3)
        }
    }
}
