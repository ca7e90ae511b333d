/*
 * Acts on taps on tip messages. A picture-preview path sends the tip's content and action info to
 * the Unity side and records a click event. A Unity-service action type forwards the parameters to
 * a Unity service named by the path. The two checks are independent, so one call can do both.
 */
package com.rallenia.obteto.local.chat.message.processor

import com.rallenia.obteto.local.chat.entity.TipCountedMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.spaceprop.bean.InteractMessageActionType
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.local.zap.UnityBridgeHelper
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONArray
import org.json.JSONObject
import zap.unity.UnityRequest

object TipMessageActionProcessor {

    private fun unityService(params: Map<String, Any>?, service: String, method: String) {
        UnityBridgeHelper.invokeUnityService(service, method, params)
    }


    fun  processor(uiMessage: UiMessage, type: Int, path: String, parameters: Map<String, Any>) {
        if (path == "picture_preview_page") {
            openImagePreview(uiMessage,parameters)
        }
        if (type == InteractMessageActionType.UNITY_SERVICE.ordinal) {
            // The path is read as service/method: "pets/feed" calls service pets with method feed.
            // "pets" gives one part and returns without a call, and any parts after the second are
            // ignored.
            val serviceNames = path.split("/")

            if (serviceNames.isEmpty() || serviceNames.size < 2) return
            unityService(parameters, serviceNames[0], serviceNames[1])

            return
        }

    }

    private fun agreePetInvite(entity: UiMessage, parameters: Map<String, Any?>) {
        val messageUId = parameters["messageUId"]?.toString() ?: return
    }

    private fun openImagePreview(entity: UiMessage, parameters: Map<String, Any?> ) {
        val spaceId = parameters["spaceId"]?.toString()
        val targetId = parameters["targetId"]?.toString()
        val attachmentId = parameters["photoIds"]?.toString()
        val attachmentType = parameters["spacePropId"]?.toString()

        UnityRequest.api().propNotify(JSONObject().apply {
            // Both casts throw ClassCastException unless the message content is a
            // TipCountedMessage, so only tip messages may take this path.
            val contentInfo = (entity.content as TipCountedMessage).contentInfo
            val actionInfo = (entity.content as TipCountedMessage).actionInfo

            // The imInfo payload is built from the message's own action info, not from the
            // parameters passed in.
            put("imInfo", JSONObject().apply {
                put("actionTitle", actionInfo.actionTitle)
                put("actionType", actionInfo.actionType)
                // JSONObject and JSONArray wrap the parameter map and user lists so they nest as
                // JSON values rather than as their string forms.
                put("parameters", JSONObject(actionInfo.parameters))
                put("path", actionInfo.path)
                put("activeAction", contentInfo.activeAction)
                put("activeUsers", JSONArray(contentInfo.activeUsers))
                put("centerImage", contentInfo.centerImage)
                put("passiveAction", contentInfo.passiveAction)
                put("passiveUsers", JSONArray(contentInfo.passiveUsers))
                put("remark", contentInfo.remark)
            })

        })

        // spaceType 1 is a group chat, anything else a private chat
        LocalTrack.clickWidget(
            LocalTrack.Builder()
                .setPage(
                    if (IMUtils.spaceType(entity.conversationType) == 1) "PageGroupChat"
                    else "PagePrivateLetterChat"
                ).setCard("photo_wall_click_view_card")
                .addParams(
                    if (IMUtils.spaceType(entity.conversationType) == 1) "group_id"
                    else "author_id", entity.targetId
                )


                .build()
        )
    }
}
