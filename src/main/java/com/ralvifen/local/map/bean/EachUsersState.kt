package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.rallenia.obteto.unity.bean.FriendAssetsBean
import com.google.gson.annotations.SerializedName

/**所有用户的具体信息*/

@Keep
data class EachUsersState(
    @SerializedName("battery")
    var battery:Int?=0,
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("is_incharge")
    var isIncharge:Int?=null,
    @SerializedName("locations")
    val locations: List<Location>? = null,
    @SerializedName("passive_info")
    val passiveInfo:PassiveInfo?=null,
    @SerializedName("property_list")
    val propertyList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>? = null,
    //在线状态相关数据
    @SerializedName("state_info")
    val stateInfo: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO? = null,
    @SerializedName("user_info")
    val userInfo: FriendAssetsBean.ResultDTO.FriendListDTO.UserInfoDTO? = null,
    //动画相关数据
    @SerializedName("animation_info")
    val mapUserAnimationInfo:MapUserAnimationInfo?=null,

) {
    /**
     * 用户是否正在充电
     */
    fun isCharging() = this.isIncharge != null && this.isIncharge == 1
}
