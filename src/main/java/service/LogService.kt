/*
 * Forwards log lines that arrive through the router to CommonLogClient and to Crashlytics logging
 * through firebaseAnalytics. The log action reads level, text, tag, process and thread ids, file
 * and function name from a JSON object, with defaults for any missing keys. It maps the numeric
 * level onto LogLevel, prints the line, records it, and resolves with success.
 */
package service

import com.md.im.logic.utils.CommonLogClient
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.track.firebaseAnalytics
import zap.ZapService

class LogService : ZapService() {

    companion object {
        const val SERVICE_NAME = "LogService"
        const val ACTION_LOG = "log"
        val instance: LogService by lazy { LogService() }
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        when (action) {
            ACTION_LOG -> {
                // Params that are not JSON fail with -1, and nothing is logged.
                val message: JSONObject = params.getJSONObject() ?: run {
                    resolver.fail(-1, "params error", "")
                    return
                }
                val level = message.optInt("logLevel", 0)
                val info = message.optString("info", "")
                val tag = message.optString("tag", "")
                val pid = message.optInt("pid", 0)
                val tid = message.optInt("tid", 0)
                val fileName = message.optString("fileName", "")
                val funName = message.optString("funcName", "")

                // Compares logLevel with each LogLevel's value; a number that matches none of them
                // is logged as DEBUG.
                var realLevel =
                    com.md.im.logic.utils.LogLevel.values().firstOrNull { it.value == level }
                        ?: com.md.im.logic.utils.LogLevel.DEBUG
                // The two trailing arguments are always 0 and an empty string, whatever the caller
                // sends.
                CommonLogClient.getInstance().printf(realLevel, info, tag, pid, tid, fileName, funName, 0,"")
                // Only the file name, function name and info text reach Crashlytics; the level,
                // tag and ids are not passed there.
                firebaseAnalytics.onCrashlyticsLog(fileName, funName, info)
                resolver.success("success")
            }
        }
    }
}
