/*
 * Gets a single device location by racing three providers and caching the result. requestLocation
 * registers callbacks on a shared list, and one request at a time runs on locationScope. It starts
 * the Play services fused client, a LocationManager best provider and the network provider in
 * parallel, takes the first answer, falls back to getLastKnowLocation, then hands the result to
 * every queued callback. hookLocation, the permission check, the GPS switch and the two-minute
 * cache are checked first and can answer without any request. Helpers cover mock detection, the
 * settings screen, reporting to the server, a repeating loop and continuous fused updates.
 */
package com.rallenia.obteto.local.googleMap.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils

import androidx.core.location.LocationCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import android.util.Log
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import org.json.JSONObject

import utils.UserInfoServiceManager

object BLocationManager {

    const val TAG = "BLocationManager"
    /**
     * Each provider waits three times this (9000 ms) before giving up with null, and the Play
     * services request also uses it as its update interval.
     */
    private const val REQUEST_LOCATION_TIMEOUT = 3_000L
    /**
     * 120000 ms is the freshness window for cached and last-known fixes, and also the pause
     * between passes of requestLocationLoop.
     */
    const val LAST_LOCATION_TIME_INTERVAL = 2 * 60 * 1000L

    /**
     * TEST_LOCATION carries this provider, so checkLocationIsMock reports it as mock.
     */
    const val FAKE_PROVIDER = "Fake"
    const val HOOK_PROVIDER = "HOOK"

    /**
     * MainScope gives the main dispatcher and a supervisor job, so a failed request coroutine does
     * not cancel other coroutines in this scope.
     */
    private val locationScope = MainScope() + CoroutineName("BLocationManager")
    /**
     * Callbacks waiting on the request in flight; emptied only by invokePendingCallbacks.
     */
    private val pendingCallbacks = mutableListOf<(location: Location?) -> Unit>()
    /**
     * Set under the lock by the first caller and cleared by invokePendingCallbacks, so at most one
     * provider race runs at a time.
     */
    private var isRequestingLocation = false

    /**
     * Id of the user last sent by reportUserLocation; with force false it suppresses repeats for
     * the same user.
     */
    private var lastReportUserId = ""

    private var lastLocationCache: Location? = null
    /**
     * Time the last non-null result was stored, not the fix's own time; requestLocation compares
     * against it.
     */
    private var lastLocationTime = 0L
    private var locationLoopJob: Job? = null

    /**
     * Returned instead of null when permission is missing, GPS is off or every attempt fails;
     * isTestLocation compares against this one instance.
     */
    private val TEST_LOCATION = Location(FAKE_PROVIDER).apply {
        latitude = 0.0
        longitude = 0.0
    }

    /**
     * 供外部Hook定位
     */
    var hookLocation: Location? = null
        set(value) {
            // When non-null, requestLocation and getLastKnowLocation return this value before any
            // permission or cache check.
            Log.d(TAG, "hookLocation: $value")
            field = value
        }

