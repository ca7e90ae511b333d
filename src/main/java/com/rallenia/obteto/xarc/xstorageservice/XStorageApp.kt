/*
 * Application entry for the storage module. On create it keeps the base context in a static field,
 * initializes xStorageManager with this application, and then registers an XStorageService with
 * zap under IXStorageService.name.
 */
package com.rallenia.obteto.xarc.xstorageservice

import android.app.Application
import android.content.Context
import com.rallenia.obteto.xarc.xstorage.xStorageManager
import com.rallenia.obteto.xarc.xstorageinterface.IXStorageService
import com.rallenia.obteto.yac.core.core.YacModuleSpec
import com.rallenia.obteto.yac.core.zap.zap

@YacModuleSpec
class XStorageApp : Application() {
    companion object {
        /**
         * Null until onCreate has run.
         */
        var appContext: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        appContext = baseContext

        xStorageManager.init(this)

        zap.addService(IXStorageService.name, XStorageService())
    }
}
