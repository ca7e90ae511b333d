/*
 * Builds and runs the bottom input bar of one chat conversation. It inflates the panel layout,
 * wires its buttons and text field, and keeps their visibility and icons in step with the
 * InputMode held in the shared RongExtensionViewModel. Most user actions post a new mode to the
 * view model, and its observer calls applyInputMode to redraw the bar. Typing sends throttled
 * typing-status updates through a Timer. The send button either sends plain text or, on a long
 * press, opens a shake dialog for a large styled message. Voice recording and some actions first
 * pass through runtime permission requests, and background-color changes arrive over EventBus, so
 * release must be called when the panel is discarded.
 */
package com.ralvifen.local.chat.conversation.extension.component.inputpanel

import android.Manifest
import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.ralvifen.common.chat.RongExtensionUIMode
import com.ralvifen.common.chat.TypingStatusManager
import com.ralvifen.common.chat.TypingType
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.bon.CreateLetsBonActivity
import com.ralvifen.local.chat.conversation.extension.InputMode
import com.ralvifen.local.chat.conversation.extension.RongExtensionViewModel
import com.ralvifen.local.chat.conversation.extension.component.emoticon.EmojiBean
import com.ralvifen.local.chat.conversation.extension.component.reply.ReplyData
import com.ralvifen.local.chat.manager.AudioRecordManager
import com.ralvifen.local.chat.widget.TextShakeDialog
import com.ralvifen.local.chat.widget.VoiceClickRecordView
import com.ralvifen.local.widget.LimitLengthEditView
import com.ralvifen.track.LocalTrack
import com.ralvifen.zheli.uitls.DialogContentBean
import com.ralvifen.zheli.uitls.IPermissionResultCallback
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import com.elvaren.improxy.compat.imlib.RongIMClient
import com.google.android.material.button.MaterialButton

import io.rong.imlib.model.Conversation

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray

import service.friend.FriendRelationManager

import unnamed.ActivityHelper
import unnamed.BigTextMessage
import unnamed.BonStatus
import unnamed.CameraFovHelper
import unnamed.ChatBackgroundChangeEvent
import unnamed.ConversationContext
import unnamed.DrawableUtil
import unnamed.EditTouchListener
import unnamed.EmojiManager
import unnamed.EventBusManager
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.MediaAbilityService
import unnamed.PermissionCallback
import unnamed.PermissionHelper
import unnamed.PermissionSettings
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.UiModeListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.ViewRectUtil

import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * Constructor inputs: when recyclerView is null, the long-press shake send on the send button is
 * turned off. When recordButtonContainer is given, it receives the click-to-record view before
 * recording starts. type and targetId identify the conversation for drafts, typing status,
 * requestCameraFov calls and group background lookups.
 */
