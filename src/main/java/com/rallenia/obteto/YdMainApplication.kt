/*
 * Application class that sets isDebug to false before super.onCreate() runs, then turns xLogUtil
 * off and initializes zap with an empty block, whatever the build type.
 */
package com.rallenia.obteto

import android.content.Context
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.xLogUtil
import com.rallenia.obteto.yac.core.zap.zap

class YdMainApplication : YacBaseApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        isDebug = false
        super.onCreate()
        xLogUtil.setEnabled(false)
        zap.init(context) {
        }
        loadService()
    }

    private fun loadService() {}
}
