package com.rallenia.obteto.common.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Watches the application's activities for the common utils: it registers itself on the
 * application in the main process, or in the process whose name ends with [processSuffix]
 * (every process when [allProcess] is set), and keeps the activity last resumed there.
 */
class CommonUtilLifecycleModule(
    allProcess: Boolean,
    application: Application,
    processSuffix: String
) : Application.ActivityLifecycleCallbacks {

    companion object {
        private var topActivityRef: WeakReference<Activity>? = null

        /** The activity last resumed in a watched process, or null once it is destroyed. */
        @JvmStatic
        val topActivity: Activity?
            get() = topActivityRef?.get()
    }

    init {
        val processName = ProcessUtil.getCurrentProcessName(application)
        if (allProcess || processName == application.packageName || processName.endsWith(processSuffix)) {
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        topActivityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (topActivityRef?.get() === activity) {
            topActivityRef = null
        }
    }
}
