/*
 * Runs one map mode that puts activity markers, a heat map layer and an address title on a Google
 * map and reacts to camera, click and lifecycle events. Flows from the view model feed heat data
 * into GHeatMap, activity lists into GiftMarkerControl, and cluster updates into both
 * GiftMarkerControl and the AssetDetailView pop-up. Camera idle and move events decide when heat
 * data is reloaded and when the title is resolved again. The two pop-up views are created in
 * initView and found later by their class-name tag, so initView must run before initListener and
 * the click handlers look them up.
 */
package com.ralvifen.local.googleMap.map

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.annotation.Keep
import androidx.core.view.isVisible
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.orFalse
import com.ralvifen.local.googleMap.bean.ActivityCluster
import com.ralvifen.local.googleMap.heat.GHeatMap
import com.ralvifen.local.googleMap.manager.LocationMarker
import com.ralvifen.local.googleMap.util.MapTitleHelper
import com.ralvifen.local.googleMap.util.collectMutableFlow
import com.ralvifen.local.googleMap.widget.AssetDetailView
import com.ralvifen.local.googleMap.widget.GiftClusterView
import com.ralvifen.track.LocalTrack
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.rallenia.obteto.databinding.FragmentGoogleMapBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClusterListener
import unnamed.GiftMarkerControl
import unnamed.LatLngUtils
import unnamed.LifecycleHolder
import unnamed.MapWrapper
import unnamed.animateCamera
import unnamed.dpToPx
import unnamed.moveCamera
import unnamed.newCameraUpdate
import unnamed.zoomTo

