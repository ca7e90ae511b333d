/*
 * Map marker for one user, identified by userId and image url, with position and rotation exposed
 * through IMarker and a fixed zIndex of 1.
 */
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
     * Equality only compares userId and url, so latLng, angle and rotation are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return other is MyMarkerData && userId == other.userId && url == other.url
    }

    override fun hashCode(): Int {
        // Hashing the joined strings keeps hashCode consistent with equals, because equal markers
        // have equal userId and url.
        return (userId + url).hashCode()
    }

    override fun toString(): String {
        return "MyMarkerData(userId=$userId, url=$url, latLng=$latLng)"
    }

    override fun rotation(): Float = rotation
}
