package com.rallenia.obteto.local.googleMap.widget

import com.google.android.gms.maps.model.LatLng

interface IMarker {
    fun getPosition(): LatLng

    /**
     * Default draw order for markers that do not override it.
     */
    fun zIndex(): Float = .1f

    /**
     * An empty id is shared by every marker that does not override it.
     */
    fun uniqueId(): String = ""

    fun isFocus(): Boolean = false

    fun viewType(): Int = -1

    fun rotation(): Float = 0f

    fun isVisible(): Boolean = true
}
