/*
 * Prepares the libraries that later startup tasks build on, in one synchronous task that does not
 * wait for the privacy agreement. It sets the debug flag and application context first, then
 * preferences, both log systems, toasts, density and Util, and finally Firebase with crash
 * collection switched on. MMKVHelper is set up even earlier, in onPreAttachBaseContext, using the
 * base context.
 */
package com.rallenia.obteto.local.appinit

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hjq.toast.Toaster
import com.md.im.MDLog
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.PackageInfoUtils
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.startup.InitProcess
import com.rallenia.obteto.startup.SyncAutoInit

@InitProcess("*")
@Keep
class BaseLibInitializer : SyncAutoInit() {

    /**
     * SecondLibInitializer lists this exact string as its dependency.
     */
    override val taskName: String = "task_name_base_lib"

    override val needPrivateAgree: Boolean = false

    override fun init(context: Context, params: Map<String, Any>) {
        val application = context.applicationContext as Application
        YacBaseApplication.setDebug(PackageInfoUtils.isAppDebug(context))
        YacBaseApplication.setContext(application)
        SpUtil.init(context)
        MDLog.init(context, false, LogUtils.getLogPath(context))
        LogUtils.init(context, "", PackageInfoUtils.isAppDebug(context))
        Toaster.init(application)
        DensityUtil.init(application)
        Util.init(context)

        // FirebaseApp has to be initialised before FirebaseCrashlytics.getInstance(), which looks
        // up the default app.
        FirebaseApp.initializeApp(context)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    override fun onPreAttachBaseContext(base: Context) {
        super.onPreAttachBaseContext(base)
        MMKVHelper.init(base)
    }
}
