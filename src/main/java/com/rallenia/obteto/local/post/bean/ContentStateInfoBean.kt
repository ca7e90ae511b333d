/*
 * Describes a state image with its asset and index, plus animation entries.
 */
package com.rallenia.obteto.local.post.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * animInfo stays null, not empty, when anim_info is absent.
 */
data class ContentStateInfoBean(
    @SerializedName("state_image_url") val stateImageUrl: String = "",
    @SerializedName("asset_id") val assetId: String = "",
    @SerializedName("index") val index: Int = 0,
    @SerializedName("anim_info") val animInfo: ArrayList<ContentStateAnimInfoBean>? = null,
) : Serializable
