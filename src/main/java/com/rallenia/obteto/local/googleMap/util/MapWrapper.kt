/*
 * Wraps one GoogleMap and passes most calls straight through, adding a few behaviours on top. The
 * map holds only one camera-idle and one camera-move-started listener, so the wrapper installs one
 * of each at construction and forwards every event to any number of listeners added later. Camera
 * animations swallow exceptions, and the overloads that take a callback report onFinish on
 * failure. myLatLng prefers a position assigned on the wrapper over the map's own location fix.
 */
package com.rallenia.obteto.local.googleMap.util

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.location.Location
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.IndoorBuilding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.maps.android.collections.MarkerManager

/**
 * Build one wrapper per map and keep it. A later direct call to map.setOnCameraIdleListener or
 * setOnCameraMoveStartedListener on the same GoogleMap replaces the dispatchers installed here,
 * and then no listener added through this wrapper fires.
 */
class MapWrapper(
    val map: GoogleMap
) {
    /**
     * Created from the same map and exposed so callers can manage markers through it.
     */
    val markerManager = MarkerManager(map)
    /**
     * Idle listeners are called in the order they were added. A listener added twice runs twice,
     * and nothing here removes one.
     */
    private val cameraIdleListenerList = arrayListOf<GoogleMap.OnCameraIdleListener>()
    /**
     * Move-started listeners are kept and dispatched the same way as the idle list.
     */
    private val cameraMoveStartedListenerList = arrayListOf<GoogleMap.OnCameraMoveStartedListener>()

    init {
        // the map keeps a single listener, so dispatch to every registered one
        map.setOnCameraIdleListener {
            this.cameraIdleListenerList.forEach {
                it.onCameraIdle()
            }
        }
        // The reason code from the map is handed unchanged to every listener in the list.
        map.setOnCameraMoveStartedListener { reason ->
            cameraMoveStartedListenerList.forEach { it ->
                it.onCameraMoveStarted(reason)
            }
        }
        // Every wrapper starts with indoor maps off; setIndoorEnabled(true) turns them back on.
        map.setIndoorEnabled(false)
    }

    fun animateCamera(cameraUpdate: CameraUpdate){
        // Any exception from the map is dropped, and without a callback the caller gets no sign
        // that the animation never started.
        try{
            map.animateCamera(cameraUpdate)
        }catch (e: Exception){
        }
    }

    fun animateCamera(cameraUpdate: CameraUpdate, cancelableCallback: GoogleMap.CancelableCallback?){
        try{
            map.animateCamera(cameraUpdate, cancelableCallback)
        }catch (e: Exception){
            // On failure this reports onFinish, not onCancel, so code chained on the callback
            // carries on as if the camera had arrived. The call happens synchronously, inside this
            // method.
            cancelableCallback?.onFinish()
        }
    }

    fun animateCamera(cameraUpdate: CameraUpdate, duration: Int, cancelableCallback: GoogleMap.CancelableCallback?){
        try{
            // duration is in milliseconds, as the Maps API takes it. Failures are handled the same
            // way as in the two-argument overload.
            map.animateCamera(cameraUpdate, duration, cancelableCallback)
        }catch (e: Exception){
            cancelableCallback?.onFinish()
        }
    }

    fun snapshot(snapshotReadyCallback: GoogleMap.SnapshotReadyCallback){
        // Passing null lets the map allocate the bitmap itself.
        snapshot(snapshotReadyCallback, null)
    }

    fun snapshot(snapshotReadyCallback: GoogleMap.SnapshotReadyCallback, bitmap: Bitmap?){
        // A non-null bitmap is a preallocated one for the map to draw the snapshot into.
        map.snapshot(snapshotReadyCallback, bitmap)
    }

    //region same function
    fun addCircle(circleOptions: CircleOptions): Circle {
        return map.addCircle(circleOptions)
    }

    fun addGroundOverlay(groundOverlayOptions: GroundOverlayOptions): GroundOverlay? {
        return map.addGroundOverlay(groundOverlayOptions)
    }

    fun addMarker(markerOptions: MarkerOptions): Marker? {
        return map.addMarker(markerOptions)
    }

    fun addOnCameraIdleListener(onCameraIdleListener: GoogleMap.OnCameraIdleListener){
        // This only appends to the list. The dispatcher installed in init is what makes the
        // listener fire.
        this.cameraIdleListenerList.add(onCameraIdleListener)
    }

    fun addPolygon(polygonOptions: PolygonOptions): Polygon {
        return map.addPolygon(polygonOptions)
    }

    fun addPolyline(polylineOptions: PolylineOptions): Polyline {
        return map.addPolyline(polylineOptions)
    }

    fun addTileOverlay(tileOverlayOptions: TileOverlayOptions): TileOverlay? {
        return map.addTileOverlay(tileOverlayOptions)
    }

    fun clear() {
        map.clear()
    }

    val cameraPosition: CameraPosition
        get() = map.cameraPosition

    /**
     * Each of these getters reads a fresh camera position. During an animation, currentLatLng and
     * currentZoom read one after the other can come from different frames.
     */
    val currentLatLng: LatLng
        get() = map.cameraPosition.target

    val currentZoom: Float
        get() = map.cameraPosition.zoom

    fun getFocusedBuilding(): IndoorBuilding? {
        return map.focusedBuilding
    }

    fun getMapType(): Int {
        return map.mapType
    }

    fun getMaxZoomLevel(): Float {
        return map.maxZoomLevel
    }

    fun getMinZoomLevel(): Float {
        return map.minZoomLevel
    }

    val myLocation: Location
        get() = map.myLocation

    /**
     * Returns null while the map has no location fix.
     */
    // Mended: the getter read only map.myLocation and dropped what onCurrentLocationReady set (the my-location
    // layer is never enabled, so it stayed null); it now returns the position set, then the layer's.
    var myLatLng: LatLng? = null
        get() = field ?: map.myLocation?.let {
            // A value assigned to myLatLng always wins. Only while it is null is the map's
            // my-location fix converted, and with neither the result is null. For example, after
            // myLatLng = LatLng(1.0, 2.0), every read returns (1.0, 2.0) whatever the layer
            // reports; assigning null brings back the fallback.
            LatLng(it.latitude, it.longitude)
        }

    val projection: Projection
        get() = map.projection

    /**
     * There is no backing field: reads and writes go straight to the map.
     */
    var isBuildingsEnabled: Boolean
        get() = map.isBuildingsEnabled
        set(enabled) = map.setBuildingsEnabled(enabled)

    /**
     * True only when zoom is exactly 3 and the target is exactly (0, 0). Both tests use exact
     * equality, so a camera at zoom 3.0001 or at latitude 0.000001 reads as false.
     */
    val isIgnoreCameraPosition: Boolean
        get() = map.cameraPosition.zoom == 3F && map.cameraPosition.target == LatLng(0.0,0.0)

    fun isIndoorEnabled(): Boolean {
        return map.isIndoorEnabled
    }

    fun isMyLocationEnabled(): Boolean{
        return map.isMyLocationEnabled
    }

    fun isTrafficEnabled(): Boolean{
        return map.isTrafficEnabled
    }

    fun moveCamera(cameraUpdate: CameraUpdate) {
        map.moveCamera(cameraUpdate)
    }

    fun resetMinMaxZoomPreference() {
        map.resetMinMaxZoomPreference()
    }

    fun setContentDescription(contentDescription: String?) {
        map.setContentDescription(contentDescription)
    }

    fun setIndoorEnabled(enabled: Boolean): Boolean {
        // Returns what the map reports for the request. init has already called this with false.
        return map.setIndoorEnabled(enabled)
    }

    /**
     * The lint suppression only hides the warning. The call still replaces whatever adapter the
     * map had, so only one adapter is active at a time.
     */
    @SuppressLint("PotentialBehaviorOverride")
    fun setInfoWindowAdapter(adapter: GoogleMap.InfoWindowAdapter?) {
        map.setInfoWindowAdapter(adapter)
    }

    fun setLatLngBoundsForCameraTarget(latLngBounds: LatLngBounds?) {
        map.setLatLngBoundsForCameraTarget(latLngBounds)
    }

    fun setLocationSource(locationSource: LocationSource?) {
        map.setLocationSource(locationSource)
    }

    fun setMapStyle(style: MapStyleOptions?): Boolean {
        return map.setMapStyle(style)
    }

    fun setMapType(type: Int) {
        map.setMapType(type)
    }

    fun setMaxZoomPreference(maxZoom: Float) {
        map.setMaxZoomPreference(maxZoom)
    }

    fun setMinZoomPreference(minZoom: Float) {
        map.setMinZoomPreference(minZoom)
    }

    var maxZoomPreference: Float = 0f
        @JvmName("maxZoomPreference") set(value) { field = value; setMaxZoomPreference(value) }

    /**
     * Same rules as maxZoomPreference, for the minimum.
     */
    var minZoomPreference: Float = 0f
        @JvmName("minZoomPreference") set(value) { field = value; setMinZoomPreference(value) }

    fun setOnCameraChangeListener(listener: GoogleMap.OnCameraChangeListener?) {
        map.setOnCameraChangeListener(listener)
    }

    fun setOnCameraMoveCanceledListener(listener: GoogleMap.OnCameraMoveCanceledListener?) {
        map.setOnCameraMoveCanceledListener(listener)
    }

    /**
     * Unlike the idle and move-started events, this and the other listener setters replace the
     * map's single listener, and passing null clears it.
     */
    fun setOnCameraMoveListener(listener: GoogleMap.OnCameraMoveListener?) {
        map.setOnCameraMoveListener(listener)
    }

    /**
     * This adds to a list instead of replacing, and a listener added here cannot be removed.
     */
    fun addOnCameraMoveStartedListener(listener: GoogleMap.OnCameraMoveStartedListener){
        this.cameraMoveStartedListenerList.add(listener)
    }

    fun setOnCircleClickListener(listener: GoogleMap.OnCircleClickListener?) {
        map.setOnCircleClickListener(listener)
    }

    fun setOnGroundOverlayClickListener(listener: GoogleMap.OnGroundOverlayClickListener?) {
        map.setOnGroundOverlayClickListener(listener)
    }

    fun setOnIndoorStateChangeListener(listener: GoogleMap.OnIndoorStateChangeListener?) {
        map.setOnIndoorStateChangeListener(listener)
    }

    @SuppressLint("PotentialBehaviorOverride")
    fun setOnInfoWindowClickListener(listener: GoogleMap.OnInfoWindowClickListener?) {
        map.setOnInfoWindowClickListener(listener)
    }

    fun setOnInfoWindowCloseListener(listener: GoogleMap.OnInfoWindowCloseListener?) {
        map.setOnInfoWindowCloseListener(listener)
    }

    @SuppressLint("PotentialBehaviorOverride")
    fun setOnInfoWindowLongClickListener(listener: GoogleMap.OnInfoWindowLongClickListener?) {
        map.setOnInfoWindowLongClickListener(listener)
    }

    fun setOnMapClickListener(listener: GoogleMap.OnMapClickListener?) {
        map.setOnMapClickListener(listener)
    }

    fun setOnMapLoadedCallback(listener: GoogleMap.OnMapLoadedCallback?) {
        map.setOnMapLoadedCallback(listener)
    }

    fun setOnMapLongClickListener(listener: GoogleMap.OnMapLongClickListener?) {
        map.setOnMapLongClickListener(listener)
    }

    @SuppressLint("PotentialBehaviorOverride")
    fun setOnMarkerClickListener(listener: GoogleMap.OnMarkerClickListener?) {
        map.setOnMarkerClickListener(listener)
    }

    @SuppressLint("PotentialBehaviorOverride")
    fun setOnMarkerDragListener(listener: GoogleMap.OnMarkerDragListener?) {
        map.setOnMarkerDragListener(listener)
    }

    fun setOnMyLocationButtonClickListener(listener: GoogleMap.OnMyLocationButtonClickListener?) {
        map.setOnMyLocationButtonClickListener(listener)
    }

    fun setOnMyLocationChangeListener(listener: GoogleMap.OnMyLocationChangeListener?) {
        map.setOnMyLocationChangeListener(listener)
    }

    fun setOnMyLocationClickListener(listener: GoogleMap.OnMyLocationClickListener?) {
        map.setOnMyLocationClickListener(listener)
    }

    fun setOnPoiClickListener(listener: GoogleMap.OnPoiClickListener?) {
        map.setOnPoiClickListener(listener)
    }

    fun setOnPolygonClickListener(listener: GoogleMap.OnPolygonClickListener?) {
        map.setOnPolygonClickListener(listener)
    }

    fun setOnPolylineClickListener(listener: GoogleMap.OnPolylineClickListener?) {
        map.setOnPolylineClickListener(listener)
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        map.setPadding(left, top, right, bottom)
    }

    /**
     * Lint is silenced here, so the caller must hold a location permission before passing true;
     * without one the map throws a SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun setMyLocationEnabled(enabled: Boolean) {
        map.isMyLocationEnabled = enabled
    }

    fun setTrafficEnabled(enabled: Boolean) {
        map.isTrafficEnabled = enabled
    }

    fun stopAnimation() {
        // Halts any running animation. A pending CancelableCallback then gets onCancel from the
        // map.
        map.stopAnimation()
    }
    //endregion

    /** Camera animation callback; EmptyCallback lets callers override only what they need. */
    interface ICameraLifecycleCallback : GoogleMap.CancelableCallback {
        open class EmptyCallback : ICameraLifecycleCallback {
            override fun onFinish() {}
            override fun onCancel() {}
        }
    }

}
