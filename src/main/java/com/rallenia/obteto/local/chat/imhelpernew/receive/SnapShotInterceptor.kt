/*
 * Makes local snapshot images for received floating-settle and BonShowShot messages through a
 * Unity SnapshotService, writes the image paths into the message body, saves it and posts
 * FloatingSettleSnapShotResult. Floating messages are handled one photo at a time: each Unity
 * callback starts the step for the next index, and only when the index reaches the photo count is
 * the body saved. Each instance also remembers the last mType 12 chat. When a conversation change
 * for that chat arrives and the peer is not a friend, it inserts a stranger hint and passes it to
 * the receive listener.
 */
package com.rallenia.obteto.local.chat.imhelpernew.receive

import com.md.im.MDLog
import com.md.im.logic.message.model.BaseChatModel
import com.md.imlib.model.Message
import com.md.imlib.model.ReceivedProfile
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.chat.entity.BonShowShotMessage
import com.rallenia.obteto.local.chat.entity.FloatingSettleMessage
import com.rallenia.obteto.local.chat.event.FloatingSettleSnapShotResult
import com.rallenia.obteto.local.chat.imhelpernew.chatDBHelper
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils
import com.rallenia.obteto.local.zap.UnityBridgeHelper

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import service.friend.FriendRelationManager

/**
 *desc: 处理快照消息
 */
class SnapShotInterceptor : IReceiveInterceptor {


    companion object {

        /**
         * Tag text differs from the class name; search logs by this string.
         */
        private val TAG = "FloatingSettleInterceptor"

        /**
         * Offline messages get no snapshot; the work runs on Dispatchers.IO starting at photo
         * index 0.
         */
        fun takeSnapShot(chatModel: BaseChatModel, message: Message) {
            if (chatModel.isOffline) {
                return
            }
            CoroutineScope(Dispatchers.IO).launch {
                takeSnapShot(chatModel, message, 0)
            }
        }

        /**
         * Steps through floating photos by index; each call handles one index and moves on either
         * directly or from the Unity callback.
         */
        private fun takeSnapShot(
            chatModel: BaseChatModel,
            message: Message,
            index: Int
        ) {
            val content = message.content
            if (content is FloatingSettleMessage) {
                //漂浮气泡
                if (content.message.floatingPhotoDataCount > index) {
                    MDLog.d(
                        TAG,
                        "takeSnapShot index:${index} count:${content.message.floatingPhotoDataCount}"
                    )
                    // A photo with no JSON is skipped without calling Unity; e.g. count 3 with
                    // index 1 empty runs 0 → Unity, 1 skipped, 2 → Unity, then 3 saves and posts.
                    if (content.getPhotoJson(index) == null) {
                        takeSnapShot(chatModel, message, index + 1)
                    } else
                        UnityBridgeHelper.invokeUnityService(
                            "SnapshotService",
                            "CreateFloatingSnapshot",
                            content.getPhotoJson(index)
                        ) { code, msg, _, result ->
                            MDLog.d(
                                TAG,
                                "takeSnapShot code:${code} msg:${msg} index:${index} result:${result}"
                            )
                            // If the result is null or not JSON, the chain stops here: later
                            // photos are not processed, the body is not saved and no event is
                            // posted.
                            result?.let {
                                it.getJSONObject()?.let { json ->
                                    content.setPhotoLocalPath(
                                        json.getString("floating_image"),
                                        index
                                    )
                                    takeSnapShot(chatModel, message, index + 1)
                                }
                            }
                        }

                } else {
                    // Reached once index equals floatingPhotoDataCount; the proto now holds the
                    // local paths, so it is serialized back into body before saving and notifying.
                    chatModel.body = content.message.toByteArray()
                    chatDBHelper.updateChatDBModel(chatModel)
                    EventBus.getDefault().post(FloatingSettleSnapShotResult(message))
                }
            } else if (content is BonShowShotMessage) {
                MDLog.d(
                    TAG,
                    "takeSnapShot bonShowShotMessage msgId:${chatModel.msgid} count:${content.message.photoData}"
                )
                // A message that already has a local path is skipped entirely, with no save and no
                // event.
                if (!content.hasLocalPath()) {
                    UnityBridgeHelper.invokeUnityService(
                        "SnapshotService",
                        "CreateMedianSnapshot",
                        content.getPhotoJson()
                    ) { code, msg, _, result ->
                        MDLog.d(
                            TAG,
                            "takeSnapShot CreateMedianSnapshot code:${code}  msg:${msg} msgId ${chatModel.msgid} index:${index} result:${result}"
                        )
                        result?.let {
                            it.getJSONObject()?.let { json ->
                                content.setLocalPath(
                                    json.getString("median_image")
                                )
                                // Same save-then-post order as the floating path, so listeners
                                // read the updated body.
                                chatModel.body = content.message.toByteArray()
                                chatDBHelper.updateChatDBModel(chatModel)
                                EventBus.getDefault().post(FloatingSettleSnapShotResult(message))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Last floating chat seen; a newer mType 12 message replaces it before the conversation
     * observer matches it.
     */
    private var tempFloatingMessage: BaseChatModel? = null
    /**
     * Holds the conversation-change subscription made in init.
     */
    private var disposableContainer: CompositeDisposable = CompositeDisposable()

    override fun notifyMessageReceive(chatModel: BaseChatModel, message: Message) {
        // Only mType 12 is remembered and snapshotted here.
        if (chatModel.mType == 12) {
            tempFloatingMessage = chatModel
            takeSnapShot(chatModel, message)
        } else {
            chatModel.mFormat
        }
    }

    init {

        // The subscription starts when the interceptor is built and lasts as long as the container
        // holds it.
        disposableContainer.add(ConversationListHandlerUtils.observeConversationChange().subscribe {
            var uuid = it.conversationId
            if (uuid == tempFloatingMessage?.chatWithId) {
                //检查当前陌生人信息窗口是否已经添加
                if (FriendRelationManager.instance.getFriend(uuid) == null) {
                    // The lambda returns true for a non-null model of mType 12; a non-null hint is
                    // handed to the receive listener with ReceivedProfile(0, false, false).
                    StrangerHintInterceptor.insertStrangerHintMessageIfNeed(
                        uuid,
                        it.conversation.conversationType,
                        it.conversationName,
                        contentKey = "message_chat_privatechat_first_floating_gotoprofile"
                    ) { model ->
                        return@insertStrangerHintMessageIfNeed model != null && model.mType == 12
                    }?.let { hintMessage ->
                        ChatServiceManager.getInstance().mOnReceiveMessageListener.onReceivedMessage(
                            hintMessage, ReceivedProfile(0, false, false)
                        )
                    }
                }
                // Cleared after any match, friend or not, so each remembered floating chat
                // triggers at most one hint attempt.
                tempFloatingMessage = null;
            }
        })
    }
}
