/*
 * Result of sending a gift: the order id plus an optional list of SKUs that failed, each with a
 * reason code, SKU and snapshot ids, and a price.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
class PresentResultBean {

    @SerializedName("order_id")
    var orderId: String = ""


    @SerializedName("fail_list")
    var failList: ArrayList<FailSkuBean>? = null

    class FailSkuBean(){
        /**
         * Defaults to 1 when the reason is absent.
         */
        @SerializedName("fail_reason")
        var failReason: Int = 1

        @SerializedName("sku_id")
        var skuId: String = ""

        @SerializedName("snapshot_id")
        var snapshotId: String = ""

        @SerializedName("price")
        var price: Int = 0
    }
}
