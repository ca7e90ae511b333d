/*
 * Reads manifest application meta-data and the debuggable flag through PackageManager, keeping
 * results in a shared map keyed by the meta-data key or IS_DEBUG.
 */
package com.ralvifen.common.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object PackageInfoUtils {
    val cacheInfos = mutableMapOf<String, Any>()
    fun getAppMetaData(context: Context, key: String, defalt: Any): Any {
        val pm = context.packageManager
        val appInfo = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val value = appInfo.metaData.get(key) ?: defalt
        // Each call queries the package manager again and overwrites any cached value for this
        // key.
        cacheInfos[key] = value
        return cacheInfos[key] ?: defalt
    }

    fun isAppDebug(context: Context): Boolean {
        val isAppDebug = cacheInfos["IS_DEBUG"]
        if (isAppDebug != null) {
            return isAppDebug as Boolean
        }
        try {
            val info = context.packageManager.getApplicationInfo(context.packageName, 0)
            cacheInfos["IS_DEBUG"] = 0 != info.flags and ApplicationInfo.FLAG_DEBUGGABLE
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // If the package lookup failed, nothing is cached, so false is returned and the next call
        // tries again.
        return (cacheInfos["IS_DEBUG"] ?: false) as Boolean
    }
}
