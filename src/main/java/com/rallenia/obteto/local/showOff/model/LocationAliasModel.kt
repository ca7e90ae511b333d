/*
 * Holds one Gson-parsed page of location aliases; lastItemId returns the final item's osmId, or an
 * empty string when items is empty.
 */
package com.rallenia.obteto.local.showOff.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LocationAliasModel {
    @SerializedName("show_num_thres")
    var count = 0

    @SerializedName("request_id")
    var requestId = ""

    @SerializedName("list")
    var items: List<LocationAliasItemModel> = listOf()

    @SerializedName("search_key")
    var searchKey = ""

    val lastItemId: String
        get() = items.lastOrNull()?.osmId ?: ""
}
