/*
 * Keeps one-time UI and permission flags in a private SharedPreferences file and a packet id that
 * lives only in memory. Each flag read fetches the file again from BaseContext's context, so
 * callers need that context set first. Each flag moves one way only: the first-in flags start true
 * and are only set to false, while the permission and guide flags start false and are only set to
 * true.
 */
package com.rallenia.obteto.common.preference

import android.app.Activity
import com.rallenia.obteto.common.base.BaseContext

/**
 * LocalKit shared preference.
 */
object LocalKitPreferences {
    private const val KEY_TODAY_PRINT_FIRST_IN = "firstInTodayPrint"
    private const val KEY_WEEK_PRINT_FIRST_IN = "firstInWeekPrint"
    private const val KEY_GUIDE_SHOWN = "guide_shown"
    private const val KEY_PERMISSION_REQUIRED = "firstPermissionRequired"

    /**
     * File name shared by every read and write below.
     */
    private const val SP_LOCAL_KIT = "LocalKitPreference"

    /**
     * Returns the same in-memory field as getPacketId.
     */
    fun getUnpackId(): Int {
        return unpackId
    }


    /**
     * Stays true until setNotFirstInTodayPrint is called; this object has no date check and never
     * sets it back to true.
     */
    fun isFirstInTodayPrint(): Boolean {
        val bondeApp = BaseContext.getContext()
        return bondeApp.getSharedPreferences(SP_LOCAL_KIT, Activity.MODE_PRIVATE)
            .getBoolean(KEY_TODAY_PRINT_FIRST_IN, true)
    }

    fun isFirstInWeekPrint(): Boolean {
        val bondeApp = BaseContext.getContext()
        return bondeApp.getSharedPreferences(SP_LOCAL_KIT, Activity.MODE_PRIVATE)
            .getBoolean(KEY_WEEK_PRINT_FIRST_IN, true)
    }

    /**
     * Reads false until setPermissRequired has stored true.
     */
    fun isPermissRequired():Boolean {
        val bondeApp = BaseContext.getContext()
        return bondeApp.getSharedPreferences(SP_LOCAL_KIT, Activity.MODE_PRIVATE)
            .getBoolean(KEY_PERMISSION_REQUIRED, false)
    }

    /**
     * Never persisted: it starts at 0 and goes back to 0 whenever the process restarts.
     */
    private var unpackId: Int = 0
    /**
     * Overwrites the value that getUnpackId and getPacketId return.
     */
    fun savePacketId(unpackId: Int) {
        this.unpackId = unpackId
    }

    fun getPacketId(): Int {
        return unpackId
    }

    /**
     * apply() writes to disk in the background, while the in-memory value updates at once.
     */
    fun setNotFirstInTodayPrint() {
        val bondeApp = BaseContext.getContext()
        bondeApp.getSharedPreferences(SP_LOCAL_KIT, Activity.MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_TODAY_PRINT_FIRST_IN, false).apply()
    }

    fun setNotFirstInWeekPrint() {
        val bondeApp = BaseContext.getContext()
        bondeApp.getSharedPreferences(SP_LOCAL_KIT, Activity.MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_WEEK_PRINT_FIRST_IN, false).apply()
    }

    /**
     * Unlike the other setters, commit() writes synchronously on the calling thread; its success
     * result is ignored.
     */
    fun setPermissRequired() {
        val bondeApp = BaseContext.getContext()
        bondeApp.getSharedPreferences(SP_LOCAL_KIT, Activity.MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_PERMISSION_REQUIRED, true).commit()
    }
    fun isPrintFragmentGuideShown(): Boolean {
        val bondeApp = BaseContext.getContext()
        return bondeApp.getSharedPreferences(SP_LOCAL_KIT, Activity.MODE_PRIVATE)
            .getBoolean(KEY_GUIDE_SHOWN, false)
    }

    /**
     * Paired with isPrintFragmentGuideShown; once stored, the guide reads as shown on every later
     * launch.
     */
    fun setPrintFragmentGuideShown() {
        val bondeApp = BaseContext.getContext()
        bondeApp.getSharedPreferences(SP_LOCAL_KIT, Activity.MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_GUIDE_SHOWN, true).apply()
    }
}
