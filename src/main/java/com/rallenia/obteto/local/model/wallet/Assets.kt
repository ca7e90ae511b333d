/*
 * Describes one owned asset, read by Gson from snake_case JSON keys.
 */
package com.rallenia.obteto.local.model.wallet

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a missing own_count key leaves ownCount at 1.
 */
@Keep
data class Assets(
    @SerializedName("sku_id")
    val skuId: String = "",
    @SerializedName("goods_id")
    val goodsId: String = "",
    @SerializedName("own_count")
    val ownCount: Int = 1,
    @SerializedName("thumb_url")
    val thumbUrl: String = "",
)
