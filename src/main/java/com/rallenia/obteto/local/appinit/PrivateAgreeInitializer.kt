/*
 * Runs the startup work that is declared to need the user's privacy agreement, as a synchronous
 * init task that lists "task_name_third_lib" as its one prerequisite. init sets up the device
 * fingerprint first, then configures the analytics upload agent, then runs a long fixed sequence
 * in initSdk: downloads, lifecycle callbacks, database, workers, environment, network and
 * foreground listeners, video, router, maps, route registration, the XSky bridge and attribution.
 * Many steps touch process-wide singletons such as AnsAgent, GlobalSettingService and YDXRouter,
 * so their order matters. For example, the router is initialised in initLogger before loadService
 * registers routes on it.
 */
package com.rallenia.obteto.local.appinit

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.ralvifen.framework.mobile.analysis.capture.agent.AnsAgent
import com.ralvifen.framework.mobile.analysis.capture.help.RequestPermission
import com.ralvifen.framework.mobile.analysis.capture.impl.IAnsCallback
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.liulishuo.filedownloader.FileDownloader
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.common.services.PbService
import com.rallenia.obteto.common.utils.CommonUtilLifecycleModule
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.PackageInfoUtils
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.helper.OutsideLinkHelper
import com.rallenia.obteto.local.login.ui.LoginActivity
import com.rallenia.obteto.local.map.service.FieldChatService
import com.rallenia.obteto.local.map.service.LocationZapService
import com.rallenia.obteto.local.map.work.PublishWorkManager
import com.rallenia.obteto.local.purse.ad.AdLocalTrackManageService
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.service.PhotosService
import com.rallenia.obteto.local.service.legacy.UnityLegacyService
import com.rallenia.obteto.local.service.lifecycleService
import com.rallenia.obteto.local.showOff.service.NaInputService
import com.rallenia.obteto.local.showOff.service.ShowOffLocationService
import com.rallenia.obteto.local.u3d.SceneLifecycleService
import com.rallenia.obteto.local.unity.UnityReceiver
import com.rallenia.obteto.local.utils.NetworkChangeHelper
import com.rallenia.obteto.local.utils.NetworkChangeListener
import com.rallenia.obteto.local.utils.NetworkState
import com.rallenia.obteto.local.utils.Trace
import com.rallenia.obteto.local.zap.UnityBridge
import com.rallenia.obteto.network.HostManager
import com.rallenia.obteto.news.util.JsonUtil
import com.rallenia.obteto.startup.SyncAutoInit
import com.rallenia.obteto.track.AppTrack
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.page.PageTrackCallback
import com.rallenia.obteto.track.u3d.StaticService
import com.rallenia.obteto.unity.zap.UnityStorageService
import com.rallenia.obteto.update.FileDownloaderHelper
import com.rallenia.obteto.update.TextUpdateCheck
import com.rallenia.obteto.utils.LocaleUtil
import com.rallenia.obteto.utils.Preferences
import com.rallenia.obteto.web.WebViewActivity
import com.rallenia.obteto.xarc.xbase.utils.XLogger
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.RouteNode
import com.rallenia.obteto.xarc.xrouter.XRouterApp
import com.rallenia.obteto.xarc.xrouter.YDXRouter
import com.rallenia.obteto.xarc.xsky.OnUnityInvoke
import com.rallenia.obteto.xarc.xsky.SkyUnityResponse
import com.rallenia.obteto.xarc.xsky.XSkyApp
import com.rallenia.obteto.xarc.xsky.XSkyManager
import com.zenbevio.module.UnityModuleManager
import common.db.ObtetoDatabase
import common.risk.RiskManager
import common.risk.RiskUtils2
import common.works.ObtetoWorkManager
import data.NetworkInfoDataMannager
import data.TestModelDataManager
import java.time.Instant
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject
import service.AccountService
import service.ApmService
import service.AppConfigServer
import service.AudioVolumeService
import service.AuthorizationService
import service.BindingTokenAndroidService
import service.FootMapSyncService
import service.HomePageService
import service.ImCallService
import service.ImageService
import service.LogService
import service.MapSyncService
import service.NativeAudioFocusService
import service.NetCheckerService
import service.NotificationService
import service.PageRouterHandler
import service.PhotoWallService
import service.SessionGenerateService
import service.StickerService
import service.StrangerService
import service.TestModelService
import service.UnitySpaceShopService
import service.UserOnlineStatusService
import service.VibrationService
import service.VideoService
import service.basic.BasicService
import service.friend.friendRelationManager
import service.friend.friendServiceManager
import service.live.LiveService
import service.media.AudioService
import service.messageTips.MessageTipsService
import service.naserver.NAServerReq
import service.routePath.PageRouterService
import service.speech.SpeechService
import service.widget.BusinessWidgetService
import service.widget.SceneShareStorageService
import service.widget.WidgetService
import utils.AppBackForegroundChangeListener
import utils.AppBackForegroundCutUtil
import utils.AppStateObservable
import utils.FtDeviceFingerSafe
import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager
import utils.track.ApmTrace
import utils.track.PerformanceMonitorServices
import utils.track.apmTrace
import utils.track.firebaseAnalytics
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import zap.UnityHoldMsgHelper
import zap.XEventService
import zap.ZapTicket
import zap.post
import zap.record.UBridgetRecordHelper

