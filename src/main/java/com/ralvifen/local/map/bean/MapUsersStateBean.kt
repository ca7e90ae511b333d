package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**地图上正在活动的所有用户信息*/

@Keep
data class MapUsersStateBean(
    @SerializedName("users")
    val users: Users? = null,
    @SerializedName("meet")
    val twoPeopleMeetBean: TwoPeopleMeetBean? = null
)
