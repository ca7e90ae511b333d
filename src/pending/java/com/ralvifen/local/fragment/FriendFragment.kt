/*
 * Shows the friend feed in a three-column staggered grid and pages it from the server with a
 * next_id cursor, where an empty cursor means reload from the start. loadFriendData is the single
 * loader: pull-to-refresh, the error reload button, the scroll preloader and several events reach
 * it after setting nextId, and its callbacks swap the list, the empty and error layouts, tracking
 * params and the paging flags. EventBus handlers registered in onViewCreated patch adapter items
 * in place for comment, like, delete and doc changes, and some only set needsRefresh, which
 * onResume consumes. isLoadingMore and isHasMore are shared between the loader and the preload
 * listener to keep page loads from overlapping.
 */
package com.ralvifen.local.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.local.helper.FriendsInfoHelper
import com.ralvifen.local.helper.RedBadgeHelper
import com.ralvifen.local.model.DeleteFriendNotifyModel
import com.ralvifen.local.model.EndModel
import com.ralvifen.local.model.FriendFallsModel
import com.ralvifen.local.model.FriendFeedUnread
import com.ralvifen.local.model.FriendInfo
import com.ralvifen.local.model.PublishModel
import com.ralvifen.local.model.RequestFailedModel
import com.ralvifen.local.model.ServiceUnreadNum
import com.ralvifen.local.model.UserInfo
import com.ralvifen.local.model.VerRecommendModel
import com.ralvifen.local.state.FriendStreamFactory
import com.ralvifen.local.view.TimeSwitcher
import com.ralvifen.local.widget.NetworkErrorView
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.PublishDialogManager
import com.ralvifen.utils.PublishManager
import com.google.android.material.button.MaterialButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.rallenia.obteto.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ClearPublishEvent
import unnamed.CommentChangeEvent
import unnamed.DateFormatter
import unnamed.DocChangeEvent
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.FeatureConfig
import unnamed.FeedItem
import unnamed.FriendAdapter
import unnamed.HttpClient
import unnamed.InsertCardEvent
import unnamed.LikeStateChangeEvent
import unnamed.LoadMoreScrollListener
import unnamed.MainTabChangedEvent
import unnamed.OnLoadMoreListener2
import unnamed.PageName
import unnamed.ProgressChangeEvent
import unnamed.PublishErrorEvent
import unnamed.PublishSuccessEvent
import unnamed.ReloadFriendDataEvent
import unnamed.RepeatClickFriendTabEvent
import unnamed.TrackHelper
import unnamed.ToastUtils
import utils.UserInfoServiceManager

@PageName(pageName = "PageFriend",
    pageTimeParams = "friend_num",
    exposeParams = ["friend_num", "has_photo"])
class FriendFragment : MainTabBaseFragment(R.layout.fragment_tab_friend) {

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: FriendAdapter
    private lateinit var publishLayout: PublishManager.PublishView
    lateinit var timeSwitcher: TimeSwitcher
    lateinit var errorLayout: NetworkErrorView
    lateinit var emptyLayout: FrameLayout

    /**
     * Set by friend or image removal events and cleared in onResume, which then scrolls to the top
     * with an empty cursor.
     */
    private var needsRefresh: Boolean = false
    /**
     * Guards the preloader against starting a second page load; cleared when either loader
     * callback returns.
     */
    var isLoadingMore: Boolean = false
    private var requesting: Boolean = false
    /**
     * Paging cursor sent as next_id; empty means the next loadFriendData call is a refresh, and
     * the server's empty next_id means no more pages.
     */
    var nextId: String = ""
    /**
     * Copy of the last cursor the server returned, kept so a failed refresh on a non-empty list
     * can resume paging where it was.
     */
    var lastNextId: String = ""
    var lastLoadTime: Long = System.currentTimeMillis()
    /**
     * Cleared when the server returns an empty next_id; the preloader stops requesting pages while
     * it is false.
     */
    var isHasMore: Boolean = true

    /**
     * 预加载偏移量
     */
    private val PRELOAD_OFFSET: Int = 3

