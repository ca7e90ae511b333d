/*
 * Keeps a few one-time flags in a private SharedPreferences file, plus an id held only in this
 * object. Each getter returns its default until the matching setter runs: the week and today flags
 * start true and are turned false, while the guide and permission flags start false and are turned
 * true. The id is not written to disk, so it is 0 again in a new process.
 */
package com.ralvifen.common.preference

import android.content.Context.MODE_PRIVATE
import com.ralvifen.common.base.BaseContext

object LocalKitPreferences {
    const val SP_LOCAL_KIT = "LocalKitPreference"
    const val KEY_WEEK_PRINT_FIRST_IN = "firstInWeekPrint"
    const val KEY_TODAY_PRINT_FIRST_IN = "firstInTodayPrint"
    const val KEY_GUIDE_SHOWN = "guide_shown"
    const val KEY_PERMISSION_REQUIRED = "firstPermissionRequired"
    var unpackId: Int = 0
        private set


    /**
     * Read-only alias of unpackId, whose setter is private, so savePacketId is the way to change
     * it.
     */
    val packetId: Int
        get() = unpackId

    fun savePacketId(id: Int) {
        unpackId = id
    }

    fun isFirstInWeekPrint(): Boolean {
        return BaseContext.getContext().getSharedPreferences(SP_LOCAL_KIT, MODE_PRIVATE)
            .getBoolean(KEY_WEEK_PRINT_FIRST_IN, true)
    }

    fun setNotFirstInWeekPrint() {
        BaseContext.getContext().getSharedPreferences(SP_LOCAL_KIT, MODE_PRIVATE).edit()
            .putBoolean(KEY_WEEK_PRINT_FIRST_IN, false).apply()
    }

    fun isFirstInTodayPrint(): Boolean {
        return BaseContext.getContext().getSharedPreferences(SP_LOCAL_KIT, MODE_PRIVATE)
            .getBoolean(KEY_TODAY_PRINT_FIRST_IN, true)
    }

    fun setNotFirstInTodayPrint() {
        BaseContext.getContext().getSharedPreferences(SP_LOCAL_KIT, MODE_PRIVATE).edit()
            .putBoolean(KEY_TODAY_PRINT_FIRST_IN, false).apply()
    }

    fun isPrintFragmentGuideShown(): Boolean {
        return BaseContext.getContext().getSharedPreferences(SP_LOCAL_KIT, MODE_PRIVATE)
            .getBoolean(KEY_GUIDE_SHOWN, false)
    }

    fun setPrintFragmentGuideShown() {
        BaseContext.getContext().getSharedPreferences(SP_LOCAL_KIT, MODE_PRIVATE).edit()
            .putBoolean(KEY_GUIDE_SHOWN, true).apply()
    }

    fun isPermissRequired(): Boolean {
        return BaseContext.getContext().getSharedPreferences(SP_LOCAL_KIT, MODE_PRIVATE)
            .getBoolean(KEY_PERMISSION_REQUIRED, false)
    }

    fun setPermissRequired() {
        // Unlike the other setters, this uses commit, so the write finishes before the call
        // returns.
        BaseContext.getContext().getSharedPreferences(SP_LOCAL_KIT, MODE_PRIVATE).edit()
            .putBoolean(KEY_PERMISSION_REQUIRED, true).commit()
    }


}
