/*
 * Drives one chat screen: a RecyclerView of messages fed by MessageViewModel LiveData, an input
 * extension driven by RongExtensionViewModel, and a long-press popup menu for copying, deleting,
 * replying to and switching voice output. onCreate reads the fragment arguments, and onViewCreated
 * obtains the view models before initConversation starts message loading and subscribes
 * displayMessages, which pushes each list to the adapter. A "new messages" divider row lives only
 * in the adapter, so it is re-inserted after every list update. Group info refresh is coordinated
 * across onResume, initConversation, onGroupInfoApplied and a parent-scoped group observer through
 * conversationInitialized, pendingGroupLoad and waitingForGroupInfo. Observers registered with
 * observeForever, the receive-message listener and the popup mask must be torn down in
 * onDestroyView and hidePopup.
 */
package com.ralvifen.local.chat.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.chat.ThemeMode
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.utils.ClipboardHelper
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.SharedPreferencesUtils
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.bean.GiftPresentMessage
import com.ralvifen.local.chat.conversation.extension.InputMode
import com.ralvifen.local.chat.conversation.extension.RongExtension
import com.ralvifen.local.chat.conversation.extension.RongExtensionViewModel
import com.ralvifen.local.chat.conversation.extension.WhatsUpState
import com.ralvifen.local.chat.conversation.extension.component.reply.ReplyData
import com.ralvifen.local.chat.entity.ConsentMessage
import com.ralvifen.local.chat.entity.FlickerMessage
import com.ralvifen.local.chat.entity.PokeMessage
import com.ralvifen.local.chat.entity.QuickMessage
import com.ralvifen.local.chat.entity.SafeHelpMessage
import com.ralvifen.local.chat.entity.WhatsUpMessage
import com.ralvifen.local.chat.imhepler.IMCenter
import com.ralvifen.local.chat.imhepler.IMUserManager
import com.ralvifen.local.chat.manager.AudioRecordManager
import com.ralvifen.local.chat.message.viewmodel.MessageViewModel
import com.ralvifen.local.chat.ui.ConversationFullScreenLottieHandler
import com.ralvifen.local.chat.ui.viewmodel.SpaceConversationViewModel
import com.ralvifen.local.chat.widget.FrameLayoutWithHole
import com.ralvifen.local.chat.widget.refresh.SmartRefreshLayout
import com.ralvifen.local.chat.widget.refresh.constant.RefreshState
import com.ralvifen.local.chat.widget.refresh.wrapper.RongRefreshHeader
import com.ralvifen.local.model.GroupConversationBean
import com.ralvifen.local.purse.getAnimManager
import com.ralvifen.local.unity.bean.ReceiveNoticePoke
import com.ralvifen.local.utils.GroupConversationCacheManage
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.GsonUtils
import com.elvaren.improxy.compat.imlib.IRongCallback
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.rong.common.RLog
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import io.rong.message.CommandMessage
import io.rong.message.HistoryDividerMessage
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import org.json.JSONException
import org.json.JSONObject
import unnamed.AudioPlayer
import unnamed.CameraFovHelper
import unnamed.ChatAreaHelper
import unnamed.ChatEventManager
import unnamed.ConversationActionListener
import unnamed.ConversationAdapter
import unnamed.ConversationHost
import unnamed.ConversationRules
import unnamed.CustomPopup
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.ItemCallback
import unnamed.OnLoadMoreListener
import unnamed.OnRefreshListener
import unnamed.PageRouter
import unnamed.RefreshEvent
import unnamed.RefreshLayout
import unnamed.ScrollHelper
import unnamed.ScrollListener
import unnamed.ScrollToBottomEvent
import unnamed.ScrollToOffsetEvent
import unnamed.ScrollToPositionEvent
import unnamed.ScrollToTopEvent
import unnamed.ToastEvent
import unnamed.ToastUtils
import unnamed.UiEvent
import unnamed.UiMessage
import utils.UserInfoServiceManager

/**
 * Implements several callback interfaces so that the adapter (built with this as its
 * ItemCallback), ChatEventManager and the refresh layout can all call back into the same instance.
 */
class ConversationFragment : BaseFragment(), OnRefreshListener, View.OnClickListener, OnLoadMoreListener, ItemCallback<UiMessage>, ConversationActionListener, ConversationHost {
    /**
     * Scoped to the parent fragment and shared with it; requireParentFragment throws when there is
     * no parent, so this fragment must be hosted inside another fragment before onCreate runs.
     */
    private val spaceViewModel by lazy { ViewModelProvider(requireParentFragment()).get(SpaceConversationViewModel::class.java) }
    /**
     * Kept as fields so that the exact instances passed to observeForever can be removed again in
     * onDestroyView.
     */
    private val eventObserver = Observer<UiEvent?> { event: UiEvent? -> this.handleEvent(event) }
    private val messagesObserver = Observer<List<UiMessage>> { uiMessages: List<UiMessage> ->
        this.displayMessages(uiMessages)
    }
    /**
     * Reports reaching the bottom to scrollCallback, and rebinds the divider row whenever a scroll
     * starts or stops while the divider is outside the visible range.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // scrollDirection 1 means the list can still scroll up but not down, so the list is at
            // its bottom edge. Example: with a threshold of 500 px and a list height of 420 px,
            // onScrolledBottom fires; at 600 px it does not.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollCallback != null && scrollDirection == 1) {
                var threshold = ChatAreaHelper.defaultChatHeight()
                if (ConversationRules.isSpecialConversation(
                        this@ConversationFragment.targetId,
                        this@ConversationFragment.conversationType
                    )
                ) {
                    threshold = ChatAreaHelper.specialChatHeight()
                }
                if (mList.height < threshold) {
                    scrollCallback?.onScrolledBottom()
                    LogUtils.i(
                        TAG,
                        "newState : " + newState + "     onScrolledBottom      mList : " + mList.height + "       " + ChatAreaHelper.defaultChatHeight()
                    )
                }
            }
            // The scrolling flag marks the first state change of a gesture. The divider is rebound
            // only when it lies above the first visible item or below the last visible one.
            if (!this@ConversationFragment.scrolling) {
                this@ConversationFragment.scrolling = true
                if (this@ConversationFragment.newMessageDividerShown) {
                    if (dividerPosition <= mLinearLayoutManager.findLastVisibleItemPosition()) {
                        if (dividerPosition < mLinearLayoutManager.findFirstVisibleItemPosition()) {
                            this@ConversationFragment.adapter.notifyItemChanged(dividerPosition)
                        }
                    } else {
                        this@ConversationFragment.adapter.notifyItemChanged(dividerPosition)
                    }
                }
            }
            // When scrolling settles, the divider is rebound only when it ends up off screen,
            // which is the same rule used when a gesture starts.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                this@ConversationFragment.scrolling = false
                if (this@ConversationFragment.newMessageDividerShown) {
                    if (dividerPosition <= mLinearLayoutManager.findLastVisibleItemPosition() && dividerPosition >= mLinearLayoutManager.findFirstVisibleItemPosition()) {
                    } else {
                        this@ConversationFragment.adapter.notifyItemChanged(dividerPosition)
                    }
                }
            }
        }


        // scrollDirection becomes -1 when the list cannot scroll up (top), 1 when it can scroll up
        // but not down (bottom), and 0 when it is in between.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            this@ConversationFragment.mMessageViewModel?.onListScrolled(recyclerView, dx, dy)
            this@ConversationFragment.scrollDirection =
                if (recyclerView.canScrollVertically(-1)) if (recyclerView.canScrollVertically(
                        1
                    )
                ) 0 else 1 else -1
        }
    }

    /**
     * Delete and update requests from item views reach onItemDeleteRequested and onItemUpdated
     * through this adapter.
     */
    private val adapter: ConversationAdapter = ConversationAdapter(this)

    /**
     * Holds the last value emitted by pendingMessageLive; it is written only in onMessageChanged.
     */
    private var pendingMessage: Message? = null

    /**
     * Set by onResume when the conversation is not initialized yet; initConversation consumes it
     * by calling refreshGroupInfo once and clearing it.
     */
    private var pendingGroupLoad = false

    private var mMessageViewModel: MessageViewModel? = null
    //消息列表
    private lateinit var mList: RecyclerView
    //下拉刷新
    private lateinit var mRefreshLayout: SmartRefreshLayout
    /**
     * Can be injected through attachExtensionViewModel; onViewCreated creates one only while this
     * is still null.
     */
    var extensionViewModel: RongExtensionViewModel? = null
        private set

