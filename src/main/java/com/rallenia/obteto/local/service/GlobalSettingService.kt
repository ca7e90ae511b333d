/*
 * Keeps app-wide settings fetched from a global-settings endpoint and estimates the server clock.
 * handlerGlobalSetting sends the request, and its success handler writes each section of the
 * response to preferences and to in-memory fields. The getters and onAction then read those stored
 * values, falling back to defaults before any sync. The server clock is stored as a
 * ServerTimeModel and rebuilt from the device's elapsed time, so it keeps counting without further
 * requests. A hybrid-package upgrade payload from the response is passed once to a callback
 * registered through checkXbridUpgrade, whichever of the two arrives first.
 */
package com.rallenia.obteto.local.service

import android.os.SystemClock
import android.text.TextUtils

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.helper.conversationlist.ChatScoreConfig
import com.rallenia.obteto.local.utils.EmojiListUtils
import com.rallenia.obteto.network.HostManager
import com.rallenia.obteto.network.HostRuleConfig
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.utils.Preferences
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import kotlin.math.abs

import org.json.JSONObject

import service.config.RegionConfig

import utils.UserInfoServiceManager

import zap.XEventService
import zap.ZapService

object GlobalSettingService : ZapService() {

    const val SERVICE_NAME = "GlobalSettingService"
    const val EVENT_GLOBAL_SETTING_UPDATE = "GlobalSettingUpdate"

    private const val KEY_XBRID_PKG_VERSION = "xbrid_pkg_version"
    private const val KEY_XBRID_PKG_UPGRADE = "xbrid_pkg_upgrade"

    private const val SP_KEY_IM_SWITCH = "SP_KEY_IM_SWITCH"
    private const val SP_KEY_SEARCH_TYPE = "SP_KEY_SEARCH_TYPE"
    private const val SP_KEY_HOST_CONFIG = "SP_KEY_HOST_CONFIG"
    private const val SP_KEY_SERVICE_TIME = "SP_KEY_SERVICE_TIME"
    private const val SP_KEY_DATA_ALERT = "SP_KEY_DATA_ALERT"
    private const val SP_KEY_DYNAMIC_HOST_CONFIG = "SP_KEY_DYNAMIC_HOST_CONFIG"
    private const val SP_KEY_SENTRY_CONFIG = "SP_KEY_SENTRY_CONFIG"
    private const val SP_KEY_USER_COLLOCATION_LIMIT = "SP_KEY_USER_COLLOCATION_LIMIT"

    // 密码标识
    private const val SP_KEY_PASSWORD_IDENTIFIER = "SP_KEY_PASSWORD_IDENTIFIER"
    const val SP_KEY_FULL_JSON = "SP_KEY_FULL_JSON"

    private const val DEFAULT_PASSWORD_IDENTIFIER = "#Obteto#"

    const val SP_KEY_SHOW_INTERVAL = "show_interval"
    const val SP_KEY_SHOW_INTERVAL_LAST_TIME = "show_interval_lastTime"

    private const val TAG = "GlobalSettingService"
    /**
     * Wall-clock time of the last request started by refreshServerTime; 0 means none yet, so the
     * first refresh always sends a request.
     */
    private var perRequestTime = 0L

    /**
     * Thirty minutes in milliseconds (1,800,000), the shortest gap refreshServerTime allows
     * between requests.
     */
    private const val requestTimeInterval = 30 * 60 * 1000

    /**
     * Attempts in the current request chain; handlerGlobalSetting increments it, refreshServerTime
     * resets it, and onFailure retries only while it is below 3.
     */
    internal var requestCount = 0

    /**
     * Once true, callbackXbridUpgrade returns at once, so an upgrade is delivered at most once
     * while this object lives.
     */
    private var isXbridCallBackFinish = false

    /**
     * In-memory copy of the last sync; it is set by the success handler or loaded lazily from
     * preferences by getServiceMillisecond.
     */
    var serverTimeModel: ServerTimeModel? = null

