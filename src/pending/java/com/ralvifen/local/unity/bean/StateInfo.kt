/*
 * Groups one person's user info and passive info with a state entry whose type is nested in
 * FriendAssetsBean's friend list type.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep
import com.ralvifen.local.map.bean.PassiveInfo
import com.ralvifen.unity.bean.FriendAssetsBean

@Keep
data class StateInfo(
    val user_info: UserInfo,
    val passive_info: PassiveInfo,
    /** 当前人的状态信息 */
    val state_info: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO
)
