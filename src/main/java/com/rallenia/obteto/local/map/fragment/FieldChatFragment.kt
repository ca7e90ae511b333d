/*
 * Runs a floating group chat overlay that another component drives by name through onAction,
 * reporting results through a ResultResolver. An active "fieldChatGroup" action parses the group
 * into the view model, shows this fragment in its parent FragmentManager, loads members and
 * history, and restores the saved draft. View model shared flows feed the ChatAdapter. Keyboard
 * callbacks from GlobalLayoutListener, icon taps and back presses keep the flags keyboardPopup,
 * emojiBoardShowing and chatListShowing in step. The emoji board is opened and closed only by
 * posting XEventService events. An inactive action removes the fragment.
 */
package com.rallenia.obteto.local.map.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.postDelayed
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.md.im.MDLog
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.rallenia.obteto.R
import com.rallenia.obteto.common.GroupMemberChangeEvent
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentFieldChatBinding
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.extend.ScreenUtil
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.floating.FloatingChatAnimation
import com.rallenia.obteto.local.floating.FloatingChatItemDecoration
import com.rallenia.obteto.local.floating.GlobalLayoutListener
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.floating.WindowApply
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.map.adapter.ChatAdapter
import com.rallenia.obteto.local.map.bean.FieldGroupBean
import com.rallenia.obteto.local.map.viewmodel.FieldGroupViewModel
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.utils.TextFilterUtil
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import kotlinx.coroutines.flow.asSharedFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.banner.BannerPageTrace
import service.widget.InputUtil
import utils.AppStateObservable
import utils.UserInfoServiceManager
import utils.getModuleStatusBean
import zap.XEventService

/**
 * Passed twice to GlobalLayoutListener, once as its keyboard callback and once as its window
 * source through applyWindow.
 */
