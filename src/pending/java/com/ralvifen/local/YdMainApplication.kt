/*
 * Configures the application at startup: debug mode off, console logging off, service locator
 * initialized with the app context, then module setup, which does nothing yet.
 */
package com.ralvifen.local

import android.content.Context
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.getXLogUtil
import unnamed.ServiceLocator

class YdMainApplication : YacBaseApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        // Set before super.onCreate so base startup already sees it disabled.
        setDebug(false)
        super.onCreate()
        getXLogUtil().setConsoleLogEnabled(false)
        // initialize the service locator
        ServiceLocator.getInstance().init(context) { }
        initModules()
    }

    fun initModules() {
    }
}
