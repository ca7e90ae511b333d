/*
 * Relation and follow-result constants, plus an extension that turns a FriendInfo's two relation
 * flags into a localized label taken from the app's string resources.
 */
@file:JvmName("FriendsInfoListModelKt")

package com.ralvifen.local.photostudio.model

import com.ralvifen.local.MainApp
import com.rallenia.obteto.R

const val RELATION_STATUS_UNFOLLOW = 0
const val RELATION_STATUS_FOLLOW = 1

const val FOLLOW_RESULT_SUCCESS = 1                 // 添加成功
const val FOLLOW_RESULT_DUPLICATE = 88              // 重复添加好友
const val FOLLOW_RESULT_PRIVACY_ACCOUNTS = 99       // 陌生人添加加好友的账户

const val ADD_FRIEND_FROM_LOD_FIREDS = 1
const val ADD_FRIEND_FROM_AR = 2
const val ADD_FRIEND_FROM_FLOATION = 4
const val ADD_FRIEND_FROM_MESSAGE_CENTER = 6
const val ADD_FRIEND_FROM_SEARCH = 5
const val ADD_FRIEND_FROM_ADDRESS = 7
const val ADD_FRIEND_FROM_PROFILEDETAIL = 3




fun FriendsInfoListModel.FriendInfo.getItemDisplayText(): String {

    // The mutual check must come first. Flags 1 and 1 give the buddy label, 1 and 0 give the
    // collected label, 0 and 1 give the recollect label, and 0 and 0 give the collect label.
    // MainApp.instance must already be set.
    val value = if ( this.relationStatus == 1 && this.beRelationStatus == 1) {
        MainApp.instance.getString(R.string.mine_settings_setting_buddy_tab_buddy)
    } else if (this.relationStatus == 1) {
        MainApp.instance.getString(R.string.global_relationship_management_button_collected)
    } else if (this.beRelationStatus == 1) {
        MainApp.instance.getString(R.string.global_relationship_management_button_recollect)
    } else {
        MainApp.instance.getString(R.string.global_relationship_management_button_collect)
    }
    return value
}
