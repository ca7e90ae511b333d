/*
 * Private suspend extension that hands a zoom level and map center to getGift.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.google.android.gms.maps.model.LatLng

private suspend fun MapViewModel.giftTask(zoom: Int, center: LatLng) = getGift(zoom, center)
