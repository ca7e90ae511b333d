/*
 * Handles FCM callbacks. Incoming messages are checked and shown as local notifications. Refreshed
 * registration tokens are forwarded to PushReceiverHandleManager in the same FCM ReceiverInfo form
 * that FCMInit uses for the first token.
 */
package com.rallenia.obteto.push.init.target.fcm

import android.text.TextUtils

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.push.controller.NotificationCenter
import com.rallenia.obteto.push.controller.check
import com.rallenia.obteto.push.data.PushTargetEnum
import com.rallenia.obteto.push.data.ReceiverInfo
import com.rallenia.obteto.push.receiver.PushReceiverHandleManager

class MyFCMMessageService: FirebaseMessagingService() {

    /**
     * 创建通知信息
     */
    private fun createReceiverInfo():ReceiverInfo{
        val receiverInfo = ReceiverInfo()
        receiverInfo.pushTarget = PushTargetEnum.FCM
        return receiverInfo
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // check() gives null for messages it rejects, and those are dropped. A notification is
        // shown only when the payload has no non-empty "message" entry.
        val data = remoteMessage.check() ?: return
        val msg = data.data
        if (msg["message"].isNullOrEmpty()) {
            NotificationCenter.showNotification(data)
            return
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogUtils.d("BPush", """
            MyFCMMessageService ===> onNewToken() called with: 
            token = $token
            """.trimIndent()
        )
        // Empty tokens are ignored, so the receiver manager never gets a blank content value.
        if (!TextUtils.isEmpty(token)) {
            val info = createReceiverInfo().apply {
                content = token
            }
            PushReceiverHandleManager.getInstance().handle(MainApp.getInstance(), info)
        }
    }
}
