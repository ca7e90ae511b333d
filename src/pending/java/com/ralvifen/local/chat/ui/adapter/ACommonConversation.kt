/*
 * Manages the shared behaviour of a chat conversation screen: sizing and animating the chat
 * content area, hosting the conversation and report fragments, deciding whether a non-friend may
 * type, and sending action and poke messages through IMCenter. Keyboard, drag-layout and
 * back-press events all end up in adjustHeightForKeyboard or animationToTargetHeight, which
 * animate rongContent's height and report start, progress and end to the hosted
 * conversationFragment. onBind sets up sizes, then the subclass hook onExtraSetup, then listeners.
 * The typing-status listener added in initListener is removed again in onDestroy.
 */
package com.ralvifen.local.chat.ui.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ralvifen.common.chat.ThemeMode
import com.ralvifen.common.chat.TypingStatusManager
import com.ralvifen.common.chat.ZLTypingStatusListener
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.conversation.extension.InputMode
import com.ralvifen.local.chat.imhepler.IMCenter
import com.ralvifen.local.chat.ui.fragment.ConversationFragment
import com.ralvifen.local.chat.ui.fragment.ConversationReportFragment
import com.ralvifen.local.chat.ui.viewmodel.SpaceConversationViewModel
import io.rong.imlib.model.Conversation
import io.rong.imlib.typingmessage.TypingStatus
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import service.banner.InteractiveType
import service.friend.FriendRelationManager
import unnamed.CameraFovHelper
import unnamed.ChatAreaHelper
import unnamed.ChatMessageSender
import unnamed.ConversationHost
import unnamed.ConversationRules
import unnamed.EmptyCallback
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.JsEvent
import androidx.lifecycle.LifecycleOwner
import unnamed.PrivacySettingStore
import unnamed.ResourceUtils
import unnamed.ScrollListener
import utils.InputStatusTimeDelayUtil

abstract class ACommonConversation : IConversation() {

    companion object {
        /**
         * Tag for the conversation fragment that showConversationFragment adds into
         * R.id.rong_content.
         */
        val fragmentTag: String = "ConversationFragment"

        /**
         * Tag for the report fragment that showReportFragment adds into R.id.fly_reportPage.
         */
        val reportFragmentTag: String = "conversationReportFragment"

        val keyOne: String = "1"
        val keyTwo: String = "2"
    }

    /**
     * Set by showConversationFragment; until then the height animation callbacks reach no
     * fragment.
     */
    var conversationFragment: ConversationHost? = null

    var fragmentArguments: Bundle? = null

    /**
     * Height that currentHeight starts from.
     */
    var minHeight = ChatAreaHelper.defaultHeight()

    /**
     * Drag target when expanding; initInputBarSize, refreshMaxHeight and subclasses may raise it
     * to ChatAreaHelper.fullHeight().
     */
    var maxHeight = ChatAreaHelper.expandHeight()

    /**
     * Height that a drag-collapse animates back to.
     */
    var currentHeight = minHeight
    private var heightAnimator: ValueAnimator? = null
    /**
     * True between onAnimationStart and onAnimationEnd; a new animation cancels the running one
     * only while this is set.
     */
    private var animating = false

    /**
     * Kept in a field so the same instance can be removed in onDestroy.
     */
    private val typingStatusListener = ZLTypingStatusListener { type, targetId, typingStatusSet ->
        dispatchTypingStatus(type, targetId, typingStatusSet)
    }

    override fun sendInteractiveAction(params: JSONObject) {
        EventBusManager.getInstance().post(EventMessage("chatInteractiveActionEvent", params))
    }

