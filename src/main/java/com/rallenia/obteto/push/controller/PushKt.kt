/*
 * Extension functions that build FCMPushData from either an FCM RemoteMessage or an IM Message,
 * filter incoming FCM messages, and parse JSON leniently. Both map() functions start from an empty
 * FCMPushData and fill it through the transform extensions in a fixed order. In the RemoteMessage
 * path, push_content comes last because it reads the action data filled in before it.
 */
package com.rallenia.obteto.push.controller

import com.google.firebase.messaging.RemoteMessage
import com.md.imlib.model.Message
import com.md.imlib.model.MessagePushConfig
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.chat.utils.RPushAppDataFactory
import com.rallenia.obteto.push.bean.FCMPushData
import com.rallenia.obteto.push.bean.transformAction
import com.rallenia.obteto.push.bean.transformCollapseId
import com.rallenia.obteto.push.bean.transformNotification
import com.rallenia.obteto.push.bean.transformPushContent
import com.rallenia.obteto.push.bean.transformPushVersion
import com.rallenia.obteto.push.bean.transformTransInfo
import org.json.JSONObject

fun RemoteMessage.map(): FCMPushData {
    // The payload map is read as a JSON object; its toString() ("{key=value}") never parsed as JSON, so
    // every message came out empty and showed nothing.
    val jsonObject = JSONObject(data as Map<*, *>)
    val fcmPushData = FCMPushData()
    //message
    fcmPushData.transformNotification(jsonObject.optString("_notification").toJSONObject())
    //action
    fcmPushData.transformAction(jsonObject.optString("extra").toJSONObject())
    //collapse_id
    fcmPushData.transformCollapseId(jsonObject)
    //trans_info
    fcmPushData.transformTransInfo(jsonObject)
    //push_version
    fcmPushData.transformPushVersion(jsonObject)
    //push_content
    fcmPushData.transformPushContent(fcmPushData.extra?.action?.push_data.toJSONObject())
    return fcmPushData
}

fun Message.map(): FCMPushData {
    val ds = (RPushAppDataFactory.getPushData(this, ""))
    // Overwrites this message's messagePushConfig as a side effect. Its title and content then
    // feed the notification text below.
    messagePushConfig = MessagePushConfig.Builder()
        .setPushContent(RPushAppDataFactory.getPushContent(this@map))
        .setPushData(ds.toString())
        .setPushTitle(RPushAppDataFactory.getPushTitle(this@map))
        .setAndroidConfig(RPushAppDataFactory.getAndroidConfig(this))
        .setIOSConfig(RPushAppDataFactory.getIOSConfig(this))
        .build()
    LogUtils.d(
        NotificationCenter.TAG, """
            messagePushConfig ===> ${messagePushConfig.toJson()}
        """.trimIndent()
    )
    val fcmPushData = FCMPushData()
    //action
    fcmPushData.transformAction(ds)
    //message
    fcmPushData.transformNotification(
        messagePushConfig.pushTitle,
        messagePushConfig.pushContent, ""
    )
    //trans_info
    fcmPushData.transformTransInfo(ds)
    //collapse_id
    fcmPushData.transformCollapseId(messagePushConfig)
    //push_version
    fcmPushData.transformPushVersion(ds)
    //push_content
    fcmPushData.transformPushContent(ds)
    return fcmPushData
}

fun RemoteMessage.check(): RemoteMessage? {
    LogUtils.d(
        NotificationCenter.TAG,
        "MyFCMMessageService ===> onMessageReceived() called with: remoteMessage = ${data}"
    )
    // Keeps only messages with a non-empty payload and no non-empty "af-uinstall-tracking" entry;
    // a payload holding that key with the value "true" returns null.
    return if (data.isNotEmpty() && !data["af-uinstall-tracking"].isNotNullOrEmpty()) this else null
}

// 解析失败或为空时返回空的 JSONObject
fun String?.toJSONObject(): JSONObject {
    // Valid JSON that is not an object, such as "[1]", also throws in the constructor and maps to
    // {}, so callers never see a parse exception.
    return try {
        if (this == null) {
            JSONObject()
        } else {
            JSONObject(this)
        }
    } catch (e: Exception) {
        JSONObject()
    }
}
