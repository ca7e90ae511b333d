/*
 * Pages between two BuzzFlowFragment feeds. Position 0 is a nearby feed built from the stored
 * MapBuzzBean's coordinates and selected user and buzz. Every other position is a recommended
 * feed. The count stays 0 until setData first sets it to 2. Because getItemPosition returns
 * POSITION_NONE, each notifyDataSetChanged rebuilds the pages, so a new bean reaches the nearby
 * fragment.
 */
package com.rallenia.obteto.local.googleMap.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rallenia.obteto.local.buzz.ui.BuzzFlowFragment
import com.rallenia.obteto.local.googleMap.bean.MapBuzzBean

class MapBuzzTabAdapter(fragmentManager: FragmentManager, private var viewPager: ViewPager? = null) :
    FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var dataCount = 0
    private var buzzBean: MapBuzzBean? = null

    fun getBuzzFlowFragment(position: Int): BuzzFlowFragment? {
        if (dataCount == 0) return null
        // instantiateItem returns the fragment the state adapter already holds for this position,
        // or creates one through getItem. The result is null when no ViewPager was given.
        return (viewPager?.let { instantiateItem(it, position) } as? BuzzFlowFragment)
    }

    override fun getCount() = dataCount

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        if (position == 0) {
            val bundle = Bundle()
            bundle.putString("type", "nearby")
            bundle.putString("lat", buzzBean?.lat)
            bundle.putString("lon", buzzBean?.lon)
            bundle.putString("selected_user_id", buzzBean?.bonIndexUserid)
            bundle.putString("selected_buzz_id", buzzBean?.buzzId)
            return BuzzFlowFragment.newInstance(bundle)
        }
        val bundle = Bundle()
        bundle.putString("type", "recommended")
        return BuzzFlowFragment.newInstance(bundle)
    }

    fun setData(buzzBean: MapBuzzBean?, isNearby: Boolean) {
        // True only on the first call, when dataCount moves from 0 to 2.
        val countChanged = dataCount != 2
        dataCount = 2
        // A nearby update always stores the bean and refreshes. Any other update refreshes in two
        // cases: when a non-null bean differs from the stored one by equals, or on the first call.
        if (isNearby) {
            this.buzzBean = buzzBean
            notifyDataSetChanged()
        } else {
            if (buzzBean != null) {
                if (this.buzzBean != buzzBean) {
                    this.buzzBean = buzzBean
                    notifyDataSetChanged()
                    return
                }
            }
            if (countChanged) notifyDataSetChanged()
        }
    }
}
