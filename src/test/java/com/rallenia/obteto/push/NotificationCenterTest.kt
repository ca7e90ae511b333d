package com.rallenia.obteto.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.profile.ProfileDetailActivity
import com.rallenia.obteto.push.init.target.fcm.MyFCMMessageService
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

/** Push: an FCM message shows a notification; tapping it opens the push's page. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {

    @Test
    fun fcmMessageShowsANotificationWhoseTapOpensItsPage() {
        TestApp.signIn("10001", "session-10001")
        val home = Robolectric.buildActivity(MainNewActivity::class.java, TestApp.launch()).setup()
        TestApp.idle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The user leaves the app, its home page kept: a push is shown only while no page of the app is resumed.
        home.pause().stop()

        val action = JSONObject().put("path", "profile_page").put("parameters", JSONObject().put("userid", "42").toString())
            .put("push_data", JSONObject().put("push_content", "Ann liked your post").toString())
        // FCM hands the message's data to the app's messaging service (the manifest's MESSAGING_EVENT service).
        val message = Intent(FirebaseMessagingService.ACTION_RECEIVE)
            .putExtra("_notification", JSONObject().put("_title", "Ann").put("_body", "New like").toString())
            .putExtra("extra", JSONObject().put("action", action.toString()).toString())
            .putExtra("push_version", "100000")
            .putExtra("collapse_id", "like-42")
        Robolectric.buildService(MyFCMMessageService::class.java, message).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Ann", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Ann liked your post", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Tapping it opens the guide page with the push's data, which, the home page kept, routes its path
        // (PushDispatcher) to the profile page. NavigatorManager drops a page opened within 500 ms of the home page.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(GuideActivity::class.java.name, tap.component?.className)
        val info = tap.getSerializableExtra("receiverInfo") as ReceiverInfo
        assertTrue(info.content.contains("profile_page"))
        Thread.sleep(600)
        Robolectric.buildActivity(GuideActivity::class.java, tap).setup()
        val page = TestApp.await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ProfileDetailActivity::class.java.name } }
        assertEquals("42", page?.getStringExtra("userid"))
        home.destroy()
    }
}
