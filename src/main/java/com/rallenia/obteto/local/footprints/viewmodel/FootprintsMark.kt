/*
 * One footprint marker read from JSON by Gson: show_off, show_off_ids and zoom_level come from
 * their annotated keys, while heat and latest come from the field names. Its map position and its
 * unique id both come from the embedded show-off.
 */
package com.rallenia.obteto.local.footprints.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.googleMap.bean.MapShowoffBean
import com.rallenia.obteto.local.googleMap.widget.IMarker

data class FootprintsMark(
    @SerializedName("show_off")
    val showOff: MapShowoffBean,
    @SerializedName("show_off_ids")
    val showOffIds:List<String>,
    val heat:Int,
    val latest:Boolean,
    @SerializedName("zoom_level")
    val zoomLevel:Int,

    ) : IMarker {
    override fun getPosition(): LatLng = showOff.position

    override fun uniqueId(): String {
        return showOff.showOffId
    }
}
