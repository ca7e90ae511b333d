/*
 * Wraps one goods-detail result: a CDN domain string and the detail object, which stays null if
 * absent.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

// 获取商品详情结果业务Bean
@Keep
class GoodInfoResultBean {
    @SerializedName("cdn_domain")
    var cdnDomain = ""

    @SerializedName("detail")
    var detail: GoodsDetailsBean? = null
}