    /**
     * Filled once from the host activity's intent extras and passed unchanged to initMessages.
     */
    private var intentExtras: Bundle? = null
    private lateinit var extension: RongExtension
    private var messageListener: RongIMClient.OnReceiveMessageWrapperListener? = null
    private lateinit var rootView: View

    private lateinit var mLinearLayoutManager: LinearLayoutManager

    /**
     * Replaced in onCreate from the arguments; stays PRIVATE when there are no arguments.
     */
    private var conversationType: ConversationType = ConversationType.PRIVATE
    private var targetId: String? = null

    /**
     * True until the first displayMessages pass. That pass is the only one that scrolls to the
     * last item and looks for an unread gift, because checkLastUnreadGiftMessage runs before the
     * flag is cleared.
     */
    private var isFirstLoad = true

    //是否未读查看
    var newMessageDividerShown = false
        private set

    /**
     * Adapter index of the new-message divider, or -1 when unknown; it is shifted and clamped in
     * displayMessages.
     */
    private var dividerPosition = -1

    private lateinit var audioManager: AudioManager
    /**
     * Zero means unset. onCreate fills it from the arguments only while it is still zero, and
     * onGroupInfoApplied overwrites it. A value of 21 makes setReplyData do nothing.
     */
    private var groupStatus = 0

    private var scrollCallback: ScrollListener? = null
    /**
     * Set by refreshGroupInfo when no member map is cached; the group observer in onCreate reacts
     * only while this is true.
     */
    private var waitingForGroupInfo = false

    /**
     * Resume timestamp in wall-clock milliseconds, used to compute the duration reported on pause.
     */
    private var lastResumeTime = 0L

    /**
     * Becomes true only after initConversation passes its argument check, so a failed check lets
     * onGroupInfoApplied retry later.
     */
    private var conversationInitialized = false

    private var scrolling = false

    private var scrollDirection = 0

    /**
     * Ensures scrollToUnreadDivider inserts the divider at most once per fragment instance.
     */
    private var dividerScheduled = false

    private var scrollHelper: ScrollHelper? = null

    /**
     * Mirrors the view model's total unread count through a viewLifecycleOwner-bound observer.
     */
    private var totalUnreadCount = 0

    //chat theme
    private var themeMode: ThemeMode = ThemeMode.IM
    /**
     * Reassigned on every deleteMessage call; only the latest dialog is referenced.
     */
    private lateinit var dialog: SystemDialog

    /**
     * Size of the previous list given to displayMessages; used to detect a whole page of older
     * messages prepended above the divider.
     */
    private var lastListSize = 0

    /**
     * The first access must happen while the fragment is attached to an activity with a window,
     * because the decor view is cast to a non-null ViewGroup. It adds itself as a lifecycle
     * observer on that first access, which occurs in onViewCreated.
     */
    private val fullScreenLottieHandler by lazy {
        val contentRoot: ViewGroup = activity?.window?.decorView as ViewGroup
        ConversationFullScreenLottieHandler(contentRoot, this).also {
            lifecycle.addObserver(it)
        }
    }

    /**
     * Null until onViewCreated has created the message view model.
     */
    val messageContents: List<MessageContent>?
        get() = mMessageViewModel?.messageContents

    /**
     * Has an effect only when called before onViewCreated; otherwise that method has already
     * created its own view model from the parent or this fragment.
     */
    fun attachExtensionViewModel(rongExtensionViewModel: RongExtensionViewModel) {
        extensionViewModel = rongExtensionViewModel
    }

    /**
     * Fed by pendingMessageLive. It looks up the message's index in the view model and, when the
     * index is non-negative, asks scrollToUnreadDivider to place the divider there; that method
     * may still decline.
     */
    private fun onMessageChanged(w: Message?) {
        pendingMessage = w
        if (w != null) {
            val vm = mMessageViewModel
            if (vm != null) {
                dividerPosition = vm.indexOfMessage(w)
                if (dividerPosition >= 0) {
                    scrollToUnreadDivider()
                }
            }
        }
    }

    /**
     * Opens the profile page for non-official conversations and always returns true, so the click
     * counts as handled even when nothing opens. Clicking your own message passes your own user
     * id; clicking any other message passes the conversation's targetId.
     */
    override fun onMessageClickFallback(
        context: Context?,
        conversationType: ConversationType?,
        userInfo: UserInfo?,
        targetId: String?
    ): Boolean {
        if (context != null && !isOfficial) {
            val params: MutableMap<String, String?> = LinkedHashMap()

            val clickedUserId: String? = userInfo?.userId
            val currentUser = IMUserManager.getInstanceLazy().getCurrentUserInfo()
            if (clickedUserId == currentUser?.userId) {
                params["userid"] = UserInfoServiceManager.getUserId()
            } else {
                params["userid"] = targetId ?: ""
            }
            params["previousPage"] = "PagePrivateLetter"

            PageRouter.open(context, "profile_page", params)
        }
        return true
    }

    /**
     * Returning false leaves avatar clicks to the caller's default handling.
     */
    override fun onAvatarClick(
        context: Context?,
        conversationType: ConversationType?,
        userInfo: UserInfo?,
        targetId: String?
    ): Boolean {
        return false
    }

    /**
     * Works only for non-official conversations and only when the clicked target matches this
     * conversation. It sends a PokeMessage and, when that succeeds, a follow-up CommandMessage.
     * The tracking event is logged right after the send starts, whatever the send's outcome, and
     * the method always returns true.
     */
    override fun onPokeClick(
        context: Context?,
        conversationType: ConversationType?,
        userInfo: UserInfo?,
        targetId: String?
    ): Boolean {
        //打招呼
        if (!isOfficial && targetId.equals(this.targetId, ignoreCase = false)) {
            // Sender and receiver names and ids are copied from the parent's shared view model at
            // the moment of the click.
            val info = spaceViewModel.userInfos
            val message = PokeMessage()
            val describe = getString(R.string.poke_a_stamp_push)
            message.describe = describe
            message.sender = info.sender?.nickname
            message.receiver = info.receiver?.nickname
            message.senderId = info.sender?.userid
            message.receiverId = info.receiver?.userid


            // Always addressed as a PRIVATE conversation to this fragment's targetId, whatever
            // conversationType holds.
            val imMessage =
                `Message`.obtain(this.targetId, ConversationType.PRIVATE, message)
            IMCenter.getInstance()
                .sendMessage2(imMessage,
                    message.describe,
                    message.describe,
                    object : IRongCallback.ISendMessageCallback {
                        override fun onAttached(message: `Message`) {
                        }

                        override fun onSuccess(message: `Message`) {
                            //取最新的userInfos
                            val pokeNotice = ReceiveNoticePoke()
                            pokeNotice.msg = "interact"
                            pokeNotice.status = 1
                            val extra = ReceiveNoticePoke.ExtraDTO()
                            val u = spaceViewModel.userInfos
                            extra.profile = u.sender?.profile ?: ""
                            extra.nickname = u.sender?.nickname ?: ""
                            extra.userid = u.sender?.userid ?: ""
                            pokeNotice.extra = extra
                            // The command payload is the Gson JSON of pokeNotice and goes to the
                            // receiver id taken from userInfos. Errors from this second send are
                            // ignored.
                            val receiveMessageContent: `MessageContent` = CommandMessage.obtain(
                                "interact",
                                GsonUtils.getGson().toJson(pokeNotice)
                            )
                            val message1 = `Message`.obtain(
                                u.receiver?.userid,
                                ConversationType.PRIVATE, receiveMessageContent
                            )
                            RongIMClient.getInstance().sendMessage(
                                message1,
                                null,
                                null,
                                object : IRongCallback.ISendMessageCallback {
                                    override fun onAttached(message: `Message`) {}
                                    override fun onSuccess(message: `Message`) {}
                                    override fun onError(
                                        message: `Message`,
                                        errorCode: RongIMClient.ErrorCode
                                    ) {
                                    }
                                })
                        }

                        override fun onError(
                            message: `Message`,
                            errorCode: RongIMClient.ErrorCode
                        ) {
                        }
                    })
            //点击事件
            LocalTrack.doubleClick(LocalTrack.PageParams().apply {
                withParam("page", "PagePrivateLetterChat")
                withParam("card", "head_card")
                withParam("author_id", this@ConversationFragment.targetId)
            }.toJson())
        }
        return true
    }

