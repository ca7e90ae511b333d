/*
 * Loads map layers for a Google Maps screen from NetworkManager and publishes them through shared
 * and state flows that the UI collects. These layers are gifts, buzz and energy cells, blocks,
 * footprints, heat data, landmarks and mid-screen places. Callback-style requests are either
 * bridged into coroutines with suspendCancellableCoroutine or pushed out through postData, which
 * launches in viewModelScope, so every emission happens after the calling method has returned.
 * Heat, footprint and landmark-card results pass through caches that can skip a request. Assigning
 * mapWrapper fires the registered init listeners. Page state lives in mapUnityPageStateFlow, and
 * the POI list lives in the replaying mapPoiListFlow, which the focus and removal methods read
 * from replayCache and re-emit.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import android.Manifest
import android.content.Context
import android.graphics.Point
import android.location.Address
import android.location.Location
import android.util.SparseArray

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.googleMap.adapter.MapFilterItem
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster
import com.rallenia.obteto.local.googleMap.bean.BuzzGiftWrapperBean
import com.rallenia.obteto.local.googleMap.bean.toBuzzGiftWrapperBean
import com.rallenia.obteto.local.googleMap.bean.HeatMapBean
import com.rallenia.obteto.local.googleMap.bean.LandmarkBean
import com.rallenia.obteto.local.googleMap.bean.LandmarkDetailBean
import com.rallenia.obteto.local.googleMap.bean.LocationGeoInfo
import com.rallenia.obteto.local.googleMap.bean.LocationWeightBean
import com.rallenia.obteto.local.googleMap.bean.MapAssetCombineListBean
import com.rallenia.obteto.local.googleMap.bean.MapAssetNormalListBean
import com.rallenia.obteto.local.googleMap.bean.MapBatteryBean
import com.rallenia.obteto.local.googleMap.bean.MapBatteryList
import com.rallenia.obteto.local.googleMap.bean.MapBlockBean
import com.rallenia.obteto.local.googleMap.bean.MapBonList
import com.rallenia.obteto.local.googleMap.bean.MapBuzzBean
import com.rallenia.obteto.local.googleMap.bean.MapBuzzList
import com.rallenia.obteto.local.googleMap.bean.MapClusterBean
import com.rallenia.obteto.local.googleMap.bean.MapMidPlaceBean
import com.rallenia.obteto.local.googleMap.bean.MapMidPlaceList
import com.rallenia.obteto.local.googleMap.bean.MapPoiBean
import com.rallenia.obteto.local.googleMap.bean.MapPoiInfoBean
import com.rallenia.obteto.local.googleMap.bean.MapUnityPageState
import com.rallenia.obteto.local.googleMap.bean.NearPoiShowoffBean
import com.rallenia.obteto.local.googleMap.bean.ParticipateInfoBean
import com.rallenia.obteto.local.googleMap.util.CameraOperatorEvent
import com.rallenia.obteto.local.googleMap.util.ClusterMarkerCache
import com.rallenia.obteto.local.googleMap.util.CountryCodeProvider
import com.rallenia.obteto.local.googleMap.util.GeocoderProvider
import com.rallenia.obteto.local.googleMap.util.calculatePixelDistance
import com.rallenia.obteto.local.googleMap.util.MapVisualCenterHelper
import com.rallenia.obteto.local.googleMap.util.MapWrapper
import com.rallenia.obteto.local.googleMap.widget.IMarker
import com.rallenia.obteto.local.model.PointsMainBean
import com.rallenia.obteto.zheli.uitls.DialogContentBean
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil

import java.util.Objects

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import utils.AppStateObservable
import utils.UserInfoServiceManager

class MapViewModel : ViewModel() {

    //google地图视图
    var mapWrapper: MapWrapper? = null
        set(value) {
            // The map is stored before the listeners run, so listeners that read mapWrapper see
            // the new value; they run on every assignment, including an assignment of null.
            field = value
            notifyMapInitDone()
        }
    var mMapNearPoiInfo: MapPoiBean?=null //附近的Poi信息


    //Marker点击后这个id卡片所更新的id
    var currentFocusPoiSpaceId: String? = null

    //地图渲染marker缓存
    var mClusterMarkerCache: ClusterMarkerCache? = null
    //当前聚焦的poi
    var screenFocusPoi: String? = null
    //之前的地图地图层级
    var focusBeforeZoom: Float? = null

    var mLastMapMidClickPlace:MapMidPlaceBean? = null

    /**
     * Written only by a successful getMapBlocks; a failed request leaves the previous value in
     * place.
     */
    var blockCache:MapBlockBean? = null
        private set

    /**
     * Shared by getBuzzData and getMapBuzz, so a request in flight from either one makes the other
     * return without doing anything.
     */
    internal var buzzLoading = false
    /**
     * Both asset fetchers write into this one list: a load-more call appends, any other call
     * replaces the contents, and a failed call leaves the list unchanged.
     */
    internal val assetList: ArrayList<ActivityCluster> by lazy {
        arrayListOf<ActivityCluster>()
    }

    /**
     * Kept so that a failed getMineEnergy can re-emit the last known points instead of nothing.
     */
    var pointBeanCache : PointsMainBean? = null
        private set

    /**
     * Turns the energy-cell callback into a suspend call; a failure resumes with null rather than
     * throwing, so callers only have to check for null.
     */
    internal suspend fun getBattery(zoom: Int, center: LatLng): List<MapBatteryBean>? = suspendCancellableCoroutine {
        val params = hashMapOf(
            "level" to zoom,
            "userid" to UserInfoServiceManager.userId,
            "lat" to center.latitude,
            "lon" to center.longitude,
        )
        NetworkManager.getEnergyCellList(params, object : BaseObserver<MapBatteryList>() {
            override fun onSuccess(data: MapBatteryList?) {
                it.resume(data?.list)
            }

            override fun onFailure(message: String?) {
                it.resume(null)
            }
        })
    }

    /**
     * Same callback bridge as getBattery, using the default buzz endpoint; a failure yields null.
     */
    internal suspend fun getBuzz(zoom: Int, center: LatLng): List<MapBuzzBean>? = suspendCancellableCoroutine {
        NetworkManager.getDefaultBuzzList(zoom, center.latitude, center.longitude, object : BaseObserver<MapBuzzList>() {
            override fun onSuccess(data: MapBuzzList?) {
                it.resume(data?.list)
            }

            override fun onFailure(message: String?) {
                it.resume(null)
            }
        })
    }

    /**
     * Same callback bridge for asset activities; the zoom is sent as a string, and a failure
     * yields null.
     */
    internal suspend fun getGift(zoom: Int, center: LatLng): List<ActivityCluster>? = suspendCancellableCoroutine {
        NetworkManager.getAssetActivityList(zoom.toString(), center.latitude, center.longitude, object : BaseObserver<MapAssetNormalListBean>() {
            override fun onSuccess(data: MapAssetNormalListBean?) {
                it.resume(data?.activities)
            }

            override fun onFailure(message: String?) {
                it.resume(null)
            }
        })
    }


    /**
     * Set back to true by refreshMapFilter each time the filter changes.
     */
    internal var canShowToast = true

    /**
     * Starts the gift, buzz and battery requests concurrently and waits for all three, then merges
     * them into a single list. Each wrapper receives the list size at the moment it is added as
     * its index, so 2 gifts followed by 3 buzz items get indices 0,1 and 2,3,4.
     */
    fun getBuzzData(zoom: Int, center: LatLng) {
        if (buzzLoading) return
        viewModelScope.launch {
            buzzLoading = true
            val giftTask = async {
                getGift(zoom, center)
            }
            val buzzTask = async {
                getBuzz(zoom, center)
            }
            val batteryTask = async {
                getBattery(zoom, center)
            }
            val gift = giftTask.await()
            val buzz = buzzTask.await()
            val battery = batteryTask.await()
            // Null is posted only when all three requests failed; if only some fail, the list is
            // still built, and it can be empty.
            if (gift == null && buzz == null && battery == null) {
                buzzLoading = false
                postData(buzzGiftListFlow, null)
                return@launch
            }
            val buzzGiftList = arrayListOf<BuzzGiftWrapperBean>()
            gift?.forEach { buzzGiftList.add(it.toBuzzGiftWrapperBean(buzzGiftList.size)) }
            buzz?.forEach { buzzGiftList.add(it.toBuzzGiftWrapperBean(buzzGiftList.size)) }
            //示爱卡片只要气泡卡片
            battery?.forEach {
                when (it.cellType) {
                    // Only battery entries with cellType 1 are kept; every other cell type is
                    // dropped from the merged list.
                    1/*气泡*/-> buzzGiftList.add(it.toBuzzGiftWrapperBean(buzzGiftList.size))
                    else -> Unit
                }
            }
            buzzLoading = false
            postData(buzzGiftListFlow, buzzGiftList)
        }
    }

    /**
     * Results go only into assetList; nothing is emitted from this method.
     */
    fun getMapAssetNormalListData(zoom: Int, latLng: LatLng, isLoadMore: Boolean = false) {
        NetworkManager.getMapScaleData(
            zoom.toString(), latLng.latitude, latLng.longitude,
            object : BaseObserver<MapAssetNormalListBean>() {
                override fun onSuccess(result: MapAssetNormalListBean?) {
                    val data = result?.activities

                    if (isLoadMore) {
                        assetList.addAll(data ?: arrayListOf())
                    } else {
                        assetList.clear()
                        assetList.addAll(data ?: arrayListOf())
                    }
                }

                override fun onFailure(errorMessage: String?) {
                }
            }
        )
    }

    /**
     * Same replace-or-append rule as getMapAssetNormalListData, but it reads activityClusters from
     * the unlock-assets endpoint.
     */
    fun getMapAssetCombineListData(zoom: Int, latLng: LatLng, isLoadMore: Boolean = false) {
        NetworkManager.getUnlockAssetsData(
            zoom.toString(), latLng.latitude, latLng.longitude,
            object : BaseObserver<MapAssetCombineListBean>() {
                override fun onSuccess(result: MapAssetCombineListBean?) {
                    val data = result?.activityClusters
                    if (isLoadMore) {
                        assetList.addAll(data ?: arrayListOf())
                    } else {
                        assetList.clear()
                        assetList.addAll(data ?: arrayListOf())
                    }
                }

                override fun onFailure(errorMessage: String?) {
                }
            }
        )
    }

    /**
     * Half the screen width across and one third of the height down; a 1080x2400 screen gives
     * (540, 800). The point is computed once on first access.
     */
    val visualCenterPoint by lazy {
        val vcx = DensityUtil.getScreenWidth() / 2
        val vcy = DensityUtil.getScreenHeight() / 3
        Point(vcx, vcy)
    }
    var visualCenterOffset: Pair<Double, Double>? = null;
    val mMapVisualCenterHelper = MapVisualCenterHelper()

    /**
     * Built on first use with whatever activity is on top at that moment.
     */
    private val countryCodeProvider by lazy {
        CountryCodeProvider(AppStateObservable.topActivity)
    }

    //初始化地图显示监听列表
    var initMapViewListener: ArrayList<() -> Unit> = ArrayList()

    val hookLocationFlow = MutableSharedFlow<Location>()

    //热力图
    val heatMapFlow = MutableSharedFlow<Collection<LocationWeightBean>>()

    val assetListFlow = MutableSharedFlow<ArrayList<ActivityCluster>>()
    val slotCollectFlow = MutableSharedFlow<ActivityCluster>()

    //地标气泡
    val landmarkFlow = MutableSharedFlow<Collection<LandmarkBean>>()

    //地标气泡明细
    val landmarkCardFlow = MutableSharedFlow<List<LandmarkDetailBean>>()

    val mapBlockFlow = MutableSharedFlow<MapBlockBean?>()

    //share url
    val shareUrlFlow = MutableSharedFlow<String>()

    val landmarkDetailFlow = MutableSharedFlow<LandmarkDetailBean?>()

    val participateInfoFlow = MutableSharedFlow<ParticipateInfoBean>()

    //获取我的能量值
    val myEnergyFlow = MutableSharedFlow<PointsMainBean?>()

    //气泡列表
    val buzzListFlow = MutableSharedFlow<List<MapBuzzBean>?>()

    //气泡礼包聚合列表
    val buzzGiftListFlow = MutableSharedFlow<ArrayList<BuzzGiftWrapperBean>?>()


    //气泡
    val mapBonFlow = MutableSharedFlow<MapBonList?>()

    //气泡加载更多
    val mapBonMoreFlow = MutableSharedFlow<MapBonList?>()

    /**
     * getMapBon emits 1 here right before a footprint request that missed the cache.
     */
    val loadingStateFlow = MutableSharedFlow<Int?>()
    /**
     * replay = 1 keeps the latest location for new collectors, and lets requestMidData check
     * through replayCache whether any location was ever posted.
     */
    val currentLocationFlow = MutableSharedFlow<Location>(replay = 1)
    /**
     * replay = 1 lets the focus and removal methods read the current POI list from replayCache;
     * they return early if nothing has been emitted yet.
     */
    val mapPoiListFlow = MutableSharedFlow<List<MapPoiBean>?>(replay = 1)

    val refreshFocusPoiFlow = MutableSharedFlow<MapPoiInfoBean?>()

    //地图操作
    val mapCameraOperatorFlow = MutableSharedFlow<CameraOperatorEvent>()

    //地图移动回调
    val mapMoveListeners: ArrayList<() -> Unit> = ArrayList()

    //地图静止回调
    val mapIdleListeners: ArrayList<(Int) -> Boolean> = ArrayList()

    val mapClickListener: ArrayList<(LatLng) -> Unit> = ArrayList()

    /**
     * The initial state is "CLOSE_VIEW", which checkFocusPoi treats as the only state in which the
     * screen focus POI may be kept.
     */
    val mapUnityPageStateFlow = MutableStateFlow(MapUnityPageState("CLOSE_VIEW"))
    val mapClusterFlow = MutableStateFlow(MapClusterBean())
    /**
     * As a StateFlow, its replayCache always holds exactly one element: the current value.
     */
    val mapMidPlaceFlow = MutableStateFlow(MapMidPlaceList("init"))
    val mapMidPlaceNameFlow = MutableStateFlow("")

    internal var filterItem = MapFilterItem(screenType = 0, screenValue = "default")

    //地标
    private val landmarkCache by lazy { LandmarkDataCache() }


    //热力图
    internal val heatCache by lazy { HeatDataCache() }

    /**
     * Consulted and cleared by getMapBon; clearBonData also empties it.
     */
    internal val mapBonCache by lazy { MapBonDataCache() }
    /**
     * Keyed by Objects.hash(lat, lon). Each value pairs the fetch time in milliseconds with the
     * cards returned.
     */
    private val landmarkCardCache by lazy { SparseArray<Pair<Long, List<LandmarkDetailBean>>>() }
    /**
     * Ten minutes: 10 * 60 * 1000 = 600,000 ms.
     */
    private val commonCacheDuration = 10 * 60 * 1000L

    /**
     * Splits a heat response by zoom before getHeatDataReal stores it in heatCache.
     */
    internal val heatSplit by lazy { HeatDataSplitHelper() }

    /**
     * Each call launches its own coroutine. With no replay or buffer configured, emit waits for
     * current subscribers, and with no subscribers the value is simply dropped.
     */
    internal fun <T> postData(sharedFlow: MutableSharedFlow<T>, data: T) {
        viewModelScope.launch {
            sharedFlow.emit(data)
        }
    }

    /**
     * A StateFlow does not re-deliver a value equal to the current one, and that includes the same
     * instance after it has been mutated.
     */
    internal fun <T> postData(stateFlow: MutableStateFlow<T>, data: T) {
        viewModelScope.launch {
            stateFlow.emit(data)
        }
    }

    //检查当前地图上是否包含焦点poi
    private fun checkFocusPoi() {
        // While the map page is not in "CLOSE_VIEW", the screen focus is always dropped.
        if (mapUnityPageStateFlow.value.mapUIState != "CLOSE_VIEW") {
            screenFocusPoi = null
            return
        }
        // The focus is cleared only when its marker is in the cache and the visible bounds exist
        // and do not contain it; a missing marker or a missing projection keeps it.
        val sfp = screenFocusPoi
        if (sfp != null) {
            val poiMarker = mClusterMarkerCache?.findMarkerById(sfp)
            if (poiMarker != null) {
                val region = mapWrapper?.projection?.visibleRegion
                if (region?.latLngBounds?.contains(poiMarker.position) == false) {
                    screenFocusPoi = null
                }
            }
        }
    }

    /**
     * Suspends until the camera animation reports either finish or cancel, and resumes normally in
     * both cases.
     */
    suspend fun animateCamera(update: CameraUpdate) {
        suspendCancellableCoroutine {
            mapWrapper?.animateCamera(update, object : MapWrapper.ICameraLifecycleCallback.EmptyCallback() {
                override fun onFinish() {
                    it.resume(Unit)
                }

                override fun onCancel() {
                    it.resume(Unit)
                }
            })
        }
    }

    /**
     * Resumes once the permission flow reports either a grant or a denial, so the caller learns
     * only that the flow ended, not which way it went.
     */
    suspend fun requestLocationPermissionSync() {
        suspendCancellableCoroutine {
            requestLocationPermission {
                it.resume(Unit)
            }
        }
    }

    /**
     * The callback is kept for later map assignments, and it also runs at once if a map is already
     * set.
     */
    fun setMapInitDoneListener(callback: () -> Unit) {
        initMapViewListener.add(callback)
        //兜底一次
        if (mapWrapper != null) {
            callback.invoke()
        }
    }

    private fun getScreenLatLngBounds(): LatLngBounds? {
        return mapWrapper?.projection?.visibleRegion?.latLngBounds
    }

    fun getMapBlocks(latLng: LatLng) {

        // On success the block result is cached before it is posted; on failure null is posted and
        // the cache is left alone.
        NetworkManager.getDefaultBlockList(latLng.latitude, latLng.longitude, object : BaseObserver<MapBlockBean>() {
            override fun onSuccess(data: MapBlockBean?) {
                blockCache = data
                postData(mapBlockFlow, blockCache)
            }

            override fun onFailure(message: String?) {
                postData(mapBlockFlow, null)
            }
        })
    }

    /**
     * Without a position the request always goes out and the cache is skipped. With a position the
     * cache is checked on IO: a hit returns without emitting anything, while a miss signals
     * loading, clears the cache and then requests.
     */
    fun getMapBon(zoom: Int, targetUserId: String, latLng: LatLng? = null) {
        if (latLng == null)
            getMapBonReal(zoom, null, targetUserId)
        else viewModelScope.launch(Dispatchers.IO) {

            val data = mapBonCache.getData(latLng, zoom)
            if (data != null) return@launch
            else {
                postData(loadingStateFlow, 1)
                mapBonCache.clearCache()
                getMapBonReal(zoom, latLng, targetUserId)
            }

        }
    }

    fun clearBonData() {
        mapBonCache.clearCache()
    }

    /**
     * The request always sends level and target_userid, and adds lat and lon only when a position
     * is given.
     */
    private fun getMapBonReal(zoom: Int, latLng: LatLng?, targetUserId: String) {
        val params = hashMapOf<String, Any>().also {
            it["level"] = zoom
            if (latLng != null) {
                it["lat"] = latLng.latitude
                it["lon"] = latLng.longitude
            }
            it["target_userid"] = targetUserId
        }
        // Results, or null on failure, go to mapBonFlow; this method does not write mapBonCache.
        NetworkManager.getDefaultFootprintList(params, object : BaseObserver<MapBonList>() {
            override fun onSuccess(result: MapBonList?) {
                postData(mapBonFlow, result)
            }

            override fun onFailure(errorMessage: String?) {
                postData(mapBonFlow, null)
            }
        })
    }

    /**
     * When parameters is null, the request is skipped if the last one used the same normalised
     * level and the current camera centre is less than 400 px from that request's centre. Any
     * non-null map, even an empty one, forces a request.
     */
    fun requestMidData(parameters: HashMap<String, Any>? = null) {
        val lastData = mapMidPlaceFlow.replayCache.lastOrNull()
        val cacheLocation = currentLocationFlow.replayCache.lastOrNull()
        // With no map this is 0, which the next line normalises to 14.
        val zoom = mapWrapper?.currentZoom?.toInt() ?: 0
        //层级不在4..14之间时按14请求
        val newMbz = if (4 > zoom || zoom >= 15) 14 else zoom
        val lastLat = mapWrapper?.currentLatLng?.latitude
        val lastLon = mapWrapper?.currentLatLng?.longitude
        if (lastData != null
            && parameters == null
        ) {
            val midLat = lastData.requestParams["lat"] as? Double
            val midLon = lastData.requestParams["lon"] as? Double
            val midMapBonLevel = lastData.requestParams["level"] as? Int
            if (midMapBonLevel == newMbz
                && lastLat != null
                && lastLon != null
                && midLat != null
                && midLon != null
            ) {
                val pixel = mapWrapper?.let {
                    it.calculatePixelDistance(
                        LatLng(lastLat, lastLon), LatLng(midLat, midLon)
                    )
                }
                // A null pixel distance, for example with no map, does not skip the request.
                if (pixel != null && pixel < 400.0) return
            }
        }

        // The four corners of the visible region are sent as top (far) and bottom (near) pairs;
        // the map stays empty if there is no projection yet.
        val dynamicParams = HashMap<String, Double>().apply {
            val pro = mapWrapper?.projection
            if (pro != null) {
                val region = pro.visibleRegion
                this["top_left_lon"] = region.farLeft.longitude
                this["top_left_lat"] = region.farLeft.latitude
                this["top_right_lon"] = region.farRight.longitude
                this["top_right_lat"] = region.farRight.latitude
                this["bottom_left_lon"] = region.nearLeft.longitude
                this["bottom_left_lat"] = region.nearLeft.latitude
                this["bottom_right_lon"] = region.nearRight.longitude
                this["bottom_right_lat"] = region.nearRight.latitude
            }
        }
        // The network is called only if some location was ever posted; otherwise an empty place
        // list is posted. The posted result records the level and centre for the next distance
        // check, but not the corners.
        viewModelScope.launch(Dispatchers.IO) {
            val preMapMidPlace = cacheLocation?.let {
                requestMapMidData(HashMap<String, Any>(dynamicParams)).placeList
            }
            postMapMidData(newMbz, MapMidPlaceList("", placeList = preMapMidPlace ?: arrayListOf()).apply {
                requestParams = hashMapOf<String, Any>("level" to newMbz).apply {
                    lastLat?.let { put("lat", it) }
                    lastLon?.let { put("lon", it) }
                }
            })
        }
    }

    /**
     * Copies the parameters into a new map before sending; a failure resumes with an empty
     * MapMidPlaceList("") instead of throwing.
     */
    internal suspend fun requestMapMidData(dynamicParams: HashMap<String, Any>): MapMidPlaceList = suspendCancellableCoroutine {
        val params = hashMapOf<String, Any>().also {
            it.putAll(dynamicParams)
        }
        NetworkManager.getMapMidData(params, object : BaseObserver<MapMidPlaceList>() {
            override fun onSuccess(result: MapMidPlaceList) {
                it.resume(result)
            }

            override fun onFailure(errorMessage: String?) {
                it.resume(MapMidPlaceList(""))
            }

        })
    }

    /**
     * On failure the previous pointBeanCache, which may be null, is emitted again.
     */
    fun getMineEnergy() {
        NetworkManager.getPointsInfo(object : BaseObserver<PointsMainBean>() {
            override fun onSuccess(result: PointsMainBean?) {
                pointBeanCache = result
                postData(myEnergyFlow, pointBeanCache)
            }

            override fun onFailure(errorMessage: String?) {
                postData(myEnergyFlow, pointBeanCache)
            }
        })
    }

    /**
     * A null position or a buzz request already in flight ignores the call. A success with no list
     * posts an empty list while a failure posts null, so collectors can tell the two apart.
     */
    fun getMapBuzz(latLng: LatLng?, zoom: Int) {
        if (latLng != null && !buzzLoading) {
            buzzLoading = true
            NetworkManager.getDefaultBuzzList(zoom, latLng.latitude, latLng.longitude, object : BaseObserver<MapBuzzList>() {
                override fun onSuccess(result: MapBuzzList?) {
                    buzzLoading = false
                    postData(buzzListFlow, result?.list ?: emptyList())
                }

                override fun onFailure(errorMessage: String?) {
                    buzzLoading = false
                    postData(buzzListFlow, null)
                }
            })
        }
    }

    /**
     * The cache is looked up on IO; a hit is posted directly, and a miss goes to the network.
     */
    fun getHeatMapData(zoom: Int, latLng: LatLng) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = heatCache.getData(latLng, zoom)
            if (data != null) postData(heatMapFlow, data)
            else getHeatDataReal(zoom, latLng)
        }
    }

    private fun getHeatDataReal(zoom: Int, latLng: LatLng) {
        NetworkManager.getHeatMapData(zoom, latLng.latitude, latLng.longitude, object : BaseObserver<HeatMapBean>() {
            // Splits the response and stores it, then posts everything the cache now holds for
            // this zoom, not only the new response.
            override fun onSuccess(data: HeatMapBean) {
                viewModelScope.launch(Dispatchers.IO) {
                    val split = heatSplit.splitData(data, zoom)
                    heatCache.saveMapData(split, zoom, latLng)
                    postData(heatMapFlow, heatCache.convertCacheData(zoom))
                }
            }

            // On failure the data already cached for this zoom is posted.
            override fun onFailure(errorMessage: String) {
                val oldCache = heatCache.convertCacheData(zoom)
                postData(heatMapFlow, oldCache)
            }
        })
    }

    /**
     * A cached entry younger than ten minutes is re-posted; an older one is removed and fetched
     * again. For example, an entry fetched at t serves a call at t+9 min but not one at t+11 min.
     * The key is built from lat and lon only.
     */
    fun getLandmarkCard(lat: Double, lon: Double, zoom: Int) {
        val key = Objects.hash(lat, lon)
        val cachedData = landmarkCardCache[key]
        if (cachedData == null) getLandmarkCardReal(zoom, lat, lon)
        else if ((System.currentTimeMillis() - cachedData.first) <= commonCacheDuration) {
            postData(landmarkCardFlow, cachedData.second)
        } else {
            landmarkCardCache.remove(key)
            getLandmarkCardReal(zoom, lat, lon)
        }
    }


    private fun getLandmarkCardReal(zoom: Int, lat: Double, lon: Double) {
        NetworkManager.getLandmarkCardList(
            zoom,
            lat,
            lon, object : BaseObserver<List<LandmarkDetailBean>>() {
                override fun onSuccess(data: List<LandmarkDetailBean>?) {
                    // Empty or null results post an empty list and are not cached, so the next
                    // call with the same coordinates asks the network again.
                    if (data.isNullOrEmpty()) postData(landmarkCardFlow, listOf())
                    else {
                        val newList = data.toMutableList()
                        val key = Objects.hash(lat, lon)
                        landmarkCardCache.put(key, System.currentTimeMillis() to newList)
                        postData(landmarkCardFlow, newList)
                    }
                }

                override fun onFailure(errorMessage: String?) {
                    postData(landmarkCardFlow, listOf())
                }
            })
    }


    fun postMapMidData(zoom: Int, list: MapMidPlaceList) {
        postData(mapMidPlaceFlow, list)
    }

    /**
     * Sets the focus flag in place on each bean of the last list, comparing it with the given id,
     * and re-emits the same list instance only if some flag actually changed. Passing null
     * unfocuses every bean that has a non-null id.
     */
    fun refreshPoiMarkerFocus(poiSpaceId: String? = null) {
        currentFocusPoiSpaceId = poiSpaceId
        val curMarkers = mapPoiListFlow.replayCache.lastOrNull() ?: return
        var changed = false
        curMarkers.forEach {
            val isFocus = it.poiSpaceId == currentFocusPoiSpaceId
            if (it.focus != isFocus) {
                it.focus = isFocus
                changed = true
            }
        }
        if (changed) postData(mapPoiListFlow, curMarkers)
    }

    fun refreshPoiFocusData(mapPoiBean: MapPoiInfoBean) {
        postData(refreshFocusPoiFlow, mapPoiBean)
    }

    /**
     * Emits the filtered list even when no bean matched, so collectors receive an equal list.
     */
    fun removeMapPoiDataById(poiSpaceId: String) {
        val curMarkers = mapPoiListFlow.replayCache.lastOrNull() ?: return
        val actual = curMarkers.filter { it.poiSpaceId != poiSpaceId }
        postData(mapPoiListFlow, actual)
    }

    /**
     * Does the same filtering as removeMapPoiDataById on the last emitted list.
     */
    fun removePoiMarker(poiSpaceId: String) {
        val cur = mapPoiListFlow.replayCache.lastOrNull() ?: return
        val newMarkers = cur.filter { it.poiSpaceId != poiSpaceId }
        postData(mapPoiListFlow, newMarkers)
    }

    /**
     * Without a known location, lat and lon fall back to 0.0 and the country code stays null.
     */
    fun getNearPoiShowoffInfo(): NearPoiShowoffBean {
        val state = mapUnityPageStateFlow.value
        var countryCode: String? = null
        val myLocation = state.myLocation
        if (myLocation != null) {
            countryCode = countryCodeProvider.getCountryCode(myLocation)
        }
        val locationGeoInfo = LocationGeoInfo(
            lon = myLocation?.longitude ?: 0.0,
            lat = myLocation?.latitude ?: 0.0,
            countryCode = countryCode
        )
        return NearPoiShowoffBean(
            mapPoiInfo = mMapNearPoiInfo,
            locationInfo = locationGeoInfo
        )
    }

    /**
     * Emits only when the UI state string changes, copying every other field from the current
     * state.
     */
    fun setMapUnityPageState(newState: String) {
        viewModelScope.launch {
            val state = mapUnityPageStateFlow.value
            if (state.mapUIState != newState) {
                mapUnityPageStateFlow.emit(state.copy(mapUIState = newState,))
            }
        }
    }

    fun setMapUnityPageStateBody(newState: MapUnityPageState) {
        postData(mapUnityPageStateFlow, newState)
    }


    /**
     * The location and a false permission flag are written onto the current instance, and then a
     * copy with the flag set to true is posted; the copy shares the same Location object.
     */
    fun setMapUnityPageMyLocation(location: Location) {
        mapUnityPageStateFlow.value.myLocation = location
        mapUnityPageStateFlow.value.hasLocationPermission = false
        postData(mapUnityPageStateFlow, mapUnityPageStateFlow.value.copy(hasLocationPermission = true))
    }

    /**
     * Writes the flag straight into the held state instance, so readers of value see it
     * immediately, and then posts that same instance.
     */
    fun setMapUnityPageCameraFirstLoad(isFirstLoad: Boolean) {
        val state = mapUnityPageStateFlow.value
        state.isFirstLoad = isFirstLoad
        postData(mapUnityPageStateFlow, state)
    }

    /**
     * Replaces only the camera zoom and position; every other field is copied from the current
     * state.
     */
    fun setMapUnityPageCameraPosition(position: LatLng, zoom: Float) {
        viewModelScope.launch {
            val state = mapUnityPageStateFlow.value
            val newState = state.copy(
                mapCameraZoom = zoom,
                mapCameraPosition = position
            )
            mapUnityPageStateFlow.emit(newState)
        }
    }

    /**
     * checkFocusPoi runs first so that a stale focus is dropped before ordering. POIs, AOIs and
     * showoff markers are then combined, and the focused POI is moved to the end while the rest
     * keep their order.
     */
    fun addMapMarkersCache(zoom: Int, result: MapClusterBean) {
        checkFocusPoi()
        val markers = mutableListOf <IMarker>().apply {
            addAll(result.poiSpaceList)
            addAll(result.aoiList)
            addAll(result.showoffBean)
        }
        //保证焦点poi被展示出来
        val sfp = screenFocusPoi
        if (sfp != null) {
            val find = markers.find { it is MapPoiBean && sfp == it.poiSpaceId }
            if (find != null) {
                markers.remove(find)
                markers.add(find)
            }
        }
        mClusterMarkerCache?.addMarkers(zoom, markers)
    }

    /**
     * Re-emits the last POI list. Unlike a StateFlow, this shared flow delivers the same instance
     * again, so collectors can redraw.
     */
    fun mapMoveRefreshMarker() {
        val pois = mapPoiListFlow.replayCache.lastOrNull() ?: return
        postData(mapPoiListFlow, pois)
    }

    /**
     * Calls every init listener in the order they were added.
     */
    fun notifyMapInitDone() {
        initMapViewListener.forEach {
            it.invoke()
        }
    }

    fun addMapMoveListeners(callback: () -> Unit) {
        mapMoveListeners.add(callback)
    }

    fun removeMapMoveListeners(callback: () -> Unit) {
        mapMoveListeners.remove(callback)
    }

    fun addMapClickListener(callback: (LatLng) -> Unit) {
        mapClickListener.add(callback)
    }

    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        // A result of 0 is ConnectionResult.SUCCESS from Google Play services.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0
    }

    /**
     * Builds a Location with provider "custom" for the lookup; any exception from the provider
     * returns an empty string.
     */
    fun getCountryCode(latitude: Double, longitude: Double): String {
        try {
            val location = Location("custom")
            location.latitude = latitude
            location.longitude = longitude
            val countryCode = countryCodeProvider.getCountryCode(location)
            return countryCode
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * When no top activity has been initialised, the method returns without asking and without
     * calling onResult. Otherwise both coarse and fine location are requested, and onResult runs
     * on either a grant or a denial.
     */
    fun requestLocationPermission(onResult: (() -> Unit)? = null) {

        if (!AppStateObservable.isTopActivityInitialized()) {
            return
        }

        val dialogContentBean = DialogContentBean(
            getString(R.string.settings_privacy_loacation_head),
            getString(R.string.settings_privacy_location_subhead),
            getString(R.string.settings_privacy_loacation_head),
            getString(R.string.settings_privacy_location_subhead)
        )
        TrulyPermissionUtil.Companion.requestPermissions(
            AppStateObservable.topActivity, listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), dialogContentBean, object : IPermissionResultCallback {
                override fun permissionDenied(never: Boolean) {
                    onResult?.invoke()
                }

                override fun permissionGranted() {
                    onResult?.invoke()
                }

            });
    }

    /**
     * Remembers the camera zoom from the page state, which may be null.
     */
    fun refreshFocusBeforeZoom() {
        focusBeforeZoom = mapUnityPageStateFlow.value.mapCameraZoom
    }

    fun refreshCurrentLatLng(location: Location) {
        postData(currentLocationFlow, location)
    }

    fun refreshMapUnityPageState(state: MapUnityPageState) {
        postData(mapUnityPageStateFlow, state)
    }

    fun refreshMapCameraOperator(event: CameraOperatorEvent) {
        postData(mapCameraOperatorFlow, event)
    }

    /**
     * The empty map passed on is non-null, so requestMidData skips its distance check and always
     * requests again.
     */
    fun refreshMapFilter(item: MapFilterItem) {
        this.filterItem = item
        canShowToast = true
        requestMidData(hashMapOf())
    }

    /**
     * Geocoding runs on IO. A null address leaves the current name unchanged, and the StateFlow
     * value is set directly from that thread.
     */
    fun refreshPlaceName(context: Context, latLng: LatLng, currentZoom: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val location = GeocoderProvider.getGeoAddress(context, latLng.latitude, latLng.longitude) ?: return@launch
            val placeName = genPlaceNameByZoom(location, currentZoom)
            mapMidPlaceNameFlow.value = placeName
        }
    }

    /**
     * Zoom 1..5 yields the country name. Any other zoom, including 0, walks adminArea,
     * subAdminArea, subLocality, locality and then countryName, taking the first non-empty one,
     * and falls back to "Mapland". For example, a null adminArea, an empty subAdminArea and a
     * subLocality of "X" give "X".
     */
    fun genPlaceNameByZoom(address: Address, currentZoom: Int): String {
        var placeName = "Mapland"
        when (currentZoom) {
            in 1..5 -> {
                placeName = address.countryName ?: placeName
            }

            else -> {
                val adminArea = address.adminArea
                var areaName = when {
                    adminArea.isNullOrEmpty() -> address.subAdminArea
                    else -> adminArea
                }
                areaName = when {
                    areaName.isNullOrEmpty() -> address.subLocality
                    else -> areaName
                }
                areaName = when {
                    areaName.isNullOrEmpty() -> address.locality
                    else -> areaName
                }
                val countryName = address.countryName
                placeName = when {
                    !areaName.isNullOrEmpty() -> areaName
                    countryName.isNullOrEmpty() -> placeName
                    else -> countryName
                }
            }
        }
        return placeName.orEmpty()
    }

    /**
     * Copies the current state with only the permission flag changed.
     */
    fun setMapUnityPagePermission(hasPermission: Boolean) {
        postData(mapUnityPageStateFlow, mapUnityPageStateFlow.value.copy(hasLocationPermission = hasPermission))
    }

    fun getLandmarkDetail(landmarkId: String?) {
        // A null landmark id is sent as an empty string; failure posts null to landmarkDetailFlow.
        NetworkManager.getLandmarkInfo(landmarkId ?: "", object : BaseObserver<LandmarkDetailBean>() {
            override fun onSuccess(data: LandmarkDetailBean?) {
                postData(landmarkDetailFlow, data)
            }

            override fun onFailure(errorMessage: String?) {
                postData(landmarkDetailFlow, null)
            }
        })
    }

    /**
     * On success the passed cluster itself is changed to status 1 and then emitted; on failure
     * nothing is emitted.
     */
    fun slotCollect(cluster: ActivityCluster, collectType: Int) {
        val activityId = cluster.activityId
        val slotId = cluster.activitySlotId
        NetworkManager.collectSlot(activityId, slotId, collectType, object : BaseObserver<Any?>() {
            override fun onSuccess(result: Any?) {
                postData(slotCollectFlow, cluster.apply {
                    status = 1
                })
            }

            override fun onFailure(errorMessage: String) {
            }

        })
    }


    companion object {
        const val TAG = "MapViewModel"
    }
}
