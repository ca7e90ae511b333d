/*
 * Startup hook that registers a new PushService as "PUSH_SERVICE", then fetches that key and calls
 * init on it, which starts FCM setup. It sets needMainIdle and needPrivateAgree to true and
 * reports order position -2.
 */
package com.rallenia.obteto.push

import android.content.Context
import androidx.annotation.Keep
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.startup.AutoInit
import com.rallenia.obteto.yac.aninterface.IPushAbilityService
import com.rallenia.obteto.yac.core.zap.zap

@Keep
class PushServiceInitializer : AutoInit() {

    override val needMainIdle: Boolean = true
    override val needPrivateAgree: Boolean = true

    override fun init(context: Context, params: Map<String, Any>) {
        LogUtils.d("Init", "PushServiceInitializer ===> register PUSH_SERVICE")
        LogUtils.d("Init", "init ===> register PUSH_SERVICE")
        zap.addService("PUSH_SERVICE", PushService())
        (zap.of("PUSH_SERVICE") as IPushAbilityService?)?.init()
    }

    override fun orderPosition(): Int {
        return -2
    }
}
