package com.rallenia.obteto.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.push.controller.NotificationCenter
import com.rallenia.obteto.push.data.ReceiverInfo
import com.rallenia.obteto.push.notify.GuideActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.UserInfoServiceManager

/** Issue 26, push: an FCM message shows a notification; tapping it hands the push's page to the guide page. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {

    @Test
    fun fcmMessageShowsANotificationWhoseTapCarriesItsPage() {
        PrivacyCheckUtil.setPrivacyDown(true)
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = "10001", cookie = "session-cookie"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppStart.createProviders(app)

        val action = JSONObject().put("path", "profile_page").put("parameters", JSONObject().put("userid", "42").toString())
            .put("push_data", JSONObject().put("push_content", "Ann liked your post").toString())
        val message = RemoteMessage.Builder("obteto")
            .addData("_notification", JSONObject().put("_title", "Ann").put("_body", "New like").toString())
            .addData("extra", JSONObject().put("action", action.toString()).toString())
            .addData("push_version", "100000")
            .addData("collapse_id", "like-42")
            .build()
        NotificationCenter.showNotification(message)
        shadowOf(Looper.getMainLooper()).idle()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Ann", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Ann liked your post", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Tapping it opens the guide page with the push's data.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(GuideActivity::class.java.name, tap.component?.className)
        val info = tap.getSerializableExtra("receiverInfo") as ReceiverInfo
        assertTrue(info.content.contains("profile_page"))
        val guide = Robolectric.buildActivity(GuideActivity::class.java, tap).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("guide opened: " + shadowOf(guide).nextStartedActivity + " / " + shadowOf(app).nextStartedActivity)
    }
}
