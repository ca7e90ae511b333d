/*
 * Backs a chat input bar for one conversation. It watches the text field, tracks keyboard state,
 * and builds text, quick, flicker, whats-up, picture and video messages, which it hands to
 * IMCenter or to the picture and video senders. init stores the conversation, input field and
 * board layout, and must run before attach, which registers with EventBus and binds AtUserManager;
 * detach undoes both and cancels queued handler work. Typed text flows through the watcher into
 * @-mention search state, a 300-character cap and a 400 ms debounced keyword search whose result
 * goes to superChatData. When isExtensionEnable is set, sends read extra fields from extras and
 * report outcomes to resultIpi.
 */
package com.ralvifen.local.chat.conversation.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message as OsMessage
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout

import com.ralvifen.common.CommonRongExtensionManager.StateDDetailOnResultImpl
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.chat.ThemeMode
import com.ralvifen.common.chat.TypingStatusManager
import com.ralvifen.common.chat.TypingStatusSendInfo
import com.ralvifen.common.chat.TypingType
import com.ralvifen.common.chat.listener.TruelySendMessageCallback
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.MainApp
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.app.ChatApplication
import com.ralvifen.local.chat.conversation.extension.component.reply.ReplyData
import com.ralvifen.local.chat.conversation.extension.component.shanmengPanel.SMHotData
import com.ralvifen.local.chat.entity.FlickerMessage
import com.ralvifen.local.chat.entity.LocalMedia
import com.ralvifen.local.chat.entity.QuickMessage
import com.ralvifen.local.chat.entity.WhatsUpMessage
import com.ralvifen.local.chat.imhepler.IMCenter
import com.ralvifen.local.model.GroupMembers
import com.ralvifen.local.utils.SoundVibratorUtils
import com.ralvifen.utils.GsonUtils
import com.elvaren.improxy.compat.imlib.IRongCallback
import com.elvaren.improxy.compat.imlib.RongIMClient

import io.rong.common.RLog
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import unnamed.AtUserManager
import unnamed.BigTextInfo
import unnamed.CameraFovHelper
import unnamed.DensityUtil2
import unnamed.ForceFinishEvent
import unnamed.HttpClient
import unnamed.ListUtil
import unnamed.MediaUtil
import unnamed.PictureSender
import unnamed.RecoverInputEvent
import unnamed.RefreshEvent
import unnamed.ResourceUtil
import unnamed.SelectedMediaEvent
import unnamed.TrackInfo
import unnamed.ToastUtils
import unnamed.ApiCallback
import unnamed.VideoSender
import unnamed.EmojiUtil
import unnamed.uh
import unnamed.zg

import utils.AppStateObservable

/**
 * Holds per-conversation input state, so one instance serves one conversation and input field at a
 * time, as set by the latest init call.
 */
class RongExtensionViewModel(application: Application) : zg(application) {
    var isBoardVisible: Boolean = false
    var collapseLiveData: uh<Boolean> = uh<Boolean>()
        private set
    val isBoardExpandedLiveData: uh<Boolean> =
        uh<Boolean>()
    val isSearchVisibleLiveData: uh<Boolean> =
        uh<Boolean>()
    val atFriendsVisibleLiveData: uh<Boolean> =
        uh<Boolean>()
    val groupMembers: uh<List<GroupMembers>> = uh<List<GroupMembers>>()
    val atSearchKey: uh<String> = uh<String>()
    /**
     * Mirrors the characters typed after an @ while atMode is true; it is emptied whenever the
     * group input becomes empty or the mirroring step throws.
     */
    val atSearch: StringBuilder = StringBuilder()
    /**
     * Holds the last short all-digit input seen by afterTextChanged, and is the keyword that
     * loadSmHotList searches with.
     */
    private var lastKeyword: String = ""
    @SuppressLint("StaticFieldLeak")
    var inputEditText: EditText? = null
        private set
    var isFocus: Boolean = false

    var searchMessage: Boolean = false

