/*
 * Shows a paged list of incoming relation applications and lets the user act on each row. onCreate
 * binds the layout, sets up the list and starts the first request. The result of that first
 * request flows through listData into the adapter, while refresh and load-more replies write into
 * the adapter directly. lastTimestamp is the shared paging cursor: requests from the top send 0,
 * and load-more sends the value stored from an earlier reply. Accept and follow update the row's
 * bean in place and redraw that position, while ignore removes the row once the server replies.
 */
package com.ralvifen.local

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.local.model.RelationApplyBean
import com.ralvifen.local.model.RelationApplyListBean
import com.ralvifen.local.photostudio.model.FollowResultBean
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityNewFriendsBinding
import service.friend.FriendRelationManager
import unnamed.ApiCallback
import unnamed.FriendNavigator
import unnamed.FriendRequestAdapter
import unnamed.FriendRequestApi
import unnamed.HttpClient
import com.gyf.immersionbar.ImmersionBar
import unnamed.OnLoadMoreListener
import unnamed.OnRefreshListener
import unnamed.PageName
import unnamed.RefreshLayout
import unnamed.StateLiveData
import unnamed.ToastUtils

@PageName(pageName = "PageNewfriend")
class NewFriendsActivity : BaseActivity(), View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    private lateinit var addFriendInfoBinding: ActivityNewFriendsBinding
    /**
     * Paging cursor sent as "timestamp" by onLoadMore. For example, if the last stored reply had
     * timestamp 1700, the next load-more sends 1700, and a non-empty page then replaces it with
     * that page's timestamp.
     */
    private var lastTimestamp: Long = 0L
    /**
     * Carries only the first page requested by loadData; the observer in initRecycler consumes it.
     */
    private val listData: StateLiveData<RelationApplyListBean> = StateLiveData()
    /**
     * Created on first use; the nested callback classes reach it through their activity reference.
     */
    private val friendsAdapter: FriendRequestAdapter by lazy {
        FriendRequestAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initRecycler and bindClickListeners run, because both
        // read it.
        addFriendInfoBinding = ActivityNewFriendsBinding.inflate(layoutInflater)
        setContentView(addFriendInfoBinding.root)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        initRecycler()
        bindClickListeners()
        // This activity is registered as both the refresh and the load-more listener, so pulls
        // arrive in onRefresh and onLoadMore.
        addFriendInfoBinding.e.apply {
            isNestedScrollingEnabled = false
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener(this@NewFriendsActivity)
            setOnLoadMoreListener(this@NewFriendsActivity)
        }
    }

    /**
     * Requests from the top with timestamp 0. A failure or a null bean leaves listData unchanged.
     */
    private fun loadData() {
        val map = HashMap<String, Any>()
        map["timestamp"] = 0
        HttpClient.getRelationApplyList(map, object : ApiCallback<RelationApplyListBean>() {
            override fun onFailure(message: String?) {

            }

            override fun onSuccess(bean: RelationApplyListBean?) {
                bean?.let {
                    listData.update(it)
                }
            }
        })
    }
    /**
     * Null messages are skipped; onClickUser passes the applicant id here.
     */
    private fun showToast(message: String?) {
        if (message != null) {
            FriendNavigator.show(this, message)
        }
    }

    private fun bindClickListeners() {
        addFriendInfoBinding.b.setOnClickListener(this)
    }

    private fun initRecycler() {
        addFriendInfoBinding.d.apply {
            layoutManager = LinearLayoutManager(this@NewFriendsActivity)
            adapter = friendsAdapter
        }

        // Stores the cursor even for an empty page. A non-empty page replaces the adapter's list;
        // otherwise the adapter's empty state is shown.
        listData.observe(this) {
            lastTimestamp = it.timestamp
            if (!it.data.isNullOrEmpty()) {
                friendsAdapter.setList(it.data!!)
            } else {
                friendsAdapter.showEmpty(true)
            }
        }
        // Called after the observer is attached, so the first page's update has a receiver.
        loadData()
        friendsAdapter.setOnItemClickListener(object : FriendRequestAdapter.ItemClickListener {
            override fun onClickAgree(view: View, position: Int, bean: RelationApplyBean) {
                // Rows without applyUserid ignore the tap. Status 10 takes precedence; otherwise a
                // follow is attempted when isFollow is 0, or when isFollow is 1 and isFollowed is
                // 0. For example, isFollow 1 with isFollowed 1 does nothing.
                bean.applyUserid?.let {uid ->
                    if (bean.status == 10) {
                        // 接受好友申请
                        FriendRequestApi.handleApply(
                            1,
                            uid,
                            1,
                            AcceptCallback(bean, this@NewFriendsActivity, position)
                        )
                        tracePointClickAccept(uid)
                    } else if ((bean.isFollow == 0)
                        || (bean.isFollow == 1 && bean.isFollowed == 0)
                    ) {
                        val friendRelationManager = FriendRelationManager.getInstance()
                        // On relationStatus 1 the bean is marked isFollow 1 and status 90, and the
                        // row is redrawn. relationStatus 99 is only tracked, with isPrivateAccount
                        // true, and any other value does nothing. Errors show their message as a
                        // toast.
                        friendRelationManager.follow(uid, 6, { data: FollowResultBean ->
                            if (data.relationStatus == 1) {
                                bean.isFollow = 1
                                bean.status = 90
                                tracePointFollowUser(uid, false, bean.isFollowed == 1)
                                friendsAdapter.notifyItemChanged(position)
                            } else if (data.relationStatus == 99) {
                                tracePointFollowUser(uid, true, bean.isFollowed == 1)
                            }
                        }, { _, _, message ->
                            ToastUtils.show(message)
                        })
                    }
                }
            }

            override fun onClickUser(view: View, position: Int, bean: RelationApplyBean) {
                showToast(bean.applyUserid)
            }

            // Ignore sends handleApply with different arguments and removes the row only after
            // success, through RemoveCallback.
            override fun onClickIgnore(view: View, position: Int, bean: RelationApplyBean) {
                bean.applyUserid?.let {
                    FriendRequestApi.handleApply(
                        2,
                        it,
                        0,
                        RemoveCallback(this@NewFriendsActivity, position)
                    )
                    tracePointClick("ignore_card", it)
                }
            }
        })
    }

    private fun tracePointClickAccept(friendId: String) {
        // The params lambda is handed to the tracker, which builds the JSON from it. The page is
        // set here as a plain "page" param, unlike the other two tracking methods, which use
        // withPage.
        LocalTrack.instance.clickAcceptAsync {
            val pageParam = LocalTrack.PageParams()
            pageParam.withParam("page", "PageNewfriend")
            pageParam.withParam("friend_id", friendId)
            pageParam.toJson()
        }
    }

    /**
     * friend_id is added only when non-empty, and the JSON is built before the logging call.
     */
    private fun tracePointClick(card: String, friendId: String) {
        val pageParam = LocalTrack.PageParams()
        pageParam.withPage("PageNewfriend")
        pageParam.withCard(card)
        if (!TextUtils.isEmpty(friendId)) {
            pageParam.withParam("friend_id", friendId)
        }
        LocalTrack.instance.clickWidgetLogged(pageParam.toJson())
    }

    private fun tracePointFollowUser(uid: String, isPrivateAccount: Boolean, isFollowBack: Boolean) {
        LocalTrack.instance.clickFollowAsync {
            val pageParams = LocalTrack.PageParams()
            pageParams.withPage("PageNewfriend")
            pageParams.withParam("friend_id", uid)
            // Both flags are sent as the strings "1" and "0".
            pageParams.withParam("is_private_account", if (isPrivateAccount) "1" else "0")
            pageParams.withParam("is_follow_back", if (isFollowBack) "1" else "0")
            pageParams.toJson()
        }
    }

    /**
     * Holds the bean and position from the tap. On success the bean is marked isFollowed 1 and
     * status 90 and that position is redrawn; on failure only a toast is shown.
     */
    private class AcceptCallback(
        private val bean: RelationApplyBean,
        private val activity: NewFriendsActivity,
        private val position: Int
    ) : ApiCallback<Any?>() {
        override fun onFailure(message: String?) {
            ToastUtils.show(message)
        }

        override fun onSuccess(t: Any?) {
            bean.isFollowed = 1
            bean.status = 90
            activity.friendsAdapter.notifyItemChanged(position)
        }
    }

    private class RemoveCallback(
        private val activity: NewFriendsActivity,
        private val position: Int
    ) : ApiCallback<Any?>() {
        /**
         * Captured when the callback is built, at tap time; it is null if the position was already
         * past the end of the list.
         */
        private val item = activity.friendsAdapter.getDataList().getOrNull(position)

        override fun onSuccess(t: Any?) {
            // The row captured at click time is looked up again, so a refresh or earlier removal
            // before this reply arrives does not remove a different row.
            val index = activity.friendsAdapter.getDataList().indexOfFirst { it === item }
            if (index < 0) return
            activity.friendsAdapter.getDataList().removeAt(index)
            // The whole list is redrawn because the removed index may differ from the tapped
            // position.
            activity.friendsAdapter.notifyDataSetChanged()
        }

        override fun onFailure(message: String?) {

        }
    }

    /**
     * Sends the stored cursor. Every path calls finishLoadMore, so the loading indicator always
     * stops.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val map = HashMap<String, Any>()
        map["timestamp"] = lastTimestamp
        HttpClient.getRelationApplyList(map, object : ApiCallback<RelationApplyListBean>() {
            override fun onFailure(message: String?) {
                addFriendInfoBinding.e.finishLoadMore()
                ToastUtils.show(message)
            }

            override fun onSuccess(bean: RelationApplyListBean?) {
                if (bean == null) {
                    addFriendInfoBinding.e.finishLoadMore()
                    return
                }
                if (!bean.data.isNullOrEmpty()) {
                    // The cursor moves only on a non-empty page, so an empty reply keeps the
                    // previous value.
                    lastTimestamp = bean.timestamp
                    addFriendInfoBinding.e.finishLoadMore()
                    friendsAdapter.addList(bean.data!!)
                    friendsAdapter.notifyDataSetChanged()
                } else {
                    addFriendInfoBinding.e.finishLoadMore()
                    // 到底了，添加一条空item并关闭加载更多
                    friendsAdapter.addList(
                        arrayListOf(
                            RelationApplyBean(
                                "", "", "",
                                "", 0,
                                0, 0, "", "", "",
                                0, 0, ""
                            )
                        )
                    )
                    // After an empty page, load-more stays off until a refresh returns data and
                    // turns it back on.
                    friendsAdapter.showNoMore(true)
                    addFriendInfoBinding.e.setEnableLoadMore(false)
                }
            }
        })
    }

    /**
     * Restarts from timestamp 0. A non-empty reply re-enables load-more, clears the no-more
     * footer, resets the cursor and replaces the list. An empty reply only ends the refresh with
     * no-more-data and keeps the current list and cursor.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val map = HashMap<String, Any>()
        map["timestamp"] = 0
        HttpClient.getRelationApplyList(map, object : ApiCallback<RelationApplyListBean>() {
            override fun onFailure(message: String?) {
                addFriendInfoBinding.e.finishRefresh()
                ToastUtils.show(message)
            }

            override fun onSuccess(bean: RelationApplyListBean?) {
                if (bean == null) {
                    addFriendInfoBinding.e.finishRefresh()
                    return
                }
                if (!bean.data.isNullOrEmpty()) {
                    addFriendInfoBinding.e.setEnableLoadMore(true)
                    friendsAdapter.showNoMore(false)
                    lastTimestamp = bean.timestamp
                    addFriendInfoBinding.e.finishRefresh()
                    friendsAdapter.setList(bean.data!!)
                } else {
                    addFriendInfoBinding.e.finishRefreshWithNoMoreData()
                }
            }
        })
    }

    /**
     * Only R.id.btn_back is handled; any other id, or a null view, does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btn_back -> {
                finish()
            }
        }
    }
}
