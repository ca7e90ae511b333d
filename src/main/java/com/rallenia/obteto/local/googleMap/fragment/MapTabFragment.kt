/*
 * Hosts a Google Map tab on top of BaseMapFragment and connects it to the map view model, a shared
 * filter view model and Unity requests. onCreate starts a MapTabTrace, onCreateView registers the
 * fragment on EventBus and as MapSyncService's proxy, and initMapViewListener builds the cluster
 * cache and camera operator around mapWrapper before collecting the view-model flows that drive
 * the place name, filter row and camera. onMapCreate sets zoom bounds and a map-loaded callback
 * that snapshots the map; onResume shows the cached snapshot again. onCurrentLocationReady feeds
 * the fragment arguments to the filter view model and starts observing the selected filter once
 * the map loads. onDestroy reports the last clicked place to Unity and clears the proxy.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.FragmentTabMapBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.withLifecycle
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.googleMap.adapter.ItemDiffCallback
import com.rallenia.obteto.local.googleMap.adapter.MapFilterAdapter
import com.rallenia.obteto.local.googleMap.adapter.MapFilterItem
import com.rallenia.obteto.local.googleMap.adapter.MapMoreMenuBean
import com.rallenia.obteto.local.googleMap.bean.MapUnityPageState
import com.rallenia.obteto.local.googleMap.helper.BlopeeAnimatorHelper
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.BLocationManager
import com.rallenia.obteto.local.googleMap.util.ClusterMarkerCache
import com.rallenia.obteto.local.googleMap.util.MapCameraIdleListener
import com.rallenia.obteto.local.googleMap.util.MapCameraOperator
import com.rallenia.obteto.local.googleMap.util.MapConst
import com.rallenia.obteto.local.googleMap.util.MapPageOptimizer
import com.rallenia.obteto.local.googleMap.util.MapPressStatistics
import com.rallenia.obteto.local.googleMap.viewmodel.MapFilterViewModel
import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.local.showOff.recommend.ShowOffRecommendFragment
import com.rallenia.obteto.local.unity.IKeyBackListener
import com.rallenia.obteto.local.unity.widget.BubbleGuideLottieView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.MapSyncService
import service.routePath.openPage
import service.widget.BubbleMaskWidget
import utils.AppStateObservable
import utils.IZapServiceProxy
import utils.NextStep
import zap.unity.UnityRequest

@TrackNodeConfig(pageName = "PageMapPopUp", exposeOnline = false, isExpose = false)
class MapTabFragment : BaseMapFragment<FragmentTabMapBinding>(), IMapLifecycle,
    View.OnClickListener, IKeyBackListener, IZapServiceProxy {

    companion object {
        const val TAG = "MapTabFragment"

        const val MENU_TYPE_MORE = "MENU_TYPE_MORE"
        const val MENU_TYPE_PIN_SPACE = "MENU_TYPE_PIN_SPACE"

        /**
         * Lives in the companion object, so one optimizer is shared by every instance and outlives
         * any single fragment; its snapshot can be shown on a later onResume before the map is
         * ready.
         */
        var mapPageOptimizer = MapPageOptimizer()


        /**
         * Only forwards to init, so it can be called with any Context before the tab is opened.
         */
        fun preloadMap(context: Context) {
            mapPageOptimizer.init(context)
        }
    }

    /**
     * Created in onCreate with a callback that sets this field back to null, so every use goes
     * through ?. and does nothing once the trace has finished.
     */
    private var mapTabTrace: MapTabTrace? = null
    /**
     * Built in initMapViewListener before the mapCameraOperatorFlow collector that uses it, so it
     * wraps the same mapWrapper as the cluster cache.
     */
    private var mapCameraOperator: MapCameraOperator? = null

    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTabMapBinding {
        return FragmentTabMapBinding.inflate(inflater, container, false)
    }

    /**
     * Code-driven camera moves call markSkipStatistics on this through ?., so those calls do
     * nothing while it is null.
     */
    private var mMapPressStatistics: MapPressStatistics? = null

    /**
     * These IMapLifecycle methods return the fragment itself and its own lifecycle, not the view
     * lifecycle, so work tied to them runs until onDestroy rather than onDestroyView.
     */
    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getLifecycleScope(): LifecycleCoroutineScope {
        return lifecycle.coroutineScope
    }

    override fun getMapLifecycle(): Lifecycle {
        return lifecycle
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }


    /**
     * Built with the view model and a callback that receives the reason type for the camera move.
     */
    private var mapCameraIdleListener: MapCameraIdleListener? = null

    /**
     * Lazy because viewBind exists only after the view is inflated; first access must come after
     * binding.
     */
    private val blopeeEntranceHelper: BlopeeAnimatorHelper by lazy {
        BlopeeAnimatorHelper(viewBind.ivBlopeeEntrance)
    }

    /**
     * super runs first so mapWrapper is ready before the cluster cache and camera operator wrap
     * it; requestMidStartTime is stamped here so the trace can time the first requestMidData.
     */
    override fun initMapViewListener() {
        super.initMapViewListener()
        viewModel.mClusterMarkerCache = ClusterMarkerCache(mapWrapper)
        mapCameraOperator = MapCameraOperator(mapWrapper)
        mapTabTrace?.requestMidStartTime = System.currentTimeMillis()

        // Only gesture and developer-animation moves reach the idle listeners, and requestMidData
        // runs once per listener that returns false: with two listeners both returning false, two
        // requests go out. The place-name refresh and onMoved run for every reason.
        mapCameraIdleListener = MapCameraIdleListener(viewModel) { type ->
            if (listOf(
                    GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE,//手势滑动造成的视角改变
                    GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION,//开发者调用导致的视角改变
                ).contains(type)
            ) {
                viewModel.mapIdleListeners.forEach {
                    if (!it.invoke(type)) {
                        mapTabTrace?.requestMidStartTime = System.currentTimeMillis()
                        viewModel.requestMidData()
                    }
                }
            }
            // Skipped while detached from an activity; the zoom is truncated by toInt, so 13.7 is
            // passed as 13.
            activity?.let {
                viewModel.refreshPlaceName(
                    it,
                    mapWrapper.currentLatLng,
                    mapWrapper.currentZoom.toInt()
                )
            }

            blopeeEntranceHelper.onMoved(mapWrapper.currentLatLng)
        }

        collectShareFlow(viewModel.mapMidPlaceFlow) {
            // Emissions with dataType "init" are not counted by the trace; every other type marks
            // a finished request.
            if (it.dataType != "init") {
                mapTabTrace?.onRequestMidData()
            }
        }
        collectShareFlow(viewModel.mapMidPlaceNameFlow) {
            viewBind.tvSpaceName.text = it
            // An empty place name hides the filter row along with the text.
            viewBind.rvPlaceFilter.isVisible = it.isNotEmpty()
        }
        collectShareFlow(viewModel.hookLocationFlow) {
            // The value is stored on the BLocationManager singleton; only a non-null hook triggers
            // getCurrentLocation, a null one just clears it.
            BLocationManager.hookLocation = it
            if (null != BLocationManager.hookLocation) {
                getCurrentLocation()
            }
        }
        collectShareFlow(viewModel.mapCameraOperatorFlow) {
            // Null operations are ignored.
            if (it != null) mapCameraOperator?.operatorMapCamera(it)
        }

        collectShareFlow(mapFilterViewModel.mapFilterFlow) {
            // Copied into a new mutable list before the adapter's diff update.
            mapFilterAdapter.setDiffNewData(it.toMutableList())
        }

        // Each map click is passed to every listener in viewModel.mapClickListener in list order;
        // camera moves fan out the same way to mapMoveListeners.
        mapWrapper.setOnMapClickListener {
            viewModel.run {
                mapClickListener.forEach { listener ->
                    listener.invoke(it)
                }
            }
        }
        mapWrapper.setOnCameraMoveListener {
            viewModel.run {
                mapMoveListeners.forEach { listener ->
                    listener.invoke()
                }
            }
        }
    }


    /**
     * The locate button uses setOnSafeClickListener with an interval of 1000 and then shares
     * onClick with any other view routed there.
     */
    override fun initListener() {
        // 定位按钮
        viewBind.ivMyPosition.setOnSafeClickListener(1000) { onClick(it) }
        viewBind.rvPlaceFilter.adapter = mapFilterAdapter
        mapFilterAdapter.setDiffCallback(ItemDiffCallback())
        // Tracks the click, then opens unityContainerPage for BlopeeNearScene with two positions:
        // screen is the camera centre and current is the last known device location.
        viewBind.ivBlopeeEntrance.setOnSafeClickListener {
            LocalTrack.clickWidget {
                JSONObject().apply {
                    put("page", "PageMapPopUp")
                    put("card", "blopee_card")
                }
            }
            openPage("unityContainerPage", JSONObject().apply {
                put("previousPage", "PageMapFind")
                put("sceneName", "BlopeeNearScene")
                put("sceneData", JSONObject().apply {
                    put("screen", JSONObject().apply {
                        put("lat", "${mapWrapper.currentLatLng.latitude}")
                        put("lon", "${mapWrapper.currentLatLng.longitude}")
                    })
                    // requireActivity throws if the fragment is detached; when there is no last
                    // known location the templates below write the string "null" for lat and lon.
                    val location = BLocationManager.getLastKnowLocation(
                        requireActivity()
                    )
                    put("current", JSONObject().apply {
                        put("lat", "${location?.latitude}")
                        put("lon", "${location?.longitude}")
                    })
                })
            })
        }
    }

    private var isFirstMoveCameraLocation = true
    /**
     * defaultZoom equals maxZoom, so the locate button zooms to the largest level allowed; minZoom
     * is the lower bound applied in onMapCreate.
     */
    private val defaultZoom: Float = 14f
    private val maxZoom: Float = 14f
    private val minZoom: Float = 4f


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // llLoading stays visible until onMapCreate hides it; the entrance button shows only when
        // the MMKV flag "blopee_avaliable" is true, defaulting to false.
        viewBind.llLoading.makeVisible()
        val blopeeAvaliable  =
            MMKVHelper.getValue("blopee_avaliable", false) as Boolean
        viewBind.ivBlopeeEntrance.isVisible = blopeeAvaliable
    }


    /**
     * Returns false; this fragment shows its own llLoading from initView until onMapCreate.
     */
    override fun needsShowLoading(): Boolean {
        return false
    }

    override fun animateCamera(
        latitude: Double,
        longitude: Double,
        zoomPreference: Float,
        scrollY: Float
    ) {
        super.animateCamera(latitude, longitude, zoomPreference, scrollY)
        // Every camera override forwards to super and then flags the move to the press statistics,
        // so code-driven moves are marked apart from user presses.
        mMapPressStatistics?.markSkipStatistics()
    }

    override fun animateCamera(latitude: Double, longitude: Double, zoomPreference: Float) {
        super.animateCamera(latitude, longitude, zoomPreference)
        mMapPressStatistics?.markSkipStatistics()
    }

    override fun moveCamera(
        latitude: Double, longitude: Double, zoomPreference: Float
    ) {
        super.moveCamera(latitude, longitude, zoomPreference)
        mMapPressStatistics?.markSkipStatistics()
    }


    private var resetPermissionParams = NextStep()
    private var resetLocation = NextStep()

    /**
     * Dispatches on action only; path and options are not read. Retired actions fail with 410,
     * unknown ones with -1.
     */
    override fun onAction(
        path: String,
        action: String,
        param: Any,
        options: Any,
        resolver: ResultResolver
    ) {

        when (action) {
            "deleteItem", "showOff", "moveCamera",
            "refreshPoiFocusPoint", "refreshMainMapAsyncState" -> {
                resolver.fail(410, "Action Gone", "Action Gone")
                return
            }

            "getMapLocationInfo" -> {
                val poiInfo = viewModel.getNearPoiShowoffInfo()
                val locationInfo = poiInfo.locationInfo
                val result = JSONObject().apply {
                    put("location_info", JSONObject().apply {
                        // JSONObject.put with a null value removes the key, so when locationInfo
                        // or any field is null that key is simply missing from location_info.
                        put("lat", locationInfo?.lat)
                        put("lon", locationInfo?.lon)
                        put("country_code", locationInfo?.countryCode)
                        put("geo_country", locationInfo?.geoCountry)
                        put("geo_adminstrative_area", locationInfo?.geoAdminstrativeArea)
                        put("geo_locality", locationInfo?.geoLocality)
                        put("geo_sub_locality", locationInfo?.geoSubLocality)
                        put("geo_thoroughfare", locationInfo?.geoThoroughfare)
                    })
                }

                resolver.success(result)
                return
            }

            "showOffRecommended" -> {
                // A param that is not a JSONObject returns without calling the resolver at all; a
                // missing page gives an empty string through optString.
                val pram = when (param) {
                    is JSONObject -> param
                    else -> null
                } ?: return
                val listJSONArray = pram.optJSONArray("recommend_list").toJson()
                val page = pram.optString("page")
                val dialogFragment = ShowOffRecommendFragment.newInstance(listJSONArray, page)
                // Shown through childFragmentManager, so the dialog is tied to this fragment.
                dialogFragment.show(childFragmentManager, "ShowOffRecommendFragment")
                resolver.success("success")
                return
            }
            else -> {
                resolver.fail(-1, "params error", "")
            }

        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The trace is created after super.onCreate; its finish callback clears the field so later
        // calls through ?. become no-ops.
        mapTabTrace = MapTabTrace {
            mapTabTrace = null
        }
        mapTabTrace?.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView: View? = super.onCreateView(inflater, container, savedInstanceState)
        // EventBus registration is bound to the fragment lifecycle, and the proxy set here is
        // cleared again in onDestroy.
        EventBus.getDefault().withLifecycle(lifecycle, this)
        MapSyncService.instance.serviceProxy = this

        return rootView
    }

    /**
     * Always returns true, so the back press is consumed here. Unity decides: a reply such as
     * {"handleBack":true} keeps the app open, while false, a missing key or an unparsable reply
     * moves the task to the background.
     */
    override fun onBackEvent(): Boolean {
        super.onBackEvent()
        UnityRequest.api().systemKeypressBack(JSONObject()) { code: String, msg: String, tips: String, originalData: Any? ->
            var handleBack = false
            try {
                handleBack = JSONObject(originalData.toString()).optBoolean("handleBack")
            } catch (e: Exception) {

            }
            if (!handleBack) {
                activity?.moveTaskToBack(true)
            }

        }
        return true
    }

    /**
     * When Play services are missing or invalid nothing happens. Otherwise, without permission it
     * only requests it; with permission it uses the cached myLocation unless that is null or
     * mocked, in which case it asks for a fresh fix and shows a toast if none arrives. Both
     * successful paths animate to defaultZoom and call onCurrentLocationReady.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivMyPosition -> {
                val value = GoogleApiAvailability.getInstance()
                val config = value.isGooglePlayServicesAvailable(MainApp.getInstance())
                if (ConnectionResult.SERVICE_INVALID == config
                    || ConnectionResult.SERVICE_MISSING == config
                ) {
                    //服务无效或者没有服务
                } else {
                    LocalTrack.clickWidget("page" to "PageMapFind", "card" to "locate_card")
                    lifecycleScope.launch {
                        if (!checkMapPermission()) {
                            viewModel.requestLocationPermissionSync()
                        } else {
                            var location = viewModel.mapUnityPageStateFlow.value.myLocation
                            if (location == null
                                || BLocationManager.checkLocationIsMock(location)
                            ) {
                                location = BLocationManager.requestLocation(requireActivity())
                                if (location == null) {
                                    ToastUtils.show(R.string.map_square_toast_not_located)
                                } else {
                                    val mLatLng = LatLng(location.latitude, location.longitude)
                                    val update =
                                        CameraUpdateFactory.newLatLngZoom(mLatLng, defaultZoom)
                                    viewModel.animateCamera(update)
                                    onCurrentLocationReady(location)
                                }
                            } else {
                                val mLatLng = LatLng(location.latitude, location.longitude)
                                val update = CameraUpdateFactory.newLatLngZoom(mLatLng, defaultZoom)
                                viewModel.animateCamera(update)
                                onCurrentLocationReady(location)
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The filter view model is app-wide, so this flag persists for the next fragment instance.
        mapFilterViewModel.needUpdateFilter = true
        UnityRequest.api().onSceneStackPopToMain(JSONObject())
        // putOpt skips null values, so with no last clicked place only backFromPage is sent, and
        // filter fields are sent only when a filter item is set.
        UnityRequest.api().backToHome(JSONObject().apply {
            putOpt("backFromPage", "map_page")
            viewModel.mLastMapMidClickPlace?.run {
                putOpt("place_id", placeId)
                putOpt("place_name", placeName)
                putOpt("place_type", placeType)
                putOpt("relation_id", relationId)
                putOpt("lat", lat)
                putOpt("lon", lon)
                putOpt("screen_value", mapFilterViewModel.currentFilterItem.value?.screenValue)
                putOpt("screen_type", mapFilterViewModel.currentFilterItem.value?.screenType)
                putOpt("dip_key", mapFilterViewModel.currentFilterItem.value?.title)
                putOpt("icon_url", mapFilterViewModel.currentFilterItem.value?.icon)
            }
        })
        MapSyncService.instance.serviceProxy = null
    }

    override fun onResume() {
        super.onResume()
        // Shows the cached snapshot at the initial camera position so the tab is not blank while
        // the live map loads.
        onShowMapSnapshotLayer()
        LocalTrack.viewDialog {
            JSONObject().apply {
                put("card", "map_popup_card")
            }
        }
    }

    private var mapUnityPageState: MapUnityPageState? = null
    /**
     * Turns off buildings, rotate, tilt, the map toolbar and the compass.
     */
    override fun onUiReady() {
        mapWrapper.isBuildingsEnabled = false
        mapGestureHelper.isRotateGesturesEnabled = false
        mapGestureHelper.isTiltGesturesEnabled = false
        mapGestureHelper.isMapToolbarEnabled = false
        mapGestureHelper.isCompassEnabled = false
    }


    /**
     * Limits zoom to 4 through 14; the loading layout is hidden when the map is created, while the
     * snapshot is taken only after the map reports it has loaded.
     */
    override fun onMapCreate(googleMap: GoogleMap) {
        super.onMapCreate(googleMap)
        mapTabTrace?.onMapCreated()
        mapWrapper.apply {
            maxZoomPreference = maxZoom
            minZoomPreference = minZoom
            setOnMapLoadedCallback {
                mapTabTrace?.onMapLoaded()
                onMapSnapshotReady()
            }
        }
        viewBind.llLoading.makeGone()
    }

    /**
     * Updates the view model's position, then passes the arguments and the country code for this
     * position to the filter view model. Its callback removes filterObserver before observing
     * again, so repeated location updates never register it twice.
     */
    override fun onCurrentLocationReady(location: Location) {
        super.onCurrentLocationReady(location)
        MapConst.log("onCurrentLocationReady: $location")

        viewModel.refreshCurrentLatLng(location)

        mapFilterViewModel.handleArgument(
            arguments,
            viewModel.getCountryCode(location.latitude, location.longitude)
        ) {
            mapWrapper.setOnMapLoadedCallback {
                mapFilterViewModel.currentFilterItem.removeObserver(filterObserver)
                mapFilterViewModel.currentFilterItem.observe(this@MapTabFragment, filterObserver)
            }
        }

    }

    override fun onPermissionGranted() {
        super.onPermissionGranted()
        viewModel.setMapUnityPageCameraFirstLoad(true)
    }


    //region   地图快照图层展示
    private fun onMapSnapshotReady() {
        val mapSnapshot = mapWrapper.cameraPosition

        mapPageOptimizer.removeMapSnapshotLayer(viewBind.mapSnapshotContainer)
        tryCatch {
            mapWrapper.snapshot {
                it?.let { bitMap ->
                    mapPageOptimizer.onMapSnapshotReady(
                        mapSnapshot, bitMap,
                        viewBind.mapSnapshotContainer
                    )
                }
            }
        }
    }

    private fun onShowMapSnapshotLayer() {
        // Uses initMapCameraPosition, so the snapshot is matched to the camera the map will start
        // at.
        val mapSnapshot = initMapCameraPosition()
        mapPageOptimizer.onShowMapSnapshotLayer(mapSnapshot, viewBind.mapSnapshotContainer)
    }


    /**
     * Hides and releases the bitmap only when the snapshot layer is visible; otherwise it leaves
     * the container alone.
     */
    private fun removeMapSnapshot() {
        if (viewBind.mapSnapshotContainer.isVisible) {
            viewBind.mapSnapshotContainer.isVisible = false
            viewBind.mapSnapshotContainer.setImageBitmap(null)
        }
    }

    //endregion


    //region  筛选框
    private val mapFilterAdapter: MapFilterAdapter by lazy {
        // postValue delivers the chosen item later on the main thread, where filterObserver passes
        // it to refreshMapFilter once observation has started.
        MapFilterAdapter(viewBind.rvPlaceFilter) {
            mapFilterViewModel.currentFilterItem.postValue(it)
        }
    }
    /**
     * Taken from the app-wide provider, so state is shared across screens and instances; !! throws
     * if the global view model is missing.
     */
    private val mapFilterViewModel: MapFilterViewModel by lazy {
        (MainApp.getInstance() as MainApp).getGlobalViewModel()?.appViewModelProvider?.get(
            MapFilterViewModel::class.java
        )!!
    }
    /**
     * Kept as a single instance so removeObserver in onCurrentLocationReady can find and remove
     * it.
     */
    private val filterObserver = Observer<MapFilterItem> {
        viewModel.refreshMapFilter(it)
    }
    //endregion

    //region 更多菜单
    private val moreMenuData: MutableList<MapMoreMenuBean> by lazy {
        // Lazy because getString needs an attached context; the single entry opens the add-friend
        // page and tracks the click.
        mutableListOf<MapMoreMenuBean>(
            MapMoreMenuBean(
                R.drawable.icon_map_menu_add_friend,
                getString(R.string.map_more_search_for_bondies_entry),
            ) {
                context?.let { NavigatorPageRoute.toAddFriendPage(it) }
                LocalTrack.clickWidget(
                    "page" to "PageMapFind",
                    "card" to "more_card",
                    "action_id" to "add_friend"
                )
            },
        )
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXEventConsumer(eventBus: XBaseEvent) {
        // Only DisposePOISpace is handled; a missing poi_space_id arrives as an empty string
        // through optString.
        when (eventBus.name) {
            "DisposePOISpace" -> {
                val poiId = (eventBus.body as JSONObject).optString("poi_space_id")
                viewModel.removeMapPoiDataById(poiId)
            }

        }
    }

    /**
     * Places a bubble guide over the top activity's content view. verticalOffset is screen height
     * minus the view's top on screen: a 2400 px screen with the view at y 2100 gives 300.
     */
    private fun showBubbleWidget(
        view: View,
        direction: BubbleGuideLottieView.Direction,
        remark: String
    ) {
        val screenHeight = ScreenUtils.getRealScreenHeight(AppStateObservable.topActivity)


        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val rootView = AppStateObservable.topActivity
            .findViewById<View>(android.R.id.content) as ViewGroup


        val bubbleGuide = BubbleMaskWidget.BubbleGuide()
        bubbleGuide.type = "show"
        bubbleGuide.id = 1
        bubbleGuide.content = remark.getStrRes()
        bubbleGuide.arrowType = direction.direction
        bubbleGuide.horizontalOffset = 0.0
        bubbleGuide.verticalOffset = screenHeight.toDouble() - location[1]


        BubbleGuideLottieView.show(AppStateObservable.topActivity, rootView, bubbleGuide)
    }
}
