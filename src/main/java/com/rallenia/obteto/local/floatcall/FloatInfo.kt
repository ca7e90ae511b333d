/*
 * Parcelable holder for a floating call window: the peer's uid, avatar, remark name and page, the
 * window and call state codes, ringtone names and display options. fromJsonObject updates only the
 * four peer fields in place and returns the same instance, so the other fields keep their values.
 */
package com.rallenia.obteto.local.floatcall

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Keep
@Parcelize
class FloatInfo(
    var peerUid: String = "", //对端uid
    var profile: String = "", //对端头像
    var name: String = "", //对端备注名
    var page: String = "", //当前所在的页面
    var floatState: Int = FloatingWindowState.INIT.type, //当前悬浮窗状态
    var state: Int = VoiceCallAction.INIT.actionCode, //当前通话状态
    var fromPush: Int = 0, //0: false   1: true
    var incoming_sound: String = "", //来电铃音
    var wait_accept_sound: String = "",  //回铃音
    var displayModel: String = "full", //默认 full
    var voiceCallId: String? = "",
    var animationType: String = "default", //动效类型，默认 default
    var fromNativePage: Boolean = false // 是否从本地页跳转过来的
) : Parcelable {

    /**
     * 从jsonObject中的 float_call_info 反序列化
     */
    @Throws(JSONException::class)
    fun fromJsonObject(jsonObject: JSONObject): FloatInfo {
        // A missing float_call_info gives "{}" and changes nothing, while a value that is not
        // valid JSON throws JSONException. Each absent key keeps the field's current value.
        val jsonObj = JSONObject(jsonObject.optString("float_call_info", "{}"))
        peerUid = jsonObj.optString("peer_uid", peerUid)
        profile = jsonObj.optString("profile", profile)
        name = jsonObj.optString("name", name)
        page = jsonObj.optString("page", page)
        return this
    }

    @Throws(JSONException::class)
    fun fromJsonString(jsonString: String): FloatInfo {
        return fromJsonObject(JSONObject(jsonString))
    }

    override fun toString(): String {
        return "FloatInfo-- peerUid:$peerUid profile:$profile " +
                "name:$name page:$page " +
                "floatState:$floatState state:$state fromPush:$fromPush "+
                "incoming_sound:$incoming_sound wait_accept_sound:$wait_accept_sound "+
                "displayModel:$displayModel voiceCallId:$voiceCallId animationType:$animationType fromNativePage:$fromNativePage"
    }


}
