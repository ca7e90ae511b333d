/*
 * Gson maps one page of prop goods here, with a last_id cursor and a page limit defaulting to 30.
 */
package com.ralvifen.local.spaceprop.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PropGoodsListBean {
    @SerializedName("list")
    var assetList: List<PropGoodsItemBean>? = null

    @SerializedName("last_id")
    var lastId = 0
    var sortName: String? = null

    @SerializedName("limit")
    var limit = 30

}
