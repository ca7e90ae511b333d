/*
 * Maps a friend row's two follow flags to a button label and defines the numeric codes for follow
 * status, follow results and where an add-friend action started.
 */
@file:JvmName("FriendsInfoListModelKt")

package com.rallenia.obteto.local.photostudio.model

import com.rallenia.obteto.R
import com.rallenia.obteto.local.MainApp

/**
 * Labels come from the app instance returned by MainApp.getInstance(), so it must already exist.
 * Mutual follow is checked first; relationStatus 1 with beRelationStatus 0 gives the followed
 * label, and any value other than 1 counts as not following.
 */
fun FriendsInfoListModel.FriendInfo.getItemDisplayText() : String{
    return if (this.relationStatus == RELATION_STATUS_FOLLOW && this.beRelationStatus == RELATION_STATUS_FOLLOW) {
        MainApp.getInstance().getString(R.string.mine_profile_myprofile_center_friends)
    } else if(this.relationStatus == RELATION_STATUS_FOLLOW){
        MainApp.getInstance().getString(R.string.global_relationship_management_button_followed)
    }else if(this.beRelationStatus == RELATION_STATUS_FOLLOW){
        MainApp.getInstance().getString(R.string.global_relationship_management_button_followback)
    }else {
        MainApp.getInstance().getString(R.string.global_relationship_management_button_follow)
    }
}

// 关注结果状态码
//没关注
const val RELATION_STATUS_UNFOLLOW = 0
//正常关注，已关注
const val RELATION_STATUS_FOLLOW = 1
//关注结果错误码
//成功
const val FOLLOW_RESULT_SUCCESS = 1
//重复请求
const val FOLLOW_RESULT_DUPLICATE = 88
//封号中，4/2
const val FOLLOW_RESULT_PRIVACY_ACCOUNTS = 99


/**
 * 添加朋友来源常量定义
 */
const val ADD_FRIEND_FROM_LOD_FIREDS = 1
/**
 * Source codes run 1 to 10 with no value repeated.
 */
const val ADD_FRIEND_FROM_AR = 2
const val ADD_FRIEND_FROM_PROFILEDETAIL = 3
const val ADD_FRIEND_FROM_FLOATION = 4
const val ADD_FRIEND_FROM_SEARCH = 5
const val ADD_FRIEND_FROM_MESSAGE_CENTER = 6
const val ADD_FRIEND_FROM_ADDRESS = 7
const val ADD_FRIEND_FROM_QR_CODE = 8
const val ADD_FRIEND_FROM_CHAT = 9
const val ADD_FRIEND_FROM_IM_INFO = 10
