/*
 * Builds a chat input area as one vertical view. It holds an input row, a bottom board that hosts
 * the emoticon, voice, voice-map and assistant panels, attached what's-up and reply rows, and a
 * sliding gift overlay. bindToConversation gets a RongExtensionViewModel from the store owner,
 * creates the panels and observes its LiveData. inputModeLiveData drives updateInputMode, and
 * extensionBoardState shows the board or slides it out. A KeyboardStatusWatcher forwards keyboard
 * changes to keyboardListenerList; the view's own listener resizes the placeholders, syncs the
 * view model flags and releases the message-list height that lockHeight froze. The constructor
 * inflates the views; bindToConversation must run before any mode change; onDestroy releases the
 * panels and listeners.
 */
package com.rallenia.obteto.local.chat.conversation.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.OnKeyboardListener
import com.md.imlib.model.Conversation
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.CommonRongExtensionManager
import com.rallenia.obteto.common.WhatUpType
import com.rallenia.obteto.common.chat.RongExtensionUIMode
import com.rallenia.obteto.common.chat.ThemeMode
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.theme.Themeable
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.event.ChatBackgroundChangeEvent
import com.rallenia.obteto.event.ChatPresentGifListEvent
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.callback.RongExtensionLocalTrackCallBack
import com.rallenia.obteto.local.chat.conversation.extension.InputMode.ChatAssistantMode
import com.rallenia.obteto.local.chat.conversation.extension.InputMode.EmoticonMode
import com.rallenia.obteto.local.chat.conversation.extension.InputMode.NorMalMode
import com.rallenia.obteto.local.chat.conversation.extension.InputMode.PhotoMode
import com.rallenia.obteto.local.chat.conversation.extension.InputMode.RecommendMode
import com.rallenia.obteto.local.chat.conversation.extension.InputMode.SearchMode
import com.rallenia.obteto.local.chat.conversation.extension.InputMode.TextInput
import com.rallenia.obteto.local.chat.conversation.extension.InputMode.VoiceInput
import com.rallenia.obteto.local.chat.conversation.extension.InputMode.VoiceMapInput
import com.rallenia.obteto.local.chat.conversation.extension.component.atfriends.AtFriendsPannel
import com.rallenia.obteto.local.chat.conversation.extension.component.inputpanel.InputPanel
import com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel.ChatAssistantPanel
import com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel.InteractiveBoard
import com.rallenia.obteto.local.chat.conversation.extension.component.recommend.RecommendPannel
import com.rallenia.obteto.local.chat.conversation.extension.component.reply.ReplyPanelNew
import com.rallenia.obteto.local.chat.conversation.extension.component.voice.VoicePanel
import com.rallenia.obteto.local.chat.conversation.extension.component.voiceMap.VoiceMapPanel
import com.rallenia.obteto.local.chat.conversation.extension.component.whatup.MoraInfo
import com.rallenia.obteto.local.chat.conversation.extension.component.whatup.WhatUpPanelNew
import com.rallenia.obteto.local.chat.conversation.extension.theme.RongExtensionUIChangeListener
import com.rallenia.obteto.local.chat.conversation.utils.SoftKeyboardUtil
import com.rallenia.obteto.local.chat.entity.FailMessage
import com.rallenia.obteto.local.chat.entity.LocalMedia
import com.rallenia.obteto.local.chat.feature.mention.IMentionedInputListener
import com.rallenia.obteto.local.chat.feature.mention.RongMentionManager
import com.rallenia.obteto.local.chat.imhepler.SendImageManager
import com.rallenia.obteto.local.chat.ui.bean.ActiveActionMessageBean
import com.rallenia.obteto.local.chat.utils.changePrivateChatCameraFov
import com.rallenia.obteto.local.chat.widget.ChatGestureView
import com.rallenia.obteto.local.purse.ui.PresentGiftView
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.utils.KeyboardStatusWatcher
import com.rallenia.obteto.xarc.xevent.getXEventManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import service.friend.getFriendRelationManager
import utils.SoulmateTrack
import utils.UserInfoServiceManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.text.clear

/**
 * 融云 扩展模块
 */
