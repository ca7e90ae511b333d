/*
 * Application class that stores itself as the static instance, runs startup initialization and
 * wraps both the base context and the resources. attachBaseContext initializes AutoInitManager and
 * passes a language-updated context to the framework, while getResources always returns a lazily
 * built FakeResourcesWrapper. onCreate runs AutoInitManager.init only in non-main processes. In
 * the main process it logs the cold boot and creates the GlobalViewModel, so getGlobalViewModel
 * returns null elsewhere or before onCreate. Trace calls bracket startup phases, and the
 * ContentProvider span opens in attachBaseContext and closes in onCreate.
 */
package com.rallenia.obteto.local

import android.app.Application
import android.content.res.Resources
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.rallenia.obteto.common.GlobalViewModel
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.stringupdate.FakeResourcesWrapper
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.ProcessUtil
import com.rallenia.obteto.local.helper.ColdBootHelper
import com.rallenia.obteto.local.utils.Trace
import com.rallenia.obteto.startup.AutoInitManager
import com.rallenia.obteto.utils.YTrace

class MainApp : YacBaseApplication() {
    private var globalViewModel: GlobalViewModel? = null
    private var isCreated = false

    /**
     * instance is set here, before onCreate, so code running during attachBaseContext can already
     * read it. onCreate assigns it again.
     */
    override fun attachBaseContext(base: Context) {
        instance = this
        Trace.beginMethod("Obteto_App_Start")
        AutoInitManager.initialize(base)
        AutoInitManager.onAttachBaseContext(base)
        Trace.beginMethod("MainApp_updateLanguage")
        val updateLanguage = AppLanguageUtil.updateLanguage(base)
        Trace.endMethod("MainApp_updateLanguage")
        // The framework stores the context returned by AppLanguageUtil rather than the raw base.
        super.attachBaseContext(updateLanguage)
        Trace.beginMethod("Obteto_App_ContentProvider")
        val startTime = System.currentTimeMillis()
        val costTime = System.currentTimeMillis() - startTime
        "attachBaseContext: $costTime"
    }

    /**
     * Built from super.getResources() because getResources is overridden to return this property,
     * and going through the override here would recurse into the lazy initializer.
     */
    private val mResource: Resources by lazy {
        val resources = super.getResources()
        val assets = resources.assets
        val metrics = resources.displayMetrics
        val config = resources.configuration
        FakeResourcesWrapper(this@MainApp, resources, assets, metrics, config)
    }

    override fun getResources(): Resources {
        return mResource
    }

    fun getGlobalViewModel() = globalViewModel

    fun isMainProcess() = ProcessUtil.isMainProcess(this)

    @RequiresApi(Build.VERSION_CODES.P)
    override fun onCreate() {
        super.onCreate()
        Trace.endMethod("Obteto_App_ContentProvider")
        Trace.beginMethod("MainApp_onCreate")
        YacBaseApplication.setContext(this)
        instance = this
        isCreated = true
        // The two checks split processes: secondary processes get AutoInitManager.init with an
        // empty map, and the main process gets the boot log, the trace point and the view model.
        if (!isMainProcess()) {
            AutoInitManager.init(this, mapOf())
        }
        if (isMainProcess()) {
            ColdBootHelper.log("didfinishLaunchStart")
            YTrace.point("app_start")
            globalViewModel = GlobalViewModel(this)
        }
        Trace.endMethod("MainApp_onCreate")
    }

    companion object {
        @get:JvmName("instanceValue")
        lateinit var instance: Application
            private set

        val launchTime = System.currentTimeMillis()

        fun getInstance(): Application = instance

        fun getBaseUrl(): String {
            return "https://api.service.example"
        }
    }
}
