/*
 * Startup task that needs privacy consent and runs asynchronously. Its only work is asking the
 * shared text-replacement wrapper to regenerate its text cache file from the app start time, with
 * the flag false.
 */
package com.ralvifen.local.appinit

import android.content.Context
import androidx.annotation.Keep
import com.ralvifen.common.stringupdate.DynamicReplaceTextWrapper
import com.ralvifen.local.MainApp
import com.ralvifen.startup.AsyncAutoInit

/**
 * 该模块在用户同意隐私协议后执行，且在异步线程执行。
 */
@Keep
class PrivateAgreeAsyncInitializer : AsyncAutoInit() {
    override fun init(context: Context, params: Map<String, Any>) {
        DynamicReplaceTextWrapper.getInstance()
            .genRefreshTextCacheFile(MainApp.startTime, false)
    }

    override val taskName: String = "task_name_private_agree_async"

    override val needPrivateAgree: Boolean = true

    override val needAsync: Boolean = true
}
