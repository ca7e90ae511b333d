/*
 * Runs the base application setup and registers a new PushService under the "PUSH_SERVICE" key,
 * but only in the process whose name equals the package name.
 */
package com.rallenia.obteto.push

import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.ProcessUtil
import com.rallenia.obteto.yac.core.zap.zap

class PushApplication : YacBaseApplication() {
    override fun onCreate() {
        LogUtils.d("PushService", "PushApplication ===> onCreate() called   ${packageName}")
        // Any process with a different name skips both super.onCreate() and the service
        // registration.
        if (ProcessUtil.getCurrentProcessName(this) == this.packageName) {
            super.onCreate()
            zap.addService("PUSH_SERVICE", PushService())
            LogUtils.d("PushService", "PushApplication ===> register PUSH_SERVICE")
        }
    }
}
