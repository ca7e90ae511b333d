/*
 * Routes named actions arriving through ZapService.onAction to handler methods that answer through
 * a ResultResolver, either with a JSONObject or the string "success". onAction unwraps the
 * incoming object into an event string and a nested params object, then looks the action up in a
 * map filled once in init. An action with no entry gets no reply at all. Handlers read state from
 * the top activity or MainApp, and some post their work to the main thread. The companion holds
 * the single lazy instance and a helper that rescales framework dimensions to the app's density.
 */
package service.basic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.hardware.SensorManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.view.WindowManager

import com.md.im.MDLog
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.PackageInfoUtils
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.cache.UserLocationManager
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.rallenia.obteto.update.RouterMarketUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver

import org.json.JSONObject

import utils.AppStateObservable
import utils.MainThreadHandler
import utils.UserInfoServiceManager
import utils.sensor.AzimuthSensorListener

import zap.ZapService

class BasicService private constructor() : ZapService() {
    /**
     * Maps an action name to its handler; every handler takes (event, params, options, resolver)
     * and must answer through the resolver itself.
     */
    private val actionMethods = HashMap<String, (String, JSONObject, Any, ResultResolver) -> Unit>()

    init {
        actionMethods["openMarket"] = ::onOpenMarket
        actionMethods["restartApp"] = ::onRestartApp
        actionMethods["getAppInfo"] = ::onGetAppInfo
        actionMethods["getBatteryInfo"] = ::onBatteryInfo
        actionMethods["getDeviceDynamicInfo"] = ::getDeviceDynamicInfo
        actionMethods["setKeepScreenOn"] = ::setKeepScreenOn
    }

    internal fun getDeviceDynamicInfo(event: String, params: JSONObject, options: Any, resolver: ResultResolver) {
        val res = JSONObject()
        // The "type" field picks which value to read; any other value, including a missing one,
        // fails with code -1.
        when (params.optString("type")) {
            "ssid" -> {
                val wifiManager = (AppStateObservable.topActivity.getSystemService(Context.WIFI_SERVICE) as? WifiManager)
                // With Android's JSONObject, putting a null value removes the key, so a missing
                // Wi-Fi service yields an empty object.
                val ssid = wifiManager?.connectionInfo?.ssid
                res.put("ssid", ssid)
                resolver.success(res)
            }
            "azimuth" -> {
                val sensorManager = AppStateObservable.topActivity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
                sensorManager?.let {
                    // The count is captured by the listener and grows on each callback; if no
                    // SensorManager is available, no reply is sent.
                    var count = 0
                    // 第5次回调时返回方位角并停止监听
                    object : AzimuthSensorListener(it) {
                        override fun onChange(azimuth: Float) {
                            count += 1
                            // Checking for exactly 5 means the reply is sent once, even if a later
                            // callback arrives before stop takes effect.
                            if (count == 5) {
                                res.put("azimuth", azimuth)
                                resolver.success(res)
                                stop()
                            }
                        }
                    }.start()
                }
            }
            else -> resolver.fail(-1, "unknown action", "please check params action: ${params.optString("type")}")
        }
    }

    internal fun onBatteryInfo(event: String, params: JSONObject, options: Any, resolver: ResultResolver) {
        val powerManager = MainApp.instance.getSystemService(Context.POWER_SERVICE) as? PowerManager
        // Falls back to false when the power service is unavailable.
        val isLowPowerModeEnabled = powerManager?.isPowerSaveMode ?: false

        JSONObject().let {
            it.put("isLowPowerModeEnabled", isLowPowerModeEnabled)
            resolver.success(it)
        }
    }

    internal fun onGetAppInfo(event: String, params: JSONObject, options: Any, resolver: ResultResolver) {
        val res = JSONObject()
        res.put("appid", "com.rallenia.obteto")
        res.put("platform", 1)
        res.put("cv", PackageInfoUtils.getVersionName(MainApp.instance))
        res.put("api_version", HttpConfig.API_VERSION)
        res.put("region", UserInfoServiceManager.getRegion())
        // Uses an empty string when no location info has been cached.
        res.put("ip_region", UserLocationManager.locationInfo?.country ?: "")
        res.put("language", AppLanguageUtil.getCurLangTag(MainApp.instance))
        res.put("pack_version", "1.0")
        res.put("tabbar_height", MainApp.instance.resources.getDimensionPixelSize(R.dimen.main_tab_height))
        // Goes through the companion helper, which returns 0 if the framework has no such
        // dimension.
        res.put("status_bar_height", getInternalDimensionSize(MainApp.instance, "status_bar_height"))
        res.put("text_language", AppLanguageUtil.getCurShowOffLangServerTag(MainApp.instance, UserInfoServiceManager.getUserId()))
        resolver.success(res)
    }

