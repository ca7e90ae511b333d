/*
 * Shows a horizontal row of dot images that marks which page of a ViewPager is selected. The size,
 * gap and both drawables are read from XML attributes in init, and the XML values replace the
 * property defaults. setupIndicators builds one dot per page and highlights the starting one.
 * setViewPager registers a listener so each page change reaches selectPage, which swaps the
 * highlight. Because selectPage returns early while there are no dots, setupIndicators has to run
 * before any selection shows.
 */
package com.rallenia.obteto.local.map

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil

class IndicatorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {

    private var viewPager: ViewPager? = null
    var indicatorRadius: Float = DensityUtil.dp2px(4f).toFloat()
    var gap: Float = DensityUtil.dp2px(8f).toFloat()
    private val imageList by lazy {
        ArrayList<ImageView>()
    }
    var selectedDrawable = R.drawable.bg_oval_solid_0b0b0b

    var normalDrawable = R.drawable.bg_oval_solid_10_0b0b0b
    /**
     * Holds the raw page position last selected, not reduced by the dot count, so it can exceed
     * the number of dots. It is reduced again whenever it is used.
     */
    private var currentPosition = 0
    private val pageChangeListener = PageChangeListener()

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.IndicatorView, defStyleAttr, 0)
        indicatorRadius = typedArray.getDimension(R.styleable.IndicatorView_indicator_radius, DensityUtil.dp2px(4f).toFloat())
        // When no gap attribute is given, the gap equals the dot diameter; with the default 4dp
        // radius that gives 8dp, the same as the property default.
        gap = typedArray.getDimension(R.styleable.IndicatorView_gap, indicatorRadius * 2)
        selectedDrawable = typedArray.getResourceId(R.styleable.IndicatorView_selected_drawable, R.drawable.bg_oval_solid_0b0b0b)
        normalDrawable = typedArray.getResourceId(R.styleable.IndicatorView_normal_drawable, R.drawable.bg_oval_solid_10_0b0b0b)
        typedArray.recycle()
    }


    fun setViewPager(viewPage: ViewPager) {
        this.viewPager = viewPage
        viewPage.addOnPageChangeListener(pageChangeListener)
    }

    fun setupIndicators(count: Int,currentPosition: Int) {
        // A count of zero or less returns before removeAllViews, so any dots already built stay as
        // they are.
        if (count <= 0) return
        removeAllViews()
        imageList.clear()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        this.currentPosition = currentPosition
        // Each dot is a square of side 2 × indicatorRadius, and every dot after the first gets the
        // gap as its left margin. For example, 3 dots with a 4dp radius and an 8dp gap span
        // 8+8+8+8+8 = 40dp.
        repeat(count) {
            val image = AppCompatImageView(context)
            val params = LayoutParams(
                (indicatorRadius * 2).toInt(),
                (indicatorRadius * 2).toInt())
            if (it > 0) {
                params.leftMargin = gap.toInt()
            }
            if (it == currentPosition) {
                image.setImageResource(selectedDrawable)
            } else {
                image.setImageResource(normalDrawable)
            }
            addView(image, params)
            imageList.add(image)
        }
    }

    fun selectPage(position: Int) {
        // Positions are taken modulo the dot count, so a pager with more pages than dots still
        // maps on; e.g. 3 dots, page 7 selects dot 1. With an empty list nothing is selected.
        if (imageList.isEmpty()) return
        val currentPosition = position % imageList.size
        // The previous position is reduced here because it was stored unreduced; with 3 dots and a
        // stored page of 7, dot 1 is cleared.
        val lastPosition = this.currentPosition % imageList.size
        imageList.getOrNull(lastPosition)?.setImageResource(normalDrawable)
        imageList.getOrNull(currentPosition)?.setImageResource(selectedDrawable)
        // The raw page is kept, so the next call reduces it the same way.
        this.currentPosition = position
    }


    inner class PageChangeListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(i: Int) {
            selectPage(i)
        }
    }

}
