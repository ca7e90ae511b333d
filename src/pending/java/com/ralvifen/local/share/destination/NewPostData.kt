/*
 * Carries a new post's source page, origin and component types, title, and its image and video
 * lists.
 */
package com.ralvifen.local.share.destination

import androidx.annotation.Keep

@Keep
data class NewPostData(
    val previousPage: String,
    val fromType: String,
    val componentType: String,
    val titleText: String, // 标题
    val imageModels: List<NewImagePostData>, // 图片数据列表
    val videoModels: List<NewVideoPostData> // 视频数据列表
)
