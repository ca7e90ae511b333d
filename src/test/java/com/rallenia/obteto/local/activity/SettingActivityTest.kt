package com.rallenia.obteto.local.activity

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.R
import com.rallenia.obteto.cache.CacheOrchestrator
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.adapter.SettingAdapter
import com.rallenia.obteto.local.model.UserInfo
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import service.DynamicConfigManager
import utils.UserInfoServiceManager
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

/** Settings: the start-up's cache check shows the red dot on the general row when space runs low. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun lowSpaceWithLargeCacheShowsTheGeneralRedDot() {
        PrivacyCheckUtil.setPrivacyDown(true)
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = "10001", cookie = "session-cookie"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The resource cache config as the dynamic config answered it for this user earlier.
        DynamicConfigManager.configCache[DynamicConfigManager.OBTETO_DYNAMIC_CONFIG_RESOURCE_CACHE] = JSONObject()
            .put("global", JSONObject()).put(DynamicConfigManager.KEY_CONFIG_REQUEST_USER, "10001")
        // The volume has 40 KB free.
        ShadowStatFs.registerStats("/", 1000, 10, 10)
        AppStart.createProviders()
        // Unity's cache holds 700 MB (a sparse file). The orchestrator lives as long as the process, so it keeps
        // the context of the first start in this JVM; the file goes where that context's Unity cache is.
        val started = CacheOrchestrator::class.java.getDeclaredField("appContext")
            .apply { isAccessible = true }.get(CacheOrchestrator) as Context
        File(started.externalCacheDir, "Cache/Datas/bundle").apply {
            parentFile!!.mkdirs()
            RandomAccessFile(this, "rw").use { it.setLength(700L shl 20) }
        }
        // The app-start check, as on entering the app.
        CacheOrchestrator.onAppStart()

        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as SettingAdapter
        val general = app.getString(R.string.mine_settings_setting_center_general)
        fun shown() = adapter.data.first { it.name == general }.showRedPoint
        val deadline = System.currentTimeMillis() + 30_000
        while (!shown() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue("the general row shows no red dot", shown())
    }
}
