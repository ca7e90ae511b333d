/*
 * Handles chat actions named by string: sending, inserting and fetching messages through
 * IMUnityCenter, clearing unread state, updating or deleting conversations through
 * ChatServiceManager, and reading values held by SoulmateInterceptor. Most branches cast params
 * straight to JSONObject, so other input throws ClassCastException out of onAction. Each reply
 * goes to the ResultResolver, often later from a callback, and several branches finish without
 * replying at all.
 */
package com.rallenia.obteto.local.chat.service

import android.text.TextUtils
import com.md.im.MDLog
import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Message
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.listener.ChatMessageUpdateListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.im.service.ImInteractiveService
import com.rallenia.obteto.im.service.UnityCallBack
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.imhelpernew.receive.SoulmateInterceptor
import com.rallenia.obteto.local.chat.imhepler.IMUnityCenter
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.core.zap.ZapService
import org.json.JSONObject

class UnityImService private constructor() : ZapService() {

    companion object {

        const val SERVICE_NAME = "UnityImService"

        const val ACTION_IM_REQUEST_OFFLINE = "requestFloatingOfflineMessage"
        const val ACTION_IM_SEND_MESSAGE = "unitySendMessage"
        const val ACTION_IM_INSERT_MESSAGE = "unityInsertMessage"
        const val ACTION_IM_RESEND_MESSAGE = "unityResendMessage"
        const val ACTION_IM_CLEAR_UNREAD_MESSAGE = "unityClearMessagesUnreadStatus"
        const val ACTION_IM_LEAVE_ROOM = "leaveRoom"
        const val ACTION_IM_GET_HISTORY_MESSAGE = "unityGetHistoryMessages"
        const val ACTION_IM_GET_CONVERSATION_INFO = "groupInformation"

        const val ACTION_IM_CONVERSATION_UNREAD_ACTIVE_MESSAGE = "imConversationUnreadActiveMessage"
        const val ACTION_QUERY_DNA_STATUS = "queryDNAStatus"

        //更新照片消息回复状态
        const val ACTION_UPDATE_IMAGE_REPLIED = "updateImageReplied"

        const val ACTION_IM_QUERY_QUPID_CLICK_INTERVAL = "queryQupidClickIntervalConfig"

        //删除会话
        const val ACTION_DELETE_CONVERSATION = "deleteConversation"

        /**
         * The constructor is private, so this lazily built, synchronized instance is the only way
         * to obtain the service.
         */
        val instance: UnityImService by lazy {
            UnityImService()
        }
    }


    override fun onInit() {
    }

    /**
     * Reads sceneName from options given as a JSONObject or as JSON text; anything else, or an
     * empty string, yields an empty string, and text that is not valid JSON makes the JSONObject
     * constructor throw JSONException.
     */
    private fun parseSceneName(options: Any): String {
        if (options is JSONObject) {
            return options.optString("sceneName")
        }
        if (options is String && options.isNotEmpty()) {
            return JSONObject(options).optString("sceneName")
        }
        return ""
    }

