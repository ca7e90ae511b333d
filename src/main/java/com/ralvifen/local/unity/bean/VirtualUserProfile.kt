/*
 * Holds a user's virtual profile read from JSON. Unlike VirtualProfileInfoBean, it has no generate
 * flag. It adds a second nullable state (state_empty_info) and an integer zl_model.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep
import com.rallenia.obteto.unity.bean.FriendAssetsBean
import com.google.gson.annotations.SerializedName

/**
 * Both stateInfo and stateEmptyInfo are nullable, so callers must handle a missing state.
 */
@Keep
data class VirtualUserProfile(
    @SerializedName("user_info")
    val userInfo: UserProfile,
    @SerializedName("property_list")
    val propertyList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>,
    @SerializedName("state_info")
    val stateInfo: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO?,
    @SerializedName("state_empty_info")
    val stateEmptyInfo: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO?,
    @SerializedName("zl_model")
    val zlModel: Int
)
