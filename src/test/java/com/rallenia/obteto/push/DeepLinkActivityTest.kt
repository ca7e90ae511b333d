package com.rallenia.obteto.push

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.local.HandleShortcutActivity
import com.rallenia.obteto.local.helper.OutsideLinkHelper
import com.rallenia.obteto.local.shortcut.ShortcutHelper
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.rallenia.obteto.push.outlink.deeplink.DeepLinkActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Deep links and shortcuts: a link or the launcher shortcut, with the app not running, starts the launcher with its page. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    @Test
    fun obtetoLinkHandsItsPageToTheLauncher() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppStart.createProviders(app)
        val page = JSONObject().put("path", "setting_feedback").put("parameters", JSONObject().put("type", "bug"))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("obteto://open?deep_data=" + Uri.encode(page.toString())))

        // The browser hands the link to the manifest's VIEW filter; the page closes and routes the link once gone.
        val controller = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(UnityAttachmentActivity::class.java.name, next.component?.className)
        assertEquals("2", next.getStringExtra(OutsideLinkHelper.OUTSIDELINK_INTENT_KEY_FROM))
        val action = JSONObject(next.getStringExtra(OutsideLinkHelper.OUTSIDELINK_INTENT_KEY_ACTION)!!)
        assertEquals("setting_feedback", action.getString("path"))
        assertEquals("bug", action.getJSONObject("parameters").getString("type"))
    }

    @Test
    fun cleanShortcutHandsItsPageToTheLauncher() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppStart.createProviders(app)
        // The start-up's shortcut initializer sets the launcher's dynamic shortcut; a tap sends its intent.
        ShortcutHelper.setupShortcuts(app)
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        Robolectric.buildActivity(HandleShortcutActivity::class.java, shortcut.intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(UnityAttachmentActivity::class.java.name, next.component?.className)
        assertEquals("3", next.getStringExtra(OutsideLinkHelper.OUTSIDELINK_INTENT_KEY_FROM))
        val action = JSONObject(next.getStringExtra(OutsideLinkHelper.OUTSIDELINK_INTENT_KEY_ACTION)!!)
        assertEquals("clean_accelerate", action.getJSONObject("action").getString("path"))
    }

    @Test
    fun linkWithDataThatIsNotJsonOnlyCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppStart.createProviders(app)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("obteto://open?deep_data=" + Uri.encode("setting_feedback")))
        val controller = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun linkWithoutDataOnlyCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppStart.createProviders(app)
        val controller = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW)).setup()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun onAndroidOTheLinkPageClearsItsFixedOrientation() {
        AppStart.createProviders(ApplicationProvider.getApplicationContext<Application>())
        val controller = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW))
        val info = ReflectionHelpers.getField<ActivityInfo>(controller.get(), "mActivityInfo")
        info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.O)
        try {
            controller.create()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, info.screenOrientation)
    }
}
