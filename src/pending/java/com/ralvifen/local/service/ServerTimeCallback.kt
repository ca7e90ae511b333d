/*
 * Handles the reply to the global settings request that fetchServerTime sends. On failure it asks
 * GlobalSettingService for another fetch while retryCount is below 3. On success it reads the
 * global object and saves a latency-corrected server-time anchor, host lists, Sentry config and
 * other settings to preferences. It then caches the full reply, hands any upgrade payload to
 * dispatchPendingConfig, and finally posts a GlobalSettingUpdate event that carries the whole
 * reply.
 */
package com.ralvifen.local.service

import com.ralvifen.common.utils.LogUtils
import com.ralvifen.http.HostManager
import com.ralvifen.local.utils.EmojiListUtils
import com.ralvifen.utils.GsonUtils
import com.ralvifen.utils.Preferences
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.EventMessage
import zap.XEventService

class ServerTimeCallback(
    private val requestTime: Long
) : ApiCallback<JSONObject>() {

    override fun onFailure(message: String?) {
        val retryCount = GlobalSettingService.retryCount
        // fetchServerTime raises retryCount, so failures at counts 1 and 2 retry and a failure at
        // count 3 stops.
        if (retryCount < 3) {
            GlobalSettingService.fetchServerTime()
        }
        LogUtils.i("GlobalSettingService", "Server BootTime Error: $message")
    }

    override fun onSuccess(data: JSONObject?) {
        if (data == null) return
        // Without a global object nothing is saved, no upgrade is dispatched and no event is
        // posted.
        val json = data.optJSONObject("global") ?: return
        var time = System.currentTimeMillis()
        // Half the round trip: a request sent at 10,000 and answered at 10,400 gives 200 ms.
        val endTime = (time - requestTime) / 2
        val systime = json.optLong("systime")
        // A 10-digit value is taken as seconds, so 1,700,000,000 becomes 1,700,000,000,000 ms; any
        // other length is taken as milliseconds.
        var serviceTime = if (systime.toString().length == 10) systime * 1000 else systime
        // Moves the server timestamp forward by the one-way latency.
        serviceTime += endTime
        val elapsedMillis = GlobalSettingService.getElapsedMillis()
        // Subtracting one elapsed reading from both the server time and the local time gives the
        // two boot instants; getServerMilliTime later adds the elapsed time of that moment to
        // serverBootTime.
        val serverBootTime = serviceTime - elapsedMillis
        val localBootTime = System.currentTimeMillis() - elapsedMillis
        LogUtils.i("GlobalSettingService", "Server BootTime1: $serverBootTime")
        val serverTime = GlobalSettingService.ServerTimeModel(
            serverBootTime,
            localBootTime,
            serviceTime
        )
        // Persisted so the anchor survives app restarts, and stays usable until a reboot or clock
        // change moves the local boot instant.
        Preferences.getSP().putValue(
            "SP_KEY_SERVICE_TIME",
            GsonUtils.gson.toJson(serverTime)
        )
        GlobalSettingService.setServerTime(serverTime)

        /* 提取域名信息 */
        val domains = HashMap<String, String>()
        val globalPathList = HashSet<String>()
        val logReceiverDomains = HashMap<String, String>()
        json.optJSONObject("svc_domains")?.let {
            for (key in it.keys()) {
                if (null != key) {
                    val domain = it.optString(key)
                    domains.put(key, domain)
                }
            }
        }
        json.optJSONObject("logreceiver_domains")?.let {
            for (key in it.keys()) {
                if (null != key) {
                    val domain = it.optString(key)
                    logReceiverDomains.put(key, domain)
                }
            }
        }
        json.optJSONArray("global_path_list")?.let {
            for (i in 0 until it.length()) {
                globalPathList.add(it.optString(i))
            }
        }
        // The host config is saved and hosts are refreshed only when both domains and paths are
        // non-empty; the log domains may be empty.
        if (domains.isNotEmpty() && globalPathList.isNotEmpty()) {
            val hostConfig = GlobalSettingService.HostConfig(
                domains,
                logReceiverDomains,
                globalPathList
            )
            Preferences.getSP().putValue("SP_KEY_HOST_CONFIG", GsonUtils.gson.toJson(hostConfig))
            HostManager.refreshGlobalHosts()
        }

        /* 存储Sentry配置 */
        json.optJSONObject("sentry")?.let {
            Preferences.getSP().putValue("SP_KEY_SENTRY_CONFIG", it.toString())
        }

        // optInt yields 0 when the key is missing, so the stored limit is overwritten on every
        // success.
        json.optInt("user_collocation_limit").let {
            Preferences.getSP().putValue("SP_KEY_USER_COLLOCATION_LIMIT", it)
        }

        // data_alert, im_emoji_list and tips_image are read from the top level of the reply, not
        // from global.
        Preferences.getSP()
            .putValue("SP_KEY_DATA_ALERT", data.optString("data_alert"))

        /* 保存 data 为Json */
        GlobalSettingService.setFullJson(data.toString());
        Preferences.getSP().putValue("SP_KEY_FULL_JSON", data.toString())

        /* 加载 emoji 列表 */
        val emojiArray = data.optJSONArray("im_emoji_list")
        EmojiListUtils.loadEmojiItems(emojiArray)

        val tipsImage = data.optJSONObject("tips_image")
        tipsImage?.let {
            Preferences.getSP().putValue("record", it.optString("record",""))
            Preferences.getSP().putValue("guitar", it.optString("guitar",""))
            Preferences.getSP().putValue("photoframe", it.optString("photoframe",""))
            Preferences.getSP().putValue("parrot", it.optString("parrot",""))
            Preferences.getSP().putValue("cat", it.optString("cat",""))
        }

        /* 保存 xbrid 包版本与升级信息 */
        json.optString("xbrid_pkg_version", "").let {
            if (it.isNotEmpty() && it.length > 0) {
                Preferences.getSP()
                    .putValue("xbrid_pkg_version", it)
            }
        }
        // An empty upgrade string leaves any earlier pendingJson in place.
        json.optString("xbrid_pkg_upgrade", "").let {
            if (it.isNotEmpty()) {
                GlobalSettingService.pendingJson = it
                Preferences.getSP().putValue("xbrid_pkg_upgrade", it)
            }
        }
        // Called on every successful reply; it does nothing once callbackSent is set.
        GlobalSettingService.dispatchPendingConfig()
        // Posted last, so listeners find the preferences already updated.
        XEventService.postEvent(EventMessage("GlobalSettingUpdate", data.toString()))
    }
}