/**
 * 隐私协议启动器
 */
@Keep
class PrivateAgreeInitializer : SyncAutoInit() {

    /**
     * The name this task is known by; dependTaskNames lists point at tasks through names like this
     * one, as 146 does.
     */
    override val taskName: String
        get() = "task_name_private_agree"

    override val needPrivateAgree: Boolean
        get() = true

    /**
     * Returns a fresh mutable list with one entry, so this task is declared to run after
     * "task_name_third_lib".
     */
    override fun dependTaskNames(): MutableList<String> {
        return arrayListOf("task_name_third_lib")
    }

    override fun init(context: Context, params: Map<String, Any>) {
        // The cast throws ClassCastException if the application context is not an Application. The
        // fingerprint helper is initialised first because initAnsAgent reads the fingerprint at
        // 231, and initAppsFlyer reads it again at 404 without a context.
        val application = context.applicationContext as Application
        FtDeviceFingerSafe.init(context)
        initAnsAgent(context)
        initSdk(context, application)
    }

    /**
     * Keeps the last reported state in defaultNetState, which starts at Available, so the
     * reconnect work runs only on an UnAvailable-to-Available transition. Every callback still
     * broadcasts two events.
     */
    private fun addNetWorkChangeListener(application: Application) {
        NetworkChangeHelper().register(application, object : NetworkChangeListener {
            private var defaultNetState: NetworkState = NetworkState.Available
            override fun onNetworkChange(state: NetworkState) {
                // Trace for the callbacks Available, UnAvailable, Available. The first does
                // nothing here because the remembered state is already Available. The second only
                // records UnAvailable. The third sees the previous UnAvailable and refreshes
                // server time, reconnects friends and checks text updates. A repeated Available
                // would not repeat this work.
                if (state == NetworkState.Available && defaultNetState == NetworkState.UnAvailable) {
                    GlobalSettingService.refreshServerTime()
                    friendServiceManager.onNetReconnected()
                    TextUpdateCheck.check(YacBaseApplication.context)
                }
                //网络有变化，仅限于之前切换网络 Available<--->UnAvailable
                defaultNetState = state
                // Posted on every callback, even when the state did not change, with a single
                // boolean telling listeners whether the network is Available.
                val jsonObject = JSONObject()
                jsonObject.put("NetworkAvailable", state == NetworkState.Available)
                val baseEvent = XBaseEvent("NetworkStatusChangeNotification", jsonObject)
                XEventService.postEvent(baseEvent)
                // A second event carries the network type string read at this moment, sent through
                // the post extension rather than XEventService.postEvent.
                val networkInfoJson = JSONObject()
                networkInfoJson.put("networkType", NetworkInfoDataMannager.networkTypeString)
                XBaseEvent("kNetworkTypeChangedStr", networkInfoJson).post()
            }
        })
    }

