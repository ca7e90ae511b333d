/*
 * Records install, sign-up, session start and session end analytics events, and measures how long
 * the app stays in the foreground. It is registered with AppLifecycleService. On foreground it
 * first reports any session left unclosed from an earlier run, then stores the start time in MMKV,
 * sends AppStart and starts a main-thread heartbeat that saves the current server time as the end
 * time every 3 seconds. On background it works out the duration from the stored start time,
 * reports AppEnd when the duration is within range, clears both timestamps and stops the
 * heartbeat. Install and activate times are kept separately in Preferences.
 */
package com.rallenia.obteto.track

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.ralvifen.framework.mobile.analysis.capture.agent.AnsAgent
import com.ralvifen.framework.mobile.analysis.capture.help.LogType
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.utils.Preferences

object AppTrack : AppLifecycleService.AppLifecycleListener {

    const val TAG = "AppTrack"

    /**
     * 登录
     */
    const val ARG_UNKNOW = "unknow"
    const val ARG_MOBILE_LOGIN = "mobile_login"

    /**
     * 埋点事件名称
     */
    private const val EVENT_APP_INSTALL = "AppInstall"
    private const val EVENT_APP_START = "AppStart"
    private const val EVENT_APP_END = "AppEnd"
    private const val EVENT_SIGN_UP = "SignUp"

    /**
     * SP key
     */
    private const val SP_APP_START_TIME = "SP_APP_START_TIME"
    private const val SP_APP_END_TIME = "SP_APP_END_TIME"
    private const val SP_APP_ACTIVATE_TIME = "SP_APP_ACTIVATE_TIME"
    private const val SP_APP_INSTALL_TIME = "SP_APP_INSTALL_TIME"

    /**
     * App过生命周期时间间隔
     */
    const val END_INTERVAL = 3L * 1000

    /**
     * App过生命周期时间阈值
     */
    const val END_THRESHOLD = 6 * 3600L * 1000

    /**
     * The main looper makes the heartbeat run on the main thread.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Each run overwrites the end time and schedules itself again, so the chain keeps going until
     * removeCallbacks is called. The saved end time therefore trails the real last moment by at
     * most 3 seconds.
     */
    private val autoEndTime: Runnable = object : Runnable {
        override fun run() {
            MMKVHelper.putValue(SP_APP_END_TIME, GlobalSettingService.getServiceMillisecond())
            handler.postDelayed(this, END_INTERVAL)
            LogUtils.i(TAG, "autoEndTime run")
        }
    }

    /**
     * Removing before adding stops repeated calls from registering this listener a second time.
     */
    fun bindAppLifecycleChangeListener() {
        AppLifecycleService.getInstance().removeAppLifecycleChangeListener(this)
        AppLifecycleService.getInstance().addOnAppLifecycleChangeListener(this)
    }

    /**
     * The fallback is the current server time. When it comes back, it is written, so later calls
     * return that first value.
     */
    fun getAppActivateTime(): Long {
        val defaultTime = GlobalSettingService.getServiceTime()
        return Preferences.getSP().getValue(SP_APP_ACTIVATE_TIME, defaultTime).apply {
            if (this == defaultTime) {
                Preferences.getSP().putValue(SP_APP_ACTIVATE_TIME, defaultTime)
            }
        }
    }

    override fun onAppForeground() {
        onAppStart()
    }

    override fun onAppBackground() {
        onAppEnd()
    }

    /**
     * On a first run the stored 0 differs from firstInstallTime, so AppInstall is sent and the
     * activate time is reset. A reinstall gives a new firstInstallTime and fires the event again.
     * When the package info lookup returns null, -1 is used instead.
     */
    fun onAppInstall(context: Context) {
        val installTime = Preferences.getSP().getValue(SP_APP_INSTALL_TIME, 0L)
        val appInstallTime = context.packageManager.getPackageInfo(context.packageName, 0)?.firstInstallTime ?: -1L
        if (installTime == appInstallTime) {
            return
        }
        Preferences.getSP().putValue(SP_APP_INSTALL_TIME, appInstallTime)
        LogUtils.i(TAG, "onAppInstall")
        Preferences.getSP().putValue(SP_APP_ACTIVATE_TIME, GlobalSettingService.getServiceTime())
        AnsAgent.onEventOnline(EVENT_APP_INSTALL, LogType.ONLINE)
    }

    fun onSignUp(type: String, isNew: Boolean = false) {
        val map = hashMapOf<String, Any?>(
            "login_way" to type,
            "is_new" to isNew
        )
        AnsAgent.onEventOffline(EVENT_SIGN_UP, map)
        LogUtils.i(TAG, "onSignUp, $type")
    }

    /**
     * The compensation check must run before the start time is overwritten. Removing the callback
     * before posting keeps only one heartbeat chain alive.
     */
    private fun onAppStart() {
        onCompensationAppEnd()
        val time = GlobalSettingService.getServiceMillisecond()
        MMKVHelper.putValue(SP_APP_START_TIME, time)
        AnsAgent.onEventOnline(EVENT_APP_START, LogType.ONLINE)
        handler.removeCallbacks(autoEndTime)
        handler.postDelayed(autoEndTime, END_INTERVAL)
        LogUtils.i(TAG, "onAppStart")
    }

    private fun onAppEnd() {
        val endTime = GlobalSettingService.getServiceMillisecond()
        // With no stored start, the default equals endTime, so the duration is 0 and nothing is
        // sent. Example: start 1000, end 61000 gives a 60000 ms report. A duration of 21,600,000
        // ms (6 h) or more is dropped.
        val startTime = MMKVHelper.getValue<Long>(SP_APP_START_TIME, endTime)
        val duration = endTime - startTime
        if (duration > 0 && startTime != 0L && duration < END_THRESHOLD) {
            val params = hashMapOf<String, Any>("duration_time" to duration)
            AnsAgent.onEventOffline(EVENT_APP_END, params)
            LogUtils.i(TAG, "onAppEnd, $duration")
        }
        // Clearing happens even when nothing is reported, so stale times never reach the next
        // session.
        clearSpTime()
        handler.removeCallbacks(autoEndTime)
    }

    /**
     * Both times are non-zero only if onAppEnd did not clear them, for example when the process
     * died. In that case the last heartbeat time is used. Example: start 10000, last heartbeat
     * 70000 gives 60000 ms.
     */
    private fun onCompensationAppEnd() {
        val startTime = MMKVHelper.getValue<Long>(SP_APP_START_TIME, 0L)
        val endTime = MMKVHelper.getValue<Long>(SP_APP_END_TIME, 0L)
        if (startTime != 0L && endTime != 0L) {
            val duration = endTime - startTime
            if (duration in 1 until END_THRESHOLD) {
                val params = hashMapOf<String, Any>("duration_time" to duration)
                AnsAgent.onEventOffline(EVENT_APP_END, params)
            }
            clearSpTime()
            LogUtils.i(TAG, "onCompensationAppEnd, $duration")
        }
    }

    /**
     * Zero is the "unset" marker that both duration checks test for.
     */
    private fun clearSpTime() {
        MMKVHelper.putValue(SP_APP_START_TIME, 0L)
        MMKVHelper.putValue(SP_APP_END_TIME, 0L)
    }
}
