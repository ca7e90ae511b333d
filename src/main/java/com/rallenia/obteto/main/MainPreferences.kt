/*
 * Declares three boolean settings stored under one preference name through the base Preferences'
 * BooleanPreference. Both unpack flags default to true and the dialog flag defaults to false.
 */
package com.rallenia.obteto.main

import com.rallenia.obteto.common.preference.Preferences

object MainPreferences : Preferences() {

    private const val LOCALLY_PREFERENCE_NAME = "MainName"

    val firstDayNeedUnpack = BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_first_day_need_unpack", true)
    val normalDayNeedUnpack = BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_normal_day_need_unpack", true)
    val MediaMenuPermissionDialogHasShown = BooleanPreference(LOCALLY_PREFERENCE_NAME, "key_media_menu_permission_dialog_shown", false)

}
