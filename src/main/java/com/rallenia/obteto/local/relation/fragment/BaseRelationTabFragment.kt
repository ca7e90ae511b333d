/*
 * Base fragment for a relation tab list. It binds a vertical RecyclerView with a
 * RelationTabListItemAdapter, a refresh layout and a network-error stub, then routes row taps
 * either into a best-friend selection mode (isBffSet) or into click tracking and profile opening.
 * Subclasses supply initRefresh and requestStatusStream. initData attaches the click listeners to
 * the adapter that initView creates, so if the adapter is still null at that point no listeners
 * are set. In selection mode, taps write into LiveData objects that a host hands over through
 * setMutableLiveData.
 */
package com.rallenia.obteto.local.relation.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentRelationMutualPageLayoutBinding
import com.rallenia.obteto.local.photostudio.model.FollowResultBean
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.relation.RelationTabInfo
import com.rallenia.obteto.local.relation.RelationTabListItemAdapter
import com.rallenia.obteto.local.relation.RelationTabViewModel
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.widget.recyclerview.SmartRefreshLayout
import com.rallenia.obteto.track.LocalTrack

abstract class BaseRelationTabFragment<T : MultiItemEntity>(
    val isBffSet: Boolean = false,
    val showAddButton: Boolean = false
) :
    BaseBindFragment<FragmentRelationMutualPageLayoutBinding>() {
    /**
     * Stays null if there is no context when initView runs; every use goes through a safe call.
     */
    var adapter: RelationTabListItemAdapter<FriendsInfoListModel.FriendInfo>? = null
    val layoutManager: LinearLayoutManager by lazy { createLayoutManager() }
    val viewModel: RelationTabViewModel by lazy { createViewModel() }
    private var mRelationTabInfo: RelationTabInfo? = null
    /**
     * In selection mode a tap on this same position also toggles isCancel. Nothing in this class
     * changes it from -1, so unless it is set elsewhere, no tap matches.
     */
    var initSelectedIndex = -1;

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var rvContent: RecyclerView
    private lateinit var vsNetworkError: ViewStub


    /**
     * All three stay null until setMutableLiveData is called, and writes to a null holder are
     * skipped. remoteBff is only stored here.
     */
    var remoteBff: MutableLiveData<FriendsInfoListModel.FriendInfo>? = null
    var targetBff: MutableLiveData<FriendsInfoListModel.FriendInfo>? = null
    var isCancel: MutableLiveData<Boolean>? = null

    abstract fun initRefresh()

    private fun createLayoutManager(): LinearLayoutManager {
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        mLayoutManager.isSmoothScrollbarEnabled = true
        return mLayoutManager
    }

    // Shared with the hosting activity so all tabs use the same view model
    private fun createViewModel(): RelationTabViewModel {
        val viewModel: RelationTabViewModel by requireActivity().viewModels()
        return viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first load is requested with isRefresh set to true, before the listeners are
        // attached.
        requestStatusStream(true)
        val mOnItemClickListener =
            OnItemClickListener { adapter, view, position ->
                handleItemClick(adapter, view, position)
            }
        adapter?.let {
            it.setOnItemClickListener(mOnItemClickListener)

            it.setOnItemChildClickListener(
                OnItemChildClickListener { adapter, view, position ->
                    handleFollowClick(adapter, view, position)
                })


        }
    }

    private fun handleFollowClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the add button inside a row starts a follow; other child clicks are ignored.
        if (view.id == R.id.tv_is_add) {

            // If the row is not a FriendInfo or has no friendsUserid, no request is sent.
            val uid = (adapter.getItem(position) as? FriendsInfoListModel.FriendInfo)?.friendsUserid
            uid?.let {
                viewModel.followUser(uid) { onFollowResult(uid, it) }
            }


        }
    }

    private fun onFollowResult(
        uid: String,
        it: FollowResultBean
    ) {
        // A relationStatus of 99 is tracked with is_private_account set to "1"; every other status
        // sends "0".
        if (it.relationStatus == 99) {
            traceFollowUser(uid, true)
        } else {
            traceFollowUser(uid, false)
        }
    }

    private fun handleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        if (isBffSet) {
            // Re-tapping the stored index flips isCancel, and a null value becomes false first.
            // Example: null, then false, then true, then false.
            if (initSelectedIndex == position) {
                isCancel?.let { isCancelLive ->
                    isCancelLive.value =
                        if (isCancelLive.value == null) false else !isCancelLive.value!!
                }

            }
            // The selection moves to the tapped row and targetBff receives its item even when the
            // tap toggled cancel.
            adapter2Update(position)
            targetBff?.let { value ->
                value.value = adapter.getItem(position) as? FriendsInfoListModel.FriendInfo
            }

        } else {
            val bean = adapter.data[position] as FriendsInfoListModel.FriendInfo
            val friend_id = bean.friendsUserid
            // Outside selection mode the tap first logs a head_card click with the friend id. It
            // then opens the profile only while the fragment still has a context.
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setCard("head_card")
                    .setPage("PageFriendList")
                    .addParams("friend_id", friend_id)
                    .build()

            }
            context?.let { viewModel.openProfilePage(it, friend_id) }


        }


    }

    private fun adapter2Update(position: Int) {
        adapter?.updateSelectedIndex(position)
    }

    /**
     * is_follow_back is sent as "1" whatever the follow result is.
     */
    fun traceFollowUser(uid: String, privateAccount: Boolean) {
        LocalTrack.clickFollow {
            LocalTrack.Builder()
                .setPage("PageFriendList")
                .addParams("friend_id", uid)
                .addParams("is_private_account", if (privateAccount) "1" else "0")
                .addParams("is_follow_back", "1")
                .build()
        }
    }


    abstract fun requestStatusStream(isRefresh: Boolean)


    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        // A missing argument, or one of another type, leaves mRelationTabInfo null.
        mRelationTabInfo = arguments?.getSerializable(BEAN_KEY) as? RelationTabInfo
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        adapter = context?.let { context ->
            return@let RelationTabListItemAdapter<FriendsInfoListModel.FriendInfo>(
                isBffSet,
                showAddButton
            )
        }
        viewBind.rv.layoutManager = layoutManager
        viewBind.rv.adapter = adapter
        // With no item animator, row updates such as selection changes redraw without animation.
        viewBind.rv.itemAnimator = null
        refreshLayout = viewBind.refreshLayout
        rvContent = viewBind.rv
        vsNetworkError = viewBind.vsNetworkError
        rvContent.overScrollMode =
            View.OVER_SCROLL_NEVER
        // Runs last, after refreshLayout and rvContent are assigned, so subclasses can use those
        // lateinit fields here.
        initRefresh()
    }

    /**
     * The host calls this before selection taps happen. Until then, clicks only move the adapter's
     * selected index.
     */
    fun setMutableLiveData(
        remoteBff: MutableLiveData<FriendsInfoListModel.FriendInfo>?,
        targetBff: MutableLiveData<FriendsInfoListModel.FriendInfo>?,
        isCancel: MutableLiveData<Boolean>
    ) {
        this.remoteBff = remoteBff
        this.targetBff = targetBff
        this.isCancel = isCancel

    }

    companion object {
        /**
         * Argument key under which initParams reads the RelationTabInfo.
         */
        const val BEAN_KEY = "bean_key"
    }


}
