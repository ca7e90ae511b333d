/*
 * Answers bridge requests for app configuration and device state: dynamic config, string
 * resources, global settings, app and device info, the language cache path and runtime metrics.
 * onAction picks a branch by action name and replies through the ResultResolver. Dynamic config
 * comes from DynamicConfigManager and is answered in its callback, while the other branches build
 * their reply and answer at once. Unknown actions fail with code 20001 and the localized
 * service_exception message.
 */
package service

import android.os.Build
import android.text.TextUtils

import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.common.stringupdate.DynamicReplaceTextWrapper
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.BatteryUtils
import com.rallenia.obteto.common.utils.DeviceUtils
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.update.TextUpdateHepler
import com.rallenia.obteto.xarc.xrouter.ResultResolver

import org.json.JSONArray
import org.json.JSONObject

import service.basic.BasicService
import service.naserver.HttpRequestConstants

import utils.RClass

import zap.ZapService

class AppConfigServer : ZapService() {

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        when (action) {
            "getDynamicConfig" -> {
                handleGetDynamicConfig(resolver, params)
            }
            "missStringRes" -> {
                // Queues the key given as miss_str so that TextUpdateHepler fetches it.
                val paramJson = params as JSONObject
                val missStr = paramJson.optString("miss_str")
                TextUpdateHepler.queueKeyFetch(missStr)
            }
            "getGlobalSetting" -> {
                val globalSetting = GlobalSettingService.globalSetting
                // A null or empty setting fails with code 1, so callers never receive an empty
                // string.
                if (!globalSetting.isNullOrEmpty()) {
                    resolver.success(globalSetting)
                } else {
                    resolver.fail(1, "failed", "failed")
                }
            }
            "getStringResByKeys" -> {
                // A params value that is not a JSONObject is replaced by an empty object, and a
                // missing stringkey array yields an empty stringRes map.
                val paramJson = if (params is JSONObject) params else JSONObject()
                val stringKey = paramJson.optJSONArray("stringkey") ?: JSONArray()
                val stringResJson = JSONObject()
                val instance = MainApp.instance
                for (index in 0 until stringKey.length()) {
                    val key = stringKey.optString(index)
                    // Each key is resolved through the getString(key) extension, and a repeated
                    // key overwrites its entry; for example ["a","b"] gives
                    // {"stringRes":{"a":…,"b":…}}.
                    stringResJson.put(key, instance.getString(key))
                }
                resolver.success(JSONObject().put("stringRes", stringResJson))
            }
            "getStringRes" -> {
                val successJs =
                    DynamicReplaceTextWrapper.getInstance().getStringResToJSONObject(MainApp.instance)
                resolver.success(JSONObject().put("stringRes", successJs))
            }
            "getAppInfo" -> {
                getAppInfo(resolver)
            }
            "getDeviceInfo" -> {
                // The model name fills both deviceModel and deviceModelAlias.
                val model = Build.MODEL
                resolver.success(
                    JSONObject()
                        .put("deviceModel", model)
                        .put("deviceModelAlias", model)
                        .put("brand", Build.BRAND)
                        .put("manufacture", Build.MANUFACTURER)
                )
            }
            "getLanguageJsonPath" -> {
                resolver.success(
                    JSONObject().put(
                        "path", DynamicReplaceTextWrapper.getInstance()
                            .genRefreshTextCacheFile(MainApp.instance, false)
                    )
                )
            }
            "AppRuntimeState" -> {
                // Each metric is added only when its source returns non-null, so the object may
                // lack the CPU, battery or RAM fields; android_thermal_model is always put.
                val ctx = MainApp.instance
                val obj = JSONObject()
                val cpuTemperature = DeviceUtils.getCpuTemperature(ctx)
                if (null != cpuTemperature) {
                    obj.put("cpu_temperature", cpuTemperature.toFloat())
                }
                val batteryInfo = BatteryUtils.receiverBatteryOtherInfo(ctx)
                if (null != batteryInfo) {
                    // The stored temperature is divided by 10 before sending; for example 352
                    // becomes 35 if the field is an integer.
                    obj.put("battery_temperature", batteryInfo.temperature / 10)
                }
                val ramMemoryInfo = DeviceUtils.getRamMemoryInfo(ctx)
                if (null != ramMemoryInfo) {
                    // Both parts of the pair are divided by 1024, so 8388608 becomes 8192.
                    obj.put("ram_total", ramMemoryInfo.first / 1024)
                    obj.put("ram_idle", ramMemoryInfo.second / 1024)
                }
                obj.put(
                    "android_thermal_model",
                    DeviceUtils.getCurrentThermalStatus(ctx)
                )
                val cpuUsage = DeviceUtils.getCpuUsage()
                if (null != cpuUsage) {
                    // Converts a percentage to a fraction; for example 45 becomes 0.45.
                    obj.put("cpu_usage", cpuUsage.toFloat() / 100)
                }
                resolver.success(obj)
            }
            else -> {
                resolver.fail(
                    20001, "unknown action $action",
                    YacBaseApplication.context.getString(R.string.service_exception)
                )
            }
        }
    }

    private fun getAppInfo(resolver: ResultResolver) {
        // Gathers header-style values for the caller: the server language tag, the client version,
        // the package config, platform fixed at 1, and the tab bar and status bar heights.
        val lang = AppLanguageUtil.getCurLangTagByServer(MainApp.instance)
        val cv = HttpRequestConstants.version
        val pkg = HttpConfig.pkgConfig
        val internalTop = BasicService.getInternalDimensionSize(MainApp.instance, "status_bar_height")
        val tabbar_height = MainApp.instance.resources.getDimensionPixelSize(R.dimen.main_tab_height)
        resolver.success(JSONObject().apply {
            put("X-Spatio-Language", lang)
            put("cv", cv)
            put("pkg", pkg)
            put("platform", 1)
            put("tabbar_height", tabbar_height)
            put("status_bar_height", internalTop)
        })
    }


    private fun handleGetDynamicConfig(resolver: ResultResolver, params: Any) {
        // The try turns a params that is not a JSONObject, or an exception thrown while starting
        // the lookup, into a code-1 failure instead of letting it escape onAction.
        try {
            val paramJson = params as JSONObject
            val confId = paramJson.optString("conf_id");
            val conf_type = paramJson.optString("type");
            // An empty or missing conf_id fails before any lookup.
            if (TextUtils.isEmpty(confId)) {
                resolver.fail(
                    1, "conf_id cannot be null",
                    "conf_id cannot be null"
                )
                return
            }
            // The flag is true only when type is exactly "update"; whatever config the callback
            // delivers is passed straight to the resolver.
            DynamicConfigManager.getDynamicConfig(
                confId,
                conf_type == "update",
                object : IDynamicConfig {
                    override fun onCallback(config: JSONObject) {
                        resolver.success(config)
                    }
                })

        } catch (e: Exception) {
            resolver.fail(1, "failed", "failed")
        }
    }

    private fun getStringRes(): MutableMap<String, String> {
        // Reflects over the app's R$string class and maps each field name to its resolved string.
        // Fields whose static value is not an Int are skipped, and a null class gives an empty
        // map.
        val instance = MainApp.instance
        val resMap = mutableMapOf<String, String>()
        val packageName = instance.packageName
        val rClass = RClass.forName("${packageName}.R\$string")
        rClass?.declaredFields?.forEach { field ->
            val id = field.get(null) as? Int
            if (id != null) {
                val str = instance.getString(id)
                resMap[field.name] = str
            }
        }

        return resMap
    }
}
