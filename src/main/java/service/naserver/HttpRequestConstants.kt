/*
 * Holds the fixed client identity sent with requests and derives a short signature from it. The
 * values are read once, when the object initializes. getSignString joins the app id, the platform
 * and both device ids with the request id and a fixed salt, hashes the result with MD5 and keeps
 * the first eight characters.
 */
package service.naserver

import android.os.Build
import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.common.utils.PackageInfoUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.utils.ChannelUtil
import data.DeviceInfoDataManager
import utils.EncryptUtils
import utils.FtDeviceFingerSafe

object HttpRequestConstants {

    const val platform = "1"
    const val sign_key = "SIGN_KEY_PLACEHOLDER"
    const val appid = "localside"
    val version = PackageInfoUtils.getVersionName(MainApp.instance)
    val deviceId = DeviceInfoDataManager.shenbian_device_id
    val brand: String = Build.BRAND
    /**
     * Computed on first access, which happens while defaultParameters is being built.
     */
    private val yd_device_id : String by lazy {
        FtDeviceFingerSafe.getDeviceFingerSafe()
    }

    val defaultParameters :Map<String,String> = hashMapOf(
        "appid" to appid,
         "cv" to version,
         "distribution" to ChannelUtil.getApkMetaChannelName(),
        "platform" to platform,
         "device_id" to deviceId,
        "brand" to brand,
        "yd_device_id" to yd_device_id
    )

    fun getSignString(requestId: String):String{
        val appid : String? = defaultParameters["appid"]
        val platform : String? = defaultParameters["platform"]
        val device_id : String? = defaultParameters["device_id"]
        val yd_device_id : String? = defaultParameters["yd_device_id"]
        val sign_str = "" + appid + platform + device_id + yd_device_id + requestId + "SIGN_SALT_PLACEHOLDER"
        val cipherText = EncryptUtils.getMD5By32(sign_str)
        // A null hash falls through to the else branch and also yields an empty string, and a hash
        // shorter than eight characters is returned whole.
        return if(cipherText?.isEmpty() == true){
            ""
        }else{
            val end = cipherText?.let {
                if(it.length < 8){ it.length }else{ 8 }
            }?: 8
            cipherText?.substring(0,end)?:""
        }
    }
    fun getRequestId():String{
        return HttpConfig.requestId
    }

}
