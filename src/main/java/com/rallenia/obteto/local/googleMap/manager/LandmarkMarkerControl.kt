/*
 * Sets up clustering for landmark markers on top of MarkerControl. When the cluster manager is
 * created, it installs a distance-based algorithm and a LandmarkRenderer. The algorithm gives no
 * clusters at zoom 9 or below, or while display is false. addItems passes the list to the base
 * class and clusters right away. Two seconds later it re-renders each item's marker so icons whose
 * images have loaded since then get redrawn.
 */
package com.rallenia.obteto.local.googleMap.manager

import android.annotation.SuppressLint
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import com.rallenia.obteto.common.utils.runOnUiThreadDelay
import com.rallenia.obteto.local.googleMap.bean.LandmarkBean
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.MapWrapper

class LandmarkMarkerControl(
    lifecycle: IMapLifecycle,
    map: MapWrapper
) : MarkerControl<LandmarkBean>(lifecycle, map) {

    //随机mock坐标
    private fun position(): LatLng {
        return LatLng(
            random(39.98724, 39.69724464512687),
            random(116.48923, 115.98923491418107)
        )
    }

    private fun random(
        begin: Double,
        end: Double
    ): Double {
        // nextDouble() falls in [0,1), so the result lies between begin and end in either order;
        // here begin is the larger bound, and 0.5 with the latitude pair gives about 39.842.
        return mRandom.nextDouble() * (end - begin) + begin
    }

    override fun onClusterManagerCreate(clusterManager: ClusterManager<LandmarkBean>) {
        clusterManager.algorithm = object : NonHierarchicalDistanceBasedAlgorithm<LandmarkBean>() {
            override fun getClusters(zoom: Float): MutableSet<out Cluster<LandmarkBean>> {
                // Returning an empty set hides every landmark, single or clustered: zoom 9.0 shows
                // nothing, 9.5 clusters normally.
                return if (zoom <= 9 || !display) mutableSetOf() else super.getClusters(zoom)
            }
        }
        clusterManager.renderer = LandmarkRenderer(map.map, clusterManager)
    }

    fun updateItem(item: LandmarkBean?) {
        item ?: return
        // Only LandmarkRenderer exposes onClusterItemUpdated publicly, so other renderers are left
        // alone.
        if (clusterManager.renderer != null && clusterManager.renderer is LandmarkRenderer) {
            val landmarkRenderer = clusterManager.renderer as LandmarkRenderer
            // getMarker yields null for items without a marker of their own, such as those inside
            // a cluster, and those are skipped.
            val marker = landmarkRenderer.getMarker(item)
            marker?.apply {
                landmarkRenderer.onClusterItemUpdated(item, this)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun addItems(list: ArrayList<LandmarkBean>) {
        super.addItems(list)
        //延迟2秒刷新各标记图标
        runOnUiThreadDelay(2000) {
            list.forEach { item ->
                updateItem(item)
            }
        }
        clusterManager.cluster()
    }
}
