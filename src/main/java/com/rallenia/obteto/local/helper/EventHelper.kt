/*
 * Builds JSON notifications shaped as {"name", "body"} and posts each one through XEventService's
 * "postEvent" action with a resolver that ignores or only logs the outcome. updateFlutterLocalUser
 * sends user data through a ZapTicket to accountService instead. Two volatile flags gate the
 * logout notifications: each of the two logout methods posts at most once until
 * onHomePageShowNotification re-arms both flags. loginSuccessNotification re-arms them before it
 * posts.
 */
package com.rallenia.obteto.local.helper

import com.google.gson.Gson
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.model.BlockStatus
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONException
import org.json.JSONObject
import zap.XEventService
import zap.ZapTicket

object EventHelper {

    const val LoginSuccessNotify = "LoginSuccessNotification"
    const val BlockFriendState = "BlockFriendState"
    const val LogoutNotify = "LogoutNotification"
    const val LogoutSuccessNotify = "LogoutSuccessNotification"
    const val RegisterSuccessNotify = "RegisterSuccessNotification"
    const val RegisterFailNotify = "RegisterFailNotification"
    private const val UserStatusDidChangeNotification = "UserStatusDidChangeNotification"

    //是否还可发送注销通知
    @Volatile
    private var hasLogoutNotify: Boolean = false

    //是否还可发送注销成功通知
    @Volatile
    private var hasLogoutSuccessNotify: Boolean = true

    /**
     * Re-arms both logout flags first, then posts a body such as {"isRegister": true} for a
     * registration login.
     */
    fun loginSuccessNotification(isRegister: Boolean = false) {
        onHomePageShowNotification()
        val notification = JSONObject()
        // If a put throws, the exception is swallowed and the partly filled notification is still
        // posted.
        try {
            notification.put("name", LoginSuccessNotify)
            val bodyMap = JSONObject()
            bodyMap.put("isRegister", isRegister)
            notification.put("body", bodyMap)
        } catch (e: JSONException) {

        }
        // The empty callbacks mean a failed post is neither logged nor retried.
        XEventService().onAction("", "postEvent", notification, JSONObject(), object : ResultResolver {
            override fun success(result: Any?) {

            }

            override fun fail(code: Int, msg: String?, tips: String?) {

            }
        })
    }

    /**
     * 黑名单状态事件通知
     */
    fun blockEvent(blockStatus: Int?, userId: String) {
        val notification = JSONObject()
        try {
            notification.put("name", BlockFriendState)
            val bodyMap = JSONObject()
            bodyMap.put("userId", userId)
            // The value is compared with enum ordinals: BlockOther maps to "BLOCK" and Normal to
            // "CANCELLED_BLOCK". Any other value, null included, adds no action key, while
            // blockRelation still carries the raw value.
            when (blockStatus) {
                BlockStatus.BlockOther.ordinal -> {
                    bodyMap.put("action", "BLOCK")
                }
                BlockStatus.Normal.ordinal -> {
                    bodyMap.put("action", "CANCELLED_BLOCK")
                }
            }
            bodyMap.put("blockRelation", blockStatus)
            notification.put("body", bodyMap)
        } catch (e: JSONException) {

        }
        XEventService().onAction("", "postEvent", notification, JSONObject(), object : ResultResolver {
            override fun success(result: Any?) {

            }

            override fun fail(code: Int, msg: String?, tips: String?) {

            }
        })
    }


    /**
     * 注销事件通知
     */
    fun logoutNotification() {
        // The flag is cleared before posting, so repeated calls post only once until
        // onHomePageShowNotification sets it again. Here the body is an empty string, not an
        // object.
        if (!hasLogoutNotify) return
        hasLogoutNotify = false
        val notification = JSONObject()
        try {
            notification.put("name", LogoutNotify)
            notification.put("body", "")
        } catch (e: JSONException) {

        }
        XEventService().onAction("", "postEvent", notification, JSONObject(), object : ResultResolver {
            override fun success(result: Any?) {

            }

            override fun fail(code: Int, msg: String?, tips: String?) {

            }
        })
    }

    /**
     * 注销成功事件通知
     */
    fun logoutSuccessNotification() {
        // Same once-per-re-arm rule as logoutNotification, using its own flag.
        if (!hasLogoutSuccessNotify) return
        hasLogoutSuccessNotify = false
        val notification = JSONObject()
        try {
            notification.put("name", LogoutSuccessNotify)
            notification.put("body", "")
        } catch (e: JSONException) {

        }
        XEventService().onAction("", "postEvent", notification, JSONObject(), object : ResultResolver {
            override fun success(result: Any?) = Unit
            override fun fail(code: Int, msg: String?, tips: String?) = Unit
        })
    }

    /**
     * Called from loginSuccessNotification and usable on its own, it allows each logout
     * notification to post once more.
     */
    fun onHomePageShowNotification() {
        hasLogoutNotify = true
        hasLogoutSuccessNotify = true
    }

    /**
     * Gson serializes the user to a JSON string, which is parsed back into a JSONObject. That
     * parse runs outside any try, so a parse error reaches the caller.
     */
    fun updateFlutterLocalUser(localUser: UserInfo) {
        val jsStr = Gson().toJson(localUser)
        val userInfo = JSONObject(jsStr)
        ZapTicket("accountService").withAction("updateUserInfoFromNative").withServiceParams(userInfo).onLost {
        }.onResult {
        }.ship()
    }

    fun userStatusDidChangeNotification(userState: Int) {
        val notification = JSONObject()
        try {
            notification.put("name", UserStatusDidChangeNotification)
            // The body is a JSON string, not a nested object: userState 2 gives the string
            // {"user_status":2}.
            notification.put("body", JSONObject().put("user_status", userState).toString())
        } catch (e: JSONException) {

        }
        XEventService().onAction("", "postEvent", notification, JSONObject(), object : ResultResolver {
            override fun success(result: Any?) {

            }

            override fun fail(code: Int, msg: String?, tips: String?) {

            }
        })
    }

    fun registerNotification(isSuccess: Boolean) {
        val notification = JSONObject()
        try {
            // A single method serves both outcomes; only the name differs, and the body stays an
            // empty string.
            notification.put("name", if (isSuccess) RegisterSuccessNotify else RegisterFailNotify)
            notification.put("body", "")
        } catch (e: JSONException) {

        }
        XEventService().onAction("", "postEvent", notification, JSONObject(), object : ResultResolver {
            override fun success(result: Any?) {

            }

            override fun fail(code: Int, msg: String?, tips: String?) {

            }
        })
    }

    @JvmOverloads
    fun postFriendsApplyEvent(friendsUserid: String) {
        // Unlike the other methods, the body here is an object, {"userid": friendsUserid}. Both
        // outcomes are logged at debug level under the tag "ll".
        val userIdStr = JSONObject()
        userIdStr.put("userid", friendsUserid)
        val notification = JSONObject()
        try {
            notification.put("name", "reqUpdateFriendApply")
            notification.put("body", userIdStr)
        } catch (e: JSONException) {
        }

        XEventService().onAction("", "postEvent", notification, JSONObject(), object : ResultResolver {
            override fun success(result: Any?) {
                LogUtils.d("ll", "FriendsApplySuccessEvent success")
            }

            override fun fail(code: Int, msg: String?, tips: String?) {
                LogUtils.d("ll", "FriendsApplySuccessEvent fail")
            }
        })
    }
}
