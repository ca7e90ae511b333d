/*
 * The four overloads of invokeUnityService build the body {"name": serviceName, "params":
 * {"action": action, "params": params}} and send it through UnityBridge.sendRequest. They differ
 * only in how params is stored. A Map is copied into a JSONObject, a String stays a plain string
 * value, and a JSONObject or JSONArray is nested as it is. A null params leaves out the inner
 * "params" key, since JSONObject.put removes a key whose value is null.
 */
package com.rallenia.obteto.local.zap

import androidx.annotation.Keep
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Unity JSBridge 工具类
 */
@Keep
object UnityBridgeHelper {
    /**
     * 请求Unity服务接口方法
     * @param serviceName String 服务名
     * @param action String 方法名
     * @param params Map<String, Any> 可选的参数
     * @param callback OnRequestCallBack 回调接口
     */
    fun invokeUnityService(
        serviceName: String,
        action: String,
        params: Map<String, Any>?,
        callback: OnRequestCallBack? = null
    ) {
        // For a map {"id": 3}, the inner params becomes the object {"id":3}.
        val request = UnityBridgeRequest(
            JSONObject()
                .put("name", serviceName)
                .put("params", JSONObject().put("action", action).put("params", params?.let { JSONObject(it) }))
        )
        // A wrapper lambda is always registered, so a null callback still creates a resolversMap
        // entry; the reply is then ignored.
        UnityBridge.sendRequest(request) { code, msg, tips, result ->
            callback?.invoke(code, msg, tips, result)
        }
    }

    fun invokeUnityService(
        serviceName: String,
        action: String,
        jsonParams: String?,
        callback: OnRequestCallBack? = null
    ) {
        // A JSON text passed here stays a quoted string value, so Unity receives the escaped text
        // and not a nested object.
        val request = UnityBridgeRequest(
            JSONObject()
                .put("name", serviceName)
                .put("params", JSONObject().put("action", action).put("params", jsonParams))
        )
        UnityBridge.sendRequest(request) { code, msg, tips, result ->
            callback?.invoke(code, msg, tips, result)
        }
    }

    /**
     * A JSONObject is nested as it is. Its contents are serialised only when the request's body is
     * turned into text.
     */
    fun invokeUnityService(
        serviceName: String,
        action: String,
        jsonParams: JSONObject?,
        callback: OnRequestCallBack? = null
    ) {
        val request = UnityBridgeRequest(
            JSONObject()
                .put("name", serviceName)
                .put("params", JSONObject().put("action", action).put("params", jsonParams))
        )
        UnityBridge.sendRequest(request) { code: String, msg: String, tips: String, result: Any? ->
            callback?.invoke(code, msg, tips, result)
        }
    }

    @Throws(JSONException::class)
    fun invokeUnityService(
        serviceName: String,
        action: String,
        jsonParams: JSONArray?,
        callback: OnRequestCallBack? = null
    ) {
        val request = UnityBridgeRequest(
            JSONObject()
                .put("name", serviceName)
                .put("params", JSONObject().put("action", action).put("params", jsonParams))
        )
        UnityBridge.sendRequest(request) { code, msg, tips, result ->
            callback?.invoke(code, msg, tips, result)
        }
    }

}
