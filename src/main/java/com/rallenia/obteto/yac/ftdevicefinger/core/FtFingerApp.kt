package com.rallenia.obteto.yac.ftdevicefinger.core

import android.annotation.SuppressLint
import android.content.Context

/**
 * Application context of the device-finger SDK; set by FtDeviceFinger.init and read by
 * DeviceUtils and FtFingerUtils.
 */
@SuppressLint("StaticFieldLeak")
object FtFingerApp {
    var context: Context? = null
}
