/*
 * Carries one animation entry's identifiers, plus optional campaign and price text.
 */
package com.rallenia.obteto.local.post.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keys match exactly, so AssetId and Index must arrive capitalised; campaignId and price stay null
 * when absent.
 */
data class ContentStateAnimInfoBean(
    @SerializedName("AssetId")
    val assetId: String = "",
    @SerializedName("Index")
    val index: Int = 0,
    @SerializedName("sku_id")
    val skuId: String = "",
    @SerializedName("snapshot_id")
    val snapshotId: String = "",
    @SerializedName("campaign_id")
    val campaignId: String? = null,
    @SerializedName("price")
    val price: String? = null,
) : Serializable
