package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class MapBonList(
    @SerializedName("group_items")
    var groupItems: List<MapBonBean>? = null,
    @SerializedName("total_count")
    var totalCount: Int = 0,
) {

    /**
     * Marks the group item with the latest create time as the last Bon.
     */
    fun updateLastBon() {
        // Sorts createTime as strings, so values of different digit counts order lexically; items
        // with null createTime sort first. Flags already set on other items are not cleared.
        groupItems?.sortedBy { it.item?.createTime }?.lastOrNull()?.let {
            it.isLastBon = true
        }
    }


    /**
     * Returns the first flagged item, expected after updateLastBon.
     */
    fun getLastBon(): MapBonBean? {
        return groupItems?.firstOrNull {
            it.isLastBon
        }
    }

}
