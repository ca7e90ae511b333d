/*
 * Records invokeService messages in the N2U and U2N directions, pairs each request with its
 * response by seq, and logs each pair through firebaseAnalytics.onCrashlyticsLog. The insert
 * methods build a ZapTrack, store it in the shared seqToTrack map and post it to a background
 * handler as a one-second timeout. The update methods take the track back out by seq, fill in the
 * response, cancel the timeout and log it. If the timeout fires first, the track logs itself with
 * code 408. Long payloads are cut down before logging, and a 100-entry cache of the last posted
 * tracks drops repeats.
 */
package zap.record

import android.os.Handler
import android.os.HandlerThread

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.utils.optJSONObjectSafe

import org.json.JSONObject

import utils.track.FbRemoteConfig
import utils.track.firebaseAnalytics
class ZapAnalyticsTrace : IRecord {
    companion object {
        /**
         * Delay in milliseconds before an unanswered request is logged as timed out.
         */
        const val TRACK_TIMEOUT = 1000L
        /**
         * Pending requests keyed by seq, shared by all instances. An entry leaves the map either
         * through an update method or through ZapTrack.run.
         */
        val seqToTrack = HashMap<String, ZapTrack>()
        var handler: Handler? = null
        /**
         * The thread is started and handler is assigned inside apply, so handler is set as soon as
         * the companion is initialized.
         */
        val handlerThread = HandlerThread("ZapAnalyticsTrace").apply {
            start()
            handler = Handler(looper)
        }

        /**
         * Each entry is either a whole service name or "service#action", and onFilterBlackList
         * compares them exactly.
         */
        val ZAP_SERVICE_BLACKLIST = arrayOf(
            "StaticService",
            "PerformanceMonitorService",
            /**媒体控制*/
            "AudioService#duration",
            "AudioService#unmute",
            "AudioService#mute",
            "xevent#postEvent",
            "AppConfig#getLanguageJsonPath",
            "AppConfig#getAppInfo",
            "BasicService#getAppInfo",
            /**在线状态返回*/
            "UserOnlineStatusService#post",
            /**红点更新*/
            "UnityHomePageService#updateRedDot",
            "NativeAccountService#getPrivacyPermissionList"
        )
    }

