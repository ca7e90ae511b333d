/*
 * Turns a coordinate into a short map title: it reverse-geocodes one address, orders five of its
 * fields from street to country, and lets the zoom level choose how far along that list to look. A
 * failed lookup, no result or an all-empty tail gives the fixed title "Mapora".
 */
package com.ralvifen.local.googleMap.util

import android.location.Address
import android.location.Geocoder
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.MainApp
import java.util.Locale

class MapTitleHelper {

    private val geocoder by lazy { Geocoder(MainApp.getAppContext(), Locale.getDefault()) }

    /**
     * Zoom is truncated, so 10.7 gives 10 and a start index of 5 - 3 = 2, and the title is
     * locality, else adminArea, else countryName.
     */
    fun resolveTitle(lat: Double, lng: Double, zoom: Float): String {
        val address = try {
            geocoder.getFromLocation(lat, lng, 1)?.firstOrNull() ?: return "Mapora"
        } catch (e: Exception) {
            LogUtils.e("TAG", " getInfoByZoom ${e.message}")
            return "Mapora"
        }

        val addressParts = extractAddressParts(address)

        // 缩放级别越大，显示的地址越精确
        return when (zoom.toInt()) {
            in Int.MIN_VALUE..5 -> addressParts.last()
            in 6..7 -> firstNonEmpty(addressParts.size - 2, addressParts)
            in 8..12 -> firstNonEmpty(addressParts.size - 3, addressParts)
            in 13..14 -> firstNonEmpty(1, addressParts)
            in 15..17 -> firstNonEmpty(0, addressParts)
            else -> "Mapora"
        }
    }

    private fun extractAddressParts(address: Address): ArrayList<String> {
        return arrayListOf(
            address.thoroughfare ?: "",
            address.subLocality ?: "",
            address.locality ?: "",
            address.adminArea ?: "",
            address.countryName ?: ""
        )
    }

    /**
     * Scans toward less specific fields; a start index at or past the end returns the fallback.
     */
    private fun firstNonEmpty(startIndex: Int, list: List<String>): String {
        if(startIndex >= list.size) return "Mapora"
        for (i in startIndex until list.size) {
            if (list[i].isNotEmpty()) return list[i]
        }
        return "Mapora"
    }
}
