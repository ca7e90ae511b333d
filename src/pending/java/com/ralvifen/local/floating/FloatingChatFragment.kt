/*
 * Runs a floating group-chat overlay made of an input bar, a reversed message list and an
 * emoji/interaction board, and attaches or detaches itself on commands that arrive through the
 * "FloatingScene" scene handler. Message data flows from FloatingGroupViewModel's flows into
 * FloatingChatAdapter, and typed text and picked pictures go back out through the view model.
 * Three flags, keyboardVisible, chatListOpen and emojiBoardOpen, are shared by the toggle methods
 * and the keyboard callbacks. A tap made while the keyboard is up only hides it and sets a pending
 * flag, which applyCollapsedInputStyle acts on once onKeyboardHidden runs. Keyboard and panel
 * changes are broadcast as JSON through XEventService and ChatMessageSender.
 */
package com.ralvifen.local.floating

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.showShortToast
import com.ralvifen.local.floating.adapter.FloatingChatAdapter
import com.ralvifen.local.floating.viewmodel.FloatingGroupViewModel
import com.ralvifen.local.service.scene.sceneProcessorManager
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentFloatingChatBinding
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.ChatItemAnimator
import unnamed.ChatItemDecoration
import unnamed.ChatMessageItem
import unnamed.ChatMessageSender
import unnamed.DensityUtil3
import unnamed.EventMessage
import unnamed.JsonParamUtil
import unnamed.KeyboardStateHost
import unnamed.KeyboardStateListener
import unnamed.KeyboardUtil
import unnamed.MediaAbilityService
import unnamed.PictureReplyConfig
import unnamed.ResourceUtil
import unnamed.SceneHandler
import unnamed.SelectedPictureEvent
import unnamed.ServiceLocator
import unnamed.ToastUtils
import utils.AppStateObservable
import utils.UserInfoServiceManager
import zap.XEventService

/**
 * Acts as both the KeyboardStateHost, by supplying its window, and the KeyboardStateListener, by
 * receiving onKeyboardShown and onKeyboardHidden, so globalLayoutListener is built with this
 * fragment in both roles.
 */
