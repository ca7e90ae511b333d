/*
 * Runs the group chat panel of an event space: a reversed message list fed by
 * EventSpaceGroupViewModel flows, and an input bar whose text, emoji and camera controls send
 * messages through that view model. Keyboard and emoji-panel changes move the input bar by
 * rewriting its bottom margin, and they are reported outward through XEventService events. A set
 * of shared flags (isShowKeyboard, isShowEmojSelector, isPendingAction, hasCallback, isShowList)
 * carries panel state between click handlers, keyboard callbacks and setDefaultViews. Calls under
 * the "EventRoomScene" scene and EventBus events drive group refresh, component visibility and
 * closing the activity. Everything registered in initView and initListener is released in
 * onDestroy.
 */
package com.ralvifen.local.eventSpace

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.GroupMemberChangeEvent
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.showShortToast
import com.ralvifen.common.utils.toJson
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.eventSpace.viewmodel.EventSpaceGroupViewModel
import com.ralvifen.local.floating.GlobalLayoutListener
import com.ralvifen.local.floating.collectShareFlow
import com.ralvifen.local.map.adapter.FieldChaAdapter
import com.ralvifen.local.model.UserInfo
import com.ralvifen.local.service.scene.SceneProcessStrategy
import com.ralvifen.local.service.scene.sceneProcessorManager
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.LocalTrack.PageParams
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentEventSpaceChatBinding
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.flow.asSharedFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.ChatItemAnimator
import unnamed.ChatItemDecoration
import unnamed.ChatMessageSender
import unnamed.EventMessage
import unnamed.JsonParamUtil
import unnamed.KeyboardCallback
import unnamed.KeyboardHelper
import unnamed.MediaAbilityService
import unnamed.PictureSelectedEvent
import unnamed.ResourceUtil
import unnamed.SceneHandler
import unnamed.ServiceLocator
import unnamed.SystemBarUtil
import unnamed.ToastHelper
import unnamed.WindowProvider
import utils.AppStateObservable
import utils.UserInfoServiceManager
import zap.XEventService

/**
 * Acts as its own keyboard callback, window provider and user-info listener, so keyboard height
 * changes and user status changes come straight into this class.
 */
