/*
 * Answers two router actions about APM sessions held by the shared apmTrace. "generateSession"
 * returns the session id of a named point, found or created through getOrDefault.
 * "getStartSession" returns the name and id of the point stored under the current launch mode. Any
 * other action fails with code -1.
 */
package service

import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.track.ApmPoint
import utils.track.ApmTrace
import utils.track.apmTrace
import zap.ZapService

class SessionGenerateService: ZapService() {
    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        if ("generateSession" == action) {
            handleGenerateSession(params, resolver)
        } else if ("getStartSession" == action) {
            handleGetStartSession(resolver)
        } else {
            resolver.fail(-1, "unknown action", "")
        }
    }

    private fun handleGetStartSession(resolver: ResultResolver) {
        // An empty launch mode and a mode with no stored point both lead to the "start session is
        // empty" failure.
        val mode = apmTrace.launchMode
        val apmPoint = apmTrace.get()[mode]
        if (mode.isNotEmpty() && apmPoint != null) {
            val jsonObject = JSONObject()
            jsonObject.put("name", apmPoint.opName)
            jsonObject.put("sessionId", apmPoint.opSessionId)
            resolver.success(jsonObject)
        } else {
            resolver.fail(-1, "start session is empty", "")
        }
    }

    private fun handleGenerateSession(data: Any?, resolver: ResultResolver) {
        // If params is not a JSONObject, the resolver is never called.
        if (data is JSONObject) {
            val sessionName = data.optString("sessionName")
            // optString returns "" rather than null for a missing key, so the empty check does the
            // real validation; a missing "start" reads as false.
            val start = data.optBoolean("start")
            if (sessionName == null || sessionName.isEmpty()) {
                resolver.fail(-1, "params error", "sessionName is empty")
                return
            }

            // The lambda builds a point with a fresh session id for the case where none exists
            // under this name. If point is still null, putting null removes the key, so the result
            // carries no sessionId.
            val point = apmTrace.getOrDefault(sessionName, start) {
                ApmPoint(sessionName, ApmTrace.opSessionId())
            }
            val jsonObject = JSONObject()
            jsonObject.put("sessionId", point?.opSessionId)
            resolver.success(jsonObject)
        }
    }
}
