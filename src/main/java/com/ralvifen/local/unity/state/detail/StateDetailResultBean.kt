/*
 * Groups a user's info, current state and timing values; only user_info and user_asset are
 * nullable, and user_asset stays a raw JSONObject.
 */
package com.ralvifen.local.unity.state.detail

import androidx.annotation.Keep
import com.rallenia.obteto.unity.bean.FriendAssetsBean
import org.json.JSONObject

@Keep
data class StateDetailResultBean(
    val user_info: FriendAssetsBean.ResultDTO.FriendListDTO.UserInfoDTO?,
    val state_info: StateInfoBean,
    val user_asset: JSONObject? = null,
    val is_self: Int,
    val status_end_time: Long,
    val timenow: Long,
    val update_at: Long,
    val user_profile_type: Int,
)
