/*
 * Two Gson-mapped booleans for image wall and feature list status; each reads false unless the
 * JSON sets it.
 */
package com.rallenia.obteto.local.profile.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GrowthStatus(
    @SerializedName("image_wall")
    val imageWall: Boolean = false,    // 图片墙状态
    @SerializedName("feature_list")
    val featureList: Boolean = false,  // 特征展示墙状态
)
