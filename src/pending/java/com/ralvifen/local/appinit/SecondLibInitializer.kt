/*
 * Synchronous startup task ordered after the base-lib task, needing no privacy consent. It starts
 * event reporting, HTTP, the friend data cache, page routing, the video cache, analytics marks,
 * APM, the lifecycle service, the startup helper and Unity.
 */
package com.ralvifen.local.appinit

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.ralvifen.common.utils.ProcessUtil
import com.ralvifen.common.utils.SpUtil
import com.ralvifen.ftvideopreloader.CacheManager
import com.ralvifen.local.cache.friendDataCache
import com.ralvifen.local.service.lifecycleService
import com.ralvifen.startup.SyncAutoInit
import com.ralvifen.utils.ChannelUtil
import service.naserver.HttpService
import service.routePath.pageRouteManager
import service.unityapp.UnityApplication
import unnamed.Analytics
import unnamed.AnrMonitor
import unnamed.EventReporter
import unnamed.ReportParams
import unnamed.ReporterConfig
import unnamed.StartupHelper
import utils.track.apmTrace

/**
 * this service is initialized synchronously by SyncAutoInit,
 * after the base lib task it depends on
 */
@Keep
class SecondLibInitializer : SyncAutoInit() {
    override var needPrivateAgree: Boolean = false

    override val taskName: String = "task_name_second_lib"

    /**
     * Lists the base-lib task as a dependency, and openApm reads SpUtil, which that task
     * initializes.
     */
    override fun dependTaskNames(): List<String> {
        return arrayListOf("task_name_base_lib")
    }

    override fun init(context: Context, params: Map<String, Any>) {
        // Casts the context itself, so the caller must pass the Application, and any other Context
        // throws ClassCastException.
        val app = context as Application

        EventReporter.init(context, ReporterConfig().apply {
            setAppName("obteto")
            setChannel(ChannelUtil.getApkMetaChannelName())
        }, ReportParams.current(), ProcessUtil.isMainProcess(context))
        HttpService.getInstance().init(context)

        friendDataCache.init()

        pageRouteManager.init()
        CacheManager.init(context)
        // Two start-phase marks are recorded back to back, just before APM opens.
        Analytics.getInstance().mark("start", "begin")

        Analytics.getInstance().mark("start", "start_main_func_loaded")
        openApm(context)

        lifecycleService.init(app)

        StartupHelper.init(context)
        UnityApplication.init()

    }

    private fun openApm(context: Context) {

        // ANR detection runs only when the stored apm_open_key flag is true, in which case a
        // handler gets message 100 after 3000 ms. apmTrace starts either way.
        var use: Boolean = SpUtil.with().getBoolean("apm_open_key", false)
        if (use) {
            val anrDetectHandler = AnrMonitor.DetectHandler(context)
            anrDetectHandler.sendEmptyMessageDelayed(100, 3000)
        }

        apmTrace.start()
    }

}
