/*
 * Drives a Google Map screen that shows buzz, gift and battery markers and opens a pop-up sheet
 * for whichever one is tapped. initView draws the user's location icon, sets zoom limits, works
 * out pixel offsets from the sheet heights and moves the camera. initData records the start
 * position and requests data, and initListener wires marker taps, the data flow and the refresh
 * button. initView has to run before initListener, because locationMaker is lateinit and is only
 * set in initView. The camera callbacks share the flags moveByUser, hasMove and needsLoadData.
 * Each tap pans the camera south of the target so the marker stays visible above the sheet.
 */
package com.rallenia.obteto.local.googleMap.map

import android.graphics.Point
import androidx.annotation.Keep
import androidx.core.view.isVisible
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.Cluster
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.FragmentBuzzMapBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.screenSizePair
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster
import com.rallenia.obteto.local.googleMap.bean.BuzzGiftWrapperBean
import com.rallenia.obteto.local.googleMap.bean.MapBuzzBean
import com.rallenia.obteto.local.googleMap.manager.BuzzGiftMarkerControl
import com.rallenia.obteto.local.googleMap.manager.LocationMarker
import com.rallenia.obteto.local.googleMap.manager.MarkerClickListener
import com.rallenia.obteto.local.googleMap.util.MapWrapper
import com.rallenia.obteto.local.googleMap.util.collectMutableFlow
import com.rallenia.obteto.local.googleMap.util.getMaxScoreBuzz
import com.rallenia.obteto.local.googleMap.util.moveCamera
import com.rallenia.obteto.local.googleMap.util.moveCameraSmooth
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

/**
 * Built only through its private constructor and specialised for the buzz map layout binding.
 */
