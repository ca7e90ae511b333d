/*
 * Handles push actions dispatched by action name. "RPush" takes the "message" entry from the JSON
 * params and passes it to NotificationCenter. "init" starts FCM setup through PushTargetManager
 * with the MainApp instance. "FCMPush" and unknown actions do nothing. The resolver is only
 * logged.
 */
package com.rallenia.obteto.push

import com.md.imlib.model.Message
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.push.controller.NotificationCenter
import com.rallenia.obteto.push.init.PushTargetManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.IPushAbilityService
import org.json.JSONObject

class PushService : IPushAbilityService() {

    override fun onExit() {
        // do nothing
    }

    override fun onInit() {
        // do nothing
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        LogUtils.d(
            "PushService",
            "${
                "PushService ===> " + "onAction() called with: path = $path, action = $action, params = $params, options = $options, resolver = $resolver"
            }"
        )
        when (action) {
            "FCMPush" -> {
            }
            "RPush" -> {
                // If params is not a JSONObject, the cast throws. If "message" is missing or not a
                // Message, null is passed on.
                NotificationCenter.showNotification((params as JSONObject).opt("message") as? Message)
            }
            "init" -> init()
        }
    }

    override fun init() {
        LogUtils.d("PushService", "PushService ===> init() called")
        LogUtils.d("PushService", "PushService ===> postDelayed() called")
        PushTargetManager.getInstance().initFcm(MainApp.getInstance())
    }
}
