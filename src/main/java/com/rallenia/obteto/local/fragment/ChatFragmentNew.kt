/*
 * Shows a paged list of IM conversations for one list type, with a new-friends header holder, a
 * horizontal strip of score-ordered chats and a banner asking the user to enable notifications. A
 * ConversationListViewModel built for the type from the "type" argument emits item lists;
 * subscribeUi sends each emission through handleConversationListData into ChatListAdapter and
 * finishes the load-more state. EventBus XBaseEvents rename, recolor, clear flags on or delete
 * conversations in place. onViewCreated binds views and registers listeners that onDestroyView
 * removes; onResume refreshes the list unless the resume followed an app-foreground callback.
 */
package com.rallenia.obteto.local.fragment

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.md.im.MDLog
import com.md.imlib.common.NetUtils
import com.md.imlib.model.Conversation
import com.rallenia.obteto.R
import com.rallenia.obteto.common.chat.TypingStatusManager
import com.rallenia.obteto.common.chat.WhatsUpStatusManager
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.safeDismiss
import com.rallenia.obteto.extend.safeShow
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.adapter.ChatListAdapter
import com.rallenia.obteto.local.adapter.HorizontalAdapter
import com.rallenia.obteto.local.adapter.HorizontalSpaceItemDecoration
import com.rallenia.obteto.local.helper.conversationlist.ConversationListType
import com.rallenia.obteto.local.helper.conversationlist.ConversationListViewModel
import com.rallenia.obteto.local.helper.conversationlist.UiConversationItemType
import com.rallenia.obteto.local.helper.conversationlist.UiConversationItemWrapper
import com.rallenia.obteto.local.holder.NewFriendChatListItemViewHolder
import com.rallenia.obteto.local.homedialog.NotificationDialogTask
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.local.service.friend.bean.ModifyFriendBean
import com.rallenia.obteto.local.service.friend.bean.ModifyState
import com.rallenia.obteto.local.utils.NetworkChangeHelper
import com.rallenia.obteto.local.utils.NetworkChangeListener
import com.rallenia.obteto.local.utils.NetworkState
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import com.rallenia.obteto.local.widget.ChatOptionsPopupWindow
import com.rallenia.obteto.local.widget.NetworkErrorView
import com.rallenia.obteto.local.widget.recyclerview.LinearLayoutManagerWrapper
import com.rallenia.obteto.push.controller.NotificationsUtils
import com.rallenia.obteto.push.permission.PushPermissionHint
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.bean.NodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.page.TrackNode
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.utils.Preferences
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.getXEventManager
import com.rallenia.obteto.yac.aninterface.PerformanceMonitorServiceBean
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.getZap
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import service.UserOnlineStatus
import service.banner.BannerPageTrace
import utils.UserInfoServiceManager
import utils.track.PerformanceMonitorServices
import zap.unity.UnityRequest

@TrackNodeConfig(pageName = "PagePrivateLetterList", isExpose = false)
class ChatFragmentNew : MainTabBaseFragment(R.layout.fragment_tab_chat), View.OnClickListener {
    private val TAG = "MDIM.ChatFragmentNew"
    /**
     * A distinct id per instance, so the startTrace posted in onCreate and every stopTrace posted
     * from handleConversationListData refer to the same trace.
     */
    private val tranceId = "PageFriendList_" + System.nanoTime()
    /**
     * Built on first use; requireContext throws if that first use happens while the fragment is
     * detached, and disLoadingView touching it also creates it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    /**
     * Cleared on the first onResume that finds the network available, so the loading dialog is
     * shown at most once; while it stays true, onResume does not update the horizontal strip.
     */
    private var isFirstInit = true

    private val netWorkHelper by lazy { NetworkChangeHelper() }
    /**
     * Set to true by appLifeListener when the app returns to the foreground; onResume reads it to
     * skip refresh and then resets it, so only that one resume is skipped.
     */
    private var isParentResumeCallback = false

