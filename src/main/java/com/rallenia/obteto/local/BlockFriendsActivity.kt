/*
 * Lists the users the current user has blocked, and lets them open a profile or remove a block.
 * initData asks the ViewModel for the block list and observes blockListModel; each emission
 * refills blocklListData, which the adapter shows. Pull-to-refresh repeats the same request. Row
 * taps come back through the adapter's child-click listener. The avatar pushes the profile route
 * with the user id. The remove button unblocks through the ViewModel, sets blockedStatus on the
 * shared friend relation record and drops the row locally.
 */
package com.rallenia.obteto.local

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.databinding.ActivityBlockFriendsBinding
import com.rallenia.obteto.local.adapter.BlockFriendsAdapter
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.BlockFriendModel
import com.rallenia.obteto.local.viewmodel.BlockFriendsViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import service.friend.friendRelationManager

class BlockFriendsActivity : BaseActivity() {

    private val binding: ActivityBlockFriendsBinding by lazy {
        ActivityBlockFriendsBinding.inflate(layoutInflater)
    }
    private val viewModel: BlockFriendsViewModel by viewModels()
    private val adapter: BlockFriendsAdapter by lazy { BlockFriendsAdapter() }
    /**
     * The activity owns this list and hands it to the adapter as mList after each load, and
     * removals use its indices for notifyItemRemoved.
     */
    private val blocklListData = mutableListOf<BlockFriendModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        // initView runs before initData, so the adapter is attached to the RecyclerView before the
        // observer first fills it.
        initExtras()
        initView()
        initData()
        initListener()
    }

    private fun initExtras() {

    }

    private fun initData() {
        // Only an error handler is passed here, and it stops the refresh indicator before showing
        // the message; the list itself is read from blockListModel in the observer below.
        viewModel.getBlockList({ error ->
            binding.srfBlockFriends.finishRefresh(true)
            ToastUtils.show(error)
        })
        // The observer is bound to this activity's lifecycle and replaces the whole list on every
        // emission, so rows removed locally reappear if the server still returns them.
        viewModel.blockListModel.observe(this, Observer {
            binding.srfBlockFriends.finishRefresh(true)
            // A null model or an empty list clears the adapter's items and shows the empty view.
            if (it != null && !it.list.isNullOrEmpty()) {
                binding.tvEmpty.visibility = View.GONE
                // The list is cleared and refilled in place rather than replaced, so the instance
                // given to the adapter and used for later removals stays the same.
                it.list?.let { list ->
                    blocklListData.clear()
                    blocklListData.addAll(list)
                    adapter.mList = blocklListData
                    adapter.notifyDataSetChanged()
                }
            } else {
                blocklListData.clear()
                adapter.mList = blocklListData
                adapter.notifyDataSetChanged()
                binding.tvEmpty.visibility = View.VISIBLE
            }
        })
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.srfBlockFriends.apply {
            // 设置是否可以下拉刷新，默认为true
            setEnableRefresh(true)
            // 设置是否可以上拉加载，默认为true
            setEnableLoadMore(true)
            autoRefresh()
        }
        binding.viewTool
            .setLeftIcon(R.mipmap.icon_back_left_arrow)
            .setLeftIconOnClick { finish() }
            .setCenterTitleText(getString(R.string.settings_setting_pravicy_blocklist_title))
    }

    private fun initListener() {
        adapter.setOnChildViewClickListener(object : BlockFriendsAdapter.OnChildViewClickListener {
            override fun onClick(view: View, position: Int, blockFriend: BlockFriendModel) {
                when (view.id) {
                    R.id.sivProfile -> {
                        blockFriend.userid?.let {
                            val map = mutableMapOf<String, Any>()
                            map["userid"] = it
                            NavigatorManager.push(
                                this@BlockFriendsActivity,
                                "profile_page",
                                map
                            )
                        }
                    }
                    R.id.mbRemove -> {
                        blockFriend.userid?.let { userId ->
                            viewModel.removeBlock(userId, { msg ->
                                //更新好友关系数据
                                friendRelationManager.updateFriend(userId) {
                                    // Writes 0 as blockedStatus on the cached relation for this
                                    // user once the server call reports success.
                                    it.blockedStatus = 0
                                }
                                // The row is looked up again by user id, since the list may have
                                // been replaced or changed before this callback runs.
                                val index = blocklListData.indexOfFirst { item -> item.userid == userId }
                                if (index >= 0) {
                                    blocklListData.removeAt(index)
                                    adapter.notifyItemRemoved(index)
                                }
                                // Removing the only remaining row, for example, leaves size 0 and
                                // shows the empty text; it is never hidden again here because this
                                // path only removes rows.
                                if (blocklListData.size == 0) {
                                    binding.tvEmpty.visibility = View.VISIBLE
                                }
                            }, { error ->
                                ToastUtils.show(error)
                            })
                        }
                        // The click is tracked on every remove tap, before the unblock result is
                        // known. When userid is null, it is tracked with a null author_id.
                        val builder = LocalTrack.Builder()
                        builder.addParams("page", "PageBlack")
                            .addParams("action_id", "remove_black")
                            .addParams("author_id", blockFriend.userid)
                        LocalTrack.clickWidget(builder.build())
                    }
                }
            }
        })
        // A refresh reloads through the same ViewModel call, but its error handler only stops the
        // indicator and shows no toast, unlike the first load.
        binding.srfBlockFriends.setOnRefreshListener { layout ->
            viewModel.getBlockList({ error ->
                binding.srfBlockFriends.finishRefresh(true)
            })
        }
    }
}
