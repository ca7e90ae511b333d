package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.rallenia.obteto.unity.bean.FriendAssetsBean

/**
 * 各種状態を保持
 */
@Keep
internal data class UserScreenshotCacheModel(
    val userId: String? = null,
    val propertyList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>? = null,
    val stateInfo: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO? = null,
    val heading: String? = null,
    val mapUserAnimationInfo: MapUserAnimationInfo? = null,
    val passiveInfo: PassiveInfo? = null,
    val appVersionName: String? = null
)
