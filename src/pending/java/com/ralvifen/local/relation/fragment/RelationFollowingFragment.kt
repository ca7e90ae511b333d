/*
 * Shows the followed-friends tab. loadData asks the shared view model for friends, and the
 * observer fills the adapter and marks the best-friend row as selected. Pull-to-refresh and
 * load-more are turned off, and the checked button sends selection and cancel events through the
 * base class LiveData.
 */
package com.ralvifen.local.relation.fragment

import android.os.Bundle
import com.ralvifen.local.photostudio.model.FriendsInfoListModel
import com.ralvifen.local.relation.RelationTabInfo
import com.rallenia.obteto.R

/**
 * 已关注列表内容页面
 * @param   isBffSet 是否为BFF的关联页面
 */
class RelationFollowingFragment constructor(isBffSet: Boolean = false) : BaseRelationTabFragment<RelationTabInfo>(isBffSet) {

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        viewModel.friendsLiveData.observe(this) {
            // bool records whether the list reached the adapter; a null list keeps it false, so
            // the last line shows the empty state.
            var bool = false
            if (it != null) {
                if (it.isEmpty()) {
                    bool = adapter?.showEmpty() != null
                } else {
                    selectedPosition = -1
                    // The last row with isBff == 1 wins: flags at index 1 and 3 leave
                    // selectedPosition at 3, and bffLiveData ends up holding it[3].
                    it.forEachIndexed { index, friendsInfoListModel ->
                        if (friendsInfoListModel.isBff == 1) {
                            if (isBffSet) bffLiveData?.value = it[index]
                            selectedPosition = index
                        }
                    }
                    adapter?.setSelectedIndex(selectedPosition)
                    bool = adapter?.setList(it) != null
                }
            }
            if (!bool) adapter?.showEmpty()
        }
    }

    override fun initListener() {
        super.initListener()

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.checked_btn) {
                // Tapping the selected row again toggles the cancel flag, as the base item click
                // does.
                if (selectedPosition != -1 && selectedPosition == position) {
                    cancelLiveData?.apply { value = value?.not() ?: false }
                }
                this.adapter?.setSelected(position)
                clickLiveData?.value = adapter.getItem(position) as? FriendsInfoListModel.FriendInfo
            }
        }
    }

    override fun setupRefreshLayout() {
        refreshLayout.setNestedScrollingEnabled(false)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableAutoLoadMore(false)

        // Refresh is disabled above, so this listener runs only if something turns refresh on
        // again.
        refreshLayout.setOnRefreshListener {
            loadData(isRefresh = false)
        }
    }

    /**
     * isRefresh is ignored; each call reloads the full list, which arrives through the
     * friendsLiveData observer.
     */
    override fun loadData(isRefresh: Boolean) {
        viewModel.loadFriends()
    }
}
