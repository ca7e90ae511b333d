/*
 * Supplies the IM library with host-app facts through IMUtilsProcessor: the device id, app name,
 * API version and context come from app singletons, background and network state are delegated to
 * IMManagerNew, and the rest are constants. The object keeps no state of its own, so its methods
 * can be called in any order.
 */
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
 * Device, background, network and app state are read on every call, so they stay current; the
 * members returning "" are fixed.
 */
class IMMsgUtilImpl : IMUtilsProcessor {
    override fun getBuildVersionName(): String = ""

    override fun getChannel(): String = ""

    override fun getAppVersion(): String = ""

    /**
     * A missing device fingerprint becomes an empty string, so the non-null return type still
     * holds.
     */
    override fun getDeviceId(): String = ftDeviceFingerManager.deviceFinger ?: ""

    override fun getAppKey(): Int = 1100

    /**
     * Resolved from the app's resources, so the name follows the current locale.
     */
    override fun getAppName(): String = MainApp.getInstance().getString(R.string.app_name)

    override fun getModel(): String = ""

    override fun getBrand(): String = ""

    override fun getApiVersion(): String = HttpConfig.API_VERSION

    override fun getFeature(): String = ""

    override fun getRequestAppSecret(): String = "YOUR_REQUEST_APP_SECRET"

    override fun getProtocolVersion(): Int = 200


    override fun isBackground(): Boolean = IMManagerNew.getInstance().isBackGround

    override fun isDebug(): Boolean = false

    override fun isDev(): Boolean = false

    override fun isNetWorkAvailable(): Boolean = IMManagerNew.getInstance().isNetWorkAvailable
    /**
     * Hands out the application object, which outlives any single activity.
     */
    override fun getContext(): Context = MainApp.getInstance()

    override fun getMMKV(): SharedPreferences? = null

    override fun getOs(): String = ""

    override fun report(throwable: Throwable) {

    }

    override fun post(obj: Any) {

    }

    override fun checkAlarmPermission(): Boolean {
        return false
    }
}
