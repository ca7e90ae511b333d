/*
 * Receives Firebase Cloud Messaging callbacks and passes them to the app's notification and
 * registration code. Each incoming message is first normalized; when its data has no non-empty
 * "message" entry it is shown as a plain remote notification, otherwise that string is turned into
 * a Rong push message, extras from the same data are applied, and NotificationCenter shows it. A
 * new non-empty token is put into a ReceiverInfo marked as FCM and registered with PushRegistrar
 * using the application context.
 */
package com.ralvifen.push.init.target.fcm

import android.text.TextUtils
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.MainApp
import com.ralvifen.push.controller.NotificationCenter
import com.ralvifen.push.data.PushTargetEnum
import com.ralvifen.push.data.ReceiverInfo
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.rong.push.core.PushUtils
import org.json.JSONObject
import unnamed.PushMessageHelper
import unnamed.PushRegistrar

class MyFCMMessageService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A null result from normalize drops the message without showing anything.
        val rongPushMessage = PushMessageHelper.normalize(remoteMessage) ?:return

        try {
            // Messages without a Rong "message" payload are shown as plain notifications
            val isNotificationMessage = TextUtils.isEmpty(rongPushMessage.data["message"] as String? ?: "")
            if (isNotificationMessage) {
                NotificationCenter.instance.showRemoteMessage(rongPushMessage)
                return
            }
            // Builds JSON from the data map's entries, so getString below throws if "message"
            // cannot be read from it.
            val jsonObject = JSONObject(rongPushMessage.data)
            val pushNotificationMessage =
                PushUtils.transformToPushMessage(jsonObject.getString("message"))
            // Extras are applied before the message is shown, so the displayed notification
            // includes them.
            PushMessageHelper.applyExtras(pushNotificationMessage, jsonObject)
            NotificationCenter.instance.showPushNotification(pushNotificationMessage)
        } catch (e: Throwable) {
            throw e;
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogUtils.d("BPush", "MyFCMMessageService ===> onNewToken() called")
        // An empty token skips registration entirely.
        if (!TextUtils.isEmpty(token)) {
            val receiverInfo = this.createReceiverInfo()
            receiverInfo.content = token
            PushRegistrar.getInstance().register(MainApp.instance.getAppContext(), receiverInfo)
            LogUtils.d("Morgan", "onNewToken    -----------------------")
        }

    }
    /**
     * Marks the receiver as FCM, and the caller fills in content with the token.
     */
    fun createReceiverInfo(): ReceiverInfo {
        val receiverInfo = ReceiverInfo()
        receiverInfo.pushTarget = PushTargetEnum.FCM;
        return receiverInfo;
    }


}
