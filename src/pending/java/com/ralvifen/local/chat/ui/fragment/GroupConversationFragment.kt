/*
 * Runs a group chat screen: it binds a MessageViewModel to one group, renders the view model's
 * message list in a RecyclerView inside a SmartRefreshLayout, and places a RongExtension input bar
 * below it. Arguments are read in onCreate and must be present before onCreateView and
 * onViewCreated use targetId, groupStatus and isOfficial. onViewCreated creates the view models,
 * then loadConversation subscribes the list to their LiveData. The scroll listener and the
 * new-message observer share unreadCount, targetPosition and dividerAdded to insert a temporary
 * "new messages" divider. Long-pressing a bubble opens a popup for speaker toggle, copy, delete
 * and quote, with quotes handed to the extension through RongExtensionViewModel. Lifecycle
 * callbacks forward pause, resume, stop and destroy to the view model and extension, and user
 * actions are reported through LocalTrack.
 */
package com.ralvifen.local.chat.ui.fragment

import android.content.Context
import android.content.DialogInterface
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvifen.common.WhatUpType
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.chat.ThemeMode
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.utils.ClipboardHelper
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.SharedPreferencesUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.conversation.extension.InputMode
import com.ralvifen.local.chat.conversation.extension.RongExtension
import com.ralvifen.local.chat.conversation.extension.RongExtensionViewModel
import com.ralvifen.local.chat.conversation.extension.WhatsUpState
import com.ralvifen.local.chat.conversation.extension.component.reply.ReplyData
import com.ralvifen.local.chat.dialog.InputAlertDialog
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
import com.ralvifen.local.chat.ui.group.viewmodel.GroupManagerViewModel
import com.ralvifen.local.chat.ui.viewmodel.SpaceConversationViewModel
import com.ralvifen.local.chat.widget.refresh.SmartRefreshLayout
import com.ralvifen.local.chat.widget.refresh.constant.RefreshState
import com.ralvifen.local.chat.widget.refresh.wrapper.RongRefreshHeader
import com.ralvifen.local.model.GroupMembers
import com.ralvifen.local.utils.GroupConversationCacheManage
import com.ralvifen.track.LocalTrack
import com.elvaren.improxy.compat.imlib.RongIMClient

import io.rong.common.RLog
import io.rong.imlib.IRongCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.HistoryDividerMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.AdapterBinder
import unnamed.AudioPlayManager
import unnamed.ConversationClickListener
import unnamed.ConversationListenerHolder
import com.example.zhouwei.library.CustomPopWindow
import unnamed.DataObserver
import unnamed.ItemCallback
import unnamed.JumpToPositionEvent
import unnamed.LoadMoreCallback
import unnamed.MessageListAdapter
import unnamed.PageEvent
import unnamed.PageRouter2
import unnamed.RefreshCallback
import unnamed.RefreshContainer
import unnamed.RefreshEvent
import unnamed.ScrollEvent
import unnamed.ScrollToEndEvent
import unnamed.ScrollToPositionEvent
import unnamed.ToastEvent
import unnamed.ToastUtils
import unnamed.TrackInfo
import unnamed.UiMessage
import androidx.lifecycle.ViewModelProvider

import utils.UserInfoServiceManager

/**
 * Acts as the refresh and load-more callback for mRefreshLayout, the item callback for
 * messageAdapter and the conversation click listener registered through
 * ConversationListenerHolder, so every list, avatar and bubble interaction lands in this class.
 */
