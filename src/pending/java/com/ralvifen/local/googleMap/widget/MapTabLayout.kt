/*
 * Scrollable tab strip that shows one text tab per title and slides a small bottom indicator
 * between tabs in step with a paged view. The tabs sit in a horizontal LinearLayout, stacked with
 * the indicator inside a FrameLayout, and the indicator moves only through its start margin. Pager
 * scroll callbacks feed moveIndicator, which restyles the tabs and places the indicator between
 * the current and next tab centres; when scrolling settles to idle, the chosen tab is scrolled
 * into view. Tab clicks and setSelected drive the pager the other way, so setTabTitles must run
 * before any paging or selection, because both index into the tab list.
 */
package com.ralvifen.local.googleMap.widget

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
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.setTextBold
import com.rallenia.obteto.R
import unnamed.DensityUtil3
import unnamed.ResourceUtil
import kotlin.math.ceil

class MapTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    // 绑定的ViewPager2
    private var viewPager2: ViewPager2? = null

    // 绑定的ViewPager
    private var viewPager: ViewPager? = null

    // Tab文字元素的集合
    private val tabTextMap: ArrayList<TextView> by lazy { arrayListOf() }

    // Tab指示器的view
    private var indicator: View? = null

    // Tab指示器的宽度
    private val indicatorWidth = DensityUtil3.dp2px(16)

    // Tab父容器，布局在MapTabLayout内，文字元素在其中
    private var tabContainer: LinearLayout? = null

    // 是否已绑定ViewPager的标志
    private var pageListenerAttached = false
    /**
     * Called only from a tab click, with the tapped index, before the pager is moved; swipes and
     * setSelected never invoke it.
     */
    private var onTabSelectedListener: ((index: Int) -> Unit)? = null

    fun setOnTabSelectedListener(onTabClick: (Int) -> Unit) {
        onTabSelectedListener = onTabClick
    }

    /**
     * The flag is never cleared, so after the first call any later call is ignored, even with a
     * different pager.
     */
    fun attachViewPager(viewPager: ViewPager) {
        if (pageListenerAttached) return
        pageListenerAttached = true
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageChangeListener)
    }

    init {
        val root = FrameLayout(context)
        tabContainer = LinearLayout(context)
        indicator = View(context)
        tabContainer?.orientation = LinearLayout.HORIZONTAL
        // HorizontalScrollView    包裹容器
        //  - FrameLayout    根据文字元素和指示器变化进行适配
        //      - LinearLayout    tab文字元素parent
        //          - view    tab文字元素
        //      - View    tab指示器

        // 此处参数，tab文字分割平铺，指示器随选中的Tab进行跟随移动
        val tabParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Wrapping the content width lets the frame grow wider than the scroll view, which is what
        // makes the tab row scrollable.
        val sizeParam = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val indicatorParam = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The indicator sits on the bottom edge and stays at the frame's left until moveIndicator
        // or setSelected sets its start margin.
        indicatorParam.gravity = Gravity.BOTTOM
        indicatorParam.height = DensityUtil3.dp2px(3)
        indicatorParam.width = DensityUtil3.dp2px(16)
        indicator?.setBackgroundResource(R.drawable.tab_map_buzz_indicator)
        root.addView(tabContainer, tabParams)
        root.addView(indicator, indicatorParam)
        this.addView(root, sizeParam)
    }

    // ViewPager滑动监听，驱动Tab选中位置和指示器移动
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            moveIndicator(position, positionOffset)
        }

        // Only records the target page; styling waits until moveIndicator sees a zero offset, and
        // the idle callback below reads this value.
        override fun onPageSelected(position: Int) {
            selectedPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToTab(selectedPosition)
            }
        }
    }

    // ViewPager2滑动回调
    // onPageScrolled(int position, float positionOffset, int positionOffsetPixels)：
    // 当页面滚动时调用。其中position参数是当前页面的位置，
    // positionOffset是当前页面偏移的百分比（0-1），positionOffsetPixels是当前页面偏移的像素数。
    // onPageSelected(int position)：当页面被选中时调用。其中position参数是被选中页面的位置。
    // onPageScrollStateChanged(int state)：当页面滚动状态改变时调用。
    // 其中state参数是滚动状态，可以是 SCROLL_STATE_IDLE（空闲状态）、SCROLL_STATE_DRAGGING（拖拽状态）和 SCROLL_STATE_SETTLING（自动滚动状态）。
    private val pageChangeListener2 = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            moveIndicator(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            selectedPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                scrollToTab(selectedPosition)
            }
        }
    }

    // 滚动使选中的Tab完整可见
    private fun scrollToTab(selectedTabPos: Int) {
        // An index with no child returns without scrolling.
        val selectedTab = tabContainer?.getChildAt(selectedTabPos) ?: return
        var scrollX = selectedTab.left + selectedTab.width
        // Right edge past the visible area, so scroll right by the overshoot: scrollX 0, width
        // 300, tab left 250 and tab width 100 give a right edge of 350 and a 50px scroll.
        if (scrollX > this.scrollX + width) {
            smoothScrollBy(scrollX - this.scrollX - width, 0)
        }
        scrollX = selectedTab.left
        // Left edge hidden behind the current scroll, so scroll left until the tab starts at the
        // visible edge.
        if (this.scrollX > scrollX) {
            smoothScrollBy(scrollX - this.scrollX, 0)
        }

    }

    private var selectedPosition = 0

    fun setTabTitles(list: Array<Pair<String, String>>) {
        // 先清空上次的元素，然后replace
        tabTextMap.clear()
        tabContainer?.removeAllViews()
        // List order becomes the tab index: the i-th entry of tabTextMap and the i-th child of
        // tabContainer are the same tab, which moveIndicator and scrollToTab rely on.
        for ((index, pair) in list.withIndex()) {
            val tabView =
                LayoutInflater.from(context).inflate(R.layout.layout_map_tab_indicator,
                    tabContainer,
                    false)
            val tabTextView = tabView.findViewById<TextView>(R.id.tv_name)
            tabTextView.text = pair.first
            tabTextMap.add(tabTextView)
            tabContainer?.addView(tabView)
            setTabClickListener(index, tabTextView)
        }
    }

    private fun setTabClickListener(index: Int, textView: TextView) {
        textView.setOnClickListener {
            // Tapping the tab that is already selected does nothing.
            if (selectedPosition == index) return@setOnClickListener
            onTabSelectedListener?.invoke(index)
            // 此处tab点击要切换ViewPager
            viewPager2?.setCurrentItem(index, true)
            viewPager?.setCurrentItem(index, true)
        }
    }

    // 根据页面滑动位置和偏移量移动指示器
    private fun moveIndicator(position: Int, positionOffset: Float) {
        // ceil returns position when the offset is 0 (page settled) and position+1 for any offset
        // between 0 and 1, so a swipe always interpolates toward the next tab; both indexes must
        // exist in tabTextMap.
        val nextIndex = ceil(position + positionOffset).toInt()

        // Settled: highlight only this tab and centre the indicator under it. For example, tab
        // left 100, text width 60 and an indicator width of 48 give a margin of 100 + 6 = 106.
        if (nextIndex == position) {
            resetTabStyles()
            val currentTextView = tabTextMap[position]
            currentTextView.setTextColor(ResourceUtil.getColor(R.color.color_0b0b0b))
            currentTextView.setTextBold(true)
            indicator?.let { view ->
                val lp = view.layoutParams as FrameLayout.LayoutParams
                val firstTopX = (tabContainer?.getChildAt(position)?.left).orDefault()
                lp.marginStart =
                    firstTopX + (currentTextView.width - indicatorWidth) / 2
                view.layoutParams = lp
            }
            return
        }
        val nextViewLeft = (tabContainer?.getChildAt(nextIndex)?.left).orDefault()
        val currentLeft = (tabContainer?.getChildAt(position)?.left).orDefault()
        val nextWidth = tabTextMap[nextIndex].width
        val currentWidth = tabTextMap[position].width

        // 当前Tab中点到下一个Tab中点的距离
        val deltaLeft = nextViewLeft + nextWidth / 2 - currentLeft
        // deltaLeft runs from the current tab's left edge to the next tab's centre, so subtracting
        // half the current width leaves the centre-to-centre gap: current left 0 and width 100
        // with next left 100 and width 80 give 140, then 90.
        val diffX = deltaLeft - currentWidth / 2
        // Scaling by the offset moves the indicator in proportion: at offset 0.5 the numbers above
        // add 45, so with an indicator width of 48 the margin is 0 + 50 - 24 + 45 = 71.
        val dx = diffX * positionOffset
        indicator?.let { view ->
            val lp = view.layoutParams as FrameLayout.LayoutParams
            // 计算指示器位置 left
            lp.marginStart =
                currentLeft + currentWidth / 2 - indicatorWidth / 2 + (dx.toInt())
            view.layoutParams = lp
        }
    }

    /**
     * Dims and un-bolds every tab; callers then re-highlight the one selected tab.
     */
    private fun resetTabStyles() {
        for (tabTextView in tabTextMap) {
            tabTextView.setTextBold(false)
            tabTextView.setTextColor(ResourceUtil.getColor(R.color.color_0b0b0b_40))
        }
    }

    /**
     * Returns the tabTextMap object itself as the text views, not the inflated tab roots, so its
     * contents change on the next setTabTitles.
     */
    fun getTabView(): List<View> {
        return tabTextMap
    }

    /**
     * Highlights the tab at once and moves the pager. Without smooth scroll, the indicator is
     * placed in a posted task so the tab's left edge and width are read after layout; with smooth
     * scroll, the scroll callbacks move it.
     */
    fun setSelected(position: Int, smoothScroll: Boolean = false) {
        resetTabStyles()
        val currentTextView = tabTextMap[position]
        currentTextView.setTextColor(ResourceUtil.getColor(R.color.color_0b0b0b))
        currentTextView.setTextBold(true)
        selectedPosition = position
        viewPager2?.setCurrentItem(position, smoothScroll)
        viewPager?.setCurrentItem(position, smoothScroll)
        if (!smoothScroll) {
            currentTextView.post {
                indicator?.let { view ->
                    val lp = view.layoutParams as FrameLayout.LayoutParams
                    // 计算指示器位置 left
                    lp.marginStart = (tabContainer?.getChildAt(selectedPosition)?.left).orDefault() +
                        (currentTextView.width - DensityUtil3.dp2px(16)) / 2
                    lp.width = DensityUtil3.dp2px(16)
                    view.layoutParams = lp
                }
            }
        }
    }

}
