/*
 * Draws a TabLayout's selection indicator as a short rounded bar under each tab's name instead of
 * under its whole label. On construction it links the tabs to the ViewPager2 through a
 * TabLayoutMediator, gives each tab a TextView reading "name number", and restyles that view when
 * the selection changes. Layout callbacks from each tab's container record its center, and
 * refreshTabWidth measures each number suffix. setBounds uses these centers and widths to narrow
 * the bounds it is given.
 */
package com.rallenia.obteto.local.widget.tablayout

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.relation.RelationTabInfo
import kotlin.math.abs

class CustomGradientDrawable(
    val viewPager: ViewPager2,
    val tabLayout: TabLayout,
    val titles: List<RelationTabInfo>,
    val padding: Float = 0f
) : GradientDrawable(), View.OnLayoutChangeListener {

    /**
     * Center of the tab last selected, or of the first tab laid out; setBounds clears it when the
     * incoming bounds are centered on it.
     */
    private var selectTabCenter: Float? = null

    /**
     * Half the bar's width in pixels: setBounds extends this far on each side of the shifted
     * center.
     */
    private val indicatorWidth = getDpToPx(8)
    private val indicatorHeight = getDpToPx(3)
    private val indicatorPaddingBottom = getDpToPx(5)

    private val selectedColor: Int = viewPager.context.getColor(R.color.content_1_p100)
    private val selectedSize = 16f
    private val selectedTypeface: Typeface = Typeface.defaultFromStyle(Typeface.BOLD)

    private val unselectedColor: Int = viewPager.context.getColor(R.color.color_0b0b0b_40)
    private val unselectedSize = 16f
    private val unselectedTypeface: Typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

    private val selectPaint by lazy {
        Paint().apply {
            textSize = getDpToPx(selectedSize).toFloat()
            typeface = selectedTypeface
        }
    }

    /**
     * There is one wrapper per title, in tab order, and only tab 0 starts in the selected style;
     * center and offset stay 0 until layout and refreshTabWidth fill them.
     */
    private val dataList: Array<DataWrapper> =
        Array(titles.size) { i ->
            val textView: TextView = TextView(viewPager.context).apply {
                if (i == 0) {
                    typeface = selectedTypeface
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedSize)
                    setTextColor(selectedColor)
                } else {
                    typeface = unselectedTypeface
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, unselectedSize)
                    setTextColor(unselectedColor)
                }
                gravity = Gravity.CENTER
                text = getDisplayTabContent(titles[i])
                maxLines = 1
                setPadding(padding.toInt(), 0, padding.toInt(), 0)
            }
            DataWrapper(titles[i], textView, 0f, 0f)
        }

    init {
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setCustomView(dataList[position].textView)
        }.attach()
        // This must follow attach, because setCustomView is what gives each TextView its tab
        // container as parent; before that the cast yields null and no listener is added.
        dataList.forEach { wrapper ->
            (wrapper.textView.parent as? View)?.addOnLayoutChangeListener(this)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Records the selected tab's center for setBounds; a null tab falls back to index
                // 0.
                selectTabCenter =
                    dataList[tab?.position ?: 0].center
                (tab?.customView as? TextView)?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize)
                    setTextColor(selectedColor)
                    typeface = selectedTypeface
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? TextView)?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, unselectedSize)
                    setTextColor(unselectedColor)
                    typeface = unselectedTypeface
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Fills the bar with the selected text color, and a radius of half its height rounds both
        // ends.
        setColor(selectedColor)
        cornerRadius = indicatorHeight / 2f
        refreshTabWidth()
    }

    private fun getDisplayTabContent(relationTabInfo: RelationTabInfo): String {
        val content =
            relationTabInfo.tabName + " " + relationTabInfo.tabNumber?.formatAbbreviated(1)
        return content
    }

    private fun isLayoutSizeChange(
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ): Boolean {
        return left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom
    }

    /**
     * Runs at init and after every number update, so offsets match the current counts; setBounds
     * halves each offset.
     */
    private fun refreshTabWidth() {
        // Width of the number suffix, used to shift the indicator under the tab name
        titles.forEachIndexed { index, _ ->
            dataList[index].offset =
                selectPaint.measureText(" ${dataList[index].data.tabNumber}")
        }
    }

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Callbacks where the container did not move are ignored.
        if (!isLayoutSizeChange(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)) {
            return
        }
        val data: DataWrapper? = dataList.find {
            it.textView.parent == v
        }
        if (data != null) {
            // The center is in the parent's coordinates, so left 100 and right 300 give 200.
            data.center = (left + right) / 2f
            if (selectTabCenter == null) {
                selectTabCenter = data.center
            }
        }
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val centerX: Double = (left + right) / 2.0
        // A center of 0 means no real bounds yet, so the previous bounds are kept.
        if (centerX == 0.0) {
            return
        }
        try {
            // The first tab whose recorded center is at or to the right of the bounds' center
            // supplies the offset.
            val index: Int = dataList.indexOfFirst { it.center >= centerX }
            // Bounds no wider than twice indicatorWidth plus one skip the shift.
            if (index >= 0 && indicatorWidth * 2 + 1 < right - left) {
                val selectTabCenter = selectTabCenter
                val toFloat = centerX.toFloat()
                // Bounds centered within 0.1 px of the stored center clear it and are not applied.
                if (abs((selectTabCenter ?: 0f) - toFloat) < 0.1f) {
                    this.selectTabCenter = null
                    return
                }
                // For example, bounds 150 to 250 give centerX 200, and an offset of 40 centers the
                // bar on 180, indicatorHeight tall at the bottom.
                val startX: Double = centerX -
                        (dataList[index].offset / 2)
                super.setBounds(
                    (startX - indicatorWidth).toInt(),
                    bottom - indicatorHeight,
                    (startX + indicatorWidth).toInt(),
                    bottom
                )
            } else {
                // Otherwise the given bounds are kept but moved up by indicatorPaddingBottom.
                super.setBounds(
                    left, top - indicatorPaddingBottom,
                    right, bottom - indicatorPaddingBottom
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Saves the count into the shared title, relabels the tab if it has a TextView, and
     * re-measures offsets; an out-of-range position only re-measures.
     */
    fun updateTabNumber(position: Int, number: Int) {
        titles.getOrNull(position)?.tabNumber = number.toLong()
        var textView: TextView? = tabLayout.getTabAt(position)?.customView as? TextView
        textView?.let {
            it.text = getDisplayTabContent(titles[position])
        }
        refreshTabWidth()
    }
}