    private var callback: XbridUpgradeCallback? = null
    internal var xbridUpgradeJson = ""
    /**
     * Callers run this only when xbridUpgradeJson is non-empty, because JSONObject throws on empty
     * or malformed text; keys missing from the payload are passed as empty strings.
     */
    internal fun callbackXbridUpgrade() {
        if (isXbridCallBackFinish || callback == null) return
        val jsonObject = JSONObject(xbridUpgradeJson)
        val version = jsonObject.optString("xbrid_pkg_version")
        val env = jsonObject.optString("x_env")
        val url = jsonObject.optString("download_url")
        val md5 = jsonObject.optString("md5")

        callback?.goUpgrade(env, version, url, md5)
        // The callback is cleared and the flag set only once a registered callback has been
        // invoked; with no callback yet, delivery waits for a later registration.
        callback = null
        isXbridCallBackFinish = true
    }

    /**
     * Stores the callback, replacing any earlier one not yet called. If the payload has already
     * arrived, it is delivered now; otherwise the success handler delivers it later. After the one
     * delivery, later registrations are stored but never called.
     */
    fun checkXbridUpgrade(callback: XbridUpgradeCallback) {
        this.callback = callback
        if (!TextUtils.isEmpty(xbridUpgradeJson)) {
            callbackXbridUpgrade()
        }
    }

    /**
     * 获取系统启动时到现在的时间
     */
    internal fun getElapsedTime() = SystemClock.elapsedRealtimeNanos() / 1000000

    /**
     * 获取本地系统启动时间（UTC时间）
     */
    private fun getLocelBootTime() = System.currentTimeMillis() - getElapsedTime()

    /**
     * Nullable fields, filled by Gson from the JSON stored under SP_KEY_HOST_CONFIG.
     */
    data class HostConfig(
        val domains: HashMap<String, String>?,
        val logDomains: HashMap<String, String>?,
        val globalPathList: HashSet<String>?
    )

    /**
     * serverBootTime is the estimated server wall-clock time at device boot, localBootTime is the
     * device's own wall-clock time at boot when the sync ran, and systime is the estimated server
     * time when the response arrived. All are in milliseconds.
     */
    data class ServerTimeModel(
        var serverBootTime: Long,
        var localBootTime: Long,
        var systime: Long
    )

    override fun onInit() {
    }

    override fun onExit() {
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        // Unknown actions fall through without calling the resolver.
        when (action) {
            "getServerTime" -> resolver.success(JSONObject().put("serviceTime", getServiceTime()))
            "getServerMilliTime" -> {
                resolver.success(JSONObject().put("serviceMilliTime", getServiceMillisecond()))
            }
            "getPasswordIdentifier" -> resolver.success(
                JSONObject().put(
                    "passwordIdentifier",
                    getPasswordIdentifier()
                )
            )
            "getSearchType" -> resolver.success(JSONObject().put("searchType", getSearchType()))
            "refreshServerTime" -> {
                refreshServerTime()
                // Resolves at once, before any response arrives, and also when the throttle skips
                // the request.
                resolver.success("success")
            }
            "tipMessageIcon" -> {
                // The cast throws if params is not a String; the value is used directly as a
                // preference key.
                val type = params as String
                resolver.success(getTipMessageIcon(type))
            }
        }
    }

    fun init() {
        // Preloads the cached full response so globalSetting is filled before the first sync.
        globalSetting = Preferences.getSP("local_common_sp").getValue(SP_KEY_FULL_JSON, "")
    }

    /**
     * 获取 App 启动时间
     */
    fun getAppLaunchTime(): Long {
        // The value stays fixed between syncs, so repeated calls return the same number.
        val time = Preferences.getSP()
            .getValue(SP_KEY_SERVICE_TIME, "")
        return if (!TextUtils.isEmpty(time)) {
            // Returns the server-synced wall time from the last sync, converted to seconds to
            // match the fallback below.
            val systime = GsonUtils.gson.fromJson(time, ServerTimeModel::class.java)
            systime.systime / 1000
        } else {
            System.currentTimeMillis() / 1000
        }
    }

