/*
 * Base route handler that unpacks a request into action, params and options and hands them to
 * onAction. onRoute runs onInit once while status is Initialize, then accepts a payload that is
 * either a JSON string or a JSONObject. Exceptions from reading the message or from onAction are
 * printed and swallowed, leaving result as onAction left it.
 */
package zap

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.xarc.xrouter.RouteHandler
import com.rallenia.obteto.xarc.xrouter.RouteRequest
import java.lang.reflect.InvocationTargetException
import org.json.JSONException
import org.json.JSONObject

abstract class ZapService : RouteHandler() {

    /**
     * Only onRoute changes it, from Initialize to Running.
     */
    private var status: Status = Status.Initialize

    open fun onInit() {
        // Do nothing...
    }

    open fun onExit() {
        // Do nothing...
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class, JSONException::class)
    abstract fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    )

    override fun onRoute(path: String, request: RouteRequest, result: ResultResolver) {
        if (status == Status.Initialize) {
            onInit()
            status = Status.Running
        }

        // A payload of any other type is logged and dropped without touching result.
        val params = request.payload as? String
        val paramsObject = request.payload as? JSONObject

        if (params == null && paramsObject == null) {
            LogUtils.e("ZapService", "ZapService onRoute params error")
            return
        }

        // A non-empty string is parsed into a new JSONObject; otherwise the payload object itself
        // is used.
        val message = when {
            !params.isNullOrEmpty() -> JSONObject(params)
            else -> paramsObject!!
        }

        try {
            val action = message["action"]
            // opt yields null for an absent key, so missing params or options become an empty
            // string and onAction's non-null parameters always get a value.
            val params = message.opt("params") ?: ""
            val options = message.opt("options") ?: ""

            LogUtils.d(
                "ZapService", """
                    action: $action
                    params: $params
                    options: $options
                """.trimIndent()
            )

            // A non-string action throws ClassCastException here, caught below like a missing
            // action.
            onAction(path, action as String, params, options, result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