    /**
     * Configures the analytics agent: upload host, a 30000 ms upload interval, cache limits of
     * 2000 events and 50 offline events, a test flag, an app id, preset fields, callbacks, user
     * identity and permission settings.
     */
    private fun initAnsAgent(context: Context) {
        // 上传日志域名
        AnsAgent.setLogHostWithPreset(LocalTrack.trackUrl)
        AnsAgent.setLogHost(LocalTrack.trackUrl)
        // 设置上传间隔时间，单位：ms
        AnsAgent.setIntervalTime2(30 * 1000L)
        // 设置最大的缓存条数
        AnsAgent.setMaxEventSize2(2000)
        // 设置最大的离线缓存条数
        AnsAgent.setMaxEventOfflineSize2(50)
        //设置上报的时间为测试环境
        AnsAgent.setTestEnv2(TestModelDataManager.isServerTest)
        // 设置应用的appid
        AnsAgent.setAppId2("obteto")
        // 设置用户唯一标识id
        val suqId = RiskManager.getRiskSuqid()
        // TextUtils.isEmpty is true for both null and "", so either case is reported as "UNKNOWN"
        // rather than sent empty.
        if (TextUtils.isEmpty(suqId)) {
            AnsAgent.addPresetData2("suq_id", "UNKNOWN")
        } else {
            AnsAgent.addPresetData2("suq_id", suqId)
        }
        //*********************************回调函数设置**********************************//
        AnsAgent.setAnsCallback2(object : IAnsCallback {

            // Adds no extra normal preset fields; only the "xview_items" key is named below.
            override fun fillNormalPresetData(): HashMap<String, String> {
                return HashMap()
            }

            override fun fillPresetDataKey(): ArrayList<String> {
                // json 存储数据字段名
                return arrayListOf("xview_items")
            }

            // Builds a token from the risk seed and the given time parsed as a Long. If time is
            // not numeric, for example "abc", toLong throws NumberFormatException and "UNKNOWN" is
            // returned. Any exception from generateToken gives the same result.
            override fun getAntiToken(time: String): String {
                val token: String
                try {
                    token = RiskUtils2.generateToken(RiskManager.getRiskSeed(), time.toLong())
                } catch (ex: Exception) {
                    return "UNKNOWN"
                }
                return token
            }

            override fun getGaid(): String {
                return SystemDeviceInfoUtils.getGAID()
            }

            // Gives the agent server-corrected time from GlobalSettingService, which initSdk
            // refreshes at 285 and again on reconnect or foreground.
            override fun getServerTime(): Long {
                return GlobalSettingService.getServiceMillisecond()
            }

        })
        // If reading the fingerprint throws, the exception is swallowed. Then neither the agent's
        // device finger nor the Firebase "uq_id" key is set.
        try {
            val deviceFinger = FtDeviceFingerSafe.getDeviceFingerSafe(context)
            AnsAgent.setDeviceFinger2(deviceFinger)
            firebaseAnalytics.addCustomKey("uq_id", deviceFinger)
        } catch (_: Exception) {
        }
        AnsAgent.setApiVersion3(HttpConfig.API_VERSION)
        // Uses the zone's standard offset, not the current one. A zone at +01:00 that moves to
        // +02:00 in summer reports "+01:00" all year, and UTC reports "Z".
        AnsAgent.setTimeZoneOffset2(TimeZone.getDefault().toZoneId().rules.getStandardOffset(Instant.now()).id)

        // These common properties are a snapshot taken at init. If the user is not logged in yet,
        // the user id and region stay "UNKNOWN", and nothing in this file updates them after
        // login.
        val allCommonProperty = hashMapOf<String, Any>()
        allCommonProperty["language"] = LocaleUtil.getLanguage()
        if (UserInfoServiceManager.isLogin()) {
            AnsAgent.setUserUniqueID3(UserInfoServiceManager.getUserId())
            allCommonProperty["region"] = UserInfoServiceManager.getRegion()

        } else {
            AnsAgent.setUserUniqueID3("UNKNOWN")
            allCommonProperty["region"] = "UNKNOWN"
        }
        // The backslash keeps the dollar sign literal, so the key sent is "$app_version" and not a
        // string template.
        allCommonProperty["\$app_version"] = PackageInfoUtils.getMajorVersion(MainApp.instance)
        allCommonProperty["build_version"] = PackageInfoUtils.getVersionName(MainApp.instance)

        // pkg and server_env are fixed literals here and do not follow the hostFlavor that
        // initSecret resolves.
        allCommonProperty["pkg"] = "1"
        allCommonProperty["server_env"] = "prod"
        AnsAgent.setUploadMonitor { path, l, l1, i, i1 -> }
        AnsAgent.setPresetData2(allCommonProperty)
        // Reads the consent flag from the "FlutterSharedPreferences" store under key
        // "IS_PRIVACY_DOEN", defaulting to false when it was never written.
        AnsAgent.setUserAuthorization2(Preferences.getSP("FlutterSharedPreferences").getValue("IS_PRIVACY_DOEN", false))
        // Allows device-info collection for exactly these four permission kinds, with the switch
        // passed as true.
        AnsAgent.configDeviceInfoPermission2(
            true,
            RequestPermission.IMEI,
            RequestPermission.DEVICE_FINGER,
            RequestPermission.MAC,
            RequestPermission.CARRIERNAME
        )
        // Opens a trace section, resets the Unity message channel ids, and records launch stages 1
        // and 2 back to back before logging the Unity AppStart record.
        Trace.beginMethod("opcp_warmstartCP1_3")
        // Unity投递消息的id初始化
        UnityHoldMsgHelper.resetChannelState()
        apmTrace.traceAppLaunch(1)
        apmTrace.traceAppLaunch(2)
        UBridgetRecordHelper.getRecord().onTrackLog("UnityEngine", "AppStart", "")
    }

