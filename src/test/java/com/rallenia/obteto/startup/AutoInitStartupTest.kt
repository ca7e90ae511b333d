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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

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

    /** An async initializer that runs [work] in its init, named and ordered by what it depends on. */
    private inner class AsyncTask(
        override val taskName: String,
        private val depends: List<String>,
        private val work: () -> Unit
    ) : AsyncAutoInit() {
        override val needPrivateAgree: Boolean = false
        override fun dependTaskNames() = depends
        override fun init(context: Context, params: Map<String, Any>) = work()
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
    fun anAsyncTaskStartsOnlyAfterTheAsyncTaskItDependsOnHasFinished() {
        val steps = mutableListOf<String>()
        val dependentStarted = CountDownLatch(1)
        val finished = CountDownLatch(2)
        AutoInitManager.registerAutoInitModule(context, AsyncTask("test_async_dependent", listOf("test_async_base")) {
            synchronized(steps) { steps += "dependent start" }
            dependentStarted.countDown()
            finished.countDown()
        })
        AutoInitManager.registerAutoInitModule(context, AsyncTask("test_async_base", listOf()) {
            synchronized(steps) { steps += "base start" }
            // The base gives the dependent a second to start early; it must not start before the base ends.
            dependentStarted.await(1, TimeUnit.SECONDS)
            synchronized(steps) { steps += "base end" }
            finished.countDown()
        })

        AutoInitManager.init(context, mapOf())
        assertTrue(finished.await(10, TimeUnit.SECONDS))
        assertEquals(listOf("base start", "base end", "dependent start"), steps)
    }

    @Test
    fun dependenciesRunFirstAndPrivacyGatedTasksWaitForAgreement() {
        PrivacyCheckUtil.setPrivacyDown(false)
        // Named apart from the app's own initializers, which the manifest registers beside them.
        val tasks = listOf(
            Task("test_private_agree_idle", listOf("test_private_agree"), true),
            Task("test_second_lib", listOf("test_base_lib"), false),
            Task("test_app_init", listOf("test_second_lib"), true, -3),
            Task("test_private_agree", listOf("test_second_lib"), true),
            Task("test_base_lib", listOf(), false)
        )
        tasks.forEach { AutoInitManager.registerAutoInitModule(context, it) }

        AutoInitManager.init(context, mapOf())
        assertEquals(listOf("test_base_lib", "test_second_lib"), ran)

        PrivacyCheckUtil.setPrivacyDown(true)
        AutoInitManager.onPrivateAgree(context)
        // After agreement the gated tasks run, each after the gated task it depends on; orderPosition
        // is not applied to them, so test_app_init, whose dependency is not gated, keeps its place last.
        assertEquals(
            listOf(
                "test_base_lib", "test_second_lib",
                "test_private_agree", "test_private_agree_idle", "test_app_init"
            ),
            ran
        )
    }
}
