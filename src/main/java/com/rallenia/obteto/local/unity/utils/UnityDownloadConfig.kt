/*
 * Persists two idle-download switches as booleans on disk through the shared storage manager: one
 * for mobile data and one for Wi-Fi. Each property getter reads from storage and each setter
 * writes to storage, and the object keeps no copy of its own, so reads return the latest stored
 * value.
 */
package com.rallenia.obteto.local.unity.utils

import com.rallenia.obteto.xarc.xstorage.YacStorageType
import com.rallenia.obteto.xarc.xstorage.getXStorageManager

/**
 * 空闲下载开关配置。
 */
object UnityDownloadConfig {

    /**
     * Storage domain under which both switches are saved.
     */
    const val SP_NAME_UNITY_SP = "unity_sp"

    private const val IDLE_DOWNLOAD_MOBILE_SWITCH = "idle_download_mobile_switch"

    private const val IDLE_DOWNLOAD_WIFI_SWITCH = "idle_download_wifi_switch"

    /**
     * Returns false when never set, so idle downloading on mobile data stays off until it is
     * enabled.
     */
    var idleDownloadMobile: Boolean
        get() = getXStorageManager().getValue<Boolean>(
            forkey = IDLE_DOWNLOAD_MOBILE_SWITCH,
            type = YacStorageType.DISK,
            domian = SP_NAME_UNITY_SP,
            defaultValue = false,
            tclass = Boolean::class.java,
        ) as Boolean
        set(value) {
            getXStorageManager().setValue(
                value = value,
                forkey = IDLE_DOWNLOAD_MOBILE_SWITCH,
                type = YacStorageType.DISK,
                domian = SP_NAME_UNITY_SP,
            )
        }

    /**
     * Returns true when never set, unlike the mobile switch, so idle downloading on Wi-Fi is on
     * until it is turned off.
     */
    var idleDownloadWifi: Boolean
        get() = getXStorageManager().getValue<Boolean>(
            forkey = IDLE_DOWNLOAD_WIFI_SWITCH,
            type = YacStorageType.DISK,
            domian = SP_NAME_UNITY_SP,
            defaultValue = true,
            tclass = Boolean::class.java,
        ) as Boolean
        set(value) {
            getXStorageManager().setValue(
                value = value,
                forkey = IDLE_DOWNLOAD_WIFI_SWITCH,
                type = YacStorageType.DISK,
                domian = SP_NAME_UNITY_SP,
            )
        }
}
