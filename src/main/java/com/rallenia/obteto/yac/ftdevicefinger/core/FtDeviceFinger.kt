package com.rallenia.obteto.yac.ftdevicefinger.core

import android.content.Context
import com.rallenia.obteto.yac.ftdevicefinger.core.utils.FtFingerUtils

/**
 * Device-finger SDK entry: init once with a context, then read the finger, which is generated on
 * first use and kept in preferences (and on external storage when [isUseExtStoragePermission]).
 */
class FtDeviceFinger {

    /** When true the finger is also kept on external storage, so it survives a reinstall. */
    var isUseExtStoragePermission: Boolean = false

    fun init(context: Context) {
        FtFingerApp.context = context.applicationContext ?: context
    }

    fun getDeviceFinger(): String? = FtFingerUtils.getDeviceFinger()

    val deviceFinger: String?
        @JvmName("deviceFinger") get() = getDeviceFinger()
}

/** The SDK's one instance. */
@get:JvmName("ftDeviceFingerManager") val ftDeviceFingerManager: FtDeviceFinger by lazy { FtDeviceFinger() }

fun getFtDeviceFingerManager(): FtDeviceFinger = ftDeviceFingerManager
