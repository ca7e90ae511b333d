/*
 * Collects device-fingerprint, environment and last-known GPS values into maps, and uploads them
 * as an AES-encrypted JSON log. Real coordinates appear only after refreshLocation has succeeded;
 * until then lastLocationInfo is null and every longitude and latitude field falls back to -1.
 * uploadRiskLog checks the privacy flag and login state on the caller's thread, then builds,
 * encrypts and sends the payload on ThreadUtil's worker. The two getRiskKeyNodes variants expose
 * only the coordinates, as a JSONObject or as a map.
 */
package com.rallenia.obteto.local.utils

import android.content.Context
import com.ralvifen.framework.mobile.xdiamond.SecretUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.local.map.bean.PublishLocalInfoModel
import com.rallenia.obteto.local.map.work.IAMapLocations
import com.rallenia.obteto.local.map.work.PublishWorkManager
import com.rallenia.obteto.network.SimpleRetrofitHandler
import com.rallenia.obteto.push.agent.common.ThreadUtil
import com.rallenia.obteto.utils.Preferences
import com.rallenia.obteto.yac.ftdevicefinger.core.utils.FtFingerUtils
import com.rallenia.obteto.yac.ftintegrity.core.getFtIntegrityManager
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import org.json.JSONObject
import utils.UserInfoServiceManager

object RiskUtils {

    /**
     * Written only by the refreshLocation callback and read by every node builder; stays null
     * until a location has been received.
     */
    private var lastLocationInfo: PublishLocalInfoModel? = null
    var LONGITUDE: Double? = -1.0
    var LATITUDE: Double? = -1.0

    fun uploadRiskLog() {
        uploadRiskLog(null)
    }

    /**
     * Does nothing if the privacy flag is unset or no user is logged in; a null userId just leaves
     * user_login_id out.
     */
    fun uploadRiskLog(userId: Long?) {
        val isHadGrantPrivacy = Preferences.getSP("FlutterSharedPreferences")
            .getValue("IS_PRIVACY_DOEN", false)
        if (!isHadGrantPrivacy || !UserInfoServiceManager.isLogin()) return

        ThreadUtil.INST.excute {
            try {
                val params: MutableMap<String, Any> = mutableMapOf()
                params["topic_enum"] = "risk"
                params["isAes"] = true
                val apNodes = getApiRiskNodes()
                // getApiRiskNodes always inserts its keys, so the emptiness check passes and any
                // non-null userId is added.
                if (userId != null && apNodes.isNotEmpty()) {
                    apNodes["user_login_id"] = userId
                }
                // Serialized in insertion order, since mutableMapOf keeps it, then encrypted; a
                // null result is sent as an empty string.
                val strNodes = SecretUtil.aesEncrypt(GsonUtil.gson.toJson(apNodes)) ?: ""
                params["data"] = strNodes
                // Both callbacks are empty and the outer catch swallows any throw, so a failed
                // upload leaves no trace.
                SimpleRetrofitHandler.getInstance().requestApi.logUpload(params)
                    .subscribe({

                    }, {

                    })
            } catch (e: Throwable) {
            }
        }
    }

    // 获取主动上报风控节点
    fun getApiRiskNodes(): MutableMap<String, Any> {
        val params: MutableMap<String, Any> = mutableMapOf()
        // Static fields come from one integrity-manager call and dynamic fields from another; a
        // missing key becomes an empty string, while missing coordinates become -1.
        val otherNodes = getFtIntegrityManager().getStaticDeviceInfo(null, null,
            FtFingerUtils.getDeviceFinger() ?: "")
        val dynNodes = getFtIntegrityManager().getDynamicDeviceInfo(null, null)
        val uq_id = FtFingerUtils.getDeviceFinger() ?: ""
        params["uq_id"] = uq_id
        params["os"] = otherNodes["os"] ?: ""
        params["brand"] = otherNodes["brand"] ?: ""
        params["imei"] = otherNodes["imei"] ?: ""
        params["is_emu"] = otherNodes["emu"] ?: ""
        params["dyn_os_version"] = dynNodes["os_version"] ?: ""
        params["dyn_language"] = dynNodes["language"] ?: ""
        params["dyn_country"] = dynNodes["country"] ?: ""
        params["dyn_time_zone"] = dynNodes["tm_zone"] ?: ""
        params["dyn_net_name"] = dynNodes["net_name"] ?: ""
        params["dyn_operator"] = dynNodes["operator"] ?: ""
        params["dyn_longitude"] = lastLocationInfo?.infos?.gps?.lon ?: -1
        params["dyn_latitude"] = lastLocationInfo?.infos?.gps?.lat ?: -1
        params["dyn_current_time"] = System.currentTimeMillis()
        params["is_root"] = dynNodes["root"] ?: ""
        params["is_super_account"] = dynNodes["is_super_account"] ?: ""
        params["dyn_debugger"] = dynNodes["debugger"] ?: ""
        params["dyn_is_vpn"] = dynNodes["is_vpn"] ?: ""
        params["dyn_is_hook"] = dynNodes["tmpr_fw"] ?: ""
        return params
    }

    // 获取风控的locationID的key-value值
    fun getRiskKeyNodes(): JSONObject {
        val json = JSONObject()
        try {
            // JSONObject.put throws on NaN or infinite doubles; in that case both fields are reset
            // to -1.
            json.put("longitude", lastLocationInfo?.infos?.gps?.lon ?: -1)
            json.put("latitude", lastLocationInfo?.infos?.gps?.lat ?: -1)
        } catch (e: Throwable) {
            json.put("longitude", -1)
            json.put("latitude", -1)
        }
        return json
    }

    // 获取风控的locationID的key-value值
    fun getRiskKeyNodesByMap(): MutableMap<String, Any> {
        val params: MutableMap<String, Any> = mutableMapOf()
        try {
            params["longitude"] = lastLocationInfo?.infos?.gps?.lon ?: -1
            params["latitude"] = lastLocationInfo?.infos?.gps?.lat ?: -1
        } catch (e: Throwable) {
            params["longitude"] = -1
            params["latitude"] = -1
        }
        return params
    }


    // 检查并刷新位置信息
    fun refreshLocation(context: Context) {
        try {
            // Without location permission no request is made and lastLocationInfo keeps its
            // previous value.
            if (TrulyPermissionUtil.checkLocation(context).not()) return
            PublishWorkManager.requestOnceLocationInfo(context, object: IAMapLocations {
                override fun onSuccess(data: PublishLocalInfoModel) {
                    // Only success is handled, so a failed request leaves the last stored location
                    // in place.
                    lastLocationInfo = data
                }
            })
        } catch (e: Exception) {
        }
    }
}
