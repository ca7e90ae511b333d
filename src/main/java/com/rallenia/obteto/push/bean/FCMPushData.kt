/*
 * Builds an FCMPushData in place through chained transform extensions, each filling one field,
 * logging it under the BPush tag and returning the same instance. Most fields have two sources: a
 * raw JSONObject, where nested values such as action and trans_info arrive as JSON strings parsed
 * with Gson, or an already typed RPushAppData; the collapse id can also come from a
 * MessagePushConfig. The three-argument transformNotification reads extra.customNotification, so
 * transformAction must run before it for mentions to count. check() ends the chain and passes the
 * object to a receiver only when a notification body exists.
 */
package com.rallenia.obteto.push.bean

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.md.imlib.model.MessagePushConfig
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.push.controller.pushMessageHandler
import com.rallenia.obteto.push.controller.toJSONObject
import com.rallenia.obteto.push.data.RPushAppData
import com.rallenia.obteto.statistic.sensor.JSONObjectUtil
import org.json.JSONObject
import utils.UserInfoServiceManager


/**
 * Every field is mutable and nullable so the transform extensions can fill it step by step;
 * check() decides on _notification alone.
 */
@Keep
data class FCMPushData(
    var _notification: Notification? = null,
    var originNotification: Notification? = null,
    var collapse_id: String? = "",
    var extra: Extra? = null,
    var trans_info: TransInfo? = null,
    var push_content: String? = null,
    var push_version: String? = null
)


/**
 * Hands the notification to pushMessageHandler and returns whatever it gives back, not necessarily
 * this instance.
 */
fun Notification.international(): Notification {
    return pushMessageHandler.handleNotificationInternational(this)
}

