/*
 * Startup initializer that registers a PushServiceImpl under "PUSH_SERVICE", installs a
 * PushHandler built from the supplied context, then fetches the service back from the locator and
 * starts it. The params map is not read.
 */
package com.ralvifen.push

import android.content.Context

import androidx.annotation.Keep

import com.ralvifen.common.utils.LogUtils
import com.ralvifen.startup.AutoInit

import io.rong.push.platform.PushAdapter

import unnamed.PushHandler
import unnamed.PushService
import unnamed.PushServiceImpl
import unnamed.ServiceLocator

@Keep
class PushServiceInitializer : AutoInit() {
    override fun init(context: Context, params: Map<String, Any?>) {
        LogUtils.d("Init", "PushServiceInitializer ===> register PUSH_SERVICE")
        LogUtils.d("Init", "init ===> register PUSH_SERVICE")
        ServiceLocator.getInstance().register("PUSH_SERVICE", PushServiceImpl())
        PushAdapter.setHandler(PushHandler(context))
        // The nullable cast means a missing or null entry simply skips start.
        val real = ServiceLocator.getInstance().get("PUSH_SERVICE") as PushService?
        real?.start()
    }

    /**
     * Fixed position value reported to the AutoInit ordering.
     */
    override fun orderPosition(): Int {
        return -2
    }
}
