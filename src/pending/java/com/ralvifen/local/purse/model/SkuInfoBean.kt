/*
 * Immutable model of one SKU that Gson reads and Java serialization can write, holding name,
 * intro, their keys, thumbnail, count and sub type.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * showName is the only parameter without a default, so Kotlin callers must pass it; cnt defaults
 * to -1 and subType to 1.
 */
@Keep
data class SkuInfoBean(
    @SerializedName("sku_id")
    val skuId: String = "",
    @SerializedName("cnt")
    val cnt: Int = -1,
    @SerializedName("show_name")
    val showName: String,
    @SerializedName("show_name_key")
    val showNameKey: String? = "",
    @SerializedName("intro")
    val intro: String = "",
    @SerializedName("intro_key")
    val intro_key: String = "",
    @SerializedName("background_thumb_path")
    val backgroundThumbPath: String = "",
    @SerializedName("sub_type")
    val subType: Int = 1
) : Serializable
