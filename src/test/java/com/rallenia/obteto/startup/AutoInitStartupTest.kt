package com.rallenia.obteto.startup

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.appinit.ThirdLibInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AutoInitStartupTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Initializers that record the order they ran in, named by the task names the code uses. */
    private val ran = mutableListOf<String>()

    private inner class Task(
        override val taskName: String,
        private val depends: List<String>,
        override val needPrivateAgree: Boolean,
        private val order: Int = 0
    ) : SyncAutoInit() {
        override fun dependTaskNames() = depends
        override fun orderPosition() = order
        override fun init(context: Context, params: Map<String, Any>) {
            ran += taskName
        }
    }

    /** The main thread runs what is queued, then goes idle. */
    private fun mainThreadGoesIdle() {
        Handler(Looper.getMainLooper()).post {}
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun manifestInitializersRunFromTheProvider() {
        val done = mutableListOf<AutoInit>()
        AutoInitManager.setInitListener { done += it }
        // What MainApp.attachBaseContext does: read the initializers from the provider's meta-data.
        AutoInitManager.initialize(context)
        // The provider, created before MainApp.onCreate, starts them.
        Robolectric.setupContentProvider(AutoInitProvider::class.java)
        // ThirdLibInitializer waits for the main thread to be idle.
        assertTrue(done.none { it is ThirdLibInitializer })
        mainThreadGoesIdle()
        assertTrue(done.any { it is ThirdLibInitializer && it.isInited })
    }

    @Test
    fun dependenciesRunFirstAndPrivacyGatedTasksWaitForAgreement() {
        PrivacyCheckUtil.setPrivacyDown(false)
        val third = ThirdLibInitializer()
        val tasks = listOf(
            Task("task_name_private_agree_idle", listOf(AutoInitConst.TN_PRIVATE_AGREE), true),
            Task(AutoInitConst.TN_SECOND_LIB, listOf(AutoInitConst.TN_BASE_LIB), false),
            Task("app_init", listOf(AutoInitConst.TN_THIRD_LIB), true, -3),
            Task(AutoInitConst.TN_PRIVATE_AGREE, listOf(AutoInitConst.TN_THIRD_LIB), true),
            Task(AutoInitConst.TN_BASE_LIB, listOf(), false)
        )
        tasks.forEach { AutoInitManager.registerAutoInitModule(context, it) }
        AutoInitManager.registerAutoInitModule(context, third)

        AutoInitManager.init(context, mapOf())
        assertEquals(listOf(AutoInitConst.TN_BASE_LIB, AutoInitConst.TN_SECOND_LIB), ran)
        // ThirdLib runs once the main thread is idle, after the libraries it depends on.
        assertTrue(!third.isInited)
        mainThreadGoesIdle()
        assertTrue(third.isInited)

        PrivacyCheckUtil.setPrivacyDown(true)
        AutoInitManager.onPrivateAgree(context)
        // After agreement the gated tasks run, each after the gated task it depends on; orderPosition
        // is not applied to them, so app_init, whose dependency is not gated, keeps its place last.
        assertEquals(
            listOf(
                AutoInitConst.TN_BASE_LIB, AutoInitConst.TN_SECOND_LIB,
                AutoInitConst.TN_PRIVATE_AGREE, "task_name_private_agree_idle", "app_init"
            ),
            ran
        )
    }
}