    private fun initSdk(context: Context, application: Application) {
        // Firebase tracking starts with whatever user id is stored at this point, which may be
        // before any login.
        firebaseAnalytics.initTrack(UserInfoServiceManager.getUserId())
        FileDownloader.setup(context)
        FileDownloaderHelper.init(application)
        CommonUtilLifecycleModule(false, application, ".local")
        // Two activity lifecycle callbacks are registered on the application: the shared
        // AppStateObservable object and a new PageTrackCallback.
        application.registerActivityLifecycleCallbacks(AppStateObservable)
        application.registerActivityLifecycleCallbacks(PageTrackCallback())
        AppTrack.onAppInstall(context)
        AppTrack.bindAppLifecycleChangeListener()
        ObtetoDatabase.init(context)
        ObtetoWorkManager.init()
        // initSecret writes serverEnv before GlobalSettingService starts and before the server
        // time is first refreshed here. Later refreshes come from the network listener and the
        // foreground listener.
        initSecret(context)
        GlobalSettingService.init()
        GlobalSettingService.refreshServerTime()
        addNetWorkChangeListener(application)
        PublishWorkManager.init(context)
        initVideoPlayer()
        // initLogger initialises YDXRouter, so it must stay before loadService, which routes on
        // it, and before initHttpsPacketCapture, which ships a ticket to a registered service.
        initLogger(context)
        initGoogleMap(context)
        loadService(context)
        // Sets the analytics upload host again, after routes are registered, using the same
        // LocalTrack.trackUrl as initAnsAgent.
        initSauronSDKServerUrl()
        OutsideLinkHelper.init()
        SystemUtils.init(application)
        initXSky(context, application)
        initHttpsPacketCapture()
        initUnityModule()
        initAppsFlyer(context)
        // Ensures the dynamic global config near the end of the sequence, after the network stack,
        // router and attribution are set up.
        service.DynamicConfigManager.ensureGlobalConfig()
        initAppBackForgroundListener(application)
    }

