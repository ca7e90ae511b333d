/*
 * Extends BaseResourceItemBean with dress-up state read from JSON: four flags that default to
 * false, plus three nullable nested objects for color, color shade and collocation.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.ralvifen.local.recourse.BaseResourceItemBean
import com.google.gson.annotations.SerializedName

@Keep
class DressUpAssetItemBean : BaseResourceItemBean() {

    @SerializedName("cannot_wear")
    var canNotWear: Boolean = false

    @SerializedName("need_update")
    var needUpdate: Boolean = false

    @SerializedName("is_loading")
    var isLoading: Boolean = false

    @SerializedName("unsupported")
    var unsupported: Boolean = false

    /**
     * Both color fields share the DressUpColorItemBean type and stay null when their keys are
     * missing.
     */
    @SerializedName("color_info")
    var colorInfo: DressUpColorItemBean? = null

    @SerializedName("color_shade_info")
    var colorShadeInfo: DressUpColorItemBean? = null

    @SerializedName("collocation_info")
    var collocationInfo: DressUpCollocationInfoBean? = null

}
