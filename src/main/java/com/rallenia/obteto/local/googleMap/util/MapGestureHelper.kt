/*
 * Wraps a Maps SDK UiSettings so callers can switch gestures and on-map controls through one
 * object. Every property reads and writes straight through to the wrapped settings and keeps no
 * state of its own, so a read reflects changes made anywhere else on the same UiSettings.
 */
package com.rallenia.obteto.local.googleMap.util

import com.google.android.gms.maps.UiSettings

class MapGestureHelper(private val uiSetting: UiSettings) {
    /**
     * Turns the scroll, zoom, tilt and rotate gestures on or off together; setting one of those
     * properties afterwards overrides it individually.
     */
    fun setAllGesturesEnabled(gestureState: Boolean) {
        uiSetting.setAllGesturesEnabled(gestureState)
    }

    var isCompassEnabled: Boolean
        get() = uiSetting.isCompassEnabled
        set(value) {
            uiSetting.isCompassEnabled = value
        }

    var isIndoorLevelPickerEnabled: Boolean
        get() = uiSetting.isIndoorLevelPickerEnabled
        set(value) {
            uiSetting.isIndoorLevelPickerEnabled = value
        }

    var isMapToolbarEnabled: Boolean
        get() = uiSetting.isMapToolbarEnabled
        set(value) {
            uiSetting.isMapToolbarEnabled = value
        }

    /**
     * The SDK shows this button only while the map's my-location layer is enabled, so setting it
     * true alone may show nothing.
     */
    var isMyLocationButtonEnabled: Boolean
        get() = uiSetting.isMyLocationButtonEnabled
        set(value) {
            uiSetting.isMyLocationButtonEnabled = value
        }

    var isRotateGesturesEnabled: Boolean
        get() = uiSetting.isRotateGesturesEnabled
        set(value) {
            uiSetting.isRotateGesturesEnabled = value
        }

    var isScrollGesturesEnabled: Boolean
        get() = uiSetting.isScrollGesturesEnabled
        set(value) {
            uiSetting.isScrollGesturesEnabled = value
        }

    /**
     * Affects scrolling only while a rotate or zoom gesture is in progress; it is separate from
     * isScrollGesturesEnabled.
     */
    var isScrollGesturesEnabledDuringRotateOrZoom: Boolean
        get() = uiSetting.isScrollGesturesEnabledDuringRotateOrZoom
        set(value) {
            uiSetting.isScrollGesturesEnabledDuringRotateOrZoom = value
        }

    var isTiltGesturesEnabled: Boolean
        get() = uiSetting.isTiltGesturesEnabled
        set(value) {
            uiSetting.isTiltGesturesEnabled = value
        }

    var isZoomControlsEnabled: Boolean
        get() = uiSetting.isZoomControlsEnabled
        set(value) {
            uiSetting.isZoomControlsEnabled = value
        }

    var isZoomGesturesEnabled: Boolean
        get() = uiSetting.isZoomGesturesEnabled
        set(value) {
            uiSetting.isZoomGesturesEnabled = value
        }
}
