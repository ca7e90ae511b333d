/*
 * Runs one map mode that shows asset gift markers, a heat map and an address title for the current
 * camera position. Each camera idle updates the title, may reload heat data and requests either a
 * normal or a combined asset list depending on zoom. Results arrive through viewModel flows: asset
 * lists replace the markers in giftMarkerControl, and marker or cluster clicks open the detail or
 * cluster popups, which initView adds to the root layout and tags with their class names so later
 * lookups can find them. While the mode is shown and resumed, a main-looper handler repeats the
 * asset request every minute. hide and onPause stop it, and show and onResume start it again.
 */
package com.rallenia.obteto.local.googleMap.map

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.annotation.Keep
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.orFalse
import com.rallenia.obteto.databinding.FragmentGoogleMapBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster
import com.rallenia.obteto.local.googleMap.heat.GHeatMap
import com.rallenia.obteto.local.googleMap.manager.GiftMarkerControl
import com.rallenia.obteto.local.googleMap.manager.LocationMarker
import com.rallenia.obteto.local.googleMap.manager.MarkerClickListener
import com.rallenia.obteto.local.googleMap.util.HeatMapUtil
import com.rallenia.obteto.local.googleMap.util.MapTitleHelper
import com.rallenia.obteto.local.googleMap.util.MapWrapper
import com.rallenia.obteto.local.googleMap.util.collectMutableFlow
import com.rallenia.obteto.local.googleMap.util.moveCamera
import com.rallenia.obteto.local.googleMap.util.moveCameraSmooth
import com.rallenia.obteto.local.googleMap.util.newZoomLatLng
import com.rallenia.obteto.local.googleMap.widget.AssetDetailView
import com.rallenia.obteto.local.googleMap.widget.GiftClusterView
import com.rallenia.obteto.track.LocalTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class ExploreModelMap private constructor(
    mapWrapper: MapWrapper,
    lifecycleOwner: IMapLifecycle,
    manager: ModelMapManager
) : AModelMap<FragmentGoogleMapBinding>(mapWrapper, lifecycleOwner, manager) {

    /**
     * At 15.0 or above, loadAssetsData asks for the normal list, and below that it asks for the
     * combined list. For example, zoom 14.9 requests combined data at level 14, while 15.3
     * requests normal data at level 15.
     */
    private val normalMinZoom = 15.0f //达到该级别才请求正常资产列表,否则请求合并资产列表
    /**
     * Set as the map's maximum zoom preference in initView and show, and used as the target zoom
     * when a single marker is clicked.
     */
    private var maxZoom = 17.0f //地图最大可放大到的等级
    private var minZoom = 5.0f //地图最小缩放到的等级
    /**
     * Only onCameraIdle writes this, and it does so after the loads run. During loadHeatMapData it
     * therefore still holds the previous idle zoom, which is what the level comparison there
     * relies on.
     */
    internal var currentZoom:Float = 0f //相机停止移动后记录的当前Zoom

    /**
     * 60 * 1000 = 60,000 ms between timed asset refreshes.
     */
    private val assetsRefreshTime = 60 * 1000L //轮询刷新资产时间

    private var heatMap: GHeatMap? = null //热力图
    /**
     * While this is null, loadHeatMapData returns at once. initData sets it to the starting
     * center, which enables heat loading.
     */
    private var lastLatLng: LatLng? = null //最后触发获取热力图数据请求时的坐标点
    /**
     * onCameraMove sets this when the integer zoom level changes and hides the heat map. The next
     * idle clears it after it has forced a reload.
     */
    private var needsLoadHeatData = false //是否需要加载热力图数据
    /**
     * hide saves currentZoom here and show moves the camera back to it. It starts as
     * manager.defaultZoom.
     */
    private var preZoom = 0f //地图模型之间切换前的缩放值

    internal val helper by lazy { MapTitleHelper() } //地址帮助类
    private val giftMarkerControl by lazy { GiftMarkerControl(lifecycleOwner, mapWrapper) } //礼物marker管理
    /**
     * Lazily created on the first start or stop of the timed refresh.
     */
    private val assetsHandler by lazy { AssetHandler(this) } //资产轮询定时任务handler
    /**
     * Bound to the main looper, so handleRefreshData and the asset request it makes run on the UI
     * thread.
     */
    class AssetHandler(private val explore: ExploreModelMap) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                EVENT_REFRESH_ASSETS_DATA -> {
                    explore.handleRefreshData()
                }
            }
        }
    }



    /**
     * 显示marker的ClusterView bottomSheetDialog
     */
    private fun showGiftClusterBottomView(data: List<ActivityCluster>) {
        // The item click handler is set again each time the list is shown. A click opens the asset
        // detail and logs a card click.
        findViewWithTag<GiftClusterView>(GiftClusterView::class.java.name)?.setOnItemClick { bean ->
            createBottomSheetDialog(bean)

            LocalTrack.clickCard {
                setPage("PageMapFind")
                setCard("asset_card")
                addParams("activity_id", bean.activityId)
                addParams("goods_id", bean.activityConf?.goodsId)
                addParams("activity_slot_id", bean.activitySlotId)
            }
        }
        findViewWithTag<GiftClusterView>(GiftClusterView::class.java.name)?.showListData(data)
    }

    /**
     * 创建或者显示BottomSheetDialog
     */
    private fun createBottomSheetDialog(item: ActivityCluster) {
        // Closes the cluster list and asks the manager to dismiss other pop views before the
        // detail opens.
        findViewWithTag<GiftClusterView>(GiftClusterView::class.java.name)?.dismiss()

        manager.dismissOtherPopView(this)

        // Stores the user's current location on the item before the detail view shows it.
        item.currentLocation = mapWrapper.myLatLng
        findViewWithTag<AssetDetailView>(AssetDetailView::class.java.name)?.showData(item)
    }


    /**
     * 处理Cluster的click事件
     */
    private fun clusterClick(cluster: Cluster<ActivityCluster>?) {
        if (cluster == null) return

        findViewWithTag<AssetDetailView>(AssetDetailView::class.java.name)?.dismiss()

        manager.dismissOtherPopView(this)

        // Above 16.8, which is close to maxZoom 17, zooming in can no longer separate the items.
        // At 16.9 the items are listed instead and the camera animates to the cluster center at
        // the same zoom. At 16.0 the camera fits all items on screen.
        val zoom = mapWrapper.cameraPosition.zoom
        if (zoom > 16.8) {
            showGiftClusterBottomView(cluster.items.toMutableList())
            mapWrapper.animateCamera(newZoomLatLng(
                cluster.position.latitude,
                cluster.position.longitude,
                zoom,
            ))
        } else {
            clusterItemsScatter(cluster.items.toMutableList())
        }
    }

    /**
     * 处理cluster的散开
     */
    private fun clusterItemsScatter(items: MutableList<ActivityCluster>) {
        // Sorting by latitude puts the minimum first and the maximum last. A single item skips the
        // sort, and its bounds collapse to one point. For example, latitudes 10, 12 and 11 sort to
        // 10, 11, 12, giving a minimum of 10 and a maximum of 12.
        if (items.size > 1) {
            items.sortBy { it.position.latitude }
        }
        val maxLatitude = items.last().position.latitude
        val minLatitude = items.first().position.latitude

        // The second sort reorders by longitude only after the latitude extremes have been read,
        // so the two ranges are found independently.
        if (items.size > 1) {
            items.sortBy { it.position.longitude }
        }
        val maxLongitude = items.last().position.longitude
        val minLongitude = items.first().position.longitude

        val bounds = LatLngBounds(
            LatLng(minLatitude, minLongitude), LatLng(maxLatitude, maxLongitude)
        )
        // Fits the bounds with 50 dp of padding, converted to pixels.
        val newLatLngBounds = CameraUpdateFactory.newLatLngBounds(bounds, getDpToPx(50))
        mapWrapper.moveCamera(newLatLngBounds)
    }


    /**
     * 隐藏地图上的所有弹窗
     */
    override fun dismissPopView() {
        findViewWithTag<AssetDetailView>(AssetDetailView::class.java.name)?.dismiss()
        findViewWithTag<GiftClusterView>(GiftClusterView::class.java.name)?.dismiss()

        // Resets the anchor button, which both popups were bound to follow in initView, to no
        // vertical offset.
        binding?.mapAnchorPositionBtn?.translationY = 0f
    }


    //region=================================资产礼物定时刷新=================================

    private fun handleRefreshData() {
        // Uses the last idle zoom and the manager's center, then posts the next message, so the
        // refresh repeats until stopIntervalTask runs.
        loadAssetsData(currentZoom, manager.centerLatLng)
        startIntervalTask()
    }

    /**
     * 请求真实资产数据
     */
    private fun loadAssetsData(zoom: Float, center: LatLng) {
        // The zoom is truncated toInt before it is sent in both requests.
        if (zoom >= normalMinZoom) {
            viewModel.getMapAssetNormalListData(zoom.toInt(), center)
        } else {
            viewModel.getMapAssetCombineListData(zoom.toInt(), center)
        }
    }

    /**
     * 资产列表数据处理
     */
    private fun initAssetListData(assetList: ArrayList<ActivityCluster>?) {
        // A null or empty list leaves the existing markers unchanged. A non-empty list clears all
        // markers, adds the new ones, then logs the visible ones.
        assetList?.run {
            if (this.isNotEmpty()) {
                giftMarkerControl.clear()
                giftMarkerControl.addItems(this)
                localTrackMarkerView()
            }
        }
    }

    /**
     * 开启资产刷新定时任务
     */
    private fun startIntervalTask() {
        // Only one delayed message is posted; handleRefreshData re-posts it, so the refresh
        // repeats until stopIntervalTask is called.
        assetsHandler.sendEmptyMessageDelayed(EVENT_REFRESH_ASSETS_DATA, assetsRefreshTime)
    }

    /**
     * 关闭资产刷新定时任务
     */
    private fun stopIntervalTask() {
        // A null token removes every pending message and callback on this handler.
        assetsHandler.removeCallbacksAndMessages(null)
    }
    //endregion


    //region=================================热力图数据处理=================================

    /**
     * 加载热力图
     */
    private fun loadHeatMapData(zoom: Float, center: LatLng) {
        lastLatLng ?: return
        // When the integer level differs from the last idle level, the reload happens regardless
        // of distance. For example, currentZoom 14.7 against a zoom of 15.2 compares 14 with 15,
        // so the data reloads.
        if (zoom.toInt() != currentZoom.toInt()) {
            viewModel.getHeatMapData(zoom.toInt(), center)
            lastLatLng = center
            return
        }

        // At the same level, the data reloads if HeatMapUtil judges the move large enough or if a
        // zoom gesture set the flag. For example, a move from 14.5 to 15.1 and back to 14.8 hid
        // the heat map, and the flag then forces a reload at level 14.
        if (HeatMapUtil.needLoadData(lastLatLng!!, center) || needsLoadHeatData) {
            heatMap?.hide()
            viewModel.getHeatMapData(zoom.toInt(), center)
            lastLatLng = center
        }
    }


    //endregion

    //region=================================本地埋点处理=================================

    /**
     * 资产卡本地埋点处理
     */
    private fun localTrackMarkerView() {
        // A bean inside the visible bounds whose isUpload flag is clear is logged once and
        // flagged. The else branch clears the flag for every other bean, both those outside the
        // bounds and those already flagged.
        val visibleRegion = mapWrapper.projection.visibleRegion
        val latLngBounds = visibleRegion.latLngBounds
        for (bean in giftMarkerControl.dataList) {
            if (latLngBounds.contains(bean.position) && !bean.isUpload) {
                bean.isUpload = true
                LocalTrack.viewCard {
                    setPage("PageMapFind")
                    setCard("asset_card")
                    addParams("activity_id", bean.activityId)
                    addParams("goods_id", bean.activityConf?.goodsId)
                    addParams("activity_slot_id", bean.activitySlotId)
                }
            } else {
                bean.isUpload = false
            }
        }
    }

    //endregion




    //-----------------template--------------------



    override fun initData() {
        // Setting lastLatLng here is what allows loadHeatMapData to run on later idles.
        lastLatLng = manager.centerLatLng //初始化最后获取热力图点为当前位置
        loadAssetsData(manager.currentZoom, manager.centerLatLng)
        updateAddressPosition(manager.centerLatLng.latitude,manager.centerLatLng.longitude)
    }

    override fun initListener() {
        //热力图数据处理监听
        collectMutableFlow(viewModel.heatMapFlow) {
            // The heat map layer is created on the first data received and reused afterwards.
            if (heatMap == null) {
                heatMap = GHeatMap(mapWrapper)
            }
            heatMap?.setData(it)
        }
        //资产基础数据监听
        collectMutableFlow(viewModel.assetListFlow) {
            //接收资产数据
            initAssetListData(it)
        }

        //领取拾取物资后，更新状态
        collectMutableFlow(viewModel.slotCollectFlow) {
            //感应物品更新
            giftMarkerControl.updateItem(it)
            //通知资产详情更新状态
            findViewWithTag<AssetDetailView>(AssetDetailView::class.java.name)?.updateCollectStatus(it)
        }


        // The push id is converted toInt before slotCollect is called. The result then comes back
        // through slotCollectFlow.
        findViewWithTag<AssetDetailView>(AssetDetailView::class.java.name)?.setOnCollectListener{ bean,pushId->
            viewModel.slotCollect(bean,pushId.toInt())
        }


        //地图标记点击监听
        giftMarkerControl.setOnMarkerClickListener(object : MarkerClickListener<ActivityCluster> {

            // Opens the detail view and smoothly centers the marker at maxZoom.
            override fun onMarkerClickListener(marker: ActivityCluster) {
                createBottomSheetDialog(marker)

                mapWrapper.moveCameraSmooth(
                    marker.position.latitude,
                    marker.position.longitude,
                    maxZoom
                )
            }

            override fun onClusterClickListener(cluster: Cluster<ActivityCluster>) {
                clusterClick(cluster)
            }
        })

    }

    override fun initView() {
        //地图基础配置
        mapWrapper.apply {
            maxZoomPreference = maxZoom
            minZoomPreference = minZoom
        }

        preZoom = manager.defaultZoom //初始化首页默认显示值
        mapWrapper.moveCamera(manager.centerLatLng.latitude, manager.centerLatLng.longitude, manager.defaultZoom)

        //资产详情添加到当前模型布局中
        binding?.root?.apply {
            // The view is built reflectively through its Context constructor. Its tag, the class
            // name, is the key every findViewWithTag call in this class uses.
            val amapAssetDetailView =
            AssetDetailView::class.java.getConstructor(Context::class.java).newInstance(context)
            amapAssetDetailView.layoutParams = createPopViewLayoutParams(context)
            amapAssetDetailView.tag = AssetDetailView::class.java.name
            addView(amapAssetDetailView)
            amapAssetDetailView.bindFollowingView(binding?.mapAnchorPositionBtn)
        }


        //将资产Cluster列表(点击集合)详情添加到当前模型布局中
        binding?.root?.apply {
            val assetClusterView =
            GiftClusterView::class.java.getConstructor(Context::class.java).newInstance(context)
            assetClusterView.layoutParams = createPopViewLayoutParams(context)
            assetClusterView.tag = GiftClusterView::class.java.name
            addView(assetClusterView)
            assetClusterView.bindFollowingView(binding?.mapAnchorPositionBtn)
        }

    }


    /**
     * The order matters: both loads run before currentZoom is updated, so the heat loader compares
     * the new zoom with the previous idle zoom.
     */
    override fun onCameraIdle(center: LatLng) {
        val zoom = mapWrapper.cameraPosition.zoom
        updateAddressPosition(center.latitude, center.longitude)
        loadHeatMapData(zoom, center)
        loadAssetsData(zoom, center)
        //初始化当前缩放值
        currentZoom = zoom
        needsLoadHeatData = false
        //资产marker本地埋点
        localTrackMarkerView()
    }

    /**
     * The address is resolved on the IO dispatcher. The title is shown only if the address is
     * non-empty and the mode is visible, and it is hidden otherwise.
     */
    private fun updateAddressPosition(lat: Double, lon: Double) {
        mapScope.launch {
            val address = withContext(Dispatchers.IO) {
                helper.getInfoByZoom(lat,lon, currentZoom)
            }
            binding?.tvLocationTitle?.text = address
            binding?.tvLocationTitle?.visibility = if (address.isNotEmpty() && isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onCameraMove() {
        val zoom = mapWrapper.cameraPosition.zoom
        //进行缩放时，需要隐藏热力图(不进行数据加载)
        if (zoom.toInt() != currentZoom.toInt()) {
            heatMap?.hide()
            needsLoadHeatData = true
        }
    }

    override fun onMapClick(latLng: LatLng):Boolean {
        // orFalse treats a missing view as not showing.
        val giftClusterView = findViewWithTag<GiftClusterView>(GiftClusterView::class.java.name)?.isShowing.orFalse()
        val assetDetailView = findViewWithTag<AssetDetailView>(AssetDetailView::class.java.name)?.isShowing.orFalse()

        // Returns true only when it closed an open popup. Otherwise it returns false.
        if (!giftClusterView && !assetDetailView) {
            return false
        }
        dismissPopView()
        return true
    }

    override fun onLocationMarkerClick(marker: Marker, locationMaker: LocationMarker) {
        val position = marker.position
        // When a gift marker covers the location marker's position, the click is passed to the
        // marker manager so that the gift marker's handling runs instead.
        getCoverMaker(position, locationMaker, giftMarkerControl)?.let {
            mapWrapper.markerManager.onMarkerClick(it)
        }
    }


    override fun show() {
        super.show()
        mapWrapper.apply {
            maxZoomPreference = maxZoom
            minZoomPreference = minZoom
        }
        // Restores the zoom that hide saved.
        mapWrapper.moveCamera(preZoom)
        updateAddressPosition(manager.centerLatLng.latitude, manager.centerLatLng.longitude)

        //显示需要加载上次前的层级
        heatMap?.show()

        //显示资产
        giftMarkerControl.setMarkersDisplay(true)
        startIntervalTask()
    }

    override fun hide() {
        super.hide()
        // Saved so that show can return to this zoom.
        preZoom = currentZoom //记录切换前的缩放值
        binding?.tvLocationTitle?.makeGone()

        //地图切换，需要隐藏热力图
        heatMap?.hide()
        dismissLoadingDialog()
        dismissPopView()
        giftMarkerControl.setMarkersDisplay(false)

        //隐藏资产时，停止定时刷新
        stopIntervalTask()
    }

    /**
     * 当前Activity Pause
     */
    override fun onPause() {
        // A hidden mode already stopped its timer in hide, so nothing needs to be done here.
        if (!isVisible) return
        //停止定时刷新
        stopIntervalTask()
    }

    /**
     * 当前Activity Resume
     */
    override fun onResume() {
        if (!isVisible) return
        //开启定时刷新
        stopIntervalTask()
        startIntervalTask()
    }



    companion object {
        /**
         * The message what value that AssetHandler dispatches to handleRefreshData.
         */
        private const val EVENT_REFRESH_ASSETS_DATA = 100 //资产礼物请求event
    }
}
