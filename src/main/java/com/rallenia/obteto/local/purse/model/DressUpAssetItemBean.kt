/*
 * Gson model for one dress-up item in a resource list. It extends the base resource item with
 * list-only flags, single color and shade records, and an optional collocation record that holds
 * lists of colors.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.recourse.BaseResourceItemBean

/**
 * Description: 属性item bean
 */
@Keep
class DressUpAssetItemBean : BaseResourceItemBean() {
    // 仅列表页使用，标识 resourceId 是否有变化，标注红点
    @SerializedName("need_update")
    var needUpdate: Boolean = false

    // 无法穿上，在换肤时使用
    @SerializedName("cannot_wear")
    var canNotWear: Boolean = false

    // 是否是loading状态
    @SerializedName("is_loading")
    var isLoading: Boolean = false

    /**
     * A single color record, whereas DressUpCollocationInfoBean keeps its colors as lists.
     */
    @SerializedName("color_info")
    var colorInfo: DressUpColorItemBean? = null

    @SerializedName("color_shade_info")
    var colorShadeInfo: DressUpColorItemBean? = null

    @SerializedName("collocation_info")
    var collocationInfo: DressUpCollocationInfoBean? = null

    @SerializedName("unsupported")
    var unsupported: Boolean = false
}
