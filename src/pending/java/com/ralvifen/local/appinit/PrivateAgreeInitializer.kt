/*
 * Runs one startup task that brings up the app's analytics, SDKs and service routes, and declares
 * that it needs the privacy agreement. init first registers the device identifier and configures
 * the static EventReporter through initAnsAgent, then runs initSdk, which calls dozens of setup
 * steps in a fixed order. Several later steps rely on earlier ones: the router is configured
 * before routes are added, the test-model route exists before the packet-capture command is sent
 * to it, and DeviceIdentifier is ready before the event reporter and the attribution SDK read the
 * device id. Long-lived listeners for network changes and background/foreground switches are
 * installed near the end and keep server time, friend data and text resources fresh afterwards.
 */
package com.ralvifen.local.appinit

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.annotation.Keep
import com.appsflyer.AppsFlyerLib
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.CommonUtilLifecycleModule
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.NewNetworkUtil
import com.ralvifen.common.utils.SpUtil
import com.ralvifen.framework.mobile.analysis.capture.help.RequestPermission
import com.ralvifen.framework.mobile.xdiamond.SecretUtil
import com.ralvifen.http.HostManager
import com.ralvifen.http.interceptor.ApiSixInterceptor
import com.ralvifen.local.MainApp
import com.ralvifen.local.login.ui.LoginActivity
import com.ralvifen.local.map.service.FieldChatService
import com.ralvifen.local.map.service.LocationZapService
import com.ralvifen.local.purse.ad.AdLocalTrackManageService
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.local.service.getLifecycleService
import com.ralvifen.local.service.legacy.UnityLegacyService
import com.ralvifen.local.u3d.SceneLifecycleService
import com.ralvifen.local.unity.UnityReceiver
import com.ralvifen.local.utils.AppBackForegroundCutUtil
import com.ralvifen.local.utils.NetworkChangeHelper
import com.ralvifen.local.zap.UnityBridge
import com.ralvifen.startup.SyncAutoInit
import com.ralvifen.track.AppTrack
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.u3d.StaticService
import com.ralvifen.unity.zap.UnityStorageService
import com.ralvifen.update.TextUpdateCheck
import com.ralvifen.utils.LocaleUtil
import com.ralvifen.utils.Preferences
import com.ralvifen.web.WebViewActivity
import com.ralvifen.xarc.xrouter.getDefaultInstance
import com.google.android.gms.maps.MapsInitializer
import com.zenbevio.module.UnityModuleManager
import common.db.TruelyDatabase
import common.works.TruelyWorkManager
import data.PackageInfoDataManager
import io.sentry.Sentry
import io.sentry.SpanStatus
import io.sentry.TransactionContext
import io.sentry.TransactionOptions
import java.time.Instant
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject
import service.AccountService
import service.AudioVolumeService
import service.AuthorizationService
import service.ImageService
import service.NativeAudioFocusService
import service.NetCheckerService
import service.SessionGenerateService
import service.StickerService
import service.StrangerService
import service.UnitySpaceShopService
import service.VideoService
import service.YouTubeIFamePlayerService
import service.basic.BasicService
import service.friend.friendRelationManager
import service.friend.friendServiceManager
import service.messageTips.MessageTipsService
import service.routePath.PageRouterService
import service.widget.BusinessWidgetService
import service.widget.WidgetService
import unnamed.ActionClient
import unnamed.ActionTracker
import unnamed.ActivityHelper
import unnamed.ActivityStackCallbacks
import unnamed.AnsAgentConfig
import unnamed.AppChannelProvider
import unnamed.AppConfigService
import unnamed.AppForegroundListener
import unnamed.ApplicationHolder
import unnamed.AudioCommand
import unnamed.AudioService
import unnamed.BindingService
import unnamed.CheckInterruptService
import unnamed.ContextHolder
import unnamed.DeviceIdentifier
import unnamed.EventMessage
import unnamed.EventReporter
import unnamed.ForegroundHelper
import unnamed.HttpServeResponse
import unnamed.JsonUtil
import unnamed.LocalHttpServer
import unnamed.ModuleInitializer
import unnamed.NAServerReqService
import unnamed.NetworkState
import unnamed.NetworkStateListener
import unnamed.NotificationService
import unnamed.OutsideLinkRouter
import unnamed.PerformanceService
import unnamed.PerformanceTracker
import unnamed.PhotosService
import unnamed.RemoteConfigHelper
import unnamed.RequestHandler
import unnamed.RouterConfig
import unnamed.ServerConfig
import unnamed.ServiceReadyNotifier
import unnamed.ServiceRoute
import unnamed.ShareService
import unnamed.StartupPreloader
import unnamed.SuqIdStore
import unnamed.TaggedLogger
import unnamed.TestModelService
import unnamed.TimeSigner
import unnamed.UnityApmService
import unnamed.WebPageService
import utils.AppStateObservable
import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager
import utils.sentry.ColdStartPerformanceScene
import utils.track.ApmTrace
import utils.track.PerformanceMonitorServices
import utils.track.apmTrace
import utils.track.firebaseAnalyticsTrace
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import zap.XEventService

