/*
 * Shows a paged, pull-to-refresh list of room users for a subclass that only supplies the list
 * type through getType(). onViewCreated first sets up the views and creates the UserListViewModel,
 * then starts collectors on its flows, then requests the first page. Pull-to-refresh and load-more
 * gestures call the same fetch, with true to start over and false for the next page. userListFlow
 * fills the adapter, noMoreData turns load-more on or off, and uiState swaps between the list and
 * the empty view. Avatar taps open a profile card built from the fragment arguments.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.live.databinding.FragmentCommonUserListBinding
import com.rallenia.obteto.live.entity.UserItem
import com.rallenia.obteto.live.ui.adapter.CommonUserListAdapter
import com.rallenia.obteto.live.ui.viewmodel.LiveViewModel
import com.rallenia.obteto.live.ui.viewmodel.UserListViewModel
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.local.profile.helper.ProfileVoiceOpenHelper
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 用户列表-基础Fragment
 */
abstract class CommonUserListFragment : Fragment() {

    private val TAG = "CommonUserListFragment"
    /**
     * Set in onCreateView and replaced each time the view is recreated, so setLoadMoreEnable and
     * setRefreshEnable throw if called before onCreateView.
     */
    lateinit var viewBind: FragmentCommonUserListBinding

    /**
     * Created with the fragment rather than the view, so it keeps its items across view recreation
     * until the flow emits a new list.
     */
    var adapter: CommonUserListAdapter = CommonUserListAdapter()
    lateinit var viewModel: UserListViewModel

    val userViewModel: UserCenterViewModel by viewModels()
    /**
     * Shared with the host activity, so the economic switch read on avatar click is whatever the
     * activity's flow last cached.
     */
    private val liveViewModel: LiveViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBind = FragmentCommonUserListBinding.inflate(layoutInflater)
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView creates viewModel, and both initListener and initData read that
        // lateinit property.
        initView(savedInstanceState)
        initListener()
        initData(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {
        initViewModel()
        viewBind.apply {
            sfUserList.setEnableRefresh(true)
            sfUserList.setEnableLoadMore(true)
            rvUserList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            rvUserList.adapter = adapter

            // 列表item按钮事件分发
            adapter.itemClick = { _, pos, type ->
                if (pos >= 0 && pos < adapter.itemCount) {
                    // The range check on the line above drops clicks whose position lies outside
                    // the current item count, so getItem is only called with a valid index.
                    val itemData = adapter.getItem(pos)
                    onItemButtonClick(itemData, pos, type)
                }
            }

            sfUserList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadMore()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refresh()
                }

            })

        }
    }

    open fun initListener() {

        // These collectors are tied to the view lifecycle, so they stop at onDestroyView and
        // touch viewBind from the latest inflate.
        viewLifecycleOwner.lifecycleScope.launch {
            // Both finish calls run because either a refresh or a load-more may be pending. An
            // empty list leaves the old items in the adapter, and the empty view then depends on
            // uiState.
            viewModel.userListFlow.asSharedFlow().collectLatest { itemList ->
                viewBind.sfUserList.finishRefresh()
                viewBind.sfUserList.finishLoadMore()
                if (itemList.isNotEmpty()){
                    adapter.setList(itemList)
                }
            }
        }

        // 没有更多数据
        viewLifecycleOwner.lifecycleScope.launch {
            // Load-more is switched off when there is no more data and back on when there is.
            viewModel.noMoreData.asSharedFlow().collectLatest { noMore ->
                MDLog.i(TAG, "noMoreData: $noMore")
                viewBind.sfUserList.finishLoadMore()
                // For example, noMore = true disables load-more, and a later false turns it back
                // on.
                viewBind.sfUserList.setEnableLoadMore(!noMore)
            }
        }

        // fetch 状态
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.asSharedFlow().collectLatest { state ->
                // normal 状态隐藏 empty 视图，empty 状态显示 empty 视图
                when (state) {
                    UserListViewModel.UIState.NORMAL -> {
                        viewBind.llEmpty.makeGone()
                        viewBind.sfUserList.makeVisible()
                    }

                    UserListViewModel.UIState.EMPTY -> {
                        viewBind.llEmpty.makeVisible()
                        viewBind.sfUserList.makeGone()
                    }

                    UserListViewModel.UIState.ERROR -> {
                    }
                }
            }
        }

    }

    open fun initData(savedInstanceState: Bundle?) {
        // The first load passes true, the same as pull-to-refresh. Only loadMore passes false.
        viewModel.fetchUserList(true)
    }

    open fun refresh() {
        viewModel.fetchUserList(true)
    }

    open fun loadMore() {
        viewModel.fetchUserList(false)
    }

    open fun onItemButtonClick(item: UserItem, pos: Int, type: Int) {
        when (type) {
            //点击头像
            1 -> {
                // Type 1 is the avatar tap. Any popup is closed first. The base dismissPop does
                // nothing, and subclasses may override it.
                dismissPop()

                userViewModel.apply {
                    val params = JSONObject().apply {
                        put("userid", item.roomUser?.uid ?: "")
                        // Gives 1 unless the last cached switch value is false. An empty replay
                        // cache, meaning nothing has been emitted yet, also gives 1.
                        put("displayGift", if (liveViewModel.economicSwitchFlow.replayCache.lastOrNull() != false) 1 else 2)
                        // Gives 1 only when the isOwner argument is true. Absent arguments or a
                        // false value give 0.
                        put("cardType", if (arguments?.getBoolean("isOwner") == true) 1 else 0)
                        put("roomId", arguments?.getString("roomId") ?: "")
                        put("groupId", arguments?.getString("groupId") ?: "")
                        put("previousPage", "PageVoiceRoom")
                        put("analysis",  LiveTrackHelper.buildProfileTrackParams(item.roomUser?.uid ?: ""))
                    }
                    // A null roomUser leads to an empty uid being passed to the profile opener.
                    ProfileVoiceOpenHelper(this, params).open(item.roomUser?.uid ?: "")
                }
            }

        }
    }

    /**
     * 关闭弹窗
     */
    open fun dismissPop() {}

    open fun initViewModel() {
        // ViewModelProvider(this) scopes the view model to the fragment, not its view. init gets
        // an empty Bundle when the fragment has no arguments.
        viewModel = ViewModelProvider(this)[UserListViewModel::class.java]
        viewModel.init(arguments ?: Bundle(), getType())
    }

    abstract fun getType(): UserListViewModel.UserListType

    fun notifyItemChanged(pos: Int) {
        adapter.notifyItemChanged(pos)
    }

    fun notifyItemChangedAll() {
        adapter.notifyDataSetChanged()
    }

    fun removeItem(uid: String){
        // Removes every item whose uid matches, directly in the adapter's data. Items with a null
        // roomUser never match. A full redraw follows because the removed positions are not
        // tracked.
        adapter.data.removeIf { it.roomUser?.uid == uid }
        notifyItemChangedAll()
    }

    fun setLoadMoreEnable(enable : Boolean){
        // A later noMoreData emission overrides this setting.
        viewBind.sfUserList.setEnableLoadMore(enable)
    }

    fun setRefreshEnable(enable : Boolean){
        viewBind.sfUserList.setEnableRefresh(enable)
    }

}
