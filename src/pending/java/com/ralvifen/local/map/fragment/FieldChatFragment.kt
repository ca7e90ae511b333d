/*
 * Runs a floating group-chat panel. It shows a message list laid out in reverse, a text input
 * capped at 50 characters, and emoji, camera and chat-list toggles, all fed by FieldGroupViewModel
 * flows and by string actions passed to handleAction. Host actions set the group, answer through
 * an ActionResolver and switch keyboard states; a joined group, or a member-change event, fetches
 * conversation info and then reloads the chat list. A GlobalLayoutListener built with this
 * fragment is attached between onStart and onStop and while not hidden, and the KeyboardListener
 * callbacks restyle the input and post height notifications through XEventService. The click
 * handlers share visibility flags plus two pending flags, so an action tapped while the keyboard
 * is up is finished once it hides.
 */
package com.ralvifen.local.map.fragment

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.GroupMemberChangeEvent
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.showShortToast
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.floating.GlobalLayoutListener
import com.ralvifen.local.floating.collectShareFlow
import com.ralvifen.local.map.adapter.FieldChaAdapter
import com.ralvifen.local.map.viewmodel.FieldGroupViewModel
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.ralvifen.track.LocalTrack.PageParams
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentFieldChatBinding
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.DensityUtil3
import unnamed.EventMessage
import unnamed.FieldChatItemAnimator
import unnamed.FieldChatItemDecoration
import unnamed.GroupInfo
import unnamed.HostWindowProvider
import unnamed.JsonParamUtil
import unnamed.KeyboardListener
import unnamed.KeyboardUtil
import unnamed.MediaAbilityService
import unnamed.PictureEvent
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.ga6
import unnamed.rx3
import unnamed.w75
import utils.AppStateObservable
import utils.UserInfoServiceManager
import zap.XEventService

/**
 * Implements KeyboardListener, whose callbacks restyle the input, and HostWindowProvider, which
 * returns the activity window or null once the fragment is detached.
 */
