/*
 * Keeps one process-wide object that registers itself for events and adds a router entry, then
 * reacts to named Unity lifecycle events. For each event it writes crash and trace logs, moves the
 * UnityBridge channel state and opens or closes launch timing checkpoints. init must run first,
 * and it does its work only once. startUnityEngineInit sets the state to 1, and the events then
 * set it to 3, 4 and 5. Callbacks handed to callUnityInitedNext while the channel is not ready are
 * held in a shared list, which is run and emptied when "UnityApplicationInitFinish" arrives.
 */
package service.unityapp

import android.os.Build

import com.md.imlib.common.NetUtils
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.event.UnityHomePageCompleted
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.utils.Trace
import com.rallenia.obteto.local.zap.UnityBridge
import com.rallenia.obteto.network.HostManager
import com.rallenia.obteto.utils.YTrace
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import com.rallenia.obteto.xarc.xrouter.RouteNode
import com.rallenia.obteto.xarc.xrouter.YDXRouter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

import utils.UserInfoServiceManager
import utils.track.apmTrace
import utils.track.firebaseAnalytics

import zap.UnityHoldMsgHelper
import zap.XEventService
import zap.record.UBridgetRecordHelper

object UnityApplication {
    /**
     * Run on each "GlobalSettingUpdate" event. While it is null, that event has no effect.
     */
    var globalDataCallback: Runnable? = null
    /**
     * Set once and never reset, so a repeated init call does not register the object or add the
     * route a second time.
     */
    private var isInit = false
    /**
     * Holds callbacks queued before the channel was ready. It is emptied only by
     * invokeUnityInitedNext.
     */
    var mInitCallbacks: MutableList<() -> Unit> = mutableListOf()

    /**
     * The same value is returned to router callers through UnityApplicationService's
     * "getUnityState" action.
     */
    fun getUnityState(): Int {
        return UnityHoldMsgHelper.unityChannelState
    }

    fun init() {
        if (isInit) {
            return
        }
        isInit = true
        // Registration lets the @Subscribe onEvent method receive posted XBaseEvent objects.
        if (!EventBus.getDefault().isRegistered(this)) {
            xEventManager.register(this)
        }
        // Router callers reach UnityApplicationService.onAction through the route name
        // "UnityApplication".
        YDXRouter.addRoute(RouteNode(UnityApplicationService.NAME, UnityApplicationService))
    }

    fun isUnityInited(): Boolean {
        return UnityHoldMsgHelper.isChannelReady()
    }

    /**
     * Readiness comes from UnityHoldMsgHelper.isChannelReady, but queued callbacks are drained
     * only by the "UnityApplicationInitFinish" event. A callback queued after that event, while
     * the channel still reports not ready, waits for the next such event.
     */
    fun callUnityInitedNext(callback: () -> Unit) {
        if (isUnityInited()) {
            callback.invoke()
        } else {
            mInitCallbacks.add(callback)
        }
    }

    /*
  *
  * APP初始化信息
  * [全局设置]
  * [设备]
  * [环境]
  * [用户]
  *
  * */
    private fun genInitActionParams(): JSONObject {
        // The result has four objects: Global, DeviceInfo, EnvInfo and UserInfo. Global parses the
        // stored global-setting string as JSON. A null or empty setting gives {}, and a non-JSON
        // string makes the JSONObject constructor throw JSONException. deviceModel and
        // deviceModelAlias both carry Build.MODEL, and scaleFactor is always 1.0.
        return JSONObject()
            .put(
                "Global", GlobalSettingService.globalSetting
                    ?.takeIf { it.isNotNullOrEmpty() }
                    ?.let { JSONObject(it) }
                    ?: JSONObject()
            )
            .put(
                "DeviceInfo",
                JSONObject()
                    .put("deviceModel", Build.MODEL)
                    .put("deviceModelAlias", Build.MODEL)
                    .put("scaleFactor", 1.0)
                    .put("density", DensityUtil.getDensity())
                    .put("screenWidth", DensityUtil.getScreenWidth())
                    .put("screenHeight", DensityUtil.getScreenHeight())
                    .put(
                        "realScreenHeight",
                        ScreenUtils.getRealScreenHeight(YacBaseApplication.getContext())
                    )
                    .put("density1", ScreenUtils.getDensity(YacBaseApplication.getContext()))

            )
            .put(
                "EnvInfo",
                JSONObject()
                    .put("serverEnv", HostManager.getHostFlavor())
            )

            .put(
                "UserInfo", JSONObject().put("userid", UserInfoServiceManager.getUserId())
            )
    }