    fun getHostConfig(): HostConfig? {
        val json: String = Preferences.getSP()
            .getValue(SP_KEY_HOST_CONFIG, "")
        return GsonUtils.gson.fromJson(json, HostConfig::class.java)
    }

    /**
     * Returns null until a sync has stored a rule; the stored rule carries the path list taken
     * from the response.
     */
    fun getHostRuleConfig(): HostRuleConfig? {
        val json: String = Preferences.getSP()
            .getValue(SP_KEY_DYNAMIC_HOST_CONFIG, "")
        if (json.isEmpty()) return null
        return GsonUtil.gson.fromJson(json, HostRuleConfig::class.java)
    }

    // 获取数据提醒是否开启
    fun getDataSwitch(): String {
        // "on" applies only before any sync. After a sync, the value is whatever data_alert held,
        // or an empty string if the key was missing.
        return Preferences.getSP()
            .getValue(SP_KEY_DATA_ALERT, "on")
    }

    fun getServiceTime(): Long {
        // Integer division truncates, e.g. 1,234,999 ms gives 1,234 s.
        return getServiceMillisecond() / 1000
    }

    fun getServiceTimeWhatsUp(): Long {
        // Unlike getServiceMillisecond, this reads preferences on every call and neither uses nor
        // fills serverTimeModel.
        val time = Preferences.getSP()
            .getValue(SP_KEY_SERVICE_TIME, "")
        if (!TextUtils.isEmpty(time)) {
            val systime = GsonUtils.gson.fromJson(time, ServerTimeModel::class.java)
            val locelBootTime = getLocelBootTime()
            // Like getServiceMillisecond, the boot instant must be within one minute of the one
            // saved; otherwise this returns the local clock.
            if (abs(systime.localBootTime - locelBootTime) < 1 * 60 * 1000) {
                return systime.serverBootTime + getElapsedTime()
            }
        }
        return System.currentTimeMillis()
    }

    /**
     * The boot instant is recomputed as wall clock minus elapsed time. After a reboot, or after a
     * wall-clock change of a minute or more, it no longer matches the stored localBootTime, so the
     * local clock is returned. Example: stored 10,000 and recomputed 10,030 differ by 30 ms, so
     * the result is serverBootTime plus elapsed time.
     */
    fun getServiceMillisecond(): Long {
        var time = serverTimeModel
        if (time == null) {
            val result = Preferences.getSP()
                .getValue(SP_KEY_SERVICE_TIME, "")
            if (!TextUtils.isEmpty(result)) {
                time = GsonUtils.gson.fromJson(result, ServerTimeModel::class.java)
                serverTimeModel = time
            }
        }
        if (time != null) {
            val locelBootTime = getLocelBootTime()
            if (abs(time.localBootTime - locelBootTime) < 1 * 60 * 1000) {
                val serverUpdateTime = getElapsedTime() + time.serverBootTime
                LogUtils.i(TAG, "Server BootTime: $serverUpdateTime")
                return serverUpdateTime
            }
        }
        return System.currentTimeMillis()
    }

    fun getGlobalSettingH5Version(): String {
        return Preferences.getSP().getValue(KEY_XBRID_PKG_VERSION, "")
    }

    fun getGlobalSettingH5Upgrade(): String {
        return Preferences.getSP().getValue(KEY_XBRID_PKG_UPGRADE, "")
    }

    fun getRegionConfig(): RegionConfig? {
        val json: String = Preferences.getSP()
            .getValue(SP_KEY_FULL_JSON, "")
        if (json.isEmpty()) return null
        // The user's region string selects one entry of the "region" object; the result is null if
        // either the object or that entry is absent.
        val region = UserInfoServiceManager.getRegion()
        val regionObject = JSONObject(json).optJSONObject("region")
        return regionObject?.optJSONObject(region)?.let {
            GsonUtils.gson.fromJson(
                it.toString(),
                RegionConfig::class.java
            )
        }
    }

