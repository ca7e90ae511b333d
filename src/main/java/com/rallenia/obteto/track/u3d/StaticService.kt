/*
 * StaticService turns tracking requests into calls on LocalTrack or firebaseAnalytics, picking the
 * handler by action name from a map that is filled once at construction. onAction reads a
 * JSONObject holding either one "event" with its "params" or an "fbaList" of such entries, checks
 * them, and hands each to the chosen handler. Each handler answers the resolver with "success",
 * except timer start, which returns a trackId. The companion's postFirebaseEvent builds a
 * single-event request from a Trace and ships it through zap under this service's name with the
 * action "fbaTrack".
 */
package com.rallenia.obteto.track.u3d

import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.utils.JSONObjectUtil
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONObject
import utils.track.firebaseAnalytics
import zap.ZapService

class StaticService : ZapService() {
    /**
     * The keys are fixed in init and looked up by the action name passed to onAction; each handler
     * receives the event, its params, the options and the resolver to answer.
     */
    private val actionMethods = HashMap<String, (String, JSONObject, Any, ResultResolver) -> Unit>()

    /** Takes the answers of a list's earlier entries, which the caller does not hear. */
    private val silentResolver = object : ResultResolver {
        override fun success(result: Any?) {}

        override fun fail(code: Int, msg: String?, tips: String?) {}
    }

    init {
        actionMethods["track"] = ::onTrackAction
        actionMethods["trackTimerStart"] = ::onTrackTimerStart
        actionMethods["trackTimerPause"] = ::onTrackTimerPause
        actionMethods["trackTimerEnd"] = ::onTrackTimerEnd
        actionMethods["trackTimerResume"] = ::onTrackTimerResume
        actionMethods["afTrack"] = ::onAfTrackAction
        actionMethods["fbaTrack"] = ::onFaTraceAction
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        // Params that are not a JSONObject end the call here without answering the resolver.
        val paramsJson = params as? JSONObject ?: return
        val fbaList = paramsJson.optJSONArray("fbaList")
        if (fbaList != null) {
            // Each list entry carries its own "event" and "params"; an empty list or an empty
            // event fails with 404 before any dispatch.
            val entries = (0 until fbaList.length()).map { fbaList.optJSONObject(it) ?: JSONObject() }
            if (entries.isEmpty() || entries.any { it.optString("event").isEmpty() }) {
                resolver.fail(404, "", "")
                return
            }
            entries.forEachIndexed { i, entry ->
                val event = entry.optString("event") ?: ""
                val eventParams = entry.optJSONObject("params") ?: JSONObject()
                // Only the last entry answers the resolver, so the call is answered once. Unknown
                // actions are ignored and the resolver is never answered.
                actionMethods[action]?.invoke(event, eventParams, options, if (i == entries.lastIndex) resolver else silentResolver)
            }
        } else {
            val event = paramsJson.optString("event") ?: ""
            val eventParams = paramsJson.optJSONObject("params") ?: JSONObject()
            // An empty event fails with 404 before dispatch, as in the fbaList branch.
            if (event.isEmpty()) {
                resolver.fail(404, "", "")
                return
            }
            actionMethods[action]?.invoke(event, eventParams, options, resolver)
        }
    }

    @Synchronized
    private fun onTrackAction(event: String, params: JSONObject, options: Any, resolver: ResultResolver) {
        LocalTrack.track(event, params)
        resolver.success("success")
    }

    @Synchronized
    private fun onTrackTimerStart(event: String, params: JSONObject, options: Any, resolver: ResultResolver) {
        val trackId = LocalTrack.onTrackTimerStart(event)
        val rjo = JSONObject()
        // The id from LocalTrack is wrapped as {"trackId": id} before being passed to the
        // resolver.
        rjo.put("trackId", trackId)
        resolver.success(rjo)
    }

    @Synchronized
    private fun onTrackTimerPause(event: String, params: JSONObject, options: Any, resolver: ResultResolver) {
        LocalTrack.onTrackTimerPause(event)
        resolver.success("success")
    }

    @Synchronized
    private fun onTrackTimerEnd(event: String, params: JSONObject, options: Any, resolver: ResultResolver) {
        LocalTrack.onTrackTimerEnd(event, params)
        resolver.success("success")
    }

    @Synchronized
    private fun onTrackTimerResume(event: String, params: JSONObject, options: Any, resolver: ResultResolver) {
        LocalTrack.onTrackTimerResume(event)
        resolver.success("success")
    }

    @Synchronized
    private fun onAfTrackAction(event: String, params: JSONObject?, options: Any, resolver: ResultResolver) {
        // JSONObjectUtil turns the params into a Map, and a null params value becomes an empty
        // map.
        LocalTrack.afTrack(event, params?.let { with(JSONObjectUtil) { it.toMap() } } ?: emptyMap())
        resolver.success("success")
    }

    private fun onFaTraceAction(
        event: String,
        jsonObject: JSONObject,
        any: Any,
        resultResolver: ResultResolver
    ) {
        // optString yields an empty string for a missing key, so absent biz fields reach logEvent
        // as empty strings, while a missing "extras" stays null.
        val bizType = jsonObject.optString("bizType")
        val bizPage = jsonObject.optString("bizPage")
        val bizModule = jsonObject.optString("bizModule")
        val bizCost = jsonObject.optString("bizCost")
        val bizResult = jsonObject.optString("bizResult")
        val extras = jsonObject.optJSONObject("extras")
        firebaseAnalytics.logEvent(
            event, bizType, bizPage, bizModule, bizCost, bizResult, extras?.let { with(JSONObjectUtil) { it.toMap() } }
        )
        resultResolver.success("success")
    }

    companion object {
        const val SERVICE_NAME = "StaticService"
        /**
         * The service is built on first access, and its init fills actionMethods at that point.
         */
        val instance: StaticService by lazy { StaticService() }

        fun postFirebaseEvent(event: String, params: Trace) {
            val jo = JSONObject()
            jo.put("event", event)
            val paramsJo = JSONObject()
            paramsJo.put("bizType", params.bizType)
            paramsJo.put("bizPage", params.bizPage)
            paramsJo.put("bizModule", params.bizModule)
            paramsJo.put("bizCost", params.bizCost)
            paramsJo.put("bizResult", params.bizResult)
            // Null extras become an empty JSON object, so onFaTraceAction passes an empty map to
            // logEvent rather than null.
            paramsJo.put("extras", JSONObject(params.extras ?: emptyMap<String, Any>()))
            jo.put("params", paramsJo)
            // The request is addressed to SERVICE_NAME with the action "fbaTrack", which is the
            // key actionMethods maps to onFaTraceAction.
            zap.ticket(SERVICE_NAME).withAction("fbaTrack").withServiceParams(jo).ship()
        }
    }
}
