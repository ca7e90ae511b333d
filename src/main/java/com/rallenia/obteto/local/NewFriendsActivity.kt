/*
 * Shows the user's pending friend applications as a paged list and lets them accept, follow back,
 * ignore or open each applicant's profile. The first page is fetched in getAllFriendsApply and
 * pushed through newFriendsLiveData, whose observer binds the adapter and stores the paging
 * timestamp. Load-more sends that timestamp back and appends rows, and pull-to-refresh starts
 * again from timestamp 0 and rebinds. Relationship events arriving on the EventBus reload the
 * first page. Leaving the screen clears the new-friend unread count and asks the chat service to
 * sync its counts.
 */
package com.rallenia.obteto.local

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.databinding.ActivityNewFriendsBinding
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.adapter.NewFriendApplyAdapter
import com.rallenia.obteto.local.helper.FriendOperateHelper
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils
import com.rallenia.obteto.local.model.RelationApplyBean
import com.rallenia.obteto.local.model.RelationApplyListBean
import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.getZap
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import service.friend.FriendRelationManager
import java.util.HashMap

@TrackNodeConfig(pageName = "PageNewfriend")
class NewFriendsActivity : BaseActivity(), View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Set in onCreate before initRecycler and the listener setup run, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addFriendInfoBinding: ActivityNewFriendsBinding
    /**
     * Carries only first-page results; load-more and refresh write to the adapter directly instead
     * of going through here.
     */
    private val newFriendsLiveData = MutableLiveData<RelationApplyListBean>()
    /**
     * Paging cursor taken from the last response; 0 asks the server for the first page, so a first
     * page answering with T makes the next load-more request send T.
     */
    private var timestamp: Long = 0

    private fun goUserInfo(userId: String?) {
        userId?.let { NavigatorPageRoute.toUserInfo(this, it) }
    }

    private fun initOnClickListener() {
        addFriendInfoBinding.btnBack.setOnClickListener(this)
    }

    private fun initRecycler() {
        addFriendInfoBinding.newFriendRecycler.run {
            layoutManager = LinearLayoutManager(this@NewFriendsActivity)
            adapter = friendsAdapter
        }
        // Stores the timestamp even when the page is empty; a null or empty list shows the
        // adapter's empty view instead of binding rows.
        newFriendsLiveData.observe(this) {
            timestamp = it.timestamp
            val dataList = it.data
            if (!dataList.isNullOrEmpty()) {
                friendsAdapter.bindListData(dataList)
            } else {
                friendsAdapter.showEmptyView(true)
            }
        }
        getAllFriendsApply()
        friendsAdapter.setOnItemClickListener(object : NewFriendApplyAdapter.OnItemClickListener {
            override fun onClickAgree(view: View, index: Int, bean: RelationApplyBean) {
                val peerUid = bean.applyUserid ?: return
                // Status 10 goes through operateRelationApply, and on success the row is updated
                // locally to isFollowed 1 and status 90 so only that item is redrawn rather than
                // the whole list being refetched.
                if (bean.status == 10) {
                    FriendOperateHelper.operateRelationApply(1, peerUid, 1, object : BaseObserver<Any>() {
                        override fun onSuccess(result: Any?) {
                            bean.isFollowed = 1
                            bean.status = 90
                            friendsAdapter.notifyItemChanged(index)
                        }

                        override fun onFailure(errorMessage: String) {
                            ToastUtils.show(errorMessage)
                        }
                    })
                    // Fires as soon as the request is sent, before the server answers, so it is
                    // recorded even when the accept fails.
                    tracePointClickAccept(peerUid)
                } else {
                    // Follows only when there is no follow yet, or a follow exists without
                    // isFollowed set; any other combination, such as isFollow 1 with isFollowed 1,
                    // makes the tap do nothing.
                    if (bean.isFollow == null || bean.isFollow == 0 || (bean.isFollow == 1 && bean.isFollowed == 0)) {
                        FriendRelationManager.instance.followUser(
                            peerUid, 6, { data ->
                                // 1: now following, 99: request sent to a private account
                                if (data.relationStatus == 1) {
                                    bean.isFollow = 1
                                    bean.status = 90
                                    // isFollowBack is (isFollowed ?: 0) == 1, so a null isFollowed
                                    // counts as not following back.
                                    tracePointFollowUser(peerUid, false, bean.isFollowed ?: 0 == 1)
                                    friendsAdapter.notifyItemChanged(index)
                                } else if (data.relationStatus == 99) {
                                    // For a private account the row is left unchanged and only the
                                    // tracking event is sent.
                                    tracePointFollowUser(peerUid, true, bean.isFollowed ?: 0 == 1)
                                }
                            },
                            { errorCode, errorType, errorInfo -> ToastUtils.show(errorInfo) })
                    }
                }
            }

            override fun onClickIgnore(view: View, index: Int, bean: RelationApplyBean) {
                val applyUserid = bean.applyUserid ?: return
                FriendOperateHelper.operateRelationApply(
                    2,
                    applyUserid,
                    0,
                    object : BaseObserver<Any>() {
                        override fun onSuccess(result: Any?) {
                            // The list may have shrunk or been rebound between the tap and this
                            // callback, so the row is looked up again before removing.
                            val current = friendsAdapter.newFriendsApplyList.indexOfFirst { it === bean }
                            if (current >= 0) {
                                friendsAdapter.newFriendsApplyList.removeAt(current)
                                friendsAdapter.notifyDataSetChanged()
                            }
                        }

                        override fun onFailure(errorMessage: String) {

                        }
                    })
                // Tracked when tapped, whatever the request's outcome.
                tracePointClickWidget("ignore_card", applyUserid)
            }

            override fun onClickProfile(view: View, index: Int, bean: RelationApplyBean) {
                goUserInfo(bean.applyUserid)
            }
        })
    }

    /**
     * LocalTrack.clickAccept takes a lambda that builds the parameters instead of a finished
     * builder.
     */
    private fun tracePointClickAccept(friendId: String) {
        LocalTrack.clickAccept {
            LocalTrack.Builder()
                .addParams("page", "PageNewfriend")
                .addParams("friend_id", friendId)
                .build()
        }
    }

    private fun tracePointClickWidget(card: String, friend_id: String) {
        val builder = LocalTrack.Builder()
            .setPage("PageNewfriend")
            .setCard(card)
        // friend_id is left out entirely when empty rather than sent as a blank value.
        if (!TextUtils.isEmpty(friend_id)) {
            builder.addParams("friend_id", friend_id)
        }
        LocalTrack.clickWidget(builder.build())
    }

    private fun tracePointFollowUser(uid: String, isPrivateAccount: Boolean, isFollowBack: Boolean) {
        LocalTrack.clickFollow {
            LocalTrack.Builder()
                .setPage("PageNewfriend")
                .addParams("friend_id", uid)
                .addParams("is_private_account", if (isPrivateAccount) "1" else "0")
                .addParams("is_follow_back", if (isFollowBack) "1" else "0")
                .build()
        }
    }

    /**
     * Lazy, so the first use inside initRecycler creates it even though it is declared further
     * down.
     */
    internal val friendsAdapter: NewFriendApplyAdapter by lazy { NewFriendApplyAdapter() }
    /**
     * Always asks for timestamp 0, so each call, including the ones from onEvent, replaces the
     * list through the LiveData observer; a failure leaves the current list untouched without any
     * message.
     */
    fun getAllFriendsApply() {
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["timestamp"] = 0
        NetworkManager.getFollowApplyList(
            map,
            object : BaseObserver<RelationApplyListBean>() {
                override fun onSuccess(result: RelationApplyListBean?) {
                    result?.let {
                        newFriendsLiveData.value = result
                    }
                }

                override fun onFailure(errorMessage: String) {

                }
            })
    }

    /**
     * Cleanup runs after super, and the back button routes here through onClick, so both ways of
     * leaving reset the unread count and sync it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ConversationListHandlerUtils.resetNewFriendUnreadCount()
        // The chat service may be absent, in which case only the local count reset happens.
        val chatService = getZap().of<IChatService>("ChatService")
        chatService?.let {
            it.syncUnreadCount()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard keeps EventBus from throwing if onCreate registers an instance that is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        addFriendInfoBinding = ActivityNewFriendsBinding.inflate(layoutInflater)
        setContentView(addFriendInfoBinding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        // Must follow inflate and setContentView because it reads the binding; it also starts the
        // first-page request.
        initRecycler()
        initOnClickListener()
        addFriendInfoBinding.newFriendsRefresh.setNestedScrollingEnabled(false)
        addFriendInfoBinding.newFriendsRefresh.setEnableRefresh(true)
        // Load-more starts enabled and is switched off once a page comes back empty.
        addFriendInfoBinding.newFriendsRefresh.setEnableLoadMore(true)
        addFriendInfoBinding.newFriendsRefresh.setOnRefreshListener(this)
        addFriendInfoBinding.newFriendsRefresh.setOnLoadMoreListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so getAllFriendsApply can update LiveData and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        // Only these two event names reload the list; all others are ignored.
        when (event.name) {
            "relationshipUpdate", "deleteFriendNotification" -> {
                getAllFriendsApply()
            }
        }
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val map: HashMap<String, Any> = HashMap<String, Any>()
        // Sends the cursor saved from the last page; after refresh or the initial load this is
        // that page's timestamp.
        map["timestamp"] = timestamp
        NetworkManager.getFollowApplyList(
            map,
            object : BaseObserver<RelationApplyListBean>() {
                override fun onSuccess(result: RelationApplyListBean?) {
                    result?.let {
                        var dataList = it.data
                        // The cursor advances only on a non-empty page, so an empty reply leaves
                        // it pointing at the last real page.
                        if (!dataList.isNullOrEmpty()) {
                            timestamp = it.timestamp
                            addFriendInfoBinding.newFriendsRefresh.finishLoadMore()
                            friendsAdapter.addListData(dataList)
                            friendsAdapter.notifyDataSetChanged()
                        } else {
                            addFriendInfoBinding.newFriendsRefresh.finishLoadMore()
                            // blank item that carries the "no more" footer
                            var b = RelationApplyBean("", "", "", "", 0, 0, 0, "", "", "", 0, 0, "")
                            friendsAdapter.addListData(arrayListOf(b))
                            friendsAdapter.showNotMoreView(true)
                            // Stays off until a refresh with data turns it back on and hides the
                            // footer.
                            addFriendInfoBinding.newFriendsRefresh.setEnableLoadMore(false)
                        }
                    } ?: addFriendInfoBinding.newFriendsRefresh.finishLoadMore(false)
                }
                // finishLoadMore(false) ends the spinner as failed, and load-more stays enabled so
                // the user can try again.
                override fun onFailure(errorMessage: String) {
                    addFriendInfoBinding.newFriendsRefresh.finishLoadMore(false)
                    ToastUtils.show(errorMessage)
                }
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val map: HashMap<String, Any> = HashMap<String, Any>()
        // Restarts from the first page; the cursor and load-more state are reset only when data
        // comes back.
        map["timestamp"] = 0
        NetworkManager.getFollowApplyList(
            map,
            object : BaseObserver<RelationApplyListBean>() {
                override fun onSuccess(result: RelationApplyListBean?) {
                    result?.let {
                        val dataList = it.data
                        if (!dataList.isNullOrEmpty()) {
                            addFriendInfoBinding.newFriendsRefresh.setEnableLoadMore(true)
                            friendsAdapter.showNotMoreView(false)
                            timestamp = result.timestamp
                            addFriendInfoBinding.newFriendsRefresh.finishRefresh()
                            friendsAdapter.bindListData(dataList)
                        } else {
                            // An empty refresh keeps the rows already shown and only marks the
                            // layout as having no more data.
                            addFriendInfoBinding.newFriendsRefresh.finishRefreshWithNoMoreData()
                        }
                    } ?: addFriendInfoBinding.newFriendsRefresh.finishRefresh(false)
                }
                override fun onFailure(errorMessage: String) {
                    addFriendInfoBinding.newFriendsRefresh.finishRefresh(false)
                    ToastUtils.show(errorMessage)
                }
            })
    }

}
