/*
 * Provides a device id that is read from the d_info preferences, or built from the MAC address and
 * IMEI and then stored. The lazy delegate computes it once per process, and storing it lets later
 * processes read the same value back.
 */
package data

import com.rallenia.obteto.local.MainApp

import java.util.Locale
import java.util.regex.Pattern

import utils.SystemDeviceInfoUtils

/**
 *@describe 本地设备信息存储类，无法修改和登录用户无关的数据
 **/
object DeviceInfoDataManager : DataPersistence("d_info") {

    ////设备&网络信息相关
    private const val SHENBIAN_SIGN_DI_KEY = "truely_sign_di_key"

    /**
     * shenbian设备id
     */
    val shenbian_device_id by lazy {
        var id = getString(SHENBIAN_SIGN_DI_KEY, "")
        if (id.isNullOrEmpty()) {
            val systemDeviceInfoUtils = SystemDeviceInfoUtils
            val mac = systemDeviceInfoUtils.getMacAddress(MainApp.instance)
            // Removes every non-alphanumeric character, so aa:bb:cc:00:11:22 becomes AABBCC001122
            // after uppercasing.
            val matcher = Pattern.compile("[^0-9a-zA-Z]").matcher(mac)
            val macAdd = matcher.replaceAll("").uppercase(Locale.getDefault())
            val di = systemDeviceInfoUtils.getIMEI(MainApp.instance).let {
                // A null or empty IMEI is replaced with eight zeros, so the id always ends with a
                // non-empty part.
                if (it.isNullOrEmpty()) {
                    "00000000"
                } else it
            }
            var shenbian_device_id = "MMPP$macAdd$di"
            id = shenbian_device_id
            // Saved here so the next process finds it in the check above and skips recomputing.
            applyString(SHENBIAN_SIGN_DI_KEY, id)
        }
        id
    }

}
