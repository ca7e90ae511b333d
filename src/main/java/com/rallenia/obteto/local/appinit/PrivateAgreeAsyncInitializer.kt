/*
 * Regenerates the dynamic replacement text cache file in a task flagged async that needs the
 * privacy agreement, passing MainApp's instance rather than the given context.
 */
package com.rallenia.obteto.local.appinit

import android.content.Context
import androidx.annotation.Keep
import com.rallenia.obteto.common.stringupdate.DynamicReplaceTextWrapper
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.startup.AsyncAutoInit

@Keep
class PrivateAgreeAsyncInitializer : AsyncAutoInit() {

    override val taskName: String = "task_name_private_agree_async"

    override val needPrivateAgree: Boolean = true

    override val needAsync: Boolean = true

    override fun init(context: Context, params: Map<String, Any>) {
        DynamicReplaceTextWrapper.getInstance().genRefreshTextCacheFile(MainApp.getInstance(), false)
    }
}
