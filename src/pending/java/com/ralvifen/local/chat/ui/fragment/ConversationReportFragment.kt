/*
 * Shows a conversation's message list with a submit button, and turns the messages the message
 * view model holds into a report submission built from a JSON report template. onCreate reads the
 * arguments packed by newInstance and onCreateView builds the list, refresh layout, hidden input
 * extension and submit button. onViewCreated gets MessageViewModel and opens the conversation,
 * which subscribes observers that feed message lists, new-message notices and refresh, scroll,
 * toast and submit-button events back into the RecyclerView and adapter. An activity-scoped
 * SpaceConversationViewModel switches the extension between IM and Space theme, and onDestroyView
 * removes the observeForever observers.
 */
package com.ralvifen.local.chat.ui.fragment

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
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.WhatUpType
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.chat.ThemeMode
import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.makeGone
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.conversation.extension.RongExtension
import com.ralvifen.local.chat.conversation.extension.RongExtensionViewModel
import com.ralvifen.local.chat.imhepler.IMUserManager
import com.ralvifen.local.chat.manager.AudioRecordManager
import com.ralvifen.local.chat.message.viewmodel.MessageViewModel
import com.ralvifen.local.chat.ui.ConversationFullScreenLottieHandler
import com.ralvifen.local.chat.ui.ReportSuccessActivity
import com.ralvifen.local.chat.ui.bean.SpacePageModel
import com.ralvifen.local.chat.ui.viewmodel.SpaceConversationViewModel
import com.ralvifen.local.chat.widget.refresh.SmartRefreshLayout
import com.ralvifen.local.chat.widget.refresh.constant.RefreshState
import com.ralvifen.local.chat.widget.refresh.wrapper.RongRefreshHeader
import com.ralvifen.local.report.ReportTemplate
import com.ralvifen.track.LocalTrack
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.rong.common.RLog
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.HistoryDividerMessage
import org.greenrobot.eventbus.EventBus
import unnamed.ConversationViewModel
import unnamed.DataObserver
import unnamed.FragmentEvent
import unnamed.GroupManagerEvent
import unnamed.ItemActionListener
import unnamed.ItemCallback
import unnamed.KeyboardStateListener
import unnamed.MessageAdapter
import unnamed.MessageMenuListener
import unnamed.ConversationHost
import unnamed.ReportBuilder
import unnamed.RefreshEvent
import unnamed.RefreshLayout
import unnamed.RongGlobals
import unnamed.ScrollToBottomEvent
import unnamed.ScrollToIndexEvent
import unnamed.ScrollToLatestEvent
import unnamed.ScrollToNewMessageEvent
import unnamed.SubmitButtonEvent
import unnamed.ToastEvent
import unnamed.ToastUtils
import unnamed.UiMessage
import androidx.lifecycle.ViewModelProvider
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import kotlin.jvm.JvmStatic

/**
 * Serves as the adapter's item callback, the refresh layout's listeners, the keyboard listener and
 * the RongGlobals host; most interface methods forward to MessageViewModel or simply return false.
 */
