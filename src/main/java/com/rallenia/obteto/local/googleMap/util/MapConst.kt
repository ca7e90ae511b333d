/*
 * Gathers map UI state names, zoom thresholds and heat labels, and maps space type codes to
 * drawable and string resources. Its helpers turn a UI state into a starting zoom level and into a
 * short tracking label.
 */
package com.rallenia.obteto.local.googleMap.util

import com.rallenia.obteto.R

object MapConst {
    const val TAG = "GoogleMapTag"
    const val MAP_UI_STATE_INIT_VIEW = "INIT_VIEW"
    const val MAP_UI_STATE_CLOSE_VIEW = "CLOSE_VIEW" // 地图距离一定范围就是
    const val MAP_UI_STATE_MEDIUM_VIEW = "MEDIUM_VIEW" // 地图中等放更放大一级
    const val MAP_UI_STATE_FAR_VIEW = "FAR_VIEW" // 地图超过一定范围就是
    const val MAP_UI_STATE_FOCUS = "FOCUS" // 地图点击聚焦
    val POI_NEAR_DISTANCE = 20F
    const val POI_HEAT_HOTTEST = "hottest" // 最热
    const val POI_HEAT_HOT = "hot" // 热
    const val POI_HEAT_NORMAL = "normal" // 普通
    const val CLICK_FAR_IN_MEDIUM_ZOOM = 11f // 地图下一级范围进入Medium
    const val CLICK_MEDIUM_IN_CLOSE_ZOOM = 15f // 地图下一级范围进入Close
    const val FOCUS_DEFAULT_ZOOM = 18f

    fun getSpaceTypeIcon(spaceType: Int): Int {
        // Codes missing from markerIconType fall back to the default space-type icon.
        return markerIconType[spaceType] ?: com.rallenia.obteto.R.drawable.icon_space_type_def
    }

    fun getSpaceTypeName(spaceType: Int): Int? {
        // Returns null for any code not in markerNameType, so callers must handle a missing name.
        return markerNameType[spaceType]
    }

    private val markerIconType: HashMap<Int, Int> = hashMapOf(
        Pair(2, R.drawable.icon_space_type_1), Pair(3, R.drawable.icon_space_type_2), Pair(1, R.drawable.icon_space_type_3)
    )

    private val markerNameType: HashMap<Int, Int> = hashMapOf(
        Pair(2, R.string.global_space_category_relationship),
        Pair(3, R.string.global_space_category_interest),
        Pair(1, R.string.global_space_category_casual)
    )

    /**
     * FOCUS gives 18, FAR_VIEW gives 11 and MEDIUM_VIEW gives 15. CLOSE_VIEW keeps beforeZoom only
     * when it lies in 14..21, so 16.5 stays 16.5 while 12 or null gives 15. Any other state,
     * including INIT_VIEW, also gives 15.
     */
    fun getStateDefaultZoom(state: String, beforeZoom: Float? = null): Float {
        var defaultZoom = 15f
        when (state) {
            MAP_UI_STATE_FOCUS -> defaultZoom = FOCUS_DEFAULT_ZOOM
            MAP_UI_STATE_FAR_VIEW -> defaultZoom = CLICK_FAR_IN_MEDIUM_ZOOM
            MAP_UI_STATE_MEDIUM_VIEW -> defaultZoom = 15f
            MAP_UI_STATE_CLOSE_VIEW -> {
                if (beforeZoom != null && beforeZoom in 14f..21f) {
                    defaultZoom = beforeZoom
                }
            }
        }
        return defaultZoom
    }

    fun log(msg: String) {
        // The message is built but not written anywhere.
        "$msg - ${Thread.currentThread().name}"
    }


    /**
     * INIT_VIEW and any unknown state also map to the empty string, not just FOCUS.
     */
    fun transTrackState(state: String): String {
        return when (state) {
            MAP_UI_STATE_CLOSE_VIEW -> "near"
            MAP_UI_STATE_MEDIUM_VIEW -> "middle"
            MAP_UI_STATE_FAR_VIEW -> "far"
            else -> "" // 焦点态不统计
        }
    }
}
