/*
 * Private suspend extension that hands a zoom level and map center to getBattery.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.google.android.gms.maps.model.LatLng

private suspend fun MapViewModel.batteryTask(zoom: Int, center: LatLng) = getBattery(zoom, center)
