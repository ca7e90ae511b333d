/*
 * Sorts the device into high, middle or low tiers from a CPU frequency string and the core count,
 * and saves both in the "deviceLevel" preferences. getDeviceLevel(cpuFreq) works the level out
 * once per instance, falls back to high on any throwable, and saves it on every call.
 * isLowDeviceByUsers reads the saved level if none is held yet and weighs it against the count
 * given to setUsersCount. The companion lazily builds one shared instance.
 */
package com.rallenia.obteto.local.utils

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.utils.Preferences
import utils.SystemDeviceInfoUtils

class DeviceInfoManage {
    /**
     * -1 means not yet known; both getDeviceLevel(cpuFreq) and isLowDeviceByUsers test for it.
     */
    private var deviceLevel = -1
    private var userCount = 0

    private var cpuNumber = 0

    /**
     * Later calls return the held level even if cpuFreq differs, e.g. a first call with "2.6" on 8
     * cores gives LEVEL_MIDDLE for good.
     */
    fun getDeviceLevel(cpuFreq: String) : Int {
        if (deviceLevel < 0) {
            try {
                initLowDeviceInfo(cpuFreq)
            } catch (e : Throwable) {
                // A non-numeric cpuFreq makes toFloat throw, which lands here.
                deviceLevel = LEVEL_HIGH
            }
        }
        saveDeviceLevelAndCores()
        return deviceLevel
    }

    private fun getDeviceLevel()
            = Preferences.getSP("deviceLevel").getValue("device_level", -1)

    private fun getCPUNumber()
            = Preferences.getSP("deviceLevel").getValue("device_cpu_core", 0)

    private fun initLowDeviceInfo(cpuFreq: String) {
        // A nonzero saved core count wins over a fresh reading.
        cpuNumber = if (getCPUNumber() == 0) SystemDeviceInfoUtils.getNumCores() else getCPUNumber()
        deviceLevel = LEVEL_HIGH
        // An empty string becomes 0 and is caught by the next check.
        val freq = if (cpuFreq.isNotEmpty()) cpuFreq.toFloat() else 0F
        if (freq < 0.1F) {
            LogUtils.w("UnityNative", "initLowDeviceInfo fail.freq is $freq")
            deviceLevel = LEVEL_HIGH
            saveDeviceLevelAndCores()
            return
        }
        if (cpuNumber <= 1) {
            LogUtils.w("UnityNative", "initLowDeviceInfo fail.Can't find cpu number")
            deviceLevel = LEVEL_HIGH
            saveDeviceLevelAndCores()
            return
        }
        // Only 8 or more cores reach the frequency test: 2.8 and up gives high, 2.4 to below 2.8
        // middle, lower low; 4 cores at 3.0 is low.
        deviceLevel = if (cpuNumber >= mCoreNumberMax) {
            if (freq >= 2.4) {
                if (freq >= 2.8)
                    LEVEL_HIGH
                else
                    LEVEL_MIDDLE
            } else {
                LEVEL_LOW
            }
        } else {
            LEVEL_LOW
        }
        LogUtils.i("UnityNative", "initLowDeviceInfo success." +
                "deviceLevel=$deviceLevel ,cpuNumber=$cpuNumber")
        saveDeviceLevelAndCores()
    }

    private fun saveDeviceLevelAndCores() {
        Preferences.getSP("deviceLevel").run {
            putValue("device_level", deviceLevel)
            putValue("device_cpu_core", cpuNumber)
        }
    }


    /**
     * 判断群成员多的时候 使用低效的方式渲染layout
     */
    fun isLowDeviceByUsers(): Boolean = let {
        // The saved value can itself be -1, which falls to the else branch and counts as low.
        if (deviceLevel == -1) {
            deviceLevel = getDeviceLevel()
        }
        // Example: middle with 6 users gives true, high with 30 gives false and with 31 true.
        deviceLevel == LEVEL_LOW || when (deviceLevel) {
            LEVEL_HIGH -> {
                userCount > 30
            }
            LEVEL_MIDDLE -> {
                userCount > 5
            }
            else -> true
        }
    }

    /**
     * userCount starts at 0, so until this is called high and middle levels report false.
     */
    fun setUsersCount(count: Int) {
        userCount = count
    }

    companion object {
        val instance: DeviceInfoManage by lazy { DeviceInfoManage() }

        const val LEVEL_HIGH = 0
        const val LEVEL_MIDDLE = 1
        const val LEVEL_LOW = 2
        const val mCoreNumberMax = 8
    }
}
