/*
 * Private suspend extension that hands a zoom level and map center to getBuzz.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.google.android.gms.maps.model.LatLng

private suspend fun MapViewModel.buzzTask(zoom: Int, center: LatLng) = getBuzz(zoom, center)
