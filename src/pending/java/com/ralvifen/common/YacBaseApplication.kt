/*
 * Base Application with a global debug flag and an application context that must be assigned
 * before it is read.
 */
package com.ralvifen.common

import android.app.Application

open class YacBaseApplication : Application() {

    companion object {
        var isDebug: Boolean = true
        lateinit var context: Application
    }

    override fun onCreate() {
        super.onCreate()
    }
}
