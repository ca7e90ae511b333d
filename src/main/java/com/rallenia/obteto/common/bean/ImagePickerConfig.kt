/*
 * Image picker settings: edit allowed, edit ratio fixed, and RatioType, default TYPE_3_4.
 */
package com.rallenia.obteto.common.bean

import androidx.annotation.Keep

@Keep
data class ImagePickerConfig(
    var isFixEditRatio: Boolean = false,    //是否固定编辑比例
    var ratioType: RatioType = RatioType.TYPE_3_4,
    var isAllowEdit: Boolean = false,    //是否允许编辑
)
