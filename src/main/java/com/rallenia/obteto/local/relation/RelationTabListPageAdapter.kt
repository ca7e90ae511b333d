/*
 * Supplies a ViewPager2 with one relation-list fragment per entry in tabList, choosing the
 * fragment class from the entry's itemType and passing the entry in its arguments under
 * "bean_key". The mutual and following fragments are also handed the three LiveData holders stored
 * on the adapter, so setMutableLiveData has to run before the pager asks for those pages.
 * Fragments created earlier keep the null or default holders they got. The passive fragment
 * receives only the entry and the isBffSet flag.
 */
package com.rallenia.obteto.local.relation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel.FriendInfo
import com.rallenia.obteto.local.relation.fragment.BaseRelationTabFragment
import com.rallenia.obteto.local.relation.fragment.RelationFollowingFragment
import com.rallenia.obteto.local.relation.fragment.RelationMutualFragment
import com.rallenia.obteto.local.relation.fragment.RelationPassiveFragment

class RelationTabListPageAdapter(
    fragmentActivity: FragmentActivity,
    private val tabList: ArrayList<RelationTabInfo>,
    private val isBffSet: Boolean = false
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Collects each fragment that createFragment builds; entries are only ever added, so a page
     * the pager recreates is added again.
     */
    private val fragments = ArrayList<BaseRelationTabFragment<*>>()
    private var remoteBff: MutableLiveData<FriendInfo>? = null
    private var targetBff: MutableLiveData<FriendInfo>? = null
    /**
     * Starts as a fresh holder set to false, so fragments built before setMutableLiveData share
     * none of the caller's cancel state.
     */
    private var isCancel: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Any itemType outside 1 to 3 ends in IllegalArgumentException, and its message reports the
     * position rather than the type.
     */
    override fun createFragment(position: Int): Fragment {
        var fragment: BaseRelationTabFragment<RelationTabInfo>
        // item types: 1 = mutual, 2 = following, 3 = passive
        when (tabList[position].itemType) {
            1 -> {
                fragment = RelationMutualFragment(isBffSet).apply {
                    arguments = bundleOf("bean_key" to tabList[position])
                }
                fragment.setMutableLiveData(remoteBff, targetBff, isCancel)
                fragments.add(fragment)
            }

            2 -> {
                fragment = RelationFollowingFragment(isBffSet).apply {
                    arguments = bundleOf("bean_key" to tabList[position])
                }
                fragment.setMutableLiveData(remoteBff, targetBff, isCancel)
                fragments.add(fragment)
            }

            3 -> {
                fragment = RelationPassiveFragment(isBffSet).apply {
                    arguments = bundleOf("bean_key" to tabList[position])
                }
                fragments.add(fragment)
            }

            else -> throw IllegalArgumentException("Invalid position $position")
        }

        return fragment
    }


    override fun getItemCount(): Int {
        return tabList.size
    }

    fun setMutableLiveData(
        remoteBff: MutableLiveData<FriendInfo>,
        targetBff: MutableLiveData<FriendInfo>,
        isCancel: MutableLiveData<Boolean>
    ) {
        this.remoteBff = remoteBff
        this.targetBff = targetBff
        this.isCancel = isCancel
    }
}
