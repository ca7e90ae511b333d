package com.rallenia.obteto.local.chat.imhelpernew.processor

import android.content.Context
import android.content.SharedPreferences

import com.md.im.logic.process.IMUtilsProcessor
import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.yac.ftdevicefinger.core.ftDeviceFingerManager

/**
 * Getter-backed members are re-read on every access, so device, background, network and app state
 * stay current; members initialized with "" are fixed for the object's lifetime.
 */
class IMMsgUtilImpl : IMUtilsProcessor {
    override val buildVersionName = ""

    override val channel: String = ""

    override val appVersion: String = ""

    /**
     * The device fingerprint may be null, so an empty string is returned instead.
     */
    override val deviceId: String
        get() = ftDeviceFingerManager.deviceFinger ?: ""

    override val appKey: Int
        get() = 1100

    override val appName: String
        get() = MainApp.getInstance().getString(R.string.app_name)

    override val model: String = ""

    override val brand: String = ""

    override val apiVersion: String
        get() = HttpConfig.API_VERSION

    override val feature: String = ""

    override val requestAppSecret: String
        get() = "YOUR_REQUEST_APP_SECRET"

    override val protocolVersion: Int
        get() = 200


    /**
     * Delegates to IMManagerNew on each read, so the value tracks the app's current foreground or
     * background state.
     */
    override val isBackground: Boolean
        get() = IMManagerNew.getInstance().isBackGround

    override val isDebug: Boolean = false

    override val isDev: Boolean = false

    override val isNetWorkAvailable: Boolean
        get() = IMManagerNew.getInstance().isNetWorkAvailable
    override val context: Context
        get() = MainApp.getInstance()

    /**
     * No SharedPreferences are supplied; callers must handle null.
     */
    override fun getMMKV(): SharedPreferences? = null

    override val os: String = ""

    /**
     * Throwables passed here are dropped.
     */
    override fun report(throwable: Throwable) {

    }

    override fun post(obj: Any) {

    }

    /**
     * Always reports the alarm permission as not granted.
     */
    override fun checkAlarmPermission(): Boolean {
        return false
    }
}
