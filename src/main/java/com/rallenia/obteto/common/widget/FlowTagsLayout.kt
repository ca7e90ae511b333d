/*
 * Lays out clickable text tags in rows that wrap when the next tag no longer fits the width inside
 * the padding, and tracks which tags are selected. setTags rebuilds one TextView per string.
 * Clicks, setSelectedIndex and setSelectedIndices change selectedIndices, then updateAllTagsState
 * restyles every tag from the stored colours and backgrounds. onMeasure and onLayout walk the
 * children with the same wrapping rule, so the height measured matches the rows placed. Style
 * setters change the stored values and also apply them to tags that already exist.
 */
package com.rallenia.obteto.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.rallenia.obteto.live.R
import kotlin.math.max

class FlowTagsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    // 标签点击监听器
    interface OnTagClickListener {
        fun onTagClick(position: Int, text: String, selectedPositions: List<Int>)
    }

    // 存储所有标签View
    private val tagViewList = mutableListOf<TextView>()

    // 标签间距
    private var horizontalSpacing = dp2px(10f)
    private var verticalSpacing = dp2px(10f)

    // 选中状态颜色
    private var selectedTextColor = 0xFF333333.toInt()
    private var unselectedTextColor = 0xFF999999.toInt()

    private var selectedBackground: Drawable? = null
    private var unselectedBackground: Drawable? = null

    // 文字大小
    private var textSize = sp2px(14f)

    // 标签内边距
    private var tagPaddingHorizontal = dp2px(12f)
    private var tagPaddingVertical = dp2px(6f)

    // 选中状态管理
    private val selectedIndices = mutableSetOf<Int>()

    // 点击监听器
    private var onTagClickListener: OnTagClickListener? = null

    private var multiSelectEnabled = true

    /**
     * When false, a tag click neither changes the selection nor calls the listener.
     */
    var allowSelect = true

    // 设置标签数据
    fun setTags(tags: List<String>) {
        // The view list, the children and the selection are all cleared together, so indices
        // stored in selectedIndices always refer to positions in the new list.
        tagViewList.clear()
        removeAllViews()
        selectedIndices.clear()

        tags.forEachIndexed { index, tag ->
            val tagView = createTagView(tag, index)
            tagViewList.add(tagView)
            addView(tagView)
        }
        requestLayout()
    }

    // 创建标签View
    private fun createTagView(text: String, index: Int): TextView {
        return (LayoutInflater.from(context)
            .inflate(R.layout.item_topic_txt, this, false) as TextView)
            .apply {
                this.text = text
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@FlowTagsLayout.textSize)
                setPadding(
                    tagPaddingHorizontal,
                    tagPaddingVertical,
                    tagPaddingHorizontal,
                    tagPaddingVertical
                )

                // 设置点击监听
                isClickable = true
                // The index and the text are captured per tag, so the listener gets the clicked
                // tag's own values. The selection it receives is taken after the toggle, so it
                // already holds the new state.
                setOnClickListener {
                    if(!allowSelect){
                        return@setOnClickListener
                    }
                    toggleTagSelection(index)
                    onTagClickListener?.onTagClick(index, text, selectedIndices.toList())
                }

                // 初始化样式
                updateTagBackground(this, selectedIndices.contains(index))
                updateTagTextColor(this, selectedIndices.contains(index))
            }
    }

    private fun dp2px(dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun sp2px(spValue: Float): Float {
        // Returns a float pixel size, which is why the tag text size is set with COMPLEX_UNIT_PX.
        return spValue * context.resources.displayMetrics.scaledDensity
    }

    // 切换选中状态
    private fun toggleTagSelection(index: Int) {
        if (index < 0 || index >= tagViewList.size) return

        // 根据多选模式处理
        if (multiSelectEnabled) {
            // In multi-select mode the last selected tag cannot be deselected: removal only
            // happens when more than one is selected. The listener is still called even if nothing
            // changed.
            if (selectedIndices.contains(index)) {
                if(selectedIndices.size>1) {
                    selectedIndices.remove(index)
                }
            } else {
                selectedIndices.add(index)
            }
        } else {
            //单选模式直接清空之前的选中
            selectedIndices.clear()
            selectedIndices.add(index)
        }

        updateAllTagsState()
    }

    // 更新所有标签视图状态
    private fun updateAllTagsState() {
        tagViewList.forEachIndexed { index, tagView ->
            val selected = selectedIndices.contains(index)
            updateTagBackground(tagView, selected)
            updateTagTextColor(tagView, selected)
        }
    }

    // 更新标签背景
    private fun updateTagBackground(tagView: TextView, isSelected: Boolean) {
        tagView.background =
            if (isSelected) selectedBackground
            else unselectedBackground
    }

    // 更新文字颜色
    private fun updateTagTextColor(tagView: TextView, isSelected: Boolean) {
        tagView.setTextColor(
            if (isSelected) selectedTextColor
            else unselectedTextColor
        )
    }

    // ======================== 配置方法 ========================

    // 设置点击监听
    fun setOnTagClickListener(listener: OnTagClickListener) {
        this.onTagClickListener = listener
    }

    // 设置选中状态（单选）
    fun setSelectedIndex(index: Int) {
        if (index in tagViewList.indices) {
            selectedIndices.clear()
            selectedIndices.add(index)
            updateAllTagsState()
        }
    }

    // 设置选中状态（多选）
    fun setSelectedIndices(indices: List<Int>) {
        selectedIndices.clear()
        // Out-of-range indices are dropped silently, and an empty list clears every selection.
        indices.forEach { if (it in tagViewList.indices) selectedIndices.add(it) }
        updateAllTagsState()
    }

    // 获取选中索引
    fun getSelectedIndices(): List<Int> = selectedIndices.toList()

    // 设置间距
    fun setSpacing(horizontal: Int, vertical: Int) {
        // The arguments are dp values and are converted to pixels here, so callers must not pass
        // pixels.
        horizontalSpacing = dp2px(horizontal.toFloat())
        verticalSpacing = dp2px(vertical.toFloat())
        requestLayout()
    }

    // 设置背景
    fun setTagBackground(
        selectedBg: Drawable?,
        unselectedBg: Drawable?
    ) {
        selectedBackground = selectedBg
        unselectedBackground = unselectedBg
        tagViewList.forEachIndexed { index, tagView ->
            updateTagBackground(tagView, selectedIndices.contains(index))
        }
    }

    // 设置文字颜色
    fun setTagTextColor(selectedColor: Int, unselectedColor: Int) {
        selectedTextColor = selectedColor
        unselectedTextColor = unselectedColor
        tagViewList.forEachIndexed { index, tagView ->
            updateTagTextColor(tagView, selectedIndices.contains(index))
        }
    }

    // 设置文字大小
    fun setTagTextSize(size: Float) {
        textSize = sp2px(size)
        tagViewList.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize) }
        requestLayout()
    }

    // 设置内边距
    fun setTagPadding(horizontal: Int, vertical: Int) {
        tagPaddingHorizontal = dp2px(horizontal.toFloat())
        tagPaddingVertical = dp2px(vertical.toFloat())
        tagViewList.forEach {
            it.setPadding(
                tagPaddingHorizontal,
                tagPaddingVertical,
                tagPaddingHorizontal,
                tagPaddingVertical
            )
        }
        requestLayout()
    }

    // 设置多选模式
    fun setMultiSelectEnabled(enabled: Boolean) {
        multiSelectEnabled = enabled
        // 单选模式下清空多余选中
        if (!enabled && selectedIndices.size > 1) {
            // selectedIndices is a mutableSetOf, which keeps insertion order, so the tag selected
            // earliest is the one kept.
            val first = selectedIndices.first()
            selectedIndices.clear()
            selectedIndices.add(first)
            updateAllTagsState()
        }
    }

    // ======================== 布局逻辑 ========================

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Children are measured with this layout's own specs before the rows are worked out, so
        // the widths read below are current.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // 最大宽度和总高度
        var maxWidth = 0
        var totalHeight = 0

        var lineWidth = 0
        var lineHeight = 0

        // 计算行和布局
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // Each tag's width is added together with a trailing spacing. Example with 200px
            // available, tags 80px wide and 10px spacing: the first gives 90, the second gives
            // 180, and the third gives 180 + 80 = 260 > 200, so it starts a new row with lineWidth
            // 90 and maxWidth 180.
            if (lineWidth + childWidth > widthSize - paddingLeft - paddingRight) {
                // 换行
                maxWidth = max(maxWidth, lineWidth)
                totalHeight += lineHeight + verticalSpacing
                lineWidth = childWidth + horizontalSpacing
                lineHeight = childHeight
            } else {
                lineWidth += childWidth + horizontalSpacing
                lineHeight = max(lineHeight, childHeight)
            }

            // The last row is never closed by a wrap, so its width and height are added here. With
            // no children, both totals stay 0.
            if (i == childCount - 1) {
                maxWidth = max(maxWidth, lineWidth)
                totalHeight += lineHeight
            }
        }

        // 测量宽高
        val measuredWidth = if (widthMode == MeasureSpec.EXACTLY) widthSize
        else maxWidth + paddingLeft + paddingRight

        // Only an EXACTLY spec is taken as given. Under any other mode the size is the summed rows
        // plus padding, even if that is larger than an AT_MOST limit.
        val measuredHeight = if (heightMode == MeasureSpec.EXACTLY) heightSize
        else totalHeight + paddingTop + paddingBottom

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val measuredWidth = r - l
        var left = paddingLeft
        var top = paddingTop
        var lineWidth = 0
        var lineHeight = 0

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // This test must stay the same as the one in onMeasure, or the rows placed here will
            // not fit the height measured there.
            if (lineWidth + childWidth > measuredWidth - paddingLeft - paddingRight) {
                // 换行
                top += lineHeight + verticalSpacing
                left = paddingLeft
                lineWidth = 0
                lineHeight = childHeight
            } else {
                lineHeight = max(lineHeight, childHeight)
            }

            child.layout(left, top, left + childWidth, top + childHeight)
            left += childWidth + horizontalSpacing
            lineWidth += childWidth + horizontalSpacing
        }
    }
}