    override fun onMessageBlocked(context: Context, view: View, message: `Message`): Boolean {
        return false

    }

    /**
     * Returns false when the view model does not exist yet, so no deletion happens before
     * onViewCreated.
     */
    override fun onItemDeleteRequested(position: Int, uiMessage: UiMessage?): Boolean {
        return mMessageViewModel != null && mMessageViewModel!!.tryDeleteMessage(position, uiMessage)
    }

    override fun onItemUpdated(position: Int, uiMessage: UiMessage?) {
        mMessageViewModel?.updateMessage(position, uiMessage)
    }

    /**
     * Maps the integer argument to a conversation type, and the first check wins. Example: type 3
     * without isOfficial gives GROUP; type 3 with isOfficial gives SYSTEM; any other value gives
     * PRIVATE.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            targetId = requireArguments().getString(TARGETID)
            nickname = requireArguments().getString(NICKNAME)
            profile = requireArguments().getString(PROFILE)
            isOfficial = requireArguments().getBoolean(ISOFFICIAL)
            pageSource = requireArguments().getString(PAGE_SOURCE)
            openPanelInputMode = requireArguments().getString(OPEN_PANEL_INPUT_MODE)
            val type = requireArguments().getInt(CONVERSATION_TYPE)
            this.conversationType =
                if (type == 6 || isOfficial) ConversationType.SYSTEM
                else if (type == 3) ConversationType.GROUP
                else ConversationType.PRIVATE

            // Only an unset (zero) status is taken from the arguments, so a status already applied
            // by onGroupInfoApplied is kept.
            if (groupStatus == 0) {
                groupStatus = requireArguments().getInt(GROUP_STATUS)
            }
            // Caches the peer's nickname and profile under the target id; onResume repeats this
            // because onDestroyView clears the cache.
            val userId = targetId
            if (userId != null) {
                IMUserManager.getInstanceLazy().cacheCurrentUserInfo(userId, nickname, profile)
            }

        }
        // The observer is tied to the parent fragment's lifecycle and ignores null beans. It acts
        // only after refreshGroupInfo found no cached members: it adopts the group name,
        // refreshes, then clears the flag so later emissions are ignored until another refresh
        // sets it again.
        val spaceViewModel = spaceViewModel
        spaceViewModel.observeGroupConversation(requireParentFragment()) { bean ->
            val groupBean = bean ?: return@observeGroupConversation
            if (!waitingForGroupInfo) return@observeGroupConversation
            nickname = groupBean.groupName
            refreshGroupInfo()
            waitingForGroupInfo = false
        }

        //注册埋点
        registerLifecycleLogger()

    }

    /**
     * 注册统一管理页面生命周期
     */
    private fun registerLifecycleLogger() {
        // 获取生命周期对象
        lifecycle.addObserver(object : LifecycleObserver {
            // Reports time on page when the fragment pauses. Groups use PageGroupChat with
            // group_id; every other type uses PagePrivateLetterChat with friend_id. Example:
            // resumed at 1,000,000 ms and paused at 1,060,000 ms reports 60,000.
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause(owner: LifecycleOwner) {
                val pageCode: String
                val fieldId: String
                if (conversationType == ConversationType.GROUP) {
                    fieldId = "group_id"
                    pageCode = "PageGroupChat"
                } else {
                    fieldId = "friend_id"
                    pageCode = "PagePrivateLetterChat"
                }
                LocalTrack.pageTime(LocalTrack.PageParams().apply {
                    withParam("page", pageCode)
                    withParam(fieldId, targetId)
                    withParam("duration_time", System.currentTimeMillis() - lastResumeTime)
                }.toJson())

            }


            // Paired with onPause: records the start of the visible period.
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(owner: LifecycleOwner) {
                lastResumeTime = System.currentTimeMillis()

            }
        })
    }


    /**
     * Builds the view tree and wires the list, the refresh layout and the audio manager. The
     * extension view is found here but hidden, although its pause, resume and destroy callbacks
     * are still forwarded.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A clickable container consumes touches that no child handles instead of letting them
        // reach views beneath the fragment.
        container?.setClickable(true)

        rootView = inflater.inflate(R.layout.fragment_conversation, container, false)
        mList = rootView.findViewById(R.id.rc_message_list)
        mRefreshLayout = rootView.findViewById(R.id.rc_refresh)

        mLinearLayoutManager = LinearLayoutManager(getContext())
        extension = rootView.findViewById(R.id.rc_extension)
        mList.setLayoutManager(mLinearLayoutManager)
        mList.setAdapter(adapter)
        mList.addOnScrollListener(scrollListener)
        // Without an item animator, the divider insert and item rebinds show immediately rather
        // than animated.
        mList.setItemAnimator(null)

        // Runs on every layout pass but writes only on a change. Content taller than the viewport
        // is stacked from the end so the newest messages sit at the bottom. Example: scroll range
        // 2000 px against extent 1200 px turns stackFromEnd on; 800 against 1200 turns it off.
        mList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val vertical =
                    mList.computeVerticalScrollRange() > mList.computeVerticalScrollExtent()
                if (vertical) {
                    if (!mLinearLayoutManager.stackFromEnd) {
                        mLinearLayoutManager.stackFromEnd = true
                    }
                } else if (!vertical) {
                    if (mLinearLayoutManager.stackFromEnd) {
                        mLinearLayoutManager.stackFromEnd = false
                    }
                }
            }
        })

        // audioManager is lateinit and assigned only when the fragment is added; setSpeakerphone
        // depends on it.
        if (isAdded) {
            audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        // Registered here, registered again in onResume and cleared in onStop, so events reach the
        // fragment only while it is started.
        ChatEventManager.getInstance().setListener(this)
        mRefreshLayout.setNestedScrollingEnabled(false)
        // Pulling down calls onRefresh to load older messages and pulling up calls onLoadMore to
        // load newer ones; both finish when a RefreshEvent arrives.
        mRefreshLayout.setRefreshHeader(RongRefreshHeader(getContext()))
        mRefreshLayout.setRefreshFooter(RongRefreshHeader(getContext()))
        mRefreshLayout.setEnableLoadMore(true)
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
        scrollHelper = ScrollHelper()

        rootView.findViewById<View>(R.id.rc_extension).visibility =
            View.GONE
        return rootView
    }

    /**
     * observeForever observers are never removed automatically, so they are removed here;
     * otherwise they would keep touching the destroyed list. Observers bound to viewLifecycleOwner
     * in observeViewModels go away on their own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mMessageViewModel?.pendingMessageLive?.removeObserver(messageObserver)
        mList.removeOnScrollListener(scrollListener)
        mMessageViewModel?.also { vm ->
            vm.eventLive?.removeObserver(eventObserver)
            vm.messagesLive?.removeObserver(messagesObserver)
            vm.clearListeners()
        }

        scrollHelper?.detach()
        IMUserManager.getInstanceLazy().clearCachedUsers()

        // Removes the receive listener created by registerMessageListener so messages stop
        // reaching this fragment.
        messageListener?.also { ChatServiceManager.getInstance().removeOnReceiveMessageListener(it) }

        rootView.findViewById<RongExtension>(R.id.rc_extension)?.onDestroy()
        ChatEventManager.getInstance().helper.release()

    }

    /**
     * Forwards the pause to the view model and to the extension view.
     */
    override fun onPause() {
        super.onPause()
        mMessageViewModel?.onPausePage()
        rootView.findViewById<RongExtension>(R.id.rc_extension).onPause()
    }

    /**
     * Returns early without a view, because the key listener and extension lookup need one. Group
     * info is refreshed now if the conversation is initialized; otherwise the refresh is deferred
     * to initConversation through pendingGroupLoad.
     */
    override fun onResume() {
        super.onResume()
        if (view == null) return

        val userId = targetId
        if (userId != null) {
            IMUserManager.getInstanceLazy().cacheCurrentUserInfo(userId, nickname, profile)
        }

        ChatEventManager.getInstance().setListener(this)
        pageSource?.also { AudioRecordManager.getInstance().pageSource = it }
        mMessageViewModel?.onResumePage()
        view?.setOnKeyListener { v, keyCode, event -> onKeyBack(v, keyCode, event) }
        rootView.findViewById<RongExtension>(R.id.rc_extension).onResume()

        if (conversationInitialized) {
            refreshGroupInfo()
        } else {
            pendingGroupLoad = true
        }
    }

