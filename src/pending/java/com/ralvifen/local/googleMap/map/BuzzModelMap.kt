/*
 * Shows buzz, gift and battery markers on the map, loads them through viewModel for the current
 * zoom and center, and pans the camera so a tapped marker sits above the card that opens for it.
 * initView sets up the location marker, zoom limits, card offsets and the first camera position;
 * initData starts the first load; initListener wires marker taps, the flow that refills
 * buzzGiftControl and the refresh button. The camera callbacks share three flags: moveByUser is
 * cleared before each programmatic pan so onCameraMove ignores it, needsLoadData decides whether
 * the refresh button reacts, and hasMove switches the tracked scene from "map_first_view" to
 * "other". initView must run before initListener, because initListener reads locationMaker and the
 * offsets.
 */
package com.ralvifen.local.googleMap.map

import android.graphics.Point
import android.view.View
import androidx.annotation.Keep
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.tryCatch
import com.ralvifen.local.googleMap.bean.ActivityCluster
import com.ralvifen.local.googleMap.bean.MapBuzzBean
import com.ralvifen.local.googleMap.manager.LocationMarker
import com.ralvifen.local.googleMap.util.collectMutableFlow
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.track.LocalTrack
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.Cluster
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentBuzzMapBinding
import org.json.JSONObject
import unnamed.BlockKeyUtils
import unnamed.BuzzGiftControl
import unnamed.BuzzGiftListener
import unnamed.DensityUtil3
import unnamed.ItemUtils
import unnamed.LifecycleHolder
import unnamed.MapBuzzItem
import unnamed.MapWrapper
import unnamed.ResourceUtil
import unnamed.ToastUtils

