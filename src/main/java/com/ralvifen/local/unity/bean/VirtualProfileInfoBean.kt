/*
 * Holds a virtual profile that Gson parses from JSON, with an is_generate flag, user info, a
 * property list and a state that may be null.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep
import com.rallenia.obteto.unity.bean.FriendAssetsBean
import com.google.gson.annotations.SerializedName

@Keep
data class VirtualProfileInfoBean(
    @SerializedName("is_generate")
    val isGenerate: Boolean,
    @SerializedName("user_info")
    val userInfo: UserProfile,
    @SerializedName("property_list")
    val propertyList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>,
    @SerializedName("state_info")
    val stateInfo: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO?,
)
