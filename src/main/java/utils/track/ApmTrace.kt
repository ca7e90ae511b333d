/*
 * Records app-launch and other performance checkpoints. refreshLauncModel first classifies the
 * launch. traceAppLaunch then times each numbered point and feeds lanchTraceFba, which opens three
 * timed traces at point 1 and closes one of them at point 6, Kill or TimeOut, reporting the gaps
 * between consecutive points. Separately, ApmPoint entries registered under keys through put or
 * getOrDefault let traceEnd and traceError emit events tagged with that point's name and session
 * id. One lazily created instance, apmTrace, is shared, and an extension routes video playback
 * states into it.
 */
package utils.track

import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.common.utils.SharedPreferencesUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.ftdevicefinger.core.ftDeviceFingerManager
import org.json.JSONObject
import utils.UserInfoServiceManager
import com.rallenia.obteto.local.widget.CacheVideoView
import xyz.doikki.videoplayer.player.BaseVideoView

class ApmTrace {

    /**
     * Ids come from pmTrace.startTrace at point 1. Null means no trace is open, which silences the
     * Kill and TimeOut logs and makes launchPmEnd return early.
     */
    var launchTraceIdNormal: String? = null
    var launchTraceIdTimeout: String? = null
    var launchTraceIdKill: String? = null

    /**
     * Stays empty until refreshLauncModel runs; while it is empty, traceAppLaunch and
     * lanchTraceFba return at once.
     */
    var launchModel = ""
    /**
     * These maps link a numeric launch point to the wall-clock millis when it was reached.
     * launchTraceTime gets every Int point, while launchPmTraceTime gets them only while logged in
     * with a launch model set.
     */
    var launchTraceTime = HashMap<Int, Long>()
    var launchPmTraceTime = HashMap<Any, Long>()

    /**
     * Int points are timed before any branching, so point 6 is in the map before launchPmEnd reads
     * it. Point 1 opens three traces together, and whichever of 6, Kill or TimeOut comes first
     * closes its own. TimeOut keeps the normal id, so a later 6 can still close that trace, while
     * 6 and Kill clear all three.
     */
    fun lanchTraceFba(point: Any) {
        if (launchModel.isEmpty() || !UserInfoServiceManager.isLogin()) {
            return
        }
        if (point is Int) {
            launchPmTraceTime[point] = System.currentTimeMillis()
        }

        if (point == "Kill") {
            if (launchTraceIdKill != null) {
                firebaseAnalytics.onCrashlyticsLog(
                    "AppStart",
                    "onLaunchTrace",
                    "p: $point"
                )
            }
        } else if (point == "TimeOut") {
            if (launchTraceIdTimeout != null) {
                firebaseAnalytics.onCrashlyticsLog(
                    "AppStart",
                    "onLaunchTrace",
                    "p: $point"
                )
            }

        } else {
            firebaseAnalytics.onCrashlyticsLog("AppStart", "onLaunchTrace", "p: $point")
        }
        if (point == 1) {
            launchTraceIdNormal =
                pmTrace.startTrace(
                    "AppStartOPCP_AppStart_Loading_Normal",
                    "AppStartOPCP",
                    "AppStart",
                    "Loading",
                    "Nomal",
                    "",
                    ""
                )

            launchTraceIdTimeout =
                pmTrace.startTrace(
                    "AppStartOPCP_AppStart_Loading_TimeOut",
                    "AppStartOPCP",
                    "AppStart",
                    "Loading",
                    "TimeOut",
                    "",
                    ""
                )

            launchTraceIdKill =
                pmTrace.startTrace(
                    "AppStartOPCP_AppStart_Loading_MidwayQuitApp",
                    "AppStartOPCP",
                    "AppStart",
                    "Loading",
                    "MidwayQuitApp",
                    "",
                    ""
                )

        } else if (point == 6) {
            launchPmEnd(launchTraceIdNormal)
            launchTraceIdNormal = null
            launchTraceIdTimeout = null
            launchTraceIdKill = null

        } else if (point == "Kill") {
            launchPmEnd(launchTraceIdKill)
            launchTraceIdNormal = null
            launchTraceIdTimeout = null
            launchTraceIdKill = null

        } else if (point == "TimeOut") {
            launchPmEnd(launchTraceIdTimeout)
            launchTraceIdTimeout = null
            launchTraceIdKill = null
        }
    }

