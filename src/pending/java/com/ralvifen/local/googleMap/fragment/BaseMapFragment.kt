/*
 * Base fragment that holds a Google map once it arrives through setupMap, building the gesture
 * helper and wrapper and then calling the onMapSetUp hook. Readiness means mapWrapper has been
 * assigned, and mapCenter and every camera method check it first, returning null or doing nothing
 * before setup. moveToLastLocation fetches the last known location asynchronously, checking
 * permission first and readiness again when the result arrives.
 */
package com.ralvifen.local.googleMap.fragment

import android.annotation.SuppressLint
import android.graphics.Point
import android.location.Location
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.ralvifen.local.googleMap.viewmodel.MapViewModel
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import unnamed.LocationViewModel
import unnamed.MapGestureHelper
import unnamed.MapWrapper
import unnamed.animateTo
import unnamed.moveTo
import unnamed.pp

abstract class BaseMapFragment<VB : pp> : AMapFragment<VB>() {

    /**
     * Runs at the end of setupMap, after both helpers are assigned, so overrides can use
     * mapWrapper and mapGestureHelper.
     */
    open fun onMapSetUp() {
    }

    lateinit var mapWrapper: MapWrapper
    lateinit var mapGestureHelper: MapGestureHelper

    /**
     * Center of the visible region's bounds, or null until setupMap has run.
     */
    val mapCenter: LatLng?
        get() = if (!isMapReady()) {
            null
        } else {
            mapWrapper.googleMap.visibleRegion.latLngBounds.center
        }

    private val point by lazy {
        Point(0, 0)
    }

    override fun setupMap(googleMap: GoogleMap) {
        mapGestureHelper = MapGestureHelper(googleMap.uiSettings)
        mapWrapper = MapWrapper(googleMap)
        // The hook comes after mapWrapper is assigned so isMapReady is already true inside it.
        onMapSetUp()
    }

    /**
     * Checked before every mapWrapper access, since reading an unassigned lateinit property
     * throws.
     */
    fun isMapReady() = ::mapWrapper.isInitialized

    // Shared with the host activity when attached, otherwise scoped to this fragment
    val mapViewModel: MapViewModel by lazy {
        val store = activity?.viewModelStore ?: viewModelStore
        ViewModelProvider(store, defaultViewModelProviderFactory).get(MapViewModel::class.java)
    }

    val locationViewModel: LocationViewModel by viewModels()

    fun moveToLatLng(
        latitude: Double,
        longitude: Double,
        zoom: Float
    ) {
        // Calls made before setup are dropped, not queued for later.
        if (!isMapReady()) return
        mapWrapper.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    latitude,
                    longitude
                ), zoom
            )
        )
    }

    fun moveToLocation(
        location: Location,
        zoom: Float
    ) {
        if (!isMapReady()) return
        mapWrapper.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    location.latitude,
                    location.longitude
                ), zoom
            )
        )
    }

    @SuppressLint("MissingPermission")  // We check the permission before using
    fun moveToLastLocation(
        zoom: Float,
        animate: Boolean
    ) {
        val activity = activity ?: return
        if (!TrulyPermissionUtil.hasLocationPermission(activity)) return
        // Passing the activity scopes the listener to it, so the callback is removed when the
        // activity stops.
        LocationServices.getFusedLocationProviderClient(activity).lastLocation.addOnCompleteListener(
            activity
        ) { task: Task<Location> ->
            if (!task.isSuccessful || !isMapReady()) return@addOnCompleteListener
            // The provider can report no last location, in which case the camera stays put.
            val location = task.result ?: return@addOnCompleteListener
            when (animate) {
                true -> mapWrapper.animateTo(location, zoom)
                false -> mapWrapper.moveTo(location, zoom)
            }
        }
    }
}
