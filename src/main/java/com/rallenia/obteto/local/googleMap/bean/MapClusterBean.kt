/*
 * Holds the marker lists that Gson fills from a response and converts between them and a flat
 * IMarker list. newInstance splits a mixed list by concrete type and leaves the config at its
 * default. requestMarkers joins the lists back in poi, aoi, showoff order.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.googleMap.widget.IMarker

@Keep
class MapClusterBean(
    @SerializedName("poi_space_list")
    var poiSpaceList: List<MapPoiBean> = emptyList(),
    @SerializedName("aoi_list")
    var aoiList: List<MapAoiBean> = emptyList(),
    @SerializedName("showoff_list")
    var showoffBean: List<MapShowoffBean> = emptyList(),
    @SerializedName("config_location")
    var poiSpaceConfig: PoiSpaceConfig? = PoiSpaceConfig()
) {

    companion object {
        /**
         * Items of any other IMarker type are dropped.
         */
        fun newInstance(list: List<IMarker>): MapClusterBean {
            return MapClusterBean(
                list.filterIsInstance<MapPoiBean>(),
                list.filterIsInstance<MapAoiBean>(),
                list.filterIsInstance<MapShowoffBean>()
            )
        }
    }

    fun requestMarkers(filterState: String): List<IMarker> {
        return this.poiSpaceList + aoiList + showoffBean
    }
}
