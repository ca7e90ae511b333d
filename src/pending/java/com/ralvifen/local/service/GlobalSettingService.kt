/*
 * Keeps the global settings that a settings request stores in preferences, and serves them to the
 * app and to action callers. ServerTimeCallback fills the store and calls setServerTime,
 * setFullJson and dispatchPendingConfig. The getters here read preferences, and the server time
 * and full JSON are also cached in memory. Server time is kept as the server-clock instant of
 * device boot plus local time elapsed since boot, so it keeps advancing without network access.
 * refreshServerTime starts at most one fetch per 30 minutes, and fetchServerTime and the
 * callback's failure handler share retryCount to cap retries.
 */
package com.ralvifen.local.service

import android.os.SystemClock
import android.text.TextUtils
import androidx.annotation.Keep
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.MainApp
import com.ralvifen.utils.GsonUtils
import com.ralvifen.utils.Preferences
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.R
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.ActionService
import unnamed.HttpClient
import unnamed.PackageUpgradeCallback

object GlobalSettingService : ActionService() {

    /**
     * Fallback for getPasswordIdentifier when nothing is stored; it is resolved from resources
     * once, when the object is first used.
     */
    private val defaultPasswordIdentifier = MainApp.instance.getString(R.string.pound_sign_turely)
    /**
     * Counts requests since the last refreshServerTime; fetchServerTime raises it, and
     * ServerTimeCallback.onFailure retries only while it is below 3, so one refresh makes at most
     * three requests.
     */
    var retryCount = 0
    /**
     * In-memory copy of the stored reply; a null or empty value counts as not loaded.
     */
    private var fullJson: String? = null
    private var serverTime: ServerTimeModel? = null
    /**
     * Wall-clock time of the last refresh that started a fetch; 0 means none yet, which lets the
     * first refresh through.
     */
    private var lastRefreshTime = 0L
    /**
     * Set by the first dispatchPendingConfig call whether or not a callback was present, and never
     * reset, so the upgrade payload is handed out at most once per process.
     */
    private var callbackSent = false
    /**
     * Raw upgrade JSON taken from the settings reply; stays empty until one arrives.
     */
    var pendingJson = ""
    private var callback: PackageUpgradeCallback? = null

