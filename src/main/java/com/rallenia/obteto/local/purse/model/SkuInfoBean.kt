/*
 * Gson model for one SKU entry: owned count, display name and intro with their keys, background
 * thumb path and sub type.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class SkuInfoBean(
    @SerializedName(value = "sku_id", alternate = ["asset_id"])
    val skuId: String = "",

    @SerializedName("cnt")
    val cnt: Int = -1, // 背包个数

    @SerializedName("show_name")
    val showName: String = "",

    @SerializedName("show_name_key")
    val showNameKey: String? = "",

    @SerializedName("intro")
    val intro: String = "",

    @SerializedName("intro_key")
    val intro_key: String = "",

    @SerializedName("background_thumb_path")
    val backgroundThumbPath: String = "",

    @SerializedName("sub_type")
    val subType: Int = 1,

    ) : Serializable
