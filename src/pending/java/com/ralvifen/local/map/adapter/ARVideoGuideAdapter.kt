/*
 * Holds one ArGuideItemFragment per ArGuideVideoBean for a ViewPager and tracks which page is
 * visible to the user. setBeans rebuilds both lists together, so a fragment's index equals its
 * bean's index, then marks page 0 visible. setSelectedPosition hides the old page before showing
 * the new one.
 */
package com.ralvifen.local.map.adapter

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.ralvifen.local.map.bean.ArGuideVideoBean
import com.ralvifen.local.map.fragment.ArGuideItemFragment
import unnamed.zc

class ARVideoGuideAdapter(
    fm: FragmentManager,
    val viewPager: ViewPager?
) : zc(fm) {

    val dataList by lazy { ArrayList<ArGuideVideoBean>() }
    val fragments by lazy { ArrayList<ArGuideItemFragment>() }

    /**
     * The page count comes from dataList, which setBeans keeps the same length as fragments.
     */
    override fun e() = dataList.size

    override fun v(position: Int) = fragments[position]

    /**
     * An empty list leaves no page marked visible after rebuilding.
     */
    fun setBeans(arBeans: List<ArGuideVideoBean>) {
        dataList.apply {
            clear()
            addAll(arBeans)
        }

        fragments.apply {
            clear()

            dataList.forEachIndexed { index, guideVideoBean ->
                add(ArGuideItemFragment.newInstance(guideVideoBean, index))
            }
        }

        currentPosition = 0
        fragments.getOrNull(currentPosition)?.setVisibleToUser(true)
        l()
    }

    fun setSelectedPosition(position: Int) {
        fragments.getOrNull(currentPosition)?.setVisibleToUser(false)
        // An out-of-range position leaves currentPosition unchanged, but the old page has already
        // been hidden above.
        fragments.getOrNull(position)?.let {
            currentPosition = position
            it.setVisibleToUser(true)
        }
    }

    /**
     * -1 means no page is selected yet, and getOrNull turns it into a no-op.
     */
    private var currentPosition = -1

}
