/*
 * Gson maps a completed purchase here: its order id and the item id of each bought goods entry.
 */
package com.ralvifen.local.spaceprop.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PurchaseCompleteBean {
    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("goods")
    var goods: List<GoodsItem>? = null

    class GoodsItem {

        @SerializedName("item_id")
        var itemId: String? = null
    }
}
