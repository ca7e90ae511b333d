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
}
