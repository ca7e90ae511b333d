/*
 * Gson-mapped list of MapShowoffBean items with a total count and a next_id string.
 */
package com.rallenia.obteto.local.profile.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.googleMap.bean.MapShowoffBean

/**
 * The list reads from either showoff_list or show_off_list, so both JSON key spellings fill
 * showoffList.
 */
@Keep
data class ProfileShowoffListModel(
    @SerializedName(value = "showoff_list", alternate = ["show_off_list"])
    val showoffList: List<MapShowoffBean>,
    @SerializedName("showoff_total")
    val showoffTotal: Int,
    @SerializedName("next_id")
    val nextId: String,
)
