package com.rallenia.obteto.common.utils

import android.app.Application
import android.content.Context
import com.rallenia.obteto.common.YacBaseApplication

/** The name of the process this code runs in, and whether it is the app's main process. */
object ProcessUtil {
    private var processName: String? = null

    @JvmStatic
    fun getCurrentProcessName(context: Context = YacBaseApplication.context): String {
        return processName ?: Application.getProcessName().also { processName = it }
    }

    @JvmStatic
    fun isMainProcess(context: Context = YacBaseApplication.context): Boolean = getCurrentProcessName(context) == context.packageName
}
