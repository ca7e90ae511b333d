/*
 * Holds one video's file paths, size, duration and cover; PublishData keeps a list of these, which
 * must all serialize.
 */
package com.rallenia.obteto.common.event

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PublishVideoData(
    val rawVideo: String,// 原视频
    val containTextVideo: String,// 包含文字的视频
    val videoWidth: Int,// 视频宽度
    val videoHeight: Int,// 视频高度
    val duration: Long,// 视频长度
    val coverImage: String?, // 视频封面
    val photoIds: String? = null, // 视频photoId
    val isLive: Boolean = false, // 是否为实况
) : Serializable