    @Subscribe
    fun onEvent(event: XBaseEvent?) {

        // A null event or an unlisted name matches no branch, so nothing happens.
        when (event?.name) {
            "UnityHomePageCompleted" -> {
                firebaseAnalytics.onCrashlyticsLog(
                    "UnityEngine", "UnityHomePageCompleted"
                )
                apmTrace.traceAppLaunch(6)
                apmTrace.traceAppLaunch("end", JSONObject().apply {
                    put("cp_status", "normal")
                })
                // Posted sticky so that subscribers who register later still receive the most
                // recent UnityHomePageCompleted.
                EventBus.getDefault().postSticky(UnityHomePageCompleted())
                UBridgetRecordHelper.getRecord()
                    .onTrackLog("UnityEngine", "UnityHomePageCompleted", "done")
            }

            "UnityInitFinish" -> {

                firebaseAnalytics.onCrashlyticsLog(
                    "UnityEngine", "UnityInitFinish"
                )
                YTrace.point("unity_init_finish")
                // Reports current network availability as a "NetworkStatusChangeNotification" as
                // soon as Unity init finishes, without waiting for a network change.
                XEventService.postEvent(
                    XBaseEvent(
                        "NetworkStatusChangeNotification",
                        JSONObject().apply {
                            put(
                                "NetworkAvailable",
                                NetUtils.isNetWorkAvailable(MainApp.getInstance())
                            )
                        })
                )
                UBridgetRecordHelper.getRecord().onTrackLog("UnityEngine", "UnityInitFinish", "done")
            }

            "UnityApplicationInitFinish" -> {
                firebaseAnalytics.onCrashlyticsLog(
                    "UnityEngine", "UnityApplicationInitFinish"
                )
                YTrace.point("UnityApplicationInitFinish Call")
                // The state moves to 5, one timing checkpoint is closed and the next opened, and
                // only then do the queued callbacks run.
                UnityBridge.nextUnityChannelState(5)
                Trace.endMethod("opcp_warmstartCP4_5")
                Trace.beginMethod("opcp_warmstartCP5_6")
                apmTrace.traceAppLaunch(5)
                invokeUnityInitedNext()
                UBridgetRecordHelper.getRecord()
                    .onTrackLog("UnityEngine", "UnityApplicationInitFinish", "done")
            }


            "UnityEngineInitFinish" -> {
                firebaseAnalytics.onCrashlyticsLog(
                    "UnityEngine", "UnityEngineInitFinish"
                )
                // Moves the channel state to 3.
                UnityBridge.nextUnityChannelState(3)
                Trace.endMethod("opcp_warmstartCP3_4")
                Trace.beginMethod("opcp_warmstartCP4_5")
                YTrace.point("UnityEngineInitFinish Call")
                UBridgetRecordHelper.getRecord()
                    .onTrackLog("UnityEngine", "UnityEngineInitFinish", "done")
            }

            "UnityContainerMgrInitFinish" -> {
                firebaseAnalytics.onCrashlyticsLog(
                    "UnityEngine", "UnityContainerMgrInitFinish"
                )
                // Moves the channel state to 4, between the 3 set by "UnityEngineInitFinish" and
                // the 5 set by "UnityApplicationInitFinish".
                UnityBridge.nextUnityChannelState(4)
                Trace.endMethod("opcp_warmstartCP3_4")
                Trace.beginMethod("opcp_warmstartCP4_5")
                apmTrace.traceAppLaunch(4)
                YTrace.point("UnityEngineInitFinish Call")

                UBridgetRecordHelper.getRecord()
                    .onTrackLog("UnityEngine", "UnityContainerMgrInitFinish", "done")
            }

            "GlobalSettingUpdate" -> {
                globalDataCallback?.run()
            }
        }
    }

    /**
     * Runs callbacks in the order they were queued, then clears the list so each runs once. If a
     * callback throws, the remaining callbacks and the clear are skipped.
     */
    private fun invokeUnityInitedNext() {
        mInitCallbacks.forEach {
            it.invoke()
        }
        mInitCallbacks.clear()
    }

    /**
     * Sets the channel state to 1, the first of the values that onEvent later moves to 3, 4 and 5.
     */
    fun startUnityEngineInit() {
        UnityBridge.nextUnityChannelState(1)
    }
}
