package com.rallenia.obteto.local.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.Backend
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.TestApp.await
import com.rallenia.obteto.TestApp.awaitUntil
import com.rallenia.obteto.TestApp.idle
import com.rallenia.obteto.cache.CacheOrchestrator
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.local.AccountSecurityActivity
import com.rallenia.obteto.local.AppLanguageSettingActivity
import com.rallenia.obteto.local.NetworkSettingActivity
import com.rallenia.obteto.local.activity.AboutActivity
import com.rallenia.obteto.local.activity.AppLanguageActivity
import com.rallenia.obteto.local.activity.SettingActivity
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.destroy.AccountDestroyGuideActivity
import com.rallenia.obteto.local.fragment.ResourceCleanFragment
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.rallenia.obteto.unity.zap.UnityStorageService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.routePath.PageRouterService
import utils.UserInfoServiceManager
import java.io.File

/** Settings: the language, cache, network and graphics screens, each as the settings open it. */
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {

    @Before
    fun start() = TestApp.start(UserInfo(userid = "10001", cookie = "session-cookie"))

    /** The activity [from] started (by [type]), started in turn as Android would. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().visible().get().also { idle(100) }
    }

    private fun positive(dialog: () -> SystemDialog?) =
        await { dialog() }!!.requireView().findViewById<View>(R.id.dialog_base_Positive).performClick()

    @Test
    fun languagePickedOnTheLanguagePageIsKeptAndTheAppRestartsInIt() {
        val settings = Robolectric.buildActivity(AppLanguageSettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.app_language).performClick()
        val page = opened(settings, AppLanguageActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.app_lang_recycler_view)
        // The list read from assets/config_rule/language.json: Japanese is the third row.
        await { list.findViewHolderForAdapterPosition(2)?.itemView.also { list.requestLayout(); idle() } }!!.performClick()
        val confirm = ArrayList<View>().also { page.window.decorView.findViewsWithText(it,
            page.getString(R.string.settings_setting_language_button_finfish), View.FIND_VIEWS_WITH_TEXT) }
        confirm.single().performClick()
        positive { page.supportFragmentManager.fragments.filterIsInstance<SystemDialog>().firstOrNull() }
        idle()

        assertEquals("ja-JP", AppLanguageUtil.getCurLangTag(page))
        val restart = shadowOf(page).nextStartedActivity
        assertEquals(UnityAttachmentActivity::class.java.name, restart.component?.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun cachePageShowsTheCacheSizeAndClearsIt() {
        // 3 MB of cached video where the start-up registered the content cache (the orchestrator keeps the context
        // of the first start in this JVM).
        val started = CacheOrchestrator::class.java.getDeclaredField("appContext").apply { isAccessible = true }
            .get(CacheOrchestrator) as Context
        val video = File(started.cacheDir, "video_cache/clip.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3 shl 20)) }
        // Opened as the general settings page opens it.
        val page = Robolectric.buildActivity(SubpageActivity::class.java, Intent(started, SubpageActivity::class.java)
            .putExtra(SubpageActivity.ARG_FRAGMENT_NAME, ResourceCleanFragment::class.java.name)).setup().visible().get()
        val size = page.findViewById<TextView>(R.id.tvResSize)
        assertEquals("3MB", await { size.text.toString().takeIf { it == "3MB" } } ?: size.text.toString())

        // A phone's clock since boot is far past the button's 500 ms double-tap window; this host's starts near 0.
        idle(500)
        page.findViewById<View>(R.id.btnCleanCache).performClick()
        assertEquals("0MB", await { size.text.toString().takeIf { it == "0MB" } } ?: size.text.toString())
        assertFalse(video.exists())
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<ResourceCleanFragment>().single()
        assertTrue(await { fragment.childFragmentManager.fragments.filterIsInstance<SystemDialog>().firstOrNull() } != null)
    }

    @Test
    fun networkPageLeadsToTheResourcePage() {
        val network = Robolectric.buildActivity(NetworkSettingActivity::class.java).setup().get()
        network.findViewById<View>(R.id.btnGoSetting).performClick()
        val intent = shadowOf(network).nextStartedActivity
        assertEquals(SubpageActivity::class.java.name, intent.component?.className)
        assertEquals(ResourceCleanFragment::class.java.name, intent.getStringExtra(SubpageActivity.ARG_FRAGMENT_NAME))
    }

    @Test
    fun resourcePageHoldsItsFragmentOnceWhenRecreated() {
        val network = Robolectric.buildActivity(NetworkSettingActivity::class.java).setup().get()
        network.findViewById<View>(R.id.btnGoSetting).performClick()
        val page = Robolectric.buildActivity(SubpageActivity::class.java, shadowOf(network).nextStartedActivity).setup()
        // As on a rotation.
        page.recreate()
        idle()
        assertEquals(1, page.get().supportFragmentManager.fragments.filterIsInstance<ResourceCleanFragment>().size)
    }

    @Test
    fun deletionGuideClosesOnBackAfterRecreation() {
        val security = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        security.findViewById<View>(R.id.ll_account_clean).performClick()
        val intent = shadowOf(security).nextStartedActivity
        assertEquals(AccountDestroyGuideActivity::class.java.name, intent?.component?.className)
        val guide = Robolectric.buildActivity(AccountDestroyGuideActivity::class.java, intent).setup()
        // As on a rotation.
        guide.recreate()
        idle()
        guide.get().onBackPressed()
        assertTrue("back after recreation did not close the guide", guide.get().isFinishing)
    }

    @Test
    fun aboutPageListsEveryDocumentWhenNoConfigFiltersThem() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        NavigatorManager.push(settings, "about_page")
        val list = opened(settings, AboutActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(10, await { list.adapter?.itemCount?.takeIf { it == 10 } } ?: list.adapter?.itemCount)
    }

    @Test
    fun graphicsPageShowsTheLevelAndKeepsTheAutoSwitch() {
        UnityStorageService.instance.saveString("key_quality_setting", JSONObject().put("quality_level", 2).toString())
        val settings = Robolectric.buildActivity(AppLanguageSettingActivity::class.java).setup().get()
        PageRouterService.openPage("graphics_setting", JSONObject(), null)
        idle()
        val page = opened(settings, SubpageActivity::class.java)
        val level = page.findViewById<TextView>(R.id.tv_graphics_setting_description)
        awaitUntil("the level") { level.text.toString() == page.getString(R.string.mine_settings_resolution_page_adjust_middle) }

        page.findViewById<View>(R.id.swAutoAdjust).performClick()
        awaitUntil("the auto switch is kept") {
            JSONObject(UnityStorageService.instance.getString("key_quality_setting", "{}")).optBoolean("auto_quality")
        }
        assertEquals(2, JSONObject(UnityStorageService.instance.getString("key_quality_setting", "{}")).getInt("quality_level"))
    }

    @Test
    fun locationVisibilitySwitchTakesATapAndKeepsIt() {
        Backend.start().on("user/user/info/updateprivacy") { mapOf<String, Any>() }
        val page = Robolectric.buildActivity(SubpageActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), SubpageActivity::class.java)
            .putExtra(SubpageActivity.ARG_FRAGMENT_NAME, PrivacyPositionVisibilitySettingFragment::class.java.name)).setup().visible().get()
        val switch = page.findViewById<View>(R.id.sw_live_state_more_toggle)
        assertTrue("the switch takes no tap", switch.isEnabled)
        switch.performClick()
        awaitUntil("the setting is kept") { UserInfoServiceManager.getPositionVisibility() == 1 }
    }
}
