/*
 * Options for the image picker: a fixed edit ratio, the ratio type (3:4 by default) and whether
 * editing is allowed.
 */
package com.ralvifen.common.bean

import androidx.annotation.Keep

@Keep
data class ImagePickerConfig(
    var isFixEditRatio:Boolean  = false ,
    var ratioType: RatioType = RatioType.TYPE_3_4,
    var isAllowEdit: Boolean = false
)
