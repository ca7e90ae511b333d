/*
 * Describes one image in a new post: the composited local file, its size and the original image.
 */
package com.ralvifen.local.share.destination

import androidx.annotation.Keep

@Keep
data class NewImagePostData(
    val compositedImagePath: String, // 合成后的本地图片
    val imageWidth: Int, // 宽度
    val imageHeight: Int, // 高度
    val originImagePath: String // 原图地址
)