@Keep
class PrivateAgreeInitializer : SyncAutoInit() {

    /**
     * Other tasks refer to this task by this key when they list their dependencies.
     */
    override val taskName: String = "task_name_private_agree"
    override val needPrivateAgree: Boolean = true
    /**
     * Names the single task this one depends on; a new list is returned on each call.
     */
    override fun dependTaskNames(): MutableList<String> = mutableListOf("task_name_third_lib")

    /**
     * The params map is not read. DeviceIdentifier.init must come before initAnsAgent, which reads
     * the device id, and before initAppsFlyer, which uses it as the customer user id.
     */
    override fun init(context: Context, params: Map<String, Any>) {
        // On Android, applicationContext is normally the Application itself, so this cast gives
        // the object that the lifecycle registrations below need.
        val mContext = context.applicationContext as Application
        DeviceIdentifier.init(context)

        initAnsAgent(context)
        initSdk(context, mContext)
    }

    private fun initAnsAgent(context: Context) {
        // Primary and secondary upload URLs are the same value, so a fallback goes to the same
        // endpoint. initSauronSDKServerUrl sets both again later.
        EventReporter.setServerUrl(LocalTrack.getSendLogsUrl())
        EventReporter.setSecondaryServerUrl(LocalTrack.getSendLogsUrl())
        // Flush every 30000 ms (30 s). A cache of 2000 events holds 40 batches of 50.
        EventReporter.setFlushInterval(30000)
        EventReporter.setMaxCacheSize(2000)
        EventReporter.setBatchSize(50)
        EventReporter.setChannel(AppChannelProvider.getChannel())
        EventReporter.setAppName("obteto")

        // TextUtils.isEmpty is true for both null and "", so either case reports "UNKNOWN" as the
        // suq_id.
        val userId = SuqIdStore.getSuqId()
        if (TextUtils.isEmpty(userId)) {
            EventReporter.addCommonProperty("suq_id", "UNKNOWN")
        } else {
            EventReporter.addCommonProperty("suq_id", userId)
        }
        // The reporter asks this provider, when it needs them, for filtered types, device info,
        // request signatures and server time.
        EventReporter.setConfigProvider(AnsAgentConfigProvider())

        // If the device id can't be read, the error is swallowed and the reporter is left without
        // a device id rather than stopping startup.
        try {
            EventReporter.setDeviceId(DeviceIdentifier.readDeviceId(context))
        } catch (_: Exception) {}

        EventReporter.setProductId("101310")
        // Uses the standard offset, so daylight saving is ignored. A zone at UTC-5 reports
        // "-05:00" even in summer, and UTC itself gives "Z".
        EventReporter.setTimeZone(TimeZone.getDefault().toZoneId().rules.getStandardOffset(Instant.now()).id)
        // Collects the shared properties. They are applied in one call to setCommonProperties only
        // after every key has been filled in.
        val ansBasicColumnPart = HashMap<String, Any>()
        ansBasicColumnPart["language"] = LocaleUtil.getLanguage()

        // Logged-in users supply their real id and region. Otherwise both are sent as "UNKNOWN",
        // so these fields are never left unset.
        if (UserInfoServiceManager.isLoggedIn()) {
            EventReporter.setUserId(UserInfoServiceManager.getUserId())
            ansBasicColumnPart["region"] = UserInfoServiceManager.getRegion()
        } else {
            EventReporter.setUserId("UNKNOWN")
            ansBasicColumnPart["region"] = "UNKNOWN"
        }

        // The dollar sign is escaped, so the key is the literal text "$app_version" and not a
        // string template.
        ansBasicColumnPart["\$app_version"] = PackageInfoDataManager.getVersionName()
        ansBasicColumnPart["build_version"] = PackageInfoDataManager.getBuildVersion()
        ansBasicColumnPart["pkg"] = "1"
        ansBasicColumnPart["server_env"] = "prod"
        // Each network request result is recorded as a Sentry transaction
        EventReporter.setNetStatListener { path, start, duration, http, biz ->
            val transactionContext = TransactionContext(path, "net-stat-stat-net")
            // Backdates the transaction to the request's start time in milliseconds, so its length
            // runs from request start to the moment this callback finishes it.
            val date = TransactionOptions()
            date.setStartTimestamp(Date(start))
            val tt = Sentry.startTransaction(transactionContext, date)
            tt.setMeasurement("httpCode", http)
            tt.setMeasurement("resultCode", biz)
            // HTTP codes that Sentry maps get a matching status. Any other code falls back to
            // SpanStatus.UNKNOWN.
            tt.setStatus(SpanStatus.fromHttpStatusCode(http, SpanStatus.UNKNOWN))
            tt.finish()
        }

        EventReporter.setCommonProperties(ansBasicColumnPart)
        // The consent flag is read from the "FlutterSharedPreferences" store. If the key is
        // missing, it defaults to false, meaning not agreed.
        EventReporter.setPrivacyAgreed(
            Preferences.getSP("FlutterSharedPreferences")
                .getValue("IS_PRIVACY_DOEN", false)
        )
        EventReporter.configPermissions(
            true,
            RequestPermission.IMEI,
            RequestPermission.DEVICE_FINGER,
            RequestPermission.MAC,
            RequestPermission.CARRIERNAME
        )

        // Cold-start steps 1 and 2 are marked one after the other, so both record almost the same
        // moment.
        ActionTracker.track("opcp_warmstartCP1_3")
        apmTrace().markColdStartStep(1)
        apmTrace().markColdStartStep(2)
    }

