/*
 * Loads the map screen's data. Each load method starts an HttpClient request with a callback, and
 * every result, including fallbacks on failure, goes through postData, which emits it on one of
 * the MutableSharedFlow fields from viewModelScope. Heat, landmark and bon results pass through
 * caches keyed by position and zoom, and landmark detail lists through a timed SparseArray.
 * getBuzzData runs three requests in parallel as suspend calls and merges them into one list. The
 * callback classes in this package write into assetList and the flows directly.
 */
package com.ralvifen.local.googleMap.viewmodel

import android.util.SparseArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvifen.local.googleMap.bean.ActivityCluster
import com.ralvifen.local.googleMap.bean.HeatMapBean
import com.ralvifen.local.googleMap.bean.LandmarkBean
import com.ralvifen.local.googleMap.bean.LandmarkDetailBean
import com.ralvifen.local.googleMap.bean.LocationWeightBean
import com.ralvifen.local.googleMap.bean.MapAssetNormalListBean
import com.ralvifen.local.googleMap.bean.MapBatteryBean
import com.ralvifen.local.googleMap.bean.MapBatteryList
import com.ralvifen.local.googleMap.bean.MapBlockBean
import com.ralvifen.local.googleMap.bean.MapBonList
import com.ralvifen.local.googleMap.bean.MapBuzzBean
import com.ralvifen.local.googleMap.bean.ParticipateInfoBean
import com.ralvifen.local.model.PointsMainBean
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import unnamed.ApiCallback
import unnamed.HeatCache
import unnamed.HeatSplitter
import unnamed.HttpClient
import unnamed.LandmarkCache
import unnamed.MapBonCache
import unnamed.MapBuzzItem
import unnamed.MapBuzzItemFactory
import unnamed.MapBuzzList
import unnamed.s66
import utils.UserInfoServiceManager

class MapViewModel : ViewModel() {

    /* ------------------- Buzz -------------------- */
    var buzzLoading = false
    /**
     * Shared with ActivityCombineCallback and ActivityNormalCallback, which clear it on a first
     * load and append on load-more. activityFlow emits this same list instance, so later changes
     * to it are visible to earlier receivers.
     */
    internal val assetList by lazy { ArrayList<ActivityCluster>() }
    /* ------------------- 热力 -------------------- */
    val heatFlow = MutableSharedFlow<Collection<LocationWeightBean>>()
    val activityFlow = MutableSharedFlow<ArrayList<ActivityCluster>>()
    /**
     * Emits a cluster after a collect request; on success its collectType has already been updated
     * in place.
     */
    val clusterFlow = MutableSharedFlow<ActivityCluster>()
    /* ------------------- 地标 -------------------- */
    val landmarkFlow = MutableSharedFlow<Collection<LandmarkBean>>()
    /**
     * Gets an empty list on failure or an empty response, so collectors never see null here.
     */
    val landmarkDetailsFlow = MutableSharedFlow<List<LandmarkDetailBean>>()
    val mapBlockFlow = MutableSharedFlow<MapBlockBean?>()
    /* ------------------- 地标详情 -------------------- */
    val landmarkDetailFlow = MutableSharedFlow<LandmarkDetailBean?>()
    /**
     * Last successful block response; each onSuccess replaces it, even with null.
     */
    var mapBlock: MapBlockBean? = null
    val participateFlow = MutableSharedFlow<ParticipateInfoBean?>()
    val pointsFlow = MutableSharedFlow<PointsMainBean?>()
    /**
     * Last points response; a later failed request re-posts it unchanged.
     */
    var pointsMain: PointsMainBean? = null
    /**
     * Null only when all three buzz sources failed; otherwise the merged list, which may be empty.
     */
    val buzzFlow = MutableSharedFlow<ArrayList<MapBuzzItem>?>()
    /* ------------------- 邦解码点 -------------------- */
    val mapBonFlow = MutableSharedFlow<MapBonList?>()
    /**
     * Used for requests made with a position; mapBonFlow is used for those without (see
     * MapBonCallback).
     */
    val mapBonDetailFlow = MutableSharedFlow<MapBonList?>()
    // 1:加载中, 2:加载结束
    val bonStatusFlow = MutableSharedFlow<Int?>()
    /* ------------------- 缓存 -------------------- */
    private val landmarkCache by lazy { LandmarkCache() }
    private val heatCache by lazy { HeatCache() }
    val mapBonCache by lazy { MapBonCache() }
    /**
     * Key is Objects.hash(lat, lng). The value pairs the store time in milliseconds with the list,
     * and the age is checked against cacheTtl.
     */
    private val landmarkCardCache by lazy { SparseArray<Pair<Long, List<LandmarkDetailBean>>>() }
    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000.
     */
    private val cacheTtl = 10 * 60 * 1000L
    private val heatSplit by lazy { HeatSplitter() }

