/*
 * Shows a text input bar under a group chat history list, inside a voice room or Ludo scene. The
 * list itself comes from ConversationHistoryFragment. onViewCreated reads all options once from a
 * JSON string in the "params" argument, builds the bar, wires its buttons and registers for
 * EventBus and LiveService volume callbacks; onDestroy undoes these registrations. Most buttons
 * post XBaseEvent messages and then close the panel through the callback the host passes to
 * setDismissCallback. Keyboard state sets isShowKeyBoard, which controls the content's bottom
 * margin, the send button and whether back or dismiss is consumed.
 */
package com.rallenia.obteto.local.chat.service.group

import android.animation.ValueAnimator
import android.graphics.drawable.ClipDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import com.md.im.MDLog
import com.md.im.utils.IMUtils
import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.TextMessage
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.live.conference.IVolumeListener
import com.rallenia.obteto.live.model.UserVolume
import com.rallenia.obteto.live.model.VolumeInfo
import com.rallenia.obteto.local.chat.databinding.VoiceRoomInputViewBinding
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.floating.WindowApply
import com.rallenia.obteto.local.profile.helper.ProfileVoiceOpenHelper
import com.rallenia.obteto.local.spaceprop.utils.DismissiblePopup
import com.rallenia.obteto.local.spaceprop.utils.ScrollableContainer
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.utils.KeyboardStatusWatcher
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.aninterface.ILiveService
import com.rallenia.obteto.yac.core.zap.zap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import utils.UserInfoServiceManager

import zap.post

