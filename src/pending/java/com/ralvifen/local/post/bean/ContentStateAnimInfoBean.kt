/*
 * Carries one animation entry for a state image, keyed by asset id and index, with SKU, snapshot,
 * campaign and price strings.
 */
package com.ralvifen.local.post.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContentStateAnimInfoBean(
    @SerializedName("AssetId", alternate = [])
    val assetId: String="",
    @SerializedName("Index")
    val index: Int=0,
    @SerializedName("sku_id")
    val skuId: String="",
    @SerializedName("snapshot_id")
    val snapshotId: String="",
    @SerializedName("campaign_id")
    val campaignId: String? = null,
    @SerializedName("price")
    val price: String? = null
): Serializable
