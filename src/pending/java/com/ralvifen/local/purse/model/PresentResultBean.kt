/*
 * Holds a gift order response: the order id and the items that failed, each with its reason and
 * price.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PresentResultBean {
    @SerializedName("order_id")
    var orderId: String = ""

    @SerializedName("fail_list")
    var failList: ArrayList<FailSkuBean>? = null


    class FailSkuBean {
        @SerializedName("sku_id")
        var skuId: String = ""

        @SerializedName("snapshot_id")
        var snapshotId: String = ""

        /**
         * Defaults to 1 when fail_reason is absent, as in GoodsPurchaseResultBean.
         */
        @SerializedName("fail_reason")
        var failReason = 1

        @SerializedName("price")
        var price = 0
    }
}
