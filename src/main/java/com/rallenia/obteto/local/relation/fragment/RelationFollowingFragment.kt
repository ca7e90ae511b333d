/*
 * Shows the following list in a relation tab and lets the user mark one entry as best friend.
 * Opening the tab triggers one automatic refresh that asks the view model to reload the list. The
 * view model's following LiveData then feeds the observer, which fills the adapter and remembers
 * the row that is already marked. Check-button taps move the adapter's selection and publish the
 * chosen friend through targetBff.
 */
package com.rallenia.obteto.local.relation.fragment

import android.os.Bundle
import com.rallenia.obteto.R
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.relation.RelationTabInfo

class RelationFollowingFragment(
    isBffSet: Boolean = false
) : BaseRelationTabFragment<RelationTabInfo>(isBffSet) {

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        viewModel.followingListLiveData.observe(this) {
            refreshLayout.finishRefresh()
            // Pull-to-refresh is switched off after the first result, so the list loads once per
            // tab.
            refreshLayout.setEnableRefresh(false)

            var adapterSet = false
            if (it != null) {
                if (it.isEmpty()) {
                    adapter?.run {
                        showEmptyList()
                        adapterSet = true
                    }
                } else {
                    initSelectedIndex = -1
                    // The last row whose isBff() is 1 wins: with marks at indices 1 and 3,
                    // initSelectedIndex ends as 3. -1 means no row is marked.
                    for (i in it.indices) {
                        if (it[i].isBff() == 1) {
                            if (isBffSet) {
                                remoteBff?.value = it[i]
                            }
                            initSelectedIndex = i
                        }
                    }
                    adapter?.setInitSelectedIndex(initSelectedIndex)
                    adapter?.run {
                        setList(it)
                        adapterSet = true
                    }
                }
            }
            if (!adapterSet) {
                adapter?.showEmptyList()
            }
            // The whole list arrives in one result, so paging is ended at once.
            adapter?.loadComplete()
            adapter?.loadMoreModule?.loadMoreEnd()

        }
    }

    override fun initListener() {

        super.initListener()
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.checked_btn -> {
                    // Re-tapping the originally marked row flips isCancel, starting from false
                    // when it has no value yet.
                    if (initSelectedIndex != -1 && initSelectedIndex == position) {
                        isCancel?.let { it1 ->
                            val cancelValue = isCancel?.value
                            it1.value = if (cancelValue == null) false else !cancelValue
                        }
                    }
                    // Qualified because the lambda's adapter parameter shadows the field.
                    this@RelationFollowingFragment.adapter?.updateSelectedIndex(position)
                    targetBff?.let {
                        it.value = (adapter.getItem(position)) as? FriendsInfoListModel.FriendInfo
                    }
                }
            }
        }
    }

    override fun initRefresh() {
        refreshLayout.setEnableRefresh(true)
        refreshLayout.autoRefresh(100)
        refreshLayout.setOnRefreshListener {
            requestStatusStream(true)
        }
    }

    override fun requestStatusStream(isRefresh: Boolean) {
        viewModel.refreshFollowingFriendList()
    }
}
