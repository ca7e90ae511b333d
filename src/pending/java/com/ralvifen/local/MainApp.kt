/*
 * Application subclass that records startup trace sections, applies the app language to the base
 * context before the framework attaches it, and routes every resource lookup through a lazily
 * built FakeResourcesWrapper. Sections opened in attachBaseContext are closed in onCreate, so the
 * two methods work as a pair in that order.
 */
package com.ralvifen.local

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.stringupdate.FakeResourcesWrapper
import com.ralvifen.common.utils.AppLanguageUtil
import com.ralvifen.common.utils.ProcessUtil
import com.ralvifen.startup.AutoInitManager
import com.ralvifen.utils.YTrace
import unnamed.ActionTracker
import unnamed.AnalyticsTracker

class MainApp : YacBaseApplication() {
    /**
     * Built on the first getResources call. It must use super.getResources, because this class's
     * own getResources reads this lazy value and would re-enter it.
     */
    private val fakeResources: Lazy<FakeResourcesWrapper> = lazy {
        val resources = super.getResources()
        FakeResourcesWrapper(
            resources,
            resources.assets,
            resources.displayMetrics,
            resources.configuration
        )
    }

    override fun attachBaseContext(base: Context) {
        instance = this
        // This section and Obteto_App_ContentProvider stay open past this method, the latter
        // closed at the top of onCreate.
        ActionTracker.beginSection("Obteto_App_Start")
        // AutoInitManager gets the raw base context before its pre-attach dispatch and before the
        // language is applied.
        AutoInitManager.initialize(base)
        AutoInitManager.dispatchPreAttachBaseContext(base)
        ActionTracker.beginSection("MainApp_updateLanguage")
        val langAppliedContext = AppLanguageUtil.updateLanguage(base)
        ActionTracker.endSection("MainApp_updateLanguage")
        // The framework attaches the language-adjusted context, not the one that was passed in.
        super.attachBaseContext(langAppliedContext)
        ActionTracker.beginSection("Obteto_App_ContentProvider")
        val start = System.currentTimeMillis()
        val message = "attachBaseContext: ${System.currentTimeMillis() - start}"
    }

    fun getFakeResources(): Resources {
        return fakeResources.value
    }

    /**
     * Returns whether it is running in the main process.
     *
     * @return true if running in main process, false otherwise
     */
    fun isMainProcess(): Boolean {
        return ProcessUtil.isMainProcess(this)
    }

    override fun getResources(): Resources {
        // Every resource request, the framework's included, goes through the wrapper.
        val result = getFakeResources()
        return result
    }

    companion object {
        fun getBaseUrl(): String {
            return "https://server.example"
        }

        /**
         * This is lateinit, so reading application before attachBaseContext assigns it throws.
         */
        private lateinit var instance: Application

        val application: Application
            get() = instance

        /**
         * Captured when the companion is first used, which is no later than the first assignment
         * of instance in attachBaseContext.
         */
        private val START_TIMESTAMP = System.currentTimeMillis()

        fun getStartTime(): Long {
            return START_TIMESTAMP
        }
    }

    override fun onCreate() {
        super.onCreate()
        ActionTracker.endSection("Obteto_App_ContentProvider")
        ActionTracker.beginSection("MainApp_onCreate")
        setContext(this)

        instance = this
        // Non-main processes initialize their components here
        if (!isMainProcess()) {
            AutoInitManager.initAll(this, mapOf())
        }

        // Startup analytics are recorded only in the main process.
        if (isMainProcess()) {
            AnalyticsTracker.trackDuration("didfinishLaunchStart")
            YTrace.point("app_start")
        }
        ActionTracker.endSection("MainApp_onCreate")
    }
}
