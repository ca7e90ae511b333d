package com.rallenia.obteto.local.googleMap.fragment

import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.local.googleMap.widget.IMarker

data class MyMarkerData(
    val userId: String,
    val url: String,
    val latLng: LatLng
) : IMarker {
    var angle: Float = 0f
    var rotation: Float = 0f

    override fun zIndex(): Float = 1f

    override fun getPosition(): LatLng = latLng

    /**
     * Equality only compares hash codes of userId plus url, so latLng, angle and rotation are
     * ignored and unequal ids can collide.
     */
    override fun equals(other: Any?): Boolean {
        return hashCode() == (other?.hashCode()?:0)
    }

    override fun hashCode(): Int {
        return (userId + url).hashCode()
    }

    override fun toString(): String {
        return "MyMarkerData(userId=$userId, url=$url, latLng=$latLng)"
    }

    override fun rotation(): Float = rotation
}
