/*
 * Hosts a Google map for subclasses. It places a SupportMapFragment, picks the starting camera
 * from intent extras, the last known location or the user's region, and checks location permission
 * once the map is ready. After permission is granted it can show a loading dialog, asks
 * BLocationManager for a location, hands the result to onCurrentLocationReady and moves the camera
 * there once. The needsCheckOnResume flag links onPause, the settings dialog and onResume, so a
 * permission granted outside the app is picked up on return. Subclasses supply onMapCreate and
 * onUiReady, which run in that order after the map is stored.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.ViewGroup

import androidx.core.location.LocationManagerCompat
import androidx.viewbinding.ViewBinding

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.local.googleMap.util.BLocationManager
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil

import utils.AppStateObservable
import utils.UserInfoServiceManager
import utils.permission.PermissionDialogUtil

/**
 * 地图Fragment
 */
abstract class AMapFragment<VB : ViewBinding> : BaseBindFragment<VB>(), OnMapReadyCallback {

    /**
     * Set in onMapReady; reading it earlier throws, so callers check isMapReady first.
     */
    private lateinit var map: GoogleMap
    /**
     * True when the fragment was left without location permission or the user went to settings;
     * checkLocationOnResume consumes it so onPermissionGranted runs once on return.
     */
    private var needsCheckOnResume = false
    /**
     * Current loading dialog, or null when none is showing; it is only assigned and cleared inside
     * runOnUiThreadV2 blocks.
     */
    var dialog: LoadingDialog? = null
    /**
     * Stays true until the first non-"Fake" location has moved the camera, so later updates do not
     * recenter the map.
     */
    var mHasFirstCameraMoveStep = true

    companion object {
        /**
         * Zoom used both for a last known location and for the first camera move to a fresh
         * location.
         */
        const val DEFAULT_MAP_ZOOM = 14F

        const val ARG_PLACE_ID = "arg_place_id"
        const val ARG_INIT_LAT = "arg_init_lat"
        const val ARG_INIT_LON = "arg_init_lon"
        const val ARG_INIT_ZOOM = "arg_init_zoom"

    }

    /**
     * Reuses the child map fragment found by R.id.google_map, otherwise creates one with the
     * computed start camera and places it into map_container.
     */
    open fun getMapFragment(): SupportMapFragment {
        var frag = childFragmentManager.findFragmentById(R.id.google_map) as? SupportMapFragment
        if (null == frag) {
            val container = viewBind.root.findViewById<ViewGroup>(R.id.map_container)!!
            frag = SupportMapFragment.newInstance(GoogleMapOptions().also {
                initMapCameraPosition()?.run {
                    it.camera(this)
                }
            })
            childFragmentManager.beginTransaction().replace(container.id, frag).commit()
        }
        return frag
    }

    /**
     * Prefers a center passed in the activity intent, then the last known device location, then a
     * region default.
     */
    fun initMapCameraPosition(): CameraPosition {
        activity?.intent?.run {
            // Double.MAX_VALUE marks a missing extra, and an exact 0.0 is also rejected, so lat
            // 35.0 with lon 0.0 falls through to the last known location.
            val centerLat = getDoubleExtra(ARG_INIT_LAT, Double.MAX_VALUE)
            val centerLon = getDoubleExtra(ARG_INIT_LON, Double.MAX_VALUE)
            // Zoom arrives as an int extra with a default of 14, e.g. an extra of 16 becomes 16f.
            val zoom = getIntExtra(ARG_INIT_ZOOM, 14).toFloat()
            if (centerLat != Double.MAX_VALUE
                && centerLon != Double.MAX_VALUE
                && centerLat != 0.0
                && centerLon != 0.0
            ) {
                return CameraPosition(LatLng(centerLat, centerLon), zoom, 0F, 0F)
            }
        }
        activity?.let {
            val lastLocation = BLocationManager.getLastKnowLocation(it)
            if (null != lastLocation) {
                return CameraPosition(
                    LatLng(lastLocation.latitude, lastLocation.longitude),
                    DEFAULT_MAP_ZOOM,
                    0F,
                    0F
                )
            }
        }
        return getDefaultCameraPosition()
    }

    fun getDefaultCameraPosition(): CameraPosition {

        // Each listed region string maps to a fixed center and zoom; any other value gives 0,0 at
        // DEFAULT_MAP_ZOOM.
        return when (UserInfoServiceManager.getRegion()) {
            "id" -> CameraPosition(LatLng(-1.051434, 116.702976), 8f, 0f, 0f)
            "jp" -> CameraPosition(LatLng(35.69, 137.50), 6f, 0f, 0f)
            "kr" -> CameraPosition(LatLng(36.44, 127.89), 7f, 0f, 0f)
            "my" -> CameraPosition(LatLng(4.58, 102.45), 7f, 0f, 0f)
            "ph" -> CameraPosition(LatLng(12.17, 122.98), 6f, 0f, 0f)
            "sg" -> CameraPosition(LatLng(1.34, 103.86), 11f, 0f, 0f)
            "th" -> CameraPosition(LatLng(14.54, 101.12), 6f, 0f, 0f)
            "tw" -> CameraPosition(LatLng(23.64, 120.89), 8f, 0f, 0f)
            else -> CameraPosition(LatLng(0.0, 0.0), DEFAULT_MAP_ZOOM, 0f, 0f)
        }
    }


