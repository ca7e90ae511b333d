/*
 * Routes taps on tip-message actions. handleAction compares the path against three fixed values.
 * The picture preview path opens the photo wall and records tracking data. The two cat invite
 * paths first query the pet state and, on result 1, either fetch the invite message by uid or
 * report invite success. Separately, an action type equal to the UNITY_SERVICE ordinal forwards
 * the path's first two segments to the Unity bridge, and the object keeps no state between calls.
 */
package com.ralvifen.local.chat.message.processor

import androidx.fragment.app.FragmentActivity
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.entity.TipCountedMessage
import com.ralvifen.local.chat.message.provider.getPetInviteHelper
import com.ralvifen.local.spaceprop.PictureWallManager
import com.ralvifen.local.spaceprop.bean.InteractMessageActionType
import com.ralvifen.local.zap.UnityBridgeHelper
import com.ralvifen.track.LocalTrack
import com.elvaren.improxy.compat.imlib.RongIMClient
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ChatMessageSender
import unnamed.ConversationRules
import unnamed.ResourceUtils
import unnamed.ToastUtils
import unnamed.UiMessage
import utils.AppStateObservable

object TipMessageActionProcessor {

    private fun loadMessageByUid(uiMessage: UiMessage, parameters: Map<String, Any?>) {
        // Falls back to "0" when the case-sensitive key messageUId is missing.
        var messageUid = "0"
        if (parameters["messageUId"] != null) {
            messageUid = parameters["messageUId"].toString()
        }

        // The result arrives in MessageCallback, which receives the same parameters map.
        RongIMClient.getInstance().getMessageByUid(messageUid, MessageCallback(parameters)) //获取消息打开任务
    }

    private fun openPhotoWall(uiMessage: UiMessage, parameters: Map<String, Any?>) {
        // Missing keys become empty strings rather than null.
        val spaceId = parameters["spaceId"]?.toString() ?: ""
        val targetId = parameters["targetId"]?.toString() ?: ""
        val activityStartId = parameters["photoIds"]?.toString() ?: ""
        val userItemId = parameters["spacePropId"]?.toString() ?: ""
        // Precondition: the top activity must be a FragmentActivity, since the as cast throws
        // otherwise.
        val fragmentActivity = AppStateObservable.instance.getTopActivity() as FragmentActivity
        PictureWallManager(
            fragmentActivity,
            targetId,
            spaceId,
            uiMessage.conversationType
        ).checkPictureState(activityStartId, userItemId)


        val mainScionPointFactory = ChatMessageSender.get()
        val trackInfoJSON = JSONObject()
        val imInfo = JSONObject()
        // Assumes the message content is a TipCountedMessage, because the cast throws for any
        // other content.
        val actionInfo =
            (uiMessage.content as TipCountedMessage).actionInfo
        imInfo.put(
            "actionTitle",
            actionInfo.actionTitle
        )
        imInfo.put(
            "actionType",
            actionInfo.actionType
        )
        imInfo.put(
            "parameters",
            JSONObject(actionInfo.parameters as Map<*, *>?)
        )
        imInfo.put(
            "path",
            actionInfo.path
        )
        val contentInfo =
            (uiMessage.content as TipCountedMessage).contentInfo
        imInfo.put(
            "activeAction",
            contentInfo.activeAction
        )
        imInfo.put(
            "activeUsers",
            JSONArray(contentInfo.activeUsers)
        )
        imInfo.put(
            "centerImage",
            contentInfo.centerImage
        )
        imInfo.put(
            "passiveAction",
            contentInfo.passiveAction
        )
        imInfo.put(
            "passiveUsers",
            JSONArray(contentInfo.passiveUsers)
        )
        imInfo.put(
            "remark",
            contentInfo.remark
        )
        // Action and content fields are nested under imInfo before being handed to the sender.
        trackInfoJSON.put("imInfo", imInfo)
        mainScionPointFactory.setTrackInfo(trackInfoJSON)


        // Chat type 1 logs PageGroupChat with group_id, and any other type logs
        // PagePrivateLetterChat with author_id; the value is the message's targetId either way.
        LocalTrack.instance.clickWidgetLogged(
            LocalTrack.PageParams().apply {
                withPage(if (ConversationRules.chatTypeCheck.getChatType(uiMessage.conversationType) == 1) "PageGroupChat" else "PagePrivateLetterChat")
                withCard("photo_wall_click_view_card")
                withParam(if (ConversationRules.chatTypeCheck.getChatType(uiMessage.conversationType) == 1) "group_id" else "author_id", uiMessage.targetId)
            }.toJson()
        )
    }
    /**处理点击事件*/
    fun handleAction(
        uiMessage: UiMessage,
        actionType: Int,
        path: String,
        parameters: MutableMap<String, Any?>,
    ) {
        // Paths are compared exactly, and at most one branch of this chain runs.
        if (path == "picture_preview_page")
            openPhotoWall(uiMessage, parameters)


        else if (path == "cat_invite_vote_action"){
            val spaceId = parameters["space_id"]?.toString() // 空间id。
            // Only a Double is used: 2.0 becomes 2, while a missing value or another type such as
            // an Int falls back to 1.
            val type = (parameters["type"] as? Double)?.toInt() ?: 1
            val spacePropId = parameters["space_prop_id"]?.toString()
            val propId = parameters["prop_id"]?.toString()
            // If any of the three ids is missing, nothing happens and no toast is shown.
            if (spaceId != null && propId != null && spacePropId != null) {
                // Result 1 fetches the message by uid, and any other result shows the pet_adopt
                // toast.
                getPetInviteHelper().queryPetState(spaceId, type, propId, spacePropId){ reslut, profile->
                    if (reslut == 1){
                        loadMessageByUid(uiMessage, parameters)
                    }else {
                        ToastUtils.show(ResourceUtils.getString(R.string.pet_adopt))
                    }
                }

            }

        } else if (path == "cat_invite_success_action"){

            val spaceId = parameters["space_id"]?.toString() // 空间id。
            val type = (parameters["type"] as? Double)?.toInt() ?: 1
            val spacePropId = parameters["space_prop_id"]?.toString()
            val propId = parameters["prop_id"]?.toString()
            if (spaceId != null && propId != null && spacePropId != null) {
                // Same lookup as the vote branch, but result 1 reports invite success instead of
                // fetching the message.
                getPetInviteHelper().queryPetState(spaceId, type, propId, spacePropId){ reslut, profile->
                    if (reslut == 1){
                        getPetInviteHelper().handleInviteSuccess()
                    }else {
                        ToastUtils.show(ResourceUtils.getString(R.string.pet_adopt))
                    }
                }
            }
        }


        // path 的前两段分别作为 unity 服务名和方法名
        if ( actionType == InteractMessageActionType.UNITY_SERVICE.ordinal) {
            // This check runs whatever the path matched above; the fixed paths contain no slash,
            // so they never reach the Unity call.
            val fullPath = path.split("/")
            // For example, "svc/run/extra" calls service svc with method run and drops extra,
            // while a path without a slash gives one segment and no call.
            if (fullPath.isNotEmpty() && fullPath.size >= 2) callUnityService(parameters, fullPath[0], fullPath[1])
        }
    }

    /**调用unity服务*/
    private fun callUnityService(parameters: Map<String, Any?>, type: String, value: String) {
        // The parameters map is forwarded unchanged.
        UnityBridgeHelper.invokeUnityService(type, value, parameters)
    }
}
