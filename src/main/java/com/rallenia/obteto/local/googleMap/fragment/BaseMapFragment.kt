/*
 * Base fragment for Google Map screens that sets up the map once it is created and offers helpers
 * to move its camera. onMapCreate wraps the GoogleMap in a MapWrapper and builds a
 * MapGestureHelper from the map's UI settings. It then applies the default style, shares the
 * wrapper through the activity-scoped MapViewModel and calls the initMapViewListener hook. The
 * camera helpers turn a latitude/longitude or a Location plus a zoom level into a newLatLngZoom
 * update, applied with or without animation. Most helpers return quietly before onMapCreate has
 * run, but locationToTarget and lockZoom need it to have run first.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.annotation.SuppressLint
import android.graphics.Point
import android.location.Location
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.rallenia.obteto.R
import com.rallenia.obteto.local.buzz.BuzzTopDetailViewModel
import com.rallenia.obteto.local.footprints.viewmodel.FootprintsViewModel
import com.rallenia.obteto.local.googleMap.util.MapGestureHelper
import com.rallenia.obteto.local.googleMap.util.MapWrapper
import com.rallenia.obteto.local.googleMap.util.moveCamera
import com.rallenia.obteto.local.googleMap.util.moveCameraSmooth
import com.rallenia.obteto.local.googleMap.util.setMapStyle
import com.rallenia.obteto.local.googleMap.viewmodel.MapViewModel
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil

/**
 * 地图页面基类
 */
abstract class BaseMapFragment<VB : ViewBinding> : AMapFragment<VB>() {

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; onMapCreate
     * hands it this fragment's mapWrapper.
     */
    val viewModel: MapViewModel by activityViewModels()
    /**
     * Scoped to this fragment alone, unlike the two activity-scoped view models around it.
     */
    val buzzTopDetailViewModel: BuzzTopDetailViewModel by viewModels()
    val footprintsViewModel: FootprintsViewModel by activityViewModels()

    private val point: Point by lazy { zeroPoint() }

    /**
     * Assigned only in onMapCreate; callers check mapHasInit or isInitialized before touching it.
     */
    lateinit var mapWrapper: MapWrapper
        private set

    lateinit var mapGestureHelper: MapGestureHelper
        private set

    /**
     * 移动map镜头中心相对指定 经纬度
     */
    open fun animateCamera(
        latitude: Double, longitude: Double,
        zoomPreference: Float,
    ) {
        if (!this::mapWrapper.isInitialized) return
        // 有动画
        val update = CameraUpdateFactory.newLatLngZoom(
            LatLng(latitude, longitude),
            zoomPreference
        )
        mapWrapper.animateCamera(update)
    }

    /**
     * 移动map镜头中心相对指定 经纬度
     */
    open fun moveCamera(
        latitude: Double, longitude: Double,
        zoomPreference: Float,
    ) {
        if (!this::mapWrapper.isInitialized) return
        // 无动画
        val update = CameraUpdateFactory.newLatLngZoom(
            LatLng(latitude, longitude),
            zoomPreference
        )
        mapWrapper.moveCamera(update)
    }

    /**
     * 移动map镜头中心相对指定 经纬度
     */
    open fun animateCamera(
        latitude: Double, longitude: Double,
        zoomPreference: Float,
        scrollY: Float
    ) {
        if (!this::mapWrapper.isInitialized) return
        // A zero offset is simply the plain animated move.
        if (scrollY == 0f) {
            animateCamera(latitude, longitude, zoomPreference)
        } else {
            // 移动中心点，无动画
            val update = CameraUpdateFactory.newLatLngZoom(
                LatLng(latitude, longitude),
                zoomPreference
            )
            // The target is first reached instantly, so only the following scroll is animated. For
            // example, with scrollY 200 the camera pans 200 pixels down, and the target ends up
            // 200 pixels above the screen centre.
            mapWrapper.moveCamera(update)
            // 偏移中心位置，有动画
            val update2 = CameraUpdateFactory.scrollBy(
                0f, scrollY
            )
            mapWrapper.animateCamera(update2)
        }
    }

