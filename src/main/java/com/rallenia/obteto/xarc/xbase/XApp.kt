/*
 * Open base that holds the application context with mutable app-wide flags and identifiers. These
 * include debug and online flags, app and platform ids, versions, device fingerprint and channel,
 * plus an optional logger. logger() throws when none has been assigned. toString lists most fields
 * for diagnostics.
 */
package com.rallenia.obteto.xarc.xbase

import android.content.Context

open class XApp(
    appContext: Context
) {

    var logger: ILogger? = null

    val appContext: Context

    init {
        this.appContext = appContext
    }

    var debug: Boolean = false
    var online: Boolean = false
    var appId: String? = null
    var platform = "Android"
    var platformId: Int? = null
    var appVersion: String? = null
    var packageVersion: String? = null
    var deviceFinger: String? = null
    var androidChannel: String? = null


    fun logger(): ILogger {
        // Throws NullPointerException if logger was never set.
        return logger!!
    }

    override fun toString(): String {
        return "XApp(debug: $debug, online: " +
            "$online" + "platformId: $platformId, platform: $platform, " +
            "appVersion: $appVersion, deviceFinger: $deviceFinger, " +
            "androidChannel: $androidChannel," +
            "context: $appContext, appId: $appId)"
    }
}
