/*
 * Maps a SearchFriendModel's relation code to a localized button label, read from string resources
 * through the shared MainApp instance.
 */
@file:JvmName("SearchFriendModelKt")

package com.rallenia.obteto.local.model

import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.R

/**
 * 关系管理可选数据
 * */
fun SearchFriendModel.getItemDisplayText(from: Int = 0): String {
    // The from parameter does not affect the result.
    return when (relation) {
        // Codes 1, 2 and 3 each get their own string; zero, negative or any other code falls to
        // the collect label in the else branch.
        1 -> MainApp.instance.getString(R.string.global_relationship_management_button_recollect)
        2 -> MainApp.instance.getString(R.string.global_relationship_management_button_collected)
        3 -> MainApp.instance.getString(R.string.mine_settings_setting_buddy_tab_buddy)
        else -> MainApp.instance.getString(R.string.global_relationship_management_button_collect)
    }
}
