/*
 * Gson result pairing an optional goods detail, null when missing, with a CDN prefix string
 * defaulting to empty.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GoodInfoResultBean {

    /**
     * 商品详情
     */
    @SerializedName("detail")
    var detail: GoodsDetailsBean? = null

    /**
     * 图片地址CDN前缀
     */
    @SerializedName("cdn_domain")
    var cdnDomain: String = ""
}
