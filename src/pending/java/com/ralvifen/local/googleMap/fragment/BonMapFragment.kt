/*
 * Shows one target user's bon records on a Google map as non-clustered markers, with a count
 * title, an empty state and a popup for grouped points. Arguments are read first, then initView
 * registers the event receiver, setupMap styles the map and keeps it hidden, and
 * onLocationFlowStart asks for the first load at the default zoom. Results from mapBonFlow focus
 * the camera on the last bon, reveal the map and draw markers, while mapBonDetailFlow results
 * replace the markers after later reloads. The followCamera flag is shared by the camera listeners
 * and the move helpers: it is cleared before code-driven moves so that the following camera idle
 * does not reload, and it is set again after each idle. Delete events from EventBus drop the
 * matching bon and reload around the map center.
 */
package com.ralvifen.local.googleMap.fragment

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.dp
import com.ralvifen.common.utils.formatByThousand
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.orFalse
import com.ralvifen.local.buzz.ui.BuzzDetailActivity
import com.ralvifen.local.floating.collectMutableFlow
import com.ralvifen.local.googleMap.bean.MapBonBean
import com.ralvifen.local.googleMap.bean.MapBonList
import com.ralvifen.local.googleMap.widget.BonNoClusterMarker
import com.ralvifen.local.unity.activity.UnityCommonContainerActivity
import com.ralvifen.track.LocalTrack
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentBonMapBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.BonIndexTypes
import unnamed.DensityUtil3
import unnamed.EventMessage
import unnamed.FragmentLifecycleScopes
import unnamed.JsonParamUtil
import unnamed.LifecycleHolder
import unnamed.LifecycleHost
import unnamed.MarkerZoomNotifier
import unnamed.ResourceUtil
import unnamed.applyMapStyle
import unnamed.smoothMoveTo
import utils.UserInfoServiceManager

//用户的全部bon记录
class BonMapFragment : BaseMapFragment<FragmentBonMapBinding>(), LifecycleHolder {
    //目标用户ID
    private var targetUserId = ""

    //是否陌生
    private var isStranger = true

    //默认缩放级别
    private val defaultZoom = 14f

    //当前地图的缩放级别
    private var currentZoom = defaultZoom

    //地图允许的最小缩放级别
    private var minZoomPreference = 7f

    //地图允许的最大缩放级别
    private var maxZoomPreference = 17f

    //popup的偏移位置
    private var popupOffsetPx = 0


    private var hasLoadedList = false
    /**
     * When true, the next camera idle reloads bons at the new center and a camera move collapses
     * the popup; handleCameraIdle sets it back to true after every idle.
     */
    private var followCamera = false

    override fun initArguments(parameters: Bundle?) {
        // Reads from the fragment's own arguments rather than the passed bundle; a missing id
        // becomes an empty string.
        targetUserId = arguments?.getString("TARGET_USER_ID_KEY", "") ?: ""
        isStranger = arguments?.getBoolean("IS_STRANGER_KEY", false).orFalse()
    }

    //bon
    private val bonMarkers: BonNoClusterMarker by lazy {
        // Lazy so the marker helper is built only after initArguments has set targetUserId; built
        // earlier, it would keep the empty default id.
        BonNoClusterMarker(targetUserId, mapWrapper, this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The guard prevents registering the same receiver twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(eventReceiver)) {
            EventBus.getDefault().register(eventReceiver)
        }
        // Half of 420dp minus 92dp and 62dp, that is 133dp in pixels, used as the downward shift
        // when a grouped marker is centered.
        popupOffsetPx = (DensityUtil3.dpToPx(420) - DensityUtil3.dpToPx(92) - DensityUtil3.dpToPx(62)) / 2
        viewBind.bonPopView.setFragment(this)
    }

    private val titleFormatRes = R.string.mine_profile_profilemap_top_track

    private fun formatTitle(res: Int, text: String): String {
        // Fills the resource's format placeholder with the given text, such as a
        // thousand-formatted total or "0".
        return String.format(ResourceUtil.getString(res), text)
    }