    private fun initAppBackForgroundListener(application: Application) {
        // LoginActivity and WebViewActivity are added as filtered classes before the util
        // registers its own lifecycle callbacks on the application.
        AppBackForegroundCutUtil.getInstance().tempCL = true
        AppBackForegroundCutUtil.getInstance().addFilterActivityClass(LoginActivity::class.java)
        AppBackForegroundCutUtil.getInstance().addFilterActivityClass(WebViewActivity::class.java)
        AppBackForegroundCutUtil.getInstance().registerActivityLifecycleCallbacks(application)
        AppBackForegroundCutUtil.getInstance().addBackForeListenner(object : AppBackForegroundChangeListener {
            override fun onBackground() {
                ApmTrace.backgroundTimer()
            }

            // A non-first foreground only refreshes server time. The first cold launch instead
            // loads the static and incremental text sets. Both paths then run a text update check.
            override fun onForegound(isFirstColdLaunch: Boolean) {
                if (!isFirstColdLaunch) {
                    GlobalSettingService.refreshServerTime()
                } else {
                    // 英文数据变更(静态)
                    TextUpdateCheck.loadBaseText(MainApp.instance.applicationContext)
                    // 英文数据变更(动态)
                    TextUpdateCheck.loadIncrementalText(MainApp.instance.applicationContext)

                }
                TextUpdateCheck.check(MainApp.instance.applicationContext)
            }
        })
        // One check also runs right away at registration, so at cold start the check can run both
        // here and in the first onForegound.
        TextUpdateCheck.check(MainApp.instance.applicationContext)
    }

    private fun initSecret(context: Context) {
        // Maps the host flavor to a test-loading switch and a stored environment name. "qa" gives
        // loadTest true and stores "test". "dev" gives loadTest true and stores "dev". "prodpkg0"
        // gives loadTest false and stores "prod". Any other flavor is stored unchanged.
        var hostFlavor = HostManager.getHostFlavor()
        val loadTest = hostFlavor == "dev" || hostFlavor == "qa"
        com.ralvifen.framework.mobile.xdiamond.SecretUtil.init(loadTest, false)
        if (hostFlavor == "qa") {
            hostFlavor = "test"
        } else if (hostFlavor == "prodpkg0") {
            hostFlavor = "prod"
        }
        // Written into the "<packageName>.v2.playerprefs" preference file under key "serverEnv".
        Preferences.getSP("${context.packageName}.v2.playerprefs").putValue("serverEnv", hostFlavor)
    }