class GroupConversationFragment : BaseFragment(), RefreshCallback, View.OnClickListener, LoadMoreCallback,
    ItemCallback<UiMessage>, ConversationClickListener {
    private lateinit var rootView: View
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var pollyMoveImage: AppCompatImageView
    /**
     * Public and lateinit: assigned in onCreateView, so reading it before the view exists throws.
     */
    lateinit var mList: RecyclerView
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var dialog: SystemDialog
    /**
     * Null until onViewCreated; many methods dereference it with !!, so they must not run before
     * the view is created.
     */
    private var messageViewModel: MessageViewModel? = null
    /**
     * Created in onViewCreated alongside messageViewModel; collapseRongExtension guards against
     * null, but quoteMessage and handleIncomingMessage use !!.
     */
    var rongExtensionViewModel: RongExtensionViewModel? = null
    /**
     * Filled from the host activity's intent extras only while still null, then passed to
     * bindConversation.
     */
    private var extras : Bundle? = null
    /**
     * Built at construction with this fragment as its item callback, so it outlives each view and
     * is re-attached to the new RecyclerView in onCreateView.
     */
    private val messageAdapter = MessageListAdapter(this)

    /**
     * Set by registerReceiveListener and removed from ChatServiceManager in onDestroyView.
     */
    private var receiveListener: RongIMClient.OnReceiveMessageWrapperListener? = null

    private val conversationType = Conversation.ConversationType.GROUP
    private var targetId: String? = null
    private var nickname: String? = null
    private var isOfficial = false
    private var pageSource: String? = null


    /**
     * Handed to rc_extension in onCreateView on every view creation.
     */
    private var inputLayoutMarginBottom = 0

    /**
     * Clears the stored listener only when the same instance is passed, so removing a different
     * listener leaves the current one in place.
     */
    fun removeThemeSwitchBtnClickListener(listener: View.OnClickListener) {
        if (listener == this.themeSwitchBtnClickListener) {
            this.themeSwitchBtnClickListener = null
        }
    }

    /**
     * Stored here and read only in onCreateView, so a listener set after the view exists is not
     * passed to rc_extension by this method.
     */
    fun setThemeSwitchBtnClickListener(listener: View.OnClickListener) {
        this.themeSwitchBtnClickListener = listener
    }

    /**
     * Does nothing before onViewCreated, because rongExtensionViewModel is still null then.
     */
    fun collapseRongExtension() {
        if (rongExtensionViewModel != null) {
            rongExtensionViewModel!!.collapseBoard()
        }
    }

    /**
     * Required by View.OnClickListener; clicks are handled through the callback interfaces
     * instead.
     */
    override fun onClick(v: View) {}


    /**
     * Reads the launch arguments before any view work, because onCreateView and onViewCreated
     * depend on targetId, isOfficial and groupStatus.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            targetId = it.getString("targetId")
            nickname = it.getString("nickname")
            // groupStatus is taken from arguments only while it is still 0, so a nonzero value
            // already held by this instance is not overwritten.
            if (groupStatus == 0) {
                groupStatus = it.getInt("group_status")
            }
            isOfficial = it.getBoolean("isOfficial")
            pageSource = it.getString("page_source")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Making the container clickable lets it consume touches that reach it instead of passing
        // them to views underneath.
        container?.isClickable = true
        rootView = inflater.inflate(R.layout.fragment_group_conversation, container, false)
        // rc_extension is lateinit and first assigned here; every later extension call depends on
        // this line having run.
        rc_extension = rootView.findViewById(R.id.rc_extension)
        mList = rootView.findViewById(R.id.rc_message_list)
        mRefreshLayout = rootView.findViewById(R.id.rc_refresh)
        pollyMoveImage = rootView.findViewById(R.id.img_polly_move)
        mLinearLayoutManager = LinearLayoutManager(context)
        if (mList != null) {
            mList.layoutManager = mLinearLayoutManager
            mList.adapter = messageAdapter
            mList.addOnScrollListener(scrollListener)
            // With no item animator, submitList updates and the divider insert and removal apply
            // without animation.
            mList.itemAnimator = null
            mList.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 内容超出一屏时从底部堆叠
                    val isNeedScroll =
                        mList.computeVerticalScrollRange() > mList.computeVerticalScrollExtent()
                    if (isNeedScroll) {
                        // Each flag is checked before assignment, because setting stackFromEnd
                        // requests a new layout; writing it unconditionally on every global layout
                        // pass would keep triggering layouts.
                        if (!mLinearLayoutManager.stackFromEnd) mLinearLayoutManager.stackFromEnd = true
                    } else {
                        if (mLinearLayoutManager.stackFromEnd) mLinearLayoutManager.stackFromEnd = false
                    }
                }
            })
            // Any touch on the list collapses the extension board; returning false lets the
            // RecyclerView still handle the touch and scroll.
            mList.setOnTouchListener { v: View?, event: MotionEvent? ->
                collapseRongExtension()
                false
            }
        }
        // The !! on the next line throws if the system returns no AudioManager; applySpeakerOutput
        // relies on this field.
        val systemService =
            requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        audioManager = systemService!!
        // Registers this fragment as the click listener; onStop clears it and onResume sets it
        // again.
        ConversationListenerHolder.getInstance().setListener(this)
        mRefreshLayout.setNestedScrollingEnabled(false)
        mRefreshLayout.setRefreshHeader(
            RongRefreshHeader(context)
        )
        mRefreshLayout.setRefreshFooter(
            RongRefreshHeader(
                context
            )
        )
        // Pull-to-refresh stays off until onViewCreated binds the conversation and turns it back
        // on.
        mRefreshLayout.setEnableRefresh(false)
        // Both gestures route to onRefresh and onLoadMore, which only forward to the view model;
        // the view model later posts a RefreshEvent that finishes the gesture.
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
        // Must exist before the first message list arrives, because submitMessages binds it with
        // !!.
        adapterBinder = AdapterBinder()
        // First pass sets visibility from isOfficial; the status check below can still hide it
        // again.
        if (isOfficial) {
            rc_extension.visibility = View.GONE
        } else {
            rc_extension.visibility = View.VISIBLE
        }
        // Status 21 hides the input extension and inflates the dissolution stub. Any other status
        // shows the extension only for a non-official account.
        if (groupStatus == 21) {
            rc_extension.makeGone()
            rootView.findViewById<ViewStub>(R.id.vs_dissolution).inflate()
        } else if (!isOfficial) {
            rc_extension.makeVisible()
        }
        // extensionNeedsSetup starts true, so the first view creation always attaches the
        // conversation; targetId!! throws if the "targetId" argument was absent.
        if (extensionNeedsSetup) {
            rc_extension.attachConversation(
                mRefreshLayout,
                this,
                Conversation.ConversationType.GROUP,
                targetId!!,
                WhatUpType.PERPETUAL,
                ThemeMode.IM
            )
            rc_extension.setRongExtensionLocalTrackCallBack(localTrackCallback)
        }

        // Applied on every view creation, whether or not the extension was just attached.
        rc_extension.setInputLayoutMarginBottom(inputLayoutMarginBottom)
        if (themeSwitchBtnClickListener != null) {
            rc_extension.setThemeSwitchBtnClickListener(themeSwitchBtnClickListener!!)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = activity?.intent

        // Activity extras are captured once, so a later view re-creation reuses the first bundle.
        if (extras == null) {
            extras = intent?.extras
        }

        // Both view models are scoped to this fragment, so they survive view re-creation but not
        // the fragment itself.
        messageViewModel = ViewModelProvider(this)[MessageViewModel::class.java]
        rongExtensionViewModel =
            ViewModelProvider(this)[RongExtensionViewModel::class.java]
        // targetId!! requires the "targetId" argument; loadConversation then also rejects an empty
        // id.
        loadConversation(targetId!!, conversationType, extras)
        // Refresh is enabled only after the conversation has been bound above.
        mRefreshLayout.setEnableRefresh(true)
        // pageSource is optional; when present it becomes the extension view model's stateText.
        pageSource?.let {
            rongExtensionViewModel!!.stateText = it
        }
        // The receive listener is registered after the view models exist, because its handler
        // dereferences rongExtensionViewModel.
        registerReceiveListener()
        observeSpaceViewModel()
    }

    private fun loadConversation(
        targetId: String,
        type: Conversation.ConversationType?,
        bundle: Bundle?
    ) {
        // On a missing type or empty id it logs and returns, leaving conversationReady false, so
        // onResume keeps deferring the page-view event.
        if (type == null || TextUtils.isEmpty(targetId)) {
            RLog.e(
                "--->",
                "Invalid intent data !!! Must put targetId and conversation type to intent."
            )
            return
        }
        // Setting the flag before binding lets onResume report page views directly from now on.
        conversationReady = true
        // Reading fullScreenLottieHandler here creates it lazily on first use.
        messageViewModel!!.bindConversation(type, targetId, bundle, fullScreenLottieHandler)
        subscribeUi()
        // Flushes a page-view event that onResume deferred because the conversation was not bound
        // yet, then clears the flag so it is reported only once.
        if (pendingGroupTrack) {
            trackPageView()
            pendingGroupTrack = false
        }
    }

    private fun subscribeUi() {
        // The pageEvent, uiMessage and newMessage streams use observeForever and are not tied to a
        // lifecycle, so onDestroyView must remove each one explicitly.
        messageViewModel!!.pageEventLive.observeForever(uiEventObserver)
        messageViewModel!!.uiMessageLive.observeForever(messagesObserver)
        // On every board expand or collapse, the list jumps to its last item after 150 ms unless a
        // new-message divider has been shown; the delay lets the layout change settle before
        // scrolling.
        rongExtensionViewModel?.boardExpandedLive?.observe(viewLifecycleOwner) { expanded: Boolean? ->
            mList.postDelayed({
                if (!newDividerShown) {
                    mList.scrollToPosition(messageAdapter.itemCount - 1)
                }
            }, 150)
        }

        // The unread count feeds maybeInsertNewMessageDivider; until the first value arrives it
        // stays -1, which is below the threshold.
        messageViewModel!!.unreadCountLive.observe(viewLifecycleOwner) { unreadCount = it }

        messageViewModel?.newMessageLive?.observeForever(messageObserver)
    }

    /**
     * Called when the page returns to IM mode; unregisterExtensionEvent is its counterpart for
     * Space mode.
     */
    fun registerExtensionEvent() {
        rc_extension.registerEvent()
    }

    fun unregisterExtensionEvent() {
        rc_extension.unRegisterEvent()
    }

    /**
     * Both pull gestures only forward to the view model; uiEventObserver finishes the refresh or
     * load when a RefreshEvent arrives.
     */
    override fun onRefresh(refreshLayout: RefreshContainer) {
        messageViewModel?.requestRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshContainer) {
        messageViewModel?.requestLoadMore()
    }

    /**
     * Official groups and a null context consume the click without navigating. For the current
     * user's own avatar, the profile opened uses UserInfoServiceManager.userId. Any other avatar
     * opens the tapped user's profile, or targetId's when no user is given.
     */
    override fun onUserPortraitClick(
        context: Context?,
        conversationType: Conversation.ConversationType?,
        user: UserInfo?,
        targetId: String?,
    ): Boolean {
        if (isOfficial || context == null) {
            return true
        }
        val params: MutableMap<String, String> = LinkedHashMap()
        val userId: String? = user?.userId
        // A tapped user whose id differs from the cached self id opens their own profile, falling
        // back to targetId when the user is null. If the tapped id and the self id are both null,
        // they compare equal and UserInfoServiceManager.userId is used.
        params["userid"] = if (userId != IMUserManager.getInstance().selfUserInfo?.userId) userId ?: targetId!! else UserInfoServiceManager.userId
        params["previousPage"] = "PagePrivateLetter"
        PageRouter2.open(context, "profile_page", params)
        return true
    }

    /**
     * Returning false leaves avatar long presses unhandled here.
     */
    override fun onUserPortraitLongClick(
        context: Context?,
        conversationType: Conversation.ConversationType?,
        info: UserInfo?,
        targetId: String?,
    ): Boolean {
        return false
    }

    /**
     * Returning false leaves plain message clicks unhandled here.
     */
    override fun onMessageClick(context: Context?, view: View?, message: Message?): Boolean {
        return false
    }

    override fun onUserPortraitPoke(
        context: Context?, conversationType: Conversation.ConversationType?, info: UserInfo?, targetId: String?,
    ): Boolean {
        // A poke is sent only for a non-official group and only when the given targetId is this
        // group's. The method returns true in every case, so the poke gesture is consumed even
        // when nothing is sent.
        if (!isOfficial && targetId == this.targetId) {
            val pokeMessage = PokeMessage()
            pokeMessage.describe = getString(R.string.homepag_square_square_center_stamphint)
            pokeMessage.sender = IMUserManager.getInstance().cachedSelfUserInfo?.name
            pokeMessage.receiver = info?.name
            pokeMessage.senderId = IMUserManager.getInstance().cachedSelfUserInfo?.userId
            pokeMessage.receiverId = info?.userId
            // The poke goes to the group conversation; sender and receiver names and ids are
            // copied from the cached self info and the tapped user, and may be null.
            val message = Message.obtain(this.targetId, Conversation.ConversationType.GROUP, pokeMessage)
            // The describe text is passed for both text arguments, and PokeSendCallback ignores
            // every outcome.
            IMCenter.getInstance().sendMessage2(
                message,
                pokeMessage.describe,
                pokeMessage.describe,
                PokeSendCallback()
            )
            val localTrack = LocalTrack
            val pageParams = LocalTrack.PageParams()
            pageParams.withParam("page", "PagePrivateLetterChat") //页面名
            pageParams.withParam("card", "head_card") //区域名
            pageParams.withParam("author_id", this.targetId)
            localTrack.trackInteraction(pageParams.toJson())
        }
        return true
    }

    override fun onMessageLongClick(
        context: Context?,
        view: View?,
        message: Message?,
    ): Boolean {
        // x is the horizontal drop-down offset; it stays 0 unless a branch below changes it.
        var x = 0
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val popView =
            LayoutInflater.from(context).inflate(R.layout.pop_layout_white, null)
        val arrowImage = popView.findViewById<ImageView>(R.id.iv_pop_arrow)
        val offsetArrow = resources.getDimensionPixelSize(R.dimen.dp_7)
        // The stored "voice_from" flag decides both the voice button's label in bindPopupButtons
        // and which output its click switches to; it defaults to false.
        val isVoiceFrom = SharedPreferencesUtils.get(context, "voice_from", false)

        //将气泡长按菜单的信息统一管理
        bindPopupButtons(message, popView, isVoiceFrom)
        val menu: CustomPopWindow
        // A bubble whose top is under 250 px from the screen top gets the menu below it with an
        // upward arrow; otherwise the menu goes above with a downward arrow. For example, a bubble
        // at y 180 uses this branch and one at y 900 the other.
        if (location[1] < 250) {
            popView.findViewById<RelativeLayout>(R.id.pop_layout)
                .setBackgroundResource(R.drawable.icon_white_pop)
            arrowImage.setImageResource(R.drawable.icon_white_pop_arrow_up)
            val padding_22 = resources.getDimensionPixelSize(R.dimen.dp_22)
            popView.findViewById<RelativeLayout>(R.id.pop_layout)
                .setPadding(padding_22, padding_22, padding_22, 0)
            // message!! throws for a null message; past this point message is smart-cast to
            // non-null.
            if (message!!.messageDirection.equals(Message.MessageDirection.SEND)) {
                menu =
                    CustomPopWindow.PopupWindowBuilder(context).setView(popView).setFocusable(false)
                        .setOutsideTouchable(true).setInputMethodMode(2)
                        .create()
                if (view != null) {
                    // Sent bubbles centre a narrower menu: view 600, menu 400 gives x = 100. When
                    // the menu is wider, its right edge is shifted: view 300, menu 400,
                    // offsetArrow 14 gives x = -100 + 14 = -86.
                    if (view.width > menu.width) x =
                        (view.width - menu.width) / 2 else x =
                        (view.width - menu.width) + offsetArrow
                }
            } else {
                menu =
                    CustomPopWindow.PopupWindowBuilder(context).setView(popView).setFocusable(false)
                        .setOutsideTouchable(true).setInputMethodMode(2)
                        .create()
                if (view != null) {
                    // Received bubbles centre a narrower menu the same way; otherwise the menu is
                    // nudged left by offsetArrow.
                    if (view.width > menu.width) x =
                        (view.width - menu.width) / 2 else x = -offsetArrow
                }
            }
            if (view != null) {
                val locationCoord = IntArray(2)
                mList.getLocationOnScreen(locationCoord)
                // When the bubble's bottom passes the bottom of the list, the vertical offset is
                // -location[1] + half the screen height; with the bubble at y 200 on a 2000 px
                // screen that is -200 + 1000 = 800. Otherwise the menu drops 30 px below the
                // bubble.
                if (location[1] + view.height > locationCoord[1] + mList.height) {
                    menu.showAsDropDown(
                        view,
                        x,
                        -location[1] + DensityUtil.getScreenHeight() / 2
                    )
                } else {
                    menu.showAsDropDown(view, x, 30)
                }
                //为了尖头可以对齐view中心 对其进行调整
                val finalX = x
                val finalMenu = menu
                // Posted so the arrow is positioned after the popup has been laid out. A bubble
                // wider than the menu centres the arrow in the menu; otherwise the arrow sits
                // under the bubble's centre: view 300, x -14, arrow 20 gives 150 + 14 - 10 = 154.
                arrowImage.post {
                    if (view.width > finalMenu.width) {
                        arrowImage.x = (finalMenu.width - arrowImage.width) / 2f
                    } else {
                        arrowImage.x = view.width / 2f - finalX - arrowImage.width / 2
                    }
                }
            }
        } else {
            // Above-bubble placement: the arrow is pinned to the popup bottom, and the y offset
            // -(view.height + menu.height) lifts the menu from below the bubble to above it.
            popView.findViewById<RelativeLayout>(R.id.pop_layout)
                .setBackgroundResource(R.drawable.icon_white_pop)
            arrowImage.setImageResource(R.drawable.icon_white_pop_arrow_down)
            val lp = arrowImage.layoutParams as RelativeLayout.LayoutParams
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            val padding_24 = resources.getDimensionPixelSize(R.dimen.dp_24)
            val padding_15 = resources.getDimensionPixelSize(R.dimen.dp_15)
            popView.findViewById<RelativeLayout>(R.id.pop_layout)
                .setPadding(padding_24, padding_15, padding_24, 0)
            if (message!!.messageDirection.equals(Message.MessageDirection.SEND)) {
                menu =
                    CustomPopWindow.PopupWindowBuilder(context).setView(popView).setFocusable(false)
                        .setInputMethodMode(2)
                        .create()
                if (view != null) {
                    // Sent bubbles keep x at 0 when wider than the menu; otherwise the menu shifts
                    // left by the width difference so the right edges align. For example, menu 400
                    // over view 300 gives -100. Received bubbles keep x at 0.
                    if (view.width > menu.width) x =
                        0 else x = -(menu.width - view.width)
                }
            } else {
                menu =
                    CustomPopWindow.PopupWindowBuilder(context).setView(popView).setFocusable(false)
                        .setInputMethodMode(2)
                        .create()
            }
            if (view != null) {
                menu.showAsDropDown(
                    view,
                    x,
                    -(view.height + menu.height)
                )
            }
        }

        // These click handlers match the first-button visibility chosen in bindPopupButtons; any
        // type not listed keeps the first button hidden and unwired.
        if (message.content is VoiceMessage) {
            // The handler switches to the opposite output from the stored one, saves the new
            // choice, stops playback and then re-issues a click on the bubble.
            if (!(isVoiceFrom as Boolean)) {
                popView.findViewById<LinearLayout>(R.id.first_button)
                    .setOnClickListener {
                        spaceViewModel.setQuitedStatus(true)
                        val message =
                            resources.getString(R.string.message_chat_voicemessage_toast_speaker)
                        showToast(message, Toast.LENGTH_SHORT)
                        applySpeakerOutput(true)
                        SharedPreferencesUtils.put(context, "voice_from", true)
                        menu.dismiss()
                        AudioPlayManager.getInstance().stopPlay()
                        view?.performClick()
                    }
            } else {
                popView.findViewById<LinearLayout>(R.id.first_button)
                    .setOnClickListener {
                        spaceViewModel.setQuitedStatus(false)
                        val message =
                            resources.getString(R.string.message_chat_voicemessage_toast_earspeaker)
                        showToast(message, Toast.LENGTH_SHORT)
                        applySpeakerOutput(false)
                        SharedPreferencesUtils.put(context, "voice_from", false)
                        menu.dismiss()
                        AudioPlayManager.getInstance().stopPlay()
                        view?.performClick()
                    }
            }
        } else if (message.content is TextMessage) {
            popView.findViewById<LinearLayout>(R.id.first_button)
                .setOnClickListener {
                    context?.let {
                        ClipboardHelper.setPrimaryClip(
                            it,
                            (message.content as TextMessage).content
                        )

                        ToastUtils.show(resources.getString(R.string.message_chat_chat_toast_copied))
                    }
                    menu.dismiss()
                }
        } else if (message.content is ConsentMessage) {
            popView.findViewById<LinearLayout>(R.id.first_button)
                .setOnClickListener {
                    context?.let {
                        ClipboardHelper.setPrimaryClip(
                            it,
                            (message.content as ConsentMessage).describe
                        )

                        ToastUtils.show(resources.getString(R.string.message_chat_chat_toast_copied))
                    }
                    menu.dismiss()
                }
        } else if (message.content is SafeHelpMessage) {
            popView.findViewById<LinearLayout>(R.id.first_button)
                .setOnClickListener {
                    context?.let {
                        ClipboardHelper.setPrimaryClip(
                            it,
                            (message.content as SafeHelpMessage).content
                        )

                        ToastUtils.show(resources.getString(R.string.message_chat_chat_toast_copied))
                    }
                    menu.dismiss()
                }
        } else if (message.content is QuickMessage) {
            // Only QuickMessage type 0 gets a copy action, matching the type check in
            // bindPopupButtons.
            if ((message.content as QuickMessage).type == 0) {

                popView.findViewById<LinearLayout>(R.id.first_button)
                    .setOnClickListener {
                        context?.let {
                            ClipboardHelper.setPrimaryClip(
                                it,
                                (message.content as QuickMessage).text
                            )

                            ToastUtils.show(resources.getString(R.string.message_chat_chat_toast_copied))
                        }
                        menu.dismiss()
                    }
            }
        }
        // Delete and reply are wired for every message; whether reply can be seen is decided by
        // bindPopupButtons.
        popView.findViewById<LinearLayout>(R.id.second_button)
            .setOnClickListener {
                deleteMessage(message)
                menu.dismiss()
            }
        popView.findViewById<LinearLayout>(R.id.reply_button)
            .setOnClickListener {
                quoteMessage(message)
                menu.dismiss()
            }

        // Returning false reports the long press as unhandled to the caller even though the menu
        // has been shown.
        return false
    }

    //将气泡长按菜单的信息统一管理
    private fun bindPopupButtons(
        message: Message?,
        contentView: View,
        isVoiceFrom: Any?
    ) {
        // Sets the first button's icon, label and visibility from the content type and controls
        // whether reply is visible; it has to run before the popup is measured so the hidden
        // buttons do not take space.
        if (message!!.content is VoiceMessage) {
            contentView.findViewById<LinearLayout>(R.id.first_button)
                .visibility = View.VISIBLE
            // The label names the action the button will take: when the stored flag is true,
            // output is on the speaker and the button offers the earpiece, and vice versa.
            if (isVoiceFrom as Boolean) {
                contentView.findViewById<ImageView>(R.id.first_image)
                    .setBackgroundResource(R.drawable.white_pop_big_sound)

                contentView.findViewById<TextView>(R.id.first_text).text =
                    getString(R.string.message_chat_chat_menu_earspeaker)
            } else {
                contentView.findViewById<ImageView>(R.id.first_image)
                    .setBackgroundResource(R.drawable.white_pop_small_sound)

                contentView.findViewById<TextView>(R.id.first_text).text =
                    getString(R.string.message_chat_chat_menu_speaer)
            }
        } else if (message.content is ConsentMessage || message.content is TextMessage || message.content is SafeHelpMessage) {
            contentView.findViewById<LinearLayout>(R.id.first_button)
                .visibility = View.VISIBLE
            contentView.findViewById<ImageView>(R.id.first_image)
                .setBackgroundResource(R.drawable.white_pop_copy)

            contentView.findViewById<TextView>(R.id.first_text).text =
                getString(R.string.message_chat_chat_menu_copy)

        } else if (message.content is QuickMessage) {
            if ((message.content as QuickMessage).type == 0) {
                contentView.findViewById<LinearLayout>(R.id.first_button)
                    .visibility = View.VISIBLE
                contentView.findViewById<ImageView>(R.id.first_image)
                    .setBackgroundResource(R.drawable.white_pop_copy)

                contentView.findViewById<TextView>(R.id.first_text).text =
                    getString(R.string.message_chat_chat_menu_copy)
            } else {
                contentView.findViewById<LinearLayout>(R.id.first_button)
                    .visibility = View.GONE
            }
        } else {
            contentView.findViewById<LinearLayout>(R.id.first_button)
                .visibility = View.GONE
        }
        // Reply is visible only for TextMessage and ImageMessage.
        if (message.content is TextMessage || message.content is ImageMessage) {
            contentView.findViewById<LinearLayout>(R.id.reply_button)
                .visibility = View.VISIBLE
        } else {
            contentView.findViewById<LinearLayout>(R.id.reply_button)
                .visibility = View.GONE
        }
    }

    private fun deleteMessage(message: Message) {
        // When the voice message being deleted is the one now playing, compared by URI, playback
        // is stopped before the confirm dialog opens.
        if (message.content is VoiceMessage) {
            if (AudioPlayManager.getInstance().isPlaying)
                if (AudioPlayManager.getInstance().playingUri ==
                    (message.content as VoiceMessage).uri
                ) AudioPlayManager.getInstance().stopPlay()
        }

        // The positive button carries the cancel label and the negative button carries the delete
        // label; DeleteMessageListener deletes for any button other than positive. Request code 10
        // identifies the dialog.
        dialog = SystemDialog.create(requireActivity().supportFragmentManager)
            .setTitle(getResources().getString(R.string.message_chat_chat_popup_delete)) // 设置对话框标题
            .showCancelView(true)
            .setPositive(getResources().getString(R.string.content_view_othersettings_cancel))
            .setNegative(getResources().getString(R.string.message_chat_menu_delete))
            // 设置对话框标识符
            .setRequestCode(10)
        dialog.setListener(DeleteMessageListener(message))
        // 显示对话框
        dialog.show(requireActivity())
    }

    private fun quoteMessage(message: Message) {
        // Quoting is refused for group status 21, the same status that hides the input bar in
        // onCreateView.
        if (groupStatus == 21) {
            return
        }
        val replyData = ReplyData()
        replyData.senderId = message.senderUserId
        // Reply types set here: text and QuickMessage type 0 use "3"; QuickMessage type 2 and
        // FlickerMessage use "0" with a thumbnail URL; images take photoSource. Other QuickMessage
        // types fill no content or type.
        if (message.content is TextMessage) {
            val textMessage = message.content as TextMessage
            replyData.content = textMessage.content
            replyData.replyMessageType = "3"
            // These early assignments publish the reply before its title is set; the final
            // assignment at the end republishes it with the title.
            rongExtensionViewModel!!.replyDataLive.value = replyData
        } else if (message.content is QuickMessage) {
            val quickMessage = message.content as QuickMessage
            if (quickMessage.type == 0) {
                replyData.content = quickMessage.text
                replyData.replyMessageType = "3"
            } else if (quickMessage.type == 2) {
                replyData.imageUrl = quickMessage.flicker.thumb.url
                replyData.replyMessageType = "0"
            }
            rongExtensionViewModel!!.replyDataLive.value = replyData
        } else if (message.content is FlickerMessage) {
            val flickerMessage = message.content as FlickerMessage
            replyData.replyMessageType = "0"
            replyData.imageUrl = flickerMessage.thumb.url
        } else if (message.content is ImageMessage) {
            // photoSource is read from the message expansion first; only if that yields nothing
            // does the content's extra JSON get parsed, and malformed JSON only logs and leaves
            // the type null.
            if (message.expansion != null && message.expansion.get("photoSource") != null) {
                replyData.replyMessageType = message.expansion.get("photoSource") as String?
            }
            if (replyData.replyMessageType == null) {
                if (message.content.extra != null) {
                    try {
                        val jsonObject = JSONObject(message.content.extra)
                        if (jsonObject.has("photoSource")) {
                            replyData.replyMessageType = jsonObject.optString("photoSource")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            val imageMessage = message.content as ImageMessage
            replyData.imageUrl = imageMessage.mediaUrl.toString()
        }
        // Sent messages take the local nickname as the title. Received ones look up the sender
        // among current group members, then among members who have left; if neither is cached, the
        // title stays null.
        if (message.messageDirection == Message.MessageDirection.SEND) {
            val userName: String = UserInfoServiceManager.nickname
            replyData.title = userName
        } else {
            var member =
                GroupConversationCacheManage.getInstance()
                    .getGroupMember(message.senderUserId, message.targetId)
            if (member == null) {
                member = GroupConversationCacheManage.getInstance()
                    .getQuitedGroupMember(message.senderUserId, message.targetId)
            }
            val name = member?.nickname

            replyData.title = name
        }
        rongExtensionViewModel!!.replyDataLive.value = replyData
        // Switching to text input after publishing the reply lets the extension show the quote
        // together with the keyboard.
        rongExtensionViewModel!!.inputModeLive.value = InputMode.TextInput
    }

    override fun onViewLongClick(position: Int, uiMessage: UiMessage): Boolean {
        // Long presses on list items are decided entirely by the view model.
        return messageViewModel!!.handleItemLongClick(position, uiMessage)
    }

    override fun onViewClick(position: Int, uiMessage: UiMessage?) {
        // The view model handles every item click first; only position -12 also opens the rename
        // dialog below.
        messageViewModel!!.handleItemClick(position, uiMessage)

        //群名字
        if (position == -12) {
            // The dialog allows up to 24 characters with no counter and is not auto-dismissed; it
            // closes only from updateGroupName's success callback, so on failure it stays open.
            // Null input or a null targetId does nothing.
            val builder = InputAlertDialog.Builder()
            builder.setMaxLength(24)
            builder.setSkipUnchanged(false)
            builder.setHideCounter(true)
            builder.setAutoDismiss(false)
            builder.setHint(getString(R.string.input_group_space_name))
            builder.setFragment(this)
            builder.setConfirmListener { dialog: SystemDialog, input: String? ->
                input?.let { newName ->
                    targetId?.let { groupId ->
                        groupDetailViewModel.updateGroupName(
                            groupId,
                            newName,
                            { dialog.dismiss() },
                            { },
                        )
                    }
                }
            }
            builder.setCancelListener { }
            builder.show()
        }
    }

    // 未读数达到阈值时插入一次新消息分隔条
    private fun maybeInsertNewMessageDivider() {
        // Runs from both the new-message observer and the idle scroll callback. It inserts at most
        // one divider per fragment instance and only once unreadCount reaches 6; the initial -1
        // and any count from 0 to 5 return early.
        if (scrollLocked) return
        if (dividerAdded) return
        if (unreadCount < 6) {
            return
        }

        // 添加新消息分隔条
        dividerAdded = true
        // targetPosition comes from the last new message's id; a position outside the list falls
        // back to 0. With 40 items and targetPosition 33 the divider goes at 33, while a not-found
        // -1 puts it at 0.
        val lastVisible = mLinearLayoutManager.findLastVisibleItemPosition()
        val firstVisible = mLinearLayoutManager.findFirstVisibleItemPosition()
        val lastRead = targetPosition
        val lastItem = messageAdapter.itemCount - 1
        if (lastRead < 0 || lastRead > lastItem) {
            insertNewMessageDivider(0)
        } else {
            insertNewMessageDivider(targetPosition)
        }
    }

    // 在指定位置插入新消息分隔条并滚动过去
    fun insertNewMessageDivider(position: Int) {
        // Builds a local-only divider message with the current user as sender and inserts it
        // straight into the adapter's items, bypassing the view model list. newDividerShown then
        // stops the board observer's auto-scroll.
        val content = HistoryDividerMessage.obtain(
            context?.getString(R.string.message_chat_chat_center_newmessage)
        )
        val message = Message.obtain(targetId, conversationType, content)
        message.senderUserId = RongIMClient.getInstance().currentUserId
        val uiMessage = UiMessage(message)
        messageAdapter.items.add(position, uiMessage)
        messageAdapter.notifyItemInserted(position)
        newDividerShown = true
        mList.scrollToPosition(position)

        // 5秒后自动移除分隔条
        mList.postDelayed({
            // After 5 s the divider is removed by identity; notifyItemRemoved is sent only if it
            // was still in the list, using the position it was inserted at.
            if (messageAdapter.items
                    .remove(uiMessage)
            ) {
                messageAdapter.notifyItemRemoved(position)
            }
        }, 5000)
    }

    fun scrollToBottom() {
        // Guards the empty list so scrollToPosition is never given -1.
        if (messageAdapter.itemCount > 0) {
            mList.scrollToPosition(messageAdapter.itemCount - 1)
        }
    }

    private var adapterBinder: AdapterBinder? = null
    /**
     * Set once the divider is added and never cleared in this class, so the divider appears at
     * most once per fragment instance.
     */
    private var dividerAdded = false
    /**
     * -1 until the view model's unread count first arrives; any value below 6 suppresses the
     * divider.
     */
    private var unreadCount = -1
    private var pendingMessage: Message? = null
    /**
     * A null message is recorded and ignored; otherwise the message's adapter position becomes
     * targetPosition before the divider check runs.
     */
    private val messageObserver: DataObserver<Message?> =
        DataObserver { message ->  //保存数据，收到未读数后一起处理
            pendingMessage = message
            if (message == null) {
                return@DataObserver
            }
            if (messageViewModel != null) {
                targetPosition = messageViewModel!!.findPositionByMessageId(message.messageId)
                maybeInsertNewMessageDivider()
            }
        }
    /**
     * Adapter position of the latest new message; -1 until one arrives, which sends the divider to
     * position 0.
     */
    private var targetPosition = -1
    /**
     * Holds a timestamp after switching to IM and the elapsed time after switching to Space: IM at
     * 1000 and Space at 4000 leave 3000.
     */
    private var lastSwitchTimeMillis: Long = 0
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity; lazy, so
     * requireActivity runs only on first access.
     */
    private val spaceViewModelLazy: Lazy<SpaceConversationViewModel> =
        lazy { ViewModelProvider(requireActivity())[SpaceConversationViewModel::class.java] }

    val spaceViewModel: SpaceConversationViewModel get() = spaceViewModelLazy.value

    /**
     * Scoped to this fragment; only the rename dialog uses it.
     */
    private val groupDetailViewModelLazy: Lazy<GroupManagerViewModel> =
        lazy { ViewModelProvider(this)[GroupManagerViewModel::class.java] }

    private val groupDetailViewModel: GroupManagerViewModel get() = groupDetailViewModelLazy.value

    /**
     * Lets only the first list actually submitted jump to the newest message.
     */
    private var initialScroll = true
    private val messagesObserver: DataObserver<List<UiMessage>> =
        DataObserver { uiMessages -> submitMessages(uiMessages) }

    /**
     * The first non-empty list sends one read receipt for its last message. Every item is flagged
     * for refresh, and if the RecyclerView is mid-layout the whole call is re-posted;
     * readReceiptSent keeps the receipt from being sent again.
     */
    private fun submitMessages(it: List<UiMessage?>) {
        if (it.isNotEmpty() && !readReceiptSent) {
            it[it.size - 1]?.let { lastMessage ->
                sendReadReceipt(lastMessage.message)
                readReceiptSent = true
            }
        }
        for (uiMessage in it) {
            uiMessage?.setNeedsRefresh(true)
        }
        if (mList.isComputingLayout()) {
            mList.post {
                submitMessages(it)
            }
        } else {
            messageAdapter.submitList(it)
            if (initialScroll) {
                initialScroll = false
                mList.scrollToPosition(
                    messageAdapter.itemCount - 1
                )
            }
        }
        // Binding is skipped while layout is running, because the re-posted call will bind after
        // submitting.
        if (!mList.isComputingLayout()) {
            mList.post { adapterBinder!!.bind(messageAdapter) }
        }
    }

    /**
     * True once loadConversation has bound the view model; onResume uses it to choose between
     * tracking now and deferring.
     */
    private var conversationReady = false
    private var readReceiptSent = false
    private var pendingGroupTrack = false
    /**
     * True from the start so onCreateView attaches the conversation; the IM theme branch
     * re-attaches only when it is false, then sets it back to true.
     */
    private var extensionNeedsSetup = true
    private val fullScreenLottieHandlerLazy: Lazy<ConversationFullScreenLottieHandler> =
        lazy {

            // Created on first access, attached to the activity's decor view and registered as an
            // observer of this fragment's lifecycle.
            return@lazy ConversationFullScreenLottieHandler(
                activity?.window?.decorView as ViewGroup,
                this
            ).also {
                lifecycle.addObserver(it)
            }
        }

    private val fullScreenLottieHandler: ConversationFullScreenLottieHandler
        get() = fullScreenLottieHandlerLazy.value

    /**
     * Last theme applied; lets the IM branch scroll to the bottom only when coming from another
     * mode.
     */
    private var themeMode = ThemeMode.IM


    private lateinit var rc_extension: RongExtension
    private var themeSwitchBtnClickListener : View.OnClickListener? = null
    /**
     * Stays 0 until onCreate copies "group_status"; status 21 hides the input bar, inflates the
     * dissolution stub and blocks quoting.
     */
    private var groupStatus = 0
    /**
     * Readable from outside but written only by insertNewMessageDivider.
     */
    var newDividerShown = false
        private set
    private var scrollLocked = false

    /**
     * Every scroll is forwarded to the view model; whenever the list reports idle, the divider
     * check runs again.
     */
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                messageViewModel?.onListScrolled(recyclerView, dx, dy)

                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    maybeInsertNewMessageDivider()
                }
            }
        }
    /**
     * Turns view-model page events into UI actions; null events are ignored and unknown event
     * types fall through with no effect.
     */
    private val uiEventObserver: DataObserver<PageEvent> =
        DataObserver { message ->
            if (message == null) {
                return@DataObserver
            }
            if (message is RefreshEvent) {
                if (message.state.equals(RefreshState.RefreshFinish)) {
                    mRefreshLayout.finishRefresh()
                } else if (message.state.equals(RefreshState.LoadFinish)) {
                    mRefreshLayout.finishLoadMore()
                }
            } else if (message is ToastEvent) {
                ToastUtils.show(
                    message.message
                )
            } else if (message is ScrollToEndEvent) {
                mList.scrollToPosition(
                    messageAdapter.itemCount - 1
                )
            } else if (message is ScrollEvent) {
                // Re-runs the view model's scroll logic at the current position with zero deltas.
                messageViewModel!!.onListScrolled(mList, 0, 0)
            } else if (message is ScrollToPositionEvent) {
                // Positions from the view model count messages only, so the adapter's header count
                // is added: with one header, message position 5 scrolls to adapter position 6.
                mList.scrollToPosition(
                    messageAdapter.headerCount + message.position
                )
            } else if (message is JumpToPositionEvent) {
                mList.scrollToPosition(
                    messageAdapter.headerCount + message.position
                )
            }
        }

    /**
     * Handed to rc_extension so it can report input actions; each method builds PageParams for
     * "PageGroupChat" and sends them through LocalTrack.
     */
    private var localTrackCallback: TrackInfo = object : TrackInfo {

        override fun onExtendClick() {
            val localTrack = LocalTrack
            val pageParams = LocalTrack.PageParams()
            pageParams.withParam(
                "card",
                "extend_card"
            )
            pageParams.withParam("page", "PageGroupChat")
            localTrack.trackClick(pageParams.toJson()) //上报你的数据
        }

        override fun onPhotoSend(
            photoNum: Int,
            photoSource: String?,
            cameraDirection: String?
        ) {
            // A null photoSource reports nothing. A source containing the localized import_picture
            // text reports photo_num; any other source reports camera_direction instead.
            photoSource?.let {
                if (it.contains(getString(R.string.import_picture))) {
                    val localTrack = LocalTrack
                    val pageParams = LocalTrack.PageParams()
                    pageParams.withParam("page", "PageGroupChat")
                    pageParams.withParam(
                        "card",
                        "send_card"
                    )
                    pageParams.withParam(
                        "group_id",
                        targetId
                    )
                    pageParams.withParam(
                        "message_type",
                        "photo_message"
                    )
                    pageParams.withParam(
                        "photo_num",
                        photoNum
                    )
                    pageParams.withParam("photo_source", it)
                    localTrack.trackClick(pageParams.toJson())
                } //上报你的数据
                else {
                    val localTrack = LocalTrack
                    val pageParams = LocalTrack.PageParams()
                    pageParams.withParam("page", "PageGroupChat")
                    pageParams.withParam(
                        "card",
                        "send_card"
                    )
                    pageParams.withParam(
                        "group_id",
                        targetId
                    )
                    pageParams.withParam(
                        "message_type",
                        "photo_message"
                    )
                    pageParams.withParam("photo_source", it)
                    pageParams.withParam("camera_direction", cameraDirection)
                    localTrack.trackClick(pageParams.toJson()) //上报你的数据
                }
            }
        }

        // These two callbacks are part of TrackInfo and report nothing.
        override fun onUntrackedAction() {}

        override fun onUntrackedPair(token: String?, code: String?) {}

        override fun onEmotionSend(
            message_type: String,
            emoji_code: JSONArray?
        ) {
            val pageParams = LocalTrack.PageParams()
            // emoji_code is attached only for "emoji"; the type is always sent as message_type.
            if (message_type == "emoji") {
                pageParams.withParam("emoji_code", emoji_code)
            }
            val localTrack = LocalTrack
            pageParams.withParam("card", "emotion_card")
            pageParams.withParam("page", "PageGroupChat")
            pageParams.withParam("group_id", targetId)
            pageParams.withParam("action_id", "chat")
            pageParams.withParam(
                "message_type",
                message_type
            )
            localTrack.trackClick(pageParams.toJson()) //上报你的数据
        }

        override fun onQuoteEmotionSend(
            receive_user_id: String?,
            action: String?,
            emoji_code: JSONArray?,
            quote_type: String?
        ) {
            val pageParams = LocalTrack.PageParams()
            // Here the action string decides whether emoji_code is included and is also reported
            // as message_type, with action_id fixed to "quote".
            if (action == "emoji") {
                pageParams.withParam("emoji_code", emoji_code)
            }
            val localTrack = LocalTrack
            pageParams.withParam("card", "emotion_card")
            pageParams.withParam("page", "PageGroupChat")
            pageParams.withParam("group_id", targetId)
            pageParams.withParam(
                "receive_user_id",
                receive_user_id
            )
            pageParams.withParam("action_id", "quote")
            pageParams.withParam(
                "message_type",
                action
            )
            pageParams.withParam("quote_type", quote_type)
            localTrack.trackClick(pageParams.toJson()) //上报你的数据
        }

        override fun onSayHiClick() {
            val localTrack = LocalTrack
            val pageParams = LocalTrack.PageParams()
            pageParams.withParam("page", "PageGroupChat") //页面名
            pageParams.withParam("card", "say_hi_card") //区域名
            pageParams.withParam("group_id", targetId) //群号
            localTrack.trackClick(pageParams.toJson()) //上报你的数据
        }

        override fun onPressSpeak(actionId: String?, voice_time: Int) {
            val localTrack = LocalTrack
            val pageParams = LocalTrack.PageParams()
            pageParams.withParam("page", "PageGroupChat") //页面名
            pageParams.withParam("card", "press_speak_card") //区域名
            pageParams.withParam("group_id", targetId) //群号
            pageParams.withParam("voice_time", voice_time)
            pageParams.withParam("action_id", actionId)
            localTrack.trackClick(pageParams.toJson()) //上报你的数据
        }

        override fun onQuoteTextSend(
            receive_user_id: String?,
            quote_type: String?,
            word_size: Int,
            word_enlarge: Boolean
        ) {
            val localTrack = LocalTrack
            val pageParams = LocalTrack.PageParams()
            pageParams.withParam("page", "PageGroupChat") //页面名
            pageParams.withParam("card", "send_card") //区域名
            pageParams.withParam("action_id", "quote")
            pageParams.withParam("group_id", targetId) //群号
            pageParams.withParam(
                "receive_user_id",
                receive_user_id
            )
            pageParams.withParam("message_type", "text_message")
            pageParams.withParam("quote_type", quote_type)
            pageParams.withParam("word_size", word_size)
            pageParams.withParam("word_enlarge", word_enlarge)
            localTrack.trackClick(pageParams.toJson()) //上报你的数据
        }

        override fun onTextSend(wordSize: Int, wordEnlarge: Boolean) {
            val localTrack = LocalTrack
            val pageParams = LocalTrack.PageParams()
            pageParams.withParam("page", "PageGroupChat")//页面名
            pageParams.withParam("card", "send_card")//区域名
            pageParams.withParam("action_id", "chat")
            // receive_user_id is set to the group id, the same value as group_id.
            pageParams.withParam("receive_user_id",  targetId)
            pageParams.withParam("message_type", "text_message")//消息类型
            pageParams.withParam("word_size", wordSize)//字号
            pageParams.withParam("word_enlarge", wordEnlarge)//字号是否放大
            pageParams.withParam("group_id",  targetId)//群id
            localTrack.trackClick(pageParams.toJson())//上报你的数据
        }
    }

    /**
     * friend_num is the size of the cached member map for this group; with no cached map it is
     * reported as null. A null targetId is looked up as an empty id.
     */
    private fun trackPageView() {
        val localTrack = LocalTrack
        val pageParams = LocalTrack.PageParams()
        pageParams.withParam("page", "PageGroupChat")
        pageParams.withParam("group_id", targetId)
        var map : MutableMap<String, GroupMembers>? = GroupConversationCacheManage.getInstance().getGroupMemberMap(targetId ?: "")
        pageParams.withParam("friend_num", map?.size)
        localTrack.trackPageShow(pageParams.toJson())
    }

    private fun sendReadReceipt(message: Message) {
        // Does nothing when targetId is null; the receipt covers a single message, and
        // ReadReceiptCallback ignores its result.
        targetId?.let {
            val msgList: MutableList<Message> = ArrayList()
            msgList.add(message)
            RongIMClient.getInstance()
                .sendReadReceiptResponse(
                    Conversation.ConversationType.GROUP,
                    it,
                    msgList,
                    ReadReceiptCallback()
                )
        }
    }

    private fun applySpeakerOutput(isSpeaker: Boolean) {
        try {
            // Speaker output uses MODE_NORMAL and earpiece output uses MODE_IN_COMMUNICATION. Any
            // exception is only printed, and the caller still saves the new "voice_from" choice
            // afterwards.
            if (isSpeaker) {
                audioManager.setSpeakerphoneOn(true)
                audioManager.mode = AudioManager.MODE_NORMAL
            } else {
                audioManager.setSpeakerphoneOn(false)
                audioManager.mode =
                    AudioManager.MODE_IN_COMMUNICATION
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Assigned in onCreateView; applySpeakerOutput before that would throw because the property is
     * still uninitialized.
     */
    private lateinit var audioManager: AudioManager
    /**
     * length is ignored; ToastUtils decides how long the toast stays.
     */
    private fun showToast(message: String, length: Int) {
        ToastUtils.show(message)
    }



    private fun handleIncomingMessage(message: Message) {
        // An image whose expansion has photoSource 1 and sendType 4 resets the count to 0 and
        // returns the state to normal. A WhatsUpMessage resets it with its sent time and switches
        // to IReceive.
        if (message.content is ImageMessage) {
            if (message.expansion != null) {
                // A missing or non-numeric "photoSource" or "sendType" is treated as no match.
                val photoSource = message.expansion.get("photoSource") as String?
                if (photoSource?.toIntOrNull() == 1) {
                    val sendType = message.expansion.get("sendType") as String?
                    if (sendType?.toIntOrNull() == 4) {
                        rongExtensionViewModel!!.resetWhatsUpCount(0)

                        rongExtensionViewModel!!.whatsUpStateLive.value =
                            WhatsUpState.NormalState
                    }
                }
            }
        } else if (message.content is WhatsUpMessage) {
            rongExtensionViewModel!!.resetWhatsUpCount(message.sentTime)
            rongExtensionViewModel!!.whatsUpStateLive.value =
                WhatsUpState.IReceive
        }
    }

    private fun registerReceiveListener() {
        receiveListener =
            object : RongIMClient.OnReceiveMessageWrapperListener() {
                override fun onReceived(
                    message: Message?,
                    left: Int,
                    hasPackage: Boolean,
                    offline: Boolean
                ): Boolean {
                    // Every callback returns true, whether or not the message belongs to this
                    // group.
                    if (message != null) {
                        // 仅处理本群消息
                        if (!message.targetId.contains("_")) {
                            // Only ids without "_" that equal this fragment's targetId reach
                            // handleIncomingMessage.
                            if (message.targetId == targetId) {
                                handleIncomingMessage(message)
                            }
                        }
                    }
                    return true
                }
            }
        // Registered per view; onDestroyView removes the same instance, so re-creating the view
        // does not stack listeners.
        ChatServiceManager.getInstance().addOnReceiveMessageListener(receiveListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers added with observeForever are removed here because nothing else detaches them;
        // the viewLifecycleOwner observers end with the view on their own.
        messageViewModel?.newMessageLive?.removeObserver(messageObserver)
        mList.removeOnScrollListener(scrollListener)
        if (messageViewModel != null) {
            messageViewModel!!.pageEventLive.removeObserver(uiEventObserver)
            messageViewModel!!.uiMessageLive.removeObserver(messagesObserver)
            messageViewModel!!.onPageDestroy()
        }
        adapterBinder?.release()
        IMUserManager.getInstance().clearCachedUsers()
        // The extension is destroyed when visible or when status 21 hid it; for an official group
        // it is hidden and left alone here.
        if (rc_extension.visibility == View.VISIBLE || groupStatus == 21) {
            rc_extension.onDestroy()
        }
        receiveListener?.let {
            ChatServiceManager.getInstance().removeOnReceiveMessageListener(it)
        }
        // The whole listener registry is cleared, not just this fragment's entry.
        ConversationListenerHolder.getInstance().listenerRegistry.clear()
    }

    override fun onPause() {
        super.onPause()
        messageViewModel!!.onPagePause()
        // Pause and resume reach the extension only while it is visible, so a hidden extension
        // gets neither.
        if (rc_extension.visibility == View.VISIBLE) {
            rc_extension.onHostPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns early when there is no view, because everything below needs the bound view model
        // and the extension.
        if (view == null) {
            return
        }
        // Re-registers the click listener that onStop cleared.
        ConversationListenerHolder.getInstance().setListener(this)
        pageSource?.let { AudioRecordManager.getInstance().enterRouter = it }
        messageViewModel!!.onPageResume()

        // The key listener handles BACK only on ACTION_UP and returns whatever onBackPressed
        // reports; an Android view receives key events only while it holds focus.
        view?.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                return@OnKeyListener onBackPressed()
            }

            false
        })

        if (rc_extension.visibility == View.VISIBLE) {
            rc_extension.onHostResume()
        }
        // When the conversation is not bound yet, the page view is deferred and sent from
        // loadConversation.
        if (conversationReady) {
            trackPageView()
        } else {
            pendingGroupTrack = true
        }
    }

    override fun onStop() {
        super.onStop()
        messageViewModel!!.onPageStop()
        // Clearing the listener while stopped keeps clicks from reaching a fragment that is no
        // longer visible; onResume restores it.
        ConversationListenerHolder.getInstance().setListener(null)
    }

    override fun onBackPressed(): Boolean {
        if (messageViewModel != null) {
            // true means the view model consumed the back press; otherwise the caller handles it.
            if (messageViewModel?.handleBackPressed()!!) {
                return true
            }
        }
        return false
    }

    private fun observeSpaceViewModel() {
        // Any non-null group conversation update redraws the whole list.
        spaceViewModel.observeGroupConversation(viewLifecycleOwner) { bean ->
            if (bean != null) {
                messageAdapter.notifyDataSetChanged()
            }
        }
        spaceViewModel.observePageModel(viewLifecycleOwner) { pageModel ->
            when (pageModel.imThemeMode) {
                ThemeMode.IM -> {
                    // Re-attaches the conversation only when setup is needed, then re-enables the
                    // switch button and extension events. lastSwitchTimeMillis becomes the current
                    // time.
                    if (!extensionNeedsSetup) {
                        rc_extension.attachConversation(
                            mRefreshLayout,
                            this,
                            Conversation.ConversationType.GROUP,
                            targetId!!,
                            WhatUpType.PERPETUAL,
                            ThemeMode.IM
                        )
                        extensionNeedsSetup = true
                        rc_extension.setRongExtensionLocalTrackCallBack(localTrackCallback)
                    }

                    val targetModeBtn = rc_extension.mBtnSwitch
                    targetModeBtn?.isEnabled = true

                    registerExtensionEvent()
                    lastSwitchTimeMillis = System.currentTimeMillis()
                    if (themeMode != ThemeMode.IM) {
                        // The list scrolls to the bottom only on a real switch into IM, not when
                        // IM is reported again.
                        scrollToBottom()
                    }
                    themeMode = ThemeMode.IM
                }
                ThemeMode.Space -> {
                    // In Space mode the switch button is disabled, extension events are
                    // unregistered and the time since the last IM switch is stored.
                    themeMode = ThemeMode.Space
                    val targetModeBtn = rc_extension.mBtnSwitch
                    targetModeBtn?.isEnabled = false

                    unregisterExtensionEvent()
                    lastSwitchTimeMillis = System.currentTimeMillis() - lastSwitchTimeMillis
                }
                else -> {}
            }
        }
    }

    /**
     * A nested class rather than an inner one, so it keeps only the message and no reference to
     * the fragment.
     */
    private class DeleteMessageListener(private val message: Message) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            // The positive button carries the cancel label, so any other button deletes the
            // message by id with no result callback; the dialog is dismissed either way.
            if (which != DialogInterface.BUTTON_POSITIVE) {
                // 点击删除按钮
                RongIMClient.getInstance().deleteMessages(intArrayOf(message.messageId), null)
            }
            dialogInterface.dismiss()
        }
    }

    /**
     * Every send outcome for a poke is ignored.
     */
    private class PokeSendCallback : IRongCallback.ISendMessageCallback {
        override fun onAttached(message: Message) {}
        override fun onSuccess(message: Message) {}
        override fun onError(message: Message, errorCode: IRongCoreEnum.CoreErrorCode) {}
    }

    /**
     * Every read receipt outcome is ignored, so a failed receipt is not retried.
     */
    private class ReadReceiptCallback : IRongCallback.ISendMessageCallback {
        override fun onAttached(message: Message) {}
        override fun onSuccess(message: Message) {}
        override fun onError(message: Message, errorCode: IRongCoreEnum.CoreErrorCode) {}
    }

    companion object

}
