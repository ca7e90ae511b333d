package com.ralvifen.common.material

import androidx.annotation.Keep

/**
 * @description 在线滤镜列表已更新
 */
@Keep
data class OnlineFilterUpdateEvent(
        val list:List<OnlineFilterEntity>?
)