@Keep
class BuzzModelMap(
    mapWrapper: MapWrapper,
    lifecycle: LifecycleHolder,
    manager: ModelMapManager
) : AModelMap<FragmentBuzzMapBinding>(mapWrapper, lifecycle, manager) {

    /**
     * Zoom at the last idle, compared by its integer part to detect a zoom change.
     */
    private var currentZoom: Float = 0f
    /**
     * -1.0 means not yet computed; calculateInitOffset stores screen pixels per meter here.
     */
    private var initOffsetDistanceRatio: Double = -1.0
    /**
     * Set after a user drag or an integer zoom change, and never cleared; it picks the
     * distribution_scene value sent to tracking.
     */
    private var hasMove = false
    /**
     * Cleared before each programmatic pan and set again at every idle, so only drags that start
     * after an idle count as user moves.
     */
    private var moveByUser: Boolean = false
    /**
     * While false, taps on the refresh button are ignored.
     */
    private var needsLoadData: Boolean = false
    private var lastLatLng: LatLng? = null

    /**
     * Pixel offsets from calculateOffset, one per card type, passed to moveSmoothOffset.
     */
    private var normalOffset: Int = 0
    private var giftOffset: Int = 0
    private var batteryOffset: Int = 0

    private var minZoom: Float = 7f
    private var maxZoom: Float = 17f

    /**
     * Created in initView; initListener reads markerCollection from it.
     */
    lateinit var locationMaker: LocationMarker

    /**
     * Created on first access.
     */
    private val buzzGiftControl by lazy { BuzzGiftControl(lifecycle, mapWrapper) }

    /**
     * 根据屏幕偏移量计算对应的地图距离
     */
    private fun calculateDistance(offset: Int): Double {
        // Turns a pixel offset below the screen center into meters at the current zoom, by
        // projecting both screen points to LatLng and measuring the distance between them.
        val startPoint = Point(DensityUtil3.screenSize().first / 2, DensityUtil3.screenSize().second / 2)
        val destinationPoint = Point(startPoint.x, startPoint.y + offset)

        val startLatLng = mapWrapper.projection.fromScreenLocation(startPoint)
        val destinationLatLng = mapWrapper.projection.fromScreenLocation(destinationPoint)
        return SphericalUtil.computeDistanceBetween(startLatLng, destinationLatLng)
    }

    /**
     * 初始化屏幕宽度与地图距离的比例,只计算一次
     */
    private fun calculateInitOffset() {
        if (initOffsetDistanceRatio >= 0) {
            return
        }
        val projection = mapWrapper.projection
        // Measures the top screen edge in meters, e.g. 1080 px spanning 2160 m gives 0.5 px per
        // meter.
        val latlng1 = projection.fromScreenLocation(Point(0.toInt(), 0))
        val latlng2 = projection.fromScreenLocation(Point(DensityUtil3.screenSize().first, 0))
        val distances = SphericalUtil.computeDistanceBetween(latlng1, latlng2)
        val size = DensityUtil3.screenSize()
        val screenWidth = size.first
        initOffsetDistanceRatio = screenWidth / distances
        // After the first measurement the camera recenters with normalOffset, marked as a
        // programmatic move.
        moveByUser = false
        val cameraCenter = mapWrapper.getCameraCenter() ?: manager.center
        moveSmoothOffset(cameraCenter, normalOffset)
    }

    private fun calculateOffset() {
        val defaultBuzzTargetBuzzHeight =
            binding?.c?.defaultHeight.orDefault(DensityUtil3.dpToPx(420))
        val defaultBuzzTargetGiftHeight =
            binding?.c?.giftHeight.orDefault(DensityUtil3.dpToPx(198))
        val batteryOffsetHeight =
            binding?.c?.batteryHeight.orDefault(DensityUtil3.dpToPx(325))
        val buzzIconHeight = DensityUtil3.dpToPx(92)

        // Each offset is half of (card height minus the 92dp icon), e.g. the 420dp default gives
        // (420-92)/2 = 164dp in pixels, with integer division.
        normalOffset = (defaultBuzzTargetBuzzHeight - buzzIconHeight) / 2
        giftOffset = (defaultBuzzTargetGiftHeight - buzzIconHeight) / 2
        batteryOffset = (batteryOffsetHeight - buzzIconHeight) / 2
    }


    private fun calculateOffsetLatLng(
        latLng: LatLng,
        offset: Int,
        calculateOffset: (LatLng) -> Unit
    ) {
        // Int.MIN_VALUE means no card offset: the fallback uses half the space below the top of c,
        // minus 41dp. Heading 180 places the new camera target south of latLng, so on an unrotated
        // map latLng appears about that many pixels above the center.
        if (offset != Int.MIN_VALUE) {
            val distance = calculateDistance(offset)
            val globMarkerCenter = SphericalUtil.computeOffset(latLng, distance, 180.0)
            calculateOffset(globMarkerCenter)
        } else {
            val screenHeight = DensityUtil3.screenSize().second
            val top = binding?.c?.top.orDefault()
            val distance = calculateDistance((screenHeight - top) / 2 - getDp(41))
            val globMarkerCenter = SphericalUtil.computeOffset(latLng, distance, 180.0)
            calculateOffset(globMarkerCenter)
        }

    }

    private fun initBuzzGiftListData(dataList: ArrayList<MapBuzzItem>?) {
        // A null list comes from a failed load; returning here keeps the markers already shown.
        if (dataList == null) {
            return
        }

        buzzGiftControl.clear()
        buzzGiftControl.setData(dataList)
        // Runs after setData, so exposure is reported for the new items.
        localTrackMarkerView()
    }

    // 加载数据
    private fun loadAssetsData(zoom: Float, center: LatLng) {
        // Zoom is truncated to an Int for the request.
        viewModel.loadData(zoom.toInt(), center)
    }

    // 看过的标记 -- 埋点统计
    private fun localTrackMarkerView() {
        // Exposure tracking: gift items (type 0) and items without a buzz are skipped. A buzz
        // inside the visible bounds is reported once and flagged; a buzz outside has its flag
        // reset, so it is reported again when it comes back into view.
        val latLngBounds = mapWrapper.projection.visibleRegion.latLngBounds
        val list = mutableListOf<JSONObject>()
        buzzGiftControl.items.forEach { item ->
            if (item.type != 0) {
                val buzz = item.buzz ?: return@forEach
                if (latLngBounds.contains(buzz.position) && !buzz.isUpload) {
                    buzz.isUpload = true
                    val json = JSONObject()
                    json.put("item_id", buzz.buzzId)
                    json.put(
                        "distribution_scene",
                        if (hasMove) "other" else "map_first_view"
                    )
                    // If trans_info does not parse, the item is still sent without it.
                    tryCatch {
                        json.put("trans_info", JSONObject(buzz.transInfo.orEmpty()))
                    }
                    list.add(json)
                } else {
                    buzz.isUpload = false
                }
            }
        }
        // The list is sent even when it is empty.
        LocalTrack.trackRviewList("PageMapFind", list)
    }

    /**
     * Without an offset argument, the fallback distance in calculateOffsetLatLng is used.
     */
    private fun moveSmoothOffset(latLng: LatLng, offset: Int = Int.MIN_VALUE) {
        calculateOffsetLatLng(latLng, offset) {
            BlockKeyUtils.animateCamera(mapWrapper, it, manager.zoom)
        }
    }

    private fun onBatteryClick(item: MapBuzzItem) {
        // Batteries with no effectEndTime always show the detail; a time in the past, compared
        // with server time, shows a toast and removes the item instead.
        val battery = item.battery ?: return
        moveByUser = false
        moveSmoothOffset(battery.position, batteryOffset)

        val now = GlobalSettingService.serverMilliTime
        battery.effectEndTime?.let {
            if (now < it) {
                binding?.c?.showBatteryDetail(mapWrapper.getCameraCenter(), battery)
            } else {
                ToastUtils.show(R.string.map_map_bonergy_toast_expired)
                buzzGiftControl.removeItem(item)
            }
        } ?: binding?.c?.showBatteryDetail(mapWrapper.getCameraCenter(), battery)
    }

    private fun onBuzzClick(buzzBean: MapBuzzBean?) {
        buzzBean ?: return
        val latLng = buzzBean.position
        moveByUser = false
        // Pans so the buzz card leaves the marker visible above it.
        moveSmoothOffset(latLng, normalOffset)
        binding?.c?.showTargetBuzz(mapWrapper.getCameraCenter(), buzzBean, manager.zoom)
        LocalTrack.clickItem {
            withPage("PageMapFind")
            withParam("item_id", buzzBean.buzzId)
            withParam(
                "distribution_scene",
                if (hasMove) "other" else "map_first_view"
            )
            tryCatch {
                withParam("trans_info", JSONObject(buzzBean.transInfo.orEmpty()))
            }
        }
    }

    private fun onGiftClick(gift: ActivityCluster?) {
        // Pans by giftOffset and opens the gift card; the tracked goods_id may be null.
        gift ?: return
        moveByUser = false
        moveSmoothOffset(gift.position, giftOffset)
        binding?.c?.showGiftDetail(mapWrapper.getCameraCenter(), gift)
        LocalTrack.clickCardBuilder {
            withCard("asset_card")
            withPage("PageMapFind")
            withParam("activity_id", gift.activityId)
            withParam("activity_slot_id", gift.activitySlotId)
            withParam("goods_id", gift.activityConf?.goodsId)
        }
    }


    override fun initData() {
        // Records the starting center and zoom before the first load.
        lastLatLng = manager.center
        currentZoom = manager.zoom
        loadAssetsData(manager.zoom, manager.center)
    }


    override fun initListener() {
        // Finds the marker that covers the tapped location marker and forwards the tap to the
        // cluster manager; returning true consumes the click.
        locationMaker.markerCollection.setOnMarkerClickListener {
            getCoverMaker(it.position, locationMaker, buzzGiftControl)?.let {
                mapWrapper.clusterManager.onMarkerClick(it)
            }
            return@setOnMarkerClickListener true
        }

        lifecycle.collectMutableFlow(viewModel.buzzFlow) { it ->
            if (it == null) {
                ToastUtils.show(R.string.network_error_please_retry)
                binding?.i?.text = ResourceUtil.getString(R.string.map_map_top_button_refresh)
                // 刷新失败重新赋值刷新可见
                needsLoadData = true
            } else {
                // On success the button is hidden if needsLoadData was set and shown otherwise;
                // the flag is then cleared, so taps do nothing until the camera moves again.
                binding?.i?.visibility = if (needsLoadData) View.GONE else View.VISIBLE
                if (needsLoadData) {
                    binding?.i?.text = ResourceUtil.getString(R.string.map_map_top_button_refresh)
                }
                needsLoadData = false
            }
            initBuzzGiftListData(it)
        }

        // 搜索周围资产
        binding?.i?.setOnClickListener {
            // Reloads with the manager's zoom and center, not the last idle values.
            if (!needsLoadData) {
                return@setOnClickListener
            }
            binding?.i?.text = ResourceUtil.getString(R.string.map_map_top_button_refreshing)
            loadAssetsData(manager.zoom, manager.center)
            LocalTrack.clickWidgetSuspend {
                it.put("page", "PageMapFind")
                it.put("card", "search_area")
            }
        }

        // 点击事件
        buzzGiftControl.setListener(object : BuzzGiftListener<MapBuzzItem> {
            override fun onItemClick(marker: MapBuzzItem) {
                // The marker is selected before the handler runs; type 0 is a gift, 2 a battery,
                // and any other value a buzz.
                buzzGiftControl.select(marker)
                when (marker.type) {
                    0 -> onGiftClick(marker.activity)
                    2 -> onBatteryClick(marker)
                    else -> onBuzzClick(marker.buzz)
                }
            }

            override fun onClusterClick(cluster: Cluster<MapBuzzItem>) {
                val items = cluster.items
                // A cluster tap is handled as a tap on one representative item.
                val marker = ItemUtils.representative(items)
                buzzGiftControl.select(marker)
                when (marker.type) {
                    0 -> onGiftClick(marker.activity)
                    2 -> onBatteryClick(marker)
                    else -> onBuzzClick(marker.buzz)
                }
            }
        })

        // 关闭按钮事件监听
        binding?.c?.setOnCloseClickListener {
            buzzGiftControl.clearSelection()
        }
    }

    override fun initView() {
        locationMaker = LocationMarker(lifecycle, mapWrapper)
        // The current camera center, or manager.center when it is null, anchors the location
        // marker and the first camera move.
        val cameraCenter = mapWrapper.getCameraCenter() ?: manager.center
        locationMaker.addLocationMarker(cameraCenter)
        // 地图的最大级别
        mapWrapper.maxZoom = maxZoom
        // 地图的最小级别
        mapWrapper.minZoom = minZoom
        // 初始化的时候计算位移量
        calculateOffset()
        // 初始化位置
        BlockKeyUtils.moveCamera(mapWrapper, cameraCenter, manager.tilt)
        // Opens the nearby list right after the camera moves, without animation.
        binding?.c?.showNearbyBuzz(mapWrapper.getCameraCenter(), manager.zoom)
    }

    // 回到当前位置
    override fun locationToMyPositionOffset() {
        // Uses the same fallback distance as calculateOffsetLatLng, but converts pixels to meters
        // with initOffsetDistanceRatio, e.g. 300 px at 0.5 px/m moves the target 600 m south.
        val top = binding?.c?.top.orDefault()
        val screenHeight = DensityUtil3.screenSize().second
        val distance = (screenHeight - top) / 2 - getDp(41)
        val globMarkerCenter = SphericalUtil.computeOffset(
            mapWrapper.getCameraCenter(),
            distance / initOffsetDistanceRatio,
            180.0
        )
        BlockKeyUtils.animateCamera(mapWrapper, globMarkerCenter, manager.zoom)
        LocalTrack.clickWidgetSuspend {
            it.put("page", "PageMapFind")
            it.put("card", "position_card")
        }
    }


    override fun onCameraIdle(center: LatLng) {
        val position = mapWrapper.cameraPosition
        val zoom = position.zoom

        // Every idle sets needsLoadData, including idles that follow programmatic pans.
        moveByUser = true
        if (currentZoom.toInt() != zoom.toInt()) {
            // 缩放级别变化
            hasMove = true
        } else {
            // When the integer zoom is unchanged, this computes the ratio the first time; later
            // calls return early.
            calculateInitOffset()
        }
        needsLoadData = true
        currentZoom = zoom
    }

    override fun onCameraMove() {
        // Programmatic pans are skipped because moveByUser stays false until the next idle.
        if (moveByUser) {
            hasMove = true
            binding?.i?.text =
                ResourceUtil.getString(R.string.map_map_top_button_refresh)
            binding?.i?.makeVisible()
            needsLoadData = true
        }
    }

    override fun onMapClick(latLng: LatLng): Boolean {
        // A map tap clears any selection and closes the card; returning true reports the tap as
        // handled.
        if (buzzGiftControl.hasSelection()) {
            buzzGiftControl.clearSelection()
        }

        binding?.c?.clickCloseIfVisible()
        return true
    }

    override fun bindViewBind(): FragmentBuzzMapBinding? {
        // Returns null while the lifecycle has no view.
        return FragmentBuzzMapBinding.bind(lifecycle.view ?: return null)
    }
}
