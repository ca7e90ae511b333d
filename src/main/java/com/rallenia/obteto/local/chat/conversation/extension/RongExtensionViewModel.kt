/*
 * Drives the chat input extension: it holds the conversation, input field and board container
 * handed over by setAttachedConversation, and sends text, quick, flicker, WhatsUp, picture and
 * video messages through IMCenter and the media managers. A TextWatcher on the input feeds
 * @-mention search, caps the text at 300 characters and debounces a recommend search through a
 * main-thread Handler. Results go back to the UI through MutableLiveData fields and, when
 * isFromStateDetailFragment is set, through stateDetailOnResultImpl. setAttachedConversation must
 * run before onCreate, because onCreate binds the mention manager to the stored conversation and
 * EditText; onDestroy then unregisters and detaches the watcher. currentReplyData and
 * isSoftInputShow are shared across the sending, collapsing and keyboard paths.
 */
package com.rallenia.obteto.local.chat.conversation.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImExt
import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.IMClient.ErrorCode
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.md.message.TextMessage
import com.rallenia.obteto.common.CommonRongExtensionManager
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.ThemeMode
import com.rallenia.obteto.common.chat.TypingStatusManager
import com.rallenia.obteto.common.chat.TypingType
import com.rallenia.obteto.common.chat.listener.ObtetoSendMessageCallback
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.event.ClosePicturePreview
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.app.ChatApplication
import com.rallenia.obteto.local.chat.callback.RongExtensionLocalTrackCallBack
import com.rallenia.obteto.local.chat.conversation.extension.component.reply.ReplyData
import com.rallenia.obteto.local.chat.conversation.utils.checkNotEmpty
import com.rallenia.obteto.local.chat.conversation.utils.RongUtils
import com.rallenia.obteto.local.chat.entity.BigTextConfig
import com.rallenia.obteto.local.chat.entity.FlickerMessage
import com.rallenia.obteto.local.chat.entity.LocalMedia
import com.rallenia.obteto.local.chat.entity.QuickMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.entity.WhatsUpMessage
import com.rallenia.obteto.local.chat.event.RecoverInputMessageEvent
import com.rallenia.obteto.local.chat.feature.mention.RongMentionManager
import com.rallenia.obteto.local.chat.imhelpernew.isEchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.isNotProdEnv
import com.rallenia.obteto.local.chat.imhepler.IMCenter
import com.rallenia.obteto.local.chat.imhepler.SendImageManager
import com.rallenia.obteto.local.chat.imhepler.SendMediaManager
import com.rallenia.obteto.local.chat.utils.changePrivateChatCameraFov
import com.rallenia.obteto.local.model.GroupMembers
import com.rallenia.obteto.local.utils.PatternUtils
import com.rallenia.obteto.local.utils.SoundVibratorUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.sensitive.FuzzySensitiveFilterManager
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import service.friend.getFriendRelationManager
import utils.AppStateObservable
import utils.MediaUtils
import utils.SoulmateTrack
import utils.UserInfoServiceManager

/**
 * Views are kept as fields so one instance can fade the board, toggle the keyboard and rewrite the
 * input; they are filled by setAttachedConversation, and the EditText is dropped again in
 * onDestroy.
 */
class RongExtensionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Internal so that sendCostCheck4 can read it through its model parameter; it also forms the
     * tail of the requestId that picture events must match.
     */
    internal var mTargetId: String? = null

    /**
     * Faded and hidden by packUpBoard, and used by collapseExtensionBoard to post the delayed
     * input-mode reset.
     */
    @SuppressLint("StaticFieldLeak")
    private var mBoardContainer: RelativeLayout? = null
    private var mConversationType: Conversation.ConversationType? = null

    @SuppressLint("StaticFieldLeak")
    private var mEditText: EditText? = null
    var localTrackCallBack: RongExtensionLocalTrackCallBack? = null
    var isAtSearching: Boolean = false
    private var isFast = false
    /**
     * Read only when isFromStateDetailFragment is true; the keys consulted are isDirectEmoji,
     * virtual_img, state_text, virtual_state_text, state_id, state_img, doc_id, story_img,
     * story_id and nickname.
     */
    var otherStatuesMap: Map<String, Any?>? = null
    /**
     * When true, setAttachedConversation attaches no TextWatcher, and the send callbacks forward
     * success and errors to stateDetailOnResultImpl.
     */
    var isFromStateDetailFragment: Boolean = false
    var happenWhatsUpTime: Long = 0
    var playSildeAni: Boolean = false
    /**
     * Set by setOnResizeListener and called with the value that changePrivateChatCameraFov reports
     * after pictures are picked.
     */
    private var resizeList: ((Float) -> Unit)? = null
    var stateDetailOnResultImpl: CommonRongExtensionManager.StateDDetailOnResultImpl? = null
    var stateChangeWhatsUpImpl: CommonRongExtensionManager.ChangeWhatsUpStateImpl? = null

    fun getShanMengSearchData(page: Int, keyword: String) {
        return
    }

    /**
     * A non-null value makes sendTextMessage add reply fields to the message extra and stops the
     * handler's delayed recommend search. It is cleared after a successful text send and when the
     * board collapses with empty input.
     */
    val currentReplyData = MutableLiveData<ReplyData?>()

    /**
     * Reset to NormalState in setAttachedConversation; IReceive switches camera photos to the
     * reply_photo track label and the reply_picture caption.
     */
    val isWhatsUpTime: MutableLiveData<WhatsUpState> = MutableLiveData()


    /**
     * Uses the keyword captured by afterTextChanged, so the search follows the last short text
     * typed.
     */
    fun getShanMengSearchData(page: Int) {
        getShanMengSearchData(page, keyword);
    }

    /**
     * Posted true on every collapseExtensionBoard call, even when the early returns skip the rest.
     */
    val collapseExtensionBoardState = MutableLiveData<Boolean>()
    val extensionBoardState = MutableLiveData<Boolean>()


    val shanmengSearchPanel = MutableLiveData<Boolean>()

    /**
     * Only 0 and 1 pick a key set in sendTextMessage; any other value, including the default 2,
     * leaves the state-detail extra as an empty JSON object.
     */
    var fromStateType = 2

    /**
     * Message what=0 is the debounced recommend search from afterTextChanged. It is skipped while
     * a reply is being composed; otherwise isRecommend is set and page 1 is requested.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                if (currentReplyData.value != null) {
                    return
                }
                isRecommend = true
                getShanMengSearchData(1)
            }
        }
    }


    /**
     * Events are matched against mThemeModel.name followed by mTargetId, so selections made for
     * another conversation or theme are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPictureEvent(event: SelectedPicturesEvent) {
        if (event.requestId != "${mThemeModel.name}${mTargetId}") {
            return
        }
        val selectedPictures = event.selectedPictures
        val selectedVideos = event.selectedVideos
        MDLog.d(TAG, "onSelectedPictureEvent pictures: $selectedPictures videos: $selectedVideos")

        val selectPictures = event.selectedPictures
        val videos = event.selectedVideos
        MDLog.d(TAG, "onSelectedPictureEvent selectPictures: $selectPictures videos:$videos")
        // If the last typing status sent for this same conversation was PHOTO or IMAGE, END is
        // sent so that status is not left open once the media arrives.
        val typingStatusSendInfo = TypingStatusManager.getInstance().lastSendStatusInfo
        if (typingStatusSendInfo != null) {
            if (typingStatusSendInfo.conversationType == mConversationType && typingStatusSendInfo.targetId == mTargetId) {
                if (typingStatusSendInfo.typingType == TypingType.PHOTO || typingStatusSendInfo.typingType == TypingType.IMAGE) {
                    TypingStatusManager.getInstance().sendTypingStatus(mConversationType, mTargetId, TypingType.END)
                }
            }
        }
        //关闭预览界面
        val prevActivityName = AppStateObservable.getPrevActivity()?.componentName?.shortClassName ?: ""
        if (prevActivityName.contains("PicturePreviewActivity")
            || prevActivityName.contains("IMVideoPlayerActivity")
        ) {
            if (event.sourceType == 1) {//拍的，要关闭图片预览界面
                EventBus.getDefault().post(ClosePicturePreview(true))
            }
        }


        // Track labels for localTrackCallBack. They depend only on event fields, so every pass of
        // the loops below yields the same value.
        var pString = ""
        var cString = ""


        if (checkNotEmpty(event.selectedPictures)) {
            for (s in event.selectedPictures) {
                // Photo label: sendType 2 in extraMap gives reply_photo, sourceType 0 gives
                // import_photo, a camera shot while IReceive gives reply_photo, and anything else
                // gives shoot_photo. cameraDirection 0 maps to front and any other value to back.
                pString = if (event.extraMap != null && event.extraMap["sendType"] == 2) {
                    "reply_photo"
                } else {
                    if (event.sourceType == 0) {
                        "import_photo"
                    } else {
                        if (event.sourceType == 1 && isWhatsUpTime.value == WhatsUpState.IReceive) {
                            "reply_photo"
                        } else {
                            "shoot_photo"
                        }
                    }
                }
                cString = when (event.cameraDirection) {
                    0 -> {
                        "front"
                    }

                    else -> {
                        "back"
                    }
                }
            }
            // Collapse first, then ask changePrivateChatCameraFov with 0 for this conversation and
            // pass the resulting value to the resize listener if one is set.
            collapseExtensionBoard()
            val targetId = mTargetId
            val conversationType = mConversationType
            if (targetId != null && conversationType != null) {
                changePrivateChatCameraFov(0, targetId, conversationType) { value ->
                    if (resizeList != null) {
                        resizeList!!.invoke(value)
                    }
                }
            }


            // Fades the board out and plays the send sound before the uploads start.
            packUpBoard()
            SoundVibratorUtils.playSound(4)
            // For the state detail screen the caption is reply_picture for a camera shot while
            // IReceive, taking_picture for other camera shots and reply_picture for imports. The
            // facing label follows cameraDirection.
            if (isFromStateDetailFragment) {
                if (event.selectedPictures.size > 0) {
                    val replyMessage: String
                    replyMessage = if (event.sourceType == 1 && isWhatsUpTime.value == WhatsUpState.IReceive) {
                        getString(R.string.reply_picture)
                    } else if (event.sourceType == 1) {
                        getString(R.string.taking_picture)
                    } else {
                        getString(R.string.reply_picture)
                    }
                    stateDetailOnResultImpl?.onReceivePic(
                        event.selectedPictures,
                        replyMessage,
                        if (event.cameraDirection == 0) getString(R.string.front_facing) else getString(R.string.rear)
                    )
                }
            }

            // Each picture is sent as its own jpeg LocalMedia; the sixth argument is true only for
            // camera shots that carry no messageId.
            for (s in event.selectedPictures) {
                val media = LocalMedia()
                media.setPath(s)
                media.setMimeType("jpeg")
                SendImageManager.getInstance().sendImage(
                    mConversationType,
                    mTargetId,
                    media,
                    true,
                    event.sourceType,
                    event.sourceType == 1 && event.messageId == null,
                    pictureSendCallback(event, this, s),
                )
            }
            // A null photoNum is reported as 0.
            localTrackCallBack?.onPhotoClick(event.photoNum ?: 0, pString, cString)
        } else if (checkNotEmpty(event.selectedVideos)) {
            if (event.selectedVideos != null) {
                for (s in event.selectedVideos) {
                    // Unlike photos, reply_video needs both sendType 2 and sourceType 1; a camera
                    // video while IReceive is still labelled shoot_video.
                    pString = if (event.extraMap != null && event.extraMap["sendType"] == 2 && event.sourceType == 1) {
                        "reply_video"
                    } else {
                        if (event.sourceType == 0) {
                            "import_video"
                        } else {
                            "shoot_video"
                        }
                    }
                    cString = when (event.cameraDirection) {
                        0 -> {
                            "front"
                        }

                        else -> {
                            "back"
                        }
                    }
                }
            }
            localTrackCallBack?.onVideoClick(pString, cString)
            if (event.selectedVideos != null) {
                for (s in event.selectedVideos) {
                    // Each video is sent separately with the callback built by videoSendCallback.
                    sendVideo(s, event.sourceType, videoSendCallback(event, this))
                }
            }
        }
    }

    var model = MutableLiveData<Mode>()

    /**
     * The guard keeps a repeated onCreate from registering twice, which EventBus rejects. Mentions
     * are then reset and bound to whatever conversation and EditText are stored at this point.
     */
    fun onCreate() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        RongMentionManager.getInstance().reset(mConversationType, mTargetId)
        RongMentionManager.getInstance().bind(mConversationType, mTargetId, mEditText)
    }

    /**
     * Teardown order: clear mention state, drop pending recommend-search messages, stop receiving
     * events, then detach the watcher before the EditText reference is released.
     */
    fun onDestroy() {
        RongMentionManager.getInstance().reset(mConversationType, mTargetId)
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        stateDetailOnResultImpl = null
        if (mEditText != null) {
            mEditText!!.removeTextChangedListener(mTextWatcher)
        }
        mEditText = null
    }

    /**
     * Returns early when there is no target, when search mode is on (only the search panel
     * closes), or when the board is already closed and the keyboard hidden. Otherwise it hides the
     * keyboard, marks the board closed and resets the input mode 20 ms later on the container; if
     * the container is null, the mode stays as it is.
     */
    fun collapseExtensionBoard() {
        collapseExtensionBoardState.postValue(true)
        if (mTargetId == null) {
            return
        }
        if (inputModeLiveData.value == InputMode.SearchMode) {
            shanmengSearchPanel.postValue(false)
            return
        }
        if (extensionBoardState.value == false && !isSoftInputShow) {
            return
        }
        setSoftInputKeyBoard(false)
        extensionBoardState.postValue(false)
        mBoardContainer?.postDelayed({
            inputModeLiveData.postValue(InputMode.NorMalMode)
        },20L)
        //输入框为空时置空currentReplyData
        val length = mEditText?.text?.length
        if (length == null || length == 0) {
            currentReplyData.postValue(null)
        }

    }

    /**
     * Same as collapseExtensionBoard but without the target and already-closed checks, and the
     * input mode is reset at once instead of after a delay.
     */
    fun collapseNewPlayExtensionBoard() {
        if (inputModeLiveData.value == InputMode.SearchMode) {
            shanmengSearchPanel.postValue(false)
            return
        }
        setSoftInputKeyBoard(false)
        extensionBoardState.postValue(false)
        inputModeLiveData.postValue(InputMode.NorMalMode)
        val length = mEditText?.text?.length
        if (length == null || length == 0) {
            currentReplyData.postValue(null)
        }
    }

    /**
     * Restores the content of a TextMessage into the input only for the same target and
     * conversation type, and puts the cursor at the end of the text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecoverInputMessageEvent(event: RecoverInputMessageEvent) {
        val message = event.message
        if (message.targetId != mTargetId || message.conversationType != mConversationType) {
            return
        }
        if (message.content is TextMessage) {
            val content = message.content
            val string = (content as? TextMessage)?.content ?: ""
            mEditText?.setText(string)
            mEditText?.setSelection(string.length)
        }
    }

    /**
     * Sends with null second and third arguments. Only the three-argument onError forwards errMsg,
     * and success clears the pending reply.
     */
    private fun ordinaryMessage(message: Message) {

        IMCenter.getInstance().sendMessage2(
            message,
            null,
            null,
            object : ObtetoSendMessageCallback {
                override fun onError(message: Message, errorCode: ErrorCode) {
                }

                override fun onError(message: Message, code: ErrorCode, errMsg: String?) {
                    if (isFromStateDetailFragment) {
                        stateDetailOnResultImpl?.onError(errMsg)
                    }
                }

                override fun onAttached(message: Message) {
                }

                override fun onSuccess(message: Message) {
                    if (isFromStateDetailFragment) {
                        stateDetailOnResultImpl?.onSendFinish()
                    }
                    currentReplyData.postValue(null)
                }

            },
        )
    }

    /**
     * For a non-zero type, the flicker's describe text is passed as both the second and third
     * arguments of sendMessage2; for type 0 both stay null. On error the message's content extra
     * is forwarded.
     */
    private fun sendQuickMessage(quickMessage: QuickMessage) {
        var flickerText: String? = null
        if (quickMessage.type != 0) {
            flickerText = quickMessage.getFlicker().describe
        }
        val message = Message.obtain(mTargetId, mConversationType, quickMessage)
        IMCenter.getInstance().sendMessage2(
            message,
            flickerText,
            flickerText,
            object : ICallback.ISendMessageCallback {
                override fun onAttached(message: Message) {
                    LogUtils.v("sendQuickMessage", "onAttached")
                }

                override fun onError(message: Message?, errorCode: ErrorCode) {
                    if (isFromStateDetailFragment) {
                        stateDetailOnResultImpl?.onError(message?.content?.extra)
                    }
                }

                override fun onSuccess(message: Message) {
                    if (isFromStateDetailFragment) {
                        stateDetailOnResultImpl?.onSendFinish()
                    }
                }
            },
        )
    }

    /**
     * Tags and clears the input before sending. Leading and trailing newline runs are stripped, so
     * "\n\nhi\n" becomes "hi", while inner newlines stay.
     */
    fun sendTextMessage(text: String, config: BigTextConfig? = null, textHitType: Int = 0) {

        mEditText?.setTag("edit_Send")
        mEditText?.setText("")
        var content = TextMessage.obtain(text.replace(Regex("^\n+|\n+$"), ""))

        val msg = Message.obtain(mTargetId, mConversationType, content)
        // The hit type from the sensitive-word path travels with the message: 0 by default and
        // from sendCostCheck2.
        msg.setBlackWhiteWordHitReport(ObtetoImExt.BlackWhiteWordHitReport.newBuilder().setHitType(textHitType).build())
        // The mention manager sees the message before it is sent.
        RongMentionManager.getInstance().onSendToggleClick(msg)
        // When checkIMOpen is false nothing is sent, but the sound below still plays.
        if (ChatApplication.checkIMOpen()) {
            val otherStatuesMap = otherStatuesMap

            //发送文字消息时，其他字段
            if (isFromStateDetailFragment && otherStatuesMap != null) {
                // True only when isDirectEmoji holds Boolean true; a missing key counts as false.
                val direct = (otherStatuesMap["isDirectEmoji"] as Boolean?) == true
                val jsonObject = JSONObject()
                // Type 0 builds a reply only when virtual_img, state_text and virtual_state_text
                // are all present; direct emoji uses replyMessageType 6 with bigTextSize "21",
                // otherwise 4. The expansion marks status_deleted as "0".
                if (fromStateType == 0) {
                    // 回复文字
                    if (otherStatuesMap["virtual_img"] != null && otherStatuesMap["state_text"] != null && otherStatuesMap["virtual_state_text"] != null) {
                        jsonObject.put("senderId", otherStatuesMap["state_id"].toString())
                        jsonObject.put(
                            "replyTitle",
                            otherStatuesMap["state_text"].toString()
                        )
                        jsonObject.put(
                            "replyTextContent",
                            otherStatuesMap["virtual_state_text"].toString()
                        )
                        jsonObject.put("replyImagePath", otherStatuesMap["virtual_img"].toString())
                        jsonObject.put(
                            "replyStateImagePathPublish",
                            otherStatuesMap["state_img"].toString()
                        )

                        jsonObject.put("replyStateDocID", otherStatuesMap["doc_id"].toString())
                        if (direct) {
                            jsonObject.put("replyMessageType", 6)
                            jsonObject.put("bigTextSize", "21")
                        } else {
                            jsonObject.put("replyMessageType", 4)
                        }
                        msg.setCanIncludeExpansion(true)
                        val expansion = HashMap<String, String>()
                        expansion["status_deleted"] = "0"
                        msg.expansion = expansion
                    }
                } else if (fromStateType == 1) {
                    //对心情文字回复
                    if (otherStatuesMap["story_img"] != null) {
                        jsonObject.put("replyTitle", otherStatuesMap["story_id"])
                        jsonObject.put(
                            "replyImagePath",
                            otherStatuesMap["story_img"].toString()
                        )
                        if (direct) {
                            jsonObject.put("replyMessageType", 7)
                            jsonObject.put("bigTextSize", "21")
                        } else {
                            jsonObject.put("replyMessageType", 5)
                        }
                    }
                }
                // A direct-emoji text that contains an emoji is tripled, so "😀" becomes "😀😀😀". The
                // extra is written even when no branch matched, giving "{}".
                var contentStr = (msg.content as TextMessage).content
                if (direct) {
                    if (PatternUtils.containsEmoji(contentStr)) {
                        contentStr = contentStr + contentStr + contentStr
                    }
                }

                (msg.content as TextMessage).content = contentStr.replace(Regex("^\n+|\n+$"), "")
                msg.content.extra = jsonObject.toString()
                ordinaryMessage(msg)
            } else {
                // The reply fields are merged into any existing extra; unparsable JSON falls back
                // to a fresh object.
                val replyData = currentReplyData.value
                if (replyData != null) {
                    var extra = JSONObject()
                    if (msg.content.extra != null) {
                        try {
                            extra = JSONObject(msg.content.extra)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    extra.put("replyTitle", replyData.title)
                    extra.put("senderId", replyData.senderId)
                    extra.put("replyTextContent", replyData.content)
                    extra.put("replyImagePath", replyData.imageUrl)
                    extra.put("replyMessageType", replyData.replyMessageType)
                    msg.content.extra = extra.toString()
                }
                // Applied after the reply block, so one message can carry both reply fields and
                // bigTextStyle/bigTextSize in the same JSON.
                if (config != null) {
                    var extra = JSONObject()
                    if (msg.content.extra != null) {
                        try {
                            extra = JSONObject(msg.content.extra)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    extra.put("bigTextStyle", config.style.value)
                    extra.put("bigTextSize", config.size)
                    msg.content.extra = extra.toString()
                }
                // Same callback handling as ordinaryMessage: errors go to the state detail
                // callback, and success clears the reply.
                IMCenter.getInstance().sendMessage2(msg, null, null, object : ObtetoSendMessageCallback {
                    override fun onError(message: Message, errorCode: ErrorCode) {
                    }

                    override fun onError(message: Message, code: ErrorCode, errMsg: String?) {
                        if (isFromStateDetailFragment) {
                            stateDetailOnResultImpl?.onError(errMsg)
                        }
                    }

                    override fun onAttached(message: Message) {
                    }

                    override fun onSuccess(message: Message) {
                        if (isFromStateDetailFragment) {
                            stateDetailOnResultImpl?.onSendFinish()
                        }
                        currentReplyData.postValue(null)
                    }

                },)


            }
        }
        // Plays whether or not the IM check let the message through.
        SoundVibratorUtils.playSound(4)
    }

    /**
     * Clears the draft, then rejects empty or whitespace-only input with a toast and resets the
     * field. Text over 300 characters is refused; otherwise the sensitive-word check runs on the
     * IO dispatcher and the send happens on Main.
     */
    fun onSendClick(config: BigTextConfig? = null) {
        SoulmateTrack.clickCard("send")
        ChatServiceManager.getInstance().clearTextMessageDraft(mConversationType, mTargetId, null)
        if (!TextUtils.isEmpty(mEditText?.text) && !TextUtils.isEmpty(mEditText?.text.toString().trim())) {
            isRecommend = false
            val text = mEditText?.text.toString()
            if (text.length > 300) {
                ToastUtils.show(R.string.content_exceed_the_limit_unable_to_send)
                return
            }
            viewModelScope.launch(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                // The stored JSON maps target ids to the last check time; a missing target reads
                // as 0, so the first send to a non-friend is always checked.
                val filterResult = JSONObject(MMKVHelper.getValue("sensitiveFilterResult", "{}") as String)
                val (resultJson, lastFilterTime) = filterResult to filterResult.optLong(mTargetId, 0L)
                // 非好友且距上次检测超过5小时时先做敏感词检测
                if (System.currentTimeMillis() - lastFilterTime >= 18000000L
                    && !getFriendRelationManager().isFriend(mTargetId ?: "")
                ) {
                    // Runs only when at least 18,000,000 ms (5 hours) have passed and the target
                    // is not a friend. With a check 4 hours ago, this is skipped and
                    // sendCostCheck2 sends directly.
                    val hitWords = FuzzySensitiveFilterManager.getInstance(
                        UserInfoServiceManager.getRegion(),
                        MainApp.getInstance(),
                    ).findAll(text)
                    // No hits sends through sendCostCheck3; hits go to sendCostCheck4 with the
                    // distinct file names of the matched words.
                    if (hitWords.isEmpty()) {
                        withContext(Dispatchers.Main) {
                            sendCostCheck3(this@RongExtensionViewModel, text, config)
                        }
                    } else {
                        viewModelScope.launch(Dispatchers.Main) {
                            sendCostCheck4(hitWords.mapTo(HashSet()) { it.fileName }, this@RongExtensionViewModel, text, config, resultJson)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        sendCostCheck2(this@RongExtensionViewModel, text, config)
                    }
                    // The cost log below is written only for the filtered path.
                    return@launch
                }
                LogUtils.d(TAG, "sendTextMessage cost: ${System.currentTimeMillis() - startTime} ms")
            }
            return
        }
        ToastUtils.show(com.rallenia.obteto.R.string.content_post_comment_toast_null)
        mEditText?.setText("")
    }

    private fun sendVideo(
        videoPath: String,
        sourceType: Int,
        resultCallback: IMClient.ResultCallback<Message>,
    ) {
        var parse = Uri.parse(videoPath)
        if (TextUtils.isEmpty(parse.scheme)) {
            parse = Uri.parse("file://$videoPath")
        }
        val videoDuration = MediaUtils.getDuration(
            MainApp.getInstance(),
            true,
            videoPath,
        )
        SendMediaManager.getInstance().sendMedia(
            IMCenter.getInstance()
                .context,
            mConversationType,
            mTargetId,
            parse,
            videoDuration,
            sourceType,
            resultCallback,
        )
    }

    /**
     * Null before setAttachedConversation and after onDestroy.
     */
    val editTextWidget: EditText?
        get() = mEditText

    var previousPage = ""
    /**
     * The last short text seen by afterTextChanged; read by getShanMengSearchData(page).
     */
    private var keyword = ""

    /**
     * Attached only when isFromStateDetailFragment is false at the time of
     * setAttachedConversation.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val conversationType: Conversation.ConversationType? = mConversationType
            // Group chats only: empty text ends the @ search, and the mention manager gets each
            // edit.
            if (Conversation.ConversationType.GROUP == conversationType) {
                if (s.isEmpty()) {
                    atFriendsSearchStringLiveData.value = null
                    atFriendsSearchString.clear()
                    isAtSearching = false
                }
                var start = start
                var count = count
                // A pure deletion is turned into a negative count at the end of the removed span:
                // deleting 2 chars at 5 (before 2, count 0) becomes start 7, count -2.
                if (count == 0) {
                    start += before
                    count = -before
                }
                RongMentionManager.getInstance()
                    .onTextChanged(
                        getApplication<Application>().applicationContext,
                        mConversationType,
                        mTargetId,
                        start, count, s.toString(),
                    )
            }
            // While an @ search is active, the search string follows the edits: removed chars are
            // trimmed from the end and the new chars appended.
            if (isAtSearching && !RongMentionManager.isSearchSuppressed) {
                // These use the callback's own start and count; the adjusted copies above are
                // scoped to the group block.
                try {
                    if (before == 0) {
                        atFriendsSearchString.append(s.subSequence(start, start + count))
                    } else {
                        atFriendsSearchString.delete(
                            atFriendsSearchString.length - before,
                            atFriendsSearchString.length,
                        )
                        atFriendsSearchString.append(s.subSequence(start, start + count))
                    }
                } catch (ex: Throwable) {
                    // If trimming fails, for example when before exceeds the collected length, the
                    // search string is cleared. The lines below then publish "" and hide the
                    // panel.
                    atFriendsSearchStringLiveData.value = null
                    atFriendsSearchString.clear()
                }
                atFriendsSearchStringLiveData.value = atFriendsSearchString.toString()
                if (atFriendsSearchString.toString().isEmpty()) {
                    atFriendsPannelIsShow.value = false
                }
            } else {
                // Outside an active search the panel is hidden unless the mention manager
                // suppresses search.
                if (!RongMentionManager.isSearchSuppressed) {
                    atFriendsPannelIsShow.value = false
                }
            }
            // Truncates to 300 characters and moves the cursor to the end. The setText call
            // re-enters this watcher with exactly 300 characters, so it does not truncate again.
            if (s.length > 300) {
                val ss: String = s.subSequence(0, 300).toString()
                mEditText?.setText(ss)
                Selection.setSelection(mEditText?.text, 300)
            }
        }

        // Typing "h", "he", "hel" within 400 ms leaves one pending message, so one search runs for
        // "hel". Empty, long (6 or more) or invalid text cancels any pending search.
        override fun afterTextChanged(s: Editable) {
            // 短文本延迟触发推荐搜索
            if (s.isNotEmpty() && s.length < 6 && RongUtils.isValidText(s.toString())) {
                if (handler.hasMessages(0)) {
                    handler.removeMessages(0)
                }
                val message: android.os.Message = android.os.Message.obtain()
                message.what = 0
                handler.sendMessageDelayed(message, 400)
                keyword = s.toString()
            } else {
                if (handler.hasMessages(0)) {
                    handler.removeMessages(0)
                }
            }
        }
    }

    /**
     * Shows or hides the @-friends panel; the watcher sets it false when the search string
     * empties.
     */
    val atFriendsPannelIsShow = MutableLiveData<Boolean>()

    val atFriendsData = MutableLiveData<List<GroupMembers>>()

    val atFriendsSearchStringLiveData = MutableLiveData<String?>()

    var page = 1
    /**
     * Collects the characters typed after @ while isAtSearching is true; it is cleared when the
     * group input becomes empty.
     */
    var atFriendsSearchString = StringBuilder()


    /**
     * Used when the filter is skipped; passes hit type 0 explicitly.
     */
    private fun sendCostCheck2(
        model: RongExtensionViewModel, s: String, config: BigTextConfig?,
    ) {
        model.sendTextMessage(s, config, 0)
        SoulmateTrack.clickCard("send_t")
    }

    /**
     * Used when the filter found nothing; relies on the default hit type.
     */
    private fun sendCostCheck3(
        model: RongExtensionViewModel, s: String, config: BigTextConfig?,
    ) {
        model.sendTextMessage(s, config)

        SoulmateTrack.clickCard("send_t")
    }

    /**
     * When the only hit file name is empty, the text is sent as usual. Otherwise the names are
     * joined with trailing spaces ("a b ") into a local message that goes to insertTipsMessage
     * instead of sendMessage2. It carries the listed expansion flags and hit type 1, and the typed
     * text is cleared without being sent.
     */
    private fun sendCostCheck4(
        set: Set<String>,
        model: RongExtensionViewModel,
        s: String,
        config: BigTextConfig?,
        object1: JSONObject,
    ) {
        if (set.size == 1 && set.contains("")) {
            model.sendTextMessage(s, config)
            SoulmateTrack.clickCard("send_t")
        } else {
            val sb = StringBuilder()
            for (ss in set) {
                sb.append(ss).append(" ")
            }
            if (!sb.isEmpty()) {
                val contentr: MessageContent = TextMessage.obtain("" + sb + "")
                val messager = Message.obtain(model.mTargetId, model.mConversationType, contentr)
                messager.setCanIncludeExpansion(true)
                val expansion = HashMap<String, String>()
                expansion["status_deleted"] = "0"
                expansion["blackWhiteMessage"] = "true"
                expansion["feedBackCard"] = "true"
                expansion["blackFeedBackCard"] = "true"
                expansion["outerMostClickType"] = "black_card"
                expansion["outerSoulmateClickType"] = "send_black"
                expansion["openLink"] = "true"
                expansion["notice"] = getString(R.string.GB_toast_cannot_send_chat_history)
                messager.setExpansion(expansion)
                messager.setBlackWhiteWordHitReport(ObtetoImExt.BlackWhiteWordHitReport.newBuilder().setHitType(1).build())
                IMCenter.getInstance().insertTipsMessage(messager)
                model.mEditText?.text?.clear()
                SoulmateTrack.clickCard("send_t")
            }
        }
    }

    /**
     * Receives the latest incoming echo message still waiting for an answer; posted by
     * onRefreshMessage.
     */
    var lastEchoMessage = MutableLiveData<Message?>()

    /**
     * Works on a copy and scans from the newest message backwards for the last received echo
     * message. Any SEND message at or after it means it was answered, so nothing is posted.
     */
    fun onRefreshMessage(data: List<UiMessage>) {
        val messages: MutableList<UiMessage> = ArrayList(data)
        var echoMessage: UiMessage? = null
        var replyFlag = false
        val listIterator = messages.listIterator(messages.size)
        var uiMessage: UiMessage?
        while (listIterator.hasPrevious()) {
            uiMessage = listIterator.previous()
            val message = uiMessage.message
            if ((message != null) && message.isEchoMessage() && uiMessage.messageDirection == Message.MessageDirection.RECEIVE) {
                echoMessage = uiMessage
                break
            }
        }
        if (echoMessage != null) {
            val index = messages.indexOf(echoMessage)
            val count = messages.size
            for (idx in index until count) {
                if (messages[idx].messageDirection == Message.MessageDirection.SEND) {
                    replyFlag = true
                    break
                }
            }
        }
        // 非正式环境30分钟、正式环境24小时内视为未超时
        val timeOutFlag =
            (abs(System.currentTimeMillis() - (echoMessage?.receivedTime ?: 0L)) < (if (isNotProdEnv(
                    "prod"
                )
            ) 1800000 else 86400000))
        if (replyFlag || echoMessage == null) {
            return
        } else if (!timeOutFlag) {
            val status = echoMessage.message?.receivedStatus ?: return
            if (status.isRead) {
                return
            }
        }
        lastEchoMessage.postValue(echoMessage.message)
    }

    /**
     * Sent with sendType "0" in the expansion and empty strings for the second and third
     * arguments. On success the sent message is deleted locally by its id.
     */
    fun sendWhatsUpMessage() {
        val msg = Message.obtain(mTargetId, mConversationType, WhatsUpMessage())
        msg.setCanIncludeExpansion(true)
        val expansion = HashMap<String, String>()
        expansion["sendType"] = "0"
        msg.expansion = expansion

        IMCenter.getInstance().sendMessage2(
            msg, "", "",
            object : ObtetoSendMessageCallback {
                override fun onError(message: Message, errorCode: ErrorCode) {
                }

                override fun onError(message: Message, code: ErrorCode, errMsg: String?) {
                    if (isFromStateDetailFragment) {
                        stateDetailOnResultImpl?.onError(errMsg)
                    }
                }

                override fun onAttached(message: Message) {}
                override fun onSuccess(msg: Message?) {
                    msg?.let {
                        ChatServiceManager.getInstance()
                            .deleteMessages(it.conversationType, it.targetId, intArrayOf(it.messageId), null)
                    }
                    if (isFromStateDetailFragment) {
                        stateDetailOnResultImpl?.onSendFinish()
                    }
                }
            },
        )
    }

    /**
     * Plays the sound, clears the input and hides the keyboard before sending.
     */
    fun sengShanMengData(flickerMessage: FlickerMessage) {
        SoundVibratorUtils.playSound(4)
        mEditText?.setText("")
        setSoftInputKeyBoard(false)
        val otherStatuesMap = otherStatuesMap
        var message: Message
        if (isFromStateDetailFragment && otherStatuesMap != null) {
            // On the state detail screen with virtual_state_text present, the flicker is wrapped
            // in a type-2 QuickMessage with the status fields. The early return skips the emoji
            // track event.
            if (otherStatuesMap["virtual_state_text"] != null) {
                val quickMessage = QuickMessage()
                quickMessage.type = 2
                quickMessage.setFlicker(flickerMessage)
                quickMessage.setStatus(otherStatuesMap["state_text"].toString() + "")
                quickMessage.setNickname(otherStatuesMap["nickname"].toString() + "")
                quickMessage.setVirtualStatus(otherStatuesMap["virtual_state_text"].toString() + "")
                sendQuickMessage(quickMessage)
                return
            } else {
                message = Message.obtain(mTargetId, mConversationType, flickerMessage)
                IMCenter.getInstance().sendMessage2(
                    message,
                    flickerMessage.describe,
                    flickerMessage.describe,
                    object : ObtetoSendMessageCallback {
                        override fun onError(message: Message, errorCode: ErrorCode) {
                        }

                        override fun onError(message: Message, code: ErrorCode, errMsg: String?) {
                            if (isFromStateDetailFragment) {
                                stateDetailOnResultImpl?.onError(errMsg)
                            }
                        }

                        override fun onAttached(message: Message) {}
                        override fun onSuccess(message: Message) {
                            if (isFromStateDetailFragment) {
                                stateDetailOnResultImpl?.onSendFinish()
                            }
                        }
                    },
                )
            }
        } else {
            // Outside the state detail screen the flicker is sent directly with its describe text
            // as both the second and third arguments.
            message = Message.obtain(mTargetId, mConversationType, flickerMessage)
            IMCenter.getInstance().sendMessage2(
                message,
                flickerMessage.describe,
                flickerMessage.describe,
                object : ObtetoSendMessageCallback {
                    override fun onError(message: Message, errorCode: ErrorCode) {
                    }

                    override fun onError(message: Message, code: ErrorCode, errMsg: String?) {
                        if (isFromStateDetailFragment) {
                            stateDetailOnResultImpl?.onError(errMsg)
                        }
                    }

                    override fun onAttached(message: Message) {}
                    override fun onSuccess(message: Message) {
                        if (isFromStateDetailFragment) {
                            stateDetailOnResultImpl?.onSendFinish()
                        }
                    }
                },
            )
        }
        if (localTrackCallBack != null) {
            localTrackCallBack!!.onEmojiSend("weshine_message", null)
        }
    }

    /**
     * isFromStateDetailFragment must already be set, because it decides whether the watcher is
     * attached. Group chats also get their mention state reset and bound here. The theme is stored
     * last, and picture events are matched against it.
     */
    fun setAttachedConversation(
        type: Conversation.ConversationType?,
        targetId: String?,
        editText: EditText,
        boardContainer: RelativeLayout,
        themeMode: ThemeMode,
    ) {
        mConversationType = type
        mTargetId = targetId
        mEditText = editText
        if (!isFromStateDetailFragment && editText != null) {
            mEditText?.addTextChangedListener(mTextWatcher)
        }

        mBoardContainer = boardContainer
        isWhatsUpTime.value = WhatsUpState.NormalState
        if (type == Conversation.ConversationType.GROUP) {
            RongMentionManager.getInstance().reset(type, targetId)
            RongMentionManager.getInstance().bind(type, targetId, mEditText)
        }
        mThemeModel = themeMode
    }

    var mThemeModel: ThemeMode = ThemeMode.IM
    private fun videoSendCallback(
        event: SelectedPicturesEvent,
        model: RongExtensionViewModel,
    ): IMClient.ResultCallback<Message> {
        return object : IMClient.ResultCallback<Message>() {
            override fun onError(code: ErrorCode) {
            }

            override fun onSuccess(message: Message) {
            }
        }
    }

    private fun pictureSendCallback(
        event: SelectedPicturesEvent,
        model: RongExtensionViewModel,
        s: String,
    ): IMClient.ResultCallback<Message> {
        return object : IMClient.ResultCallback<Message>() {
            override fun onError(code: ErrorCode) {
            }

            override fun onSuccess(message: Message) {
            }
        }
    }

    /**
     * Fades the board from alpha 1 to 0 over 150 ms, then sets it GONE; the alpha is left at 0.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun packUpBoard() {
        val animator = ObjectAnimator.ofFloat(mBoardContainer, "alpha", 1f, 0f)
        animator.setDuration(150)
        animator.interpolator = AccelerateInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mBoardContainer?.visibility = View.GONE
            }
        })
        animator.start()
    }

    /**
     * Clears the listener so later picture events have nothing to resize.
     */
    fun removeResizeListener() {
        resizeList = null
    }

    fun setOnResizeListener(resizeList: (Float) -> Unit) {
        this.resizeList = resizeList
    }

    /**
     * Skips the call when the tracked flag already matches, so an out-of-date isSoftInputShow can
     * block a real change.
     */
    fun setSoftInputKeyBoard(isShow: Boolean) {
        if (isSoftInputShow == isShow) {
            return
        }
        forceSetSoftInputKeyBoard(isShow)
    }

    /**
     * Showing requests focus and opens the keyboard 80 ms later; hiding closes it and clears
     * focus. The flag is updated even when no EditText is attached.
     */
    private fun forceSetSoftInputKeyBoard(isShow: Boolean) {
        val imm =
            getApplication<Application>().applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        mEditText?.let { editText ->
            if (isShow) {
                editText.requestFocus()
                editText.postDelayed({ imm.showSoftInput(editText, 0) }, 80)
            } else {
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                editText.clearFocus()
            }
        }
        isSoftInputShow = isShow
        // Opening the keyboard reopens the board only when it was explicitly closed; a board state
        // that was never set stays unset.
        if (isShow && extensionBoardState.value == false) {
            extensionBoardState.value = true
        }
    }

    /**
     * In SearchMode, both collapse methods only close the search panel.
     */
    val inputModeLiveData = MutableLiveData<InputMode>()

    val inputModeChangeTab = MutableLiveData<Int>()

    var keyboardStatus = MutableLiveData<Boolean>()
    var voiceWhatsUpVisibleStatus = MutableLiveData<Boolean>()

    /**
     * Set true when the debounced recommend search fires and false when a non-blank text is sent.
     */
    var isRecommend = false

    /**
     * Tracks the keyboard state that the setSoftInputKeyBoard guard and collapseExtensionBoard
     * rely on.
     */
    var isSoftInputShow: Boolean = false

    companion object {
        private const val TAG = "RongExtensionViewModel"
    }

}
