/*
 * Gson maps one bought goods record here, with product and stock numbers, business type and id,
 * owner, version, prop id, status and timestamps.
 */
package com.ralvifen.local.spaceprop.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class SingleGoodsItemBean {
    @SerializedName("id")
    var id = 0

    @SerializedName("order_item_id")
    var orderItemId: String? = null

    @SerializedName("spu_no")
    var spuNo: String? = null

    @SerializedName("sku_no")
    var skuNo: String? = null

    @SerializedName("biz_type")
    var bizType = 0

    @SerializedName("biz_id")
    var bizId: String? = null

    /**
     * Unlike the other string ids, this defaults to the string "0" rather than null when the key
     * is absent.
     */
    @SerializedName("user_id")
    var userId = "0"

    @SerializedName("sku_version")
    var skuVersion: String? = null

    @SerializedName("prop_id")
    var propId: String? = null

    @SerializedName("status")
    var status = 0

    @SerializedName("create_time")
    var createTime: String? = null

    @SerializedName("update_time")
    var updateTime: String? = null

    /**
     * The deleted flag is kept as an int from JSON, not as a boolean.
     */
    @SerializedName("is_deleted")
    var isDeleted = 0

}
