/*
 * Keeps one Google Maps marker per IMarker item in a named MarkerManager collection. updateMarker
 * creates or reuses that marker and copies the item's position, icon, z-index, visibility and
 * rotation onto it, storing the item as its tag. The click listener reads the tag back to report
 * clicks. updateVisibleMarkers compares the on-screen keys of markerLookup with the set from its
 * previous call.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.MapWrapper
import com.rallenia.obteto.local.googleMap.util.MarkerViewGenerator

/**
 * 地图标记基类
 */
abstract class BaseClusterMarker<T : IMarker>(
    protected val context: Context,
    protected val mapWrapper: MapWrapper,
    val lifecycle: IMapLifecycle
) {

    /**
     * Subclasses build the view generator whose bitmap becomes the marker icon; showMarker caches
     * it in markerViewCache.
     */
    abstract fun createViewGenerator(item: IMarker): MarkerViewGenerator<IMarker>

    var onMarkersRemoved: ((HashSet<IMarker>) -> Unit)? = null
    var onMarkerClick: ((IMarker) -> Unit)? = null
    private val previouslyVisible by lazy { HashSet<IMarker>() }
    private val markerLookup = HashMap<IMarker, Marker>()
    val markerViewCache = HashMap<IMarker, MarkerViewGenerator<IMarker>>()

    var needsRefresh = false
    /**
     * First accessed from the init block, so getCollectionName runs before subclass initializers.
     */
    private val markerCollection by lazy {
        mapWrapper.markerManager.newCollection(getCollectionName())
    }

    abstract fun getCollectionName(): String

    fun getOrCreateMarkerCollection(): MarkerManager.Collection {
        return markerCollection
    }

    init {
        setupClickListener()
    }

    fun updateMarker(
        item: IMarker,
        bitmap: Bitmap?
    ): Marker {
        // Lookup relies on the item's equals and hashCode; a miss adds a new marker to this
        // collection.
        val marker = markerLookup[item] ?: getOrCreateMarkerCollection().addMarker(
            MarkerOptions().position(item.position)
        )

        with(marker) {
            position = item.position
            setAnchor(0.5f, 0.5f)
            // A null bitmap leaves the current icon unchanged, so callers pass one only when the
            // view changed.
            bitmap?.let {
                setIcon(BitmapDescriptorFactory.fromBitmap(it))
            }
            tag = item
            zIndex = item.zIndex()
            isVisible = item.isVisible()
            rotation = item.rotation()
        }

        markerLookup[item] = marker
        return marker
    }

    /**
     * 更新视图范围内可见的标记
     */
    fun updateVisibleMarkers() {
        val widthPixels = context.resources.displayMetrics.widthPixels
        val heightPixels = context.resources.displayMetrics.heightPixels

        // Bounds are the whole display and inclusive: with a width of 1080, x = 1080 counts as
        // visible and x = 1081 does not.
        val currentVisible = markerLookup.keys
            .mapNotNull { marker ->
                mapWrapper.projection.toScreenLocation(marker.position).let { point: Point ->
                    if (point.x in 0..widthPixels && point.y in 0..heightPixels) marker else null
                }
            }.toHashSet()

        // Markers that have entered the screen since the last update
        val newlyVisible = currentVisible.filter { !previouslyVisible.contains(it) }

        previouslyVisible.clear()
        previouslyVisible.addAll(currentVisible)

        if (newlyVisible.isNotEmpty()) {
            onMarkersRemoved?.invoke(newlyVisible.toHashSet())
        }
    }

    fun setupClickListener() {
        getOrCreateMarkerCollection().setOnMarkerClickListener { marker ->
            (marker.tag as? IMarker)?.let { cluster ->
                onMarkerClick?.invoke(cluster)
                // Returning true consumes the click, while false lets the map's default handling
                // run for markers without an IMarker tag.
                true
            } ?: false
        }
    }
}