class FieldChatFragment : BaseBindFragment<FragmentFieldChatBinding>(), KeyboardListener,
    HostWindowProvider {

    companion object {
        fun newInstance(): FieldChatFragment {
            return FieldChatFragment()
        }
    }

    /**
     * Set to true in onKeyboardShown and to false in onKeyboardHidden and applyFocusedStyle. The
     * click handlers read it to decide whether to hide the keyboard first.
     */
    private var keyboardShowing = false
    private var emojiPanelShown = false
    /**
     * Set when the chat-list icon is tapped while the keyboard is up. applyFocusedStyle consumes
     * it after the keyboard hides, opening the list and clearing the flag.
     */
    private var pendingChatListOpen = false
    /**
     * Emoji counterpart of pendingChatListOpen; applyFocusedStyle consumes it to show the emoji
     * panel once the keyboard is gone.
     */
    private var pendingEmojiOpen = false

    private val adapter by lazy { FieldChaAdapter() }
    private val viewModel by viewModels<FieldGroupViewModel>()
    private var chatListExpanded = true
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    /**
     * True while the RecyclerView is dragging or settling. isListAtTop reads it so that a new
     * message arriving mid-scroll does not snap the list back.
     */
    private var scrolling = false

    /**
     * Built lazily with this fragment as both arguments, because it serves as the KeyboardListener
     * and as the HostWindowProvider. The same instance must be used for add and remove, or removal
     * would not match.
     */
    private val layoutListener by lazy {
        GlobalLayoutListener(this, this)
    }

    override fun getHostWindow(): Window? {
        return this.activity?.window
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.registerListeners()
        // With reverseLayout, adapter position 0 is drawn at the bottom edge, so
        // scrollToTop(false) moves to the bottom-most item and isListAtTop checks that position.
        layoutManager.reverseLayout = true
        viewBind.rvChat.layoutManager = layoutManager
        viewBind.rvChat.itemAnimator = FieldChatItemAnimator()
        viewBind.rvChat.adapter = adapter
        viewBind.rvChat.addItemDecoration(FieldChatItemDecoration())
        // chatListExpanded starts as true, so this first call takes the visible-list branch and
        // then flips the flag.
        toggleChatList()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFieldChatBinding {
        return FragmentFieldChatBinding.inflate(inflater, container, false)
    }

    /**
     * Restored as the input's bottom margin when the keyboard hides, and added to the input height
     * in notifyImComponentShown.
     */
    private val inputBottomMargin = DensityUtil3.dp(17)
    override fun initListener() {
        viewBind.etFloating.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text shows the extension icons and hides send; any text reverses this, so
                // the two never show together.
                viewBind.llInputExtension.visibility = if (s.isNullOrEmpty()) View.VISIBLE else View.GONE
                viewBind.tvSend.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Filter order matters: lengthFilter only raises the too-long toast and returns null, so
        // it never alters input, and the LengthFilter that follows does the truncating. For
        // example, with 48 characters present and a 5-character paste at the end, the toast shows
        // and 2 characters are kept.
        viewBind.etFloating.filters = arrayOf(
            lengthFilter, InputFilter.LengthFilter(maxContentLength)
        )

        viewBind.ivChatListIcon.setOnSafeClickListener {
            onChatListIconClick()
            // Flips autoShowChatList after the toggle, which decides whether showFloatingBoard
            // reopens the list later when the keyboard or emoji panel closes.
            autoShowChatList = !autoShowChatList

        }

        viewBind.ivCameraIcon.setOnSafeClickListener {
            onCameraIconClick()
        }

        viewBind.tvSend.setOnSafeClickListener {
            // Trimmed before the blank check, so whitespace-only text is rejected with
            // R.string.content_post_comment_toast_null passed to rx3.a and is never sent.
            val content = viewBind.etFloating.text.toString().trim()
            if (content.isBlank()) {
                rx3.a(R.string.content_post_comment_toast_null)
                return@setOnSafeClickListener
            }
            // isFloatingAllowed shows its own banned toast, so this branch returns silently and
            // the typed text stays in the field.
            if (!isFloatingAllowed()) {
                return@setOnSafeClickListener
            }

            viewModel.sendText(content)
            // The field is cleared only after sendText, so the text-change listener then hides
            // send and shows the extension icons.
            viewBind.etFloating.setText(null)
            trackClick {
                it.withElement("send_card")
                it.withParam("message_type", "text_message")
            }
        }

        viewBind.ivFloatingEmojiIcon.setOnSafeClickListener {
            onEmojiIconClick()
        }

        // The lambda given to K asks the view model for older messages, and loadMoreFlow later
        // delivers them.
        viewBind.srlChat.K {
            viewModel.loadMoreChatList()
        }
        observeViewModel()
        // initListener can run again for a new view while the fragment stays alive. EventBus
        // throws on a second register of the same subscriber, so the check is needed;
        // unregistering happens only in onDestroy.
        if (EventBus.getDefault().isRegistered(this)) return
        EventBus.getDefault().register(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        viewBind.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        // Each flow is wrapped by ga6.a and collected with this fragment as owner. chatListFlow
        // replaces the whole adapter list.
        ga6.a(viewModel.chatListFlow).collectShareFlow(
            owner = this
        ) {
            adapter.setMessages(it)
        }

        ga6.a(viewModel.newMessageFlow).collectShareFlow(
            owner = this
        ) {
            // New messages go to the front, meaning the bottom in reverse layout. The list follows
            // them only if position 0 was already visible and no scroll is in progress, so reading
            // older messages is not interrupted.
            adapter.prependMessage(it)
            if (isListAtTop) {
                scrollToTop(false)
            }
        }

        ga6.a(viewModel.removedMessageFlow).collectShareFlow(
            owner = this
        ) {
            adapter.removeMessage(it)
        }

        ga6.a(viewModel.loadMoreFlow).collectShareFlow(
            owner = this
        ) {
            // srlChat.a() is called before the older page is appended to the end of the adapter,
            // which is the top in reverse layout.
            viewBind.srlChat.a()
            adapter.appendMessages(it)
        }

        ga6.a(viewModel.statusFlow).collectShareFlow(
            owner = this
        ) {
            // Only a true status triggers a full rebind and a jump to position 0; false is
            // ignored.
            if (it) {
                adapter.notifyDataSetChanged()
                scrollToTop(false)
            }
        }
    }

    /**
     * Used only by lengthFilter. It treats end as the number of incoming characters, so pasting 5
     * characters (start 0) at dstart 47 gives 52 > 50 and shows the toast. It returns null every
     * time, which leaves the input as typed.
     */
    private fun filterContentInput(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val inputLength = end
        if (inputLength > 0) {
            // 判断是否超过最大长度
            if (dstart + inputLength > maxContentLength) {
                showShortToast(R.string.content_shoting_status_toast_max)
            }
        }
        return null
    }

    /**
     * Moves the input bar up by keyboardBottom minus w75.x for the input's context, then applies
     * the keyboard-open look and closes the IM component. With a 120 px input and an 800 px
     * keyboard, both notifications carry 920.
     */
    override fun onKeyboardShown(keyboardHeight: Int, keyboardBottom: Int) {
        keyboardShowing = true
        (viewBind.clChatInput.layoutParams as ConstraintLayout.LayoutParams).also {
            it.bottomMargin = keyboardBottom - w75.x(viewBind.clChatInput.context)
            viewBind.clChatInput.layoutParams = it
            // Named unfocused but used for the keyboard-open state: dark text on a light field, a
            // visible cursor, and the emoji and list flags cleared.
            applyUnfocusedStyle()
            notifyKeyboardWillShow(viewBind.clChatInput.height + keyboardHeight)
            notifyComponentsHeight(keyboardHeight + viewBind.clChatInput.height)
            notifyImComponentHidden()
        }
    }

    /**
     * Resets the margin to inputBottomMargin and posts a hide event with height 0.
     * applyFocusedStyle then finishes any pending chat-list or emoji open, so it must run before
     * the components height is reported.
     */
    override fun onKeyboardHidden() {
        keyboardShowing = false
        (viewBind.clChatInput.layoutParams as ConstraintLayout.LayoutParams).also {
            it.bottomMargin = inputBottomMargin
            viewBind.clChatInput.layoutParams = it
            notifyKeyboardWillHide(0)
            applyFocusedStyle()
            notifyComponentsHeight(viewBind.clChatInput.height)
        }
    }


    /**
     * Consumes back while the keyboard or emoji panel is up. The keyboard hide is always
     * requested, but the emoji panel is only collapsed here when the keyboard was not showing;
     * otherwise applyFocusedStyle handles the panel after the hide.
     */
    override fun handleBackPress(): Boolean {
        if (keyboardShowing || emojiPanelShown) {
            KeyboardUtil.hideKeyboard(viewBind.etFloating)
            if (!keyboardShowing) {
                collapseEmojiPanel()
                notifyImComponentHidden()
            }
            return true
        }

        return super.handleBackPress()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Attaches the layout listener only while the fragment is shown, mirroring onStart and onStop,
     * so keyboard callbacks stop while hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        } else {
            viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    override fun onStart() {
        super.onStart()
        viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        super.onStop()
        viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Any member change re-fetches the current group's conversation. Nothing happens when no group
     * has been set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupChangeEvent(event: GroupMemberChangeEvent) {
        viewModel.groupInfo?.also {
            refreshGroupConversation(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPictureEvent(event: PictureEvent) {
        // Pictures are not sent when floating is banned, or when the current activity's short
        // class name contains ReportActivity; a null activity gives an empty name and passes.
        val currentActivity = AppStateObservable.currentActivity()
        val shortClassName = currentActivity?.componentName?.shortClassName.orEmpty()
        if (!isFloatingAllowed() || shortClassName.contains("ReportActivity")) return
        // Each path is sent and tracked separately, so three imported photos produce three sends
        // and three reports. photo_num is added only for source 0 and falls back to 1 when
        // photoCount is null.
        event.paths.forEach { path ->
            viewModel.sendImage(path, event.source)
            trackClick {
                it.withElement("send_card")
                it.withParam("message_type", "photo_message")
                it.withParam("camera_direction", if (event.cameraDirection == 0) "front" else "back")
                it.withParam("photo_source", if (event.source == 0) "import_photo" else "shoot_photo")
                if (event.source == 0) {
                    it.withParam("photo_num", event.photoCount ?: 1)
                }
            }
        }
    }

    /**
     * Routes host actions by name; unknown names are ignored with no resolver reply. addMember
     * also sends no reply.
     */
    fun handleAction(action: String, params: JSONObject, resolver: ActionResolver) {
        when (action) {
            "fieldChatGroup" -> {
                handleFieldChatGroup(params, resolver)
            }

            "addMember" -> {
                viewModel.addMemberFromJson(params)
            }

            "deleteMember" -> {
                // optString is used for userid, so both a missing key and an empty value fail with
                // code -1 before the view model is touched.
                val userId = params.optString("userid")
                if (userId.isNullOrEmpty()) {
                    resolver.fail(-1, "userid is empty", "")
                    return
                }
                viewModel.onUserIdChanged(userId)
            }

            "switchKeyboard" -> {
                // optInt returns 0 for a missing or non-numeric keyboardStatus, so such calls take
                // the hideFragment branch. Values outside 0 to 2 do nothing, yet success is still
                // returned.
                when (params.optInt("keyboardStatus")) {
                    0 -> hideFragment()
                    1 -> focusInput()
                    2 -> showKeyboardPage()
                }
                resolver.success("")
                // After any keyboardStatus, the chat list is reopened when autoShowChatList is on.
                if (autoShowChatList) {
                    showFloatingBoard()
                }
            }

            "interactiveList" -> {
                // Success is reported even when JsonParamUtil.getJsonObject returns null and the
                // panel state is left unchanged.
                JsonParamUtil.getJsonObject(params)?.let {
                    if (it.optBoolean("showInteractive")) {
                        expandEmojiPanel()
                    } else {
                        collapseEmojiPanel()
                    }
                }
                resolver.success("success")
            }
        }
    }

    /**
     * setGroupFromJson returns null on bad input, which fails with -1. Text input is disabled when
     * the team status is 200 or the group status is 1, in both the joined and not-joined branches.
     */
    private fun handleFieldChatGroup(params: JSONObject, resolver: ActionResolver) {
        val group = viewModel.setGroupFromJson(params)
        if (group == null) {
            resolver.fail(-1, "params error", "")
            return
        }
        if (group.isJoined()) {
            // For a joined group, openFragment answers the resolver with the camera icon's
            // coordinates, and the conversation fetch then reloads messages.
            openFragment(resolver)
            refreshGroupConversation(group)
            when {
                isTeamAllowed() -> {
                    disableTextInput()
                }

                group.status == 1 -> {
                    disableTextInput()
                }
            }
        } else {
            // For a group not yet joined, messages are cleared from both the adapter and the view
            // model before the panel is closed, and the group's unread status is cleared.
            adapter.clearMessages()
            viewModel.clearMessages()
            when {
                isTeamAllowed() -> {
                    disableTextInput()
                }

                group.status == 1 -> {
                    disableTextInput()
                }
            }
            focusInput()
            notifyImComponentHidden()
            removeFragment()
            ChatServiceManager.getInstance().clearMessagesUnreadStatus(
                Conversation.ConversationType.GROUP, group.groupId, null
            )
        }
    }

    /**
     * On success, quit members are appended and the member list is rebuilt from groupMembers
     * before loadChatList runs. A forbidden group then loses text input. On failure the chat list
     * still loads, without the member update.
     */
    private fun refreshGroupConversation(group: GroupInfo) {
        GroupManagerService.fetchGroupConversationInfo(group.groupId.orEmpty(), Conversation.ConversationType.GROUP,
            onSuccess = {
                it.quitedMembers?.forEach { member ->
                    group.quitedMembers.add(GroupInfo.Builder().apply {
                        setNickname(member.nickname)
                        setUserId(member.userid)
                    })
                }
                group.members.clear()
                it.groupMembers.forEach { member ->
                    group.members.add(GroupInfo.Builder().apply {
                        setNickname(member.nickname)
                        setUserId(member.userid)
                    })
                }
                viewModel.loadChatList()
                if(it.isForbidden) {
                    disableTextInput()
                }
            }, onFail = { _: Int, _: String, _: String ->
                viewModel.loadChatList()
            })
    }

    fun onCameraIconClick() {
        if (keyboardShowing) {
            KeyboardUtil.hideKeyboard(viewBind.etFloating)
        }
        trackClick { it.withElement("image_card") }
        // The capture service is looked up by name and cast nullably; when it is absent, only the
        // click report happens.
        val mediaAbilityService = ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
        if (mediaAbilityService != null) {
            val extras = Bundle().also {
                // The request id is IM followed by the view model's targetId.
                it.putString("requestId", "IM${viewModel.targetId}")
                it.putBoolean("onlyPhoto", true)
                it.putInt("key_confirm_mode", 10)
                it.putString("from", "Floating")
            }
            mediaAbilityService.startCapture("im_single_camera", extras)
        }
    }

    /**
     * If the keyboard is up, this only hides it, marks the list as pending and reports.
     * applyFocusedStyle opens the list once the keyboard is hidden, instead of toggling now.
     */
    fun onChatListIconClick() {
        if (keyboardShowing) {
            KeyboardUtil.hideKeyboard(viewBind.etFloating)
            pendingChatListOpen = true
            trackClick { it.withElement("chat_history_card") }
            return
        }

        if (emojiPanelShown) {
            // Tapping the emoji icon programmatically runs its toggle, so the emoji panel is
            // closed before the list state changes.
            viewBind.ivFloatingEmojiIcon.callOnClick()
        }

        // The icon and report depend on the state before the flip. An expanded list is hidden and
        // shows the open icon; a collapsed list is shown, scrolled to position 0 and shows the
        // close icon.
        val iconRes = if (chatListExpanded) {
            //关闭
            trackClick { it.withElement("fold_card") }
            viewBind.srlChat.makeGone()
            R.drawable.icon_floating_chat_list_open
        } else {
            //打开
            trackClick { it.withElement("chat_history_card") }
            viewBind.srlChat.makeVisible()
            scrollToTop(false)
            R.drawable.icon_floating_board_close
        }
        chatListExpanded = !chatListExpanded
        viewBind.ivChatListIcon.setImageResource(iconRes)

    }

    /**
     * Inside PageParams.report, the page name is set first and the caller's block runs next.
     * bon_id, domain_type and, unless the chat is the user's own, friend_id are added after the
     * block.
     */
    private fun trackClick(block: (PageParams) -> Unit) {
        PageParams.report {
            val params = PageParams()
            params.withPage(getPageName())
            block(params)
            params.withParam("bon_id", viewModel.groupInfo?.bonId)
            params.withParam("domain_type", viewModel.groupInfo?.domainType)
            if (!isSelfChat()) {
                params.withParam("friend_id", viewModel.groupInfo?.friendId)
            }
            params.build()
        }
    }

    private fun getPageName(): String {
        // A non-empty pageName from the group wins. Otherwise the name is PageMySpace for the
        // user's own chat and PageFriendSpace for others.
        return viewModel.groupInfo?.pageName.takeIf { !it.isNullOrEmpty() }
            ?: if (isSelfChat()) "PageMySpace" else "PageFriendSpace"
    }

    private fun isSelfChat(): Boolean {
        // Compares the group's friendId with the current user id. With no group set, null is
        // compared with that id.
        return viewModel.groupInfo?.friendId == UserInfoServiceManager.getUserId()
    }

    /**
     * Mirrors onChatListIconClick: with the keyboard up it only hides it and defers the open. An
     * expanded chat list is closed first, because the panel and the list are not shown together.
     */
    fun onEmojiIconClick() {
        if (keyboardShowing) {
            KeyboardUtil.hideKeyboard(viewBind.etFloating)
            pendingEmojiOpen = true
            return
        }
        if (chatListExpanded) {
            onChatListIconClick()
        }
        // Closing the panel posts the hidden event and may reopen the list through
        // autoShowChatList. Opening it posts the shown event, which also hides the list.
        if (emojiPanelShown) {
            notifyImComponentHidden()
            viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_floating_emoji)
            if (autoShowChatList) {
                showFloatingBoard()
            }
        } else {
            notifyImComponentShown()
            viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_floating_board_close)
            hideChatList()
        }
        emojiPanelShown = !emojiPanelShown
        trackClick { it.withElement("emotion_card") }
    }

    /**
     * Picks the icon from the current flag and then flips it.
     */
    private fun toggleChatList() {
        val iconRes = if (!chatListExpanded) {
            //关闭
            viewBind.srlChat.makeGone()
            R.drawable.icon_floating_chat_list_open
        } else {
            //打开
            viewBind.srlChat.makeVisible()
            scrollToTop(false)
            R.drawable.icon_floating_board_close
        }
        chatListExpanded = !chatListExpanded
        viewBind.ivChatListIcon.setImageResource(iconRes)
    }

    /**
     * Both keyboard events send duration 0 and the height under the key keybord_height, spelled
     * exactly as written.
     */
    private fun notifyKeyboardWillHide(keyboardHeight: Int) {
        val params = JSONObject().also {
            it.put("duration", 0)
            it.put("keybord_height", keyboardHeight)
        }
        val event = EventMessage("NAKeyboardWillHideNotification", params.toString())
        XEventService.post(event)
    }

    private fun notifyKeyboardWillShow(keyboardHeight: Int) {
        val params = JSONObject().also {
            it.put("duration", 0)
            it.put("keybord_height", keyboardHeight)
        }
        val event = EventMessage("NAKeyboardWillShowNotification", params.toString())
        XEventService.post(event)
    }

    private fun notifyComponentsHeight(height: Int) {
        val params = JSONObject().also {
            it.put("height", height)
        }
        val event = EventMessage("NAComponentsWillShowNotification", params.toString())
        XEventService.post(event)
    }

    private fun notifyImComponentShown() {
        val params = JSONObject().also {
            // Reports the input height plus inputBottomMargin; with a 120 px input and a 51 px
            // margin, imComponentHeight is 171.
            it.put("imComponentHeight", viewBind.clChatInput.height + inputBottomMargin)
            it.put("active", true)
        }
        val event = EventMessage("kFieldChatIMComponentElementNotification", params.toString())
        XEventService.post(event)

        // Showing the IM component always hides the chat list, so callers need not do it
        // themselves.
        hideChatList()
    }

    private fun notifyImComponentHidden() {
        val params = JSONObject().also {
            it.put("imComponentHeight", 0)
            it.put("active", false)
        }
        val event = EventMessage("kFieldChatIMComponentElementNotification", params.toString())
        XEventService.post(event)
    }

    /**
     * Forces the list open regardless of its previous state and sets the flag to match.
     */
    private fun showFloatingBoard() {
        chatListExpanded = true
        viewBind.srlChat.makeVisible()
        viewBind.ivChatListIcon.setImageResource(R.drawable.icon_floating_board_close)
    }

    /**
     * The field stays in place, but it no longer takes focus on touch, and the hint is replaced
     * with the no-send text.
     */
    private fun disableTextInput() {
        viewBind.tvPersonalSpaceTip.visibility = View.GONE
        viewBind.etFloating.hint = getString(R.string.secruity_default_personalspace_nosend)
        viewBind.etFloating.isFocusableInTouchMode = false
    }

    private var autoShowChatList = true
    /**
     * Used when the keyboard hides: it gives the light-on-dark look and hides the cursor. Pending
     * opens take priority over autoShowChatList.
     */
    private fun applyFocusedStyle() {
        viewBind.etFloating.isCursorVisible = false
        keyboardShowing = false
        viewBind.llInputExtension.makeVisible()
        viewBind.tvSend.makeGone()
        viewBind.etFloating.setHintTextColor(ResourceUtil.getColor(R.color.color_FFFFFF_60))
        viewBind.etFloating.setBackgroundResource(R.drawable.bg_240b0b0b_20_solid)
        viewBind.clChatInput.setBackgroundResource(R.color.transparent)
        viewBind.etFloating.setTextColor(ResourceUtil.getColor(R.color.white))
        if (pendingChatListOpen) {
            chatListExpanded = true
            pendingChatListOpen = false
            viewBind.srlChat.makeVisible()
            scrollToTop(false)
            viewBind.ivChatListIcon.setImageResource(R.drawable.icon_floating_board_close)
        } else {
            if (autoShowChatList) {
                showFloatingBoard()
            }
        }
        // With no pending emoji request, the panel flag is reset to false, so it never survives a
        // keyboard hide.
        if (pendingEmojiOpen) {
            emojiPanelShown = true
            pendingEmojiOpen = false
            viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_floating_board_close)
            notifyImComponentShown()
        } else {
            emojiPanelShown = false
            viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_floating_emoji)
        }
        viewBind.ivCameraIcon.setImageResource(R.drawable.icon_field_camera)
    }

    /**
     * True only when no scroll is in progress and adapter position 0 is the first visible item. An
     * empty list gives NO_POSITION (-1), which counts as not at top.
     */
    private val isListAtTop: Boolean
        get() {
            if (scrolling) {
                return false
            }
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            return firstVisibleItemPosition == 0
        }


    /**
     * Clears emojiPanelShown and hides the chat list while the keyboard is up. The send and
     * extension visibility is recomputed from the current text, because text may have changed
     * while hidden.
     */
    private fun applyUnfocusedStyle() {
        viewBind.etFloating.isCursorVisible = true
        emojiPanelShown = false
        hideChatList()
        viewBind.etFloating.setTextColor(ResourceUtil.getColor(R.color.color_0b0b0b))
        viewBind.etFloating.setHintTextColor(ResourceUtil.getColor(R.color.color_0b0b0b_40))
        viewBind.clChatInput.setBackgroundResource(R.color.color_0b0b0b_10)
        viewBind.etFloating.setBackgroundResource(R.drawable.bg_80ffffff_round_20_rec)


        viewBind.ivChatListIcon.setImageResource(R.drawable.icon_floating_chat_list_open)
        viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_floating_emoji)
        viewBind.ivCameraIcon.setImageResource(R.drawable.icon_field_camera)
        viewBind.llInputExtension.visibility = if (viewBind.etFloating.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        viewBind.tvSend.visibility = if (viewBind.etFloating.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun hideChatList() {
        chatListExpanded = false
        viewBind.srlChat.makeGone()
    }

    /**
     * Despite its name, this only asks KeyboardUtil to hide the keyboard for the input field.
     */
    private fun focusInput() {
        KeyboardUtil.hideKeyboard(viewBind.etFloating)
    }

    private fun showKeyboardPage() {
        this.parentFragmentManager.beginTransaction().apply {
            q(this@FieldChatFragment)
            m()
        }
    }

    private fun hideFragment() {
        // Returns without a transaction until a group has been set.
        if (viewModel.groupInfo == null) return
        this.parentFragmentManager.beginTransaction().apply {
            A(this@FieldChatFragment)
            m()
        }
    }

    private fun openFragment(resolver: ActionResolver) {
        this.parentFragmentManager.beginTransaction().apply {
            A(this@FieldChatFragment)
            k()
        }

        // Measuring is posted to the root view's queue, so it runs after the current message, once
        // pending layout has had a chance to update the icon position.
        viewBind.root.post {
            resolveWindowFrame(resolver)
        }
    }

    private fun resolveWindowFrame(resolver: ActionResolver) {
        val location = IntArray(2)
        val r = Rect()
        val parent = this.activity?.window?.decorView
        parent?.getWindowVisibleDisplayFrame(r)

        // X is the icon's horizontal centre on screen. Y is the distance from the visible frame's
        // bottom to the icon's top: with the bottom at 2200 and the icon at 2100, Y is 100. If
        // there is no activity, r stays empty and its bottom is 0.
        viewBind.ivCameraIcon.getLocationOnScreen(location)
        resolver.success(
            JSONObject()
                .put("X-axis", location[0] + viewBind.ivCameraIcon.width / 2)
                .put("Y-axis", r.bottom - location[1])
        )
    }

    private fun removeFragment() {
        this.parentFragmentManager.beginTransaction().apply {
            s(this@FieldChatFragment)
            m()
        }
    }

    /**
     * Posted so the scroll runs after adapter changes made in the same call have been applied. abs
     * true uses a smooth scroll, while false jumps at once.
     */
    private fun scrollToTop(abs: Boolean) {
        viewBind.rvChat.post {
            scrollListToTop(abs)
        }
    }

    private fun scrollListToTop(abs: Boolean) {
        if (abs) {
            viewBind.rvChat.smoothScrollToPosition(0)
        } else {
            viewBind.rvChat.scrollToPosition(0)
        }
    }

    /**
     * Only sets the flag and the icon; no IM-component event is posted here, unlike
     * onEmojiIconClick.
     */
    private fun expandEmojiPanel() {
        emojiPanelShown = true
        viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_floating_board_close)
    }

    private fun collapseEmojiPanel() {
        emojiPanelShown = false
        viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_floating_emoji)
    }

    /**
     * Declared near the end, but initialized in the constructor along with lengthFilter, so both
     * exist before initListener uses them.
     */
    private val maxContentLength = 50
    private val lengthFilter = InputFilter { source, start, end, dest, dstart, dend ->
        filterContentInput(source, start, end, dest, dstart, dend)
    }

    private fun isTeamAllowed(): Boolean {
        return UserInfoServiceManager.getTeamStatus() == 200
    }

    private fun isFloatingAllowed(): Boolean {
        // A missing module status or floating entry counts as 100. A status of 200 or more shows
        // the banned toast through rx3.a and blocks sending, while 199 is allowed.
        val status = UserInfoServiceManager.getModuleStatus()?.floating?.status ?: 100
        if (status >= 200) {
            rx3.a(R.string.content_shoting_square_toast_banned)
            return false
        }

        return true
    }
}
