/*
 * Gson model holding a list of Assets plus last_id and cdn_domain values.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * assetsList is a mutable ArrayList that callers can extend.
 */
@Keep
data class AssetsListBean(
  @SerializedName("assets_list")
  val assetsList: ArrayList<Assets> = ArrayList(),
  @SerializedName("last_id")
  val lastId: Long = 0,
  @SerializedName("cdn_domain")
  val cdnDomain: String = ""
)
