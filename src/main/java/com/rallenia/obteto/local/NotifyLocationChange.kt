/*
 * Turns a location JSON payload into a LocationDidChangeNotification event and may also report the
 * location. The coordinates are reverse-geocoded when possible, and the geocoded result becomes
 * the event data; otherwise the raw coordinates plus the stored region are used. When the user's
 * privacy area status is 0, the same coordinates and the event's countryCode are also reported.
 */
package com.rallenia.obteto.local

import com.rallenia.obteto.common.net.HttpOverseasConfig
import com.rallenia.obteto.local.googleMap.util.BLocationManager
import com.rallenia.obteto.local.googleMap.util.GeocoderProvider
import com.rallenia.obteto.local.map.service.LocationZapService
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import utils.UserInfoServiceManager
import utils.getMyInfo
import zap.XEventService

internal fun notifyLocationChange(activity: MainNewActivity, jsonObject: JSONObject) {
        val longitude = jsonObject.optDouble("longitude")
        val latitude = jsonObject.optDouble("latitude")
        // A missing key makes optDouble return NaN, so absent or zero coordinates end the call
        // with nothing posted or reported.
        if (latitude.isNaN() || longitude.isNaN() || latitude == 0.0 || longitude == 0.0) return
        val address = GeocoderProvider.getGeoAddress(activity, latitude, longitude)
        val jsonAddress = if (address != null) {
            // A null country code clears the stored region to an empty string.
            HttpOverseasConfig.userLocalRegion = address.countryCode ?: ""
            LocationZapService.getResultFromAddress(address)
        } else {
            null
        }
        val eventData = jsonAddress ?: JSONObject().let {
            it.put("latitude", latitude)
            it.put("longitude", longitude)
            it.put("countryCode", UserInfoServiceManager.getRegion())
            it
        }
        XEventService.postEvent(XBaseEvent("LocationDidChangeNotification", eventData))
        val isOpenPrivacy = getMyInfo().privacyAreaStatus == 0
        if (isOpenPrivacy) BLocationManager.reportUserLocation(
            latitude, longitude, eventData.optString("countryCode"), false
        )
    }
