/*
 * Gson model for a list of coin packages: the list key fills coinMealList with CoinMealInfoBean
 * entries, and cdn_domain is read next to that list as a single string.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CoinMealResultBean {

    @SerializedName("list")
    var coinMealList: List<CoinMealInfoBean>? = null

    @SerializedName("cdn_domain")
    var cdnDomain: String = ""


    /**
     * Declared without inner, so it holds no reference to the outer object and Gson can build each
     * entry by itself.
     */
    class CoinMealInfoBean {
        @SerializedName("coin_id")
        var coinId: String = ""

        @SerializedName("coin_num")
        var coinNum = 0

        @SerializedName("img")
        var img: String = ""

        /**
         * Starts at -1, while the two coin prices below start at 0, so an absent price key keeps
         * -1.
         */
        @SerializedName("price")
        var price = -1L

        @SerializedName("ori_coin_price") //原始价格
        var oriCoinPrice: Long = 0

        @SerializedName("coin_price") //当前价格
        var coinPrice: Long = 0

        @SerializedName("sku_id")
        var skuId: String = ""

        @SerializedName("snapshot_id")
        var snapshotId: String = ""

        @SerializedName("rate_off")
        var rateOff = 0

        @SerializedName("currency_mark") //货币名称，如USD
        var currencyMark: String = ""

        @SerializedName("product_id")
        var productId: String = ""

        @SerializedName("sub_type")
        var subType = 1

        /**
         * Has no SerializedName, so Gson matches it by its field name; it starts false for every
         * parsed entry.
         */
        var isSelected = false
    }
}
