/*
 * Bottom input bar for the soulmate chat screen: typed text is sent as a text message through
 * IMCenter, while a keyboard watcher resizes a placeholder view so the bar stays above the
 * keyboard. init must run first, because it stores the target and conversation type, creates and
 * registers the watcher, and builds the adapter that setSoulmateMatchingEnterBeanValue later
 * attaches. Until then, adapter calls do nothing. The isShowKeyBoard flag, set only by
 * onKeyboardChange, is shared by inputViewHeight, isKeyboardPop and the placeholder reset after
 * the animator's animation ends. unRegister releases the watcher, and updateViewByUserStatus swaps
 * the input for a status banner.
 */
package com.rallenia.obteto.local.chat.ui.soulmate.widget

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obteto.qupid.question.proto.api.ApiQupidQuestionInit
import com.gyf.immersionbar.OnKeyboardListener
import com.md.im.MDLog
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.TextMessage
import com.rallenia.obteto.common.chat.listener.ObtetoSendMessageCallback
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.SoulmateBottomInputBinding
import com.rallenia.obteto.local.chat.imhepler.IMCenter
import com.rallenia.obteto.local.chat.ui.soulmate.AnimatorHelper
import com.rallenia.obteto.local.chat.ui.soulmate.SoulmateFragment
import com.rallenia.obteto.local.chat.ui.soulmate.adapter.QAEnterAdapter
import com.rallenia.obteto.local.chat.ui.soulmate.viewmodel.SoulmateViewModel
import com.rallenia.obteto.local.chat.widget.ChatGestureView
import com.rallenia.obteto.local.model.SoulmateMatchTimesModel
import com.rallenia.obteto.utils.KeyboardStatusWatcher
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import utils.SoulmateTrack
import utils.UserInfoServiceManager

