/*
 * Synchronous startup task that sets up shared libraries without waiting for privacy consent. The
 * debug flag and application context are set first, then storage, logging, process lifecycle,
 * density, resources and Firebase. MMKV is set up separately in the pre-attach hook, which
 * receives only the base context.
 */
package com.ralvifen.local.appinit

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.common.utils.PackageInfoUtils
import com.ralvifen.common.utils.SpUtil
import com.ralvifen.startup.SyncAutoInit
import com.google.firebase.FirebaseApp
import unnamed.ProcessLifecycleManager
import unnamed.ProcessSuffixes
import unnamed.ResourceUtils

/**
 * 该模块同步执行，加载必要的三方库
 */
@ProcessSuffixes("*")
@Keep
class BaseLibInitializer : SyncAutoInit() {
    override var needPrivateAgree: Boolean = false

    override fun init(context: Context, params: Map<String, Any>) {
        val app = context.applicationContext as Application
        YacBaseApplication.setDebug(PackageInfoUtils.isAppDebug(context))
        YacBaseApplication.setContext(app)
        SpUtil.init(context)
        LogUtils.init(context, "", PackageInfoUtils.isAppDebug(context))
        ProcessLifecycleManager.init(app)
        DensityUtil.init(app)
        ResourceUtils.init(context)
        FirebaseApp.initializeApp(context)
    }

    /**
     * Calls the parent hook first, then initializes MMKV with the base context rather than an
     * application context.
     */
    override fun onPreAttachBaseContext(base: Context) {
        super.onPreAttachBaseContext(base)
        MMKVHelper.init(base)
    }

    /**
     * SecondLibInitializer names this key in its dependencies, so changing it breaks that
     * ordering.
     */
    override val taskName: String = "task_name_base_lib"
}
