/*
 * Shows the mutual list in a relation tab, with the same load and selection flow as the following
 * tab but without its own tap handling. The observer on the mutual LiveData stops the refresh and
 * disables further pulls. A null or empty list shows the empty view. Otherwise the observer finds
 * the marked best friend and then sets the list.
 */
package com.rallenia.obteto.local.relation.fragment

import android.os.Bundle
import com.rallenia.obteto.local.relation.RelationTabInfo

class RelationMutualFragment(
    isBffSet: Boolean = false
) : BaseRelationTabFragment<RelationTabInfo>(isBffSet) {

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        viewModel.mutualListLiveData.observe(this) {
            refreshLayout.finishRefresh()
            refreshLayout.setEnableRefresh(false)

            if (it != null) {
                if (it.isEmpty()) {
                    adapter?.showEmptyList()
                } else {
                    initSelectedIndex = -1
                    // As in the following tab, the last row with isBff() equal to 1 becomes
                    // initSelectedIndex, and also remoteBff when isBffSet is true. -1 means no row
                    // is marked.
                    for (i in it.indices) {
                        if (it[i].isBff() == 1) {
                            if (isBffSet) {
                                remoteBff?.value = it[i]
                            }
                            initSelectedIndex = i
                        }
                    }
                    adapter?.setInitSelectedIndex(initSelectedIndex)
                    adapter?.setList(it)
                }
            } else {
                adapter?.showEmptyList()
            }
            adapter?.loadComplete()
            adapter?.loadMoreModule?.loadMoreEnd()
        }
    }

    override fun initRefresh() {
        refreshLayout.setEnableRefresh(true)
        refreshLayout.autoRefresh(100)
        refreshLayout.setOnRefreshListener {
            viewModel.loadMoreFollowedList(false)
        }
    }

    override fun requestStatusStream(isRefresh: Boolean) {
        viewModel.refreshFollowingFriendList()
    }
}
