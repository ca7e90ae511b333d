package com.rallenia.obteto.local.googleMap.viewmodel

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.local.googleMap.util.GeocoderProvider
import java.util.Locale

/**
 * 根据经纬度信息获取当前地区地名名称更新并获取对应放大等级的地名.
 */
fun MapViewModel.refreshPlaceName(context: Context, latLng: LatLng, currentZoom: Int) {
    // Geocoding runs on the calling thread.
    val geoAddress = GeocoderProvider.getGeoAddress(context, latLng.latitude, latLng.longitude, Locale.getDefault())
    if (geoAddress != null) {
        postData(mapMidPlaceNameFlow, genPlaceNameByZoom(geoAddress, currentZoom))
    } else {
        // Without a geocoded address the fixed name "Obteto" is posted, so the flow never holds a
        // stale place name.
        postData(mapMidPlaceNameFlow, "Obteto")
    }
}