    /**
     * 移动map镜头中心相对指定 经纬度
     */
    fun moveCamera(location: Location, zoomPreference: Float) {
        if (!this::mapWrapper.isInitialized) return
        val update = CameraUpdateFactory.newLatLngZoom(
            LatLng(location.latitude, location.longitude),
            zoomPreference
        )
        mapWrapper.moveCamera(update)
    }

    /**
     * 移动map镜头中心相对指定 经纬度
     */
    fun animateCamera(location: Location, zoomPreference: Float) {
        if (!this::mapWrapper.isInitialized) return
        val update = CameraUpdateFactory.newLatLngZoom(
            LatLng(location.latitude, location.longitude),
            zoomPreference
        )
        mapWrapper.animateCamera(update)
    }

    /**
     * 获取地理位置信息，根据地理位置移动镜头中心
     */
    @SuppressLint("MissingPermission")
    fun locationToCurrent(zoomPreference: Float, isSmooth: Boolean = false) {
        val activity = activity ?: return
        // Without location permission nothing happens; this check is what the MissingPermission
        // suppression relies on.
        if (!TrulyPermissionUtil.checkLocation(activity)) return
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
        val lastLocation = fusedLocationProviderClient.lastLocation
        // The listener is bound to the activity, so it is dropped with the activity's lifecycle
        // instead of running on a destroyed screen.
        lastLocation.addOnCompleteListener(activity) { task ->
            moveCameraToTaskLocation(this, isSmooth, zoomPreference, task)
        }
    }

    /**
     * 根据经纬度移动镜头中心
     */
    fun locationToTarget(
        latitude: Double, longitude: Double, zoomPreference: Float
    ) {
        // No isInitialized guard here, so this may only be called after onMapCreate.
        mapWrapper.moveCamera(latitude, longitude, zoomPreference)
    }

    /**
     * 锁定地图的缩放级别
     */
    fun lockZoom(zoomPreference: Float) {
        // Setting equal max and min preferences pins the zoom, for example at 15f, and stops users
        // from zooming either way.
        mapWrapper.maxZoomPreference = zoomPreference
        mapWrapper.minZoomPreference = zoomPreference
    }

    /**
     * 获取镜头中心
     */
    fun getScreenCenterLatLng(): LatLng? {
        // Returns null before the map exists; otherwise returns the centre of the visible region's
        // bounding box.
        if (!this::mapWrapper.isInitialized) return null
        val visibleRegion = mapWrapper.projection.visibleRegion
        val latLngBounds = visibleRegion.latLngBounds
        return latLngBounds.center
    }

    fun mapHasInit(): Boolean {
        return this::mapWrapper.isInitialized
    }

    /**
     * The wrapper is assigned before it is published to the view model and before the hook runs,
     * so overrides of initMapViewListener can use mapWrapper.
     */
    override fun onMapCreate(googleMap: GoogleMap) {
        val uiSettings = googleMap.uiSettings
        mapGestureHelper = MapGestureHelper(uiSettings)
        mapWrapper = MapWrapper(googleMap)
        mapWrapper.setMapStyle(R.raw.google_map_default_style)
        viewModel.mapWrapper = mapWrapper
        initMapViewListener()
    }

    /**
     * Empty by default; subclasses override it to attach their map listeners.
     */
    open fun initMapViewListener() {
    }

    companion object {
        private fun moveCameraToTaskLocation(
            fragment: BaseMapFragment<*>,
            isSmooth: Boolean,
            zoomPreference: Float,
            task: Task<*>
        ) {
            // Failed lookups and a null last location (none cached yet) leave the camera where it
            // is, as does a map that is not created yet.
            if (!task.isSuccessful || !fragment.mapHasInit()) return
            // The task is typed with a wildcard, so the result is cast; a null result means no
            // cached location.
            val location = task.result as Location?
            location ?: return
            // isSmooth picks the animated wrapper extension over the instant one.
            if (isSmooth) {
                fragment.mapWrapper.moveCameraSmooth(location, zoomPreference)
            } else {
                fragment.mapWrapper.moveCamera(location, zoomPreference)
            }
        }

        private fun zeroPoint() = Point(0, 0)
    }
}
