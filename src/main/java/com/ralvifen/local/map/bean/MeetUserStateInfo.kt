/*
 * Pairs a state record with map animation info under JSON keys state_info and animation_info;
 * implements Serializable for Java object serialization.
 */
package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.rallenia.obteto.unity.bean.FriendAssetsBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class MeetUserStateInfo(
    @SerializedName("state_info")
    val stateInfo: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO? = null,
    @SerializedName("animation_info")
    val mapUserAnimationInfo: MapUserAnimationInfo? = null
): Serializable
