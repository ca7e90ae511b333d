/*
 * Builds a horizontally scrolling tab strip: inflated title views sit in a LinearLayout, and a
 * small bottom-aligned indicator view is layered over them inside a FrameLayout. setTabTitles
 * rebuilds both the container and the list of title TextViews, so index i in each refers to the
 * same tab. Once a ViewPager2 is attached, its scroll callbacks drive updateIndicator to slide the
 * indicator between tabs. Page selection records currentPosition, and the idle state scrolls the
 * strip so that tab is in view. Tab clicks and setSelected push the position back into the pager.
 */
package com.rallenia.obteto.local.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.R
import kotlin.math.ceil
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getColor

class TrulyTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val tabContainer: LinearLayout
    private val indicator: View
    private var currentPosition: Int = 0
    /**
     * Holds the title TextView of each tab in the same order as tabContainer's children;
     * updateIndicator and setSelected index it by pager position, so titles must be set before the
     * pager scrolls.
     */
    private val tabTextMap by lazy { ArrayList<TextView>() }
    /**
     * Indicator width in pixels, used by updateIndicator to centre the indicator under a tab.
     */
    private val indicatorWidthPx = getDpToPx(16)
    private var viewPager: ViewPager? = null

    private var viewPager2: ViewPager2? = null

    /**
     * Makes attachViewPager2 register its callback once; any later call, even with a different
     * pager, returns without effect.
     */
    private var pageListenerAttached = false

    init {
        val rootContainer = FrameLayout(context)
        tabContainer = LinearLayout(context)
        indicator = View(context)
        tabContainer.orientation = LinearLayout.HORIZONTAL

        // 设置布局参数
        val containerParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        val tabContainerParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)

        val indicatorHeightDp = 3
        // Same 16dp value as the field of this name, which this local shadows inside init.
        val indicatorWidthPx = getDpToPx(16)
        val indicatorHeightPx = getDpToPx(indicatorHeightDp)
        val indicatorParams =
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        indicatorParams.gravity = Gravity.BOTTOM
        indicatorParams.height = indicatorHeightPx
        indicatorParams.width = indicatorWidthPx
        indicatorParams.bottomMargin = getDpToPx(7)

        rootContainer.addView(tabContainer, containerParams)
        // Added after tabContainer so the indicator draws above the tabs; its horizontal position
        // is set only through marginStart.
        rootContainer.addView(indicator, indicatorParams)
        // 设置指示器样式
        indicator.setBackgroundResource(R.drawable.tab_map_buzz_indicator)
        addView(rootContainer, tabContainerParams)
    }

    private fun onTabClick(position: Int, view: View) {
        // 避免重复点击
        if (currentPosition == position) return

        // Each call is skipped when that pager field is null.
        viewPager2?.setCurrentItem(position, true)
        viewPager?.setCurrentItem(position, true)
    }

    /**
     * Centres the indicator under the tab at currentPosition using the passed view's width: a tab
     * with left 100 and width 80, and a 48px indicator, gives marginStart = 100 + (80 - 48) / 2 =
     * 116.
     */
    private fun alignIndicator(view: TextView) {
        // 移动滑块到新的位置列
        indicator.updateLayoutParams<LayoutParams> {
            // 设置滑块的left margin，使其对准当前选中的子菜单项
            marginStart =
                tabContainer.getChildAt(currentPosition)
                    ?.left.orDefault() + (view.width - getDpToPx(16)) / 2
            this.width = getDpToPx(16)
        }
    }

    fun attachViewPager2(viewPager2: ViewPager2) {
        if (pageListenerAttached) return
        pageListenerAttached = true
        this.viewPager2 = viewPager2
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            currentPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Waiting for idle scrolls the strip once per settled page rather than on every scroll
            // frame.
            if (state == ViewPager2.SCROLL_STATE_IDLE) scrollToTab(currentPosition)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            updateIndicator(position, positionOffset)
        }
    }

    /**
     * Scrolls by just enough to bring the child's span into view, for example scrollX 0, width 300
     * and a tab spanning 280 to 360 scrolls by 60; returns without scrolling when no child exists
     * at position.
     */
    fun scrollToTab(position: Int) {
        val child = tabContainer.getChildAt(position)
        val start = child?.left ?: return
        val end = start + child.width
        if (end > scrollX + width) {
            smoothScrollBy(end - scrollX - width, 0)
        }
        if (scrollX > start) {
            smoothScrollBy(start - scrollX, 0)
        }
    }

    fun bindTabClick(
        position: Int,
        view: TextView,
    ) {
        view.setOnClickListener {
            onTabClick(position, it)
        }
    }

    fun getTabView(): List<View> = tabTextMap

    /**
     * Only the first element of each pair is shown; each view is inflated with attachToRoot false
     * and then added explicitly, and its list index becomes the pager position its click selects.
     */
    fun setTabTitles(list: Array<Pair<String, String>>) {
        tabTextMap.clear()
        tabContainer.removeAllViews()
        list.forEachIndexed { index, title ->
            val tabView = LayoutInflater.from(context).inflate(
                R.layout.layout_user_interaction_tab,
                tabContainer,
                false,
            )
            val nameView = tabView.findViewById<TextView>(R.id.tv_name)
            nameView.text = title.first
            tabTextMap.add(nameView)
            tabContainer.addView(tabView)
            bindTabClick(index, nameView)
        }
    }

    fun updateIndicator(position: Int, positionOffset: Float) {
        // 计算滑动的目标位置
        val targetPosition = ceil(position + positionOffset).toInt()
        if (targetPosition == position) {
            // 没有滑动
            resetTabStyles()
            val tabView = tabTextMap[position]
            tabView.setTextColor(getColor(R.color.color_0b0b0b))
            tabView.setTextBold(true)
            indicator.updateLayoutParams<LayoutParams> {
                marginStart =
                    tabContainer.getChildAt(position)?.left.orDefault() + (tabView.width - indicatorWidthPx) / 2
            }
            return
        }
        val targetTabStart = tabContainer.getChildAt(targetPosition)?.left.orDefault()
        val currentTabStart = tabContainer.getChildAt(position)?.left.orDefault()
        // The list lookup throws when targetPosition has no tab entry.
        val targetTabViewWidth = tabTextMap[targetPosition].width
        // 计算点位
        val currentTabViewWidth = tabTextMap[position].width
        // This is the distance from the current tab's left edge to the target tab's centre;
        // subtracting the current half width gives centre-to-centre distance. For a current tab at
        // left 0 and width 100, and a target at left 100 and width 60, the result is 130 - 50 =
        // 80, so offset 0.5 with a 48px indicator gives marginStart 50 - 24 + 40 = 66.
        val currentTabHalfWidth = targetTabStart + (targetTabViewWidth / 2) - currentTabStart
        val distance = currentTabHalfWidth - (currentTabViewWidth / 2)
        indicator.updateLayoutParams<LayoutParams> {
            // 设置滑块的left margin，使其对准当前选中的子菜单项
            marginStart =
                currentTabStart + (currentTabViewWidth / 2) - indicatorWidthPx / 2 + (distance * positionOffset).toInt()
        }
    }

    private fun resetTabStyles() {
        tabTextMap.forEach {
            it.setTextBold(false)
            it.setTextColor(getColor(R.color.color_0b0b0b_60))
        }
    }

    /**
     * Only the text colour is set here; bold comes from updateIndicator's settled branch. With
     * smoothScroll, placing the indicator is left to the pager callbacks. Otherwise the placement
     * is posted so it runs after the tab has a laid-out width.
     */
    fun setSelected(position: Int, smoothScroll: Boolean = false) {
        resetTabStyles()
        val targetView = tabTextMap[position]
        targetView.setTextColor(getColor(R.color.color_0b0b0b))
        // Set before moving the pager so that alignIndicator reads the new position and onTabClick
        // ignores a repeat click on this tab.
        currentPosition = position
        viewPager2?.setCurrentItem(position, smoothScroll)
        // 在没有动画滑动的情况下才映射到具体位置
        if (!smoothScroll) targetView.post { alignIndicator(targetView) }
    }
}
