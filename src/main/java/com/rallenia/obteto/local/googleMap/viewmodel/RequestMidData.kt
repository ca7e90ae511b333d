/*
 * Requests map place data using the visible bounds, the active filter and the location, then on
 * the main thread publishes the result and may move the camera.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.R
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.AppStateObservable
import utils.UserInfoServiceManager

internal suspend fun MapViewModel.requestMidData(screenLatlon: HashMap<String, Double>, currentLocation: Location?, lat: Double?, lon: Double?, level: Int) {
    val map = HashMap<String, Any>()
    map["bounding_box"] = screenLatlon
    map["screen_value"] = filterItem.screenValue
    map["screen_type"] = filterItem.screenType
    map["is_permissions"] = TrulyPermissionUtil.checkLocation(AppStateObservable.topActivity)
    // Without a device location, the user's region, lowercased, stands in for the country code.
    val countryCode = if (currentLocation == null) UserInfoServiceManager.region.lowercase() else getCountryCode(currentLocation.latitude, currentLocation.longitude)
    map["country_code"] = countryCode
    // Both coordinates must be present and nonzero; otherwise the device location is sent, or 0.0
    // when there is none.
    if (lat != null && lon != null && (lat != 0.0 && lon != 0.0)) {
        map["lat"] = lat
        map["lon"] = lon
    } else {
        map["lat"] = currentLocation?.latitude ?: 0.0
        map["lon"] = currentLocation?.longitude ?: 0.0
    }
    map["level"] = level
    map["current_lon"] = currentLocation?.longitude ?: 0.0
    map["current_lat"] = currentLocation?.latitude ?: 0.0
    // A null response ends the call without posting anything.
    val placeInfo = requestMapMidData(map) ?: return
    placeInfo.requestParams = map
    // Places without keywords are dropped before the empty-list check below.
    placeInfo.placeList.removeIf { it.keywordsList.isEmpty() }
    withContext(Dispatchers.Main) {
        // A result whose filter no longer matches the current one is discarded.
        if (filterItem.screenType == placeInfo.screenType && filterItem.screenValue == placeInfo.screenValue) {
            if (placeInfo.placeList.isEmpty() && placeInfo.screenType == 1) {
                if (canShowToast) {
                    ToastUtils.show(R.string.map_topic_introduction_noactive_toast)
                }
                // The no-results toast shows only while canShowToast is true, and this branch then
                // clears it.
                canShowToast = false
                postMapMidData(level, placeInfo)
            } else {
                postMapMidData(level, placeInfo)
                // The camera moves only when the configured location has a nonzero lat, lon and
                // zoom level.
                placeInfo.configLocation?.takeIf { c -> c.lat != 0.0 && c.lon != 0.0 && c.level != 0 }?.let {
                    val cameraUpdate =
                        CameraUpdateFactory.newLatLngZoom(LatLng(it.lat, it.lon), it.level.toFloat())
                    animateCamera(cameraUpdate)
                }
            }
        }
    }
}
