/*
 * Wraps a map-utils ClusterManager for one cluster item type and keeps a dataList alongside it.
 * Construction builds the manager, hands it the map's marker-click, camera-idle and
 * info-window-click events, and forwards item and cluster clicks to an optional
 * MarkerClickListener. Subclasses hook in through onClusterManagerCreate, which runs during
 * construction, and through onClear.
 */
package com.rallenia.obteto.local.googleMap.manager

import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.MapWrapper
import java.util.Random

open class MarkerControl<T : ClusterItem>(
    var lifecycle: IMapLifecycle,
    var map: MapWrapper
) {
    var clusterManager: ClusterManager<T>
    var display = true
    private var markClickListener: MarkerClickListener<T>? = null

    val mRandom = Random(1984)

    var dataList = arrayListOf<T>()

    init {
        clusterManager = ClusterManager(MainApp.instance, this.map.map, this.map.markerManager)
        registerMapListeners()
        registerClusterListeners()
    }

    private companion object {
        /**
         * Returning true marks the click as consumed, so the map's default marker behaviour is
         * skipped even when no listener is set.
         */
        fun <T : ClusterItem> onItemClick(
            control: MarkerControl<T>,
            item: T
        ): Boolean {
            control.markClickListener?.onMarkerClickListener(item)
            return true
        }

        fun <T : ClusterItem> onClusterClick(
            control: MarkerControl<T>,
            cluster: Cluster<T>
        ): Boolean {
            control.markClickListener?.onClusterClickListener(cluster)
            return true
        }
    }

    open fun addItems(list: ArrayList<T>) {
        // Keeps the caller's list itself rather than a copy, so clear() and removeItem() also
        // change that list.
        dataList = list
        clusterManager.addItems(list)
    }

    private fun registerMapListeners() {
        map.setOnMarkerClickListener(clusterManager)
        map.addOnCameraIdleListener(clusterManager)
        map.setOnInfoWindowClickListener(clusterManager)
        // Runs from init, before any subclass property initialisers, so overrides may rely only on
        // base-class state such as map.
        onClusterManagerCreate(clusterManager)
    }

    open fun clear() {
        dataList.clear()
        clusterManager.clearItems()
        onClear()
    }

    private fun registerClusterListeners() {
        clusterManager.setOnClusterItemClickListener { item ->
            onItemClick(this, item)
        }

        clusterManager.setOnClusterClickListener { cluster ->
            onClusterClick(this, cluster)
        }
    }

    open fun onClear() {}
    open fun onClusterManagerCreate(clusterManager: ClusterManager<T>){}

    open fun removeItem(item: T) {
        dataList.remove(item)
        clusterManager.removeItem(item)
        clusterManager.cluster()
    }

    fun setMarkersDisplay(display: Boolean) {
        this.display = display
        // Only item markers that exist right now are toggled; markers in the cluster marker
        // collection are left as they are.
        clusterManager.markerCollection.markers.forEach { marker -> marker.isVisible = this.display }
        clusterManager.cluster()
    }

    open fun setOnMarkerClickListener(listener: MarkerClickListener<T>) {
        markClickListener = listener
    }
}
