/*
 * Turns three kinds of incoming push into one FCMPushData path that either only reports the push
 * or posts a system notification. The three are a Firebase RemoteMessage, a Rong Message and a
 * Rong PushNotificationMessage. The RemoteMessage is converted at once. The two Rong types first
 * go through PushUserInfoManager, and nothing is shown if that lookup fails. The private
 * showNotification records the data, lets PushDataProcessor hand it back, then checks the
 * foreground state. Tapping a posted notification opens RongBridgeActivity through a PendingIntent
 * carrying the data as JSON. One notification counter is shared by all calls.
 */
package com.ralvifen.push.controller

import android.app.PendingIntent
import android.content.Intent
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.MainApp
import com.ralvifen.push.bean.FCMPushData
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.rong.imlib.model.Message
import io.rong.push.PushType
import io.rong.push.notification.PushNotificationMessage
import io.rong.push.notification.RongBridgeActivity
import unnamed.AppStateManager
import unnamed.NotificationHelper
import unnamed.PushDataProcessor
import unnamed.PushReporter
import unnamed.fromMessage
import unnamed.fromPushNotification
import unnamed.fromRemoteMessage
import unnamed.toParams

/**
 * 系统通知的展示入口
 */
object NotificationCenter {

    /**
     * Pre-incremented for pushes without collapse_id, so the first such notification gets id 1 and
     * the next gets 2. Pushes with a collapse_id use its hashCode instead, so equal collapse_ids
     * give equal ids.
     */
    private var notificationId: Int = 0

    /**
     * 显示 Notification
     */
    private fun showNotification(fcmPushData: FCMPushData?) {

        // A null payload is logged but neither recorded nor processed.
        fcmPushData?.let {
            // Recording happens before, and regardless of, what process later does with the data.
            PushDataProcessor.record(it)
        }

        LogUtils.d("BPush", """
                NotificationCenter ===> showNotification() called with: 
                fcmPushData = $fcmPushData
            """.trimIndent())

        // The lambda receives the data from PushDataProcessor. Every use below reads this data,
        // not the original fcmPushData.
        fcmPushData?.let { pushData ->
            PushDataProcessor.process(pushData) { data ->
                // 应用在前台，只上报事件，不用显示
                if (AppStateManager.getInstance().isForeground) {
                    // In the foreground, only trans_info as JSON is reported. No notification is
                    // posted and reportPushSent is not called.
                    PushReporter.reportTransInfo(data.trans_info.toJson(), "foreground")
                    // Exits only the lambda. In the background the notification is posted, then
                    // reportPushSent reads the foreground state again to pick its label.
                    return@process
                }

                // 退后台：系统通知；没有 collapse_id 时使用自增的通知 id
                NotificationHelper.getInstance().show(
                        MainApp.startTime,
                        title = data._notification?._title,
                        message = data._notification?._body,
                        intent = createPendingIntent(data.toJson()),
                        notificationId = if (data.collapse_id.isNullOrEmpty()) ++notificationId else data.collapse_id?.hashCode() ?: 0,
                        channelId = -1
                )
                // 上报消息送达
                PushReporter.reportPushSent(data.trans_info.toParams(),
                        if (!AppStateManager.getInstance().isForeground) "background" else "foreground")
            }
        }
    }

    /**
     * 显示Notification，接受参数 RemoteMessage
     */
    fun showNotification(remoteMessage: RemoteMessage) {
        // Logs the raw data map before conversion.
        LogUtils.d("BPush", """
                NotificationCenter ===> showNotification() called with: 
                from: remoteMessage = ${remoteMessage.data}
            """.trimIndent())
        // This path skips the user lookup, so the title comes only from the converted message.
        showNotification(remoteMessage.fromRemoteMessage())
    }

    /**
     * 显示Notification，接受参数 Message
     */
    fun showNotification(message: Message?) {
        // A null message logs "null" for the content.
        LogUtils.d("BPush", """
                NotificationCenter ===> showNotification() called with:
                from: message = $message
                      messageContent = ${message?.content?.toJson()}
            """.trimIndent())

        // A null message stops here after logging.
        message?.let {
            // With justLocal false, a cache miss falls back to the network request.
            PushUserInfoManager.getPushUserInfo(
                    targetId = message.targetId,
                    type = message.conversationType.value,
                    sendUserId = message.senderUserId,
                    justLocal = false
            ).subscribeOn(AndroidSchedulers.mainThread()).subscribe { _, throwable ->
                if (throwable == null) {
                    // Only the user lookup result is checked, and its value is discarded; a failed
                    // lookup drops the notification and is logged.
                    showNotification(message.fromMessage())
                } else {
                    // On failure, nothing is shown or reported.
                    LogUtils.d("BPush", "NotificationCenter ===> getPushUserInfo failed: $throwable")
                }
            }
        }
    }

    /**
     * 显示Notification，接受参数 PushNotificationMessage，标题替换为查到的名称
     */
    fun showNotification(pushNotificationMessage: PushNotificationMessage) {
        // Unlike the Message overload, a non-null argument is required here.
        LogUtils.d("BPush", """
                NotificationCenter ===> showNotification() called with: 
                from: pushNotificationMessage = $pushNotificationMessage"
            """.trimIndent())
        // Same lookup as for Message, but here the result's name is used.
        PushUserInfoManager.getPushUserInfo(
                targetId = pushNotificationMessage.targetId,
                type = pushNotificationMessage.conversationType.value,
                sendUserId = pushNotificationMessage.senderId,
                justLocal = false
        )
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { u, throwable ->
                    if (throwable == null) {
                        // Overwrites the caller's object, so the looked-up name becomes the title
                        // after conversion.
                        pushNotificationMessage.pushTitle = u.name

                        // Conversion must follow the title change or the original title would be
                        // kept.
                        showNotification(pushNotificationMessage.fromPushNotification())
                    } else {
                        // On failure, no notification is shown.
                        LogUtils.d("BPush", "NotificationCenter ===> getPushUserInfo failed: $throwable")
                    }
                }

    }

    /**
     * 点击通知跳转 RongBridgeActivity，携带推送数据
     */
    private fun createPendingIntent(pushDataStr: String): PendingIntent {
        // MainApp.startTime serves as the Context here.
        val intent = Intent(MainApp.startTime, RongBridgeActivity::class.java)
        // The same JSON is placed under both "message" and "appData".
        intent.putExtra("message", pushDataStr)
        // The push type is always sent as UNKNOWN's name.
        intent.putExtra("pushType", PushType.UNKNOWN.getName())
        intent.putExtra("isMulti", false)
        intent.putExtra("appData", pushDataStr)

        // Limits the intent to this app's own package.
        intent.setPackage(MainApp.startTime.packageName)
        // A PendingIntent activity starts outside any activity, which requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The request code is derived from the push data, so notifications with different data keep
        // their own extras. FLAG_IMMUTABLE is required on newer Android targets.
        return PendingIntent.getActivity(MainApp.startTime, pushDataStr.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }


}