    /**
     * Runs on the main looper and handles only what == 0, which afterTextChanged queues 400 ms
     * after a short numeric input. The search is skipped while
     * mAtContentComponentReplyLiveData.f() is non-null. Setting searchMessage first lets the
     * search response switch the input mode to RecommendMode.
     */
    private val mHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: OsMessage) {
                super.handleMessage(msg)
                if (msg.what == 0) {
                    if (mAtContentComponentReplyLiveData.f() != null) {
                        return
                    }
                    searchMessage = true
                    loadSmHotList(1)
                }
            }
        }

    /**
     * This class only ever sets atMode to false, when the group input is emptied; while it is
     * true, the watcher copies typed text into atSearch.
     */
    var atMode: Boolean = false
    private var conversationType: ConversationType? = null
    private var targetId: String? = null

    private var resizeListener: ((Float) -> Unit)? = null
    var resultIpi: StateDDetailOnResultImpl? = null
    var extras: Map<String, Any>? = null

    var isExtensionEnable: Boolean = false

    @SuppressLint("StaticFieldLeak")
    private var mExtensionBoardLayout: RelativeLayout? = null

    var extensionListener: TrackInfo? = null


    val mAtContentComponentReplyLiveData: uh<ReplyData> =
        uh<ReplyData>()
    val mWhatsUpStateLiveData: uh<WhatsUpState> =
        uh<WhatsUpState>()

    /**
     * Only 0 and 1 pick a reply block in the extension branch of sendTextMessage. The default of 2
     * matches neither, so that branch then sends an empty JSON extra.
     */
    var replyType: Int = 2
    val superChatData: uh<SMHotData> = uh<SMHotData>()

    var emojiShow: uh<Boolean> = uh<Boolean>()
        private set
    val mNotifyRequestCollapseLayout: uh<Boolean> = uh<Boolean>()

    val mInputModeLiveData: uh<InputMode> = uh<InputMode>()

    var stateText: String = ""
    var moreType: Int = 1
        private set
    var themeMode: ThemeMode = ThemeMode.IM
        private set

    /**
     * Relies on conversationType, targetId and inputEditText already being set by init. The
     * isRegistered guard makes repeat calls safe for EventBus. AtUserManager is cleared before
     * being rebound, so no mention state from an earlier binding carries over.
     */
    fun attach() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AtUserManager.getInstance().clear(conversationType, targetId)
        AtUserManager.getInstance().bind(conversationType, targetId, inputEditText)
    }

    /**
     * Removing all handler callbacks stops a queued debounced search from firing after detach. The
     * watcher is removed before inputEditText is dropped, because afterwards there is no reference
     * left to remove it from.
     */
    fun detach() {
        AtUserManager.getInstance().clear(conversationType, targetId)
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        resultIpi = null
        if (inputEditText != null) {
            inputEditText!!.removeTextChangedListener(textWatcher)
        }
        inputEditText = null
    }

    /**
     * Checks the input, clears the field, builds a TextMessage for the current conversation and
     * sends it along one of two paths. In the extension path, reply data comes from extras
     * according to replyType. Otherwise a pending ReplyData and an optional BigTextInfo are merged
     * into the JSON extra. Both paths report results to resultIpi only when isExtensionEnable is
     * true.
     */
    fun sendTextMessage(bigTextSize: BigTextInfo? = null) {
        // The first check catches a missing or empty field. The second check below catches
        // whitespace-only input: "   " passes the first check but trims to empty, so the field is
        // reset and nothing is sent.
        if (TextUtils.isEmpty(inputEditText?.getText())) {
            ToastUtils.show(com.rallenia.obteto.R.string.content_post_comment_toast_null)
            RLog.d(RongExtensionViewModel::class.java.getSimpleName(), "can't send empty content.")
            inputEditText?.setText("")
            return
        }
        if (TextUtils.isEmpty(inputEditText?.getText().toString().trim())) {
            ToastUtils.show(com.rallenia.obteto.R.string.content_post_comment_toast_null)
            RLog.d(RongExtensionViewModel::class.java.getSimpleName(), "can't send empty content.")
            inputEditText?.setText("")
            return
        }
        // Resetting the flag here means a search response already in flight will not switch the
        // input mode to RecommendMode.
        searchMessage = false
        val content: String = inputEditText?.getText().toString()
        // The same 300-character cap is enforced by the watcher's truncation. Text over the limit
        // is kept in the field, so the user can edit it.
        if (content.length > 300) {
            ToastUtils.show(R.string.content_exceed_the_limit_unable_to_send)
            return
        }
        inputEditText?.setTag("edit_Send")
        // Clearing the field before sending runs the watcher with an empty sequence. In a group
        // conversation this resets atSearchKey, atSearch and atMode.
        inputEditText?.setText("")
        val txtMsg: TextMessage = TextMessage.obtain(content)
        val message: Message = Message.obtain(targetId, conversationType, txtMsg)
        AtUserManager.getInstance().prepare(message)
        // When chat is disabled, no message is sent and the field stays cleared, but the feedback
        // sound at the end still plays.
        if (ChatApplication.isChatEnabled()) {
            val useResult: Map<String, Any>? = this.extras
            if (isExtensionEnable && useResult != null) {
                val isDirectEmoji: Boolean = useResult.get("isDirectEmoji") == true
                val extra: JSONObject = JSONObject()
                if (replyType == 0) {
                    // All three keys must be present for a state reply. state_id, state_img and
                    // doc_id are not checked, so a missing one is written as the text "null" by
                    // Kotlin's nullable toString.
                    if (useResult.get("virtual_img") != null && useResult.get("state_text") != null && useResult.get("virtual_state_text") != null) {
                        extra.put("senderId", useResult.get("state_id").toString() + "")
                        extra.put(
                            "replyTitle",
                            useResult.get("state_text").toString() + ""
                        )
                        extra.put(
                            "replyTextContent",
                            useResult.get("virtual_state_text").toString() + ""
                        )
                        extra.put(
                            "replyImagePath",
                            useResult.get("virtual_img").toString() + ""
                        )
                        extra.put(
                            "replyStateImagePathPublish",
                            useResult.get("state_img").toString() + ""
                        )
                        extra.put(
                            "replyStateDocID",
                            useResult.get("doc_id").toString() + ""
                        )
                        // Direct-emoji replies use message types 6 (state) and 7 (story) with a
                        // fixed bigTextSize of "21"; ordinary replies use 4 and 5.
                        if (isDirectEmoji) {
                            extra.put("replyMessageType", 6)
                            extra.put("bigTextSize", "21")
                        } else {
                            extra.put("replyMessageType", 4)
                        }
                        // Only state replies carry an expansion, starting with status_deleted set
                        // to "0".
                        message.setCanIncludeExpansion(true)
                        message.setExpansion(hashMapOf("status_deleted" to "0"))
                    }
                }
                if (replyType == 1) {
                    if (useResult.get("story_img") != null) {
                        extra.put("replyTitle", useResult.get("story_id"))
                        extra.put(
                            "replyImagePath",
                            useResult.get("story_img").toString() + ""
                        )
                        if (isDirectEmoji) {
                            extra.put("replyMessageType", 7)
                            extra.put("bigTextSize", "21")
                        } else {
                            extra.put("replyMessageType", 5)
                        }
                    }
                }
                // The content is read back from the message rather than from the local variable,
                // so the tripling below works on exactly what was sent. For example, a single
                // emoji "😀" is sent as "😀😀😀" when isDirectEmoji is true.
                val txtMessage: TextMessage = message.getContent() as TextMessage
                var sourceContent: String? = txtMessage.getContent()
                if (isDirectEmoji && EmojiUtil.isEmojiText(sourceContent)) {
                    // 直接表情时把内容重复三次
                    sourceContent = sourceContent + sourceContent + sourceContent
                }
                txtMessage.setContent(sourceContent)
                // The extra is always set on this path, even when it is just "{}" because no reply
                // block matched.
                message.getContent().setExtra(extra.toString())
                sendMessage(message)
            } else {
                // Reply fields are merged into any JSON already in the extra. If that JSON fails
                // to parse, the code starts from an empty object and the old extra is overwritten.
                val reply: ReplyData? = mAtContentComponentReplyLiveData.f()
                if (reply != null) {
                    var jo: JSONObject = JSONObject()
                    if (message.getContent().getExtra() != null) {
                        try {
                            jo = JSONObject(message.getContent().getExtra())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    jo.put("replyTitle", reply.title)
                    jo.put("senderId", reply.senderId)
                    jo.put("replyTextContent", reply.content)
                    jo.put("replyImagePath", reply.imageUrl)
                    jo.put("replyMessageType", reply.replyMessageType)
                    message.getContent().setExtra(jo.toString())
                }
                // Runs after the reply merge and parses the extra again, so reply and big-text
                // keys can sit side by side in one JSON object.
                if (bigTextSize != null) {
                    var jo: JSONObject = JSONObject()
                    if (message.getContent().getExtra() != null) {
                        try {
                            jo = JSONObject(message.getContent().getExtra())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    jo.put("bigTextStyle", bigTextSize.style.value)
                    jo.put("bigTextSize", bigTextSize.size)
                    message.getContent().setExtra(jo.toString())
                }
                IMCenter.getInstance()
                    .sendMessage2(
                        message,
                        null,
                        null,
                        object : TruelySendMessageCallback {
                            override fun onSuccess(message: Message?) {
                                if (isExtensionEnable) {
                                    if (resultIpi != null) {
                                        resultIpi!!.onSendFinish()
                                    }
                                }
                                // A successful send passes null to
                                // mAtContentComponentReplyLiveData. Errors leave it untouched, so
                                // the reply is still attached on the next attempt.
                                mAtContentComponentReplyLiveData.m(null)
                            }

                            override fun onError(
                                message: Message?,
                                errorCode: RongIMClient.ErrorCode?,
                                errorMsg: String?
                            ) {
                                if (isExtensionEnable) {
                                    if (resultIpi != null) {
                                        resultIpi!!.onError(errorMsg)
                                    }
                                }
                            }

                            override fun onAttached(message: Message?) {
                            }

                            override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                            }
                        })
            }
        }

        // Plays only when no early return was taken, that is, once the content passed the empty
        // and length checks.
        SoundVibratorUtils.feedback.play(4)
    }

    /**
     * Used by the extension branch of sendTextMessage. Its callback matches the inline one there:
     * success notifies resultIpi and passes null to the reply holder, and the three-argument
     * onError forwards errorMsg.
     */
    fun sendMessage(message: Message?) {
        IMCenter.getInstance()
            .sendMessage2(
                message,
                null,
                null,
                object : TruelySendMessageCallback {
                    override fun onSuccess(message: Message?) {
                        if (isExtensionEnable) {
                            if (resultIpi != null) {
                                resultIpi!!.onSendFinish()
                            }
                        }
                        //发送成功重置数据
                        mAtContentComponentReplyLiveData.m(null)
                    }

                    override fun onError(
                        message: Message?,
                        errorCode: RongIMClient.ErrorCode?,
                        errorMsg: String?
                    ) {
                        if (isExtensionEnable) {
                            if (resultIpi != null) {
                                resultIpi!!.onError(errorMsg)
                            }
                        }
                    }

                    override fun onAttached(message: Message?) {
                    }

                    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    }
                })
    }

    /**
     * Fades the board from alpha 1 to 0 over 150 ms, then sets it to GONE. The layout is left at
     * alpha 0, and the fade is skipped if the layout is null when the animation ends.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun fadeBoardView() {
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            mExtensionBoardLayout,
            "alpha",
            *floatArrayOf(1f, 0f)
        )
        animator.setDuration(150)
        animator.setInterpolator(AccelerateInterpolator())
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val layout: RelativeLayout? = mExtensionBoardLayout
                if (null != layout) {
                    layout.setVisibility(View.GONE)
                }
            }
        })
        animator.start()
    }

    /**
     * Attached by init only when isExtensionEnable is false, and removed in detach.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            var index: Int = start
            var concat: Int = count
            // 删除时 count 为 0，改用删除前的位置和负的长度
            if (count == 0) {
                // Example: deleting 2 characters that began at position 5 gives start 5, before 2,
                // count 0, so AtUserManager receives index 7 and length -2.
                index = start + before
                concat = -before
            }
            // Mention tracking happens only in group conversations. An empty sequence fully resets
            // the @ search state before AtUserManager sees the change.
            if (conversationType == ConversationType.GROUP) {
                if (sequence.isEmpty()) {
                    atSearchKey.o(null)
                    atSearch.setLength(0)
                    atMode = false
                }
                AtUserManager.getInstance().onTextChanged(
                    k().getApplicationContext(),
                    conversationType, targetId, index, concat, sequence.toString()
                )
            }
            if (atMode && !AtUserManager.isSuspended) {
                try {
                    // A pure insertion appends the new characters. A replacement first drops the
                    // last `before` characters of atSearch, then appends. Example: atSearch "ab"
                    // plus a one-character deletion gives before 1, count 0, so the result is "a".
                    if (before == 0) {
                        atSearch.append(sequence.subSequence(start, start + count))
                    } else {
                        atSearch.delete(atSearch.length - before, atSearch.length)
                        atSearch.append(sequence.subSequence(start, start + count))
                    }
                } catch (t: Throwable) {
                    atSearchKey.o(null)
                    atSearch.setLength(0)
                }
                atSearchKey.o(atSearch.toString())
                val res: String = atSearch.toString()
                if (res.isEmpty()) {
                    //文本为空时，自动隐藏@好友界面
                    atFriendsVisibleLiveData.o(false)
                }
            } else if (!AtUserManager.isSuspended) {
                atFriendsVisibleLiveData.o(false)
            }
            // Cuts the text back to 300 characters and puts the cursor at the end. setText runs
            // this watcher again, this time on text of exactly 300 characters.
            if (sequence.length > 300) {
                val cutStr: String = sequence.subSequence(0, 300).toString()
                inputEditText?.setText(cutStr)
                Selection.setSelection(inputEditText?.getText(), 300)
            }
        }

        override fun afterTextChanged(s: Editable) {
            // Debounce: non-empty all-digit input shorter than 6 characters, such as "123", queues
            // a what=0 message 400 ms out. Typing "1234" within that window cancels it and queues
            // a new one. Any other input cancels the pending search and passes null to
            // superChatData.
            if (!TextUtils.isEmpty(s) && s.length < 6 && DensityUtil2.isNumeric(s.toString())) {
                val dms: Long = 400
                if (mHandler.hasMessages(0)) {
                    mHandler.removeMessages(0)
                }
                val msg: OsMessage = OsMessage.obtain()
                msg.what = 0
                mHandler.sendMessageDelayed(msg, dms)
                lastKeyword = s.toString()
            } else {
                if (mHandler.hasMessages(0)) {
                    mHandler.removeMessages(0)
                }
                superChatData.m(null)
            }
        }
    }

    /**
     * The listener receives the values passed back by CameraFovHelper.zoom when a picture is sent
     * from onSelectedPictureEvent.
     */
    fun setResizeListener(resizeList: (Float) -> Unit) {
        resizeListener = resizeList
    }

    fun clearResizeListener() {
        resizeListener = null
    }

    /**
     * content must be non-null, otherwise !! throws. Type 0 sends no extra string; any other type
     * uses the flicker's describe for both string arguments of sendMessage2. Unlike the other
     * senders, onError reports the message's content extra instead of an error text.
     */
    fun sendQuickMessage(content: QuickMessage?) {
        val extra: String? = if (content!!.getType() == 0) null else content.getFlicker().describe
        val message: Message = Message.obtain(targetId, conversationType, content)
        IMCenter.getInstance().sendMessage2(
            message,
            extra,
            extra,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message?) {
                    LogUtils.v("sendQuickMessage", "onAttached")
                }

                override fun onSuccess(message: Message?) {
                    if (isExtensionEnable) {
                        if (resultIpi != null) {
                            resultIpi!!.onSendFinish()
                        }
                    }
                }

                override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    if (isExtensionEnable) {
                        if (resultIpi != null) {
                            val content: String? = message?.getContent()?.getExtra()
                            resultIpi!!.onError(content)
                        }
                    }
                }
            })
    }

    fun sendVideo(
        path: String?,
        source: Int,
        callback: RongIMClient.ResultCallback<Message>?
    ) {
        var uri: Uri = Uri.parse(path)
        if (TextUtils.isEmpty(uri.getScheme())) {
            uri = Uri.parse("file://" + path)
        }
        val duration: Long = MediaUtil.getDuration(MainApp.getInstance(), true, path)
        VideoSender.getInstance().sendVideo(
            IMCenter.getInstance().getContext(),
            conversationType,
            targetId,
            uri,
            duration,
            source,
            callback
        )
    }

    /**
     * Sends an empty WhatsUpMessage whose expansion has sendType "0", with empty strings as the
     * two string arguments. On success the sent message's id is passed to deleteMessages for the
     * same conversation.
     */
    fun sendWhatsUpMessage() {
        val content: WhatsUpMessage = WhatsUpMessage()
        val message: Message = Message.obtain(targetId, conversationType, content)
        message.setCanIncludeExpansion(true)
        val exMap: HashMap<String, String> = HashMap<String, String>()
        exMap.put("sendType", "0")
        message.setExpansion(exMap)
        IMCenter.getInstance()
            .sendMessage2(
                message,
                "",
                "",
                object : TruelySendMessageCallback {
                    override fun onSuccess(message: Message?) {
                        if (message != null) {
                            ChatServiceManager.getInstance().deleteMessages(
                                message.getConversationType(), message.getTargetId(),
                                intArrayOf(message.getMessageId()), null
                            )
                        }
                        if (isExtensionEnable) {
                            if (resultIpi != null) {
                                resultIpi!!.onSendFinish()
                            }
                        }
                    }

                    override fun onError(
                        message: Message?,
                        errorCode: RongIMClient.ErrorCode?,
                        errorMsg: String?
                    ) {
                        if (isExtensionEnable) {
                            if (resultIpi != null) {
                                resultIpi!!.onError(errorMsg)
                            }
                        }
                    }

                    override fun onAttached(message: Message?) {
                    }

                    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    }
                })
    }

    // 发送闪图消息
    fun sendFlickerMessage(flickerMessage: FlickerMessage) {
        // The feedback, input clearing and focus loss come first, so they happen on both paths.
        // With the extension enabled and virtual_state_text present, the flicker is wrapped as a
        // type-2 QuickMessage and the method returns early, which also skips the tracking call at
        // the end.
        SoundVibratorUtils.feedback.play(4)
        inputEditText?.setText("") // 发送完清空输入框
        setInputFocus(false)
        if (isExtensionEnable) {
            val useResult: Map<String, Any>? = this.extras
            if (useResult != null && useResult.get("virtual_state_text") != null) {
                val newQuickMessage: QuickMessage = QuickMessage()
                newQuickMessage.setType(2)
                newQuickMessage.setFlicker(flickerMessage)
                newQuickMessage.setStatus(useResult.get("state_text").toString() + "")
                newQuickMessage.setNickname(useResult.get("nickname").toString() + "")
                newQuickMessage.setVirtual_status(useResult.get("virtual_state_text").toString() + "")
                sendQuickMessage(newQuickMessage)
                return
            }
        }
        val message: Message = Message.obtain(targetId, conversationType, flickerMessage)
        IMCenter.getInstance()
            .sendMessage2(
                message,
                flickerMessage.describe,
                flickerMessage.describe,
                object : TruelySendMessageCallback {
                    override fun onSuccess(message: Message?) {
                        if (isExtensionEnable) {
                            if (resultIpi != null) {
                                resultIpi!!.onSendFinish()
                            }
                        }
                    }

                    override fun onError(
                        message: Message?,
                        errorCode: RongIMClient.ErrorCode?,
                        errorMsg: String?
                    ) {
                        if (isExtensionEnable) {
                            if (resultIpi != null) {
                                resultIpi!!.onError(errorMsg)
                            }
                        }
                    }

                    override fun onAttached(message: Message?) {
                    }

                    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    }
                })
        // Tracking runs right after the send is handed off, before its result is known.
        if (extensionListener != null) {
            extensionListener!!.trackEvent(
                "weshine_message",
                null
            )
        }
    }

    /**
     * Must be called before attach, which reuses the stored conversation and field. Passing a new
     * editText adds the watcher to it but does not remove the watcher from a previously stored
     * field.
     */
    fun init(
        conversationType: ConversationType?,
        targetId: String?,
        editText: EditText,
        mExtensionBoardLayout: RelativeLayout,
        themeMode: ThemeMode
    ) {
        this.conversationType = conversationType
        this.targetId = targetId
        inputEditText = editText
        if (!isExtensionEnable) {
            editText.addTextChangedListener(textWatcher)
        }
        this.mExtensionBoardLayout = mExtensionBoardLayout
        this.mWhatsUpStateLiveData.o(WhatsUpState.NormalState)
        if (conversationType == ConversationType.GROUP) {
            AtUserManager.getInstance().clear(conversationType, targetId)
            AtUserManager.getInstance().bind(conversationType, targetId, inputEditText)
        }
        this.themeMode = themeMode
    }

    /**
     * Runs on the main thread. A null event.message throws. Only text content is restored, and a
     * null text becomes "", with the cursor placed after the restored draft.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverInputMessageEvent(event: RecoverInputEvent) {
        val message: Message? = event.message
        if (message!!.getContent() is TextMessage) {
            var draftMsg: String = ""
            val msg: TextMessage? = message.getContent() as? TextMessage
            if (msg != null) {
                draftMsg = if (msg.getContent() == null) "" else msg.getContent().toString()
            }
            inputEditText?.setText(draftMsg)
            inputEditText?.setSelection(draftMsg.length)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPictureEvent(event: SelectedMediaEvent) {
        // The key pairs the theme name with the target id (for example "IM" plus "123" gives
        // "IM123"), so only the screen showing that conversation in that mode handles the event.
        if (event.key != this.themeMode.name + targetId) {
            // 非同个界面
            return
        }
        val lastStatus: TypingStatusSendInfo? =
            TypingStatusManager.getInstance().lastSendStatusInfo
        // Sends TypingType.END only if the last typing status sent was a photo or image status for
        // this same conversation.
        if (lastStatus != null && lastStatus.conversationType == conversationType
            && lastStatus.targetId == targetId
            && (lastStatus.typingType == TypingType.PHOTO
                    || lastStatus.typingType == TypingType.IMAGE)
        ) {
            TypingStatusManager.getInstance().sendTypingStatus(
                conversationType,
                targetId,
                TypingType.END
            )
        }
        //预览界面选择了媒体文件，发送消息则返回
        val topActivity: Activity? = AppStateObservable.Companion.getTopActivity()
        val topActivityName: String = topActivity?.getComponentName()?.getShortClassName() ?: ""
        // A capture (source 1) chosen from a preview or video player screen closes that screen
        // through ForceFinishEvent.
        if ((topActivityName.contains("PicturePreviewActivity") || topActivityName.contains("IMVideoPlayerActivity")) && event.source == 1) {
            EventBus.getDefault().post(ForceFinishEvent(true))
        }
        var sendType: String? = ""
        var mType: String? = ""
        var cameraType: String = ""
        if (ListUtil.isNotEmpty(event.pictures)) {
            // The values set in this loop do not depend on url, so after the loop mType and
            // cameraType hold the same result a single pass would give. A cameraFacing of 0 means
            // "front"; anything else, including null, means "back".
            for (url: String in event.pictures) {
                if (event.extras?.get("sendType") == 2) {
                    sendType = "reply_photo"
                } else if (event.source == 1 && mWhatsUpStateLiveData.f() == WhatsUpState.IReceive) {
                    sendType = "reply_photo"
                } else {
                    sendType =
                        if (event.source == 0) "import_photo" else "shoot_photo"
                }
                mType = sendType

                cameraType = if (event.cameraFacing != null && event.cameraFacing == 0) {
                    "front"
                } else {
                    "back"
                }
            }

            // Pictures collapse the board, reset the camera zoom to 0 (forwarding values to
            // resizeListener), fade the board and play feedback. The video branch below does none
            // of these.
            collapseExtensionBoard()
            val id: String? = targetId
            val type: ConversationType? = conversationType
            if (id != null && type != null) {
                CameraFovHelper.zoom(0, id, type) { value: Float ->
                    if (null != resizeListener) {
                        resizeListener!!.invoke(value)
                    }
                }
            }
            fadeBoardView()

            SoundVibratorUtils.feedback.play(4)

            // With the extension enabled, resultIpi first receives the whole picture list plus a
            // description and camera label. A capture made while in the IReceive state, or any
            // import, uses reply_picture; other captures use taking_picture.
            if (isExtensionEnable) {
                if (event.pictures.size > 0) {
                    var describe: String? = ""
                    if (event.source == 1 && mWhatsUpStateLiveData.f() == WhatsUpState.IReceive) {
                        describe = ResourceUtil.getString(R.string.reply_picture)
                    } else if (event.source == 1) {
                        describe = ResourceUtil.getString(R.string.taking_picture)
                    } else {
                        describe = ResourceUtil.getString(R.string.reply_picture)
                    }
                    if (resultIpi != null) {
                        resultIpi!!.onReceivePic(
                            event.pictures,
                            describe, ResourceUtil.getString(
                                if (event.cameraFacing != null && event.cameraFacing == 0) R.string.front_facing else R.string.rear
                            )
                        )
                    }
                }
            }
            // Each path is sent on its own with mimeType "jpeg". The flag argument is true only
            // for captures without a quickReply.
            for (path: String in event.pictures) {
                val media: LocalMedia = LocalMedia()
                media.path = path
                media.mimeType = "jpeg"
                PictureSender.getInstance()
                    .sendPicture(
                        conversationType, targetId, media, true, event.source,
                        event.source == 1 && event.quickReply == null,
                        object : RongIMClient.ResultCallback<Message>() {
                            override fun onSuccess(message: Message) {
                                // After a successful capture, a RefreshEvent is posted, and the
                                // IReceive state is moved back to NormalState.
                                if (event.source == 1) {
                                    EventBus.getDefault().post(RefreshEvent())
                                    if (mWhatsUpStateLiveData.f() == WhatsUpState.IReceive) {
                                        resetWhatsUpCount(0)
                                        mWhatsUpStateLiveData.m(WhatsUpState.NormalState)
                                    }
                                }
                                if (isExtensionEnable) {
                                    if (resultIpi != null) {
                                        resultIpi!!.onSendFinish(true, path)
                                    }
                                }
                            }

                            override fun onError(errorCode: RongIMClient.ErrorCode) {
                                if (isExtensionEnable) {
                                    if (resultIpi != null) {
                                        resultIpi!!.onError(errorCode.getMessage())
                                    }
                                }
                            }
                        })
            }

            if (extensionListener != null) {
                // A null event.index is reported as 0.
                extensionListener!!.trackPicture(
                    if (event.index != null) event.index else 0,
                    mType, cameraType
                )
            }
        } else if (ListUtil.isNotEmpty(event.videos)) {
            // Only reached when there are no pictures. Here "reply_video" needs both sendType 2
            // and source 1, while pictures need only sendType 2.
            val videoList = event.videos
            if (videoList != null) {
                for (url: String in videoList) {
                    sendType = if (event.extras?.get("sendType") == 2 && event.source == 1) {
                        "reply_video"
                    } else if (event.source == 0) {
                        "import_video"
                    } else {
                        "shoot_video"
                    }
                    mType = sendType
                    cameraType = if (event.cameraFacing != null && event.cameraFacing == 0) {
                        "front"
                    } else {
                        "back"
                    }
                }
            }
            if (extensionListener != null) {
                extensionListener!!.trackVideo(mType, cameraType)
            }
            val videos = event.videos
            if (videos != null) {
                for (videoPath: String in videos) {
                    // Video errors are ignored, and success does not notify resultIpi, unlike the
                    // picture path.
                    sendVideo(videoPath, event.source, object : RongIMClient.ResultCallback<Message>() {
                        override fun onSuccess(message: Message) {
                            if (event.source == 1) {
                                EventBus.getDefault().post(RefreshEvent())
                                if (mWhatsUpStateLiveData.f() == WhatsUpState.IReceive) {
                                    resetWhatsUpCount(0)
                                    mWhatsUpStateLiveData.m(WhatsUpState.NormalState)
                                }
                            }
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode) {
                        }
                    })
                }
            }
        }
    }

    /**
     * Skips the work when the requested focus already matches isFocus, which avoids repeated
     * keyboard calls.
     */
    fun setInputFocus(hasInputFocus: Boolean) {
        if (isFocus == hasInputFocus) {
            return
        }
        setKeyboardVisible(hasInputFocus)
    }

    /**
     * Showing waits 80 ms after requestFocus before asking for the keyboard. Hiding uses the
     * field's window token and then clears focus. isFocus is updated even when there is no input
     * field.
     */
    fun setKeyboardVisible(visible: Boolean) {
        val imm: InputMethodManager =
            k().getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        val editText: EditText? = this.inputEditText
        if (editText != null) {
            if (visible) {
                editText.requestFocus()
                editText.postDelayed(Runnable {
                    imm.showSoftInput(
                        editText,
                        InputMethodManager.RESULT_UNCHANGED_SHOWN
                    )
                }, 80)
            } else {
                imm.hideSoftInputFromWindow(
                    editText.getWindowToken(),
                    InputMethodManager.RESULT_UNCHANGED_SHOWN
                )
                editText.clearFocus()
            }
        }
        isFocus = visible
        if (visible) {
            // Only an explicit false is changed to true; a null value is left alone.
            if (isBoardExpandedLiveData.f() == false) {
                isBoardExpandedLiveData.o(true)
            }
        }
    }

    /**
     * The collapse request is always published first. A null targetId, SearchMode, or a board that
     * is already collapsed and unfocused each return early. SearchMode only hides the search view.
     */
    fun collapseExtensionBoard() {
        mNotifyRequestCollapseLayout.m(true)
        if (targetId == null) {
            return
        }
        if (mInputModeLiveData.f() == InputMode.SearchMode) {
            isSearchVisibleLiveData.m(false)
            return
        }
        if (isBoardExpandedLiveData.f() == false && !isFocus) {
            RLog.d(RongExtensionViewModel::class.java.getSimpleName(), "already collapsed, return directly.")
            return
        }
        RLog.d(RongExtensionViewModel::class.java.getSimpleName(), "collapseExtensionBoard")
        setInputFocus(false)
        isBoardExpandedLiveData.m(false)
        // The input mode is set to NorMalMode 20 ms later. If mExtensionBoardLayout is null, this
        // step is skipped.
        mExtensionBoardLayout?.postDelayed(Runnable {
            mInputModeLiveData.m(
                InputMode.NorMalMode
            )
        }, 20)
        val text: Editable? = inputEditText?.getText()
        // A pending reply is dropped only when the input is empty, so typed text keeps its reply
        // attached.
        if (text == null || text.length == 0) {
            mAtContentComponentReplyLiveData.m(null)
        }
    }

    /**
     * The JSON body is parsed into SMHotData and passed to superChatData. Failures are ignored, so
     * superChatData is left unchanged.
     */
    fun loadSmHotDetail(id: Int) {
        HttpClient.getSmHotDetail(
            id.toString(),
            object : ApiCallback<JSONObject>() {
                override fun onFailure(msg: String?) {
                }

                override fun onSuccess(t: JSONObject) {
                    val datas: SMHotData =
                        GsonUtils.getGson().fromJson<SMHotData?>(t.toString(), SMHotData::class.java)
                    superChatData.m(datas)
                }
            })
    }

    /**
     * Uses the keyword stored by afterTextChanged. The handler always asks for page 1.
     */
    fun loadSmHotList(pageNo: Int) {
        searchSmHot(pageNo, lastKeyword)
    }

    /**
     * The input mode switches to RecommendMode only if searchMessage was still true when the
     * response arrived. Both success and failure reset the flag, and a failure passes null to
     * superChatData.
     */
    fun searchSmHot(pageNo: Int, keyword: String) {
        HttpClient.getSmHotList(pageNo.toString(), keyword, object : ApiCallback<JSONObject>() {
            override fun onSuccess(t: JSONObject) {
                if (searchMessage) {
                    mInputModeLiveData.m(InputMode.RecommendMode)
                }
                val datas: SMHotData =
                    GsonUtils.getGson().fromJson<SMHotData?>(t.toString(), SMHotData::class.java)
                superChatData.m(datas)
                searchMessage = false
            }

            override fun onFailure(msg: String?) {
                superChatData.m(null)
                searchMessage = false
            }
        })
    }

    fun resetWhatsUpCount(count: Long) {
    }

    companion object
}