    /**
     * Messages whose what equals 0x01 carry a FriendFallsModel in obj and its adapter position in
     * arg1; the model's publish state is set to 0 and that row is redrawn.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), Handler.Callback { msg: Message ->
        if (msg.what == 0x01) {
            val position: Int = msg.arg1
            val model: FriendFallsModel = msg.obj as FriendFallsModel
            model.setPublishState(0)
            adapter.notifyItemChanged(position)
        }
        true
    })

    /**
     * Walks adapter positions from element 0 of r(null) to element 0 of u(null) on the layout
     * manager and sends a card-view track event for each PublishModel in that range, with author,
     * doc, sub-doc and photo type.
     */
    fun reportVisibleDocs() {
        adapter.getItems()
        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
        val first = layoutManager.r(null)[0]
        val last = layoutManager.u(null)[0]
        for (i in first..last) {
            // Positions outside the item list are skipped, so a negative or stale index never
            // reaches the list.
            if (i in 0 until adapter.getItems().size) {
                val item = adapter.getItems()[i]
                if (item is PublishModel) {
                    LocalTrack.rviewCard(
                        LocalTrack.PageParams().apply {
                            withParam("page", "PageFriend")
                            withParam("card", "doc_card")
                            withParam("author_id", item.authorInfo?.userid ?: "")
                            withParam("doc_id", item.collectionId)
                            withParam("sub_doc_id", item.docid)
                            withParam("photo_type", item.docType)
                        }.toJson()
                    )
                }
            }
        }
    }

    /**
     * Returns the position of the visible item that crosses the vertical screen center, or -1.
     */
    private fun findVisiblePosition(): Int {
        // Worked example: with a screen height of 2000 px the center is 1000, and the loop below
        // looks for the row spanning y = 1000.
        val screenCenter = (DensityUtil.getScreenHeight() / 2)
        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
        var i = layoutManager.r(null)[0]
        val lastIndex = layoutManager.u(null)[0]
        while (i <= lastIndex) {
            val itemView = recyclerView.layoutManager?.findViewByPosition(i)
            if (itemView != null) {
                val location = IntArray(2)
                itemView.getLocationOnScreen(location)
                val itemTop = location[1]
                // The view's bottom coordinate is added to its on-screen top; with top 900 and
                // bottom 300 this gives 1200, and since 901 <= 1000 and 1200 > 1000 that position
                // is returned.
                val itemBottom = itemTop + itemView.bottom
                if (itemTop + 1 <= screenCenter && itemBottom > screenCenter) return i
            }
            i++
        }
        return -1
    }

    /**
     * True when any item has item type 111; an empty list gives false.
     */
    private fun containsVerRecommend(list: List<FeedItem>): Boolean {
        for (item in list) {
            if (item.getItemType() == 111) return true
        }
        return false
    }

