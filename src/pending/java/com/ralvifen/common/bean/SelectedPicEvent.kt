package com.ralvifen.common.bean

import androidx.annotation.Keep

/**
 * 已选择图片的路径事件
 */
@Keep
class SelectedPicEvent(var pathList: List<String>?)
