/*
 * Groups the optional profile sections read from one JSON object: note, image wall, show-off, foot
 * info, feature list and growth status.
 */
package com.rallenia.obteto.local.profile.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every section is nullable and defaults to null, so callers must null-check each one; featureList
 * is a MutableList, so the parsed list can be edited in place.
 */
@Keep
data class ProfileActiveContent (
    @SerializedName("note")
    val note: Note? = null,                                         // 心语
    @SerializedName("image_wall")
    val imageWall: ImageWall? = null,                               // 图片墙
    @SerializedName("show_off")
    val showOff: ProfileFoot? = null,                               // 打卡足迹
    @SerializedName("foot_info")
    val footInfo: FootInfo? = null,                                 // 打卡足迹信息
    @SerializedName("feature_list")
    val featureList: MutableList<Feature>? = null,                         // 特征展示墙
    @SerializedName("growth_status")
    val growthStatus: GrowthStatus? = null,                         // 成长值状态
)
