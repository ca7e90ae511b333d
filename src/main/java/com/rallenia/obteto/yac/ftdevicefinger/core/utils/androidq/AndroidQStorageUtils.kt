package com.rallenia.obteto.yac.ftdevicefinger.core.utils.androidq

import android.os.Build
import android.os.Environment

object AndroidQStorageUtils {

    /** True when this app still sees shared external storage the legacy way (Android 10 opt-out). */
    fun hasExternal(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy()
}