    /**
     * Host lists persisted as JSON under SP_KEY_HOST_CONFIG; equality and hash cover all three
     * fields, and two nulls count as equal.
     */
    class HostConfig(
        private val domains: HashMap<String, String>?,
        private val logDomains: HashMap<String, String>?,
        private val globalPathList: HashSet<String>?
    ) {
        fun getDomains() = domains
        fun getLogDomains() = logDomains
        fun getGlobalPathList() = globalPathList

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HostConfig) return false
            if (domains != other.domains) return false
            if (logDomains != other.logDomains) return false
            if (globalPathList != other.globalPathList) return false
            return true
        }

        override fun hashCode(): Int {
            var result = domains?.hashCode() ?: 0
            result = 31 * result + (logDomains?.hashCode() ?: 0)
            result = 31 * result + (globalPathList?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "HostConfig(domains=$domains, logDomains=$logDomains, globalPathList=$globalPathList)"
        }
    }

    /**
     * serverBootTime is the server-clock instant of device boot, and localBootTime is the local
     * wall-clock instant of boot at save time, used to detect a reboot or clock change; systime is
     * counted by equals and hashCode but has no getter.
     */
    class ServerTimeModel(
        private val serverBootTime: Long,
        private val localBootTime: Long,
        private val systime: Long
    ) {
        fun getServerBootTime() = serverBootTime
        fun getLocalBootTime() = localBootTime

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServerTimeModel) return false
            if (serverBootTime != other.serverBootTime) return false
            if (localBootTime != other.localBootTime) return false
            if (systime != other.systime) return false
            return true
        }

        override fun hashCode(): Int {
            var result = serverBootTime.hashCode()
            result = 31 * result + localBootTime.hashCode()
            result = 31 * result + systime.hashCode()
            return result
        }

        override fun toString(): String {
            return "ServerTimeModel(serverBootTime=$serverBootTime, localBootTime=$localBootTime, systime=$systime)"
        }
    }

    /**
     * Per-operation sample rate, filled by Gson from the JSON keys operation_name and
     * sampler_rate.
     */
    class SentryTracesSampler(
        @SerializedName("operation_name")
        private val name: String,
        @SerializedName("sampler_rate")
        private val samplerRate: Double
    ) {
        fun getOperationName() = name
        fun getSamplerRate() = samplerRate

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SentryTracesSampler) return false
            if (name != other.name) return false
            // compareTo instead of == makes NaN equal to NaN and keeps 0.0 apart from -0.0, which
            // matches Double.hashCode, so equal objects hash alike.
            if (samplerRate.compareTo(other.samplerRate) != 0) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + samplerRate.hashCode()
            return result
        }

        override fun toString(): String {
            return "SentryTracesSampler(name=$name, samplerRate=$samplerRate)"
        }

    }

    override fun onInit() {

    }

    override fun onExit() {

    }

    @Keep
    data class SentryConfig(
        val dsn: String?,
        val traces_sample_rate: String?,
        val traces_sampler_config: ArrayList<SentryTracesSampler>?
    )

    fun getFullJson(): String? {
        /**
         * An empty cached value counts as unloaded, so each call re-reads the store until
         * something non-empty has been saved.
         */
        if (TextUtils.isEmpty(fullJson)) {
            fullJson = Preferences.getSP("local_common_sp").getValue("SP_KEY_FULL_JSON", "")
        }
        return fullJson
    }

    fun getHostConfig(): HostConfig? {
        // Parses whatever JSON is stored; ServerTimeCallback writes this key only when both
        // domains and paths are present.
        val json = Preferences.getSP().getValue("SP_KEY_HOST_CONFIG", "")
        return GsonUtils.gson.fromJson(json, HostConfig::class.java)
    }

    fun getImSwitch(): Int {
        return Preferences.getSP().getValue("SP_KEY_IM_SWITCH", 1)
    }

    /**
     * Elapsed nanoseconds since boot, which keep counting through deep sleep, divided down to
     * milliseconds.
     */
    fun getElapsedMillis(): Long = SystemClock.elapsedRealtimeNanos() / 1000000

    /**
     * Wall-clock instant of boot: a current time of 50,000 with 20,000 ms since boot gives 30,000.
     * The result shifts when the wall clock is changed, which the one-minute checks below detect.
     */
    fun getBootTimeMillis(): Long {
        val elapsedMillis = getElapsedMillis()
        return System.currentTimeMillis() - elapsedMillis
    }

    fun getPasswordIdentifier() =
        Preferences.getSP().getValue("SP_KEY_PASSWORD_IDENTIFIER", defaultPasswordIdentifier)

    fun getSearchType(): Int {
        return Preferences.getSP().getValue("SP_KEY_SEARCH_TYPE", 1)
    }

    /**
     * An empty value means no sentry object has been received, so this returns null instead of
     * parsing.
     */
    fun getSentryConfig(): SentryConfig? {
        val sentryConfig: String = Preferences.getSP().getValue("SP_KEY_SENTRY_CONFIG", "")
        return if (sentryConfig.isNotEmpty()) GsonUtils.gson.fromJson(sentryConfig, SentryConfig::class.java)
        else null
    }

    /**
     * 服务器精确毫秒时间
     */
    fun getServerMilliTime(): Long {
        // Loads the anchor from preferences lazily, once, and keeps it in memory; setServerTime
        // replaces it after each successful fetch.
        var serverTime = this.serverTime
        if (serverTime == null) {
            val json = Preferences.getSP().getValue("SP_KEY_SERVICE_TIME", "")
            if (!TextUtils.isEmpty(json)) {
                serverTime = GsonUtils.gson.fromJson(json, ServerTimeModel::class.java)
                this.serverTime = serverTime
            }
        }
        if (null != serverTime) {
            val bootTime = getBootTimeMillis()
            // The anchor is used only if the boot instant computed now is within 60,000 ms of the
            // one saved with it; after a reboot or clock change the method falls back to local
            // time.
            if (Math.abs(serverTime.getLocalBootTime() - bootTime) < 60000L) {
                val serverBootTime = serverTime.getServerBootTime()
                // Example: a serverBootTime of 1,000,000 and 5,000 ms since boot give 1,005,000.
                val bootTime1 = serverBootTime + getElapsedMillis()
                LogUtils.i("GlobalSettingService", "Server BootTime: $bootTime1")
                return bootTime1
            }
        }
        return System.currentTimeMillis()
    }

    /**
     * 服务器精确到秒的时间
     */
    fun getServerTime() = getServerMilliTime() / 1000

    /**
     * 获取缓存的服务器毫秒时间
     */
    fun getCachedServerTime(): Long {
        // Unlike getServerMilliTime, this re-parses the stored anchor on every call and leaves the
        // in-memory copy untouched.
        val preference = Preferences.getSP()
        val json = preference.getValue("SP_KEY_SERVICE_TIME", "")
        if (!TextUtils.isEmpty(json)) {
            val serverTime = GsonUtils.gson.fromJson(json, ServerTimeModel::class.java)
            val bootTime = getBootTimeMillis()
            // As in getServerMilliTime, boot times must match within one minute, so a reboot or
            // a wall-clock change since the save falls back to local time.
            if (Math.abs(serverTime.getLocalBootTime() - bootTime) < 60000L) {
                return serverTime.getServerBootTime() + getElapsedMillis()
            }
        }
        return System.currentTimeMillis()
    }

    /**
     * Reads any string key, with empty as the default; the callback stores the tips_image entries
     * under keys such as record and cat, which can be read here.
     */
    fun getPreference(key: String): String {
        return Preferences.getSP().getValue(key, "")
    }

    fun getUserCollocationLimit(): Int {
        return Preferences.getSP().getValue("SP_KEY_USER_COLLOCATION_LIMIT", 0)
    }

    fun refreshServerTime() {
        /** 多次获取 ServerTime 都无网络 **/
        retryCount = 0
        val now = System.currentTimeMillis()
        // 30 * 60_000 is 1,800,000 ms, or 30 minutes; lastRefreshTime is stamped before the
        // request, so a failed fetch still blocks the next refresh for that long.
        if (lastRefreshTime == 0L || now - lastRefreshTime >= (30 * 60_000)) {
            lastRefreshTime = now
            fetchServerTime()
        }
    }

    fun reloadFullJson() {
        fullJson = Preferences.getSP("local_common_sp").getValue("SP_KEY_FULL_JSON", "")
    }

    override fun onAction(
        path: String, action: String, params: Any, options: Any, resolver: ActionResolver
    ) {
        // An action not listed here never calls the resolver; tipMessageIcon casts params to
        // String and uses it as the preference key.
        when (action) {
            "refreshServerTime" -> {
                refreshServerTime()
                resolver.success("success")
            }
            "getServerTime" -> resolver.success(JSONObject().put("serviceTime", getServerTime()))
            "getServerMilliTime" -> resolver.success(JSONObject().put("serviceMilliTime", getServerMilliTime()))
            "getPasswordIdentifier" -> resolver.success(JSONObject().put("passwordIdentifier", getPasswordIdentifier()))
            "getSearchType" -> resolver.success(JSONObject().put("searchType", getSearchType()))
            "tipMessageIcon" -> resolver.success(getPreference(params as String))
        }
    }

    fun fetchServerTime() {
        // The counter is raised before sending so onFailure sees this attempt; requestTime lets
        // the callback estimate latency.
        retryCount++
        val requestTime = System.currentTimeMillis()
        HttpClient.requestGlobalSetting(ServerTimeCallback(requestTime))
    }

    fun setFullJson(fullJson: String?) {
        this.fullJson = fullJson
    }

    fun setServerTime(serverTime: ServerTimeModel?) {
        this.serverTime = serverTime
    }

    /**
     * Registering after an upgrade payload has already arrived delivers it at once.
     */
    fun registerCallback(callback: PackageUpgradeCallback) {
        this.callback = callback
        if (!TextUtils.isEmpty(pendingJson)) {
            dispatchPendingConfig()
        }
    }

    fun dispatchPendingConfig() {
        // One-shot: the first call clears callback and sets callbackSent even when no callback was
        // registered, so every later call returns here.
        if (callbackSent) return
        // Reads four fields of the upgrade JSON; any missing field becomes an empty string.
        val xb = JSONObject(pendingJson)
        val version = xb.optString("xbrid_pkg_version", "")
        val env = xb.optString("x_env", "")
        val url = xb.optString("download_url", "")
        val md5 = xb.optString("md5", "")
        callback?.onUpgrade(env, version, url, md5)
        callback = null
        callbackSent = true
    }
}
