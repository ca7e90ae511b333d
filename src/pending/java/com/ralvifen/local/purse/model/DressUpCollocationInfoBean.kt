/*
 * Collocation entry built on BaseResourceItemBean, which DressUpAssetItemBean holds under its
 * collocation_info key.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.ralvifen.local.recourse.BaseResourceItemBean
import com.google.gson.annotations.SerializedName

@Keep
class DressUpCollocationInfoBean : BaseResourceItemBean() {

    /**
     * Gson fills these lists from JSON arrays; a missing key leaves the list null.
     */
    @SerializedName("item")
    var item: ArrayList<String>? = null

    @SerializedName("color_info")
    var colorInfo: ArrayList<DressUpColorItemBean>? = null

    @SerializedName("color_shade_info")
    var colorShadeInfo: ArrayList<DressUpColorItemBean>? = null

}
