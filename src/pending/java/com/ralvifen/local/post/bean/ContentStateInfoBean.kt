/*
 * Describes a state image: its URL, an asset id, a bound index and an optional list of
 * ContentStateAnimInfoBean animation entries.
 */
package com.ralvifen.local.post.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ContentStateInfoBean(
    @SerializedName("state_image_url")//状态图地址
    val stateImageUrl: String = "",
    @SerializedName("asset_id")//AssetID
    val assetId: String = "",
    @SerializedName("index")//绑定数字
    val index: Int = 0,
    @SerializedName("anim_info")
    val animInfo: ArrayList<ContentStateAnimInfoBean>? = null
) : Serializable
