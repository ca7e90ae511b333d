/*
 * Describes one state: its text, images, video and files; numbers and content_id have defaults,
 * but the nullable strings and file_info have none, so callers must pass them.
 */
package com.ralvifen.local.unity.state.detail

import androidx.annotation.Keep

@Keep
data class StateInfoBean(
    val is_default: Int = 0, // 是否是默认，0不是 1是
    val content_id: String = "0",
    val state_text: String?, // 文字
    val index: Int = 0,
    val bk_img: String?, // 背景图
    val line_up: String?,
    val icon: String?, // 状态的icon
    val name: String?,
    val create_at: Long = 0, // 时间戳
    val update_at: Long = 0, // 时间戳
    val image_url: String?, // 动作捕捉图片
    val docid: String?,
    val img_url: String?,
    val video_url: String?,
    val state_type: Int = 0, // 状态类型，1是基础  2 是非基础
    val file_info: List<StateFileInfo>?
)
