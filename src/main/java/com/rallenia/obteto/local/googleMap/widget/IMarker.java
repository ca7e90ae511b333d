package com.rallenia.obteto.local.googleMap.widget;

import com.google.android.gms.maps.model.LatLng;

/**
 * A map marker's data. A Java interface (like maps-utils' ClusterItem), so Kotlin code reads
 * marker.position and implementers override getPosition().
 */
public interface IMarker {
    LatLng getPosition();

    /**
     * Default draw order for markers that do not override it.
     */
    default float zIndex() {
        return .1f;
    }

    /**
     * An empty id is shared by every marker that does not override it.
     */
    default String uniqueId() {
        return "";
    }

    default boolean isFocus() {
        return false;
    }

    default int viewType() {
        return -1;
    }

    default float rotation() {
        return 0f;
    }

    default boolean isVisible() {
        return true;
    }
}
