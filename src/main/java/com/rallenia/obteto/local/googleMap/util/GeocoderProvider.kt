/*
 * Reverse-geocodes coordinates through two cache levels: an in-process map first, then a database
 * table reached through GeoCacheDao, and only then the platform Geocoder. Cache keys round both
 * coordinates to four decimals and add the locale's language. Addresses are stored as JSON through
 * toJson and fromJson. The object also formats a LatLng as a degrees-and-minutes string.
 */
package com.rallenia.obteto.local.googleMap.util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.text.TextUtils

import com.google.android.gms.maps.model.LatLng

import common.db.ObtetoDatabase
import common.db.dao.GeoCacheDao
import common.db.table.GeoCacheEntity

import java.util.Locale

import kotlin.math.abs

import org.json.JSONObject

import utils.UserInfoServiceManager

object GeocoderProvider {
    const val MAX_CACHE_SIZE = 200
    /**
     * Entries are added to this map but never removed in this object; MAX_CACHE_SIZE is checked
     * only against the database row count.
     */
    private val cache = LinkedHashMap<String, Address>()

    private fun checkAddressSuccess(address: Address?): Boolean {
        return address != null && !TextUtils.isEmpty(address.countryCode)
    }
    /**
     * optString gives an empty string for a missing key and optDouble gives NaN, so a partial
     * record still produces an Address.
     */
    private fun fromJson(json: String): Address {
        val obj = JSONObject(json)
        val addr = Address(Locale.forLanguageTag(obj.optString("locale")))
        addr.countryCode = obj.optString("countryCode")
        addr.countryName = obj.optString("countryName")
        addr.adminArea = obj.optString("adminArea")
        addr.featureName = obj.optString("featureName")
        addr.subLocality = obj.optString("subLocality")
        addr.locality = obj.optString("locality")
        addr.thoroughfare = obj.optString("thoroughfare")
        addr.setAddressLine(0, obj.optString("addressLine"))
        addr.postalCode = obj.optString("postalCode")
        addr.latitude = obj.optDouble("latitude")
        addr.longitude = obj.optDouble("longitude")
        return addr
    }

    fun toJson(address: Address): String {
        val json = JSONObject()
        json.put("adminArea", address.adminArea)
        // The stored country code is lowercased, or replaced by the user region when it is missing
        // or "0".
        json.put("countryCode", GeocoderProvider.getCountryCodeByAddress(address))
        json.put("countryName", address.countryName)
        json.put("featureName", address.featureName)
        json.put("subLocality", address.subLocality)
        json.put("locality", address.locality)
        json.put("thoroughfare", address.thoroughfare)
        json.put("addressLine", address.getAddressLine(0))
        json.put("postalCode", address.postalCode)
        json.put("latitude", address.latitude)
        json.put("longitude", address.longitude)
        json.put("locale", address.locale.toLanguageTag())
        return json.toString()
    }

    private val geoCacheDao: GeoCacheDao = ObtetoDatabase.db.geoCacheDao()

    private fun getCacheKey(lat: Double, lon: Double, locale: Locale): String {
        // Uses the default locale, so the decimal separator follows device settings. For 35.68951,
        // 139.69171 and English, the key is geo_35.6895_139.6917_en.
        val formattedLat = String.format("%.4f", lat)
        val formattedLon = String.format("%.4f", lon)
        return "geo_${formattedLat}_${formattedLon}_${locale.language}"
    }

    fun tryCleanOldEntries() {
        // The clean-up runs only when the table holds more than 200 rows.
        if (geoCacheDao.getCount() > MAX_CACHE_SIZE) {
            geoCacheDao.cleanOldEntries()
        }
    }

    fun getGeoAddress(
        context: Context, latitude: Double, longitude: Double, locale: Locale = Locale.ENGLISH
    ): Address? {

        // Rounds through US formatting so the key is stable, for example 35.68956 becomes 35.6896.
        // The Geocoder call further down still uses the unrounded latitude and longitude.
        val formattedLat = String.format(Locale.US, "%.4f", latitude).toDouble()
        val formattedLon = String.format(Locale.US, "%.4f", longitude).toDouble()
        val key = getCacheKey(formattedLat, formattedLon, locale)
        // A memory hit counts only if it has a country code.
        if (cache.containsKey(key) && checkAddressSuccess(cache[key])) {
            return cache[key]
        }
        tryCleanOldEntries()

        val cached = geoCacheDao.getAddress(key)
        cached?.let {
            try {
                // A null stored JSON or malformed JSON throws, the error is swallowed, and the
                // lookup falls through to the Geocoder.
                val addr = fromJson(it.address!!)
                if (checkAddressSuccess(addr)) {
                    cache[key] = addr
                    // Each database hit stamps the current time on that row.
                    geoCacheDao.updateLastUpdated(key, System.currentTimeMillis())
                    return addr
                }
            } catch (e: Exception) {
            }
        }


        var result: Address? = null
        try {
            val geocoder = Geocoder(context, locale)
            // getFromLocation is a blocking call that may need the network.
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            val address = addresses?.firstOrNull()

            // An address is cached only when it has both a country code and a country name, but an
            // incomplete address is still returned.
            if (address != null && !TextUtils.isEmpty(address.countryCode) && !TextUtils.isEmpty(address.countryName)) {
                cache[key] = address
                geoCacheDao.insertAddress(GeoCacheEntity(key, toJson(address)))
            }
            result = address
        } catch (e: Exception) {

        }
        return result
    }

    fun getCountryCodeByAddress(geocoder: Address?): String {

        // Missing, empty or "0" codes all fall back to UserInfoServiceManager.getRegion.
        if (geocoder == null || TextUtils.isEmpty(geocoder.countryCode) || geocoder.countryCode == "0") {
            return UserInfoServiceManager.getRegion()
        }
        return geocoder.countryCode.lowercase()
    }


    /**
     * For 35.6895: degrees are 35, minutes are 0.6895 × 60 = 41.37, truncated to 41, giving
     * 35°41′. The sign is dropped because the caller appends the direction letter.
     */
    private fun convertToDegreesMinutesSeconds(coordinate: Double): String {
        val degrees = abs(coordinate).toInt()
        val minutesDecimal = (abs(coordinate) - degrees) * 60
        val minutes = minutesDecimal.toInt()
        val secondsDecimal = (minutesDecimal - minutes) * 60
        val seconds = abs(secondsDecimal) // 使用正数，方向由NSEW标识
        return "${degrees}°${minutes}′"
    }

    fun latlngToDMS(latlng: LatLng): String {
        val latitude = latlng.latitude
        val longitude = latlng.longitude

        // 判断南北半球
        val latDirection = if (latitude > 0) "N" else "S"
        // 判断东西半球
        val lngDirection = if (longitude > 0) "E" else "W"

        // 纬度转换
        val latDMS = convertToDegreesMinutesSeconds(latitude)
        // 经度转换
        val lngDMS = convertToDegreesMinutesSeconds(longitude)


        return "$latDMS$latDirection $lngDMS$lngDirection"
    }


}
