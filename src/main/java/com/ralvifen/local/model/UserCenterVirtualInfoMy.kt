/*
 * Groups passive info, an update time, a property list and state info, reusing the property and
 * state DTOs nested in FriendAssetsBean.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

import com.rallenia.obteto.unity.bean.FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO
import com.rallenia.obteto.unity.bean.FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO

@Keep
data class UserCenterVirtualInfoMy(
    val passive_info: UserCenterVirtualInfoMyPassiveInfo,
    var update_time: String = "",
    val property_list: List<PropertyListDTO>,
    val state_info: StateInfoDTO,
)
