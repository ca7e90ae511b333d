/*
 * Requests updates from the GPS provider and, when it is enabled, the network provider, then
 * reports the first fix from either one through an ILocationOnceCallback. The first fix removes
 * both listeners and cancels the timeout that ThreadUtils posted on the logic thread. It then
 * reverse-geocodes an English address line and delivers a LocationOnce. If the timeout fires
 * first, it removes the listeners and reports error 404 instead. Clearing callback after either
 * outcome stops a later event from reporting a second time.
 */
package common.risk

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.rallenia.obteto.common.thread.ThreadUtils

import java.lang.ref.WeakReference
import java.util.Locale

class LocationRequestOnce {

    private var locationManager: LocationManager? = null
    private var callback: ILocationOnceCallback? = null
    private var contextWeak: WeakReference<Context>? = null
    /**
     * Ten seconds in milliseconds, after which timeoutRunnable gives up on the request.
     */
    private val LOCATION_TIMEOUT: Long = 10*1000L

    private val timeoutRunnable = Runnable {
        locationManager?.removeUpdates(mGpsProviderListener)
        locationManager?.removeUpdates(mNetProviderListener)

        callback?.onError(404, "Fetch location timeout")
        callback = null
    }

    fun onRequestLocationOnce(context: Context, callback: ILocationOnceCallback) {
        // Without fine location permission, the caller gets 401 at once, and nothing is registered
        // or posted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            callback.onError(401, "No location permission")
            return
        }

        // Both values are zero, meaning no minimum time or distance between updates, so a provider
        // hands over any fix as soon as it has one.
        val lowLat = 0.toDouble()
        val minDistance = 0.toFloat()
        // The Context is held weakly so that a pending request does not keep it alive.
        // locationChanged reports 405 if the Context has since been collected.
        this.contextWeak = WeakReference(context)
        this.callback = callback
        try {
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                lowLat.toLong(),
                minDistance,
                mGpsProviderListener
            )
            if (locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true) {
                locationManager?.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    lowLat.toLong(), minDistance,
                    mNetProviderListener
                )
            }
        } catch (e: Exception) {
            // A failure here is only printed. The timeout below is still posted, so the callback
            // then receives 404 after ten seconds.
            e.printStackTrace()
        }
        ThreadUtils.postDelayed2Logic(timeoutRunnable, LOCATION_TIMEOUT)
    }

    /**
     * Both listeners forward single fixes to locationChanged and ignore batched lists and provider
     * status changes.
     */
    private val mGpsProviderListener: LocationListener = object: LocationListener {
        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onLocationChanged(location: Location) {
            locationChanged(location)
        }

        override fun onLocationChanged(locations: MutableList<Location>) {
        }
    }
    private val mNetProviderListener: LocationListener  = object: LocationListener {
        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onLocationChanged(location: Location) {
            locationChanged(location)
        }

        override fun onLocationChanged(locations: MutableList<Location>) {
        }
    }

    private fun locationChanged(location: Location) {
        // Removing both listeners and the timeout first means that whichever provider answers
        // first wins, and no second result or late 404 follows.
        locationManager?.removeUpdates(mGpsProviderListener)
        locationManager?.removeUpdates(mNetProviderListener)
        ThreadUtils.cancelTaskOnLogicThread(timeoutRunnable)

        val lat = location.latitude
        val lng = location.longitude
        val context = this.contextWeak?.get()
        if (null == context) {
            callback?.onError(405, "")
            return
        }
        // A missing Geocoder, a thrown error, or an empty result list all yield an empty address
        // rather than an error. An empty list counts because first() throws on it and the catch
        // returns "".
        val address = try {
            if (Geocoder.isPresent()) {
                // Asks for at most one English result and keeps only its first address line.
                val gcd = Geocoder(context, Locale.ENGLISH)
                gcd.getFromLocation(lat, lng, 1)?.first()?.getAddressLine(0) ?: ""
            } else {
                ""
            }
        } catch (e: Throwable) {
            ""
        }

        callback?.onResult(LocationOnce(lat, lng, address))
        callback = null
    }
}
