/*
 * Groups filter-related stored preferences under one preference file, holding one string for the
 * last chosen filter data.
 */
package com.rallenia.obteto.common.filter

import com.rallenia.obteto.common.preference.Preferences

object FilterPreferences {

    private const val LOCALLY_PREFERENCE_NAME = "FilterPreferences"

    /**
     * 保存上一次选择的滤镜数据
     */
    val lastFilterData = Preferences.StringPreference(LOCALLY_PREFERENCE_NAME, "key_last_filter_data", "")
}
