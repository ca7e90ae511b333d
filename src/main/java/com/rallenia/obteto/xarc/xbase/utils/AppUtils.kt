/*
 * Reads facts about the running app from PackageManager and about the device from Build. Lookups
 * that fail return fallback values instead of throwing. Calls go through INSTANCE, which is
 * created lazily, once, under a lock.
 */
package com.rallenia.obteto.xarc.xbase.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import kotlin.LazyThreadSafetyMode

class AppUtils private constructor() {

    companion object {
        @JvmStatic
        val INSTANCE: AppUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppUtils()
        }
    }

    /**
     * The label is returned only when the package manager, package info and label are all
     * non-null. Any exception or null along that chain falls through to defName.
     */
    fun getAppName(context: Context, defName: String): String
    {
        try {
            val pm = context.packageManager
            if (pm != null) {
                val packageInfo = pm.getPackageInfo(context.packageName, 0)
                val label = packageInfo?.applicationInfo?.loadLabel(pm)?.toString()
                if(label != null){
                    return label
                }
            }
        } catch (e: Exception) {
        }

        return defName
    }

    /**
     * get current version code
     * @param context
     */
    fun getCurrentVersionCode(context: Context): Int {
        // Stays null if the lookup throws NameNotFoundException; other exceptions propagate to the
        // caller.
        var info: PackageInfo? = null
        val manager = context.packageManager
        try {
            info = manager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // A failed lookup leaves info null, so the result is 0.
        return info?.versionCode ?: 0
    }

    /**
     * get current version name
     * @param context
     */
    fun getCurrentVersionName(context: Context): String {
        var info: PackageInfo? = null
        val manager = context.packageManager
        try {
            info = manager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // A missing package and a null versionName both yield the same "unknown version" text.
        return if (info != null) info.versionName ?: "unknown version" else "unknown version"
    }

    /**
     * Get the brand of the device.
     */
    fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * Get the system version of the device.
     */
    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE
    }
}