    internal fun onOpenMarket(event: String, params: JSONObject, options: Any, resolver: ResultResolver) {
        // success is sent only if openMarket returns normally; if it throws, the exception is
        // swallowed and the resolver is never called.
        MainThreadHandler.instance.postToMainThread {
            try {
                RouterMarketUtils.openMarket(AppStateObservable.topActivity)
                resolver.success("success")
            } catch (e: Exception) {
            }
        }
    }

    internal fun onRestartApp(event: String, params: JSONObject, options: Any, resolver: ResultResolver) {
        try {
            // Posting returns at once, so success is reported before the restart runs. The posted
            // block starts the activity in a fresh, cleared task and then kills the current
            // process.
            MainThreadHandler.instance.postToMainThread {
                val topActivity = AppStateObservable.topActivity
                val i = Intent(topActivity, UnityAttachmentActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                topActivity.startActivity(i)
                Process.killProcess(Process.myPid())
            }
            resolver.success("success")
        } catch (e: Exception) {
        }
    }

    private fun setKeepScreenOn(event: String, params: JSONObject, options: Any, resolver: ResultResolver) {
        runOnUiThreadV2 {
            val curActivity = AppLifecycleService.getInstance().topActivity
            // When there is no top activity, the elvis branch fails with code -1.
            curActivity?.let {
                val flag = params.optInt("flag")
                MDLog.d("BasicService", "setKeepScreenOn flag = $flag current page : $curActivity")
                // Only -1 turns keep-screen-on on; any other value clears it, including a missing
                // flag, which optInt reads as 0.
                if (flag == -1) {
                    val powerManager = curActivity.getSystemService(Context.POWER_SERVICE) as PowerManager
                    // The battery-optimization state is only logged; it does not change which flag
                    // is applied.
                    val ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(curActivity.packageName)
                    MDLog.d("BasicService", "setKeepScreenOn isIgnoringBatteryOptimizations = $ignoringBatteryOptimizations")
                    curActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    curActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                resolver.success("success")
            } ?: resolver.fail(-1, "can not found active activity", "")
        }
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        // If params is not a JSONObject, the handler receives an empty event and an empty params
        // object.
        val jParam = params as? JSONObject
        val event = jParam?.optString("event") ?: ""
        val ext = jParam?.optJSONObject("params") ?: JSONObject()
        this.actionMethods[action]?.invoke(event, ext, options, resolver)
    }

    companion object {
        const val SERVICE_NAME = "BasicService"

        /**
         * Built on first access, which the lazy delegate synchronizes by default.
         */
        val instance: BasicService by lazy { BasicService() }

        @SuppressLint("DiscouragedApi", "InternalInsetResource")
        fun getInternalDimensionSize(context: Context, key: String): Int {
            try {
                // Looks the name up among framework dimens; an id of 0 means it does not exist,
                // and the method then returns 0.
                val resourceId = Resources.getSystem().getIdentifier(key, "dimen", "android")
                if (resourceId > 0) {
                    val sizeOne = context.resources.getDimensionPixelSize(resourceId)
                    //状态栏/底部导航栏高度Dimension
                    val sizeTwo = Resources.getSystem().getDimensionPixelSize(resourceId)

                    var result = sizeTwo

                    //系统尺寸较小时，按系统density与应用density之比重新换算
                    if (sizeTwo < sizeOne || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && key != "status_bar_height") {
                        val density = context.resources.displayMetrics.density
                        val sw = sizeOne * Resources.getSystem().displayMetrics.density
                        val newResult = sw / density
                        result = (if (newResult >= 0) (newResult + 0.5f) else (newResult - 0.5f)).toInt()
                    }
                    return result
                }
            } catch (e: Resources.NotFoundException) {
            }
            // Reached when the id is not found or the lookup throws Resources.NotFoundException.
            return 0
        }
    }
}
