/*
 * Holds the grouped beans and a total count, and marks the bean with the greatest createTime as
 * the last one.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.comparisons.compareValues

@Keep
class MapBonList(
    @SerializedName("group_items")
    var groupItems: List<MapBonBean>? = null,

    @SerializedName("total_count")
    var totalCount: Int = 0
) {

    fun updateLastBon() {
        // sortedWith sorts a copy, so groupItems keeps its order, and flags set by earlier calls
        // stay set. createTime compares as text, so "999" sorts after "1000", and a null sorts
        // first.
        groupItems?.sortedWith(CreateTimeComparator())?.lastOrNull()?.isLastBon = true
    }

    fun getLastBon(): MapBonBean? {
        groupItems?.forEach {
            if (it.isLastBon)
                return it
        }
        return null
    }

    private class CreateTimeComparator : Comparator<MapBonBean> {
        override fun compare(o1: MapBonBean?, o2: MapBonBean?): Int {
            return compareValues(o1?.item?.createTime, o2?.item?.createTime)
        }
    }
}
