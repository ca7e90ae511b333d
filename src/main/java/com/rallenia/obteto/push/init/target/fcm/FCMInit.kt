/*
 * Requests the Firebase Cloud Messaging registration token as soon as an instance is built,
 * reports the outcome through LocalTrack, and on success hands the token to
 * PushReceiverHandleManager as an FCM ReceiverInfo. The fetch is asynchronous, so the listener
 * runs after the constructor has returned. The permission check it calls reads mApplication from
 * the base class.
 */
package com.rallenia.obteto.push.init.target.fcm

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.push.data.PushTargetEnum
import com.rallenia.obteto.push.data.ReceiverInfo
import com.rallenia.obteto.push.init.target.BasePushTargetInit
import com.rallenia.obteto.push.receiver.PushReceiverHandleManager
import com.rallenia.obteto.track.LocalTrack

class FCMInit(application: Application?) : BasePushTargetInit(application) {

    init {
        application?.packageManager.toString()
        Firebase.messaging.token.addOnCompleteListener (
            OnCompleteListener { task ->
                val fcmTrack =  LocalTrack.Builder()

                // On failure the listener returns early, so only a get_token=false event is
                // tracked and nothing reaches the receiver manager.
                if (!task.isSuccessful) {
                    LogUtils.e("Quinn", "Fetching FCM registration token failed", task.exception)
                    fcmTrack.addParams("get_token", false)
                    LocalTrack.tokenGet(fcmTrack.build())
                    return@OnCompleteListener
                }

                val token = task.result
                fcmTrack.addParams("get_token", true)
                fcmTrack.addParams("token", token)
                // Notification permission is only recorded next to the token under
                // is_push_purview. It never stops the token from being forwarded.
                val isPushPermission = isPushPermissionGranted()
                fcmTrack.addParams("is_push_purview", isPushPermission)
                LocalTrack.tokenGet(fcmTrack.build())
                val receiverInfo = ReceiverInfo()
                receiverInfo.pushTarget = PushTargetEnum.FCM
                receiverInfo.content = token
                // application comes straight from the nullable constructor parameter and is passed
                // through as is.
                PushReceiverHandleManager.getInstance().handle(application, receiverInfo)
            }
        )
    }

    private fun isPushPermissionGranted(): Boolean {
        // On TIRAMISU and later, the runtime POST_NOTIFICATIONS permission decides. Earlier
        // versions have no such permission, so the app-level notification switch reported by
        // NotificationManagerCompat is used instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(mApplication as Context,
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            val notificationManagerCompat = NotificationManagerCompat.from(mApplication as Context)
            notificationManagerCompat.areNotificationsEnabled()
        }
    }

}
