/*
 * Shows a Google map centred on the device location, with every gesture turned off. It loads
 * activity markers and heat-map data from the view model according to the camera's zoom and
 * centre, and logs view events for activity markers that come on screen. A location fix enters
 * through onLocationReceived, which moves the camera and asks for activities. The flows collected
 * in initListener then fill the cluster markers and the heat map. Each time the camera stops,
 * refreshCameraState reloads heat data, updates the title and commits currentZoom. The move
 * listener and refreshCameraState share zoomChanged, and a main-thread handler asks for activities
 * again every 60 seconds while the fragment is resumed.
 */
package com.ralvifen.local.googleMap.fragment

import android.graphics.Point
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.floating.collectMutableFlow
import com.ralvifen.local.googleMap.bean.ActivityCluster
import com.ralvifen.local.googleMap.heat.GHeatMap
import com.ralvifen.local.googleMap.manager.LocationMarker
import com.ralvifen.local.googleMap.util.MapTitleHelper
import com.ralvifen.track.LocalTrack
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentGoogleMapBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CameraHelper
import unnamed.ClusterClickListener
import unnamed.ClusterMarkerControl
import unnamed.CoroutineDispatchers2
import unnamed.DensityUtil3
import unnamed.LifecycleHolder
import unnamed.LifecycleHost
import unnamed.applyMapStyle
import unnamed.toLatLng

@Deprecated(message = "", replaceWith = ReplaceWith("CommonModelMapFragment", imports = ["com.ralvifen.local.googleMap"]))
class CommonMapFragment : BaseMapFragment<FragmentGoogleMapBinding>(), LifecycleHolder {

    /**
     * Sorts by latitude in ascending order, so zoomToClusters can read the minimum from the first
     * item and the maximum from the last.
     */
    private class LatitudeComparator : Comparator<ActivityCluster> {
        override fun compare(a: ActivityCluster, b: ActivityCluster): Int =
            compareValues(a.position.latitude, b.position.latitude)
    }

    private class LongitudeComparator : Comparator<ActivityCluster> {
        override fun compare(a: ActivityCluster, b: ActivityCluster): Int =
            compareValues(a.position.longitude, b.position.longitude)
    }

