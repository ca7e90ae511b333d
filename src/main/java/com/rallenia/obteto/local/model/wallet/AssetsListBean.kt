/*
 * One batch of owned assets, returned with a lastId and a CDN domain.
 */
package com.rallenia.obteto.local.model.wallet

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave an empty list, lastId 0 and an empty domain.
 */
@Keep
data class AssetsListBean(
    @SerializedName("assets_list")
    val assetsList: ArrayList<Assets> = arrayListOf(),
    @SerializedName("last_id")
    val lastId: Long = 0L,
    @SerializedName("cdn_domain")
    val cdnDomain: String = "",

    )