class VoiceRoomHistoryFragment : ConversationHistoryFragment(), WindowApply,
    KeyboardListener, IVolumeListener, DismissiblePopup, ScrollableContainer,
    UnityCommonContainerActivity.OnBackPressedListener {

    private val TAG = "VoiceRoomHistoryFragment"

    /**
     * Starts true and can be overwritten by params and by InteractionEnableStatusEvent; while
     * false, the buttons and the text field are blocked.
     */
    private var interactionEnable = true
    private var interactionEnableHint = ""

    /**
     * Gate at the top of each click handler. It returns the current flag and, when blocked, shows
     * a toast only if a hint was supplied, so an empty hint blocks silently.
     */
    private fun checkInteractionEnable(): Boolean {
        if (!interactionEnable && interactionEnableHint.isNotNullOrEmpty()) {
            ToastUtils.show(interactionEnableHint)
        }
        return interactionEnable
    }

    private var groupId: String = ""
    private var extendGid: String = ""
    private var roomId: String = ""

    companion object {
        fun newInstance(bundle: Bundle?) =
            VoiceRoomHistoryFragment().apply {
                arguments = bundle
            }
    }

    private val userViewModel: UserCenterViewModel by viewModels()

    lateinit var inputBinding: VoiceRoomInputViewBinding
    private var isShowKeyBoard = false

    private var keyboardStatusWatcher: KeyboardStatusWatcher? = null

    /**
     * Set in onViewCreated to ivInputEmoji2 in the Ludo scene and to ivInputEmoji otherwise; all
     * later emoji visibility changes go through this one reference.
     */
    private var targetEmojiView: View? = null
    private var mute = false

    private var displayProfilePop = false
    private var displayMuteIcon = false
    private var displayGiftIcon = false
    private var displayEmojiIcon = false

    /**
     * Built on the first refreshAudioLevel call and reused. currentLevel keeps the last animated
     * volume, so the next animation starts where the previous one stopped.
     */
    private var voiceClipDrawable: ClipDrawable? = null
    private var animator: ValueAnimator? = null
    private var currentLevel = 0

    private var isOwner = false

    private var scene: String = ""

    /**
     * Supplied by the host through setDismissCallback. Every close path goes through it, so
     * nothing closes while it is null.
     */
    private var dismissCallback: (() ->Unit)? = null

    /**
     * Tracking payload from the params "analysis" key. trackAction writes action_id into this same
     * object before each report, so the key is overwritten each time rather than added to.
     */
    private var jsonObject: JSONObject? = null

    override fun applyWindow(): Window? {
        return activity?.window
    }

    private fun isLudoScene(): Boolean {
        return TextUtils.equals(scene, "Ludo")
    }

    private fun isVoiceScene(): Boolean {
        return TextUtils.equals(scene, "VoiceRoom")
    }

    /**
     * Back is consumed in order: first to hide an open keyboard, then to close the panel if a
     * dismiss callback exists. Returning false lets the host handle back.
     */
    override fun onBackEvent(): Boolean {
        if (isShowKeyBoard) {
            hideKeyboard()
            return true
        }
        dismissCallback?.let {
            dismissCallback?.invoke()
            return true
        }
        return false
    }

    /**
     * Delivered on the main thread, which the view changes in updateInput need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun baseEvent(event: XBaseEvent) {
        when (event.name) {
            "VoiceRoomCloseDialog" -> {
                dismiss()
            }
            "InteractionEnableStatusEvent" -> {
                // A missing body or missing keys fall back to enabled with no hint, so such an
                // event leaves the input usable.
                interactionEnable = event.body.getJSONObject()?.optBoolean("interactionEnable", true) ?: true
                interactionEnableHint = event.body.getJSONObject()?.optString("interactionEnableHint", "") ?: ""
                updateInput()
            }
            else -> {}
        }
    }

    private fun dismiss() {
        dismissCallback?.invoke()
    }

    /**
     * Hides the keyboard and posts the current text as a draft. onViewCreated restores a draft
     * given in params and puts the cursor at its end.
     */
    override fun onDismiss() {
        hideKeyboard()
        val json = JSONObject().apply {
            put("draft", inputBinding.etInputContent.text.toString())
        }
        post(XBaseEvent("HistoryDraftEvent", json))
    }

    /**
     * Removes the EventBus, volume listener and keyboard watcher registrations made in
     * onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        (zap.of("LiveService") as? ILiveService)?.removeVolumeListener(this)
        keyboardStatusWatcher?.unRegister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window does not resize for the keyboard; instead the fragment shifts clContent by
        // the height that KeyboardStatusWatcher reports.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        getViewBind().vTopLine.makeVisible()
        getViewBind().root.setBackgroundResource(com.rallenia.obteto.R.drawable.bg_f3f3f3_top_corner_24)

        (zap.of("LiveService") as? ILiveService)?.addVolumeListener(this)

        var draft = ""

        // Absent keys keep these defaults. For example, the emoji icon is shown and interaction is
        // enabled unless params say otherwise.
        arguments?.getString("params")?.let {
            val json = JSONObject(it)
            displayMuteIcon = json.optBoolean("displayMicIcon", false)
            mute = json.optBoolean("mute", false)
            interactionEnable = json.optBoolean("interactionEnable", true)
            interactionEnableHint = json.optString("interactionEnableHint")
            displayProfilePop = json.optBoolean("displayProfilePopOnItemClick", false)
            isOwner = json.optBoolean("isOwner", false)
            displayGiftIcon = json.optBoolean("displayGiftIcon", false)
            displayEmojiIcon = json.optBoolean("displayEmojiIcon", true)
            roomId = json.optString("roomId", "")
            jsonObject = json.optJSONObject("analysis")
            scene = json.optString("scene", "")
            draft = json.optString("draft", "")
        }


        groupId = arguments?.getString("targetId", "") ?: ""
        extendGid = arguments?.getString("extendGid", "") ?: ""

        // The bar is inflated into llBottomView here. It must exist before everything below,
        // including updateBtnVisibility and updateInput, since inputBinding is lateinit.
        inputBinding = VoiceRoomInputViewBinding.inflate(layoutInflater).also {
            getViewBind().llBottomView.addView(it.root)
        }

        // The draft is set before the TextWatcher is added, so this does not trigger
        // afterTextChanged; updateBtnVisibility is called explicitly at the end instead.
        if (draft.isNotEmpty()) {
            inputBinding.etInputContent.setText(draft)
            inputBinding.etInputContent.setSelection(draft.length)
        }

        inputBinding.etInputContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateBtnVisibility()
            }
        }
        )

        inputBinding.ivInputVoice.apply {
            isClickable = true
            isFocusable = true
            setOnClickListener {
                if (!checkInteractionEnable()) {
                    return@setOnClickListener
                }
                // Local state flips first, then the icon updates. refreshAudioLevel(100) returns
                // at once when now muted; after unmuting it animates the fill to its top level.
                mute = !mute
                trackAction(if (mute) "unmic" else "mic")
                updateMuteIcon()
                refreshAudioLevel(100)
                // Only the voice room scene tells LiveService to mute; every scene announces the
                // new state through MuteAudioEvent.
                if (isVoiceScene()) {
                    zap.ticket("LiveService")
                        .withAction("muteAudio")
                        .withServiceParams(JSONObject().apply {
                            put("mute", mute)
                            put("reportMuteStatus", false)
                        })
                        .ship()
                }
                val json = JSONObject().apply {
                    put("mute", mute)
                }
                post(XBaseEvent("MuteAudioEvent", json))
            }
        }

        // Show events go to onKeyboardChange and hide events to onKeyBoardHide; both set
        // isShowKeyBoard and refresh the margin and buttons.
        keyboardStatusWatcher = KeyboardStatusWatcher(requireActivity(), requireActivity()) { isKeyboardShow, keyboardHeight ->
            MDLog.d(TAG, "keyboardStatusWatcher show: $isKeyboardShow, height: $keyboardHeight")
            isShowKeyBoard = isKeyboardShow
            if (isKeyboardShow) {
                onKeyboardChange(true, keyboardHeight)
            } else {
                onKeyBoardHide()
            }
        }

        //发送文本消息
        inputBinding.tvInputSend.setOnClickListener {
            // The text is read before the field is cleared. Empty text is ignored by
            // sendTextMessage, but the field is still cleared and "send" is still tracked.
            sendTextMessage(inputBinding.etInputContent.text.toString())
            inputBinding.etInputContent.text?.clear()
            trackAction("send")
        }

        //礼物按钮
        inputBinding.ivInputGift.apply {
            isClickable = true
            isFocusable = true
            setOnClickListener {
                if (!checkInteractionEnable()) {
                    return@setOnClickListener
                }
                // The gift board event carries an empty uid, and the panel closes after posting
                // it.
                val json = JSONObject().apply {
                    put("uid", "")
                }
                post(XBaseEvent("DisplayGiftBoardEvent", json))
                trackAction("gift")
                dismiss()
            }
        }

        targetEmojiView = if (isLudoScene()) {
            inputBinding.ivInputEmoji2
        } else {
            inputBinding.ivInputEmoji
        }

        //表情
        targetEmojiView?.setOnSafeClickListener {
            if (!checkInteractionEnable()) {
                return@setOnSafeClickListener
            }
            trackAction("emoji")
            val json = JSONObject()
            post(XBaseEvent("DisplayEmojBoardEvent", json))
            dismiss()
        }

        inputBinding.ivInputChatHistory.setOnSafeClickListener {
            dismiss()
        }

        if (displayMuteIcon) {
            inputBinding.ivInputVoice.makeVisible()
        } else {
            inputBinding.ivInputVoice.makeGone()
        }

        updateMuteIcon()

        // Registration happens after the views exist, so events that call updateInput find
        // inputBinding initialized; the check prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        updateBtnVisibility()

        updateInput()
    }

    /**
     * When disabled, the field cannot take focus, a click shows the hint and any open keyboard is
     * hidden. When enabled, the field can take focus again and requests it.
     */
    private fun updateInput() {
        if (!interactionEnable) {
            inputBinding.etInputContent.isFocusable = false
            inputBinding.etInputContent.setOnSafeClickListener {
                checkInteractionEnable()
            }
            hideKeyboard()
        } else {
            inputBinding.etInputContent.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
    }

    override fun getScrollableView(): View? {
        return getViewBind().rvHistory
    }

    /**
     * The host may close the panel only while the keyboard is hidden.
     */
    override fun canDismiss(): Boolean {
        return !isShowKeyBoard
    }

    override fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    override fun onAudioMute(uid: String, mute: Boolean) {

    }

    override fun onVolumeInfoUpdate(data: List<VolumeInfo>?) {

    }

    /**
     * Only the current user's entry, matched by uid, drives the mic fill; other users' volumes are
     * ignored.
     */
    override fun onVolumeChanged(data: List<UserVolume>) {
        val user = data.firstOrNull { it.uid == UserInfoServiceManager.getUserId() }
        user?.let {
            refreshAudioLevel(it.valume)
        }
    }

    /**
     * The keyboard height is applied as the bottom margin after a 50 ms delay rather than at once.
     */
    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {
        isShowKeyBoard = true
        updateBtnVisibility()

        val clContent = getViewBind().clContent
        val params = clContent.layoutParams as ConstraintLayout.LayoutParams
        clContent.postDelayed({
            params.bottomMargin = keyBoardHeight
            clContent.layoutParams = params
        }, 50)
    }

    /**
     * Resets the bottom margin to 0 after the same 50 ms delay.
     */
    override fun onKeyBoardHide() {
        isShowKeyBoard = false
        updateBtnVisibility()

        val clContent = getViewBind().clContent
        val params = clContent.layoutParams as ConstraintLayout.LayoutParams
        clContent.postDelayed({
            params.bottomMargin = 0
            clContent.layoutParams = params
        }, 50)
    }

    /**
     * Opens a profile card only when params enabled it. The panel closes first; cardType is 1 for
     * the owner and 0 otherwise, and displayGift is 1 when the gift icon is shown and 2 otherwise.
     */
    override fun onItemClick(item: HistoryMessage) {
        super.onItemClick(item)
        if (displayProfilePop) {
            dismiss()
            trackAction("nick_name")
            val jsonObject = JSONObject().apply {
                put("userid", item.sendUserId)
                put("cardType", if (isOwner) 1 else 0)
                put("roomId", roomId)
                put("groupId", groupId)
                put("displayGift", if (displayGiftIcon) 1 else 2)
                put("previousPage", "PageVoiceRoom")
                // Tracking parameters come from the profileTrackParams object inside the same
                // params string.
                put("analysis", arguments?.getString("params")?.getJSONObject()?.getJSONObject("profileTrackParams"))
            }
            ProfileVoiceOpenHelper(userViewModel, jsonObject).open(item.sendUserId)
        }
    }

    /**
     * The shared path for the watcher's show events; unlike onKeyBoardShow, it also scrolls the
     * history.
     */
    private fun onKeyboardChange(keyboardShowed: Boolean, keyboardHeight: Int) {
        isShowKeyBoard = keyboardShowed
        updateBtnVisibility()

        val clContent = getViewBind().clContent
        val params = clContent.layoutParams as ConstraintLayout.LayoutParams
        clContent.postDelayed({
            params.bottomMargin = keyboardHeight
            clContent.layoutParams = params
        }, 50)

        //当键盘弹出的时候，将聊天记录滚动到最新
        if (isShowKeyBoard && adater.itemCount > 0) {
            // Scrolls to the newest message after 100 ms, later than the 50 ms margin change, and
            // only while the keyboard is shown and the list has items.
            getViewBind().rvHistory.postDelayed({
                getViewBind().rvHistory.scrollToPosition(adater.itemCount - 1)
            }, 100)
        }
    }

    /**
     * Does nothing while muted or when the volume is outside 0 to 100.
     */
    private fun refreshAudioLevel(volume: Int) {
        if (mute) {
            return
        }
        if (volume < 0 || volume > 100) {
            return
        }

        if (voiceClipDrawable == null) {
            voiceClipDrawable = ClipDrawable(
                resources.getDrawable(com.rallenia.obteto.local.chat.R.mipmap.icon_voice_histroy_fill),
                Gravity.BOTTOM, ClipDrawable.VERTICAL
            )
        }
        inputBinding.ivInputVoice.setImageDrawable(voiceClipDrawable)

        // Cancelling any running animation stops two animators from writing the level at once; the
        // new one starts from currentLevel.
        animator?.cancel()
        animator = ValueAnimator.ofInt(currentLevel, volume).apply {
            duration = 300
            addUpdateListener {
                val level = it.animatedValue as Int
                currentLevel = level
                // ClipDrawable levels run from 0 to 10000. Volume 0 gives 4000 and volume 100
                // gives 4000 + 3600 = 7600, revealing 40% to 76% of the fill from the bottom;
                // volume 50 gives 5800.
                voiceClipDrawable?.level = 4000 + (level * 36).toInt()
            }
        }
        animator?.start()
    }

    /**
     * Builds a group text message for groupId with a new uid and the current user as sender, then
     * hands it to ChatServiceManager. The callbacks only log the outcome.
     */
    private fun sendTextMessage(text: String) {
        if (text.isEmpty()) return

        val content = TextMessage.obtain(text)
        val message = Message.obtain(groupId, Conversation.ConversationType.GROUP, content).also {
            it.setUId(IMUtils.getMID())
            it.setSenderUserId(UserInfoServiceManager.getUserId())
            it.extendGid = extendGid
            it.extendGroupType = 3
        }

        MDLog.d(TAG, "sendTextMessage: sending message: ${message.uId}, text: $text")

        ChatServiceManager.getInstance().sendMessage(message, null, null, object : ICallback.ISendMessageCallback {
            override fun onAttached(message: Message?) {
                MDLog.d(TAG, "sendTextMessage: message attached: ${message?.uId}")
            }

            override fun onError(message: Message?, errorCode: IMClient.ErrorCode?) {
                MDLog.e(TAG, "sendTextMessage: message send failed: ${message?.uId}, error: $errorCode")
            }

            override fun onSuccess(message: Message?) {
                MDLog.d(TAG, "sendTextMessage: message sent successfully: ${message?.uId}")
            }
        })
    }

    private val ludoTrackActions = arrayListOf("send", "mic", "unmic")
    /**
     * In the Ludo scene only send, mic and unmic are reported; other scenes report every action.
     * Nothing is reported when params had no analysis object.
     */
    private fun trackAction(actionId: String) {
        if (isLudoScene()) {
            if (!ludoTrackActions.contains(actionId)) {
                return
            }
            jsonObject?.let {
                it.put("action_id", actionId)
                LocalTrack.clickDialog {
                    it
                }
            }
            return
        }
        jsonObject?.let {
            it.put("action_id", actionId)
            LocalTrack.clickDialog {
                it
            }
        }
    }

    /**
     * Send mode applies only when there is text and the keyboard is open: send shows, voice and
     * gift hide, and in Ludo emoji hides too. Otherwise send hides and the icons follow their
     * params flags, so text with the keyboard closed still shows the icons.
     */
    private fun updateBtnVisibility() {
        if (!TextUtils.isEmpty(inputBinding.etInputContent.text) && isShowKeyBoard) {
            inputBinding.tvInputSend.visibility = View.VISIBLE
            if (isLudoScene()) {
                targetEmojiView?.makeGone()
            }
            inputBinding.ivInputVoice.makeGone()
            inputBinding.ivInputGift.makeGone()
            return
        }
        inputBinding.tvInputSend.visibility = View.GONE

        if (!displayEmojiIcon) {
            targetEmojiView?.makeGone()
        } else {
            targetEmojiView?.makeVisible()
        }

        if (!displayGiftIcon) {
            inputBinding.ivInputGift.makeGone()
        } else {
            inputBinding.ivInputGift.makeVisible()
        }

        // The voice icon is only re-shown here. It is hidden once in onViewCreated when
        // displayMuteIcon is false.
        if (displayMuteIcon) {
            inputBinding.ivInputVoice.makeVisible()
        }
    }

    /**
     * Muted shows the mute image with no background. Unmuted sets the unmute background, over
     * which refreshAudioLevel draws the clipped fill.
     */
    private fun updateMuteIcon() {
        if (mute) {
            inputBinding.ivInputVoice.background = null
            inputBinding.ivInputVoice.setImageResource(com.rallenia.obteto.local.chat.R.mipmap.icon_input_voice_mute_state)
        } else {
            inputBinding.ivInputVoice.setBackgroundResource(com.rallenia.obteto.local.chat.R.mipmap.icon_voice_unmute)
        }
    }
}
