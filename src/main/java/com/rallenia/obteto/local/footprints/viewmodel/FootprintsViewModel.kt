/*
 * Keeps the map screen's state for a user's footprints and decides when to fetch markers from the
 * server and when to reuse cached ones. Camera changes reach fetchFootprints with the old and new
 * page states. It first redraws visible markers from ClusterMarkerCache, then asks
 * checkRefreshPoiByLocation whether a network request is worth making. Responses are stored in the
 * cache per integer zoom, and the markers inside the visible bounds are posted to mapClusterFlow.
 * loadingViewFlow, emptyViewFlow and mapCameraOperatorFlow drive the view, and without mapWrapper
 * and mClusterMarkerCache the bounds and cache steps do nothing.
 */
package com.rallenia.obteto.local.footprints.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.floating.postData
import com.rallenia.obteto.local.googleMap.bean.MapUnityPageState
import com.rallenia.obteto.local.googleMap.bean.ShowOffState
import com.rallenia.obteto.local.googleMap.util.CameraOperatorEvent
import com.rallenia.obteto.local.googleMap.util.ClusterMarkerCache
import com.rallenia.obteto.local.googleMap.util.MapWrapper
import com.rallenia.obteto.local.googleMap.util.calculatePixelDistance
import com.rallenia.obteto.local.googleMap.widget.IMarker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FootprintsViewModel : ViewModel() {

    /**
     * Must be set before fetchFootprints gets past its early return, because it becomes the
     * target_userid parameter there; reading it while unset throws.
     */
    lateinit var userId: String
    /**
     * Holds the markers currently shown. checkRefreshPoiByLocation searches it for the focused
     * POI, so an empty list forces a refresh while a POI is focused.
     */
    val mapClusterFlow = MutableStateFlow(FootprintsModel(emptyList(), false, "0", "0", 0))

    val emptyViewFlow = MutableStateFlow(false)
    val loadingViewFlow = MutableStateFlow(false)

    /**
     * Starts in FAR_VIEW with isFirstLoad true, so the first fetch goes out with no previous state
     * and without camera or bounding-box parameters.
     */
    val mapUnityPageStateFlow = MutableStateFlow(MapUnityPageState(mapUIState = "FAR_VIEW", isFirstLoad = true))
    val mapUnityPageState: MapUnityPageState get() = mapUnityPageStateFlow.value

    val mapMoveListeners = ArrayList<(() -> Unit)>()
    val mapClickListener = ArrayList<((point: LatLng) -> Unit)>()

    /**
     * The flow has no replay, so a collector that subscribes after an event is emitted never sees
     * that event.
     */
    val mapCameraOperatorFlow = MutableSharedFlow<CameraOperatorEvent>()
    var mapWrapper: MapWrapper? = null

    var mClusterMarkerCache: ClusterMarkerCache? = null
    /**
     * Id of the marker kept in focus; checkFocusPoi clears it once that cached marker leaves the
     * visible bounds.
     */
    var screenFocusPoi: String? = null

    var focusBeforeZoom: Float? = null
    var farwayBeforeZoom: Float? = null

    fun addMapMoveListeners(callback: () -> Unit) { mapMoveListeners.add(callback) }

    fun addMapClickListener(callback: (LatLng) -> Unit) {
        mapClickListener.add(callback)
    }

    fun refreshFocusBeforeZoom() {
        focusBeforeZoom = mapUnityPageStateFlow.value.mapCameraZoom
    }

    fun refreshMapCameraOperator(event: CameraOperatorEvent) {
        mapCameraOperatorFlow.postData(viewModelScope, event)
    }

    /**
     * Waits one second, then stores data in the cache under the state's integer zoom, or 2 when
     * the state has none. It then posts the cached markers inside the screen bounds as they are at
     * that moment, a second after any camera event posted just before the call.
     */
    fun notifyMapClusterDataByCache(mapUnityPageState: MapUnityPageState, data: FootprintsModel) {
        viewModelScope.launch {
            delay(1000)
            val zoom = mapUnityPageState.mapCameraZoom?.toInt() ?: 2
            addMapMarkersCache(zoom, data)
            notifyMapClusterDataByCache(zoom)
        }
    }

    fun fetchFootprints(pageState: MapUnityPageState, preState: MapUnityPageState? = null) {
        val params = mutableMapOf<String, Any?>()
        // Drops the focused POI first if it has moved off screen, so the refresh decision below no
        // longer depends on it.
        checkFocusPoi()
        // Redraws at once from the cache. Because isNotifyAll is false, an empty result leaves the
        // current markers in place, and a refreshId narrows the result to that one marker.
        pageState.mapCameraZoom?.let {
            notifyMapClusterDataByCache(
                it.toInt(),
                false,
                pageState.showOffState?.refreshId
            )
        }
        // No request is made when checkRefreshPoiByLocation sees no meaningful change, or while
        // the UI state is FOCUS.
        if (!checkRefreshPoiByLocation(preState, pageState)
            || pageState.mapUIState == "FOCUS"
        ) {
            return
        }
        params["target_userid"] = userId
        // A first load sends only the user id, and onSuccess takes the centre and zoom from the
        // response.
        if (!pageState.isFirstLoad) {
            pageState.mapCameraPosition?.let {
                params["lon"] = it.longitude
                params["lat"] = it.latitude
                params["zoom_level"] = pageState.mapCameraZoom?.toInt()
            }
            // All four corners are sent rather than latLngBounds, because a tilted or rotated
            // camera shows a region that is not an axis-aligned rectangle.
            this.mapWrapper?.projection?.let { projection ->
                val visibleRegion = projection.visibleRegion
                val boundingBoxMap = HashMap<String, Any?>()
                visibleRegion.farLeft.let {
                    boundingBoxMap["top_left_lon"] = it.longitude
                    boundingBoxMap["top_left_lat"] = it.latitude
                }
                visibleRegion.farRight.let {
                    boundingBoxMap["top_right_lon"] = it.longitude
                    boundingBoxMap["top_right_lat"] = it.latitude
                }
                visibleRegion.nearLeft.let {
                    boundingBoxMap["bottom_left_lon"] = it.longitude
                    boundingBoxMap["bottom_left_lat"] = it.latitude
                }
                visibleRegion.nearRight.let {
                    boundingBoxMap["bottom_right_lon"] = it.longitude
                    boundingBoxMap["bottom_right_lat"] = it.latitude
                }
                params["bounding_box"] = boundingBoxMap
            }
        }

        loadingViewFlow.postData(viewModelScope, true)
        NetworkManager.getShowoffFootprints(params, object : BaseObserver<FootprintsModel>() {
            override fun onSuccess(data: FootprintsModel) {
                // An empty first load shows the empty view. Otherwise the camera moves to the
                // response's lat, lon and zoomLevel, with empty coordinates read as 0 and
                // refreshData false, and the markers are cached and shown one second later.
                if (pageState.isFirstLoad) {
                    if (data.marks.isEmpty()) {
                        emptyViewFlow.postData(viewModelScope, data.marks.isEmpty())
                    } else {
                        val newMapUnityPageState = pageState.copy(
                            mapCameraZoom = data.zoomLevel.toFloat(),
                            mapCameraPosition = LatLng(
                                data.lat.ifEmpty { "0" }.toDouble(),
                                data.lon.ifEmpty { "0" }.toDouble(),
                            )
                        )
                        mapCameraOperatorFlow.postData(viewModelScope,
                            CameraOperatorEvent(
                                CameraUpdateFactory.newLatLngZoom(
                                    newMapUnityPageState.mapCameraPosition ?: return,
                                    newMapUnityPageState.mapCameraZoom ?: return
                                ), refreshData = false
                            )
                        )
                        notifyMapClusterDataByCache(newMapUnityPageState, data)
                    }
                } else if (hasEnterFocus) {
                    hasEnterFocus = false
                    if (data.marks.isEmpty()) {
                        updateMapState(
                            System.currentTimeMillis().toString(),
                            mapWrapper?.currentLatLng ?: return,
                            mapWrapper?.currentZoom ?: 0f, true
                        )
                    } else notifyMapClusterDataByCache(pageState, data)
                } else notifyMapClusterDataByCache(pageState, data)

                loadingViewFlow.postData(viewModelScope, false)
            }

            override fun onFailure(errorMessage: String?) {
                // A failed first load shows the empty view, while a later failure redraws the
                // visible markers from the cache at the requested zoom.
                if (pageState.isFirstLoad) {
                    emptyViewFlow.postData(viewModelScope, true)
                } else {
                    // zoom_level may be absent when the page state had no position or zoom;
                    // the cache is then left as it is.
                    (params["zoom_level"] as? Int)?.let { notifyMapClusterDataByCache(it) }
                }
                loadingViewFlow.postData(viewModelScope, false)
            }
        })
    }

    /**
     * Clears screenFocusPoi only when its marker is in the cache and lies outside the visible
     * bounds. A POI missing from the cache, or a missing cache, wrapper or projection, leaves it
     * unchanged.
     */
    private fun checkFocusPoi() {
        screenFocusPoi ?: return
        mClusterMarkerCache ?: return
        val focusMarker = mClusterMarkerCache?.findMarkerById(screenFocusPoi!!) ?: return
        mapWrapper ?: return
        mapWrapper?.projection?.visibleRegion?.latLngBounds?.let {
            if (!it.contains(focusMarker.position)) screenFocusPoi = null
        }
    }

    var hasEnterFocus = false
    /**
     * Null arguments keep the current values, except showOffState, which is always replaced and so
     * is cleared when omitted. isForce defaults to false rather than null, so a call such as
     * updateMapState(position = p) also sets isFirstLoad to false.
     */
    fun updateMapState(
        mapUIState: String? = null,
        position: LatLng? = null,
        zoomLevel: Float? = null,
        isForce: Boolean? = false,
        showOffState: ShowOffState? = null
    ) {
        val newMapUnityPageState = mapUnityPageStateFlow.value.copy(
            mapUIState = mapUIState ?: mapUnityPageState.mapUIState,
            mapCameraZoom = zoomLevel ?: mapUnityPageState.mapCameraZoom,
            mapCameraPosition = position ?: mapUnityPageState.mapCameraPosition,
            showOffState = showOffState,
            isFirstLoad = isForce ?: mapUnityPageState.isFirstLoad
        )
        mapUnityPageStateFlow.postData(viewModelScope, newMapUnityPageState)
    }

    // Refresh unless zoom level, UI state and focused POI are unchanged and the camera moved less than 400 px
    private fun checkRefreshPoiByLocation(
        preMapUnityPageState: MapUnityPageState?,
        toUseMapUnityPageState: MapUnityPageState
    ): Boolean {
        // Outside a first load, a previous state without a zoom gives nothing to compare against,
        // so no refresh is made.
        if (!toUseMapUnityPageState.isFirstLoad && preMapUnityPageState?.mapCameraZoom == null) return false
        // Zoom is compared as Int, so 5.2 to 5.8 counts as unchanged and 5.9 to 6.1 as changed. A
        // null previous state with a zoomed new state also counts as changed.
        if (preMapUnityPageState?.mapCameraZoom?.toInt() != toUseMapUnityPageState.mapCameraZoom?.toInt()
            || (preMapUnityPageState != null
                    && preMapUnityPageState.mapUIState != toUseMapUnityPageState.mapUIState)
        ) return true
        if (screenFocusPoi != null
            && mapClusterFlow.value.marks.firstOrNull { it.showOff.showOffId == screenFocusPoi } == null
        ) {
            return true
        }
        // A missing wrapper or a missing position on either side forces a refresh. Otherwise a 250
        // px pan at the same zoom and state gives no request.
        return ((mapWrapper ?: return true).calculatePixelDistance(
            preMapUnityPageState?.mapCameraPosition ?: return true,
            toUseMapUnityPageState.mapCameraPosition ?: return true
        ) >= 400)
    }

    private fun getScreenLatLngBounds(): LatLngBounds? {
        mapWrapper ?: return null
        return mapWrapper?.projection?.visibleRegion?.latLngBounds
    }

    /**
     * Takes the cached markers for zoom result that lie inside the current screen bounds and posts
     * them; brokenId keeps only the marker with that uniqueId. Nothing happens without a wrapper,
     * projection or cache.
     */
    private fun notifyMapClusterDataByCache(
        result: Int,
        isNotifyAll: Boolean = true,
        brokenId: String? = null
    ) {
        val projection = getScreenLatLngBounds() ?: return
        mClusterMarkerCache?.filterMarkerByScreen(
            result,
            projection
        )?.let { marker ->
            var markers: List<IMarker> = marker
            if (brokenId != null) {
                markers = marker.filter { it.uniqueId() == brokenId }
            }
            val newData = FootprintsModel.newInstance(markers)
            if (!isNotifyAll && newData.marks.isEmpty()) return
            mapClusterFlow.postData(viewModelScope, newData)
        }
    }

    /**
     * Only the first marker matching screenFocusPoi is moved; with no focus or no match, the
     * response order is kept. checkFocusPoi runs first, so a POI that has left the screen is not
     * moved.
     */
    fun addMapMarkersCache(zoom: Int, result: FootprintsModel) {
        checkFocusPoi()
        val newList = result.marks.toMutableList()
        // keep the focused marker at the end of the list
        if (screenFocusPoi != null) {
            newList.find { it.showOff.showOffId == screenFocusPoi }?.also {
                newList.remove(it)
                newList.add(it)
            }
        }
        mClusterMarkerCache?.addMarkers(zoom, newList)
    }
}