    /**
     * Each action string selects one branch; a string matching none falls through with no reply.
     */
    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        when (action) {
            ACTION_IM_SEND_MESSAGE -> {
                // Only success and error reply; attach, progress and cancel are ignored, so a
                // cancelled send never answers the resolver.
                IMUnityCenter.getInstance().sendMessage(params as JSONObject, object : ICallback.ISendMediaMessageCallback {
                    override fun onAttached(message: Message?) {
                    }

                    override fun onProgress(message: Message?, progress: Int) {
                    }

                    override fun onCanceled(message: Message?) {
                    }

                    override fun onSuccess(message: Message?) {
                        resolver.success(message)
                    }

                    override fun onError(message: Message?, errorCode: IMClient.ErrorCode?) {
                        // The error code is dropped; every failure reports code -1 with the text
                        // error.
                        resolver.fail(-1, "error", "error")
                    }

                })
            }

            ACTION_IM_INSERT_MESSAGE -> {
                // Same callback shape as sending: the resolver hears only success or error.
                IMUnityCenter.getInstance().insertMessage(params as JSONObject, object : ICallback.ISendMediaMessageCallback {
                    override fun onAttached(message: Message?) {
                    }

                    override fun onProgress(message: Message?, progress: Int) {
                    }

                    override fun onCanceled(message: Message?) {
                    }

                    override fun onSuccess(message: Message?) {
                        resolver.success(message)
                    }

                    override fun onError(message: Message?, errorCode: IMClient.ErrorCode?) {
                        resolver.fail(-1, "error", "error")
                    }
                })
            }

            ACTION_IM_RESEND_MESSAGE -> {
                // Replies with the message on success and code -1 on error; attachment is ignored.
                IMUnityCenter.getInstance().deleteMessage(params as JSONObject, object : ICallback.ISendMessageCallback {
                    override fun onAttached(message: Message?) {
                    }

                    override fun onSuccess(message: Message?) {
                        resolver.success(message)
                    }

                    override fun onError(message: Message?, errorCode: IMClient.ErrorCode?) {
                        resolver.fail(-1, "error", "error")
                    }

                })
            }

            ACTION_IM_CLEAR_UNREAD_MESSAGE -> {
                val json = params as JSONObject
                // No reply is sent for this action, and null is passed as the callback, so its
                // outcome is not reported.
                ChatServiceManager.getInstance().clearMessagesUnreadStatus(IMUnityCenter.getInstance().parseConversationType(json.optString("conversationType")),
                        json.optString("targetId"), null)
            }

            ACTION_IM_GET_HISTORY_MESSAGE -> {
                IMUnityCenter.getInstance().getHistoryMessages(params as JSONObject, object : UnityCallBack<Any> {
                    // Whatever result the center produces is passed through unchanged; failure
                    // carries the given tips as the third argument.
                    override fun success(result: Any) {
                        resolver.success(result)
                    }

                    override fun failed(tips: String) {
                        resolver.fail(-1, "error", tips)
                    }
                })
            }

            ACTION_IM_REQUEST_OFFLINE -> {
                //gid有可能为空
                val json = params.getJSONObject()
                if (json == null) {
                    resolver.success(null)
                    return
                }
                val gid = json.optString("gid")
                // optLong gives 0 when msgVersion is missing or not a number.
                val msgVersion = json.optLong("msgVersion")
                // With an empty gid nothing is requested; in both cases this branch never answers
                // the resolver, and the request itself passes a null callback.
                if (!gid.isNullOrEmpty()) {
                    IMManagerNew.instance.requestGroupOfflineMessage(gid, 0, msgVersion, null)
                }
            }

            ACTION_QUERY_DNA_STATUS -> {
                // The reply is an object like {"status": value} holding whatever getDNAStatus
                // returns.
                val obj = JSONObject()
                obj.put("status", SoulmateInterceptor.getDNAStatus())
                resolver.success(obj)
            }

            ACTION_UPDATE_IMAGE_REPLIED -> {
                val json = params as JSONObject
                val uid = json.optString("UId")
                val targetId = json.optString("targetId")
                val type = IMUnityCenter.getInstance().parseConversationType(json.optString("conversationType"))
                // All three are required: an empty UId or targetId, or a type parsed as NONE,
                // fails with code -1 before any update.
                if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(targetId) || type == Conversation.ConversationType.NONE) {
                    resolver.fail(-1, "error", "messageId is empty")
                    return
                }
                // Sets expansion key sendType to the string 3 on the message found by targetId,
                // type and uid; the reply waits for the listener.
                ChatServiceManager.getInstance().updateStraitPhotographyMessageExpansion(targetId, type, uid, "sendType", "3", 1, object : ChatMessageUpdateListener.CallBack {
                    override fun onSuccess() {
                        MDLog.d(SERVICE_NAME, "update image replied success")
                        resolver.success(null)
                    }

                    override fun onFailed() {
                        resolver.fail(-1, "error", "update image replied failed")
                        MDLog.e(SERVICE_NAME, "update image replied failed")
                    }
                })

            }

            ACTION_IM_QUERY_QUPID_CLICK_INTERVAL -> {
                // put returns the same JSONObject, so obj is {"time": value} with the
                // interceptor's current interval.
                val obj = JSONObject().put("time", SoulmateInterceptor.qupidClickIntervalTime)
                resolver.success(obj)
            }

            ACTION_IM_CONVERSATION_UNREAD_ACTIVE_MESSAGE -> {
                // The conversation list arrives in a callback and is sent as JSON text, so the
                // reply is asynchronous.
                ImInteractiveService.getConversationList {
                    resolver.success(it.toJson())
                }
            }
            ACTION_DELETE_CONVERSATION -> {
                val json: JSONObject = params as JSONObject
                val targetId = json.optString("targetId")
                val type = IMUnityCenter.getInstance().parseConversationType(json.optString("conversationType", ""))
                // An empty targetId or a type parsed as NONE fails with code -1 and no removal is
                // attempted.
                if (TextUtils.isEmpty(targetId) || type == Conversation.ConversationType.NONE) {
                    resolver.fail(-1, "error", "targetId or conversationType is empty")
                    return
                }
                ChatServiceManager.getInstance().removeConversation(type, targetId, object : IMClient.ResultCallback<Boolean>() {
                    override fun onSuccess(p0: Boolean?) {
                        MDLog.d(SERVICE_NAME, "delete conversation success: $p0")
                        // Success needs a true result; false or null is reported as a failure with
                        // code -1.
                        if (p0 == true) {
                            resolver.success(null)
                            return
                        }
                        resolver.fail(-1, "error", "delete conversation failed")
                    }

                    override fun onError(p0: IMClient.ErrorCode?) {
                        // The error code is only logged; the caller receives the generic text
                        // error.
                        MDLog.e(SERVICE_NAME, "delete conversation error: $p0")
                        resolver.fail(-1, "error", "error")
                    }

                })
            }
        }
    }

    override fun onExit() {

    }
}
