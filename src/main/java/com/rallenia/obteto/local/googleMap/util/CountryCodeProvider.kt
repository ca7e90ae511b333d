/*
 * Resolves a lowercase country code for a location. It tries reverse geocoding first, then the
 * default locale's country, then the telephony network country, then the last geocoded code, and
 * finally an empty string. Only a geocoder result is remembered, together with its location, and
 * any later location within 1,000 km of that spot reuses the remembered code without a new lookup.
 */
package com.rallenia.obteto.local.googleMap.util

import android.content.Context
import android.location.Location
import android.telephony.TelephonyManager

import java.util.Locale

internal class CountryCodeProvider(private val context: Context) {
    private var lastLocation: Location? = null
    private var lastCountryCode: String? = null

    fun getCountryCode(location: Location): String {
        // Return cached result if location hasn't changed significantly
        if (lastLocation != null && lastCountryCode != null) {
            // distanceTo measures in meters. A point 800 km away reuses the remembered code, while
            // one 1,200 km away triggers fresh lookups.
            if (lastLocation!!.distanceTo(location) < 1_000_000) { // 1000 km in meters
                return lastCountryCode!!
            }
        }

        // Try getting from Geocoder first
        getCountryCodeFromGeocoder(location)?.let { geocoderCountry ->
            lastLocation = location
            // The geocoder path is the only one that refreshes the remembered location and code;
            // locale and telephony answers are never cached.
            lastCountryCode = geocoderCountry
            return geocoderCountry
        }

        // Try getting from system locale
        getCountryCodeFromLocale()?.let { localeCountry ->
            return localeCountry.lowercase()
        }

        // Try getting from telephony manager
        getCountryCodeFromTelephonyManager()?.let { tmCountry ->
            return tmCountry.lowercase()
        }

        // Return last known country code as fallback
        return lastCountryCode ?: ""
    }

    /**
     * Any exception thrown during geocoding becomes null, so the caller moves on to the locale
     * step. A non-null address always yields a string, because getCountryCodeByAddress falls back
     * to the user region.
     */
    private fun getCountryCodeFromGeocoder(location: Location): String? {
        try {
            val address = GeocoderProvider.getGeoAddress(
                context,
                location.latitude,
                location.longitude
            )
            return address?.let { GeocoderProvider.getCountryCodeByAddress(it) }
        } catch (e: Exception) {
            return null
        }
    }

    private fun getCountryCodeFromLocale(): String? {
        return try {
            val locale = Locale.getDefault()
            // An empty country from the locale is still non-null, so the telephony step runs only
            // if this step throws.
            locale.country.lowercase()
        } catch (e: Exception) {
            null
        }
    }

    private fun getCountryCodeFromTelephonyManager(): String? {
        return try {
            // A failed cast or a missing service is caught and turned into null.
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.networkCountryIso.lowercase()
        } catch (e: Exception) {
            null
        }
    }
}