    override fun setupMap(googleMap: GoogleMap) {
        super.setupMap(googleMap)
        // The map view stays hidden until a non-empty list arrives in initListener.
        mapFragment.view?.makeGone()
        // Customize the styling of the base map using a JSON object defined
        // in a raw resource file.
        mapWrapper.applyMapStyle(R.raw.google_map_default_style)
        // The min and max preferences are passed as stored: 7 as the minimum and 17 as the
        // maximum.
        mapWrapper.setMinZoomPreference(minZoomPreference)
        mapWrapper.setMaxZoomPreference(maxZoomPreference)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBonMapBinding.inflate(inflater, container, false)

    private fun loadBonsAt(latLng: LatLng) {
        // Truncates the camera zoom, so 14.7 is sent as 14.
        val zoom = currentZoom.toInt()
        mapViewModel.loadMapBon(zoomLevel = zoom, targetUserId = targetUserId, location = latLng)
    }

    override fun onLocationFlowStart() {
        // Gestures and controls are turned off before the first load, which passes no location and
        // uses the default zoom 14.
        mapGestureHelper.setRotateEnabled(false)
        mapGestureHelper.setTiltEnabled(false)
        mapWrapper.setMyLocationEnabled(false)
        mapGestureHelper.setZoomControlsEnabled(false)
        mapGestureHelper.setCompassEnabled(false)
        loadBons()
    }

    private fun loadBons() {
        val zoom = defaultZoom.toInt()
        mapViewModel.loadMapBon(zoomLevel = zoom, targetUserId = targetUserId)
    }

    private fun focusLastBonOn(list: MapBonList) {
        // Nothing happens without a last bon; followCamera is cleared so the idle after this move
        // does not trigger another load.
        list.lastBon?.let {
            followCamera = false
            moveToLatLng(it.getPosition().latitude, it.getPosition().longitude, defaultZoom)
        }
    }

    private fun updateBonList(list: MapBonList) {
        // Does no empty check; the caller only passes lists with group items.
        viewBind.tvBonTitle.text = formatTitle(titleFormatRes, list.totalCount.formatByThousand())
        bonMarkers.showMarkers(list.getGroupItems())
    }

    private fun refreshBonList(list: MapBonList?) {
        // A null result clears markers but leaves the title and empty view as they were.
        if (list == null) {
            bonMarkers.clearMarkers()
            return
        }
        viewBind.tvBonTitle.text = formatTitle(titleFormatRes, list.totalCount.formatByThousand())
        // A zero or negative total shows the empty view and hides the map again.
        if (list.totalCount <= 0) {
            viewBind.llEmpty.makeVisible()
            bonMarkers.clearMarkers()
            mapFragment.view?.makeGone()
            return
        }
        val items = list.getGroupItems()
        // A positive total with no group items only clears markers, without the empty view.
        if (items.isNullOrEmpty()) {
            bonMarkers.clearMarkers()
            return
        }
        bonMarkers.showMarkers(list.getGroupItems())
    }

    /**********************⬇Work for Map Listener⬇**********************/

    override fun onMapSetUp() {
        //camera监听
        mapWrapper.addOnCameraIdleListener {
            handleCameraIdle()
        }
        //地图监听
        mapWrapper.setOnMapClickListener {
            // A tap on bare map drops the marker selection and hides the popup.
            bonMarkers.clearSelection()
            hidePopup()
        }
        //camera移动监听
        mapWrapper.setOnCameraMoveListener {
            onCameraMove()
        }
        // 不进行聚合的map设置
        bonMarkers.setOnItemClickListener {
            if (it == null) return@setOnItemClickListener
            //关闭自动追踪
            followCamera = false
            //非聚合点
            if (it.clusterCount < 2) {
                showBonPopup(it)
            } else {
                // 聚合点
                moveSmoothWithOffset(it.getPosition(), popupOffsetPx)
                bonMarkers.selectItem(it)
                viewBind.bonPopView.showPosition(it, targetUserId)
                JSONObject().apply {
                    put("previous_page", computePageName())
                    put("card", "bon_history_list_popup_card")
                    put("friend_id", targetUserId)
                    put("bon_id", it.item?.itemId)
                }.also {
                    LocalTrack.clickDialog(it)
                    trackPopDialogView()
                }
            }
        }
    }

    private fun handleCameraIdle() {
        val zoom = mapWrapper.getCameraPosition().zoom
        // Without a center the idle is ignored and neither currentZoom nor followCamera changes.
        val center = mapCenter ?: return
        if (zoom != currentZoom) {
            // Marker listeners are notified only when the zoom level actually differs from the
            // stored one.
            MarkerZoomNotifier.onZoomChanged(mapWrapper)
        }
        currentZoom = zoom
        if (followCamera) {
            loadBonsAt(center)
        }
        followCamera = true
    }

    private fun onCameraMove() {
        if (followCamera) {
            // Only user-driven moves collapse the popup; moves started by code have followCamera
            // cleared.
            viewBind.bonPopView.collapseIfVisible()
        }
    }

    private fun showBonPopup(it: MapBonBean) {
        // 非聚合 MapPopup 和buzz 弹出选择一个显示
        viewBind.bonPopView.collapseIfVisible()
        hidePopup()
        // The camera recenters on the bon at the current zoom before the detail screen opens.
        mapWrapper.smoothMoveTo(it.getPosition(), currentZoom)
        bonMarkers.clearSelection()
        // A bon with a buzz opens the buzz detail activity; others open the Unity scene.
        if (it.hasBuzz()) {
            openBuzzDetail(it)
        } else {
            openBonDetail(it)
        }
        trackBonMarkClick()
    }

    private fun moveSmoothWithOffset(position: LatLng, offsetPx: Int) {
        followCamera = false
        moveWithOffset(position, offsetPx) {
            mapWrapper.smoothMoveTo(it, currentZoom)
        }
    }


    override fun initListener() {
        viewBind.ivBack.setOnClickListener {
            activity?.finish()
        }
        //Map加载监听
        mapViewModel.mapBonFlow.collectMutableFlow(this) {
            viewBind.llLoading.makeGone()
            viewBind.tvBonTitle.makeVisible()
            // A null or empty first list shows a title of "0" and the empty view, and the map
            // stays hidden.
            if (it == null || it.getGroupItems().isNullOrEmpty()) {
                viewBind.tvBonTitle.text = formatTitle(titleFormatRes, "0")
                viewBind.llEmpty.makeVisible()
            } else {
                viewBind.llEmpty.makeGone()
                // The camera is moved before the map view is shown, so the first visible frame is
                // already on the last bon.
                focusLastBonOn(it)
                mapFragment.view?.makeVisible()
                updateBonList(it)
                hasLoadedList = true
            }
        }
        //MapDetail加载监听
        mapViewModel.mapBonDetailFlow.collectMutableFlow(this) {
            viewBind.llLoading.makeGone()
            // Reload results replace the markers and reset any selection and popup.
            refreshBonList(it)
            bonMarkers.clearSelection()
            hidePopup()
        }

        viewBind.bonPopView.setOnStateChangeListener { _, isExpanded ->
            if (isExpanded) {
                viewBind.vFullScreenBg.visibility = View.VISIBLE
            } else {
                viewBind.vFullScreenBg.visibility = View.GONE
            }
        }

        mapViewModel.bonStatusFlow.collectMutableFlow(this) {
            it?.let {
                // Status 1 shows the loading view, any other value hides it, and null is ignored.
                viewBind.llLoading.visibility = if (it == 1) View.VISIBLE else View.GONE
            }
        }

        viewBind.bonPopView.setOnCloseClickListener {
            bonMarkers.clearSelection()
        }
    }

    private fun hidePopup() {
        viewBind.bonPopView.collapseIfVisible()
        viewBind.bonPopView.makeInVisible()
    }

    private fun openBonDetail(item: MapBonBean) {
        UnityCommonContainerActivity.open("BuzzSituationScene") {
            put("previousPage", "PageBonDetailHost")
            put("buzz_id", item.item?.buzzId)
            put("bon_index_id", item.item?.itemId)
            // The ctype is turned into a string before mapping, so a missing ctype passes null.
            put("bon_index_type", BonIndexTypes.fromCtype(item.item?.ctype?.toString()))
            put("bon_index_user_id", targetUserId)
        }
    }

    private fun openBuzzDetail(item: MapBonBean) {
        // Returns without opening anything when the fragment has no activity.
        BuzzDetailActivity.start(
            activity ?: return,
            Bundle().apply {
                putString("buzz_id", item.item?.buzzId)
                putString("bon_index_id", item.item?.itemId)
                putString("buzz_userid", targetUserId)
                putString("page_name", "PageBonDetailHost")
            },
        )
    }

    private fun trackBonMarkClick() {
        LocalTrack.clickWidgetSync {
            put("page", computePageName())
            put("card", "bon_card")
            put("friend_id", targetUserId)
        }
    }

    private fun trackPopDialogView() {
        LocalTrack.viewDialogAsync {
            LocalTrack.PageParams().apply {
                withCard("bon_history_list_popup_card")
                withParam("friend_id", targetUserId)
                withParam("previous_page", computePageName())
            }.toJson()
        }
    }

    /**
     * Created on first use in initView, so registration and unregistration use the same instance.
     */
    private val eventReceiver by lazy {
        BusEventReceiver(this)
    }


    private fun removeBonByItemId(itemId: String) {
        if (itemId.isEmpty()) return
        // Deletes of bons not among the current markers are ignored.
        bonMarkers.dataSet.firstOrNull { it.item?.itemId == itemId } ?: return
        bonMarkers.clearSelection()
        hidePopup()
        // The cache is cleared before reloading; with no known map center, no reload happens.
        mapViewModel.clearMapBonCache()
        mapCenter?.let { loadBonsAt(it) }
    }

    private fun removeBonByBuzzId(buzzId: String) {
        if (buzzId.isEmpty()) return
        // Same flow as removeBonByItemId, matched on the buzz id instead.
        bonMarkers.dataSet.firstOrNull { it.item?.buzzId == buzzId } ?: return
        bonMarkers.clearSelection()
        hidePopup()
        mapViewModel.clearMapBonCache()
        mapCenter?.let { loadBonsAt(it) }
    }

    private fun computePageName(): String {
        return when {
            // The own-user check comes first, so the user's own map is reported as host even when
            // isStranger is true.
            targetUserId == UserInfoServiceManager.currentUserId() -> "PageBonHistoryMapHost"
            isStranger -> "PageBonHistoryMapStranger"
            else -> "PageBonHistoryMapFriend"
        }
    }

    /**
     * Returns the ground distance covered by a vertical pixel span at screen center under the
     * current projection, so the result changes with zoom.
     */
    private fun pixelsToMeters(pixels: Int): Double {
        val screenSize = DensityUtil3.screenSize()
        val centerPixel = Point((screenSize.first / 2).toInt(), (screenSize.second / 2).toInt())
        val offsetPixel = Point(centerPixel.x, centerPixel.y + pixels)
        val centerLatLng = mapWrapper.getProjection().fromScreenLocation(centerPixel)
        val offsetLatLng = mapWrapper.getProjection().fromScreenLocation(offsetPixel)
        return SphericalUtil.computeDistanceBetween(centerLatLng, offsetLatLng)
    }

    private fun moveWithOffset(
            latLng: LatLng,
            pixelOffset: Int,
            onResult: (LatLng) -> Unit
    ) {
        // Int.MIN_VALUE selects an offset derived from the popup's top edge instead of a fixed
        // pixel count.
        if (pixelOffset != Int.MIN_VALUE) {
            val distance = pixelsToMeters(pixelOffset)
            // Bearing 180 moves the new center due south, which places latLng higher on screen by
            // the pixel offset.
            val newCenter = SphericalUtil.computeOffset(latLng, distance, 180.0)
            onResult(newCenter)
        } else {
            val screenHeight = DensityUtil3.screenSize().second.toInt()
            // Half of the gap from the popup's top to the screen bottom, minus 41dp; for a 2000px
            // screen with the popup top at 1200px this is 400px minus 41dp.
            val offsetFromCenter = (screenHeight - viewBind.bonPopView.top.orDefault()) / 2 - 41.dp
            val distance = pixelsToMeters(offsetFromCenter)
            val newCenter = SphericalUtil.computeOffset(latLng, distance, 180.0)
            onResult(newCenter)
        }
    }

    /**
     * A separate subscriber object that forwards delete events to the fragment it holds.
     */
    class BusEventReceiver(private val fragment: BonMapFragment) {

        /**
         * Events are delivered on the main thread because the handlers change views and markers.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(message: EventMessage) {
            // Events whose body cannot be parsed are logged and dropped.
            val json = JsonParamUtil.parseJson(message.body())
            if (json == null) {
                LogUtils.e("BonBuzz", "XBaseEvent body null")
                return
            }
            when (message.eventName()) {
                "kBuzzDeleteNotification" -> {
                    // optString gives an empty string for a missing key, which removeBonByBuzzId
                    // ignores.
                    val buzzId = json.optString("buzz_id")
                    fragment.removeBonByBuzzId(buzzId)
                }
                "kBonDeleteNotification" -> {
                    // A missing bon_id likewise becomes an empty string and is ignored.
                    val bonIndexId = json.optString("bon_id")
                    fragment.removeBonByItemId(bonIndexId)
                }
            }
        }
    }

    /**
     * Loading is shown through llLoading and bonStatusFlow instead of the base fragment's
     * indicator.
     */
    override fun shouldShowLoading(): Boolean = false

    override fun lifecycleHost(): LifecycleHost = this

    override fun hostScope(): LifecycleCoroutineScope = FragmentLifecycleScopes.scopeOf(this)


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView; without it the bus would keep delivering to
        // this destroyed fragment.
        EventBus.getDefault().unregister(eventReceiver)
    }
}
