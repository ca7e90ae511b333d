/*
 * Reads application details from PackageManager and keeps each successful result in a process-wide
 * map, so later calls with the same key skip PackageManager; getMajorVersion builds on
 * getVersionName's cached entry.
 */
package com.rallenia.obteto.common.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

object PackageInfoUtils {

    private const val APP_META_DATA = "APP_META_DATA_"
    private const val APP_NAME = "APP_NAME"
    private const val APP_MAJOR_VERSION = "APP_MAJOR_VERSION"
    private const val APP_VERSION_NAME = "APP_VERSION_NAME"
    private const val IS_DEBUG = "IS_DEBUG"

    private val cacheInfos = mutableMapOf<String, Any>()

    /**
     * A cached value is returned as is; otherwise the lambda runs and its result is stored. If it
     * throws, the default is returned and nothing is cached, so the next call tries again.
     */
    private fun <T> getInfoCacheFirst(key: String, default: T, requestInfo: () -> Any): T {
        return cacheInfos[key] as T ?: try {
            cacheInfos[key] = requestInfo()
            cacheInfos[key] as T ?: default
        } catch (e: Exception) {
            default
        }
    }

    fun getAppMetaData(context: Context, key: String, defalt: Any): Any =
        getInfoCacheFirst(APP_META_DATA + key, defalt) {
            val info =
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            // A missing entry caches the caller's default, so later calls for this key return that
            // first default whatever default they pass.
            info.metaData[key] ?: defalt
        }

    fun getAppName(context: Context): String =
        getInfoCacheFirst(APP_NAME, "") {
            context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        }

    fun getMajorVersion(context: Context): String =
        getInfoCacheFirst(APP_MAJOR_VERSION, "") {
            val versionName = getVersionName(context)
            // Drops the last dot-separated part: "1.2.3" gives "1.2". A name without a dot gives a
            // negative end index, substring throws, and "" is returned.
            versionName.substring(
                0,
                versionName.length - versionName.split(".").last().length - 1
            )
        }

    fun getVersionName(context: Context): String =
        getInfoCacheFirst(APP_VERSION_NAME, "") {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        }

    fun isAppDebug(context: Context): Boolean =
        getInfoCacheFirst(IS_DEBUG, false) {
            val info =
                context.packageManager.getApplicationInfo(context.packageName, 0)
            info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }
}