class ConversationReportFragment : BaseFragment(), ItemActionListener, View.OnClickListener, KeyboardStateListener,
    ItemCallback<UiMessage>, ConversationHost, MessageMenuListener {

    /**
     * Stays null until onCreateView inflates the submit ViewStub; SubmitButtonEvent toggles its
     * enabled state and text colour.
     */
    private var submit: AppCompatButton? = null
    /**
     * When true, submitMessages inserts a history divider at newMessageIndex and the
     * board-expanded observer skips its automatic scroll to the end.
     */
    private var scrollLocked = false
    val isScrollLocked: Boolean
        get() = scrollLocked
    /**
     * Raw JSON read from the "reportTemplate" argument; while it is empty, onSubmitClick returns
     * before parsing anything.
     */
    private var reportTemplateJson = ""
    /**
     * Subclassing TypeToken gives Gson the full ReportTemplate type to deserialize into.
     */
    class ReportTemplateType: TypeToken<ReportTemplate>()
    private lateinit var rc_extension: RongExtension

    companion object {
        /**
         * Packs every value into a Bundle under the keys onCreate reads back, so any key renamed
         * here must also be renamed there.
         */
        @JvmStatic
        fun newInstance(
            targetId: String, title: String?, icon: String?, isAdmin: Boolean,
            pageSource: String?, conversationType: Int, reportTemplateJson: String
        ) = ConversationReportFragment().apply {
            val b = Bundle()
            b.putString("targetId", targetId)
            b.putString("nickname", title)
            b.putString("profile", icon)
            b.putBoolean("isOfficial", isAdmin)
            b.putString("page_source", pageSource)
            b.putInt("conversationType", conversationType)
            b.putString("reportTemplate", reportTemplateJson)
            arguments = b
        }
    }
    /**
     * Read only in onCreateView, and only for a non-official conversation with a targetId, so it
     * must be assigned before the view is created to reach the extension's switch button.
     */
    var switchClickListener: View.OnClickListener? = null

    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mList: RecyclerView
    private lateinit var rootView: View

    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private var messageViewModel: MessageViewModel? = null
    private var extensionViewModel: RongExtensionViewModel? = null
    /**
     * Taken from the host activity's intent extras the first time onViewCreated runs and passed to
     * loadConversation.
     */
    private var initialArguments: Bundle? = null
    private var targetId: String? = null
    private var nickname: String? = null
    private var profile: String? = null
    private var isOfficial = false
    private var pageSource: String? = null
    /**
     * Starts true so onCreateView runs the extension setup; the IM branch of the page-model
     * observer repeats setup only when this is false.
     */
    private var extensionInitialized = true
    /**
     * Lets only the first completed submitMessages pass jump to the last item; later updates keep
     * the current scroll position.
     */
    private var needInitialScroll = true
    /**
     * Index of the latest pending message as found by the view model, -1 until one is found;
     * submitMessages shifts it by NEW_MESSAGE_OFFSET when scroll is locked.
     */
    private var newMessageIndex = -1
    private var unreadCount = 0
    private var pendingMessage: Message? = null
    private var inputMarginBottom = 0
    /**
     * Set to the current time when IM theme is applied; the Space branch measures the elapsed time
     * from it for the tracking call.
     */
    private var lastSwitchTime = 0L
    private var themeMode = ThemeMode.IM
    /**
     * Removed from ChatServiceManager in onDestroyView when it is non-null.
     */
    private var receiveListener: RongIMClient.OnReceiveMessageWrapperListener? = null
    private var conversationType = ConversationType.PRIVATE

    /**
     * Scoped to the activity, so every fragment of that activity shares one instance; lazy, so it
     * is created on first use in onCreate.
     */
    private val spaceViewModel: SpaceConversationViewModel by lazy {
        return@lazy ViewModelProvider(requireActivity()).get(SpaceConversationViewModel::class.java)
    }

    /**
     * Fragment-scoped view model used here only to submit the built report.
     */
    private val conversationViewModel by viewModels<ConversationViewModel>()

    /**
     * Built on first use, which is the loadConversation call, over the activity's decor view;
     * adding it as a lifecycle observer ties its callbacks to this fragment's lifecycle.
     */
    private val lottieHandler: ConversationFullScreenLottieHandler by lazy {
        val lottie =
            ConversationFullScreenLottieHandler(
                activity?.window?.decorView as ViewGroup,
                this
            )
        lifecycle.addObserver(lottie)
        return@lazy lottie
    }

    /**
     * Created with the fragment rather than the view, so the same adapter and its message list
     * outlive a destroyed and recreated view.
     */
    private val messageAdapter: MessageAdapter = MessageAdapter(this)

    /**
     * Forwards every scroll delta to the view model so it can track the list position.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            messageViewModel?.onListScrolled(recyclerView, dx, dy)
            recyclerView.scrollState
        }
    }

    /**
     * The observers are kept as fields so the exact instances passed to observeForever can be
     * removed again in onDestroyView.
     */
    private val messageObserver: DataObserver<Message> = object: DataObserver<Message> {
        override fun onChanged(value: Message?) {
            onNewMessage(value)
        }
    }

    private val refreshStateObserver: DataObserver<FragmentEvent?> = object : DataObserver<FragmentEvent?> {
        override fun onChanged(value: FragmentEvent?) {
            onRefreshEvent(value)
        }
    }

    private val uiMessagesObserver: DataObserver<List<UiMessage>> = object : DataObserver<List<UiMessage>> {
        override fun onChanged(value: List<UiMessage>?) {
            onUiMessages(value)
        }
    }

    private fun onUiMessages(value: List<UiMessage>?) {
        submitMessages(value!!)
    }

    /**
     * Dispatches on the event's class and only the first matching branch runs; the index-based
     * scrolls add headerCount because adapter positions count header rows before messages, e.g.
     * headerCount 1 and index 4 scroll to position 5.
     */
    private fun onRefreshEvent(event: FragmentEvent?) {
        if (event == null) return
        if (event is RefreshEvent) {
            if (event.state === RefreshState.RefreshFinish) {
                mRefreshLayout.finishRefresh()
            } else if (event.state === RefreshState.LoadFinish) {
                mRefreshLayout.finishLoadMore()
            }
        } else if (event is ToastEvent) {
            ToastUtils.show(event.message)
        } else if (event is ScrollToBottomEvent) {
            mList.scrollToPosition(messageAdapter.itemCount - 1)
        } else if(event is ScrollToLatestEvent){
            // Replays a zero-delta scroll so the view model re-evaluates the list position without
            // the list moving.
            messageViewModel!!.onListScrolled(mList,0,0)
        }else if (event is ScrollToIndexEvent) {
            mList.scrollToPosition(messageAdapter.headerCount + event.index)
        } else if (event is ScrollToNewMessageEvent) {
            mList.scrollToPosition(messageAdapter.headerCount + event.index)
        }else if(event is SubmitButtonEvent){
          // Enabled state and text colour change together, picking between two colour resources.
          if(event.enabled){
              submit?.isEnabled = true
              submit?.setTextColor(
                  resources.getColor(R.color.color_0b0b0b)
              )
          }else{
              submit?.isEnabled = false
              submit?.setTextColor(
                  resources.getColor(R.color.color_0B0B0B_40)
              )
          }
        }
    }

    /**
     * Stores the message and asks the view model for its index; a null message clears
     * pendingMessage but leaves the previous index in place.
     */
    private fun onNewMessage(message: Message?) {
        pendingMessage = message
        if (pendingMessage != null) {
            if (messageViewModel != null) {
                newMessageIndex = messageViewModel!!.findMessageIndex(pendingMessage!!)
            }
        }
    }

    override fun onItemAction(position: Int, data: UiMessage?) {
        messageViewModel?.handleItemAction(position, data)
    }

    /**
     * Scrolls to the end only when end is reported true and start false.
     */
    override fun onLoadStateChanged(start: Boolean, end: Boolean) {
        if (end && !start) {
            scrollToBottom()
        }
    }

    override fun onItemLongClick(position: Int, data: UiMessage?): Boolean {
        return messageViewModel?.handleItemLongClick(position, data) ?: false
    }

    /**
     * Keeps only items whose RongGlobals filter yields a non-null config that is not hidden; items
     * with no config are dropped as well.
     */
    private fun submitMessages(success: List<UiMessage>) {
        val messages = ArrayList<UiMessage>()
        for (item in success) {
            val config = RongGlobals.get().filter(item.content).config()
            if (config != null && !config.hidden) {
                messages.add(item)
            }
        }

        // RecyclerView rejects adapter changes while computing layout, so the already filtered
        // list is re-posted to run after the layout pass.
        if (mList.isComputingLayout) {
            mList.post { submitMessages(messages) }
        } else {
            messageAdapter.setMessages(messages)

            // Shifts the stored index by NEW_MESSAGE_OFFSET, then inserts a divider there if it
            // fits; otherwise it goes at size - 1, e.g. 10 messages and index 12 put the divider
            // before the last message.
            if (scrollLocked) {
                newMessageIndex += MessageViewModel.NEW_MESSAGE_OFFSET
                // The divider text comes from a string resource and is null when the fragment has
                // no context.
                val content: MessageContent = HistoryDividerMessage.obtain(
                    if (context != null) {
                        context!!.getString(R.string.message_chat_chat_center_newmessage)
                    } else null
                )
                // The divider message is sent under the current user's id in this conversation's
                // type.
                val newMessage = Message.obtain(targetId, conversationType, content)
                newMessage.senderUserId = RongIMClient.getInstance().currentUserId
                val dividerMessage = UiMessage(newMessage)
                if (newMessageIndex < messageAdapter.messages.size) {
                    messageAdapter.messages.add(newMessageIndex, dividerMessage)
                } else {
                    newMessageIndex = messageAdapter.messages.size - 1
                    messageAdapter.messages.add(newMessageIndex, dividerMessage)
                }
            }

            if (needInitialScroll) {
                needInitialScroll = false
                mList.scrollToPosition(messageAdapter.itemCount - 1)
            }
        }
    }

    /**
     * Scrolls to the end when start is false.
     */
    override fun onKeyboardStateChanged(keyboardHeight: Int, start: Boolean) {
        if (!start) {
            scrollToBottom()
        }
    }

    /**
     * Caches the new nickname and profile for the target only when targetId is set, then redraws
     * every row so the new profile shows.
     */
    fun updateTargetInfo(profile: String?, nickname: String?) {
        this.profile = profile
        targetId?.let {
            IMUserManager.getInstanceLazy().cacheCurrentUserInfo(it, nickname, this.profile)
        }
        messageAdapter!!.notifyDataSetChanged()
    }

    private fun registerExtensionEvent() {
        rc_extension!!.registerEvent()
    }

    /**
     * Uses the layout manager's item count, so headers and footers are included; does nothing when
     * no layout manager is attached.
     */
    private fun scrollToBottom() {
        val manager = mList.layoutManager ?: return
        mList.scrollToPosition(manager.itemCount - 1)
    }

    /**
     * Guards the scroll so an empty adapter never asks for position -1.
     */
    private fun scrollToBottomIfNotEmpty() {
        if (messageAdapter!!.itemCount > 0) {
            mList.scrollToPosition(messageAdapter!!.itemCount - 1)
        }
    }

    /**
     * Pull-down refresh; the view model signals completion back through a RefreshEvent handled in
     * onRefreshEvent.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        messageViewModel?.refreshMessages()
    }

    /**
     * True only when the view model reports it consumed the back press.
     */
    override fun onBackPressed(): Boolean {
        return messageViewModel?.handleBackPressed() == true
    }

    /**
     * Reads the arguments packed by newInstance; isOfficial forces SYSTEM, type 6 maps to SYSTEM,
     * 3 to GROUP and any other value to PRIVATE, so type 3 with isOfficial true still becomes
     * SYSTEM.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = arguments
        if (b != null) {
            targetId = b.getString("targetId")
            nickname = b.getString("nickname")
            profile = b.getString("profile")
            isOfficial = b.getBoolean("isOfficial")
            pageSource = b.getString("page_source")
            val type = b.getInt("conversationType")
            reportTemplateJson = b.getString("reportTemplate","")
            conversationType = if (type == 6 || isOfficial) {
                ConversationType.SYSTEM
            } else if (type == 3) {
                ConversationType.GROUP
            } else {
                ConversationType.PRIVATE
            }
            targetId?.let {
                IMUserManager.getInstanceLazy()
                    .cacheCurrentUserInfo(it, nickname, profile)
            }
        }

        // Observed with the fragment as lifecycle owner; each non-null page model refreshes the
        // target info, applies its theme to the extension, then hands any target user state to the
        // extension's panel.
        spaceViewModel.observePageModel(this, object : DataObserver<SpacePageModel?> {
            override fun onChanged(value: SpacePageModel?) {
                if (value == null) return
                //处理头像、昵称
                updateTargetInfo(value.profile, value.nickname)
                //按 IM / Space 主题切换输入栏状态
                when (value.imThemeMode) {
                    ThemeMode.IM -> {
                        // Repeats setup only if the extension was flagged uninitialised, always as
                        // a PRIVATE conversation in IM theme.
                        if (!extensionInitialized) {
                            rc_extension.setup(
                                mRefreshLayout,
                                this@ConversationReportFragment,
                                ConversationType.PRIVATE,
                                targetId!!,
                                WhatUpType.PERPETUAL,
                                ThemeMode.IM
                            )
                            extensionInitialized = true
                        }
                        val switch = rc_extension.mBtnSwitch
                        if (switch != null) {
                            switch.isEnabled = true
                        }
                        registerExtensionEvent()
                        lastSwitchTime = System.currentTimeMillis()
                        // Jumps to the end only when switching in from another theme, not on a
                        // repeated IM update.
                        if (themeMode != ThemeMode.IM) {
                            scrollToBottomIfNotEmpty()
                        }
                        themeMode = ThemeMode.IM
                    }

                    ThemeMode.Space -> {
                        // In Space theme the switch button is disabled and extension events are
                        // unregistered until IM theme re-registers them.
                        themeMode = ThemeMode.Space
                        val switch = rc_extension.mBtnSwitch
                        if (switch != null) {
                            switch.isEnabled = false
                        }
                        unregisterExtensionEvent()
                        // Time since the last IM switch, logged with the target id as action id;
                        // the stored value is replaced by this duration.
                        val duration = System.currentTimeMillis() - lastSwitchTime
                        lastSwitchTime = duration
                        LocalTrack.instance.clickWidgetLogged(
                            LocalTrack.PageParams()
                                .withPage("PagePrivateLetterChat")
                                .withActionId(targetId!!)
                                .withDuration(duration)
                                .toJson()
                        )
                    }

                }
                val userState = value.targetUserState
                if (userState != null) {
                    val panel = rc_extension.mWhatUpPanel
                    panel?.setUserState(userState)
                }
            }
        })
    }

    /**
     * Inflates the layout, wires the list and refresh layout, sets up the input extension but
     * hides it, inflates the submit button from its stub and shows the mask and report toolbar.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A clickable container consumes touches instead of passing them to views underneath.
        container?.isClickable = true
        rootView = inflater.inflate(R.layout.fragment_conversation, container, false)
        rc_extension = rootView.findViewById(R.id.rc_extension)
        mList = rootView.findViewById(R.id.rc_message_list)
        mRefreshLayout = rootView.findViewById(R.id.rc_refresh)

        mLinearLayoutManager = LinearLayoutManager(context)
        // Shown by the adapter in place of messages when it has none.
        val emptyView = createEmptyView(container, inflater)
        messageAdapter.setEmptyView(emptyView)
        mList.layoutManager = mLinearLayoutManager

        mList.adapter = messageAdapter
        mList.addOnScrollListener(scrollListener)
        // With no item animator, inserted dividers and replaced lists appear at once.
        mList.setItemAnimator(null)
        // After each layout, stackFromEnd is on only while content is taller than the visible
        // area, e.g. range 1200 over extent 800 pins messages to the bottom, while a short list
        // stays at the top.
        mList.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val overflow: Boolean =
                        mList.computeVerticalScrollRange() > mList.computeVerticalScrollExtent()
                    if (overflow) {
                        if (!mLinearLayoutManager!!.stackFromEnd) {
                            mLinearLayoutManager!!.stackFromEnd = true
                        }
                    } else {
                        if (mLinearLayoutManager!!.stackFromEnd) {
                            mLinearLayoutManager!!.stackFromEnd = false
                        }
                    }
                }
            })
        // Any touch collapses the extension board; returning false lets the list still scroll.
        mList.setOnTouchListener { v, event -> onListTouch(v, event) }

        // Registers this fragment as the RongGlobals host; onStop clears it and onResume sets it
        // again.
        val owner = this as ConversationHost
        RongGlobals.get().setListener(owner)
        // The same header class serves as footer; both pull-to-refresh and load-more report back
        // to this fragment.
        mRefreshLayout.setNestedScrollingEnabled(false)
        mRefreshLayout.setRefreshHeader(RongRefreshHeader(context))
        mRefreshLayout.setRefreshFooter(RongRefreshHeader(context))
        mRefreshLayout.setEnableLoadMore(true)
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
        rc_extension!!.visibility = View.GONE
        // The extension is set up only for a non-official conversation with a targetId, and is
        // hidden in every case.
        if (!isOfficial && targetId != null) {
            if (extensionInitialized) {
                rc_extension.setup(
                    mRefreshLayout,
                    owner,
                    ConversationType.PRIVATE,
                    targetId!!,
                    WhatUpType.PERPETUAL,
                    ThemeMode.IM
                )
            }
            rc_extension!!.setInputLayoutMarginBottom(inputMarginBottom)
            switchClickListener?.let {
                rc_extension!!.setThemeSwitchBtnClickListener(it)
            }
        }
        makeGone(rc_extension)
        // A ViewStub inflates only once, but each onCreateView inflates a fresh layout and
        // therefore a fresh stub.
        val stub = rootView.findViewById<ViewStub>(R.id.vs_group_submit)
        val inflated = stub.inflate()
        submit = inflated.findViewById(R.id.btn_submit_report)
        submit?.setOnClickListener(this::onSubmitClick)

        rootView.findViewById<FrameLayout>(R.id.mask).visibility = View.VISIBLE
        rootView.findViewById<View>(R.id.fl_report_toolbar).visibility = View.VISIBLE
        rootView.findViewById<AppCompatImageView>(R.id.left_button).setOnClickListener(this::onBackClick)
        return rootView
    }

    /**
     * Removes the observeForever observers before releasing the view model's messages, then clears
     * cached users, destroys the extension and releases the message registry.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        messageViewModel?.newMessageLiveData?.removeObserver(messageObserver)
        mList.removeOnScrollListener(scrollListener)
        if (messageViewModel != null) {
            messageViewModel?.eventLiveData?.removeObserver(refreshStateObserver)
            messageViewModel?.messagesLiveData?.removeObserver(uiMessagesObserver)
            messageViewModel?.releaseMessages()
        }
        IMUserManager.getInstanceLazy().clearCachedUsers()
        if (receiveListener != null) {
            ChatServiceManager.getInstance().removeOnReceiveMessageListener(receiveListener)
        }
        rc_extension!!.onDestroy()
        RongGlobals.get().messageRegistry().release()
    }

    /**
     * Pauses message handling and the extension together.
     */
    override fun onPause() {
        super.onPause()
        messageViewModel?.pauseMessages()
        rc_extension!!.onPause()
    }

    /**
     * Returns early without a view; otherwise re-caches the target's info, re-registers as host
     * after onStop cleared it, and installs a key listener on the root view for the back key.
     */
    override fun onResume() {
        super.onResume()
        if (view == null) return
        targetId?.let {
            IMUserManager.getInstanceLazy().cacheCurrentUserInfo(it, nickname, profile)
        }
        RongGlobals.get().setListener(this as ConversationHost)
        pageSource?.let {
            AudioRecordManager.getInstance().pageSource = it
        }
        messageViewModel?.resumeMessages()
        view?.setOnKeyListener { v, keyCode, event -> onKeyBack(v, keyCode, event) }
        rc_extension!!.onResume()
    }

    /**
     * Clears the host listener so RongGlobals holds no reference to a stopped fragment.
     */
    override fun onStop() {
        super.onStop()
        messageViewModel?.stopMessages()
        RongGlobals.get().setListener(null)
    }

    /**
     * Gets fragment-scoped view models, marks the message view model loading before the
     * conversation opens, and opens it only when a targetId was given.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = activity?.intent
        if (initialArguments == null) {
            initialArguments = intent?.extras
        }
        messageViewModel = ViewModelProvider(this).get(
            MessageViewModel::class.java
        )
        messageViewModel?.isLoading = true
        if (extensionViewModel == null) {
            extensionViewModel = ViewModelProvider(this).get(RongExtensionViewModel::class.java)
        }
        targetId?.let {
            openConversation(it, conversationType, initialArguments)
        }
        pageSource?.let {
            extensionViewModel?.setStateText(it)
        }
    }

    /**
     * False when there is no layout manager or child, or when the last child ends above the list's
     * inner bottom; e.g. inner bottom 980 and last child bottom 1010 give true, while exactly 980
     * gives false only if that child is the last item.
     */
    override fun canScrollDown(): Boolean {
        val manager = mList.layoutManager ?: return false
        val lastViewView = manager.getChildAt(manager.childCount - 1) ?: return false
        val lastVisibleItemIndex: Int = manager.getPosition(lastViewView)
        val lastViewBottom = lastViewView.bottom
        val containerPaddingBottom = mList.bottom - mList.paddingBottom
        if (containerPaddingBottom > lastViewBottom) {
            return false
        }
        return lastViewBottom != containerPaddingBottom || lastVisibleItemIndex != manager.itemCount - 1
    }

    /**
     * Pull-up load; asks the view model for older messages.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        messageViewModel?.loadOlderMessages()
    }

    /**
     * The message and portrait click handlers below all return false, doing nothing here.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onMessageClick(context: Context, view: View, message: Message): Boolean {
        return false
    }

    override fun onPlaceholderChanged(visible: Boolean, custom: Boolean) {}
    override fun onSendHandled(
        context: Context,
        type: Conversation.ConversationType,
        senderUserInfo: UserInfo,
        content: String
    ): Boolean {
        return false
    }

    override fun onMessageLongClick(context: Context, view: View, message: Message): Boolean {
        return false
    }

    override fun onUserPortraitClick(
        context: Context,
        conversationType: Conversation.ConversationType,
        user: UserInfo,
        targetId: String
    ): Boolean {
        return false
    }

    override fun onClick(v: View) {}
    override fun onUserPortraitLongClick(
        context: Context,
        conversationType: Conversation.ConversationType,
        userInfo: UserInfo,
        targetId: String
    ): Boolean {
        return false
    }

    /**
     * Logs and stops when the type is null or the id empty; otherwise loads the conversation
     * before subscribing so the observers see its data.
     */
    private fun openConversation(targetId: String, type: ConversationType?, info: Bundle?) {
        if (type == null || TextUtils.isEmpty(targetId)) {
            RLog.e("--->", "Invalid intent data Must put targetId and conversation type to intent.")
        } else {
            messageViewModel?.loadConversation(type, targetId, info, lottieHandler)
            subscribeUi()
        }
    }

    /**
     * Event and message streams use observeForever and are removed in onDestroyView; the board and
     * unread-count streams follow the view lifecycle.
     */
    private fun subscribeUi() {
        messageViewModel?.eventLiveData?.observeForever(refreshStateObserver)
        messageViewModel?.messagesLiveData?.observeForever(uiMessagesObserver)

        extensionViewModel?.boardExpandedLive?.observe(viewLifecycleOwner) { expanded: Boolean? ->
            mList.postDelayed(
                { if (!isScrollLocked) mList.scrollToPosition(messageAdapter.itemCount - 1) },
                150
            )
        }
        // Holds the latest unread count reported by the view model.
        messageViewModel!!.unreadCountLiveData!!.observe(viewLifecycleOwner) { count: Int? ->
            unreadCount = count!!
        }
        messageViewModel!!.newMessageLiveData!!.observeForever(messageObserver)
    }

    private fun unregisterExtensionEvent() {
        rc_extension!!.unRegisterEvent()
    }

    private fun collapseExtension() {
        extensionViewModel?.collapseBoard()
    }

    /**
     * Inflated against the parent for layout parameters but not attached; the adapter places it.
     */
    private fun createEmptyView(parent: ViewGroup?, inflater: LayoutInflater): View {
        val view: View = inflater.inflate(R.layout.item_group_report_adapter_empty, parent, false)
        val title = view.findViewById<View>(R.id.empty_text) as TextView
        title.text = getString(R.string.settings_report_messages_choosemessage_tips)
        return view
    }

    private fun onListTouch(v: View, event: MotionEvent): Boolean {
        collapseExtension()
        return false
    }

    /**
     * Parses the template, logging and aborting on a parse failure or an empty string, builds the
     * report from the view model's current messages and submits it.
     */
    private fun onSubmitClick(v: View){
        val reportTemplate: ReportTemplate? = reportTemplateJson.takeIf { it.isNotEmpty() }?.let {
            try {
                GsonUtil.getGson().fromJson(reportTemplateJson, ReportTemplateType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        reportTemplate ?: return

        val messages = messageViewModel?.currentMessages()

        val dto = ReportBuilder.build(reportTemplate, messages!!)

        conversationViewModel.submitReport(dto){ code, data, msg, throwable ->
            if(code == 0) {
                EventBus.getDefault().post(GroupManagerEvent("group_manager_event_type_report_success"))
                openReportSuccessPage()
            }
        }
    }
    /**
     * 跳转到举报成功页面
     */
    private fun openReportSuccessPage() {
        // Starts the success screen and finishes the current activity, skipping both when
        // detached.
        val activity = activity
        if (activity != null) {
            val intent = Intent(activity, ReportSuccessActivity::class.java)
            startActivity(intent)
            activity.finish()
        }
    }

    /**
     * The toolbar's left button finishes the host activity.
     */
    private fun onBackClick(v: View){
        activity?.finish()
    }

    /**
     * Consults the view model only for the back key's ACTION_UP; true consumes the event, anything
     * else passes it on.
     */
    private fun onKeyBack(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (onBackPressed()) {
                    return true
                }
            }
        }
        return false
    }
}
