/*
 * Contract for a map layer's visibility and data loading; loadData takes a nullable position.
 */
package com.rallenia.obteto.local.googleMap.map

import com.google.android.gms.maps.model.LatLng

interface IModelMap {
    fun hide()

    fun show()

    fun loadData(latLon: LatLng?)
}
