/*
 * Posts named app events through XEventService's "postEvent" action. Each event is a JSON object
 * with a "name" and a "body", and each post passes its own result callback. updateFlutterLocalUser
 * instead sends the serialized user through an AudioCommand. Two volatile flags link login and
 * logout: login sets both, and each logout post clears only its own flag, so a logout event goes
 * out only after a login or markLogoutPending. JSON put failures are swallowed, which leaves a
 * partly filled event object.
 */
package com.ralvifen.local.helper

import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.model.UserInfo
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import unnamed.AudioCommand
import zap.XEventService

object EventHelper {

    // Set on login so that each logout notification is posted only once afterwards.
    @Volatile
    private var logoutNotifyPending = false
    @Volatile
    private var logoutSuccessPending = false

    fun postLoginSuccessNotification() {
        // Arms both logout flags before the login event goes out, so the later
        // postLogoutNotification and postLogoutSuccessNotification calls are allowed to post.
        markLogoutPending()
        XEventService().onAction("", "postEvent", JSONObject().apply {
            try {
                put("name", "LoginSuccessNotification")
                put("body", "")
            } catch (e: JSONException) {
            }
        }, JSONObject(), LoginSuccessCallback())
    }


    fun postLogoutNotification() {
        // Without a prior login or markLogoutPending this returns silently. Clearing the flag
        // before posting makes a second call a no-op until the flag is set again.
        if (!logoutNotifyPending) return
        logoutNotifyPending = false
        XEventService().onAction("", "postEvent", JSONObject().apply {
            try {
                put("name", "LogoutNotification")
                put("body", "")
            } catch (e: JSONException) {
            }
        }, JSONObject(), LogoutCallback())
    }


    fun postLogoutSuccessNotification() {
        // Uses the same gate as postLogoutNotification but on its own flag, so the two logout
        // events are tracked independently and either can be posted without the other.
        if (!logoutSuccessPending) return
        logoutSuccessPending = false
        XEventService().onAction("", "postEvent", JSONObject().apply {
            try {
                put("name", "LogoutSuccessNotification")
                put("body", "")
            } catch (e: JSONException) {
            }
        }, JSONObject(), LogoutSuccessCallback())
    }

    /**
     * Re-arms both logout events without posting a login event; postLoginSuccessNotification also
     * calls it.
     */
    fun markLogoutPending() {
        logoutNotifyPending = true
        logoutSuccessPending = true
    }

    @JvmOverloads
    fun postUpdateFriendApply(friendsUserid: String) {
        // Unlike the other events, the body here is a nested JSON object, such as {"userid":"u1"},
        // rather than a string.
        val body = JSONObject().apply {
            put("userid", friendsUserid)
        }
        XEventService().onAction("", "postEvent", JSONObject().apply {
            try {
                put("name", "reqUpdateFriendApply")
                put("body", body)
            } catch (e: JSONException) {
            }
        }, JSONObject(), FriendApplyCallback())
    }

    fun postRegisterResult(success: Boolean) {
        XEventService().onAction("", "postEvent", JSONObject().apply {
            try {
                // Only the event name carries the outcome; the body stays an empty string in both
                // cases.
                put("name", if (success) "RegisterSuccessNotification" else "RegisterFailNotification")
                put("body", "")
            } catch (e: JSONException) {
            }
        }, JSONObject(), RegisterResultCallback())
    }

    fun updateFlutterLocalUser(localUser: UserInfo) {
        // Round-trips the user through Gson, so UserInfo's serialized field names become the keys
        // of the JSONObject sent as params.
        val userJson = JSONObject(Gson().toJson(localUser))
        AudioCommand("accountService").apply {
            setAction("updateUserInfoFromNative")
            setParams(userJson)
            // Both outcomes are only logged, and the caller gets no signal back.
            onSuccess {
                LogUtils.d("Robin", "onResult: $it")
            }
            onFailure {
                LogUtils.d("Robin", "onResult: $it")
            }
            send()
        }
    }

    fun postUserStatusChanged(status: Int) {
        XEventService().onAction("", "postEvent", JSONObject().apply {
            try {
                put("name", "UserStatusDidChangeNotification")
                // The body is JSON text, not an object: status 2 gives the string
                // {"user_status":2}.
                put("body", JSONObject().put("user_status", status).toString())
            } catch (e: JSONException) {
            }
        }, JSONObject(), UserStatusCallback())
    }
}
