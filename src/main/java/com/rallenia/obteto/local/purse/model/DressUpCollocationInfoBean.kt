/*
 * Collocation record attached to a dress-up item. It holds lists of color and shade entries plus a
 * list of item strings.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.recourse.BaseResourceItemBean

@Keep
class DressUpCollocationInfoBean : BaseResourceItemBean() {
    @SerializedName("color_info")
    var colorInfo: ArrayList<DressUpColorItemBean>? = null

    @SerializedName("color_shade_info")
    var colorShadeInfo: ArrayList<DressUpColorItemBean>? = null

    /**
     * Null when the "item" key is missing. It is not defaulted to an empty list.
     */
    @SerializedName("item")
    var item: ArrayList<String>? = null
}