    /**
     * Only the ACTION_UP of a back key is consumed, and only when the view model handles it. The
     * ACTION_DOWN always returns false and passes through.
     */
    private fun onKeyBack(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        return event.action == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK && onBackPressed())
    }

    /**
     * Clears the ChatEventManager listener while stopped; onResume sets it again.
     */
    override fun onStop() {
        super.onStop()
        mMessageViewModel?.onStopPage()
        ChatEventManager.getInstance().setListener(null)
    }

    /**
     * The view models must exist before initConversation, because that method calls initMessages
     * and observeViewModels on them. The receive listener is registered after initialization.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = activity?.intent
        if (intentExtras == null) {
            intentExtras = intent?.extras
        }
        mMessageViewModel = ViewModelProvider(this)[MessageViewModel::class.java]
        if (extensionViewModel == null) {
            // Prefers the parent fragment as owner so the extension state is shared with the
            // parent; a fragment without a parent owns it itself.
            val owner: Fragment =
                if (parentFragment != null) requireParentFragment() else this
            extensionViewModel = ViewModelProvider(owner)[RongExtensionViewModel::class.java]
        }

        val userId = targetId
        if (userId != null) {
            initConversation(userId, conversationType, intentExtras, fullScreenLottieHandler)
        }
        // The page source string is handed to the extension as its state text when present.
        val stateText = pageSource
        if (stateText != null) {
            extensionViewModel?.setStateText(stateText)
        }

        registerMessageListener()
        val openMode: String? = openPanelInputMode
        // TextInput focuses the input after a 100 ms post, PhotoMode does nothing, and any other
        // string is parsed with InputMode.valueOf, which throws for a name that matches no
        // constant.
        if (!TextUtils.isEmpty(openMode) && extensionViewModel != null) {
            if (openMode == "TextInput") {
                view.postDelayed({ this.focusInput() }, 100)
            } else if (openMode != "PhotoMode") {
                val extensionViewModel1 = extensionViewModel
                val inputModeLive = extensionViewModel1?.inputModeLive
                inputModeLive?.value = if(openMode!=null) InputMode.valueOf(openMode) else null
            }
        }
    }


    /**
     * Sets a focus request flag on the extension view model; nothing happens while it is null.
     */
    private fun focusInput() {
        val vm = extensionViewModel
        if (vm != null) {
            vm.inputFocus = true
        }
    }

    /**
     * Returns true without measuring while the popup mask is shown or for special conversations.
     * It returns false when there is no layout manager, no child, or when the last child ends
     * above the list's bottom padding edge.
     */
    override val isAtBottom: Boolean
        get() {
            if (popupShowing) return true
            if (ConversationRules.isSpecialConversation(this.targetId, this.conversationType)) {
                return true
            }
            val layoutManager = mList.layoutManager ?: return false
            val childCount = layoutManager.childCount
            if (childCount == 0) {
                return false
            }
            val lastChildView = layoutManager.getChildAt(childCount - 1) ?: return false
            val lastPosition = layoutManager.getPosition(lastChildView)
            val bottom = lastChildView.bottom
            val referenceBottom =
                (mList.bottom - mList.paddingBottom)
            if (referenceBottom > bottom) {
                return false
            }
            return lastPosition != layoutManager.itemCount - 1 || bottom != referenceBottom
        }

    /**
     * Adapter data must not change while RecyclerView computes a layout, so such a call is
     * re-posted to run after it. Otherwise the list is installed and the adapter-only divider is
     * re-added.
     */
    private fun displayMessages(data: List<UiMessage>) {
        if (mList.isComputingLayout) {
            mList.post { this.displayMessages(data) }
        } else {
            fullScreenLottieHandler.showLastEmoji(data)
            checkLastUnreadGiftMessage(data)
            adapter.setItems(data)

            if (newMessageDividerShown) {
                // A growth of exactly PAGE_SIZE items is treated as a page of older messages
                // loaded above, so the divider moves down by that amount. Example: size 40 before
                // and 40 + PAGE_SIZE after moves position 5 to 5 + PAGE_SIZE.
                val difCount = data.size - lastListSize
                val pageSize = MessageViewModel.PAGE_SIZE
                if (difCount == pageSize) {
                    this.dividerPosition += pageSize
                }

                val dividerMessage = Message.obtain(
                    this.targetId,
                    this.conversationType,
                    HistoryDividerMessage.obtain(
                        context?.getString(R.string.message_chat_chat_center_newmessage)
                    )
                )
                dividerMessage.senderUserId = RongIMClient.getInstance().currentUserId
                val dividerUiMessage = UiMessage(dividerMessage)
                // Clamps to the last index so the insert stays in range. Example: 10 items and
                // position 12 insert the divider at 9, ahead of the last message; -1 inserts at
                // the top.
                if (dividerPosition >= adapter.items.size) {
                    this.dividerPosition = adapter.items.size - 1
                }

                adapter.items.add(
                    if (this.dividerPosition == -1) 0 else this.dividerPosition,
                    dividerUiMessage
                )
                adapter.notifyItemInserted(this.dividerPosition)
            }

            // Only the first list jumps straight to the newest message; later updates keep the
            // user's scroll position.
            if (isFirstLoad) {
                isFirstLoad = false
                mList.scrollToPosition(this.adapter.itemCount - 1)
            }
        }

        // ScrollHelper is attached after the next frame. On the re-post path this is skipped, and
        // the re-posted call attaches it instead.
        if (!mList.isComputingLayout) {
            mList.post { scrollHelper!!.attach(adapter) }
        }
        lastListSize = data.size
    }

    fun setThemeSwitchBtnClickListener(listener: View.OnClickListener) {

    }

    fun prepareLayout() {
    }


    /**
     * 显示气泡
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun showMessagePopup(context: Context?, view: View?, message: `Message`?): Boolean {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val popView = LayoutInflater.from(context).inflate(R.layout.pop_layout_white, null)
        val arrowImage = popView.findViewById<ImageView>(R.id.iv_pop_arrow)

        // spacing is used as a divisor of screen height in the upper branch and as a dp addend in
        // the lower branch; spacing1 is the dp_7 dimension in pixels.
        val spacing = 2
        val spacing1 = resources.getDimensionPixelSize(R.dimen.dp_7)
        val isAutoPlay = SharedPreferencesUtils.get(context, "voice_from", false)
        updatePopupButtons(message, popView, isAutoPlay)

        val popWindow: CustomPopup
        if (location[1] < 250) {

            popView.findViewById<LinearLayout>(R.id.pop_layout)
                .setBackgroundResource(R.drawable.white_95_corners_18_bg)
            arrowImage.setImageResource(R.drawable.icon_white_pop_arrow_up)

            val offx: Int
            if (message!!.getMessageDirection() == `Message`.MessageDirection.SEND) {
                popWindow = CustomPopup.PopupWindowBuilder(context)
                    .setView(popView)
                    .setOutsideTouchable(false)
                    .setFocusable(true)
                    .setAnimStyle(2)
                    .create()
                // Centres the popup over a wide bubble, otherwise shifts it. Example: bubble 600
                // px and popup 400 px gives (600 - 400) / 2 = 100; bubble 300 px gives spacing1 -
                // 100 for sent messages and -spacing1 for received ones.
                offx = if (view!!.width > popWindow.width) {
                    (view.width - popWindow.width) / 2
                } else {
                    spacing1 + (view.width - popWindow.width)
                }
            } else {
                popWindow = CustomPopup.PopupWindowBuilder(context)
                    .setView(popView)
                    .setOutsideTouchable(false)
                    .setFocusable(true)
                    .setAnimStyle(2)
                    .create()
                offx = if (view!!.width > popWindow.width) {
                    (view.width - popWindow.width) / 2
                } else {
                    -spacing1
                }
            }

            val pos = IntArray(2)
            mList.getLocationOnScreen(pos)
            showPopupMask(view, message.getMessageDirection() == `Message`.MessageDirection.SEND)
            // When the bubble's bottom reaches past the list's bottom on screen, the y offset
            // cancels the bubble's top and adds half the screen height; otherwise the popup drops
            // 30 px below the bubble.
            if (location[1] + view.height > pos[1] + mList.height) {
                popWindow.showAsDropDown(
                    view,
                    offx,
                    -location[1] + DensityUtil.getScreenHeight() / spacing
                )
            } else {
                popWindow.showAsDropDown(view, offx, 30)
            }

            // Widths are known only after the popup has laid out, so the arrow is positioned in a
            // posted task.
            arrowImage.post { alignArrow(arrowImage, view, popWindow, offx) }

        } else {
            popView.findViewById<LinearLayout>(R.id.pop_layout)
                .setBackgroundResource(R.drawable.white_95_corners_18_bg)
            arrowImage.setImageResource(R.drawable.icon_white_pop_arrow_down)
            val layoutParams = arrowImage.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

            val offx: Int
            if (message!!.getMessageDirection() == `Message`.MessageDirection.SEND) {
                popWindow = CustomPopup.PopupWindowBuilder(context)
                    .setView(popView)
                    .setOutsideTouchable(false)
                    .setAnimStyle(2)
                    .create()
                // Sent bubbles narrower than the popup shift it left by the width difference so
                // the right edges line up; received bubbles keep the left edge at offset 0.
                offx = if (view!!.width > popWindow.width) {
                    0
                } else {
                    -(popWindow.width - view.width)
                }
            } else {
                popWindow = CustomPopup.PopupWindowBuilder(context)
                    .setView(popView)
                    .setOutsideTouchable(false)
                    .setAnimStyle(2)
                    .create()
                offx = 0
            }
            showPopupMask(view!!, message.getMessageDirection() == `Message`.MessageDirection.SEND)
            // Example: a 2400 px screen gives a 800 px cut-off, so an anchor at 500 px opens 12 dp
            // below. An anchor at 1200 px with three items opens 12 + 132 dp above the bubble's
            // top, because subtracting view.height moves the offset from the bottom edge to the
            // top.
            if (location[1] < DensityUtil.getScreenHeight() / 3) {
                popWindow.showAsDropDown(view, offx, DensityUtil.dp2px(spacing + 10.toFloat()))
            } else {
                popWindow.showAsDropDown(
                    view,
                    offx,
                    -DensityUtil.dp2px(spacing + 10.toFloat()) - DensityUtil.dp2px(
                        popupItemCount * 44.0f
                    ) - view.height
                )
            }
        }

        val popup = popWindow
        val content = message.getContent()
        // The voice_from preference picks the action: false wires the speaker action and true
        // wires the earpiece action, matching the labels set in updatePopupButtons.
        if (content is VoiceMessage) {
            val firstButton = popView.findViewById<RelativeLayout>(R.id.first_button)

            if (!(isAutoPlay as Boolean)) {
                firstButton.setOnClickListener { v: View? ->
                    onSpeakerClick(
                        context,
                        popup,
                        view,
                        message,
                        v
                    )
                }
            } else {
                firstButton.setOnClickListener { v: View? ->
                    onEarpieceClick(
                        context,
                        popup,
                        view,
                        message,
                        v
                    )
                }
            }

        } else if (content is TextMessage) {
            popView.findViewById<RelativeLayout>(R.id.first_button)
                .setOnClickListener { v: View? ->
                    onCopyTextClick(
                        context,
                        popup,
                        view,
                        message,
                        v
                    )
                }
        } else if (content is SafeHelpMessage) {
            popView.findViewById<RelativeLayout>(R.id.first_button)
                .setOnClickListener { v: View? ->
                    onCopySafeHelpClick(
                        context,
                        popup,
                        view,
                        message,
                        v
                    )
                }
        } else if (content is QuickMessage) {
            // Only quick messages of type 0 get a copy action, as in updatePopupButtons; other
            // types leave the first button unwired.
            if (content.type == 0) popView.findViewById<RelativeLayout>(R.id.first_button)
                .setOnClickListener { v: View? ->
                    onCopyQuickClick(
                        context,
                        popup,
                        view,
                        message,
                        v
                    )
                }
        } else if (content is ConsentMessage) {
            popView.findViewById<RelativeLayout>(R.id.first_button)
                .setOnClickListener { v: View? ->
                    onCopyConsentClick(
                        context,
                        popup,
                        view,
                        message,
                        v
                    )
                }
        }

        // Delete and reply are always wired; updatePopupButtons decides whether the reply button
        // is visible.
        popView.findViewById<RelativeLayout>(R.id.second_button)
            .setOnClickListener { v: View -> this.onDeleteClick(message, popup, view, v) }

        popView.findViewById<RelativeLayout>(R.id.reply_button)
            .setOnClickListener { v: View -> this.onReplyClick(message, popup, view, v) }

        return false
    }

    /**
     * Pull-down loads older messages and tells scrollCallback the top was reached; the spinner
     * stops when the view model emits RefreshFinish.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (mMessageViewModel != null) {
            mMessageViewModel?.loadOlderMessages()
            scrollCallback?.onScrolledTop()
            LogUtils.i(
                TAG,
                "newState :  newState" + "     onScrolledTop      mList : " + mList.height
            )
        }
    }

    /**
     * Pull-up loads newer messages; LoadFinish stops the footer.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mMessageViewModel?.loadNewerMessages()
    }

    override fun onClick(v: View?) {
    }

    /**
     * Builds a HistoryDividerMessage credited to the current user and inserts it straight into the
     * adapter rather than the view model. Setting newMessageDividerShown makes displayMessages
     * re-insert it after each update.
     */
    private fun insertDividerAt(position: Int) {
        val message = `Message`.obtain(
            this.targetId,
            this.conversationType,
            HistoryDividerMessage.obtain(context?.getString(R.string.message_chat_chat_center_newmessage))
        )
        message.senderUserId = RongIMClient.getInstance().currentUserId
        val dividerUiMessage = UiMessage(message)

        adapter.items.add(position, dividerUiMessage)
        adapter.notifyItemInserted(position)
        newMessageDividerShown = true
    }

    /**
     * isLeft carries the sent/received flag used in showPopupMask, so the bubble colour set for
     * the popup is replaced by a colour chosen by direction. popupShowing is cleared only when a
     * mask exists to remove.
     */
    private fun hidePopup(view: View, isLeft: Boolean) {
        val bgView = view.findViewById<View?>(R.id.rc_content_bg)
        val bg = bgView?.background
        if (bg is GradientDrawable) {
            if (isLeft) {
                bg.setColor(-0x4d3c0030)
            } else {
                bg.setColor(-0x4d000001)
            }
        } else if (bg is ColorDrawable) {
            bg.setColor(if (isLeft) -0x4d3c0030 else -0x4d000001)
        }
        val popupMaskView = popupMask
        if (popupMaskView != null) {
            activity?.findViewById<ViewGroup?>(android.R.id.content)
                ?.removeView(popupMaskView)
            popupShowing = false
        }
    }

    /**
     * Only automatic scrolls that the user did not trigger move the list to the bottom.
     */
    override fun onScrollToBottomRequested(fromUser: Boolean, autoScroll: Boolean) {
        if (autoScroll && !fromUser) {
            scrollToBottom()
        }
    }

    /**
     * Only an expanding extension pulls the list to the bottom; collapsing leaves the position
     * alone.
     */
    override fun onExtensionHeightChanged(height: Int, collapsed: Boolean) {
        if (!collapsed) {
            scrollToBottom()
        }
    }

    /**
     * Rebinds the divider when it is shown. On a withdraw, a known targetId is reported with code
     * 4 when readWithdraw is set and 0 otherwise.
     */
    override fun onReadStatusChanged(readWithdraw: Boolean, withDraw: Boolean) {
        if (newMessageDividerShown) {
            adapter.notifyItemChanged(dividerPosition)
        }

        if (withDraw) {
            val extraStr = targetId
            if (readWithdraw) {
                if (extraStr != null) {
                    CameraFovHelper.report(4, extraStr, conversationType)
                }
            } else {
                if (extraStr != null) {
                    CameraFovHelper.report(0, extraStr, conversationType)
                }
            }
        }
    }

    /**
     * Declines when the divider was already placed or when fewer than 6 items follow its position.
     * Example: with 20 items, position 16 leaves 4 and is skipped, while position 10 leaves 10 and
     * is inserted if within the adapter's range.
     */
    private fun scrollToUnreadDivider() {
        val itemCount = adapter.items.size
        if (dividerScheduled || itemCount - dividerPosition < 6) {
            return
        }
        dividerScheduled = true
        mLinearLayoutManager.findLastVisibleItemPosition()
        mLinearLayoutManager.findFirstVisibleItemPosition()
        if (dividerPosition in 0..this.adapter.itemCount - 1) {
            insertDividerAt(this.dividerPosition)
        }
    }

    /**
     * Dispatches view model events. Top requests re-run onListScrolled with zero deltas instead of
     * scrolling. Position and offset requests both scroll to messageStartIndex plus the offset.
     */
    private fun handleEvent(event: UiEvent?) {
        if (event == null) return
        if (event is RefreshEvent) {
            handleRefreshState(event.state)
        } else if (event is ToastEvent) {
            ToastUtils.show(event.message)
        } else if (event is ScrollToBottomEvent) {
            mList.scrollToPosition(this.adapter.itemCount - 1)
        } else if (event is ScrollToTopEvent) {
            mMessageViewModel!!.onListScrolled(mList, 0, 0)
        } else if (event is ScrollToPositionEvent) {
            mList.scrollToPosition(this.adapter.messageStartIndex + event.offset)
        } else if (event is ScrollToOffsetEvent) {
            mList.scrollToPosition(this.adapter.messageStartIndex + event.offset)
        }
    }

    /**
     * Uses the layout manager's count, which includes the divider row; without a layout manager
     * nothing happens.
     */
    private fun scrollToBottom() {
        val layoutManager = mList.layoutManager ?: return
        mList.scrollToPosition(layoutManager.itemCount - 1)
    }

    /**
     * Only the two finish states stop the refresh header or footer; other states are ignored.
     */
    private fun handleRefreshState(state: RefreshState?) {
        if (state == RefreshState.RefreshFinish) {
            mRefreshLayout.finishRefresh()
        } else if (state == RefreshState.LoadFinish) {
            mRefreshLayout.finishLoadMore()
        }
    }

    /**
     * The duration argument is not passed on; ToastUtils shows the message with its own duration.
     */
    fun showToast(message: String, duration: Int) {
        ToastUtils.show(message)
    }

    /**
     * Without a view model the back press is not consumed.
     */
    override fun onBackPressed(): Boolean {
        return mMessageViewModel?.handleBackPressed() ?: false
    }

    /**
     * 观察ViewModel的数据变化
     */
    private fun observeViewModels() {
        // These two use observeForever and are removed in onDestroyView. The rest bind to
        // viewLifecycleOwner. The board observer ignores its value and scrolls to the bottom 150
        // ms after each change. mMessageViewModel must already be set, as onViewCreated ensures.
        this.mMessageViewModel?.also { vm ->
            vm.eventLive?.observeForever(eventObserver)
            vm.messagesLive?.observeForever(messagesObserver)
        }
        val extensionVm = this.extensionViewModel
        extensionVm?.boardExpandedLive?.observe(
            viewLifecycleOwner
        ) { expanded: Boolean? -> mList.postDelayed({ scrollToBottom() }, 150) }
        val data = mMessageViewModel!!.geTotalUnreadCount()
        data.observe(
            viewLifecycleOwner
        ) { totalUnreadCount = it }

        mMessageViewModel!!.pendingMessageLive.observeForever(messageObserver)
    }

    /**
     * 设置回复文本消息
     */
    private fun setReplyData(message: `Message`) {
        // Returns at once when groupStatus is 21. Otherwise it fills ReplyData from the message
        // type, sets the title to your own nickname for sent messages or to the sender's name
        // otherwise, publishes it and switches the input to text.
        if (groupStatus == 21) return
        val replyData = ReplyData()
        replyData.senderId = message.getSenderUserId()
        val content = message.getContent()
        if (content is TextMessage) {
            replyData.content = content.content
            replyData.replyMessageType = "3"
            extensionViewModel!!.replyDataLive.value = replyData
        } else if (content is QuickMessage) {
            if (content.type == 0) {
                replyData.content = content.text
                replyData.replyMessageType = "3"
            } else if (content.type == 2) {
                replyData.imageUrl = content.flicker.thumb.url
                replyData.replyMessageType = "0"
            }
            extensionViewModel!!.replyDataLive.value = replyData
        } else if (content is FlickerMessage) {
            replyData.replyMessageType = "0"
            replyData.imageUrl = content.thumb.url
        } else if (content is ImageMessage) {
            // The image reply type comes from the expansion's photoSource, then from the same key
            // in the extra JSON. Malformed extra JSON is printed and the type stays null.
            if (message.expansion != null && message.expansion.get("photoSource") != null) {
                replyData.replyMessageType = message.expansion.get("photoSource") as String?
            }
            if (replyData.replyMessageType == null && message.content.extra != null) {
                try {
                    val jsonObject = JSONObject(message.content.extra)
                    if (jsonObject.has("photoSource")) {
                        replyData.replyMessageType = jsonObject.optString("photoSource")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // mediaUrl becomes the preview image; a missing URL leaves imageUrl unset.
            if (content.mediaUrl != null) {
                replyData.imageUrl = content.mediaUrl.toString()
            }
        }

        if (message.getMessageDirection() == `Message`.MessageDirection.SEND) {
            replyData.title = UserInfoServiceManager.getNickname()

        } else {
            var name: String? = null
            // Private chats reuse the conversation nickname. Groups scan the cached member list
            // for the sender's id, and the title stays null when the group or member is not found.
            if (message.getConversationType() == ConversationType.PRIVATE) {
                name = this.nickname
            } else {
                val conversationCache =
                    GroupManagerService.getGroupInfo(
                        message.getTargetId()
                    )
                val members = conversationCache?.groupMembers
                if (members != null) {
                    for (mem in members) {
                        if (mem.userid == message.getSenderUserId()) {
                            name = mem.username
                            break
                        }
                    }
                }
            }
            replyData.title = name
        }
        extensionViewModel!!.replyDataLive.value = replyData
        extensionViewModel!!.inputModeLive.value = InputMode.TextInput
    }

    /**
     * Applies status and name, caches the bean, and starts the conversation if onViewCreated could
     * not, for example because initConversation had rejected its input.
     */
    fun onGroupInfoApplied(groupInfo: GroupConversationBean) {
        groupStatus = groupInfo.groupStatus
        nickname = groupInfo.groupName
        GroupConversationCacheManage.getInstance()
            .cacheGroup(groupInfo.groupId, groupInfo)
        if (!conversationInitialized) {
            val userId = targetId
            if (userId != null) {
                initConversation(userId, conversationType, intentExtras, fullScreenLottieHandler)
            }
        }
    }


    /**
     * Rejects a null type or empty targetId with a log only, leaving conversationInitialized false
     * for a later retry. It marks initialization before loading, subscribes to the view model,
     * then runs a group refresh deferred by onResume.
     */
    private fun initConversation(
        targetId: String?,
        conversationType: ConversationType?,
        intentExtras: Bundle?,
        animHandler: ConversationFullScreenLottieHandler
    ) {
        if (conversationType == null || TextUtils.isEmpty(targetId)) {
            RLog.e(
                "--->",
                "Invalid intent data Must put targetId and conversation type to intent."
            )
            return
        }

        conversationInitialized = true
        this.mMessageViewModel?.initMessages(
            conversationType, targetId, intentExtras, animHandler
        )
        observeViewModels()

        if(pendingGroupLoad){
            refreshGroupInfo()
            pendingGroupLoad = false
        }

    }

    /**
     * Does nothing outside groups. With a cached member map it logs a page exposure carrying the
     * group name and member count; without one it waits for the parent's group observer.
     */
    private fun refreshGroupInfo() {
        if (conversationType != ConversationType.GROUP) return
        val mConversationGroup =
            GroupConversationCacheManage.getInstance().getGroupMemberMap(targetId?:"")
        if (mConversationGroup != null) {
            LocalTrack.exposePageLogged(LocalTrack.PageParams().apply {
                withParam("page", "PageGroupChat")
                withParam("group_id", targetId)
                withParam("group_name", nickname)
                withParam(
                    "friend_num",
                    GroupConversationCacheManage.getInstance().getGroupMemberMap(targetId?:"")?.size
                )
            }.toJson())
        } else {
            waitingForGroupInfo = true
        }
    }

    /**
     * Positions the arrow inside the popup. Example: bubble 600 px, popup 400 px and arrow 40 px
     * put x at (400 - 40) / 2 = 180; bubble 300 px with offset -20 gives 150 + 20 - 20 = 150.
     */
    private fun alignArrow(
        arrowImage: ImageView,
        anchorView: View,
        popupWindow: CustomPopup,
        xOffset: Int
    ) {
        val anchorWidth = anchorView.width
        val popupWidth = popupWindow.width
        if (anchorWidth > popupWidth) {
            val centerX = (popupWidth - arrowImage.width) / 2f
            arrowImage.x = centerX
        } else {
            val centerX = (anchorWidth / 2f) - xOffset - arrowImage.width / 2
            arrowImage.x = centerX
        }
    }


    private fun handleNewMessage(message: `Message`) {
        val content = message.getContent()
        // A photo or video whose expansion has photoSource 1 and sendType 4 resets the counter to
        // the normal state. A WhatsUp message resets it to its send time and marks it received.
        // A non-numeric value is treated as no match.
        if (content is ImageMessage || content is SightMessage) {
            // Expansion values are cast to String?; a value of another type would throw
            // ClassCastException.
            if (message.getExpansion() == null) return
            val photoSource = message.getExpansion().get("photoSource") as String?
            if (photoSource?.toIntOrNull() == 1) {
                val sendType = message.getExpansion().get("sendType") as String?
                if (sendType?.toIntOrNull() == 4) {
                    extensionViewModel?.resetWhatsUpCount(0L)
                    extensionViewModel?.whatsUpStateLive?.value = WhatsUpState.NormalState
                }
            }
        } else if (content is WhatsUpMessage) {
            extensionViewModel?.resetWhatsUpCount(message.getSentTime())
            extensionViewModel?.whatsUpStateLive?.value = WhatsUpState.IReceive
        }
    }

    /**
     * Kept as a field so the same instance can be removed in onDestroyView; it is used only after
     * construction.
     */
    private val messageObserver: Observer<`Message`?> =
        Observer<`Message`?> { message: `Message`? -> this.onMessageChanged(message) }

    /**
     * Creates a new listener on each call and keeps it for removal in onDestroyView. Only messages
     * whose target id equals this conversation and contains no underscore are handled, and every
     * message returns true.
     */
    private fun registerMessageListener() {
        this.messageListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(message: `Message`?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                if (message != null
                    && !message.getTargetId().contains("_")
                    && message.getTargetId() == this@ConversationFragment.targetId
                ) {
                    handleNewMessage(message)
                }
                return true
            }
        }
        ChatServiceManager.getInstance().addOnReceiveMessageListener(this.messageListener)
    }

    /**
     * Starts popupItemCount at 2 and raises it to 3 only for copyable content; voice messages show
     * the output toggle but keep 2. The count sizes the above-anchor offset in showMessagePopup.
     * Reply is shown only for text and image messages.
     */
    private fun updatePopupButtons(message: `Message`?, view: View, isAutoPlay: Any?) {
        popupItemCount = 2
        val content = message?.getContent()

        if (content is VoiceMessage) {
            view.findViewById<RelativeLayout>(R.id.first_button).visibility = View.VISIBLE
            if (isAutoPlay as Boolean) {
                view.findViewById<ImageView>(R.id.first_image)
                    .setBackgroundResource(R.drawable.white_pop_big_sound)
                view.findViewById<TextView>(R.id.first_text)
                    .setText(getString(R.string.message_chat_chat_menu_earspeaker))
            } else {
                view.findViewById<ImageView>(R.id.first_image)
                    .setBackgroundResource(R.drawable.white_pop_small_sound)
                view.findViewById<TextView>(R.id.first_text)
                    .setText(getString(R.string.message_chat_chat_menu_speaer))
            }
        } else {
            val isCopy = content is ConsentMessage
                    || content is TextMessage
                    || content is SafeHelpMessage
                    || (content is QuickMessage && content.type == 0)

            if (isCopy) {
                popupItemCount = 3
                view.findViewById<RelativeLayout>(R.id.first_button).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.first_image)
                    .setBackgroundResource(R.drawable.white_pop_copy)
                view.findViewById<TextView>(R.id.first_text)
                    .setText(getString(R.string.message_chat_chat_menu_copy))
            } else {
                view.findViewById<RelativeLayout>(R.id.first_button).visibility = View.GONE
            }
        }

        val canReply = content is TextMessage || content is ImageMessage

        if (canReply) {
            view.findViewById<RelativeLayout>(R.id.reply_button).visibility = View.VISIBLE
        } else {
            view.findViewById<RelativeLayout>(R.id.reply_button).visibility = View.GONE
        }
    }

    /**
     * Highlights the bubble by direction and covers the activity content with a dimmed
     * FrameLayoutWithHole built around the message view. A tap on the mask hides everything.
     * Without a context it returns before popupShowing is set.
     */
    private fun showPopupMask(messageView: View, isMine: Boolean) {
        val context = getContext() ?: return

        val contentBg = messageView.findViewById<View?>(R.id.rc_content_bg)
        val d = contentBg?.background
        if (d != null) {
            if (d is GradientDrawable) {
                if (isMine) {
                    d.setColor(-0x3c0030)
                } else {
                    d.setColor(-0x1)
                }
            } else if (d is ColorDrawable) {
                if (isMine) {
                    d.setColor(-0x3c0030)
                } else {
                    d.setColor(-0x1)
                }
            }
        }

        popupMask =
            FrameLayoutWithHole(
                context,
                resources.getColor(R.color.color_0B0B0B_60, null),
                messageView
            )
        // Consumes only ACTION_DOWN, which hides the mask; other events fall through.
        popupMask!!.setOnTouchListener(View.OnTouchListener { _, event: MotionEvent? ->
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                hidePopup(messageView, isMine)
                return@OnTouchListener true
            }
            false
        })

        val parentView = activity?.findViewById<ViewGroup?>(
            android.R.id.content
        )
        if (parentView != null) {
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            parentView.addView(popupMask, params)
        }
        // A synthetic ACTION_CANCEL ends the touch sequence of the long press, so the list does
        // not carry on with that gesture under the popup.
        rootView.dispatchTouchEvent(
            MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_CANCEL,
                10f, 10f, 0
            )
        )
        popupShowing = true
    }

    /**
     * Overlay added by showPopupMask to the activity content and removed by hidePopup.
     */
    private var popupMask: View? = null

    /**
     * Read by isAtBottom, which reports true while the popup is open.
     */
    private var popupShowing = false
    private var popupItemCount = 3
    /**
     * Copies the text when a context exists, then dismisses the popup and mask in every case,
     * keyed by the message direction.
     */
    private fun onCopyTextClick(context: Context?, popup: CustomPopup, view: View, message: `Message`, it: View?){
            context?.let {
                val content = message.content as TextMessage
                ClipboardHelper.setPrimaryClip(
                    it,
                    content.content
                )
                ToastUtils.show(
                    resources.getString(R.string.message_chat_chat_toast_copied)
                )
            }
            popup.dismiss()
            hidePopup(view, message.messageDirection == `Message`.MessageDirection.SEND)
        }


    /**
     * Prepares the reply first, then closes the popup and mask.
     */
    private fun onReplyClick(message: `Message`, popup: CustomPopup, view: View, it: View?){
        setReplyData(message)
        popup.dismiss()
        hidePopup(view, message.messageDirection == `Message`.MessageDirection.SEND)
    }

    /**
     * Asks for confirmation through deleteMessage; the popup closes before the user answers.
     */
    private fun onDeleteClick(message: `Message`, popup: CustomPopup, view: View, it: View?){
        deleteMessage(message)
        popup.dismiss()
        hidePopup(view, message.messageDirection == `Message`.MessageDirection.SEND)
    }

    private fun onCopyQuickClick(context: Context?, popup: CustomPopup, view: View, message: `Message`, it: View?){
            context?.let {
                val content = message.content as QuickMessage
                ClipboardHelper.setPrimaryClip(
                    it,
                    content.text
                )
                ToastUtils.show(
                    resources.getString(R.string.message_chat_chat_toast_copied)
                )
            }
            popup.dismiss()
            hidePopup(view, message.messageDirection == `Message`.MessageDirection.SEND)
        }

    private fun onCopySafeHelpClick(context: Context?, popup: CustomPopup, view: View, message: `Message`, it: View?){
        context?.let {
            val content = message.content as SafeHelpMessage
            ClipboardHelper.setPrimaryClip(
                it,
                content.content
            )
            ToastUtils.show(
                resources.getString(R.string.message_chat_chat_toast_copied)
            )
        }
        popup.dismiss()
        hidePopup(view, message.messageDirection == `Message`.MessageDirection.SEND)
    }

    private fun onCopyConsentClick(context: Context?, popup: CustomPopup, view: View, message: `Message`, it: View?){
        context?.let {
            val content = message.content as ConsentMessage
            ClipboardHelper.setPrimaryClip(
                it,
                content.describe
            )
            ToastUtils.show(
                resources.getString(R.string.message_chat_chat_toast_copied)
            )
        }
        popup.dismiss()
        hidePopup(view, message.messageDirection == `Message`.MessageDirection.SEND)
    }

    /**
     * Switches to the earpiece: updates the space view model and the voice_from preference, turns
     * the speaker off, stops current playback, then clicks the bubble so its own click handling
     * runs again.
     */
    private fun onEarpieceClick(context: Context?, popup: CustomPopup, view: View, message: `Message`, it: View?){
        spaceViewModel.setQuitedStatusOfSpace(false)
        showToast(
            resources.getString(R.string.message_chat_voicemessage_toast_earspeaker),
            Toast.LENGTH_SHORT
        )

        setSpeakerphone(false)

        SharedPreferencesUtils.put(context, "voice_from", false)
        popup.dismiss()
        hidePopup(view, message.messageDirection == `Message`.MessageDirection.SEND)
        AudioPlayer.getInstance().stop()
        view.performClick()
    }

    /**
     * Mirror of onEarpieceClick that turns the speaker on and stores true in voice_from.
     */
    private fun onSpeakerClick(context: Context?, popup: CustomPopup, view: View, message: `Message`, it: View?){
        spaceViewModel.setQuitedStatusOfSpace(true)
        showToast(
            resources.getString(R.string.message_chat_voicemessage_toast_speaker),
            Toast.LENGTH_SHORT
        )

        setSpeakerphone(true)

        SharedPreferencesUtils.put(context, "voice_from", true)
        popup.dismiss()
        hidePopup(view, message.messageDirection == `Message`.MessageDirection.SEND)
        AudioPlayer.getInstance().stop()
        view.performClick()
    }

    /**
     * Any failure is printed and swallowed, including the exception Kotlin raises when the
     * lateinit audioManager was never assigned.
     */
    private fun setSpeakerphone(speaker: Boolean) {
        try {
            if (speaker) {
                audioManager.setSpeakerphoneOn(true)
                audioManager.setMode(AudioManager.MODE_NORMAL)
            } else {
                audioManager.setSpeakerphoneOn(false)
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * After handling playback, it returns without a dialog when the fragment is detached. The
     * positive button is labelled cancel and the negative one delete, so only the negative choice
     * removes the message.
     */
    private fun deleteMessage(message: `Message`) {
        //如果正在播放该语音，需要停止播放
        if (message.getContent() is VoiceMessage && AudioPlayer.getInstance().isPlaying) {
            val currentUri = AudioPlayer.getInstance().currentUri
            val voiceMessageContent = message.getContent() as VoiceMessage
            if (currentUri == voiceMessageContent.uri) {
                AudioPlayer.getInstance().stop()
            }
        }
        if (!isAdded) return

        dialog = SystemDialog.create(requireActivity().supportFragmentManager)
            .setTitle(resources.getString(R.string.message_chat_chat_popup_delete))
            .showCancelView(true)
            .setPositive(resources.getString(R.string.message_chat_chat_popup_cancel))
            .setNegative(resources.getString(R.string.message_chat_menu_delete))
            .setRequestCode(REQUEST_CODE_DELETE_MESSAGE)


        dialog.setListener(deleteConfirmListener(message))
        dialog.show(requireActivity())
    }

    /**
     * Only onNegativeButtonClicked acts, passing the message to the view model for deletion.
     */
    private fun deleteConfirmListener(message: `Message`): SystemDialog.Listener {
        return object : SystemDialog.Listener {

            override fun onClick(dialog: Dialog?) {
            }

            override fun onPositiveButtonClicked() {
            }

            override fun onNegativeButtonClicked() {
                this@ConversationFragment.mMessageViewModel?.deleteMessage(message)
            }
        }
    }

    /**
     * Runs only on the first list. Later entries overwrite earlier ones, so the last unread gift
     * wins. Example: unread gifts A then B pick B.
     */
    private fun checkLastUnreadGiftMessage(messages: List<UiMessage>) {
        if (isFirstLoad) {
            var giftMessage: GiftPresentMessage? = null
            for (uiMessage in messages) {
                if (uiMessage?.message != null) {
                    val content = uiMessage.message?.content
                    if (content is GiftPresentMessage) {
                        if (!uiMessage.rawMessage.isRead) {
                            giftMessage = content
                        }
                    }
                }
            }

            if (giftMessage != null) {
                var receiveUserId: String? = null
                // The animation targets the other party: the receiver when you sent the gift, the
                // sender otherwise.
                if (giftMessage.getSendUserId() == UserInfoServiceManager.getUserId()) {
                    receiveUserId = giftMessage.getReceiveUserId()
                } else {
                    receiveUserId = giftMessage.getSendUserId()
                }
                val animUrl = giftMessage.getGiftAnimUrl()
                val animPath = getAnimManager().getAnimPath(animUrl)
                // A non-empty cached path is posted at once. Otherwise the animation is loaded and
                // both callbacks post the same eventPlayAnimPath event.
                if (animPath.length > 0) {
                    val jsonObject = JSONObject()
                    jsonObject.put("targetId", receiveUserId)
                    jsonObject.put("path", animPath)
                    EventBusManager.getInstance()
                        .post(EventMessage("eventPlayAnimPath", jsonObject))
                } else {
                    getAnimManager().loadAnim(receiveUserId, animUrl,
                        { id: String?, userAnimPath: String? ->
                            val jsonObject = JSONObject()
                            jsonObject.put("targetId", id)
                            jsonObject.put("path", userAnimPath)
                            EventBusManager.getInstance()
                                .post(EventMessage("eventPlayAnimPath", jsonObject))
                        },
                        { id: String?, userAnimPath: String? ->
                            val jsonObject = JSONObject()
                            jsonObject.put("targetId", id)
                            jsonObject.put("path", userAnimPath)
                            EventBusManager.getInstance()
                                .post(EventMessage("eventPlayAnimPath", jsonObject))
                        }
                    )
                }
            }
        }
    }

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    companion object {
        private const val TARGETID = "targetId"

        private const val CONVERSATION_TYPE = "conversationType"

        private const val ISOFFICIAL = "isOfficial"

        private const val PROFILE = "profile"

        private const val NICKNAME = "nickname"

        private const val PAGE_SOURCE = "page_source"

        private const val OPEN_PANEL_INPUT_MODE = "open_panel_input_mode"

        private const val GROUP_STATUS = "group_status"

        private const val TAG = "ConversationFragment"

        /**
         * Request code passed to the delete confirmation dialog.
         */
        private const val REQUEST_CODE_DELETE_MESSAGE = 10

        /**
         * Packs all arguments read back in onCreate. When an intent is given, its unreadCount
         * extra is copied too, defaulting to 0.
         */
        @JvmStatic
        fun newInstance(
            param1: String,
            name: String?,
            icon: String?,
            isOfficial: Boolean,
            pageSource: String?,
            openPanelInputMode: String?,
            conversationType: Int,
            intent: Intent?,
            groupStatus: Int = 0
        ): ConversationFragment {
            val fragment = ConversationFragment()
            val args = Bundle()
            args.putString(TARGETID, param1)
            args.putString(NICKNAME, name)
            args.putString(PROFILE, icon)
            args.putBoolean(ISOFFICIAL, isOfficial)
            args.putString(PAGE_SOURCE, pageSource)
            args.putString(OPEN_PANEL_INPUT_MODE, openPanelInputMode)
            args.putInt(CONVERSATION_TYPE, conversationType)
            args.putInt(GROUP_STATUS, groupStatus)

            if (intent != null) {
                args.putInt(
                    "unreadCount",
                    intent.getIntExtra("unreadCount", 0)
                )
            }
            fragment.setArguments(args)
            return fragment
        }

    }

    /** 接收主体 */
    private var nickname: String? = null
    /**
     * Cached with the nickname for the peer in onCreate and onResume.
     */
    private var profile: String? = null
    private var isOfficial = false
    private var pageSource: String? = null
    private var openPanelInputMode: String? = null

    /**
     * The callback receives onScrolledTop from pull-down and onScrolledBottom from the
     * idle-at-bottom check.
     */
    fun setScrollCallback(callback: ScrollListener) {
        this.scrollCallback = callback
    }

}
