package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/***地图上用户的动画所需要用到的数据*/

@Keep
data class MapUserAnimationInfo(
    @SerializedName("start_ani_num")
    val startAniNum:Int?=null,
    @SerializedName("end_ani_num")
    val endAniNum:Int?=null,
    @SerializedName("second_pic_num")
    val secondPicNum:Int?=null,
    @SerializedName("ani_index")
    val aniIndex:Int?=null
):Serializable
