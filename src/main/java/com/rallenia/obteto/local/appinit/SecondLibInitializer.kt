package com.rallenia.obteto.local.appinit

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.ralvifen.framework.mobile.analysis.capture.agent.AnsAgent
import com.ralvifen.framework.mobile.analysis.capture.agent.AnsConfig
import com.rallenia.obteto.cache.CacheOrchestrator
import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.common.net.INetInfoWrapper
import com.rallenia.obteto.local.helper.GlobalAccountStateHelper
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.net.events.NetRequestMonitor
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.PackageInfoUtils
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.common.utils.ProcessUtil
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.ftvideopreloader.CacheManager
import com.rallenia.obteto.ftvideopreloader.VideoCacheUtil
import com.rallenia.obteto.http.NetEventListener
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.cache.friendDataCache
import com.rallenia.obteto.local.publish.ugckit.manager.UGCLicenseManager
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.service.XbridUpgradeCallback
import com.rallenia.obteto.local.service.lifecycleService
import com.rallenia.obteto.local.utils.apm.ApmDataManager
import com.rallenia.obteto.local.utils.apm.ApmMemoryHandler
import com.rallenia.obteto.network.HostManager
import com.rallenia.obteto.network.RiskControlManager
import com.rallenia.obteto.startup.SyncAutoInit
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.u3d.StaticService
import com.rallenia.obteto.track.u3d.Trace
import com.rallenia.obteto.utils.ChannelUtil
import com.rallenia.obteto.videoplayer.BVideoManager
import com.rallenia.obteto.xarc.xbase.net.DownloadCallback
import com.rallenia.obteto.xarc.xbase.utils.XLogger
import com.rallenia.obteto.xarc.xbrid.XBridApp
import com.rallenia.obteto.xarc.xbrid.xBridManager
import com.zenbevio.module.UnityModuleManager
import common.risk.RiskManager
import data.NetworkInfoDataMannager
import data.TestModelDataManager
import okhttp3.Call
import okhttp3.EventListener
import org.json.JSONObject
import service.ResourceCacheRemoteConfigProvider
import service.naserver.HttpService
import service.routePath.pageRouteManager
import service.unityapp.UnityApplication
import utils.FtDeviceFingerSafe
import utils.UserInfoServiceManager
import utils.track.apmTrace
import java.io.File

@Keep
class SecondLibInitializer : SyncAutoInit() {

    override val taskName: String = "task_name_second_lib"

    override val needPrivateAgree: Boolean = false

    /**
     * Must run after BaseLibInitializer, which sets up SpUtil, logging and the application context
     * used here.
     */
    override fun dependTaskNames(): List<String> {
        return arrayListOf("task_name_base_lib")
    }