    /**
     * IM功能开关
     */
    fun getIMSwitch(): Int {
        return Preferences.getSP().getValue(SP_KEY_IM_SWITCH, 1)
    }

    /**
     * 当前的搜索类型
     */
    fun getSearchType(): Int {
        return Preferences.getSP().getValue(SP_KEY_SEARCH_TYPE, 1)
    }

    /**
     * App密码用户标识符
     */
    fun getPasswordIdentifier(): String {
        return Preferences.getSP().getValue(SP_KEY_PASSWORD_IDENTIFIER, DEFAULT_PASSWORD_IDENTIFIER)
    }

    /**
     * While the field is null or empty, each read reloads it from preferences, so a value set by
     * init or a sync is kept as is.
     */
    var globalSetting: String? = null
        get() {
            if (TextUtils.isEmpty(field)) {
                field = Preferences.getSP("local_common_sp").getValue(SP_KEY_FULL_JSON, "")
            }
            return field
        }

    /**
     * Defaults to 0. A sync always overwrites it, also storing 0 when the key is absent.
     */
    fun getUserCollocationLimit() = Preferences.getSP()
        .getValue(SP_KEY_USER_COLLOCATION_LIMIT, 0)

    /**
     * Example: after a request at time T, a call at T+29 min is skipped and one at T+30 min sends.
     * The timestamp is set before the request, so a failed sync still starts the wait.
     */
    fun refreshServerTime() {
        requestCount = 0
        val current = System.currentTimeMillis()
        if (perRequestTime == 0L || current - perRequestTime >= requestTimeInterval) {
            perRequestTime = current
            handlerGlobalSetting()
        }
    }

    /**
     * Returns the icon stored under the same key names that the tips_image section writes, or an
     * empty string for any other type.
     */
    private fun getTipMessageIcon(type: String): String {
        return Preferences.getSP().getValue(type, "")
    }

