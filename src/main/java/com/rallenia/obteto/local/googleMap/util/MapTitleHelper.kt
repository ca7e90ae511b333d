/*
 * Builds a map title from a reverse-geocoded address, choosing coarser place names at lower zoom
 * levels. getInfoByZoom looks up one address, getContentInfoList orders its fields from street to
 * country, and getInfo walks forward from a zoom-chosen index to the first non-empty name. Every
 * failure path returns "Obteto".
 */
package com.rallenia.obteto.local.googleMap.util

import android.location.Address
import android.location.Geocoder
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.MainApp
import java.util.Locale

class MapTitleHelper {

    /**
     * Created on first lookup with the application instance and the default locale.
     */
    private val geocoder by lazy { Geocoder(MainApp.instance, Locale.getDefault()) }

    private fun getContentInfoList(address: Address): ArrayList<String> {
        // Always five entries, street at index 0 through country at index 4; missing fields become
        // empty strings so the indices stay fixed.
        val infoList = arrayListOf<String>()
        infoList.add(address.thoroughfare ?: "")//街区
        infoList.add(address.subLocality ?: "")//子行政区
        infoList.add(address.locality ?: "")//城市
        infoList.add(address.adminArea ?: "")
        infoList.add(address.countryName ?: "")
        return infoList
    }

    /**
     * Returns the first non-empty entry at or after start, falling back to "Obteto" when every one
     * is empty.
     */
    private fun getInfo(
        start: Int,
        infoList: List<String>
    ): String {
        val maxHigh = infoList.size
        if (start >= infoList.size) return "Obteto"
        for (i in start until maxHigh) {
            if (infoList[i].isNotEmpty()) {
                return infoList[i]
            }
        }
        return "Obteto"
    }

    fun getInfoByZoom(
        lat: Double,
        lon: Double,
        zoom: Float
    ) =
        try {
            // Blocking call that may throw or return null or empty; both fall back to "Obteto".
            val addressList = geocoder.getFromLocation(lat, lon, 1)
            //取第一个匹配的地址
            val address = addressList?.firstOrNull() ?: return "Obteto"
            val infoList = getContentInfoList(address)
            // Truncates, e.g. 12.9 gives level 12.
            val level = zoom.toInt()
            when {
                // Below 6 only the country is used, returned as is even when empty.
                level < 6 -> infoList.last()
                // Levels 6 and 7 start at the admin area (index 3) and fall back to the country.
                level < 8 -> getInfo(infoList.size - 2, infoList)
                // Levels 8 to 12 start at the city (index 2).
                level < 13 -> getInfo(infoList.size - 3, infoList)
                // Levels 13 and 14 start at the sub-locality, 15 to 17 at the street, and 18 or
                // more give "Obteto"; e.g. zoom 16.4 with no street name yields the sub-locality.
                level < 15 -> getInfo(1, infoList)
                level < 18 -> getInfo(0, infoList)
                else -> "Obteto"
            }

        } catch (t: Exception) {
            LogUtils.e("TAG", " getInfoByZoom " + t.message)
            "Obteto"
        }
}
