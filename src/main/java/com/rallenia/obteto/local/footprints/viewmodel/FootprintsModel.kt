/*
 * Gson model of a footprints map response: the marks, a map centre kept as lon and lat strings, a
 * zoom level and the enable_change_point flag.
 */
package com.rallenia.obteto.local.footprints.viewmodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.googleMap.widget.IMarker

@Keep
class FootprintsModel constructor(
    val marks: List<FootprintsMark>,
    @SerializedName("enable_change_point")
    val enableChangePoint: Boolean,
    val lon:String,
    val lat:String,
    @SerializedName("zoom_level")
    val zoomLevel:Int,
) {
    companion object {
        /**
         * Keeps only the FootprintsMark entries from the cache. For example, three cached markers
         * with one of another IMarker type give two marks, lon and lat "0", zoom 0 and change
         * point disabled.
         */
        fun newInstance(cache: List<IMarker>): FootprintsModel {
            val data = cache.filterIsInstance<FootprintsMark>()
            return FootprintsModel(data, false,"0","0",0)
        }
    }
}