    internal fun handlerGlobalSetting() {
        // Every call, including retries from onFailure, counts towards the three-attempt limit.
        requestCount++
        val startTime = System.currentTimeMillis()
        NetworkManager
            .getGlobalSettings(object : BaseObserver<JSONObject>() {
                override fun onSuccess(result: JSONObject?) {
                    if (result == null) return
                    // Without a "global" object nothing is stored and no event is posted.
                    val globalObject = result.optJSONObject("global") ?: return
                    val endTime = System.currentTimeMillis()
                    // Half the round trip is treated as the one-way delay, so the server clock is
                    // estimated as systime plus half the request duration. Example: a request of
                    // 400 ms gives an offset of 200 ms.
                    val offsetTime = (endTime - startTime) / 2
                    var serverTime: Long = 0
                    val serverUpdateTime: Long = globalObject.optLong("systime")
                    // A ten-digit value is read as seconds and scaled to milliseconds; any other
                    // length is taken as milliseconds already.
                    serverTime = if ("$serverUpdateTime".length == 10) {
                        serverUpdateTime * 1000
                    } else {
                        serverUpdateTime
                    }
                    // 同步服务器时间时(修改时区后不修改BootTime)
                    val elapsedTime = getElapsedTime()
                    // Example: serverTime 5,000,000 with offset 200 and elapsed 1,000,000 gives a
                    // boot time of 4,000,200, so later reads add the current elapsed time to it.
                    val bootTime = serverTime + offsetTime - elapsedTime
                    LogUtils.i(TAG, "Server BootTime1: $bootTime")
                    val model = ServerTimeModel(
                        serverBootTime = bootTime,
                        localBootTime = System.currentTimeMillis() - elapsedTime,
                        systime = serverTime + offsetTime
                    )
                    Preferences.getSP()
                        .putValue(SP_KEY_SERVICE_TIME, GsonUtils.gson.toJson(model))
                    // Updating the cache means getServiceMillisecond uses the new model without
                    // reading preferences again.
                    serverTimeModel = model
                    // The path list is built first so it can be attached to the host rule; a
                    // missing array yields an empty list.
                    val globalPathList = ArrayList<String>()
                    val globalPathListJson = globalObject.optJSONArray("global_path_list")
                    if (globalPathListJson != null) {
                        for (i in 0 until globalPathListJson.length()) {
                            globalPathList.add(globalPathListJson.optString(i))
                        }
                    }

                    globalObject.optJSONObject("svc_domains")?.let {
                        tryCatch {
                            // copy replaces any path list parsed from svc_domains with the one
                            // from global_path_list.
                            val rule =
                                GsonUtil.gson.fromJson(it.toString(), HostRuleConfig::class.java)
                                    .copy(globalPathList = globalPathList)

                            Preferences.getSP()
                                .putValue(SP_KEY_DYNAMIC_HOST_CONFIG, GsonUtils.gson.toJson(rule))
                            // The rule is persisted before the host refresh is called.
                            HostManager.refreshServiceHost()
                        }
                    }
                    globalObject.optJSONObject("often_chat_score_config")?.let {
                        tryCatch {
                            ChatScoreConfig.updateConfigFromJson(it.toString())
                        }
                    }

                    globalObject.optJSONObject("sentry")?.let {
                        Preferences.getSP().putValue(SP_KEY_SENTRY_CONFIG, it.toString())
                    }

                    val userCollocationLimit = globalObject.optInt("user_collocation_limit")
                    Preferences.getSP().putValue(SP_KEY_USER_COLLOCATION_LIMIT, userCollocationLimit)

                    // data_alert, tips_image and im_emoji_list are read from the top level of the
                    // response, not from "global".
                    Preferences.getSP().putValue(SP_KEY_DATA_ALERT, result.optString("data_alert"))
                    // The full response goes both to memory and to preferences, which
                    // getRegionConfig and init read.
                    globalSetting = result.toString()
                    Preferences.getSP().putValue(SP_KEY_FULL_JSON, result.toString())

                    val emojiList = result.optJSONArray("im_emoji_list")

                    // optJSONArray gives null when the key is missing, and that null is passed on
                    // unchanged.
                    EmojiListUtils.setEmojiList(emojiList)

                    //tips图标
                    result.optJSONObject("tips_image")?.let {
                        // Missing icon keys are stored as empty strings, which clears earlier
                        // values.
                        Preferences.getSP().putValue("record", it.optString("record", ""))
                        Preferences.getSP().putValue("guitar", it.optString("guitar", ""))
                        Preferences.getSP().putValue("photoframe", it.optString("photoframe", ""))
                        Preferences.getSP().putValue("parrot", it.optString("parrot", ""))
                        Preferences.getSP().putValue("cat", it.optString("cat", ""))
                    }

                    val version = globalObject.optString(KEY_XBRID_PKG_VERSION, "")
                    // An empty version does not overwrite the stored one.
                    if (version.isNotEmpty()) {
                        Preferences.getSP().putValue(KEY_XBRID_PKG_VERSION, version)
                    }
                    val upgrade = globalObject.optString(KEY_XBRID_PKG_UPGRADE, "")
                    if (upgrade.isNotEmpty()) {
                        xbridUpgradeJson = upgrade
                        Preferences.getSP().putValue(KEY_XBRID_PKG_UPGRADE, xbridUpgradeJson)
                    }
                    // A payload kept from an earlier sync is also retried here, for a callback
                    // registered since then.
                    if (xbridUpgradeJson.isNotEmpty()) {
                        callbackXbridUpgrade()
                    }

                    // Posted last, after all settings are stored, with the full response text as
                    // its payload.
                    XEventService.postEvent(
                        XBaseEvent(
                            EVENT_GLOBAL_SETTING_UPDATE,
                            result.toString()
                        )
                    )
                }

                override fun onFailure(errorMessage: String?) {
                    // After a reset by refreshServerTime this allows three attempts in total: the
                    // counter goes to 1, 2 and 3, and a failure at 3 stops the chain.
                    if (requestCount < 3) {
                        handlerGlobalSetting()
                    }
                    LogUtils.i(TAG, "Server BootTime Error: $errorMessage")
                }
            })
    }
}
