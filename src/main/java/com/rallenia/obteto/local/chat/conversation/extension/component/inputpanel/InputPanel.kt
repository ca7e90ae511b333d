/*
 * Builds the chat input bar, ties its buttons and text field to a shared RongExtensionViewModel,
 * and redraws the bar each time that view model's inputModeLiveData changes. Most clicks only post
 * a new InputMode. The observer set up in init then runs updateViewByInputMode, which switches
 * button visibility, and handlePanelUIStyle, which picks the light or dark styling. The bar's
 * background goes through the currentColor setter, which bounceStatusChanged and chat-background
 * events from the XEvent manager both drive. Typing-status messages are throttled with a Timer. A
 * saved draft is loaded during setup and saved or cleared by onPause, while onDestroy releases the
 * recorder, stops the timer and unregisters the event subscriber.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.inputpanel

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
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
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.md.im.MDLog
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.RongExtensionUIMode
import com.rallenia.obteto.common.chat.TypingStatusManager
import com.rallenia.obteto.common.chat.TypingType
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.theme.Themeable
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setCursorDrawableCompat
import com.rallenia.obteto.event.ChatBackgroundChangeEvent
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDrawable
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.conversation.extension.ChatBackgroundManager
import com.rallenia.obteto.local.chat.conversation.extension.EditTextTouchListener
import com.rallenia.obteto.local.chat.conversation.extension.InputMode
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionViewModel
import com.rallenia.obteto.local.chat.conversation.extension.component.emoticon.EmojiBean
import com.rallenia.obteto.local.chat.conversation.extension.component.emoticon.EmojiData
import com.rallenia.obteto.local.chat.conversation.extension.theme.RongExtensionUIChangeListener
import com.rallenia.obteto.local.chat.conversation.utils.Constants
import com.rallenia.obteto.local.chat.conversation.utils.PermissionListener
import com.rallenia.obteto.local.chat.conversation.utils.RecordPermission
import com.rallenia.obteto.local.chat.conversation.utils.SoftKeyboardUtil
import com.rallenia.obteto.local.chat.entity.BigTextConfig
import com.rallenia.obteto.local.chat.manager.AudioRecordManager
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.local.chat.utils.changePrivateChatCameraFov
import com.rallenia.obteto.local.chat.widget.TextShakeDialog
import com.rallenia.obteto.local.widget.LimitLengthEditView
import com.rallenia.obteto.news.ugcplug.widgets.dialog.RecordSettingDialog
import com.rallenia.obteto.xarc.xevent.getXEventManager
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.getZap
import com.rallenia.obteto.zheli.uitls.DialogContentBean
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import service.friend.getFriendRelationManager
import utils.AppStateObservable
import utils.MicroUtils
import utils.PermissionUtils
import java.util.Timer
import java.util.TimerTask

/**
 * The panel inflates its own rootView with attachToRoot false, so the caller must add rootView to
 * the hierarchy. storeOwner supplies the shared view model and lifecycleOwner scopes every
 * observer. When recyclerView is null, the hold-to-enlarge path on the send button never opens its
 * dialog.
 */
