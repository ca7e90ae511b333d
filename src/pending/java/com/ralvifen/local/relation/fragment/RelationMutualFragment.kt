/*
 * Shows the list of mutual follows: loadData asks the view model to load mutual friends, and the
 * observer registered in initData fills the adapter with the result. It also marks the entry whose
 * isBff() is 1 as selected and, when isBffSet is true, passes that entry to bffLiveData.o.
 */
package com.ralvifen.local.relation.fragment

import android.os.Bundle
import com.ralvifen.local.relation.RelationTabInfo

/**
 * 我关注的人(双方)
 */
class RelationMutualFragment(isBffSet: Boolean = false) : BaseRelationTabFragment<RelationTabInfo>(isBffSet) {

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // 观察双方关注数据变化
        viewModel.mutualFriends().observe(this@RelationMutualFragment) {
            // A null list is handled the same way as an empty one: the adapter shows its empty
            // state.
            if (null != it) {
                if (it.isEmpty()) {
                    adapter?.showEmpty()
                } else {
                    // Reset to -1 so that no row is selected when no entry has isBff() equal to 1.
                    // If several entries match, the last index wins, and each match is sent to
                    // bffLiveData.
                    selectedPosition = -1
                    for (i in it.indices) {
                        if (1 == it[i].isBff()) {
                            if (isBffSet) {
                                bffLiveData?.o(it[i])
                            }
                            selectedPosition = i
                        }
                    }
                    adapter?.setSelectedPosition(selectedPosition)
                    adapter?.I0(it)
                }
            } else {
                adapter?.showEmpty()
            }
        }
    }

    override fun setupRefreshLayout() {
        refreshLayout.setNestedScrollingEnabled(false)
        refreshLayout.C(false)
        refreshLayout.G(false)
        refreshLayout.E(false)
    }

    override fun loadData(isRefresh: Boolean) {
        viewModel.loadMutualFriends()
    }

}