    /**
     * Sends the current cursor and the feature flag as type 1 or 0; the second argument is true
     * only while the adapter holds no items.
     */
    fun loadFriendData() {
        val params = HashMap<String, Any?>()
        params["next_id"] = nextId
        params["type"] = if (FeatureConfig.isEnabled()) 1 else 0
        // Captured before the request, so the callbacks act on the mode the request started in
        // even if nextId has changed since.
        val isRefresh = TextUtils.isEmpty(nextId)
        HttpClient.requestFriendList(params, adapter.getItemCount() == 0, object : ApiCallback<JSONObject>() {
            @SuppressLint("NotifyDataSetChanged")
            public override fun onSuccess(data: JSONObject?) {
                lastLoadTime = System.currentTimeMillis()
                // Cleared before the null check, so an empty response body still lets the
                // preloader try again.
                isLoadingMore = false
                if (data == null) return
                val jsonArray: JSONArray? = data.optJSONArray("list")
                var items: ArrayList<FeedItem>? = null
                if (jsonArray != null) {
                    items = FriendStreamFactory.parseModels(jsonArray)
                }
                // A refresh replaces the whole list, subscribes the unread badge again, and resets
                // exposure 300 ms later so the visible row is found after the new items are laid
                // out.
                if (isRefresh) {
                    adapter.setItems(items)
                    subscribeRedBadge()
                    recyclerView.postDelayed({
                        adapter.resetExposure()
                        adapter.reportExposure(findVisiblePosition())
                    }, 300L)
                } else {
                    items?.let { adapter.addItems(it) }
                }
                // An empty result hides the feed and shows the empty layout; a non-empty one hides
                // both the empty and error layouts.
                if (adapter.getItems().isEmpty()) {
                    refreshLayout.visibility = View.GONE
                    emptyLayout.visibility = View.VISIBLE
                    adapter.getItems().clear()
                    adapter.notifyDataSetChanged()
                } else {
                    refreshLayout.visibility = View.VISIBLE
                    errorLayout.visibility = View.GONE
                    emptyLayout.visibility = View.GONE
                }
                val trackNode = TrackHelper.getTrackNode(this@FriendFragment)
                if (trackNode != null) {
                    trackNode.addParam("friend_num", UserInfoServiceManager.getFriendCount().toString())
                    trackNode.addParam("has_photo", if (recyclerView.adapter != null) recyclerView.adapter!!.itemCount else 0)
                }
                // optString yields an empty string when next_id is absent, which ends paging
                // below.
                nextId = data.optString("next_id")
                lastNextId = nextId
                if (TextUtils.isEmpty(nextId)) {
                    refreshLayout.E(false)
                    isHasMore = false
                    // The EndModel footer is added only when the final page itself held a type-111
                    // item.
                    if (items != null && containsVerRecommend(items)) {
                        adapter.addItem(EndModel())
                    }
                } else {
                    isHasMore = true
                    refreshLayout.E(false)
                }
                if (isRefresh) {
                    refreshLayout.t(true)
                } else {
                    refreshLayout.p(true)
                }
            }

            // A failed refresh on a list of more than one item keeps the list and restores the
            // previous cursor; a failed refresh otherwise shows the error layout; a failed page
            // load appends a RequestFailedModel row. For example, a refresh failing with 12 items
            // on screen puts lastNextId back into nextId.
            public override fun onFailure(errorMessage: String) {
                requesting = false
                isLoadingMore = false
                if (isRefresh) {
                    refreshLayout.t(true)
                } else {
                    refreshLayout.p(true)
                }
                if (isRefresh && adapter.getItemCount() > 1) {
                    nextId = lastNextId
                } else if (isRefresh) {
                    errorLayout.visibility = View.VISIBLE
                    errorLayout.stopLoading()
                    refreshLayout.visibility = View.GONE
                } else {
                    adapter.addItem(RequestFailedModel())
                    refreshLayout.E(false)
                }
                val trackNode = TrackHelper.getTrackNode(this@FriendFragment)
                if (trackNode != null) {
                    trackNode.addParam("friend_num", UserInfoServiceManager.getFriendCount().toString())
                    trackNode.addParam("has_photo", if (recyclerView.adapter != null) recyclerView.adapter!!.itemCount else 0)
                }
            }

            // Logs an error-dialog event before deciding whether to continue; the card name comes
            // from nextId as it stands now, not from isRefresh. Error code 690 returns without
            // calling the superclass handler.
            public override fun onFailure(errorCode: Int, errorMsg: String?, errorDetail: String?) {
                requesting = false
                LocalTrack.viewDialog(
                    LocalTrack.PageParams().apply {
                        withParam("page", "PageFriend")
                        withParam("card", if (nextId.isEmpty()) "refresh_error_popup_card" else "load_error_popup_card")
                        withParam("fail_reason", errorCode.toString())
                    }.toJson()
                )
                if (errorCode == 690) {
                    return
                }
                super.onFailure(errorCode, errorMsg, errorDetail)
            }
        })
    }

    /**
     * Reloads only the recommend cards from an empty cursor: existing recommend cards are removed
     * from the current item list, the parsed ones are inserted at position 0, and the first
     * items.size rows are redrawn. A failure leaves the list untouched.
     */
    fun loadLatestFriends() {
        val params = HashMap<String, Any?>()
        params["next_id"] = ""
        params["type"] = if (FeatureConfig.isEnabled()) 1 else 0
        HttpClient.requestLatestFriends(params, object : ApiCallback<JSONObject>() {
            public override fun onSuccess(data: JSONObject?) {
                if (data != null) {
                    val list = data.optJSONArray("list")
                    if (list != null) {
                        val items: List<FeedItem> = FriendStreamFactory.parseRecommendCards(list)
                        val newList = adapter.getItems()
                        FriendStreamFactory.removeRecommendCards(newList)
                        newList.addAll(0, items)
                        adapter.setItems(newList)
                        if (!adapter.getItems().isEmpty()) {
                            adapter.notifyItemRangeChanged(0, items.size)
                        }
                    }
                }
            }

            public override fun onFailure(errorMessage: String) {
            }
        })
    }

