/*
 * Handles the postEvent action by sending one event to several receivers. onAction reads name and
 * body from the params object and posts them to xEventManager, to Unity as a unityxevent message,
 * to H5 through XBridManagerWrapper, and to flutter-event on the UI thread, then resolves success.
 * Other actions are ignored and the resolver is not called. The companion postEvent builds such
 * params and ships them on path xevent with action postEvent.
 */
package zap

import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.webview.XBridManagerWrapper
import com.rallenia.obteto.local.zap.UnityBridge
import com.rallenia.obteto.local.zap.UnityBridgeRequest
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.xarc.xrouter.RouteXResult
import org.json.JSONObject

class XEventService : ZapService() {

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        when (action) {
            "postEvent" -> {
                try {
                    // Non-JSONObject params throw ClassCastException, rethrown below, so nothing
                    // is posted and resolver is not called.
                    params as JSONObject

                    // A missing name throws JSONException and a non-string name
                    // ClassCastException; body may be any JSON value.
                    val name = params["name"] as String
                    val body = params["body"]

                    //发flutter层自定义的事件
                    xEventManager.post(XBaseEvent(name, body))

                    //发unity事件
                    val message =
                        JSONObject().put("name", "unityxevent").put("params", JSONObject().put("action", action).put("params", params))

                    // Unity receives the whole original params nested under params beside the
                    // action name; the callback only logs the error code.
                    UnityBridge.sendRequest(UnityBridgeRequest(message)) { errorCode, errorMsg, _, _ ->
                        LogUtils.i(TAG, "send Event to Unity -> $errorCode")
                    }

                    //发H5事件
                    XBridManagerWrapper.postEvent(name, body, null)

                    //发flutter插件事件
                    ThreadUtils.runOnUiThread {
                        // May run after this method has resolved success, so a lost or failed
                        // flutter delivery never reaches the resolver.
                        ZapTicket("flutter-event")
                            .withAction("handleEvent")
                            .withServiceParams(params)
                            .onLost {
                                LogUtils.d(TAG, "onLost: $it")
                            }.onResult {
                                LogUtils.d(TAG, "flutter-event+onResult: $it")
                            }
                            .ship()
                    }

                    // Resolved once the posts are dispatched; results from Unity and flutter are
                    // only logged.
                    resolver.success("Event sent")
                } catch (e: Exception) {
                    throw e
                }
            }

            else -> {}
        }
    }

    companion object {

        private const val TAG = "XEventService"

        /**
         * A null body is sent as an empty JSONObject; the result and lost callbacks only log.
         */
        fun postEvent(xbaseEvent: XBaseEvent) {
            val body = JSONObject().apply {
                put("name", xbaseEvent.name)
                put("body", xbaseEvent.body ?: JSONObject())
            }
            ZapTicket("xevent").withAction("postEvent")
                .withServiceParams(body)
                .onLost {
                    LogUtils.d(TAG, "onLost: $it")
                }.onResult {
                    LogUtils.d(TAG, "onResult: $it")
                }.ship()
        }
    }
}
