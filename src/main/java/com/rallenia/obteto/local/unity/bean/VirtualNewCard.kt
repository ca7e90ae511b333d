/*
 * Groups user and card data with an update time, parsed from one JSON object.
 */
package com.rallenia.obteto.local.unity.bean

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
data class VirtualNewCard(
    @SerializedName("user_info")
    val userInfo: UserInfo,
    @SerializedName("card_info")
    val cardInfo: VirtualCardInfo,
    @SerializedName("user_asset")
    val userAsset: JsonObject,
    @SerializedName("update_time")
    val updateTime: Long,
)
