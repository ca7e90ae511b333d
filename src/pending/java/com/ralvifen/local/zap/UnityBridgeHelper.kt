/*
 * Wraps a named Unity service call in a request envelope shaped {name, params: {action, params}}
 * and sends it through UnityBridge.sendRequest. There is one overload for each params type. Each
 * call starts a ServiceTracer labelled service:action and attaches non-null params as an
 * attribute. It ends the trace inside the reply callback, after forwarding the reply to the
 * optional cu, so a trace ends only when that callback runs.
 */
package com.ralvifen.local.zap

import androidx.annotation.Keep
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.ServiceTracer
import unnamed.UnityResultCallback

@Keep
object UnityBridgeHelper {

    fun invokeUnityService(serviceName: String, action: String, params: Map<String, Any?>?, cu: UnityResultCallback? = null) {
        val tracker = ServiceTracer("$serviceName:$action", "invoke-unity-service").start()
        // A null params is left out of the tracer attributes and the request body.
        params?.let { tracker.putAttribute("params", it as Any) }
        // The Map is converted with JSONObject(Map), so it arrives as a nested object rather than
        // as a string.
        val bridge = UnityBridgeRequest(
            body = JSONObject()
                .put(
                    "name", serviceName
                )
                .put(
                    "params", JSONObject()
                        .put("action", action)
                        .put("params", params?.let { JSONObject(it) })
                )
        )
        // cu runs before tracker.finish, so the time spent in the caller's callback is counted in
        // the trace.
        UnityBridge.sendRequest(bridge) { code, msg, tips, result ->
            cu?.invoke(code, msg, tips, result)
            tracker.finish()
        }
    }

    fun invokeUnityService(serviceName: String, action: String, params: String?, cu: UnityResultCallback? = null) {
        val tracker = ServiceTracer("$serviceName:$action", "invoke-unity-service").start()
        params?.let { tracker.putAttribute("params", it as Any) }
        // The string is stored as a JSON string value and not parsed, so JSON text passed here
        // reaches Unity escaped inside quotes; with org.json, put with a null value leaves the
        // inner params key out.
        val bridge = UnityBridgeRequest(
            body = JSONObject()
                .put(
                    "name", serviceName
                )
                .put(
                    "params", JSONObject()
                        .put("action", action)
                        .put("params", params)
                )
        )
        UnityBridge.sendRequest(bridge) { code, msg, tips, result ->
            cu?.invoke(code, msg, tips, result)
            tracker.finish()
        }
    }

    fun invokeUnityService(serviceName: String, action: String, params: JSONObject?, cu: UnityResultCallback? = null) {
        val tracker = ServiceTracer("$serviceName:$action", "invoke-unity-service").start()
        params?.let { tracker.putAttribute("params", it as Any) }
        // Unlike the String overload, this object is embedded as a nested JSON value under the
        // inner params key.
        val bridge = UnityBridgeRequest(
            body = JSONObject()
                .put(
                    "name", serviceName
                )
                .put(
                    "params", JSONObject()
                        .put("action", action)
                        .put("params", params)
                )
        )
        UnityBridge.sendRequest(bridge) { code, msg, tips, result ->
            cu?.invoke(code, msg, tips, result)
            tracker.finish()
        }
    }

    @Throws(JSONException::class)
    fun invokeUnityService(serviceName: String, action: String, params: JSONArray?, cu: UnityResultCallback? = null) {
        val tracker = ServiceTracer("$serviceName:$action", "invoke-unity-service").start()
        params?.let { tracker.putAttribute("params", it as Any) }
        // The array becomes a nested JSON array under the inner params key.
        val bridge = UnityBridgeRequest(
            body = JSONObject()
                .put(
                    "name", serviceName
                )
                .put(
                    "params", JSONObject()
                        .put("action", action)
                        .put("params", params)
                )
        )
        UnityBridge.sendRequest(bridge) { code, msg, tips, result ->
            cu?.invoke(code, msg, tips, result)
            tracker.finish()
        }
    }

}
