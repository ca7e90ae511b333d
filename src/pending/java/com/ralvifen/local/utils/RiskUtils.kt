/*
 * Gathers device, system, network and location fields into one map and sends it encrypted as a
 * "risk" log. upload and uploadWithUserId check a stored privacy flag and the login state, then
 * hand uploadRiskLog to TaskRunner. uploadRiskLog calls collectRiskInfo, adds the user id,
 * serializes the map with Gson, encrypts it with SecretUtil and posts it through
 * HttpClient.uploadLog. localInfo is shared state that supplies the GPS coordinates, so it should
 * be set before collection or both coordinates fall back to -1.
 */
package com.ralvifen.local.utils

import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.framework.mobile.xdiamond.SecretUtil
import com.ralvifen.local.map.bean.PublishLocalInfoModel
import com.ralvifen.utils.Preferences
import unnamed.DeviceIdSource
import unnamed.HttpClient
import unnamed.TaskRunner
import unnamed.WifiHelper
import utils.UserInfoServiceManager

object RiskUtils {
    /**
     * Read by collectRiskInfo; if it or any nested part down to gps is null, both coordinates
     * become -1.
     */
    var localInfo: PublishLocalInfoModel? = null

    var lastValue: Double? = -1.0
    var defaultValue: Double? = -1.0

    // 上传危险日志，参数登录id
    fun uploadRiskLog(userId: Long?) {
        // Swallows exceptions thrown while collecting, serializing, encrypting or subscribing;
        // errors emitted later by the upload go to UploadRiskLogFailure instead.
        runCatching {
            val param = hashMapOf<String, Any>().apply {
                put("topic_enum", "risk")
                put("isAes", true)
            }

            // The unchecked cast holds because collectRiskInfo builds a HashMap, which is mutable.
            @Suppress("UNCHECKED_CAST")
            val dataMap = collectRiskInfo() as MutableMap<String, Any?>
            // collectRiskInfo always fills its fields, so the map is never empty and the id is
            // added whenever userId is non-null.
            if (userId != null && dataMap.isNotEmpty()) {
                dataMap["user_login_id"] = userId
            }
            // If encryption returns null, "data" is sent as an empty string.
            param["data"] = SecretUtil.encrypt(GsonUtil.getGson().toJson(dataMap)) ?: ""
            HttpClient.uploadLog(param).subscribe(UploadRiskLogSuccess, UploadRiskLogFailure)
        }
    }


    // 收集设备风险信息
    fun collectRiskInfo(): Map<String, Any> {
        // Every key is always present: missing system values become "" and missing coordinates
        // become -1.
        val data = hashMapOf<String, Any>()

        // 收集设备信息
        val baseInfo = WifiHelper.getIntegrity().collectLocationInfo(null, null, DeviceIdSource.getUniqueId() ?: "")
        // 收集系统信息
        val deviceInfo = WifiHelper.getIntegrity().collectSystemInfo(null, null)
        // getUniqueId is also called above for collectLocationInfo, so it runs twice per
        // collection.
        data["uq_id"] = DeviceIdSource.getUniqueId() ?: ""
        data["os"] = baseInfo["os"] ?: ""
        data["brand"] = baseInfo["brand"] ?: ""
        data["imei"] = baseInfo["imei"] ?: ""
        data["is_emu"] = baseInfo["emu"] ?: ""

        //动态信息收集
        data["dyn_os_version"] = deviceInfo["os_version"] ?: ""

        data["dyn_language"] = deviceInfo["language"] ?: ""
        data["dyn_country"] = deviceInfo["country"] ?: ""
        data["dyn_time_zone"] = deviceInfo["tm_zone"] ?: ""

        data["dyn_net_name"] = deviceInfo["net_name"] ?: ""
        data["dyn_operator"] = deviceInfo["operator"] ?: ""

        // Example: when localInfo is null, dyn_longitude and dyn_latitude are both -1.
        data["dyn_longitude"] = localInfo?.infos?.gps?.lon ?: -1
        data["dyn_latitude"] = localInfo?.infos?.gps?.lat ?: -1

        // Epoch milliseconds taken at collection time, not at send time.
        data["dyn_current_time"] = System.currentTimeMillis()
        data["is_root"] = deviceInfo["root"] ?: ""
        data["is_super_account"] = deviceInfo["is_super_account"] ?: ""
        data["dyn_debugger"] = deviceInfo["debugger"] ?: ""
        data["dyn_is_vpn"] = deviceInfo["is_vpn"] ?: ""
        // The key dyn_is_hook takes its value from the "tmpr_fw" field.
        data["dyn_is_hook"] = deviceInfo["tmpr_fw"] ?: ""
        return data
    }

    /**
     * Same privacy and login checks, but no user_login_id is added.
     */
    fun upload() {
        uploadWithUserId(null)
    }

    // 已同意隐私协议且已登录时上报风险日志，userId可为空
    fun uploadWithUserId(userId: Long?) {
        // Reads a boolean from the "FlutterSharedPreferences" store; an absent key defaults to
        // false and blocks the upload.
        val isprivacy = Preferences.getSP("FlutterSharedPreferences").getValue("IS_PRIVACY_DOEN", false)
        if (isprivacy && UserInfoServiceManager.isLogin()) {
            // Both conditions must hold; otherwise nothing is collected or sent.
            TaskRunner.execute { uploadRiskLog(userId) }
        }
    }
}
