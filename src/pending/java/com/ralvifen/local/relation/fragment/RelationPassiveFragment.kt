/*
 * Shows the users who follow the current user, loaded page by page through the view model.
 * loadData calls loadPassiveFriends(true), and the handler given to refreshLayout.J calls it with
 * false. The passiveFriends observer passes friendList() to the adapter. The noMoreData observer
 * in initListener calls E on the refresh layout with false or true.
 */
package com.ralvifen.local.relation.fragment

import android.os.Bundle
import com.ralvifen.local.relation.RelationTabInfo

/**
 * 关注我的人
 */
class RelationPassiveFragment(isBffSet: Boolean = false) : BaseRelationTabFragment<RelationTabInfo>(isBffSet,true) {
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // 观察关注我的人数据变化
        viewModel.passiveFriends().observe(this@RelationPassiveFragment) {
            if (null != it){
                if (it.friendList().isEmpty()){
                    adapter?.showEmpty()
                }else {
                    adapter?.I0(it.friendList())
                }
                // c() runs only for non-null data. A null value shows the empty view and skips
                // this call.
                refreshLayout.c()
            }else{
                adapter?.showEmpty()
            }
        }
    }
    override fun setupRefreshLayout() {
        refreshLayout.setNestedScrollingEnabled(false)
        refreshLayout.C(true)
        refreshLayout.G(false)
        refreshLayout.E(true)
        refreshLayout.J {
            viewModel.loadPassiveFriends(false)
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // The refresh layout's J handler passes false instead, so this flag separates a full load
        // from a follow-up load.
        viewModel.loadPassiveFriends(true)
    }
    override fun initListener() {
        super.initListener()
        viewModel.noMoreData().observe(this){
            // The comparison with true sends a null value to the else branch, the same as false.
            if (it == true){
                refreshLayout.E(false)
                refreshLayout.q()
            }else {
                refreshLayout.E(true)
            }
        }
    }
}
