/*
 * Groups ids, state and animation info for the current user and a friend, plus the app version
 * name. Without SerializedName, Gson would use these property names as JSON keys.
 */
package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.rallenia.obteto.unity.bean.FriendAssetsBean

@Keep
data class MeetScreenshotCacheModel(
    val myUserId: String? = null, // 我的用户ID
    val myStateInfo: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO? = null,// 我的用户状态信息
    val friendUserId: String? = null, // 好友用户ID
    val friendStateInfo: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO? = null,// 好友用户状态信息
    val myAnimationInfo: MapUserAnimationInfo? = null, // 我的用户动画信息
    val friendAnimationInfo: MapUserAnimationInfo? = null, // 好友用户动画信息
    val appVersionName: String? = null, //appVersion
)
