/*
 * Turns IM messages and FCM remote messages into a common FCMPushData, localizes it, and shows it
 * as a system notification only while the app is not resumed. Both public showNotification
 * overloads lead into the private FCMPushData overload. IM messages other than question-match
 * results first wait for PushUserInfoManager, and are dropped with a log line if that lookup
 * fails. Shown pushes are reported through pushArrive and blocked ones through pushBlock. The
 * in-memory id counter is shared across calls and feeds both notification ids and PendingIntent
 * request codes.
 */
package com.rallenia.obteto.push.controller

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.md.im.MDLog
import com.md.imlib.model.Message
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.push.bean.FCMPushData
import com.rallenia.obteto.push.bean.Notification
import com.rallenia.obteto.push.bean.check
import com.rallenia.obteto.push.bean.international
import com.rallenia.obteto.push.data.PushTargetEnum
import com.rallenia.obteto.push.data.ReceiverInfo
import com.rallenia.obteto.push.notification.NotificationUtil
import com.rallenia.obteto.push.notify.GuideActivity
import com.rallenia.obteto.track.pushArrive
import com.rallenia.obteto.track.pushBlock
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONException
import org.json.JSONObject
import utils.ObserveAppLifecycleUtils

object NotificationCenter {
    /**
     * Incremented for each notification without a collapse_id, so the first such id is 1; it lives
     * only in memory.
     */
    private var id = 0
    const val TAG = "BPush"
    fun showNotification(message: Message?) {
        val messageContent = if (message?.content != null) message.content.toJson() else null
        MDLog.d(
            TAG, """
                NotificationCenter ===> showNotification() called with:
                from: message = $message
                      messageContent = $messageContent
            """.trimIndent()
        )
        if (message != null) {
            // Messages with this object name skip the user info lookup and are shown at once.
            if (message.objectName == "ZL:questionMatchResult") {
                showNotification(message.map())
            } else {
                PushUserInfoManager.getPushUserInfo(
                    message.targetId,
                    message.conversationType.value,
                    message.senderUserId,
                    false
                )
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe { _, throwable ->
                        if (throwable == null) {
                            showNotification(message.map())
                        } else {
                            MDLog.d(TAG, "NotificationCenter ===> getPushUserInfo failed: $throwable")
                        }
                    }
            }
        }
    }

    fun showNotification(remoteMessage: RemoteMessage) {
        MDLog.d(
            TAG, """
                NotificationCenter ===> showNotification() called with: 
                from: remoteMessage = ${remoteMessage.data}
            """.trimIndent()
        )
        showNotification(remoteMessage.map())
    }

    private fun showNotification(fcmPushData: FCMPushData?) {
        fcmPushData?._notification?.let {
            // Snapshot of the received title, body and image, taken before international()
            // rewrites the text; it is sent later as the "notification" field of the arrival
            // report.
            fcmPushData.originNotification = Notification(
                it._body,
                it._title,
                it._image,
            )
        }
        // Localization runs on every push, including ones that end up blocked because the app is
        // in front.
        fcmPushData?.let { data -> data.international() }
        val isAppInForeground = ObserveAppLifecycleUtils.getInstance().isResumed
        MDLog.d(
            TAG, """
                NotificationCenter ===> showNotification() called with: 
                fcmPushData = $fcmPushData  isAppInForeground $isAppInForeground
            """.trimIndent()
        )
        fcmPushData?.let {
            it.check { data ->
                if (!ObserveAppLifecycleUtils.getInstance().isResumed) {
                    val notificationId: Int
                    //collapse_id
                    if (data.collapse_id.isNullOrEmpty()) notificationId = ++id else {
                        notificationId = data.collapse_id.hashCode()
                    }
                    NotificationUtil.getInstance().showNotification(
                        MainApp.getInstance(),
                        data._notification?._title,
                        data._notification?._body,
                        data._notification?._image,
                        createPendingIntent(
                            data.toJson(),
                            notificationId
                        ),
                        notificationId,
                        -1
                    )
                    // trans_info is parsed into a JSON object and gets the snapshot under
                    // "notification". If getJSONObject gives null, the safe call passes null as
                    // the payload.
                    pushArrive(
                        getJSONObject(data.trans_info)?.put("notification", getJSONObject(data.originNotification)),
                        when (ObserveAppLifecycleUtils.getInstance().isResumed) {
                            true -> {
                                "foreground"
                            }
                            false -> {
                                "background"
                            }
                        }
                    )
                } else {
                    // While the app is in front nothing is shown, and the push is reported as
                    // blocked with only its trans_info.
                    pushBlock(
                        getJSONObject(data.trans_info),
                        "foreground"
                    )
                }
            }
        }
    }


    /**
     * Builds the tap action that opens GuideActivity, carrying the serialized push data for it to
     * read.
     */
    private fun createPendingIntent(
        message: String?,
        notificationId: Int
    ): PendingIntent {
        val intent = Intent(MainApp.getInstance(), GuideActivity::class.java)
        // 添加附加信息，用于打开 APP 时的处理逻辑
        val receiverInfo = ReceiverInfo()
        val jsonObject = JSONObject()
        try {
            // The whole FCMPushData JSON is nested as a string under "appData"; on a JSONException
            // the content falls back to "{}".
            jsonObject.put("appData", message)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        receiverInfo.content = jsonObject.toString()
        receiverInfo.pushTarget = PushTargetEnum.SYSTEM
        val extras = Bundle()
        extras.putSerializable("receiverInfo", receiverInfo)
        intent.putExtras(extras)
        intent.setPackage(MainApp.getInstance().packageName)
        // NEW_TASK is needed to start an activity from the application context. With CLEAR_TOP, an
        // existing GuideActivity in the task has the activities above it cleared.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // 添加 URI，用于点击后进行判断及解析
        intent.data = Uri.parse("obteto://notification/$notificationId")
        // The request code is the notification id; FLAG_UPDATE_CURRENT writes these extras into
        // any existing PendingIntent that matches.
        return PendingIntent.getActivity(
            MainApp.getInstance(),
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