class SoulmateInputView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), OnKeyboardListener,
    ChatGestureView.InPutView {

    /**
     * Inflating with attachToRoot true adds the layout as children of this LinearLayout. This must
     * stay declared before placeHeightAnimator, whose initializer reads inputBinding.
     */
    private val inputBinding = SoulmateBottomInputBinding.inflate(LayoutInflater.from(getContext()), this, true)
    private var viewModel: SoulmateViewModel? = null
    private var soulmateMatchingEnterBean: ApiQupidQuestionInit.Response? = null
    private var qAEnterAdapter: QAEnterAdapter? = null
    /**
     * Whether the helper's animation ends or is cancelled, the placeholder is collapsed, but only
     * if the keyboard is hidden by then.
     */
    private val placeHeightAnimator = AnimatorHelper(inputBinding.keyboardPlaceholder).also {
        it.listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                resetPlaceHolderHeight()
            }

            override fun onAnimationCancel(animation: Animator) {
                resetPlaceHolderHeight()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }
    }
    private var keyboardStatusWatcher: KeyboardStatusWatcher? = null
    private var targetId: String? = null
    private var conversationType: Conversation.ConversationType? = null

    private var isShowKeyBoard = false
    /**
     * The first positive keyboard height seen, used as a reference for later reports. Zero means
     * none has been recorded yet.
     */
    private var cacheHeight = 0
    var onKeyboardListener: OnKeyboardListener? = null

    /**
     * Changing layoutParams requests a layout, so this is skipped when the keyboard is showing or
     * the placeholder is already at zero height.
     */
    private fun resetPlaceHolderHeight() {
        if (!isShowKeyBoard && inputBinding.keyboardPlaceholder.height > 0) {
            val params = inputBinding.keyboardPlaceholder.layoutParams
            params.height = 0
            inputBinding.keyboardPlaceholder.layoutParams = params
        }
    }

    fun init(activity: Activity, soulmateViewModel: SoulmateViewModel, targetId: String, conversationType: Conversation.ConversationType, lifecycleOwner: LifecycleOwner) {
        this.targetId = targetId
        this.conversationType = conversationType
        viewModel = soulmateViewModel
        // Watcher events go straight to onKeyboardChange, and register() is called at once so
        // events start flowing.
        keyboardStatusWatcher = KeyboardStatusWatcher(activity, lifecycleOwner) { isPop, keyboard -> onKeyboardChange(isPop, keyboard) }
        register()
        inputBinding.etSoulMate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // The send button shows only while there is text. The background switches to the
            // rounded variant once the text wraps past one line.
            override fun afterTextChanged(editable: Editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    inputBinding.inputPanelSendBtn.makeGone()
                } else {
                    inputBinding.inputPanelSendBtn.makeVisible()
                }
                if (inputBinding.etSoulMate.lineCount > 1) {
                    inputBinding.etSoulMate.setBackgroundResource(R.drawable.soulmate_edit_input_background_white80_radius_12)
                } else {
                    inputBinding.etSoulMate.setBackgroundResource(R.drawable.soulmate_edit_input_background_white80)
                }
            }
        })
        inputBinding.etSoulMate.highlightColor = resources.getColor(android.R.color.holo_blue_light)
        // The collection is tied to the owner's lifecycle scope, and collectLatest drops work for
        // a stale value. If viewModel is null, nothing is collected.
        lifecycleOwner.lifecycleScope.launch {
            viewModel?.soulmateMatchLoading?.asSharedFlow()?.collectLatest {
                if (it) {
                    SoulmateFragment.changeSoulmateMood("matching", true)
                } else {
                    SoulmateFragment.changeSoulmateMood("standby", true)
                }
            }
        }

        // Empty text is ignored. Otherwise the field is cleared before the message is built, so
        // tpContent holds the only copy of the text.
        inputBinding.inputPanelSendBtn.setOnSafeClickListener {
            val tpContent = inputBinding.etSoulMate.text.toString()
            if (TextUtils.isEmpty(tpContent)) {
                return@setOnSafeClickListener
            }
            hideKeyboard()
            SoulmateTrack.clickWidgetSoulmateAIChat("send")
            inputBinding.etSoulMate.setText("")
            // Strip leading and trailing line breaks before sending
            val msgContent = tpContent.replace("^\n+|\n+$".toRegex(), "")
            // For "\n\nhi\nthere\n", the content sent is "hi\nthere". Only the runs at the two
            // ends are removed, and spaces are left as they are.
            val msg = Message.obtain(targetId, conversationType, TextMessage.obtain(msgContent))
            IMCenter.getInstance().sendMessage2(msg, null, null, object : ObtetoSendMessageCallback {
                override fun onAttached(message: Message) {}
                override fun onSuccess(message: Message) {
                    MDLog.d("SoulmateInputView", "send message success")
                }

                override fun onError(message: Message, errorCode: IMClient.ErrorCode) {

                }

                override fun onError(message: Message, errorCode: IMClient.ErrorCode, errMsg: String) {

                }

            })
        }
        // The adapter starts with a single dummy item of 0 and is not attached to the RecyclerView
        // here. setSoulmateMatchingEnterBeanValue replaces the items and attaches it.
        qAEnterAdapter = QAEnterAdapter()
        qAEnterAdapter?.viewModel = viewModel
        qAEnterAdapter?.setItemsData(listOf(0))
        updateViewByUserStatus()
    }

    /**
     * While the keyboard is up, the placeholder's height is left out. For example, a root of 900
     * px with a 600 px placeholder gives 300.
     */
    fun inputViewHeight(): Int {
        return if (isShowKeyBoard) {
            inputBinding.root.height - inputBinding.keyboardPlaceholder.height
        } else {
            inputBinding.root.height
        }
    }

    /**
     * Reports the view's layout top to ChatGestureView through the InPutView interface.
     */
    override fun top(): Int {
        return top
    }

    override fun isKeyboardPop(): Boolean {
        return isShowKeyBoard
    }

    fun onDestroy() {}

    override fun onKeyboardChange(
        isPopup: Boolean,
        keyboardHeight: Int,
    ) {
        MDLog.d(
            TAG, "onKeyboardChange isPopup:$isPopup isShowKeyBoard $isShowKeyBoard keyboardHeight:$keyboardHeight placeHeight:${inputBinding.keyboardPlaceholder.height}"
        )
        // A repeated state changes nothing. A repeated "hidden" still cancels any running
        // animation and collapses the placeholder, in case it kept a height.
        if (isPopup == isShowKeyBoard) {
            if (!isPopup) {
                placeHeightAnimator.animator?.cancel()
                resetPlaceHolderHeight()
            }
            return
        }

        // Fall back to the first seen height when the reported one is implausibly large
        val keyboardHeightProxy = if (keyboardHeight > 0) {
            // The first positive report becomes the cache. With a cache of 800, a report of 1300
            // exceeds 1200 and is replaced by 800, while 1100 passes as is. Zero or negative
            // reports pass unchanged.
            if (cacheHeight == 0) {
                cacheHeight = keyboardHeight
                keyboardHeight
            } else if (keyboardHeight > cacheHeight * 1.5) {
                cacheHeight
            } else {
                keyboardHeight
            }
        } else {
            keyboardHeight
        }
        // The flag flips now, while the size change is posted below. So isKeyboardPop and
        // inputViewHeight see the new state before the placeholder resizes.
        isShowKeyBoard = isPopup
        inputBinding.ivLine.isVisible = isPopup
        inputBinding.qaRecycleView.isVisible = !isPopup
        val params = inputBinding.keyboardPlaceholder.layoutParams
        // The captured params object is mutated after 50 ms. The outer listener is posted at 80 ms
        // on the same view, so it runs after the resize and receives the adjusted height, not the
        // raw one.
        inputBinding.keyboardPlaceholder.postDelayed({
            params.height = keyboardHeightProxy
            inputBinding.keyboardPlaceholder.layoutParams = params
        }, 50)
        inputBinding.keyboardPlaceholder.postDelayed({ onKeyboardListener?.onKeyboardChange(isPopup, keyboardHeightProxy) }, 80)
    }

    fun register() {
        keyboardStatusWatcher?.register()
    }

    fun setSoulmateMatchTimeInfo(data: SoulmateMatchTimesModel) {
        qAEnterAdapter?.soulmateMatchTimesData = data
    }

    /**
     * Replaces the adapter's items with the theme name, hands over the theme id, then attaches the
     * adapter with a horizontal layout manager and fades the side edges over 24 dp. If init has
     * not run, the adapter is null and nothing is attached.
     */
    fun setSoulmateMatchingEnterBeanValue(soulmateMatchingEnterBean: ApiQupidQuestionInit.Response) {
        this.soulmateMatchingEnterBean = soulmateMatchingEnterBean
        inputBinding.qaRecycleView.setFadingEdgeLength(24.getDpToPx())
        inputBinding.qaRecycleView.setHorizontalFadingEdgeEnabled(true)
        qAEnterAdapter?.setItemsData(listOf(soulmateMatchingEnterBean.themeInfo.themeName))
        qAEnterAdapter?.setThemeID(soulmateMatchingEnterBean.themeInfo.themeId)
        inputBinding.qaRecycleView.setAdapter(qAEnterAdapter)
        inputBinding.qaRecycleView.layoutManager = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
        qAEnterAdapter?.notifyDataSetChanged()
    }

    /**
     * The watcher is destroyed and dropped, so a later register() does nothing unless init runs
     * again.
     */
    fun unRegister() {
        keyboardStatusWatcher?.unRegister()
        keyboardStatusWatcher?.onDestroy()
        keyboardStatusWatcher = null
    }

    /**
     * A userStatus of 200 or more hides the input container and shows the banner. Exactly 200
     * shows the muted text with jyEndTime formatted as yyyy-MM-dd, and anything above shows the
     * freeze text.
     */
    fun updateViewByUserStatus() {
        val userInfo = UserInfoServiceManager
        if (userInfo.userStatus >= 200) {
            inputBinding.llMatchInputConatiner.visibility = GONE
            inputBinding.vsDissolution.label.text = if (userInfo.userStatus == 200) {
                String.format(context.getString(R.string.message_chat_group_bottom_muted), TimeUtils.long2Str(userInfo.getLocalUserInfo().jyEndTime, "yyyy-MM-dd"))
            } else {
                context.getString(R.string.message_chat_chat_center_freeze)
            }
            inputBinding.vsDissolution.vsDissolutionItem.visibility = VISIBLE
        } else {
            inputBinding.llMatchInputConatiner.visibility = VISIBLE
            inputBinding.vsDissolution.vsDissolutionItem.visibility = GONE
        }
    }

    companion object {
        /**
         * Used by the onKeyboardChange log. The send callback logs under its own literal tag.
         */
        private val TAG: String = "SoulmateFragment.SoulmateInputView"
    }
}