class RongExtension : LinearLayout, CommonRongExtensionManager.CommonRongExtensionIml,
    RongExtensionUIChangeListener, IMentionedInputListener, ChatGestureView.InPutView,
    Themeable {

    /**
     * TAG labels LogUtils output. The two markers are compared in showInputContainer to decide
     * whether the input panel is put into its container. The duration times the alpha animators
     * used when switching between the board and the keyboard.
     */
    companion object {
        private const val TAG = "MDIM.RongExtension"

        private const val INPUT_SHOW = "input_show"
        private const val SEARCH_SHOW = "search_show"
        private const val DURATION_SWITCH_EMOTION_KEYBOARD = 150L
    }

    /**
     * LayoutInflater.inflate with attachToRoot true returns the root it was given, so this is this
     * view itself. Its visibility and slide animations therefore move the whole extension, and
     * refresh clears all inflated children through it.
     */
    private lateinit var mRoot: ViewGroup
    private lateinit var llyInput: LinearLayout
    private lateinit var flyGiftContainer: FrameLayout
    /**
     * This is the placeholder passed to bindToConversation. lockHeight and unlockHeight cast its
     * layout params to LinearLayout.LayoutParams, so it must sit inside a LinearLayout; if it is
     * null both methods do nothing.
     */
    private var mRecyclerView: ViewGroup? = null
    /**
     * Shared state for every panel. It is set by bindToConversation or initStateDetail and cleared
     * in onDestroy, so most uses are null-safe calls that do nothing before binding.
     */
    var mExtensionViewModel: RongExtensionViewModel? = null

    private lateinit var mAttachedInfoContainer: RelativeLayout
    /**
     * Hosts whichever panel view the current mode shows. Its height is assigned per mode and then
     * raised by 20dp at the end of updateInputMode.
     */
    private lateinit var mBoardContainer: RelativeLayout // 扩展底部容器

    //1.表情
    private var interactiveBoard: InteractiveBoard? = null
    private lateinit var mInputPanelContainer: RelativeLayout // 聊天输入面板容器

    //2.voice
    private var mVoicePanel: VoicePanel? = null
    private lateinit var mVoicePanelContainer: RelativeLayout

    //3.语音地图
    private var mVoiceMapPanel: VoiceMapPanel? = null
    private lateinit var mAttachedInfoWhatUp: RelativeLayout
    private var atFriendsPannel: AtFriendsPannel? = null
    private lateinit var mRcFriendSelected: RelativeLayout

    // 4.chatAssistantMode
    private var chatAssistantPanel: ChatAssistantPanel? = null

    private lateinit var mShanMengPanelContainer: RelativeLayout

    //whats_up data
    var mWhatUpPanel: WhatUpPanelNew? = null
    private lateinit var mAttachedInfoReply: RelativeLayout

    // inputPanel
    private var inputPanel: InputPanel? = null
    /**
     * Holds the last marker passed to showInputContainer. It is first set in bindToConversation
     * when the input container has no child, and it must be set before showInputContainer reads
     * it.
     */
    private lateinit var mPreShowInput: String

    private var keyboardStatusWatcher: KeyboardStatusWatcher? = null
    /**
     * True only during the synchronous LiveData dispatch in interceptPackUpBoard. The TextInput
     * branch of updateInputMode reads it to collapse the board instead of raising the keyboard.
     */
    private var isBackPressed = false
    private var recommPannel: RecommendPannel? = null
    private var mReplyPanel: ReplyPanelNew? = null
    private var targetId: String? = null

    // 基本信息
    private var mInputStyle: InputPanel.InputStyle? = null
    private var mActivity: Activity? = null
    /**
     * The mode from the previous dispatch. The observer updates it only after updateInputMode
     * returns, so inside that method it still holds the old mode. A slide-in animation runs only
     * when it is null or NorMalMode.
     */
    private var mPreInputMode: InputMode? = null
    /**
     * Iteration in setUIMode works on a snapshot of this copy-on-write list, so listeners added or
     * removed during the loop do not change the running pass.
     */
    private val mRongExtensionUIChangeListenerList: MutableList<RongExtensionUIChangeListener> =
        CopyOnWriteArrayList()

    private var mLayoutInputAndSwitch: LinearLayout? = null
    private var mLineSegmentation: View? = null
    private var mKeyBoardPlaceHolder: View? = null
    private var mVoiceKeyBoardPlaceHolder: View? = null
    /**
     * Its height is layoutMarginBottom. It is shown only while neither the soft keyboard nor the
     * board occupies the bottom of the screen.
     */
    private var mBottomPlaceHolder: View? = null
    private var conversationType: Conversation.ConversationType? = null

    /**
     * KeyboardStatusWatcher calls every entry here. onKeyboardListener is one entry, and callers
     * may add more through addKeyboardListener.
     */
    private var keyboardListenerList: MutableList<OnKeyboardListener> = CopyOnWriteArrayList()


    private var mIsActiveGroup = false
    /**
     * It is read only inside the post queued by initView. setInputLayoutMarginBottom therefore has
     * to run before that post executes, or before refresh rebuilds the views.
     */
    private var layoutMarginBottom: Int = 0

    /**
     * Set at once by setGiftViewStatus, before any exit animation finishes. isKeyboardPop reads
     * the container's visibility instead.
     */
    private var giftPresentViewIsShow: Boolean = false

    var mBtnSwitch: LottieAnimationView? = null
    private var mOnSwitchBtnClickListener: OnClickListener? = null
    private var currentThemeMode = ThemeMode.IM

    /**
     * A new instance is created by each initView call, so refresh removes the old one from
     * keyboardListenerList before rebuilding. registerEvent and unRegisterEvent add and remove it.
     */
    private lateinit var onKeyboardListener: OnKeyboardListener
    /**
     * Created on first access inside initView. Because the property is lazy, the same instance is
     * detached and re-added when refresh runs.
     */
    val presentGiftView: PresentGiftView by lazy {
        PresentGiftView(context)
    }

    /**
     * The last mode given to applyTheme. The voice branches of updateInputMode use it to pick the
     * separator line color under the Space theme.
     */
    private var mode = Mode.LIGHT

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun getInputEditText(): EditText? {
        return inputPanel?.editText
    }

    /**
     * The slide distance is at least 250dp, or the board height if that is larger. It is given as
     * a fraction of mRoot's height because the offsets are RELATIVE_TO_SELF on mRoot. Example at
     * density 3: 250dp is 750px, a 600px board keeps 750, and a 1000px root starts 0.75 of its
     * height lower and rises to 0 over 200ms.
     */
    private fun getSlideInAnimation(): TranslateAnimation {
        var animationHeight = getDpToPx(250f).toInt()
        if (mBoardContainer.height > animationHeight) {
            animationHeight = mBoardContainer.height
        }
        val fromHeight =
            ((animationHeight) * 1.0f) / ((mRoot.height) * 1.0f)
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            fromHeight,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        animation.duration = 200
        animation.interpolator = DecelerateInterpolator()
        return animation
    }

    private fun getSlideOutAnimation(): TranslateAnimation {
        // The root moves down by exactly the board's share of its height, so only the board part
        // leaves the screen before it is hidden.
        val fromHeight = ((mBoardContainer.height) * 1.0f) / (mRoot.height * 1.0f)
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            fromHeight
        )
        animation.duration = 200
        animation.interpolator = DecelerateInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            // Hiding the board here, not when the animation starts, keeps it visible while it
            // slides. Clearing playSildeAni makes the next closed state hide the board without
            // animating.
            override fun onAnimationEnd(animation: Animation) {
                mBoardContainer.visibility = GONE
                mExtensionViewModel?.playSildeAni = false
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        return animation
    }

    /**
     * Fades the board from full to zero alpha over 150ms. At the start it freezes the message list
     * height and asks the view model for the keyboard, so the list does not jump while the
     * keyboard rises. The keyboard listener later calls unlockHeight. The showBoard paths run a
     * 1→1 alpha animator, which puts the alpha back to full before the board is shown again.
     */
    private fun hideBoardShowKeyBoard() {
        val animator = ObjectAnimator.ofFloat(mBoardContainer, "alpha", 1.0F, 0.0F)
        animator.duration = DURATION_SWITCH_EMOTION_KEYBOARD
        animator.interpolator = AccelerateInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                lockHeight()
                mExtensionViewModel?.setSoftInputKeyBoard(true)
            }

            override fun onAnimationEnd(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * After each Lottie run the progress is reset to 0, so the next click plays from the first
     * frame.
     */
    private fun initModeSwitchBtn() {
        mBtnSwitch = mRoot.findViewById(R.id.btn_switch)
        mBtnSwitch?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mBtnSwitch?.progress = 0f
            }
        })
        mBtnSwitch?.setOnClickListener { v ->
            val animView = v as LottieAnimationView
            // Clicks are dropped while the animation runs, and the button is disabled for 300ms.
            // This keeps a double tap from collapsing the board and firing the external listener
            // twice.
            if (animView.isAnimating) {
                return@setOnClickListener
            }
            animView.isEnabled = false
            animView.postDelayed({
                animView.isEnabled = true
            }, 300)
            // The board is collapsed before the external listener runs, so that listener sees the
            // collapsed state.
            mExtensionViewModel?.collapseExtensionBoard()
            mOnSwitchBtnClickListener?.onClick(v)
            animView.playAnimation()
        }

    }

    private fun initView(context: Context) {
        mRoot =
            (LayoutInflater.from(context).inflate(R.layout.rc_extension_board, this, true)) as LinearLayout
        flyGiftContainer = mRoot.findViewById(R.id.fly_giftContainer)
        llyInput = mRoot.findViewById(R.id.lly_input)
        mAttachedInfoContainer = mRoot.findViewById(R.id.rc_ext_attached_info_container)
        mInputPanelContainer = mRoot.findViewById(R.id.rc_ext_input_container)
        mVoicePanelContainer = mRoot.findViewById(R.id.rc_ext_voice_container)
        mBoardContainer = mRoot.findViewById(R.id.rc_ext_board_container)
        mAttachedInfoWhatUp = mRoot.findViewById(R.id.rc_ext_what_up)
        mAttachedInfoReply = mRoot.findViewById(R.id.rc_ext_reply)
        mRcFriendSelected = mRoot.findViewById(R.id.rc_friend_selected)
        mLayoutInputAndSwitch = mRoot.findViewById(R.id.layout_input_switch)
        mLineSegmentation = mRoot.findViewById(R.id.line_segmentation)
        mKeyBoardPlaceHolder = mRoot.findViewById(R.id.keyboard_placeholder)
        mVoiceKeyBoardPlaceHolder = mRoot.findViewById(R.id.voice_keyboard_placeholder)
        mBottomPlaceHolder = mRoot.findViewById(R.id.bottom_placeHolder)
        // Posted so the height is applied after the first layout. It uses whatever
        // layoutMarginBottom holds when the post runs.
        mBottomPlaceHolder?.post {
            mBottomPlaceHolder?.layoutParams?.height = layoutMarginBottom
            mBottomPlaceHolder?.requestLayout()
        }
        initModeSwitchBtn()
        flyGiftContainer.addView(presentGiftView)
        // When the root is GONE, keyboard changes are ignored. Otherwise the bottom placeholder is
        // hidden while the keyboard is up. When the keyboard closes, the placeholder is shown
        // unless the board is open.
        onKeyboardListener = OnKeyboardListener { hasVisible, height ->
            if (mRoot.visibility == View.GONE) {
                // 已离开/隐藏
            } else {
                if (hasVisible) {
                    SoulmateTrack.clickCard("enter")
                }
                if (!hasVisible) {//键盘收缩
                    if (null != mExtensionViewModel) {
                        val borderState: Boolean = mExtensionViewModel?.extensionBoardState?.value as Boolean
                        switchInputLayoutBottomPlaceHolderVisibility(!borderState)
                    } else {
                        switchInputLayoutBottomPlaceHolderVisibility(true)
                    }
                } else {//键盘弹起
                    switchInputLayoutBottomPlaceHolderVisibility(false)
                }
                // The window uses SOFT_INPUT_ADJUST_NOTHING, so it never resizes for the keyboard.
                // These placeholders take the keyboard height to reserve that space inside this
                // view instead.
                mKeyBoardPlaceHolder?.layoutParams?.height = height
                mKeyBoardPlaceHolder?.requestLayout()
                setVoiceKeyBoardPlaceHolderHeight(height)
                // In the state detail flow the view model flags and panels are left alone; only
                // the placeholders follow the keyboard.
                if (mExtensionViewModel?.isFromStateDetailFragment != true) {
                    mExtensionViewModel?.keyboardStatus?.value = hasVisible
                    mExtensionViewModel?.isSoftInputShow = hasVisible
                    if (hasVisible) {
                        mExtensionViewModel?.extensionBoardState?.value = false
                        // Recording the height lets the default branch of showBoardUnLockHeight
                        // and SearchMode size the board to match the keyboard later.
                        SoftKeyboardUtil.setSoftKeyBoardHeight(height, mActivity)
                    } else {
                        mExtensionViewModel?.atFriendsPannelIsShow?.value = false // 收起动态AT面板
                        // Closing the keyboard also closes the at-friends panel and dismisses the
                        // recommend popup if it is showing.
                        if (recommPannel != null && recommPannel?.isShowing == true) { // 收起推荐面板
                            recommPannel?.dismiss()
                        }
                    }

                    if (hasVisible) {
                        // If the keyboard opens while this edit text lacks focus, another field
                        // raised it, so the extension hides but keeps its space.
                        if (getInputEditText()?.hasFocus() == false) {
                            mRoot.visibility = View.INVISIBLE
                        }
                        inputBounceUp(hasVisible)
                    } else {
                        mRoot.visibility = View.VISIBLE
                        // 语音地图、聊天助手面板下收起键盘时重新展开底部面板
                        if (mExtensionViewModel?.inputModeLiveData?.value == VoiceMapInput || mExtensionViewModel?.inputModeLiveData?.value == ChatAssistantMode) {
                            if (mExtensionViewModel?.extensionBoardState?.value == false) {
                                mExtensionViewModel?.extensionBoardState?.value = true
                            }
                        }
                    }
                    // Runs after every keyboard change outside the state detail flow. It releases
                    // the freeze set by lockHeight in the board-switch animators.
                    unlockHeight()
                }
            }
        }
        keyboardListenerList.add(onKeyboardListener)

        // Pairs with the unRegister call at the end of onDestroy.
        getXEventManager().register(this)

    }

    /**
     * hasVisible true hides the what's-up row, and hides the switch button too unless hideSwitch
     * is false. hasVisible false hides the switch only when hideSwitch is false. It shows the
     * what's-up row unless the reply row is visible. Example: the voice modes call (true, false),
     * which hides the what's-up row and leaves the switch as it is. Nothing here makes the switch
     * visible.
     */
    private fun inputBounceUp(hasVisible: Boolean, hideSwitch: Boolean = true) {
        if (hasVisible) {
            if (hideSwitch) {
                mBtnSwitch?.visibility = View.GONE
            }
            mAttachedInfoWhatUp.visibility = View.GONE
        } else {
            if (!hideSwitch) {
                mBtnSwitch?.visibility = View.GONE
            }
            if (mAttachedInfoReply.visibility == View.VISIBLE) {
                mAttachedInfoWhatUp.visibility = View.GONE
            } else {
                mAttachedInfoWhatUp.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns true only when the previous mode was TextInput, the field is focused or holds text,
     * and the keyboard is already shown. updateInputMode then skips a repeated TextInput dispatch.
     * Example: typing with the keyboard up returns true; an empty, unfocused field returns false.
     */
    private fun isEditTextSameProperty(editText: EditText): Boolean {
        if (mPreInputMode == TextInput) {
            if (!editText.isFocused && editText.text.isEmpty()) {
                return false
            }
            if (mExtensionViewModel?.isSoftInputShow == true) {
                return true
            }
        }
        return false
    }


    private fun localTrackClickGiftIcon() {
        // The builder runs inside clickWidget, so the friend id is read when the event is built,
        // with an empty string if there is no target.
        LocalTrack.clickWidget {
            val fUid = targetId
            return@clickWidget LocalTrack.Builder()
                .setPage("PagePrivateLetter")
                .setCard("gift_card")
                .addParams("friend_id", fUid ?: "")
                .build()

        }
    }

    /**
     * Freezes the message list at its current pixel height and drops its weight, so it keeps its
     * size while the board and keyboard swap. unlockHeight restores the weight.
     */
    private fun lockHeight() {
        mRecyclerView ?: return
        val layoutParams = mRecyclerView?.layoutParams
        layoutParams as LayoutParams
        layoutParams.height = mRecyclerView?.height ?: 0
        layoutParams.weight = 0f
    }

    private fun setSoftInputModeNothing() {
        val window = mActivity?.window
        // With ADJUST_NOTHING the window neither resizes nor pans for the keyboard. That is why
        // the placeholders in this view size themselves from keyboard callbacks.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }


    private fun setUIMode(theme: ThemeMode) {
        // Every registered listener, including this view and each panel added during binding, gets
        // the theme's extension UI mode.
        for (changeListener in mRongExtensionUIChangeListenerList) {
            changeListener.onUIChanged(theme.rongExtensionUiMode)
        }
    }

    /**
     * Recurses through nested groups, so every descendant, not just direct children, gets the same
     * clickable and focusable value.
     */
    private fun setViewGroupClickable(viewGroup: ViewGroup, clickable: Boolean) {
        //打开或关闭ViewGroup中所有子view的clickable属性
        val nums = viewGroup.childCount
        for (i in 0 until nums) {
            val view: View = viewGroup.getChildAt(i)
            view.isClickable = clickable
            view.isFocusable = clickable
            if (view is ViewGroup) {
                setViewGroupClickable(view, clickable)
            }
        }
    }

    private fun setVoiceKeyBoardPlaceHolderHeight(height: Int) {
        mVoiceKeyBoardPlaceHolder?.layoutParams?.height = height
        mVoiceKeyBoardPlaceHolder?.requestLayout()
    }

    /**
     * If the keyboard is up, the board replaces it through a height-locked switch. Otherwise the
     * board opens directly with a height picked for the mode.
     */
    private fun showBoard() {
        if (mExtensionViewModel?.isSoftInputShow == true) {
            showBoardHiddenKeyBoard(true)
        } else {
            //没有弹出键盘
            showBoardUnLockHeight()
        }
    }

    /**
     * The board gets a fixed 250dp height. The 1→1 alpha animator changes nothing visible; its
     * start and end hooks time the swap. At the start it freezes the list and hides the keyboard,
     * and at the end the voice placeholder takes the board height. It also restores alpha after
     * hideBoardShowKeyBoard faded it out.
     */
    private fun showBoardHiddenKeyBoard(unLock: Boolean) {
        val mBoardLayoutParams = mBoardContainer.layoutParams
        mBoardLayoutParams.height = ScreenUtils.dp2px(context, 250f)
        val animator = ObjectAnimator.ofFloat(mBoardContainer, "alpha", 1.0F, 1.0F)
        animator.duration = DURATION_SWITCH_EMOTION_KEYBOARD
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                lockHeight()
                mExtensionViewModel?.setSoftInputKeyBoard(false)
            }

            override fun onAnimationEnd(animation: Animator) {
                setVoiceKeyBoardPlaceHolderHeight(mBoardContainer.layoutParams.height)
            }
        })
        animator.start()
    }

    /**
     * Marks the board open, then picks its height from the current mode. Voice map and emoticon
     * and chat assistant use 250dp. Voice adds the input row height, for example 750px plus a
     * 150px row gives 900px at density 3. Any other mode uses the last keyboard height
     * SoftKeyboardUtil recorded. The voice placeholder is set at once to the chosen height.
     */
    private fun showBoardUnLockHeight() {
        mExtensionViewModel?.extensionBoardState?.value = true //展示聊天底部板块
        var boardHeight = 250f
        if (mExtensionViewModel?.inputModeLiveData?.value == VoiceMapInput) {
            val fUid = targetId
            if (fUid != null) {
                // The voice map's second line depends on a private chat with a friend whose
                // blockedStatus is 0 and on two whitelist checks. Every other case hides it at
                // once.
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    val friendInfo = getFriendRelationManager().getFriend(fUid)
                    if (friendInfo != null && friendInfo.blockedStatus == 0) {

                        // The two checks are nested, so the second line is decided only after both
                        // answer. That may be after the board height below has already been set;
                        // the height stays 250dp either way.
                        UserInfoServiceManager.checkEntranceWhiteList { isEntrance ->
                            UserInfoServiceManager.checkVipWhiteList { isVip ->
                                if (isEntrance && isVip) {
                                    mVoiceMapPanel?.isShowSecondLine(true)
                                    boardHeight = 250f
                                } else {
                                    mVoiceMapPanel?.isShowSecondLine(false)
                                }
                            }
                        }

                    } else {
                        mVoiceMapPanel?.isShowSecondLine(false)
                    }

                } else {
                    mVoiceMapPanel?.isShowSecondLine(false)
                }
            } else {
                mVoiceMapPanel?.isShowSecondLine(false)
            }


            mBoardContainer.layoutParams.height = ScreenUtils.dp2px(context, boardHeight)
        } else if (mExtensionViewModel?.inputModeLiveData?.value == VoiceInput) {
            var inputLayoutHeight = 0
            if (mLayoutInputAndSwitch != null) {
                inputLayoutHeight = mLayoutInputAndSwitch!!.height
            }
            mBoardContainer.layoutParams.height =
                ScreenUtils.dp2px(context, 250f) + inputLayoutHeight
        } else if (mExtensionViewModel?.inputModeLiveData?.value == ChatAssistantMode) {
            mBoardContainer.layoutParams.height = ScreenUtils.dp2px(context, 250f)
        }
        /**
         * 切换到表情板面Mode
         */
        else if (mExtensionViewModel?.inputModeLiveData?.value == EmoticonMode) {
            mBoardContainer.layoutParams.height = ScreenUtils.dp2px(context, 250f)
        }
        /**
         * 切换到主键盘Mode
         */
        else {
            // With no panel mode, the board imitates the keyboard, so switching between them does
            // not shift the input row.
            mBoardContainer.layoutParams.height = SoftKeyboardUtil.getSoftKeyboardHeight(mActivity)
            mInputPanelContainer.setBackgroundResource(R.color.transparent)
        }
        val animator = ObjectAnimator.ofFloat(mBoardContainer, "alpha", 1.0F, 1.0F)
        animator.duration = DURATION_SWITCH_EMOTION_KEYBOARD
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                mExtensionViewModel?.setSoftInputKeyBoard(false)
            }
        })
        animator.start()
        setVoiceKeyBoardPlaceHolderHeight(mBoardContainer.layoutParams.height)
    }

    private fun showGiftView() {
        // Does nothing without a target id. Otherwise it loads the gift view for scene type 3
        // before sliding it in.
        val fUid = targetId ?: return
        setAnimViewData(3, fUid)
        setGiftViewStatus(true)
    }

    private fun showInputContainer(isShow: String) {
        // Returns early when the marker is unchanged, so the panel is not removed and re-added on
        // every dispatch. Only INPUT_SHOW puts the input panel back. Other markers, such as the
        // empty string from VoiceInput, leave the container empty but visible. A following
        // TextInput dispatch then re-adds the panel.
        if (mPreShowInput == isShow) {
            return
        }
        mInputPanelContainer.removeAllViews()
        if (INPUT_SHOW == isShow) {
            mInputPanelContainer.addView(inputPanel?.rootView)
        } else if (SEARCH_SHOW == isShow) {
            // 搜索模式下不放入输入面板
        }
        mPreShowInput = isShow
        mInputPanelContainer.visibility = VISIBLE
    }

    private fun slideDisplayBoard(view: View? = null) {
        // The slide-in runs only when coming from no mode or NorMalMode. Switching between panel
        // modes swaps content without animating.
        if (mPreInputMode == null || mPreInputMode == NorMalMode) {
            mRoot.startAnimation(
                getSlideInAnimation()
            )
        }
        // The root becomes visible only after the panel view is posted, so a null view leaves the
        // root's visibility unchanged.
        view?.post {
            mRoot.visibility = VISIBLE
        }
        showInputContainer(INPUT_SHOW)
        showBoard()
        if (mExtensionViewModel?.isFromStateDetailFragment != true) {
            mInputPanelContainer.visibility = VISIBLE
        }
        // The board holds a single panel; the previous one is removed before the new one is added.
        mBoardContainer.removeAllViews()
        mBoardContainer.addView(view)
    }

    private fun switchInputLayoutBottomPlaceHolderVisibility(show: Boolean) {
        if (show) {
            mBottomPlaceHolder?.visibility = VISIBLE
        } else {
            mBottomPlaceHolder?.visibility = GONE
        }
    }

    /**
     * Undoes the weight set to 0 by lockHeight. Calling it without a placeholder does nothing.
     */
    private fun unlockHeight() {
        mRecyclerView ?: return
        val layoutParams = mRecyclerView?.layoutParams
        layoutParams as LayoutParams
        layoutParams.weight = 1f
    }

    /**
     * Applies one mode per dispatch. Each non-null mode first posts an ActiveActionMessageBean for
     * this conversation. Every branch that does not return early finishes by adding 20dp to the
     * board's current height. Branches that assign a height first end at that height plus 20dp;
     * the others add 20dp to whatever height was already there.
     */
    private fun updateInputMode(
        inputMode: InputMode?,
         activity: ComponentActivity,
         lifecycleOwner: LifecycleOwner,
         conversationType: Conversation.ConversationType,
         targetId: String
    ) {
        inputMode ?: return

        EventBus.getDefault()
            .post(ActiveActionMessageBean(targetId, conversationType, null))
        LogUtils.i(
            TAG,
            "mExtensionViewModel?.inputModeLiveData?.value:  " + mExtensionViewModel?.inputModeLiveData?.value
        )

        // A repeated TextInput while typing with the keyboard up, or a missing edit text, returns
        // before any layout change, including the 20dp increase.
        if (inputMode == TextInput) {
            val editText = mExtensionViewModel?.editTextWidget
            if (editText == null || editText.text == null || isEditTextSameProperty(
                    editText
                )
            ) {
                return
            }

            mLineSegmentation?.visibility = GONE
            showInputContainer(INPUT_SHOW)


            // With text or focus and no back press, the keyboard is requested only if it is
            // hidden. If the board is closed the keyboard is asked for directly; if it is open the
            // board fades first. An empty, unfocused field or a back press collapses to the plain
            // input row.
            if (editText.text.isNotEmpty() || editText.isFocused) {
                if (!isBackPressed) {
                    if (mActivity != null && mExtensionViewModel?.isSoftInputShow == false) {
                        if (mExtensionViewModel?.extensionBoardState?.value == false) {
                            mExtensionViewModel?.setSoftInputKeyBoard(true)
                            mExtensionViewModel?.extensionBoardState?.value = false
                        } else {
                            hideBoardShowKeyBoard()
                        }
                    }
                    inputBounceUp(true)
                } else {
                    mExtensionViewModel?.setSoftInputKeyBoard(false)
                    mExtensionViewModel?.extensionBoardState?.value = false
                    inputBounceUp(false)
                    mLineSegmentation?.visibility = GONE
                }
            } else {
                mExtensionViewModel?.setSoftInputKeyBoard(false)
                mExtensionViewModel?.extensionBoardState?.value = false
                inputBounceUp(false)
                mLineSegmentation?.visibility = GONE
            }
            llyInput.setBackgroundResource(R.color.transparent)
        } else if (inputMode == VoiceInput || inputMode == VoiceMapInput || inputMode == ChatAssistantMode) {
            if (inputMode == VoiceInput) {
                showInputContainer("")
                showBoard()
                if (mExtensionViewModel?.isFromStateDetailFragment != true) {
                    mInputPanelContainer.visibility = VISIBLE
                }
                mBoardContainer.removeAllViews()
                mLayoutInputAndSwitch?.visibility = View.INVISIBLE


                mBoardContainer.addView(mVoicePanel?.getView())
            } else {
                slideDisplayBoard(if (inputMode == VoiceMapInput) mVoiceMapPanel?.view else chatAssistantPanel?.view)
            }
            // Under the Space theme the line color follows the light or dark mode from applyTheme;
            // other themes use one fixed color.
            if (currentThemeMode == ThemeMode.Space) {
                mLineSegmentation?.setBackgroundResource(if (mode == Mode.LIGHT) R.color.color_0b0b0b_5 else R.color.color_white_05)
            } else {
                mLineSegmentation?.setBackgroundResource(R.color.white_alpha_10)
            }
            mLineSegmentation?.visibility = VISIBLE
            llyInput.setBackgroundResource(R.color.color_FFFFFF_95)
            inputBounceUp(true, false)
        } else if (inputMode == EmoticonMode) {
            mLineSegmentation?.visibility = GONE
            showInputContainer(INPUT_SHOW)
            showBoard()
            if (mExtensionViewModel?.isFromStateDetailFragment != true) {
                mInputPanelContainer.visibility = VISIBLE
            }
            mBoardContainer.removeAllViews()
            // The emoticon board is built once and reused. Its first tab comes from
            // inputModeChangeTab, or -1 if that is unset.
            if (interactiveBoard == null) {
                interactiveBoard = InteractiveBoard(
                    activity,
                    lifecycleOwner,
                    mBoardContainer,
                    conversationType,
                    targetId
                )
                interactiveBoard?.targetSelectedTab = mExtensionViewModel?.inputModeChangeTab?.value?:-1
            }
            if (mPreInputMode == null || mPreInputMode == NorMalMode) {
                mRoot.startAnimation(
                    getSlideInAnimation(
                    )
                )
            }
            // Posting after the view is queued shows the root only once the emoticon board is
            // attached.
            interactiveBoard?.getView()?.post {
                mRoot.visibility = VISIBLE
            }

            mLayoutInputAndSwitch?.setBackgroundResource(R.color.transparent)
            mBoardContainer.addView(interactiveBoard?.getView())
            llyInput.setBackgroundResource(R.color.color_FFFFFF_95)
            mExtensionViewModel?.extensionBoardState?.value = true
            inputBounceUp(true)
        } else if (inputMode == SearchMode) {
            // Search mode shows no input panel and reserves an empty board as tall as the last
            // keyboard.
            showInputContainer(SEARCH_SHOW)
            mBoardContainer.layoutParams.height = SoftKeyboardUtil.getSoftKeyboardHeight(mActivity)
            mExtensionViewModel?.extensionBoardState?.value = true
            mBoardContainer.removeAllViews()

            mLineSegmentation?.visibility = INVISIBLE
        } else if (inputMode == PhotoMode) {
            showInputContainer(INPUT_SHOW)
            // Dispatching PhotoMode again while its board is open swaps back to the keyboard. Any
            // other case opens an empty board.
            if (mPreInputMode == inputMode && mExtensionViewModel?.extensionBoardState?.value == true) {
                hideBoardShowKeyBoard()
            } else {
                showBoard()
                mBoardContainer.removeAllViews()
            }
        } else if (inputMode == RecommendMode) {
            //显示推荐
            val locations = IntArray(2)
            // The popup is placed with its bottom at the input container's top: y is the
            // container's screen top minus the popup height.
            mInputPanelContainer.getLocationOnScreen(locations)
            recommPannel?.showAtLocation(
                mInputPanelContainer,
                Gravity.NO_GRAVITY,
                locations[0],
                locations[1] - (recommPannel?.height ?: 0)
            )
        } else if (inputMode == NorMalMode) {


            showInputContainer(INPUT_SHOW)
            inputBounceUp(false)
            mLayoutInputAndSwitch?.visibility = View.VISIBLE
            mLayoutInputAndSwitch?.setBackgroundResource(R.color.transparent)
            mLineSegmentation?.setBackgroundResource(R.color.white_80)
            mLineSegmentation?.visibility = GONE

            // With text present, the second call hides the switch button; an empty field leaves it
            // as the first call set it.
            if (mExtensionViewModel?.editTextWidget?.text?.isNotEmpty() == true) {
                inputBounceUp(false, false)
            }

            llyInput.setBackgroundResource(R.color.transparent)


        }
        // 底部面板额外加高 20dp
        val boardLayoutParams = mBoardContainer.layoutParams
        // The addition uses the height already on the board, so the result depends on whether the
        // branch above assigned a height first.
        boardLayoutParams.height += getDpToPx(20)
        mBoardContainer.layoutParams = boardLayoutParams
    }

    fun addKeyboardListener(listener: OnKeyboardListener) {
        keyboardListenerList.add(listener)
    }

    /**
     * Stores the mode for later line colors and passes it to the what's-up and input panels only.
     */
    override fun applyTheme(mode: Mode) {
        this.mode = mode
        mWhatUpPanel?.applyTheme(mode)
        inputPanel?.applyTheme(mode)
    }

    /**
     * Null gives null; BOARD and any other value give the board container.
     */
    fun getContainer(type: ContainerType?): RelativeLayout? {
        return when (type) {
            null -> null
            ContainerType.ATTACH -> mAttachedInfoContainer
            ContainerType.INPUT -> mInputPanelContainer
            else -> mBoardContainer
        }
    }

    override fun getEmojiView(): View? {
        return null
    }

    override fun getRongExtensionView(): View {
        return this
    }

    /**
     * Reads and writes go through the view model, so both return or change nothing before binding.
     */
    override fun getVirtualStatus(): Map<String, Any?>? {
        return mExtensionViewModel?.otherStatuesMap
    }

    /**
     * True only while the gift view is shown with scene type 2, the scene whose callback in
     * setAnimViewData hides the view again.
     */
    fun giftViewCanClose(): Boolean =
        giftPresentViewIsShow && presentGiftView.sceneType == 2

    override fun initChangeWhatsUpState(listener: CommonRongExtensionManager.ChangeWhatsUpStateImpl) {

    }

    override fun initStateDetail(
        listener: CommonRongExtensionManager.StateDDetailOnResultImpl,
        storeOwner: ViewModelStoreOwner,
        type: Int
    ) {
        // ViewModelProvider returns the same instance for the same store owner. When
        // bindToConversation later uses that owner, it sees these flags, skips the what's-up
        // panel, and the keyboard listener leaves the view model alone.
        mExtensionViewModel = ViewModelProvider(storeOwner).get(RongExtensionViewModel::class.java)
        mExtensionViewModel?.isFromStateDetailFragment = true
        mExtensionViewModel?.fromStateType = type
        mExtensionViewModel?.stateDetailOnResultImpl = listener
    }

    /**
     * Handles back while the board is on screen; isShown also requires every ancestor to be
     * visible. setValue notifies active observers synchronously, so updateInputMode runs with
     * isBackPressed true before the flag is cleared. Returns true when the press was used.
     */
    fun interceptPackUpBoard(): Boolean {
        return if (mBoardContainer.isShown) {
            isBackPressed = true

            mExtensionViewModel?.inputModeLiveData?.setValue(NorMalMode)


            isBackPressed = false

            mExtensionViewModel?.packUpBoard()
            true
        } else
            false
    }

    override fun isFailMsg(msg: MessageContent?): Boolean = msg is FailMessage

    /**
     * True while the gift overlay is visible, the board state is open, or the keyboard is reported
     * shown. A null board state counts as closed.
     */
    override fun isKeyboardPop(): Boolean {
        return flyGiftContainer.visibility == VISIBLE || mExtensionViewModel?.let {
            val b = it.extensionBoardState.value ?: false
            b || it.isSoftInputShow
        } == true
    }

    fun moraInfo(moraInfo: MoraInfo) {

    }

    /**
     * 聊天背景色改变事件
     */
    @SuppressLint("ResourceType")
    @Subscribe
    fun onChatBackgroundChange(chatBackgroundChangeEvent: ChatBackgroundChangeEvent) {
        // Only events for this conversation apply. An empty color falls back to a fixed default. A
        // color string Color.parseColor rejects is logged, and the placeholder keeps its old
        // color.
        if (chatBackgroundChangeEvent.targetId == targetId) {
            try {
                val color =
                    if (!chatBackgroundChangeEvent.messageContent.backgroundColor.isNullOrEmpty()) {
                        Color.parseColor(chatBackgroundChangeEvent.messageContent.backgroundColor)
                    } else {
                        Color.parseColor("#F2EDDFD6")
                    }
                mKeyBoardPlaceHolder?.setBackgroundColor(color)
            } catch (e: Exception) {
                LogUtils.i(TAG, "chatBackgroundChangeEvent backgroundColor:  " + chatBackgroundChangeEvent.messageContent.backgroundColor)
            }
        }
    }

    /**
     * Delivered on the main thread because showGiftView changes views and starts animations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatPresentGifListEvent(chatPresentGifListEvent: ChatPresentGifListEvent) {
        showGiftView()
    }

    /**
     * Releases each panel and drops its reference, clears both listener lists and the mention
     * registration for this conversation, then destroys the view model. After this, calls on the
     * extension find null panels and do nothing.
     */
    override fun onDestroy() {
        mWhatUpPanel?.onDestroy()
        mWhatUpPanel = null

        inputPanel?.onDestroy()
        inputPanel = null
        atFriendsPannel?.onDestroy()
        atFriendsPannel = null
        recommPannel?.onDestroy()
        recommPannel = null

        interactiveBoard?.onDestroy()
        interactiveBoard = null

        keyboardStatusWatcher?.unRegister()
        keyboardStatusWatcher?.onDestroy()
        keyboardStatusWatcher = null

        mReplyPanel?.onDestroy()
        mReplyPanel = null

        mVoiceMapPanel = null
        mVoicePanel?.onDestroy()
        mVoicePanel = null


        chatAssistantPanel?.onDestroy()
        chatAssistantPanel = null

        mActivity = null
        keyboardListenerList.clear()
        mRongExtensionUIChangeListenerList.clear()
        RongMentionManager.getInstance()
            .unregisterInputListener(this)
        if (null != targetId) {
            RongMentionManager.getInstance()
                .onDestroy(
                    conversationType,
                    targetId
                )
        }
        RongMentionManager.getInstance().setInputListener(null)
        mExtensionViewModel?.onDestroy()
        mExtensionViewModel = null
        getXEventManager().unRegister(this)
    }

    override fun onEmojiClick(isFirst: Boolean) {
        // postValue delivers SearchMode on a later main-loop pass, while the container visibility
        // changes right away.
        mExtensionViewModel?.inputModeLiveData?.postValue(InputMode.SearchMode)
        mInputPanelContainer.visibility = if (isFirst) GONE else VISIBLE
    }

    override fun onMentionedInput(
        _conversationType: Conversation.ConversationType?,
        _targetId: String?
    ): Boolean {
        // The search is reset and the at-friends panel opened only if the panel was built during
        // binding. The searching flag is set and true returned in every case.
        if (atFriendsPannel != null) {
            mExtensionViewModel?.atFriendsSearchStringLiveData?.value = null
            mExtensionViewModel?.atFriendsSearchString?.clear()
            mExtensionViewModel?.atFriendsPannelIsShow?.value = true
        }
        mExtensionViewModel?.isAtSearching = true
        return true
    }

    fun onPause() {
        inputPanel?.onPause()
        // Only emoticon and text modes collapse the board when the host pauses; other modes keep
        // their state.
        if (mExtensionViewModel?.inputModeLiveData?.value == EmoticonMode || mExtensionViewModel?.inputModeLiveData?.value == TextInput)
            mExtensionViewModel?.collapseExtensionBoard()
    }

    fun onResume() {

    }

    override fun onUIChanged(uiMode: RongExtensionUIMode) {
        when (uiMode) {
            RongExtensionUIMode.IM -> {

            }
            RongExtensionUIMode.Space -> {

            }
        }
    }

    fun refresh() {
        // removeAllViews on the root drops every inflated child, but the gift view stays attached
        // to its old container. It is removed from that parent first, because adding a view that
        // still has a parent throws IllegalStateException. The old keyboard listener is removed
        // because initView creates and adds a new one.
        mRoot.removeAllViews()
        (presentGiftView.parent as? ViewGroup)?.removeView(presentGiftView)
        keyboardListenerList.remove(onKeyboardListener)
        initView(context)
    }

    override fun registerEvent() {
        mExtensionViewModel?.onCreate()
        // The contains check keeps a second registerEvent call from adding the listener twice,
        // which would run each keyboard change twice.
        if (!keyboardListenerList.contains(onKeyboardListener))
            keyboardListenerList.add(onKeyboardListener)
        RongMentionManager.getInstance().setInputListener(this)
        keyboardStatusWatcher?.register()
    }

    override fun resetEdittext(fragment: Fragment) {
        // Re-attaches the current edit text and board to the view model for this conversation;
        // nothing happens before the input panel exists.
        inputPanel?.editText?.let {
            mExtensionViewModel?.setAttachedConversation(
                conversationType,
                targetId,
                it,
                mBoardContainer,
                currentThemeMode
            )
        }
    }

    fun resetToDefaultView() {

    }

    override fun sendEmojiPic(path: String) {
        // Sends a local JPEG path as an image to targetId. The conversation type is always PRIVATE
        // here, whatever conversationType holds.
        val media = LocalMedia().apply {
            setMimeType("jpeg")
            setPath(path)
        }

        SendImageManager.getInstance().sendImage(
            Conversation.ConversationType.PRIVATE,
            targetId,
            media,
            true,
            1,
            false,
            null
        )
    }

    override fun sendMsg(editText: EditText, isText: Boolean) {
        // Only text sends re-attach the edit text first, so the view model reads the field that
        // triggered the send.
        if (isText) {
            mExtensionViewModel?.setAttachedConversation(
                conversationType,
                targetId,
                editText,
                mBoardContainer,
                currentThemeMode
            )
        }
        mExtensionViewModel?.let {
            it.onSendClick()
        }
    }

    override fun sendWhatGoingOn() {
        mExtensionViewModel?.sendWhatsUpMessage()
    }

    fun setAnimViewData(sceneType: Int, toUserId: String) {
        // The close callback hides the overlay only for scene type 2; other scenes stay until
        // closed elsewhere.
        presentGiftView.setData("PagePrivateLetterChat", sceneType, toUserId) {
            if (sceneType == 2) {
                setGiftViewStatus(false)
            }
        }
    }

    fun setAttachedInfo(attachedInfoView: View?) {
        // A null view clears the container, but the container is still made visible.
        mAttachedInfoContainer.removeAllViews()
        attachedInfoView?.let { mAttachedInfoContainer.addView(it) }
        mAttachedInfoContainer.visibility = VISIBLE
    }

    /**
     * Showing cancels any running animation, slides the overlay in, hides the input row and passes
     * the camera value from changePrivateChatCameraFov to onChange. Hiding plays the exit
     * animation; only when it ends are the overlay hidden, the input row restored and the gift
     * list reset. The flag changes at once in both cases.
     */
    fun setGiftViewStatus(isShow: Boolean) {
        if (isShow) {
            flyGiftContainer.visibility = View.VISIBLE
            flyGiftContainer.animation?.cancel()
            val loadAnimation =
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.anim_activity_bottom_enter
                )
            flyGiftContainer.startAnimation(loadAnimation)
            llyInput.visibility = View.GONE
            changePrivateChatCameraFov(
                1,
                targetId ?: "",
                Conversation.ConversationType.PRIVATE
            ) {
                onChange?.invoke(it)
            }
        } else {
            flyGiftContainer.animation?.cancel()
            val loadAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.anim_activity_bottom_exit
            )
            loadAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    flyGiftContainer.visibility = View.GONE
                    llyInput.visibility = View.VISIBLE
                    presentGiftView.resetGiftList()
                }

                override fun onAnimationRepeat(animation: Animation) {

                }

            })
            flyGiftContainer.startAnimation(loadAnimation)

        }
        giftPresentViewIsShow = isShow
    }

    //定制化 MesageList 与 InputPanel 的 distence。
    fun setInputLayoutMarginBottom(layoutMarginBottom: Int) {
        // Takes effect only through the post in initView, so it must be set before that post runs
        // or before refresh.
        this.layoutMarginBottom = layoutMarginBottom
    }

    fun setRongExtensionLocalTrackCallBack(callBack: RongExtensionLocalTrackCallBack?) {
        // Stored on the view model, so it is lost if called before binding.
        mExtensionViewModel?.localTrackCallBack = callBack
    }

    fun setThemeSwitchBtnClickListener(l: OnClickListener) {
        mOnSwitchBtnClickListener = l
    }

    override fun setVirtualStatus(map: Map<String, Any?>?) {
        mExtensionViewModel?.otherStatuesMap = map
    }

    override fun top(): Int {
        return this.top
    }

    override fun unRegisterEvent() {
        // Destroys the view model's registrations and detaches the keyboard handling;
        // registerEvent reverses it.
        mExtensionViewModel?.onDestroy()
        keyboardListenerList.remove(onKeyboardListener)
        keyboardStatusWatcher?.unRegister()
    }

    enum class ContainerType {
        ATTACH, INPUT, BOARD
    }

    /**
     * Shared by the input panel and the gift overlay; both forward their float value to the single
     * listener set here.
     */
    private var onChange: ((Float) -> Unit)? = null
    fun setOnChatListChangeListener(onChange: (Float) -> Unit) {
        this.onChange = onChange
    }

    fun bindToConversation(
        placeHolder: ViewGroup?,
        fragment: Fragment,
        conversationType: Conversation.ConversationType,
        targetId: String,
        formType: WhatUpType,
        theme: ThemeMode,
        isActiveGroup: Boolean = false
    ) {
        // Does nothing if the fragment has no activity. Otherwise the fragment becomes the store
        // owner, so the view model lives with the fragment, and views follow its view lifecycle.
        fragment.activity?.run {
            mIsActiveGroup = isActiveGroup
            bindToConversation(
                placeHolder,
                this,
                fragment,
                fragment.viewLifecycleOwner,
                conversationType,
                targetId,
                formType,
                theme
            )
        }
    }

    /**
     * Binds the view to one conversation in order: window and ids, view model, panels, default
     * input panel, observers, UI listeners, keyboard watcher. The observers registered here depend
     * on every panel already existing.
     */
    @SuppressLint("ResourceType")
    override fun bindToConversation(
         placeHolder: ViewGroup?,
         activity: ComponentActivity,
         storeOwner: ViewModelStoreOwner,
         lifecycleOwner: LifecycleOwner,
         conversationType: Conversation.ConversationType,
         targetId: String,
         formType: WhatUpType,
         theme: ThemeMode
    ) {
        currentThemeMode = theme
        mActivity = activity
        // 1.set params
        setSoftInputModeNothing()
        mRecyclerView = placeHolder
        this.conversationType = conversationType
        this.targetId = targetId
        // The placeholder behind the keyboard takes the conversation background so the reserved
        // area matches the chat.
        mKeyBoardPlaceHolder?.setBackgroundColor(
            GroupManagerService.getConversationInfoBgById(
                targetId
            )
        )

        // 2.new ExtensionViewModel
        mExtensionViewModel = ViewModelProvider(storeOwner).get(
            RongExtensionViewModel::class.java
        )

        // Open shows the board. Closed slides it out only if it has height and playSildeAni is
        // set; otherwise it hides at once. The voice placeholder collapses only when the keyboard
        // is down. The bottom placeholder shows only when neither the keyboard nor the board is
        // up.
        mExtensionViewModel?.extensionBoardState?.observe(lifecycleOwner) {
            if (it) {
                mBoardContainer.visibility = VISIBLE
            } else {
                if ((mBoardContainer.height > 0) && mExtensionViewModel != null && mExtensionViewModel?.playSildeAni!!) {
                    mRoot.startAnimation(getSlideOutAnimation())
                } else {
                    mBoardContainer.visibility = GONE
                }
                if (mExtensionViewModel?.isSoftInputShow == false) {
                    setVoiceKeyBoardPlaceHolderHeight(0)
                }
            }
            if (mExtensionViewModel!!.isSoftInputShow) {
                //有键盘放占位View
                switchInputLayoutBottomPlaceHolderVisibility(false)
            } else {
                switchInputLayoutBottomPlaceHolderVisibility(!it)
            }
        }
        // Any collapse of the extension board also hides the gift overlay.
        mExtensionViewModel?.collapseExtensionBoardState?.observe(lifecycleOwner) {
            setGiftViewStatus(false)
        }


        // 3.new ChatPanelView
        try {
            mVoicePanel = VoicePanel(
                activity,
                storeOwner,
                mBoardContainer,
                conversationType,
                targetId
            )
        } catch (e: Exception) {

        }

        mVoiceMapPanel = VoiceMapPanel(
            activity,
            storeOwner,
            mBoardContainer,
            conversationType,
            targetId
        )


        chatAssistantPanel = ChatAssistantPanel(
            activity,
            storeOwner,
            lifecycleOwner,
            mBoardContainer,
            conversationType,
            targetId
        )
        // The message list is looked up inside the placeholder and may be null if that id is
        // absent.
        val mRvMessage: RecyclerView? = mRecyclerView?.findViewById(R.id.rc_message_list)
        inputPanel = InputPanel(
            activity,
            storeOwner,
            lifecycleOwner,
            mInputPanelContainer,
            mInputStyle,
            conversationType,
            targetId,
            mRvMessage,
            mVoicePanelContainer
        )

        inputPanel?.setOnChatListChangeListener { value ->
            onChange?.invoke(value)
        }
        mVoiceMapPanel?.setGiftBtnClickCallback {
            showGiftView()
            localTrackClickGiftIcon()
        }
        // Requires the input panel's edit text to exist; the panel starts hidden until a mention
        // opens it.
        atFriendsPannel = AtFriendsPannel(
            activity,
            storeOwner,
            lifecycleOwner,
            mRcFriendSelected,
            targetId,
            inputPanel?.editText!!
        )
        atFriendsPannel?.gone()

        // stateDetailMode  模式
        if (mExtensionViewModel?.isFromStateDetailFragment != true) {
            mWhatUpPanel = WhatUpPanelNew(
                activity,
                storeOwner,
                mAttachedInfoWhatUp,
                conversationType,
                targetId,
                formType
            )
        }
        // For conversations where IMUtils hides the unity container, the what's-up row is emptied
        // here and the input panel gets its group action setup further down.
        if (IMUtils.isHideUnityContainer(targetId, conversationType)) {
            mAttachedInfoWhatUp.removeAllViews()
        }

        mReplyPanel = ReplyPanelNew(activity, storeOwner, lifecycleOwner, mAttachedInfoReply, targetId)

        mReplyPanel?.setOnClickListener {
            // Tapping the reply row brings back the what's-up row only in normal mode.
            if (mPreInputMode == NorMalMode) {
                mAttachedInfoWhatUp.visibility = VISIBLE
            }
        }

        // 4 导入聊天输入面板(默认)
        if (mInputPanelContainer.childCount <= 0) {
            mPreShowInput = INPUT_SHOW
            mInputPanelContainer.addView(inputPanel?.rootView)
        }

        inputPanel?.editText?.let { editText ->
            mExtensionViewModel?.setAttachedConversation(
                conversationType,
                targetId,
                editText,
                mBoardContainer, theme
            )
        }


        // On the first dispatch mPreInputMode is null, so the input panel is not told.
        // updateInputMode sees the old mode, and mPreInputMode is updated after it returns.
        mExtensionViewModel?.inputModeLiveData?.observe(lifecycleOwner) {
            if (mPreInputMode != null) {
                inputPanel?.mPreInputMode = it!!
            }
            updateInputMode(it, activity, lifecycleOwner, conversationType, targetId)
            mPreInputMode = it
        }
        mExtensionViewModel?.inputModeChangeTab?.observe(
            lifecycleOwner
        ) {
            // Only tab value 16 is forwarded to an existing emoticon board; other values reach it
            // only when it is first built.
            if (it == 16) {
                interactiveBoard?.targetSelectedTab = it
            }
        }

        // Fades the what's-up row in or out over 100ms, setting its visibility right away.
        mExtensionViewModel?.voiceWhatsUpVisibleStatus?.observe(lifecycleOwner) { visible ->
            if (visible) {
                val animator =
                    ObjectAnimator.ofFloat(mAttachedInfoWhatUp, "alpha", 0.0F, 1.0F)
                animator.duration = 100L
                animator.start()
                mAttachedInfoWhatUp.visibility = VISIBLE
            } else {
                val animator =
                    ObjectAnimator.ofFloat(mAttachedInfoWhatUp, "alpha", 1.0F, 0.0F)
                animator.duration = 100L
                animator.start()
                mAttachedInfoWhatUp.visibility = GONE
            }

        }

        mExtensionViewModel?.onCreate()
        // This view registers itself first, then each panel that exists, so setUIMode reaches all
        // of them.
        mRongExtensionUIChangeListenerList.add(this)
        inputPanel?.let { mRongExtensionUIChangeListenerList.add(it) }
        mVoiceMapPanel?.let { mRongExtensionUIChangeListenerList.add(it) }
        chatAssistantPanel?.let { mRongExtensionUIChangeListenerList.add(it) }
        mWhatUpPanel?.let { mRongExtensionUIChangeListenerList.add(it) }

        // 软键盘弹起的监听器
        setUIMode(theme)
        // Keyboard changes are ignored in SearchMode, in EmoticonMode when the keyboard opens (&&
        // binds tighter than ||), and whenever the input row is not visible, for example in
        // VoiceInput where it is INVISIBLE. All other changes go to every listener.
        keyboardStatusWatcher = KeyboardStatusWatcher(activity, lifecycleOwner) { visibility, height ->
            if (mExtensionViewModel?.inputModeLiveData?.getValue() == SearchMode
                || mExtensionViewModel?.inputModeLiveData?.getValue() == EmoticonMode && visibility) return@KeyboardStatusWatcher

            if (mLayoutInputAndSwitch?.getVisibility() != VISIBLE)
                return@KeyboardStatusWatcher
            keyboardListenerList.forEach {
                it.onKeyboardChange(visibility, height)
            }
        }

        val editText = mExtensionViewModel?.editTextWidget
        if (editText != null) {
            if (Conversation.ConversationType.GROUP === conversationType) {
                // In group chats, a delete key press goes to the mention manager with the cursor
                // position. Its result decides whether the key is consumed; all other keys return
                // false.
                editText.setOnKeyListener(label@ { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                        val cursorIndex = editText.selectionStart
                        return@label RongMentionManager.getInstance().onDeleteClick(
                            conversationType,
                            targetId,
                            editText,
                            cursorIndex
                        )
                    }
                    false
                })
            }
        }

        if (IMUtils.isHideUnityContainer(targetId, conversationType)) {
            inputPanel?.setActionGroup()
        }

        // Each echoed message refreshes the what's-up list when that panel exists, which it does
        // not in the state detail flow.
        mExtensionViewModel?.lastEchoMessage?.observe(lifecycleOwner) { message ->
            if (mWhatUpPanel != null) {
                mWhatUpPanel?.onRefreshList(message!!)
            }
        }
    }
}
