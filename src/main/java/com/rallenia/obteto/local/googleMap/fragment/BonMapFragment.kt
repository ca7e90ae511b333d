/*
 * Shows one user's bon history as markers on a Google map, with a count title, an empty state and
 * a pop view for clustered points. The order of startup matters. Arguments are read first. The map
 * view stays hidden while the map is created. Once the UI is ready, a first request is made at the
 * default zoom. When the first non-empty result arrives, the camera is centred on the newest bon
 * and the map is shown. After that, each camera stop caused by the user reloads data around the
 * screen centre. The shared isMoveByUser flag keeps camera moves made by the code from causing
 * reloads. Delete events arriving through EventBus clear the data and reload it.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.orFalse
import com.rallenia.obteto.databinding.FragmentBonMapBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.screenSizePair
import com.rallenia.obteto.local.buzz.bean.BuzzConstants
import com.rallenia.obteto.local.buzz.ui.BuzzDetailActivity
import com.rallenia.obteto.local.floating.collectMutableFlow
import com.rallenia.obteto.local.googleMap.bean.MapBonBean
import com.rallenia.obteto.local.googleMap.bean.MapBonList
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.HeatMapUtil
import com.rallenia.obteto.local.googleMap.util.moveCameraSmooth
import com.rallenia.obteto.local.googleMap.util.setMapStyle
import com.rallenia.obteto.local.googleMap.widget.BonNoClusterMarker
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.UserInfoServiceManager

class BonMapFragment : BaseMapFragment<FragmentBonMapBinding>(), IMapLifecycle {

    private var hasDataInit = false
    /**
     * Every camera move made by the code sets this to false first. The next onCameraIdle then
     * skips the reload and sets it back to true, so only the stop after a real gesture requests
     * data.
     */
    private var isMoveByUser = false //是否是用户手动滑动地图
    /**
     * Vertical pixel offset used when a cluster is clicked, set in initView as half of 420dp minus
     * 92dp minus 62dp (about 133dp) in pixels.
     */
    private var normalOffset = 0    //非快速缩放状态下的偏移
    /**
     * Lazy, so the same instance is registered in initView and unregistered in onDestroy.
     */
    private val evenImpl by lazy { EvenImpl(this) }

    private var targetUserId: String = "" //主页当前用户id
    private var isStranger = true //是否是陌生人
    /**
     * The current user viewing their own map counts as host. Otherwise the stranger flag picks
     * stranger or friend.
     */
    private val pageName: String //用户页面埋点上报
        get() = when {
            targetUserId == UserInfoServiceManager.getUserId() -> "PageBonHistoryMapHost"
            isStranger -> "PageBonHistoryMapStranger"
            else -> "PageBonHistoryMapFriend"
        }

    private val defaultZoom = 14f //默认放大比例
    /**
     * Updated on each camera idle and truncated with toInt for requests, so a zoom of 14.7 asks
     * for level 14.
     */
    private var currentZoom = defaultZoom //当前放大比例
    private val maxZoom = 17f
    private val minZoom = 7f

    /**
     * targetUserId is captured on first access, so nothing may touch this before initParams has
     * run.
     */
    private val bonMarkers by lazy {
        BonNoClusterMarker(targetUserId, mapWrapper, this)
    }

    private val titleRes = R.string.mine_myprofile_history_top_pasttrack

    override fun getLifecycleOwner(): LifecycleOwner = this
    override fun getLifecycleScope(): LifecycleCoroutineScope = lifecycle.coroutineScope
    override fun getMapLifecycle(): Lifecycle = lifecycle
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentBonMapBinding.inflate(inflater, container, false)

    override fun needsShowLoading(): Boolean = false

    override fun initParams(savedInstanceState: Bundle?) {
        // A missing argument leaves an empty id.
        targetUserId = arguments?.getString("TARGET_USER_ID_KEY", "") ?: ""
        isStranger = arguments?.getBoolean("IS_STRANGER_KEY", false).orFalse()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // EventBus rejects registering the same subscriber twice, so the check covers initView
        // running again for a recreated view.
        if (!EventBus.getDefault().isRegistered(evenImpl)) {
            EventBus.getDefault().register(evenImpl)
        }
        // Converts the dp sizes to pixels before subtracting, so normalOffset is in screen pixels
        // as calculateDistance expects.
        val dpValue = getDpToPx(420)
        val currentItemSize = getDpToPx(92)
        normalOffset = (dpValue - currentItemSize - getDpToPx(62)) / 2
        viewBind.bonPopView.bindFragment(this)
    }

    override fun initListener() {
        viewBind.btnBack.setOnClickListener {
            activity?.finish()
        }
        //地图中bon点和buzz点加载监听
        viewModel.mapBonFlow.collectMutableFlow(lifecycleScope) { listBean ->
            viewBind.llLoading.makeGone()
            viewBind.tvBonTitle.makeVisible()
            // A null or empty result shows a count of 0 and the empty view. The map view stays
            // hidden from onMapCreate.
            if (listBean == null || listBean.groupItems.isNullOrEmpty()) {
                viewBind.tvBonTitle.text = formatString(titleRes, "0")
                viewBind.llEmpty.makeVisible()
                return@collectMutableFlow
            }
            viewBind.llEmpty.makeGone()
            // The camera is moved before the map view is made visible, so the map appears already
            // centred on the newest bon at defaultZoom.
            moveToLastBon(listBean)
            getMapFragment().view?.makeVisible()
            showBonData(listBean)
            hasDataInit = true
        }

        //地图中bon点和buzz点加载监听
        viewModel.mapBonMoreFlow.collectMutableFlow(lifecycleScope) { bonList ->
            viewBind.llLoading.makeGone()
            // The markers are replaced, so any selection and open pop view would point at stale
            // data and are reset.
            showMoreData(bonList)
            bonMarkers.resetSelected()
            hidePopView()
        }

        viewBind.bonPopView.setOnStateChangeListener { _, isExpand ->
            viewBind.vFullScreenBg.visibility = if (isExpand) View.VISIBLE else View.GONE
        }

        //加载状态监听
        viewModel.loadingStateFlow.collectMutableFlow(lifecycleScope) {
            it?.apply {
                // A state of 1 shows the loading view and any other non-null value hides it. Null
                // emissions are ignored.
                viewBind.llLoading.visibility = if (this == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        //关闭气泡弹框隐藏回到单个状态
        viewBind.bonPopView.setOnCloseClickListener { bonMarkers.resetSelected() }
    }

    override fun onMapCreate(googleMap: GoogleMap) {
        super.onMapCreate(googleMap)
        // Hidden until the first non-empty bon list arrives in mapBonFlow.
        getMapFragment().view?.makeGone()
        mapWrapper.setMapStyle(R.raw.google_map_default_style)
        mapWrapper.maxZoomPreference = maxZoom
        mapWrapper.minZoomPreference = minZoom
    }

    override fun onUiReady() {
        mapGestureHelper.apply {
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
        }
        mapWrapper.isBuildingsEnabled = false
        mapGestureHelper.isMapToolbarEnabled = false
        mapGestureHelper.isCompassEnabled = false
        // The first request has no centre and uses defaultZoom. Later requests pass the screen
        // centre and currentZoom.
        initBonData()
    }

    override fun initMapViewListener() {
        //地图详情加载后监听缩放
        mapWrapper.addOnCameraIdleListener {
            onCameraIdle()
        }
        // A tap on empty map clears the selected marker and hides the pop view.
        mapWrapper.setOnMapClickListener {
            bonMarkers.resetSelected()
            hidePopView()
        }
        mapWrapper.setOnCameraMoveListener {
            onCameraMove()
        }
        // A null bean is ignored. A cluster count below 2 is handled as a single point and opens a
        // detail screen. Larger clusters centre the camera with normalOffset, select the point and
        // show its list in the pop view.
        bonMarkers.setOnMarkerClickListener { bean: MapBonBean? ->
            if (bean == null) {
                return@setOnMarkerClickListener
            }
            // This camera move comes from code, so the following idle must not reload data.
            isMoveByUser = false
            if (bean.getClusterCount() < 2) { //单个buzz
                onSingleBonClick(bean)
            } else { //多个
                moveSmoothOffset(bean.getPosition(), normalOffset)
                bonMarkers.setSelectedBuzzPoint(bean)
                with(viewBind.bonPopView) {
                    showData(bean, targetUserId)
                }
                LocalTrack.clickDialog(
                    JSONObject().apply {
                        put("previous_page", pageName)
                        put("card", "bon_history_list_popup_card")
                        put("friend_id", targetUserId)
                        put("bon_id", bean.item?.itemId)
                    }
                )
                viewPopDialogTrack()
            }
        }
    }

    private fun bonMarkClickTrack() {
        LocalTrack.clickWidgetSync {
            put("page", pageName)
            put("card", "bon_card")
            put("friend_id", targetUserId)
        }
    }

    /**
     * 计算两个地图坐标的实际距离
     *
     * @param offset 距离中线偏移量
     */
    private fun calculateDistance(offset: Int): Double {
        val center = Point(screenSizePair.first / 2, screenSizePair.second / 2)
        val topPoint = Point(center.x, center.y + offset)
        val lngCenter = mapWrapper.projection.fromScreenLocation(center)
        val lngTop = mapWrapper.projection.fromScreenLocation(topPoint)
        return SphericalUtil.computeDistanceBetween(lngCenter, lngTop)
    }

    private fun calculateOffsetLatLng(
        latLng: LatLng,
        offset: Int,
        onResult: (LatLng) -> Unit
    ) {
        // Int.MIN_VALUE is the default from moveSmoothOffset. It means the offset is derived from
        // the pop view position instead of being given.
        if (offset != Int.MIN_VALUE) {
            // Moving the target south (bearing 180) by that distance puts the given point offset
            // pixels above the screen centre once the camera arrives.
            val target = SphericalUtil.computeOffset(latLng, calculateDistance(offset), 180.0)
            onResult(target)
        } else {
            // Half the space between the pop view top and the screen bottom, minus 41dp. On a 2000
            // px screen with the pop view top at 1200, that is 400 pixels minus getDp(41).
            val distance = calculateDistance((screenSizePair.second - viewBind.bonPopView.top.orDefault()) / 2 - getDp(41))
            val target = SphericalUtil.computeOffset(latLng, distance, 180.0)
            onResult(target)
        }
    }

    // 删除buzz
    private fun deleteBuzz(buzzId: String?) {
        if (buzzId.isNullOrEmpty()) {
            return
        }
        // Only a deletion that touches a marker currently shown resets the view. Other ids are
        // ignored.
        val result = bonMarkers.dataList.firstOrNull { it.item?.buzzId == buzzId }
        if (result == null) return
        bonMarkers.resetSelected()
        hidePopView()
        viewModel.clearBonData()
        // The reload uses the current centre and zoom. Nothing is requested while the map has no
        // centre yet.
        getScreenCenterLatLng()?.let { loadBonData(it) }
    }

    // 删除bon
    private fun deleteBon(bonId: String?) {
        if (bonId.isNullOrEmpty()) {
            return
        }
        // Same flow as deleteBuzz, matched on itemId instead of buzzId.
        val result = bonMarkers.dataList.firstOrNull { it.item?.itemId == bonId }
        if (result == null) return
        bonMarkers.resetSelected()
        hidePopView()
        viewModel.clearBonData()
        getScreenCenterLatLng()?.let { loadBonData(it) }
    }

    /**
     * 隐藏弹框
     */
    fun hidePopView() {
        // Collapses the pop view before making it invisible. Invisible keeps its layout space, so
        // its top can still be measured.
        viewBind.bonPopView.collapsedPop()
        viewBind.bonPopView.makeInVisible()
    }

    /*接口数据模块*/
    private fun formatString(id: Int, value: String): String {
        // Fills the count into the title template, for example "0" for the empty state.
        return String.format(getStrRes(id), value)
    }

    /**
     * 请求bon列表
     */
    private fun initBonData() {
        viewModel.getMapBon(defaultZoom.toInt(), targetUserId)
    }

    /**
     * 请求大盘bon点
     */
    private fun loadBonData(latLng: LatLng) {
        viewModel.getMapBon(currentZoom.toInt(), targetUserId, latLng)
    }

    /**
     * 带偏移效果移动地图到指定位置
     *
     */
    private fun moveSmoothOffset(
        latLng: LatLng,
        offset: Int = Int.MIN_VALUE
    ) {
        isMoveByUser = false
        calculateOffsetLatLng(latLng, offset) {
            mapWrapper.moveCameraSmooth(it, currentZoom)
        }
    }

    /**
     * 移动到最新BON
     */
    private fun moveToLastBon(listBean: MapBonList) {
        listBean.getLastBon()?.apply {
            isMoveByUser = false
            // Jumps straight to defaultZoom at the bon returned by getLastBon. A list without one
            // leaves the camera where it is.
            moveCamera(getPosition().latitude, getPosition().longitude, defaultZoom)
        }
    }

    //地图屏幕状态事件
    private fun onCameraIdle() {
        val zoom = mapWrapper.cameraPosition.zoom
        // Returning early also leaves currentZoom unchanged until the map can report a centre.
        val latLng = getScreenCenterLatLng() ?: return //地图可能未初始化完成
        // The heat map pixel-to-LatLng ratio is recalculated only when the zoom level changes.
        if (zoom != currentZoom) {
            HeatMapUtil.calculateRatioPixelToLatLng(mapWrapper)
        }
        currentZoom = zoom
        if (isMoveByUser) {
            loadBonData(latLng)
        }
        if (!isMoveByUser) {
            isMoveByUser = true
        }
    }

    private fun onCameraMove() {
        if (isMoveByUser) {
            // Only gestures collapse the pop view, so a smooth move started by a cluster click
            // leaves the pop view it just opened as it is.
            viewBind.bonPopView.collapsedPop()
        }
    }

    // 跳转到详情页
    private fun toBonDetail(bean: MapBonBean) {
        // Opens the Unity scene with the bon and buzz ids. The numeric ctype is turned into a
        // string and mapped to a bon index type by BuzzConstants.
        UnityCommonContainerActivity.open("BuzzSituationScene") {
            put("previousPage", "PageBonDetailHost")
            put("buzz_id", bean.item?.buzzId)
            put("bon_index_id", bean.item?.itemId)
            val cType = bean.item?.ctype?.toString()
            put("bon_index_type", BuzzConstants.cTypeToBonIndexType(cType))
            put("bon_index_user_id", targetUserId)
        }
    }

    // 跳转到buzz详情页
    private fun toBuzzDetail(mapBonBean: MapBonBean) {
        val bundle = Bundle()
        bundle.putString("buzz_id", mapBonBean.item?.buzzId)
        bundle.putString("bon_index_id", mapBonBean.item?.itemId)
        bundle.putString("buzz_userid", targetUserId)
        bundle.putString("page_name", "PageBonDetailHost")
        // Nothing is started when the fragment is no longer attached to an activity.
        activity?.apply {
            BuzzDetailActivity.start(this, bundle)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(evenImpl)
    }

    class EvenImpl(private val fragment: BonMapFragment) {
        /**
         * Delivered on the main thread because the handlers change views and markers.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: XBaseEvent) {
            // Event bodies that do not parse are logged and dropped.
            val json = getJSONObject(event.body)
            if (json == null) {
                LogUtils.e("BonBuzz", "XBaseEvent body null")
                return
            }
            // Event names other than the two deletion notifications are ignored. A missing id key
            // gives an empty string from optString, which the delete methods treat as nothing to
            // do.
            when (event.name) {
                "kBuzzDeleteNotification" -> { // 删除buzz
                    fragment.deleteBuzz(json.optString("buzz_id"))
                }
                "kBonDeleteNotification" -> { // 删除bon
                    fragment.deleteBon(json.optString("bon_id"))
                }
            }
        }
    }

    private fun showBonData(listBean: MapBonList) {
        viewBind.tvBonTitle.text = formatString(titleRes, format(listBean.totalCount))
        val itemsBons = listBean.groupItems
        bonMarkers.showMarker(itemsBons)
    }

    /**
     * A null result only clears the markers. A total of zero or less shows the empty view and
     * hides the map. Otherwise groupItems replaces the markers, and an empty group list clears
     * them.
     */
    private fun showMoreData(listBean: MapBonList?) {
        if (listBean == null) {
            bonMarkers.clear()
            return
        } else {
            viewBind.tvBonTitle.text = formatString(titleRes, format(listBean.totalCount))
            if (listBean.totalCount <= 0) {
                viewBind.llEmpty.makeVisible()
                bonMarkers.clear()
                getMapFragment().view?.makeGone()
                return
            }
        }
        val additionBons = listBean.groupItems
        if (!additionBons.isNullOrEmpty()) {
            bonMarkers.showMarker(listBean.groupItems)
        } else {
            bonMarkers.clear()
        }
    }

    /**
     * Single points are centred without an offset, because no pop view is shown for them.
     */
    private fun onSingleBonClick(mapBonBean: MapBonBean) {
        viewBind.bonPopView.collapsedPop()
        viewBind.bonPopView.makeInVisible()
        mapWrapper.moveCameraSmooth(mapBonBean.getPosition(), currentZoom)
        bonMarkers.resetSelected()
        // Points with a buzz open the native buzz detail screen. All others open the Unity bon
        // detail scene.
        if (mapBonBean.hasBuzz()) {
            toBuzzDetail(mapBonBean)
        } else {
            toBonDetail(mapBonBean)
        }
        bonMarkClickTrack()
    }

    private fun viewPopDialogTrack() {
        // Reports the cluster pop view as seen, with the same card name and previous page as the
        // click event sent just before it.
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setCard("bon_history_list_popup_card")
                .addParams("friend_id", targetUserId)
                .addParams("previous_page", pageName)
                .build()
        }
    }
}