    /**
     * Animates rongContent from startH to targetH over time ms; startH < targetH is passed to the
     * fragment as the expanding flag, and share is passed through unchanged. Equal heights return
     * at once, so no start or end callback fires. Cancelling a running ValueAnimator also raises
     * its onAnimationEnd, so animating is reset and the fragment hears an end before the new
     * animation starts.
     */
    open fun animationToTargetHeight(startH: Int, targetH: Int, time: Long = 500L, share: Boolean = true) {
        if (startH == targetH) return
        if (animating) {
            heightAnimator?.cancel()
            // Removing update listeners stops the cancelled animator from queuing more height
            // changes.
            heightAnimator?.removeAllUpdateListeners()
        }
        heightAnimator = ValueAnimator.ofInt(startH, targetH)
        heightAnimator?.addUpdateListener { valueAnimator ->
            updateRongContentHeight(startH, targetH, valueAnimator)
        }
        heightAnimator?.duration = time
        heightAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animating = true
                conversationFragment?.onHeightAnimationStart(startH < targetH, share)
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                conversationFragment?.onHeightAnimationEnd(startH < targetH, share)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        heightAnimator?.start()
    }

    /**
     * Each frame posts the height change 50 ms later; the runnable reads animatedValue when it
     * runs, not when the frame fired, so it applies the animator's latest value.
     */
    private fun updateRongContentHeight(startH: Int, targetH: Int, valueAnimator: ValueAnimator) {
        val rongContent = viewBind.rongContent
        val layoutParams = rongContent.layoutParams
        rongContent.postDelayed({
            val animatedValue = valueAnimator.animatedValue
            if (animatedValue is Int) {
                layoutParams.height = animatedValue
                conversationFragment?.onHeightChanged(animatedValue, startH < targetH)
            }
            rongContent.setLayoutParams(layoutParams)
        }, 50L)
    }

    // Collapses an open extension panel and returns true when it started the collapse.
    fun checkNeedsCloseKeyboard(): Boolean {
        // Back press and drag-to-close both land here; a true result tells handleBackPressed the
        // press was consumed.
        if (viewBind.rongExtension.isExpanded()) {
            if (viewBind.rongExtension.isCollapseBlocked()) return false
            viewBind.rongExtension.mExtensionViewModel?.collapseBoard()
            // Recomputes with keyboard height 0 after collapsing, then notifies listeners with a
            // JsEvent of type 3.
            CameraFovHelper.computeHeight(0, targetId, conversationType) { range ->
                adjustHeightForKeyboard(range)
                EventBus.getDefault().post(JsEvent(targetId, conversationType, null, 3))
            }
            return true
        }
        // Reached only when the panel is not expanded, so this reports false.
        return viewBind.rongExtension.isExpanded()
    }