    private fun launchPmEnd(pmTraceId: String?) {
        if (pmTraceId == null) {
            return
        }
        // Each metric is the gap between two consecutive points, and a missing key counts as 0.
        // For example, points 1 to 6 give size 6 and i from 1 to 4, so CP1-2 is t2 minus t1, up to
        // CP4-5 as t5 minus t4.
        val metrics = mutableMapOf<String, Long>()
        (1 until launchPmTraceTime.size - 1).forEach { i ->
            val cpName = "CP$i-${i + 1}"
            val start = launchPmTraceTime.getOrDefault((i + 1), 0)
            val end = launchPmTraceTime.getOrDefault(i, 0)
            metrics[cpName] = start - end
        }
        pmTrace.stopTrace(pmTraceId, metrics)
    }

    /**
     * With the ids cleared, a later Kill or TimeOut logs nothing and point 6, Kill or TimeOut end
     * no trace until point 1 opens new ones.
     */
    fun noTrackLaunchFba() {
        launchTraceIdNormal = null
        launchTraceIdTimeout = null
        launchTraceIdKill = null
    }

    private val apmTraceMap = mutableMapOf<String, ApmPoint>()

    /**
     * Returns a snapshot copy, so callers cannot change the registry through it.
     */
    fun get(): Map<String, ApmPoint> {
        return apmTraceMap.toMap()
    }

    var launchEndTrace = false

    /**
     * When start is true, the factory always runs and its result replaces any entry for key. When
     * it is false, the existing entry or null comes back without calling the factory.
     */
    fun getOrDefault(key: String, start: Boolean, default: () -> ApmPoint): ApmPoint? {
        return if (start) {
            default().also { apmTraceMap[key] = it }
        } else {
            apmTraceMap[key]
        }
    }

    // Intentionally left empty.
    fun trace(key: String, point: Any, json: JSONObject) {
    }

    /**
     * Adds op_name and op_session_id from the registered point into the caller's JSONObject inside
     * the track block.
     */
    @Synchronized
    private fun trace(key: String, apmPoint: ApmPoint, body: JSONObject) {
        LocalTrack.track(key) {
            body.put("op_name", apmPoint.opName)
                .put("op_session_id", apmPoint.opSessionId)
        }
    }

    fun traceEnd(key: String, json: JSONObject) {
        // For example, key videoplay gives the event opcp_videoplayCPend; a key with no registered
        // point is ignored.
        val name = "${APM_PREFIX}${key}CPend"
        val apmPoint = apmTraceMap[key] ?: return
        trace(name, apmPoint, json)
    }

    fun traceError(key: String, json: JSONObject) {
        // All errors share the event name opcp_loadError, and the key only picks which point's
        // name and session id are attached.
        val name = "${APM_PREFIX}$LOAD_ERROR"
        val apmPoint = apmTraceMap[key] ?: return
        trace(name, apmPoint, json)
    }

    /**
     * build writes a field only when it is set, so with just cpName set to start_play the object
     * holds only cp_name.
     */
    class Builder {
        var cpName: String = ""
        var cpStatus: String = ""
        var cpInfo: Any? = null
        fun build(): JSONObject {
            return JSONObject().apply {
                if (cpName.isNotEmpty()) {
                    put("cp_name", cpName)
                }
                if (cpStatus.isNotEmpty()) {
                    put("cp_status", cpStatus)
                }
                if (cpInfo != null) {
                    put("cp_info", cpInfo)
                }
            }
        }
    }

    companion object {

        const val TAG = "ApmTrace"
        const val TAG_FBA = "ApmTraceFba"

        private const val APM_PREFIX = "opcp_"
        const val LOAD_ERROR = "loadError"

        const val FIRST_INSTALL = "firstinstall"
        const val COLD_START = "coldstart"
        const val WARM_START = "warmstart"

        const val IM = "im"
        const val AVATAR_SAVE = "avatarsave"
        const val VIDEO_PLAY = "videoplay"
        const val STATE_SAVE = "statesave"


        private const val ENTER_BACKGROUND_TIME = "enter_background_time"

        /**
         * Stores the current time, which coldOrWarmStart measures from.
         */
        fun backgroundTimer() {
            SharedPreferencesUtils.put(
                MainApp.instance,
                ENTER_BACKGROUND_TIME,
                System.currentTimeMillis()
            )
        }

        fun coldOrWarmStart(): String {
            val enterBackGroundTime =
                SharedPreferencesUtils.get(
                    MainApp.instance,
                    ENTER_BACKGROUND_TIME,
                    0L
                ) as Long
            // Less than one hour since the stored time counts as warm. So 30 minutes gives
            // warmstart, two hours gives coldstart, and the default of 0 always gives coldstart.
            return if (System.currentTimeMillis() - enterBackGroundTime < 3600 * 1000) {
                WARM_START
            } else {
                COLD_START
            }
        }

        fun opSessionId(): String {
            // Built from the current millis and the device fingerprint joined by an underscore.
            return "${System.currentTimeMillis()}_${ftDeviceFingerManager.deviceFinger}"
        }
    }

