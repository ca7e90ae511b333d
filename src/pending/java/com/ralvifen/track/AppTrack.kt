/*
 * Measures how long the app stays in the foreground and reports AppStart, AppEnd, AppInstall and
 * SignUp events. After registerLifecycle adds this object as a listener, going to the foreground
 * runs onAppStart. It stores the server start time and starts a main-thread runnable that saves
 * the server time as the end time every 3 seconds. Going to the background runs onAppEnd, which
 * reports the duration, clears both stored times and stops the runnable. If onAppEnd never runs,
 * the next onAppStart uses the last saved end time to report that earlier session through
 * compensateAppEnd.
 */
package com.ralvifen.track

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ralvifen.common.utils.AppLifecycleObserver
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.framework.mobile.analysis.capture.help.LogType
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.utils.Preferences
import unnamed.EventReporter

/**
 * ClassName: AppTrack
 * Description: 应用级别上报
 * 1. AppStart 应用进入前台
 * 2. AppEnd 应用退出到后台
 */
object AppTrack : AppLifecycleObserver.OnAppLifecycleListener {
    /**----------------------------------------------------------------------
     *  成员变量区
     *---------------------------------------------------------------------*/
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }

    /**
     * Posts itself again each time it runs, so it keeps writing the end time every 3 seconds until
     * removeCallbacks stops it. If the process dies, the saved end time is at most about 3 seconds
     * old.
     */
    private val endTimeRunnable = object : Runnable {
        override fun run() {
            // 定义定时逻辑
            MMKVHelper.putValue("SP_APP_END_TIME", GlobalSettingService.getServerMilliTime())
            getHandler().postDelayed(this, 3000)
            LogUtils.i("AppTrack", "autoEndTime run")
        }
    }

    /**----------------------------------------------------------------------
     *  生命周期管理方法
     *---------------------------------------------------------------------*/
    /**
     * 注册应用生命周期监听器
     * 用于监听应用前后台切换事件
     */
    fun registerLifecycle() {
        // Removing first means that calling this method twice still leaves only one registration.
        AppLifecycleObserver.getInstance().removeOnAppLifecycleListener(this)
        AppLifecycleObserver.getInstance().addOnAppLifecycleListener(this)
    }

    /**
     * 应用状态变更回调
     */
    override fun appInBackground() {
        onAppEnd()
    }

    override fun appInForeground() {
        onAppStart()
    }

    /**
     * 重置会话时间记录
     * 清除应用开始和结束时间
     */
    fun resetTimes() {
        MMKVHelper.putValue("SP_APP_START_TIME", 0L)
        MMKVHelper.putValue("SP_APP_END_TIME", 0L)
    }

    /**
     * A stored value equal to the default is treated as missing, so the first call saves the
     * current server time as the activation time. Later calls return that saved value.
     */
    fun getActivateTime(): Long {
        val serverTime = GlobalSettingService.getServerTime()
        val time = Preferences.getSP().getValue("SP_APP_ACTIVATE_TIME", serverTime)
        if (time == serverTime) {
            Preferences.getSP().putValue("SP_APP_ACTIVATE_TIME", serverTime)
        }
        return time
    }

    fun getHandler(): Handler {
        return handlerLazy.value
    }

    /**
     * 应用进入后台回调
     * 记录应用前后台停留时间
     */
    fun onAppEnd() {
        val endTime = GlobalSettingService.getServerMilliTime()
        // If no start time was saved, the default equals endTime. That gives a duration of 0,
        // which the check below rejects.
        val startTime = MMKVHelper.getValue("SP_APP_START_TIME", endTime)
        val duration = endTime - startTime
        // 只有在合理的时间范围内才追踪（小于6小时）
        if (duration > 0 && startTime != 0L && duration < 1000 * 60 * 60 * 6) {
            val appEnd = HashMap<String, Any>()
            appEnd["duration_time"] = duration
            EventReporter.trackEventWithParams("AppEnd", appEnd)
            LogUtils.i("AppTrack", "onAppEnd, $duration")
        }
        resetTimes()
        getHandler().removeCallbacks(endTimeRunnable)
    }

    /**
     * 记录安装时间并上报应用安装
     */
    fun trackInstall(context: Context) {
        // On the first run the saved value is 0, so it differs from firstInstallTime. That saves
        // the install time, restarts the activation time from now and reports AppInstall.
        val savedInstallTime = Preferences.getSP().getValue("SP_APP_INSTALL_TIME", 0L)
        val info = context.getPackageManager().getPackageInfo(context.packageName, 0)
        val appInstallTime = info?.firstInstallTime ?: -1L
        //判断和本地存储的安装时间是否相同，不同则上报安装并更新本地激活时间戳
        if (savedInstallTime != appInstallTime) {
            Preferences.getSP().putValue("SP_APP_INSTALL_TIME", appInstallTime)
            LogUtils.i("AppTrack", "onAppInstall")
            val activateTime = GlobalSettingService.getServerTime()
            Preferences.getSP().putValue("SP_APP_ACTIVATE_TIME", activateTime)
            EventReporter.trackEvent("AppInstall", LogType.ONLINE)
        }
    }

    /**
     * 应用进入前台回调
     */
    fun onAppStart() {
        //补偿上次App结束未上报
        compensateAppEnd()
        // compensateAppEnd must run before this write, because it reads the previous session's
        // start time and then clears it.
        val startTime = GlobalSettingService.getServerMilliTime()
        MMKVHelper.putValue("SP_APP_START_TIME", startTime)
        // 上报app start
        EventReporter.trackEvent("AppStart", LogType.ONLINE)
        // Removing before posting keeps only one copy of the runnable queued if onAppStart runs
        // twice.
        getHandler().removeCallbacks(endTimeRunnable)
        // 每隔3秒更新一次离开时间
        getHandler().postDelayed(endTimeRunnable, 3000)
        LogUtils.i("AppTrack", "onAppStart")
    }

    fun compensateAppEnd() {
        // Both times are nonzero only when the previous session ended without onAppEnd clearing
        // them. Example: start 10000 and end 40000 give 30000 ms, which is reported as AppEnd.
        val startTime = MMKVHelper.getValue("SP_APP_START_TIME", 0L)
        val endTime = MMKVHelper.getValue("SP_APP_END_TIME", 0L)
        if (startTime != 0L && endTime != 0L) {
            val duration = endTime - startTime
            //判断时长必须在1毫秒到6小时之间
            if (duration in 1L..<1000L * 60 * 60 * 6) {
                val appEnd = HashMap<String, Any>()
                appEnd["duration_time"] = duration
                EventReporter.trackEventWithParams("AppEnd", appEnd)
            }
            // The times are reset even when the duration is out of range, so the same session
            // cannot be reported again.
            resetTimes()
            LogUtils.i("AppTrack", "onCompensationAppEnd, $duration")
        }
    }

    /**
     * 用户登录/注册成功回调
     *
     * @param type 登录方式
     * @param newAccount 是否为新用户（true为新注册，false为老用户登录）
     */
    fun trackSignUp(type: String, newAccount: Boolean) {
        val properties = HashMap<String, Any>()
        properties["login_way"] = type
        properties["is_new"] = newAccount
        EventReporter.trackEventWithParams("SignUp", properties)
        LogUtils.i("AppTrack", "onSignUp, $type")
    }
}
