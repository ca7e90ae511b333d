/*
 * Builds text tabs that show a name and a count for a ViewPager2-backed TabLayout, and is itself a
 * rounded GradientDrawable whose bounds it reshapes in setBounds. At construction each title gets
 * a styled TextView, which the mediator installs as the tab's custom view. Layout listeners on
 * each tab view record that tab's center X, and updateTabWidths records the pixel width of each
 * count. The selection listener swaps text styles and sets anchorX. setBounds reads these centers,
 * widths and anchorX to place a short bar.
 */
package com.ralvifen.local.widget.tablayout

import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.ralvifen.local.relation.RelationTabInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallenia.obteto.R

import unnamed.DensityUtil3
import unnamed.TabItem2

import kotlin.math.abs

class CustomGradientDrawable(
    private val viewPager: ViewPager2,
    private val tabLayout: TabLayout,
    private val titles: List<RelationTabInfo>,
    private val padding: Float
) : GradientDrawable(), View.OnLayoutChangeListener {
    private val indicatorRadius = DensityUtil3.dpToPx(8)
    private val indicatorHeight = DensityUtil3.dpToPx(3)
    private val indicatorOffset = DensityUtil3.dpToPx(5)

    private val selectedColor = viewPager.context.getColor(R.color.color_0b0b0b)
    private val selectedTextSize = 16f
    private val selectedTypeface = Typeface.defaultFromStyle(Typeface.BOLD)

    private val unselectedColor = viewPager.context.getColor(R.color.color_0b0b0b_40)
    private val unselectedTextSize = 16f
    private val unselectedTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)

    /**
     * Center X of the selected tab, set on selection or on the first layout. setBounds clears it
     * once the bounds center matches it.
     */
    private var anchorX: Float? = null
    /**
     * Uses the selected size and bold face, so measured count widths match how a selected tab
     * draws.
     */
    val measurePaint: Paint by lazy {
        Paint().apply {
            textSize = DensityUtil3.spToPx(selectedTextSize)
            typeface = selectedTypeface
        }
    }

    private val tabItems = Array(titles.size) { position ->
        val textView = TextView(viewPager.context).apply {
            // Tab 0 starts in the selected style because no selection callback has run yet during
            // construction.
            if (position == 0) {
                typeface = selectedTypeface
                setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize)
                setTextColor(selectedColor)
            } else {
                typeface = unselectedTypeface
                setTextSize(TypedValue.COMPLEX_UNIT_SP, unselectedTextSize)
                setTextColor(unselectedColor)
            }
            gravity = Gravity.CENTER
            text = buildTabText(titles[position])
            maxLines = 1
            setPadding(padding.toInt(), 0, padding.toInt(), 0)
        }
        TabItem2(titles[position], textView, 0f, 0f)
    }

    init {
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.customView = tabItems[position].textView()
        }.attach()

        // After attach each TextView sits inside a tab view, so the listener goes on that parent.
        // Its left and right then give the tab's place in the strip. A TextView with no parent
        // gets no listener.
        tabItems.forEach {
            val view = it.textView().parent as? View
            view?.addOnLayoutChangeListener(this)
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to index 0.
                anchorX = tabItems[tab?.position ?: 0].centerX()
                val selectedText = tab?.customView as? TextView
                selectedText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize)
                selectedText?.setTextColor(selectedColor)
                selectedText?.typeface = selectedTypeface
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val unselectedText = tab?.customView as? TextView
                unselectedText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, unselectedTextSize)
                unselectedText?.setTextColor(unselectedColor)
                unselectedText?.typeface = unselectedTypeface
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        setColor(selectedColor)
        setCornerRadius(indicatorHeight / 2.0f)
        updateTabWidths()
    }


    fun buildTabText(info: RelationTabInfo): String {
        // A null count is shown as 0, so a name "A" with no number reads "A 0".
        return "${info.tabName} ${info.tabNumber ?: 0}"
    }

    fun updateTabWidths() {
        titles.forEachIndexed { index, _ ->
            tabItems[index].setNumberWidth(measurePaint.measureText(" ${tabItems[index].info().tabNumber}"))
        }
    }

    fun updateTabNumber(index: Int, number: Int) {
        // Writes into the shared info object, so buildTabText and updateTabWidths both see the new
        // count.
        titles.getOrNull(index)?.tabNumber = number.toLong()
        val tab = tabLayout.getTabAt(index)
        val textView = tab?.customView as? TextView
        textView?.text = buildTabText(titles[index])
        updateTabWidths()
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (isBoundsChanged(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)) {
            // Finds the tab whose parent view moved. The first laid-out tab seeds anchorX if no
            // selection has set it yet.
            tabItems.find { it.textView().parent == v }?.let {
                it.setCenterX((left + right) / 2.0f)
                if (anchorX == null) {
                    anchorX = it.centerX()
                }
            }
        }
    }

    // Narrows the indicator to a short bar under the first tab whose center is at or past the bounds' center.
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val pos = (left + right) / 2.0
        // A center of exactly 0 is ignored and the previous bounds stay in place.
        if (pos == 0.0) return
        // Any exception here is swallowed and the bounds stay unchanged.
        try {
            val index = tabItems.indexOfFirst { it.centerX() >= pos }
            // Narrows only when the bounds are wider than the bar plus one pixel and some tab
            // center lies at or right of pos. Otherwise the full rect is shifted up.
            if (index >= 0 && indicatorRadius * 2 + 1 < right - left) {
                // Bounds centered within 0.1 px of anchorX are skipped once, and anchorX is
                // cleared, so later calls reshape normally.
                if (abs((anchorX ?: 0f) - pos.toFloat()) < 0.1f) {
                    anchorX = null
                    return
                }
                // For example, with pos 200, a count width of 20 and a radius of 16 px, x is 190
                // and the bar spans 174 to 206, with indicatorHeight rising from bottom.
                val x = pos - tabItems[index].numberWidth() / 2
                super.setBounds(
                    (x - indicatorRadius).toInt(),
                    bottom - indicatorHeight,
                    (x + indicatorRadius).toInt(),
                    bottom
                )
            } else {
                // Moves the whole rect up by indicatorOffset without changing its size.
                super.setBounds(left, top - indicatorOffset, right, bottom - indicatorOffset)
            }
        } catch (e: Exception) { }
    }

    /**
     * Returns true if any edge moved.
     */
    fun isBoundsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) = left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom
}