    /**
     * The unread header is the item of type 1001 at position 0. A positive friend-feed count
     * updates it in place or inserts it; a count of zero or less removes it if present.
     */
    fun subscribeRedBadge() {
        RedBadgeHelper.observeServiceUnread(this) { serviceUnreadNum: ServiceUnreadNum? ->
            if (serviceUnreadNum != null) {
                val friendUnread: FriendFeedUnread? = serviceUnreadNum.friendfeed
                if (friendUnread != null) {
                    if (friendUnread.getCount() > 0) {
                        if (adapter.getItems().isNotEmpty() && adapter.getItems()[0].getItemType() == 1001) {
                            adapter.updateFeedAt(0, friendUnread)
                        } else {
                            adapter.insertFeedAt(0, friendUnread)
                            val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                            val positions: IntArray = layoutManager.r(null)
                            // After inserting, the list scrolls to the top only when element 0 of
                            // r(null) is below 2, so a user reading further down is not moved.
                            if (positions[0] < 2) {
                                recyclerView.smoothScrollToPosition(0)
                            }
                        }
                    } else {
                        if (adapter.getItems().isNotEmpty() && adapter.getItems()[0].getItemType() == 1001) {
                            adapter.removeItemAt(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * While a publish is in progress a wait toast is shown instead of clearing publish data.
     */
    fun onPublishClick() {
        if (PublishManager.isPublising()) {
            ToastUtils.show(getString(R.string.content_post_posting_toast_wait))
        } else {
            PublishManager.cleanData()
        }
    }

    /**
     * 删除好友通知
     */
    @Subscribe
    fun deleteNotify(model: DeleteFriendNotifyModel) {
        if (model.isDelete()) {
            // Runs after the friend list is reloaded, removing posts whose author id is no longer
            // a friend; posts with no author id stay.
            FriendsInfoHelper.instanceLazy.loadFriends {
                val list = ArrayList<PublishModel>()
                for (item in adapter.getItems()) {
                    val publishModel: PublishModel = item as? PublishModel ?: continue
                    val userid = publishModel.authorInfo?.userid
                    if (userid != null && !FriendsInfoHelper.instanceLazy.hasFriend(userid)) {
                        list.add(publishModel)
                    }
                }
                // Matches are collected first and removed in a second pass, so the adapter list is
                // not changed while it is being iterated.
                for (item in list) {
                    adapter.removeItem(item)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeProgress(event: ProgressChangeEvent) {
        publishLayout.onChangeProgress(event.getProgress())
    }

    /**
     * The first matching index is found first and the handler returns if there is none; then every
     * PublishModel with that doc id is updated, since the same doc may appear more than once, but
     * only the first index is redrawn.
     */
    @Subscribe
    fun onCommentChange(event: CommentChangeEvent) {
        var index = -1
        val items = adapter.getItems()
        for (i in items.indices) {
            val item = items.get(i)
            if (item is PublishModel) {
                if (item.getDocid() == event.getDocId()) {
                    index = i
                    break
                }
            }
        }
        if (index < 0) {
            return
        }
        val list = ArrayList<FeedItem>()
        for (item in adapter.getItems()) {
            if (item is PublishModel) {
                if (item.getDocid() == event.getDocId()) {
                    list.add(item)
                }
            }
        }
        for (item in list) {
            val model = item as PublishModel
            if (event.isAdd()) {
                model.setCommentCount(model.getCommentCount() + 1)
                model.getCommentList().add(event.getComment())
            } else {
                // On removal the count drops by one even if no comment with that id is found; only
                // the first comment with a matching id is removed.
                model.setCommentCount(model.getCommentCount() - 1)
                var commentIndex = -1
                val mComments = model.getCommentList()
                for (i in mComments.indices) {
                    if (mComments.get(i).getCommentId() == event.getComment().getCommentId()) {
                        commentIndex = i
                        break
                    }
                }
                if (commentIndex >= 0) {
                    model.getCommentList().removeAt(commentIndex)
                }
            }
        }
        adapter.notifyItemChanged(index)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Drops pending handler messages so none touches the adapter after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so each created view registers once and
        // is unregistered when it goes away.
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * Removes only the first item whose doc id matches the event.
     */
    @Subscribe
    fun onDocChange(event: DocChangeEvent) {
        var index = -1
        val items = adapter.getItems()
        for (i in items.indices) {
            val item = items.get(i)
            if (item is PublishModel) {
                if (item.getDocid() == event.getDocId()) {
                    index = i
                    break
                }
            }
        }
        if (index < 0) {
            return
        }
        adapter.removeItemAt(index)
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onEvent(message: EventMessage?) {
        // message!! below is reached only when message is non-null, because a null message makes
        // the safe call yield null and no branch matches.
        when (message?.getAction()) {
            "blockFriendSuccess", "delFriendsRelationSuccess" -> {
                needsRefresh = true
            }
            "DeletePlogImageSuccess" -> {
                needsRefresh = true
            }
            "reqUpdateFriendApply" -> {
                // With the flag on and no type-111 item in the list, the feed reloads from the
                // start; otherwise the recommend cards reload only when the user id from the event
                // data is among them.
                if (FeatureConfig.isEnabled()) {
                    if (!containsVerRecommend(adapter.getItems())) {
                        nextId = ""
                        timeSwitcher.setTime(getString(R.string.now), "")
                        loadFriendData()
                    } else {
                        val json = message!!.getData() as JSONObject
                        val userId = json.optString("userid")
                        if (FriendStreamFactory.hasRecommendUser(userId, adapter.getItems())) {
                            loadLatestFriends()
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInsertCard(event: InsertCardEvent) {
        publishLayout.onInsertCard(event.getCard())
    }

    /**
     * Finds the first matching doc, then updates every PublishModel with that doc id and redraws
     * only the first. The current user is wrapped in a FriendInfo, and contains relies on
     * FriendInfo equality.
     */
    @Subscribe
    fun onLikeStateChange(event: LikeStateChangeEvent) {
        var index = -1
        val items = adapter.getItems()
        for (i in items.indices) {
            val item = items.get(i)
            if (item is PublishModel) {
                if (item.getDocid() == event.getDocId()) {
                    index = i
                    break
                }
            }
        }
        if (index < 0) {
            return
        }
        val list = ArrayList<FeedItem>()
        for (item in adapter.getItems()) {
            if (item is PublishModel) {
                if (item.getDocid() == event.getDocId()) {
                    list.add(item)
                }
            }
        }
        for (item in list) {
            val model = item as PublishModel
            model.setLike(event.getLike())
            val user: UserInfo = UserInfoServiceManager.getUserInfo()
            val userFriend = FriendInfo(
                user.getUserid() ?: "",
                user.getNickname() ?: "",
                user.getProfile() ?: ""
            )
            val isExist = model.getLikeUserList().contains(userFriend)
            // When the model is liked and the user is not yet listed, the count rises by one and
            // the user is added. Otherwise the count falls by one and the first entry with the
            // current user id is removed, if any.
            if (model.isLike() && !isExist) {
                model.setLikeCount(model.getLikeCount() + 1)
                model.getLikeUserList().add(userFriend)
            } else {
                model.setLikeCount(model.getLikeCount() - 1)
                var index1 = -1
                val likes = model.getLikeUserList()
                for (i in likes.indices) {
                    if (likes.get(i).getUserid() == user.getUserid()) {
                        index1 = i
                        break
                    }
                }
                if (index1 >= 0) {
                    model.getLikeUserList().removeAt(index1)
                }
            }
        }
        adapter.notifyItemChanged(index)
    }

    @Subscribe
    fun onMainTabChanged(event: MainTabChangedEvent) {
        // Reads the tab, then always fails.
        event.getTab()
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishFail(event: PublishErrorEvent) {
        publishLayout.onPublishFail()
    }

    /**
     * After a successful publish the cursor is cleared, so the next loadFriendData call is a
     * refresh, and the list scrolls to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishSuccess(event: PublishSuccessEvent) {
        ToastUtils.show(getString(R.string.published_successfully))
        nextId = ""
        recyclerView.scrollToPosition(0)
        refreshLayout.l()
        publishLayout.onPublishSuccess()
    }

    /**
     * Both branches call loadFriendData, which continues from whatever nextId holds at that
     * moment.
     */
    @Subscribe
    fun onReloadFriendData(event: ReloadFriendDataEvent) {
        if (event.isRefresh()) {
            loadFriendData()
        } else {
            loadFriendData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemovePublishCard(event: ClearPublishEvent) {
        publishLayout.onRemovePublishCard()
    }

    /**
     * Clears the cursor and scrolls to the top, as after a publish but with no toast.
     */
    @Subscribe
    fun onRepeatClickFriendTab(event: RepeatClickFriendTabEvent) {
        nextId = ""
        recyclerView.scrollToPosition(0)
        refreshLayout.l()
    }

    /**
     * Reports visible docs, resets exposure after 300 ms, and handles a pending needsRefresh by
     * clearing the cursor and scrolling to the top.
     */
    public override fun onResume() {
        super.onResume()
        reportVisibleDocs()
        recyclerView.postDelayed({ adapter.resetExposure();adapter.reportExposure(findVisiblePosition()) }, 300)
        if (needsRefresh) {
            needsRefresh = false
            nextId = ""
            recyclerView.scrollToPosition(0)
            refreshLayout.l()
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds 80 dp to the bottom padding on top of the existing value.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom + DensityUtil.dp2px(80f))
        refreshLayout = view.findViewById<View?>(R.id.refreshLayout) as SmartRefreshLayout
        publishLayout = view.findViewById<View?>(R.id.publishLayout) as PublishManager.PublishView
        timeSwitcher = view.findViewById(R.id.time_switcher)
        errorLayout = view.findViewById(R.id.net_error_layout)
        emptyLayout = view.findViewById(R.id.empty_layout)

        EventBusManager.getInstance().register(this)
        recyclerView = view.findViewById<View?>(R.id.recyclerView) as RecyclerView
        val animator = recyclerView.getItemAnimator()
        (animator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        recyclerView.setItemAnimator(null)
        // Three vertical columns. The manager saves its state when detached and restores it before
        // super runs on attach, so the scroll position survives the view leaving and rejoining the
        // window.
        recyclerView.layoutManager = object : StaggeredGridLayoutManager(3, VERTICAL) {
            private var savedState: Parcelable? = null

            public override fun onAttachedToWindow(view: RecyclerView?) {
                onRestoreInstanceState(savedState)
                super.onAttachedToWindow(view)
            }

            public override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
                savedState = onSaveInstanceState()
                super.onDetachedFromWindow(view, recycler)
            }
        }

        adapter = FriendAdapter()
        recyclerView.setAdapter(adapter)
        // The lambda clears the cursor, sets the time label to "now" and loads the first page.
        refreshLayout.K {
            nextId = ""
            timeSwitcher.setTime(getString(R.string.now), "")
            loadFriendData()
        }
        refreshLayout.E(false)
        initLoadMore()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            public override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When scrolling stops and the last item is a VerRecommendModel,
                // FriendStreamFactory.scheduleFlush(false) is called.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !adapter.getItems().isEmpty() && adapter.getItems().get(adapter.getItems().size - 1) is VerRecommendModel) {
                    FriendStreamFactory.scheduleFlush(false)
                }
            }

            // The time switcher shows the create time of the first visible item when it is a
            // FriendFallsModel or PublishModel; other item types leave the label as it was.
            public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                val positions = layoutManager.r(null)
                val firstVisibleItem: FeedItem? = adapter.getItemAt(positions[0])
                if (firstVisibleItem is FriendFallsModel) {
                    val timeParts = DateFormatter.formatDateParts(firstVisibleItem.getCreateTime())
                    timeSwitcher.setTime(timeParts[0], timeParts[1])
                } else if (firstVisibleItem is PublishModel) {
                    val timeParts = DateFormatter.formatDateParts(firstVisibleItem.getCreateTime())
                    timeSwitcher.setTime(timeParts[0], timeParts[1])
                }
            }
        })
        // Retry from the error layout always starts again from the first page.
        errorLayout.setReloadClickListener { v: View? ->
            nextId = ""
            loadFriendData()
        }
        emptyLayout.findViewById<MaterialButton>(R.id.photo_btn).setOnClickListener(View.OnClickListener { v: View? -> onPublishClick() })
        // The first page loads as soon as the view is set up; the adapter is empty then, so the
        // request's second argument is true.
        loadFriendData()
        PublishDialogManager.checkInterrupt()
    }

    /**
     * Starts the next page when element 0 of u(null) comes within PRELOAD_OFFSET of the end. With
     * 20 items, index 17 or later triggers a load, unless one is already running or isHasMore is
     * false.
     */
    fun initLoadMore() {
        val mLoadMore: LoadMoreScrollListener = LoadMoreScrollListener(getActivity())
        mLoadMore.setOnLoadMoreListener(object : OnLoadMoreListener2 {
            override fun onScrollStop() {
                // Exposure is reported for the centered row each time scrolling stops.
                adapter.reportExposure(findVisiblePosition())
            }

            override fun onScrollStateChanged(state: Int) {}
            override fun onScrolled(dx: Int, dy: Int) {
                val visibleItemPosition = (recyclerView.layoutManager as StaggeredGridLayoutManager).u(null)[0]
                if (!isLoadingMore && isHasMore && visibleItemPosition >= adapter.itemCount - PRELOAD_OFFSET) {
                    isLoadingMore = true
                    loadFriendData()
                }
            }
        })
        recyclerView.addOnScrollListener(mLoadMore)
    }
}