    fun refreshLauncModel() {
        // Only the first call on an instance classifies the launch: cold or warm when the privacy
        // check passes, otherwise first install. The stored time is then reset to now.
        if (launchModel.isNotEmpty()) {
            return
        }
        launchModel = if (PrivacyCheckUtil.isPrivacyDown()) {
            coldOrWarmStart()
        } else {
            FIRST_INSTALL
        }
        backgroundTimer()
    }

    /**
     * Returns until refreshLauncModel has set a model. After that it records the point's time and
     * passes the point to lanchTraceFba.
     */
    fun traceAppLaunch(point: Any, json: JSONObject = JSONObject()) {
        if (launchModel.isEmpty()) {
            return
        }
        trace(launchModel, point, json)

        traceAppLaunchLog(point)

        lanchTraceFba(point)
    }

    fun traceAppLaunchLog(point: Any) {
        if (point is Int) {
            launchTraceTime[point] = System.currentTimeMillis()
        }

    }

    fun put(key: String, apmPoint: ApmPoint) {
        apmTraceMap[key] = apmPoint
    }

    /**
     * Returns whichever of the three launch keys has a point registered in the shared apmTrace
     * registry, or empty when none does.
     */
    val launchMode: String
        get() {
            return apmTrace.get().keys.find {
                arrayListOf(FIRST_INSTALL, COLD_START, WARM_START).contains(it)
            } ?: ""
        }

}


/**
 * Created on first access and then shared by all callers.
 */
val apmTrace: ApmTrace by lazy {
	ApmTrace()
}
	@JvmName("apmTrace") get

/** The same instance, for callers written against the accessor. */
fun getApmTrace(): ApmTrace = apmTrace

/**
 * A null receiver registers nothing. Pause or completion sends the video end event, which is
 * dropped unless a videoplay point has been registered.
 */
fun CacheVideoView?.apmTrace() {
	val cacheVideoView = this ?: return
	cacheVideoView
		.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
			override fun onPlayStateChanged(playState: Int) {
				when (playState) {
					// paused, playback completed
					4, 5 -> {
						apmTrace.traceEnd(KEY_NAME_PLAY_VIDEO, ApmTrace.Builder().also {
							it.cpName = CP_NAME_PLAY_VIDEO_END
						}.build())
					}
					// playing
					3 -> {
						apmTrace.trace(KEY_NAME_PLAY_VIDEO, KEY_LEVEL_PLAY_VIDEO_START, ApmTrace.Builder().also {
							it.cpName = CP_NAME_PLAY_VIDEO_START
							val cpInfo = JSONObject().also { jsonObject ->
								jsonObject.put(CP_NAME_PLAY_VIDEO_INFO_URL, cacheVideoView.getUrl())
							}
							it.cpInfo = cpInfo
						}.build())
					}
					// buffering
					6 -> {
						// Buffering at position 0 is skipped, so only stalls after playback has
						// moved on are traced.
						if (cacheVideoView.currentPosition != 0L) {
							apmTrace.trace(KEY_NAME_PLAY_VIDEO, KEY_LEVEL_PLAY_VIDEO, ApmTrace.Builder().also {
								it.cpName = CP_NAME_PLAY_VIDEO_STUCK
								val cpInfo = JSONObject().also { jsonObject ->
									jsonObject.put(CP_NAME_PLAY_VIDEO_INFO_PERCENTAGE, cacheVideoView.bufferedPercentage)
									jsonObject.put(CP_NAME_PLAY_VIDEO_INFO_POSITION, cacheVideoView.currentPosition)
									jsonObject.put(CP_NAME_PLAY_VIDEO_INFO_DURATION, cacheVideoView.duration)
								}
								it.cpInfo = cpInfo
							}.build())
						}
					}
					else -> {}
				}
			}

			override fun onPlayerStateChanged(playerState: Int) {}
		})
}

private const val KEY_NAME_PLAY_VIDEO = "videoplay"
private const val KEY_LEVEL_PLAY_VIDEO_START = 2
private const val KEY_LEVEL_PLAY_VIDEO = 3
private const val CP_NAME_PLAY_VIDEO_START = "start_play"
private const val CP_NAME_PLAY_VIDEO_INFO_URL = "url"
private const val CP_NAME_PLAY_VIDEO_END = "end_play"
private const val CP_NAME_PLAY_VIDEO_STUCK = "stagnation_point"
private const val CP_NAME_PLAY_VIDEO_INFO_POSITION = "position"
private const val CP_NAME_PLAY_VIDEO_INFO_DURATION = "duration"
private const val CP_NAME_PLAY_VIDEO_INFO_PERCENTAGE = "percentage"
