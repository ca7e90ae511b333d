/*
 * Builds the shared list screen for relation tabs. It sets up a vertical RecyclerView with a
 * RelationAdapter, a refresh layout and an activity-scoped RelationTabViewModel, and leaves
 * refresh setup and loading to subclasses. initView creates the adapter and binds the views before
 * it calls setupRefreshLayout. initData starts loadData(true) and then attaches click handlers to
 * the adapter. With isBffSet, a row tap only marks a selection and pushes it through LiveData
 * given by setLiveDataSources; without it, a tap logs a tracking event and opens the friend's
 * profile.
 */
package com.ralvifen.local.relation.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.local.photostudio.model.FriendsInfoListModel
import com.ralvifen.local.relation.RelationTabInfo
import com.ralvifen.local.relation.RelationTabViewModel
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentRelationMutualPageLayoutBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.RelationAdapter
import unnamed.TabEntity

/**
 * 关系管理的基础ListFragment:
 * 存放公用的 Adapter 和 LinearLayoutManager 的创建
 * @param isBffSet 是否存在最好的朋友标签相关逻辑
 * @param showAddButton 是否显示添加按钮
 */
abstract class BaseRelationTabFragment<T : TabEntity>(
    val isBffSet: Boolean = false,
    private val showAddButton: Boolean = false,
) : BaseBindFragment<FragmentRelationMutualPageLayoutBinding>() {

    /**
     * Scoped to the activity, so every tab fragment in the same activity shares one view model and
     * its data.
     */
    val viewModel by lazy { requireActivity().viewModels<RelationTabViewModel>().value }
    /**
     * Created in initView and left null when no context was attached then; every use is a safe
     * call, so handlers set on a null adapter are skipped without error.
     */
    var adapter: RelationAdapter<FriendsInfoListModel.FriendInfo>? = null
        private set

    val layoutManager by lazy {
        LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
            isSmoothScrollbarEnabled = true
        }
    }

    private var tabInfo: RelationTabInfo? = null

    // 选择最好的朋友标签页的 LiveData
    var bffLiveData: MutableLiveData<FriendsInfoListModel.FriendInfo>? = null
        private set

    var clickLiveData: MutableLiveData<FriendsInfoListModel.FriendInfo>? = null
        private set
    var cancelLiveData: MutableLiveData<Boolean>? = null
        private set
    /**
     * Index of the selected best-friend row, -1 for none; the base class only reads it and
     * subclasses set it.
     */
    var selectedPosition: Int = -1

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var rvContent: RecyclerView
    private var networkErrorStub: ViewStub? = null

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Subclass observers registered after super.initData still get the result, because
        // LiveData hands its latest value to a newly active observer.
        loadData(true)

        adapter?.setOnItemClickListener { adapter, _, position ->

            if (isBffSet) { // 如果有BFF 的逻辑
                // 当前是相同Position Id 则比较是否跟之前一样
                if (selectedPosition == position) {
                    // Tapping the row that is already selected flips the cancel flag: a null value
                    // becomes false, true becomes false and false becomes true.
                    cancelLiveData?.apply { value = value?.not() ?: false }
                }

                this.adapter?.setSelected(position) // 设置选中的内容
                clickLiveData?.value = adapter.getItem(position) as? FriendsInfoListModel.FriendInfo // 通知关联的 Fragment 展示

            } else { // 否则则直接跳转用户主页
                // Hard cast, unlike the safe cast in the other branch: a row whose data is not a
                // FriendInfo throws ClassCastException here.
                val friendId = (adapter.data[position] as FriendsInfoListModel.FriendInfo).friendsUserid
                LocalTrack.instance.clickWidgetAsync {
                    LocalTrack.PageParams().apply {
                        withCard("head_card")
                        withPage("PageFriendList")
                        withParam("friend_id", friendId)
                    }.toJson()
                }
                context?.also { viewModel.openProfile(it, friendId) }
            }
        }

        adapter?.setOnItemChildClickListener { adapter, view, position ->

            if (view.id == R.id.tv_is_add) {
                val friend = adapter.getItem(position) as? FriendsInfoListModel.FriendInfo
                friend?.friendsUserid?.also { fansUserId ->
                    viewModel.follow(fansUserId) { data ->
                        when (data.relationStatus) {
                            // Status 99 is logged as a private account and any other status as not
                            // private; both cases are logged as a follow back.
                            99 -> {
                                tracePointFollowUser(fansUserId, true)
                            }
                            else -> {
                                tracePointFollowUser(fansUserId, false)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        super.initArguments(savedInstanceState)

        // Stays null when the argument is missing or is not a RelationTabInfo.
        tabInfo = arguments?.getSerializable("bean_key") as? RelationTabInfo
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        adapter = context?.let { RelationAdapter(isBffSet, showAddButton) }
        viewBind.rv.apply {
            layoutManager = this@BaseRelationTabFragment.layoutManager
            adapter = this@BaseRelationTabFragment.adapter
            itemAnimator = null
        }

        refreshLayout = viewBind.refreshLayout
        rvContent = viewBind.rv
        networkErrorStub = viewBind.vsNetworkError
        rvContent.overScrollMode = View.OVER_SCROLL_NEVER

        // Must stay after the lateinit assignments above, because subclasses read refreshLayout in
        // this call and reading an unassigned lateinit throws.
        setupRefreshLayout()
    }

    /**
     * Until this is called, the three LiveData fields are null and selection, click and cancel
     * events are dropped.
     */
    fun setLiveDataSources(
        bffLiveData: MutableLiveData<FriendsInfoListModel.FriendInfo>?,
        clickLiveData: MutableLiveData<FriendsInfoListModel.FriendInfo>?,
        isCancel: MutableLiveData<Boolean>,
    ) {
        this.bffLiveData = bffLiveData
        this.clickLiveData = clickLiveData
        this.cancelLiveData = isCancel
    }

    abstract fun setupRefreshLayout()
    abstract fun loadData(isRefresh: Boolean)

    private fun tracePointFollowUser(uid: String, isPrivateAccount: Boolean) {
        LocalTrack.instance.clickFollowAsync {
            LocalTrack.PageParams().apply {
                withPage("PageFriendList")
                withParam("friend_id", uid)
                withParam("is_private_account", if (isPrivateAccount) "1" else "0")
                withParam("is_follow_back", "1")
            }.toJson()
        }
    }

    companion object
}