    /**
     * Registered from onCreate, before the first ON_RESUME. The observer stores the resume time
     * and reports the elapsed milliseconds on pause; resumed at 1000 and paused at 4500 reports
     * duration_time 3500.
     */
    private fun addLifecycleListener() {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(owner: LifecycleOwner) {
                currentTimeTrack = System.currentTimeMillis()
                PageTrackHelper.addTrackNode(
                    this@ChatFragmentNew,
                    TrackNode(
                        toString(),
                        NodeConfig("PagePrivateLetterList", true)
                    )
                )
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause(owner: LifecycleOwner) {
                val interval = System.currentTimeMillis() - currentTimeTrack
                LocalTrack.pageTime(
                    LocalTrack.Builder()
                        .addParams("page", "PagePrivateLetterList")
                        .addParams("duration_time", interval)
                        .build()
                )
            }
        })
    }

    /**
     * Holds the conversation stream subscription; onDestroyView calls clear rather than dispose,
     * so the container still accepts the new subscription that subscribeUi adds when the view is
     * recreated.
     */
    private val disposableContainer = CompositeDisposable()
    private fun addDisposable(disposable: Disposable) {
        disposableContainer.add(disposable)
    }

    /**
     * A network that becomes Available re-runs the banner check, which may show the banner again;
     * every other state hides it outright.
     */
    private val netWorkStateListener = object : NetworkChangeListener {
        override fun onNetworkChange(state: NetworkState) {
            if (state is NetworkState.Available) {
                //hide NotificationBanner when reconnect
                hideBottomNotifyView()
            } else {
                bottomOpenNotifyLayout.makeGone()
            }
        }
    }

    /**
     * Registers only when attached; onDestroyView makes the matching unregister call.
     */
    private fun initNetWorListener() {
        context?.let {
            netWorkHelper.register(it, netWorkStateListener)
        }
    }

    /**
     * Read once from the "type" argument, falling back to NORMAL when missing; Enum.valueOf throws
     * IllegalArgumentException for a name that is not a ConversationListType constant.
     */
    private val conversationListType: ConversationListType by lazy {
        val type = arguments?.getString("type") ?: "NORMAL"
        ConversationListType.valueOf(type)
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same model and its loaded
     * pages outlive view recreation; the factory receives the list type so each type gets its own
     * configured model.
     */
    private val conversationManager by lazy {
        val application = requireContext().applicationContext as Application
        val factory = ConversationListViewModel.getConversationListViewModelFactory(
            application,
            conversationListType
        )
        ViewModelProvider(this, factory).get(ConversationListViewModel::class.java)

    }



    private val newFriendChatListItemViewHolder by lazy {
        // Inflated with a null parent, so the root's layout params from XML are not applied;
        // handleConversationListData binds the header item's newFriends data to this holder.
        val rootView: View = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_list, null, false)
        NewFriendChatListItemViewHolder(rootView)
    }

    private fun initStickyMessageHeaderView() {
        val view = newFriendChatListItemViewHolder.itemView
        adapter.addHeaderView(view)
    }

    /**
     * Both checks compare the raw argument; with no "type" argument both return false, while
     * conversationListType still falls back to NORMAL.
     */
    private fun isStrangeType(): Boolean {
        return "STRANGER" == arguments?.getString("type")
    }

    private fun isNormalType(): Boolean {
        return "NORMAL" == arguments?.getString("type")
    }

    /**
     * Assigned in onViewCreated; reading any of these lateinit views earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var horizontalRecyclerView: RecyclerView
    private lateinit var btnSelectFriends: TextView
    private lateinit var btnAddFriends: TextView
    private lateinit var tvChatListTitle: TextView
    lateinit var errorLayout: NetworkErrorView
    lateinit var topHeaderView: View
    lateinit var tvTestInfo: TextView
    lateinit var adapter: ChatListAdapter

    var vibraType = 0

    private var startTime: Long = 0

    var llRefreshContainer: LinearLayout? = null
    private lateinit var preferences: Preferences
    lateinit var bottomOpenNotifyLayout: RelativeLayout
    lateinit var tvCloseNotify: TextView
    /**
     * Once the close text is tapped, hideBottomNotifyView keeps the banner hidden for the rest of
     * this instance's life, whatever the persisted count says.
     */
    private var isClickCloseNotifySetting = false
    private var closeNotifySettingCount = 0


    private var currentTimeTrack = 0L

    /**
     * EventBus.register throws when the subscriber is already registered, so the isRegistered
     * check guards a second onViewCreated without a matching unregister.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eventBus = EventBus.getDefault()
        if (!eventBus.isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        recyclerView = view.findViewById(R.id.list_chat)
        horizontalRecyclerView = view.findViewById(R.id.horizontalRecyclerView)
        btnSelectFriends = view.findViewById(R.id.tv_select_friends)
        btnAddFriends = view.findViewById(R.id.tv_add_friends)
        tvChatListTitle = view.findViewById(R.id.tvChatListTitle)
        errorLayout = view.findViewById(R.id.net_error_layout)
        bottomOpenNotifyLayout = view.findViewById(R.id.bottom_open_notify)
        tvCloseNotify = view.findViewById(R.id.text_close_notify)
        topHeaderView = view.findViewById(R.id.net_notice_bar)
        tvTestInfo = view.findViewById(R.id.tvTestInfo)

        val llUserContent = view.findViewById<RelativeLayout>(R.id.ll_user_content)
        // Posted so the padding is set after the view is attached; the top padding equals the
        // status bar height, pushing content below it.
        llUserContent.post {
            llUserContent.setPadding(
                0,
                ScreenUtils.getStatusBarHeight(MainApp.getInstance()),
                0,
                0
            )
        }
        // STRANGER lists hide the top bar; every other type shows it.
        view.findViewById<View>(R.id.top_bar_view)
            .setVisibility(if (isStrangeType()) View.GONE else View.VISIBLE)

        // This store holds close_notification_banner_count, read and written in onClick and read
        // in hideBottomNotifyView.
        preferences = Preferences.getSP("FlutterSharedPreferences")

        horizontalAdapter = HorizontalAdapter()
        horizontalAdapter.recyclerView = horizontalRecyclerView
        horizontalRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Item spacing of 8dp converted to pixels for the decoration.
        val horizontalMargin = 8.getDpToPx()
        horizontalRecyclerView.addItemDecoration(
            HorizontalSpaceItemDecoration(horizontalMargin)
        )

        horizontalRecyclerView.adapter = horizontalAdapter


        adapter = ChatListAdapter()
        // Stable ids let RecyclerView match rows across the whole-list replacements done by
        // setNewInstance.
        adapter.setHasStableIds(true)
        // Deletion only asks the ViewModel to remove the conversation; the adapter changes when
        // the stream emits the updated list.
        adapter.setOnDeleteConversationListener {
            val targetId = it.conversation.targetId
            val conversationType = it.conversation.conversationType
            conversationManager.deleteConversation(targetId, conversationType)
        }

        // This adapter instance is added here and removed in onDestroyView, so each view creation
        // pairs one add with one remove.
        TypingStatusManager.getInstance().addTypingStatusListener(adapter)
        WhatsUpStatusManager.instance.addInvalidListener(adapter)

        recyclerView.layoutManager = LinearLayoutManagerWrapper(requireContext())
        recyclerView.adapter = adapter
        // With no item animator, notifyItemChanged and notifyDataSetChanged redraw rows without
        // change animations.
        recyclerView.itemAnimator = null
        // Pull-to-refresh is off; only load-more fetches further pages, and
        // handleConversationListData calls finishLoadMore or finishLoadMoreWithNoMoreData when
        // data arrives.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener {
            conversationManager.loadMore()
        }


        btnSelectFriends.setOnClickListener(this)
        btnAddFriends.setOnClickListener(this)
        errorLayout.setReloadClickListener(this)
        bottomOpenNotifyLayout.setOnClickListener(this)
        tvCloseNotify.setOnClickListener(this)

        // Must run after adapter and refreshLayout are assigned, because the stream callback uses
        // both.
        subscribeUi()
        initNetWorListener()
        if (!isNormalType()) {
            llRefreshContainer?.setPadding(0, 0, 0, 0)
        }
        // Registered per view and removed in onDestroyView.
        AppLifecycleService.getInstance().addOnAppLifecycleChangeListener(appLifeListener)
    }

    /**
     * Returns true unconditionally, so subscribeUi never observes deleteToEmpty, and onResume can
     * show the loading dialog and refresh.
     */
    private fun isHomePage(): Boolean {
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun subscribeUi() {
        val disposable = conversationManager.obAllConversationDataChange().subscribe {
            disLoadingView()
            it.handleConversationListData()
        }
        addDisposable(disposable)
        if (!isHomePage()) conversationManager.deleteToEmpty.observe(requireActivity()) {
            if (it) {
                activity?.finish()
            }
        }
    }

    /**
     * startTime feeds the cost logged in onResume; the page-time observer is attached here so it
     * sees the first ON_RESUME, and startTrace opens the trace that stopTrace closes when data
     * arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
        addLifecycleListener()
        NotificationDialogTask().requestNotification()
        PerformanceMonitorServices.postAction(
            "startTrace",
            PerformanceMonitorServiceBean(
                tranceId,
                bizType = "openPage",
                bizPage = "chatlist",
                bizModule = "home",
                traceName = "open",
            ),
            null
        )

        PushPermissionHint.initChat()
    }

    override fun onResume() {
        super.onResume()
        // Time since onCreate; created at 10000 and resumed at 10350 logs 350 milliseconds.
        val cost = System.currentTimeMillis() - startTime
        MDLog.d(TAG, "onResume chat list load cost: $cost millisecond , isParentResumeCallback ${isParentResumeCallback}")

        if (NetUtils.isNetWorkAvailable(activity) && isFirstInit) {
            isFirstInit = false
            if (isHomePage()) loadingDialog.safeShow()
        }
        BannerPageTrace.pageIn("PageChatList", "")
        // A resume triggered by the app returning to the foreground does not reload the list;
        // every other resume calls refresh.
        if (isParentResumeCallback.not() && isHomePage()) {
            conversationManager.refresh()
        }

        hideBottomNotifyView()
        isParentResumeCallback = false
        PushPermissionHint.checkIfShowPermissionHintForChat()
        // True also on the resume that just cleared isFirstInit, so the strip is updated then too;
        // with no network at first resume the strip is left alone.
        if (!isFirstInit) {
            updateHorizontalRecyclerView()
        }
    }

    override fun onClick(v: View?) {
        // Throttles repeated taps on the same view before dispatching by id.
        ViewForbidDoubleClick.forbidDoubleClick(v)
        when (v?.id) {
            R.id.tv_select_friends -> {
                ChatOptionsPopupWindow(requireActivity()).showAt(btnSelectFriends)
            }

            R.id.tv_add_friends -> {
                LocalTrack.clickWidget(
                    LocalTrack.Builder()
                        .addParams("page", "PagePrivateLetterList")
                        .setCard("add_friend_entrence_card")
                        .build()
                )
                NavigatorPageRoute.toAddFriendPage(requireContext(), "PagePrivateLetterList")

            }

            // Retry does nothing without network; otherwise it swaps the error view for the list
            // and calls onResume directly to rerun the refresh path.
            R.id.request_retry -> if (NetUtils.isNetWorkAvailable(activity)) {
                errorLayout.visibility = View.GONE
                errorLayout.stopLoading()
                refreshLayout.visibility = View.VISIBLE
                onResume()
            }

            R.id.bottom_open_notify -> {
                activity?.let {
                    NotificationsUtils.openNotificationSettings(it)
                }
            }

            R.id.text_close_notify -> {
                // Each tap raises the persisted count by one; hideBottomNotifyView shows the
                // banner only while the count is below 3, so a stored 2 becomes 3 and the banner
                // no longer appears.
                isClickCloseNotifySetting = true
                bottomOpenNotifyLayout.visibility = View.GONE
                closeNotifySettingCount =
                    (preferences.getValue("close_notification_banner_count", 0) as Number).toInt()
                preferences.putValue(
                    "close_notification_banner_count",
                    closeNotifySettingCount + 1
                )
            }

            else -> {}
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        MDLog.d(TAG, "onHiddenChanged: hidden:$hidden  tranceId:$tranceId")
    }

    override fun onPause() {
        super.onPause()
        BannerPageTrace.pageOut("PageChatList")
    }

    /**
     * Undoes onViewCreated: network listener, both event registrations, adapter listeners and the
     * stream subscription, so a recreated view starts with fresh registrations.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        context?.let {
            netWorkHelper.unregister(it)
        }
        getXEventManager().unRegister(this)
        EventBus.getDefault().unregister(this)

        TypingStatusManager.getInstance().removeTypingStatusListener(adapter)
        WhatsUpStatusManager.instance.removeInvalidListener(adapter)
        disposableContainer.clear()

        val fromPage = activity?.intent?.getStringExtra("fromPage")
        // Only when the host activity was started with fromPage equal to home_page, backToHome is
        // called with backFromPage chat_list_page.
        if (fromPage != null && fromPage == "home_page") {
            UnityRequest.api().backToHome(JSONObject().apply {
                put("backFromPage", "chat_list_page")
            })
        }
        AppLifecycleService.getInstance().removeAppLifecycleChangeListener(appLifeListener)
    }


    private fun List<UiConversationItemWrapper>.handleConversationListData() {
        // Items are split by type; only the first Header item is bound, and each conversation item
        // without an imConversation is dropped by mapNotNull.
        val headerItem = filter { it.type == UiConversationItemType.Header }
        var imConversationItem = filter { it.type == UiConversationItemType.Conversation }
        val emptyItem = filter { it.type == UiConversationItemType.Empty }

        // Marks the per-user new-friends flag as true on every emission, then asks the chat
        // service to sync the unread count.
        setNewFriendsStickyMessageShowed()
        (getZap().of<IChatService>("ChatService") as IChatService).syncUnreadCount()
        headerItem.firstOrNull()?.let {
            newFriendChatListItemViewHolder.bindData(it.headerData?.newFriends)
        }

        val conversations = imConversationItem.mapNotNull { it.imConversation }
        // Replaces the whole adapter list with the latest emission rather than appending a page.
        adapter.setNewInstance(conversations.toMutableList())
        MDLog.d(TAG, "handleConversationListData: ${imConversationItem.size}")

        // A null noMoreData value is treated as more data available.
        if (conversationManager.noMoreData.value == true) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout.finishLoadMore()
        }
        // Posted on every emission with the same tranceId, closing the trace opened in onCreate.
        PerformanceMonitorServices.postAction(
            "stopTrace",
            PerformanceMonitorServiceBean(
                tranceId
            ),
            null
        )
        // With 15 conversations and the strip GONE the strip is reloaded; a visible strip is not
        // reloaded here.
        if (adapter.data.size >= 12 && horizontalRecyclerView.visibility == View.GONE) {
            updateHorizontalRecyclerView()
        }
    }

    private fun setNewFriendsStickyMessageShowed() {
        // Stores true under NEW_FRIENDS_STICKY_MESSAGE, keyed by the current user id, so each
        // account has its own flag.
        MMKVHelper.putValue(
            NEW_FRIENDS_STICKY_MESSAGE, true, UserInfoServiceManager.getUserId()
        )
    }

    private fun shouldShowEmpty(
        headerItem: List<UiConversationItemWrapper>,
        imConversationItem: List<UiConversationItemWrapper>,
        emptyItem: List<UiConversationItemWrapper>
    ): Boolean {
        if (showNewFriendsStickyMessage()) {
            return false
        }

        if (emptyItem.isNotEmpty()
            && imConversationItem.isEmpty()
            && (headerItem.firstOrNull()?.headerData?.newFriends?.totalUnreadCnt ?: 0) + (headerItem.firstOrNull()?.headerData?.interactions?.totalUnreadCnt
                ?: 0) == 0
        ) {
            return true
        }
        return false
    }

    private fun showNewFriendsStickyMessage() : Boolean {
        try {
            return MMKVHelper.getValue(
                NEW_FRIENDS_STICKY_MESSAGE,
                false,
                UserInfoServiceManager.getUserId()
            ) as Boolean
        } catch (e: Exception) {
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        if (TextUtils.equals("removeGroupConversation", event.name)) {
            try {
                // The body is turned into a string and parsed as JSON; malformed JSON is caught
                // and printed, and no conversation is deleted.
                val `object` = JSONObject(java.lang.String.valueOf(event.body))
                val favoriteType: String = `object`.optString("targetId")
                val type: String = `object`.optString("conversationType")
                // Only "private" maps to PRIVATE; any other value, including an empty one, maps to
                // GROUP.
                val conversationType =
                    if (TextUtils.equals(type, "private")) Conversation.ConversationType.PRIVATE else Conversation.ConversationType.GROUP
                conversationManager.deleteConversation(favoriteType, conversationType)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * listens for events that may change
     *
     * @param event
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(event: XBaseEvent?) {
        when (event?.name) {
            "UserOnlineStatusDidChangedNotification" -> {
                val userStatusList = event.body as List<UserOnlineStatus>
                adapter.updateUserOnlineStatus(userStatusList)
            }

            "FriendService.modifyFriend" -> {
                val modifyFriendStringBody = event.body
                // Only String bodies are parsed with Gson; any other body type is ignored.
                if (modifyFriendStringBody is String) {
                    val modifyFriendBean =
                        GsonUtils.gson.fromJson(modifyFriendStringBody, ModifyFriendBean::class.java)
                    val type = modifyFriendBean.type
                    if (type == ModifyState.UPDATE.value) {
                        modifyFriendBean.infos?.forEach {
                            it.userInfo?.let { userInfo ->
                                updateUserInfo(
                                    UserInfo().apply {
                                        userid = userInfo.userId ?: ""
                                        nickname = userInfo.nickname ?: ""
                                        profile = userInfo.avatar
                                    },
                                    isAGenerationPart3dFailed = TextUtils.isEmpty(userInfo.aPosePart3d)
                                )
                            }
                        }
                    } else if (type == ModifyState.DELETE.value) {
                        // Refreshes once per user id, so a DELETE listing 3 ids calls
                        // refreshConversationListData 3 times.
                        modifyFriendBean.userIds.forEach {
                            conversationManager.refreshConversationListData()
                        }
                    } else if (type == ModifyState.ADD.value) {
                        modifyFriendBean.userIds.forEach {
                            conversationManager.refreshConversationListData()
                        }
                    }
                }
            }

            "refreshConversationListNotification" -> {
                conversationManager.refresh()
            }

            "EventShowOff24hDetailList" -> {
                val bodyJson = event.body as JSONObject
                val userId = bodyJson.optString("user_id")
                // Clears the flag on the first conversation whose id matches user_id and redraws
                // only that row; return@let stops the scan after the first match.
                adapter.data?.let { list ->
                    if (list.isNotEmpty()) {
                        list.forEachIndexed { index, item ->
                            if (item.conversationId == userId) {
                                item.setHasUnreadShowoff(0)
                                adapter.notifyItemChanged(index)
                                return@let
                            }
                        }
                    }
                }
            }

            "RemarkNicknameNotification" -> {
                val bodyJson = event.body as JSONObject
                val nickname = bodyJson.optString("nickname")
                val userId = bodyJson.optString("userid")
                val isGroupNameChange = bodyJson.optBoolean("isGroupNameChange", false)
                // Builds a partial UserInfo; passing the JSON makes updateUserInfo copy
                // avatar_color and group_avatar, and isGroupNameChange skips the list refresh.
                val userInfo = UserInfo().apply {
                    this.nickname = nickname
                    userid = userId
                    avatar_color = bodyJson.optString("avatar_color")
                    group_avatar = bodyJson.optString("group_avatar")
                    group_type = bodyJson.optString("group_type")

                }

                updateUserInfo(userInfo, isAGenerationPart3dFailed = true, remarkJson = bodyJson, isGroupNameChange = isGroupNameChange)
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateUserInfo(
        userInfo: UserInfo,
        isAGenerationPart3dFailed: Boolean = false,
        remarkJson: JSONObject? = null,
        isGroupNameChange: Boolean = false
    ) {
        var isUpdate = false
        val userId = userInfo.userid
        val currentRemark = userInfo.nickname
        val currentProfile = userInfo.profile
        adapter.data?.let { list ->
            if (list.isNotEmpty()) {
                list.forEach {
                    if (it.conversationId == userId) {
                        if (!currentRemark.equals(it.getConversationName())) {
                            it.setConversationName(currentRemark)
                            isUpdate = true
                        }
                        if (!isAGenerationPart3dFailed) {
                            if (!it.cover.isNullOrEmpty() && !currentProfile.equals(it.cover)) {
                                it.cover = currentProfile
                                isUpdate = true
                            }
                        }
                        if (remarkJson != null) {
                            it.avatarColor = remarkJson.optString("avatar_color")
                            it.groupAvatar = remarkJson.optString("group_avatar")
                            isUpdate = true
                        }
                        if (isUpdate) {
                            MDLog.d(TAG, "updateUserInfo: ${it.getConversationName()}")
                            adapter.notifyDataSetChanged()
                        }
                        // Stops after the first matching conversation.
                        return@let
                    }
                }
            }
        }
        // The remark is saved for any non-null userId, whether or not a matching conversation was
        // found.
        userId?.let {
            GroupManagerService.saveRemark(it, currentRemark)
        }
        // Group name changes rely on the in-place edit; all other updates also reload the list
        // from the ViewModel.
        if (!isGroupNameChange) {
            conversationManager.refreshConversationListData()
        }
    }

    companion object {
        const val NEW_FRIENDS_STICKY_MESSAGE = "new_friends_sticky_message"
        /**
         * Stores the enum name under "type", which conversationListType, isStrangeType and
         * isNormalType read back.
         */
        fun newInstance(type: ConversationListType = ConversationListType.NORMAL) =
            ChatFragmentNew().apply {
                val bundle = Bundle()
                bundle.putString("type", type.name)
                arguments = bundle
            }
    }

    fun disLoadingView() {
        // Dismisses only a dialog that is showing, so repeated emissions are harmless.
        if (loadingDialog.isShowing) loadingDialog.safeDismiss()
    }

    /**
     * Despite its name, it can show the banner. It returns early when detached. It shows the
     * banner only if close was not tapped here, notifications are disabled, the stored close count
     * is below 3, the device is online and IS_FIRST_NOTIFICATION_REQ is true. When notifications
     * are disabled and the count is below 3 but the device is offline or the flag is false,
     * visibility is left unchanged.
     */
    private fun hideBottomNotifyView() {
        if (activity == null || !isAdded) {
            return
        }

        val hasRequestNotification = Preferences.getSP("FlutterSharedPreferences")
            .getValue("IS_FIRST_NOTIFICATION_REQ", false)

        if (isClickCloseNotifySetting) {
            bottomOpenNotifyLayout.makeGone()
            return
        }

        val currentActivity = activity ?: return

        closeNotifySettingCount = (preferences.getValue(
            "close_notification_banner_count",
            0
        ) as Number).toInt()
        if (!NotificationsUtils.isNotificationEnabled(activity) && closeNotifySettingCount < 3) {
            if (NetworkChangeHelper.isOnline(currentActivity) && hasRequestNotification) {
                bottomOpenNotifyLayout.makeVisible()
            }
        } else {
            bottomOpenNotifyLayout.makeGone()
        }
    }

    /**
     * Only the foreground callback changes state, setting the flag that makes the next onResume
     * skip its refresh.
     */
    private val appLifeListener = object : AppLifecycleService.AppLifecycleListener {
        override fun onAppBackground() {
            super.onAppBackground()
        }

        override fun onAppForeground() {
            super.onAppForeground()
            isParentResumeCallback = true
        }
    }

    /**
     * Assigned in onViewCreated before the strip is first updated.
     */
    lateinit var horizontalAdapter: HorizontalAdapter
    private fun updateHorizontalRecyclerView() {
        // Below 12 conversations nothing changes, so a strip shown earlier stays visible. At 12 or
        // more an empty scored list hides it; otherwise the strip is shown and its items replaced.
        if (adapter.data.size >= 12) {
            conversationManager.loadChatListModelOrderByScore { chatList ->
                if (chatList.size < 1) {
                    horizontalRecyclerView.makeGone()
                } else {
                    horizontalRecyclerView.makeVisible()
                    horizontalAdapter.setItemsValue(chatList)
                }
            }
        }
    }
}
