/*
 * Gson model of one owned asset, mapping snake_case JSON keys to camelCase fields.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * ownCount defaults to 1 rather than 0.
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
  val thumbUrl: String = ""
)
