/*
 * Swaps a tab's icon between the selected and unselected toy-card images as the TabLayout
 * selection changes.
 */
package com.ralvifen.local.unity.fragment

import com.google.android.material.tabs.TabLayout
import com.rallenia.obteto.R

/**
 * 功能描述：TabLayout选中监听
 **/
class TabIconListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.setIcon(R.mipmap.icon_virtual_toy_card_selected)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.setIcon(R.mipmap.icon_virtual_toy_card_unseclected)
    }

    /**
     * Reselecting a tab keeps its selected icon, so nothing needs to change.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
