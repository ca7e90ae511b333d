package com.rallenia.obteto.local.utils

import android.app.Activity
import android.content.pm.ActivityInfo

object TranslucentOrientationUtil {

    /**
     * 在onCreate之后setContentView之前调用即可
     */
    fun fixOrientation(): Boolean {
        try {
            val f = Activity::class.java.getDeclaredField("mActivityInfo")
            f.isAccessible = true
            // Reads the field from this object, not from an Activity instance.
            val o: Any = f.get(this) as ActivityInfo
            (o as ActivityInfo).screenOrientation = -1
            f.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