    /**
     * getMapBon also clears this cache before each uncached detail request.
     */
    fun clearMapBonCache() {
        mapBonCache.clear()
    }

    /**
     * These arguments equal the defaults the other flows use. A value emitted with no collector is
     * dropped, and emit suspends until every current collector has received it.
     */
    val haha = MutableSharedFlow<Collection<LocationWeightBean>?>(
        replay = 0,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /** 加载所有小爆竹数据 */
    fun getBuzzData(zoom: Int, center: LatLng) {
        // A call is dropped while a load is marked running. The flag is cleared before each
        // buzzFlow post, and also by a failed gift request.
        if (buzzLoading) {
            return
        }
        viewModelScope.launch {
            buzzLoading = true
            // 1. 网络请求
            val giftTask = async {
                fetchActivityClusters(
                    zoom,
                    center
                )
            }
            val buzzTask = async { fetchBuzzListOf(zoom, center) }
            val batteryTask = async { fetchBatteriesOf(zoom, center) }

            // Each result is null for a failed source and an empty list for a success without
            // data, so the two cases stay distinct.
            val activities = giftTask.await()
            val buzzList = buzzTask.await()
            val batteries = batteryTask.await()

            // 如果全部失败，直接分发 null
            if (activities == null && buzzList == null && batteries == null) {
                buzzLoading = false
                postData(buzzFlow, null)
                return@launch
            }
            // 2. 转换并合并
            val merged = ArrayList<MapBuzzItem>()
            // 礼物
            activities?.forEach { merged.add(MapBuzzItemFactory.fromActivity(it, merged.size)) }
            // 小爆竹
            buzzList?.forEach { merged.add(MapBuzzItemFactory.fromBuzz(it, merged.size)) }
            // 类型为 1 的充电桩
            batteries?.forEach {
                // Batteries with any other cellType are skipped, so a result holding only such
                // batteries posts an empty list, not null.
                if (it.cellType == 1) {
                    merged.add(MapBuzzItemFactory.fromBattery(it, merged.size))
                }
            }
            // 3. 分发结果
            buzzLoading = false
            postData(buzzFlow, merged)
        }
    }

    /** 获取礼物列表（挂起） */
    private suspend fun fetchActivityClusters(level: Int, position: LatLng): List<ActivityCluster>? {
        // Turns the callback into a suspension. Success resumes with the activities or an empty
        // list, and failure resumes with null.
        return suspendCancellableCoroutine { cont ->
            HttpClient.fetchActivityClusterList(
                level.toString(),
                position.latitude,
                position.longitude,
                object : ApiCallback<MapAssetNormalListBean>() {
                    override fun onSuccess(t: MapAssetNormalListBean?) =
                        cont.resume(t?.activities ?: emptyList())

                    override fun onFailure(p0: String?) {
                        // Failure here also clears buzzLoading, before getBuzzData's own reset.
                        buzzLoading = false
                        cont.resume(null)
                    }
                })
        }
    }

    private suspend fun fetchBuzzListOf(level: Int, position: LatLng): List<MapBuzzBean>? {
        // Same pattern as the gift fetch: null marks failure, and an empty list marks a success
        // without data.
        return suspendCancellableCoroutine { cont ->
            HttpClient.fetchBuzzList(
                level,
                position.latitude,
                position.longitude,
                object : ApiCallback<MapBuzzList>() {

                    override fun onSuccess(t: MapBuzzList?) = cont.resume(t?.list ?: emptyList())

                    override fun onFailure(p0: String?) = cont.resume(null)
                }
            )
        }
    }

    /** 获取充电桩列表（挂起） */
    private suspend fun fetchBatteriesOf(
        zoomLevel: Int,
        position: LatLng
    ): List<MapBatteryBean>? {
        return suspendCancellableCoroutine { cont ->
            val params = HashMap<String, Any?>()
            // Unlike the other two fetches, this one sends its query as a map that includes the
            // current user id.
            params["userid"] = UserInfoServiceManager.getUserId()
            params["lon"] = position.longitude
            params["lat"] = position.latitude
            params["level"] = zoomLevel
            HttpClient.fetchBatteries(
                params,
                object : ApiCallback<MapBatteryList>() {
                    override fun onSuccess(t: MapBatteryList?) = cont.resume(t?.list ?: emptyList())
                    override fun onFailure(p0: String?) = cont.resume(null)
                }
            )
        }
    }

    /**
     * Does not check heatCache first. On success the response is split for this zoom and stored
     * under this zoom and position, and the whole cached set for the zoom is posted.
     */
    fun getHeatDataReal(zoom: Int, latLng: LatLng) {
        HttpClient.fetchHeatMap(
            zoom, latLng.latitude, latLng.longitude,
            object : ApiCallback<HeatMapBean>() {
                override fun onSuccess(result: HeatMapBean?) {
                    // Splitting and caching run in a coroutine launched with s66.b(); postData
                    // then emits from viewModelScope.
                    viewModelScope.launch(s66.b()) {// 计算分桶并写入缓存
                        val split = heatSplit.split(result, zoom)
                        heatCache.put(split, zoom, latLng)
                        postData(heatFlow, heatCache.getByZoom(zoom))
                    }
                }

                // Failure still posts what is already cached for this zoom, which may come from
                // earlier positions.
                override fun onFailure(p0: String?) =
                    postData(heatFlow, heatCache.getByZoom(zoom))
            })
    }

    /**
     * 加载热力图数据（优先读取缓存）
     * */
    fun getHeatMapData(zoom: Int, latLng: LatLng) {

        // A cache hit posts the cached data. A null from findCached falls through the elvis to the
        // network request.
        viewModelScope.launch(s66.b()) {
            heatCache.findCached(latLng, zoom)?.let {
                postData(heatFlow, it)
            } ?: getHeatDataReal(zoom, latLng)
        }
    }

    /**
     * 地标卡片详情（如果有数据，就从缓存中获取），缓存超过10分钟则从api中获取
     * */
    fun loadLandmarkDetailsCached(lat: Double, lng: Double, zoom: Int) {
        // The key uses only lat and lng, so the same point at different zoom levels shares one
        // cache entry.
        val key = Objects.hash(lat, lng)
        val cache = landmarkCardCache.get(key)
        // 缓存被判断为 null ，从远端获取
        if (cache == null) {
            fetchLandmarkDetails(zoom, lat, lng)
            return
        }
        // 检查cache的时间戳
        val nowTs = System.currentTimeMillis() - cache.first
        if (nowTs <= cacheTtl) {
            postData(landmarkDetailsFlow, cache.second)
        } else {// 超过缓存时间就删除缓存去重新获取
            // The entry is removed before refetching, so if the refetch fails no stale entry
            // remains and the next call requests again.
            landmarkCardCache.remove(key)
            return fetchLandmarkDetails(zoom, lat, lng)
        }
    }

    /**
     * 地点卡片详情
     * */
    fun fetchLandmarkDetails(zoom: Int, lat: Double, lng: Double) {
        HttpClient.fetchMapLandmarkDetailList(
            zoom, lat, lng,
            object : ApiCallback<MutableList<LandmarkDetailBean>>() {
                override fun onSuccess(t: MutableList<LandmarkDetailBean>?) {
                    // Empty results are posted but never cached, so the next load for this point
                    // requests again.
                    if (t.isNullOrEmpty()) {
                        postData(landmarkDetailsFlow, emptyList())
                        return
                    }
                    // 先拷贝一份可写的 list
                    val mutable = ArrayList(t)
                    // 计算 key 并缓存
                    val key = Objects.hash(lat, lng)
                    // Stores the current time so loadLandmarkDetailsCached can age the entry. The
                    // same copied list is both cached and posted.
                    landmarkCardCache.put(key, System.currentTimeMillis() to mutable)

                    postData(landmarkDetailsFlow, mutable)
                }

                override fun onFailure(p0: String) = postData(landmarkDetailsFlow, emptyList())
            })
    }

    /** 加载地标列表 */
    fun getLandmarkData(latLng: LatLng, zoom: Int) {
        // Same pattern as getHeatMapData: a cache miss goes to fetchLandmarks.
        viewModelScope.launch(s66.b()) {
            landmarkCache.findCached(latLng, zoom)?.let {
                postData(landmarkFlow, it)
            } ?: fetchLandmarks(zoom, latLng)
        }
    }

    /** 地点卡片详情*/
    fun loadLandmarkDetail(landmarkId: String?) {
        // A null id is sent as an empty string. Success posts the response as it is, even null.
        HttpClient.fetchLandmarkDetail(
            landmarkId ?: "",
            object : ApiCallback<LandmarkDetailBean>() {
                override fun onSuccess(t: LandmarkDetailBean?) =
                    postData(landmarkDetailFlow, t)

                override fun onFailure(m: String?) =
                    postData(landmarkDetailFlow, null)
            })
    }

    /** 获取地标列表流程（内部调用） */
    private fun fetchLandmarks(zoomLevel: Int, position: LatLng) {
        HttpClient.fetchMapLandmarkList(
            zoomLevel, position.latitude, position.longitude,
            object : ApiCallback<MutableList<LandmarkBean>>() {
                override fun onSuccess(t: MutableList<LandmarkBean>?) {
                    if (t.isNullOrEmpty()) {
                        postData(landmarkFlow, emptyList())
                        return
                    }
                    // The response is added to landmarkCache, and the full cached set for this
                    // zoom is posted, not only this response.
                    landmarkCache.put(t, zoomLevel, position)
                    postData(
                        landmarkFlow,
                        landmarkCache.getByZoom(zoomLevel)
                    )
                }

                override fun onFailure(p0: String?) = postData(landmarkFlow, emptyList())
            })
    }

    /** 加载合并活动列表 */
    fun loadCombinedActivities(
        zoomLevel: Int,
        latLng: LatLng,
        loadMore: Boolean = false
    ) {
        // Zoom is sent as a string here, while the heat and landmark requests pass it as an Int.
        HttpClient.fetchActivityCombine(
            zoomLevel.toString(),
            latLng.latitude,
            latLng.longitude,
            ActivityCombineCallback(loadMore, this)
        )
    }

    /** 加载普通活动列表 */
    fun loadNormalActivities(
        zoomLevel: Int,
        latLng: LatLng,
        loadMore: Boolean = false
    ) {
        HttpClient.fetchActivityNormal(
            zoomLevel.toString(),
            latLng.latitude,
            latLng.longitude,
            ActivityNormalCallback(loadMore, this)
        )
    }

    /** 加载区块信息 */
    fun loadMapBlock(latLng: LatLng) {
        HttpClient.fetchMapBlock(
            latLng.latitude,
            latLng.longitude,
            object : ApiCallback<MapBlockBean?>() {
                override fun onSuccess(t: MapBlockBean?) {
                    // Stored before posting, so mapBlock matches the last value that mapBlockFlow
                    // emitted on success.
                    mapBlock = t
                    postData(mapBlockFlow, mapBlock)
                }

                override fun onFailure(p0: String?) = postData(mapBlockFlow, null)
            })
    }

    /** 加载附近邦元解码点（可缓存） */
    fun getMapBon(zoom: Int, targetUserId: String, latLng: LatLng? = null) {
        // 附近的邦元解码点表示
        if (latLng == null) {
            // Without a position the request is always sent, and MapBonCallback routes the result
            // to mapBonFlow.
            return fetchMapBon(zoom, latLng, targetUserId)
        }
        // 邦元详情
        viewModelScope.launch(s66.b()) {
            // On a cache hit nothing is posted and no request is made. On a miss, loading starts
            // with 1, the whole cache is cleared, then the detail request is sent.
            mapBonCache.findCached(latLng, zoom)?.let {
                return@launch
            } ?: apply {
                postData(bonStatusFlow, 1)//开启loading
                mapBonCache.clear()
                fetchMapBon(zoom, latLng, targetUserId)
            }
        }
    }

    /** 请求范围内邦元解码点 */
    private fun fetchMapBon(
        zoomLevel: Int,
        position: LatLng?,
        currentUserId: String?
    ) {
        // lat and lon are added only when a position is given. target_userid is always set,
        // possibly to null.
        val params = hashMapOf<String, Any?>().apply {
            set("level", zoomLevel)
            position?.let {
                set("lat", it.latitude)
                set("lon", it.longitude)
            }
            set("target_userid", currentUserId)
        }
        // MapBonCallback gets the nullable position and uses it to choose between the list and
        // detail flows.
        HttpClient.fetchMapBon(
            params,
            MapBonCallback(position, this, zoomLevel)
        )
    }

    /** 加载主界面积分详情 */
    fun loadPoints() {
        HttpClient.fetchPointsMain(object : ApiCallback<PointsMainBean?>() {
            override fun onSuccess(t: PointsMainBean?) {
                pointsMain = t
                postData(pointsFlow, pointsMain)
            }

            // Failure re-posts the last successful value, which is null if none has arrived yet.
            override fun onFailure(p0: String?) = postData(pointsFlow, pointsMain)
        })
    }

    /** 加载参与信息 */
    fun loadParticipateInfo() {
        HttpClient.fetchParticipateInfo(
            object : ApiCallback<ParticipateInfoBean>() {
                override fun onSuccess(t: ParticipateInfoBean?) =
                    postData(participateFlow, t)

                // Failure posts null, unlike loadPoints, which keeps its previous value.
                override fun onFailure(p0: String?) = postData(participateFlow, null)
            }
        )
    }

    /**
     * 在 viewModelScope 中向 flow 发送数据
     * */
    fun <T> postData(flow: MutableSharedFlow<T>, t: T) {
        // Returns without waiting for the emit. Since these flows have no replay or buffer, a
        // value emitted while nothing is collecting is lost.
        viewModelScope.launch { flow.emit(t) }
    }

    /** 收藏 */
    fun collectActivity(cluster: ActivityCluster, collectType: Int) {
        // The callback sets collectType on this same cluster object only after the request
        // succeeds, so the caller's instance changes in place.
        val callback = CollectCallback(cluster, collectType, this)
        HttpClient.collectActivity(
            cluster.activityId,
            cluster.activitySlotId,
            collectType,
            callback
        )
    }
}