@Suppress("LocalVariableName")
fun FCMPushData.transformAction(jsonObject: JSONObject): FCMPushData {
    // The action value is itself a JSON string; an empty or unreadable action gives a null Action
    // while Extra is still built, and optString yields an empty string rather than null for a
    // missing customNotification or push_version.
    val extra = try {
        val _extra = jsonObject.optString("action")
        val action: Action? = if (_extra.isNullOrEmpty()) null else try {
            GsonUtil.gson.fromJson<Action>(_extra, object : TypeToken<Action>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        Extra(
            action,
            jsonObject.optString("customNotification"),
            jsonObject.optString("push_version")
        )
    } catch (e: Exception) {
        null
    }
    // Overwrites any Extra set earlier, including one from the RPushAppData overload.
    this.extra = extra
    LogUtils.d(
        "BPush", """
            FCMPushData ===> handleAction() called with: 
            extra = ${this.extra}
        """.trimIndent()
    )
    return this
}

fun FCMPushData.transformCollapseId(jsonObject: JSONObject): FCMPushData {
    // A missing collapse_id becomes an empty string before the String overload stores it.
    val notificationId = jsonObject.optString("collapse_id", "")
    transformCollapseId(notificationId)
    return this
}

fun FCMPushData.transformNotification(jsonObject: JSONObject): FCMPushData {
    // The whole message map is mapped onto Notification, so its fields come from top-level keys; a
    // Gson failure leaves _notification null, and check() then returns early unless a later call
    // sets it.
    val notification = jsonObject.toString().let {
        if (it.isEmpty()) null
        else try {
            GsonUtil.gson.fromJson<Notification>(it, object : TypeToken<Notification>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    this._notification = notification
    LogUtils.d(
        "BPush", """
            FCMPushData ===> handleNotification() called with: 
            _notification = $_notification
        """.trimIndent()
    )
    return this
}

fun FCMPushData.transformPushContent(jsonObject: JSONObject): FCMPushData {
    // A missing push_content is stored as an empty string rather than null.
    push_content = jsonObject.optString("push_content")
    LogUtils.d(
        "BPush", """
            FCMPushData ===> transformPushContent() called with:
            push_content = $push_content
        """.trimIndent()
    )
    return this
}

fun FCMPushData.transformPushVersion(pushData: RPushAppData): FCMPushData {
    push_version = pushData.push_version
    LogUtils.d(
        "BPush", """
            FCMPushData ===> handlePushVersion() called with: 
             push_version       = $push_version
        """.trimIndent()
    )
    return this
}

fun FCMPushData.transformTransInfo(jsonObject: JSONObject): FCMPushData {
    // trans_info arrives as a nested JSON string; empty or unparsable text sets trans_info to
    // null.
    val transInfo = jsonObject.optString("trans_info").let {
        if (it.isNullOrEmpty()) null
        else try {
            GsonUtil.gson.fromJson<TransInfo>(it, object : TypeToken<TransInfo>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    this.trans_info = transInfo
    LogUtils.d(
        "BPush", """
            FCMPushData ===> handleTransInfo() called with: 
            trans_info = ${this.trans_info}
        """.trimIndent()
    )
    return this
}

/**
 * Push message international
 */
fun FCMPushData.international() {
    // Delegates the whole push to pushMessageHandler and returns nothing, so it can't sit in the
    // middle of a transform chain.
    pushMessageHandler.international(this)
}

/**
 * Shared target of the other collapse-id overloads; the stored value is what check() logs as
 * notificationId.
 */
fun FCMPushData.transformCollapseId(notificationId: String): FCMPushData {
    this.collapse_id = notificationId
    LogUtils.d(
        "BPush", """
            FCMPushData ===> handleCollapseId() called with: 
            collapse_id = $collapse_id
        """.trimIndent()
    )
    return this
}

/**
 * Typed counterpart of the JSONObject overload: the value is copied without any empty-string
 * fallback.
 */
fun FCMPushData.transformPushContent(pushData: RPushAppData): FCMPushData {
    push_content = pushData.push_content
    LogUtils.d(
        "BPush", """
            FCMPushData ===> transformPushContent() called with:
            push_content = $push_content
        """.trimIndent()
    )
    return this
}

fun FCMPushData.transformPushVersion(version: JSONObject): FCMPushData {
    push_version = version.optString("push_version")
    LogUtils.d(
        "BPush", """
            FCMPushData ===> handlePushVersion() called with: 
             push_version = $push_version
        """.trimIndent()
    )
    return this
}

fun FCMPushData.transformCollapseId(messagePushConfig: MessagePushConfig): FCMPushData {
    // Takes the collapse id from the iOS section of the config; an absent iosConfig or id gives an
    // empty string.
    val restore_id = messagePushConfig.iosConfig?.apns_collapse_id ?: ""
    transformCollapseId(restore_id)
    return this
}

@Suppress("LocalVariableName")
fun FCMPushData.transformNotification(
    pushTitle: String,
    pushContent: String,
    image: String
): FCMPushData {
    // At someone
    val mentionedInfo =
        extra?.customNotification.toJSONObject().optJSONObject("mentionedInfo")
    // An empty type string counts as no type.
    val mentionedType = mentionedInfo?.optString("type")?.ifEmpty { null }
    val mentionedUserIdList =
        mentionedInfo?.optJSONArray("userIdList")?.let { with(JSONObjectUtil) { it.toList() } }
    // Type ALL, or the current userId found in userIdList, prepends the localized at-you text.
    // Example: userIdList [a, b] with userId b gives indexOf 1, so the body gets the prefix; a
    // missing list gives -1 and the content stays plain.
    val mentionedBody =
        if (mentionedType == "ALL" || (mentionedUserIdList?.indexOf(UserInfoServiceManager.userId) ?: -1) != -1) {
            "${
                (getString(
                    MainApp.instance,
                    "global_message_chat_atyou"
                ))
            }$pushContent"
        } else pushContent

    // Replaces any notification parsed earlier; title and image pass through unchanged.
    _notification = Notification(
        _body = mentionedBody,
        _title = pushTitle,
        _image = image
    )

    LogUtils.d(
        "BPush", """
            FCMPushData ===> handleNotification() called with: 
            _notification = $_notification
        """.trimIndent()
    )
    return this
}

fun FCMPushData.transformTransInfo(pushData: RPushAppData): FCMPushData {
    val transInfo = pushData.trans_info
    // A missing trans_info, or any missing field in it, becomes an empty string, so trans_info is
    // never null after this call.
    trans_info = TransInfo(
        message_id = transInfo?.message_id ?: "",
        push_channel = transInfo?.push_channel ?: "",
        push_type = transInfo?.push_type ?: "",
        userid = transInfo?.userid ?: ""
    )
    LogUtils.d(
        "BPush", """
             FCMPushData ===> handleTransInfo() called with: 
             trans_info = $trans_info   
        """.trimIndent()
    )
    return this
}

fun FCMPushData.transformAction(pushData: RPushAppData): FCMPushData {
    // The badge is fixed at 1 and push_data left empty; parameters go through toJson, and a
    // missing path becomes an empty string.
    val extra = Extra(
        action = Action(
            badge = Badge(1),
            parameters = pushData.action?.parameters.toJson(),
            path = pushData.action?.path ?: "",
            push_data = ""
        ),
        customNotification = pushData.customNotificationData?.toJson(),
        pushVersion = pushData.push_version
    )
    this.extra = extra
    LogUtils.d(
        "BPush", """
            FCMPushData ===> handleAction() called with: 
            extra = ${this.extra}
        """.trimIndent()
    )
    return this
}

fun FCMPushData.check(receiver: ((data: FCMPushData) -> Unit)) {
    // Stops without calling receiver when there is no notification or its body is null or empty.
    if (_notification == null || _notification?._body.isNullOrEmpty()) return
    val title = _notification?._title
    val content = _notification?._body
    LogUtils.d(
        "BPush", """
                NotificationCenter ===> showNotification() called with:
                title           = $title
                content         = $content
                notificationId  = $collapse_id
                transInfo       = $trans_info
            """.trimIndent()
    )
    // The receiver gets this same instance, not a copy.
    receiver.invoke(this)
}
