/*
 * Startup task that turns xLogUtil logging on only when PackageInfoUtils.isAppDebug(context) is
 * true, then initializes zap with an empty configuration block. It names "task_name_third_lib" as
 * its one dependency and returns -3 as its order position.
 */
package com.rallenia.obteto

import android.content.Context
import androidx.annotation.Keep
import com.rallenia.obteto.common.utils.PackageInfoUtils
import com.rallenia.obteto.common.utils.xLogUtil
import com.rallenia.obteto.startup.AutoInit
import com.rallenia.obteto.yac.core.zap.zap

/**
 * 主模块工程任务注册器
 */
@Keep
class AppInitializer : AutoInit() {

    override fun dependTaskNames(): List<String> {
        return arrayListOf("task_name_third_lib")
    }

    override fun orderPosition(): Int {
        return -3
    }

    override fun init(context: Context, params: Map<String, Any>) {
        xLogUtil.setEnabled(PackageInfoUtils.isAppDebug(context))
        zap.init(context) {
        }
    }
}
