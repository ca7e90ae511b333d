/*
 * Declares one stored string preference, the last filter data, under key_last_filter_data in the
 * FilterPreferences store.
 */
package com.ralvifen.common.filter

import com.ralvifen.common.preference.Preferences

object FilterPreferences {
    const val LOCALLY_PREFERENCE_NAME = "FilterPreferences"

    val lastFilterData = Preferences.StringPreference(
        LOCALLY_PREFERENCE_NAME,
        "key_last_filter_data", ""
    )
}