    private fun initAppsFlyer(context: Context) {
        // Registers a conversion listener during init. Both success callbacks rename only
        // "is_first_launch" and "install_time" to "af_is_first_launch" and "af_install_time", copy
        // every other key as is, and append "af_id".
        AppsFlyerLib.getInstance()
            .init("YOUR_APPSFLYER_DEV_KEY", object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                    LogUtils.d(
                        "PrivateAgreeInitializer",
                        "PrivateAgreeInitializer ===> onConversionDataSuccess() called with: p0 = $data"
                    )
                    LocalTrack.track("af_conver_success") {
                        JSONObject().apply {
                            // A null map adds no entries, so the event then carries only af_id.
                            data?.forEach {
                                val type = if (it.key == "is_first_launch" || it.key == "install_time") {
                                    "af_${it.key}"
                                } else {
                                    it.key
                                }
                                put(type, it.value)
                            }

                            put("af_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context))
                        }
                    }
                }

                override fun onConversionDataFail(p0: String?) {
                    LogUtils.d(
                        "PrivateAgreeInitializer",
                        "PrivateAgreeInitializer ===> onConversionDataFail() called with: p0 = $p0"
                    )
                    // A null failure message is sent as an empty string, so af_message is always
                    // present.
                    LocalTrack.track("af_conver_failed", "af_message" to (p0 ?: ""))
                }

                override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {
                    LogUtils.d(
                        "PrivateAgreeInitializer",
                        "PrivateAgreeInitializer ===> onAppOpenAttribution() called with: p0 = $p0"
                    )
                    // App-open attribution is tracked under the same "af_conver_success" event
                    // name as conversion data, with identical key renaming.
                    LocalTrack.track("af_conver_success") {
                        val json = JSONObject()
                        p0?.forEach {
                            val type = if (it.key == "is_first_launch" || it.key == "install_time") {
                                "af_${it.key}"
                            } else {
                                it.key
                            }
                            json.put(type, it.value)
                        }
                        json.put("af_id", AppsFlyerLib.getInstance().getAppsFlyerUID(context))
                        json
                    }

                }

                override fun onAttributionFailure(p0: String?) {
                    LogUtils.d(
                        "PrivateAgreeInitializer",
                        "PrivateAgreeInitializer ===> onAttributionFailure() called with: p0 = $p0"

                    )
                    LocalTrack.track("af_conver_failed", "af_message" to (p0 ?: ""))
                }

            }, context)
        // The customer user id is set to the device fingerprint before start. start runs after
        // init, and the advertising id is initialised last.
        AppsFlyerLib.getInstance().setCustomerUserId(FtDeviceFingerSafe.getDeviceFingerSafe())
        AppsFlyerLib.getInstance().start(context)
        SystemDeviceInfoUtils.initAdvertisingId()
    }

    private fun initUnityModule() {
        UnityModuleManager.addModuleListener { type, msg, data ->
        }
    }

    private fun initVideoPlayer() {
        // Uses the Ijk player factory with audio focus handling disabled for all video views.
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setEnableAudioFocus(false)
                .setPlayerFactory(IjkPlayerFactory.create())
                .build()
        )
    }

    private fun initLogger(context: Context) {
        val logger = XLogger("shenbian")
        YDXRouter.init(
            XRouterApp(context) {
                appId = "com.rallenia.obteto.app"
                platformId = 13
                appVersion = "1.2.3.4"
                this.logger = logger.subLogger("xrouter")
            }
        )
    }

    private fun initGoogleMap(context: Context) {
        // Requests the LATEST map renderer. Any exception during initialisation is caught and
        // ignored, so startup continues without it.
        try {
            MapsInitializer.initialize(context, MapsInitializer.Renderer.LATEST, object : OnMapsSdkInitializedCallback {
                override fun onMapsSdkInitialized(p0: MapsInitializer.Renderer) {
                    "MapsInitializer p0 = ${p0.name}"
                }

            })
        } catch (e: Exception) {
        }

    }

    //初始化XSkySDK
    private fun initXSky(context: Context, application: Application) {
        // The bridge starts only when the "xsky_open_key" preference is true, which defaults to
        // false. In that case UnityBridge is switched to the sky bridge before the manager starts
        // on 8801.
        if (SpUtil.init(context).getBoolean("xsky_open_key", false)) {
            UnityBridge.useSkyBridge = true
            XSkyManager.init(8801, null, object : OnUnityInvoke {
                override fun onCall(body: String, response: SkyUnityResponse) {
                    try {
                        LogUtils.i("UnityBridge", "receivexsky ->> $body");
                        // The body must be a JSON array. Each parsed part goes to UnityReceiver. A
                        // parse error, or a null result hitting !!, is caught and printed, and the
                        // reply is still sent.
                        JsonUtil.parseJSONString(JSONArray(body))!!.forEach {
                            UnityReceiver.handlePartData(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace();
                    }
                    val jsonArray = JSONArray()
                    // The predicate always returns true, so every queued message is copied into
                    // jsonArray and removed in one pass. An empty queue gives the reply "[]".
                    UnityBridge.skyMsgQueue.removeAll { msg ->
                        kotlin.run {
                            jsonArray.put(msg)
                        }
                        true
                    }
                    LogUtils.i("UnityBridge", "responsexsky ->> $jsonArray");
                    response.result(jsonArray.toString())
                }

            }, XSkyApp(application) {
            })
        }
    }

    private fun initHttpsPacketCapture() {
        // When the "https_packet_capture_key" flag is true, an openUserCertificate ticket goes to
        // TestModelService. That service is already registered under that name by loadService,
        // which runs earlier.
        val isOpen = SpUtil.with().getBoolean("https_packet_capture_key", false)
        if (isOpen) {
            ZapTicket("TestModelService").withAction("openUserCertificate").ship()
        }
    }


    /**
     * 注册路由模块
     */
    private fun loadService(context: Context) {
        // Registers a "/test" route answering "hello world", then one RouteNode per service. The
        // first string is the lookup name and can differ from the class, as with "AppConfig",
        // "webpage" and "LocationService". Some nodes get new instances while others reuse
        // singletons.
        YDXRouter.route("/test", "test", { params, event, result ->
            result.success("hello world")
        })
            .addRoute(RouteNode("NAServerReq", NAServerReq()))
            .addRoute(RouteNode("AppConfig", AppConfigServer()))
            .addRoute(RouteNode("SessionGenerateService", SessionGenerateService()))
            .addRoute(RouteNode("webpage", PageRouterHandler()))
            .addRoute(RouteNode("BindingService", BindingTokenAndroidService()))
            .addRoute(RouteNode("xevent", XEventService()))
            .addRoute(RouteNode("notificationService", NotificationService(context)))
            .addRoute(RouteNode("TestModelService", TestModelService()))
            .addRoute(RouteNode("NativeAccountService", AccountService(context)))
    .addRoute(RouteNode("PhotosService", PhotosService()))
    .addRoute(RouteNode("AudioService", AudioService()))
    .addRoute(RouteNode("NaSpeechService", SpeechService.getInstance()))
    .addRoute(RouteNode("UnityApmService", ApmService(context)))
    .addRoute(RouteNode("StaticService", StaticService.instance))
    .addRoute(RouteNode("MapSyncService", MapSyncService.instance))
    .addRoute(RouteNode("HomePageService", HomePageService.instance))
    .addRoute(RouteNode("FootMapSyncService", FootMapSyncService.instance))
    .addRoute(RouteNode("NSceneLifecycleService", SceneLifecycleService.instance))
    .addRoute(RouteNode("UnityStorageService", UnityStorageService.instance))
    .addRoute(RouteNode("AppLifecycleService", lifecycleService))
    .addRoute(RouteNode("UnityLegacyService", UnityLegacyService.getInstance()))
    .addRoute(RouteNode("BasicService", BasicService.instance))
    .addRoute(RouteNode("PageRouterService", PageRouterService.instance))
    .addRoute(RouteNode("ImageService", ImageService.instance))
    .addRoute(RouteNode("WidgetService", WidgetService.instance))
    .addRoute(
        RouteNode(
            "SceneShareStorage",
            SceneShareStorageService.instance
        )
    )
    .addRoute(
        RouteNode(
            "BusinessWidgetService",
            BusinessWidgetService.instance
        )
    )
    .addRoute(RouteNode("AudioVolumeService", AudioVolumeService.instance))
    .addRoute(RouteNode("MessageTipsService", MessageTipsService.instance))
    .addRoute(RouteNode("GlobalSettingService", GlobalSettingService))
    .addRoute(RouteNode("AudioFocusService", NativeAudioFocusService.instance))
    .addRoute(RouteNode("StickerService", StickerService.instance))
    .addRoute(RouteNode("VideoService", VideoService.instance))
    .addRoute(RouteNode("VibrationService", VibrationService.instance))
    .addRoute(RouteNode("LocationService", LocationZapService.getInstance()))
    .addRoute(RouteNode("AuthorizationService", AuthorizationService.instance))
    .addRoute(RouteNode("UnitySpaceShopService", UnitySpaceShopService.instance))
    .addRoute(RouteNode("FieldChatService", FieldChatService.getInstance()))
    .addRoute(RouteNode("NaInputService", NaInputService.instance))
    .addRoute(RouteNode("ShowOffLocationNAService", ShowOffLocationService.instance))
    .addRoute(RouteNode("UserOnlineStatusService", UserOnlineStatusService()))
    .addRoute(RouteNode("StrangerService", StrangerService.instance))
    .addRoute(RouteNode("PerformanceMonitorService", PerformanceMonitorServices.instance))
    .addRoute(RouteNode("NetCheckerService", NetCheckerService))
    .addRoute(RouteNode("AdLocalTrackManageService", AdLocalTrackManageService.instance))
    .addRoute(RouteNode("LogService", LogService.instance))
    .addRoute(RouteNode("LiveService", LiveService.instance))
    .addRoute(RouteNode("PhotoWallService", PhotoWallService.instance))
    .addRoute(RouteNode("PbService", PbService.getInstance()))
    .addRoute(RouteNode("ImCallService", ImCallService.instance))

        // The friend service starts only after every route is registered, then requests all
        // friends with true.
        friendServiceManager.startFriendService()
        friendRelationManager.getAllFriend(true)
    }

    /**
     * Repeats the two host calls from initAnsAgent with LocalTrack.trackUrl as read at this later
     * point.
     */
    private fun initSauronSDKServerUrl() {
        AnsAgent.setLogHostWithPreset(LocalTrack.trackUrl)
        AnsAgent.setLogHost(LocalTrack.trackUrl)
    }
}
