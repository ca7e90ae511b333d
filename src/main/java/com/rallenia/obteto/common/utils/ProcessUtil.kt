package com.rallenia.obteto.common.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.rallenia.obteto.common.YacBaseApplication

/** The name of the process this code runs in, and whether it is the app's main process. */
object ProcessUtil {
    private var processName: String? = null

    @JvmStatic
    fun getCurrentProcessName(context: Context = YacBaseApplication.context): String {
        processName?.let { return it }
        val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            am?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: context.packageName
        }
        return name.also { processName = it }
    }

    @JvmStatic
    fun isMainProcess(context: Context = YacBaseApplication.context): Boolean = getCurrentProcessName(context) == context.packageName
}
