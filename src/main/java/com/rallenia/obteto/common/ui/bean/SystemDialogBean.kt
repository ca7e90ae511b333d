/*
 * Holds one dialog item: a title, an item id, a group and optional text-color and image resource
 * ids, which default to 0.
 */
package com.rallenia.obteto.common.ui.bean

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class SystemDialogBean(
    val title: String = "",
    val ItemId: Int,
    val group: Int = 1,
    @ColorRes val textColorResId: Int = 0,
    @DrawableRes val imageRes: Int = 0 // 用于存储图片资源ID
)
