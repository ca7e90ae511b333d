/*
 * Hosts a floating chat input bar that hovers over an activity, and lets another component show or
 * hide it through named actions. Send taps build a group TextMessage from the typed text and the
 * current user's info, then hand it to the chat service found by name. A keyboard watcher and a
 * layout listener both report the combined keyboard and input-bar height as
 * "kKeyboardAndInputBarHeightUpdate" events, with 0 when the bar goes away. The keyboard height
 * and the chat-list flag are shared state between these paths, and the "Ludo" business id changes
 * banning checks, error handling and outside-tap behaviour.
 */
package com.rallenia.obteto.local.floating

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import com.md.im.MDLog
import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.UserInfo
import com.md.message.TextMessage
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.SafeClickListener
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentFloatingInputBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.utils.KeyboardStatusWatcher
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.post

class FloatingInputFragment : BaseActionFragment<FragmentFloatingInputBinding>(), KeyboardListener,
    WindowApply {

    companion object {
        const val TAG = "FloatingInputFragment"
        const val PAGE_NAME = "FloatingInputFragment"
        fun newInstance(bundle: Bundle?): FloatingInputFragment {
            val floatingRoomFragment = FloatingInputFragment()
            floatingRoomFragment.arguments = bundle
            return floatingRoomFragment
        }
    }

    private var keyboardStatusWatcher: KeyboardStatusWatcher? = null
    private var keyBoardHeight: Int = 0
    private var isKeyboardShowed: Boolean = false
    private var gid: String? = null
    /**
     * The "gid" argument takes precedence, and the field is only the fallback when the arguments
     * hold no such string.
     */
    private fun getGid(): String? {
        return arguments?.getString("gid") ?: gid
    }

    override fun applyWindow(): Window? {
        return activity?.window
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isShowChatList = true
        MDLog.d(TAG, "onCreate gid:${getGid()}")
    }

    internal var businessId: String = ""
    private var isGameStart: Boolean = false
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The window is told not to resize for the keyboard, so the gap under the bar is made by
        // sizing vPlace in onKeyBoardShow instead.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        keyboardStatusWatcher = KeyboardStatusWatcher(requireActivity(), requireActivity()) { show, height ->
            MDLog.d(TAG, "keyboardStatusWatcher show: $show, height: $height")
            // Repeated reports with the same visibility and height are dropped, so each real
            // change posts only one height event.
            if (isKeyboardShowed == show && keyBoardHeight == height) return@KeyboardStatusWatcher
            isKeyboardShowed = show
            keyBoardHeight = height
            if (show) {
                onKeyBoardShow(height, viewBind.clParent.height)
            } else {
                onKeyBoardHide()
            }
        }
        // A missing "maxLength" argument reads as 0, and 0 or any negative value leaves the
        // field's limit unchanged.
        var maxLength = arguments?.getInt("maxLength") ?: 0
        if (maxLength > 0) {
            viewBind.flSendOrExtension.setMaxLength(maxLength)
        }
        viewBind.flSendOrExtension.setOnSendClickListener(SafeClickListener {
            if (TextUtils.isEmpty(viewBind.flSendOrExtension.getEditTextStr()) || TextUtils.isEmpty(getGid())) {
                MDLog.d(TAG, "onSendClick empty text or gid")
            } else {
                // Only the Ludo business blocks sending by status: exactly 200 picks the banned
                // text and any higher value, such as 201, picks the frozen text; other businesses
                // send regardless.
                if (UserInfoServiceManager.getUserStatus() >= 200 && "Ludo" == businessId) {
                    val message = if(UserInfoServiceManager.getUserStatus() == 200){
                        context?.getString(R.string.global_toast_account_banned)
                    } else {
                        context?.getString(R.string.global_toast_account_frozen)
                    }
                    ToastUtils.show(message)
                } else {
                    // Tracking runs before the send, so a click is recorded even if the send later
                    // fails.
                    trackSend()
                    val textMessage = TextMessage.obtain(viewBind.flSendOrExtension.getEditTextStr())
                    textMessage.userInfo = UserInfo(
                        UserInfoServiceManager.getUserId(),
                        UserInfoServiceManager.getNickName(),
                        Uri.parse(UserInfoServiceManager.getProfile())
                    )
                    val message =
                        Message.obtain(getGid(), Conversation.ConversationType.GROUP, textMessage)
                    message.isSaveToDB = true
                    message.extendGid = arguments?.getString("extendGid")
                    // A missing "extendGroupType" reads as 0.
                    message.extendGroupType = arguments?.getInt("extendGroupType") ?: 0
                    // If no service is found under this name, nothing is sent and no callback
                    // runs, so the typed text stays in the field.
                    val chatService = zap.of("ChatService") as IChatService?
                    chatService?.sendMessage(message, object : ICallback.ISendMessageCallback {
                        override fun onAttached(p0: Message?) {
                        }

                        // For Ludo a failed send shows a toast and keeps the text so the user can
                        // retry; other businesses clear the text as if the send had worked.
                        override fun onError(p0: Message?, p1: IMClient.ErrorCode?) {
                            if (businessId == "Ludo") {
                                ToastUtils.show(R.string.global_share_chat_toast_sendfailed)
                            } else {
                                // The view is changed only through the UI thread, not on whatever
                                // thread the callback arrives on.
                                activity?.runOnUiThread {
                                    viewBind.flSendOrExtension.editText.setText(null)
                                }
                            }
                        }

                        override fun onSuccess(p0: Message?) {
                            activity?.runOnUiThread {
                                viewBind.flSendOrExtension.editText.setText(null)
                            }
                        }
                    })
                }
            }
        })
        // This listener is removed again in onDestroyView.
        viewBind.clParent.viewTreeObserver.addOnGlobalLayoutListener(editLayoutListener)
        viewBind.ivChatList.setOnSafeClickListener {
            // The new state is broadcast as an event and the icon is refreshed to match.
            isShowChatList = !isShowChatList
            val json = JSONObject()
            json.put("show", isShowChatList)
            post(XBaseEvent("showOrHideFloatingChatList", json))
            updateChatListStateIcon()
        }
        updateChatListStateIcon()
    }

    private fun trackSend() {
        arguments?.getString("analysis")?.let {
            // If the "analysis" string does not parse to a JSON object, nothing is tracked.
            val json = it.getJSONObject()
            json?.let {
                LocalTrack.clickWidget { json }
            }
        }
    }

    private fun updateChatListStateIcon() {
        viewBind.ivChatList.setBackgroundResource(if (isShowChatList) R.mipmap.floating_chatlist_dismiss else R.mipmap.floating_chatlist_show)
    }

    private var isShowChatList: Boolean = true

    /**
     * The 0 height event is posted before the fragment is removed, so listeners learn the bar is
     * gone; the commit runs at once and even after state is saved.
     */
    private fun removeSelf() {
        val json = JSONObject()
        json.put("height", 0)
        post(XBaseEvent("kKeyboardAndInputBarHeightUpdate", json))
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            remove(this@FloatingInputFragment)
            commitNowAllowingStateLoss()
        }
    }

    //通过观察<clParent>的高度变化来更新键盘与输入栏的总高度
    private val editLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Starting at -1 makes the first layout pass count as a change.
        private var previousHeight = -1
        override fun onGlobalLayout() {
            val currentHeight = viewBind.clParent.height
            if (currentHeight != previousHeight) {
                previousHeight = currentHeight
                // Updates are posted only while a keyboard height is known; for example a 800 px
                // keyboard and a 120 px parent post 920.
                if (keyBoardHeight > 0) {
                    val json = JSONObject()
                    json.put("height", keyBoardHeight + viewBind.clParent.height)
                    post(XBaseEvent("kKeyboardAndInputBarHeightUpdate", json))
                }
            }
        }
    }

    /**
     * The totalBottom value is only logged; the posted height is recomputed from the current
     * parent height.
     */
    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {
        MDLog.d(TAG, "onKeyBoardShow keyBoardHeight:$keyBoardHeight totalBottom:$totalBottom")
        viewBind.flSendOrExtension.visibility = View.VISIBLE
        //设置占位View的高度 = keyBoardHeight
        viewBind.vPlace.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.height = keyBoardHeight
        }
        // Storing the height keeps the layout listener's sum in step with the last shown keyboard.
        this.keyBoardHeight = keyBoardHeight
        val json = JSONObject()
        json.put("height", keyBoardHeight + viewBind.clParent.height)
        post(XBaseEvent("kKeyboardAndInputBarHeightUpdate", json))
    }

    /**
     * Hiding clears the draft and posts 0, so a later show starts empty.
     */
    override fun onKeyBoardHide() {
        MDLog.d(TAG, "onKeyBoardHide")
        viewBind.clParent.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.bottomMargin = 0
        }
        viewBind.flSendOrExtension.editText.setText(null)
        viewBind.root.visibility = View.INVISIBLE
        val json = JSONObject()
        json.put("height", 0)
        post(XBaseEvent("kKeyboardAndInputBarHeightUpdate", json))
    }

    /**
     * Unknown actions are still resolved with "success", so the caller is never left without a
     * reply.
     */
    override fun onAction(action: String, params: JSONObject, resolver: ResultResolver) {
        if (action == "showInput") {
            viewBind.root.makeVisible()
            businessId = params.optString("businessId")
            isGameStart = params.optBoolean("isGameStart", false)
            showInputEditText()
            viewBind.flSendOrExtension.setBusinessId(businessId)
            resolver.success("success")
        } else if (action == "hideInput") {
            hideInput()
            resolver.success("success")
        } else {
            resolver.success("success")
        }
        // This runs after showInputEditText, so for Ludo it replaces the outside-tap listener set
        // there with one that calls hideInput.
        if ("Ludo" == businessId) {
            viewBind.root.setOnSafeClickListener {
                hideInput()
            }
        }
    }

    /**
     * Unlike onKeyBoardHide, this keeps the typed text and posts no height event.
     */
    private fun hideInput() {
        MDLog.d(TAG, "hideInputEditText")
        viewBind.flSendOrExtension.hideInputEditText()
        viewBind.root.visibility = View.INVISIBLE
    }

    private fun showInputEditText() {
        // For Ludo the parent gets a solid background and the chat-list toggle is hidden.
        if (businessId == "Ludo") {
            viewBind.clParent.setBackgroundColor(getColorRes(R.color.bg_static_base_p100))
            viewBind.ivChatList.makeGone()
            viewBind.root.setOnSafeClickListener {
                onKeyBoardHide()
            }
        }
        // Opening the field waits for the first draw and then another 100 ms before showing the
        // edit text.
        viewBind.flSendOrExtension.doOnPreDraw {
            viewBind.flSendOrExtension.postDelayed({
                viewBind.flSendOrExtension.showInputEditText()
            }, 100)
        }
    }

    /**
     * Both the layout listener and the keyboard watcher are released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBind.clParent.viewTreeObserver.removeOnGlobalLayoutListener(editLayoutListener)
        keyboardStatusWatcher?.unRegister()
        keyboardStatusWatcher?.onDestroy()
    }

    /**
     * Back presses are always consumed: the bar is hidden instead of the event going further.
     */
    override fun onBackEvent(): Boolean {
        hideInput()
        return true
    }
}
