/*
 * A marker control for ActivityCluster items whose only customisation is installing a
 * NormalRenderer on the cluster manager.
 */
package com.rallenia.obteto.local.googleMap.manager

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.MapWrapper

class NormalMarkerControl(
    lifecycle: IMapLifecycle,
    map: MapWrapper,
) : MarkerControl<ActivityCluster>(lifecycle, map) {
    private fun position(): LatLng = LatLng(random(51.6723432, 51.38494009999999), random(0.148271, -0.3514683))

    private fun random(min: Double, max: Double): Double = mRandom.nextDouble() * (max - min) + min

    override fun onClusterManagerCreate(clusterManager: ClusterManager<ActivityCluster>) {
        // Called from the base init, where map is already set, so the renderer is in place before
        // any item is added.
        clusterManager.renderer=NormalRenderer(map.map,clusterManager)
    }
}
