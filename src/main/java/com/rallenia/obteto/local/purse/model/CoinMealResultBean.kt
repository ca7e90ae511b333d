/*
 * Gson model for the coin recharge package list. It holds the packages and a CDN domain. Every
 * field is initialized inline, so Gson's no-argument construction keeps these defaults whenever
 * the JSON leaves a key out.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 金币充值列表返回值
 */
@Keep
class CoinMealResultBean {
    /**
     * This stays null rather than empty when the response has no "list" key, so callers must check
     * for null.
     */
    @SerializedName("list")
    var coinMealList: List<CoinMealInfoBean>? = null

    @SerializedName("cdn_domain")
    var cdnDomain: String = ""

    /**
     * This is a nested class, not an inner one, so Gson can build it with no outer instance. If
     * the JSON has no "price" or "sub_type" key, the fields keep -1 and 1.
     */
    class CoinMealInfoBean {
        //金币套餐id
        @SerializedName("coin_id")
        var coinId: String = ""

        //金币套餐数量
        @SerializedName("coin_num")
        var coinNum: Int = 0

        //金币套餐参考价格
        @SerializedName("ori_coin_price")
        var oriCoinPrice: Long = 0

        //金币套餐实际价格
        @SerializedName("coin_price")
        var coinPrice: Long = 0

        //优惠折扣
        @SerializedName("rate_off")
        var rateOff: Int = 0

        //金币套餐封面
        @SerializedName("img")
        var img: String = ""

        //价格展示，为空不用展示、
        @SerializedName("price")
        var price: Long = -1

        //商品id，google使用
        @SerializedName("product_id")
        var productId: String = ""

        //人民币是¥，美元是$
        @SerializedName("currency_mark")
        var currencyMark: String = ""

        //苹果商品id
        @SerializedName("sku_id")
        var skuId: String = ""

        //第三方支付商品快照id
        @SerializedName("snapshot_id")
        var snapshotId: String = ""

        //商品子类型
        @SerializedName("sub_type")
        var subType: Int = 1

        //商品格式化价格
        @SerializedName("formatted_price")
        var formattedPrice: String = ""

        //商品定价货币码：CNY-人民币 USD-美元
        @SerializedName("price_currency_code")
        var priceCurrencyCode: String = ""

        //是否选中了,默认false
        var isSelected = false
    }
}