class EventSpaceChatFragment : BaseBindFragment<FragmentEventSpaceChatBinding>(), KeyboardCallback,
    WindowProvider, UserInfoServiceManager.Listener {

    private val chatAdapter by lazy { FieldChaAdapter() }
    private val viewModel: EventSpaceGroupViewModel by viewModels()
    /**
     * Created lazily on first use in initView, and shared with isListAtTop so that both read the
     * same visible positions.
     */
    private val layoutManager by lazy { LinearLayoutManager(context) }
    /**
     * True between onKeyboardShow and onKeyboardHide; setDefaultViews also clears it. The camera,
     * emoji and back handlers read it to decide whether to hide the keyboard first.
     */
    private var isShowKeyboard: Boolean = false
    /**
     * Marks the emoji/input panel as open. onEmojiClick flips it, setEditingViews and
     * setDefaultViews set it, and the "panelOperation" scene call sets it from the reported
     * height.
     */
    private var isShowEmojSelector: Boolean = false
    /**
     * Kept current by the scroll listener so that new messages do not yank the list while the user
     * is dragging or flinging.
     */
    private var scrolling: Boolean = false

    //输入面板是否已弹出
    private var hasCallback = false

    //是否展示列表
    private var isShowList = true

    /**
     * Receives this fragment for both constructor arguments. The same lazy instance must be passed
     * to every add and remove call, or the remove in onStop and onHiddenChanged would not match.
     */
    private val viewLayoutListener by lazy { GlobalLayoutListener(this, this) }

    /**
     * Starts from the fragment arguments and is replaced by the group id returned in
     * refreshGroupInfo; onGroupChangeEvent compares incoming events against it.
     */
    private var targetId = ""
    private var bizId = ""
    private var bizType = ""

    companion object {
        /**
         * Character limit for the input; both lengthFilter and the platform LengthFilter use it.
         */
        private const val MAX = 50

        /**
         * The bundle becomes the arguments that initView reads under "targetId", "bizId" and
         * "bizType"; a null bundle leaves all three as empty strings.
         */
        fun newInstance(bundle: Bundle?): EventSpaceChatFragment {
            val fragment = EventSpaceChatFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentEventSpaceChatBinding {
        return FragmentEventSpaceChatBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing keys fall back to "", so later calls always get non-null ids.
        targetId = arguments?.getString("targetId") ?: ""
        bizId = arguments?.getString("bizId") ?: ""
        bizType = arguments?.getString("bizType") ?: ""
        // The view model gets the id before registerListeners runs.
        viewModel.targetId = targetId
        viewModel.registerListeners()

        registerScene()

        // With reverseLayout, adapter position 0 is drawn at the bottom edge, so scrollToTop
        // (which scrolls to position 0) moves the list to its bottom.
        layoutManager.reverseLayout = true
        viewBind.rvChat.layoutManager = layoutManager
        viewBind.rvChat.itemAnimator = ChatItemAnimator()
        viewBind.rvChat.adapter = chatAdapter
        viewBind.rvChat.addItemDecoration(ChatItemDecoration())

        // Applies the initial isShowList value (true), so the list starts visible and scrolled to
        // position 0.
        updateShowOrNot()
        viewBind.ivChatListIcon.setImageResource(R.drawable.full_space_left_close_white)
        viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_event_space_emoji_popup)
        viewBind.ivCameraIcon.setImageResource(R.drawable.icon_event_space_camera_popup)
        trackExposePage()

        // Paired with removeListener in onDestroy.
        UserInfoServiceManager.addListener(this)
    }

    override fun initListener() {
        viewBind.etFloating.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // An empty field shows the emoji/camera row and hides Send; typing any character swaps
            // them.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isComment = s.isNullOrEmpty()
                viewBind.llInputExtension.visibility = if (isComment) View.VISIBLE else View.GONE
                viewBind.tvSend.visibility = if (isComment) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Filters run in array order: lengthFilter returns null, so it only shows the toast, and
        // LengthFilter(MAX) then truncates the text to 50 characters.
        viewBind.etFloating.filters = arrayOf(lengthFilter, InputFilter.LengthFilter(MAX))
        viewBind.ivChatListIcon.setOnSafeClickListener {
            updateShowOrNotClick()
        }

        viewBind.ivCameraIcon.setOnSafeClickListener {
            onCameraClick()
        }
        viewBind.tvSend.setOnSafeClickListener {
            // Trimming first means whitespace-only input takes the empty-content toast path.
            val content = viewBind.etFloating.text.toString().trim()
            if (content.isBlank()) {
                ToastHelper.show(R.string.content_post_comment_toast_null)
                return@setOnSafeClickListener
            }
            // checkPostPermission shows its own banned toast when it refuses.
            if (!checkPostPermission()) return@setOnSafeClickListener
            // Clearing the field below fires the text watcher, which brings the emoji/camera row
            // back.
            viewModel.sendTextMessage(content)
            //发送后清空输入框
            viewBind.etFloating.setText(null)
            trackClick {
                withCard("send_text_message")
            }
        }

        viewBind.ivFloatingEmojiIcon.setOnSafeClickListener {
            onEmojiClick()
        }

        viewBind.srlChat.K {
            viewModel.loadMoreChatList()
        }
        registerObservers()
        // EventBus throws if the same subscriber is registered twice, so the check guards against
        // repeated registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun trackExposePage() {
        // Page exposure carries the same page name and event_space_id that trackClick uses.
        LocalTrack.exposePageAsync {
            PageParams().withPage(getPageName()).withParam("event_space_id", bizId).toJson()
        }
    }

    private fun onCameraClick() {
        // The keyboard is hidden before the camera opens.
        if (isShowKeyboard) {
            KeyboardHelper.hide(viewBind.etFloating)
        }
        trackClick {
            withCard("send_photo_message")
        }
        (ServiceLocator.getInstance()
            .getService("MediaAbilityService") as MediaAbilityService?)?.let {

            // The request id is "IM" plus the current targetId. If no MediaAbilityService is
            // registered, the cast yields null and nothing opens.
            val bundle = Bundle()
            bundle.putString("requestId", "IM" + viewModel.targetId)
            bundle.putBoolean("onlyPhoto", true)
            bundle.putInt("key_confirm_mode", 10)
            bundle.putString("from", "Floating")
            it.openCamera("im_single_camera", bundle)
        }
    }

    /**
     * Set when the emoji button is tapped while the keyboard is up. setDefaultViews, reached from
     * onKeyboardHide, consumes it: it marks the panel open, shows the keyboard icon and calls
     * showInputPanel again.
     */
    private var isPendingAction = false

    /**
     * Toggles between the keyboard and the emoji/input panel. From the panel it drops the margin
     * and requests the keyboard. Otherwise it opens the panel via showInputPanel and shows the
     * keyboard icon. The flag is flipped after either branch.
     */
    private fun onEmojiClick() {
        if (isShowKeyboard) {
            KeyboardHelper.hide(viewBind.etFloating)
            isPendingAction = true
        }

        if (isShowEmojSelector) {
            helpResetLayout()
            viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_event_space_emoji_popup)
            viewBind.etFloating.requestFocus()

            KeyboardHelper.show(viewBind.etFloating)
        } else {
            showInputPanel()

            viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.event_chat_input_panel_keyboard_new)
        }
        isShowEmojSelector = !isShowEmojSelector
        trackClick {
            withCard("emotion_card")
        }
    }

    /**
     * end is the length of the inserted text and dstart is the insert position. Typing 3
     * characters at position 48 gives 48 + 3 = 51 > 50, which shows the toast; deletions have end
     * 0 and never do.
     */
    private val lengthFilter = InputFilter { _, _, end, _, dstart, _ ->
        // 以此作为输入的起始点，如果当前输入点的位置大于说明输入超过范围
        if (end > 0 && dstart + end > MAX) {
            showShortToast(R.string.content_shoting_status_toast_max)
        }
        // 只监听实时输入，不重新设置文本
        null
    }

    /**
     * hasCallback is set so that setDefaultViews keeps the white bar background. The request of
     * type 2 answers with data; when data is a JSONObject, its "height" (0 if absent) becomes the
     * input bar's bottom margin and the list's margin is set to 12. Any other data leaves the
     * layout unchanged.
     */
    fun showInputPanel() {
        hasCallback = true
        ChatMessageSender.getInstance().sendRequest(JSONObject().put("type", 2)) { _, _, _, data ->
            if (data is JSONObject) {
                val constraintSet = viewBind.clChatInput.layoutParams as LayoutParams
                constraintSet.bottomMargin = data.optInt("height", 0)
                viewBind.clChatInput.layoutParams = constraintSet

                val constraintSetS = viewBind.srlChat.layoutParams as LayoutParams
                constraintSetS.bottomMargin = kotlin.math.max(12, 12)
                viewBind.srlChat.layoutParams = constraintSetS
            }
        }
        viewBind.clChatInput.setBackgroundResource(R.color.color_ffffff)
    }

    /**
     * Only clears hasCallback and the input bar margin; the icon and background are left for
     * setDefaultViews or the caller.
     */
    private fun helpResetLayout() {
        hasCallback = false
        val constraintSet = viewBind.clChatInput.layoutParams as LayoutParams
        constraintSet.bottomMargin = 0
        viewBind.clChatInput.layoutParams = constraintSet
    }

    /**
     * 注册场景
     */
    fun registerScene() {
        // The ALL strategy and this handler are registered under "EventRoomScene"; onDestroy
        // clears that scene and removes this same sceneListener instance.
        sceneProcessorManager.setStrategy(
            "EventRoomScene",
            SceneProcessStrategy.ALL
        )
        sceneProcessorManager.addHandler(
            "EventRoomScene",
            sceneHandler = sceneListener
        )
    }

    /**
     * 场景监听
     */
    private val sceneListener: SceneHandler = SceneHandler { scene, methodName, data, resolver ->
        data as JSONObject
        when (methodName) {
            "eventStageChatGroup" -> {
                // Only when JsonParamUtil.parse returns non-null does it start a group refresh and
                // reply with viewModel.group serialized as it stands at reply time.
                JsonParamUtil.parse(data)?.let {
                    refreshGroupInfo(targetId, true)
                    resolver.success(data = viewModel.group.toJson())
                }
            }

            "hideComponents" -> {
                // A "hide" of true hides the panel; false or absent asks to show it, which
                // showInstructionPanel ignores until a group is loaded.
                if (data.optBoolean("hide")) {
                    hideInstructionPanel()
                } else {
                    showInstructionPanel()
                }
                resolver.success("success")
            }

            "fullScreen" -> {
                JsonParamUtil.parse(data)
                resolver.success("success")
            }

            "back" -> {
                activity?.finish()
                resolver.success("success")
            }

            "panelOperation" -> {
                // The margin is written at once from "height". After 200 ms it is written again
                // into the same params object, and the icon and isShowEmojSelector are set from
                // it. Because onKeyboardHide zeroes this margin and setDefaultViews resets the
                // flag, a keyboard-hide callback landing inside that window does not leave them
                // reset. Height 300 yields the keyboard icon and true; 0 yields the emoji icon and
                // false.
                KeyboardHelper.hide(viewBind.etFloating)
                val constraintSet = viewBind.clChatInput.layoutParams as LayoutParams
                constraintSet.bottomMargin = data.optInt("height", 0)
                viewBind.clChatInput.postDelayed({
                    constraintSet.bottomMargin = data.optInt("height", 0)
                    if (constraintSet.bottomMargin > 0) {
                        viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.event_chat_input_panel_keyboard_new)
                        isShowEmojSelector = true
                    } else {
                        viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_event_space_emoji_popup)
                        isShowEmojSelector = false
                    }
                }, 200)
                viewBind.clChatInput.layoutParams = constraintSet
                resolver.success("success")
            }
        }
    }

    /**
     * A missing module status defaults to 100 and passes. For example 150 returns true, while 200
     * or more shows the banned toast and returns false.
     */
    fun checkPostPermission(): Boolean {
        val status = UserInfoServiceManager.getModuleStatus()?.floating?.status ?: 100
        if (status < 200) {
            return true
        }
        ToastHelper.show(R.string.content_shoting_square_toast_banned)
        return false
    }

    /**
     * Reads the user status, not the module status used by checkPostPermission; 200 or more counts
     * as banned.
     */
    fun isBanned(): Boolean {
        return UserInfoServiceManager.getUserStatus() >= 200
    }

    // 是否显示列表
    fun updateShowOrNot() {
        val open = R.drawable.full_space_left_close_white //列表展开状态
        val close = R.drawable.icon_space_chat_list_open_input // 列表收起状态
        val resId = if (!isShowList) {
            viewBind.srlChat.makeGone()
            close
        } else {
            viewBind.srlChat.makeVisible()
            scrollToTop()
            open
        }
        viewBind.ivChatListIcon.setImageResource(resId)
    }

    // 是否显示/隐藏列表
    private fun updateShowOrNotClick() {
        val open = R.drawable.full_space_left_close_white //列表展开状态
        val close = R.drawable.icon_space_chat_list_open_input // 列表收起状态
        // Both the visibility choice and the tracked card name use the value before the flip:
        // folding a visible list tracks "fold_card", opening a hidden one tracks
        // "chat_history_card".
        val resId = if (isShowList) {
            viewBind.srlChat.makeGone()
            close
        } else {
            viewBind.srlChat.makeVisible()
            scrollToTop()
            open
        }

        trackClick {
            withCard(if (isShowList) "fold_card" else "chat_history_card")
        }

        isShowList = !isShowList
        viewBind.ivChatListIcon.setImageResource(resId)
    }

    /**
     * Any open keyboard or emoji panel consumes the back press; the keyboard is asked to hide, and
     * an emoji panel shown without the keyboard is closed here.
     */
    override fun onBackPressed(): Boolean {
        return if (isShowKeyboard || isShowEmojSelector) {
            KeyboardHelper.hide(viewBind.etFloating)
            if (isShowEmojSelector && !isShowKeyboard) {
                helpResetLayout()
                setDefaultViews()
            }
            return true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Does nothing until refreshGroupInfo has stored a group.
     */
    fun showInstructionPanel() {
        if (viewModel.group == null) {
            return
        }

        viewBind.naRoot.visibility = View.VISIBLE
    }

    fun hideInstructionPanel() {
        viewBind.naRoot.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun registerObservers() {
        // Any state other than idle, such as dragging or settling, counts as scrolling.
        viewBind.rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
        // Each chatListFlow emission replaces the adapter's whole message list.
        collectShareFlow(viewModel.chatListFlow.asSharedFlow()) {
            chatAdapter.setMessages(it)
        }
        collectShareFlow(viewModel.newMessageFlow.asSharedFlow()) {
            chatAdapter.addMessage(it)
            // 列表停在最新消息处时才跟随滚动
            if (isListAtTop()) {
                scrollToTop()
            }
        }
        collectShareFlow(viewModel.updateMessageFlow.asSharedFlow()) {
            chatAdapter.updateMessage(it)
        }
        // Older messages are appended after the refresh layout is told the load finished.
        collectShareFlow(viewModel.moreChatListFlow.asSharedFlow()) {
            viewBind.srlChat.a()
            chatAdapter.addMoreMessages(it)
        }
        collectShareFlow(viewModel.refreshAllFlow.asSharedFlow()) {
            // Only a true value rebinds the whole list and jumps to position 0 without animation.
            if (it) {
                chatAdapter.notifyDataSetChanged()
                scrollToTop(false)
            }
        }
    }

    /**
     * Returns true only when idle and position 0 is the first visible item. A first visible
     * position of 2 means the user has moved away, so new messages do not scroll.
     */
    private fun isListAtTop(): Boolean {
        if (scrolling) return false
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        return firstItem == 0
    }

    /**
     * Posting defers the scroll until after pending adapter and layout changes; the default is an
     * instant jump.
     */
    fun scrollToTop(animate: Boolean = false) {
        viewBind.rvChat.post {
            if (animate) {
                viewBind.rvChat.smoothScrollToPosition(0)
            } else {
                viewBind.rvChat.scrollToPosition(0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityGroupExitEvent(event: EventMessage) {
        // Any exit or disband event finishes the activity; the event is not checked against
        // targetId.
        if (event.type == "group_manager_event_type_exit_group" || event.type == "group_manager_event_type_disband_group") {
            activity?.finish()
        }
    }

    /**
     * Undoes EventBus, the user-info listener and the scene registration made during setup.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        UserInfoServiceManager.removeListener(this)

        sceneProcessorManager.clearScene("EventRoomScene")
        sceneProcessorManager.removeHandler(
            "EventRoomScene",
            sceneHandler = sceneListener
        )
    }

    /**
     * 事件监听与刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupChangeEvent(event: GroupMemberChangeEvent) {
        // Events for other groups are ignored.
        if (targetId != event.targerId) return
        refreshGroupInfo(event.targerId)
    }

    /**
     * On success, it adopts the returned groupId as targetId, clears unread status, reloads
     * messages, and enables input only if the group is not forbidden and the user is not banned.
     * It then forwards the group JSON through ChatMessageSender and hides the panel when groupId
     * is empty. On error, it reloads with the old targetId, hides the panel and forwards an empty
     * JSONObject.
     */
    private fun refreshGroupInfo(groupId: String, isSelector: Boolean = false) {
        GroupManagerService.fetchGroupConversationInfo(
            groupId,
            Conversation.ConversationType.GROUP,
            bizId,
            bizType,
            onSuccess = {
                viewModel.group = it
                viewModel.targetId = it.groupId
                targetId = viewModel.targetId
                ChatServiceManager.getInstance().clearMessagesUnreadStatus(
                    Conversation.ConversationType.GROUP,
                    targetId,
                    null
                )
                viewModel.loadChatList()
                if (!it.isForbidden && !isBanned()) {
                    enableInput()
                } else {
                    disableInput()
                }
                ChatMessageSender.getInstance().sendEvent(JSONObject(it.toJson())) { _, _, _, _ -> }
                if (it.groupId.isEmpty()) {
                    hideInstructionPanel()
                }
            },
            onError = { _, _, _ ->
                viewModel.loadChatList()
                hideInstructionPanel()
                ChatMessageSender.getInstance().sendEvent(JSONObject()) { _, _, _, _ -> }
            })
    }

    /**
     * Mirrors onStart and onStop so the layout listener is active only while this fragment is
     * visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(viewLayoutListener)
        } else {
            viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(viewLayoutListener)
        }
    }

    override fun onStart() {
        super.onStart()
        viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(viewLayoutListener)
    }

    override fun onStop() {
        super.onStop()
        viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(viewLayoutListener)
    }

    /**
     * Null once the fragment is detached from its activity.
     */
    override fun getHostWindow(): Window? {
        return activity?.window
    }

    /**
     * Drops the bar to the bottom, reports a hide of height 0, and then restores the default look.
     * That step can immediately reopen the emoji panel when isPendingAction is set. Components are
     * reported at the bar's own height.
     */
    override fun onKeyboardHide() {
        isShowKeyboard = false
        val constraintSet = viewBind.clChatInput.layoutParams as LayoutParams
        constraintSet.bottomMargin = 0
        viewBind.clChatInput.layoutParams = constraintSet

        val constraintSetS = viewBind.srlChat.layoutParams as LayoutParams
        constraintSetS.bottomMargin = kotlin.math.max(12, 12)
        viewBind.srlChat.layoutParams = constraintSetS
        postKeyboardHide()
        setDefaultViews()

        postComponentsShown(viewBind.clChatInput.height)
    }

    /**
     * The bar's bottom margin is screenHeight minus the system bar height; for example, 900 and 60
     * give 840. Both events receive keyboardHeight plus the bar height, for example 800 + 120 =
     * 920.
     */
    override fun onKeyboardShow(keyboardHeight: Int, screenHeight: Int) {
        isShowKeyboard = true

        val constraintSet = viewBind.clChatInput.layoutParams as LayoutParams

        constraintSet.bottomMargin = screenHeight - SystemBarUtil.getBarHeight(viewBind.clChatInput.context)

        viewBind.clChatInput.layoutParams = constraintSet

        val constraintSetS = viewBind.srlChat.layoutParams as LayoutParams
        constraintSetS.bottomMargin = kotlin.math.max(12, 12)
        viewBind.srlChat.layoutParams = constraintSetS

        setEditingViews()
        postKeyboardShow(keyboardHeight + viewBind.clChatInput.height)

        postComponentsShown(keyboardHeight + viewBind.clChatInput.height)
    }

    /**
     * The background stays white while hasCallback says the input panel is open, and is
     * transparent otherwise. Here isShowKeyboard is cleared and the pending emoji action, if any,
     * is consumed.
     */
    fun setDefaultViews() {
        viewBind.etFloating.isCursorVisible = false
        isShowKeyboard = false
        viewBind.llInputExtension.makeVisible()
        viewBind.tvSend.makeGone()
        viewBind.etFloating.setHintTextColor(ResourceUtil.getColor(R.color.color_0b0b0b_40))
        viewBind.etFloating.setBackgroundResource(R.drawable.bg_80ffffff_20_solid)
        val resId = if (hasCallback) {
            R.color.color_ffffff
        } else {
            R.color.transparent
        }
        viewBind.clChatInput.setBackgroundResource(resId)
        viewBind.etFloating.setTextColor(ResourceUtil.getColor(R.color.color_0b0b0b))
        if (isPendingAction) {
            isShowEmojSelector = true
            isPendingAction = false
            viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.event_chat_input_panel_keyboard_new)
            showInputPanel()
        } else {
            isShowEmojSelector = false
            viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_event_space_emoji_popup)
        }
        viewBind.ivCameraIcon.setImageResource(R.drawable.icon_event_space_camera_popup)
    }

    /**
     * Keyboard editing always closes the emoji state and restores the emoji icon. The Send button
     * or the emoji/camera row is chosen from the current text, as in the text watcher.
     */
    fun setEditingViews() {
        viewBind.etFloating.isCursorVisible = true
        val resString = R.color.color_0b0b0b
        isShowEmojSelector = false

        viewBind.etFloating.setTextColor(ResourceUtil.getColor(resString))
        viewBind.etFloating.setHintTextColor(ResourceUtil.getColor(R.color.color_0b0b0b_40))
        viewBind.clChatInput.setBackgroundResource(R.color.color_ffffff)
        viewBind.etFloating.setBackgroundResource(R.drawable.bg_80ffffff_20_solid)

        val open = R.drawable.full_space_left_close_white //列表展开状态
        val close = R.drawable.icon_space_chat_list_open_input // 列表收起状态
        val resId = if (isShowList) {
            open
        } else {
            close

        }
        viewBind.ivChatListIcon.setImageResource(resId)
        viewBind.ivFloatingEmojiIcon.setImageResource(R.drawable.icon_event_space_emoji_popup)
        viewBind.ivCameraIcon.setImageResource(R.drawable.icon_event_space_camera_popup)

        val empty = viewBind.etFloating.text.isNullOrEmpty()

        viewBind.llInputExtension.visibility = if (empty) View.VISIBLE else View.GONE
        viewBind.tvSend.visibility = if (empty) View.GONE else View.VISIBLE
    }

    /**
     * Hiding the send/extension container and blocking touch focus stops both typing and sending;
     * enableInput restores both.
     */
    private fun disableInput() {
        viewBind.flSendOrExtension.visibility = View.GONE
        viewBind.etFloating.hint = getString(R.string.secruity_default_personalspace_nosend)
        viewBind.etFloating.isFocusableInTouchMode = false
    }

    private fun enableInput() {
        viewBind.flSendOrExtension.visibility = View.VISIBLE
        viewBind.etFloating.hint =
            getString(R.string.world_floating_floating_popup_chatsaysomething)
        viewBind.etFloating.isFocusableInTouchMode = true
    }

    /**
     * A null status is ignored; the threshold of 200 is the same one used by isBanned.
     */
    override fun onUserStatusChanged(userInfo: UserInfo) {
        userInfo.userStatus?.let {
            if (it.toInt() >= 200) {
                disableInput()
            } else {
                enableInput()
            }
        }
    }

    override fun onUserInfoUpdated(userInfo: UserInfo) {

    }


    /**
     * The payload keys are spelled "duration" and "keybord_height", and receivers read exactly
     * these names. The duration is always 0.
     */
    fun postKeyboardShow(keyboarHhieght: Int) {
        val json = JSONObject()
        json.put("duration", 0)
        json.put("keybord_height", keyboarHhieght)
        XEventService.post(
            EventMessage(
                "NAKeyboardWillShowNotification",
                json.toString()
            )
        )
    }

    fun postKeyboardHide(height: Int = 0) {
        val json = JSONObject()
        json.put("duration", 0)
        json.put("keybord_height", height)
        XEventService.post(
            EventMessage(
                "NAKeyboardWillHideNotification",
                json.toString()
            )
        )
    }

    /**
     * Reports the height that the input area takes up from the bottom: the bar alone on hide, and
     * the keyboard plus the bar on show.
     */
    fun postComponentsShown(shown: Int) {
        val json = JSONObject()
        json.put("height", shown)
        XEventService.post(
            EventMessage(
                "NAComponentsWillShowNotification",
                json.toString()
            )
        )
    }

    /**
     * The event is skipped when posting is refused or when the foreground activity's short class
     * name contains "ReportActivity". With no current activity the name is "" and sending goes
     * ahead. Each path is sent as its own image message, and one click is tracked per event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPictureEvent(event: PictureSelectedEvent) {
        val topName = AppStateObservable.currentActivity()?.componentName?.shortClassName ?: ""
        if (!checkPostPermission() || topName.contains("ReportActivity")) return
        event.paths.forEach {
            viewModel.sendImageMessage(it, event.isOriginal())
        }
        trackClick {
            withCard("photo_message")
        }
    }

    private fun getPageName(): String {
        return "PageEventSpace"
    }

    /**
     * The builder adds the page name, then the caller's extra, then event_space_id, before
     * serializing to JSON.
     */
    fun trackClick(extra: PageParams.() -> Unit) {
        LocalTrack.clickWidgetAsync {
            PageParams().withPage(getPageName()).apply(extra)
                .withParam("event_space_id", bizId)
                .toJson()
        }
    }

}
