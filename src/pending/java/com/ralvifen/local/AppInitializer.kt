/*
 * A startup task with order position -3 that names one task it depends on. Its init sets up
 * logging from the app's debug flag and then initialises ServiceLocator with an empty callback.
 */
package com.ralvifen.local

import android.content.Context
import androidx.annotation.Keep
import com.ralvifen.common.utils.PackageInfoUtils
import com.ralvifen.common.utils.xLogUtil
import com.ralvifen.startup.AutoInit
import unnamed.ServiceLocator

@Keep
class AppInitializer : AutoInit() {
    override fun orderPosition(): Int {
        return -3
    }

    override fun dependTaskNames(): List<String> {
        // The only task this one depends on, referenced by name.
        return arrayListOf("task_name_third_lib")
    }

    override fun init(context: Context, params: Map<String, Any>) {
        xLogUtil.init(PackageInfoUtils.isAppDebug(context))
        ServiceLocator.getInstance()
            .init(context) {
            }
    }
}
