/*
 * Sets screenOrientation to -1 in the activity's private mActivityInfo through reflection,
 * returning true on success and false if the lookup or cast throws.
 */
package com.rallenia.obteto.local.utils

import android.app.Activity
import android.content.pm.ActivityInfo

object TranslucentOrientationUtil {

    /**
     * 在onCreate之后setContentView之前调用即可
     */
    fun fixOrientation(activity: Activity): Boolean {
        try {
            val f = Activity::class.java.getDeclaredField("mActivityInfo")
            f.isAccessible = true
            val o: Any = f.get(activity) as ActivityInfo
            (o as ActivityInfo).screenOrientation = -1
            f.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