    /**
     * PerformanceTracker brackets only the steps from initSecret through
     * initAppBackForgroundListener. Everything before the start call is outside the
     * DEPENDENCIES_INIT measurement.
     */
    private fun initSdk(context: Context, mContext: Application) {
        // Runs whether or not a user is logged in, passing whatever getUserId returns.
        firebaseAnalyticsTrace().setUserId(UserInfoServiceManager.getUserId())
        NewNetworkUtil.registerNetworkStatus(mContext, null)
        ContextHolder.init(context)
        ApplicationHolder.attach(mContext)
        // The instance is created only for its constructor's effects and is not stored.
        CommonUtilLifecycleModule(false, mContext, ".local")
        mContext.registerActivityLifecycleCallbacks(AppStateObservable)
        mContext.registerActivityLifecycleCallbacks(ActivityStackCallbacks())
        AppTrack.trackInstall(context)
        AppTrack.registerLifecycle()
        TruelyDatabase.init(context)
        TruelyWorkManager.start()
        ModuleInitializer.init(context)
        PerformanceTracker.setEnabled(true)
        PerformanceTracker.start(ColdStartPerformanceScene.DEPENDENCIES_INIT)
        // initSecret sets the interceptor hook and SecretUtil before the GlobalSettingService
        // calls that follow it.
        initSecret(context)
        GlobalSettingService.reloadFullJson()
        GlobalSettingService.refreshServerTime()
        addNetWorkChangeListener(mContext)
        ForegroundHelper.init(context)
        initVideoPlayer()
        // initLogger also initializes the default router, so it must run before loadService adds
        // routes to that same instance.
        initLogger(context)
        initGoogleMap(context)
        loadService(context)
        initSauronSDKServerUrl()
        OutsideLinkRouter.init()
        ActivityHelper.register(mContext)
        initXSky(context, mContext)
        // Runs after loadService, so the "TestModelService" route that this command targets is
        // already registered.
        initHttpsPacketCapture()
        initUnityModule()
        initAppsFlyer(context)
        StartupPreloader.preload()
        RemoteConfigHelper.fetch()
        initAppBackForgroundListener(mContext)
        PerformanceTracker.end(ColdStartPerformanceScene.DEPENDENCIES_INIT)
    }

    /**
     * The latest map renderer is requested with no callback. Any exception is swallowed so that a
     * map failure doesn't stop the rest of startup.
     */
    private fun initGoogleMap(context: Context) {
        try {
            MapsInitializer.initialize(context, MapsInitializer.Renderer.LATEST, null)
        } catch (_: Exception) {}
    }