    /**
     * Always calls back exactly once per call, possibly later on the main thread; concurrent
     * callers share one request and get the same result.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(activity: FragmentActivity, callback: (location: Location?) -> Unit) {
        // Copied into a local val because a var with a custom setter cannot be smart-cast after
        // the null check.
        val hookLocation = hookLocation
        if (hookLocation != null) {
            Log.i(TAG, "requestLastLocationByHook Done. $hookLocation")
            callback(hookLocation)
            return
        }
        // Only the GPS provider switch is checked, so with GPS off the caller gets TEST_LOCATION
        // even if network location works.
        if (!TrulyPermissionUtil.checkLocation(activity) || !checkGPSSwitch(activity)) {
            callback(TEST_LOCATION)
            return
        }
        // Within two minutes of the last successful store the cached value is returned, e.g.
        // stored 90000 ms ago gives 90000 < 120000, so no providers are queried.
        if (System.currentTimeMillis() - lastLocationTime < LAST_LOCATION_TIME_INTERVAL) {
            callback(lastLocationCache)
            return
        }
        // A caller arriving while a request runs only queues its callback and returns; the first
        // caller goes on to start the race.
        synchronized(this) {
            if (isRequestingLocation) {
                pendingCallbacks.add(callback)
                return
            }
            isRequestingLocation = true
        }
        pendingCallbacks.add(callback)

        // On an uncaught failure all pending callbacks get TEST_LOCATION and isRequestingLocation
        // is reset.
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Log.i(TAG, "requestLocation exception: $exception")
                invokePendingCallbacks(TEST_LOCATION)
            }
        }

        // Runs on IO; an exception from any of the three async children fails this coroutine and
        // reaches exceptionHandler.
        locationScope.launch(Dispatchers.IO + exceptionHandler) {
            Log.i(TAG, "---------------- requestLocation Start ----------------")
            // 第一次定位
            // 1. 谷歌地图库定位
            val requestLocationByMap = async { requestLocationByMap(activity) }
            // 2. 系统定位
            val requestLocationByFused = async { requestLocationByFused(activity) }
            // 3. 网络定位
            val requestLocationByNetwork = async { requestLocationByNetwork(activity) }

            // Takes whichever deferred completes first, even if it completes with null, such as a
            // Play services result without a location or a timeout.
            var location = select {
                requestLocationByMap.onAwait { it }
                requestLocationByFused.onAwait { it }
                requestLocationByNetwork.onAwait { it }
            }
            Log.i(TAG, "requestLocation select Done $location")
            // Falls back to a recent last-known fix, which may itself be null if none is under two
            // minutes old.
            if (location == null) {
                // 第二次定位
                // 当前定位失败, 获取上次定位
                location = getLastKnowLocation(activity)
                Log.i(TAG, "requestLastKnowLocation Done $location")
            }
            // The cache update and callbacks run on the main thread; lastLocationTime is advanced
            // only for a non-null location.
            withContext(Dispatchers.Main) {
                lastLocationCache = location
                if (location != null) {
                    lastLocationTime = System.currentTimeMillis()
                }
                invokePendingCallbacks(location ?: TEST_LOCATION)
            }
            // Cancels the providers that lost the race, which triggers their invokeOnCancellation
            // blocks and unregisters their listeners.
            this.coroutineContext.cancelChildren()
        }
    }

    /**
     * Suspending wrapper; the callback may arrive after the caller was cancelled, so it resumes
     * only while the continuation is still active.
     */
    suspend fun requestLocation(activity: FragmentActivity): Location? = suspendCancellableCoroutine {
        requestLocation(activity) { location ->
            if (it.isActive) it.resume(location)
        }
    }

    private fun getLocationTimeMillis(location: Location): Long {
        // Times below 10^10 are taken as seconds: 1500000000 becomes 1500000000000 ms, while
        // millisecond values pass through unchanged.
        return if (location.time < 10_000_000_000L) { // 秒级时间转换为毫秒
            location.time * 1000
        } else {
            location.time
        }
    }

