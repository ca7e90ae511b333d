/*
 * Shows a conversation's message history in report mode so the user can pick messages and submit a
 * report about them. onCreate reads the arguments and picks the conversation type, onCreateView
 * builds the list, refresh layout, hidden input extension and submit button, and onViewCreated
 * creates MessageViewModel in report mode and binds the conversation, which subscribes the
 * observers. Message lists flow from messagesLiveData through mListObserver, which filters by a
 * hide list in the "floating" scene, into refreshList and the adapter. Page events finish
 * refreshes, scroll, show toasts and toggle the submit button. Observers registered with
 * observeForever are removed again in onDestroyView.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.reflect.TypeToken
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Conversation.ConversationType
import com.md.imlib.model.Message
import com.md.imlib.model.UserInfo
import com.md.message.HistoryDividerMessage
import com.rallenia.obteto.common.WhatUpType
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.ThemeMode
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.config.ConversationClickListener
import com.rallenia.obteto.local.chat.config.RongConfigCenter
import com.rallenia.obteto.local.chat.conversation.extension.IOnBackPressed
import com.rallenia.obteto.local.chat.conversation.extension.RongExtension
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionViewModel
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.event.Event
import com.rallenia.obteto.local.chat.event.actionevent.GroupManagerEvent
import com.rallenia.obteto.local.chat.event.uievent.PageEvent
import com.rallenia.obteto.local.chat.event.uievent.ScrollEvent
import com.rallenia.obteto.local.chat.event.uievent.ScrollMentionEvent
import com.rallenia.obteto.local.chat.event.uievent.ScrollToEndEvent
import com.rallenia.obteto.local.chat.event.uievent.SmoothScrollEvent
import com.rallenia.obteto.local.chat.event.uievent.SubmitButtonEvent
import com.rallenia.obteto.local.chat.event.uievent.ToastEvent
import com.rallenia.obteto.local.chat.imhepler.IMUserManager
import com.rallenia.obteto.local.chat.manager.AudioRecordManager
import com.rallenia.obteto.local.chat.message.viewmodel.MessageViewModel
import com.rallenia.obteto.local.chat.ui.ConversationFullScreenLottieHandler
import com.rallenia.obteto.local.chat.ui.ReportFloatingSuccessActivity
import com.rallenia.obteto.local.chat.ui.ReportSuccessActivity
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.MessageListAdapter
import com.rallenia.obteto.local.chat.ui.bean.SpacePageModel
import com.rallenia.obteto.local.chat.ui.viewmodel.SpaceConversationViewModel
import com.rallenia.obteto.local.chat.widget.IChatList
import com.rallenia.obteto.local.report.ReportTemplate
import com.rallenia.obteto.local.report.ReportViewModel
import com.rallenia.obteto.local.report.transformChatContentList
import com.rallenia.obteto.local.widget.recyclerview.SmartRefreshLayout
import com.rallenia.obteto.local.widget.refresh.api.RefreshLayout
import com.rallenia.obteto.local.widget.refresh.constant.RefreshState
import com.rallenia.obteto.local.widget.refresh.listener.OnLoadMoreListener
import com.rallenia.obteto.local.widget.refresh.listener.OnRefreshListener
import com.rallenia.obteto.local.widget.refresh.wrapper.ObtetoRefreshHeader
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

import utils.UserInfoServiceManager

import zap.XEventService
import zap.unity.UnityRequest

class ConversationReportFragment : BaseFragment(), OnRefreshListener, View.OnClickListener,
    OnLoadMoreListener, IViewProviderListener<UiMessage?>, IOnBackPressed, IChatList,
    ConversationClickListener {
    /**
     * Scoped to the activity, so this fragment shares one instance with anything else in that
     * activity that asks ViewModelProvider for the same class.
     */
    private val spaceViewModel: SpaceConversationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SpaceConversationViewModel::class.java)
    }

    private var onViewCreated: Boolean = false
    private var pageSource: String? = null
    private var mOnSwitchBtnClickListener: View.OnClickListener? = null
    private lateinit var rootView: View
    private lateinit var mList: RecyclerView
    var mRongExtensionViewModel: RongExtensionViewModel? = null
    private var mMessageViewModel: MessageViewModel? = null
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private var nickname: String? = null
    private var profile: String? = null
    private lateinit var rc_extension: RongExtension
    private var inputLayoutMarginBottom = 0
    private var mTargetId: String? = null
    private var isOfficial: Boolean = false
    /**
     * Created with the fragment rather than the view, so it outlives view recreation; the fragment
     * is passed as its IViewProviderListener and receives item clicks.
     */
    private val mAdapter: MessageListAdapter = MessageListAdapter(this)
    private var onReceiveMessageListener: IMClient.OnReceiveMessageWrapperListener? = null
    private var firstUnreadMessage: Message? = null
    private var mConversationType: ConversationType = ConversationType.PRIVATE
    private var mBundle: Bundle? = null

    /**
     * Starts true, so onCreateView binds the extension on first creation; the IM theme branch in
     * onCreate rebinds only while this is false and then sets it back to true.
     */
    private var needRongExtensionBindWhenInit: Boolean = true
    private var firstLoadData = true
    /**
     * Stays -1 until unreadMsgObserver finds the pending message in the view model's list;
     * refreshList shifts and clamps it when showNewDivider is set.
     */
    private var firstUnreadPosition = -1
    private var totalUnreadCount = -1
    private var durationTime: Long = 0
    var showNewDivider = false

    private var currentThemeMode = ThemeMode.IM

    /**
     * Raw JSON from the "reportTemplate" argument; when empty, the submit click passes null to
     * submitReport and sends no report request.
     */
    private var reportTemplate: String = ""
    private val reportViewModel: ReportViewModel by viewModels()

    private var btnSubmitReport: AppCompatButton? = null
    private lateinit var dialog: SystemDialog
    /**
     * The decorView cast requires the fragment to be attached when this is first read, which
     * happens in bindConversation from onViewCreated; the handler is added as a lifecycle observer
     * when it is created.
     */
    private val fullScreenLottieHandler: ConversationFullScreenLottieHandler by lazy {
        ConversationFullScreenLottieHandler(
            activity?.window?.decorView as ViewGroup,
            this
        ).also {
            lifecycle.addObserver(it)
        }
    }

    /**
     * Remembers the pending message and, when the view model finds it, its index; if
     * indexOfMessage gives null, the previous position is kept.
     */
    private val unreadMsgObserver: Observer<Message> = Observer { message ->
        this.firstUnreadMessage = message
        message?.let {
            mMessageViewModel?.indexOfMessage(message)?.let {
                firstUnreadPosition = it
            }
        }
    }

    /**
     * Forwards each scroll to the view model; the scroll-state branches below take no action.
     */
    private val mScrollListener: androidx.recyclerview.widget.RecyclerView.OnScrollListener =
        object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                mMessageViewModel?.onScrolled(recyclerView, dx, dy)

                when (recyclerView.scrollState) {
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {}

                    RecyclerView.SCROLL_STATE_IDLE -> {}
                }
            }
        }

    /**
     * Routes page events from the view model: refresh states close the header or footer, and both
     * ScrollEvent and SmoothScrollEvent jump without animation to the event position offset by the
     * adapter's header count, e.g. headerCount 1 and position 4 give adapter position 5.
     */
    private val mPageObserver: Observer<PageEvent> = Observer { pageEvent ->
        if (pageEvent == null) {
            return@Observer
        }
        if (pageEvent is Event.RefreshEvent) {
            if (pageEvent.state === RefreshState.RefreshFinish) {
                mRefreshLayout.finishRefresh()
            } else if (pageEvent.state === RefreshState.LoadFinish) {
                mRefreshLayout.finishLoadMore()
            }
        } else if (pageEvent is ToastEvent) {
            ToastUtils.show(pageEvent.message)
        } else if (pageEvent is ScrollToEndEvent) {
            mList.scrollToPosition(mAdapter.itemCount - 1)
        } else if (pageEvent is ScrollMentionEvent) {
            // Replays the scroll callback with zero deltas so the view model runs its scroll
            // handling against the current list state.
            mMessageViewModel!!.onScrolled(mList, 0, 0)
        } else if (pageEvent is ScrollEvent) {
            mList.scrollToPosition(mAdapter.headerCount + pageEvent.position)
        } else if (pageEvent is SmoothScrollEvent) {
            mList.scrollToPosition(mAdapter.headerCount + pageEvent.position)
        } else if (pageEvent is SubmitButtonEvent) {
            // Enabled and selected are set together, so drawables keyed on either state follow the
            // view model's decision.
            btnSubmitReport?.isEnabled = pageEvent.isEnabled
            btnSubmitReport?.isSelected = pageEvent.isEnabled
        }
    }

    /**
     * The template argument is parsed again on each emission; a non-empty value that is not valid
     * JSON makes JSONObject throw.
     */
    private val mListObserver: Observer<List<UiMessage>> = Observer { data ->
        val reportSence = arguments?.getString("reportTemplate")?.takeIf { it.isNotEmpty() }?.let {
            JSONObject(it).optString("reportScene")
        }
        if (reportSence == "floating") {
            val req = JSONObject()
            // In the "floating" scene the list is only refreshed inside this callback, after the
            // hidden-message ids arrive; the result code is not checked, and a context that is not
            // a JSONArray falls back to the unfiltered list.
            UnityRequest.api().onGetHideMessages(req) { code, _, _, context ->
                (context as? JSONArray)?.let { jsonArray ->
                    val hideList = mutableListOf<String>()
                    for (i in 0 until jsonArray.length()) {
                        jsonArray.optString(i)?.let { str ->
                            hideList.add(str)
                        }
                    }
                    // With a hide list of ["a"] and messages whose uIds are "a", "b" and null,
                    // only "b" and the null one are kept.
                    val filteredData: List<UiMessage> = data.filter {
                        // 去 hidelist里匹配 如果有 跳过 如果没有就添加 不管uid是不是null
                        it.uId?.let { uMessageUid ->
                            !hideList.contains(uMessageUid)
                        } ?: true
                    }
                    refreshList(filteredData)
                } ?: refreshList(data)
            }
        } else {
            refreshList(data)
        }
    }

    /**
     * Both item callbacks forward to the view model; the long click reports not handled when the
     * view model is null.
     */
    override fun onViewClick(clickType: Int, data: UiMessage?) {
        mMessageViewModel?.onViewClick(clickType, data)
    }

    override fun onViewLongClick(clickType: Int, data: UiMessage?): Boolean {
        return mMessageViewModel?.onViewLongClick(clickType, data) == true
    }

    /**
     * These ConversationClickListener callbacks do nothing and return false; the fragment
     * registers itself as the config listener in onCreateView and onResume.
     */
    override fun onReadReceiptStateClick(context: Context?, message: Message?): Boolean {
        return false
    }

    override fun onMessageLinkClick(context: Context?, link: String?, message: Message?): Boolean {
        return false
    }

    override fun onUserPortraitClick(
        context: Context?,
        conversationType: Conversation.ConversationType?,
        user: UserInfo?,
        targetId: String?
    ): Boolean {
        return false
    }

    override fun onUserPortraitLongClick(
        context: Context?,
        conversationType: Conversation.ConversationType?,
        user: UserInfo?,
        targetId: String?
    ): Boolean {
        return false
    }

    override fun onUserPortraitDoubleClick(
        context: Context?,
        conversationType: Conversation.ConversationType?,
        user: UserInfo?,
        targetId: String?
    ): Boolean {
        return false
    }

    override fun onMessageClick(context: Context?, view: View?, message: Message?): Boolean {
        return false
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onMessageLongClick(
        context: Context?,
        view: View?,
        itemviewId: Int,
        message: Message?
    ): Boolean {
        return false
    }

    /**
     * Any touch on a message root collapses the extension board and reports the touch as handled.
     */
    override fun onMessageRootViewTouch(
        view: View?,
        event: MotionEvent?,
        message: Message?
    ): Boolean {
        closeExpand()
        return true
    }

    /**
     * Only a drag finished by the user in the up direction scrolls to the last item.
     */
    override fun onDragComplete(isDown: Boolean, byUser: Boolean) {
        if (byUser && !isDown) {
            scrollToLast()
        }
    }

    /**
     * The height is ignored; any update that is not downward scrolls to the last item.
     */
    override fun update(height: Int, isDown: Boolean) {
        if (!isDown) {
            scrollToLast()
        }
    }

    /**
     * Returns false when the last laid-out child ends above the list's padded bottom, or sits
     * exactly on it and is the last adapter item; otherwise true. With bottom 1000 and
     * paddingBottom 20, listBottom is 980: a child bottom of 1010 gives true, 960 gives false, and
     * 980 gives false only for the final item.
     */
    override fun canConsumeDragUp(): Boolean {
        val manager = mList.layoutManager ?: return false
        val view = manager.getChildAt(manager.childCount - 1) ?: return false
        val position = manager.getPosition(view)
        val bottom = view.bottom
        val listBottom = mList.bottom - mList.paddingBottom
        if (listBottom > bottom) return false
        return !(bottom == listBottom && (position == manager.itemCount - 1))
    }

    /**
     * The IOnBackPressed hook lets the extension close its board first, while onBackPressed below
     * asks the view model and is what the key listener set in onResume calls.
     */
    override fun onBackPress(): Boolean {
        return rc_extension.interceptPackUpBoard()
    }

    override fun onBackPressed(): Boolean {
        return mMessageViewModel?.handleBackPressed() ?: false
    }

    override fun onClick(v: View?) {
    }

    /**
     * Does nothing for a null type or an empty target id; subscribeUi must run after
     * initConversation because it reads the view model's live data.
     */
    private fun bindConversation(
        targetId: String,
        type: ConversationType?,
        bundle: Bundle?
    ) {
        if (type == null || TextUtils.isEmpty(targetId)) {
            return
        }
        mMessageViewModel?.initConversation(type, targetId, bundle, fullScreenLottieHandler)
        subscribeUi()
    }

    private fun closeExpand() {
        if (mRongExtensionViewModel != null) {
            mRongExtensionViewModel!!.collapseExtensionBoard()
        }
    }

    /**
     * The hint text depends on the template's reportScene: "floating" gets its own message, every
     * other scene or a missing template gets the choose-messages tip.
     */
    private fun initEmptyView(container: ViewGroup?, inflater: LayoutInflater): View {
        val emptyView = inflater.inflate(
            R.layout.item_group_report_adapter_empty,
            container,
            false
        )
        val emptyText = emptyView.findViewById<TextView>(R.id.empty_text)
        val reportSence = arguments?.getString("reportTemplate")?.takeIf { it.isNotEmpty() }?.let {
            JSONObject(it).optString("reportScene")
        }
        if (reportSence == "floating") {
            emptyText.text = getString(R.string.world_floating_report_choose_none)
        } else {
            emptyText.text = getString(R.string.settings_report_messages_choosemessage_tips)
        }
        return emptyView
    }

    /**
     * Keeps only messages whose content has a provider with a config that is not hidden.
     */
    private fun refreshList(data: List<UiMessage>) {
        val messages: MutableList<UiMessage> = data.toMutableList()
        val filteredMessages: MutableList<UiMessage> = mutableListOf<UiMessage>()
        for (i in messages) {
            val provider = RongConfigCenter.getConfig().getProvider(i.content)
            if (provider != null && provider.config != null && !provider.config.isHidden) {
                filteredMessages.add(i)
            }
        }
        // Adapter data cannot change while RecyclerView is computing layout, so the already
        // filtered list is posted and applied on a later pass; filtering it again keeps the same
        // messages.
        if (mList.isComputingLayout) {
            mList.post { refreshList(filteredMessages) }
            return
        }
        mAdapter.setData(filteredMessages)
        if (showNewDivider) {
            // The shift is applied to the field, so each call with showNewDivider set adds
            // historyPageSize again. Position 3 with a page size of 20 becomes 23, and with 10
            // items it is clamped to 9 before the divider is inserted there.
            firstUnreadPosition += MessageViewModel.historyPageSize
            val msg: Message =
                Message.obtain(
                    mTargetId,
                    mConversationType,
                    HistoryDividerMessage.obtain(context?.getString(R.string.message_chat_chat_center_newmessage))
                )
            msg.senderUserId = UserInfoServiceManager.getUserId()
            val uiMsg = UiMessage(msg)
            if (firstUnreadPosition >= mAdapter.data.size) {
                firstUnreadPosition = mAdapter.data.size - 1
            }
            mAdapter.data.add(firstUnreadPosition, uiMsg)
            mAdapter.notifyDataSetChanged()
        }

        // Only the first delivered list scrolls to the bottom; later refreshes keep the user's
        // position.
        if (firstLoadData) {
            firstLoadData = false
            mList.scrollToPosition(mAdapter.itemCount - 1)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mMessageViewModel?.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mMessageViewModel?.refreshMessageState()
    }

    /**
     * Uses the layout manager's item count, which includes any adapter headers, and does nothing
     * without a layout manager.
     */
    private fun scrollToLast() {
        val layoutManager = mList.layoutManager ?: return

        val itemCount = layoutManager.itemCount
        mList.scrollToPosition(itemCount - 1)

    }

    /**
     * Opens the success screen and finishes the host activity, so back navigation does not return
     * to the report list.
     */
    private fun showReportSuccessLayout() {
        // jump to activity
        this.activity?.let { activity ->
            startActivity(Intent(activity, ReportSuccessActivity::class.java))
            activity.finish()
        }
    }

    /**
     * The page, message and pending-message observers use observeForever and stay active outside
     * the view lifecycle until onDestroyView removes them; the others are bound to
     * viewLifecycleOwner.
     */
    private fun subscribeUi() {
        mMessageViewModel?.pageEventLiveData?.observeForever(mPageObserver)
        mMessageViewModel?.messagesLiveData?.observeForever(mListObserver)
        // On each extension board state change, the list waits 150 ms and then scrolls to the end,
        // unless the new-message divider is shown.
        mRongExtensionViewModel?.extensionBoardState?.observe(
            viewLifecycleOwner
        ) { mList.postDelayed({
            if(!showNewDivider) {
                mList.scrollToPosition(mAdapter.itemCount - 1)
            }
        }, 150) }

        mMessageViewModel!!.getPositionLiveData()
            .observe(viewLifecycleOwner) { unseen -> totalUnreadCount = unseen!! }

        mMessageViewModel!!.pendingMessageLiveData.observeForever(unreadMsgObserver)
    }

    /**
     * Mirrors subscribeUi by removing each observeForever observer, then releases the view model,
     * cached user info, extension and config store.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mMessageViewModel?.pendingMessageLiveData?.removeObserver(unreadMsgObserver)
        mList.removeOnScrollListener(mScrollListener)
        mMessageViewModel?.pageEventLiveData?.removeObserver(mPageObserver)
        mMessageViewModel?.messagesLiveData?.removeObserver(mListObserver)
        mMessageViewModel?.onDestroy()
        IMUserManager.getInstance().cleanUser()
        if (onReceiveMessageListener != null) {
            ChatServiceManager.getInstance()
                .removeOnReceiveMessageListener(onReceiveMessageListener)
        }
        rc_extension.onDestroy()
        RongConfigCenter.getConfig().store.clear()
    }

    /**
     * Stops voice playback on pause and lets the extension pause as well.
     */
    override fun onPause() {
        super.onPause()
        mMessageViewModel?.stopVoiceOnPause()
        rc_extension.onPause()
    }

    /**
     * Returns early when there is no view; otherwise it restores the cached target info and config
     * listener, then maps a released back key to onBackPressed.
     */
    override fun onResume() {
        super.onResume()
        if (view == null) {
            return
        }
        mTargetId?.let {
            IMUserManager.getInstance()
                .setCacheTargetInfo(it, nickname, profile)
        }
        RongConfigCenter.getConfig().setListener(this)
        pageSource?.let { AudioRecordManager.getInstance().setPageSource(it) }
        mMessageViewModel?.onResume()
        view?.setOnKeyListener { _, i, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_UP
                && i == KeyEvent.KEYCODE_BACK
            ) {
                return@setOnKeyListener onBackPressed()
            }
            false
        }
        rc_extension.onResume()
    }

    /**
     * The listener is cleared only if it is still this fragment, so a listener set by another
     * screen in the meantime stays in place.
     */
    override fun onStop() {
        super.onStop()
        mMessageViewModel?.onPause()
        if (RongConfigCenter.getConfig().getListener() == this) {
            RongConfigCenter.getConfig().setListener(null)
        }
    }

    /**
     * Arguments are read only when present; conversationType 6 or isOfficial gives SYSTEM, 3 gives
     * GROUP, and any other value, including the default 0, gives PRIVATE.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var conversationType = 0
        if (arguments != null) {
            mTargetId = requireArguments().getString("targetId")
            nickname = requireArguments().getString("nickname")
            profile = requireArguments().getString("profile")
            isOfficial = requireArguments().getBoolean("isOfficial")
            pageSource = requireArguments().getString("page_source")
            conversationType = requireArguments().getInt("conversationType")
            reportTemplate = requireArguments().getString("reportTemplate", "")

            mConversationType =
                if (conversationType == 6 || isOfficial) {
                    ConversationType.SYSTEM
                } else if (conversationType == 3) {
                    ConversationType.GROUP
                } else {
                    ConversationType.PRIVATE
                }

            mTargetId?.apply {
                IMUserManager.getInstance().setCacheTargetInfo(this, nickname, profile)
            }
        }

        // Each space page update refreshes the profile and switches between IM and Space themes;
        // both branches use mTargetId!!, so they require the targetId argument.
        spaceViewModel.observeSpacePage(this, object : Observer<SpacePageModel> {
            override fun onChanged(spacePageModel: SpacePageModel) {
                refreshTargetProfile(spacePageModel.profile, spacePageModel.nickname)
                when (spacePageModel.imThemeMode) {
                    ThemeMode.IM -> {
                        if (!needRongExtensionBindWhenInit) {
                            rc_extension.bindToConversation(
                                mRefreshLayout, this@ConversationReportFragment,
                                Conversation.ConversationType.PRIVATE, mTargetId!!,
                                WhatUpType.PERPETUAL, ThemeMode.IM
                            )
                            needRongExtensionBindWhenInit = true
                        }
                        rc_extension.mBtnSwitch?.isEnabled = true
                        registerInputLayoutEvent()
                        // Stamps the time the IM theme starts; the Space branch turns it into
                        // elapsed time, e.g. IM at 1000 ms and Space at 4000 ms tracks a duration
                        // of 3000 ms.
                        durationTime = System.currentTimeMillis()
                        // Scrolls to the newest message only when returning from another theme,
                        // not on repeated IM updates.
                        if (currentThemeMode != ThemeMode.IM) {
                            scrollToLatestMessage()
                        }
                        currentThemeMode = ThemeMode.IM
                    }

                    ThemeMode.Space -> {
                        currentThemeMode = ThemeMode.Space
                        rc_extension.mBtnSwitch?.isEnabled = false
                        unRegisterInputLayoutEvent()
                        durationTime = System.currentTimeMillis() - durationTime
                        LocalTrack.clickWidget(
                            LocalTrack.Builder().setPage("PagePrivateLetterChat")
                                .setActionId(mTargetId!!)
                                .setDuration(durationTime)
                                .build()
                        )
                    }

                    else -> {

                    }
                }
                spacePageModel.targetUserState?.let {
                    rc_extension.mWhatUpPanel?.setWhatsUpData(it)
                }
            }

        })
    }

    /**
     * Inflates the layout, wires the list and refresh layout, keeps the input extension hidden and
     * adds the report toolbar and submit button.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        container?.setClickable(true)

        rootView = inflater.inflate(R.layout.fragment_conversation, container, false)
        rc_extension = rootView.findViewById(R.id.rc_extension)
        mList = rootView.findViewById(R.id.rc_message_list)
        mRefreshLayout = rootView.findViewById(R.id.rc_refresh)
        mLinearLayoutManager = LinearLayoutManager(context)
        val emptyView = initEmptyView(container, inflater)
        mAdapter.setEmptyView(emptyView)
        mList.setLayoutManager(mLinearLayoutManager)
        mList.setAdapter(mAdapter)
        mList.addOnScrollListener(mScrollListener)
        mList.setItemAnimator(null)
        // After each layout, stack from the end only when content is taller than the viewport,
        // e.g. range 1500 against extent 1000, so short lists stay at the top and long ones anchor
        // at the bottom.
        mList.getViewTreeObserver().addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val extent = mList.computeVerticalScrollRange()
                val scrollable = extent > mList.computeVerticalScrollExtent()
                if (scrollable) {
                    if (!mLinearLayoutManager.getStackFromEnd()) {
                        mLinearLayoutManager.setStackFromEnd(true)
                    }
                } else {
                    if (mLinearLayoutManager.getStackFromEnd()) {
                        mLinearLayoutManager.setStackFromEnd(false)
                    }
                }
            }
        })
        mList.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                closeExpand()
                return false
            }
        })
        RongConfigCenter.getConfig().setListener(this)
        mRefreshLayout.setNestedScrollingEnabled(false)
        mRefreshLayout.setRefreshHeader(ObtetoRefreshHeader(context))
        mRefreshLayout.setRefreshFooter(ObtetoRefreshHeader(context))
        mRefreshLayout.setEnableRefresh(true)
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
        // Both branches hide the extension, and makeGone below hides it again; it is still bound
        // to a private conversation when a target id is present.
        if (isOfficial) {
            rc_extension.visibility = View.GONE
        } else {
            rc_extension.visibility = View.GONE
            if (mTargetId != null) {
                if (needRongExtensionBindWhenInit) {
                    rc_extension.bindToConversation(
                        mRefreshLayout, this,
                        Conversation.ConversationType.PRIVATE, mTargetId!!,
                        WhatUpType.PERPETUAL, ThemeMode.IM
                    )
                }
                rc_extension.setInputLayoutMarginBottom(inputLayoutMarginBottom)
                mOnSwitchBtnClickListener?.let { rc_extension.setThemeSwitchBtnClickListener(it) }
            }
        }
        rc_extension.makeGone()

        // bind submit report button
        val viewStub: ViewStub = rootView.findViewById(R.id.vs_group_submit)
        val container = viewStub.inflate()
        btnSubmitReport = container.findViewById(R.id.btn_submit_report)
        // A template that fails to parse becomes null; submitReport runs in every case, while the
        // network report, the success screen and the events below need a parsed template and
        // result code 0.
        btnSubmitReport?.setOnClickListener {
            val reportTemplateBean: ReportTemplate? = if (reportTemplate.isNotEmpty()) {
                try {
                    GsonUtil.gson.fromJson(
                        reportTemplate,
                        object : TypeToken<ReportTemplate?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            mMessageViewModel?.submitReport(reportTemplateBean)
            reportTemplateBean?.let {
                val list = mMessageViewModel?.buildReportContents()!!
                val params = transformChatContentList(reportTemplateBean, list)
                reportViewModel.report(params) { code, _, _, context ->
                    if (code == 0) {
                        // notify group manager
                        EventBus.getDefault()
                            .post(GroupManagerEvent("group_manager_event_type_report_success"))
                        // The success screen depends on the reportScene in the response:
                        // "floating" opens ReportFloatingSuccessActivity, anything else
                        // ReportSuccessActivity; both finish the current activity.
                        if (context.reportScene == "floating") {
                            activity?.let {
                                startActivity(
                                    Intent(
                                        it,
                                        ReportFloatingSuccessActivity::class.java
                                    )
                                )
                                it.finish()
                            }
                        } else {
                            showReportSuccessLayout()
                        }
                        XEventService.postEvent(
                            XBaseEvent(
                                "ReportNotification",
                                JSONObject()
                                    .put("status", true)
                                    .put("reportedType", reportTemplateBean.reportType)
                                    .put("processKey", reportTemplateBean.processKey)
                            )
                        )
                    }
                }
            }
        }

        // Shows the report mask and toolbar; the toolbar's left button finishes the host activity.
        rootView.findViewById<FrameLayout>(R.id.mask).visibility = View.VISIBLE
        rootView.findViewById<View>(R.id.fl_report_toolbar).visibility = View.VISIBLE
        rootView.findViewById<View>(R.id.left_button).setOnClickListener {
            this@ConversationReportFragment.activity?.let {it.finish()}
        }

        return rootView
    }

    /**
     * Skips scrolling when the adapter is empty, where the target position would be -1.
     */
    fun scrollToLatestMessage() {
        if (mAdapter.itemCount > 0) {
            mList.scrollToPosition(mAdapter.itemCount - 1)
        }
    }

    /**
     * Only the profile is stored on the fragment; the nickname goes to the user cache, and the
     * whole adapter is redrawn so message views pick up the new info.
     */
    fun refreshTargetProfile(pf: String?, nickname: String?) {
        this.profile = pf
        mTargetId?.apply {
            IMUserManager.getInstance().setCacheTargetInfo(this, nickname, profile)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Lets the host inject a shared extension view model; onViewCreated creates one only when none
     * has been set.
     */
    fun setRongExtensionViewModel(rongExtensionViewModel: RongExtensionViewModel) {
        this.mRongExtensionViewModel = rongExtensionViewModel
    }

    fun registerInputLayoutEvent() {
        rc_extension.registerEvent()
    }

    fun unRegisterInputLayoutEvent() {
        rc_extension.unRegisterEvent()
    }

    /**
     * Falls back to the activity's intent extras for the conversation bundle, and turns on report
     * mode before bindConversation initializes the conversation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mBundle == null) {
            mBundle = activity?.intent?.extras
        }
        //ViewModel initialization.
        mMessageViewModel = ViewModelProvider(this)[MessageViewModel::class.java]
        mMessageViewModel?.let {
            it.setReportMode(true)
        }

        if (mRongExtensionViewModel == null) {
            mRongExtensionViewModel =
                ViewModelProvider(this)[RongExtensionViewModel::class.java]
        }
        if (mTargetId != null) {
            bindConversation(mTargetId!!, mConversationType, mBundle)
        }
        onViewCreated = true
        pageSource?.let {
            mRongExtensionViewModel?.setPreviousPage(it)
        }
    }

    /**
     * The positional parameters map in order to the keys targetId, nickname, profile, isOfficial,
     * page_source, conversationType and reportTemplate that onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            param1: String,
            param2: String?,
            param3: String?,
            param4: Boolean,
            param5: String?,
            param6: Int,
            reportTemplate: String
        ): ConversationReportFragment {
            val fragment = ConversationReportFragment()
            val args = Bundle()
            args.putString("targetId", param1)
            args.putString("nickname", param2)
            args.putString("profile", param3)
            args.putBoolean("isOfficial", param4)
            args.putString("page_source", param5)
            args.putInt("conversationType", param6)
            args.putString("reportTemplate", reportTemplate)
            fragment.arguments = args
            return fragment
        }
    }
}
