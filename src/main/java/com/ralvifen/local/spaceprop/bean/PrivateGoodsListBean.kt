/*
 * Holds one page of goods items with last_id and total; when page_size is absent, Gson keeps the
 * default 30.
 */
package com.ralvifen.local.spaceprop.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PrivateGoodsListBean  {

    @SerializedName("data")
    @Keep
    var data: List<PropGoodsItemBean>? = null
    @SerializedName("last_id")
    @Keep
    var lastId = 0
    @SerializedName("total")
    @Keep
    var total = 0
    @SerializedName("page_size")
    @Keep
    var pageSize = 30

}
