/*
 * Routes two JSON actions to the in-memory status manager. The query action reads a user_ids array
 * and returns each user's status as a JSON array. The post action decodes online_status_list with
 * Gson and stores it, which may fire a change event. Bad input fails the resolver with HTTP 400
 * and returns early. The companion helpers send these same actions through a ZapTicket and pass
 * the outcome to an optional resolver.
 */
package service

import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.utils.JSONObjectUtil
import com.rallenia.obteto.xarc.xrouter.ResultResolver

import java.net.HttpURLConnection

import org.json.JSONArray
import org.json.JSONObject

import zap.ZapService
import zap.ZapTicket

class UserOnlineStatusService : ZapService(){
    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        when(action) {
            ACTION_GET_USER_ONLINE_STATUS -> {
                // The result is null when params is not a JSONObject, when user_ids is absent or
                // not an array, or when the converted value is not a List, and each of these cases
                // fails with 400.
                val userId = params.takeIf { it is JSONObject }
                    ?.let { it as JSONObject }
                    ?.optJSONArray("user_ids")
                    ?.let { with(JSONObjectUtil) { it.toList() } } as? List<String>

                if (userId == null) {
                    resolver.fail(HttpURLConnection.HTTP_BAD_REQUEST, "user_ids is required", "")
                    return
                }

                val ret = UserOnlineStatusManager.fetchUserOnlineStatus(userId)
                // The status list is serialized to a JSON string and then reparsed as a JSONArray,
                // so the resolver receives org.json data.
                resolver.success(JSONArray(ret.toJson()))
            }
            ACTION_SET_USER_ONLINE_STATUS -> {
                if (params !is JSONObject) {
                    resolver.fail(HttpURLConnection.HTTP_BAD_REQUEST, "params is required", "")
                    return
                }

                val obj = params

                // An empty object such as {} is rejected before any decoding is tried.
                if (obj.length() == 0) {
                    resolver.fail(HttpURLConnection.HTTP_BAD_REQUEST, "params is required", "")
                    return
                }

                val status = obj.optJSONArray("online_status_list")
                val statusStr = status?.toString()
                // A missing or non-array online_status_list and any Gson exception all end as
                // null, which is reported with the same 400 message as missing params.
                val ret = if (statusStr != null && statusStr.isNotEmpty()) {
                    try {
                        GsonUtil.gson.fromJson<List<UserOnlineStatus>>(statusStr, UserOnlineStatusListToken().type)
                    }catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else{
                    null
                }

                if (ret == null) {
                    resolver.fail(HttpURLConnection.HTTP_BAD_REQUEST, "params is required", "")
                    return
                }

                UserOnlineStatusManager.postUserOnlineStatus(ret)
                // Success carries an empty object whether or not any status actually changed.
                resolver.success(JSONObject())
            }
        }
    }

    companion object {
        const val SERVICE_NAME = "UserOnlineStatusService"
        const val ACTION_GET_USER_ONLINE_STATUS = "query"
        const val ACTION_SET_USER_ONLINE_STATUS = "post"
        const val TAG = SERVICE_NAME

        /**
         * Sends a query ticket to this service with userIds as its params. A failure passes its
         * code, message and tips to the resolver, and a result is passed through unchanged. With a
         * null resolver, only the log lines record the outcome.
         */
        fun fetchAction(userIds: JSONObject, resolver: ResultResolver?) {
            ZapTicket(SERVICE_NAME).withAction(ACTION_GET_USER_ONLINE_STATUS).withServiceParams(userIds).onLost {
                LogUtils.d(TAG, "UserOnlineStatusService ===> fetchAction() called with: result = $it")
                resolver?.fail(it.code, it.mesg, it.tips)
            }.onResult {
                LogUtils.d(TAG, "onResult: $it")
                resolver?.success(it.result)
            }.ship()
        }

        /**
         * Follows the same flow as fetchAction but uses the post action, so bean is decoded by the
         * service from its online_status_list array.
         */
        fun postAction(bean: JSONObject, resolver: ResultResolver?) {
            ZapTicket(SERVICE_NAME).withAction(ACTION_SET_USER_ONLINE_STATUS).withServiceParams(bean).onLost {
                LogUtils.d(TAG, "UserOnlineStatusService ===> postAction() called with: result = $it")
                resolver?.fail(it.code, it.mesg, it.tips)
            }.onResult {
                LogUtils.d(TAG, "onResult: $it")
                resolver?.success(it.result)
            }.ship()
        }
    }
}
