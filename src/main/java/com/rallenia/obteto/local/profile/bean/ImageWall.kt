/*
 * Gson-mapped image wall record holding an ID, title, count and list of image strings.
 */
package com.rallenia.obteto.local.profile.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * installed is the only var, so callers can flip it in place while the other fields stay as
 * parsed.
 */
@Keep
data class ImageWall(
    var installed: Int = 0,           // 是否已安装
    @SerializedName("image_list")
    val imageList: List<String> = emptyList(),  // 图片列表
    val title: String = "",            // 图片墙标题
    val num: Int = 0,                  // 图片数量
    @SerializedName("wall_id")
    val wallId: String = "",           // 图片墙ID
)
