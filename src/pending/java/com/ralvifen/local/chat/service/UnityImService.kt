/*
 * Routes action strings arriving through onAction to IM message operations and page routing,
 * reporting outcomes back through the ActionResolver. Send, insert and resend requests go to
 * ImMessageManager with private callback adapters: success resolves with the message, and any
 * error fails with code -1 and the fixed text "error". History requests use an adapter that passes
 * the failure tips through instead. The panel-check action reads the target, then on the UI thread
 * asks UserInfoServiceManager whether a gift is needed and opens either the gift dialog or the
 * chat panel by sending a PageRouterService "openPage" command. Unmatched actions fall through the
 * when, and the resolver is never called for them.
 */
package com.ralvifen.local.chat.service

import com.ralvifen.common.utils.toJson
import com.ralvifen.im.service.ImInteractiveService
import com.elvaren.improxy.compat.imlib.IRongCallback
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.rong.imlib.model.Message
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.AudioCommand
import unnamed.ImMessageManager
import unnamed.JsonParamUtil
import unnamed.ResponseCallback
import unnamed.ServiceBase
import utils.UserInfoServiceManager

class UnityImService: ServiceBase() {
    companion object {
        /**
         * One shared instance, created on first use and returned by every getInstance call.
         */
        private val instance by lazy { UnityImService() }
        fun getInstance(): UnityImService {
            return instance
        }
    }


    override fun onInit() {

    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ActionResolver
    ) {
        when (action) {
            "unitySendMessage" -> {
                // The resolver is completed later by MediaSendCallback, not in this branch.
                ImMessageManager.get().sendMessage(params as JSONObject?, MediaSendCallback(resolver))
            }

            "unityInsertMessage" -> {
                ImMessageManager.get().insertMessage(params as JSONObject?, MediaInsertCallback(resolver))
            }

            "bon_im_panel_check" -> {
                val jsonObject = JsonParamUtil.toJsonObject(params)
                // When params cannot be read as a JSON object, the action resolves with null and
                // no page opens.
                if (jsonObject == null) {
                    resolver.success(null)
                    return
                }
                val toUserId = jsonObject.optString("targetId", "")
                // Missing keys fall back to an empty target id and scene type 1.
                val sceneType = jsonObject.optInt("sceneType", 1)
                val previousPage = jsonObject.optString("previousPage", "")
                // The gift check and whichever page it leads to are started from the UI thread.
                com.ralvifen.common.utils.runOnUiThread {
                    queryNeedPresentGift(toUserId, sceneType, previousPage)
                }
            }

            "unityResendMessage" -> {
                ImMessageManager.get().resendMessage(params as JSONObject?, MessageSendCallback(resolver))
            }

            "unityClearMessagesUnreadStatus" -> {
                // This cast is non-nullable, so params must be a JSONObject here; the clear call
                // passes null as its callback, and the resolver is not notified.
                val jsonObject: JSONObject = params as JSONObject
                com.ralvifen.common.chat.ChatServiceManager.getInstance().clearMessagesUnreadStatus(
                    ImMessageManager.get().toConversationType(jsonObject.optString("conversationType")),
                    jsonObject.optString("targetId"),
                    null
                )
            }

            "imConversationUnreadActiveMessage" -> {//获取未读会话列表
                // The conversation list arrives asynchronously and is serialized with toJson
                // before resolving.
                ImInteractiveService.getConversationList {
                    resolver.success(it.toJson())
                }
            }

            "unityGetHistoryMessages" -> {
                ImMessageManager.get()
                    .getHistoryMessages(params as JSONObject, HistoryCallback(resolver))
            }
        }
    }

    /**
     * Adapts ResponseCallback to the resolver, keeping the failure tips as the error message under
     * code -1.
     */
    private class HistoryCallback(private val resolver: ActionResolver?) : ResponseCallback<Any>{
        override fun fail(tips: String) {
            resolver!!.fail(-1, "error", tips)
        }

        override fun success(result: Any) {
            resolver!!.success(result)
        }
    }


     /**
      * Only onSuccess and onError complete the resolver; attach, cancel and progress events are
      * ignored.
      */
     private class MediaSendCallback(private val resolver: ActionResolver?) : IRongCallback.ISendMediaMessageCallback{
       override fun onError(message: Message?, code: RongIMClient.ErrorCode?) {
           resolver!!.fail(-1, "error", "error")
       }

       override fun onSuccess(message: Message?) {
           resolver!!.success(message)
       }

       override fun onAttached(message: Message?) {
       }

       override fun onCanceled(p0: Message?) {
       }

       override fun onProgress(p0: Message?, p1: Int) {
       }
    }

    /**
     * Non-media variant used for resends, with the same success and error mapping.
     */
    private class MessageSendCallback(private val resolver: ActionResolver?) : IRongCallback.ISendMessageCallback{
       override fun onError(message: Message?, code: RongIMClient.ErrorCode?) {
           resolver!!.fail(-1, "error", "error")
       }

       override fun onSuccess(message: Message?) {
           resolver!!.success(message)
       }

       override fun onAttached(message: Message?) {
       }
    }

    private class MediaInsertCallback(private val resolver: ActionResolver?) : IRongCallback.ISendMediaMessageCallback{
        override fun onError(message: Message?, code: RongIMClient.ErrorCode?) {
            resolver!!.fail(-1, "error", "error")
        }

        override fun onSuccess(message: Message?) {
            resolver!!.success(message)
        }

        override fun onAttached(message: Message?) {
        }

        override fun onCanceled(p0: Message?) {
        }

        override fun onProgress(p0: Message?, p1: Int) {
        }
    }

    /**
     * Builds the route envelope, for example
     * {"routePath":"gift_present_dialog","params":{"previousPage":…,"sceneType":1,"toUserId":…}};
     * the user goes under "toUserId" here but "targetId" in openChatPanel.
     */
    fun openGiftDialog(previousPage: String, sceneType: Int, toUserId: String) {
        val params_open_gift = JSONObject()
        params_open_gift.put("previousPage", previousPage)
        params_open_gift.put("sceneType", sceneType)
        params_open_gift.put("toUserId", toUserId)
        val params_route_result = JSONObject()
        params_route_result.put("routePath", "gift_present_dialog")
        params_route_result.put("params", params_open_gift)

        val action = AudioCommand("PageRouterService")
        action.action = "openPage"
        action.params = params_route_result
        action.send()
    }

    fun openChatPanel(toUserId: String, previousPage: String) {
        val params_open_chat = JSONObject()
        params_open_chat.put("previousPage", previousPage)
        params_open_chat.put("targetId", toUserId)
        val params_route_result = JSONObject()
        params_route_result.put("routePath", "bon_im_chat_panel")
        params_route_result.put("params", params_open_chat)

        val action = AudioCommand("PageRouterService")
        action.action = "openPage"
        action.params = params_route_result
        action.send()
    }

    /**
     * With needPayToast true, the gift dialog opens only when payToToast is exactly true; false or
     * null opens nothing. With needPayToast false, the chat panel opens.
     */
    private fun queryNeedPresentGift(toUserId: String, sceneType: Int, previousPage: String) {
        UserInfoServiceManager.checkNeedPresentGift(toUserId) { needPayToast, payToToast ->
            if (needPayToast) {
                if (payToToast == true) {
                    openGiftDialog(previousPage, sceneType, toUserId)
                }
            } else {
                openChatPanel(toUserId, previousPage)
            }
        }
    }
}