    /**
     * Sets the same URLs that initAnsAgent already set.
     */
    private fun initSauronSDKServerUrl() {
        EventReporter.setServerUrl(LocalTrack.getSendLogsUrl())
        EventReporter.setSecondaryServerUrl(LocalTrack.getSendLogsUrl())
    }

    /**
     * The flag is off unless stored as true. When it is on, a command asks the service registered
     * as "TestModelService" to run "openUserCertificate".
     */
    private fun initHttpsPacketCapture() {
        val sp = SpUtil.with()
        val httpsPacketCaptureKey = sp.getBoolean("https_packet_capture_key", false)
        if (httpsPacketCaptureKey) {
            val command = AudioCommand("TestModelService")
            command.setMethod("openUserCertificate")
            command.send()
        }
    }

    /**
     * Runs only when "xsky_open_key" is stored as true. Then UnityBridge keeps outgoing messages
     * in its queue, and a local HTTP server on port 8801 exchanges messages with the client over
     * request and response.
     */
    private fun initXSky(context: Context, application: Application) {
        val sp = SpUtil.init(context)
        val xSkyOpen = sp.getBoolean("xsky_open_key", false)
        if (xSkyOpen) {
            UnityBridge.queueOnly = true
            // Passes incoming messages to Unity and answers with the queued outgoing ones
            LocalHttpServer.getInstance().start(8801, null, object : RequestHandler {
                override fun onCall(body: String, yacHttpServe: HttpServeResponse) {
                    try {
                        LogUtils.i("UnityBridge", "receivexsky ->> $body")
                        // The body must be a JSON array of strings. If parsing fails, no message
                        // is handled, but the queue is still drained and sent back. If
                        // handlePartData throws, the messages after that one are skipped.
                        val jArray = JSONArray(body)
                        val data = JsonUtil.toStringArray(jArray)
                        for (msg in data) {
                            UnityReceiver.handlePartData(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val jsonArray = JSONArray()
                    // The predicate appends each queued message in order and always returns true,
                    // so the queue is copied and emptied in one pass. For example, a queue holding
                    // x and y gives the response ["x","y"] and leaves the queue empty.
                    UnityBridge.queuedMessages.removeAll {
                        jsonArray.put(it)
                        true
                    }
                    LogUtils.i("UnityBridge", "responsexsky ->> $jsonArray")
                    yacHttpServe.respond(jsonArray.toString())
                }
            }, ServerConfig(application) {})
        }
    }

    /**
     * Hooking is turned on only for the "dev" and "qa" environments. Every other value, including
     * "prod" and "prodpkg0", leaves it off.
     */
    private fun initSecret(context: Context) {
        val serverEnv = HostManager.getNetEnv()
        val needHook = serverEnv == "dev" || serverEnv == "qa"
        ApiSixInterceptor.setHookEnabled(needHook)
        SecretUtil.init(needHook, false)
        // The stored env name uses "test" for qa and "prod" for prodpkg0
        val env = when (serverEnv) {
            "qa" -> "test"
            "prodpkg0" -> "prod"
            else -> serverEnv
        }
        // The preferences file name is the package name plus ".v2.playerprefs". For example, "dev"
        // is stored unchanged under "serverEnv".
        Preferences.getSP(context.packageName + ".v2.playerprefs").putValue("serverEnv", env)
    }

    private fun initUnityModule() {
        UnityModuleManager.addModuleListener { type, first, second ->
        }
    }

    /**
     * Each service is exposed on the default router under a string name that callers use. Some
     * names differ from their class, such as "PaiKeService" for ActionClient and
     * "NativeAccountService" for AccountService.
     */
    private fun loadService(context: Context) {
        // Some routes get new instances, some get shared getInstance() values, and bare names such
        // as GlobalSettingService are passed as the Kotlin object itself.
        getDefaultInstance()
            .route("/test", "test") { params, callback, result ->
                result.success("hello world")
            }
            .addRoute(ServiceRoute("NAServerReq", NAServerReqService()))
            .addRoute(ServiceRoute("AppConfig", AppConfigService()))
            .addRoute(ServiceRoute("SessionGenerateService", SessionGenerateService()))
            .addRoute(ServiceRoute("ShareService", ShareService()))
            .addRoute(ServiceRoute("PaiKeService", ActionClient()))
            .addRoute(ServiceRoute("CheckInterruptService", CheckInterruptService()))
            .addRoute(ServiceRoute("webpage", WebPageService()))
            .addRoute(ServiceRoute("BindingService", BindingService()))
            .addRoute(ServiceRoute("xevent", XEventService()))
            .addRoute(ServiceRoute("notificationService", NotificationService(context)))
            .addRoute(ServiceRoute("TestModelService", TestModelService()))
            .addRoute(ServiceRoute("NativeAccountService", AccountService(context)))
            .addRoute(ServiceRoute("PhotosService", PhotosService()))
            .addRoute(ServiceRoute("AudioService", AudioService()))
            .addRoute(ServiceRoute("UnityApmService", UnityApmService(context)))
            .addRoute(ServiceRoute("StaticService", StaticService.getInstance()))
            .addRoute(ServiceRoute("NSceneLifecycleService", SceneLifecycleService.getInstance()))
            .addRoute(ServiceRoute("UnityStorageService", UnityStorageService.getInstance()))
            .addRoute(ServiceRoute("AppLifecycleService", getLifecycleService()))
            .addRoute(ServiceRoute("UnityLegacyService", UnityLegacyService.getInstance()))
            .addRoute(ServiceRoute("PerformanceService", PerformanceService))
            .addRoute(ServiceRoute("BasicService", BasicService.getInstance()))
            .addRoute(ServiceRoute("PageRouterService", PageRouterService.getInstance()))
            .addRoute(ServiceRoute("ImageService", ImageService.getInstance()))
            .addRoute(ServiceRoute("WidgetService", WidgetService.getInstance()))
            .addRoute(ServiceRoute("BusinessWidgetService", BusinessWidgetService.getInstance()))
            .addRoute(ServiceRoute("AudioVolumeService", AudioVolumeService.getInstance()))
            .addRoute(ServiceRoute("MessageTipsService", MessageTipsService.getInstance()))
            .addRoute(ServiceRoute("GlobalSettingService", GlobalSettingService))
            .addRoute(ServiceRoute("AudioFocusService", NativeAudioFocusService.getInstance()))
            .addRoute(ServiceRoute("StickerService", StickerService.getInstance()))
            .addRoute(ServiceRoute("VideoService", VideoService.getInstance()))
            .addRoute(ServiceRoute("LocationService", LocationZapService.getInstance()))
            .addRoute(ServiceRoute("AuthorizationService", AuthorizationService.getInstance()))
            .addRoute(ServiceRoute("UnitySpaceShopService", UnitySpaceShopService.getInstance()))
            .addRoute(ServiceRoute("FieldChatService", FieldChatService.getInstance()))
            .addRoute(ServiceRoute("StrangerService", StrangerService.getInstance()))
            .addRoute(ServiceRoute("PerformanceMonitorService", PerformanceMonitorServices.getInstance()))
            .addRoute(ServiceRoute("NetCheckerService", NetCheckerService))
            .addRoute(ServiceRoute("AdLocalTrackManageService", AdLocalTrackManageService.getInstance()))
            .addRoute(ServiceRoute("YouTubeIfamePlayerService", YouTubeIFamePlayerService.getInstance()))
        // Friend data starts loading only after all routes are registered.
        friendServiceManager().loadFriends()
        friendRelationManager().loadRelations(true)
        // Called last, so anyone waiting on readiness sees every route above already in place.
        ServiceReadyNotifier.notifyReady()
    }

    /**
     * The player is told not to manage audio focus itself, and IjkPlayer is used as the playback
     * engine.
     */
    private fun initVideoPlayer() {
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setEnableAudioFocus(false)
                .setPlayerFactory(IjkPlayerFactory.create())
                .build()
        )
    }

    /**
     * Despite its name, this configures the default router: it sets package and version metadata
     * and a logger derived from a tagged logger with the sub-tag "xrouter".
     */
    private fun initLogger(context: Context) {
        val logger = TaggedLogger("shenbian")
        getDefaultInstance().init(
            RouterConfig(context) {
                setPackageName("com.ralvifen.app")
                setVersionCode(13)
                setVersionName("1.2.3.4")
                setLogger(logger.withTag("xrouter"))
            }
        )
    }

    /**
     * The customer user id is set before start, so the id is in place when tracking begins. It
     * relies on DeviceIdentifier having been initialized in init.
     */
    private fun initAppsFlyer(context: Context) {
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, context)
        AppsFlyerLib.getInstance().setCustomerUserId(DeviceIdentifier.getDeviceId())
        AppsFlyerLib.getInstance().start(context)
        // Prepares the device info that AnsAgentConfigProvider.getDeviceInfo later returns to the
        // event reporter.
        SystemDeviceInfoUtils.initDeviceInfo()
    }

    /**
     * The helper is not kept in a field. The registration is made once and is never undone here.
     */
    private fun addNetWorkChangeListener(application: Application) {
        val networkChangeHelper = NetworkChangeHelper()
        networkChangeHelper.register(application, NetworkChangeListener())
    }

    /**
     * LoginActivity and WebViewActivity are added to the utility's ignored list before its
     * lifecycle callbacks are registered. The listener is attached last.
     */
    private fun initAppBackForgroundListener(application: Application) {
        AppBackForegroundCutUtil.getInstance().setPendingFlag(true)
        AppBackForegroundCutUtil.getInstance().addIgnoredActivity(LoginActivity::class.java)
        AppBackForegroundCutUtil.getInstance().addIgnoredActivity(WebViewActivity::class.java)
        AppBackForegroundCutUtil.getInstance().registerLifecycleCallbacks(application)
        AppBackForegroundCutUtil.getInstance().addListener(PrivacyAgreementListener())
    }

    /**
     * Reacts to network state changes. It refreshes remote data on reconnect and broadcasts every
     * change.
     */
    class NetworkChangeListener : NetworkStateListener {
        /**
         * Starts as Connected, so the first Connected notice after launch triggers no refresh.
         * Only a Disconnected state right before Connected does.
         */
        private var lastState: NetworkState = NetworkState.NetworkStateConnected
        override fun onStateChanged(state: NetworkState) {
            // Refresh remote data when the network comes back after a disconnect
            if (state == NetworkState.NetworkStateConnected && lastState == NetworkState.NetworkStateDisconnected) {
                GlobalSettingService.refreshServerTime()
                friendServiceManager().refreshFriends()
                TextUpdateCheck().checkForUpdate(YacBaseApplication.getContext())
            }
            // Updated after the check. For example, the sequence Disconnected, Connected refreshes
            // once, and a second Connected after that does not.
            lastState = state
            // Sent on every notice, even when the state repeats. NetworkAvailable is true only for
            // Connected.
            val eventMsg = JSONObject()
            val isConnected = state == NetworkState.NetworkStateConnected
            eventMsg.put("NetworkAvailable", isConnected)
            XEventService.sendEvent(EventMessage("NetworkStatusChangeNotification", eventMsg))
        }
    }

    /**
     * Supplies the values the event reporter asks for on demand. A fresh filter list is built on
     * each call.
     */
    class AnsAgentConfigProvider : AnsAgentConfig {
        override fun getFilterTypes(): ArrayList<String> {
            val typeNames = arrayListOf("xview_items")
            return typeNames
        }

        override fun getDeviceInfo(): String {
            return SystemDeviceInfoUtils.getDeviceInfo()
        }

        /**
         * If the time text isn't a number (toLong throws), or reading the key or signing fails,
         * the result is "UNKNOWN" instead of an exception.
         */
        override fun sign(time: String): String {
            return try {
                val key = SuqIdStore.getSignKey()
                TimeSigner.sign(key, time.toLong())
            } catch (e: Exception) {
                "UNKNOWN"
            }
        }

        /**
         * Reports the server time held by GlobalSettingService, which is refreshed at startup, on
         * reconnect and on some foreground events.
         */
        override fun getServerTime(): Long {
            return GlobalSettingService.getServerMilliTime()
        }
    }

    /**
     * Reacts to the app moving between background and foreground. It records background moves for
     * APM and refreshes data on foreground.
     */
    class PrivacyAgreementListener : AppForegroundListener {

        override fun onBackground() {
            ApmTrace.onAppBackground()
        }

        /**
         * When back is false, only the server time is refreshed. When back is true, the base and
         * incremental text are reloaded. Both cases then check for a text update, each through a
         * new TextUpdateCheck instance.
         */
        override fun onForeground(back: Boolean) {
            if (!back) {
                GlobalSettingService.refreshServerTime()
            } else {
                TextUpdateCheck().loadBaseText(MainApp.getInstance().applicationContext)
                TextUpdateCheck().loadIncrementalText(MainApp.getInstance().applicationContext)
            }
            TextUpdateCheck().checkForUpdate(MainApp.getInstance().applicationContext)
        }
    }
}
