/*
 * Hosts the two visitor lists in a ViewPager2 with swiping turned off, so pages change only
 * through the tabs. TabLayoutMediator gives each tab a custom VisitorLogTabItem. A tab listener
 * and a page callback keep the current page, the selected tab and each tab view's isSelected flag
 * in step. The pager adapter builds the list fragments as children of this container.
 */
package com.rallenia.obteto.business.visitor_log.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallenia.obteto.R
import com.rallenia.obteto.business.databinding.FragmentVisitorLogContainerBinding
import com.rallenia.obteto.business.visitor_log.VisitorLogViewModel
import com.rallenia.obteto.business.visitor_log.widget.VisitorLogTabItem
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment

class VisitorLogContainerFragment: BaseBindFragment<FragmentVisitorLogContainerBinding>() {

    private val viewModel by activityViewModels<VisitorLogViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        val tabs = listOf(
            getString(R.string.mine_personalspace_visitrecordpage_whoseeme),
            getString(R.string.mine_personalspace_visitrecordpage_whoisee)
        )
        // The adapter must be set before TabLayoutMediator.attach, which reads its item count to
        // create the tabs.
        val pagerAdapter = VisitorLogPagerAdapter(this)
        viewBind.vp2VisitorContainer.adapter = pagerAdapter
        // With swiping disabled, onTabSelected is the only path that moves the pager.
        viewBind.vp2VisitorContainer.isUserInputEnabled = false

        TabLayoutMediator(viewBind.tabLayout, viewBind.vp2VisitorContainer) { tab, position ->
            val tabItem = VisitorLogTabItem(requireContext(), null)
            tabItem.text = tabs[position]
            // The first tab starts with the selected look because the pager starts on page 0;
            // later changes come from the tab listener.
            tabItem.isSelected = position == 0
            tab.customView = tabItem
        }.attach()
        viewBind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewBind.vp2VisitorContainer.currentItem = tab.position
                (tab.customView as? VisitorLogTabItem)?.isSelected = true
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as? VisitorLogTabItem)?.isSelected = false
            }
            override fun onTabReselected(tab: TabLayout.Tab) { }
        })

        viewBind.vp2VisitorContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // When the page is already selected, select() lands in onTabReselected, which does
                // nothing, so the two listeners do not loop.
                val tab = viewBind.tabLayout.getTabAt(position)
                tab?.select()
            }
        })
    }

    /**
     * Passing this fragment makes the pages child fragments that follow the container's lifecycle.
     */
    inner class VisitorLogPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * This count must match the tabs list and createFragment's branches; any other position
         * throws through error.
         */
        override fun getItemCount(): Int = 2
            
        override fun createFragment(position: Int): Fragment {
            return when(position) {
                0 -> WhoSeeMeFragment()
                1 -> WhoISeenFragment()
                else -> error("Invalid position: $position")
            }
        }
    }

}