class InputPanel constructor(
    private val mActivity: Activity,
    storeOwner: ViewModelStoreOwner,
    lifecycleOwner: LifecycleOwner,
    private val parent: ViewGroup,
    inputStyle: InputStyle?,
    type: Conversation.ConversationType,
    targetId: String,
    recyclerView: RecyclerView?,
    internal var voiceParent: ViewGroup? = null,
) : RongExtensionUIChangeListener, Themeable {
    /**
     * Current theme, written only by applyTheme. updateViewByInputMode passes it to
     * handlePanelUIStyle, so a mode change keeps the theme last applied.
     */
    private var mode = Mode.LIGHT
    private val mInputStyle: InputStyle? = inputStyle
    internal val mConversationType: Conversation.ConversationType = type
    internal val mTargetId: String = targetId
    private val messageListView: RecyclerView? = recyclerView
    /**
     * Assigned first in init, before initView, because initStateViewStyle reads fromStateType
     * while the views are being set up.
     */
    internal lateinit var mExtensionViewModel: RongExtensionViewModel
    /**
     * Red-dot view, found in initView, that shows whether the chat background has an update.
     */
    internal lateinit var mInteractivePanelHasUpdate: View
    /**
     * Last value collected from ChatBackgroundManager.hasUpdateFlow. The mode observer passes it
     * to updateViewByInputMode, so switching modes restores the dot instead of clearing it.
     */
    internal var childHasUpdate = false

    internal var isRecordMax = false
    internal var startRecord = false
    lateinit var rootView: View
    lateinit var editText: LimitLengthEditView
    /**
     * Receives the float that changePrivateChatCameraFov reports back. Each call site forwards
     * through this with a safe call, so nothing happens until setOnChatListChangeListener sets it.
     */
    private var onChange: ((Float) -> Unit)? = null
    private var giftBtnClickCallback: (() -> Unit)? = null
    private lateinit var mPhotoOrAddBtn: ViewGroup

    private lateinit var mCloseOrKeyboard: ViewGroup
    private lateinit var mAddBtn: AppCompatImageView
    private lateinit var ivChatAssistant: AppCompatImageView
    private lateinit var mCloseRightBtn: MaterialButton
    private lateinit var mCloseLeftBtn: MaterialButton
    private lateinit var mKeyboardBtn: MaterialButton
    private lateinit var mSendBtn: TextView
    private lateinit var mEmojiToggleBtn: AppCompatImageView
    private lateinit var mVoiceBtn: AppCompatImageView
    private var dialog: RecordSettingDialog? = null
    private var inputCamera: AppCompatImageView? = null
    /**
     * Read here only to decide isFromKeyboard. Any value other than NorMalMode delays the white
     * panel background by 100 ms.
     */
    var mPreInputMode: InputMode = InputMode.NorMalMode
    var rootViewDownAlpha: ObjectAnimator? = null
    /**
     * Passes the two location permissions plus CAMERA to TrulyPermissionUtil and returns its
     * answer. showRequestPermissionDialog skips the location request when this returns true.
     */
    private fun checkHasAllPermission(): Boolean = kotlin.run {
        val permissionNeedPop = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
        )

        TrulyPermissionUtil.checkPermission(
            mActivity,
            permissionNeedPop
        )
    }

    /**
     * Replaced with a new RecordPermission on every voice-button press that reaches
     * showPermissionDialog.
     */
    var permissionUtil: RecordPermission? = null
    lateinit var viewTopLine: View

     /**
      * Set to true when the add button, the assistant button or a microphone grant opens a panel.
      * updateViewByInputMode clears it for every mode except VoiceInput.
      */
     private var mIsVoiceInputMode = false
     val TAG = "MDIM.InputPanel"

    /**
     * isPop with isKeyboard loads the conversation's background colour int and applies it through
     * currentColor. isPop alone posts the white-95 resource, after 100 ms when coming from the
     * keyboard and otherwise on the next main-loop pass. isPop false makes the background
     * transparent.
     */
    private fun bounceStatusChanged(
        isPop: Boolean,
        isKeyboard: Boolean = false,
        isFromKeyboard: Boolean = false
    ) {
        if (isPop) {
            if (isKeyboard) {
                // The transparent assignment is overwritten at once by colorInt. The last
                // currentColor write wins.
                val colorInt = GroupManagerService.getConversationInfoBgById(mTargetId)
                setRootViewTransParent()
                currentColor = colorInt
            } else {
                rootView.postDelayed({
                    currentColor = R.color.color_FFFFFF_95
                }, if (isFromKeyboard) 100L else 0L)
            }
        } else {
            setRootViewTransParent()
        }
    }

    /**
     * The assistant icon exists only in private chats. afterTextChanged also checks this before
     * re-showing it.
     */
    private fun displayAssistantIcon() = (Conversation.ConversationType.PRIVATE == mConversationType)
    /**
     * Maps type 0 to camera mode 0 and any other type to 3. For example, the add button passes 1
     * and the assistant button passes 2, and both end up as 3. It also hides the @-friends panel
     * before the fov change.
     */
    private fun changeCameraToNormal(type: Int) {
        val inputTypeMode: Int = when (type) {
            0 -> 0
            else -> if (mConversationType == Conversation.ConversationType.PRIVATE && getFriendRelationManager()
                    .isFriend(mTargetId)
            ) {
                3
            } else {
                3
            }
        }
        MDLog.d(TAG, "ivChatAssistant OnClickListener typeMode:$inputTypeMode mPreInputMode $mPreInputMode")
        mExtensionViewModel.atFriendsPannelIsShow.value = false
        changePrivateChatCameraFov(inputTypeMode, mTargetId, mConversationType) { value -> onChange?.invoke(value) }


    }
    /**
     * Panel modes (photo, emoji, voice, assistant and the others listed) always use the light
     * styling, whatever the theme, and set the divider. Only NorMalMode and TextInput follow the
     * dark theme, and only they restyle mSendBtn. Both when blocks have no else branch, so adding
     * an InputMode constant fails to compile here and in divideLineStyle until the new value is
     * handled.
     */
    private fun handlePanelUIStyle(mode: Mode, inputMode: InputMode) {
        when (inputMode) {
            InputMode.NewPlay,
            InputMode.SearchMode,
            InputMode.ChatAssistantMode,
            InputMode.PhotoMode,
            InputMode.RecommendMode,
            InputMode.VoiceMapInput,
            InputMode.EmoticonMode,
            InputMode.VoiceInput -> {
                getVoiceDrawable(Mode.LIGHT)
                getEmojiDrawable(Mode.LIGHT, inputMode)
                getAddDrawable(Mode.LIGHT)
                editText.setBackgroundResource(R.drawable.chat_edit_input_background_light)
                editText.setHintTextColor(getColorRes(R.color.content_4_p40))
                editText.setCursorDrawableCompat(getDrawable(R.drawable.bg_edit_cursor))
                editText.setTextColor(getColorRes(R.color.content_1_p100))
                viewTopLine.setBackgroundResource(divideLineStyle(inputMode))
            }
            InputMode.NorMalMode,
            InputMode.TextInput -> {
                // Both callers pass this.mode as the parameter, so this check agrees with the icon
                // calls below.
                if (this.mode == Mode.DARK) {
                    editText.setBackgroundResource(R.drawable.chat_edit_input_background_night)
                    editText.setHintTextColor(getColorRes(R.color.content_3_inverse_p60))
                    editText.setCursorDrawableCompat(getDrawable(R.drawable.bg_edit_cursor_night))
                    editText.setTextColor(getColorRes(R.color.content_1_inverse_p100))
                    mSendBtn.setTextColor(getColorRes(R.color.content_1_inverse_p100))
                    mSendBtn.setBackgroundResource(R.drawable.chat_edit_input_background_night)
                } else {
                    editText.setBackgroundResource(R.drawable.chat_edit_input_background_light)
                    editText.setHintTextColor(getColorRes(R.color.content_4_p40))
                    editText.setCursorDrawableCompat(getDrawable(R.drawable.bg_edit_cursor))
                    editText.setTextColor(getColorRes(R.color.content_1_p100))
                    mSendBtn.setTextColor(getColorRes(R.color.content_1_p100))
                    mSendBtn.setBackgroundResource(R.drawable.bg_send)
                }
                getVoiceDrawable(mode)
                getEmojiDrawable(mode, inputMode)
                getAddDrawable(mode)
            }
        }
    }

    /**
     * Returns a colour resource id for viewTopLine. Only the panel branch of handlePanelUIStyle
     * calls it, so among its transparent cases only EmoticonMode is ever used.
     */
    private fun divideLineStyle(inputMode: InputMode): Int {
        return when (inputMode) {
            InputMode.EmoticonMode,
            InputMode.TextInput,
            InputMode.NorMalMode -> R.color.transparent

            InputMode.PhotoMode,
            InputMode.RecommendMode,
            InputMode.NewPlay,
            InputMode.ChatAssistantMode,
            InputMode.SearchMode,
            InputMode.VoiceMapInput,
            InputMode.VoiceInput -> R.color.bg_alpha_6_inverse_p5

        }
    }

    /**
     * Sets the icon rather than returning it. The night bitmap is used only when mode is DARK.
     */
    private fun getAddDrawable(mode: Mode) {
        mAddBtn.setImageDrawable(
            if (mode == Mode.DARK) AppCompatResources.getDrawable(
                mActivity, R.mipmap.chat_input_panel_add_night
            ) else AppCompatResources.getDrawable(mActivity, R.mipmap.chat_input_panel_add)
        )
    }

    /**
     * In EmoticonMode the emoji button shows a keyboard icon. This matches its click handler,
     * which returns to TextInput when already in EmoticonMode.
     */
    private fun getEmojiDrawable(mode: Mode, inputMode: InputMode) {
        mEmojiToggleBtn.apply {
            setImageDrawable(
                if (inputMode == InputMode.EmoticonMode) AppCompatResources.getDrawable(
                    mActivity,
                    R.drawable.chat_input_panel_keyboard_new
                )
                else if (mode == Mode.DARK) AppCompatResources.getDrawable(
                    mActivity,
                    R.mipmap.icon_chat_emoji_night
                ) else AppCompatResources.getDrawable(mActivity, R.mipmap.icon_chat_emoji)
            )
        }
    }

    private fun getKeyboardDrawable(mode: Mode) {
        mKeyboardBtn.icon =
            if (mode == Mode.DARK) AppCompatResources.getDrawable(
                mActivity, R.mipmap.chat_input_panel_keyboard_new_night
            ) else AppCompatResources.getDrawable(mActivity, R.drawable.chat_input_panel_keyboard_new)
    }

    /**
     * Group chats always get the gray voice icon regardless of theme. Other chats pick the day or
     * night bitmap.
     */
    private fun getVoiceDrawable(mode: Mode) {
        mVoiceBtn.apply {
            setImageDrawable(
                if (Conversation.ConversationType.GROUP == mConversationType) AppCompatResources.getDrawable(
                    mActivity, R.drawable.icon_chat_voice_s_gray
                )
                else if (mode == Mode.DARK) AppCompatResources.getDrawable(
                    mActivity, R.mipmap.chat_voice_new_icon_night
                )
                else
                    AppCompatResources.getDrawable(
                        mActivity, R.mipmap.chat_voice_new_icon
                    )
            )
        }
    }

    /**
     * For fromStateType 0 or 1, the alternate close (close_left2) and send (send_btn2) views
     * replace mCloseLeftBtn, mSendBtn and the photo/add group. The alternate send clears the
     * @-friends panel and sends plain text without the drag-to-enlarge handling.
     */
    private fun initStateViewStyle() {
        if (mExtensionViewModel.fromStateType == 0 || mExtensionViewModel.fromStateType == 1) {
            mCloseOrKeyboard.makeVisible()
            rootView.findViewById<View>(R.id.input_panel_photo_add_or_send).makeVisible()
            rootView.findViewById<ImageView>(R.id.input_panel_close_left2).apply {
                makeVisible()
                setOnClickListener {
                    mExtensionViewModel.collapseExtensionBoard()
                }
            }
            mCloseLeftBtn.makeGone()
            rootView.findViewById<AppCompatTextView>(R.id.input_panel_send_btn2).apply {
                makeVisible()
                setOnClickListener {
                    mExtensionViewModel.atFriendsPannelIsShow.value = false
                    mExtensionViewModel.onSendClick()
                }
            }
            mSendBtn.makeGone()
            mPhotoOrAddBtn.makeGone()
        }
    }

    /**
     * Non-null only while a long drag on the send button is in progress. It is set on the first
     * qualifying ACTION_MOVE and cleared on ACTION_UP or on pause/resume.
     */
    private var shakeDialog: TextShakeDialog? = null
    /**
     * Screen rectangle of the send button, captured once when the big-text dialog opens. Later
     * MOVE and UP events test raw finger coordinates against it.
     */
    private var sendBtnRectf: RectF? = null
    /**
     * ACTION_DOWN timestamp. A drag counts as long once a MOVE arrives more than 300 ms later.
     */
    private var sendBtnDownTime = 0L
    internal var voiceBtnDownTime = 0L

    /**
     * Looks up every view, wires the listeners, applies initStateViewStyle last so its hiding
     * overrides the defaults, then starts the async draft load. The recorder is attached 200 ms
     * later, after the view has been posted.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView(parent: ViewGroup) {
        val inflater = LayoutInflater.from(mActivity)
        // Group chats inflate their own layout. Every findViewById below must exist in both
        // layouts, because lateinit views would otherwise hold null from a non-null lookup.
        rootView = inflater.inflate(
            if (Conversation.ConversationType.GROUP == mConversationType) R.layout.rc_extension_input_panel_group else R.layout.rc_extension_input_panel,
            parent,
            false
        )
        editText = rootView.findViewById(R.id.edit_btn)
        viewTopLine = rootView.findViewById(R.id.viewTopLine)
        editText.highlightColor = mActivity.resources.getColor(android.R.color.holo_blue_light)
        mSendBtn = rootView.findViewById(R.id.input_panel_send_btn)
        mEmojiToggleBtn = rootView.findViewById(R.id.input_panel_emoji_btn)
        mInteractivePanelHasUpdate = rootView.findViewById(R.id.vRedPadge)
        mPhotoOrAddBtn = rootView.findViewById(R.id.input_panel_photo_or_add)
        mCloseOrKeyboard = rootView.findViewById(R.id.input_panel_close_or_keyboard)
        mCloseLeftBtn = rootView.findViewById(R.id.input_panel_close_left)
        mKeyboardBtn = rootView.findViewById(R.id.input_panel_keyboard)
        mVoiceBtn = rootView.findViewById(R.id.input_panel_voice)
        mAddBtn = rootView.findViewById(R.id.input_panel_add)
        ivChatAssistant = rootView.findViewById(R.id.ivChatAssistant)
        mCloseRightBtn = rootView.findViewById(R.id.input_panel_close_right)
        inputCamera = rootView.findViewById(R.id.input_camera)
        dialog = RecordSettingDialog(mActivity)
        // Outside private chats the assistant button is hidden from the start.
        if (!displayAssistantIcon()) {
            ivChatAssistant.makeGone()
        }
        // Holding and dragging on the send button opens the big-text dialog; releasing over the button sends it enlarged.
        mSendBtn.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Whitespace-only text is cleared on press. The text watcher then sees an empty
                // string and swaps the send button back to photo/add, so a text of only spaces is
                // never sent.
                sendBtnDownTime = System.currentTimeMillis()
                if (editText.text.toString().isBlank()) {
                    editText.setText("")
                }
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                // Example: press at t=1000 ms; a move at 1250 ms does nothing, and a move at 1301
                // ms opens the dialog. Later moves only pause or resume its shaking depending on
                // whether the finger is still inside sendBtnRectf.
                if (messageListView != null && editText.text.toString().isNotEmpty()
                    && System.currentTimeMillis() - sendBtnDownTime > 300L
                ) {
                    if (shakeDialog == null) {
                        if (sendBtnRectf == null) {
                            sendBtnRectf = ScreenUtils.getViewRectF(mSendBtn)
                        }
                        shakeDialog = TextShakeDialog(mActivity, mSendBtn, editText, messageListView)
                        shakeDialog?.show()
                        shakeDialog?.startShake()
                    } else {
                        if (sendBtnRectf!!.contains(event.rawX, event.rawY)) {
                            shakeDialog?.onResumed()
                        } else {
                            shakeDialog?.onPaused()
                        }
                    }
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                // The hint is reset on every release, including a release that sends a draft
                // restored into the text.
                editText.hint = getString(R.string.global_placeholder_general_bottom_saysomething)
                if (shakeDialog != null) {
                    // Released over the button: tracks the dialog's text size as enlarged and
                    // sends with a BigTextConfig. Released elsewhere: only dismisses, and nothing
                    // is sent.
                    if (sendBtnRectf!!.contains(event.rawX, event.rawY)) {
                        val text = editText.text.toString()
                        uploadTrack(text, shakeDialog!!.getTextSize().toInt(), true)
                        shakeDialog?.attachChildListener()
                        mExtensionViewModel.onSendClick(
                            BigTextConfig(
                                shakeDialog!!.getTextSize().toInt(),
                                shakeDialog!!.getTextStyle()
                            )
                        )
                        Constants.setSendBigText(true)
                    } else {
                        shakeDialog?.dismiss()
                    }
                    // Both fields are reset, so the next long drag builds a fresh dialog and
                    // measures the button again.
                    sendBtnRectf = null
                    shakeDialog = null
                } else {
                    // Ordinary tap send. It tracks a fixed size of 15 with enlarge false.
                    mExtensionViewModel.atFriendsPannelIsShow.value = false
                    uploadTrack(editText.text.toString(), 15, false)
                    mExtensionViewModel.onSendClick()
                    // Resetting the throttle lets the first keystroke of the next message send a
                    // typing status at once, using the 3 s window again.
                    canSend = true
                    sendCount = 0
                    // Re-assigning the same NorMalMode still notifies observers, since LiveData
                    // dispatches every setValue. This makes updateViewByInputMode refresh the bar
                    // after a send.
                    val changeToNormalTypeMode = mExtensionViewModel.inputModeLiveData.value == InputMode.NorMalMode

                    if (changeToNormalTypeMode) {

                        mExtensionViewModel.inputModeLiveData.value = InputMode.NorMalMode

                    }

                }
            }
            // Consuming every event means no click listener on mSendBtn ever fires. Sending
            // happens only through this touch handler.
            true
        }
        editText.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    MDLog.d(TAG,"editText onFocusChange hasFocus getSoftKeyboardHeight "+
                            SoftKeyboardUtil.getSoftKeyboardHeight().toFloat())
                    // postValue, so the bar redraws on a later main-thread pass, not inside the
                    // focus callback.
                    mExtensionViewModel.inputModeLiveData.postValue(InputMode.TextInput)
                    // Camera mode 1 also receives the current soft keyboard height, so the fov
                    // change can account for the keyboard.
                    changePrivateChatCameraFov(
                        1,
                        mTargetId,
                        mConversationType,
                        SoftKeyboardUtil.getSoftKeyboardHeight().toFloat()
                    ) { value -> onChange?.invoke(value) }
                } else {
                    // Losing focus only reports the keyboard as closed. The mode change is left to
                    // the keyboardStatus observer in init.
                    mExtensionViewModel.setSoftInputKeyBoard(false)
                }
            }
        editText.setOnTouchListener(object : EditTextTouchListener() {
            // Focus is requested before posting TextInput so the keyboard comes up even when the
            // field already had focus and no focus change fires.
            override fun onEditTouch() {
                editText.requestFocus()
                mExtensionViewModel.inputModeLiveData.postValue(InputMode.TextInput)
            }
        })
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // One-shot marker: a change made while the tag is "edit_Send" clears the tag and
                // skips the typing-status check for that change only.
                if ("edit_Send" == editText.tag) {
                    editText.tag = null
                    return
                }
                // The first three typing statuses use 3 s windows, and later ones use 5 s. For
                // example, sendCount 0, 1 and 2 give 3000 ms; from 3 on it is 5000 ms until a send
                // resets the count.
                if (sendCount < 3) {
                    inputTextStatusFrequencyControl(3000L)
                } else {
                    inputTextStatusFrequencyControl(5000L)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Empty text brings back photo/add, the assistant icon (private chats only)
                    // and the default hint. Any text shows only the send button.
                    if (s.isEmpty()) {
                        mSendBtn.isVisible = false
                        mPhotoOrAddBtn.isVisible = true
                        if (displayAssistantIcon()) {
                            ivChatAssistant.isVisible = true
                        }
                        editText.hint = getString(R.string.global_placeholder_general_bottom_saysomething)
                    } else {
                        mSendBtn.isVisible = true
                        mPhotoOrAddBtn.isVisible = false
                        ivChatAssistant.isVisible = false
                    }
                    LogUtils.d("InputPanel", "afterTextChanged : $s")
                }
            }
        })

        // Opens the VoiceMapInput panel. The white background is delayed when the previous mode
        // was not NorMalMode, and the keyboard button is hidden in favour of the close group.
        mAddBtn.setOnClickListener {
            changeCameraToNormal(1)
            bounceStatusChanged(isPop = true, isFromKeyboard = mPreInputMode != InputMode.NorMalMode)
            mIsVoiceInputMode = true
            mExtensionViewModel.localTrackCallBack?.onExtendClick()
            mExtensionViewModel.inputModeLiveData
                .postValue(InputMode.VoiceMapInput)
            mCloseOrKeyboard.isVisible = true
            mKeyboardBtn.isVisible = false
        }
        ivChatAssistant.setOnClickListener {
            // Second tap on the assistant closes it. Collapsing with the slide animation and
            // resetting the camera to mode 0 come before the early return, so the close-group
            // changes below are skipped.
            if (mExtensionViewModel.inputModeLiveData.value == InputMode.ChatAssistantMode) {
                mExtensionViewModel.playSildeAni = true
                mExtensionViewModel.collapseExtensionBoard()
                changePrivateChatCameraFov(0, mTargetId, mConversationType) { value -> onChange?.invoke(value) }


                return@setOnClickListener
            }else {
                // Any other mode opens the assistant panel with camera mode 3.
                changeCameraToNormal(2)
                bounceStatusChanged(isPop = true, isFromKeyboard = mPreInputMode != InputMode.NorMalMode)
                mIsVoiceInputMode = true
                mExtensionViewModel.inputModeLiveData.postValue(InputMode.ChatAssistantMode)

            }
            mCloseOrKeyboard.isVisible = true
            mKeyboardBtn.isVisible = false
        }
        // Collapses the extension board; the resulting mode change redraws the bar.
        mCloseLeftBtn.setOnClickListener {
            mExtensionViewModel.collapseExtensionBoard()
        }
        mKeyboardBtn.setOnClickListener {
            // Same order as the edit-text touch: focus first, then post TextInput.
            editText.requestFocus()
            mExtensionViewModel.inputModeLiveData.postValue(InputMode.TextInput)
        }
            // Every touch is consumed; when the microphone is free nothing else happens here,
            // otherwise a press (ACTION_DOWN) starts the permission flow.
            mVoiceBtn.setOnTouchListener { _, event ->
                if (MicroUtils.checkPermissionInUse(true)) {
                    return@setOnTouchListener true
                } else {
                    if (event.action == MotionEvent.ACTION_DOWN) showPermissionDialog(mActivity, event)
                    return@setOnTouchListener true
                }
            }

        inputCamera?.setOnClickListener {
            // Nothing happens if the MediaAbilityService lookup returns null. requestId joins the
            // theme model name and the target id, and "from" is the previous page recorded on the
            // view model.
            getZap().of<IMediaAbilityService>("MediaAbilityService")?.let {
                val map = Bundle().apply {
                    putString("requestId", mExtensionViewModel.mThemeModel.name + mTargetId)
                    val from = mExtensionViewModel.previousPage
                    putString("from", from)
                }
                it.startActivity("im_single_camera", map)
            }
        }
        // The camera shortcut is hidden in private chats and shown in all other conversation
        // types.
        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            inputCamera?.isVisible = false
        } else {
            inputCamera?.isVisible = true
        }

        // Right-side close works like a second assistant tap: slide-collapse and camera mode 0.
        mCloseRightBtn.setOnClickListener {
            mExtensionViewModel.playSildeAni = true
            mExtensionViewModel.collapseExtensionBoard()
            changePrivateChatCameraFov(
                0, mTargetId,
                mConversationType
            ) { value -> onChange?.invoke(value) }

        }
        mEmojiToggleBtn.setOnClickListener {
            mExtensionViewModel.atFriendsPannelIsShow.value = false
            // Emoji button works as a toggle: in EmoticonMode it goes back to the keyboard,
            // otherwise it opens the emoji panel with camera mode 3.
            if (mExtensionViewModel.inputModeLiveData.value == InputMode.EmoticonMode) {
                editText.requestFocus()
                mExtensionViewModel.inputModeLiveData.postValue(InputMode.TextInput)
            } else {
                changePrivateChatCameraFov(3, mTargetId, mConversationType) { value -> onChange?.invoke(value) }

                // isFromKeyboard is read before posting EmoticonMode. Coming from TextInput
                // therefore delays the white background by 100 ms.
                bounceStatusChanged(
                    isPop = true,
                    isFromKeyboard = mExtensionViewModel.inputModeLiveData.value == InputMode.TextInput
                )
                mExtensionViewModel.inputModeLiveData.postValue(InputMode.EmoticonMode)
                mCloseOrKeyboard.isVisible = true
                mKeyboardBtn.isVisible = false
            }
        }

        initStateViewStyle()
        // On a non-empty draft the hint is taken from ConversationService's cache, not from the
        // callback value, and mInitialDraft remembers it for onPause. After 200 ms the hint is
        // copied into the text with soft input turned off, so restoring the draft does not raise
        // the keyboard. Errors are ignored, leaving the field empty.
        ChatServiceManager.getInstance().getConversationDraftById(
            mConversationType, mTargetId, object :
                IMClient.ResultCallback<String>() {
                override fun onSuccess(t: String) {
                    if (!TextUtils.isEmpty(t)) {
                        editText.hint = ConversationService.getIMConversationDraftByCache(mTargetId)
                        mInitialDraft = editText.hint.toString()
                        rootView.postDelayed({
                            editText.apply {
                                setShowSoftInputOnFocus(false)
                                setText(hint)
                                setShowSoftInputOnFocus(true)
                            }
                        }, 200)
                    }
                }

                override fun onError(e: IMClient.ErrorCode) {

                }
            }
        )
        // The recorder is attached 200 ms after setup. Its speak listener forwards each
        // recording's duration and location-error flag to the tracking callback.
        rootView.postDelayed({
            AudioRecordManager.getInstance().attach(rootView, mConversationType, mTargetId)
            AudioRecordManager.getInstance().setVoiceSpeakListener { time, isLocationError ->

                mExtensionViewModel.localTrackCallBack?.onVoiceSpeakClick(
                    time,
                    isLocationError
                )
            }
        }, 200)
    }
    /**
     * Throttle state for typing status. canSend is false during a window, and sendCount decides
     * between 3 s and 5 s windows.
     */
    private var canSend = true
    private var sendCount = 0
    private var timerTask: TimerTask? = null
    /**
     * Created on first use. onDestroy cancels it, after which scheduling on it throws
     * IllegalStateException, so no text changes may reach inputTextStatusFrequencyControl after
     * onDestroy.
     */
    private val timer by lazy { Timer() }
    /**
     * At most one typing status goes out per window. Keystrokes during the window are dropped, not
     * queued. Example: with delayTime 3000, a keystroke at 0 ms sends a status, keystrokes at 500
     * and 2900 ms send nothing, and one at 3100 ms sends again.
     */
    private fun inputTextStatusFrequencyControl(delayTime: Long) {
        if (canSend) {
            sendCount++
            canSend = false
            // Any earlier task is cancelled before the new one is scheduled, so only one task can
            // re-open the window.
            timerTask?.cancel()
            timerTask = object : TimerTask() {
                override fun run() {
                    cancel()
                    canSend = true
                }
            }
            timer.schedule(timerTask!!, delayTime)
            TypingStatusManager.getInstance().sendTypingStatus(
                mConversationType,
                mTargetId,
                TypingType.TEXT
            )
        }
    }

    /**
     * Returns without calling next when no top activity has been initialized, so the caller's
     * callback may never run. Otherwise next gets true on grant and false on any denial.
     */
    private fun requestLocationPermission(next: (Boolean) -> Unit) {
        if (!AppStateObservable.isTopActivityInitialized()) return
        val dialogContentBean = DialogContentBean(
            getString(com.rallenia.obteto.R.string.settings_privacy_loacation_head),
            getString(com.rallenia.obteto.R.string.settings_privacy_loacation_head_first),
            getString(com.rallenia.obteto.R.string.settings_privacy_loacation_head),
            getString(com.rallenia.obteto.R.string.settings_privacy_loacation_head_first)
        )
        val permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        TrulyPermissionUtil.requestPermissions(
            mActivity,
            permissions,
            dialogContentBean,
            object : IPermissionResultCallback {
                override fun permissionGranted() {
                    next(true)
                }

                override fun permissionDenied(never: Boolean) {
                    next(false)
                }
            })
    }

    /**
     * Answers true right away when checkHasAllPermission passes. Otherwise it asks for location
     * and forwards that result.
     */
    private fun showRequestPermissionDialog(onResult: (Boolean) -> Unit) {
        if (checkHasAllPermission()) {
            onResult(true)
            return
        }
        requestLocationPermission { granted -> onResult(granted) }
    }

    private fun setRootViewTransParent() {
        currentColor = R.color.transparent
    }

    /**
     * The setter tells the two known resource ids apart from ARGB ints. Those two ids use
     * setBackgroundResource, and any other value is drawn with setBackgroundColor. The initializer
     * writes the backing field directly without running the setter, so rootView keeps its layout
     * background until the first assignment.
     */
    private var currentColor = 0
        set(value) {
            field = value
            when (value) {
                R.color.transparent, R.color.color_FFFFFF_95 -> rootView.setBackgroundResource(value)
                else -> rootView.setBackgroundColor(value)
            }
        }

    /**
     * Runs the add-button click handler in code, with the same fov, background and VoiceMapInput
     * effects as a tap.
     */
    fun callAddClick() {
        mAddBtn.callOnClick()
    }

    /**
     * mActivity must be a FragmentActivity, or the cast throws. The positive button opens the
     * app's permission settings via PermissionUtils, and the negative button only closes the
     * dialog.
     */
    internal fun showDialog() {
        SystemDialog.create((mActivity as FragmentActivity).supportFragmentManager)
            .setTitle(mActivity.resources.getString(R.string.record_dialog_microphone))
            .showCancelView(false)
            .setContent(mActivity.resources.getString(R.string.record_dialog_content))
            .setPositive(mActivity.getString(com.rallenia.obteto.R.string.settings_privacy_push_cell_button1))
            .setNegative(mActivity.getString(R.string.virtual_dialog_not_allow))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    PermissionUtils.gotoPermission(mActivity)
                }
            })
            .show(mActivity)
    }

    /**
     * Returns early on a null context. Any mode other than NorMalMode first resets the camera to
     * mode 0, then the board collapses before RECORD_AUDIO is requested. The context must be a
     * FragmentActivity for RecordPermission.
     */
    private fun showPermissionDialog(context: Context?, event: MotionEvent) {
        if (context == null) return
        if (mExtensionViewModel.inputModeLiveData.value != null
            && mExtensionViewModel.inputModeLiveData.value != InputMode.NorMalMode
        ) {
            changeCameraToNormal(0)
            }

        mExtensionViewModel.collapseExtensionBoard()
        val locatePermissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        permissionUtil = RecordPermission(context as FragmentActivity)
        permissionUtil?.request(locatePermissions, object : PermissionListener {
            // Mended: with the microphone allowed nothing opened the voice board (VoicePanel, the recorder, shown in
            // VoiceInput mode, which nothing set), so the voice button recorded nothing.
            override fun onGranted() {
                mIsVoiceInputMode = true
                mExtensionViewModel.inputModeLiveData.postValue(InputMode.VoiceInput)
            }

            override fun onDenied(permissions: List<String>) {
                // A denial and a rationale case both lead to the same settings dialog.
                showDialog()
            }

            override fun onShouldShowRationale(deniedPermissions: List<String>) {
                showDialog()
            }
        })
    }

    // True when the message is made only of two-char emoji known to EmojiData.
    private fun checkIsEmoji(msg: String) = (msg.length % 2 == 0).let {
        // Only even lengths are scanned. Each pair must match an EmojiData entry, and the first
        // miss returns false from the let block. A 3-char message is false without any lookup,
        // while two known emoji pairs make it true.
        if (it) {
            msg.indices.step(2).forEach { i ->
                val temp: String = "" + msg[i] + msg[i + 1]
                EmojiData.DATA.firstOrNull { item -> item.emoji == temp } ?: return@let false
            }
            true
        } else false
    }

    /**
     * Null or empty messages are not tracked. A message made only of known emoji pairs is tracked
     * as emoji with its code points in the JSONArray; anything else is tracked as text. A failed
     * emoji scan may leave some code points in the array, but that array is only passed on the
     * emoji path.
     */
    private fun uploadTrack(msg: String?, wordSize: Int, wordEnlarge: Boolean) {
        if (msg.isNullOrEmpty()) return
        JSONArray().apply {
            if ((msg.length % 2 == 0).let {
                    if (it) {
                        msg.indices.step(2).forEach { i ->
                            val temp: String = "" + msg[i] + msg[i + 1]
                            val emoji =
                                EmojiData.DATA.firstOrNull { item -> item.emoji == temp } ?: return@let false
                            put(EmojiBean.string2CodePoint(emoji.emoji))
                        }
                        true
                    } else false
                }
            ) {
                // Reply types map as "0" to photo_message and "1" to shoot_message. "3" maps to
                // emoji when the replied content is all emoji and to text_message otherwise, and
                // any other type maps to text_message.
                val replyInfo = mExtensionViewModel.currentReplyData.value
                if (replyInfo != null) {
                    val messageType = when (replyInfo.replyMessageType) {
                        "0" -> "photo_message"
                        "1" -> "shoot_message"
                        "3" ->
                            if (replyInfo.content != null && checkIsEmoji(replyInfo.content!!)) {
                                "emoji"
                            } else {
                                "text_message"
                            }
                        else -> "text_message"
                    }
                    mExtensionViewModel.localTrackCallBack?.onEmojiSendReply(
                        replyInfo.senderId, "emoji", this,
                        messageType
                    )
                    // An emoji reply reports both the reply event and onTextSend, while a plain
                    // emoji send reports only onEmojiSend.
                    mExtensionViewModel.localTrackCallBack?.onTextSend(wordSize, wordEnlarge)
                } else {
                    mExtensionViewModel.localTrackCallBack?.onEmojiSend("emoji", this)
                }
                return
            }
            val replyInfo = mExtensionViewModel.currentReplyData.value
            if (replyInfo != null) {
                val messageType = when (replyInfo.replyMessageType) {
                    "0" -> "photo_message"
                    "1" -> "shoot_message"
                    "3" ->
                        if (replyInfo.content != null && checkIsEmoji(replyInfo.content!!)) {
                            "emoji"
                        } else {
                            "text_message"
                        }
                    else -> "text_message"
                }
                mExtensionViewModel.localTrackCallBack?.onTextSendReply(
                    replyInfo.senderId, messageType, wordSize, wordEnlarge
                )
            }
            // Text always reports onTextSend, after onTextSendReply when there is a reply.
            mExtensionViewModel.localTrackCallBack?.onTextSend(wordSize, wordEnlarge)
        }
    }

    /**
     * Switches visibility for the new mode and always finishes by restyling through
     * handlePanelUIStyle with the current theme. The observer passes the stored childHasUpdate, so
     * the default false applies only to other callers.
     */
    private fun updateViewByInputMode(
        inputMode: InputMode,
        childHasUpdate: Boolean = false
    ) {
        if (inputMode != InputMode.VoiceInput)
            mIsVoiceInputMode = false
        when (inputMode) {
            InputMode.TextInput -> {
                inputCamera?.setImageResource(R.drawable.icon_input_camera)
                // With text present, entering TextInput brings the send button back. Empty text
                // leaves the photo/add state untouched.
                if (!editText.text.isNullOrEmpty()) {
                    mSendBtn.isVisible = true
                    mPhotoOrAddBtn.isVisible = false
                }
                mInteractivePanelHasUpdate.isVisible = childHasUpdate
            }

            InputMode.EmoticonMode -> {
                mAddBtn.isVisible = true
                mCloseRightBtn.isVisible = false
                mInteractivePanelHasUpdate.makeGone()
            }

            // The three panels that replace the keyboard swap add for the right-side close, use
            // the stroke camera icon and set the panel background.
            InputMode.VoiceInput,
            InputMode.VoiceMapInput,
            InputMode.ChatAssistantMode,
            -> {
                mAddBtn.isVisible = false
                mCloseRightBtn.isVisible = true
                inputCamera?.setImageResource(R.drawable.icon_input_camera_stroke)
                mInteractivePanelHasUpdate.isVisible = childHasUpdate
                bounceStatusChanged(
                    isPop = true,
                    isFromKeyboard = mPreInputMode != InputMode.NorMalMode
                )
            }

            InputMode.NorMalMode -> {
                // Leaving focus here fires the focus listener's keyboard-off path. With or without
                // text, the bar goes back to transparent with add, voice and photo/add visible and
                // send hidden.
                editText.clearFocus()
                if (editText.text.isNullOrEmpty()) {
                    bounceStatusChanged(false, isFromKeyboard = false)
                    mSendBtn.isVisible = false
                    mPhotoOrAddBtn.isVisible = true
                    mVoiceBtn.isVisible = true
                    mCloseRightBtn.isVisible = false
                    mVoiceBtn.isVisible = true
                    mAddBtn.isVisible = true
                    mCloseLeftBtn.isVisible = false
                } else {
                    mCloseOrKeyboard.isVisible = true
                    bounceStatusChanged(false, isFromKeyboard = false)
                    mCloseLeftBtn.isVisible = false
                    mCloseRightBtn.isVisible = false
                    mAddBtn.isVisible = true
                    mSendBtn.isVisible = false
                    mPhotoOrAddBtn.isVisible = true
                    mVoiceBtn.isVisible = true
                }
                mInteractivePanelHasUpdate.isVisible = childHasUpdate
            }

            else -> {
                mInteractivePanelHasUpdate.makeGone()
            }

        }

        handlePanelUIStyle(mode, inputMode)
    }

    /**
     * Stores the theme before restyling so handlePanelUIStyle's own checks see it. Before
     * inputModeLiveData has a value, NorMalMode styling is used.
     */
    override fun applyTheme(mode: Mode) {
        super<Themeable>.applyTheme(mode)
        this.mode = mode
        handlePanelUIStyle(mode, mExtensionViewModel.inputModeLiveData.value ?: InputMode.NorMalMode)
    }

    override fun onUIChanged(ui: RongExtensionUIMode) {
    }

    /**
     * viewId must exist in rootView. A missing id makes findViewById return null, and assigning
     * isVisible on it throws.
     */
    fun setVisible(viewId: Int, visible: Boolean) {
        rootView.findViewById<View>(viewId).isVisible = visible
    }

    /**
     * Hides the emoji button; no later restyle in this class makes it visible again.
     */
    fun setActionGroup() {
        mEmojiToggleBtn.visibility = View.GONE
    }

    fun setGiftBtnClickCallback(giftBtnClickCallback: (() -> Unit)? = null) {
        this.giftBtnClickCallback = giftBtnClickCallback
    }

    /**
     * Replaces any earlier listener. Every fov change in this class reports through it.
     */
    fun setOnChatListChangeListener(onChange: (Float) -> Unit) {
        this.onChange = onChange
    }

    /**
     * getStyle finds a constant by its stored int with a linear search and returns null for
     * unknown values. For example, getStyle(0x20) gives STYLE_CONTAINER and getStyle(0x21) gives
     * null.
     */
    enum class InputStyle private constructor(var v: Int) {
        STYLE_SWITCH_CONTAINER_EXTENSION(0x123), STYLE_SWITCH_CONTAINER(0x120), STYLE_CONTAINER_EXTENSION(
            0x23
        ),
        STYLE_CONTAINER(0x20);

        companion object {
            fun getStyle(v: Int): InputStyle? {
                for (style in values()) {
                    if (style.v == v) {
                        return style
                    }
                }
                return null
            }
        }
    }

    /**
     * Not tied to the lifecycle observer, so the owner must call it. Empty text clears the stored
     * draft. Non-empty text is saved only when it differs from the draft loaded at start, so a
     * restored draft "hi" left unchanged is not saved, but "hi!" is.
     */
    fun onPause() {
        if (editText.text.isNullOrEmpty()) {
            ChatServiceManager.getInstance().clearTextMessageDraft(mConversationType, mTargetId, null)
        } else {
            if (mInitialDraft != editText.text.toString()) {
                ChatServiceManager.getInstance().saveTextMessageDraft(
                    mConversationType,
                    mTargetId,
                    editText.text.toString(),
                    null
                )
            }
        }
    }

    /**
     * The owner must call this as well. It releases the AudioRecordManager singleton, stops the
     * typing timer and unregisters the XEvent subscriber registered in init.
     */
    fun onDestroy() {
        AudioRecordManager.getInstance().release()
        timerTask?.cancel()
        timer.cancel()
        getXEventManager().unRegister(this)
        LogUtils.d("InputPanel", "onDestroy")
    }

    /**
     * Ignores events for other conversations. The reported colour updates the bar only while the
     * keyboard state has a colour int applied, and is then stored on the conversation's background
     * asset and re-published through GroupManagerService.
     */
    @SuppressLint("ResourceType")
    @Subscribe
    fun onChatBackgroundChange(chatBackgroundChangeEvent: ChatBackgroundChangeEvent) {
        if (chatBackgroundChangeEvent.targetId != mTargetId) {
            return
        }
        val con = GroupManagerService.getConversationInfoById(mTargetId)
        try {
            val backgroundColorData = chatBackgroundChangeEvent.messageContent.backgroundColor
            val defaultColor = "#F2EDDFD6"
            val transparent = "#00000000"
            // An empty colour string uses defaultColor. If parsing fails, the fallback checks the
            // regex against defaultColor, a fixed value that matches, so an unparsable colour also
            // ends up as defaultColor.
            val safeColor = if (backgroundColorData.isEmpty()) defaultColor else backgroundColorData
            val colorInt: Int = try {
                Color.parseColor(safeColor)
            } catch (e: Exception) {
                val regex = "^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})\$".toRegex()
                val colorValue = if (regex.matches(defaultColor)) {
                    defaultColor
                } else {
                    transparent
                }
                Color.parseColor(colorValue)
            }
            // A transparent or white-95 background means a panel or the idle state is showing, so
            // the new colour is only stored and is applied the next time the keyboard opens.
            if (currentColor != R.color.transparent && currentColor != R.color.color_FFFFFF_95) {
                currentColor = colorInt
            }
            // The raw event string is stored, even when empty, not the fallback used for display.
            con?.spaceInfo?.backgroundAsset?.put("color_value", chatBackgroundChangeEvent.messageContent.backgroundColor)
            con?.let { GroupManagerService.groupInfoCallbackSuccess(mTargetId, it, null) }
            // Success returns before the log line, so the info log only runs after an exception in
            // the block above.
            return
        } catch (e: java.lang.Exception) {
        }
        LogUtils.i("chatBackgroundChangeEvent", "chatBackgroundChangeEvent backgroundColor:  " + chatBackgroundChangeEvent.messageContent.backgroundColor)
    }

    private var mInitialDraft = ""

    /**
     * Kotlin runs property initializers and init blocks in textual order. This block must stay
     * below all properties, because initView and its callbacks write fields such as mInitialDraft
     * that a later initializer would reset.
     */
    init {
        mExtensionViewModel =
            ViewModelProvider(storeOwner)[RongExtensionViewModel::class.java]
        initView(parent)
        mExtensionViewModel.collapseExtensionBoardState.observe(lifecycleOwner) {
        }

        // LiveData delivers the current value, if any, once the owner is started, so the bar draws
        // the existing mode on first show.
        mExtensionViewModel.inputModeLiveData.observe(lifecycleOwner) { updateViewByInputMode(it, childHasUpdate) }
        ChatBackgroundManager.checkBackgroundUpdateReddot(mConversationType)
        // Runs for the owner's lifecycle. Each hasUpdate value both updates the dot and is kept
        // for later mode changes.
        lifecycleOwner.lifecycle.coroutineScope.launch {
            ChatBackgroundManager.hasUpdateFlow.collectLatest { hasUpdate ->
                childHasUpdate = hasUpdate
                mInteractivePanelHasUpdate.isVisible = hasUpdate
            }
        }
        if (mIsVoiceInputMode) {
            mExtensionViewModel.inputModeLiveData.value =
                InputMode.VoiceInput
        }
        // Keyboard shown: the bar takes the conversation colour and the keyboard button hides.
        // Keyboard hidden: the bar returns to NorMalMode, unless the mode is null or EmoticonMode,
        // VoiceMapInput or ChatAssistantMode, since those panels replace the keyboard.
        mExtensionViewModel.keyboardStatus.observe(lifecycleOwner) { isKeyboardShow ->
            if (isKeyboardShow) {
                mCloseOrKeyboard.isVisible = true
                bounceStatusChanged(isPop = true, isKeyboard = true)
                mKeyboardBtn.isVisible = false
                mAddBtn.isVisible = true
                mCloseRightBtn.isVisible = false
            } else {
                if (mExtensionViewModel.inputModeLiveData.value != null
                    && mExtensionViewModel.inputModeLiveData.value != InputMode.EmoticonMode
                    && mExtensionViewModel.inputModeLiveData.value != InputMode.VoiceMapInput && mExtensionViewModel.inputModeLiveData.value != InputMode.ChatAssistantMode
                ) {
                    mExtensionViewModel.inputModeLiveData.value = InputMode.NorMalMode
                }
            }
        }
        // Pausing or resuming drops any open big-text dialog, so a drag cannot carry across
        // lifecycle changes and the next long press starts fresh.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_RESUME) {
                shakeDialog?.dismiss()
                shakeDialog = null
            }
        })
        // Registered so onChatBackgroundChange receives events; onDestroy unregisters it.
        getXEventManager().register(this)
    }

}
