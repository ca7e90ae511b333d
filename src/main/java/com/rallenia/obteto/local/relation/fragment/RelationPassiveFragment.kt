/*
 * Shows the followed-by list in a paged relation tab. requestStatusStream starts a reload and sets
 * refresh. The load-more listener fetches the next page and clears refresh. The followed LiveData
 * observer uses that flag and the list size to decide whether to replace the adapter's data or end
 * paging.
 */
package com.rallenia.obteto.local.relation.fragment

import android.os.Bundle
import com.rallenia.obteto.local.relation.RelationTabInfo

class RelationPassiveFragment(
    isBffSet: Boolean = false
) : BaseRelationTabFragment<RelationTabInfo>(isBffSet, true) {

    // 判断是否刷新
    private var refresh = false

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        viewModel.followedListLiveData.observe(this) { wrapper ->
            refreshLayout.finishRefresh()
            refreshLayout.setEnableRefresh(false)
            // Ends the load-more round before any list update, as the other relation tabs do.
            adapter?.loadMoreModule?.loadMoreComplete()

            if (wrapper == null) {
                adapter?.showEmptyList()
            } else {
                if (wrapper.list.isEmpty()) {
                    adapter?.showEmptyList()
                } else {
                    val size = wrapper.list.size
                    val size1 = adapter?.data?.size ?: 0

                    // Same size as the shown rows outside a reload means no new rows arrived, e.g.
                    // 20 shown and 20 returned, so paging ends. Any other size, or any reload,
                    // replaces the whole list.
                    if (size == size1 && !refresh) {
                        adapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        adapter?.setList(wrapper.list)
                    }
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            refresh = false
            viewModel.loadMoreFollowedList(false)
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
        refresh = true
        viewModel.loadMoreFollowedList(true)
    }
}