    /**
     * Runs every queued callback while holding the lock, then clears the list and the in-flight
     * flag so the next call starts a fresh race.
     */
    private fun invokePendingCallbacks(location: Location) {
        synchronized(this) {
            pendingCallbacks.forEach {
                it.invoke(location)
            }
            pendingCallbacks.clear()
            isRequestingLocation = false
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun requestLocationByFused(activity: FragmentActivity): Location? {
        // Uses the platform LocationManager with the best enabled provider for the criteria;
        // returns null if no fix arrives within 9000 ms.
        return withTimeoutOrNull(REQUEST_LOCATION_TIMEOUT * 3) {
            suspendCancellableCoroutine { cont ->
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val criteria = Criteria().apply {
                    accuracy = Criteria.ACCURACY_FINE
                    isAltitudeRequired = false
                    isBearingRequired = false
                    isCostAllowed = true // 是否允许付费
                    powerRequirement = Criteria.POWER_HIGH // 耗电量
                }
                // With enabledOnly true only enabled providers are considered; an empty or null
                // answer falls back to the fused provider.
                var bestProvider = locationManager.getBestProvider(criteria, true)
                if (TextUtils.isEmpty(bestProvider)) {
                    bestProvider = LocationManager.FUSED_PROVIDER
                }
                val startTime = System.currentTimeMillis()
                val locationListener = object : AutoRemoveLocationListener(locationManager) {
                    override fun locationChanged(location: Location) {
                        // Guards against resuming twice, since a fix can arrive after the timeout
                        // cancelled the continuation.
                        if (cont.isActive && !cont.isCancelled) {
                            val interval = System.currentTimeMillis() - startTime
                            Log.i(TAG, "requestLocationByFused: $location , interval: ${interval}ms")
                            // The first lambda receives any throwable raised while resuming and
                            // resumes the continuation with it as an exception, which fails the
                            // whole race.
                            tryCatch({
                                cont.resumeWithException(it)
                            }) {
                                cont.resume(location)
                            }
                        }
                    }
                }

                // Zero minimum time and distance ask for the first available fix; the listener
                // unregisters itself when it arrives, and it is called on the main looper.
                locationManager.requestLocationUpdates(
                    bestProvider!!,
                    0L,
                    0f,
                    locationListener,
                    Looper.getMainLooper()
                )

                // Timeout or cancelChildren unregisters the listener if no fix has arrived yet.
                cont.invokeOnCancellation {
                    locationManager.removeUpdates(locationListener)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun requestLocationByMap(activity: FragmentActivity): Location? {
        // Uses the Play services fused client; returns null on timeout, and setup errors surface
        // as an exception from the caught block below.
        return withTimeoutOrNull(REQUEST_LOCATION_TIMEOUT * 3) {
            suspendCancellableCoroutine { cont ->
                try {
                    val fusedLocationProviderClient =
                        LocationServices.getFusedLocationProviderClient(activity)
                    val startTime = System.currentTimeMillis()
                    @Suppress("DEPRECATION")
                    val locationCallback = object : LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            super.onLocationResult(locationResult)
                            tryCatch {
                                // Updates are removed on the first result, so this callback
                                // resumes the continuation at most once.
                                fusedLocationProviderClient.removeLocationUpdates(this)
                            }
                            if (cont.isActive && !cont.isCancelled) {
                                tryCatch({
                                    cont.resumeWithException(it)
                                }) {
                                    // An empty locations list makes first() throw, which goes to
                                    // the error lambda and resumes with that exception.
                                    val location = locationResult.locations.first()
                                    if (location != null) {
                                        val interval = System.currentTimeMillis() - startTime
                                        Log.i(
                                            TAG,
                                            "requestLocationByMap: $location , interval: ${interval}ms"
                                        )
                                        cont.resume(location)
                                    } else {
                                        cont.resume(null)
                                    }
                                }
                            }
                        }
                    }

                    @Suppress("DEPRECATION")
                    val locationRequest = LocationRequest.Builder(
                        Priority.PRIORITY_HIGH_ACCURACY,
                        REQUEST_LOCATION_TIMEOUT
                    ).build()

                    fusedLocationProviderClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.getMainLooper()
                    )

                    cont.invokeOnCancellation {
                        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                    }
                } catch (e: Exception) {
                    if (cont.isActive) {
                        cont.resumeWithException(e)
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun requestLocationByNetwork(activity: FragmentActivity): Location? {
        // Asks the network provider directly, without the criteria lookup, and returns null after
        // 9000 ms without a fix.
        return withTimeoutOrNull(REQUEST_LOCATION_TIMEOUT * 3) {
            suspendCancellableCoroutine { cont ->
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val startTime = System.currentTimeMillis()
                val locationListener = object : AutoRemoveLocationListener(locationManager) {
                    override fun locationChanged(location: Location) {
                        if (cont.isActive && !cont.isCancelled) {
                            val interval = System.currentTimeMillis() - startTime
                            Log.i(TAG, "requestLocationByNetwork: $location ,interval: ${interval}ms")
                            cont.resume(location)
                        }
                    }
                }

                locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    0L,
                    0f,
                    locationListener,
                    Looper.getMainLooper()
                )

                cont.invokeOnCancellation {
                    locationManager.removeUpdates(locationListener)
                }
            }
        }
    }

    fun checkGPSSwitch(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        return gpsEnabled
    }

    /**
     * True for platform-flagged mock fixes and for any location whose provider is FAKE_PROVIDER,
     * including TEST_LOCATION.
     */
    fun checkLocationIsMock(location: Location): Boolean {
        return LocationCompat.isMock(location) || location.provider == FAKE_PROVIDER
    }

    /**
     * Order in which getLastKnowLocation tries providers; the first fresh fix wins even if a later
     * provider has a newer one.
     */
    private val PROVIDER_PRIORITY = arrayOf(
        LocationManager.FUSED_PROVIDER,
        LocationManager.PASSIVE_PROVIDER,
        LocationManager.NETWORK_PROVIDER,
        LocationManager.GPS_PROVIDER
    )

    /**
     * Returns only fixes under two minutes old, judged by each fix's own time; without permission
     * it returns null rather than TEST_LOCATION.
     */
    @SuppressLint("MissingPermission")
    fun getLastKnowLocation(activity: Activity): Location? {
        val hookLocation = hookLocation
        if (hookLocation != null) {
            return hookLocation
        }
        if (!TrulyPermissionUtil.checkLocation(activity)) {
            return null
        }
        val now = System.currentTimeMillis()
        // Unlike the check in requestLocation, freshness here uses the cached fix's own time, e.g.
        // a fix taken 90000 ms ago is still returned.
        if (lastLocationCache != null) {
            val locationTimeMillis = getLocationTimeMillis(lastLocationCache!!)
            val interval = now - locationTimeMillis
            if (interval < LAST_LOCATION_TIME_INTERVAL) {
                return lastLocationCache
            }
        }
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Providers absent from this device are skipped, so getLastKnownLocation is called only
        // for listed providers.
        val allProviders = locationManager.allProviders
        PROVIDER_PRIORITY.forEach {
            if (allProviders.contains(it)) {
                val lastKnownLocation = locationManager.getLastKnownLocation(it)
                if (lastKnownLocation != null) {
                    val locationTimeMillis = getLocationTimeMillis(lastKnownLocation)
                    val interval = now - locationTimeMillis
                    if (interval < LAST_LOCATION_TIME_INTERVAL) {
                        return lastKnownLocation
                    }
                }
            }
        }
        return null
    }

    fun isTestLocation(checkLocation: Location): Boolean {
        return checkLocation == TEST_LOCATION
    }

    /**
     * Opens the system location settings; a failure to start the activity is logged and ignored.
     */
    fun openGPSSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With force false nothing is sent if the current user id matches the last one reported.
     */
    fun reportUserLocation(lat: Double, lon: Double, countryCode: String? = null, force: Boolean = true) {
        if (!force) {
            if (lastReportUserId == UserInfoServiceManager.userId) {
                // 已经用当前用户ID报定位.
                return
            }
        }
        val params = hashMapOf<String, Any>(
            "lon" to lon,
            "lat" to lat
        )
        if (countryCode != null) {
            params["country_code"] = countryCode
        }
        // The id is recorded before the request completes and the result is ignored, so a failed
        // send still suppresses later non-forced reports for this user.
        lastReportUserId = UserInfoServiceManager.userId
        NetworkManager.reportUserLocation(params, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
            }

            override fun onFailure(errorMessage: String) {
            }
        })
    }

    /**
     * Only one loop runs at a time; while it is active, a later call returns and its callback is
     * never used.
     */
    fun requestLocationLoop(activity: FragmentActivity, callback: (location: Location?) -> Unit) {
        if (locationLoopJob?.isActive == true) {
            return
        }
        locationLoopJob = locationScope.launch {
            while (true) {
                // Each pass runs a full requestLocation; a cancellation thrown inside it is caught
                // here, but the following delay throws again and ends the loop.
                try {
                    val location = requestLocation(activity)
                    callback(location)
                } catch (e: Exception) {
                    // 忽略异常, 下次循环重试
                }
                delay(LAST_LOCATION_TIME_INTERVAL)
            }
        }
        // Captures this specific job so the observer cancels it when the activity is destroyed,
        // even if locationLoopJob is replaced later.
        val job = locationLoopJob
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                job?.cancel()
            }
        })
    }

    /**
     * Continuous fused updates every 10000 ms to a caller-owned callback; without permission it
     * silently does nothing, and the same callback must be passed to stopLocationUpdates.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates(context: Context, callback: LocationCallback) {
        if (!TrulyPermissionUtil.checkLocation(context)) {
            return
        }
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)
        val locationRequest = LocationRequest.create()
            .setInterval(10000)
            .setFastestInterval(10000)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            callback,
            Looper.getMainLooper()
        )
    }

    fun stopLocationUpdates(context: Context, callback: LocationCallback) {
        if (!TrulyPermissionUtil.checkLocation(context)) {
            return
        }
        tryCatch {
            val fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)
            fusedLocationProviderClient.removeLocationUpdates(callback)
        }
    }

    /**
     * One-shot listener: it unregisters itself on the first fix or when the provider is disabled,
     * then forwards the fix to locationChanged.
     */
    abstract class AutoRemoveLocationListener(locationManager: LocationManager?) : LocationListener,
        DefaultLifecycleObserver {
        var locationManager = locationManager
        abstract fun locationChanged(location: Location)

        override fun onLocationChanged(location: Location) {
            // Removal happens before dispatch, so a second fix delivered before unregistering
            // takes effect still reaches locationChanged, where the continuation guard drops it.
            this.removeSelf()
            this.locationChanged(location)
        }

        /**
         * A batch forwards only its first fix; an empty batch still unregisters, leaving the
         * waiting request to time out with null.
         */
        override fun onLocationChanged(locations: MutableList<Location>) {
            this.removeSelf()
            if (locations.isNotEmpty()) {
                this.locationChanged(locations.first())
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

        }

        override fun onProviderEnabled(provider: String) {

        }

        /**
         * Unregisters without resuming, so the waiting request ends only by timeout or by
         * cancellation.
         */
        override fun onProviderDisabled(provider: String) {
            this.removeSelf()
        }

        override fun onCreate(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onCreate(owner)
        }

        /**
         * Unregisters when an owning lifecycle is destroyed, for listeners registered as lifecycle
         * observers.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onDestroy(owner)
            this.removeSelf()
        }

        override fun onPause(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onResume(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onStop(owner)
        }

        /**
         * Clearing the manager reference makes later removeSelf calls do nothing.
         */
        private fun detachListener(listener: AutoRemoveLocationListener) {
            listener.locationManager?.removeUpdates(listener)
            listener.locationManager = null
        }

        fun removeSelf() {
            tryCatch { detachListener(this) }
        }
    }
}