    /**
     * The true flag makes the map access-ordered, and removeEldestEntry caps it at 100 keys,
     * dropping the least recently used request#action.
     */
    private var lastPostTracks = object : LinkedHashMap<String, ZapTrack>(100, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, ZapTrack>?): Boolean {
            return size > 100
        }
    }

    /**
     * Treats an empty value, the literal "null" (what toString gives for a missing JSON value) and
     * an empty array or object as having no content.
     */
    private fun checkContent(content: String): Boolean {
        return content.isNotEmpty() && content != "null" && content != "[]" && content != "{}"
    }

    /**
     * Loaded once, on the first onFirebaseTrack call, so remote config changes made after that are
     * not seen by this instance.
     */
    val filterConfigMap: HashMap<String, TraceFilterConfig> by lazy { getRemoteFilterConfig() }

    /**
     * Reads a JSON array of TraceFilterConfig and keys each entry by server#action to match a
     * track's request#action. Entries with an empty field are skipped. A parse failure is
     * swallowed and leaves whatever was already added.
     */
    private fun getRemoteFilterConfig(): HashMap<String, TraceFilterConfig> {
        val configMap = HashMap<String, TraceFilterConfig>()
        tryCatch {
            val configJson = FbRemoteConfig.getString("ZapAnalyticsTraceConfig")
            val traceFilterConfigList = GsonUtil.gson.fromJson<ArrayList<TraceFilterConfig>>(
                configJson, object : TypeToken<ArrayList<TraceFilterConfig>>() {}.type
            )
            traceFilterConfigList.forEach {
                if (it.server.isNotEmpty() && it.action.isNotEmpty() && it.keynames.isNotEmpty()) {
                    configMap["${it.server}#${it.action}"] = it
                }
            }
        }
        return configMap
    }

    /**
     * For example, "StaticService" blocks every one of its actions, while ("AudioService", "mute")
     * is blocked only through the "AudioService#mute" entry.
     */
    private fun onFilterBlackList(serviceName: String, action: String): Boolean {
        return ZAP_SERVICE_BLACKLIST.contains(serviceName) ||
            ZAP_SERVICE_BLACKLIST.contains("$serviceName#$action")
    }

    /**
     * Inner class, so it needs an enclosing instance. As a Runnable it is the timeout callback.
     */
    inner class ZapTrack(
        val seq: String,
        var protocol: String,
        var request: String = "",
        var requestAction: String = "",
        var requestTime: Long = System.currentTimeMillis(),
        var requestParams: String = "",
        var responseTime: Long = 0L,
        var responseCode: Int = 0,
        var responseContent: String = "",
    ) : Runnable {
        /**
         * Compares only request, action, params and response content. Seq, protocol, code and
         * timings are ignored, so two calls with the same content are equal, which is what the
         * repeat check in onFirebaseTrack relies on.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is ZapTrack) return false
            return request == other.request && requestAction == other.requestAction &&
                requestParams == other.requestParams && responseContent == other.responseContent
        }

        /**
         * Elapsed milliseconds. While no response has arrived, it is measured up to the current
         * time.
         */
        val timing get() = (if (responseTime == 0L) System.currentTimeMillis() else responseTime) - requestTime

        override fun run() {
            // Removes the entry only if it is still this same object, so a newer track that reused
            // the seq stays pending.
            if (seqToTrack[seq] === this) seqToTrack.remove(seq)
            this.responseCode = 408
            this.responseTime = System.currentTimeMillis()
            this.responseContent = "Request Timeout"
            onFirebaseTrack(this)
        }

        override fun hashCode(): Int {
            return (request + requestAction + requestParams + responseContent).hashCode()
        }
    }

    private fun onFirebaseTrack(track: ZapTrack) {
        tryCatch {
            val hashCode = lastPostTracks[track.request + "#" + track.requestAction]
            // Skips the log when the last track posted for the same request#action is
            // content-equal. The lookup also refreshes its access order.
            if (hashCode == track) return@tryCatch
            var filterConfig = filterConfigMap["${track.request}#${track.requestAction}"]
            // For example, protocol "N2U" with request "AppConfig" gives "N2U_AppConfig".
            val key = "${track.protocol}_${track.request}"
            val action = track.requestAction
            val content = JSONObject().apply {
                // Zero means no code was set, so none is logged.
                if (track.responseCode != 0) {
                    put("code", track.responseCode)
                }
                // Timing is logged only when it is above 100 ms.
                if (track.timing > 100) {
                    put("timing", track.timing)
                }
                if (checkContent(track.requestParams)) {
                    // Over 100 characters, the params are either cut to 100 characters plus
                    // "...Too Large" or, when a filter exists, replaced by only the configured
                    // keys. For example, keynames ["uid"] on {"uid":"42",...} gives {"uid":"42"}.
                    // The regex matches only string values, so a missing or non-string key becomes
                    // "".
                    if (track.requestParams.length > 100) {
                        if (filterConfig == null) {
                            put("req_p", track.requestParams.substring(0, 100) + "...Too Large")
                        } else {
                            val filterJsonObject = JSONObject()
                            filterConfig.keynames.forEach {
                                tryCatch {
                                    val pattern = "\"$it\":\"([^\"]*)\"".toRegex()
                                    val matchResult = pattern.find(track.requestParams)
                                    filterJsonObject.put(it, matchResult?.groupValues?.last() ?: "")
                                }
                            }
                            put("req_p", filterJsonObject.toString())
                        }
                    } else {
                        put("req_p", track.requestParams)
                    }
                }
                // Handled the same way as the params, except that a response with no content is
                // logged as "success".
                if (checkContent(track.responseContent)) {
                    if (track.responseContent.length > 100) {
                        if (filterConfig == null) {
                            put(
                                "rep_c",
                                track.responseContent.substring(0, 100) + "...Too Large"
                            )
                        } else {
                            val filterJsonObject = JSONObject()
                            filterConfig.keynames.forEach {
                                tryCatch {
                                    val pattern = "\"$it\":\"([^\"]*)\"".toRegex()
                                    val matchResult = pattern.find(track.responseContent)
                                    filterJsonObject.put(it, matchResult?.groupValues?.last() ?: "")
                                }
                            }
                            put("rep_c", filterJsonObject.toString())
                        }
                    } else {
                        put("rep_c", track.responseContent)
                    }
                } else {
                    put("rep_c", "success")
                }
            }
            // Stored as the last posted track before sending, so the next identical track is
            // suppressed.
            lastPostTracks[track.request + "#" + track.requestAction] = track
            firebaseAnalytics.onCrashlyticsLog(key, action, content.toString())
        }
    }

    override fun insertN2U(data: String) {
        tryCatch {
            val originJson = JSONObject(data)
            // Messages of any other type are ignored.
            if (originJson.optString("type") != "invokeService") {
                return@tryCatch
            }
            val seq = originJson.optString("seq")!!
            val track = ZapTrack(seq, "N2U")
            val json = originJson.optJSONObjectSafe("body")
            val paramsJson = json?.optJSONObjectSafe("params")
            // getString throws if a key is missing. The exception is caught by tryCatch and no
            // track is created.
            var requestName = json?.getString("name")
            var requestAction = paramsJson?.getString("action")
            var requestParams = paramsJson?.optJSONObjectSafe("params").toString()
            // For unityxevent/postEvent, the event name becomes the action and the event body
            // becomes the params.
            if (requestName == "unityxevent" && requestAction == "postEvent") {
                requestAction = paramsJson?.optJSONObjectSafe("params")?.optString("name") ?: ""
                requestParams = paramsJson?.optJSONObjectSafe("params")?.optString("body") ?: ""
                requestName = "unityxevent.postEvent"
            }
            if (onFilterBlackList(requestName!!, requestAction!!)) return@tryCatch
            track.request = requestName
            track.requestAction = requestAction
            track.requestParams = requestParams
            // Replaces any pending track with the same seq. The old track's timeout still fires,
            // but run leaves the new entry in place.
            seqToTrack[seq] = track
            handler?.postDelayed(track, TRACK_TIMEOUT)
        }
    }

    override fun insertU2N(data: String) {
        tryCatch {
            val originJson = JSONObject(data)
            if (originJson.optString("type") != "invokeService") {
                return@tryCatch
            }
            val seq = originJson.optString("seq")!!
            val track = ZapTrack(seq, "U2N")
            val json = originJson.optJSONObjectSafe("body")
            val paramsJson = json?.optJSONObjectSafe("params")
            // optString gives "" for a missing name instead of throwing, unlike insertN2U.
            var requestName = json?.optString("name")
            var requestAction = paramsJson?.optString("action")
            var requestParams = paramsJson?.optJSONObjectSafe("params").toString()
            // The name/action pair is checked here as "postEvent"/"xevent", the reverse of the
            // order used in insertN2U.
            if (requestName == "postEvent" && requestAction == "xevent") {
                requestAction = paramsJson?.optJSONObjectSafe("params")?.optString("name")
                requestParams = paramsJson?.optJSONObjectSafe("params")?.optString("body") ?: ""
                requestName = "xevent.postEvent"
            } else if (requestName == "request" && requestAction == "NAServerReq") {
                requestAction = paramsJson?.optJSONObjectSafe("params")?.optString("path")
                requestName = "NAServerReq.request"
            }
            // A null action, which is possible after the rewrites above, makes !! throw. The
            // message is then dropped by tryCatch.
            if (onFilterBlackList(requestName!!, requestAction!!)) return@tryCatch
            track.request = requestName
            track.requestAction = requestAction
            track.requestParams = requestParams
            seqToTrack[seq] = track
            handler?.postDelayed(track, TRACK_TIMEOUT)
        }
    }

    /**
     * Passed straight through without any filtering.
     */
    override fun onTrackLog(tag: String, summary: String, desc: String) {
        firebaseAnalytics.onCrashlyticsLog(tag, summary, desc)
    }

    override fun updateN2U(data: String) {
        tryCatch {
            val jsonObject = JSONObject(data)
            val seq = jsonObject.optString("seq")
            // An unknown seq, or one whose timeout already fired, is ignored, so a response that
            // arrives late is never logged.
            val track = seqToTrack.remove(seq) ?: return@tryCatch
            val bodyJson = jsonObject.optJSONObjectSafe("body")
            val responseCode = bodyJson?.optInt("code")
            val responseContent = bodyJson?.opt("result").toString()
            // -1 is used when there is no body. A body without a code gives 0 from optInt, and
            // then no code is logged.
            track.responseCode = responseCode ?: -1
            track.responseContent = responseContent
            track.responseTime = System.currentTimeMillis()
            // Cancels the pending timeout so the track is not logged a second time as 408.
            handler?.removeCallbacks(track)
            onFirebaseTrack(track)
        }
    }

    override fun updateU2N(data: String) {
        tryCatch {
            val jsonObject = JSONObject(data)
            val seq = jsonObject.optString("seq")
            // Same pairing as updateN2U, for responses in the U2N direction.
            val track = seqToTrack.remove(seq) ?: return@tryCatch
            val bodyJson = jsonObject.optJSONObjectSafe("body")
            val responseCode = bodyJson?.optInt("code")
            val responseContent = bodyJson?.opt("result").toString()
            track.responseCode = responseCode ?: -1
            track.responseContent = responseContent
            track.responseTime = System.currentTimeMillis()
            handler?.removeCallbacks(track)
            onFirebaseTrack(track)
        }
    }
}