@Keep
internal class ExploreModelMap(mapWrapper: MapWrapper, lifecycle: LifecycleHolder, manager: ModelMapManager) :
    AModelMap<FragmentGoogleMapBinding>(mapWrapper, lifecycle, manager) {
    companion object {
        /**
         * Message code that startIntervalTask posts and AssetsHandler matches to trigger
         * handleRefreshData.
         */
        const val EVENT_REFRESH_ASSETS_DATA = 100
    }

    /**
     * Zoom recorded at the last camera idle; its integer part is compared with the live zoom to
     * detect a level change.
     */
    private var currentZoom = 0f
    /**
     * Zoom restored by show(); seeded from manager.initialZoom and overwritten with currentZoom on
     * every hide().
     */
    private var preZoom = 0f
    /**
     * The max and min limits are applied in initView and applied again on every show().
     */
    private var maxZoom = 17f
    private var minZoom = 5f
    /**
     * Threshold for loadAssetsData: 15.0 or above loads normal activities, and below it loads
     * combined ones, so 14.9 requests combined data at level 14.
     */
    private val normalMinZoom = 15f
    /**
     * Delay before the posted refresh message fires, 60,000 ms.
     */
    private val assetsRefreshTime = 60 * 1000L
    /**
     * Center of the last heat request; while it is null, loadHeatMapData returns without loading.
     */
    private var lastLatLng: LatLng? = null
    private var heatMap: GHeatMap? = null
    /**
     * Set when a camera move crosses an integer zoom level, so the next idle reloads heat data
     * even if the center has not moved.
     */
    private var needsLoadHeatData = false
    private val helper by lazy { MapTitleHelper() }
    private val giftMarkerControl: GiftMarkerControl by lazy { GiftMarkerControl(lifecycle, mapWrapper) }
    /**
     * Created on first use and bound to the main looper, so the refresh runs on the UI thread.
     */
    private val assetsHandler: AssetsHandler by lazy { AssetsHandler(this) }

    /**
     * Each pop-up view is built through its Context constructor and tagged with its class name,
     * and every later findViewWithTag lookup depends on that tag.
     */
    override fun initView() {
        //设置地图相机最大缩放级别
        mapWrapper.setMaxZoom(maxZoom)
        //设置地图相机的最小缩放至
        mapWrapper.setMinZoom(minZoom)
        preZoom = manager.initialZoom
        moveCamera(
            mapWrapper, manager.center.latitude, manager.center.longitude,
            manager.initialZoom
        )
        binding?.root?.let { root ->
            AssetDetailView::class.java.getConstructor(Context::class.java)
                .newInstance(root.context).apply {
                    layoutParams = createPopViewLayoutParams(context)
                    tag = AssetDetailView::class.java.name
                    root.addView(this)
                    attachCombineView(binding?.g)
                }
        }
        binding?.root?.let { root ->
            GiftClusterView::class.java.getConstructor(Context::class.java)
                .newInstance(root.context).apply {
                    layoutParams = createPopViewLayoutParams(context)
                    tag = GiftClusterView::class.java.name
                    root.addView(this)
                    attachCombineView(binding?.g)
                }
        }
    }

    /**
     * Seeds lastLatLng so the first camera idle can request heat data; assets load with
     * manager.zoomLevel, not initialZoom.
     */
    override fun initData() {
        lastLatLng = manager.center
        loadAssetsData(manager.zoomLevel, manager.center)
        updateAddressPosition(manager.center.latitude, manager.center.longitude)
    }

    override fun initListener() {
        // The heat layer is created on the first data emission and reused for later ones.
        viewModel.heatDataFlow.collectMutableFlow(lifecycle) {
            if (heatMap == null) {
                heatMap = GHeatMap(mapWrapper)
            }
            heatMap?.setData(it)
        }
        viewModel.activityFlow.collectMutableFlow(lifecycle) {
            initAssetListData(it)
        }
        // Each cluster update goes to the markers and to the detail pop-up so both show the same
        // data.
        viewModel.clusterFlow.collectMutableFlow(lifecycle) {
            giftMarkerControl.updateCluster(it)
            binding?.root?.findViewWithTag<AssetDetailView?>(
                AssetDetailView::class.java.name
            )?.refreshCluster(it)
        }
        binding?.root?.findViewWithTag<AssetDetailView?>(AssetDetailView::class.java.name)
            ?.setOnCollectListener { activityCluster, prizeId ->
                viewModel.collectActivity(activityCluster, prizeId)
            }
        giftMarkerControl.setClusterListener(object : ClusterListener<ActivityCluster> {
            override fun onClusterClick(cluster: Cluster<ActivityCluster>) {
                clusterClick(cluster)
            }

            // Tapping a single marker opens its detail view and animates the camera onto it at
            // maxZoom.
            override fun onMarkerClick(marker: ActivityCluster) {
                createBottomSheetDialog(marker)
                animateCamera(mapWrapper, marker.position.latitude, marker.position.longitude, maxZoom)
            }
        })
    }

    /**
     * Reapplies the zoom limits, then restores the zoom saved by the last hide().
     */
    override fun show() {
        super.show()
        mapWrapper.setMaxZoom(maxZoom)
        mapWrapper.setMinZoom(minZoom)
        zoomTo(mapWrapper, preZoom)
        updateAddressPosition(manager.center.latitude, manager.center.longitude)
        heatMap?.show()
        giftMarkerControl.setVisible(true)
    }

    /**
     * Saves the zoom for the next show(), hides the title view and map layers, closes pop-ups and
     * cancels any pending refresh message.
     */
    override fun hide() {
        super.hide()
        preZoom = currentZoom
        binding?.m?.makeGone()
        heatMap?.clear()
        dismissLoadingDialog()
        dismissPopView()
        giftMarkerControl.setVisible(false)
        stopIntervalTask()
    }

    /**
     * loadHeatMapData must run before currentZoom is updated, because it compares the new level
     * against the previous one.
     */
    override fun onCameraIdle(center: LatLng) {
        val zoom = mapWrapper.cameraPosition.zoom
        updateAddressPosition(center.latitude, center.longitude)
        loadHeatMapData(zoom, center)
        currentZoom = zoom
        needsLoadHeatData = false
        localTrackMarkerView()
    }

    /**
     * For example, moving from a currentZoom of 12.7 to 13.1 compares 12 with 13, so the heat map
     * is cleared and a reload is flagged.
     */
    override fun onCameraMove() {
        //缩放级别变化时清除热力图
        if (mapWrapper.cameraPosition.zoom.toInt() != currentZoom.toInt()) {
            heatMap?.clear()
            needsLoadHeatData = true
        }
    }

    /**
     * Consumes the tap and closes the pop-ups only when one of them is active; otherwise returns
     * false and the tap passes on.
     */
    override fun onMapClick(latLng: LatLng): Boolean {
        val giftClusterView = binding?.root?.findViewWithTag<GiftClusterView?>(GiftClusterView::class.java.name)
        val isShowingGift = giftClusterView?.isActive().orFalse()
        val assetDetailView = binding?.root?.findViewWithTag<AssetDetailView?>(AssetDetailView::class.java.name)
        val isShowingAsset = assetDetailView?.isActive().orFalse()
        return if (isShowingGift || isShowingAsset) {
            dismissPopView()
            true
        } else {
            false
        }
    }

    override fun dismissPopView() {
        binding?.root?.findViewWithTag<AssetDetailView?>(AssetDetailView::class.java.name)?.hide()
        binding?.root?.findViewWithTag<GiftClusterView>(GiftClusterView::class.java.name)?.hide()
        binding?.g?.translationY = 0F
    }

    /**
     * Finds the cluster marker that getCoverMaker matches to this location marker's position and
     * forwards it to the regular marker click listener.
     */
    override fun onLocationMarkerClick(marker: Marker, locationMaker: LocationMarker) {
        getCoverMaker(marker.position, locationMaker, giftMarkerControl)?.let {
            mapWrapper.markerClickListener.onMarkerClick(it)
        }
    }

    /**
     * Lifecycle callbacks stop or start the refresh only while this mode is visible.
     */
    override fun onPause() {
        if (!isVisible) return
        stopIntervalTask()
    }

    override fun onResume() {
        if (!isVisible) return
        startIntervalTask()
    }

    private fun loadAssetsData(zoomLevel: Float, center: LatLng) {
        when {
            zoomLevel >= normalMinZoom -> viewModel.loadNormalActivitiesWithDefault(zoomLevel.toInt(), center)
            else -> viewModel.loadCombinedActivitiesWithDefault(zoomLevel.toInt(), center)
        }
    }

    /**
     * Above zoom 16.8 the cluster's items are listed in the gift pop-up and the camera recenters
     * at the same zoom; at or below it, the camera fits all items instead.
     */
    private fun clusterClick(cluster: Cluster<ActivityCluster>?) {
        if (cluster == null) return
        binding?.root?.findViewWithTag<AssetDetailView>(AssetDetailView::class.java.name)?.hide()
        manager.dismissOthers(this)
        val zoom = mapWrapper.cameraPosition.zoom
        val items: MutableList<ActivityCluster> = cluster.items.toMutableList()
        if (zoom > 16.8) {
            showGiftClusterBottomView(items)
            mapWrapper.animateCamera(
                newCameraUpdate(
                    cluster.position.latitude, cluster.position.longitude, zoom
                )
            )
        } else {
            clusterItemsScatter(items)
        }
    }

    /**
     * Sorting by latitude gives south and north, and sorting by longitude gives west and east. For
     * items at (10,20) and (12,18) the bounds are (10,18) to (12,20), padded by 50 dp. One item
     * gives a bounds of a single point.
     */
    private fun clusterItemsScatter(cluster: MutableList<ActivityCluster>) {
        if (cluster.size > 1) cluster.sortWith(LatitudeComparator())
        val north: Double = cluster.last().position.latitude
        val south: Double = cluster.first().position.latitude
        if (cluster.size > 1) cluster.sortWith(LongitudeComparator())
        val east: Double = cluster.last().position.longitude
        val west: Double = cluster.first().position.longitude
        val bounds = LatLngBounds(LatLng(south, west), LatLng(north, east))
        val update = CameraUpdateFactory.newLatLngBounds(bounds, 50.dpToPx)
        mapWrapper.moveCamera(update)
    }

    /**
     * A null or empty list keeps the current markers; otherwise every marker is replaced and view
     * tracking runs again.
     */
    private fun initAssetListData(assetList: ArrayList<ActivityCluster>?) {
        if (assetList.isNullOrEmpty()) return
        giftMarkerControl.clear()
        giftMarkerControl.addClusters(assetList)
        localTrackMarkerView()
    }

    /**
     * Closes the gift list and other modes' pop-ups, then stamps the map's current location onto
     * the item before showing its details.
     */
    private fun createBottomSheetDialog(activityCluster: ActivityCluster) {
        binding?.root?.findViewWithTag<GiftClusterView?>(GiftClusterView::class.java.name)?.hide()
        manager.dismissOthers(this)
        activityCluster.currentLocation = mapWrapper.currentLocation
        binding?.root?.findViewWithTag<AssetDetailView?>(
            AssetDetailView::class.java.name
        )?.showWithData(activityCluster)
    }

    /**
     * The click listener is set again on every call; tapping a listed item opens its details and
     * logs a card click.
     */
    private fun showGiftClusterBottomView(data: MutableList<ActivityCluster>) {
        binding?.root?.findViewWithTag<GiftClusterView?>(GiftClusterView::class.java.name)
            ?.setOnClusterClick { activityCluster ->
                createBottomSheetDialog(activityCluster)
                LocalTrack.clickCard {
                    withPage("PageMapFind")
                    withCard("asset_card")
                    withParam("activity_id", activityCluster.activityId)
                    withParam("goods_id", activityCluster.activityConf?.goodsId)
                    withParam("activity_slot_id", activityCluster.activitySlotId)
                }
            }
        binding?.root?.findViewWithTag<GiftClusterView?>(GiftClusterView::class.java.name)
            ?.showListData(data)
    }

    /**
     * When the zoom level changes, heat data is requested for the new center without clearing. At
     * the same level, it reloads only if the center moved or a move flagged a reload, and it
     * clears the old layer first.
     */
    private fun loadHeatMapData(zoom: Float, center: LatLng) {
        val lastLatLng = lastLatLng ?: return
        val level = zoom.toInt()
        if (level != currentZoom.toInt()) {
            // 缩放级别变化，更新为新中心并刷新热度图
            viewModel.loadHeatMapData(level, center)
            this.lastLatLng = center
        } else {
            val isSameLocation = LatLngUtils.isSameLocation(lastLatLng, center)
            if (!isSameLocation || needsLoadHeatData) {
                heatMap?.clear()  // 清除旧数据
                viewModel.loadHeatMapData(level, center)
                this.lastLatLng = center
            }
        }
    }

    /**
     * Logs a view once per entry into the visible region. isUpload is reset when a marker leaves
     * the region, so scrolling back logs it again.
     */
    private fun localTrackMarkerView() {
        val bounds = mapWrapper.getProjection().visibleRegion.latLngBounds
        giftMarkerControl.clusters.forEach { maker ->
            if (bounds.contains(maker.position) && !maker.isUpload) {
                maker.isUpload = true
                LocalTrack.viewCard {
                    withPage("PageMapFind")
                    withCard("asset_card")
                    withParam("activity_id", maker.activityId)
                    withParam("goods_id", maker.activityConf?.goodsId)
                    withParam("activity_slot_id", maker.activitySlotId)
                }
            } else if (!bounds.contains(maker.position)) {
                maker.isUpload = false
            }
        }
    }

    private fun startIntervalTask() {
        // Posts a single delayed message, and handleRefreshData does not post another one.
        assetsHandler.sendEmptyMessageDelayed(EVENT_REFRESH_ASSETS_DATA, assetsRefreshTime)
    }

    private fun stopIntervalTask() {
        // A null token removes every pending message on this handler.
        assetsHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The title is resolved on the IO dispatcher, then shown only when it is non-empty and this
     * mode is visible.
     */
    private fun updateAddressPosition(lat: Double, lon: Double) {
        mapScope.launch {
            val address = withContext(Dispatchers.IO) {
                helper.resolveTitle(lat, lon, currentZoom)
            }
            binding?.m?.let { view ->
                view.text = address
                view.isVisible = address.isNotEmpty() && isVisible
            }
        }
    }

    /**
     * Refreshes assets for the last idle zoom around manager.center, not around the current camera
     * center.
     */
    private fun handleRefreshData() {
        loadAssetsData(currentZoom, manager.center)
    }

    private class LatitudeComparator : Comparator<ActivityCluster> {
        override fun compare(o1: ActivityCluster, o2: ActivityCluster): Int =
            compareValues(o1.position.latitude, o2.position.latitude)
    }

    private class LongitudeComparator : Comparator<ActivityCluster> {
        override fun compare(o1: ActivityCluster, o2: ActivityCluster): Int =
            compareValues(o1.position.longitude, o2.position.longitude)
    }

    /**
     * Holds a strong reference to the map mode, and it dispatches only EVENT_REFRESH_ASSETS_DATA;
     * any other message code is ignored.
     */
    private class AssetsHandler(private val explore: ExploreModelMap) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                EVENT_REFRESH_ASSETS_DATA -> {
                    explore.handleRefreshData()
                }
            }
        }
    }
}
