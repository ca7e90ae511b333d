/*
 * Registers itself on the view model's map wrapper for camera move-start and camera-idle events,
 * and remembers the reason each move began along with the zoom at that moment. When the camera
 * settles, it passes the remembered reason to the supplied callback inside the view model's
 * coroutine scope. Private helpers find the listed place nearest the camera centre and snap a zoom
 * value onto the country, city or nearby level, using the direction of the zoom change.
 */
package com.rallenia.obteto.local.googleMap.util

import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.googleMap.viewmodel.MapViewModel

import kotlinx.coroutines.launch

class MapCameraIdleListener(
    val viewModel: MapViewModel,
    private val onDefaultCameraIdleListener: (cameraMoveReason: Int) -> Unit,
) : GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    val TAG: String = "MapCameraIdleListener"
    /**
     * Starts at 0 and keeps the last reason given to onCameraMoveStarted until the next move
     * begins.
     */
    private var cameraMoveReason: Int = 0
    private var cameraMoveStarZoom: Float = 0f

    companion object {
        const val ZOOM_LEVEL_COUNTRY = 4F // 俯瞰国家
        const val ZOOM_LEVEL_CITY = 9F // 城市
        const val ZOOM_LEVEL_NEARBY = 12F // 附近
    }

    init {
        // Registration uses a safe call, so if mapWrapper is null at construction neither callback
        // is ever added.
        viewModel.mapWrapper?.addOnCameraIdleListener(this)
        viewModel.mapWrapper?.addOnCameraMoveStartedListener(this)
    }

    override fun onCameraIdle() {
        viewModel.viewModelScope.launch {
            // The value read is whatever the latest onCameraMoveStarted stored before this
            // coroutine runs.
            val currentCameraMoveReason = cameraMoveReason
            onDefaultCameraIdleListener.invoke(currentCameraMoveReason)
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        cameraMoveReason = reason
        // Falls back to 0 when the wrapper or its zoom is null.
        cameraMoveStarZoom = viewModel.mapWrapper?.currentZoom ?: 0F
    }

    /**
     * 返回离当前相机位置最近的地点坐标，没有地点时返回当前位置
     */
    private fun adjustLatlng(): LatLng? {
        // Returns null when there is no wrapper or no current position; with a null or empty place
        // list, the camera position itself is returned.
        viewModel.mapWrapper?.currentLatLng?.let { currentLatLng ->
            val placeList = viewModel.mapMidPlaceFlow.value.placeList
            if (placeList.isNullOrEmpty()) {
                return currentLatLng
            } else {
                // Distances are great-circle metres; minByOrNull keeps the first place when two
                // are equally near.
                val nearestPlace =
                    placeList.minByOrNull { mapPlace ->
                        SphericalUtil.computeDistanceBetween(
                            currentLatLng,
                            LatLng(mapPlace.lat, mapPlace.lon)
                        )
                    }
                val nearestLatLng =
                    nearestPlace?.let {
                        LatLng(it.lat, it.lon)
                    } ?: currentLatLng
                LogUtils.i(
                    TAG,
                    "adjustLatlng: currentLatLng:$currentLatLng, nearestPlace: ${nearestPlace?.placeName}"
                )
                return nearestLatLng
            }
        }
        return null
    }

    /**
     * 按缩放方向把缩放级别吸附到国家、城市或附近级别
     */
    private fun adjustZoomLevel(preZoom: Float, currentZoom: Float): Float {
        // The branches are tested in order and the ranges are inclusive, so the snap bands win at
        // shared edges: 8.7 becomes the city level even when rising. Worked example: going from 6
        // to 7 rises into 4.3..8.7 and gives 9, while going from 8 to 7 falls and gives 4. Zooms
        // below 4 or above 12, and unchanged zooms outside the bands, come back as they are.
        return if (currentZoom in 4.0f..4.3f) {
            return ZOOM_LEVEL_COUNTRY
        } else if (currentZoom in 8.7f..9.3f) {
            return ZOOM_LEVEL_CITY
        } else if (currentZoom in 11.7f..12f) {
            return ZOOM_LEVEL_NEARBY
        } else if (preZoom < currentZoom && currentZoom in 4.3f..8.7f) {
            // 上升 4-9
            return ZOOM_LEVEL_CITY
        } else if (preZoom < currentZoom && currentZoom in 9.3f..11.7f) {
            // 上升 9-12
            return ZOOM_LEVEL_NEARBY
        } else if (preZoom > currentZoom && currentZoom in 4.3f..8.7f) {
            return ZOOM_LEVEL_COUNTRY
        } else if (preZoom > currentZoom && currentZoom in 9.3f..11.7f) {
            return ZOOM_LEVEL_CITY
        } else {
            return currentZoom
        }
    }

    /**
     * Returns 0f for zooms below 4, between 4.3 and 8.7, or between 9.3 and 11.7 inclusive; for
     * example, 10 gives 0f and 13 gives 12.
     */
    private fun getZoomLevelType(zoom: Float): Float {
        return if (zoom in 4.0f..4.3f) {
            ZOOM_LEVEL_COUNTRY
        } else if (zoom in 8.7f..9.3f) {
            ZOOM_LEVEL_CITY
        } else if (zoom > 11.7f) {
            ZOOM_LEVEL_NEARBY
        } else {
            return 0f
        }
    }
}
