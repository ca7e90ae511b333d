/*
 * Receives tracking actions as JSON, pulls out an event name and a params object, and routes them
 * by action name to handlers that forward to LocalTrack or the analytics trace and then resolve
 * the caller. onAction is the entry point: it checks the payload, then looks up the handler map
 * built when the instance is constructed. logFbaTrack goes the other way, packing a TrackEvent
 * into the same event/params shape that onFaTraceAction reads, and issuing it as an "fbaTrack"
 * call through ServiceLocator. Six of the seven handlers are synchronized on the instance, so they
 * run one at a time; onFaTraceAction is not.
 */
package com.ralvifen.track.u3d

import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.JSONObjectUtil
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.ActionService
import unnamed.ServiceLocator
import unnamed.TrackEvent
import utils.track.analyticsTrace

class StaticService : ActionService() {

    companion object {
        val instance by lazy { StaticService() }

        // Sends a Firebase analytics event through this service's "fbaTrack" action.
        fun logFbaTrack(event: String, params: TrackEvent) {
            val data = JSONObject().apply {
                put("event", event)
                put("params", JSONObject().apply {
                    put("bizType", params.bizType)
                    put("bizPage", params.bizPage)
                    put("bizModule", params.bizModule)
                    put("bizCost", params.bizCost)
                    put("bizResult", params.bizResult)
                    // A null extras map becomes an empty JSON object, so the params always carry
                    // an extras key.
                    put("extras", JSONObject(params.extras ?: emptyMap<String, Any>()))
                })
            }
            val call = ServiceLocator.getInstance().createCall("StaticService")
            call.action("fbaTrack")
            call.data(data)
            call.execute()
        }
    }

    // Handlers keyed by action name.
    private val actions = HashMap<String, (String, JSONObject, Any, ActionResolver) -> Unit>().apply {
        put("track") { event, params, identifier, callback -> onTrackAction(event, params, identifier, callback) }
        put("trackTimerStart") { event, params, identifier, callback -> onTrackTimerStart(event, params, identifier, callback) }
        put("trackTimerPause") { event, params, identifier, callback -> onTrackTimerPause(event, params, identifier, callback) }
        put("trackTimerEnd") { event, params, identifier, callback -> onTrackTimerEnd(event, params, identifier, callback) }
        put("trackTimerResume") { event, params, identifier, callback -> onTrackTimerResume(event, params, identifier, callback) }
        put("afTrack") { event, params, identifier, callback -> onAfTrackAction(event, params, identifier, callback) }
        put("fbaTrack") { event, params, identifier, callback -> onFaTraceAction(event, params, identifier, callback) }
    }

    @Synchronized
    fun onAfTrackAction(event: String, params: JSONObject?, identifier: Any, callback: ActionResolver) {
        // Null params, or a conversion that yields null, fall back to an empty map, so AppsFlyer
        // always gets a non-null map.
        LocalTrack.getInstance().logAppsFlyerEvent(event, if(params == null) emptyMap() else JSONObjectUtil.toMap(params) ?: emptyMap())
        callback.success("success")
    }

    fun onFaTraceAction(event: String, params: JSONObject, identifier: Any, callback: ActionResolver) {
        // optString gives an empty string for a missing key and the string form of other values,
        // so a numeric bizCost of 12 arrives as "12".
        val bizType = params.optString("bizType")
        val bizPage = params.optString("bizPage")
        val bizModule = params.optString("bizModule")
        val bizCost = params.optString("bizCost")
        val bizResult = params.optString("bizResult")
        val extras = params.optJSONObject("extras")

        // extras reaches logBizEvent as null, not as an empty map, when the key is absent or is
        // not an object.
        analyticsTrace().logBizEvent(event, bizType, bizPage, bizModule, bizCost, bizResult, if (extras != null) JSONObjectUtil.toMap(extras) else null)
        callback.success("success")
    }

    @Synchronized
    fun onTrackAction(event: String, params: JSONObject, identifier: Any, callback: ActionResolver) {
        LocalTrack.getInstance().track2(event, params)
        callback.success("success")
    }

    @Synchronized
    fun onTrackTimerEnd(event: String, options: JSONObject, identifier: Any, callback: ActionResolver) {
        LocalTrack.getInstance().onTrackTimerEnd(event, options)
        callback.success("success")
    }

    @Synchronized
    fun onTrackTimerPause(event: String, options: JSONObject, identifier: Any, callback: ActionResolver) {
        // Pause and resume use only the event name and ignore options, while onTrackTimerEnd
        // forwards them.
        LocalTrack.getInstance().onTrackTimerPause(event)
        callback.success("success")
    }

    @Synchronized
    fun onTrackTimerResume(event: String, options: JSONObject, identifier: Any, callback: ActionResolver) {
        LocalTrack.getInstance().onTrackTimerResume(event)
        callback.success("success")
    }

    @Synchronized
    fun onTrackTimerStart(event: String, options: JSONObject, identifier: Any, callback: ActionResolver) {
        // The id from LocalTrack goes back under "trackId" instead of the plain "success" string
        // the other handlers send.
        val trackId = LocalTrack.getInstance().onTrackTimerStart(event)
        val ret = JSONObject().apply {
            put("trackId", trackId)
        }
        callback.success(ret)
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ActionResolver) {
        // Params that are not a JSONObject end the call without touching the resolver, so the
        // caller gets neither success nor failure.
        val json: JSONObject = params as? JSONObject ?: return
        val event: String = json.optString("event") ?: ""
        var eventParams = json.optJSONObject("params")
        // Missing or non-object params become an empty object, so handlers never receive null
        // here.
        if (eventParams == null) eventParams = JSONObject()
        // An absent or empty event fails with code 404 before any handler runs.
        if (event.isEmpty()) {
            resolver.fail(404, "", "")
            return
        }
        // Handlers receive the caller's options as their identifier argument; an action name
        // missing from the map leaves the resolver uncalled.
        actions[action]?.invoke(event, eventParams, options, resolver)
    }
}
