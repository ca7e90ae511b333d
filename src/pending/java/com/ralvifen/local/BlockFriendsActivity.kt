/*
 * Shows the blocked users in a pull-to-refresh list and lets the user open a profile or unblock
 * someone. onCreate sets up the list and title bar first. It then makes an observer copy the view
 * model's blockList into a local list that feeds the adapter, and installs the click and refresh
 * listeners last. Unblocking removes a row from that local list only after the view model reports
 * success, and it also clears the block through the friend relation manager.
 */
package com.ralvifen.local

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.local.model.BlockFriendModel
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityBlockFriendsBinding
import service.friend.friendRelationManager
import unnamed.BlockFriendAdapter
import unnamed.BlockFriendsViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.PageRouter2
import unnamed.ToastUtils

class BlockFriendsActivity : BaseActivity(){
    private val binding: ActivityBlockFriendsBinding by lazy { ActivityBlockFriendsBinding.inflate(layoutInflater) }
    private val viewModel: BlockFriendsViewModel by viewModels()
    private val adapter: BlockFriendAdapter by lazy {
        BlockFriendAdapter()
    }
    /**
     * Rows the adapter shows; removals here are followed by notifyItemRemoved with the same index,
     * so positions in this list must match the adapter's rows.
     */
    private var blockFriends: MutableList<BlockFriendModel> = mutableListOf()


    private fun initData() {
        // First load: the callback gets a message, stops the refresh animation and shows the
        // message as a toast.
        viewModel.refresh { msg ->
            binding.refreshLayout.finishRefresh(true)
            ToastUtils.show(msg)
        }
        viewModel.blockList.observe(this) { blockListModel ->
            binding.refreshLayout.finishRefresh(true)
            // Null model, null list and empty list all count as no data; the adapter's rows are
            // cleared in that case and the empty label is shown.
            val noData = blockListModel == null || (blockListModel.list == null) || blockListModel.list!!.isEmpty()
            if(!noData) {
                binding.tvEmpty.visibility = View.GONE
                blockListModel.list?.let {
                    // Clearing before adding replaces the rows rather than appending, so a refresh
                    // returning three users after five leaves three rows.
                    blockFriends.clear()
                    blockFriends.addAll(it)
                    adapter.setData(blockFriends)
                    adapter.notifyDataSetChanged()
                }
            }else {
                blockFriends.clear()
                adapter.setData(blockFriends)
                adapter.notifyDataSetChanged()
                binding.tvEmpty.visibility = View.VISIBLE
            }
        }
    }


    private fun initListener() {
        adapter.setOnChildViewClickListener(object :BlockFriendAdapter.OnChildViewClickListener{
            override fun onChildViewClick(view: View, position: Int, blockFriend: BlockFriendModel) {
                when(view.id) {
                    R.id.sivProfile -> {
                        // Rows without a userid do nothing when the avatar is tapped.
                        blockFriend.userid?.let { userid ->
                            val params = mutableMapOf<String, String>()
                            params["userid"] = userid
                            PageRouter2.open(this@BlockFriendsActivity,"profile_page", params)
                        }

                    }
                    R.id.mbRemove -> {
                        // The row is found with indexOf when the success callback runs, not by the
                        // tapped position, because earlier removals shift positions: after row 1
                        // goes, the old row 2 is at index 1. An index below zero means the row is
                        // already gone, so nothing is removed. On success the user's blocked
                        // status is set to 0 in the relation manager, and the empty label appears
                        // once the last row is removed.
                        blockFriend.userid?.let { blockUserId ->
                            viewModel.removeBlock(blockUserId,
                                successCallback = {
                                    friendRelationManager().removeBlock(blockUserId, success = {user ->
                                        user.setBlockedStatus(0)
                                    })
                                    val index = blockFriends.indexOf(blockFriend)
                                    if (index >= 0) {
                                        blockFriends.removeAt(index)
                                        adapter.notifyItemRemoved(index)
                                    }
                                    if(blockFriends.size == 0)binding.tvEmpty.visibility = View.VISIBLE
                                },
                                failureCallback = { msg ->
                                    ToastUtils.show(msg)
                                }
                            )
                        }

                        // The tracking event is logged on every tap of remove, before the unblock
                        // result is known and even when userid is null.
                        LocalTrack.clickWidgetLogged(
                            LocalTrack.PageParams().apply {
                                withParam("page", "PageBlack")
                                withParam("action_id", "remove_black")
                                withParam("author_id", blockFriend.userid)
                            }.toJson()
                        )

                    }
                }
            }

        })

        // Pull-to-refresh reloads the data; unlike the first load, its callback only stops the
        // animation and shows no toast.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh {
                binding.refreshLayout.finishRefresh(true)
            }
        }

    }


    private fun initView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvFriends.layoutManager = layoutManager
        binding.rvFriends.adapter = adapter

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.autoRefresh()

        binding.titleBar.setLeftIcon(R.mipmap.icon_back_left_arrow)
            .setLeftIconOnClick {
                this.finish()
            }
            .setCenterTitleText(getString(R.string.settings_setting_pravicy_blocklist_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Transparent status bar with dark icons, applied after the content view is set.
        ImmersionBar.with(this).run {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }
        // Optional setup runs before views are configured; the recycler gets its adapter in
        // initView before initData starts observing.
        initOptional()
        initView()
        initData()
        initListener()
    }

    /**
     * Empty hook called from onCreate.
     */
    protected fun initOptional(){

    }

}
