/*
 * At app start, sets up the storage manager with this application and then registers a storage
 * service under "xarc/xstorage" in the service locator.
 */
package com.ralvifen.xarc.xstorageservice

import android.app.Application
import com.ralvifen.xarc.xstorage.getXStorageManager
import unnamed.ServiceLocator
import unnamed.XStorageService

class XStorageApp : Application() {
    override fun onCreate() {
        super.onCreate()
        baseContext //不赋值直接获取context
        getXStorageManager().init(this)
        //初始化后，即注册即可
        ServiceLocator.getInstance().registerService("xarc/xstorage", XStorageService())
    }

    companion object {
    }
}