    /**
     * ================================ Lifecycle ==================================
     */

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // This fragment's onMapReady is called once the map is available.
        getMapFragment().getMapAsync(this)

    }

    override fun onResume() {
        super.onResume()
        checkLocationOnResume()
    }

    override fun onPause() {
        super.onPause()
        activity?.run {
            // Arms the recheck in onResume if permission is missing when the fragment is left,
            // e.g. while the user is in system settings.
            needsCheckOnResume = !TrulyPermissionUtil.checkLocation(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Stored before the subclass hooks run, so isMapReady and getGoogleMap work inside them.
        map = googleMap
        onMapCreate(googleMap)
        onUiReady()
        // Location is only requested here when permission already exists; otherwise a subclass has
        // to call requestPermission.
        TrulyPermissionUtil.checkLocation(requireActivity()).apply {
            if (this) {
                onPermissionGranted()
            }
        }
    }

    abstract fun onMapCreate(googleMap: GoogleMap)
    abstract fun onUiReady()

    /**
     * 定位权限是否已授予
     */
    fun checkMapPermission(): Boolean {
        val activity = activity ?: return false
        return TrulyPermissionUtil.checkLocation(activity)
    }

    /**
     * 权限检查
     */
    fun checkLocationOnResume() {
        val context = activity ?: return
        // Needs both permission and location services on; otherwise the flag stays set for the
        // next resume.
        val locationManager = context.getSystemService(LocationManager::class.java) ?: return
        val permissionGranted = TrulyPermissionUtil.checkLocation(context)
        val locationEnabled = LocationManagerCompat.isLocationEnabled(locationManager)
        if (needsCheckOnResume && permissionGranted && locationEnabled) {
            needsCheckOnResume = false
            onPermissionGranted()
        }
    }

    open fun onPermissionDenied() {}

    /**
     * 权限允许
     */
    @SuppressLint("MissingPermission")
    open fun onPermissionGranted() {
        // The dialog is closed later by deliverLocation or by the null branch of
        // getCurrentLocation.
        if (needsShowLoading()) {
            showLoadingDialog()
        }
        getCurrentLocation()
    }

    /**
     * 地图是否初始化完成
     */
    fun isMapReady(): Boolean {
        return this::map.isInitialized
    }

    /**
     * 移动地图
     */
    fun moveCameraToLocation(location: Location) {
        if (isMapReady() && mHasFirstCameraMoveStep) {
            // A "Fake" provider location returns without clearing the flag, so the next real
            // location still moves the camera.
            if (location.provider == "Fake") return
            mHasFirstCameraMoveStep = false
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        location.latitude,
                        location.longitude
                    ), DEFAULT_MAP_ZOOM
                )
            )
        }
    }

    /**
     * 首位地址是否需要显示进度dialog
     */
    open fun needsShowLoading() = true

    /**
     * 获取当前位置信息
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation() {
        val activity = activity ?: return
        // A null result only closes the loading dialog; a real one is delivered to the subclass
        // first and then used for the camera.
        BLocationManager.requestLocation(activity) { location ->
            if (location != null) {
                deliverLocation(location)
                moveCameraToLocation(location)
            } else if (needsShowLoading()) {
                dismissLoadingDialog()
            }
        }
    }

    fun getTestLocation(): Location {
        val location = Location("")
        location.latitude = 39.9872342
        location.longitude = 116.4892334324
        return location
    }

    /**
     * 关闭Loading Dialog并分发位置
     */
    fun deliverLocation(location: Location) {
        if (needsShowLoading()) {
            dismissLoadingDialog()
        }
        onCurrentLocationReady(location)
    }

    /**
     * 首位地址拿取成功
     */
    open fun onCurrentLocationReady(location: Location) {}

    /**
     * 请求权限
     */
    fun requestPermission() {
        val activity = activity ?: return
        // When permission is already granted, the dialog is skipped and the location request
        // starts directly.
        if (TrulyPermissionUtil.checkLocation(activity)) {
            onPermissionGranted()
            return
        }
        PermissionDialogUtil.requestLocationPermissions(
            activity,
            object : IPermissionResultCallback {
                override fun permissionDenied(never: Boolean) {
                    onPermissionDenied()
                }

                override fun permissionGranted() {
                    // Goes through checkLocationOnResume, so onPermissionGranted runs here only if
                    // needsCheckOnResume is already true and location services are on.
                    checkLocationOnResume()
                }

                override fun hintDialogCallback(isShow: Boolean, isGoSetting: Boolean) {
                    super.hintDialogCallback(isShow, isGoSetting)
                }

                override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {
                    super.settingDialogCallback(isShow, isGoSetting)
                    if (isGoSetting) {
                        // Going to settings arms the resume check, so a permission granted there
                        // is picked up in onResume.
                        needsCheckOnResume = true
                    }
                }
            })
    }

    /**
     * 显示Loading Dialog
     */
    fun showLoadingDialog() {
        runOnUiThreadV2 {
            // Shown on the top activity; the stored reference lets dismissLoadingDialog and
            // onBackEvent close it.
            LoadingDialog(AppStateObservable.getTopActivity(), true).also { dialog = it }.show()
        }
    }

    /**
     * 移除Loading Dialog
     */
    fun dismissLoadingDialog() {
        runOnUiThreadV2 {
            dialog?.dismiss()
            dialog = null
        }
    }

    /**
     * 返回
     */
    override fun onBackEvent(): Boolean {
        // Closes an open loading dialog before normal back handling; the return value comes from
        // the base class.
        if (null != dialog) {
            dismissLoadingDialog()
        }
        return super.onBackEvent()
    }

    /**
     * 获取地图
     */
    fun getGoogleMap(): GoogleMap {
        // Throws if called before onMapReady has stored the map.
        return map
    }
}