    private fun dispatchTypingStatus(
        conversationType: Conversation.ConversationType?,
        targetId: String,
        typingStatusSet: Collection<TypingStatus>
    ) {
        // The listener hears every conversation; only events for this screen's target reach
        // onTypingStatusChanged.
        if (targetId != viewModel.targetId) return
        onTypingStatusChanged(conversationType, targetId, typingStatusSet)
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun onTypingStatusChanged(
        conversationType: Conversation.ConversationType?,
        targetId: String,
        typingStatusSet: Collection<TypingStatus>
    ) {
    }

    /**
     * Hook run by onBind after the input bar size is set and before listeners are added.
     */
    open fun onExtraSetup() {
    }

    /**
     * Friends always get the input area. For a non-friend, fromServer = true waits for the stored
     * privacy value, while fromServer = false hides the input at once and shows noFriendTip.
     */
    fun checkNoFriendChatPrivacy(fromServer: Boolean) {
        val applyPrivacy: (Boolean) -> Unit = { allowNotFriendChat ->
            if (allowNotFriendChat) {
                viewBind.chatInputArea.visibility = View.VISIBLE
                viewBind.noFriendTip.visibility = View.GONE
            } else {
                viewBind.chatInputArea.visibility = View.GONE
                viewBind.noFriendTip.visibility = View.VISIBLE
            }
        }
        if (FriendRelationManager.instance.isFriend(targetId)) {
            applyPrivacy(true)
        } else if (fromServer) {
            // Any value other than 1 keeps the input area visible.
            PrivacySettingStore.queryChatPrivacy(targetId) { value ->
                applyPrivacy(value != 1)
            }
        } else {
            applyPrivacy(false)
        }
    }

    fun showConversationFragment() {
        val page = viewModel.pageModel
        // Copies the host fragment's arguments (or an empty Bundle) into an Intent passed to the
        // new fragment.
        val data = Intent().putExtras(fragment.arguments ?: Bundle())
        val conversationFragment =
            ConversationFragment.newInstance(
                targetId,
                page.nickname,
                page.profile,
                page.isOfficial,
                page.pageSource,
                page.openPanelInputMode,
                page.conversactionType.value,
                data
            )
        // Shares the input extension's view model with the fragment, when it exists.
        viewBind.rongExtension.mExtensionViewModel?.let { vm ->
            conversationFragment.setExtensionViewModel(vm)
        }
        if (page.imThemeMode == ThemeMode.Space) {
            conversationFragment.prepareLayout()
        }
        conversationFragment.setThemeSwitchBtnClickListener {
            viewModel.setThemeMode(ThemeMode.Space)
        }
        // The field is set and the drag layout attached before the transaction is committed.
        this.conversationFragment = conversationFragment
        viewBind.dragLayout.attachConversation(this.conversationFragment)
        val beginTransaction = getFragmentManager().beginTransaction()
        beginTransaction.add(R.id.rong_content, conversationFragment, fragmentTag)
        beginTransaction.commit()
        // Scroll direction is forwarded as a JSON message {"action": "down"} or {"action": "up"}.
        conversationFragment.setScrollCallback(object : ScrollListener {
            override fun scrollDown() {
                ChatMessageSender.getInstance().send(JSONObject().put("action", "down"))
            }

            override fun scrollUp() {
                ChatMessageSender.getInstance().send(JSONObject().put("action", "up"))
            }
        })
        // Runs the server-backed privacy check once the fragment is in place.
        checkNoFriendChatPrivacy(true)
    }

    open fun initListener() {
        // The animation starts from rongContent's current height: expanding goes to maxHeight,
        // collapsing to currentHeight.
        viewBind.dragLayout.setOnDragStatusChangListener { isExpand ->
            val initHeight = viewBind.rongContent.height
            if (isExpand) {
                animationToTargetHeight(initHeight, maxHeight)
            } else {
                animationToTargetHeight(initHeight, currentHeight)
            }
        }

        viewBind.dragLayout.setOnCloseKeyboardListener {
            checkNeedsCloseKeyboard()
        }

        viewBind.rongExtension.addKeyboardListener { isKeyboardVisible: Boolean, inputMode: Int ->
            onKeyboardStateChanged(isKeyboardVisible, inputMode)
        }

        // Paired with removeTypingStatusListener in onDestroy.
        TypingStatusManager.getInstance().addTypingStatusListener(typingStatusListener)
    }

    private fun onKeyboardStateChanged(isShow: Boolean, inputMode: Int) {
        val mode = viewBind.rongExtension.mExtensionViewModel?.inputModeLive?.value
        // Only a keyboard hide while the input mode is NorMalMode shrinks the area back for
        // keyboard height 0; other modes keep their height.
        if (!isShow && mode == InputMode.NorMalMode) {
            CameraFovHelper.computeHeight(0, targetId, conversationType) { range ->
                adjustHeightForKeyboard(range)
            }
        }
    }

    /**
     * Adds the report page and hides the top bar, chat panel and input area so only the report
     * page is shown.
     */
    fun showReportFragment() {
        val pageModel = viewModel.pageModel
        val fragment =
            ConversationReportFragment.newInstance(
                viewModel.targetId,
                pageModel.nickname,
                pageModel.profile,
                pageModel.isOfficial,
                pageModel.pageSource,
                conversationType.value,
                pageModel.reportTemplate
            )
        val beginTransaction = getFragmentManager().beginTransaction()
        beginTransaction.add(R.id.fly_reportPage, fragment, reportFragmentTag)
        beginTransaction.commit()
        viewBind.topBar.visibility = View.GONE
        viewBind.chatPanel.visibility = View.GONE
        viewBind.chatInputArea.visibility = View.GONE
        viewBind.flyReportPage.visibility = View.VISIBLE
    }


    /**
     * Full-screen chats switch maxHeight to the full height and animate to it before the drag
     * layout receives the limit; other chats keep expandHeight().
     */
    open fun initInputBarSize() {
        viewBind.dragLayout.setup(viewModel.conversationType, viewBind.rongExtension, viewBind.inputContainer)

        val chatCheck =
            ConversationRules.ChatTypeCheck.isFullScreenChat(viewModel.targetId, conversationType)
        if (chatCheck) {
            maxHeight = ChatAreaHelper.fullHeight()
            adjustHeightForKeyboard(maxHeight.toFloat())
        }

        viewBind.dragLayout.setMaxHeight(maxHeight)
    }

    /**
     * Same as the full-screen branch of initInputBarSize but unconditional; onResume calls it only
     * for full-screen chats.
     */
    fun refreshMaxHeight() {
        maxHeight = ChatAreaHelper.fullHeight()
        adjustHeightForKeyboard(maxHeight.toFloat())
        viewBind.dragLayout.setMaxHeight(maxHeight)
    }

    /**
     * Sends params as an active action to exactly one user, operateId, with a no-op callback.
     */
    open fun sendActiveActionMessageDirectional(operateId: String, params: JSONObject) {
        val userIds = arrayListOf(operateId)

        LogUtils.d(
            "ACommonConversation",
            "ActiveActionMessageDirectional ===> : ${userIds.toTypedArray().toJson()}"
        )
        IMCenter.getInstance().sendActiveActionFromJson(
            viewModel.targetId, viewModel.conversationType,
            params,
            userIds.toTypedArray(),
            EmptyCallback()
        )
    }

    /**
     * Sends a non-stored URGE_ACTION poke to the whole conversation, using the same localized text
     * in every text slot.
     */
    open fun sendPokeMessage() {
        IMCenter.getInstance().sendNotStoredActiveAction(
            viewModel.targetId, viewModel.conversationType,
            "pokeMessage",
            "pokeMessage",
            ResourceUtils.getString(R.string.finger_poke_stamp_you),
            ResourceUtils.getString(R.string.finger_poke_stamp_you),
            "",
            "", InteractiveType.URGE_ACTION.value,
            0,
            0,
            ResourceUtils.getString(R.string.finger_poke_stamp_you),
            ResourceUtils.getString(R.string.finger_poke_stamp_you),
            null
        )
    }

    /**
     * Recipients are all group members except operateId; without a group conversation or member
     * list the array is empty. Example: members [a, b, c] with operateId b gives [a, c].
     */
    open fun sendNotStoredActiveActionMessage(operateId: String, params: JSONObject) {
        val userIds = arrayListOf<String>()
        viewModel.groupConversation?.let {
            it.groupMembers?.forEach { user ->
                userIds.add(user.userid)
            }
        }

        // Only the first matching id is removed, so a duplicated member id would still receive the
        // message once.
        val willRemove = userIds.firstOrNull { it == operateId }
        willRemove?.let {
            userIds.remove(it)
        }

        LogUtils.d(
            "ACommonConversation",
            "NotStoredActiveActionMessageDirectional ===> : ${userIds.toTypedArray().toJson()}"
        )
        IMCenter.getInstance().sendNotStoredActiveActionFromJson(
            viewModel.targetId, viewModel.conversationType,
            params,
            userIds.toTypedArray(),
            null
        )
    }

    /**
     * Sends a finger poke aimed only at operateId, which is also passed as the operated user.
     */
    open fun sendPokeMessageActive(operateId: String) {
        val userIds = arrayListOf<String>()
        userIds.add(operateId)

        LogUtils.d(
            "ACommonConversation",
            "sendPokeMessageActiveDirectional ===> : ${userIds.toTypedArray().toJson()}"
        )

        IMCenter.getInstance().sendFingerPoke(
            viewModel.targetId,
            viewModel.conversationType,
            userIds.toTypedArray(),
            operateId,
            EmptyCallback()
        )
    }

    /**
     * Builds the same recipient list as sendNotStoredActiveActionMessage, then sends the poke
     * content of sendPokeMessage only to those users.
     */
    open fun sendPokeMessageNotStored(operateId: String) {
        val userIds = arrayListOf<String>()
        viewModel.groupConversation?.let {
            it.groupMembers?.forEach { user ->
                userIds.add(user.userid)
            }
        }

        val willRemove = userIds.firstOrNull { it == operateId }
        willRemove?.let {
            userIds.remove(it)
        }

        LogUtils.d(
            "ACommonConversation",
            "NotStoredActiveActionMessageDirectional ===> : ${userIds.toTypedArray().toJson()}"
        )

        IMCenter.getInstance().sendDirectionalNotStoredActiveAction(
            viewModel.targetId, viewModel.conversationType,
            "pokeMessage",
            "pokeMessage",
            ResourceUtils.getString(R.string.finger_poke_stamp_you),
            ResourceUtils.getString(R.string.finger_poke_stamp_you),
            "",
            "", InteractiveType.URGE_ACTION.value,
            0,
            0,
            ResourceUtils.getString(R.string.finger_poke_stamp_you),
            ResourceUtils.getString(R.string.finger_poke_stamp_you),
            userIds.toTypedArray(), operateId,
            null
        )
    }


    /**
     * super.onBind runs first; then size, subclass hook and listeners are set up in that order.
     */
    override fun onBind(fragment: Fragment, vm: SpaceConversationViewModel) {
        super.onBind(fragment, vm)
        initInputBarSize()
        onExtraSetup()
        initListener()
    }

    /**
     * Back is consumed only when an open extension panel was collapsed.
     */
    override fun handleBackPressed(): Boolean {
        return checkNeedsCloseKeyboard()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        TypingStatusManager.getInstance().removeTypingStatusListener(typingStatusListener)
        // Cancels any pending input-status delay keyed by this target and this instance's hash
        // code.
        InputStatusTimeDelayUtil.cancel(viewModel.targetId, hashCode().toString())
    }

    /**
     * Full-screen chats recompute maxHeight on every resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val chatCheck =
            ConversationRules.ChatTypeCheck.isFullScreenChat(viewModel.targetId, conversationType)
        if (chatCheck) {
            refreshMaxHeight()
        }
    }

    /**
     * Hides the secondary view only for full-screen chats; other chats leave it as is.
     */
    override fun hideSecondaryView() {
        val chatCheck =
            ConversationRules.ChatTypeCheck.isFullScreenChat(viewModel.targetId, conversationType)
        if (chatCheck) viewBind.secondaryView.visibility = View.GONE
    }

    /**
     * The target height comes from the keyboard height, using the full-screen formula for
     * full-screen chats. It animates from the current height over 500 ms with share = false, so
     * fragment callbacks can tell it apart from drag animations, which pass true.
     */
    override fun adjustHeightForKeyboard(keyboardHeight: Float) {
        val startHeight = viewBind.rongContent.height
        val targetHeight =
            ChatAreaHelper.heightForKeyboard(keyboardHeight)
        val chatCheck =
            ConversationRules.ChatTypeCheck.isFullScreenChat(viewModel.targetId, conversationType)
        val targetHeight2 = if (chatCheck) ChatAreaHelper.fullHeightForKeyboard(
            keyboardHeight.toInt()
        ) else targetHeight
        animationToTargetHeight(startHeight, targetHeight2, 500, false)
    }
}
