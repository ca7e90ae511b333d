/*
 * Corrects camera targets so a chosen screen point, by default the screen centre, lands on the
 * intended location. fillVisualCenterOffsetByMap measures, once per rounded zoom level, the
 * latitude and longitude difference between the camera target and the spot under
 * visualCenterPoint. correctVisualCenterLatLon adds that difference to a new target.
 */
package com.rallenia.obteto.local.googleMap.util

import android.graphics.Point
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.common.utils.DensityUtil
import kotlin.math.abs
import kotlin.math.roundToInt

class MapVisualCenterHelper {

    val TAG = "MapVisualCenterHelper"

    /**
     * Offsets already cached are keyed only by zoom, so changing this point does not recompute
     * them.
     */
    var visualCenterPoint = Point(
        DensityUtil.getScreenWidth() / 2,
        DensityUtil.getScreenHeight() / 2
    )


    // 按缩放级别保存地图中心与屏幕视觉中心的经纬度差值
    val visualCenterOffsets = mutableMapOf<Int, Pair<Double, Double>>()

    private fun checkZoom(zoom: Float) = abs(zoom - zoom.toInt()) < 0.5f

    // 用缓存的该缩放级别的偏移量修正目标经纬度，没有缓存时原样返回
    fun correctVisualCenterLatLon(zoom: Float, nextLatLng: LatLng): LatLng{
        // Rounds, e.g. 14.6 gives 15, matching the key fillVisualCenterOffsetByMap uses.
        val key = zoom.roundToInt()
        return if (visualCenterOffsets.containsKey(key)){
            val offset = visualCenterOffsets[key]
            // Offset is target minus visual point; with target latitude 10.0005 over a visual
            // point at 10.0, adding 0.0005 to the new target places that point on the requested
            // location.
            LatLng(nextLatLng.latitude + (offset?.first ?: 0.0), nextLatLng.longitude + (offset?.second ?: 0.0))
        }else{
            nextLatLng
        }
    }

    // 通过当前地图获取中心与屏幕的视觉中心点，并且记录两者的差值
    fun fillVisualCenterOffsetByMap(mapWrapper: MapWrapper){
        val key =  mapWrapper.currentZoom.roundToInt()
        // The first measurement for a level is kept and never refreshed.
        if (!visualCenterOffsets.containsKey(key)){
            val projection: Projection = mapWrapper.projection
            val cameraPosition: CameraPosition = mapWrapper.cameraPosition
            val visualCenterLatLon = projection.fromScreenLocation(visualCenterPoint)
            val delta = Pair(cameraPosition.target.latitude - visualCenterLatLon.latitude, cameraPosition.target.longitude - visualCenterLatLon.longitude)
            visualCenterOffsets[key] = delta
        }
    }

}
