/*
 * Gson-mapped pair of a thumbnail path and an optional color item; thumbPath defaults to empty and
 * colorInfo stays null when absent.
 */
package com.ralvifen.local.purse.model


import com.rallenia.obteto.local.purse.model.DressUpColorItemBean
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DressUpColorListBean {

    /**
     * 缩略图路径
     */
    @SerializedName("thumb_path")
    var thumbPath: String = ""

    /**
     * 颜色的一些数据
     */
    @SerializedName("color_info")
    var colorInfo: DressUpColorItemBean? = null
}