@Keep
class BuzzModelMap private constructor(
    mapWrapper: MapWrapper,
    lifecycle: IMapLifecycle,
    manager: ModelMapManager
) : AModelMap<FragmentBuzzMapBinding>(mapWrapper, lifecycle, manager) {

    /**
     * 地图是否已经移动过
     */
    private var hasMove = false
    /**
     * Set to false just before each programmatic camera move and back to true on every camera
     * idle, so onCameraMove raises the refresh prompt only for gestures between those moves.
     */
    private var moveByUser = false
    //是否需要load数据
    private var needsLoadData = false

    private var lastLatLng: LatLng? = null

    /**
     * Zoom at the last camera idle, compared by integer part, so 12.3 to 12.9 counts as no change
     * while 12.9 to 13.1 marks hasMove.
     */
    private var currentZoom = 0f
    private var maxZoom = 17f
    private var minZoom = 7f

    private lateinit var locationMaker: LocationMarker

    private val buzzGiftControl by lazy {
        BuzzGiftMarkerControl(lifecycle, mapWrapper)
    }

    /**
     * Screen pixels per metre across the top edge of the map. The value -1 means it has not been
     * measured yet, and calculateInitOffset sets it once.
     */
    private var initOffsetDistanceRatio = -1.0
    /**
     * Pixel shifts for the buzz, gift and battery sheets, filled in by calculateOffset.
     */
    private var normalOffset = 0
    private var giftOffset = 0
    private var batteryOffset = 0

    override fun bindViewBind(): FragmentBuzzMapBinding? {
        val view = lifecycle.getView() ?: return null
        return FragmentBuzzMapBinding.bind(view)
    }

    override fun initData() {
        lastLatLng = manager.centerLatLng
        currentZoom = manager.currentZoom
        loadAssetsData(manager.currentZoom, manager.centerLatLng)
    }

    override fun initListener() {
        // A tap on a location-collection marker is forwarded as a tap on whatever getCoverMaker
        // returns for that position. Returning true consumes the tap.
        locationMaker.getCollection().setOnMarkerClickListener { marker ->
            val fakeMarker = getCoverMaker(marker.position, locationMaker, buzzGiftControl)
            if (fakeMarker != null) {
                mapWrapper.markerManager.onMarkerClick(fakeMarker)
            }
            true
        }
        collectMutableFlow(viewModel.buzzGiftListFlow) {
            // A null list signals a failed load, so the button switches to the refresh text and
            // loading is re-armed. initBuzzGiftListData ignores null, so the old markers stay on
            // the map.
            if (it == null) {
                ToastUtils.show(R.string.network_error_please_retry)
                binding?.tvLocationTitle?.text = getStrRes(R.string.map_map_top_button_refresh)
                needsLoadData = true
            } else {
                // On success the button stays visible only if the user panned while the request
                // was in flight.
                binding?.tvLocationTitle?.isVisible = needsLoadData
                if (needsLoadData) {
                    binding?.tvLocationTitle?.text =
                        getStrRes(R.string.map_map_top_button_refresh)
                }
            }
            initBuzzGiftListData(it)
        }
        binding?.tvLocationTitle?.setOnClickListener {
            // The flag is cleared before loading so repeated taps during a request do not start
            // extra loads.
            if (!needsLoadData) return@setOnClickListener
            needsLoadData = false
            binding?.tvLocationTitle?.text = getStrRes(R.string.map_map_top_button_refreshing)
            loadAssetsData(manager.currentZoom, manager.centerLatLng)
            LocalTrack.clickWidgetSuspend {
                put("page", "PageMapFind")
                put("card", "search_area")
            }
        }
        buzzGiftControl.setOnMarkerClickListener(object : MarkerClickListener<BuzzGiftWrapperBean> {
            override fun onMarkerClickListener(marker: BuzzGiftWrapperBean) {
                buzzGiftControl.setSelected(marker)
                // Type 0 opens a gift, type 2 a battery, and any other type a buzz.
                when (marker.type) {
                    0 -> {
                        onGiftClick(marker.activityCluster)
                    }

                    2 -> {
                        onBatteryClick(marker)
                    }

                    else -> {
                        onBuzzClick(marker.buzzBean)
                    }
                }
            }

            override fun onClusterClickListener(cluster: Cluster<BuzzGiftWrapperBean>) {
                val itemList = cluster.items
                // A cluster acts like a tap on its highest-scoring item, chosen by
                // getMaxScoreBuzz.
                val maxScoreBean = itemList.getMaxScoreBuzz()
                buzzGiftControl.setSelected(maxScoreBean)
                when (maxScoreBean.type) {
                    0 -> {
                        onGiftClick(maxScoreBean.activityCluster)
                    }

                    2 -> {
                        onBatteryClick(maxScoreBean)
                    }

                    else -> {
                        onBuzzClick(maxScoreBean.buzzBean)
                    }
                }
            }
        })
        binding?.buzzPopView?.setOnCloseClickListener {
            buzzGiftControl.resetSelected()
        }
    }

    override fun initView() {
        locationMaker = LocationMarker(lifecycle, mapWrapper)
        // Falls back to the manager's centre when the device location is unknown.
        val myLatLng = mapWrapper.myLatLng
            ?: manager.centerLatLng
        locationMaker.drawLocationIcon(myLatLng)
        mapWrapper.setMaxZoomPreference(maxZoom)
        mapWrapper.setMinZoomPreference(minZoom)
        // Runs after binding so the offsets use the real sheet heights when they are available.
        calculateOffset()
        mapWrapper.moveCamera(myLatLng, manager.defaultZoom)
        binding?.buzzPopView?.showNearbyBuzz(mapWrapper.myLatLng, manager.currentZoom)
    }

    override fun onCameraIdle(center: LatLng) {
        // Shadows the field, so the comparison below still reads the previous idle zoom.
        val currentZoom = mapWrapper.cameraPosition.zoom
        moveByUser = true
        val oldZoom = this.currentZoom
        // A whole-level zoom change counts as movement. Otherwise the idle is used to measure the
        // pixel-to-metre ratio, which happens only once.
        if (oldZoom.toInt() != currentZoom.toInt()) {
            hasMove = true
        } else {
            calculateInitOffset()
        }
        this.currentZoom = currentZoom
    }

    override fun onCameraMove() {
        if (moveByUser) {
            hasMove = true
            binding?.tvLocationTitle?.text = getStrRes(R.string.map_map_top_button_refresh)
            binding?.tvLocationTitle?.makeVisible()
            needsLoadData = true
        }
    }

    override fun onMapClick(latLng: LatLng): Boolean {
        if (buzzGiftControl.hasSelected()) buzzGiftControl.resetSelected()
        binding?.buzzPopView?.onMapClick()
        return true
    }

    /**
     * 计算一边距离，用于后面定位地图
     */
    private fun calculateInitOffset() {
        // Measures the metres between the top-left and top-right screen corners. A 1080 px width
        // spanning 2160 m gives 0.5 px per metre.
        if (initOffsetDistanceRatio >= 0) return
        val projection = mapWrapper.projection
        val leftScreenPosition = Point(0, 0)
        val rightScreenPosition = Point(
            screenSizePair.first.toInt(), 0
        )
        val leftTargetPosition = projection.fromScreenLocation(leftScreenPosition)
        val rightTargetPosition = projection.fromScreenLocation(rightScreenPosition)
        val distance = SphericalUtil.computeDistanceBetween(
            leftTargetPosition,
            rightTargetPosition
        )
        initOffsetDistanceRatio = screenSizePair.first / distance
        // Flags the recentring pan as programmatic so it does not show the refresh prompt.
        moveByUser = false
        val defaultOffset = normalOffset
        moveSmoothOffset(mapWrapper.myLatLng ?: manager.centerLatLng, defaultOffset)
    }

    /**
     * 计算偏移量
     */
    private fun calculateOffset() {
        // 默认的高度
        val containerHeight = binding?.buzzPopView?.defaultHeight
            .orDefault(getDpToPx(420))
        //底部卡片高度
        val giftContainer = binding?.buzzPopView?.giftHeight
            .orDefault(getDpToPx(198))
        // 连电弹窗高度
        val batteryHeight = binding?.buzzPopView?.batteryHeight
            .orDefault(getDpToPx(325))

        val locateHeight = getDpToPx(92)
        //需要偏移的距离
        this.normalOffset = (containerHeight - locateHeight) / 2
        this.giftOffset = (giftContainer - locateHeight) / 2
        this.batteryOffset = (batteryHeight - locateHeight) / 2
    }

    /**
     * Turns a pixel shift into metres at the current zoom and returns the point that many metres
     * due south (heading 180). Centring the camera there puts latLng that many pixels above the
     * screen centre.
     */
    private fun calculateOffsetLatLng(
        latLng: LatLng,
        offset: Int,
        onResult: (LatLng) -> Unit
    ) {
        if (offset != Int.MIN_VALUE) {
            val outLatLng = SphericalUtil.computeOffset(
                latLng,
                calculateDistance(offset),
                180.0
            )
            onResult(outLatLng)
            return
        }
        // Int.MIN_VALUE is the sentinel for no explicit offset. The shift is then derived from the
        // sheet's top edge: a 2400 px screen with the sheet top at 1400 gives 500, minus
        // getDp(41).
        val screenHeight = screenSizePair.second
        val sheetHeight = (screenHeight - binding?.buzzPopView?.top.orDefault()) / 2
        val out = SphericalUtil.computeOffset(
            latLng,
            calculateDistance(
                sheetHeight - getDp(41)
            ),
            180.0
        )
        onResult(out)
    }

    /**
     * 根据像素计算距离米
     */
    private fun calculateDistance(offset: Int): Double {
        val screenCenterPoint = Point(
            screenSizePair.first.toInt() / 2,
            screenSizePair.second.toInt() / 2,
        )
        val offsetPoint = Point(
            screenCenterPoint.x,
            screenCenterPoint.y + offset
        )
        val center = mapWrapper.projection.fromScreenLocation(screenCenterPoint)
        val out = mapWrapper.projection.fromScreenLocation(offsetPoint)
        return SphericalUtil.computeDistanceBetween(center, out)
    }

    /**
     * 初始化列表数据
     */
    private fun initBuzzGiftListData(dataList: ArrayList<BuzzGiftWrapperBean>?) {
        // Replaces every marker with the new list, then reports exposures against the current
        // viewport.
        if (dataList == null) return
        buzzGiftControl.clear()
        buzzGiftControl.addItems(dataList)
        localTrackMarkerView()
    }

    private fun loadAssetsData(zoom: Float, center: LatLng) {
        // The zoom is truncated to a whole level for the request.
        viewModel.getBuzzData(zoom.toInt(), center)
    }

    /**
     * 上报曝光的事件
     */
    private fun localTrackMarkerView() {
        val region = mapWrapper.projection.visibleRegion
        val bounds = region.latLngBounds
        val jsonList = arrayListOf<JSONObject>()
        buzzGiftControl.dataList.forEach {
            // Type 0 gifts and items without a buzz bean are skipped.
            if (it.type == 0) return@forEach
            val bean = it.buzzBean ?: return@forEach
            if (bounds.contains(bean.position) && !bean.isUpload) {
                bean.isUpload = true
                val json = JSONObject()
                json.put("item_id", bean.buzzId)
                json.put(
                    "distribution_scene",
                    if (hasMove) "other" else "map_first_view"
                )
                // Wrapped in tryCatch because JSONObject throws on an empty or malformed string,
                // in which case trans_info is left out.
                tryCatch {
                    json.put("trans_info", JSONObject(bean.transInfo ?: ""))
                }
                jsonList.add(json)
            } else {
                bean.isUpload = false
            }
        }
        LocalTrack.rViewList("PageMapFind", jsonList)
    }

    /**
     * 以当前坐标，带偏移转移
     */
    private fun moveSmoothOffset(latLng: LatLng, offset: Int = Int.MIN_VALUE) {
        calculateOffsetLatLng(latLng, offset) {
            mapWrapper.moveCameraSmooth(it, manager.currentZoom)
        }
    }

    private fun onBatteryClick(marker: BuzzGiftWrapperBean) {
        val batteryBean = marker.batteryBean ?: return
        // The camera pans to the battery even when it is expired. The expiry is checked against
        // the service clock, and a null end time never expires.
        moveByUser = false
        moveSmoothOffset(batteryBean.position, batteryOffset)
        val currentTime = GlobalSettingService.getServiceMillisecond()
        val endTime = batteryBean.effectEndTime
        if (endTime != null && currentTime >= endTime) {
            ToastUtils.show(R.string.map_map_bonergy_toast_expired)
            // An expired battery shows a toast and has its marker removed instead of opening a
            // detail sheet.
            buzzGiftControl.removeItem(marker)
        } else {
            binding?.buzzPopView?.showBatteryDetail(mapWrapper.myLatLng, batteryBean)
        }
    }

    private fun onBuzzClick(buzzBean: MapBuzzBean?) {
        buzzBean ?: return
        val buzzPosition = buzzBean.position
        // Marks the pan as programmatic so the animation does not trigger the refresh prompt.
        moveByUser = false
        moveSmoothOffset(buzzPosition, normalOffset)
        binding?.buzzPopView?.showTargetBuzz(
            mapWrapper.myLatLng,
            buzzBean,
            manager.currentZoom
        )
        LocalTrack.clickItem {
            tryCatch {
                addParams("trans_info", JSONObject(buzzBean.transInfo ?: ""))
            }
            setPage("PageMapFind")
            addParams("item_id", buzzBean.buzzId)
            addParams(
                "distribution_scene",
                if (hasMove) "other" else "map_first_view"
            )
        }
    }

    private fun onGiftClick(cluster: ActivityCluster?) {
        cluster ?: return
        val giftPosition = cluster.position
        // Same pattern as buzz taps, using the shorter gift-card offset and reporting the activity
        // fields on click.
        moveByUser = false
        moveSmoothOffset(giftPosition, giftOffset)
        binding?.buzzPopView?.showGiftDetail(mapWrapper.myLatLng, cluster)
        LocalTrack.clickCard {
            setCard("asset_card")
            setPage("PageMapFind")
            addParams("activity_id", cluster.activityId)
            addParams("activity_slot_id", cluster.activitySlotId)
            addParams("goods_id", cluster.activityConf?.goodsId)
        }
    }

    /**
     * Centres on the user, shifted so the location sits above the sheet. Dividing pixels by
     * pixels-per-metre gives metres: 400 px at 0.5 px/m is an 800 m shift south. The ratio is the
     * one measured at the first measuring idle, while the camera moves to the default zoom.
     */
    override fun locationToMyPositionOffset() {
        val topOffset = binding?.buzzPopView?.top.orDefault()
        val offset = ((screenSizePair.second - topOffset) / 2) - getDp(41)
        val ratio = offset / initOffsetDistanceRatio
        val latLng = SphericalUtil.computeOffset(
            mapWrapper.myLatLng ?: manager.centerLatLng,
            ratio,
            180.0
        )
        mapWrapper.moveCameraSmooth(latLng, manager.defaultZoom)
        LocalTrack.clickWidgetSuspend {
            put("page", "PageMapFind")
            put("card", "position_card")
        }
    }
}
