/*
 * Turns successive map-idle events into tracking reports: each call compares the camera with the
 * previous idle state and sends zoom_in, zoom_out or move through LocalTrack.pressWidget, tagged
 * with page and card. markSkipStatistics suppresses the report for the next idle event only.
 */
package com.rallenia.obteto.local.googleMap.util

import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

class MapPressStatistics(val page: String, val card: String) {

    private var lastLocation: LatLng? = null
    private var lastZoom: Float? = null

    /**
     * One-shot flag, cleared by the next onMapIdle.
     */
    private var skipOnce = false

    fun markSkipStatistics() {
        skipOnce = true
    }

    fun onMapIdle(newLocation: LatLng, zoom: Float) {
        // 首次获取 map 不进行统计操作
        val lastLocation = lastLocation
        val lastZoom = lastZoom
        // Stored before the skip check, so a skipped event still becomes the baseline for the next
        // comparison.
        this.lastLocation = newLocation
        this.lastZoom = zoom

        if (skipOnce) {
            skipOnce = false
            return
        }
        // The first idle event has no baseline and reports nothing.
        if (lastLocation == null || lastZoom == null) return
        // A falling zoom value, e.g. 14 to 12, reports zoom_in; a rising one reports zoom_out.
        if (lastZoom > zoom) {
            //下滑拉进
            LocalTrack.pressWidget(JSONObject().apply {
                put("page", page)
                put("card", card)
                put("action_id", "zoom_in")
            })
        } else if (lastZoom < zoom) {
            //手动推远
            LocalTrack.pressWidget(JSONObject().apply {
                put("page", page)
                put("card", card)
                put("action_id", "zoom_out")
            })
        } else if (lastLocation != newLocation) {
            //缩放相等，但中点不等，则为移动地图
            LocalTrack.pressWidget(JSONObject().apply {
                // Reached only with unchanged zoom and a different LatLng; an identical camera
                // reports nothing.
                put("page", page)
                put("card", card)
                put("action_id", "move")
            })
        }
    }

}