    private fun initXBridManager(context: Context) {
        // The list holds no "prod", so this check is always false and the remote-always switch
        // stays off.
        val isServerTest = if (
            arrayOf(
                "qa",
                "dev",
                "pre"
            ).contains("prod")
        ) {
            SpUtil.init(context).getBoolean("xbrid_open_key", false)
        } else {
            false
        }
        val logger = XLogger("obteto")
        logger.setEnabled(PackageInfoUtils.isAppDebug(context))
        // The bridge is built with fixed app id, platform and asset root; its logger is only
        // enabled in debug builds.
        xBridManager.init(XBridApp(context) {
            appId = "obteto"
            platformId = 11
            appVersion = "1.2.3.4"
            assetRoot = "www/hybrid"
            usingRemoteAlways = isServerTest
            this.logger = logger.subLogger("xbrid")
        }, 2, true, { upgrade ->
            GlobalSettingService.checkXbridUpgrade(object : XbridUpgradeCallback {
                override fun goUpgrade(
                    env: String,
                    version: String,
                    url: String,
                    md5: String
                ) {
                    // The upgrade is started first; the event then reports the version held before
                    // and the version offered, with "" when no current version is known.
                    upgrade(env, version, url, md5)
                    val xbridConfigVersion = xBridManager.xbridConfigVersion
                    val map = mapOf("cur_version" to (xbridConfigVersion ?: ""), "new_version" to version)
                    StaticService.postFirebaseEvent(
                        "xbrid_upgrade",
                        Trace(
                            bizType = "xbrid",
                            bizPage = "xbrid_upgrade",
                            bizModule = "check_upgrade",
                            extras = map
                        )
                    )
                }
            })
        }, object : DownloadCallback {
            // Start, failure and success of each download are reported under the same event name,
            // told apart by action and status.
            override fun startDownload(version: String) {
                StaticService.postFirebaseEvent(
                    "xbrid_upgrade",
                    Trace(
                        bizType = "xbrid",
                        bizPage = "xbrid_upgrade",
                        bizModule = "start_download",
                        extras = mapOf("download_version" to version)
                    )
                )
            }

            override fun onFail(version: String) {
                StaticService.postFirebaseEvent(
                    "xbrid_upgrade",
                    Trace(
                        bizType = "xbrid",
                        bizPage = "xbrid_upgrade",
                        bizModule = "end_download",
                        bizResult = "fail",
                        extras = mapOf("download_version" to version)
                    )
                )
            }

            override fun onSuccess(file: File, version: String) {
                StaticService.postFirebaseEvent(
                    "xbrid_upgrade",
                    Trace(
                        bizType = "xbrid",
                        bizPage = "xbrid_upgrade",
                        bizModule = "end_download",
                        bizResult = "success",
                        extras = mapOf("download_version" to version)
                    )
                )
            }
        })
    }

    private fun openApm(context: Context) {
        // The memory monitor starts only when the stored switch is on, with its first message
        // delayed 3000 ms.
        if (SpUtil.with().getBoolean("apm_open_key", false)) {
            ApmMemoryHandler.ApmMonitorHandler(context)
                .sendEmptyMessageDelayed(100, 3 * 1000L)
        }
        apmTrace.refreshLauncModel()
    }

