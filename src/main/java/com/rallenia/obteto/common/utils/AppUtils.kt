package com.rallenia.obteto.common.utils

import android.content.Context

/**
 * App facts read from the package manager.
 */
object AppUtils {

    /** The application's label, or "" when the package manager cannot give it. */
    @JvmStatic
    fun getAppName(context: Context): String =
        com.rallenia.obteto.xarc.xbase.utils.AppUtils.INSTANCE.getAppName(context, "")

    /**
     * Written from its callers (SimpleHttpClient, the editor's publish tasks): whether the kit runs in its own demo
     * application rather than in the app, whose application is MainApp.
     */
    @JvmStatic
    fun isDemoApplication(context: Context?): Boolean =
        context != null && context.applicationContext !is com.rallenia.obteto.local.MainApp
}
