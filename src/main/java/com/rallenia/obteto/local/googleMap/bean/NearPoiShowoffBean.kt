/*
 * Pairs map point-of-interest info with location geo info; either may be null.
 */
package com.rallenia.obteto.local.googleMap.bean

data class NearPoiShowoffBean(
    val mapPoiInfo: MapPoiBean?,
    val locationInfo: LocationGeoInfo?,
)
