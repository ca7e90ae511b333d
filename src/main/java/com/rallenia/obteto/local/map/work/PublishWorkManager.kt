package com.rallenia.obteto.local.map.work

import android.content.Context
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.rallenia.obteto.local.googleMap.util.BLocationManager

/**
 * Location publishing: once the user has granted location, each location update is reported to
 * the server through [BLocationManager].
 */
object PublishWorkManager {

    private var appContext: Context? = null
    private var locationCallback: LocationCallback? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * Starts reporting the user's location; a call while it already runs does nothing. Without the
     * location permission BLocationManager registers nothing.
     */
    fun runLocationServer(context: Context) {
        if (locationCallback != null) return
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                val location = result.lastLocation ?: return
                BLocationManager.reportUserLocation(location.latitude, location.longitude)
            }
        }
        locationCallback = callback
        BLocationManager.startLocationUpdates(appContext ?: context.applicationContext, callback)
    }

    /** Stops the location reports that runLocationServer started (at log-out). */
    fun stopLocationServer(context: Context) {
        val callback = locationCallback ?: return
        locationCallback = null
        BLocationManager.stopLocationUpdates(appContext ?: context.applicationContext, callback)
    }

    /**
     * One location fix with the device state (battery, screen, network, light) for [callback],
     * through a one-shot [LocationPublishWorker].
     */
    fun requestOnceLocationInfo(context: Context, callback: IAMapLocations) {
        LocationPublishWorker(context.applicationContext, true).apply {
            setCallback(callback)
            onStart()
        }
    }
}
