package com.rallenia.obteto.local.service

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import zap.ZapService

/**
 * Process-wide foreground/background state: the app is in the foreground from the first started
 * activity until the last one stops (ProcessLifecycleOwner); listeners are told on each change.
 * Also keeps the resumed activity on top.
 */
class AppLifecycleService private constructor() : ZapService(), Application.ActivityLifecycleCallbacks {

    interface AppLifecycleListener {
        fun onAppForeground() {}
        fun onAppBackground() {}
    }

    interface AppLifecycleListener2 {
        fun onAppForeground() {}
        fun onAppBackground() {}

        /** After an activity has resumed and become the top activity. */
        fun onActivityPostResumed() {}
    }

    companion object {
        @get:JvmName("instanceLazy") val instance: AppLifecycleService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppLifecycleService() }

        @JvmStatic
        fun getInstance(): AppLifecycleService = instance
    }

    private val listeners = ArrayList<AppLifecycleListener>()
    private val listeners2 = ArrayList<AppLifecycleListener2>()
    private var initialized = false

    var isAppBackground = true
        private set

    var topActivity: Activity? = null
        private set

    private val processObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            isAppBackground = false
            listeners.toList().forEach { it.onAppForeground() }
            listeners2.toList().forEach { it.onAppForeground() }
        }

        override fun onStop(owner: LifecycleOwner) {
            isAppBackground = true
            listeners.toList().forEach { it.onAppBackground() }
            listeners2.toList().forEach { it.onAppBackground() }
        }
    }

    fun init(application: Application) {
        if (initialized) return
        initialized = true
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
    }

    fun addOnAppLifecycleChangeListener(listener: AppLifecycleListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeAppLifecycleChangeListener(listener: AppLifecycleListener) {
        listeners.remove(listener)
    }

    fun addOnAppLifecycleChangeListener2(listener: AppLifecycleListener2) {
        if (!listeners2.contains(listener)) listeners2.add(listener)
    }

    fun removeAppLifecycleChangeListener2(listener: AppLifecycleListener2) {
        listeners2.remove(listener)
    }

    // No actions are handled by this service (it is routed as "AppLifecycleService").
    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
    }

    override fun onActivityResumed(activity: Activity) {
        topActivity = activity
    }

    override fun onActivityPostResumed(activity: Activity) {
        listeners2.toList().forEach { it.onActivityPostResumed() }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (topActivity == activity) topActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

val lifecycleService: AppLifecycleService
    get() = AppLifecycleService.instance
