/*
 * Application class that performs push setup in the main process only, where the current process
 * name equals the package name. There it runs the base onCreate, registers a PushServiceImpl under
 * "PUSH_SERVICE" and installs a PushHandler on the push adapter. In any other process only the log
 * line runs; neither super.onCreate nor the registration happens.
 */
package com.ralvifen.push

import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.ProcessUtil

import io.rong.push.platform.PushAdapter

import unnamed.PushHandler
import unnamed.PushServiceImpl
import unnamed.ServiceLocator

class PushApplication : YacBaseApplication() {
    override fun onCreate() {
        LogUtils.d("PushService", "PushApplication ===> onCreate() called   " + packageName)
        if (ProcessUtil.getCurrentProcessName(this) == packageName) {
            super.onCreate()
            ServiceLocator.getInstance().register("PUSH_SERVICE", PushServiceImpl())
            LogUtils.d("PushService", "PushApplication ===> register PUSH_SERVICE")
            // This runs after super.onCreate, and the handler is built from
            // YacBaseApplication.context rather than this instance.
            PushAdapter.setHandler(PushHandler(YacBaseApplication.context))
        }
    }
}
