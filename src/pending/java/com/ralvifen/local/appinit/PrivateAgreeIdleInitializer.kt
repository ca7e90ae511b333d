/*
 * Post-consent task that starts stats collection and then configures the xbrid component while the
 * main thread is idle. It builds an app config, registers an upgrade listener that forwards
 * notices and logs them, and attaches a download listener that tracks each download stage. On
 * Android Q or later it also starts thermal monitoring.
 */
package com.ralvifen.local.appinit

import android.content.Context
import android.os.Build
import androidx.annotation.Keep
import com.ralvifen.common.utils.PackageInfoUtils
import com.ralvifen.common.utils.SpUtil
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.startup.AsyncAutoInit
import com.ralvifen.track.u3d.StaticService
import com.ralvifen.utils.ThermalStatusMonitor
import java.io.File
import unnamed.AppConfig
import unnamed.AppInfo2
import unnamed.DownloadCallback
import unnamed.LoggerProvider
import unnamed.TrackEvent
import unnamed.UpgradeCheckListener
import unnamed.XgStats

/**
 * 该模块在用户同意隐私协议后执行，在主线程idle时执行
 * 可以初始化只使用用户同意隐私协议后才可以执行的任务
 */
@Keep
class PrivateAgreeIdleInitializer : AsyncAutoInit() {

    override val taskName: String = "task_name_private_agree_idle"

    override val needPrivateAgree: Boolean = true

    /**
     * Stats start before the xbrid setup, and both rely on the consent this task waits for.
     */
    override fun init(context: Context, params: Map<String, Any>) {
        XgStats.init(context)
        initXBridManager(context)
    }

    override val needMainIdle: Boolean = true

    private fun initXBridManager(context: Context) {
        // Pre-download follows the stored xbrid_open_key switch only when the tested environment
        // name is in the qa, dev, pre list. With "prod" as the tested name, the else branch
        // applies and pre-download is set to false.
        val xbridState = if (arrayOf("qa", "dev", "pre").contains("prod")) {
            SpUtil.init(context).getBoolean("xbrid_open_key", false)
        } else {
            false
        }
        // One logger provider, named for the app, supplies both its debug flag and the "xbrid"
        // logger handed to the config.
        val logger = LoggerProvider("obteto")
        logger.setDebug(PackageInfoUtils.isAppDebug(context))
        val info = AppConfig(context) {
            setAppName("obteto")
            setAppType(11)
            setSiteName("1.2.3.4")
            setSiteType("www/hybrid")
            setPreDownload(xbridState)
            setLogger(logger.getLogger("xbrid"))
        }
        // The lambda receives an upgrade function from AppInfo2 and registers a
        // GlobalSettingService listener that forwards each upgrade notice to it.
        AppInfo2.getInstance().init(info, 2, true, { upgrade ->

            GlobalSettingService.registerCallback(object : UpgradeCheckListener {
                override fun onUpgrade(env: String, version: String, url: String, md5: String) {
                        upgrade(env, version, url, md5)
                        // The current version is read after the upgrade is forwarded, and a null
                        // version is replaced with an empty string so the tracking map values stay
                        // non-null.
                        val curVer: String = AppInfo2.getInstance().currentVersion() ?: ""
                    StaticService.logFbaTrack(
                        "xbrid_upgrade",
                        TrackEvent(
                            "xbrid",
                            "xbrid_upgrade",
                            "check_upgrade",
                            extParams = mapOf(
                                "cur_version" to curVer,
                                "new_version" to version
                            )
                        ));
                }

            })}, XbridDownloadListener())

        // Thermal monitoring starts only on API 29 (Q) and above, so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ThermalStatusMonitor.onStart(context);
        }
    }

    /**
     * Reports each download stage as an xbrid_upgrade tracking event. Start uses start_download,
     * while failure and success share end_download and differ only in the result field. Every
     * event carries the downloaded version.
     */
    class XbridDownloadListener: DownloadCallback {
        override fun onDownloadFailed(version: String) {
            StaticService.logFbaTrack(
                "xbrid_upgrade",
                TrackEvent(
                    "xbrid",
                    "xbrid_upgrade",
                    "end_download",
                    result = "fail",
                    extParams = mapOf(
                        "download_version" to version
                    )
                ));
        }

        override fun onDownloadStart(version: String) {
            StaticService.logFbaTrack(
                "xbrid_upgrade",
                TrackEvent(
                    "xbrid",
                    "xbrid_upgrade",
                    "start_download",
                    extParams = mapOf(
                        "download_version" to version
                    )
                ));
        }

        override fun onDownloadSuccess(file: File, version: String) {
            StaticService.logFbaTrack(
                "xbrid_upgrade",
                TrackEvent(
                    "xbrid",
                    "xbrid_upgrade",
                    "end_download",
                    result = "success",
                    extParams = mapOf(
                        "download_version" to version
                    )
                ));
        }

    }
}