class FieldChatFragment : BaseBindFragment<FragmentFieldChatBinding>(), KeyboardListener,
    WindowApply {

    companion object {
        fun newInstance() = FieldChatFragment()
    }

    /**
     * Created lazily so the first access, in initView, builds it after the view exists.
     */
    private val adapter: ChatAdapter by lazy { ChatAdapter() }

    /**
     * Scoped to this fragment. It holds fieldGroupBean and targetId, which drafts, the camera
     * request and tracking all read.
     */
    private val viewModel: FieldGroupViewModel by viewModels()

    // 聊天列表的显示状态
    private var chatListShowing = true

    // 输入框是否已经唤醒键盘
    private var keyboardPopup = false
    /**
     * True while the emoji board is open on the other side. While it is true, onBackEvent consumes
     * back to close the board.
     */
    private var emojiBoardShowing = false
    /**
     * Set when the emoji icon is tapped while the keyboard is up. The board opens only later, in
     * showKeyboardHideView, once the keyboard is gone, and the flag is reset there.
     */
    private var emojiBoardTargetShow = false

    // 是否 Dark 模式
    private var isDarkMode = false

    // 底部菜单与底边距是 17dp
    private val defaultBottomMargin = 17.dpToPx

    // 输入框最大长度
    private val maxLength = 100

    // 聊天列表Manager
    private val chatLayoutManager by lazy { LinearLayoutManager(context) }

    // 键盘监听
    private val onGlobalLayoutChange: GlobalLayoutListener by lazy { GlobalLayoutListener(this, this) }

    /**
     * Same deferral as emojiBoardTargetShow, for the chat list: showKeyboardHideView shows the
     * list and then clears this flag.
     */
    private var chatListTargetShow = false

    /**
     * Holds the draft text restored from IM. onPause saves again only when the trimmed input
     * differs from this value.
     */
    private var initialDraft = ""

    /**
     * Records the user's chosen chat list visibility and flips on every chat list icon tap.
     * Closing the keyboard, closing the emoji board and switchKeyboard bring the list back when
     * this is true.
     */
    private var chatListKeyboardShowing = true

    /**
     * True while the list is being dragged or flung. needsScrollToBottom then declines to jump, so
     * incoming messages don't yank the user's position.
     */
    private var isScrolling = false

    /**
     * Set by showForbidden and cleared by hideForbidden.
     */
    private var isMute = false

    /**
     * Uses an asynchronous commit, so it posts to the root view to measure only after layout. It
     * reports the camera icon's horizontal centre and its top's distance above the visible frame
     * bottom. For example, with rect.bottom 2000 and the icon top at 1880, Y-axis is 120.
     */
    private fun showSelf(resolver: ResultResolver) {
        parentFragmentManager.beginTransaction().let {
            it.show(this)
            it.commitAllowingStateLoss()

            viewBind.root.post {
                val location = IntArray(2)
                val rect = Rect()
                activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
                viewBind.ivCameraIcon.getLocationOnScreen(location)
                val xLocation = location[0] + viewBind.ivCameraIcon.width / 2
                val yLocation = rect.bottom - location[1]
                val json =
                    JSONObject().put("X-axis", xLocation).put("Y-axis", yLocation)
                resolver.success(json)
            }
        }

    }

    /**
     * attachToParent is false because the fragment manager adds the returned root itself.
     */
    override fun createViewBind(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentFieldChatBinding {
        return FragmentFieldChatBinding.inflate(inflater, container, false)
    }

    /**
     * Does nothing until a group bean has been parsed. commitNow applies the show synchronously,
     * unlike the resolver variant.
     */
    private fun showSelf() {
        if (viewModel.fieldGroupBean == null) return

        parentFragmentManager.beginTransaction().let {
            it.show(this)
            it.commitNowAllowingStateLoss()
        }
    }

    /**
     * Changes only local state and the icon, without posting an event. It is used when the other
     * side reports board state through "interactiveList".
     */
    private fun callCloseEmojiBoard() {
        emojiBoardShowing = false
        viewBind.ivFloatingEmojiIcon.setImageResource(emojiIcon)
    }

    /**
     * Local-only counterpart of callCloseEmojiBoard, with no event posted.
     */
    private fun callOpenEmojiBoard() {
        emojiBoardShowing = true
        viewBind.ivFloatingEmojiIcon.setImageResource(boardCloseIcon)
    }

    /**
     * A missing module status falls back to 100, which passes. Any value of 200 or more shows the
     * banned toast and blocks sending.
     */
    private fun checkNormalUserStatus(): Boolean {
        val floatingStatus = UserInfoServiceManager.getModuleStatusBean()?.floating?.status ?: 100

        if (floatingStatus < 200) return true

        ToastUtils.show(R.string.content_shoting_square_toast_banned)
        return false
    }

    /**
     * Tells the other side to deactivate the board, with a component height of 0.
     */
    private fun closeUnityEmojiBoard() {
        JSONObject().let {
            it.put("imComponentHeight", 0)
            it.put("active", false)
            val event = XBaseEvent("kFieldChatIMComponentElementNotification", it.toString())
            XEventService.postEvent(event)
        }
    }

    /**
     * The dark icon variants are used only in dark mode with the keyboard down. While the keyboard
     * is up, the light variants apply even in dark mode, matching the tinted input row background.
     */
    private val boardCloseIcon
        get() = if (isDarkModeAndKeyboardPopupClose()) R.drawable.icon_floating_board_close_dark
        else R.drawable.icon_floating_board_close_light

    private val cameraIcon
        get() = if (isDarkModeAndKeyboardPopupClose()) R.drawable.icon_field_camera_dark
        else R.drawable.icon_field_camera_light

    private val chatListOpenIcon
        get() = if (isDarkModeAndKeyboardPopupClose()) R.drawable.icon_floating_chat_list_open_dark
        else R.drawable.icon_floating_chat_list_open_light

    /**
     * Gives the input row a tinted background only while the keyboard is up.
     */
    private val clChatInputBackground
        get() = if (keyboardPopup) R.color.color_0b0b0b_10 else R.color.transparent

    private val emojiIcon
        get() = if (isDarkModeAndKeyboardPopupClose()) R.drawable.icon_floating_emoji_dark
        else R.drawable.icon_floating_emoji_light

    private val etFloatingBackground
        get() = if (isDarkModeAndKeyboardPopupClose()) R.drawable.bg_5ffffff_round_20_rect
        else R.drawable.bg_200b0b0b_round_20_rec

    /**
     * Unlike the icon getters, item backgrounds depend on dark mode alone. They are pushed to the
     * adapter once, in parseFieldGroup.
     */
    private val itemBackground
        get() = if (isDarkMode) R.drawable.bg_5ffffff_8_solid else R.drawable.bg_200b0b0b_8_solid

    /**
     * Uses the bean's pageName when it is non-empty. Otherwise owners get "PageMySpace" and
     * everyone else gets "PageFriendSpace". This value becomes the tracking page.
     */
    private val pageName: String
        get() {
            return if (!viewModel.fieldGroupBean?.pageName.isNullOrEmpty()) {
                viewModel.fieldGroupBean?.pageName ?: "PageMySpace"
            } else {
                if (isGroupOwner()) "PageMySpace" else "PageFriendSpace"
            }
        }

    /**
     * Changes only visibility and state. Callers set the chat list icon themselves.
     */
    private fun hideChatList() {
        chatListShowing = false
        viewBind.srlChat.makeGone()
        chatListOpenIcon
    }

    /**
     * Reverses showForbidden by restoring the send area, the normal hint and touch focus.
     */
    private fun hideForbidden() {
        isMute = false
        viewBind.flSendOrExtension.visibility = View.VISIBLE
        viewBind.etFloating.hint = getString(R.string.global_placeholder_general_bottom_saysomething)
        viewBind.etFloating.isFocusableInTouchMode = true
    }

    private fun hideKeyboard() {
        InputUtil.hideSoftInput(viewBind.etFloating)
    }

    private fun hideSelf() {
        parentFragmentManager.beginTransaction().let {
            it.hide(this)
            it.commitNowAllowingStateLoss()
        }
    }

    /**
     * Must run after isDarkMode is set, because every getter it reads depends on that flag.
     */
    private fun initDisplayMode() {
        viewBind.ivChatListIcon.setImageResource(chatListOpenIcon)
        viewBind.ivFloatingEmojiIcon.setImageResource(emojiIcon)
        viewBind.ivCameraIcon.setImageResource(cameraIcon)
        viewBind.etFloating.setBackgroundResource(etFloatingBackground)
        viewBind.clChatInput.setBackgroundResource(clChatInputBackground)
    }

    /**
     * Wires the view model flows into the adapter and caps the chat list size. It is called once,
     * from initListener.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initObserver() {
        viewBind.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })

        // A full list of more than five messages pins the container to dp_148. With five or fewer,
        // the layout's own height stays.
        collectShareFlow(viewModel.chatListFlow.asSharedFlow()) {
            if (it.size > 5) {
                val layoutParams = viewBind.srlChat.layoutParams
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.dp_148)
                viewBind.srlChat.layoutParams = layoutParams
            }
            adapter.setData(it)
        }

        // Because the layout is reversed, new messages sit at position 0. The view follows them
        // only when the user is already at the newest item and not scrolling.
        collectShareFlow(viewModel.addMsgFlow.asSharedFlow()) {
            adapter.addMessage(it)
            if (needsScrollToBottom()) {
                scrollToBottom()
            }
        }

        collectShareFlow(viewModel.deleteMsgFlow.asSharedFlow()) {
            adapter.removeMessage(it)
        }

        collectShareFlow(viewModel.updateMsgFlow.asSharedFlow()) {
            adapter.notifyMessageChanged(it)
        }

        // Stops the pull-to-refresh spinner started by setOnRefreshListener, then appends the
        // older page.
        collectShareFlow(viewModel.chatListMoreFlow.asSharedFlow()) {
            viewBind.srlChat.finishRefresh()
            adapter.addMessages(it)
        }

        // Only a true value triggers a full rebind and a jump to the newest message. false is
        // ignored.
        collectShareFlow(viewModel.refreshFlow.asSharedFlow()) {
            if (it) {
                adapter.notifyDataSetChanged()
                scrollToBottom(false)
            }
        }
        // Caps the chat container at dp_148 high and at the screen width minus 80dp wide.
        val maxHeight = resources.getDimensionPixelSize(R.dimen.dp_148)
        val maxWight = ScreenUtil.getScreenSize().first.toFloat() - 80f.dpToPx
        // Rechecks the size after each layout pass, deferred by 1 ms so the measured size is
        // current. The listener removes itself only once a cap has been applied, so a container
        // that never overflows keeps it attached.
        viewBind.srlChat.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val layoutParams = viewBind.srlChat.layoutParams
                    var flag = false
                    viewBind.rvChat.postDelayed({
                        if (viewBind.srlChat.height > maxHeight) {
                            layoutParams.height = maxHeight
                            flag = true
                        }
                        if (viewBind.srlChat.width > maxWight) {
                            layoutParams.width = maxWight.toInt()
                            flag = true
                        }
                        if (flag) {
                            viewBind.srlChat.layoutParams = layoutParams
                            viewBind.srlChat.requestLayout()
                            viewBind.srlChat.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }, 1)
                }
            })
    }

    /**
     * Dark styling applies only while the keyboard is hidden.
     */
    private fun isDarkModeAndKeyboardPopupClose() = isDarkMode && keyboardPopup.not()

    private fun isGroupOwner() =
        viewModel.fieldGroupBean?.ownerUserId == UserInfoServiceManager.getUserId()

    /**
     * Position 0 is the newest message under reverseLayout. Being at index 0 therefore means the
     * user is reading the latest messages.
     */
    private fun needsScrollToBottom(): Boolean {
        if (isScrolling) return false
        return chatLayoutManager.findFirstVisibleItemPosition() == 0
    }

    /**
     * Hides the keyboard first so the camera screen opens with the input collapsed.
     */
    private fun onCameraIconClick() {
        if (keyboardPopup) {
            InputUtil.hideSoftInput(viewBind.etFloating)
        }
        trackClick {
            setCard("image_card")
        }
        (zap.of("MediaAbilityService") as IMediaAbilityService?)?.let { service ->
            val meta = Bundle()
            // The request id embeds the conversation's targetId. The call does nothing if no media
            // service is registered under that name.
            meta.putString("requestId", "IM${viewModel.targetId}")
            meta.putBoolean("onlyPhoto", true)
            meta.putInt("key_confirm_mode", 10)
            meta.putString("from", "Floating")
            service.startActivity("im_single_camera", meta)
        }
    }

    /**
     * With the keyboard up, the tap only dismisses the keyboard and marks the list for
     * showKeyboardHideView to reveal. Otherwise it closes an open emoji board through that icon's
     * own click handler, then toggles the list and its icon.
     */
    private fun onChatListIconClick() {
        if (keyboardPopup) {
            InputUtil.hideSoftInput(viewBind.etFloating)
            chatListTargetShow = true

            trackClick {
                setCard("chat_history_card")
            }
            return
        }

        if (emojiBoardShowing) {
            // Going through callOnClick runs the full emoji click path, so the board-close event
            // is posted.
            viewBind.ivFloatingEmojiIcon.callOnClick()
        }
        var icon = chatListOpenIcon
        if (chatListShowing) {
            trackClick {
                setCard("fold_card")
            }
            viewBind.srlChat.makeGone()
        } else {
            trackClick {
                setCard("chat_history_card")
            }
            viewBind.srlChat.makeVisible()
            scrollToBottom()
            icon = boardCloseIcon
        }
        chatListShowing = !chatListShowing
        viewBind.ivChatListIcon.setImageResource(icon)
    }

    /**
     * With the keyboard up, the tap only hides the keyboard and defers opening to
     * showKeyboardHideView. Otherwise it folds the chat list, then toggles the board, and on
     * closing restores the list if the user's preference says so.
     */
    private fun onEmojiIconClick() {
        if (keyboardPopup) {
            InputUtil.hideSoftInput(viewBind.etFloating)
            emojiBoardTargetShow = true

            return
        }

        // Calls the handler directly rather than the click listener, so chatListKeyboardShowing is
        // not flipped here.
        if (chatListShowing) onChatListIconClick()
        if (emojiBoardShowing) {
            closeUnityEmojiBoard()
            viewBind.ivFloatingEmojiIcon.setImageResource(emojiIcon)
            if (chatListKeyboardShowing) {
                showChatList()
            }
        } else {
            openUnityEmojiBoard()
            viewBind.ivFloatingEmojiIcon.setImageResource(boardCloseIcon)
            hideChatList()
        }
        emojiBoardShowing = !emojiBoardShowing
        trackClick {
            setCard("emotion_card")
        }
    }

    /**
     * Reports the space the board must leave for the input row: its height plus the 17dp margin.
     * For example, a 150px row plus 17dp at density 3 (51px) gives 201.
     */
    private fun openUnityEmojiBoard() {
        JSONObject().let {
            it.put("imComponentHeight", viewBind.clChatInput.height + defaultBottomMargin)
            it.put("active", true)
            val event = XBaseEvent("kFieldChatIMComponentElementNotification", it.toString())
            XEventService.postEvent(event)
        }
        hideChatList()
    }

    /**
     * Applies the display mode first, so the icons, status bar and item backgrounds match before
     * the bean is checked. An unparsable bean fails the resolver with -1. An active bean shows the
     * chat and an inactive one removes the fragment.
     */
    private fun parseFieldGroup(params: JSONObject, resolver: ResultResolver) {
        isDarkMode = params.optString("display_mode", "light") == "dark"
        ImmersionBar.with(this).statusBarColor(R.color.transparent).navigationBarColor(R.color.transparent)
            .statusBarDarkFont(isDarkMode.not()).init()
        initDisplayMode()
        adapter.setItemBackgroundValue(itemBackground)
        val fieldGroupBean = viewModel.formatJsonToFloatingGroupBean(params)
        if (fieldGroupBean == null) {
            resolver.fail(-1, "params error", "")
            return
        }
        if (fieldGroupBean.active) {
            showSelf(resolver)
            refreshGroupConversationInfo(fieldGroupBean)

            // The account-wide mute is checked first. Otherwise a fieldState of 1 also disables
            // sending.
            if (isUserMute()) {
                showForbidden()
            } else {
                if (fieldGroupBean.fieldState == 1) {
                    showForbidden()
                }
            }

            fieldGroupBean.conversationId?.let { groupId ->
                ChatServiceManager.getInstance()
                    .getConversationDraftById(Conversation.ConversationType.GROUP, groupId, object :
                            IMClient.ResultCallback<String>() {
                            // Only a non-empty draft is restored. It is then focused so the
                            // keyboard can open on it.
                            override fun onSuccess(draft: String) {
                                if (!TextUtils.isEmpty(draft)) {
                                    viewBind.etFloating.setText(draft)
                                    viewBind.etFloating.setShowSoftInputOnFocus(true)
                                    viewBind.etFloating.requestFocus()
                                    // Read back from the field after setText, so the stored
                                    // baseline is the text as the input filters kept it.
                                    initialDraft = viewBind.etFloating.text.toString()
                                    // Move the cursor to the end of the restored draft
                                    viewBind.etFloating.postDelayed(100) {
                                        // Deferred by 100 ms so the selection is placed after
                                        // focus handling. An empty field puts the cursor at 0.
                                        viewBind.etFloating.setSelection(viewBind.etFloating.text?.length ?: 0)
                                    }
                                }
                            }

                            override fun onError(error: IMClient.ErrorCode) {

                            }
                        })
            }



        } else {
            removeSelf(fieldGroupBean)
        }
    }

    /**
     * Syncs the container and icon with chatListShowing, which starts true, so initially the list
     * is visible with the close icon. The flag is then re-read from actual visibility.
     */
    private fun refreshChatListIcon() {
        val chatListOpenIcon: Int = if (!chatListShowing) {
            viewBind.srlChat.makeGone()
            chatListOpenIcon
        } else {
            viewBind.srlChat.makeVisible()
            scrollToBottom()
            boardCloseIcon
        }
        chatListShowing = viewBind.srlChat.visibility == View.VISIBLE
        viewBind.ivChatListIcon.setImageResource(chatListOpenIcon)
    }


    /**
     * Appends the members who left and replaces memberList with the current members. The chat
     * history is loaded on both success and error, so the history appears even when the group info
     * fails. A null conversationId is sent as "".
     */
    private fun refreshGroupConversationInfo(fieldGroupBean: FieldGroupBean) {
        GroupManagerService.getGroupConversationInfo(fieldGroupBean.conversationId ?: "",
            Conversation.ConversationType.GROUP,
            success = {
                it.quitedMembers?.forEach { quit ->
                    FieldGroupBean.Member().also { member ->
                        member.nickname = quit.getNickname()
                        member.userid = quit.userid
                        fieldGroupBean.quitedMembers.add(member)
                    }
                }
                fieldGroupBean.memberList.clear()
                it.groupMembers?.forEach { member ->
                    FieldGroupBean.Member().also { m ->
                        m.nickname = member.getNickname()
                        m.userid = member.userid
                        fieldGroupBean.memberList.add(m)
                    }
                }
                viewModel.loadChatList()
                if (it.isForbidden()) {
                    showForbidden()
                }
            },
            error = { _, _, _ ->
                viewModel.loadChatList()
            })
    }

    /**
     * Tears down the chat by clearing the adapter and view model data, applying forbidden state,
     * hiding the keyboard and the emoji board, and clearing unread status. It then removes this
     * fragment synchronously from the activity's supportFragmentManager.
     */
    private fun removeSelf(fieldGroupBean: FieldGroupBean?) {
        adapter.clearDataList()
        viewModel.clearData()

        if (isUserMute()) {
            showForbidden()
        } else {
            if (fieldGroupBean != null) {
                if (fieldGroupBean.fieldState == 1) {
                    showForbidden()
                }
            }
        }

        hideKeyboard()
        closeUnityEmojiBoard()

        ChatServiceManager.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP,
            fieldGroupBean?.conversationId, object : IMClient.ResultCallback<Boolean>() {
                override fun onSuccess(result: Boolean) {
                }

                override fun onError(error: IMClient.ErrorCode) {
                }
            })

        val decorView = activity?.window?.decorView
        val content = decorView?.findViewById<ViewGroup>(android.R.id.content)
        val container = content?.getChildAt(0)
        (activity as? FragmentActivity)?.supportFragmentManager?.let {
            val transaction = it.beginTransaction()
            // Gives the first content child a generated id if it had none, before the remove
            // transaction commits.
            if (container != null && container.id == View.NO_ID) {
                container.id = View.generateViewId()
            }
            transaction.remove(this)
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * Posted so the scroll runs after pending adapter changes are laid out. The target is position
     * 0, the newest message under reverseLayout.
     */
    private fun scrollToBottom(isSmooth: Boolean = false) {
        viewBind.rvChat.post {
            if (isSmooth) viewBind.rvChat.smoothScrollToPosition(0)
            else viewBind.rvChat.scrollToPosition(0)
        }
    }

    /**
     * Tells listeners how much vertical space the native input components now take.
     */
    private fun sendComponentsEvent(height: Int) {
        JSONObject().let {
            it.put("height", height)
            val event = XBaseEvent("NAComponentsWillShowNotification", it.toString())
            XEventService.postEvent(event)
        }
    }

    /**
     * Duration is always 0. The height defaults to 0 for the plain hide case.
     */
    private fun sendKeyBoardHideEvent(keyboardHeight: Int = 0) {
        JSONObject().let {
            it.put("duration", 0)
            it.put("keybord_height", keyboardHeight)
            val event = XBaseEvent("NAKeyboardWillHideNotification", it.toString())
            XEventService.postEvent(event)
        }
    }

    private fun sendKeyBoardShowEvent(height: Int) {
        JSONObject().let {
            it.put("duration", 0)
            it.put("keybord_height", height)
            val event = XBaseEvent("NAKeyboardWillShowNotification", it.toString())
            XEventService.postEvent(event)
        }
    }

    /**
     * Shows the list and sets the close icon, without any scroll.
     */
    private fun showChatList() {
        chatListShowing = true
        viewBind.srlChat.makeVisible()
        viewBind.ivChatListIcon.setImageResource(boardCloseIcon)
    }

    /**
     * Hides the send and extension area, shows the no-send hint, and stops the input from taking
     * touch focus.
     */
    private fun showForbidden() {
        isMute = true
        viewBind.flSendOrExtension.visibility = View.GONE
        viewBind.etFloating.hint = getString(R.string.secruity_default_personalspace_nosend)
        viewBind.etFloating.isFocusableInTouchMode = false
    }

    /**
     * keyboardPopup is cleared before the icons and backgrounds are applied, so the getters can
     * choose the dark variants again. Pending list and board requests from taps made while the
     * keyboard was up are applied here and then reset.
     */
    private fun showKeyboardHideView() {
        viewBind.etFloating.isCursorVisible = false
        keyboardPopup = false
        viewBind.llInputExtension.makeVisible()
        viewBind.tvSend.makeGone()
        viewBind.etFloating.setBackgroundResource(etFloatingBackground)
        viewBind.clChatInput.setBackgroundResource(clChatInputBackground)
        if (chatListTargetShow) {
            chatListShowing = true
            chatListTargetShow = false
            viewBind.srlChat.makeVisible()
            scrollToBottom(false)
            viewBind.ivChatListIcon.setImageResource(boardCloseIcon)
        } else if (chatListKeyboardShowing){
            showChatList()
        }
        if (emojiBoardTargetShow) {
            emojiBoardShowing = true
            emojiBoardTargetShow = false
            viewBind.ivFloatingEmojiIcon.setImageResource(boardCloseIcon)
            openUnityEmojiBoard()
        } else {
            emojiBoardShowing = false
            viewBind.ivFloatingEmojiIcon.setImageResource(emojiIcon)
        }
        viewBind.ivCameraIcon.setImageResource(cameraIcon)
    }

    /**
     * Runs after onKeyBoardShow sets keyboardPopup, so the getters return the light icons and the
     * tinted row. The board flag is cleared and the list hidden because the keyboard takes their
     * place. The send button replaces the extension icons only when the trimmed text is non-empty.
     */
    private fun showKeyboardShowView() {
        viewBind.etFloating.isCursorVisible = true
        emojiBoardShowing = false
        hideChatList()
        viewBind.clChatInput.setBackgroundResource(clChatInputBackground)
        viewBind.etFloating.setBackgroundResource(etFloatingBackground)
        viewBind.ivChatListIcon.setImageResource(chatListOpenIcon)
        viewBind.ivFloatingEmojiIcon.setImageResource(emojiIcon)
        viewBind.ivCameraIcon.setImageResource(cameraIcon)
        viewBind.llInputExtension.visibility = if (viewBind.etFloating.text?.trim()
                ?.isNotEmpty() == true
        ) View.GONE else View.VISIBLE
        viewBind.tvSend.visibility = if (viewBind.etFloating.text?.trim()
                ?.isNotEmpty() == true
        ) View.VISIBLE else View.GONE
    }

    /**
     * Builds the event in a fixed order: page, then the caller's block, then owner bon_id and
     * domain_type. friend_id is added only when the user is not the group owner.
     */
    private fun trackClick(block: LocalTrack.Builder.() -> Unit) {
        LocalTrack.clickWidget {
            LocalTrack.Builder().apply {
                setPage(pageName)
                block()
                addParams("bon_id", viewModel.fieldGroupBean?.ownerBonId)
                addParams("domain_type", viewModel.fieldGroupBean?.domainType)
                if (isGroupOwner().not()) {
                    addParams("friend_id", viewModel.fieldGroupBean?.ownerUserId)
                }
            }.build()
        }
    }

    override fun applyWindow(): Window? = activity?.window

    /**
     * The watcher shows the send button only while the text is non-empty. Unlike
     * showKeyboardShowView, it does not trim, so whitespace alone also shows the send button.
     */
    override fun initListener() {
        viewBind.etFloating.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBind.llInputExtension.visibility = if (s.isNullOrEmpty()) View.VISIBLE else View.GONE
                viewBind.tvSend.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                MDLog.ds("FieldChatFragment", "text = $s, count = $count")
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Replaces any layout filters with a single length filter of maxLength (100), which shows
        // the exceed toast.
        viewBind.etFloating.filters = arrayOf(TextFilterUtil.getMaxLanguageFilter(maxLength, getString(R.string.global_toast_content_general_characterexceed)))

        // The preference flips even when the tap was only deferred because the keyboard was up.
        viewBind.ivChatListIcon.setOnSafeClickListener {
            onChatListIconClick()
            chatListKeyboardShowing = !chatListKeyboardShowing

        }
        viewBind.ivCameraIcon.setOnSafeClickListener {
            onCameraIconClick()
        }
        // Blank input shows a toast. A blocked user is stopped by checkNormalUserStatus. Only
        // after both checks is the trimmed text sent and the field cleared.
        viewBind.tvSend.setOnSafeClickListener {
            val trim = viewBind.etFloating.text.toString().trim()
            if (trim.isBlank()) {
                ToastUtils.show(R.string.content_post_comment_toast_null)
                return@setOnSafeClickListener
            }
            if (checkNormalUserStatus().not()) {
                return@setOnSafeClickListener
            }
            viewModel.sendTextMessage(trim)
            viewBind.etFloating.setText(null)
            trackClick {
                setCard("send_card")
                addParams("message_type", "text_message")
            }
        }
        viewBind.ivFloatingEmojiIcon.setOnSafeClickListener {
            onEmojiIconClick()
        }

        // Pull-to-refresh fetches older messages. The spinner ends when chatListMoreFlow emits.
        viewBind.srlChat.setOnRefreshListener {
            viewModel.loadMoreCharList()
        }

        initObserver()
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * reverseLayout puts the newest message at the bottom, at index 0, which the scroll helpers
     * rely on.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewModel.initChat()

        chatLayoutManager.reverseLayout = true
        viewBind.rvChat.layoutManager = chatLayoutManager
        viewBind.rvChat.itemAnimator = FloatingChatAnimation()
        viewBind.rvChat.adapter = adapter
        viewBind.rvChat.addItemDecoration(FloatingChatItemDecoration())
        refreshChatListIcon()
        BannerPageTrace.pageIn("fieldSpace")
    }

    /**
     * An account status of exactly 200 counts as muted.
     */
    fun isUserMute(): Boolean {
        return UserInfoServiceManager.getUserStatus() == 200
    }

    /**
     * Dispatches on the action name. Unknown actions are ignored and the resolver is never called
     * for them.
     */
    fun onAction(action: String, params: JSONObject, resolver: ResultResolver) {
        when (action) {
            "deleteMember" -> {
                val userid = params.optString("userid")
                if (userid.isNullOrEmpty().not()) {
                    viewModel.deleteMember(userid)
                } else {
                    resolver.fail(-1, "userid is empty", "")
                }
            }

            "fieldChatGroup" -> {
                val active = params.optBoolean("active", false)
                if (active) {
                    parseFieldGroup(params, resolver)
                } else {
                    // An inactive group goes straight to teardown, with the bean parsed from the
                    // same params, possibly null.
                    removeSelf(viewModel.formatJsonToFloatingGroupBean(params))
                }
            }

            "addMember" -> {
                viewModel.addMember(params)
            }

            "switchKeyboard" -> {
                // 0 shows the fragment, 1 hides the keyboard and 2 hides the fragment. A missing
                // keyboardStatus reads as 0 and shows the fragment. Any other value only resolves.
                when (params.optInt("keyboardStatus")) {
                    0 -> showSelf()
                    1 -> hideKeyboard()
                    2 -> hideSelf()
                }
                resolver.success("")
                if (chatListKeyboardShowing){
                    showChatList()
                }
            }

            "interactiveList" -> {
                // Reads the nested object through the getJSONObject helper. When it is null, no
                // state changes, but the resolver still succeeds.
                val params = getJSONObject(params)
                params?.let {
                    if (it.optBoolean("showInteractive")) {
                        callOpenEmojiBoard()
                    } else {
                        callCloseEmojiBoard()
                    }
                }
                resolver.success("success")
            }

            "clearScreen" -> {
                // Hides or shows the whole chat block. Showing it re-enables opening the keyboard
                // on focus, and either way the keyboard is hidden.
                val clearScreen = params.optBoolean("clearScreen")
                viewBind.clChat.visibility = if (clearScreen) View.GONE else View.VISIBLE
                if (!clearScreen) {
                    viewBind.etFloating.setShowSoftInputOnFocus(true)
                }
                hideKeyboard()
                resolver.success("")
            }
        }
    }
    /**
     * While the keyboard or the emoji board is open, back only dismisses the keyboard, or else the
     * board, and consumes the event.
     */
    override fun onBackEvent(): Boolean {
        if (keyboardPopup || emojiBoardShowing) {
            if (keyboardPopup) {
                InputUtil.hideSoftInput(viewBind.etFloating)
            } else {
                closeUnityEmojiBoard()
                callCloseEmojiBoard()
                if (chatListKeyboardShowing) showChatList()
            }
            return true
        }
        // When nothing was open, the view model is notified before the base class decides whether
        // back is consumed.
        viewModel.onBackEvent()
        return super.onBackEvent()
    }

    /**
     * Unregisters the subscriber that initListener registered, and ends the page trace started in
     * initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        BannerPageTrace.pageOut("fieldSpace")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupChangeEvent(event: GroupMemberChangeEvent) {
        // Ignored until a group bean exists. Otherwise the member lists are rebuilt and the
        // history is reloaded.
        viewModel.fieldGroupBean?.let {
            refreshGroupConversationInfo(it)
        }

    }

    /**
     * Keeps keyboard detection attached only while the fragment is shown, alongside the onStart
     * and onStop pairing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutChange)
        } else {
            viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutChange)
        }
    }

    /**
     * Restores the 17dp bottom margin, notifies listeners of the hide, updates the views, and then
     * reports the input row height.
     */
    override fun onKeyBoardHide() {
        keyboardPopup = false
        viewBind.clChatInput.run {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = defaultBottomMargin
            this.layoutParams = layoutParams
        }
        sendKeyBoardHideEvent()
        showKeyboardHideView()
        sendComponentsEvent(viewBind.clChatInput.height)
    }

    /**
     * Lifts the input row above the keyboard, less the navigation bar. For example, with
     * totalBottom 900 and a 130px bar the margin is 770. Both events report the row height plus
     * the keyboard height. The emoji board is closed because the keyboard replaces it.
     */
    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {
        keyboardPopup = true
        viewBind.clChatInput.run {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = totalBottom - ImmersionBar.getNavigationBarHeight(context)
            this.layoutParams = layoutParams
        }
        showKeyboardShowView()
        sendKeyBoardShowEvent(viewBind.clChatInput.height + keyBoardHeight)
        sendComponentsEvent(keyBoardHeight + viewBind.clChatInput.height)
        closeUnityEmojiBoard()
    }

    /**
     * Blank text clears the stored draft. Text that differs from initialDraft is saved untrimmed.
     * An unchanged draft is left as it is.
     */
    override fun onPause() {
        super.onPause()
        if (TextUtils.isEmpty(viewBind.etFloating.text?.trim())) {
            ChatServiceManager.getInstance()
                .clearTextMessageDraft(Conversation.ConversationType.GROUP, viewModel.targetId, null)
        } else if (initialDraft != viewBind.etFloating.text?.trim().toString()) {
            ChatServiceManager.getInstance()
                .saveTextMessageDraft(Conversation.ConversationType.GROUP, viewModel.targetId,
                    viewBind.etFloating.text.toString(), null)
        }
    }


    /**
     * Ignored when sending is blocked or the previous activity's short class name contains
     * "ReportActivity". Otherwise each picture is sent and tracked separately. photo_num is
     * reported only for imported photos and defaults to 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPictureEvent(event: SelectedPicturesEvent) {
        val activity = AppStateObservable.getPrevActivity()
        val shortClassName = activity?.componentName?.shortClassName ?: ""

        if (checkNormalUserStatus().not() || shortClassName.contains("ReportActivity")) {
            return
        }
        event.selectedPictures.forEach {
            viewModel.sendImageMessage(it, event.sourceType)
            trackClick {
                setCard("send_card")
                addParams("message_type", "photo_message")
                addParams("camera_direction", if (event.cameraDirection == 0) "front" else "back")
                addParams("photo_source", if (event.sourceType == 0) "import_photo" else "shoot_photo")
                if (event.sourceType == 0) {
                    addParams("photo_num", event.photoNum ?: 1)
                }
            }
        }
    }

    /**
     * Attaches keyboard detection for the visible lifetime. onStop removes it.
     */
    override fun onStart() {
        super.onStart()
        viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutChange)
    }

    override fun onStop() {
        super.onStop()
        viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutChange)
    }
}