class FloatingChatFragment : BaseBindFragment<FragmentFloatingChatBinding>(), KeyboardStateHost,
    KeyboardStateListener {

    /**
     * Set true by onKeyboardShown and false by onKeyboardHidden; while true, the panel toggles and
     * Back only hide the keyboard.
     */
    private var keyboardVisible = false
    private var emojiBoardOpen = false
    private var chatListOpen = false
    /**
     * Set when a chat-list or emoji tap arrives while the keyboard is visible; cleared by
     * applyCollapsedInputStyle after it opens that panel.
     */
    private var pendingOpenChatList = false
    private var pendingOpenEmojiBoard = false
    /**
     * Kept by the scroll listener so isAtListTop does not report the top while the list is still
     * moving.
     */
    private var isRecyclerScrolling = false
    private val adapter by lazy { FloatingChatAdapter() }
    private val viewModel: FloatingGroupViewModel by viewModels()
    /**
     * Resting bottom margin of the input bar while the keyboard is hidden; it is also added to the
     * height reported in sendInteractionActive.
     */
    private val inputBottomMargin = DensityUtil3.dp2px(43)

    /**
     * Shared by lengthFilter's toast check and the platform LengthFilter that cuts text to this
     * many characters.
     */
    private val maxInputLength = 50

    private val chatLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    /**
     * Built lazily so it is created once and the same instance can be added and removed in
     * onStart, onStop and onHiddenChanged.
     */
    private val globalLayoutListener: GlobalLayoutListener by lazy {
        GlobalLayoutListener(this, this)
    }

    companion object {
        fun newInstance(): FloatingChatFragment = FloatingChatFragment()
    }

    /**
     * With reverseLayout, adapter position 0 is drawn at the bottom edge, so scrollChatToTop and
     * isAtListTop refer to that bottom item. The scene handler is registered here and unregistered
     * in onDestroy.
     */
    override fun initView(bundle: Bundle?) {
        viewModel.initData()

        chatLayoutManager.reverseLayout = true
        viewBind.rvChat.layoutManager = chatLayoutManager
        viewBind.rvChat.itemAnimator = ChatItemAnimator()
        viewBind.rvChat.adapter = adapter
        viewBind.rvChat.addItemDecoration(ChatItemDecoration())
        sceneProcessorManager.registerProcessor("FloatingScene", sceneHandler)
    }

    /**
     * Returning null accepts the input unchanged, so this filter only shows the toast and the
     * LengthFilter after it does the cutting. Example: the cursor is at 48 and a 5-character paste
     * arrives; 48 + 5 = 53 is over 50, so the toast shows and the paste is cut to 2 characters.
     */
    private val lengthFilter = InputFilter { source, start, end, dest, dstart, dend ->
        if (end > 0 && dstart + end > maxInputLength) {
            showShortToast(R.string.content_shoting_status_toast_max)
        }
        null
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFloatingChatBinding =
        FragmentFloatingChatBinding.inflate(inflater, container, false)

    /**
     * Dispatches scene actions by name; each branch answers through resolver, either success or
     * fail with code -1.
     */
    private val sceneHandler = SceneHandler { _, action, params, resolver ->
        when (action) {
            // 群聊详情 ("floatingGroup")
            "floatingGroup" -> {
                val json = JsonParamUtil.toJsonObject(params)
                if (json != null) {
                    handleFloatingGroup(json, resolver)
                } else {
                    resolver.fail(-1, "params empty", "")
                }
            }

            // 键盘相关 ("switchKeyboard")
            "switchKeyboard" -> {
                val json = JsonParamUtil.toJsonObject(params)
                // Missing or unparsable params yield status 0, which attaches the fragment. Any
                // status other than 0, 1 or 2 changes nothing but is still answered with success.
                val status = json?.optInt("keyboardStatus") ?: 0
                when (status) {
                    //键盘显示
                    0 -> {
                        attachSelf()
                    }
                    //键盘隐藏
                    1 -> {
                        hideKeyboard()
                    }
                    //键盘销毁
                    2 -> {
                        detachSelf()
                    }
                }
                resolver.success("")
            }

            // 互动面板 ("interactiveList")
            "interactiveList" -> {
                val json = JsonParamUtil.toJsonObject(params)
                if (json != null) {
                    // Only updates the emoji icon and emojiBoardOpen; no interaction status is
                    // sent from here. Null params leave the icon as it is and still report
                    // success.
                    if (json.optBoolean("showInteractive")) {
                        showBoardCloseIcon()
                    } else {
                        showEmojiIcon()
                    }
                }
                resolver.success("success")
            }

            // 图片回复能力 ("imPicture")
            "imPicture" -> {
                val room = viewModel.currentGroupId()
                val pictureReply = PictureReplyConfig.isEnabled(room)
                // Replies with a JSON object whose pictureReply flag comes from PictureReplyConfig
                // for the current group id.
                resolver.success(JSONObject().put("pictureReply", pictureReply))
            }
        }
    }

    /**
     * Called after initView; it wires input, buttons, paging, flow collection and the EventBus
     * subscription.
     */
    override fun initListener() {
        viewBind.etFloating.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // An empty field shows the extension row and hides Send; any text does the opposite.
            // applyExpandedInputStyle applies the same rule when the keyboard opens.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val hasNoContent = s.isNullOrEmpty()
                viewBind.llInputExtension.visibility = if (hasNoContent) View.VISIBLE else View.GONE
                viewBind.tvSend.visibility = if (hasNoContent) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Order matters: lengthFilter sees the uncut input first, so the toast fires before
        // LengthFilter trims it.
        viewBind.etFloating.filters = arrayOf(lengthFilter, InputFilter.LengthFilter(maxInputLength))

        viewBind.ivChatListIcon.setOnSafeClickListener {
            toggleChatList()
        }

        viewBind.ivFloatingCameraIcon.setOnSafeClickListener {
            openMediaPicker()
        }

        viewBind.tvSend.setOnSafeClickListener {
            // 发送消息
            val message = viewBind.etFloating.text.toString().trim()
            if (message.isBlank()) {
                ToastUtils.showToast(R.string.content_post_comment_toast_null)
                return@setOnSafeClickListener
            }
            // Runs after the blank check, so an empty message gets the empty toast even when
            // floating is banned. When banned, the text is kept in the field.
            if (!isFloatingAllowed()) return@setOnSafeClickListener

            viewModel.sendTextMessage(message)

            // Cleared only after the send call; the text watcher then swaps Send back to the
            // extension row.
            viewBind.etFloating.setText(null)

            // 埋点
            LocalTrack.instance.clickWidgetLogged(LocalTrack.PageParams().apply {
                withPage("PageFloatingTogether")
                withCard("send_card")
                // The tracking parameters are read from currentGroupBean each time, so any of them
                // may be null when no group is loaded.
                withParam("is_friend", viewModel.currentGroupBean()?.isFriend)
                withParam("floating_id", viewModel.currentGroupBean()?.floatingId)
                withParam("epoch_id", viewModel.currentGroupBean()?.epochId)
            }.toJson())
        }

        viewBind.ivFloatingEmojiIcon.setOnSafeClickListener {
            toggleEmojiBoard()
        }

        viewBind.srlChat.K {
            viewModel.loadMoreMessages()
        }

        initObservers()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * A missing module status counts as 100, which is allowed. Any status from 200 up, for example
     * 200 or 503, shows the banned toast and returns false.
     */
    private fun isFloatingAllowed(): Boolean {
        val status = UserInfoServiceManager.getModuleStatus()?.floating?.status ?: 100

        return if (status < 200) {
            true
        } else {
            ToastUtils.showToast(R.string.content_shoting_square_toast_banned)
            false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObservers() {
        viewBind.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                isRecyclerScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        // A full list replaces the adapter's items, a new message is prepended, a removed one is
        // taken out, and history pages are appended at the far end.
        collectShareFlow(viewModel.messageListFlow()) {
            adapter.replaceItems(it)
        }

        collectShareFlow(viewModel.newMessageFlow()) {
            adapter.prependItem(it)
            // Auto-scrolls only when position 0 was already showing and the list is idle, so a
            // reader looking at older messages is not moved.
            if (isAtListTop()) {
                scrollChatToTop()
            }
        }

        collectShareFlow(viewModel.removedMessageFlow()) {
            adapter.removeItem(it)
        }

        collectShareFlow(viewModel.historyMessagesFlow()) {
            viewBind.srlChat.a()
            adapter.appendItems(it)
        }

        collectShareFlow(viewModel.refreshAllFlow()) {
            // Only a true value triggers a full redraw and a jump to position 0 without animation;
            // false is ignored.
            if (it) {
                adapter.notifyDataSetChanged()
                scrollChatToTop(false)
            }
        }
    }

    private fun sendFakeMsg(text: String) {
        lifecycleScope.launch {
            val item = ChatMessageItem()
            item.content = text
            item.isLocal = true
            viewModel.newMessageFlow().emit(item)
        }
    }

    /**
     * Returns false while any scroll or fling is in progress, even if position 0 is on screen.
     */
    private fun isAtListTop(): Boolean {
        if (isRecyclerScrolling) return false
        return chatLayoutManager.findFirstVisibleItemPosition() == 0
    }

    /**
     * Posting delays the scroll until after the pending layout, so an item prepended just before
     * this call is included.
     */
    private fun scrollChatToTop(isAnim: Boolean = false) {
        viewBind.rvChat.post {
            if (isAnim) {
                viewBind.rvChat.smoothScrollToPosition(0)
            } else {
                viewBind.rvChat.scrollToPosition(0)
            }
        }
    }

    /**
     * Hides the keyboard and defers instead of opening the list, since applyExpandedInputStyle
     * keeps the list hidden while the keyboard is up.
     */
    private fun toggleChatList() {
        // 有键盘先关键盘
        if (keyboardVisible) {
            KeyboardUtil.hideKeyboard(viewBind.etFloating)
            pendingOpenChatList = true
            return
        }
        // Closes an open emoji board through its icon's click handler, so its status message and
        // icon update run as for a tap.
        if (emojiBoardOpen) {
            viewBind.ivFloatingEmojiIcon.callOnClick()
        }
        // Each branch picks the icon for the state it leads to: the open-list icon after folding,
        // the close icon after showing the list.
        var icon = 0
        if (chatListOpen) {
            LocalTrack.instance.clickWidgetLogged(LocalTrack.PageParams().apply {
                withPage("PageFloatingTogether")
                withCard("fold_card")
            }.toJson())
            viewBind.srlChat.makeGone()
            icon = R.drawable.icon_floating_chat_list_open
        } else {
            LocalTrack.instance.clickWidgetLogged(LocalTrack.PageParams().apply {
                withPage("PageFloatingTogether")
                withCard("chat_history_card")
                withParam("is_friend", viewModel.currentGroupBean()?.isFriend)
            }.toJson())
            viewBind.srlChat.makeVisible()
            scrollChatToTop()
            icon = R.drawable.icon_floating_board_close
        }
        // The flag flips only after the view and icon changes, so both branches test the old
        // state.
        chatListOpen = !chatListOpen
        viewBind.ivChatListIcon.setImageResource(icon)
    }

    /**
     * Mirrors toggleChatList: with the keyboard up it only hides it and sets
     * pendingOpenEmojiBoard.
     */
    private fun toggleEmojiBoard() {
        // 有键盘先关键盘
        if (keyboardVisible) {
            KeyboardUtil.hideKeyboard(viewBind.etFloating)
            pendingOpenEmojiBoard = true
            return
        }
        if (chatListOpen) {
            viewBind.ivChatListIcon.callOnClick()
        }
        // Opening sends an active status with the input height; closing sends inactive; the flag
        // flips afterwards.
        if (emojiBoardOpen) {
            sendInteractionInactive()
            viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_floating_emoji)
        } else {
            sendInteractionActive()
            viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_floating_board_close)
        }
        emojiBoardOpen = !emojiBoardOpen
    }

    /**
     * imComponentHeight is the input bar's current height plus inputBottomMargin. Example: a
     * 120-pixel bar with a 129-pixel margin reports 249.
     */
    private fun sendInteractionActive() {
        ChatMessageSender.getInstance().sendElementStatus(
            JSONObject().put("elementName", "Interaction").put("active", true)
                .put("imComponentHeight", viewBind.clChatInput.height + inputBottomMargin)
        )
    }

    private fun sendInteractionInactive() {
        ChatMessageSender.getInstance().sendElementStatus(
            JSONObject().put("elementName", "Interaction").put("active", false)
        )
    }

    /**
     * Called from the interactiveList action; sets the flag and icon without sending any
     * interaction status.
     */
    fun showEmojiIcon() {
        emojiBoardOpen = false
        viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_floating_emoji)
    }

    fun showBoardCloseIcon() {
        emojiBoardOpen = true
        viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_floating_board_close)
    }

    override fun getHostWindow(): Window? = activity?.window

    /**
     * Any open keyboard is hidden first. If no MediaAbilityService is found, nothing is started.
     */
    private fun openMediaPicker() {
        val hashMap = hashMapOf<String, String>()
        if (keyboardVisible) {
            KeyboardUtil.hideKeyboard(viewBind.etFloating)
        }
        hashMap["photograph_tips"] = getString(R.string.world_floating_floating_popup_chatsendphoto)
        hashMap["time_tips"] = getString(R.string.world_floating_floating_popup_chatsendphotobio)
        val service = ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
        service?.startAbility("single_shot", Bundle().apply {
            // The request id is "IM" followed by the current group id, so a group id of 42 gives
            // "IM42".
            putString(
                "requestId",
                "IM${viewModel.currentGroupId()}"
            )
            putString(
                "from", "Floating"
            )
            putBoolean("custom_tips", true)
            putBoolean("support_only_image", true)
            putSerializable("extra_map", hashMap)
            putString("back_facing", "BACK_FACING")
        })
    }

    // 收键盘
    override fun onKeyboardHidden() {
        // Resets the input bar to inputBottomMargin, sends a hide event with height 0, then
        // restyles and opens any deferred panel.
        keyboardVisible = false
        (viewBind.clChatInput.layoutParams as ConstraintLayout.LayoutParams).run {
            bottomMargin = inputBottomMargin
            viewBind.clChatInput.layoutParams = this
        }
        notifyKeyboardWillHide()
        applyCollapsedInputStyle()
    }

    /**展开键盘时，调整输入框位置，并切换输入框背景样式。**/
    override fun onKeyboardShown(keyboardHeight: Int, floatingMarginBottom: Int) {
        // The input bar takes floatingMarginBottom as its margin. The show event carries the
        // keyboard height plus the bar height; for example 800 + 120 sends 920.
        keyboardVisible = true
        (viewBind.clChatInput.layoutParams as ConstraintLayout.LayoutParams).run {
            bottomMargin = floatingMarginBottom
            viewBind.clChatInput.layoutParams = this
        }
        applyExpandedInputStyle()
        notifyKeyboardWillShow(keyboardHeight + viewBind.clChatInput.height)
    }

    /**收起键盘时，恢复输入框背景状态，并处理键盘弹出期间延迟触发的聊天列表或表情面板事件。**/
    private fun applyCollapsedInputStyle() {
        // Resets keyboardVisible again, so later code in this method sees the keyboard as hidden
        // even when called directly.
        viewBind.etFloating.isCursorVisible = false
        keyboardVisible = false
        viewBind.llInputExtension.makeVisible()
        viewBind.tvSend.makeGone()
        viewBind.etFloating.setHintTextColor(ResourceUtil.getColor(R.color.color_FFFFFF_60))
        viewBind.etFloating.setBackgroundResource(R.drawable.bg_240b0b0b_20_solid)
        viewBind.clChatInput.setBackgroundResource(R.color.transparent)
        viewBind.etFloating.setTextColor(ResourceUtil.getColor(R.color.white))

        // Without a pending request the list is marked closed. Its view is not hidden here,
        // because applyExpandedInputStyle already hid it when the keyboard opened.
        when {
            // 聊天列表的显隐
            pendingOpenChatList -> {
                chatListOpen = true
                pendingOpenChatList = false
                viewBind.srlChat.makeVisible()
                scrollChatToTop()
                viewBind.ivChatListIcon.setImageResource(R.drawable.icon_floating_board_close)

            }

            else -> {
                chatListOpen = false
                viewBind.ivChatListIcon.setImageResource(R.drawable.icon_floating_chat_list_open)
            }
        }

        when {
            // 表情包面板的显隐
            pendingOpenEmojiBoard -> {
                // Unlike showBoardCloseIcon, the deferred open also sends the active status, as a
                // direct tap would.
                emojiBoardOpen = true
                pendingOpenEmojiBoard = false
                viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_floating_board_close)
                sendInteractionActive()
            }

            else -> {
                emojiBoardOpen = false
                viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_floating_emoji)
            }
        }
        viewBind.ivFloatingCameraIcon.setImageResource(R.drawable.icon_floating_camera)
    }

    /**展开键盘状态，恢复输入框展开样式。**/
    private fun applyExpandedInputStyle() {
        // Clears both panel flags and hides the list, so after the keyboard closes only a pending
        // request can reopen a panel.
        viewBind.etFloating.isCursorVisible = true
        emojiBoardOpen = false
        chatListOpen = false
        viewBind.srlChat.makeGone()
        viewBind.etFloating.setTextColor(ResourceUtil.getColor(R.color.color_0b0b0b))
        viewBind.etFloating.setHintTextColor(ResourceUtil.getColor(R.color.color_0b0b0b_40))
        viewBind.clChatInput.setBackgroundResource(R.color.color_0b0b0b_10)
        viewBind.etFloating.setBackgroundResource(R.drawable.bg_80ffffff_round_20_rec)
        viewBind.ivChatListIcon.setImageResource(R.drawable.icon_floating_chat_list_open_input)
        viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_floating_emoji_popup)
        viewBind.ivFloatingCameraIcon.setImageResource(R.drawable.icon_floating_camera_popup)
        // Repeats the text watcher's rule, because the style change may follow a text change that
        // did not trigger it.
        val textEmpty = viewBind.etFloating.text.isNullOrEmpty()
        viewBind.llInputExtension.visibility = if (textEmpty) View.VISIBLE else View.GONE
        viewBind.tvSend.visibility = if (textEmpty) View.GONE else View.VISIBLE
    }

    /**
     * An open chat list is also closed through its icon's handler, which then logs the fold event.
     */
    private fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(viewBind.etFloating)
        if (chatListOpen) {
            viewBind.ivChatListIcon.callOnClick()
        }
    }

    /**
     * Both notify methods post a JSON payload with duration 0 and the given height under the key
     * "keybord_height"; only the event name differs.
     */
    private fun notifyKeyboardWillHide(keybordHeight: Int = 0) {
        val json = JSONObject()
        json.put("duration", 0)
        json.put("keybord_height", keybordHeight)
        val message = EventMessage("NAKeyboardWillHideNotification", json.toString())
        XEventService.post(message)
    }

    private fun notifyKeyboardWillShow(keybordHeight: Int = 0) {
        val json = JSONObject()
        json.put("duration", 0)
        json.put("keybord_height", keybordHeight)
        val message = EventMessage("NAKeyboardWillShowNotification", json.toString())
        XEventService.post(message)
    }

    /**
     * Does nothing without a loaded group or a parent fragment; otherwise it runs a transaction on
     * parentFragmentManager.
     */
    private fun attachSelf() {
        if (viewModel.currentGroupBean() == null) {
            return
        }
        if (parentFragment == null) {
            return
        }
        val manager = parentFragmentManager.beginTransaction()
        manager.A(this)
        manager.k()
    }

    private fun handleFloatingGroup(json: JSONObject, resolver: ActionResolver) {
        // An unparsable group fails the request with -1 "params error" and changes nothing else.
        val groupBean = viewModel.parseGroupBean(json) ?: run {
            resolver.fail(-1, "params error", "")
            return
        }
        // Unread status for the group conversation is cleared before the active check, so it
        // happens for inactive groups too.
        ChatServiceManager.getInstance().clearMessagesUnreadStatus(
            Conversation.ConversationType.GROUP, groupBean.conversationId, null
        )
        adapter.setGroupBean(groupBean)

        // An active group attaches the fragment and replies later with the camera icon position.
        // An inactive one clears messages, closes the keyboard and board, and detaches.
        if (groupBean.active) {
            attachAndReportPosition(resolver)
            viewModel.onGroupActive()
        } else {
            adapter.clearItems()
            viewModel.clearGroup()
            hideKeyboard()
            sendInteractionInactive()
            detachSelf()
        }
    }

    private fun attachAndReportPosition(resolver: ActionResolver) {
        val fm = parentFragmentManager
        val manager = fm.beginTransaction()
        manager.A(this)
        manager.k()

        // Posted so the position is measured after the transaction and layout have placed the
        // views.
        viewBind.root.post {
            val position = IntArray(2)
            val rect = Rect()
            activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
            viewBind.ivFloatingCameraIcon.getLocationOnScreen(position)
            // 相机按钮的 X 轴坐标
            val xAxis = position[0] + viewBind.ivFloatingCameraIcon.width / 2
            resolver.success(
                JSONObject().put("X-axis", xAxis)
                    .put("Y-axis", rect.bottom - position[1])
            )
        }
    }

    /**
     * Returns quietly when there is no parent fragment.
     */
    private fun detachSelf() {
        if (parentFragment == null) return
        val fm = parentFragmentManager
        val manager = fm.beginTransaction()
        manager.q(this)
        manager.k()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPictureEvent(event: SelectedPictureEvent) {
        val componentName = AppStateObservable.getTopActivity()?.componentName?.shortClassName ?: ""
        // Skips sending when floating is banned or when the top activity's short class name
        // contains "ReportActivity". Each path is sent as its own picture message, so an empty
        // list sends nothing.
        if (!isFloatingAllowed() || componentName.contains("ReportActivity")) return
        event.paths.forEach { path ->
            viewModel.sendPictureMessage(path)
        }
    }

    /**
     * Hiding removes the layout listener and showing adds it back, so keyboard callbacks only fire
     * while the fragment is visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        } else {
            viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    override fun onStart() {
        super.onStart()
        viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onStop() {
        super.onStop()
        viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Undoes the EventBus registration from initListener and the scene registration from initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        sceneProcessorManager.unregisterProcessor("FloatingScene", sceneHandler)
    }

    override fun onBackPressed(): Boolean {
        // While the keyboard is open, Back only hides the keyboard and consumes the event. When
        // only the emoji board is open and the keyboard is already hidden, Back closes the board
        // and the event is still consumed.
        return if (keyboardVisible || emojiBoardOpen) {
            // Calls toggleEmojiBoard instead of only changing the icon, so the board closes and an
            // inactive status is sent.
            if (keyboardVisible) {
                KeyboardUtil.hideKeyboard(viewBind.etFloating)
            } else {
                toggleEmojiBoard()
            }
            true
        } else {
            super.onBackPressed()
        }
    }
}