class InputPanel constructor(
    mActivity: Activity,
    storeOwner: ViewModelStoreOwner,
    lifecycleOwner: LifecycleOwner,
    parent: ViewGroup,
    inputStyle: InputStyle?,
    type: Conversation.ConversationType,
    targetId: String,
    private val recyclerView: RecyclerView?,
    private val recordButtonContainer: ViewGroup?
) : UiModeListener {
    /**
     * Assigned in initView, which the init block runs before registering any observer, so every
     * later method can rely on it being set.
     */
    lateinit var rootView: View
    private val mActivity: Activity
    private val targetId: String
    private val conversationType: Conversation.ConversationType
    private var style: InputStyle?
    private var voiceInputMode = false
    lateinit var editText: LimitLengthEditView // 输入框
    private lateinit var mSendBtn: TextView
    private lateinit var mEmojiToggleBtn: AppCompatImageView // 表情
    private lateinit var mPhotoOrAddBtn: ViewGroup
    private lateinit var mCloseOrKeyboard: ViewGroup
    private lateinit var mCloseLeftBtn: MaterialButton
    private lateinit var mKeyboardBtn: MaterialButton
    private lateinit var mBonBtn: AppCompatImageView
    private lateinit var mVoiceBtn: AppCompatImageView
    private lateinit var mAddBtn: AppCompatImageView
    private lateinit var mCloseRightBtn: MaterialButton
    private var bonIconBtn: AppCompatImageView? = null
    private var cameraBtn: AppCompatImageView? = null
    private var presentGiftBtn: AppCompatImageView? = null
    private var presentGiftClickListener: (() -> Unit)? = null

    /**
     * The one pending task that re-opens typing-status sending; it is replaced on each send and
     * cancelled in release.
     */
    private var timerTask: TimerTask? = null
    /**
     * Created on first use. Once release cancels it, scheduling on it throws
     * IllegalStateException, so sendTypingStatus2 must not run after release.
     */
    val timer: Timer by lazy { Timer() }

    private val viewModel: RongExtensionViewModel
    private var volumeListener: ((Float) -> Unit)? = null
    /**
     * Holds the text of the last non-empty draft loaded by loadDraft.
     */
    private var editCache: String = ""

    /**
     * Counts typing-status sends since the last plain send. From the fourth send on, onTextChanged
     * switches the throttle window from 3000 ms to 5000 ms; the send button's plain ACTION_UP
     * resets it to 0.
     */
    private var sendType1 = 0
    /**
     * True when the next text change may send a typing status. It is cleared when a status is sent
     * and set back by the timer task.
     */
    private var sendTypingStatusReady = true

    //bon
    private var lastClickTime = 0L
    /**
     * Non-null only while a long-press shake is in progress. It is cleared on ACTION_UP and on
     * lifecycle pause or resume.
     */
    private var shakeTextDialog: TextShakeDialog? = null
    /**
     * Screen rectangle of the send button, captured when the shake dialog opens. Raw touch
     * coordinates are tested against it to choose between pause, resume, send and cancel.
     */
    private var glowBounds: RectF? = null
    // 权限状态
    private var isRecording = false
    /**
     * Recreated for every voice-button touch event in checkRecordPermission.
     */
    private var permissionHelper: PermissionHelper? = null
    private var permissionPending = false
    /**
     * Time of the last granted ACTION_DOWN on the voice button; a later MOVE counts only if it
     * comes more than 100 ms after it.
     */
    private var touchStartTime = 0L

    // 背景色缓存
    private var backgroundColor = 0

    init {
        this.mActivity = mActivity
        this.targetId = targetId
        this.conversationType = type
        style = inputStyle
        // The view model must exist before initView runs, because setupSendLayout reads replyType
        // and the listeners reference it. Taking it from storeOwner shares one instance with other
        // components scoped to that owner.
        viewModel = ViewModelProvider(storeOwner)[RongExtensionViewModel::class.java]
        initView(parent)
        // Any collapse signal, whatever its Boolean value, resets the emoji button to its filled
        // icon.
        viewModel.collapseLive.observe(lifecycleOwner) { aBoolean ->
            mEmojiToggleBtn.setImageDrawable(
                DrawableUtil.getDrawable(
                    mActivity,
                    R.drawable.icon_chat_emoji
                )
            )
        }
        // Registered before the first setValue below, so the initial mode reaches applyInputMode
        // once the lifecycle is at least started.
        viewModel.inputModeLive.observe(lifecycleOwner) { inputMode -> applyInputMode(inputMode) }
        // When voiceInputMode is false, the saved draft is fetched before the panel switches to
        // TextInput.
        if (voiceInputMode){
            viewModel.inputModeLive.setValue(InputMode.VoiceInput)
        } else {
            loadDraft()
            viewModel.inputModeLive.setValue(InputMode.TextInput)
        }

        // When true, this shows the close/keyboard container, paints the group color
        // (applyInputBackground with clearText true), hides the keyboard button and shows the add
        // button. When false, the mode drops back to NorMalMode unless it is null or EmoticonMode,
        // so an open emoji board is not reset.
        viewModel.emojiVisibleLive.observe(lifecycleOwner) { keyboardStatus: Boolean ->
            if (keyboardStatus) {
                mCloseOrKeyboard.visibility = View.VISIBLE
                applyInputBackground(true, true)
                //键盘
                mKeyboardBtn.visibility = GONE
                //+
                mAddBtn.visibility = View.VISIBLE
                mCloseRightBtn.visibility = GONE
            } else {
                if (viewModel.inputModeLive.value != null &&
                    viewModel.inputModeLive.value != InputMode.EmoticonMode
                ) {
                    viewModel.inputModeLive.setValue(InputMode.NorMalMode)
                }
            }
        }
        // The shake dialog belongs to a live touch gesture. Dismissing it on both pause and resume
        // keeps it from outliving an interrupted press.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_RESUME){
                    shakeTextDialog?.dismiss()
                    shakeTextDialog = null
                }
            }
        })

        // Paired with unregister in release. Until then, this panel receives
        // ChatBackgroundChangeEvent through onChatBackgroundChange.
        EventBusManager.getInstance().register(this)
    }

    /**
     * Layout variants the panel can be built with. Each carries an Int in v, and the constructor
     * keeps the chosen one in style.
     */
    enum class InputStyle(var v: Int) {
        STYLE_SWITCH_CONTAINER_EXTENSION(291),
        STYLE_SWITCH_CONTAINER(288),
        STYLE_CONTAINER_EXTENSION(35),
        STYLE_CONTAINER(32);

        companion object
    }


    /**
     * With apply false, the background turns transparent at once. With apply and clearText both
     * true, the group's color from GroupManagerService is set immediately; clearText does not
     * touch the edit text. Otherwise white_95 is posted to rootView, 100 ms later when delay is
     * true or on the next message-queue turn when false, so backgroundColor keeps its old value
     * until the runnable runs. Both apply branches switch the emoji button to its stroke icon.
     */
    fun applyInputBackground(apply: Boolean, clearText: Boolean = false, delay: Boolean = false) {
        if (apply) {
            if (clearText) {
                val color = GroupManagerService.instance.getBackgroundColor(targetId)
                rootView.setBackgroundColor(color)
                backgroundColor = color
            } else {
                rootView.postDelayed({
                    rootView.setBackgroundResource(R.color.white_95)
                    backgroundColor = R.color.white_95
                }, if (delay) 100L else 0)
            }
            mEmojiToggleBtn.setImageDrawable(
                DrawableUtil.getDrawable(
                    mActivity,
                    R.drawable.icon_chat_emoji_stroke
                )
            )
        } else {
            rootView.setBackgroundResource(R.color.transparent)
            backgroundColor = R.color.transparent
        }
    }
    // 判断是否已有位置和相机权限
    fun hasLocationPermissions(): Boolean {
        val permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
        )
        return TrulyPermissionUtil.hasPermissions(mActivity, permissions)
    }
    /**
     * 检查字符串是否完全由表情符号组成
     */
    fun isAllEmoji(input: String): Boolean {
        if (input.length % 2 != 0) return false

        for (i in 0 until input.length step 2) {
            val emojiPart = input[i].toString() + input[i + 1].toString()
            val isEmoji = EmojiManager.getInstance().emojis.firstOrNull {
                it.emoji == emojiPart
            } != null
            if (!isEmoji) return false
        }
        return true
    }

    /**
     * Fetches asynchronously. A non-empty draft fills the field, places the cursor at the end and
     * focuses it; errors and empty drafts leave the field as it was. Filling the field runs the
     * TextWatcher, so the send button appears and a typing status may be sent.
     */
    fun loadDraft() {
        RongIMClient.getInstance().getTextMessageDraft(conversationType, targetId,
            object : RongIMClient.ResultCallback<String>() {
                override fun onSuccess(text: String?) {
                    if (!TextUtils.isEmpty(text)) {
                        editCache = text.toString()
                        editText.setText(text)
                        editText.setSelection(text!!.length)
                        editText.requestFocus()
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {}
            })
    }

    /**
     * For replyType 0 or 1, swaps the default close and send buttons for input_panel_close_left2
     * and input_panel_send_btn2 and wires them up; other values leave the layout untouched. It
     * runs at the end of initView, so replyType is read at construction.
     */
    fun setupSendLayout() {
        if (viewModel.replyType == 0 || viewModel.replyType == 1) {
            makeVisible(mCloseOrKeyboard)
            val photoOrAdd = rootView.findViewById<FrameLayout>(R.id.input_panel_photo_add_or_send)
            makeVisible(photoOrAdd)
            val leftIv = rootView.findViewById<ImageView>(R.id.input_panel_close_left2)
            makeVisible(leftIv)
            makeGone(mCloseLeftBtn)
            val sendTv = rootView.findViewById<AppCompatTextView>(R.id.input_panel_send_btn2)
            makeVisible(sendTv)
            makeGone(mSendBtn)
            makeGone(mPhotoOrAddBtn)
            // This alternate send button only hides the @-friends list and sends through the view
            // model; it does not call sendMessage or reset the typing-status counters.
            sendTv.setOnClickListener {
                viewModel.getAtFriendsVisibleLive().setValue(false)
                viewModel.sendTextMessage()
            }
            leftIv.setOnClickListener {
                viewModel.collapseBoard()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView(container: ViewGroup?) {
        // Inflated without attaching, so whoever builds the panel must add rootView to the view
        // hierarchy.
        rootView = LayoutInflater.from(mActivity).inflate(
            R.layout.rc_extension_input_panel,
            container, false
        )
        editText = rootView.findViewById(R.id.edit_btn)
        mSendBtn = rootView.findViewById(R.id.input_panel_send_btn)
        mEmojiToggleBtn = rootView.findViewById(R.id.input_panel_emoji_btn)
        mPhotoOrAddBtn = rootView.findViewById(R.id.input_panel_photo_or_add)
        mCloseOrKeyboard = rootView.findViewById(R.id.input_panel_close_or_keyboard)
        mCloseLeftBtn = rootView.findViewById(R.id.input_panel_close_left)
        mKeyboardBtn = rootView.findViewById(R.id.input_panel_keyboard)
        mBonBtn = rootView.findViewById(R.id.input_panel_bon)
        mVoiceBtn = rootView.findViewById(R.id.input_panel_voice)
        mAddBtn = rootView.findViewById(R.id.input_panel_add)
        mCloseRightBtn = rootView.findViewById(R.id.input_panel_close_right)
        bonIconBtn = rootView.findViewById(R.id.iv_bon)
        cameraBtn = rootView.findViewById(R.id.input_camera)
        presentGiftBtn = rootView.findViewById(R.id.iv_presentGift)

        ActivityHelper(mActivity)
        // The send button is driven by raw touches, not clicks: a quick tap sends normal text on
        // ACTION_UP, while a press held past 300 ms with movement becomes the shake gesture.
        // Returning true consumes every event, so a click listener on this view would never fire.
        mSendBtn.setOnTouchListener { v, event ->
            when (event.action) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    lastClickTime = System.currentTimeMillis()
                    // Whitespace-only text is emptied on press, which also hides the send button
                    // through afterTextChanged.
                    if (editText.text.toString().isBlank()) {
                        editText.setText("")
                    }
                }
                android.view.MotionEvent.ACTION_MOVE -> {
                    // A long press needs a recyclerView, non-empty text and more than 300 ms since
                    // ACTION_DOWN. The first qualifying move opens the dialog; later moves pause
                    // or resume shaking as the finger leaves or re-enters glowBounds.
                    if (recyclerView != null && editText.text.toString().length > 0 && System.currentTimeMillis() - lastClickTime > 300) {
                        // 处理长按0.3秒的逻辑
                        if (shakeTextDialog == null) {
                            // Captured before the dialog is created so later moves and the release
                            // can hit-test against it; glowBounds is non-null whenever
                            // shakeTextDialog is.
                            if (glowBounds == null) glowBounds = ViewRectUtil.getViewRect(mSendBtn)
                            shakeTextDialog = TextShakeDialog(mActivity, mSendBtn, editText, recyclerView)
                            shakeTextDialog?.show()
                            shakeTextDialog?.startShake()
                        } else {
                            if (glowBounds!!.contains(event.rawX, event.rawY)) shakeTextDialog?.resumeShaking()
                            else shakeTextDialog?.pauseShaking()
                        }
                    }
                }
                android.view.MotionEvent.ACTION_UP -> {
                    // A release inside glowBounds sends the shaken text. sendMessage first reports
                    // it with the dialog's text size and isBon true, then the view model sends a
                    // BigTextMessage with that size and style, and BonStatus is marked published.
                    // A release outside only dismisses. Both paths clear glowBounds and the dialog
                    // for the next press.
                    if (shakeTextDialog != null) {
                        if (glowBounds!!.contains(event.rawX, event.rawY)) {
                            sendMessage(editText.text.toString(), shakeTextDialog!!.getTextSize().toInt(), true)
                            shakeTextDialog?.prepareTextForShake()
                            viewModel.sendTextMessage(BigTextMessage(shakeTextDialog!!.getTextSize().toInt(), shakeTextDialog!!.getTextStyle()))
                            BonStatus.instance.setPublished(true)
                        } else {
                            shakeTextDialog?.dismiss()
                        }

                        glowBounds = null
                        shakeTextDialog = null
                    } else {
                        // Plain send: hides the @-friends list, reports the text with size 15 and
                        // isBon false, then sends. Resetting sendType1 and sendTypingStatusReady
                        // lets the next keystroke send a typing status at once, with the 3000 ms
                        // window.
                        viewModel.getAtFriendsVisibleLive().setValue(false)
                        sendMessage(editText.text.toString(), 15, false)
                        viewModel.sendTextMessage()
                        sendType1 = 0
                        sendTypingStatusReady = true
                        // Setting NorMalMode again when it is already current still notifies
                        // observers, so applyInputMode re-lays out the buttons for the changed
                        // text.
                        if (viewModel.inputModeLive.value == InputMode.NorMalMode){
                            viewModel.inputModeLive.setValue(InputMode.NorMalMode)
                        }
                    }
                }
            }
            return@setOnTouchListener true
        }
        // Gaining focus posts TextInput and calls requestCameraFov with 1 and the default scale,
        // forwarding each reported Float to volumeListener. Losing focus only tells the view
        // model.
        editText.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                viewModel.getInputModeLive().postValue(InputMode.TextInput)
                CameraFovHelper.requestCameraFov(
                    1,
                    targetId,
                    conversationType,
                    ConversationContext.getInstance().getDefaultScale()
                ) {
                    if (volumeListener != null) {
                        volumeListener?.invoke(it)
                    }
                }
            } else {
                viewModel.setInputFocus(false)
            }
        }

        // A touch on the field forces focus and posts TextInput even if the field already has
        // focus, so text mode returns after another board was shown.
        editText.setOnTouchListener(object : EditTouchListener {
            override fun onEditTouched() {
                editText.requestFocus()
                viewModel.getInputModeLive().postValue(InputMode.TextInput)
            }
        })
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A tag of "edit_Send" marks one programmatic change: the tag is consumed and
                // cleared here, and that change sends no typing status.
                if("edit_Send" == editText.tag){
                    editText.tag = null
                    return
                }
                // Example: with continuous typing, the first three sends (sendType1 at 0, 1 and 2)
                // each block further sends for 3000 ms. Once sendType1 reaches 3, every later send
                // blocks for 5000 ms.
                if (sendType1 < 3)  sendTypingStatus2(3000L)
                else sendTypingStatus2(5000L)
            }

            // Empty text shows the photo/add and voice buttons; any text, even spaces, shows the
            // send button instead.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val isEmpty = s.isEmpty()
                    if (isEmpty) {
                        mSendBtn.visibility = GONE
                        mPhotoOrAddBtn.visibility = View.VISIBLE
                        mVoiceBtn.visibility = View.VISIBLE
                    } else {
                        mSendBtn.visibility = View.VISIBLE
                        mPhotoOrAddBtn.visibility = GONE
                        mVoiceBtn.visibility = GONE
                    }
                }
            }
        })

        // Private chats with a friend pass 2 to requestCameraFov, and every other case passes 3.
        // The board collapses first; the VoiceMapInput post and the request follow 100 ms later.
        // voiceInputMode is set at once, before that posted work runs.
        mAddBtn.setOnClickListener {
            val duration = if (conversationType == Conversation.ConversationType.PRIVATE && FriendRelationManager.getInstance().isFriend(targetId)) {
                2
            }else {
                3
            }
            viewModel.getAtFriendsVisibleLive().setValue(false)
            viewModel.collapseBoard()
            mAddBtn.postDelayed({
                viewModel.getInputModeLive().postValue(InputMode.VoiceMapInput)
                CameraFovHelper.requestCameraFov(
                    duration,
                    targetId,
                    conversationType
                ) {
                    if (volumeListener != null) {
                        volumeListener?.invoke(it)
                    }
                }
            }, 100)
            voiceInputMode = true
            viewModel.getExtensionListener()?.onAddClick()

        }
        mCloseLeftBtn.setOnClickListener { _: View? -> viewModel.collapseBoard() }
        mKeyboardBtn.setOnClickListener { _: View? ->
            editText.requestFocus()
            viewModel.getInputModeLive().postValue(InputMode.TextInput)
        }
        // Every touch event on the voice button (down, move and up) goes through
        // checkRecordPermission; returning true consumes them all.
        mVoiceBtn.setOnTouchListener { _: View?, event: MotionEvent ->
            checkRecordPermission(mActivity, event)
            true
        }
        mBonBtn.setOnClickListener {
            CreateLetsBonActivity.launch(mActivity, conversationType, targetId)
            viewModel.getExtensionListener()?.onBonClick()
        }
        // Sends the im_single_camera event only when a MediaAbilityService is registered;
        // requestId joins the theme mode name and targetId.
        cameraBtn?.setOnClickListener {
            val eventService =
            ServiceLocator.getInstance().get("MediaAbilityService") as MediaAbilityService?
            if (eventService != null) {
                val params = Bundle()
                params.putString("requestId", viewModel.getThemeMode().name + targetId)
                params.putString("from", viewModel.getStateText())
                eventService.sendEvent("im_single_camera", params)
            }
        }
        presentGiftBtn?.setOnClickListener {
            presentGiftClickListener?.invoke()
        }
        // In private chats, the friend-status observer swaps the camera and gift buttons: friends
        // see the gift button, non-friends see the camera. Other conversation types always get the
        // camera.
        if (conversationType == Conversation.ConversationType.PRIVATE){
            UserInfoServiceManager.getInstance().observeFriendStatus {
                if (it){
                    cameraBtn?.visibility = GONE
                    presentGiftBtn?.visibility = View.VISIBLE
                } else {
                    cameraBtn?.visibility = View.VISIBLE
                    presentGiftBtn?.visibility = GONE
                }
            }
        } else {
            cameraBtn?.visibility = View.VISIBLE
            presentGiftBtn?.visibility = GONE
        }
        // Closes the voice board: marks the board visible, collapses it and calls requestCameraFov
        // with 0.
        mCloseRightBtn.setOnClickListener {
            viewModel.setBoardVisible(true)
            viewModel.collapseBoard()
            CameraFovHelper.requestCameraFov(
                0,
                targetId,
                conversationType
            ) {
                if (volumeListener != null) {
                    volumeListener?.invoke(it)
                }
            }
        }

        // From any mode other than EmoticonMode (including none), this opens the emoji board with
        // requestCameraFov 2 and the white background. In EmoticonMode it returns to text input
        // instead.
        mEmojiToggleBtn.setOnClickListener {
            viewModel.getAtFriendsVisibleLive().setValue(false)

            if (viewModel.getInputModeLive().value == null || viewModel.getInputModeLive()
                    .value != InputMode.EmoticonMode
            ) {
                CameraFovHelper.requestCameraFov(
                    2,
                    targetId,
                    conversationType
                ) {
                    if (volumeListener != null) {
                        volumeListener?.invoke(it)
                    }
                }
                // The white background is delayed 100 ms only when the panel is coming from
                // TextInput.
                applyInputBackground(true, false,
                    viewModel.inputModeLive.value == InputMode.TextInput)
                viewModel.getInputModeLive().postValue(InputMode.EmoticonMode)
                mCloseOrKeyboard.visibility = View.VISIBLE
                mKeyboardBtn.visibility = GONE
            } else {
                editText.requestFocus()
                viewModel.getInputModeLive().postValue(InputMode.TextInput)
            }
        }
        // The bon screen opens only once location permissions are granted. The click is tracked
        // right away, whatever the permission outcome.
        bonIconBtn?.setOnClickListener {
            showRequestPermissionDialog {
                if (it) {
                    CreateLetsBonActivity.launch(mActivity, conversationType, targetId)
                }
            }
            LocalTrack.instance.clickWidgetAsync {
                LocalTrack.PageParams().apply {
                    withParam("page", "PageActivityGroupChat")
                    withParam("card", "bon_card")
                    withParam("group_id", targetId)
                }.toJson()
            }

        }

        // Must come after the findViewById calls above, since it hides mCloseLeftBtn, mSendBtn and
        // mPhotoOrAddBtn.
        setupSendLayout()

        // The audio recorder is bound 200 ms later. Its volume level and duration results go to
        // the extension listener's onVoiceResult.
        rootView.postDelayed({
            AudioRecordManager.getInstance()
                .bindRecordView(rootView, conversationType, targetId)
            AudioRecordManager.getInstance()
                .setVolumeListener { volumeLevel: String, voiceTimeNum: Int ->
                    viewModel.getExtensionListener()?.onVoiceResult(volumeLevel, voiceTimeNum)
                }
        }, 200)
    }

    /**
     * Sends at most one typing status per window. The first call opens a window of delay ms and
     * sends; calls inside the window do nothing, and the timer task reopens it. The flag is set
     * back on the Timer's thread, not the main thread.
     */
    private fun sendTypingStatus2(delay: Long) {
        if (sendTypingStatusReady){
            sendType1++
            sendTypingStatusReady = false
            // Cancelling the previous task leaves only one pending reopen.
            if (timerTask != null) timerTask?.cancel()
            timerTask = object : TimerTask() {
                override fun run() {
                    cancel()
                    sendTypingStatusReady = true
                }
            }
            timer.schedule(timerTask, delay)
            TypingStatusManager.getInstance()
                .sendTypingStatus(conversationType, targetId, TypingType.TEXT)
        }
    }

    /**
     * Reports outgoing text to the extension listener, classified as all-emoji or not. Null or
     * empty content returns without any call.
     */
    fun sendMessage(content: String?, textSize: Int, isBon: Boolean) {
        if (content.isNullOrEmpty()) return

        var isAllEmoji = true
        val emojiList = JSONArray()
        // Uses the same pairing rule as isAllEmoji, but collects each matched emoji as JSON into
        // emojiList and stops at the first unknown pair. Example: "hi!" has odd length, so
        // isAllEmoji is false and emojiList stays empty. Four chars forming two known emoji give
        // two entries.
        if (content.length % 2 != 0) {
            isAllEmoji = false
        } else {
            for (i in content.indices step 2) {
                val emojiPart = content[i].toString() + content[i + 1].toString()
                val emoji = EmojiManager.getInstance().emojis.firstOrNull {
                    it.emoji == emojiPart
                }
                if (emoji != null) emojiList.put(EmojiBean.toJson(emoji.emoji))
                else  {
                    isAllEmoji = false
                    break
                }
            }
        }

        // With a reply pending, the reply's message type picks the label: "0" gives photo_message,
        // "1" gives shoot_message, "3" gives emoji when the replied content is all emoji and
        // text_message otherwise, and anything else gives text_message. sendFinished follows
        // either reply call.
        if (viewModel.replyDataLive.value != null){
            val replyType = when ((viewModel.replyDataLive.value as? ReplyData?)?.replyMessageType) {
                "0" -> "photo_message"
                "1" -> "shoot_message"
                "3" -> {
                    val isEmoji = ((viewModel.getReplyDataLive().value as? ReplyData?)?.content!= null && isAllEmoji((viewModel.getReplyDataLive().value as? ReplyData?)?.content.orEmpty()))
                    if (isEmoji) "emoji" else "text_message"
                }
                else -> {
                    "text_message"
                }
            }
            if (isAllEmoji){
                viewModel.extensionListener?.sendEmojiMessage((viewModel.replyDataLive.value as? ReplyData?)?.senderId, "emoji", emojiList, replyType)
            } else {
                viewModel.extensionListener?.sendReplyMessage((viewModel.replyDataLive.value as? ReplyData?)?.senderId, replyType, textSize, isBon)
            }
            viewModel.extensionListener?.sendFinished(textSize, isBon)
        }else {
            // Without a reply, all-emoji text goes only to sendEmojiList (sendFinished is not
            // called), and other text goes only to sendFinished.
            if (isAllEmoji){
                viewModel.extensionListener?.sendEmojiList("emoji", emojiList)
            }else {
                viewModel.extensionListener?.sendFinished(textSize, isBon)
            }
        }
    }

    /**
     * Receives ChatBackgroundChangeEvent from EventBus; events for other conversations are
     * ignored.
     */
    @SuppressLint("ResourceType")
    @Subscribe
    fun onChatBackgroundChange(chatBackgroundChangeEvent: ChatBackgroundChangeEvent) {
        if (chatBackgroundChangeEvent.targetId != targetId) {
            return
        }

        val groupConversationBean = GroupManagerService.instance.getGroupInfo(targetId)
        try {
            // A null or empty color falls back to the fixed default before parsing. A malformed
            // string makes parseColor throw, which skips both the repaint and the cache update and
            // only logs.
            val backgroundColor = Color.parseColor(
                if (chatBackgroundChangeEvent.content.backgroundColor.isNullOrEmpty()) "#F2EDDFD6" else
                    chatBackgroundChangeEvent.content.backgroundColor
            )
            // Repaints only while the group color is showing, that is, when the stored value is
            // not one of the two resource ids set by applyInputBackground.
            if (this.backgroundColor != R.color.transparent && this.backgroundColor != R.color.white_95) {
                rootView.setBackgroundColor(backgroundColor)
                this.backgroundColor = backgroundColor
            }
            // The cached group info receives the event's raw color string, not the parsed default,
            // and is re-cached only when group info exists.
            groupConversationBean?.spaceInfo?.backgroundAsset?.put("color_value", chatBackgroundChangeEvent.content.backgroundColor)
            if (groupConversationBean != null) {
                GroupManagerService.instance.cacheGroupInfo(targetId, groupConversationBean, null)
            }
        } catch (e: Exception) {
            LogUtils.i("chatBackgroundChangeEvent","chatBackgroundChangeEvent backgroundColor:  ${chatBackgroundChangeEvent.content.backgroundColor}")
        }
    }

    // 释放
    fun release() {
        // Frees the audio recorder, stops the typing timer and ends EventBus delivery. Call it
        // once when the panel is discarded, because the timer cannot be reused afterwards.
        AudioRecordManager.getInstance().release()
        if (timerTask != null) timerTask?.cancel()
        timer.cancel()
        EventBusManager.getInstance().unregister(this)
    }

    override fun onUiModeChanged(ui: RongExtensionUIMode) {
    }

    // 请求位置权限，结果通过回调返回
    fun requestLocationPermission(
        callback: (Boolean) -> Unit
    ) {
        // If the privacy agreement is not accepted, this returns without calling callback, so the
        // caller gets no result at all.
        if (!AppStateObservable.getInstance().isPrivacyAccepted()) {
            return
        }
        val dialogContentBean = DialogContentBean(
            ResourceUtil.getString(com.rallenia.obteto.R.string.settings_privacy_loacation_head),
            ResourceUtil.getString(com.rallenia.obteto.R.string.settings_privacy_loacation_head_first),
            ResourceUtil.getString(com.rallenia.obteto.R.string.settings_privacy_loacation_head),
            ResourceUtil.getString(com.rallenia.obteto.R.string.settings_privacy_loacation_head_first)
        )
        // 位置权限列表
        val permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        // 请求权限
        TrulyPermissionUtil.requestPermissions(
            mActivity,
            permissions,
            dialogContentBean,
            object : IPermissionResultCallback {
                override fun permissionGranted() {
                    callback(true)
                }

                override fun permissionDenied(isNeverAsk: Boolean) {
                    callback(false)
                }
            }
        )
    }

    fun hideEmojiToggleBtn() {
        mEmojiToggleBtn.setVisibility(GONE)
    }

    /**
     * Invoked with no argument when the gift button is tapped; null makes the tap do nothing.
     */
    fun setOnPresentGiftClickListener(listener: (() -> Unit)?) {
        presentGiftClickListener = listener
    }

    /**
     * Receives every Float reported to the requestCameraFov callbacks in this class.
     */
    fun setOnVolumeChangeListener(onChange: (Float) -> Unit) {
        volumeListener = onChange
    }

    /**
     * Offers to open the app settings after microphone access was permanently denied; the negative
     * button only closes. mActivity must be a FragmentActivity, or the cast throws
     * ClassCastException.
     */
    private fun showMicrophoneSettingDialog() {
        SystemDialog.create((mActivity as FragmentActivity).supportFragmentManager)
            .setTitle(mActivity.resources.getString(R.string.record_dialog_microphone))
            .showCancelView(false)
            .setContent(mActivity.resources.getString(R.string.record_dialog_content))
            .setPositive(mActivity.getString(com.rallenia.obteto.R.string.settings_privacy_push_cell_button1))
            .setNegative(mActivity.getString(R.string.virtual_dialog_not_allow))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    PermissionSettings.getInstance().openAppSettings(mActivity)
                }
            })
            .show(mActivity)
    }

    /**
     * Runs the microphone permission request for each touch event and handles the event inside
     * onGranted. A null context does nothing; any other context must be a FragmentActivity.
     */
    fun checkRecordPermission(context: Context?, event: MotionEvent) {
        if (context == null) return
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)

        permissionHelper = PermissionHelper(context as FragmentActivity)
        permissionHelper?.request(permissions, object : PermissionCallback {
            override fun onGranted() {
                // Tracks "agree" on every granted callback, which means once per handled event.
                LocalTrack.instance.clickDialog(LocalTrack.PageParams().apply {
                    withParam("card", "microphone_popup_card")
                    withParam("action_id", "agree")
                }.toJson())
                // ACTION_DOWN only records the press time. A MOVE within 100 ms of it is dropped,
                // and a later MOVE while not recording is rewritten to ACTION_DOWN in place. None
                // of these reach the ACTION_UP branch, so recording starts only on release.
                when {
                    event.action == MotionEvent.ACTION_DOWN -> {
                        touchStartTime = System.currentTimeMillis()
                    }
                    permissionPending && event.action != MotionEvent.ACTION_UP -> {
                        return
                    }
                    event.action == MotionEvent.ACTION_MOVE -> {
                        val duration = System.currentTimeMillis() - touchStartTime
                        if (duration > 100) {
                            if (!isRecording)  {
                                event.action = MotionEvent.ACTION_DOWN
                            }
                        } else {
                            return
                        }
                    }
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    if (isRecording) return

                    // With a container, recording needs a click record view that is not yet its
                    // child; otherwise the release is ignored. Without a container, the view is
                    // not added but recording still starts.
                    if (recordButtonContainer != null)  {
                        if (AudioRecordManager.getInstance().getClickRecordView() == null) {
                            return
                        }
                        val recordButtonView = AudioRecordManager.getInstance().getClickRecordView()
                        if (recordButtonContainer.indexOfChild(recordButtonView) != -1) {
                            return
                        }
                    }

                    recordButtonContainer?.addView(
                        AudioRecordManager.getInstance().getClickRecordView(),
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    // Both start and cancel fade the panel back in over 200 ms and set the
                    // collapse request to true, undoing the fade-out below.
                    AudioRecordManager.getInstance().getClickRecordView().setCallback(object : VoiceClickRecordView.RecordCallback {
                        override fun onRecordStart() {
                            val animator2 = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f)
                            animator2.setDuration(200)
                            animator2.start()
                            viewModel.getCollapseRequestLive().setValue(true)
                        }
                        override fun onCancel() {
                            val animator2 = ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f)
                            animator2.setDuration(200)
                            animator2.start()
                            viewModel.getCollapseRequestLive().setValue(true)
                        }
                    })
                    AudioRecordManager.getInstance()
                        .getClickRecordView()
                        .startRecording(conversationType, targetId)
                    // The panel fades out over 100 ms as recording starts, and the collapse
                    // request is set to false.
                    val animator = ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f)
                    animator.setDuration(100)
                    animator.start()
                    viewModel.getCollapseRequestLive().setValue(false)
                    return
                }
            }

            override fun onDenied(deniedPermissions: List<String>) {
                LocalTrack.instance.clickDialog(LocalTrack.PageParams().apply {
                    withParam("card", "microphone_popup_card")
                    withParam("action_id", "disagree")
                }.toJson())
            }

            // Only the never-ask-again path shows the settings dialog; a plain denial is just
            // tracked.
            override fun onNeverAskAgain(deniedPermissions: List<String>) {
                showMicrophoneSettingDialog()
            }
        })
    }

    /**
     * Calls onResult synchronously with true when hasLocationPermissions passes; otherwise it asks
     * for the two location permissions and passes that result on. Because hasLocationPermissions
     * also checks CAMERA, a missing camera permission alone leads to a location request whose
     * result is reported. When privacy is not accepted, onResult is never called.
     */
    fun showRequestPermissionDialog(
        onResult: (Boolean) -> Unit
    ) {
        if (hasLocationPermissions()) {
            onResult.invoke(true)
        }else {
            requestLocationPermission { isAllGranted ->
                onResult.invoke(isAllGranted)
            }
        }
    }

    // 应用输入模式
    private fun applyInputMode(newMode: InputMode) {
        // Any mode other than VoiceInput clears voiceInputMode.
        if (newMode != InputMode.VoiceInput) voiceInputMode = false
        when (newMode) {
            // Restores the filled icons. The send button is forced visible only when text exists,
            // and the other buttons are left as they are.
            InputMode.TextInput -> {
                mBonBtn.setImageResource(R.drawable.icon_chat_letsbon)
                cameraBtn?.setImageResource(R.drawable.icon_input_camera)
                presentGiftBtn?.setImageResource(R.drawable.icon_present_gift)
                mEmojiToggleBtn.setImageResource(R.drawable.icon_chat_emoji)
                if (!TextUtils.isEmpty(editText.text)) {
                    mSendBtn.visibility = View.VISIBLE
                    mPhotoOrAddBtn.visibility = GONE
                    mVoiceBtn.visibility = GONE
                }
            }

            // Hides add, shows close-right, switches to stroke icons and paints the white_95
            // background.
            InputMode.VoiceInput, InputMode.VoiceMapInput -> {
                mAddBtn.visibility = GONE
                mCloseRightBtn.visibility = View.VISIBLE
                mBonBtn.setImageResource(R.drawable.icon_chat_letsbon_stroke)
                cameraBtn?.setImageResource(R.drawable.icon_input_camera_stroke)
                presentGiftBtn?.setImageResource(R.drawable.icon_present_gift_stroke)
                mEmojiToggleBtn.setImageDrawable(
                    DrawableUtil.getDrawable(
                        mActivity,
                        R.drawable.icon_chat_emoji_stroke
                    )
                )
                applyInputBackground(true)
            }

            // The emoji button becomes the keyboard icon, the add button shows in stroke style and
            // close-right is hidden.
            InputMode.EmoticonMode -> {
                mEmojiToggleBtn.setImageDrawable(DrawableUtil.getDrawable(mActivity, R.drawable.chat_input_panel_keyboard_new))
                mAddBtn.visibility = View.VISIBLE
                mCloseRightBtn.visibility = GONE
                mAddBtn.setImageResource(R.mipmap.chat_input_panel_add_stroke)
            }

            // Drops focus, resets the background to transparent, hides send and shows the
            // photo/add, voice and add buttons. When text remains it also shows mCloseOrKeyboard.
            // Both paths restore the filled emoji and add icons.
            InputMode.NorMalMode -> {
                editText.clearFocus()

                if (TextUtils.isEmpty(editText.text)) {
                    applyInputBackground(false)
                    mSendBtn.visibility = GONE
                    mPhotoOrAddBtn.visibility = View.VISIBLE
                    mVoiceBtn.visibility = View.VISIBLE
                    mCloseRightBtn.visibility = GONE
                    mVoiceBtn.visibility = View.VISIBLE
                    mAddBtn.visibility = View.VISIBLE
                    mCloseLeftBtn.visibility = GONE
                } else {
                    mCloseOrKeyboard.visibility = View.VISIBLE
                    applyInputBackground(false)
                    mCloseLeftBtn.visibility = GONE
                    mCloseRightBtn.visibility = GONE
                    mAddBtn.visibility = View.VISIBLE
                    mSendBtn.visibility = GONE
                    mPhotoOrAddBtn.visibility = View.VISIBLE
                    mVoiceBtn.visibility = View.VISIBLE
                }
                mEmojiToggleBtn.setImageResource(R.drawable.icon_chat_emoji)
                mAddBtn.setImageResource(R.mipmap.chat_input_panel_add)
            }

            else -> {}
        }
    }
}