    override fun init(context: Context, params: Map<String, Any>) {
        // Casts the context directly, so init expects the Application itself, not any other
        // Context.
        val application = context as Application

        val config = AnsConfig()
        config.setAppKey("obteto")
        config.setAppId(ChannelUtil.getApkMetaChannelName())
        // The last argument tells the analysis agent whether this is the main process.
        AnsAgent.init2(
            context,
            config,
            TestModelDataManager.isServerTest,
            ProcessUtil.isMainProcess(context)
        )

        //HttpService初始化
        HttpService.instance.initHttp(context)
        // HttpService must be set up before these callbacks are set, and they must be in place
        // before later modules issue requests.
        HttpService.instance.netInfoRequest = object : INetInfoWrapper {
            // One helper for all answers, so its one-second repeat guard spans them.
            private val accountStateHelper = GlobalAccountStateHelper()

            override val moduleVersion: String get() {
                return UnityModuleManager.getModuleVersion()
            }

            override val urlScheme: String get() {
                return HostManager.getSUrlScheme()
            }

            override fun findLogBaseHost(): String {
                return HostManager.getLogBaseHost()
            }

            override val runtimeFlavor: String get() {
                return "prod"
            }

            override val apiVersion: String get() {
                return "102430"
            }

            override val squId: String get() {
                // Before the privacy agreement, the launch time is used instead of a
                // device-derived id, so no device identity is sent.
                return if (PrivacyCheckUtil.isPrivacyDown())
                    RiskManager.getRiskSuqid()
                else
                    MainApp.launchTime.toString()
            }

            override val userCookie: String get() {
                return UserInfoServiceManager.getCookie()
            }

            override val uqId: String get() {
                // Same rule as getSquId: the launch time stands in until privacy is agreed.
                return if (PrivacyCheckUtil.isPrivacyDown())
                    HttpConfig.YD_DEVICE_ID
                else
                    MainApp.launchTime.toString()
            }

            override val userRegion: String get() {
                return UserInfoServiceManager.getRegion()
            }

            override fun apiSixSwitch(): Boolean {
                // This list holds no "prod", so the stored override is never read and the switch
                // is always true.
                return if (arrayOf(
                        "qa",
                        "dev"
                    ).contains("prod")
                ) {
                    if (SpUtil.with().hasKey("apisix_switch_key")) {
                        SpUtil.with().getBoolean("apisix_switch_key", true)
                    } else {
                        true
                    }
                } else {
                    true
                }
            }

            override val networkTypeString: String get() {
                // Any failure reading the network type is logged and reported as "unknown" instead
                // of breaking the request.
                return try {
                    NetworkInfoDataMannager.networkTypeString
                } catch (e: Exception) {
                    LogUtils.e("SecondLibInitializer", "Error getting network type string", e)
                    "unknown"
                }
            }

            override val moduleDynamicVersion: String get() {
                return UnityModuleManager.getModuleDynamicVersion()
            }

            override val deviceFinger: String get() {
                return FtDeviceFingerSafe.getDeviceFingerSafe()
            }

            override fun dispatchAccountEvent(httpRequestCode: Int) {
                accountStateHelper.dispatchAccountEvent(httpRequestCode)
            }

            override val apkMetaChannelName: String get() {
                return ChannelUtil.getApkMetaChannelName()
            }

            override fun findBaseHost(
                path: String,
                ruleSign: String?,
                isProtoColRequest: Boolean
            ): Pair<String, String> {
                return HostManager.findBaseHost(path, ruleSign, isProtoColRequest)
            }

            override val hostSecretKey: String get() {
                return HostManager.getHostSecretKey()
            }

            override fun onTrack(event: String, params: JSONObject) {
                LocalTrack.track(event, params)
            }

            override fun updateVipCurrentUserStatus(vipCurrentUserStatus: Int) {
                UserInfoServiceManager.updateVipCurrentUserStatus(vipCurrentUserStatus)
            }

            override fun getAntiToken(requestId: String): String {
                // A null token is sent as an empty string.
                return RiskManager.generateAntiToken(requestId) ?: ""
            }

            override fun <T> onRiskIntercept(entity: BaseResponseEntity<T>): Boolean {
                return RiskControlManager.onIntercept(entity)
            }

            override fun <T> onRiskInterceptCollectDeviceInfo(entity: BaseResponseEntity<T>) {
                RiskControlManager.onInterceptCollectDeviceInfo(entity)
            }

            // Server state monitoring callbacks are left as no-ops.
            override fun onServerStateMonitorRequest(requestId: String, url: String) {
            }

            override fun onServerStateMonitorTrack(
                requestId: String,
                code: Int,
                msg: String,
                reason: String
            ) {
            }

            override fun createNetEventListener(call: Call): EventListener {
                return NetEventListener(call.request().url)
            }
        }

        // 初始化好友数据缓存
        friendDataCache.initCacheSetting()
        pageRouteManager.init()

        //视频缓存初始化
        CacheManager.init(context)

        // The resource cache orchestrator was started nowhere, so its red dot repository (SettingActivity,
        // the setting badge, the resource clean page) waited forever. Its folders: the video caches, the IM
        // voice cache and Unity's cache, each as its own code names it.
        CacheOrchestrator.initialize(context, { dirs ->
            dirs.registerContentMediaDir { VideoCacheUtil.getVideoCacheDir(it) }
            dirs.registerContentMediaDir { File(it.cacheDir, "video_cache") }
            dirs.registerImMediaDir { File(it.cacheDir, UserInfoServiceManager.getUserId() + File.separator + "voice") }
            dirs.registerU3dDir { File(it.externalCacheDir, "Cache") }
        }, ResourceCacheRemoteConfigProvider())
        CacheOrchestrator.onAppStart()

        //视频上传
        UGCLicenseManager.setupLicense(context)

        //点播初始化
        BVideoManager.init(context)

        //apm相关统计，SDK初始化统计
        ApmDataManager.get().addDuration("start", "begin")
        // Both duration marks are recorded before openApm so launch model refresh sees them.
        ApmDataManager.get().addDuration("start", "start_main_func_loaded")
        openApm(context)

        lifecycleService.init(application)

        NetRequestMonitor.init(context)

        UnityApplication.init()

        // The bridge is set up last, after networking, tracking and lifecycle services it reports
        // through.
        initXBridManager(context)
    }
}