    /**
     * Runs on the main looper and compares msg.what with the literal 100, which equals
     * REFRESH_MSG_CODE, so the messages sent by this fragment trigger a refresh.
     */
    private class RefreshHandler(private val fragment: CommonMapFragment) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 100) fragment.refreshCurrentPosition()
        }
    }

    companion object {
        private const val REFRESH_MSG_CODE = 100
    }

    /**
     * Fulfils LifecycleHolder by passing the fragment's own lifecycleScope (imported under an
     * alias) and returning the fragment itself as the host.
     */
    override val lifecycleScope: LifecycleCoroutineScope get() = ownerLifecycleScope
    override val callbacks: LifecycleHost get() = this

    /**
     * At 16 the camera sits on a new fix. From 15 up, normal activities are loaded instead of
     * combined ones. The camera is kept between 5 and 17. Refreshes run every 60,000 ms.
     */
    private val defaultZoom = 16f
    private val animateZoomThreshold = 15f
    private val maxZoom = 17f
    private val minZoom = 5f
    private val refreshDelay: Long = 60_000L

    /**
     * This is the zoom committed when the camera last stopped; comparing its integer part detects
     * a change of level.
     */
    private var currentZoom = defaultZoom
    /**
     * This is the centre at which heat data was last requested. It stays null until the first fix,
     * and until then updateCamera stops early.
     */
    private var lastLatLng: LatLng? = null
    /**
     * The move listener sets this when the integer zoom level changes mid-move, and
     * refreshCameraState clears it once the camera is idle.
     */
    private var zoomChanged = false
    private var lastLocation: Location? = null

    private val helper: MapTitleHelper by lazy { MapTitleHelper() }
    private var heatMap: GHeatMap? = null
    /**
     * Lazy, so mapWrapper is read on first access, not at construction.
     */
    private val giftMarkerControl: ClusterMarkerControl by lazy { ClusterMarkerControl(this, mapWrapper) }
    private val locationMaker: LocationMarker by lazy { LocationMarker(this, mapWrapper) }
    private val assetsHandler: RefreshHandler by lazy { RefreshHandler(this) }

    // 点击检测时复用的屏幕坐标点
    private val northEastPoint: Point by lazy { Point(0, 0) }
    private val southWestPoint: Point by lazy { Point(0, 0) }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGoogleMapBinding =
        FragmentGoogleMapBinding.inflate(inflater, container, false)

    // 查找点击位置附近的活动标记点
    private fun findMarkerAt(clickLatLong: LatLng): Marker? {
        // Builds a hit box two icons wide and tall around the click in screen space. Screen y
        // grows downward, so the north-east corner subtracts the height. For example, a touch at
        // (200,300) with a 40x50 icon gives NE (240,250) and SW (160,350). Single markers are
        // checked before cluster markers, and the first one inside the box wins. Any projection or
        // bounds error is logged and gives null.
        return try {
            val touch = mapWrapper.projection.toScreenLocation(clickLatLong)
            northEastPoint.set(touch.x + locationMaker.iconWidth, touch.y - locationMaker.iconHeight)
            southWestPoint.set(touch.x - locationMaker.iconWidth, touch.y + locationMaker.iconHeight)
            val northeast = mapWrapper.projection.fromScreenLocation(northEastPoint)
            val southwest = mapWrapper.projection.fromScreenLocation(southWestPoint)
            val bounds = LatLngBounds(southwest, northeast)
            for (m in giftMarkerControl.clusterManager.markerCollection.markers) {
                if (bounds.contains(m.position)) return m
            }
            for (m in giftMarkerControl.clusterManager.clusterMarkerCollection.markers) {
                if (bounds.contains(m.position)) return m
            }
            null
        } catch (e: Exception) {
            LogUtils.e("map", e.message)
            null
        }
    }


    /**
     * Returns true to consume the click only when a cluster is given. The threshold of 16.8 sits
     * just under maxZoom, which is 17.
     */
    private fun onClusterClicked(item: ActivityCluster?, cluster: Cluster<ActivityCluster>?):Boolean{
        cluster?.let {

            // 接近最大 zoom 时交给 handleClusterItems 并移到聚合中心，否则缩放到聚合范围
            if (mapWrapper.cameraPosition.zoom > 16.8) {
                handleClusterItems(cluster.items.toMutableList())
                val zoomTo = LatLng(cluster.position.latitude, cluster.position.longitude)
                // Keeps the current zoom and jumps to the cluster centre without animating.
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(zoomTo, mapWrapper.cameraPosition.zoom)
                mapWrapper.moveCamera(cameraUpdate)
            } else {
                zoomToClusters(cluster.items.toMutableList())
            }
            return true
        }
        return false
    }


    private fun handleClusterItems(items: List<ActivityCluster>) {}

    /**
     * Sorts the caller's list in place, twice. With latitudes 1.0, 3.0 and 2.0, the bounds span
     * 1.0 to 3.0. A single item gives bounds of zero size, and an empty list makes last() throw.
     * The camera is padded by 50 dp.
     */
    private fun zoomToClusters(items: MutableList<ActivityCluster>) {
        if (items.size > 1) items.sortWith(LatitudeComparator())
        val maxLatitude = items.last().position.latitude
        val minLatitude = items.first().position.latitude
        if (items.size > 1) items.sortWith(LongitudeComparator())
        val maxLongitude = items.last().position.longitude
        val minLongitude = items.first().position.longitude
        val australiaBounds = LatLngBounds(LatLng(minLatitude, minLongitude), LatLng(maxLatitude, maxLongitude))
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(australiaBounds, DensityUtil3.dpToPx(50))
        mapWrapper.moveCamera(cameraUpdate)
    }

    private fun attachCurrentLocation(cluster: ActivityCluster) {
        // Gives the item a null location if no fix has arrived yet.
        cluster.setCurrentLocation( lastLocation?.toLatLng())
    }

    // 定时刷新当前位置的活动数据
    private fun refreshCurrentPosition() {
        // If mapCenter is null, this returns before rescheduling, so the refresh chain stops until
        // onResume starts it again.
        val currentLatLng = mapCenter?: return
        moveCameraToZoom(currentZoom, currentLatLng)
        assetsHandler.sendEmptyMessageDelayed(REFRESH_MSG_CODE, refreshDelay)
    }

    private fun setClusters(pointList: ArrayList<ActivityCluster>?) {
        // A null or empty result keeps the markers already shown instead of clearing them; any
        // other result replaces them all.
        if (pointList.isNullOrEmpty()) return
        giftMarkerControl.clear()
        giftMarkerControl.addItems(pointList)
        reportVisibleAssets()

    }
    /** 根据缩放与位置拉取活动数据 */
    private fun moveCameraToZoom(zoom: Float, latLng: LatLng) {
        // The zoom is truncated, so 15.9 loads normal activities at level 15, while 14.99 loads
        // combined ones at level 14.
        if (zoom >= animateZoomThreshold) {
            viewModel.loadNormalActivities(zoom.toInt(), latLng)
        } else {
            viewModel.loadCombinedActivities(zoom.toInt(), latLng)
        }
    }

    /**
     * Called before refreshCameraState commits the new zoom, so currentZoom still holds the
     * previous idle zoom. For example, going from 15.2 to 16.1 compares 15 with 16 and reloads.
     * The heat map was already cleared by the move listener.
     */
    private fun updateCamera(zoom: Float, latLng: LatLng) {
        // Any change of zoom resets the camera, even a fractional one.
        if (zoom != currentZoom) { CameraHelper.resetCamera(mapWrapper) }
        val cachedLatLng =lastLatLng ?: return
        val zoomInt = zoom.toInt()
        // A change of integer zoom level always reloads heat data. Within the same level a reload
        // happens only when the area has changed or a pending zoomChanged flag is set.
        if (zoomInt != currentZoom.toInt()) {
            viewModel.loadHeatMapData(zoomInt, latLng)
            this.lastLatLng = latLng
        } else if (!CameraHelper.isSameArea(cachedLatLng, latLng) || zoomChanged) {
            heatMap?.clear()
            viewModel.loadHeatMapData(zoomInt, latLng)
            this.lastLatLng = latLng
        }
    }

    override fun initListener() {
        //订阅热点图点位数据
        collectMutableFlow(viewModel.heatDataFlow) {
            // The heat map is created on the first data that arrives, then reused.
            if (heatMap == null) heatMap = GHeatMap(mapWrapper)
            heatMap?.updateData(it)
        }
        //订阅活动图标点位数据
        collectMutableFlow(viewModel.activityFlow) { setClusters(it) }
        //订阅点击Cluster activity数据
        collectMutableFlow(viewModel.clusterFlow) { giftMarkerControl.selectCluster(it) }

    }

    override fun onLocationReceived(location: Location) {
        // setupMap hid the map view, and it stays hidden until the first fix. Recording
        // lastLocation also lets onResume start the periodic refresh.
        mapFragment.view?.makeVisible()
        lastLocation = location
        lastLatLng = location.toLatLng()
        moveToLocation(location, defaultZoom)
        // 拉取周边活动数据
        viewModel.loadNormalActivities(defaultZoom.toInt(), location.toLatLng())
        CameraHelper.resetCamera(mapWrapper)
        locationMaker.addLocationMarker(location.toLatLng())
        updateAddressPosition(location.latitude, location.longitude)
    }

    /**
     * Each cluster inside the visible region whose isUpload flag is clear sends one card-view
     * event and has its flag set. Every other cluster has its flag cleared, whether it is off
     * screen or already flagged, so a later call can report it again.
     */
    private fun reportVisibleAssets() {
        val visibleArea = mapWrapper.projection.visibleRegion.latLngBounds
        giftMarkerControl.getClusters().forEach {
            if (visibleArea.contains(it.position) && !it.isUpload) {
                it.isUpload = true
                val event = LocalTrack.EventBuilder()
                event.withPage("PageMapFind")
                event.withCard("asset_card")
                event.withParam("activity_id", it.activityId)
                event.withParam("goods_id", it.activityConf?.goodsId)
                event.withParam("activity_slot_id", it.activitySlotId)
                LocalTrack.viewCard(event.toJson())
            }else{
                it.isUpload = false
            }
        }
    }

    override fun setupMap(googleMap: GoogleMap) {
        // Hides the map view until onLocationReceived shows it, then applies the raw style
        // resource.
        super.setupMap(googleMap)
        mapFragment.view?.makeGone()
        mapWrapper.applyMapStyle(R.raw.google_map_default_style)
    }

    override fun onLocationFlowStart() {
        mapWrapper.setMaxZoomPreference(maxZoom)
        mapWrapper.setMinZoomPreference(minZoom)
        // With scroll, zoom, rotate and tilt gestures all off, the camera moves only through code
        // and marker clicks.
        mapGestureHelper.setScrollGestures(false)
        mapGestureHelper.setZoomGestures(false)
        mapWrapper.setMyLocationEnabled(false)
        mapGestureHelper.setRotateGestures(false)
        mapGestureHelper.setTiltGestures(false)
        // 地图静止后回调
        mapWrapper.addOnCameraIdleListener(::refreshCameraState)
    }

    /**
     * The order matters. updateCamera must see the old currentZoom before it is replaced, and
     * zoomChanged is cleared only after that check has used it.
     */
    private fun refreshCameraState(){
        val zoom = mapWrapper.cameraPosition.zoom
        val mapCenter = mapCenter ?: return
        updateCamera(zoom, mapCenter)
        updateAddressPosition(mapCenter.latitude, mapCenter.longitude)
        currentZoom = zoom
        zoomChanged = false
        reportVisibleAssets()
    }

    private fun updateAddressPosition(lat: Double, lon: Double) {
        // The title is resolved on a background dispatcher and applied back in lifecycleScope. An
        // empty title hides the label.
        lifecycleScope.launch {
            val title = withContext(CoroutineDispatchers2.background()) { helper.resolveTitle(lat, lon, currentZoom) }
            viewBind.tvLocationTitle.text = title
            viewBind.tvLocationTitle.visibility = if(title.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Removing every pending message breaks the self-rescheduling refresh chain.
        assetsHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Refresh restarts only after a fix has been received, and its first run comes 60 seconds
        // after resume.
        if (lastLocation != null) {
            assetsHandler.sendEmptyMessageDelayed(REFRESH_MSG_CODE, refreshDelay)
        }
    }

    override fun onMapSetUp() {
        locationMaker.createMarkerCollection()

        viewBind.locateButton.setOnClickListener {
            // With permission, the camera animates to the last location at zoom 16; without it,
            // permission is requested.
            if (TrulyPermissionUtil.hasLocationPermission(it.context)) {
                moveToLastLocation(defaultZoom, animated = true)
            } else {
                requestLocationPermission()
            }
        }

        viewBind.backButton.setOnClickListener { activity?.finish() }

        mapWrapper.setOnCameraMoveListener {
            // Clears the heat map as soon as the integer zoom leaves the committed level, and
            // flags zoomChanged so the next idle reloads even over the same area.
            if (mapWrapper.cameraPosition.zoom.toInt() != currentZoom.toInt()) {
                heatMap?.clear()
                zoomChanged = true
            }
        }

        mapWrapper.setOnMapClickListener {
            viewBind.locateButton.translationY = 0f
        }


        giftMarkerControl.setClusterClickListener(object : ClusterClickListener<ActivityCluster> {

            override fun onGroupClick(cluster: Cluster<ActivityCluster>) {
                onClusterClicked(null, cluster)
            }

            // Animates to the item at maxZoom, 17, after giving it the last known location.
            override fun onItemClick(marker: ActivityCluster) {
                attachCurrentLocation(marker)
                val mapPosition = LatLng(marker.position.latitude, marker.position.longitude)
                mapWrapper.animateCamera(CameraUpdateFactory.newLatLngZoom(mapPosition, maxZoom))
            }
        })
        // A tap on the location marker's collection is passed on to any activity marker near that
        // spot, through the map's marker click listener. Returning true always consumes the tap.
        locationMaker.markerCollection.setOnMarkerClickListener { marker ->
            val clicked = findMarkerAt(marker.position)
            if (clicked != null) {
                mapWrapper.getMarkerClickListener().onMarkerClick(clicked)
            }
            true
        }

    }
}
