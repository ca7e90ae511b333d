/*
 * Holds one assets menu entry read by Gson; hasNewAssets reads its red dot flag.
 */
package com.rallenia.obteto.local.model.wallet

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only a hasNew of 1 counts as new, so the default 2 reads as nothing new; menuId defaults to -1.
 */
@Keep
class AssetsMenuBean(
    @SerializedName("menu_id")
    var menuId: Int = -1,

    @SerializedName("menu_category_id")
    var menuCategoryId: String = "",

    @SerializedName("menu_name")
    var menuNameKey: String = "",

    var menuIndex: Int = 0,

    /**
     * 红点标记
     */
    @SerializedName("red_dot_flag")
    var hasNew: Int = 2,
) {

    /**
     * 是否包含新资产
     */
    fun hasNewAssets() = hasNew == 1
}
