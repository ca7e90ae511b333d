/*
 * Feeds a ViewPager2 with two pages built from the same roomData bundle: position 0 shows
 * LiveMultiUserListFragment, and every other position shows LiveRoomUsersFragment.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabAdapter(
    var roomData: Bundle,
    var fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            LiveMultiUserListFragment.newInstance(roomData)
        } else {
            LiveRoomUsersFragment.newInstance(roomData)
        }
    }
}
