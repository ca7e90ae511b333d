/*
 * Draws a horizontally scrollable row of text tabs with a short indicator bar under them, and
 * keeps both in step with one bound ViewPager or ViewPager2. initTab inflates one view per entry
 * and records its TextView. The pager's scroll callbacks then slide the indicator between tab
 * centres and, once the pager is idle, scroll the strip so the selected tab is in view. A tab
 * click passes the index to the listener and to the pager, whose callbacks then update
 * currentPosition and the indicator. setSelected highlights a tab and, when not animating, places
 * the indicator directly.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getColorRes
import kotlin.jvm.JvmOverloads
import kotlin.math.ceil

class MapTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private var vp: ViewPager? = null
    private var vp2: ViewPager2? = null

    private var onTabClick: ((Int) -> Unit)? = null

    private var container: LinearLayout? = null
    private var indicatorView: View? = null
    private var currentPosition = 0
    /**
     * One TextView per tab, in the same order as the container's children, so a single index is
     * used for both lists.
     */
    private val tabTextMap = ArrayList<TextView>()
    private val indicatorWidth = 16.dpToPx
    /**
     * Only the first bind call takes effect; a later call to either bind method returns early, so
     * at most one pager drives this view.
     */
    private var hasBind = false

    /**
     * The tab row and the indicator share a FrameLayout, so the indicator sits over the row's
     * bottom edge and is moved only through its start margin.
     */
    init {
        val baseLayout = FrameLayout(context)
        container = LinearLayout(context)
        indicatorView = View(context)
        container?.orientation = LinearLayout.HORIZONTAL

        val buzzLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        val containerLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        val indicatorLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
            height = 3.dpToPx
            width = 16.dpToPx
        }
        indicatorView?.setBackgroundResource(R.drawable.tab_map_buzz_indicator)
        baseLayout.addView(container, buzzLayoutParams)
        baseLayout.addView(indicatorView, indicatorLayoutParams)
        addView(baseLayout, containerLayoutParams)
    }

    /**
     * Scrolls by the smallest amount that brings the tab fully into view: with width 300 and
     * scrollX 0, a tab spanning 250..350 scrolls 50 to the right; a tab starting left of scrollX
     * scrolls back to its left edge.
     */
    private fun checkNeedScrollTab(currentPosition: Int) {
        val currentTab = container?.getChildAt(currentPosition) ?: return
        val right = currentTab.left + currentTab.width
        if (right > scrollX + width) {  // 选中的 tab 滑出了右边屏幕
            val distance = right - scrollX - width
            smoothScrollBy(distance, 0)
        }

        if (scrollX > currentTab.left) { // 选中的 tab 滑出了左边屏幕
            val distance = currentTab.left - scrollX
            smoothScrollBy(distance, 0)
        }
    }

    private fun initListener(index: Int, textView: TextView) {
        textView.setOnClickListener {
            // Clicking the tab that is already current does nothing, so neither the listener nor
            // the pager hears about a re-selection.
            if (currentPosition == index) {
                return@setOnClickListener
            }
            onTabClick?.invoke(index)
            vp2?.setCurrentItem(index, true)
            vp?.setCurrentItem(index, true)
        }
    }

    /**
     * While the pager is between pages, positionOffset is in (0,1), so nextPosition is position +
     * 1 and the indicator is interpolated; at offset 0 the highlight moves and the indicator is
     * centred under the tab.
     */
    private fun onPageScroll(position: Int, positionOffset: Float) {
        val nextPosition = ceil(position + positionOffset).toInt()
        if (nextPosition == position) {
            resetAllTextColor()
            tabTextMap[position].apply {
                setTextColor(R.color.content_1_p100.getColorRes())
                setTextBold(true)
            }

            indicatorView?.apply {
                val marginParams = this.layoutParams as LayoutParams
                // Centres the indicator under the tab: its left edge plus half the gap between the
                // TextView width and the indicator width; left 100, width 60 and a 16 px indicator
                // give 122.
                marginParams.marginStart =
                    container?.getChildAt(position)?.left.orDefault() + (tabTextMap[position].width - indicatorWidth) / 2
                this.layoutParams = marginParams
            }


        } else {
            val nextTabLeft = container?.getChildAt(nextPosition)?.left.orDefault()
            val currentTabLeft = container?.getChildAt(position)?.left.orDefault()
            val nextTabWidth = tabTextMap[nextPosition].width
            val currentTabWidth = tabTextMap[position].width

            // Distance between the two tab centres: a current tab at 0 with width 80 (centre 40)
            // and a next tab at 80 with width 120 (centre 140) give 100, so at offset 0.5 a 16 px
            // indicator starts at 40 - 8 + 50 = 82.
            val indicatorStartDiff = nextTabLeft + nextTabWidth / 2 - currentTabLeft - currentTabWidth / 2
            indicatorView?.apply {
                val marginParams = this.layoutParams as LayoutParams
                marginParams.marginStart =
                    currentTabLeft + currentTabWidth / 2 - indicatorWidth / 2 + (indicatorStartDiff * positionOffset).toInt()
                this.layoutParams = marginParams
            }
        }
    }

    private fun resetAllTextColor() {
        tabTextMap.forEach {
            it.setTextBold(false)
            val defaultColor = R.color.color_0b0b0b_40
            it.setTextColor(defaultColor.getColorRes())
        }
    }

    /**
     * Built lazily, so only the callback for the pager type that was bound is ever created.
     */
    private val vp2Callback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // The strip is scrolled only once the pager is idle, using the position stored by
                // onPageSelected.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    checkNeedScrollTab(currentPosition)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                onPageScroll(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
        }
    }

    private val vpCallback by lazy {
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                onPageScroll(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    checkNeedScrollTab(currentPosition)
                }
            }
        }
    }

    fun bindViewPager(viewPager: ViewPager) {
        if (hasBind) {
            return
        }
        hasBind = true
        vp = viewPager
        vp?.addOnPageChangeListener(vpCallback)
    }

    fun bindViewPager2(viewPager2: ViewPager2) {
        if (hasBind) {
            return
        }
        hasBind = true
        vp2 = viewPager2
        vp2?.registerOnPageChangeCallback(vp2Callback)
    }

    /**
     * Returns the internal list itself, so a later initTab call changes what a caller holding it
     * sees.
     */
    fun getTabView(): List<View> {
        return tabTextMap
    }

    fun initTab(list: Array<Pair<String, String>>) {
        // The TextView list and the container are both cleared, so calling this twice shows only
        // the new tabs.
        tabTextMap.clear()
        container?.removeAllViews()
        list.forEachIndexed { index, entry ->
            val view =
                LayoutInflater.from(context).inflate(R.layout.layout_map_tab_indicator, container, false)
            val tv = view.findViewById<TextView>(R.id.tv_name)
            tv.text = entry.first
            tabTextMap.add(tv)
            container?.addView(view)
            initListener(index, tv)
        }
    }

    fun setOnTabSelectedListener(onTabClick: (Int) -> Unit) {
        this.onTabClick = onTabClick
    }

    /**
     * position must index a tab made by initTab, or the tabTextMap lookup throws an
     * IndexOutOfBoundsException.
     */
    fun setSelected(position: Int, smoothScroll: Boolean = false) {
        resetAllTextColor()

        tabTextMap[position].apply {
            setTextColor(R.color.content_1_p100.getColorRes())
            setTextBold(true)
        }
        currentPosition = position
        vp2?.setCurrentItem(position, smoothScroll)
        vp?.setCurrentItem(position, smoothScroll)
        if (smoothScroll) { // 动画滚动时由滚动回调更新指示器，否则手动更新位置
            return
        }
        // Posted so the tab has been laid out and its left and width are measured before the
        // indicator margin is computed.
        tabTextMap[position].post {
            indicatorView?.apply {
                val marginParams = this.layoutParams as LayoutParams
                marginParams.marginStart =
                    container?.getChildAt(currentPosition)?.left.orDefault() + (tabTextMap[position].width - 16.dpToPx) / 2
                marginParams.width = 16.dpToPx
                this.layoutParams = marginParams
            }
        }
    }
}
